package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.ClusterProperties;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBreadcrumb;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nps.gadgetManager.XmlUtil;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the Cluster Node Report page xml from a report fetched from the server and kept in the
 * NCSSession.
 */
public class NCSReport
{
	private static ResourceBundle xmlTagRes;
	private NCSSession ncsSession;
	private NCSBreadcrumb m_bcNCSMgmt = null;
	private NCSBreadcrumb m_bcNCSMonitor = null;
	private NCSBreadcrumb m_bcNCSMonitorCleanup = null;
	private NCSBreadcrumb m_bcNCSReport = null;

	/**
	 * Constructor
	 * 
	 * @param ncsSession	NCSSession
	 */
	public NCSReport(NCSSession ncsSession) 
	{
		// xmlTagRes is static, so every new NCSReport reloads it for all instances.
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		this.ncsSession = ncsSession;
	}

	/**
	 * This function runs the Cluster Node Report. If it returned
	 * valid data then it constructs and displays the Cluster Node Report,
	 * otherwise it displays an error and returns to Monitor Cluster. 
	 * 
	 * @param req		HttpServletRequest
	 * @return	    	String (xml)
	 */
	public String buildMainPageXML(HttpServletRequest req) 
	{
		String xml = null;
		StringBuffer retXML = null;
		NCSSelectServer selectServer = null;
		NCSManageMain buildServerMessage = null;
		NSSServer ncsServer = null;

		// Check for null selectServer object
		selectServer = ncsSession.getSelectServer();
		if (selectServer == null)
		{
			// Display clusterName not found error
			String errorMsg = NCS.getString(ncsSession, "noClusterError");
			retXML = new StringBuffer(NCSUtils.displayError(errorMsg,
								NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
								NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes), true));
			return (retXML.toString());
		}
		
		// Get NCSManageMain from NCSSelectServer
		buildServerMessage = selectServer.getManager();
		
		// Get NSSServer from NCSSelectServer
		try 
		{
			ncsServer = selectServer.getServer();
		}
		catch (NSSClientException e) 
		{
			// Return error code
			retXML = new StringBuffer(NCSUtils.displayError(ncsSession, e.getErrorCode(), 
								NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
								NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes)));
			return (retXML.toString());
		}
		catch (NCSException e) 
		{
			// Return error code
			retXML = new StringBuffer(NCSUtils.displayError(ncsSession, e.getErrorCode(), 
								NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
								NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes)));
			return (retXML.toString());
		}

		// Get the cluster name
		String cName = ncsSession.getClusterName();
		// An empty cluster name is treated the same as a missing one.
		if (cName == null || cName.length() <=0)
		{
			// Display clusterName not found error
			String errorMsg = NCS.getString(ncsSession, "noClusterError");
			retXML = new StringBuffer(NCSUtils.displayError(errorMsg,
								NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
								NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes), true));
			return (retXML.toString());
		}
		
		// create a new stringbuffer to create our xml string
		retXML = new StringBuffer();
		
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), retXML);
		
		// add breadcrumbs to xml
		retXML.append(NCSUtils.buildBreadcrumbData(req, createBreadcrumbs(), xmlTagRes));
		
		// create ncsreport xml element
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSREPORT", xmlTagRes), retXML);
		
		// Cluster Name
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), cName, retXML);

		// Cluster Report time & date
		String dateTime = NCS.getCurrentDateTime(1, 1);
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_REPORTDATE", xmlTagRes), dateTime, retXML);
		
		// Get Cluster node Epoch, if not set it to 99
		String epoch = ncsSession.getNodeEpoch();
		
		// An epoch that is null or empty is written as "99".
		if (epoch == null || epoch.length() <= 0)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_EPOCH"), "99", retXML);
		}
		else
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_EPOCH"), epoch, retXML);
		}
		
		// Run the cluster report
		xml = getNCSReport(buildServerMessage, ncsServer);
		
		// If no error came back, build the report from the stored properties
		if (xml == null)
		{
			xml = buildReportXML(req);
		}

		if (xml == null)
		{
			xml = "";
		}

		// check xml string for errors, if there is an error then 
		// we need to display the error in the gadget
		if (NCSUtils.checkForErrors(xml))
		{
			// Error xml is returned on its own. The TAG_NCSMGMT and TAG_NCSREPORT start tags and
			// breadcrumbs already written to retXML are discarded, so the error page is not nested
			// inside them.
			return(xml);
		}
		retXML.append(xml);
		
		// End tags close in reverse order of the start tags opened above.
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSREPORT", xmlTagRes), retXML);
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), retXML);
		
		return (retXML.toString());
	}
	
	/**
	 * Creates the Cluster Node Report xml from the cluster
	 * properties stored in the session.
	 * 
	 * @param req		HttpServletRequest
	 * @return	    	String (xml)
	 */
	public String buildReportXML(HttpServletRequest req) 
	{
		StringBuffer xml = new StringBuffer();
		
		// get clusterproperties object
		ClusterProperties clusterProperties = ncsSession.getClusterReport();
		
		if (clusterProperties == null)
		{
			return(NCSUtils.displayError(NCS.getString(ncsSession, "noClusterPropError"),
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
					NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes), true));
		}
		
		ClusterObject node = null;
		
		/*************************************
		 *          Cluster Nodes
		 ************************************/
		ArrayList nodeList = clusterProperties.getNodeList();
		
		// A null list is handled as empty, and null entries are skipped without writing an
		// element.
		for (int i = 0; (nodeList != null) && (i < nodeList.size()); i++)
		{
			node = (ClusterObject)nodeList.get(i);
			
			if (node != null)
			{
				XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xml);
				
				// Node Type
				if (node.getIsMasterNode())
				{
					// The master node is marked by an empty element, not by a value.
					XmlUtil.writeTag(NCS.getXMLTag("TAG_MASTERNODE"),"", xml);
				}
				
				// Node Name
				String name = node.getName();
				// Each child element is written only when its value is non-null, so a reader must
				// allow any of them to be absent.
				if (name != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), name, xml);
				}
				
				// Node State
				String state = node.getState();
				if (state != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), state, xml);
				}
					
				//Node Number
				String nodeNumber = node.getNodeNumber();
				if (nodeNumber != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NODENUMBER"), nodeNumber, xml);
				}

				//Node IPAdress
				String iPAddress = node.getIPAddress();
				if (iPAddress != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_IPADDRESS"), iPAddress, xml);
				}				
				XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xml);
			}
		}
		
		// get resourceList array
		ArrayList resourceList = clusterProperties.getResourceList();
		
		// create cluster resource element(s)
		for (int i = 0; (resourceList != null) && (i < resourceList.size()); i++)
		{
			ClusterObject resource = (ClusterObject)resourceList.get(i);
			
			if (resource != null)
			{
				XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xml);
				
				// Resource Name
				String name = resource.getName();
				if (name != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), name, xml);
				}
				
				// Resource State
				String state = resource.getState();
				if (state != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), state, xml);
				}
				
				//Resource Location
				String location = resource.getLocation();
				if (location != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_LOCATION"), location, xml);
				}					

				//Resource Lives
				String lives = resource.getLives();
				if (lives != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_LIVES", xmlTagRes), lives, xml);
				}
				
				//Resource Up Since
				String upSince = resource.getUpSince();
				if (upSince != null)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_UPSINCE"), upSince, xml);
				}
				
				//Resource Ignore_Quorum, Start Mode, Fail Over Mode
				boolean ignoreQuorum = resource.getIgnoreQuorum();
				String startMode = resource.getStartMode();
				String failoverMode = resource.getFailoverMode();
				String failbackMode = resource.getFailbackMode();
				
				if (ignoreQuorum)
				{
					XmlUtil.writeTag(NCS.getXMLTag("TAG_IGNOREQUORUM", xmlTagRes),"", xml);
				}
				
				// The modes are skipped when empty as well as when null, unlike name, state and
				// location, which are written even when empty.
				if( startMode != null && startMode.length() != 0 )
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STARTMODE", xmlTagRes), 
							 startMode, xml);
				}	
				
				if (failoverMode != null && failoverMode.length() != 0)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_FAILOVERMODE", xmlTagRes), 
							 failoverMode, xml);
				}

				if (failbackMode != null && failbackMode.length() != 0)
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_FAILBACKMODE", xmlTagRes), 
							 failbackMode, xml);
				}
				
				// get the load script
        		String loadScript = resource.getLoadScript();
        		String loadTimeout = resource.getLoadTimeoutValue();
        		// A timeout is written only inside its script element, so a timeout with an empty
        		// or null script is dropped.
        		if ( !(loadScript == null) && !(loadScript.length() == 0) )
        		{
        			XmlUtil.writeStartTag( NCS.getXMLTag("TAG_LOADSCRIPT"),  xml );
        			
        			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), loadScript, xml);
        			
        			if ( !(loadTimeout == null) && !(loadTimeout.length() == 0) )
                    {
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUT"), loadTimeout, xml);
                    }
        			
        			XmlUtil.writeEndTag( NCS.getXMLTag("TAG_LOADSCRIPT"), xml );
        		}
        		
        		// get the unload script
        		String unloadScript = resource.getUnloadScript();
        		String unloadTimeout = resource.getUnloadTimeoutValue();
        		if ( (unloadScript != null) && (unloadScript.length() != 0) )
        		{
        			XmlUtil.writeStartTag( NCS.getXMLTag("TAG_UNLOADSCRIPT"),  xml );
        			
                    XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), unloadScript, xml);
                        
                    if ( (unloadTimeout != null) && (unloadTimeout.length() != 0) )
                    {
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUT"), unloadTimeout, xml);
                    }
        			
        			XmlUtil.writeEndTag( NCS.getXMLTag("TAG_UNLOADSCRIPT"), xml );
        		}
					
				//Assigned Pref Node List
				ArrayList assignedNodes = resource.getAssignedPreferredNodes();
				
				if (assignedNodes != null)
				{
					//Assigned Preferred Node(s)
					for (int j = 0; j < assignedNodes.size(); j++)
					{
						// Each preferred node gets its own TAG_ASSIGNEDLIST element holding one
						// name. The list entries must be Strings or the cast fails.
						XmlUtil.writeStartTag(NCS.getXMLTag("TAG_ASSIGNEDLIST", xmlTagRes), xml);
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), (String)assignedNodes.get(j), xml);
						XmlUtil.writeEndTag(NCS.getXMLTag("TAG_ASSIGNEDLIST", xmlTagRes), xml);
					}
				}
				
				// Get Resource Type, ex. "pool", etc.
				String resourceType = resource.getType(); 
				
				// The type and the pool fields below are written only for resources whose type is
				// "pool", in any letter case.
				if (resourceType != null && resourceType.equalsIgnoreCase("pool"))
				{
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), resourceType, xml);

					//Virtual Server Name
					String virtServerName = resource.getPoolVirtServerName();
					if (virtServerName != null)
					{
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_VIRTUALSERVERNAME"), virtServerName, xml);
					}
					
					//CIFS Server Name
					String CIFSServerName = resource.getPoolCIFSServerName();
					if (CIFSServerName != null)
					{
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_CIFSSERVERNAME"), CIFSServerName, xml);
					}
										
					//IP Address
					String iPAddress = resource.getIPAddress();
					if (iPAddress != null)
					{
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_IPADDRESS"), iPAddress, xml);
					}
					
					//Protocols
					StringBuffer protocols = new StringBuffer();
				
					if (resource.getAFPEnabled())
					{
						protocols.append(NCS.getXMLTag("TAG_AFP"));
					}
				
					if (resource.getCIFSEnabled())
					{
						if (protocols.length() != 0)
						{
							protocols.append(","+NCS.getXMLTag("TAG_CIFS"));
						}
						else
						{
							protocols.append(NCS.getXMLTag("TAG_CIFS"));
						}
					

					}
																					
					if (resource.getNCPEnabled())
					{
						if (protocols.length() != 0)
						{
							protocols.append(","+NCS.getXMLTag("TAG_NCP"));
						}
						else
						{
							protocols.append(NCS.getXMLTag("TAG_NCP"));
						}	
					}
						
					if (protocols.length() != 0)
					{
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_PROTOCOL", xmlTagRes), protocols.toString(), xml);
					}
				}
				
				XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xml);
			}
		}
		
		//Number of Nodes in clusterProperties Object or Cluster
		String nodeCount = clusterProperties.getNumNodes();
		if (nodeCount != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NUMNODES", xmlTagRes), nodeCount, xml);
		}
		
		//Timeout value of clusterProperties Object
		nodeCount = clusterProperties.getTimeoutValue();
		if (nodeCount != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTVALUE", xmlTagRes), nodeCount, xml);
		}
		
		//Protocols HeartBeat		
		String heartbeat = clusterProperties.getProtocolsHeartBeat();
		
		if (heartbeat != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_HEARTBEAT"), heartbeat, xml);
		}
		
		//Protocols Tolerance
		String tolerance = clusterProperties.getProtocolsTolerance();
		
		if (tolerance != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TOLERANCE"), tolerance, xml);
		}		
		
		//Protocols Master Watchdog
		String masterwatchdog = clusterProperties.getProtocolsMasterWatchdog();
		if (masterwatchdog != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_MASTERWATCHDOG"), masterwatchdog, xml);
		}		

		//Protocols Slave Watchdog
		String slavewatchdog = clusterProperties.getProtocolsSlaveWatchdog();
		if (slavewatchdog != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SLAVEWATCHDOG"), slavewatchdog, xml);
		}		
		
		//Protocols Max Retransmits
		String maxretransmits = clusterProperties.getProtocolsMaxRetransmits();
		if (maxretransmits != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_MAXRETRANSMITS"), maxretransmits, xml);  	
		}
		
		return(xml.toString());
	}
	
	/**
	 * Cleanup up session variables
	 */
	public void cleanup(HttpServletRequest req)
	{
		// clean up sessionvariables
		ncsSession.clearClusterObjList();
		ncsSession.clearSelectedClusterObjects();
	}
	
	/**
	 * Creates arrayList of breadcrumbs
	 * 
	 * @return ArrayList 	arrayList of breadcrumbs
	 */
	private ArrayList createBreadcrumbs( )
	{
		StringBuffer returnAction = null;
		//ArrayList to store breadcrumbs
		ArrayList bc = new ArrayList();
		
		// Get the gadget's instanceID
		String gadgetInstanceID = ncsSession.getGadgetInstanceID();
		
		//add breadcrumb for Cluster Administration page
		if (m_bcNCSMgmt == null)
		{
			// create breadcrumb for parent page
			returnAction = new StringBuffer();
			
			// set return action in breadcrumb
			returnAction.append("NPAction=");
			returnAction.append(NCS.getXMLTag("TAG_NCSMAINPAGE",xmlTagRes));
			returnAction.append("&NPState=");
			returnAction.append(NCS.getXMLTag("TAG_NCSMAINPAGE",xmlTagRes));
			
			m_bcNCSMgmt = new NCSBreadcrumb(NCS.getString(ncsSession, "clusterAdministration"), returnAction.toString(), gadgetInstanceID);
		}
		
		bc.add(m_bcNCSMgmt);
	
		//add breadcrumb for Cluster Manage page
		if (m_bcNCSMonitor == null)
		{
			// create breadcrumb for parent page
			returnAction = new StringBuffer();
			
			// set return action in breadcrumb
			returnAction.append("NPAction=");
			returnAction.append(NCS.getXMLTag("TAG_MONITORMAINPAGE",xmlTagRes));   			
			returnAction.append("&NPState=");
			returnAction.append(NCS.getXMLTag("TAG_MONITORMAINPAGE",xmlTagRes));
			
			m_bcNCSMonitor = new NCSBreadcrumb(NCS.getString(ncsSession, "ncsManagement"), returnAction.toString(), gadgetInstanceID);
		}
		
		//add breadcrumb for Cluster Manage Cleanup page
		if (m_bcNCSMonitorCleanup == null)
		{
			// create breadcrumb for parent page
			returnAction = new StringBuffer();
		
			// set return action in breadcrumb
			returnAction.append("NPAction=");
			returnAction.append(NCS.getXMLTag("TAG_MONITORCLEANUP",xmlTagRes));   			
			returnAction.append("&NPState=");
			returnAction.append(NCS.getXMLTag("TAG_MONITORCLEANUP",xmlTagRes));
		
			m_bcNCSMonitorCleanup = new NCSBreadcrumb(NCS.getString(ncsSession, "ncsMonitoring"), returnAction.toString(), gadgetInstanceID);		}
			
		// The monitor breadcrumb is added after the cleanup block, so the list order stays
		// management, monitor, report.
		bc.add(m_bcNCSMonitor);
		
		//add breadcrumb for current page
		if (m_bcNCSReport == null)
		{
			// create breadcrumb for return page
			returnAction = new StringBuffer();

			// set return action in breadcrumb
			returnAction.append("NPAction=");
			returnAction.append(NCS.getXMLTag("TAG_NCSREPORT",xmlTagRes));
			returnAction.append("&NPState=");
			returnAction.append(NCS.getXMLTag("TAG_NCSREPORT",xmlTagRes));
			
			m_bcNCSReport = new NCSBreadcrumb(NCS.getString(ncsSession, "ClusterReport"), returnAction.toString(), gadgetInstanceID);
		}
		
		bc.add(m_bcNCSReport);
		return bc;
	}
	
	/**
	 * This function will connect to the server and run the ClusterReport method
	 * 
	 * @param buildServerMessage	 	NCSManageMain
	 * @param ncsServer 	 			NSSServer
	 * 
	 * @return						String containing error xml or null, also stores 
	 * 								result into session variable of type ClusterProperties;
	 * 								to retrieve do the following.
	 * 								ClusterProperties cp = ncsSession.getClusterReport()
	 * 
	 */
	public String getNCSReport(NCSManageMain buildServerMessage, NSSServer ncsServer)
	{
		String errorMsg = null;
		String clusterName = null;
		ClusterProperties cp = null;
		// Any report left from an earlier run is dropped first. setClusterReport below runs on
		// every path, so after a failure the session holds null and never a stale report.
		ncsSession.clearClusterReport();
		
		try
		{
			// The getClusterReport call on buildServerMessage is the only step here that contacts
			// the server.
			cp = buildServerMessage.getClusterReport( ncsServer, ncsSession );
		}
		catch (NSSClientException nce)
		{
			// save the cluster name
			clusterName = ncsSession.getClusterName();
	
			// Clear SelectServer object
			ncsSession.clearSelectServer();
	
			// Clear Cluster name in session object
			ncsSession.clearClusterName();
	
			int errCode = nce.getErrorCode();
	
			// check for cluster object not found error
			if (errCode == 30555 || errCode == 30501)
			{
				errorMsg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30555), clusterName);
				errorMsg = NCSUtils.displayError(errorMsg,
												NCS.getXMLTag("TAG_NCSMGMT",xmlTagRes),
												NCS.getXMLTag("TAG_MONITORMAINPAGE",xmlTagRes));
			}
			else if (errCode == 30509){
				errorMsg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30509), clusterName);
				errorMsg = NCSUtils.displayError(errorMsg,
												NCS.getXMLTag( "TAG_NCSMGMT",xmlTagRes),
												NCS.getXMLTag( "TAG_MONITORMAINPAGE",xmlTagRes));
			}
			else
			{
				errorMsg = NCSUtils.displayError(ncsSession, errCode, 
												NCS.getXMLTag("TAG_NCSMGMT",xmlTagRes), 
												NCS.getXMLTag("TAG_MONITORMAINPAGE",xmlTagRes));
			}
		}
		catch (NCSException nce)
		{
			// Clear SelectServer object
			ncsSession.clearSelectServer();
	
			// Clear Cluster name in session object
			ncsSession.clearClusterName();
	
			errorMsg = NCSUtils.displayError(ncsSession, nce.getErrorCode(), 
											NCS.getXMLTag("TAG_NCSMGMT",xmlTagRes), 
											NCS.getXMLTag("TAG_MONITORMAINPAGE",xmlTagRes));
		}
		
		// store clusterProperties Object in session variable
		ncsSession.setClusterReport(cp);
		
		return errorMsg;
	}
}
