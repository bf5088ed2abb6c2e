/*
 * Holds a cluster's address, port, distinguished name, BCC flag and existence flag in a model
 * serializable through GWT RPC. The session address and session node FDN start as null and are
 * filled from the master values by setIpAddress and setDistinguishedName. Call order therefore
 * matters: session values set beforehand are kept, while values set afterwards replace the copied
 * master values.
 */
package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

public class Cluster extends NcsObject implements IsSerializable
{
	private static final long serialVersionUID = 1L;
	
	private String ipAddress;
	private int port;
	private String distinguishedName;
	private boolean bccInstalled;
	private boolean exists; // true if cluster exists
	// session cluster details can be different from the master details
	private String ipSessionAddress = null;
	private String sessionNodeFDN = null;
	
	public void setIpSessionAddress(String ip) { ipSessionAddress = ip; }
	public String getIpSessionAddress() { return ipSessionAddress; }
	public void setSessionNodeFDN(String fdn) { sessionNodeFDN = fdn; }
	public String getSessionNodeFDN() { return sessionNodeFDN; }
	
	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
		// Copies the master address into the session address only while that is still null. For
		// example, setIpAddress("A") then setIpAddress("B") leaves the session address at "A".
		if (null == ipSessionAddress)
			ipSessionAddress = ipAddress;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public String getDistinguishedName()
	{
		return distinguishedName;
	}

	public void setDistinguishedName(String distinguishedName)
	{
		this.distinguishedName = distinguishedName;
		// Same fallback rule as the address: the first distinguished name set becomes the session
		// node FDN unless one was already given.
		if (null == sessionNodeFDN)
			sessionNodeFDN = distinguishedName;
	}

	public boolean isBccInstalled()
	{
		return bccInstalled;
	}

	public void setBccInstalled(boolean bccInstalled)
	{
		this.bccInstalled = bccInstalled;
	}

	public boolean exists()
	{
		return exists;
	}

	public void setExists(boolean exists)
	{
		this.exists = exists;
	}

	/**
	 * Equality uses name, distinguished name, address, port and BCC flag only. Session fields and
	 * the existence flag are ignored.
	 */
	@Override
    public boolean equals(Object obj)
	{
		if (!(obj instanceof Cluster))
			return false;
		Cluster value = (Cluster) obj;
		if (value == null)
			return false;
		if (!sameValue(name, value.name))
			return false;
		if (!sameValue(distinguishedName, value.distinguishedName))
			return false;
		if (!sameValue(ipAddress, value.ipAddress))
			return false;
		if (port != value.port)
			return false;
		if (bccInstalled != value.bccInstalled)
			return false;

		return true;
	}

	// null-safe value comparison
	private static boolean sameValue(Object first, Object second)
	{
		// Two nulls count as equal.
		return first == null ? second == null : first.equals(second);
	}

}
