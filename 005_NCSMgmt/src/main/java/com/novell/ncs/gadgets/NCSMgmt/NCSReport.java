/*
 * Builds a cluster report page as XML, plus table data that is stored on the servlet request.
 * buildMainPageXML requires a cluster name in the session, writes the wrapper and header elements,
 * and calls getNCSReport to fetch cluster properties from the server into the session. It then
 * calls buildReportXML, which reads those properties back. Node, resource and RME group tables are
 * set as two-dimensional TableCell request attributes. General cluster settings and per-resource
 * settings go into the returned XML. getNCSReport must run before buildReportXML, because
 * buildReportXML throws when the session holds no report.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.ClusterProperties;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSIconTableCell;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSReport 
{
	/**
	 * Static, so every instance shares it and each constructor call replaces it; several tag
	 * lookups below call getXMLTag without it.
	 */
	private static ResourceBundle xmlTagRes = null;
	/**
	 * Source of the cluster name, the fetched report, localized strings, and the selection state
	 * that error paths clear.
	 */
	private NCSSession ncsSession;

	public NCSReport(NCSSession sesh) 
	{
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		ncsSession = sesh;
	}
	
	/**
	 * Build the NCS Report main page XML
	 */
	public String buildMainPageXML(HttpServletRequest request, NCSManageMain console,  NSSServer ncsServer) throws Exception
	{
		// A null or empty name skips all output and falls through to the no-cluster exception at
		// the end.
		String clusterName = ncsSession.getClusterName();
		if (clusterName != null && clusterName.length() > 0)
		{
			StringBuffer xmlBuf = new StringBuffer();
			
			XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlBuf);
			XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSREPORTPAGE", xmlTagRes), xmlBuf);

			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), clusterName, xmlBuf);
			
			String curDateTime = NCS.getCurrentDateTime(ncsSession.getNSSLibSession(), 1, 1);
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_REPORTDATE", xmlTagRes), curDateTime, xmlBuf);

			String epoch = ncsSession.getNodeEpoch();
			// When the session has no epoch, or an empty one, the literal "99" is written so the
			// element is always present.
			if (epoch != null && epoch.length() > 0)
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_EPOCH"), epoch, xmlBuf);
			else
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_EPOCH"), "99", xmlBuf);
			
			// get the cluster and resource properties
			getNCSReport(console, ncsServer);
			
			// add the cluster and resource properties to the XML
			xmlBuf.append(buildReportXML(request));

			// End tags close in the reverse order of the start tags, so the report page element
			// nests inside the management element.
			XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSREPORTPAGE", xmlTagRes), xmlBuf);
			XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlBuf);
			
			// Reached only when fetching and building succeed, because exceptions from
			// getNCSReport or buildReportXML propagate before the breadcrumb is added.
			NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "ClusterReport"), NCS.getXMLTag("TAG_NCSREPORTPAGE", xmlTagRes),
														null, ncsSession.getTaskId());
			NSSLib.createBreadcrumbs(ncsSession);
			
			return xmlBuf.toString();
		}
		throw new Exception(NCS.getString(ncsSession, "noClusterError"));
	}
	
	/**
	 * Build the Report XML
	 */
	public String buildReportXML(HttpServletRequest request) throws Exception 
	{
		//get the cluster properties from the session
		StringBuffer xmlBuf = new StringBuffer();

		// getNCSReport stores this; it is null when no fetch has succeeded since the report was
		// last cleared.
		ClusterProperties clusterProp = ncsSession.getClusterReport();
		if (clusterProp == null)
			throw new Exception(NCS.getString(ncsSession, "noClusterPropError"));

		// build and save in the request the node table data
		xmlBuf.append(buildNodeTable(request, clusterProp));

		// add the clusterProperties XML
		xmlBuf.append(buildGeneralClusterXML(clusterProp));
			      		
		// build and save in the request the resource table data
		buildResourceTable(request, clusterProp);
		
		// build and save in the request the rme group table data
		buildRMEGroupTable(request, clusterProp);
		
		// add the resource XML
		xmlBuf.append(buildResourceXML(clusterProp));

		// The returned XML holds, in order, the current-nodes element, the general cluster
		// settings and one element per resource; the three tables are passed only as request
		// attributes.
		return xmlBuf.toString();
	}

	/*
	 * Build the node table - save its data in the request and return node name list
	 */
	private String buildNodeTable(HttpServletRequest request, ClusterProperties clusterProp) 
	{
		StringBuffer nlXMLBuf = new StringBuffer();

		ArrayList nodeList = clusterProp.getNodeList();
		int nNumRows = (nodeList != null ? nodeList.size() : 0);
		// Rows are sized to the full list, null entries included, so with three entries of which
		// one is null, rows 0 and 1 are filled and row 2 stays null.
		TableCell nodeTable[][] = (nNumRows > 0 ? new TableCell[nNumRows][] : new TableCell[0][0]);
		
		// Kept apart from i so that filled rows stay packed at the front when null entries are
		// skipped.
		int nlRow = 0;
		StringBuffer nodeNames = new StringBuffer();
		for (int i = 0; nodeList != null && i < nodeList.size(); i++)
		{
			ClusterObject nodeObj = (ClusterObject)nodeList.get(i);
			if (nodeObj == null)
				continue;
			
			// Five columns: name, status icon, node number, IP address and server name.
			nodeTable[nlRow] = new TableCell[5];
			
			// name column
			String nodeName = nodeObj.getName();
			TableCell cell = new NSSTextTableCell(nodeName, nodeName, true);
			nodeTable[nlRow][0] = cell;
			
			// build the node names node list XML
			if (nodeName != null && nodeName.length() > 0)
			{
				// The separator goes only before the second and later names; a node with an empty
				// name still gets a table row but is left out of this list.
				if (nodeNames.length() != 0)
					nodeNames.append(NCS.getString(ncsSession, "comma"));
				nodeNames.append(nodeName);
			}
			
			// status column
			String nodeAltText = nodeObj.getNodeAltText();
			String nodeIconStr = nodeObj.getNodeIcon(false, false);
			// A node has only one icon, so the second icon argument is null.
			cell = new NSSIconTableCell(nodeAltText, nodeIconStr, null, nodeAltText, true, true, false);
			nodeTable[nlRow][1] = cell;

			String nodeNumber = nodeObj.getNodeNumber();
			cell = new NSSTextTableCell(nodeNumber, nodeNumber, true);
			nodeTable[nlRow][2] = cell;
										
			String ipAddress = nodeObj.getIPAddress();
			cell = new NSSTextTableCell(ipAddress, ipAddress, true);
			nodeTable[nlRow][3] = cell;

			String serverName = nodeObj.getServerName();
			cell = new NSSTextTableCell(serverName, serverName, true);
			nodeTable[nlRow][4] = cell;

			nlRow++;
		}
		
		// Set even when the list is null or empty, as a zero-row array.
		request.setAttribute("NodeTableData", nodeTable); 
		
		// Add the current nodes string field
		XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_CURRENTNODES", xmlTagRes), nodeNames.toString(), nlXMLBuf);

		return nlXMLBuf.toString();
	}
	
	/*
	 * Build the RME group table - group info is name/mode line pairs, each mode bit selects a column
	 */
	private void buildRMEGroupTable(HttpServletRequest request, ClusterProperties clusterProp) throws Exception 
	{
		// With no group info, no RME table attribute is set at all.
		if (null == clusterProp.getClusterRMEGroupInfo() )
			return;
		
		int mode1Cnt = 0;
		int mode2Cnt = 0;
		int mode3Cnt = 0;
		int mode4Cnt = 0;
		// Lines alternate a group name and its numeric mode; a split limit of 0 drops trailing
		// empty lines.
		String RMEGroupInfo[] = (clusterProp.getClusterRMEGroupInfo()).split("\n", 0);
		// Each column holds at most one entry per pair, so half the line count (rounded down) is
		// enough; with 5 lines there are 2 slots, and the unpaired last name gets mode 0 and is
		// never stored.
		int[] indx1 = new int[RMEGroupInfo.length>>1];
		int[] indx2 = new int[RMEGroupInfo.length>>1];
		int[] indx3 = new int[RMEGroupInfo.length>>1];
		int[] indx4 = new int[RMEGroupInfo.length>>1];

		for(int i=0; i<RMEGroupInfo.length; i+=2){
			// A mode line that is not an integer throws NumberFormatException, which propagates to
			// the caller.
			int mode = (i+1)<RMEGroupInfo.length ? Integer.parseInt(RMEGroupInfo[i+1]) : 0;

			// Each of the low four bits puts the group's name-line index into its own column, so
			// one group can appear in several columns; mode 5 sets bits 1 and 4, giving columns 0
			// and 2.
			if( 0 != (mode&1))
				indx1[mode1Cnt++] = i;
			if( 0 != (mode&2))
				indx2[mode2Cnt++] = i;
			if( 0 != (mode&4))
				indx3[mode3Cnt++] = i;
			if( 0 != (mode&8))
				indx4[mode4Cnt++] = i;

		}
		// Row count is the largest column count; counts of 2, 0, 1 and 0 give 2 rows.
		int maxRows = (mode1Cnt>mode2Cnt)? mode1Cnt:mode2Cnt;
		if(maxRows < mode3Cnt) maxRows = mode3Cnt;
		if(maxRows < mode4Cnt) maxRows = mode4Cnt;

		TableCell RMETable[][] = new TableCell[maxRows][4]; 
		TableCell cell = null;
		// Columns with fewer entries are padded with single-space cells so that every row has four
		// cells.
		for(int i=0; i<maxRows; i++) {
			if(i < mode1Cnt)
				cell	= new NSSTextTableCell(RMEGroupInfo[indx1[i]], RMEGroupInfo[indx1[i]], true); 
			else
				cell	= new NSSTextTableCell(" ", " ", true); 
			RMETable[i][0] = cell;

			if(i < mode2Cnt)
				cell	= new NSSTextTableCell(RMEGroupInfo[indx2[i]], RMEGroupInfo[indx2[i]], true); 
			else
				cell	= new NSSTextTableCell(" ", " ", true); 
			RMETable[i][1] = cell;

			if(i < mode3Cnt)
				cell	= new NSSTextTableCell(RMEGroupInfo[indx3[i]], RMEGroupInfo[indx3[i]], true); 
			else
				cell	= new NSSTextTableCell(" ", " ", true); 
			RMETable[i][2] = cell;

			if(i < mode4Cnt)
				cell	= new NSSTextTableCell(RMEGroupInfo[indx4[i]], RMEGroupInfo[indx4[i]], true); 
			else
				cell	= new NSSTextTableCell(" ", " ", true); 
			RMETable[i][3] = cell;
		} 
		request.setAttribute("RMEReportTableData", RMETable);
	}

	/*
	 * Build the resource table - save its data in the request
	 */
	private void buildResourceTable(HttpServletRequest request, ClusterProperties clusterProp) throws Exception 
	{
		// Decides whether a second, BCC state icon may be shown next to the NCS state icon.
		boolean canDoBCC = ncsSession.getIsBCCAvailable();
		
		ArrayList resourceList = clusterProp.getResourceList();
		int nNumRows = (resourceList != null ? resourceList.size() : 0);
		// As in the node table, null entries are skipped and leave trailing rows null.
		TableCell resourceTable[][] = (nNumRows > 0 ? new TableCell[nNumRows][] : new TableCell[0][0]);
		int rlRow = 0;
		
		for (int i = 0; resourceList != null && i < resourceList.size(); i++)
		{
			ClusterObject resObj = (ClusterObject)resourceList.get(i);
			if (resObj == null)
				continue;
			
			// Five columns: resource name, status icons, location, lives and up-since time.
			resourceTable[rlRow] = new TableCell[5];
			
			// resource name column
			String resName = resObj.getName();
			TableCell cell = new NSSTextTableCell(resName, resName, true);
			resourceTable[rlRow][0] = cell;
			
			// status columns
			String status = resObj.getState();
			String ncsResourceState = resObj.getNCSResourceState();
			String ncsResourceStateIcon = resObj.getNCSResourceStateIcon();
			String bccResourceIcon = null;
			// The BCC icon is fetched only for resources whose state is "primary", in any case,
			// and only when BCC is available; otherwise null goes in as the second icon.
			if (canDoBCC && status.equalsIgnoreCase("primary"))
			{
				bccResourceIcon = resObj.getBCCResourceStateIcon();
			}
			cell = new NSSIconTableCell(ncsResourceState, ncsResourceStateIcon, bccResourceIcon, ncsResourceState, true, true, false);
			resourceTable[rlRow][1] = cell;
												
			String location = resObj.getLocation();
			cell = new NSSTextTableCell(location, location, true);
			resourceTable[rlRow][2] = cell;
			
			String lives = resObj.getLives();
			cell = new NSSTextTableCell(lives, lives, true);
			resourceTable[rlRow][3] = cell;
			
			String timeStamp = resObj.getUpSince();
			cell = new NSSTextTableCell(timeStamp, timeStamp, true);
			resourceTable[rlRow][4] = cell;
			
			rlRow++;
		}
		
		// Set even when empty, as a zero-row array.
		request.setAttribute("ResourceTableData", resourceTable);
		
	}
	
	/**
	 * Build the resourceList XML and return it
	 */
	private String buildResourceXML(ClusterProperties clusterProp)
	{
		StringBuffer resourceXMLBuf = new StringBuffer();
		// Walks the same list as buildResourceTable and skips the same null entries, so resources
		// appear in the same order in both places.
		ArrayList resourceList = clusterProp.getResourceList();
		
		for (int i = 0; resourceList != null && i < resourceList.size(); i++)
		{
			ClusterObject resObj = (ClusterObject)resourceList.get(i);
			if (resObj == null)
				continue;
			
			// One element per non-null resource, closed at the end of the loop body.
			XmlUtils.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), resourceXMLBuf);
		
			// write the resource name out to the XML
			String resName = resObj.getName();
			if (resName != null)
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NAME"), resName, resourceXMLBuf);
	
			// write the resource properties settings out to the XML
			
			String mode = (resObj.getFollowMaster() 
							? NCS.getString(ncsSession, "Yes") : NCS.getString(ncsSession, "No"));
			// Boolean flags are written as localized Yes/No text through writeTag, not as CDATA.
			XmlUtils.writeTag(NCS.getXMLTag("TAG_FOLLOWMASTER", xmlTagRes), mode, resourceXMLBuf);
			
			mode = (resObj.getIgnoreQuorum() 
									? NCS.getString(ncsSession, "Yes") : NCS.getString(ncsSession, "No"));
			XmlUtils.writeTag(NCS.getXMLTag("TAG_IGNOREQUORUM", xmlTagRes), mode, resourceXMLBuf);
			
			// Raw mode strings are mapped to localized text; unrecognized values become the
			// unknown-state string.
			mode = getDisplayableMode(resObj.getStartMode());
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_STARTMODE", xmlTagRes), mode, resourceXMLBuf);
			
			mode = getDisplayableMode(resObj.getFailoverMode());
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_FAILOVERMODE", xmlTagRes), mode, resourceXMLBuf);
			
			mode = getDisplayableMode(resObj.getFailbackMode());
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_FAILBACKMODE", xmlTagRes), mode, resourceXMLBuf);
			
			String script = resObj.getLoadScript();
			String timeout = resObj.getLoadTimeoutValue();
			// Each script block is written only when its script is non-empty; its timeout is
			// nested inside only when that is also non-empty.
			if (script != null && script.length() != 0) 
			{
				XmlUtils.writeStartTag(NCS.getXMLTag("TAG_LOADSCRIPT"), resourceXMLBuf);
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), script, resourceXMLBuf);
				if (timeout != null && timeout.length() != 0)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUT"), timeout, resourceXMLBuf);
				XmlUtils.writeEndTag(NCS.getXMLTag("TAG_LOADSCRIPT"), resourceXMLBuf);
			}		
						
			script = resObj.getUnloadScript();
			timeout = resObj.getUnloadTimeoutValue();
			if (script != null && script.length() != 0) 
			{
				XmlUtils.writeStartTag(NCS.getXMLTag("TAG_UNLOADSCRIPT"), resourceXMLBuf);
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), script, resourceXMLBuf);
				if (timeout != null && timeout.length() != 0)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUT"), timeout, resourceXMLBuf);
				XmlUtils.writeEndTag(NCS.getXMLTag("TAG_UNLOADSCRIPT"), resourceXMLBuf);
			}		
			
			script = resObj.getMonitorScript();
			timeout = resObj.getMonitorTimeoutValue();
			// The monitor flags and limits are written only when a monitor script exists, so a
			// resource without one shows no monitor settings.
			if (script != null && script.length() != 0) 
			{
				XmlUtils.writeStartTag(NCS.getXMLTag("TAG_MONITORSETTING"), resourceXMLBuf);
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SCRIPT"), script, resourceXMLBuf);
				if (timeout != null && timeout.length() != 0)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUT"), timeout, resourceXMLBuf);
				
				mode = (resObj.getMonitorEnabled() 
						? NCS.getString(ncsSession, "Yes") : NCS.getString(ncsSession, "No"));
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_ENABLED"), mode, resourceXMLBuf);
				
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_FREQUENCY"), resObj.getMonitorFrequency(), resourceXMLBuf);
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_MAXFAILURES"), resObj.getMonitorMaxFailures(), resourceXMLBuf);
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_PERIOD"), resObj.getMonitorPeriod(), resourceXMLBuf);
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_ACTION"), resObj.getMonitorFailureAction(), resourceXMLBuf);
				
				XmlUtils.writeEndTag(NCS.getXMLTag("TAG_MONITORSETTING"), resourceXMLBuf);
			}
			
			ArrayList assignedNodes = resObj.getAssignedPreferredNodes();
			// A non-null but empty list still writes the element, with empty text.
			if (assignedNodes != null)
			{
				StringBuffer nodes = new StringBuffer();
				for (int a = 0; a < assignedNodes.size(); a++)
				{
					String nodeName = (String)assignedNodes.get(a);
					if (nodeName != null && nodeName.length() > 0)
					{
						if (nodes.length() != 0)
							nodes.append(NCS.getString(ncsSession, "comma"));
						nodes.append(nodeName);
					}
				}
				
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_ASSIGNEDNODES", xmlTagRes), nodes.toString(), resourceXMLBuf);
			}
			
			String resType = resObj.getType();
			// Pool resources alone get the type, virtual server, CIFS server, IP address and
			// protocol fields.
			if (resType != null && resType.equalsIgnoreCase("pool"))
			{
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), resType, resourceXMLBuf);
				
				String virtName = resObj.getPoolVirtServerName();
				if (virtName != null)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_VIRTUALSERVERNAME"), virtName, resourceXMLBuf);

				String cifsName = resObj.getPoolCIFSServerName();
				if (cifsName != null)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_CIFSSERVERNAME"), cifsName, resourceXMLBuf);
				
				String ipAddr = resObj.getIPAddress();
				if (ipAddr != null)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_IPADDRESS"), ipAddr, resourceXMLBuf);
				
				// Protocols join in the fixed order AFP, CIFS, NCP; with only CIFS and NCP enabled
				// this gives cifs, comma, ncp, and the element is omitted when none are enabled.
				StringBuffer buf = new StringBuffer();
				if (resObj.getAFPEnabled())
					buf.append(NCS.getString(ncsSession, "afp"));
				if (resObj.getCIFSEnabled())
				{
					if (buf.length() != 0)
						buf.append(NCS.getString(ncsSession, "comma"));
					buf.append(NCS.getString(ncsSession, "cifs"));
				}
				if (resObj.getNCPEnabled())
				{
					if (buf.length() != 0)
						buf.append(NCS.getString(ncsSession, "comma"));
					buf.append(NCS.getString(ncsSession, "ncp"));
				}
															
				if (buf.length() != 0)
					XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_PROTOCOL", xmlTagRes), buf.toString(), resourceXMLBuf);
			}
			
			XmlUtils.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), resourceXMLBuf);
		}
		
		return (resourceXMLBuf.toString());
	}

	/*
	 * Return a formatted resource mode string - 'auto' or 'manual' or 'disabled'
	 */
	private String getDisplayableMode(String mode)
	{
		String modeStr;
		// Matching ignores case, and "disable" (not "disabled") maps to the Disabled text; null
		// falls through to StateUnknown.
		if (mode != null && mode.equalsIgnoreCase("auto"))
			modeStr = NCS.getString(ncsSession, "Auto");
		else if (mode != null && mode.equalsIgnoreCase("manual"))
			modeStr = NCS.getString(ncsSession, "Manual");
		else if (mode != null && mode.equalsIgnoreCase("disable"))
			modeStr = NCS.getString(ncsSession, "Disabled");
		else
			modeStr = NCS.getString(ncsSession, "StateUnknown");
		return modeStr;
	}
	
	
	/*
	 * Return the XML string for everything other than resources and nodes
	 */
	private String buildGeneralClusterXML(ClusterProperties clusterProp) 
	{
		StringBuffer xmlBuf = new StringBuffer();
		//general cluster info
		String numNodes = clusterProp.getNumNodes();
		// Each general field is written only when it is non-null; an empty string is still written
		// as an empty element.
		if (numNodes != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NUMNODES", xmlTagRes), numNodes, xmlBuf);

		String pub = clusterProp.getTimeoutValue();
		if (pub != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTVALUE", xmlTagRes), pub, xmlBuf);

		//protocol info
		String hb = clusterProp.getProtocolsHeartBeat();
		if (hb != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_HEARTBEAT"), hb, xmlBuf);

		String t = clusterProp.getProtocolsTolerance();
		if (t != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TOLERANCE"), t, xmlBuf);
				
		String mw = clusterProp.getProtocolsMasterWatchdog();
		if (mw != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_MASTERWATCHDOG"), mw, xmlBuf);
				
		String sw = clusterProp.getProtocolsSlaveWatchdog();
		if (sw != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SLAVEWATCHDOG"), sw, xmlBuf);
						
		String rt = clusterProp.getProtocolsMaxRetransmits();	
		if (rt != null)
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_MAXRETRANSMITS"), rt, xmlBuf);

		return xmlBuf.toString();
	}
	
	/**
	 * Clears the node list, resource list and selection, but not the report itself, which
	 * getNCSReport clears before each fetch.
	 */
	public void cleanup() 
	{
		//cleanup from the last report
		ncsSession.clearClusterNodeList();
		ncsSession.clearClusterResourceList();
		ncsSession.clearSelectedClusterObjects();
	}
	
	/**
	 * Fetch the cluster report from the server and save it in the session.
	 */
	public void getNCSReport(NCSManageMain console, NSSServer ncsServer)
													throws Exception 
	{
//cleanup from the last report
ncsSession.clearClusterReport();

// run the get cluster report ns request
ClusterProperties clusterProp = null;
// The BCC flag picks which message builder fetches the report; the two calls take the session and
// server arguments in opposite order. The report is saved to the session only when no exception is
// thrown.
try 
{
	// get the cluster properties
	if (ncsSession.getIsBCCAvailable())
		clusterProp = console.buildBCCServerMessage.getClusterReport(ncsSession, ncsServer);
	else
		clusterProp = console.buildServerMessage.getClusterReport(ncsServer, ncsSession);
} 
catch (NSSClientException ex) 
{
	// Captured before the session's name is cleared so it can still be placed into the error
	// message.
	String clusterName =  ncsSession.getClusterName();		
	// On a client error, both the server selection and the cluster name are dropped from the
	// session, so a later buildMainPageXML throws the no-cluster error.
	ncsSession.clearSelectServer();
	ncsSession.clearClusterName();
				
	// these error codes report the cluster name in the message
	int errRet = ex.getErrorCode();
	// Codes 30555 and 30501 both use the 30555 message text; 30509 uses its own. Both have the
	// cluster name inserted, while any other code uses its message unformatted.
	if (errRet == 30555 || errRet == 30501)
	{
		String msg = NCSUtils.getErrorString(ncsSession, 30555);
		// MessageFormat replaces the {0} placeholder with the cluster name.
		msg = MessageFormat.format( msg, new String[] { clusterName });
		throw new Exception(msg);
	}
	else if (errRet == 30509)
	{
		String msg = NCSUtils.getErrorString(ncsSession, 30509);
		msg = MessageFormat.format( msg, new String[] { clusterName });
		throw new Exception(msg);
	}
	throw new Exception(NCSUtils.getErrorString(ncsSession, errRet));
} 
catch (NCSException ex) 
{
	// Clears the same selection as the client-error path but formats no cluster name into the
	// message.
	ncsSession.clearSelectServer();
	ncsSession.clearClusterName();

	int errRet = ex.getErrorCode();
	throw new Exception(NCSUtils.getErrorString(ncsSession, errRet));
} 
catch (Exception ex) 
{
	// Any other exception passes through unchanged, leaving the server selection and cluster name
	// in place while the report stays cleared.
	throw ex;
}

// save the cluster properties in the session for later
ncsSession.setClusterReport( clusterProp );
	}
}
