package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Cluster status as evaluated by GetClusterStatusCommand: the state, a description of why, and the
 * node counts, epoch and master node read from the cluster.
 */
public class ClusterStatus implements IsSerializable
{
	private State state;
	private String stateDescription;
	private int totalNodes;
	private int activeNodes;
	private int epoch;
	private String masterNode;

	public State getState()
	{
		return state;
	}

	public void setState(State state)
	{
		this.state = state;
	}

	public String getStateDescription()
	{
		return stateDescription;
	}

	public void setStateDescription(String stateDescription)
	{
		this.stateDescription = stateDescription;
	}

	public int getTotalNodes()
	{
		return totalNodes;
	}

	public void setTotalNodes(int totalNodes)
	{
		this.totalNodes = totalNodes;
	}

	public int getActiveNodes()
	{
		return activeNodes;
	}

	public void setActiveNodes(int activeNodes)
	{
		this.activeNodes = activeNodes;
	}

	public int getEpoch()
	{
		return epoch;
	}

	public void setEpoch(int epoch)
	{
		this.epoch = epoch;
	}

	public String getMasterNode()
	{
		return masterNode;
	}

	public void setMasterNode(String masterNode)
	{
		this.masterNode = masterNode;
	}

	/**
	 * GOOD: all nodes up and no comatose resource. WARNING: some node offline. ERROR: a comatose
	 * resource, or more than a quarter of the nodes offline. UNKNOWN: the cluster could not be
	 * queried, and the description says why.
	 */
	public static enum State implements IsSerializable
	{
		GOOD,
		WARNING,
		ERROR,
		UNKNOWN
	}
}
