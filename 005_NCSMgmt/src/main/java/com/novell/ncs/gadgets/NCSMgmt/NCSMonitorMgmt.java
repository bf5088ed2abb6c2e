/*
 * Drives the cluster monitor pages of a web management tool. It builds XML fragments and
 * request-attribute tables for the resource overview, and it runs online, offline, migrate and
 * alert-response actions on the resources the user selected. State between requests lives in the
 * NCSSession given to the constructor: setActionVariables, setMainPage or setFromBCC record the
 * request's choices, and a build method then reads them back. Page builders return XML but hand
 * their tables to the view through request attributes such as MainMonitorTableData,
 * ResourceTableData and NodeTableData. Action methods resolve the server and manage objects
 * through NCSUtils, send one management message per resource, gather per-resource errors, and end
 * with cleanUp and a refresh page for the main monitor content.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.D;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.IconTableCell;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSCheckboxTableCell;
import com.novell.nss.nssGadgetLib.NSSIconTableCell;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSLinkTableCell;
import com.novell.nss.nssGadgetLib.NSSRadioTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;
import com.novell.nss.nssGadgetLib.NSSUtils;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSMonitorMgmt
{
//	Private variables:
	private static ResourceBundle 	xmlTagRes = null;
	/**
	 * Session holding the selections, cached node and resource lists and connection settings that
	 * every method here reads and writes; apart from the sort and BCC fields, it is what carries
	 * state from one request to the next.
	 */
	private NCSSession 				ncsSession = null;
	/**
	 * Builds the report page for buildNCSReportPage, sharing this instance's session.
	 */
	private NCSReport				report = null;
	/**
	 * Column used by the previous main-page build of this instance; sortClusterResources compares
	 * the requested column with it to decide whether the direction must restart at Descending.
	 */
	private String 	 				monitorSortColumn = null;
	/**
	 * Direction chosen on that build, published to the request; the next build takes its direction
	 * from the request parameter, not from this field.
	 */
	private String 	 				monitorSortDirection = null;
	
//	Public variables:
	public static String 	typeSortColumn = "0";
	public static String 	nameSortColumn = "1";
	public static String 	stateSortColumn = "2";
	public static String 	locationSortColumn = "3";

	/**
	 * Alert responses: buildAlertPageXML shows a text for each of the three, while
	 * buildUpdateAlertXML accepts only yes and no.
	 */
	private static String 	yesAction = "yes";
	private static String 	noAction = "no";
	private static String 	cancelAction = "cancel";

//	BCC Management Object
	private BCCManagerMgmt	bccMgmt = null;

	/**
	 * Reloads the static resource bundle on each construction, so all instances share the bundle
	 * loaded by the most recent constructor call.
	 */
	public NCSMonitorMgmt(NCSSession ncsSession) 
	{
//		Initialize any resource strings for the passed in xmlTags:
        xmlTagRes = NCS.setUpGadgetResourceBundle();
		this.ncsSession = ncsSession;
		this.report = new NCSReport(this.ncsSession);
	}
	
//////////////////////////////////////////////////////////////////////////////
	public String buildFrameSetXML()
	{
		// Emits only an NSS management wrapper whose single nextState element names the main
		// monitor content tag.
		StringBuffer xmlOutput = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlOutput);
		XmlUtils.writeTag("nextState", NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes), xmlOutput);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlOutput);

		return(xmlOutput.toString());
	}
//////////////////////////////////////////////////////////////////////////////
	public String buildMainPageXML(HttpServletRequest httpRequest, boolean isRefresh) throws Exception
	{
		NCSManageMain 	ncsMgmtMain = null;
		NSSServer 		newServer = null;

		// A refresh skips any reconnect and, in buildMonitoringXML, the refetch of cluster data,
		// so the page is built from the lists the session cached on the last full build.
		if (!isRefresh)
		{
			// If we need to connect to a new cluster first:
			String 				connect = ncsSession.getConnect();
			NCSSelectServer 	ncsSelServer = ncsSession.getSelectServer();
			// The connect flag is stored by setMainPage; any case of "true" triggers a new
			// connection.
			if ((connect != null) && (connect.equalsIgnoreCase("true")))
			{
				if (ncsSelServer != null)
				{
					// The old selection's manager is cleared before connectToCluster replaces the
					// selection in the session.
					ncsSelServer.clearManager();
				}

				try
				{
					newServer = connectToCluster(httpRequest);
					// Re-read because connectToCluster stores a new NCSSelectServer in the
					// session.
					ncsSelServer = ncsSession.getSelectServer();
				}
				catch(NSSClientException e)
				{
					// A failed connect clears the cluster name as well, so a later main-page build
					// falls back to the empty no-cluster table before the error is passed on.
					cleanUp(true);
					throw e;
				}
				catch(NCSException e)		// If an Error occurred during connectToCluster:
				{
					cleanUp(true);
					throw e;
				}
			}
		}

		try
		{
			ncsMgmtMain 	= NCSUtils.getManageObject(ncsSession);	
			// A server from a fresh connection is kept; otherwise it is looked up from the
			// session.
			if (newServer == null)
			{
				newServer = NCSUtils.getServerObject(ncsSession);		
			}
		}
		catch(Exception e)
		{
			// A failure here clears the cluster name along with the selections and is not
			// rethrown, so buildMonitoringXML takes its no-cluster branch and never uses the
			// missing objects.
			cleanUp(true);
		}

		// Get NCS information and output it:
		StringBuffer 	xmlOutput = new StringBuffer();

		xmlOutput.append(buildMonitoringXML(httpRequest, ncsMgmtMain, newServer, isRefresh));

		// Setup variables for the breadcrumbs.
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "ncsManagement"), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes), "MonitorCleanup", ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return(xmlOutput.toString());
	}

	/**
	 * Wraps the monitor content in the NCS management and main-page tags; the resource table
	 * itself reaches the page as the MainMonitorTableData request attribute.
	 */
	private String buildMonitoringXML(HttpServletRequest httpRequest, NCSManageMain ncsMgmtMain, NSSServer newServer, boolean isRefresh) throws Exception
	{
		String 			connectedTo = ncsSession.getClusterName();
		StringBuffer 	xmlOutput = new StringBuffer();

    	XmlUtils.writeStartTag( NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);
    	XmlUtils.writeStartTag( NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes), xmlOutput);

		// The rate from the request is stored first; if that leaves it null or empty, "30" is used
		// and saved back so later requests keep it. The display string is set as a request
		// attribute only when non-empty.
		ncsSession.setRefreshRate(httpRequest);
		String refreshRate = ncsSession.getRefreshRate();
		// If there is no refresh rate set or it was cleared, set it to a default value:
		if ((refreshRate == null) || (refreshRate.length() == 0))
		{
			refreshRate = "30";
			ncsSession.setRefreshRate(refreshRate);
		}
		XmlUtils.writeTag(NCS.getXMLTag("TAG_NSSREFRESHRATE", xmlTagRes), refreshRate, xmlOutput);
		String refreshRateString = NSSUtils.getRefreshRateString(ncsSession, refreshRate);
		if ((refreshRateString != null) && (refreshRateString.length() != 0))
		{
			httpRequest.setAttribute(NCS.getXMLTag("TAG_NSSREFRESHRATE", xmlTagRes), refreshRateString);
		}

		// With a connected cluster name the page carries cluster and BCC details plus the table;
		// without one no data is fetched and the table is empty.
		if ((connectedTo != null) && (connectedTo.length() > 0))
		{
			XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), connectedTo, xmlOutput);
			// The BCC flag is always written as "true" or "false", but the BCC cluster name only
			// when the flag is set.
			boolean isBCC = ncsSession.getIsBCCAvailable();
			XmlUtils.writeTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), String.valueOf(isBCC), xmlOutput);
			if (isBCC)
			{
				String bccCluster = ncsSession.getBCCClusterName();
				XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_BCCCLUSTERNAME", xmlTagRes), bccCluster, xmlOutput);
			}

			if (!isRefresh)
			{
				// Only a full build refetches nodes and resources into the session; a refresh
				// renders what is cached there.
				getNCSManagementInformation(ncsMgmtMain, newServer);
			}

			xmlOutput.append(buildDetailsXML(httpRequest));
    	}
		else
		{
			//	Set an empty data table when no cluster is connected.
			httpRequest.setAttribute("MainMonitorTableData", new TableCell[0][0]);
		}

    	XmlUtils.writeEndTag( NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes), xmlOutput );
    	XmlUtils.writeEndTag( NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput );

		return(xmlOutput.toString());
	}

	/**
	 * Builds one seven-cell row per displayable resource in sorted order and publishes the rows as
	 * MainMonitorTableData; the returned XML holds only the epoch tag, and only when the session
	 * has an epoch.
	 */
	private String buildDetailsXML(HttpServletRequest httpRequest)
	{
		StringBuffer 	xmlOutput = new StringBuffer();
		boolean isBCC = ncsSession.getIsBCCAvailable();
		ClusterObject[] 	clusterObjs;
		ClusterObject 		clusterObj;

		String nodeEpoch = ncsSession.getNodeEpoch();
		if ((nodeEpoch != null) && (nodeEpoch.length() > 0))
		{
			XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_EPOCH"), nodeEpoch, xmlOutput);
		}

		String[] nssResources = ncsSession.getSelectedNCSResources();
		ArrayList clusterNodes = ncsSession.getClusterNodeList();
		// Counts stay zero when a list is absent, so a missing list is handled like an empty one.
		int numClusterNodes = 0;
		if ((clusterNodes != null) && (clusterNodes.size() != -1))
		{
			numClusterNodes = clusterNodes.size();
		}
		ArrayList clusterResources = ncsSession.getClusterResourceList();
		int numClusterResources = 0;
		if ((clusterResources != null) && (clusterResources.size() != -1))
		{
			numClusterResources = clusterResources.size();
		}
		
		int numNssResources = 0;
		if ((nssResources != null) && (nssResources.length != -1))
		{
			numNssResources = nssResources.length;
		}

		// With neither nodes nor resources, nothing is written and no table attribute is set.
		if ((numClusterResources <=0) && (numClusterNodes <=0))
		{
			return(xmlOutput.toString());
		}
		
		// Rows are allocated for every resource, but untyped and template resources are skipped
		// below, so trailing rows can stay null.
		TableCell mainMonitorTableData[][] = null;
		if (numClusterResources > 0)
		{
			mainMonitorTableData = new TableCell[numClusterResources][];
		}
		else
		{
			mainMonitorTableData = new TableCell[0][0];
		}
		
		//	If the table cells were defined then we should have resource info to display.
		clusterObjs = sortClusterResources(httpRequest, clusterResources);
		// sortClusterResources returns null when there are no resources, so a cluster that lists
		// only nodes gets no table attribute from this method.
		if (clusterObjs != null)
		{
			// The master IP resource is left out of the total given to each checkbox cell: with 5
			// resources, one of them of type masterIP, every checkbox gets 4. The scan stops at
			// the first masterIP, so the total drops by one at most.
			int numRealResources = numClusterResources;
			boolean isMasterIP = false;
			for (int index = 0; index < clusterObjs.length; ++index)
			{
				clusterObj = clusterObjs[index];
				if (clusterObj == null)
				{
					continue;
				}
				String  resType = clusterObj.getType();
				if (resType != null)
				{
					if (resType.equalsIgnoreCase("masterIP"))
					{
						isMasterIP = true;
						break;
					}
				}
			}
			// If we have a Master IP resource, make sure and decrement the real number of resources.
			if (isMasterIP)
			{
				numRealResources--;
			}

			// count is the row index among displayed resources, not the position in the sorted
			// array, and is also the index handed to the checkbox cell.
			int count = 0;
			for(int index = 0; index < clusterObjs.length; ++index)
			{
				clusterObj = clusterObjs[index];
				if (clusterObj == null)
				{
					continue;
				}
				String 	resType = clusterObj.getType();
				String 	resName = clusterObj.getName();
				//	Do not include resources without a type or template resources.
				if ((resType == null) || (resType.equalsIgnoreCase("template")))
				{
					continue;
				}

				String 	resTypeAltText = clusterObj.getResourceTypeAltText();
				String 	resTypeIcon = clusterObj.getResourceTypeIcon();
				// Columns in order: checkbox, type icon, name link, state icon, running location,
				// lives and up-since time.
				mainMonitorTableData[count] = new TableCell[7];

				// Check if this object is the Master IP resource.
				boolean	isMasterResource = false;
				// The master flag goes to the checkbox cell together with the adjusted total.
				if ((resType != null) && (resType.equalsIgnoreCase("masterIP")))
				{
					isMasterResource = true;
				}

				//	Is this resource one of the resources selected by the user to do an action on.
				boolean	isSelected = false;
				// A row starts checked when its name matches one of the session's selected names,
				// ignoring case.
				if (numNssResources > 0)
				{
					for (int i = 0; i < nssResources.length; ++i)
					{
						String selectedResourceName = nssResources[i];
						if ((selectedResourceName != null) && (selectedResourceName.equalsIgnoreCase(resName)))
						{
							isSelected = true;
							break;
						}
					}
				}

//	Checkbox:
				mainMonitorTableData[count][0] = new NSSCheckboxTableCell(String.valueOf(isSelected), count, numRealResources, isMasterResource);

//	Image & Resource type:
				mainMonitorTableData[count][1] = new IconTableCell(resTypeAltText, resTypeIcon, resTypeAltText);

//	Resource name:
				mainMonitorTableData[count][2] = new NSSLinkTableCell(resName, resName);

//	Resource state:
				String 	resState = clusterObj.getState();
				String 	resStateString = clusterObj.getNCSResourceState();
				String 	resStateIcon = clusterObj.getNCSResourceStateIcon();
				String 	bccIcon = null;
				// The BCC state icon is added only on a BCC-enabled cluster and only for resources
				// whose state is "primary"; otherwise it stays null.
				if (isBCC && (resState != null) && resState.equalsIgnoreCase("primary"))
				{
					bccIcon = clusterObj.getBCCResourceStateIcon();
				}
				mainMonitorTableData[count][3] = new NSSIconTableCell( resStateString, resStateIcon, bccIcon, resStateString, true, false, false);

//	Resource running location:
				String 	resLocation = clusterObj.getLocation();
				mainMonitorTableData[count][4] = new NSSTextTableCell( resLocation, resLocation);

//	Generation:
				String 	lives = clusterObj.getLives();
				mainMonitorTableData[count][5] = new NSSTextTableCell( lives, lives);

//	Last time the object was in the current state:
				String 	uptime = clusterObj.getUpSince();
				mainMonitorTableData[count][6] = new NSSTextTableCell( uptime, uptime);

				count ++;
			}

			// Set once the loop ends; if every resource was skipped, the array keeps its full
			// length with only null rows.
			httpRequest.setAttribute("MainMonitorTableData", mainMonitorTableData);

		}

		return(xmlOutput.toString());
	}


//////////////////////////////////////////////////////////////////////////////
	public String buildOnlineXML(HttpServletRequest httpRequest) throws Exception
	{
		// Validates the selection before choosing between the node-picking page and running the
		// online action straight away.
		StringBuffer 	xmlOutput = new StringBuffer();

		ArrayList clusterNodes = ncsSession.getClusterNodeList();
		// Without a node list, the whole cluster state is cleared before the error is raised.
		if (clusterNodes == null)
		{
			cleanUp(true);
			String 	msg = NCS.getString(ncsSession, "noClusterNodeError");
			throw new Exception(msg);
		}

		String[] 	nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length < 1))
		{
			String 	msg = NCS.getString(ncsSession, "noSelectedNCSResourceError");
			throw new Exception(msg);
		}

		// If there is only one resource selected, then check the state of the resource.
		//	If its not offline then throw an error.
		if (nssResources.length == 1)
		{
			ClusterObject selectedResource = NCSUtils.getClusterResourceObject(ncsSession, nssResources[0]);
			// A selected name that no longer resolves to a resource is reported as no selection.
			if  (selectedResource != null)
			{
				String 	resourceState = selectedResource.getState();
				if ((resourceState == null) || (!resourceState.equalsIgnoreCase("offline")))
				{
					String resourceName = selectedResource.getName();
					String msg = MessageFormat.format(NCS.getString(ncsSession, "onlineStateError"), resourceName);
					throw new Exception(msg);
				}
			}
			else
			{
				String 	msg = NCS.getString(ncsSession, "noSelectedNCSResourceError");
				throw new Exception(msg);
			}
		}

		// Build the multiple select online page if we have more than one cluster node.
		if (clusterNodes.size() > 1)
		{
			// With several resources, states are not checked here; buildDoOnlineXML reports each
			// resource that is not offline when the action runs.
			xmlOutput.append(buildOnlinePageXML(httpRequest, clusterNodes));
		}
		else
		{	// Else execute the "online" function with no node specification.
			// On a single-node cluster the action runs at once, and its node argument comes from
			// the session's selected nodes, null when none are stored.
			xmlOutput.append(buildDoOnlineXML());
		}

		return(xmlOutput.toString());
	}

//////////////////////////////////////////////////////////////////////////////
	public String buildDoActionXML(HttpServletRequest httpRequest) throws Exception
	{
		// Dispatches on the action stored by setActionVariables, comparing it case-insensitively
		// with the online, offline, migrate and alert tag names.
		String 	returnString = null;

		String 	lastAction = ncsSession.getLastAction();
		
		if ((lastAction != null) && ((lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_ONLINE"))) ||
			(lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_OFFLINE"))) ||
			(lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_MIGRATE"))) ||
			(lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_ALERT")))))
		{
			if (lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_ONLINE")))
			{
				returnString = buildDoOnlineXML();
			}
			else if (lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_OFFLINE")))
			{
				returnString = buildDoOfflineXML();
			}
			else if (lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_MIGRATE")))
			{
				returnString = buildDoMigrateXML(httpRequest);
			}
			else if (lastAction.equalsIgnoreCase(NCS.getXMLTag("TAG_ALERT")))
			{
				returnString = buildUpdateAlertXML();
			}
		}
		else
		{	//	There was an invalid action.
			// A missing action shows up as an empty name in the invalidMonitorActionError message.
			if (lastAction == null)
			{
				lastAction = "";
			}
			String msg = MessageFormat.format(NCS.getString(ncsSession, "invalidMonitorActionError"), lastAction);
			throw new Exception(msg);
		}

		return(returnString);
	}

//////////////////////////////////////////////////////////////////////////////
	public String buildDoOnlineXML() throws Exception
	{
		// An empty selection clears only the action state, keeping the cluster connection.
		String[] nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length <= 0))
		{
			cleanUp(false);
			String 	msg = NCS.getString(ncsSession, "noSelectedNCSResourceError");
			throw new Exception(msg);
		}
		String[] 	nodes = ncsSession.getSelectedNCSNodes();
		// Retrieve the selected cluster node which will be used in the command to set the new preferred node.
		String 	newNode = null;
		// The first selected node is used for every resource; when no nodes are stored, null is
		// passed on.
		if (nodes != null)
		{
			newNode = nodes[0];
		}

		//	Make sure we have the right values for the management wrapper classes.
		NCSManageMain ncsMgmtMain = null;
		NSSServer newServer = null;
		// Server objects are fetched once before the loop; failing to get them clears the cluster
		// state and rethrows.
		try
		{
			newServer = NCSUtils.getServerObject(ncsSession);
			ncsMgmtMain = NCSUtils.getManageObject(ncsSession);
		}
		catch(Exception e)
		{
			cleanUp(true);
			throw e;
		}

		// Each failure adds its message followed by an empty string, and NSSUtils.getErrorStrings
		// later joins the list into one message. The loop goes on after a failure, so every
		// selected resource is attempted.
		ArrayList 	errorList = new ArrayList();
		for (int index = 0; index < nssResources.length; ++index)
		{
			ClusterObject clusterObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[index]);
			// Names that no longer resolve to a resource are skipped without an error.
			if (clusterObj != null)
			{
				String resourceState = clusterObj.getState();
				// Only offline resources are brought online: a running resource, for example, adds
				// an onlineStateError and no message is sent for it.
				if ((resourceState == null) || (!resourceState.equalsIgnoreCase("offline")))
				{
					String 	resName = clusterObj.getName();
					String 	msg = MessageFormat.format(NCS.getString(ncsSession, "onlineStateError"), resName);
					errorList.add(msg);
					errorList.add(NSSLib.EMPTY_STRING);
					continue;
				}

				try
				{
					boolean isBCC = ncsSession.getIsBCCAvailable();
					// BCC-enabled clusters use the BCC message builder, other clusters the plain
					// one; both receive the online tag, the target node and a null alert response.
					if (isBCC)
					{
						ncsMgmtMain.buildBCCServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_ONLINE"), newNode, null);
					}
					else
					{
						ncsMgmtMain.buildServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_ONLINE"), newNode, null);
					}
				}
				catch(NSSClientException e)
				{
					// The error code is turned into text and wrapped in onlineNodeError or
					// onlineResourceError, depending on whether the object's type is "node".
					String 	resName = clusterObj.getName();
					String 	resourceType = clusterObj.getType();
					String 	msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
					String 	res = resourceType.equalsIgnoreCase("node") ? "onlineNodeError" : "onlineResourceError";
					msg = MessageFormat.format(NCS.getString(ncsSession, res), resName, msg);
					errorList.add(msg);
					errorList.add(NSSLib.EMPTY_STRING);
				}
				catch(NCSException e)
				{
					String 	resName = clusterObj.getName();
					String 	resourceType = clusterObj.getType();
					String 	msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
					String 	res = resourceType.equalsIgnoreCase("node") ? "onlineNodeError" : "onlineResourceError";
					msg = MessageFormat.format(NCS.getString(ncsSession, res), resName, msg);
					errorList.add(msg);
					errorList.add(NSSLib.EMPTY_STRING);
				}
			}
		}

		// Throw exception if there was an error performing the action.
		if (errorList.size() > 0)
		{
			// Action state is cleared on both outcomes, so the user has to select resources again
			// after an error.
			cleanUp(false);
			String 	msg = NSSUtils.getErrorStrings(errorList);
			throw new Exception(msg);
		}

		cleanUp(false);

		StringBuffer 	xmlOutput = new StringBuffer();
		// Success returns a refresh page built by NCSUtils that points at the main monitor
		// content.
		xmlOutput.append(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes)));
		return(xmlOutput.toString());
	}

	/**
	 * Finds a cluster node by name, ignoring case, in the session's node list; returns null for a
	 * missing or empty list, a null or empty name, or no match.
	 */
	private ClusterObject getClusterNodeObject(String nodeName) throws Exception
	{
		ClusterObject  	nodeObj = null;
		ArrayList 		clusterNodes = ncsSession.getClusterNodeList();
		int 			numClusterNodes = 0;
		if ((clusterNodes != null) && (clusterNodes.size() >  0) && (nodeName != null) && (nodeName.length() > 0))
		{
			numClusterNodes = clusterNodes.size();
		}
		else
		{

			return(nodeObj);
		}
		for (int i = 0; i < numClusterNodes; ++i)
		{
			nodeObj = (ClusterObject)clusterNodes.get(i);
			if (nodeObj == null)
			{
				continue;
			}

//	If we find the right node then lets go get its information.
			if (nodeObj.getName().equalsIgnoreCase(nodeName))
			{
				break;
			}
			else
			{
				// Reset after each mismatch, so a search without a match ends with null and not
				// the last node checked.
				nodeObj = null;
			}
		}
		return(nodeObj);
	}

	/**
	 * Builds an icon path from the image path plus a localized file name. The master flag wins
	 * over state, so a master node in state "failed" still gets the master icon; running or okay
	 * map to the OK icon, failed to the failed icon, and null or any other state to the unknown
	 * icon.
	 */
	private String getClusterNodeIcon(ClusterObject nodeObj)
	{
		String  nodeState = null;
		String 	imageIcon = null;

		if (nodeObj == null)
		{
			return(NCSMainMgmt.ncsImagePath + NCS.getString(ncsSession, "nodeUnknown17"));
		}

		nodeState = nodeObj.getState();
		if (nodeObj.getIsMasterNode())
		{
			imageIcon = NCSMainMgmt.ncsImagePath + NCS.getString(ncsSession, "nodeMaster17");
		}
		else if (nodeState == null)
		{
			imageIcon = NCSMainMgmt.ncsImagePath + NCS.getString(ncsSession, "nodeUnknown17");
		}
		else if ((nodeState.equalsIgnoreCase("running")) || (nodeState.equalsIgnoreCase("okay")))
		{
			imageIcon = NCSMainMgmt.ncsImagePath + NCS.getString(ncsSession, "nodeOK17");
		}
		else if (nodeState.equalsIgnoreCase("failed"))
		{
			imageIcon = NCSMainMgmt.ncsImagePath + NCS.getString(ncsSession, "nodeFailed17");
		}
		else
		{
			imageIcon = NCSMainMgmt.ncsImagePath + NCS.getString(ncsSession, "nodeUnknown17");
		}

		return(imageIcon);
	}

//////////////////////////////////////////////////////////////////////////////
	private String buildOnlinePageXML(HttpServletRequest httpRequest, ArrayList nodes) throws Exception
	{	
		// When the user selects the online option then a call to this method will return the page to select which node
		//	to place the specified resource online on.

		StringBuffer 	xmlOutput = new StringBuffer();
		// Nesting matches the other pages: the NCS management tag outside, the online page tag
		// inside, both closed in reverse order at the end.
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);

		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes), xmlOutput);

		boolean isBCC = ncsSession.getIsBCCAvailable();
		XmlUtils.writeTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), String.valueOf(isBCC), xmlOutput);

//	Get the list of selected resources that we are to do an action on.
		String[] 	nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length < 1))
		{
			String msg = NCS.getString(ncsSession, "noSelectedNCSResourceError");
			throw new Exception(msg);
		}

		// Determine if the online action is for multiple resources simultaneously.
		boolean	isMultiSelect = false;
		// More than one selected resource turns on multi-select mode, which leaves the node table
		// empty.
		if (nssResources.length > 1)
		{
			isMultiSelect = true;
		}
		XmlUtils.writeTag(NCS.getXMLTag("TAG_MULTISELECT", xmlTagRes), String.valueOf(isMultiSelect), xmlOutput);
		String lastAction = ncsSession.getLastAction();
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NSSLASTACTION", xmlTagRes), lastAction, xmlOutput);

//	Build the resource information table display information with selected resources.
		TableCell[][] resourceTableData = new TableCell[nssResources.length][];
		// resIndex advances only for names that resolve, so unresolved names leave null rows at
		// the end of the array.
		int resIndex = 0;
		for (int index = 0; index < nssResources.length; ++index)
		{
			ClusterObject clusterObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[index]);
			if (clusterObj != null)
			{
				resourceTableData[resIndex] = new TableCell[2];

//	Resource name:
				String 	resName = clusterObj.getName();
				String 	resState = clusterObj.getState();
				// Resources that are not offline are still listed, struck through with the
				// textlinethrough style, since buildDoOnlineXML reports them as errors.
				if ((resState != null) && (resState.equalsIgnoreCase("offline")))
				{
					resourceTableData[resIndex][0] = new NSSTextTableCell(resName, resName);
				}
				else
				{
					resourceTableData[resIndex][0] = new NSSTextTableCell(resName, resName, "textlinethrough");
				}

//	Resource state:
				String 	resState2 = clusterObj.getNCSResourceState();
				String 	resStateIcon = clusterObj.getNCSResourceStateIcon();
				resourceTableData[resIndex][1] = new IconTableCell(resState2,  resStateIcon, resState2);

				++resIndex;
			}
		}

        httpRequest.setAttribute("ResourceTableData", resourceTableData); 

//	If we are doing a single select online then we need to display all currently assigned nodes for the 
		//	resource we are operating on. With multiple resources the node table is left empty.
		if (!isMultiSelect)
		{
			// The node table is built only for the single selected resource.
			ClusterObject resourceObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[0]);
			buildSingleSelectOnlineNodeList(httpRequest, resourceObj, nodes);
		}
		else
		{
			httpRequest.setAttribute("NodeTableData", new TableCell[0][0]);
		}

		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes), xmlOutput);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);

		// Setup variables for the breadcrumbs.
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "monitorOnline"), "MonitorOnline", null, ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return(xmlOutput.toString());
	}

	/**
	 * Fills NodeTableData with one radio row per preferred node of the resource, falling back to
	 * every named cluster node when the resource has no preferred list; rows naming the first
	 * candidate start selected.
	 */
	private void buildSingleSelectOnlineNodeList(HttpServletRequest httpRequest, ClusterObject resourceObj, ArrayList nodes) throws Exception
	{
		if (resourceObj == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSResourceError"));
		}

		// Make sure all of the resource properties are set before going onto the node page.
		getPreferredNodesList(resourceObj);
		// Works on the resource read back from the session's resource properties after
		// getPreferredNodesList, not on the object passed in.
		resourceObj = ncsSession.getResProperties();
		
		// Get the preferred node list from the resProp object	
		ArrayList currentNodes = resourceObj.getAssignedPreferredNodes();
		// With no preferred list, every cluster node with a non-empty name becomes a candidate, in
		// cluster-list order.
		if (currentNodes == null)
		{
			currentNodes = new ArrayList();
			for (int i = 0; i < nodes.size(); ++i)
			{
				ClusterObject nodeObj = (ClusterObject)nodes.get(i);
				if (nodeObj == null)
				{
					continue;
				}
				String nodeName = nodeObj.getName();
				if ((nodeName == null) || (nodeName.length() < 1))
				{
					continue;
				}

				currentNodes.add(nodeName);
			}
		}

		// No candidate at all is handled like a missing node list and clears the cluster state.
		if ((currentNodes == null) || (currentNodes.size() < 1))
		{
			cleanUp(true);
			String 	msg = NCS.getString(ncsSession, "noClusterNodeError");
			throw new Exception(msg);
		}

		String firstCurrentNode = (String)currentNodes.get(0);
		
		ClusterObject nodeObj = null;
		TableCell[][] nodeListData = new TableCell[currentNodes.size()][];

		String nodeName = null;
		for (int index = 0, count = 0; index < currentNodes.size(); ++index)
		{
			nodeName = (String)currentNodes.get(index);
			if ((nodeName == null) || (nodeName.length() < 1))
			{
				continue;
			}
			String nodeAltText = null;
			String nodeIcon = null;
			// Alt text and icon come from the cluster node with the same name; a candidate not in
			// the cluster list keeps both null but still gets a row.
			for (int i = 0; i < nodes.size(); ++i)
			{
				nodeObj = (ClusterObject)nodes.get(i);
				if (nodeObj != null)
				{
					if (nodeName.equalsIgnoreCase(nodeObj.getName()))
					{
						nodeAltText = nodeObj.getNodeAltText();
						nodeIcon = getClusterNodeIcon(nodeObj);
						break;
					}
				}
			}
			
			nodeListData[count] = new TableCell[3];
			boolean selected = false;
			// Rows whose name equals the first candidate, ignoring case, are marked selected, so a
			// repeated first name would be selected twice.
			if (nodeName.equalsIgnoreCase(firstCurrentNode))
			{
				selected = true;
			}
			// The radio value is the position in the candidate list, not the row: candidates
			// ["n1", "", "n3"] give two rows with values 0 and 2.
			nodeListData[count][0] = new NSSRadioTableCell(String.valueOf(selected), index);
			nodeListData[count][1] = new NSSTextTableCell(nodeName, nodeName);
			nodeListData[count][2] = new IconTableCell(nodeAltText, nodeIcon, nodeAltText);
			++count;
		}

        httpRequest.setAttribute("NodeTableData", nodeListData); 
	}

//////////////////////////////////////////////////////////////////////////////////////
	public String buildAlertPageXML(HttpServletRequest httpRequest) throws Exception
	{
		// Lists each selected resource with its state and the texts of the three possible alert
		// responses.
		String[] 		nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length < 1))
		{
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSResourceError"));
		}

		StringBuffer 	xmlOutput = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);

		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes), xmlOutput);

		boolean isBCC = ncsSession.getIsBCCAvailable();
		XmlUtils.writeTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), String.valueOf(isBCC), xmlOutput);

		// Determine if the alert action is for multiple resources simultaneously.
		boolean	isMultiSelect = false;
		if (nssResources.length > 1)
		{
			isMultiSelect = true;
		}
		XmlUtils.writeTag(NCS.getXMLTag("TAG_MULTISELECT", xmlTagRes), String.valueOf(isMultiSelect), xmlOutput);
		String lastAction = ncsSession.getLastAction();
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NSSLASTACTION", xmlTagRes), lastAction, xmlOutput);

	//	Build the resource information table display information with selected resources.
		int itemCount = 0;
		// Rows are filled by itemCount, so unresolved names leave null rows at the end.
		TableCell[][] resourceTableData = new TableCell[nssResources.length][];
		for (int index = 0; index < nssResources.length; ++index)
		{
			ClusterObject clusterObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[index]);
			if (clusterObj == null)
			{
				continue;
			}
			resourceTableData[itemCount] = new TableCell[5];
	//	Resource name:
			String 	resName = clusterObj.getName();
			String 	resState = clusterObj.getState();
			// Resources not in one of the three alert states are struck through.
			if ((resState == null) ||
				((!resState.equalsIgnoreCase("failback alert")) &&
				(!resState.equalsIgnoreCase("failover alert")) &&
				(!resState.equalsIgnoreCase("start alert"))))
			{
				resourceTableData[itemCount][0] = new NSSTextTableCell(resName, resName, "textlinethrough");
			}
			else
			{
				resourceTableData[itemCount][0] = new NSSTextTableCell(resName, resName);
			}

	//	Resource state:
			String 	resState2 = clusterObj.getNCSResourceState();
			String 	resStateIcon = clusterObj.getNCSResourceStateIcon();
			resourceTableData[itemCount][1] = new IconTableCell(resState2,  resStateIcon, resState2);

	//	Yes, No, Cancel Actions:
			String actionText = getNCSAlertAction(yesAction, resState, false);
			resourceTableData[itemCount][2] = new NSSTextTableCell(actionText, actionText);
			actionText = getNCSAlertAction(noAction, resState, false);
			resourceTableData[itemCount][3] = new NSSTextTableCell(actionText, actionText);
			actionText = getNCSAlertAction(cancelAction, resState, false);
			resourceTableData[itemCount][4] = new NSSTextTableCell(actionText, actionText);
			++itemCount;
		}

		httpRequest.setAttribute("ResourceTableData", resourceTableData); 

		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes), xmlOutput);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);

		// Setup variables for the breadcrumbs.
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "monitorRespondToAlert"), NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes), null, ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return(xmlOutput.toString());
	}

	public String buildUpdateAlertXML() throws Exception
	{
		// An empty selection here clears the whole cluster state, not only the action state.
		String[] 	nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length <= 0))
		{
			cleanUp(true);
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSResourceError"));
		}

		String 		alertAction = ncsSession.getNSSAction();
		// Only yes or no is sent. Cancel or any other value clears the action state and raises
		// invalidAlertAction with that value, or with the localized nullAction text when none was
		// given.
		if ((alertAction == null) ||
			((!alertAction.equalsIgnoreCase(yesAction)) && (!alertAction.equalsIgnoreCase(noAction))))
		{
			cleanUp(false);
			if (alertAction == null)
			{
				alertAction = NCS.getString(ncsSession, "nullAction");
			}
			String msg = MessageFormat.format(NCS.getString(ncsSession, "invalidAlertAction"), alertAction);
			throw new Exception(msg);
		}

		NCSManageMain 	ncsMgmtMain = null;
		NSSServer 		newServer = null;

		try
		{
			newServer = NCSUtils.getServerObject(ncsSession);
			ncsMgmtMain = NCSUtils.getManageObject(ncsSession);
		}
		catch(Exception e)
		{
			// As in the online and offline actions, and unlike the migrate action, a failure to
			// get the server objects is rethrown here.
			cleanUp(true);
			throw e;
		}

		ArrayList errorList = new ArrayList();
		for (int index = 0; index < nssResources.length; ++index)
		{
			ClusterObject clusterObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[index]);
			if (clusterObj == null)
			{
				continue;
			}
			String resourceState = clusterObj.getState();
			// Resources no longer in an alert state are reported with updateAlertError and
			// skipped; the others receive the alert tag with the chosen response and no node.
			if ((resourceState == null) ||
				((!resourceState.equalsIgnoreCase("failback alert")) &&
				(!resourceState.equalsIgnoreCase("failover alert")) &&
				(!resourceState.equalsIgnoreCase("start alert"))))
			{
				String 	resName = clusterObj.getName();
				String msg = MessageFormat.format(NCS.getString(ncsSession, "updateAlertError"), resName);
				errorList.add(msg);
				errorList.add(NSSLib.EMPTY_STRING);
				continue;
			}

			try
			{
				boolean isBCC = ncsSession.getIsBCCAvailable();
				if (isBCC)
				{
					ncsMgmtMain.buildBCCServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_ALERT"), null, alertAction);
				}
				else
				{
					ncsMgmtMain.buildServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_ALERT"), null, alertAction);
				}
			}
			catch(NSSClientException e)
			{
				// Failures are wrapped in alertResourceError with the resource name and the error
				// text for the code.
				String 	resName = clusterObj.getName();
				String 	msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
				msg = MessageFormat.format(NCS.getString(ncsSession, "alertResourceError"), resName, msg);
				errorList.add(msg);
				errorList.add(NSSLib.EMPTY_STRING);
			}
			catch(NCSException e)
			{
				String 		resName = clusterObj.getName();
				String 		msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
				msg = MessageFormat.format(NCS.getString(ncsSession, "alertResourceError"), resName, msg);
				errorList.add(msg);
				errorList.add(NSSLib.EMPTY_STRING);
			}
		}

		// Throw an error if there were errors during the alert actions.
		if (errorList.size() > 0)
		{
			// When there are errors the exception is raised before cleanUp, so the session's
			// selections remain; cleanUp runs only on the success path.
			String 		msg = NSSUtils.getErrorStrings(errorList);
			throw new Exception(msg);
		}

		cleanUp(false);

		StringBuffer 	xmlOutput = new StringBuffer();
		xmlOutput.append(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes)));
		return(xmlOutput.toString());
	}

	public String buildDoOfflineXML() throws Exception
	{
		String[] nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length <= 0))
		{
			// An empty selection clears only the action state, keeping the connection.
			cleanUp(false);
			String 		msg = NCS.getString(ncsSession, "noSelectedNCSResourceError");
			throw new Exception(msg);
		}

		ClusterObject 		clusterObj = null;
		//	Make sure we have the right values for the management wrapper classes.
		NCSManageMain 		ncsMgmtMain = null;
		NSSServer 			newServer = null;
		try
		{
			newServer = NCSUtils.getServerObject(ncsSession);
			ncsMgmtMain = NCSUtils.getManageObject(ncsSession);
		}
		catch(Exception e)
		{
			cleanUp(true);
			throw e;
		}

		ArrayList 	errorList = new ArrayList();

		for (int index = 0; index < nssResources.length; ++index)
		{
			clusterObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[index]);
			if (clusterObj != null)
			{
				String 	resourceState = clusterObj.getState();
				// Only comatose, running, unassigned and nds sync resources can be taken offline;
				// any other state, offline for example, adds an offlineJSPError and no message is
				// sent.
				if ((!resourceState.equalsIgnoreCase("comatose")) &&
					(!resourceState.equalsIgnoreCase("running")) &&
					(!resourceState.equalsIgnoreCase("unassigned")) &&
					(!resourceState.equalsIgnoreCase("nds sync")))
				{
					String 	resName = clusterObj.getName();
					String 	msg = MessageFormat.format(NCS.getString(ncsSession, "offlineJSPError"), resName);
					errorList.add(msg);
					errorList.add(NSSLib.EMPTY_STRING);
					continue;
				}

				try
				{
					boolean	isBCC = ncsSession.getIsBCCAvailable();
					// Offline messages carry neither a target node nor an alert response.
					if (isBCC)
					{
						ncsMgmtMain.buildBCCServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_OFFLINE"), null, null);
					}
					else
					{
						ncsMgmtMain.buildServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_OFFLINE"), null, null);
					}
				}
				catch(NSSClientException e)
				{
					String 	resName = clusterObj.getName();
					String 	resourceType = clusterObj.getType();
					String 	msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
					// As with online, the message key depends on whether the object's type is
					// "node".
					String 	res = resourceType.equalsIgnoreCase("node") ? "offlineNodeError" : "offlineResourceError";
					msg = MessageFormat.format(NCS.getString(ncsSession, res), resName, msg);
					errorList.add(msg);
					errorList.add(NSSLib.EMPTY_STRING);
				}
				catch(NCSException e)
				{
					String 		resName = clusterObj.getName();
					String 		resourceType = clusterObj.getType();
					String 		msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
					String 		res = resourceType.equalsIgnoreCase("node") ? "offlineNodeError" : "offlineResourceError";
					msg = MessageFormat.format(NCS.getString(ncsSession, res), resName, msg);
					errorList.add(msg);
					errorList.add(NSSLib.EMPTY_STRING);
				}
			}
		}

		// Throw exception if there was an error performing the action.
		if (errorList.size() > 0)
		{
			cleanUp(false);
			String msg = NSSUtils.getErrorStrings(errorList);
			throw new Exception(msg);
		}

		cleanUp(false);

		StringBuffer 	xmlOutput = new StringBuffer();
		xmlOutput.append(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes)));
		return(xmlOutput.toString());
	}

//////////////////////////////////////////////////////////////////////////////
	public String buildMigratePageXML(HttpServletRequest httpRequest) throws Exception
	{
		// Shows the first selected resource and a radio row for each preferred node other than the
		// one it runs on.
		StringBuffer 	xmlOutput = new StringBuffer();

		// Only the first selected resource is migrated.
		String resource1 = null;
		String[] nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length < 1))
		{
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSResourceError"));
		}
		else
		{
			resource1 = nssResources[0];
		}
		ClusterObject clusterObj = NCSUtils.getClusterResourceObject(ncsSession, resource1);
		// Stored as the session's resource properties before the null check, so a missing resource
		// also clears them.
		ncsSession.setResProperties(clusterObj);
		
//	If the resource is null then lets throw an error.
		if (clusterObj == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSResourceError"));
		}

//	Get the list of assigned preferred nodes.
		ArrayList assignedPreferedNodes = clusterObj.getAssignedPreferredNodes();

//	Get the resource name to be displayed.
		String resourceName = clusterObj.getName();
		String resourceState = clusterObj.getState();
		// Only a running resource can be migrated; any other state raises migrateStateError naming
		// it.
		if (!resourceState.equalsIgnoreCase("running"))
		{
			String 	msg = MessageFormat.format(NCS.getString(ncsSession, "migrateStateError"), resourceName);
			throw new Exception(msg);
		}

		// The current location is left out of the migration targets below.
		String currentNode = clusterObj.getLocation();

		// When the cached object has no preferred list, it is fetched and read back from the
		// session's resource properties; still none raises noClusterNodeError.
		if (assignedPreferedNodes == null)
		{
			getPreferredNodesList(clusterObj);
			clusterObj = ncsSession.getResProperties();
			assignedPreferedNodes = clusterObj.getAssignedPreferredNodes();
			if (assignedPreferedNodes == null)
			{
				throw new Exception(NCS.getString(ncsSession, "noClusterNodeError"));
			}
		}

    	XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes), xmlOutput);
		String lastAction = ncsSession.getLastAction();
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NSSLASTACTION", xmlTagRes), lastAction, xmlOutput);

		TableCell[][] resourceTableData = new TableCell[1][];
		resourceTableData[0] = new TableCell[2];
		resourceTableData[0][0] = new NSSTextTableCell(resourceName, resourceName);
		String resourceState2 = clusterObj.getNCSResourceState();
		String resourceStateIcon = clusterObj.getNCSResourceStateIcon();
		resourceTableData[0][1] = new IconTableCell(resourceState2,  resourceStateIcon, resourceState2);
		httpRequest.setAttribute("ResourceTableData", resourceTableData); 

		TableCell[][] nodeListData = new TableCell[assignedPreferedNodes.size()-1][];
		// Output the list of nodes which the resource can be moved to.
		for (int i = 0, count = 0; i < assignedPreferedNodes.size(); ++i)
		{
			String nodeName = (String)assignedPreferedNodes.get(i);
			// The current location and names not found among cluster nodes are skipped: preferred
			// [a, b, c] with the resource on b gives rows for a and c, radio values 0 and 2, and a
			// preselected.
			if ((nodeName == null) || (nodeName.equalsIgnoreCase(currentNode)))
			{
				continue;
			}

			ClusterObject nodeObj = getClusterNodeObject(nodeName);
			if (nodeObj == null)
			{
				continue;
			}
			String nodeAltText = null;
			nodeAltText = nodeObj.getNodeAltText();
			String imageIcon = getClusterNodeIcon(nodeObj);

			nodeListData[count] = new TableCell[3];
			nodeListData[count][0] = new NSSRadioTableCell(String.valueOf(count == 0 ? true : false), i);
			nodeListData[count][1] = new NSSTextTableCell(nodeName, nodeName, false);
			nodeListData[count][2] = new IconTableCell(nodeAltText, imageIcon, nodeAltText);
			++count;
		}

        httpRequest.setAttribute("NodeTableData", nodeListData); 

		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes), xmlOutput);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlOutput);

		// Setup variables for the breadcrumbs.
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "monitorMigrate"), NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes), null, ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return(xmlOutput.toString());
	}

//////////////////////////////////////////////////////////////////////////////
	public String buildDoMigrateXML(HttpServletRequest httpRequest) throws Exception
	{
		// A target node is required; the first selected node is the migration target.
		String[] nodes = ncsSession.getSelectedNCSNodes();
		if ((nodes == null) || (nodes.length <= 0))
		{
			cleanUp(false);
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSNodeError"));
		}

		// Only the first selected resource is migrated.
		String[] nssResources = ncsSession.getSelectedNCSResources();
		if ((nssResources == null) || (nssResources.length <= 0))
		{
			cleanUp(false);
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSResourceError"));
		}

		NCSManageMain ncsMgmtMain = null;
		NSSServer newServer = null;
		try
		{
			newServer = NCSUtils.getServerObject(ncsSession);
			ncsMgmtMain = NCSUtils.getManageObject(ncsSession);
		}
		catch(Exception e)
		{
			cleanUp(true);
		}

		// The resource is resolved from the first selected name at the time of the action.
		ClusterObject clusterObj = NCSUtils.getClusterResourceObject(ncsSession, nssResources[0]);
		try
		{
			// Migrate the resource.
			boolean	isBCC = ncsSession.getIsBCCAvailable();
			if (isBCC)
			{
				ncsMgmtMain.buildBCCServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_MIGRATE"), nodes[0], null);
			}
			else
			{
				ncsMgmtMain.buildServerMessage.doManagementAction( ncsSession, newServer, clusterObj, NCS.getXMLTag("TAG_MIGRATE"), nodes[0], null);
			}
		}
		catch(Exception e)
		{
			// Log the error and pass the error message on to the page.
			if (e instanceof NCSException)
			{
				// Migration errors are not thrown: an NCSException's code becomes localized text,
				// which is logged and put in the errMsg request attribute; other exceptions put
				// their own message there.
				NCSException 	ncse = (NCSException)e;
				StringBuffer buf = new StringBuffer(NCSUtils.getErrorString(ncsSession, ncse.getErrorCode()));
				// Code 502 gets the localized ncsError.502.migration text appended after a space.
				if (ncse.getErrorCode() == 502)
				{
					buf.append(" ");
					buf.append(NCS.getString(ncsSession, "ncsError.502.migration"));
				}
				D.log(buf.toString());
				httpRequest.setAttribute("errMsg", buf.toString());
			}
			else
			{
				httpRequest.setAttribute("errMsg", e.getMessage());
			}
			D.log(e);
		}

		// Cleanup and the refresh page follow whether or not the migration failed, and the
		// connection is kept.
		cleanUp(false);

		StringBuffer 	xmlOutput = new StringBuffer();
		xmlOutput.append(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes)));
		return(xmlOutput.toString());
	}

	public String buildNCSReportPage(HttpServletRequest httpRequest) throws Exception
	{
		// Passes the server and manage objects to the NCSReport created in the constructor; if
		// fetching them fails, the cluster state is cleared and the report still runs.
		NCSManageMain 	ncsMgmtMain = null;
		NSSServer 		newServer = null;

		try
		{
			newServer = NCSUtils.getServerObject(ncsSession);
			ncsMgmtMain = NCSUtils.getManageObject(ncsSession);
		}
		catch(Exception e)
		{
			cleanUp(true);
		}
		return(report.buildMainPageXML(httpRequest, ncsMgmtMain, newServer));
	}
//////////////////////////////////////////////////////////////////////////////
	public String buildSetCfgPropertiesXML(HttpServletRequest httpRequest, boolean doReplace)
	{
		StringBuffer 		xmlOutput = new StringBuffer();

		if (ncsSession.getResProperties() != null)
		{
			xmlOutput.append("");
		}

		return(xmlOutput.toString());
	}

///////////////////////////////////////////////////////////////////////////////////////
	public String buildBCCEditCredentialsPageXML(HttpServletRequest httpRequest)
	{
		// The BCC manager is created on first use and kept on the instance; connectToCluster and
		// getNCSManagementInformation use the same object.
		if (bccMgmt == null)
		{
			bccMgmt = new BCCManagerMgmt(ncsSession);
		}

		String xmlOutput = "";

		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "EditConnections"), NCS.getXMLTag("TAG_BCCSETCREDENTIALSPAGE", xmlTagRes), null, ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return(xmlOutput);
	}

	public String buildStartBCCSetCredentialsXML()
	{
		if (bccMgmt == null)
		{
			bccMgmt = new BCCManagerMgmt(ncsSession);
		}

		return("");
	}

	public String buildDoBCCSetCredentialsXML(HttpServletRequest httpRequest)
	{
		if (bccMgmt == null)
		{
			bccMgmt = new BCCManagerMgmt(ncsSession);
		}

		return("");
	}

	/**
	 * Returns the resources as an array sorted by the column and direction from the request, or
	 * null when there are none; the chosen column and direction are also stored on the instance
	 * and set as request attributes.
	 */
	private ClusterObject[] sortClusterResources(HttpServletRequest httpRequest, ArrayList clusterResources)
	{
		if ((clusterResources != null) && (clusterResources.size() > 0))
		{
			String sortColumn = null;
			String sortDirection = null;
		//	Sort the array of Local cluster resources.
			sortColumn = httpRequest.getParameter("sortMonitorColumn");
			sortDirection = httpRequest.getParameter("sortMonitorDirection");
			// Falls back to the type column, descending, when the column parameter is missing,
			// empty, or not one of the four column ids.
			if ((sortColumn == null) || 
				(sortColumn.length() < 1) ||
				((sortColumn != null) && (!sortColumn.equalsIgnoreCase(nameSortColumn))) && 
				(!sortColumn.equalsIgnoreCase(typeSortColumn)) && 
				(!sortColumn.equalsIgnoreCase(stateSortColumn)) &&
				(!sortColumn.equalsIgnoreCase(locationSortColumn)))
			{
				sortColumn = typeSortColumn;
				sortDirection = "Descending";
			}
			// A column different from the previous build's, including the first build on this
			// instance, always restarts at Descending; only the same column again keeps the
			// requested direction.
			if ((!sortColumn.equalsIgnoreCase(monitorSortColumn)))
			{
				sortDirection = "Descending";
			}

			monitorSortColumn = sortColumn;
			monitorSortDirection = sortDirection;

			httpRequest.setAttribute("sortMonitorColumn", monitorSortColumn);
			httpRequest.setAttribute("sortMonitorDirection", monitorSortDirection);

			ClusterObject[] objs = (ClusterObject[])clusterResources.toArray(new ClusterObject[0]);
			if (sortColumn != null)
			{
				try
				{
					// A ClassCastException from the comparator is ignored and the array is still
					// returned.
					Arrays.sort((Object[])objs, new MonitorTableSort(sortColumn, sortDirection));
				}
				catch(java.lang.ClassCastException e)
				{
				}
			}
			return(objs);
		}
		return(null);
	}


	/**
	 * Clears the per-action state: last action, alert response, selected resources and nodes,
	 * selected node and resource properties. With removeCluster it also drops the server
	 * selection, cluster name and connect flag, so the next main-page build shows no cluster.
	 */
	public void cleanUp(boolean removeCluster)
	{
		ncsSession.clearLastAction();
		ncsSession.clearNSSAction();
		ncsSession.clearSelectedNCSResources();
		ncsSession.clearSelectedNCSNodes();
		ncsSession.clearSelectedNode();
		ncsSession.clearResProperties();
		if (removeCluster)
		{
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			ncsSession.clearConnect();
		}
	}


	/**
	 * Records the request's selected resources, action and alert response before a build method
	 * runs; node selections are read only for online and migrate, matched case-insensitively, so
	 * other actions leave any stored nodes unchanged.
	 */
	public void setActionVariables(HttpServletRequest httpRequest, TaskContext taskContext)
	{
		ncsSession.setSelectedNCSResources(httpRequest);
		ncsSession.setLastAction(httpRequest);
		ncsSession.setNSSAction(httpRequest);
		String lastAction = ncsSession.getLastAction();
		if ( ("online".equalsIgnoreCase(lastAction)) || ("migrate".equalsIgnoreCase(lastAction)) )
		{
			ncsSession.setSelectedNCSNodes(httpRequest);
		}
	}

	public void setRefreshRate(HttpServletRequest httpRequest)
	{
		// Stores only the request's value; buildMonitoringXML supplies the default when it is
		// empty.
		ncsSession.setRefreshRate(httpRequest);
	}

	public void setMainPage(HttpServletRequest httpRequest)
	{
		// Stores the cluster name and the connect flag that buildMainPageXML reads. The main
		// monitor content is recorded as the calling gadget unless BCC is available and the task
		// id is not the NCS manager task.
		ncsSession.setClusterName(httpRequest);
		String tId = ncsSession.getTaskId();
		if ( (!ncsSession.getIsBCCAvailable()) || (tId != null && tId.equalsIgnoreCase(NSSLib.NCS_MANAGER_TASK_ID)))
		{
			ncsSession.setFromGadget(NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes));
		}

		ncsSession.setConnect(httpRequest);
	}

	public void setFromBCC(HttpServletRequest httpRequest)
	{
		ncsSession.setSelectedBCCConnections(httpRequest);
		String[] bccClusters = ncsSession.getSelectedBCCConnections();
		// The first selected BCC connection, if any, becomes the BCC cluster name.
		if ((bccClusters != null) && (bccClusters.length > 0))
		{
			ncsSession.setBCCClusterName(bccClusters[0]);
		}
	}



//////////////////////////////////////////////////////////////////////////////////
	private NSSServer connectToCluster(HttpServletRequest httpRequest) throws NSSClientException, NCSException 
	{
		NSSServer connectedServer = null;
		// The connect flag and old selection are cleared first, so a failed connect leaves neither
		// set and a later build does not try to connect again from the same flag.
		ncsSession.clearConnect();
		ncsSession.clearSelectServer();
		NCSSelectServer ncsSelServer = new NCSSelectServer(ncsSession);
		try
		{
			// The connect helper receives the NCS management and main monitor content tags; its
			// exceptions are rethrown unchanged to buildMainPageXML, which clears the cluster
			// state.
			connectedServer = ncsSelServer.connectToServer(httpRequest, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes));
		}
		catch(NSSClientException e)		// If an Error occurred connecting to the cluster:
		{
			throw e;
		}
		catch(NCSException e)		// If an Error occurred connecting to the cluster:
		{
			throw e;
		}
		// The new selection is stored only after the connect succeeds.
		ncsSession.setSelectServer(ncsSelServer);

//	If we are connected to BCC then lets tell BCC who we are connected to.
		if (ncsSession.getIsBCCAvailable())
		{
			// On BCC clusters the BCC manager is given the name of the cluster just connected.
			String cluster = ncsSession.getClusterName();
			new BCCCfgMgmt(ncsSession);

			if (null == bccMgmt)
			{
				bccMgmt = new BCCManagerMgmt(ncsSession);
			}
			
			bccMgmt.updateBCCServerName(cluster);
		}

		return(connectedServer);
	}

//////////////////////////////////////////////////////////////////////////////////
	void getNCSManagementInformation(NCSManageMain ncsMgmtMain, NSSServer newServer) throws Exception 
	{
		// Both lists are cleared first, so a failed fetch leaves no stale nodes or resources
		// behind.
		ncsSession.clearClusterNodeList();
		ncsSession.clearClusterResourceList();

		String 	connectedTo = ncsSession.getClusterName();
		boolean isBCCAvailable = ncsSession.getIsBCCAvailable();
		// Without BCC, resources and then nodes come from the plain message builder; with BCC, the
		// BCC manager fetches the local resources and then the cluster status.
		try
		{
			if (!isBCCAvailable)
			{
				ncsMgmtMain.buildServerMessage.listManageClusterResources( ncsSession, newServer);
				ncsMgmtMain.buildServerMessage.listManageClusterNodes( ncsSession, newServer);
			}
			else
			{
				if (bccMgmt == null)
				{
					bccMgmt = new BCCManagerMgmt(ncsSession);
				}
				bccMgmt.getBCCResources(ncsMgmtMain, newServer,"local");
				bccMgmt.getClusterStatus(ncsMgmtMain, newServer);
			}
		}
		catch(NSSClientException e)
		{
			// Any failure clears the cluster state. Codes 30555 and 30501 both give the 30555
			// message with the cluster name filled in, 30509 gives its own message with the name,
			// other codes give their plain text, and the original exception is kept as the cause.
			cleanUp(true);
			int errCode = e.getErrorCode();
			if ((errCode == 30555) || (errCode == 30501))
			{
				String 	msg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30555), connectedTo);
				throw new Exception(msg, e);
			}
			else if (errCode == 30509)
			{
				String 	msg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30509), connectedTo);
				throw new Exception(msg, e);
			}
			else
			{
				String 	msg = NCSUtils.getErrorString(ncsSession, errCode);
				throw new Exception(msg, e);
			}
		}
		catch(NCSException e)
		{
			cleanUp(true);
			String 	msg = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
			throw new Exception(msg, e);
		}
		
	}
	
//////////////////////////////////////////////////////////////////////////////
	private void getPreferredNodesList(ClusterObject resourceObj) throws Exception 
	{
		// A null resource clears only the action state before the error.
		if (resourceObj == null)
		{
			cleanUp(false);
			throw new Exception(NCS.getString(ncsSession, "noClusterObjectError"));
		}

		//	Make sure we have the right values for the management wrapper classes.
		NCSManageMain 	ncsMgmtMain = null;
		NSSServer 		newServer = null;
		try
		{
			newServer = NCSUtils.getServerObject(ncsSession);
			ncsMgmtMain = NCSUtils.getManageObject(ncsSession);
		}
		catch(Exception e)
		{
			cleanUp(true);
			throw e;
		}

		String 			connectedTo = ncsSession.getClusterName();
		String 			fileName = resourceObj.getName();

		// Requests the preferred-node info for the resource, by name, with a one-entry parameter
		// list; callers then read the resource back from the session's resource properties.
		ArrayList fileParms = new ArrayList();
		fileParms.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));
		try
		{
			boolean isBCC = ncsSession.getIsBCCAvailable();
			if (isBCC)
			{
				ncsMgmtMain.buildBCCServerMessage.getClusterResourceInfo( ncsSession, newServer, fileName, fileParms);
			}
			else
			{
				ncsMgmtMain.buildServerMessage.getClusterResourceInfo( ncsSession, newServer, fileName, fileParms);
			}
		}
		catch(NSSClientException e)
		{
			// Error codes map to messages as in getNCSManagementInformation; every failure path
			// here, unexpected exceptions included, clears the cluster state.
			cleanUp(true);
			int errCode = e.getErrorCode();
			String msg = null;
			if ((errCode == 30555) || (errCode == 30501))
			{
				msg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30555), connectedTo);
			}
			else if (errCode == 30509)
			{
				msg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30509), connectedTo);
			}
			else
			{
				msg = NCSUtils.getErrorString(ncsSession, errCode);
			}

			throw new Exception(msg, e);
		}
		catch(NCSException e)
		{
			cleanUp(true);
			throw new Exception(NCSUtils.getErrorString(ncsSession, e.getErrorCode()), e);
		}
		catch(Exception e)
		{
			cleanUp(true);
			throw e;			
		}
	}
	
	/**
	 * Returns the localized text for an alert response in a given state. An action other than
	 * cancel, no or yes, or a state outside the three alert states, gives an error text when
	 * throwError is set and an empty string otherwise; ("no", "failover alert") gives the
	 * failoverNoAction text, and cancel gives the alertCancelAction text for any alert state.
	 */
	private String getNCSAlertAction(String action, String state, boolean throwError)
	{
		if ((action == null) ||
			(action.length() < 1) ||
			((!action.equalsIgnoreCase(cancelAction)) &&
			(!action.equalsIgnoreCase(noAction)) &&
			(!action.equalsIgnoreCase(yesAction))))
		{
			if (throwError)
			{
				if (action == null)
				{
					action = NCS.getString(ncsSession, "nullAction");
				}
				return(MessageFormat.format(NCS.getString(ncsSession, "invalidAlertAction"), action));
			}
			else
			{
				return("");
			}
		}
		
		if ((state == null) ||
			(state.length() < 1) ||
			((!state.equalsIgnoreCase("failback alert")) &&
			(!state.equalsIgnoreCase("failover alert")) &&
			(!state.equalsIgnoreCase("start alert"))))
		{
			if (throwError)
			{
				if (state == null)
				{
					state = NCS.getString(ncsSession, "nullState");
				}
				return(MessageFormat.format(NCS.getString(ncsSession, "invalidAlertState"), state));
			}
			else
			{
				return("");
			}
		}

		String actionText = null;
		
		if (action.equalsIgnoreCase(cancelAction))
		{
			actionText = NCS.getString(ncsSession, "alertCancelAction");
		}
		else if (action.equalsIgnoreCase(yesAction))
		{
			if (state.equalsIgnoreCase("failback alert"))
			{
				actionText = NCS.getString(ncsSession, "failbackYesAction");
			}
			else if (state.equalsIgnoreCase("failover alert"))
			{
				actionText = NCS.getString(ncsSession, "failoverYesAction");
			}
			else if (state.equalsIgnoreCase("start alert"))
			{
				actionText = NCS.getString(ncsSession, "startYesAction");
			}
		}
		else if (action.equalsIgnoreCase(noAction))
		{
			if (state.equalsIgnoreCase("failback alert"))
			{
				actionText = NCS.getString(ncsSession, "failbackNoAction");
			}
			else if (state.equalsIgnoreCase("failover alert"))
			{
				actionText = NCS.getString(ncsSession, "failoverNoAction");
			}
			else if (state.equalsIgnoreCase("start alert"))
			{
				actionText = NCS.getString(ncsSession, "startNoAction");
			}
		}

		return(actionText);
	}


////////////////////////////////////////////////////////////////////////////////	
	class MonitorTableSort implements Comparator
	{
		/**
		 * Collator for the default locale, used for every string comparison in the sort.
		 */
		Collator collator = null;
		String sortColumn = null;
		String sortDirection = null;

		public MonitorTableSort(String aSortColumn, String aSortDirection)
		{
			collator = Collator.getInstance();
			this.sortColumn = aSortColumn;
			this.sortDirection = aSortDirection;
		}

		/**
		 * Compares two resources on the chosen column, breaking ties by name for type, state and
		 * location; a null type counts as empty.
		 */
		public int compare(Object obj1, Object obj2)
		{
			ClusterObject objSVol1 = (ClusterObject)obj1;
			ClusterObject objSVol2 = (ClusterObject)obj2;
			int compare = 0;

			if (sortColumn.equalsIgnoreCase(NCSMonitorMgmt.typeSortColumn))
			{
				String type1 = (objSVol1.getType() != null) ? objSVol1.getType() : "";
				String type2 = (objSVol2.getType() != null) ? objSVol2.getType() : "";
				compare = compareString(sortDirection, type1, type2);
				if (compare == 0)
				{
					String name1 = objSVol1.getName();
					String name2 = objSVol2.getName();
					compare = compareString(sortDirection, name1, name2);
				}
			}
			else if (sortColumn.equalsIgnoreCase(NCSMonitorMgmt.nameSortColumn))
			{
				String name1 = objSVol1.getName();
				String name2 = objSVol2.getName();
				compare = compareString(sortDirection, name1, name2);
			}
			else if (sortColumn.equalsIgnoreCase(NCSMonitorMgmt.stateSortColumn))
			{
				String state1 = objSVol1.getState();
				String state2 = objSVol2.getState();
				compare = compareString(sortDirection, state1, state2);
				if (compare == 0)
				{
					String name1 = objSVol1.getName();
					String name2 = objSVol2.getName();
					compare = compareString(sortDirection, name1, name2);
				}
			}
			else if (sortColumn.equalsIgnoreCase(NCSMonitorMgmt.locationSortColumn))
			{
				String loc1 = objSVol1.getLocation();
				String loc2 = objSVol2.getLocation();
				// Missing locations sort first when the direction is Descending and last when it
				// is Ascending; two missing locations fall back to the names.
				if ((loc1 == null) && (loc2 == null))
				{
					String name1 = objSVol1.getName();
					String name2 = objSVol2.getName();
					return (compareString(sortDirection, name1, name2));
				}
				else if (loc1 == null)
				{
					return((sortDirection.equalsIgnoreCase("Descending") ? -1 : 1));
				}
				else if (loc2 == null)
				{
					return((sortDirection.equalsIgnoreCase("Ascending") ? -1 : 1));
				}

				compare = compareString(sortDirection, loc1, loc2);
				if (compare == 0)
				{
					String name1 = objSVol1.getName();
					String name2 = objSVol2.getName();
					compare = compareString(sortDirection, name1, name2);
				}
			}

			// An unknown column makes every pair equal, and Arrays.sort is stable for objects, so
			// the input order is kept.
			return(compare);
		}

		private int compareString(String sortDirection, String string1, String string2)
		{
			int result = 0;
			// Descending keeps the collator's own order, so "alpha" comes before "beta"; any other
			// direction swaps the arguments and reverses it.
			if (sortDirection.equalsIgnoreCase("Descending"))
			{
				result = collator.compare(string1, string2);
			}
			else
			{
				result = collator.compare(string2, string1);
			}
			return(result);
		}
	}
}
