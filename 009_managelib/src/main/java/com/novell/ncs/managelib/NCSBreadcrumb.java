/*
 * Holds a display name, a link and an instance ID as three mutable strings, filled either by the
 * three-argument constructor or by the setters and returned unchanged by the getters.
 */
package com.novell.ncs.managelib;

/**
 * Contains HTML link information for use in the breadcrumb.
 */
public class NCSBreadcrumb
{
	/***************************************************************************
	 * constructor
	 */
	public NCSBreadcrumb()
	{
		// All three fields start as null here, so each getter returns null until its matching
		// setter runs.
		m_sDisplayName = null;
		m_sLink = null;
		m_sInstanceID = null;
	}
	/***************************************************************************
	 * constructor
	 */
	public NCSBreadcrumb( String sDisplayName, String sLink, String sInstanceID )
	{
		// Arguments are stored without checks, so null or empty values pass through to the getters
		// as given.
		m_sDisplayName = sDisplayName;
		m_sLink = sLink;
		m_sInstanceID = sInstanceID;
	}
	/***************************************************************************
	 * getDisplayName
	 */
	public String getDisplayName()
	{
		return m_sDisplayName;
	}
	/***************************************************************************
	 * setDisplayName
	 */
	public void setDisplayName( String sDisplayName )
	{
		m_sDisplayName = sDisplayName;
	}
	/***************************************************************************
	 * getLink
	 */
	public String getLink()
	{
		return m_sLink;
	}
	/***************************************************************************
	 * setLink
	 */
	public void setLink( String sLink )
	{
		m_sLink = sLink;
	}
	/***************************************************************************
	 * getInstanceID
	 */
	public String getInstanceID()
	{
		return m_sInstanceID;
	}
	/***************************************************************************
	 * setInstanceID
	 */
	public void setInstanceID( String sInstanceID )
	{
		m_sInstanceID = sInstanceID;
	}


	/**
	 * None of these fields is final, so any holder of the object can change them after
	 * construction.
	 */
	private String m_sDisplayName;
	private String m_sLink;
	private String m_sInstanceID;

}
