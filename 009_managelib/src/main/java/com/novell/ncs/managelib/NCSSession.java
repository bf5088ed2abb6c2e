package com.novell.ncs.managelib;

import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.ManagementServiceSet;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.nss.nssGadgetLib.NSSLibSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * The NCS session extends the eMFrame development framework model by 
 * adding session variables for managing iManage Novell Cluster Services 
 * gadgets.
 *
 */
public class NCSSession extends NSSLibSession
{
	private static final String ncsTreeName = "ncs.TreeName"; //$NON-NLS-1$

	private static final String ncsResourceBundle = "ncs.ResourceBundle"; //$NON-NLS-1$

	public static final String ncsOSType = "ncs.OSType"; //$NON-NLS-1$
	
	public static final String ncsAuthBroker = "ncs.AuthBroker "; //$NON-NLS-1$
	
	private static final String NSSServer = "ncs.Server"; //$NON-NLS-1$
	
	// bcc
	private static final String bccAvailable  = "bcc.Available"; //$NON-NLS-1$	
	private static final String bccTagFound = "bcc.TagFound"; //$NON-NLS-1$	
	private static final String ncsScriptType = "ncs.ScriptType"; //$NON-NLS-1$	
		
	private static final String ncsClusterProperties = "ncs.ClusterProperties"; //$NON-NLS-1$
	private static final String ncsClusterReport = "ncs.ClusterReport"; //$NON-NLS-1$
	private static final String ncsClusterNodeList = "ncs.ClusterNodeList"; //$NON-NLS-1$
	private static final String ncsClusterResourceList = "ncs.ClusterResourceList"; //$NON-NLS-1$	
	private static final String ncsNewResource = "ncs.newResource"; //$NON-NLS-1$
	private static final String ncsResProperties = "ncs.resProperties"; //$NON-NLS-1$
	private static final String ncsResourceName = "ncs.resourceName"; //$NON-NLS-1$	
	private static final String ncsSelectedNode = "ncs.SelectedNode"; //$NON-NLS-1$
	private static final String ncsSelectedNodes = "ncs.SelectedNodes"; //$NON-NLS-1$
	private static final String ncsSelectedClusterObjects = "ncs.SelectedClusterObjects"; //$NON-NLS-1$
	private static final String ncsNCSBCC = "ncs.NCSBCC"; //$NON-NLS-1$	
	private static final String ncsBCCSubTab = "ncs.BCCSubTab"; //$NON-NLS-1$	
	private static final String ncsSelectedBCCXFormObjects = "ncs.SelectedBCCXFormObjects"; //$NON-NLS-1$	
	
	public static final String ncsLogFilter = "ncs.LogFilter"; //$NON-NLS-1$
	public static final String ncsNodeEpoch = "ncs.NodeEpoch"; //$NON-NLS-1$

	public static final String ncsBCCAvailablePeers = "ncs.BCCAvailablePeers"; //$NON-NLS-1$
	public static final String ncsBCCPeerConnections = "ncs.BCCPeerConnections"; //$NON-NLS-1$
	public static final String ncsBCCPeerConnectionStatus = "ncs.BCCPeerConnectionStatus"; //$NON-NLS-1$
	private static final String bccClusterName = "ncs.BCCClusterName"; //$NON-NLS-1$

	public static final String ncsBCCSelectedPeers = "ncs.BCCSelectedPeer"; //$NON-NLS-1$
	public static final String ncsStartHere = "ncs.StartHere"; //$NON-NLS-1$
	public static final String ncsSelectedResources = "ncs.SelectedResources"; //$NON-NLS-1$
	public static final String bccSelectedResources = "bcc.SelectedResources"; //$NON-NLS-1$
public static final String bccSelectedConnections = "bcc.SelectedConnections"; //$NON-NLS-1$
	public static final String bccNsmiScript = "bcc.NsmiScript"; //$NON-NLS-1$
	public static final String bccVersion = "bcc.Version"; //$NON-NLS-1$	
	/**
	 * This field is static, so every session shares it, and every constructor reassigns it. The
	 * request-parameter setters read their parameter names through it, so at least one session
	 * must be constructed before they run.
	 */
	private static ResourceBundle xmlTagRes;
	public NCSSession(ManagementServiceSet msSet)
	{
		super(msSet);
		
		// bundle used to look up the XML tag names of the request parameters
		xmlTagRes = NCS.setUpGadgetResourceBundle();	
	}
	
	/**
	 * Clears all the session variables. Use this when you want to 
	 * remove all session associated with this gadget. You would use this
	 * when your iManage gadget logs out or during an iManage 
	 * clearCachedData method call.  
	 * 
	 * @param removeAll - if true, all session variables are cleared.
	 */
	public void clearSessionVariables(boolean removeAll)
	{
		// A full clear also drops connection, server, BCC availability, version, tag and OS type.
		// Otherwise only per-view selections, lists and filters go. Tree name, auth broker,
		// resource bundle, available peers, BCC cluster name, selected nodes and BCC resource and
		// connection selections are cleared by neither mode.
		if (removeAll)
		{
			// This calls NSSLibSession.clearAll directly, not this class's override, because the
			// override calls back into this method and would loop forever.
			super.clearAll();
			clearConnect();
			clearSelectServer();
			clearIsBCCAvailable();
			clearBCCVersion();
			clearBCCTagFound();
			clearOSType();
		}
	
		clearSelectedNode();
		clearClusterProperties();
		clearClusterNodeList();
		clearClusterResourceList();
		clearClusterReport();
		clearLogFilter();
		clearNCSBCC();
		clearNewResource();
		clearResourceName();
		clearResProperties();
		clearSelectedNCSResources();
		clearSelectedClusterObjects();
		clearSelectedBCCXFormObjects();
		clearBCCSelectedPeers();
		clearStartHere();
		clearViewName();
		clearNodeEpoch();
		clearScriptType();
		clearBCCSubTab();
		clearBCCPeerConnections();
		clearBCCPeerConnectionStatus();
		clearProtocolType();
		clearNsmiScript();
		clearSelectedClusterTab();
		super.clearTaskVariables();
	}

	@Override
	public void clearAll()
	{
		// This override turns every framework clearAll into a full clear, including connection,
		// server, BCC and OS state.
		clearSessionVariables(true);
	}
	
	public void clearAuthBroker()
	{
		if (getAuthBroker() != null)
			msSet.removeAttribute(ncsAuthBroker);
	}

	public AuthenticationBroker getAuthBroker()
	{ 
		return  (AuthenticationBroker) msSet.getAttribute(ncsAuthBroker);
	}
	
	public void setAuthBroker( AuthenticationBroker ab )
	{
		msSet.setAttribute(ncsAuthBroker, ab );
	}
	
	
	public void clearOSType()
	{
		// getOSType never returns null, so this check always passes and the attribute is always
		// removed.
		if (getOSType() != null)
			msSet.removeAttribute(ncsOSType);
	}
	
	public String getOSType()
	{
		// An unset OS type reads as "", so callers can compare without a null check.
		String osType = (String)msSet.getAttribute(ncsOSType);
		if (osType == null)
			osType = "";
		return osType;
	}

	public void setOSType(String OSType)
	{
		msSet.setAttribute(ncsOSType, OSType);
	}

	
	public void clearTreeName()
	{
		if (getTreeName() != null)
			msSet.removeAttribute(ncsTreeName);
	}

	public String getTreeName()
	{
		return (String)msSet.getAttribute(ncsTreeName);
	}

	public void setTreeName(String treeName)
	{
		msSet.setAttribute(ncsTreeName, treeName);
	}

	
	public void clearSelectServer()
	{
		if (getSelectServer() != null)
			msSet.removeAttribute(NSSServer);
	}
	
	public NCSSelectServer getSelectServer()
	{
		return (NCSSelectServer)msSet.getAttribute(NSSServer);
	}

	public void setSelectServer(NCSSelectServer server)
	{
		msSet.setAttribute(NSSServer, server);
	}

	
	public void clearBCCVersion()
	{
		if (getBCCVersion() != null)
			msSet.removeAttribute(bccVersion);
	}

	public String getBCCVersion()
	{
		return (String)msSet.getAttribute(bccVersion);
	}

	public void setBCCVersion(String bccVer)
	{
		msSet.setAttribute(bccVersion, bccVer);
	}

	
	
	// --- Methods to store and retrieve Resource Bundle ---


	/**
	 * Clears the session Resource Bundle. Generally, you would clear the cached
	 * Resource Bundle so that another Resource Bundle appropriate for the current
	 * user's locale is retrieved.
	 */
	public void clearNSSResouceBundle()
	{
		if (getNCSResouceBundle() != null)
			msSet.removeAttribute(ncsResourceBundle);
	}

	/**
	 * Gets the session Resource Bundle. If the Resource Bundle is not in the session, this method
	 * retrieves the Resource Bundle for the task context's locale from NCSStrings.properties and
	 * saves the Resource Bundle to this session. The task context of the current task must be
	 * associated with this session.
	 *
	 * @return The ResourceBundle corresponding to the context's locale
	 */
	public ResourceBundle getNCSResouceBundle()
	{
		// The bundle is cached after the first lookup, so a locale change takes effect only after
		// clearNSSResouceBundle.
		ResourceBundle bundle = (ResourceBundle)msSet.getAttribute(ncsResourceBundle);
		if (bundle == null)
		{
			
			Locale locale = null;

			TaskContext context = getTaskContext();
			if (context != null)
			{
				locale = context.getLocale();
			}
			if (locale != null)
			{
				bundle = ResourceBundle.getBundle("com.novell.ncs.managelib.NCSStrings", locale);
			}
			// ResourceBundle.getBundle throws MissingResourceException instead of returning null.
			// This default lookup therefore runs only when there is no task context or locale.
			if (bundle == null)
			{
				bundle = ResourceBundle.getBundle("com.novell.ncs.managelib.NCSStrings");
			}
			setNCSResouceBundle(bundle);
		}
		return bundle;
	}

	/**
	 * Sets the session Resource Bundle.
	 */
	public void setNCSResouceBundle(ResourceBundle bundle)
	{
		msSet.setAttribute(ncsResourceBundle, bundle);
	}
	
	public void clearClusterProperties()
	{
		if (getClusterProperties() != null)
			msSet.removeAttribute(ncsClusterProperties);
	}
	public ClusterProperties getClusterProperties()
	{
		return (ClusterProperties)msSet.getAttribute(ncsClusterProperties);
	}
	public void setClusterProperties(ClusterProperties props)
	{
		// A null argument is ignored, so use clearClusterProperties to remove the value.
		if (props != null)
			msSet.setAttribute(ncsClusterProperties, props);
	} 

	//
	// BCC availability
	//
	public void clearIsBCCAvailable()
	{
			msSet.removeAttribute(bccAvailable);
	}
	public boolean getIsBCCAvailable()
	{
		// An unset flag reads as false, the same as an explicit false.
		boolean status = false;
		Boolean bccStatus = (Boolean) msSet.getAttribute(bccAvailable); 
		if (bccStatus != null)
		{
			status = bccStatus.booleanValue();
		}	
		return status;
	}
	public void setIsBCCAvailable( boolean bccIsAvailable )
	{
		Boolean bccStatus = new Boolean(bccIsAvailable ); 
		msSet.setAttribute(bccAvailable, bccStatus);
	}
	
	
	public void clearBCCTagFound()
	{
			msSet.removeAttribute(bccTagFound);
	}
	public boolean getBCCTagFound()
	{
		boolean status = false;
		Boolean bccStatus = (Boolean) msSet.getAttribute(bccTagFound); 
		if (bccStatus != null)
		{
			status = bccStatus.booleanValue();
		}	
		return status;
	}
	public void setBCCTagFound( boolean bccIsAvailable )
	{
		Boolean bccStatus = new Boolean(bccIsAvailable ); 
		msSet.setAttribute(bccTagFound, bccStatus);
	}
	
	
	
	
	//
	// Selected node
	//
	public void clearSelectedNode()
	{
		if (getSelectedNode() != null)
		{
			msSet.removeAttribute(ncsSelectedNode);
		}	
	}
	
	public String getSelectedNode()
	{
		return(String) msSet.getAttribute(ncsSelectedNode);
	}
	
	public void setSelectedNode(String selectedNode)
	{
		msSet.setAttribute(ncsSelectedNode, selectedNode); 
	}
		
	//
	// Cluster Node List
	//
	public void clearClusterNodeList()
	{
		if (getClusterNodeList() != null)
		{
			msSet.removeAttribute(ncsClusterNodeList);
		}	
	}
	
	public ArrayList getClusterNodeList()
	{

		return(ArrayList) msSet.getAttribute(ncsClusterNodeList);

	}
	
	public void setClusterNodeList(ArrayList nodeList)
	{
		msSet.setAttribute(ncsClusterNodeList, nodeList); 
	}
		
	
	//
	// Cluster Resource List
	//
	public void clearClusterResourceList()
	{
		if (getClusterResourceList() != null)
		{
			msSet.removeAttribute(ncsClusterResourceList);
		}	
	}
	
	public ArrayList getClusterResourceList()
	{
		return (ArrayList) msSet.getAttribute(ncsClusterResourceList);
	}
	
	public void setClusterResourceList(ArrayList resourceList)
	{
		msSet.setAttribute(ncsClusterResourceList, resourceList); 
	}
	

	
	//
	// Cluster Resource + Node List
	//
	
	/**
	 * Combines the Cluster Resource List and the Cluster Node List and returns the combined List.
	 * @return ArrayList of objects that have been identified as a cluster node or cluster resource.
	 */
	public ArrayList getAllClusterObjList()
	{
		ArrayList clusterResList = getClusterResourceList();
		ArrayList clusterNodeList = getClusterNodeList();

		if((clusterResList == null) && (clusterNodeList == null))
			return null;
		
		// When only one list exists, the stored list itself is returned, so callers must not
		// modify it.
		if(clusterResList == null)
			return clusterNodeList;
		
		if(clusterNodeList == null)
			return clusterResList;
		
		// The stored resource list is cloned so that appending nodes does not change it. The
		// result lists resources first, then nodes: 2 resources and 3 nodes give 5 entries.
		ArrayList combined = (ArrayList) clusterResList.clone();
		combined.addAll(clusterNodeList);
		return combined;
	}

	
	
	//
	// Cluster Object selection -- either Resource or Node
	//
	public void clearSelectedClusterObjects()
	{
		if (getSelectedClusterObjects() != null)
		{
			msSet.removeAttribute(ncsSelectedClusterObjects);
		}	
	}
	
	public String[] getSelectedClusterObjects()
	{
		return (String [])(String[]) msSet.getAttribute(ncsSelectedClusterObjects);
	}
	
	public void setSelectedClusterObjects(HttpServletRequest request)
	{
		String selectedObjs;
		TaskContext context = getTaskContext();
		selectedObjs = request.getParameter("selectedObjs");
		
		// save the selected objects; a selection posted empty is stored as none
		if ((selectedObjs != null) && (selectedObjs.length() > 0))
		{
			String[] selObjs = eMFrameUtils.unpack(selectedObjs, context);

			if (selObjs != null)
				msSet.setAttribute(ncsSelectedClusterObjects, selObjs);
		}
		else if (selectedObjs != null)
			msSet.removeAttribute(ncsSelectedClusterObjects);
	}
	
	/**
	 * Sets the session to have only one selected object.
	 */
	public void setSelectedClusterObject( String obj)
	{
		// This replaces any multi-object selection with a one-element array. A null argument is
		// stored as an array holding null.
		String[] selectedObjs = new String[1];
		selectedObjs[0] = obj;
		msSet.setAttribute(ncsSelectedClusterObjects, selectedObjs );
	}
	
	
	// --- Methods to store and retrieve a NCSBCC bean in the session

	/**
	 * Clears this bean from the session.
	 */
	public void clearNCSBCC()
	{
		if (getNCSBCC() != null)
			msSet.removeAttribute(ncsNCSBCC);
	}

		
	public NCSBCC getNCSBCC()
	{
		return (NCSBCC)msSet.getAttribute(ncsNCSBCC);
	}	
	
	public void setNCSBCC(NCSBCC nb)
	{
		msSet.setAttribute(ncsNCSBCC, nb);
	}
	
	//
	// BCC NCS sub tab
	//
	public void clearBCCSubTab()
	{
		if (getBCCSubTab() != null)
		{
			msSet.removeAttribute(ncsBCCSubTab);
		}	
	}
	
	public String getBCCSubTab()
	{
		return(String) msSet.getAttribute(ncsBCCSubTab);
	}
	
	public void setBCCSubTab(String setSelectedBCCSubTab)
	{
		msSet.setAttribute(ncsBCCSubTab, setSelectedBCCSubTab); 
	}
		
	/**
	 * @param request
	 */
	public void setBCCSubTab(HttpServletRequest request)
	{
		String bccsubTab = null;
		bccsubTab = request.getParameter(NCS.getXMLTag("TAG_BCCSUBTAB", xmlTagRes));
		// An empty parameter keeps the previous sub tab.
		if ((bccsubTab != null) && (bccsubTab.length() > 0))
		{
			msSet.setAttribute( ncsBCCSubTab, bccsubTab);
		}	
	}
	
	
	//
	// New Resource Object
	//
	public void clearNewResource()
	{
		if (getNewResource() != null)  
			msSet.removeAttribute(ncsNewResource); 
	}

	public ClusterObject getNewResource()
	{
		return (ClusterObject)msSet.getAttribute(ncsNewResource);
	}	
	
	/**
	 * Stores the new cluster resource that has been configured but not committed.
	 *
	 * @param newResource cluster resource object that has not been committed (created) to the cluster 
	 */
	public void setNewResource(ClusterObject newResource)
	{
		msSet.setAttribute(ncsNewResource, newResource);		 
	}
	
	
	//
	// Selected cluster resource properties
	//
	public void clearResProperties()
	{
		if (getResProperties() != null)
			msSet.removeAttribute(ncsResProperties);
	}

	public ClusterObject getResProperties()
	{
		return  (ClusterObject) msSet.getAttribute(ncsResProperties);
	}
	
	public void setResProperties(ClusterObject clusterResourceObj)
	{ 
		msSet.setAttribute(ncsResProperties, clusterResourceObj); 
	}

	
	//
	// Selected cluster resource name
	//
	public void clearResourceName()
	{  
		String resourceName = getResourceName();
		if ((resourceName != null) && (resourceName.length() != 0))
			msSet.removeAttribute(ncsResourceName);
	}

	public String getResourceName()
	{
		return  (String) msSet.getAttribute(ncsResourceName);
	}
	
	public void setResourceName(String resourceName)
	{ 
		msSet.setAttribute(ncsResourceName, resourceName); 
	}

	public void setResourceName(HttpServletRequest request)
	{
		String resourceName;

		// get resource name
		resourceName = request.getParameter(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes));
		// A missing parameter keeps the current name, or stores "" if there is none, so after this
		// call the attribute is never null. A parameter that is present but empty is stored as "".
		if (resourceName == null)
		{
			resourceName = getResourceName();
			if (resourceName == null)
			{
				resourceName = "";
			}
		}
		msSet.setAttribute(ncsResourceName, resourceName);
	}

	
	//
	// Selected BCC XForm objects :  for BCC plugin 
	//
	public void clearSelectedBCCXFormObjects()
	{
		if (getSelectedBCCXFormObjects() != null)  
			msSet.removeAttribute(ncsSelectedBCCXFormObjects); 
	}	
	
	public ArrayList getSelectedBCCXFormObjects()
	{
		return (ArrayList) msSet.getAttribute(ncsSelectedBCCXFormObjects);
	}
	
	public void setSelectedBCCXFormObjects(ArrayList reports)
	{
		msSet.setAttribute(ncsSelectedBCCXFormObjects, reports); 
	}

	
	
	//
	// Cluster log filters
	//
	public void clearLogFilter()
	{
		if (getLogFilter() != null)  
			msSet.removeAttribute(ncsLogFilter); 
	}	
	
	/**
	 * Get the log filter. 
	 *  
	 * @return the log filter for this session, null if none set
	 */
	public NCSLogFilter getLogFilter()
	{
		return( NCSLogFilter) msSet.getAttribute(ncsLogFilter);
	}
	
	/**
	 * Set the log filter for this session
	 * @param filter
	 */
	public void setLogFilter(NCSLogFilter filter)
	{
		// A null filter is ignored, so use clearLogFilter to remove it.
		if ( filter != null )
		{
			msSet.setAttribute(ncsLogFilter, filter); 
		}	
	}
	
	/**
	 * Update the log filter with the incoming parameter
	 * @param request
	 * @param tc
	 */
	public void setLogFilter(HttpServletRequest request, TaskContext tc )
	{			
		
			// retrieve & push the filter options
			String selectAllNodes = request.getParameter("nssSelectAllNodes");
			String selectAllResources = request.getParameter("nssSelectAllResources");
			String selectAllSeverity = request.getParameter(NCS.getXMLTag("TAG_SEVERITYSELECTALL", xmlTagRes));
			String entireLog = request.getParameter(NCS.getXMLTag("TAG_ENTIRELOG", xmlTagRes));
			String startDateTime = request.getParameter(NCS.getXMLTag("TAG_NSSSTARTDATETIME", xmlTagRes));
			String endDateTime = request.getParameter("logEndingDateTime");
			String numberOfEntries = request.getParameter(NCS.getXMLTag("TAG_NSSNUMOFENTRIES", xmlTagRes));
			String logMsg = request.getParameter(NCS.getXMLTag("TAG_SHOWLOGMESSAGES", xmlTagRes));
			String nodes = request.getParameter(NCS.getXMLTag("TAG_NCSNODES", xmlTagRes));
			String resources = request.getParameter(NCS.getXMLTag("TAG_NCSRESOURCES", xmlTagRes));		
			String severity = request.getParameter("selectedTypes");

			// nothing to update when none of the filter fields were sent
			if ( (entireLog == null) && (startDateTime == null) && (logMsg == null) && (nodes == null) && (resources == null) && (severity == null) )
				return;

			// The filter must already be in the session. This method only updates it and never
			// creates one.
			NCSLogFilter filter = getLogFilter();
			if (filter == null)
				return;

			// With select-all on, the previous node list is kept, and with it off, the list is
			// replaced only when unpacking yields an array.
			if ((selectAllNodes != null) && (selectAllNodes.equalsIgnoreCase("true")))
				filter.setSelectAllNodes(true);
			else
			{
				String[] selNodes = eMFrameUtils.unpack(nodes, tc);
				if (selNodes != null)
				{
					filter.setSelectedNodes(new ArrayList(Arrays.asList(selNodes)));
				}
				filter.setSelectAllNodes(false);
			}

			if ((selectAllResources != null) && (selectAllResources.equalsIgnoreCase("true")))
				filter.setSelectAllResources(true);
			else
			{
				String[] selResources = eMFrameUtils.unpack(resources, tc);
				if (selResources != null)
				{
					filter.setSelectedResources(new ArrayList(Arrays.asList(selResources)));
				}
				filter.setSelectAllResources(false);
			}
			if ((selectAllNodes != null) && (selectAllNodes.equalsIgnoreCase("true")))
			{
				filter.setSelectAllNodes(true);
			}

			if ((selectAllSeverity != null) && (selectAllSeverity.equalsIgnoreCase("true")))
			{
				filter.setSelectAllSeverity(true);
			}
			else
			{
				filter.setSelectAllSeverity(false);
				String[] severityTypes = eMFrameUtils.unpack(severity, tc);
				if (severityTypes != null)
				{
					filter.setSeverity(new ArrayList(Arrays.asList(severityTypes)));
				}
			}

			boolean boolEntireLog = false;

			// Start and end dates are applied only when the entire-log field is sent and is not
			// "true". Without that field, dates in the request are ignored.
			if (entireLog != null)
			{
				if (entireLog.equalsIgnoreCase("true"))
				{
					boolEntireLog = true;
				}
				filter.setEntireLog(boolEntireLog);

				if (!boolEntireLog)
				{
					if (startDateTime != null)
					{
						filter.setStartDateTime(startDateTime);
						filter.setStartHere(NCS.getXMLTag("TAG_STARTDATE") );		
					}
					if (endDateTime != null)
					{
						filter.setEndDateTime(endDateTime);
						filter.setStartHere(NCS.getXMLTag("TAG_STARTDATE") );		
					}

				}
			}

			if ((numberOfEntries != null) && (numberOfEntries.length() != 0))
			{
				// An unparsable value or "0" leaves the count as it was. For example, "abc" parses
				// to nothing, numOfEntries stays 0, and setNumOfEntries is skipped. Negative
				// numbers are passed through.
				int numOfEntries = 0;
				try
				{
					numOfEntries = Integer.parseInt(numberOfEntries);
				}
				catch(NumberFormatException nfe)
				{
					// not a number: keep the current number of entries
				}
				if (numOfEntries != 0)
				{
					filter.setNumOfEntries(numOfEntries);
				}
			}

			// A missing or non-matching show-messages field turns log messages off. It does not
			// keep the old setting.
			if ((logMsg != null) && (logMsg.equalsIgnoreCase(NCS.getXMLTag("TAG_ON", xmlTagRes))))
			{
				filter.setShowLogMessages(true);
			}
			else
				filter.setShowLogMessages(false);

			msSet.setAttribute(ncsLogFilter, filter);				
	}
	
	//
	// Cluster Start Here
	//
	public void clearStartHere()
	{
		if (getStartHere() != null)  
			msSet.removeAttribute(ncsStartHere); 
	}	
	
	public String getStartHere()
	{
		return( String) msSet.getAttribute(ncsStartHere);
	}
	
	public void setStartHere(String start)
	{
		// A null value is ignored, so use clearStartHere to remove it.
		if ( start != null )
			msSet.setAttribute(ncsStartHere, start); 
	}
	
	
	// Cluster Report	
	public void clearClusterReport()
	{
		if (getClusterReport() != null)
			msSet.removeAttribute(ncsClusterReport);
	}
	public ClusterProperties getClusterReport()
	{
		return (ClusterProperties)msSet.getAttribute(ncsClusterReport);
	}
	public void setClusterReport(ClusterProperties report)
	{
		// A null report is ignored, so use clearClusterReport to remove it.
		if (report != null)
			msSet.setAttribute(ncsClusterReport, report);
	} 

	//
	// Node epoch time
	//
	public void clearNodeEpoch()
	{
		if (getNodeEpoch() != null)  
			msSet.removeAttribute(ncsNodeEpoch); 
	}	
	
	public String getNodeEpoch()
	{
		return( String) msSet.getAttribute(ncsNodeEpoch);
	}
	
	/**
	 * @param epochTime node epoch time string
	 */
	public void setNodeEpoch(String epochTime)
	{
		// A null value is ignored, so use clearNodeEpoch to remove it.
		if ( epochTime != null )
			msSet.setAttribute(ncsNodeEpoch, epochTime); 
	}
	
	// ------------  BCC peer connection ---------------
	
	//
	// Available peer list
	//
	public void clearBCCAvailablePeers()
	{
		if (getBCCAvailablePeers() != null)  
			msSet.removeAttribute(ncsBCCAvailablePeers); 
	}	
	
	public ArrayList getBCCAvailablePeers()
	{
		ArrayList list = null;
		ArrayList svrList = (ArrayList)msSet.getAttribute(ncsBCCAvailablePeers);
		if ( svrList != null )
			list = (ArrayList)svrList.clone();
		return list;
	}
	
	public void setBCCAvailablePeers(ArrayList peerList)
	{
		// A null list is ignored, and the stored list is returned to callers only as a clone.
		if ( peerList != null )
			msSet.setAttribute(ncsBCCAvailablePeers, peerList); 
	}
	
	//
	// Peer connection list
	//
	public void clearBCCPeerConnections()
	{
		if (getBCCPeerConnections() != null)  
			msSet.removeAttribute(ncsBCCPeerConnections); 
	}	
	
	public ArrayList getBCCPeerConnections()
	{
		ArrayList svrList = (ArrayList)msSet.getAttribute(ncsBCCPeerConnections);
		return svrList;
	}
	
	public void setBCCPeerConnections(ArrayList peerList)
	{
		if ( peerList != null )
			msSet.setAttribute(ncsBCCPeerConnections, peerList); 
	}
	
	//
	// Peer connection status
	//
	public void clearBCCPeerConnectionStatus()
	{
		if (getBCCPeerConnectionStatus() != null)  
			msSet.removeAttribute(ncsBCCPeerConnectionStatus); 
	}	
	
	public String getBCCPeerConnectionStatus()
	{
		return( String) msSet.getAttribute(ncsBCCPeerConnectionStatus);
	}
	
	public void setBCCPeerConnectionStatus(String status)
	{
		// A null status is ignored, so use clearBCCPeerConnectionStatus to remove it.
		if ( status != null )
			msSet.setAttribute(ncsBCCPeerConnectionStatus, status); 
	}
	
	
	//
	// BCC peer server list
	//
	public void clearBCCSelectedPeers()
	{
		if ( getBCCSelectedPeers() != null )
		{
			msSet.removeAttribute(ncsBCCSelectedPeers);
		}	
	}
	
	public ArrayList getBCCSelectedPeers()
	{
		ArrayList svrList = (ArrayList) msSet.getAttribute(ncsBCCSelectedPeers);
		return svrList;
	}
	
		
	public void setBCCSelectedPeers(ArrayList svrList)
	{
		if ( svrList != null )
		{
			// Null and empty lists are ignored, so a stored selection is never empty and is
			// removed only by clearBCCSelectedPeers.
			if ( svrList.size() > 0)
				msSet.setAttribute(ncsBCCSelectedPeers, svrList); 
		}	
	}
	
	public void setBCCSelectedPeers(HttpServletRequest request)
	{
		// This is a clone of the stored list, so adding the "any configured peer" entry below does
		// not change the session's available peers.
		ArrayList peers =  getBCCAvailablePeers();
		
		if ( peers == null )
			return;

		// if the action is bccMigrate, the end user can select the "any configured peer" entry. There is no
		// peer object for it, so one is generated here and added to the list to process
		String action = getNSSAction();
		if ( action != null )
		{
			if ( action.equalsIgnoreCase("bccMigrate") )
			{
				BCCPeer anyPeer = new BCCPeer(this);
				anyPeer.setName(NCS.getString(this, "AnyConfiguredPeer"));
				peers.add(anyPeer);
			}
		}
		
		
		ArrayList selPeers = new ArrayList();
		int peerCount = peers.size();
		// A peer counts as selected when its checkbox parameter "objCkbox-" plus the peer name
		// matches NCS.ON_ACTION, ignoring case. Peer names must therefore be unique to tell
		// checkboxes apart.
		for ( int i = 0; i < peerCount; i++ )
		{
				BCCPeer peer = (BCCPeer)peers.get(i);
				String name = peer.getName();
								
				String val = request.getParameter("objCkbox-" + name );				

				if ( (val != null) && (val.equalsIgnoreCase(NCS.ON_ACTION)) )
				{		
					selPeers.add(peer);
				}
		}
		
		// Store list
		if (selPeers.size() > 0)
			msSet.setAttribute(ncsBCCSelectedPeers, selPeers);
	}
	
	
	//  
	// BCC Script type
	//
	public void clearScriptType()
	{
		if (getScriptType() != null)  
			msSet.removeAttribute(ncsScriptType); 
	}	
	
	public String getScriptType()
	{
		return( String) msSet.getAttribute(ncsScriptType);
	}
	
	public void setScriptType(String scriptType)
	{
		if ( scriptType != null )
			msSet.setAttribute(ncsScriptType, scriptType); 
	}
	
	public void setScriptType(HttpServletRequest request)
	{
		String scriptName = null;
		scriptName = request.getParameter(NCS.getXMLTag("TAG_NCSSCRIPTTYPE", xmlTagRes));
		// Only a missing parameter is skipped. An empty script type is stored, unlike the sub tab
		// setter.
		if (scriptName != null)
		{
			msSet.setAttribute(ncsScriptType, scriptName);
		}	
	}
	

	//
	// BCC cluster name
	//
	public void clearBCCClusterName()
	{
		if (getBCCClusterName() != null)  
			msSet.removeAttribute(bccClusterName); 
	}	
	
	public String getBCCClusterName()
	{
		return( String) msSet.getAttribute(bccClusterName);
	}
	
	public void setBCCClusterName(String clusterName)
	{
		if ( clusterName != null )
			msSet.setAttribute(bccClusterName, clusterName); 
	}
	
	public void setBCCClusterName(HttpServletRequest request)
	{
		String clusterName = null;
		clusterName = request.getParameter(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes));
		// A missing parameter keeps the current name, or stores "" if there is none, so after this
		// call the attribute is never null.
		if (clusterName == null)
		{
			clusterName = getBCCClusterName();
			if (clusterName == null)
			{
				clusterName = "";
			}
		}
		
		// the cluster name is of the form cluster.domain; only the part before
		// the first '.' is stored
		String[] parts = clusterName.split("\\.");
		if ( (null != parts)  && (0 < parts.length) )
			clusterName = parts[0];
				
		msSet.setAttribute(bccClusterName, clusterName);
	}
	
	// --- Methods to store and retrieve the selected resources in the session for NCS ---
	// Currently in the cluster resources panel, we assume the selections are resources. 
		
	/**
	 * Clears the session attribute containing the selected resources.
	 */
	public void clearSelectedNCSResources()
	{
		if (getSelectedNCSResources() != null)
		{
			msSet.removeAttribute(ncsSelectedResources);
		}	
	}	
	
	/**
	 * Retrieves the resources currently selected in this session.
	 *
	 * @return Array of the selected resources
	 */
	public String[] getSelectedNCSResources()
	{
		return (String [])(String[]) msSet.getAttribute(ncsSelectedResources);
	}
	
	/**
	 * Sets the selected resources in the session. This method populates the underlying selections
	 * using the request's given parameter list.
	 * 
	 * @param request - request to retrieve the parameter from.
	 */
	public void setSelectedNCSResources(HttpServletRequest request)
	{
		String selectedObjs;
		TaskContext context = getTaskContext();
		selectedObjs = request.getParameter("selectedObjs");

		// save the selected objects; a selection posted empty is stored as none
		if ((selectedObjs != null) && (selectedObjs.length() > 0))
		{
			String[] selObjs = eMFrameUtils.unpack(selectedObjs, context);

			if (selObjs != null)
				msSet.setAttribute(ncsSelectedResources, selObjs);
		}
		else if (selectedObjs != null)
			msSet.removeAttribute(ncsSelectedResources);
	}	

	//
	// Selected nodes
	//
	/**
	 * Clears the session Selected list for NCS servers
	 */
	public void clearSelectedNCSNodes()
	{
		if (getSelectedNCSNodes() != null)
		{
			msSet.removeAttribute(ncsSelectedNodes);
		}	
	}	
	
	/**
	 * Retrieves the servers currently selected in this session.
	 *
	 * @return Array of the selected servers
	 */
	public String[] getSelectedNCSNodes()
	{
		return (String [])(String[]) msSet.getAttribute(ncsSelectedNodes);
	}
	
	/**
	 * Sets the selected servers in the session. This method populates the underlying selections
	 * using the request's given parameter list.
	 * 
	 * @param request - request to retrieve the parameter from.
	 */
	public void setSelectedNCSNodes(HttpServletRequest request)
	{
		String selectedServers;
		TaskContext context = getTaskContext();
		
		// retrieve from web access
		selectedServers = request.getParameter("selectedNodes");
		
		// save the selected objects
		if ((selectedServers != null) && (selectedServers.length() > 0))
		{
			String[] selServers = eMFrameUtils.unpack(selectedServers, context);
			if (selServers != null)
			{
				msSet.setAttribute(ncsSelectedNodes, selServers);
			}	
		}
	}	

	
	// --- Methods to store and retrieve the selected resources in the session for BCC  ---
	// Currently in the cluster resources panel, we assume the selections are resources. 
		
	/**
	 * Clears the session attribute containing the selected resources.
	 */
	public void clearSelectedBCCResources()
	{
		if (getSelectedBCCResources() != null)
		{
			msSet.removeAttribute(bccSelectedResources);
		}	
	}	
	
	/**
	 * Retrieves the BCC resources currently selected in this session.
	 *
	 * @return Array of the selected resources
	 */
	public String[] getSelectedBCCResources()
	{
		return (String [])(String[]) msSet.getAttribute(bccSelectedResources);
	}
	
	/**
	 * Sets the selected resources in the session. This method populates the underlying selections
	 * using the request's given parameter list.
	 * 
	 * @param request - request to retrieve the parameter from.
	 */
	public void setSelectedBCCResources(HttpServletRequest request)
	{
		String selectedObjs;
		TaskContext context = getTaskContext();
		
		// retrieve from web access
		selectedObjs = request.getParameter("resourceSelectedObjs");
		
		// save the selected objects; a selection posted empty is stored as none
		if ((selectedObjs != null) && (selectedObjs.length() > 0))
		{
			String[] selObjs = eMFrameUtils.unpack(selectedObjs, context);
			
			if (selObjs != null)
					msSet.setAttribute(bccSelectedResources, selObjs);
		}
		else if (selectedObjs != null)
			msSet.removeAttribute(bccSelectedResources);
	}	

	
	
	/**
	 * Clears the session attribute containing the selected connections.
	 */
	public void clearSelectedBCCConnections()
	{
		if (getSelectedBCCConnections() != null)
		{
			msSet.removeAttribute(bccSelectedConnections);
		}	
	}	
	
	/**
	 * Retrieves the BCC connections currently selected in this session.
	 *
	 * @return Array of the selected connections
	 */
	public String[] getSelectedBCCConnections()
	{
		return (String [])(String[]) msSet.getAttribute(bccSelectedConnections);
	}
	
	/**
	 * Sets the selected connections in the session. This method populates the underlying selections
	 * using the request's given parameter list.
	 * 
	 * @param request - request to retrieve the parameter from.
	 */
	public void setSelectedBCCConnections(HttpServletRequest request)
	{
		String selectedObjs;
		TaskContext context = getTaskContext();
		
		// retrieve from web access
		selectedObjs = request.getParameter("connectionSelectedObjs");
		
		// save the selected objects; a selection posted empty is stored as none
		if ((selectedObjs != null) && (selectedObjs.length() > 0))
		{
			String[] selObjs = eMFrameUtils.unpack(selectedObjs, context);
			
			if (selObjs != null)
					msSet.setAttribute(bccSelectedConnections, selObjs);
		}
		else if (selectedObjs != null)
			msSet.removeAttribute(bccSelectedConnections);
	}

				
	
	/**
	 * Clears the BCC Nsmi Script
	 */
	public void clearNsmiScript()
	{
		if (getNsmiScript() != null)
		{
			msSet.removeAttribute(bccNsmiScript);
		}	
	}	
	
	/**
	 * Retrieve the Nsmi Script Object
	 * @return BCCNsmiScript object
	 */
	public BCCNsmiScript getNsmiScript()
	{
		return (BCCNsmiScript) msSet.getAttribute(bccNsmiScript);
	}
	
	/**
	 * Saves the Nsmi Script
	 * @param scriptObj	Nsmi Script object
	 */
	public void setNsmiScript(BCCNsmiScript scriptObj)
	{		
		msSet.setAttribute(bccNsmiScript, scriptObj);		
	}
	
		
	/**
	 * Returns the encoded xform information of the session's NCSBCC bean.
	 *
	 * @return String containing the encoded xform information, empty if there is no bean
	 */
	public String getBCCXformsEncoded()
	{
		NCSBCC nb = getNCSBCC();
		
		// Without an NCSBCC bean this returns "", never null.
		if ( null != nb ) 
			return nb.getXformsEncoded();
		else 
			return "";
	}
	
	public void setBCCAffEnabled(HttpServletRequest request)
	{
		NCSBCC nb = getNCSBCC();
	
		// Without an NCSBCC bean in the session, this does nothing.
		if ( null != nb ) 
			nb.setEnableAff(request);
	
	}
	
	/**
	 * Passes the encoded xform information from the request to the session's NCSBCC bean.
	 *
	 * @param request - request to retrieve the parameter from.
	 */
	public void setBCCXformsEncoded(HttpServletRequest request)
	{
		NCSBCC nb = getNCSBCC();
		
		// Without a bean this does nothing. A missing "xforms" parameter is passed to the bean as
		// null.
		if ( null != nb ) 
			nb.setXformsEncoded( request.getParameter("xforms") );
		
	}
	
	public void setBCCAffRulesEncoded(HttpServletRequest request)
	{
		NCSBCC nb = getNCSBCC();
		
		// Without a bean this does nothing. A missing "rules" parameter is passed as null.
		if ( null != nb ) 
			nb.setAffRulesEncoded( request.getParameter("rules") );
		
	}
	
	public void setBCCAffMonitorsEncoded(HttpServletRequest request)
	{
		NCSBCC nb = getNCSBCC();
		
		// Without a bean this does nothing. A missing "monitors" parameter is passed as null.
		if ( null != nb ) 
			nb.setAffMonitorsEncoded( request.getParameter("monitors") );
		
	}	
	
	
	/**
	 * @return the selected dashboard tab, "ncs.Monitoring" if none is set
	 */
	public String getSelectedClusterTab()
	{
		
		String tabname;
		
		tabname = (String)msSet.getAttribute("selectedClusterTab");
		
		// This getter never returns null. A missing tab defaults to "ncs.Monitoring", so
		// clearSelectedClusterTab always removes the attribute.
		if ( tabname == null )
		{
			tabname = "ncs.Monitoring";
		}
		return tabname; 
				
		
	}
	
	/**
	 * Saves the selected tab to remember what is currently being shown in the
	 * dashboard.
	 * @param tab
	 */
	public void setSelectedClusterTab(String tab)
	{
		// The key is a literal shared with getSelectedClusterTab and clearSelectedClusterTab, and
		// it has no constant.
		msSet.setAttribute("selectedClusterTab", tab);
	}
	
	public void clearSelectedClusterTab()
	{
		String tab = getSelectedClusterTab();
		if ( tab != null )
			msSet.removeAttribute("selectedClusterTab");
	}
	
}
