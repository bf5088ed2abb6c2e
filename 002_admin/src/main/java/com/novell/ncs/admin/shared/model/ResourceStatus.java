package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;
import java.util.Date;

public class ResourceStatus implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String id;
	private State state;
	private String stateText;
	private int lives;
	private Date upSince;
	
	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public State getState()
	{
		return state;
	}

	public void setState(State state)
	{
		this.state = state;
	}

	public String getStateText()
	{
		return stateText;
	}

	public void setStateText(String stateText)
	{
		this.stateText = stateText;
	}

	public int getLives()
	{
		return lives;
	}

	public void setLives(int lives)
	{
		this.lives = lives;
	}

	public Date getUpSince()
	{
		return upSince;
	}

	public void setUpSince(Date upSince)
	{
		this.upSince = upSince;
	}

	/**
	 * Resource states.
	 */
	public static enum State implements IsSerializable
	{
		/**
		 * Running.
		 */
		RUNNING("running"),
		/**
		 * Offline.
		 */
		OFFLINE("offline"),
		/**
		 * Secondary.
		 */
		SECONDARY("secondary"),
		/**
		 * Loading.
		 */
		LOADING("loading"),
		/**
		 * Unloading.
		 */
		UNLOADING("unloading"),
		/**
		 * BCC Autheniticating.
		 */
		BCC_AUTHENTICATING("BCC Authenticating"),
		/**
		 * BCC Loading.
		 */
		BCC_LOADING("BCC Loading"),
		/**
		 * Failback Alert.
		 */
		FAILBACK_ALERT("failback alert"),
		/**
		 * Failover Alert.
		 */
		FAILOVER_ALERT("failover alert"),
		/**
		 * Start Alert.
		 */
		START_ALERT("start alert"),
		/**
		 * NDS Sync.
		 */
		NDS_SYNC("nds sync"),
		/**
		 * Quorum Wait.
		 */
		QUORUM_WAIT("quorum wait"),
		/**
		 * Upgrading.
		 */
		UPGRADE("upgrade"),
		/**
		 * BCC Authentication Alert.
		 */
		BCC_AUTHENTICATION_ALERT("BCC Authentication Alert"),
		/**
		 * BCC Source Cluster Alert.
		 */
		BCC_SOURCE_CLUSTER_ALERT("BCC Source Cluster Alert"),
		/**
		 * BCC SAN Alert.
		 */
		BCC_SAN_ALERT("BCC SAN Alert"),
		/**
		 * Resource is comatose.
		 */
		COMATOSE("comatose"),
		/**
		 * Resource is unassigned.
		 */
		UNASSIGNED("unassigned"),
		/**
		 * Resource is not found!
		 */
		NOT_FOUND("Not Found"),
		/**
		 * Resource is Busy.
		 */
		BUSY("Busy"),
		/**
		 * Resource is on Alert.
		 */
		ALERT("Alert"),
		/**
		 * Resource Waiting.
		 */
		WAIT("Wait"),
		/**
		 * Unknown status.
		 */
		UNKNOWN("unknown");

		private static final long	serialVersionUID	= 1L;
		/**
		 * Display text that toState matches against; the enum's own name() still returns the
		 * constant name, e.g. "NOT_FOUND".
		 */
		private String				name;

		/**
		 * Names must stay unique ignoring case, because toState returns the first match in
		 * declaration order.
		 */
		State(String name)
		{
			this.name = name;
		}

		/**
		 * Matches the display text ignoring case, not the constant name, so "RUNNING" and "not
		 * found" resolve but "not_found" gives UNKNOWN. Null also gives UNKNOWN, so this never
		 * returns null.
		 */
		public static State toState(String value)
		{
			if (value != null)
				for (State state : State.values())
				{
					if (state.name.equalsIgnoreCase(value))
						return state;
				}
			return State.UNKNOWN;
		}
	}

}
