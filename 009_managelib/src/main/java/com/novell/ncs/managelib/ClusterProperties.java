package com.novell.ncs.managelib;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
Stores the data parsed from the ClusterViewXML.
*/
public class ClusterProperties
{
	private String name;
	private String ipAddress;
	private String port;
	private String timeoutValue;
	private String timeoutUnit;
	private String numNodes;
	private ArrayList eMailAddresses;
	private String heartBeat;
	private String tolerance;
	private String masterWatchdog;
	private String slaveWatchdog;
	private String maxRetransmits;
	private String summary;
	private boolean enableNotificationEvents;
	private boolean criticalOnly;
	private boolean verbose;
	private boolean xmlMsgs;
	
	/**
	List of ClusterObjects which are stored in nodeList are those objects which have type=server
	*/
	private ArrayList nodeList;
	/**
	List of ClusterObjects which are stored in resourceList are those objects which have type=virtualServer or type=template. type=template is used for pools only, 
	type=masterIP is used for a master IP resource, and type=server is used for nodes in the cluster, hence all of these types are ignored.
	*/
	private ArrayList resourceList;
	private ArrayList priorityList;
	/** The optional clusterAlertsGroupInfo */
	private String RMEGroupsList = null;
	
	private NCSSession ncsSession;
	
	private static ResourceBundle xmlTagRes;

	/** BCC Properties Object */
    private NCSBCC bccProperties;

	public ClusterProperties(NCSSession ncsSession) // Constructor
	{
		this.xmlTagRes = NCS.setUpGadgetResourceBundle();
		//The node list contains ClusterObjects,
		//The resource list contains ClusterObjects
		this.ncsSession = ncsSession;
		name = null;
		ipAddress = null;
		port = null;
		timeoutValue = null;
		timeoutUnit = null;
		numNodes = null;
		enableNotificationEvents = false;
		criticalOnly = false;
		verbose = false;
		xmlMsgs = false;
		eMailAddresses = null;
		priorityList = null;
		heartBeat = null;
		tolerance = null;
		masterWatchdog = null;
		slaveWatchdog = null;
		maxRetransmits = null;
		summary = null;
		nodeList = null;
		resourceList = null;
		bccProperties = null;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getIPAddress()
	{
		return ipAddress;
	}
	
	public ArrayList getIPAddressFields()
	{
		if (ipAddress == null)
			return null;
		ArrayList listOfFields = new ArrayList();
		int periodIndex = 0;
		int startingIndex = 0;
		String field;
		while (periodIndex != -1)
		{
			periodIndex = ipAddress.indexOf(".", startingIndex);
			if (periodIndex != -1)
			{
				field = ipAddress.substring(startingIndex, periodIndex);
				listOfFields.add(field);
				startingIndex = periodIndex + 1;
			}
		}
		if (startingIndex < ipAddress.length()) 
		{
			field = ipAddress.substring(startingIndex);
			listOfFields.add(field);
		}
		
		return listOfFields;
	}
	
	public void setIPAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}
	
	public String getPort()
	{
		return port;
	}
	
	public void setPort(String port)
	{
		this.port = port;
	}
	
	public String getTimeoutValue()
	{
		return timeoutValue;
	}
	
	public String getTimeoutDisplayValue()
	{
		int val = 0;
		try
		{
			val = Integer.parseInt(timeoutValue);
		}
		catch (NumberFormatException nfe)
		{
			return timeoutValue;
		}
		if (val >= 60 && val % 60 == 0)
		{
		 	val = val/60;
		 	setTimeoutUnit(NCS.getXMLTag("TAG_MINUTES", xmlTagRes));
		}
		else
		{
		 	setTimeoutUnit(NCS.getXMLTag("TAG_SECONDS", xmlTagRes));
		}
		return String.valueOf(val);
	}
	
	public void setTimeoutValue(String timeoutValue)
	{
		this.timeoutValue = timeoutValue;
	}
	
	public String getTimeoutUnit()
	{
		if (timeoutUnit == null)
			timeoutUnit = NCS.getXMLTag("TAG_SECONDS", xmlTagRes);
		return timeoutUnit;
	}
	
	public void setTimeoutUnit(String timeoutUnit)
	{
		this.timeoutUnit = timeoutUnit;
	}
	
	public String getNumNodes()
	{
		return numNodes;
	}
	
	public void setNumNodes(String numNodes)
	{
		this.numNodes = numNodes;
	}
	
	public ArrayList getEMailAddresses()
	{
		return eMailAddresses;
	}
	
	public void setEMailAddresses(ArrayList eMailAddresses)
	{   
		this.eMailAddresses = eMailAddresses;
	}

	public boolean getEnableNotificationEvents()
	{   
		return enableNotificationEvents;
	}
	
	public void setEnableNotificationEvents(boolean enableNotificationEvents)
	{   
		this.enableNotificationEvents = enableNotificationEvents;
	}

	public boolean getCriticalonly()
	{   
		return criticalOnly;
	}
	
	public void setCriticalonly(boolean criticalOnly)
	{   
		this.criticalOnly = criticalOnly;
		verbose = !criticalOnly;
	}

	public boolean getVerbose()
	{   
		return verbose;
	}
	
	public void setVerbose(boolean verbose)
	{   
		this.verbose = verbose;
		criticalOnly = !verbose;
	}

	public boolean getXMLMsgs()
	{   
		return xmlMsgs;
	}
	
	public void setXMLMsgs(boolean xmlMsgs)
	{   
		this.xmlMsgs = xmlMsgs;
	}
	
	public String getProtocolsHeartBeat()
	{
		return heartBeat;
	}
	
	public void setProtocolsHeartBeat(String heartBeat)
	{
		this.heartBeat = heartBeat;
	}
	
	public String getProtocolsTolerance()
	{
		return tolerance;
	}
	
	public void setProtocolsTolerance(String tolerance)
	{
		this.tolerance = tolerance;
	}
	
	public String getProtocolsMasterWatchdog()
	{
		return masterWatchdog;
	}
	
	public void setProtocolsMasterWatchdog(String masterWatchdog)
	{
		this.masterWatchdog = masterWatchdog;
	}
	
	public String getProtocolsSlaveWatchdog()
	{
		return slaveWatchdog;
	}
	
	public void setProtocolsSlaveWatchdog(String slaveWatchdog)
	{
		this.slaveWatchdog = slaveWatchdog;
	}
	
	public String getProtocolsMaxRetransmits()
	{
		return maxRetransmits;
	}
	
	public void setProtocolsMaxRetransmits(String maxRetransmits)
	{
		this.maxRetransmits = maxRetransmits;
	}
	
	public String getClusterSummary()
	{
		return summary;
	}
	
	public void setClusterSummary(String summary)
	{
		this.summary = summary;
	}
	
	/**
	@return A list of ClusterObjects which have type="server"
	*/
	public ArrayList getNodeList()
	{
		return nodeList;
	}
	
	/**
	@param list The list of cluster objects which should now be the nodeList
	*/
	public void setNodeList(ArrayList list)
	{
		nodeList = (ArrayList)list.clone();
	}
	
	/**
	@return A list of ClusterObjects which have type="virtualServer" or type="master"
	*/
	public ArrayList getResourceList()
	{
		return resourceList;
	}
	
	/**
	@return The optional clusterAlertsGroupInfo element.
	*/
	public String getClusterRMEGroupInfo()
	{
		return RMEGroupsList;
	}
	
	/**
	@param list The list of cluster objects which should now be the resourceList
	*/
	public void setResourceList(ArrayList list)
	{
		resourceList = (ArrayList)list.clone();
	}
	
	/**
	@return A list of resource names which are sorted in the order of priority
	*/
	public ArrayList getPriorityList()
	{
		ArrayList unsorted = new ArrayList();
		ArrayList sorted = new ArrayList();
		ClusterObject res = null;
		String resName = null;
		if (resourceList != null && resourceList.size() != 0)
		{
			for (int ii = 0; ii < resourceList.size(); ii++)
			{
				res = (ClusterObject)resourceList.get(ii);
				resName = res.getName();
				if (!res.getType().equals("template") && 
					!res.getType().equals("masterIP"))
					unsorted.add(resName);
			}
		}
		
		if (priorityList != null && priorityList.size() != 0)
		{
			String resTag = null;
			for (int ii = 0; ii < priorityList.size(); ii++)
			{
				resTag = (String)priorityList.get(ii);
				if (unsorted.contains(resTag))
					sorted.add(resTag);
			}
		}
		
		if (unsorted != null && unsorted.size() != 0)
		{
			for (int ii = 0; ii < unsorted.size(); ii++)
			{
				resName = (String)unsorted.get(ii);
				if (!sorted.contains(resName))
					sorted.add(resName);
			}
		}
		
		return sorted;		
	}
	
	public void setPriorityList(ArrayList priorityList)
	{
		this.priorityList = priorityList;
	}

	/**
	@param RMEGroupsList The optional clusterAlertsGroupInfo element.
	*/
	public void setClusterRMEGroupInfo(String RMEGroupsList)
	{
		this.RMEGroupsList = RMEGroupsList;
	}
	
    /**
    @param bccProperties The BCC properties object.
    */
    public void setBccProperties(NCSBCC bccProperties) {
        this.bccProperties = bccProperties;
    }
	
    /**
    @return The BCC properties object.
    */
    public NCSBCC getBccProperties() {
        return bccProperties;
    }
}
