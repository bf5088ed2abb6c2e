package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBreadcrumb;
import com.novell.ncs.managelib.NCSCalendar;
import com.novell.ncs.managelib.NCSEventLog;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSLogFilter;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nps.gadgetManager.XmlUtil;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the XML for the cluster event log pages: the main log view, clearing the log, the filter
 * page and its calendar. Filter, selected server and cluster name are kept in the NCSSession
 * between requests.
 */
public class NCSEventLogMgmt
{

	private NCSSession ncsSession;

	// xml tag resource file.
	private static ResourceBundle xmlTagRes = null;

	// Filter objects for different Log Filter Page
	private NCSEventLogFilter filter = null;

	// Store BreadCrumb for log setting pages URLs.
	private NCSBreadcrumb m_bcNCSMgmt = null;
	private NCSBreadcrumb m_bcNCSEventLog = null;
	private NCSBreadcrumb m_bcNCSEventLogCleanup = null;

	public NCSEventLogMgmt(NCSSession ncsSession)
	{
		super();
		// xmlTagRes is static, so every new instance reloads the one bundle shared by all
		// instances.
		xmlTagRes = NCS.setUpGadgetResourceBundle();

		this.ncsSession = ncsSession;
		filter = new NCSEventLogFilter(ncsSession);
	}

	/**************************************************************************
	 * Method Name: buildMainPageXML Method Input : HttpServletRequest Method
	 * Output: Build Event Log Main page contents dynamically Return String
	 * Buffer for the main page contents.
	 **************************************************************************/
	public String buildMainPageXML(HttpServletRequest request)
	{
		NCSManageMain manager = null;
		NSSServer server = null;

		/*
		 * Select server page has stored the server name selected by the user
		 * which is requested by this page. Get the NCSServerRCRS Object saved
		 * in the Session created by Select Server Page .
		 */

		// need to set if this was called from the select server portlet.

		String clusterConnect = ncsSession.getConnect();
		NCSSelectServer selectServer = ncsSession.getSelectServer();

		// A connect flag of "true" (in any case) means the request came from the connect action,
		// so the cluster is connected again before building the page.
		if (clusterConnect != null && clusterConnect.equalsIgnoreCase("true"))
		{
			// b/c the "Event Log" selection took them back to the side bar we
			// need to wipe out this object and start over.
			if (selectServer != null)
			{
				// The old manager is dropped so that one from the new connection is used.
				selectServer.clearManager();
			}

			try
			{
				server = connectToCluster(request);
			}
			catch (NSSClientException e)
			{
				return NCSUtils.displayError(ncsSession, e.getErrorCode(),
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
						NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));
			}
			catch (NCSException e)
			{
				return NCSUtils.displayError(ncsSession, e.getErrorCode(),
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
						NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));
			}
			// connectToCluster stored a new select server in the session. Reading it back here
			// picks it up in place of any old one.
			// this should not be null. so if it is let's just catch it.
			selectServer = ncsSession.getSelectServer();
		}

		// 3rd time around NCSSelectServer should exist and continue along.
		if (selectServer != null)
		{
			manager = selectServer.getManager();

			// calls to buildServerMessage will throw ncsExcpetion so catch it
			// and address the following errors

			try
			{
				// if server does not exist then we need to go back to
				// the select server panel. check for BCC secondary errors.
				if (server == null)
					server = selectServer.getServer();
			}
			catch (NSSClientException e)
			{
				int errorCode = e.getErrorCode();

				// Only these error codes drop the stored selection and cluster name, which brings
				// back the select server panel. With any other code they stay. Either way server
				// stays null, and the page is built without log details.
				if ((errorCode == 30555)
						|| (errorCode == 30501)
						|| (errorCode == 30511)
						|| (errorCode == 30511))
				{
					// clear the select server panel here
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			}
			catch (NCSException e)
			{
				// catch all block
			}

		}

		// now StringBuffer with the eventlogmgmtXML contents without the header
		// information, and return that for the parent to
		// append the header information.
		StringBuffer sbMain = new StringBuffer();

		// use the existing NCSManageMain object,
		sbMain.append(buildEventLogMgmtXML(request, manager, server,
				createBreadcrumbs(request)));

		// Only the page body is returned. The caller adds the header.
		return sbMain.toString();
	}

	/**************************************************************************
	 * Method Name: buildEventLogMgmtXML Method Input : HttpServletRequest,
	 * NCSManageMain, NSSServer Method Output: Build Event Log main page
	 * contents dynamically Return String Buffer for the main page.
	 **************************************************************************/
	private String buildEventLogMgmtXML(HttpServletRequest request,
			NCSManageMain manager, NSSServer server, ArrayList n)
	{
		String clusterName = ncsSession.getClusterName();
		StringBuffer sbMain = new StringBuffer();

		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sbMain);

		// Build Breadcrumb info for the page.
		sbMain.append(NCSUtils.buildBreadcrumbData(request, n, xmlTagRes));

		// Add main page start
		XmlUtil
				.writeStartTag(NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes),
						sbMain);

		// Without a cluster name, only the empty main page element is produced, and no query is
		// made.
		if (clusterName != null && clusterName.length() > 0)
		{
			XmlUtil.writeCDataTag(
					NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), clusterName,
					sbMain);

			String strDetails = buildDetailsXML(request, manager, server);

			// A null details string is turned into an empty one before the error check and the
			// append.
			if (strDetails == null)
				strDetails = "";

			// An error string replaces the whole page, so the tags already opened in sbMain are
			// dropped. The error XML has to stand on its own.
			if (NCSUtils.checkForErrors(strDetails))
			{
				return strDetails;
			}

			sbMain.append(strDetails);
		}
		// Main page end
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes),
				sbMain);
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sbMain);

		return sbMain.toString();
	}

	/**************************************************************************
	 * Method Name: buildDetailsXML Method Input : HttpServletRequest,
	 * NCSManageMain, NSSServer Method Output: Build Event Log main page
	 * contents dynamically Return String
	 **************************************************************************/
	private String buildDetailsXML(HttpServletRequest request,
			NCSManageMain manager, NSSServer server)
	{
		StringBuffer sbData = new StringBuffer();

		// populate entire data hierarchy.
		if (manager != null && server != null)
		{
			ArrayList al = null;
			// This local filter hides the NCSEventLogFilter field.
			NCSLogFilter filter = null;

			// Get filter information from NCSSession. If none is stored yet,
			// a default one will be created.
			filter = ncsSession.getLogFilter();

			// When the session has no filter yet, a default NCSLogFilter is used and then stored
			// below.
			if (filter == null)
			{ // Case when No filter available
				filter = new NCSLogFilter();
			}

			// Get the newest / oldest / older / newer request from remote
			// request
			String paging = request.getParameter(NCS.getXMLTag("TAG_NCSACTION",
					xmlTagRes));

			// OLDER and NEWER page from the cookie position, while OLDEST and NEWEST jump to the
			// ends of the log. olderEntry sets the direction of reading. A missing or unknown
			// action keeps whatever position the stored filter already had, so a plain refresh
			// repeats the last page.
			if ((null != paging)
					&& paging.equalsIgnoreCase(NCS.getXMLTag("TAG_OLDER")))
			{
				filter.setStartHere(NCS.getXMLTag("TAG_COOKIE"));
				filter.setOlderEntry(true);
			}
			else if ((null != paging)
					&& paging.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWER")))
			{
				filter.setStartHere(NCS.getXMLTag("TAG_COOKIE"));
				filter.setOlderEntry(false);
			}
			else if ((null != paging)
					&& paging.equalsIgnoreCase(NCS.getXMLTag("TAG_OLDEST")))
			{
				filter.setStartHere(NCS.getXMLTag("TAG_OLDEST"));
				filter.setOlderEntry(false);
			}
			else if ((null != paging)
					&& paging.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWEST")))
			{
				filter.setStartHere(NCS.getXMLTag("TAG_NEWEST"));
				filter.setOlderEntry(true);
			}

			// Overwrite the original filter object with the newly generated
			// filter
			ncsSession.setLogFilter(filter);

			// The filter, with its paging position, is already in the session here, so that
			// position survives even if the query below fails.
			try
			{
				al = manager.buildServerMessage.queryLog(server, filter,
						ncsSession);
			}
			catch (NSSClientException ne)
			{
				int errorCode = ne.getErrorCode();
				String errorInfo = null;

				// For this code, the cluster name is substituted into the error message pattern as
				// argument {0}.
				if (errorCode == 30509)
				{
					String clusterName = ncsSession.getClusterName();
					String formatedErr = MessageFormat.format(NCSUtils
							.getErrorString(ncsSession,
									30509),
							clusterName);

					errorInfo = NCSUtils.displayError(formatedErr, NCS
							.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
							"TAG_EVENTLOGMAINPAGE", xmlTagRes));
				}
				else
				{
					errorInfo = NCSUtils.displayError(ncsSession, errorCode,
							NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS
									.getXMLTag("TAG_EVENTLOGMAINPAGE",
											xmlTagRes));
				}

				// clear the select server panel here so the connect panel
				// comes up again
				ncsSession.clearSelectServer();
				ncsSession.clearClusterName();
				return errorInfo;

			}
			catch (NCSException e)
			{
				int errorCode = e.getErrorCode();
				String errorInfo = NCSUtils.displayError(ncsSession, errorCode,
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
								"TAG_EVENTLOGMAINPAGE", xmlTagRes));

				// clear the select server panel here so the connect panel
				// comes up again
				ncsSession.clearSelectServer();
				ncsSession.clearClusterName();

				return errorInfo;
			}

			// Display set up
			if (al != null && al.size() != 0)
			{
				XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NUMOFLOGENTRIES",
						xmlTagRes), Integer.toString(al.size()), sbData);

				NCSEventLog data = null;

				// Entries are written in the order the query returned them, with one LOGINFO
				// element each.
				for (int i = 0; i < al.size(); i++)
				{
					XmlUtil.writeStartTag(
							NCS.getXMLTag("TAG_LOGINFO", xmlTagRes), sbData);

					data = (NCSEventLog) al.get(i);

					// TAG_TIMESTAMP
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMESTAMP",
							xmlTagRes), NCS.changeToDateFormat(
							data.getTimeStamp(), 1), sbData);

					// Node
					String node = data.getNode();
					// Node and resource are left out when they are null or empty. Event, severity
					// and message are always written.
					if (null != node && 0 != node.length())
					{
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NODE"), data
								.getNode(), sbData);
					}

					// Resource
					String resource = data.getResource();
					if (null != resource && 0 != resource.length())
					{
						XmlUtil.writeCDataTag(
								NCS.getXMLTag("TAG_RESOURCE"), data
										.getResource(), sbData);
					}

					// ClusterEvent
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_CLUSTEREVENT"),
							data.getClusterEvent(), sbData);

					// Severity
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SEVERITY"), data
							.getSeverity(), sbData);

					// Message
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_MESSAGE",
							xmlTagRes), data.getMessage(), sbData);

					XmlUtil.writeEndTag(NCS.getXMLTag("TAG_LOGINFO",
							xmlTagRes), sbData);
				}
			}
			else
			{
				XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NUMOFLOGENTRIES", xmlTagRes), Integer.toString(0), sbData);
			}

		}

		return sbData.toString();
	}

	/**************************************************************************
	 * Method Name: buildLogClearXML Method Input : HttpServletRequest Method
	 * Output: Clear event log Return String
	 **************************************************************************/
	public String buildLogClearXML(HttpServletRequest request)
	{
		String errorInfo = "";
		NCSManageMain manager = null;
		NCSSelectServer selectServer = null;
		NSSServer server = null;

		/*
		 * NCSSelectServer has stored the server name selected by the user which
		 * is requested by this page. Get the NCSServerRCRS Object saved in the
		 * Session created by Select Server Page .
		 */

		selectServer = ncsSession.getSelectServer();

		// 3rd time around NCSSelectServer should exist and continue along.
		if (selectServer != null)
		{
			manager = selectServer.getManager();

			if (manager == null)
			{

				errorInfo = NCSUtils.displayError(NCS.getString(ncsSession,
						"noManageError"), NCS.getXMLTag("TAG_NCSMGMT",
						xmlTagRes), NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",
						xmlTagRes));
				return errorInfo;
			}

			try
			{
				server = selectServer.getServer();
			}
			catch (NSSClientException e)
			{

				errorInfo = NCSUtils.displayError(NCS.getString(ncsSession,
						"noClusterError"), NCS.getXMLTag("TAG_NCSMGMT",
						xmlTagRes), NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",
						xmlTagRes));
				return errorInfo;
			}
			catch (NCSException ne)
			{
				errorInfo = NCSUtils.displayError(NCS.getString(ncsSession,
						"noClusterError"), NCS.getXMLTag("TAG_NCSMGMT",
						xmlTagRes), NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",
						xmlTagRes));
				return errorInfo;
			}
		}

		if (manager == null)
		{
			errorInfo = NCSUtils.displayError(NCS.getString(ncsSession,
					"noManageError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",
					xmlTagRes));
			return errorInfo;
		}

		try
		{
			manager.buildServerMessage.clearLog(ncsSession, server);
		}
		catch (NSSClientException e)
		{
			int errorCode = e.getErrorCode();

			String errorInfo1 = null;

			if (errorCode == 30509)
			{
				String clusterName = ncsSession.getClusterName();
				String formatedErr = MessageFormat.format(NCSUtils
						.getErrorString(ncsSession,
								30509),
						clusterName);

				errorInfo1 = NCSUtils.displayError(formatedErr, NCS.getXMLTag(
						"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
						"TAG_EVENTLOGMAINPAGE", xmlTagRes));
			}
			else
			{
				errorInfo1 = NCSUtils.displayError(ncsSession, errorCode, NCS
						.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
						"TAG_EVENTLOGMAINPAGE", xmlTagRes));
			}

			// clear the select server panel here so the connect panel
			// comes up again
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			return errorInfo1;
		}
		catch (NCSException e)
		{
			int errorCode = e.getErrorCode();
			String errorInfo2 = NCSUtils.displayError(ncsSession, errorCode,
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
							"TAG_EVENTLOGMAINPAGE", xmlTagRes));

			// clear the select server panel here so the connect panel
			// comes up again
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();

			return errorInfo2;

		}

		// On success, the parent page is refreshed so the main log view is queried again.
		return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT",
				xmlTagRes), NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));

	}

	/**************************************************************************
	 * Method Name: buildFilterPageXML() Method Input : HttpServletRequest
	 * Buid XML for log filter page
	 **************************************************************************/

	public String buildFilterPageXML(HttpServletRequest request)
	{
		String pageXML = null;

		if (xmlTagRes == null)
		{
			filter = new NCSEventLogFilter(ncsSession);
		}

		StringBuffer sbData = new StringBuffer();
		pageXML = filter.buildFilterPageXML(request);
		return pageXML;
	}

	/**************************************************************************
	 * Method Name: buildShowCalendarXML() Method Input : HttpServletRequest
	 * Method Output: Build Calendar view contents dynamically for start date
	 * and end date calendars Return String
	 **************************************************************************/
	public String buildShowCalendarXML(HttpServletRequest req)
	{
		StringBuffer sbCalendar = new StringBuffer();

		// Create calendar object for date display
		NCSCalendar ncsCalendar = new NCSCalendar(ncsSession);

		NCSLogFilter filter = ncsSession.getLogFilter();
		// Without a stored filter, an empty string is returned, with no wrapper tags at all.
		if (filter == null)
		{
			return sbCalendar.toString();
		}
		Calendar cal = filter.getStartCalendar();
		// Calendar.MONTH is zero-based (January is 0), so it can index the months array directly.
		int iMonth = cal.get(Calendar.MONTH);
		int iYear = cal.get(Calendar.YEAR);
		int iDay = cal.get(Calendar.DAY_OF_MONTH);

		// Start building XML
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
				sbCalendar);

		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSSHOWMONTHCALENDAR",
				xmlTagRes), sbCalendar);

		XmlUtil.writeTag(
				NCS.getXMLTag("TAG_NCSFROMGADGET", xmlTagRes), NCS.getXMLTag(
						"TAG_EVENTLOGFILTERPAGE", xmlTagRes), sbCalendar);

		XmlUtil.writeTag(NCS.getXMLTag("TAG_NCSSELECTEDMONTH", xmlTagRes),
				ncsCalendar.months[iMonth], sbCalendar);
		XmlUtil.writeTag(NCS.getXMLTag("TAG_NCSSELECTEDYEAR", xmlTagRes), String.valueOf(iYear), sbCalendar);
		XmlUtil.writeTag(NCS.getXMLTag("TAG_NCSSELECTEDDAY", xmlTagRes), String.valueOf(iDay), sbCalendar);

		// Append contents
		sbCalendar.append(ncsCalendar.buildMonth((Calendar) (cal.clone()),
				iMonth, iYear));

		// end of calendar contents
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSSHOWMONTHCALENDAR",
				xmlTagRes), sbCalendar);

		// end of XML
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sbCalendar);

		return sbCalendar.toString();
	}

	/**************************************************************************
	 * Method Name: changeDate Method Input : HttpServletRequest request Method
	 * Output: Moves the filter start date to the selected day and returns the
	 * XML that closes the calendar and refreshes the filter page
	 **************************************************************************/
	public String changeDate(HttpServletRequest request)
	{
		int day = -1;
		NCSLogFilter filter = null;
		Calendar cal = null;

		String strDay = request.getParameter(NCS.getXMLTag("TAG_NCSSELECTEDDAY", xmlTagRes));

		try
		{
			day = Integer.parseInt(strDay);
		}
		catch (NumberFormatException ne)
		{
			// A missing or non-numeric day parameter (parseInt also throws NumberFormatException
			// on null) leaves the -1 sentinel. The start date is then left unchanged, but the
			// calendar still closes and the filter page still refreshes.
			day = -1;
		}

		// Retrieve the filter information
		filter = ncsSession.getLogFilter();

		if (filter != null)
		{
			cal = filter.getStartCalendar();
			if (day != -1)
			{
				// Current day
				int currentDay = cal.get(Calendar.DAY_OF_MONTH);
				// Moves the start date by the difference from its current day, keeping the time of
				// day. For example, if the current day is 20 and the user picks 5, the date moves
				// by -15 days. Calendar.add carries into the month, so picking 31 in a 30-day
				// month lands on the 1st of the next month.
				cal.add(Calendar.DAY_OF_MONTH, (day - currentDay));
				filter.setStartCalendar(cal);
			}

			// Replace the first filter object with the new one
			ncsSession.setLogFilter(filter);
		}

		// return XML tag
		return NCSUtils.buildCloseRefreshParentXML(NCS.getXMLTag(
				"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
				"TAG_EVENTLOGFILTERPAGE", xmlTagRes), false);

	}

	public void setEventLogMainPage(HttpServletRequest request,
			boolean fromGadget)
	{
		// Only a call from the gadget copies the cluster name, the from-gadget flag and the
		// connect flag from the request. The connect flag then drives the reconnect in
		// buildMainPageXML.
		if (fromGadget)
		{
			ncsSession.setClusterName(request);
			ncsSession.setFromGadget(request);
			ncsSession.setConnect(request);
		}
	}

	public void cleanup()
	{
		// Dropping the stored filter makes the next view start from a default filter.
		ncsSession.clearLogFilter();
		return;
	}

	public void setViewLogFilterPage(HttpServletRequest request)
	{
		return;
	}

	/**************************************************************************
	 * Method Name: setEventLogFilterPage Method Input : HttpServletRequest
	 * request Method Output: Save the new filter information in the current
	 * session
	 **************************************************************************/
	public void setEventLogFilterPage(HttpServletRequest request)
	{
		// Set the event log filter information
		ncsSession.setLogFilter(request);

	}

	public void setViewLogFilter(HttpServletRequest request)
	{

	}

	/**************************************************************************
	 * Method Name: createBreadcrumbs Method Input : HttpServletRequest request
	 * Method Output: Create needed breadcrumbs information and push into an
	 * ArrayList. For each individual breadcrumb, it includes information that
	 * can describe the name and URL of each breadcrumb level. Returns an
	 * ArrayList with NCSBreadcrumb objects.
	 **************************************************************************/
	private ArrayList createBreadcrumbs(HttpServletRequest request)
	{

		ArrayList n = new ArrayList();

		String gadgetInstanceID = ncsSession.getGadgetInstanceID();
		String action = request.getParameter("NPAction");
		String state = request.getParameter("NPState");

		// Breadcrumbs are built once per instance, using the gadget instance ID and strings from
		// the first call. Later calls reuse them.
		if (m_bcNCSMgmt == null)
		{
			m_bcNCSMgmt = new NCSBreadcrumb(NCS.getString(ncsSession,
					"clusterAdministration"),
					"NPAction="
							+ NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes)
							+ "&NPState="
							+ NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes),
					gadgetInstanceID);
		}
		n.add(m_bcNCSMgmt);

		if (m_bcNCSEventLog == null)
		{
			m_bcNCSEventLog = new NCSBreadcrumb(NCS.getString(ncsSession,
					"ncsEventLog"),
					"NPAction="
							+ NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes)
							+ "&NPState="
							+ NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes),
					gadgetInstanceID);
		}

		if (m_bcNCSEventLogCleanup == null)
		{
			m_bcNCSEventLogCleanup = new NCSBreadcrumb(NCS.getString(ncsSession,
					"ncsEventLog"),
					"NPAction="
							+ NCS.getXMLTag("TAG_EVENTLOGCLEANUP", xmlTagRes)
							+ "&NPState="
							+ NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes),
					gadgetInstanceID);
		}

		// List order is the trail order: cluster administration first, then the event log.
		n.add(m_bcNCSEventLog);

		return n;
	}

	/**************************************************************************
	 * Method Name: connectToCluster Method Input : HttpServletRequest Method
	 * Output: Connects to the cluster server given in the request, stores the
	 * select server object in the session and updates the BCC server list
	 * when BCC is available. Returns the connected server.
	 **************************************************************************/
	private NSSServer connectToCluster(HttpServletRequest request)
			throws NSSClientException, NCSException
	{
		NSSServer rlServer = null;

		// before connecting, clear some states out:
		// 1- the fact that we were called from the connect icon.
		// 2- any select server info in the session as we want to start getting
		// all new info again.
		// clearing the select server also resets the filters, such as the
		// calendar date.
		ncsSession.clearConnect();
		ncsSession.clearSelectServer();

		// Create an ncsSelectServer to do the work
		NCSSelectServer selectServer = new NCSSelectServer(ncsSession);

		// connecting may throw exceptions; they are forwarded to the caller,
		// which turns them into error pages.

		try
		{
			// connect the the server and get the necessary manager object
			rlServer = selectServer.connectToServer(request, NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
					"TAG_EVENTLOGMAINPAGE", xmlTagRes));
		}
		catch (NSSClientException n)
		{
			throw n;
		}
		catch (NCSException n)
		{
			throw n;
		}

		// store away the select server object with its server and managed
		// objects
		ncsSession.setSelectServer(selectServer);

		// if successful connection is established, then update the BCC list of
		// servers
		Boolean bccAvail = ncsSession.getIsBCCAvailable();
		// A null BCC availability counts as false.
		boolean bccAvailable = false;
		if (null != bccAvail)
			bccAvailable = bccAvail.booleanValue();

		if (bccAvailable)
		{
			String theClusterName = ncsSession.getClusterName();
			// The BCC server list is updated only after a successful connection, and only when BCC
			// is reported as available.
			BCCMgmt bccMgmt = new BCCMgmt(ncsSession);
			bccMgmt.updateBCCServerName(theClusterName);
		}

		// send the connected server back.
		return rlServer;
	}

}
