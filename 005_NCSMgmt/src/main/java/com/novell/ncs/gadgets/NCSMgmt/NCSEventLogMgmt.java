/*
 * Builds the XML and the table rows for a cluster event log page, keeping all its state in the
 * shared session object. buildMainPageXML may reconnect first, then fetches the manage and server
 * objects and passes them to buildEventLogMgmtXML, which writes the cluster name and calls
 * buildDetailsXML to query the log. buildDetailsXML updates the session's log filter from the
 * request action, runs the query, and stores one row per entry in the request attribute
 * EventLogTableData, while returning only a small XML fragment. The clear, filter and save-filter
 * builders return refresh or filter pages. On errors from the cluster calls, the code clears
 * session connection state and rethrows a plain Exception whose message is looked up from the
 * error code.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSEventLog;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSLogFilter;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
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

/**********************************************************************
 *
 * The Event Log Management Task for NCS
 *
 ***********************************************************************/
public class NCSEventLogMgmt
{
	/**
	 * Shared session holding the connect flag, cluster name, selected server and log filter; every
	 * method reads and writes page state through it.
	 */
	private NCSSession ncsSession;
	/**
	 * Created in the constructor; buildFilterPageXML recreates it if it is ever null.
	 */
	private NCSEventLogFilter filter = null;

	// For internationalization
	private static ResourceBundle xmlTagRes; // variable for XML Tags
	  
	//------------------------------------------------------------------------
	// NCSEventLogMgmt
	//------------------------------------------------------------------------
	public NCSEventLogMgmt(NCSSession theNcsSession)
	{
		// The bundle is static but reassigned on every construction, so all instances use the most
		// recently loaded one; every XML tag lookup below needs it set before a builder runs.
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		ncsSession = theNcsSession;
		filter = new NCSEventLogFilter(theNcsSession);
	}


	//------------------------------------------------------------------------
	// buildMainPageXML
	//------------------------------------------------------------------------
	public String buildMainPageXML(HttpServletRequest request) throws Exception
	{
		NCSManageMain oManageObject = null;
		NSSServer oServerObject = null;
		// The connect flag is a string compared case-insensitively with "true"; null or any other
		// value skips reconnecting and reuses whatever selector the session already has.
		String szConnect = ncsSession.getConnect();
		NCSSelectServer oSelectServer = ncsSession.getSelectServer();
		if (szConnect != null && szConnect.equalsIgnoreCase("true"))
		{	
			if (oSelectServer != null)
				oSelectServer.clearManager();
			try 
			{
				// connectToCluster stores a new selector in the session, replacing the one whose
				// manager was just cleared.
				oServerObject = connectToCluster(request);
			}
			catch (NSSClientException pe)
			{
				//Disconnect
				cleanup(true);
				int typeOfError = pe.getErrorCode();
				String errorDescription = NCSUtils.getErrorString(ncsSession, typeOfError);
				throw new Exception(errorDescription);
			}
			catch (NCSException ne)
			{
				//Disconnect
				cleanup(true);
				int typeOfError = ne.getErrorCode();
				String errorDescription = NCSUtils.getErrorString(ncsSession, typeOfError);
				throw new Exception(errorDescription);
			}
			// Only when there was no selector beforehand is the local refreshed from the session;
			// it then decides whether the manage and server objects are fetched.
			if (oSelectServer == null)
				oSelectServer = ncsSession.getSelectServer();
		}
		if (oSelectServer != null) 
		{
			try
			{
				oManageObject = NCSUtils.getManageObject(ncsSession);
				// A server object returned by the connect step is reused rather than fetched
				// again.
				if (oServerObject == null)
					oServerObject = NCSUtils.getServerObject(ncsSession);
			}
			catch (Exception oExc)
			{
				//Disconnect
				cleanup(true);
			}
		}

		StringBuffer oMainPageXML = new StringBuffer();
		// Build Event Log page
		oMainPageXML.append(buildEventLogMgmtXML(request, oManageObject, oServerObject));

		// Set up the Breadcrumbs
		String szTitle = NCS.getString(ncsSession, "ncsEventLog");
		// The breadcrumb pairs the page content tag with the cleanup tag, so leaving the page can
		// run the cleanup state.
		NSSLib.addBreadcrumb(ncsSession, 
							 szTitle, 
							 NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes), 
							 NCS.getXMLTag("TAG_EVENTLOGCLEANUP", xmlTagRes), 
							 ncsSession.getTaskId()
							 );
		NSSLib.createBreadcrumbs(ncsSession);
		
		return oMainPageXML.toString();
	}


	//------------------------------------------------------------------------
	// buildEventLogMgmtXML 
	//------------------------------------------------------------------------
	private String buildEventLogMgmtXML(HttpServletRequest request, 
										NCSManageMain manageObject,
										NSSServer serverObject
										) throws Exception
	{
		String szClusterName = ncsSession.getClusterName();
		StringBuffer oEvtLogPageXML = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), oEvtLogPageXML);
			XmlUtils.writeStartTag(NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes), oEvtLogPageXML);
			// With no cluster name, a 0-by-0 table is stored instead, so the page renders no rows
			// rather than stale ones.
			if (szClusterName != null && szClusterName.length() > 0)
			{
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), szClusterName, oEvtLogPageXML);
				oEvtLogPageXML.append(buildDetailsXML(request, manageObject, serverObject));
			}
			else
			{
				TableCell[][] oTableData = new TableCell[0][0];
				request.setAttribute("EventLogTableData", oTableData);
			}
			XmlUtils.writeEndTag(NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes), oEvtLogPageXML);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), oEvtLogPageXML);

		return (oEvtLogPageXML.toString());
	}


	//------------------------------------------------------------------------
	// buildDetailsXML
	//------------------------------------------------------------------------
	private String buildDetailsXML(HttpServletRequest request, 
								   NCSManageMain manageObject,
								   NSSServer serverObject
								   )  throws Exception
	{		
		String szLogMessage = null;
		ArrayList oLog = null;

		StringBuffer oXML = new StringBuffer();

		// Nothing to fetch without a manage and a server object
		if (manageObject == null || serverObject == null)
			return oXML.toString();

		// Get the Log Filter from the session, if exists
		NCSLogFilter oLogFilter = ncsSession.getLogFilter();
		// A default filter is used when the session holds none; either way it is saved back below,
		// so paging state survives to the next request.
		if (oLogFilter == null)
			oLogFilter = new NCSLogFilter();

		String szAction = request.getParameter(NCS.getXMLTag("TAG_NCSACTION", xmlTagRes));
		// Paging: "older" and "newer" resume from the cookie position, moving older (true) or
		// newer (false); "oldest" starts at the oldest entry moving newer; "newest" starts at the
		// newest moving older. No action, or an unmatched one, leaves the stored filter unchanged.
		if (szAction != null && szAction.equalsIgnoreCase(NCS.getXMLTag("TAG_OLDER")))
		{
			oLogFilter.setStartHere(NCS.getXMLTag("TAG_COOKIE"));
			oLogFilter.setOlderEntry(true);	
		}
		else if (szAction != null && szAction.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWER")))
		{
			oLogFilter.setStartHere(NCS.getXMLTag("TAG_COOKIE"));
			oLogFilter.setOlderEntry(false);
		}
		else if (szAction != null && szAction.equalsIgnoreCase(NCS.getXMLTag("TAG_OLDEST")))
		{
			oLogFilter.setStartHere(NCS.getXMLTag("TAG_OLDEST"));
			oLogFilter.setOlderEntry(false);
		}
		else if (szAction != null && szAction.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWEST")))
		{
			oLogFilter.setStartHere(NCS.getXMLTag("TAG_NEWEST"));
			oLogFilter.setOlderEntry(true);
		}
		ncsSession.setLogFilter(oLogFilter);
		// Query Log and Build the Log Messages XML for the Table
		try
		{
			oLog = manageObject.buildServerMessage.queryLog(serverObject, oLogFilter, ncsSession);
		}
		catch (NSSClientException pe)
		{
			int typeOfError = pe.getErrorCode();
			// The cluster name is read before cleanup clears it, because error 30509 formats its
			// message with that name.
			String szClusterName = ncsSession.getClusterName();
			cleanup(true);
			if (typeOfError == 30509)
			{
				//Format this error string and throw the exception.
				String errorDescription = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30509), szClusterName);
				throw new Exception(errorDescription);
			}
			String errorDescription = NCSUtils.getErrorString(ncsSession, typeOfError);
			throw new Exception(errorDescription);
		}
		catch (NCSException ne)
		{
			int typeOfError = ne.getErrorCode();
			cleanup(true);
			String errorDescription = NCSUtils.getErrorString(ncsSession, typeOfError);
			throw new Exception(errorDescription);
		}
	
		// A null or empty result stores an empty table, so the page shows no rows.
		if (oLog == null || oLog.size() == 0)
		{
			TableCell[][] oTableData = new TableCell[0][0];	
			request.setAttribute("EventLogTableData", oTableData);
			return oXML.toString();
		}

		// Build the Log Message XML for the Table 
		boolean bShowLogMessages = oLogFilter.getShowLogMessages();

		TableCell tableData[][] 	= new TableCell[oLog.size()][];
		// The columns are 0 time, 1 node, 2 resource, 3 severity icon, 4 cluster event, and 5
		// message only when log messages are shown; for example, showing them gives 6 cells per
		// row.
		int iNoOfColumns = bShowLogMessages?6:5;
		NCSEventLog logEntry = null;

		// Tells the page whether to expect the message column, matching the row width chosen
		// above.
		XmlUtils.writeTag(NCS.getXMLTag("TAG_SHOWLOGMESSAGES", xmlTagRes), Boolean.toString(bShowLogMessages), oXML);

		for (int i = 0; i < oLog.size(); i++)
		{
			logEntry = (NCSEventLog)oLog.get(i);
			tableData[i] = new TableCell[iNoOfColumns];

			String szLogEntryTime = logEntry.getTimeStamp();
			// The raw time stamp is converted with date format option 1, and the converted text
			// fills both arguments of the cell.
			szLogEntryTime = NCS.changeToDateFormat(szLogEntryTime, 1);
			tableData[i][0] = new NSSTextTableCell(szLogEntryTime, szLogEntryTime);

			String szLogEntryNode = logEntry.getNode();
			tableData[i][1] = new NSSTextTableCell(szLogEntryNode, szLogEntryNode);

			String szLogEntryTask = logEntry.getResource();
			tableData[i][2] = new NSSTextTableCell(szLogEntryTask, szLogEntryTask);

			//Set The Icon for the Severity
			String szSeverity = logEntry.getSeverity();
			// The severity's image name is appended to the shared image path. Any severity other
			// than normal, error or warning, or none, gets the unknown icon and text.
			String iconPath = NCSMainMgmt.ncsImagePath;
			// Reset from the shared image path on every row, so image suffixes from earlier rows
			// do not accumulate.
			String szMessage = null;
			// Never assigned, so every icon cell receives a null image description.
			String szImageDescription = null;

			// Set the Icon for Normal
			if (NCS.getXMLTag("TAG_NORMAL").equalsIgnoreCase(szSeverity))
			{
		 		iconPath += NCS.getString(ncsSession, "status_ok");
		 		szMessage = NCS.getString(ncsSession, "NormalState"); 
			}
			// Set the Icon for Error
			else if (NCS.getXMLTag("TAG_ERROR").equalsIgnoreCase(szSeverity))
			{
		 		iconPath += NCS.getString(ncsSession, "status_major");
		 		szMessage = NCS.getString(ncsSession, "ErrorState"); 
		 	}
			// Set the Icon for Warning
			else if (NCS.getXMLTag("TAG_WARNING").equalsIgnoreCase(szSeverity))
			{
				iconPath += NCS.getString(ncsSession, "status_warn");
				szMessage = NCS.getString(ncsSession, "WarningState"); 
	 		}
			// Set the Icon for Unknown
			else
			{
		 		iconPath += NCS.getString(ncsSession, "status_unknown");
				szMessage = NCS.getString(ncsSession, "StateUnknown"); 
		 	}
			tableData[i][3] = new NSSIconTableCell(szMessage, 
												   iconPath, 
												   szImageDescription, 
												   szMessage, 
												   true, 
												   false, 
												   false);		

			String szClusterEvent = logEntry.getClusterEvent();				
			tableData[i][4] = new NSSTextTableCell(szClusterEvent, szClusterEvent);

			if (bShowLogMessages)
			{
				szLogMessage = logEntry.getMessage();				
				tableData[i][5] = new NSSTextTableCell(szLogMessage, szLogMessage);
			}
		}
		// Table data for the event log page
		request.setAttribute("EventLogTableData", tableData);		

		// Only the show-messages flag travels in the returned XML; the rows reach the page through
		// the request attribute.
		return oXML.toString();
	}


	//------------------------------------------------------------------------
	// buildFrameSetXML
	//------------------------------------------------------------------------
	public String buildFrameSetXML() 
	{
		// Produces an NSSMGMT-rooted document whose nextState names the event log main page
		// content, directing the frame set to that page.
		StringBuffer oFrameSetXML = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), oFrameSetXML);
			XmlUtils.writeTag("nextState", NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes), oFrameSetXML);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), oFrameSetXML);
		return oFrameSetXML.toString();
	}


	//------------------------------------------------------------------------
	public void setMainPage(HttpServletRequest theRequest)
	{
		// Copies the cluster name and connect flag from the request into the session, where the
		// next buildMainPageXML reads them.
		ncsSession.setClusterName(theRequest); 
		ncsSession.setConnect(theRequest);
	}
	

	//------------------------------------------------------------------------
	public String buildLogClearXML(HttpServletRequest request)  throws Exception
	{	
		NCSManageMain oManageObject = null;
		NSSServer oServerObject = null;
		// A failure to get either object is rethrown unchanged, without clearing any session
		// state.
		try
		{
			oServerObject = NCSUtils.getServerObject(ncsSession);
			oManageObject = NCSUtils.getManageObject(ncsSession);
		}
		catch (Exception oExc)
		{
			throw oExc;
		}
		try
		{
			oManageObject.buildServerMessage.clearLog(ncsSession, oServerObject);
		}
		catch (NSSClientException pe)
		{
			int typeOfError = pe.getErrorCode();
			// Read before the cluster name is cleared, for formatting the 30509 message.
			String szClusterName = ncsSession.getClusterName();
			// Unlike cleanup, this leaves the log filter and the connect flag in place.
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			if (typeOfError == 30509)
			{
				//Format this error string and throw the exception.
				String errorDescription = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30509), szClusterName);
				throw new Exception(errorDescription);
			}
			String errorDescription = NCSUtils.getErrorString(ncsSession, typeOfError);
			throw new Exception(errorDescription);
		}
		catch (NCSException ne)
		{
			// Disconnect
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			int typeOfError = ne.getErrorCode();
			String errorDescription = NCSUtils.getErrorString(ncsSession, typeOfError);
			throw new Exception(errorDescription);
		}
		// On success, a refresh page sends the browser back to the main page content, which
		// re-queries the now cleared log.
		return (NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
											 NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes))
											 );
	}


	//------------------------------------------------------------------------
	public String buildFilterPageXML(HttpServletRequest request)  throws Exception
	{

		if (filter == null)
			filter = new NCSEventLogFilter(ncsSession);
		String szFilterPageXML = filter.buildFilterPageXML(request);
		// Set up the Breadcrumbs
		String szTitle = NCS.getString(ncsSession, "ncsEventLogFilter");
		// No cleanup tag is given for the filter page breadcrumb.
		NSSLib.addBreadcrumb(ncsSession, 
		                 	szTitle, 
		                 	NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", xmlTagRes), 
		                 	null, 
		                 	ncsSession.getTaskId()
		                 	);
		NSSLib.createBreadcrumbs(ncsSession);
		return szFilterPageXML;
	}


	//------------------------------------------------------------------------
	public String buildSaveLogFilterXML(HttpServletRequest request,
										TaskContext context
										)
	{
		// The session builds the log filter from the request and task context; the refreshed main
		// page then queries with it.
		ncsSession.setLogFilter(request, context);
		String szRefreshPageXML = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
				                                               NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes));
		// Drop the filter page breadcrumb
		NSSLib.removeBreadcrumb(ncsSession);
		// The filter page breadcrumb has already been removed, so the trail ends at the event log
		// page again.
		return szRefreshPageXML;
	}


	//------------------------------------------------------------------------
	// setEventLogMainPage - takes the page settings from the request only when the flag is set
 	//------------------------------------------------------------------------
	public void setEventLogMainPage(HttpServletRequest request, boolean isNSSGadget)
	{
		// When the flag is false, nothing in the session changes; when true, the gadget origin is
		// recorded along with the cluster name and connect flag.
		if (isNSSGadget)
		{
			ncsSession.setClusterName(request);
			ncsSession.setFromGadget(request);
			ncsSession.setConnect(request);
		}
	}


	//------------------------------------------------------------------------
	public void cleanup(boolean disconnect)
	{
		// The log filter is always dropped, so paging restarts from the default; the connection
		// fields are cleared only when disconnect is true.
		ncsSession.clearLogFilter();
		if (disconnect)
		{
			// Disconnect
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			ncsSession.clearConnect();
		}
	}

	//------------------------------------------------------------------------------------
	// Connects to the cluster given in the request
	//------------------------------------------------------------------------------------
	private NSSServer connectToCluster(HttpServletRequest request) throws NSSClientException, NCSException
	{
		NSSServer oServerObject = null;

		// Clearing the flag first means the next buildMainPageXML does not reconnect again unless
		// setMainPage sets it.
		ncsSession.clearConnect(); // clear the connect flag
		ncsSession.clearSelectServer();
		// The new selector is stored in the session only after connectToServer succeeds, so after
		// a failure the session has no selector, since it was cleared just before.
		NCSSelectServer oSelectServer = new NCSSelectServer(ncsSession);
		try
		{
			oServerObject = oSelectServer.connectToServer(request, 
											NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
											NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes)
				                        	);
		}
		catch (NSSClientException pe)
		{
			throw pe;
		}
		catch (NCSException ne)
		{
			throw ne;
		}
		
		ncsSession.setSelectServer(oSelectServer);
		
		// After a successful connect, the BCC server name is updated with the session's cluster
		// name when BCC is available.
		if (ncsSession.getIsBCCAvailable())
		{
			String szClusterName = ncsSession.getClusterName();
			// Update the BCC server name with this Cluster Name.
			BCCCfgMgmt oBCCCfgMgmt = new BCCCfgMgmt(ncsSession);
			oBCCCfgMgmt.updateBCCServerName(szClusterName);
		}
		
		return oServerObject;
	}
}
