package com.novell.ncs.gadgets;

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
 * This is the main class that is used for processing requests for the properties of a cluster.
 */

public class NCSProperties
{
	private NCSSession ncsSession;

	//xml strings that are used a lot.
	private static ResourceBundle xmlTagRes = null;

	private BCCMgmt bccMgmt;

	//bread crumbs used for showing position in the page.
	private NCSBreadcrumb m_bcNCSMgmt = null;
	private NCSBreadcrumb m_bcNCSConfiguration = null;
	private NCSBreadcrumb m_bcNCSConfigurationCleanup = null;
	private NCSBreadcrumb m_bcNCSProperties = null;

	/**
	 * Constructor
	 *
	 * @param ncsSession - session object of the user managing the cluster.
	 */
	public NCSProperties( NCSSession ncsSession )
	{
		//get the needed XMLTag mappings from the resource file
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		this.ncsSession = ncsSession;

		bccMgmt = null;
	}


	/**
	 * Build the main cluster properties page.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 *
	 * @return the xml for the page.
	 */
	public String buildMainPageXML( HttpServletRequest request )
	{
		// get server object.
		NCSSelectServer selectServer = ncsSession.getSelectServer();
		if ( selectServer == null )
		{
			return NCSUtils.displayError( NCS.getString( ncsSession, "noClusterError" ),
					NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag( "TAG_CFGMAINPAGE", xmlTagRes ), true );
		}

		NCSManageMain ncsManageMain = selectServer.getManager();
		NSSServer ncsServer = null;

		try
		{
			ncsServer = selectServer.getServer();
		}
		catch (NSSClientException e0)
		{
			return NCSUtils.displayError( ncsSession, e0.getErrorCode(), NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes ),
				NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes ) );
		}
		catch (NCSException e1)
		{
			return NCSUtils.displayError( ncsSession, e1.getErrorCode(), NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes ),
				NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes ) );
		}

		String clusterName = ncsSession.getClusterName();
		// An empty cluster name is handled like a missing one and returns the same noClusterError
		// page.
		if ( (clusterName == null) || (clusterName.length() <= 0) )
		{
			return NCSUtils.displayError( NCS.getString( ncsSession, "noClusterError" ),
					NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag( "TAG_CFGMAINPAGE", xmlTagRes ), true );
		}

		// <NCSMGMT>
		StringBuffer generalPageXML = new StringBuffer();
		XmlUtil.writeStartTag(NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes), generalPageXML);

		//Construct breadcrumbs and add to the XmlParm.  There's always at least one breadcrumb to display.
		ArrayList breadcrumbs = createBreadcrumbs( request );
		generalPageXML.append(NCSUtils.buildBreadcrumbData( request, breadcrumbs, xmlTagRes ));

		// <NCSPROPERTIES>
		XmlUtil.writeStartTag(NCS.getXMLTag( "TAG_NCSPROPERTIES", xmlTagRes), generalPageXML);

		//Save the name of the cluster the user is currently managing.
		XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_NCSCLUSTERNAME", xmlTagRes), clusterName, generalPageXML);

		String viewName = ncsSession.getViewName();

		// Any missing or unknown view name falls back to the general view, so viewName is never
		// null below this point.
		if ( (viewName == null) ||
			(!viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_GENERAL", xmlTagRes)) &&
			!viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_PRIORITY", xmlTagRes)) &&
			!viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_PROTOCOL", xmlTagRes)) &&
			!viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_BCC", xmlTagRes))) )
		{
			viewName = NCS.getXMLTag( "TAG_GENERAL", xmlTagRes);
		}

		//Save the current view name in the XmlParm.
		XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_NCSVIEWNAME", xmlTagRes), viewName, generalPageXML);

		//See if we know if it'll be possible to manage a BCC cluster.
		Boolean isBCCAvailable = ncsSession.getIsBCCAvailable();
		boolean isBCCAvailableForCluster = false;
		// If BCC availability is still unknown (null), it is treated as unavailable.
		if (isBCCAvailable != null)
		{
			isBCCAvailableForCluster = isBCCAvailable.booleanValue();
		}

		if (isBCCAvailableForCluster)
		{
			XmlUtil.writeTag(NCS.getXMLTag( "TAG_BCCAVAILABLE", xmlTagRes), "", generalPageXML);
		}

		String parms = null;
		// getNCSProperties must run before the build methods below, because it stores the
		// ClusterProperties in the session and the build methods read them from there. It returns
		// null on success, which sends control to the build step. On failure it returns an error
		// page, which skips that step.
		if ( !viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_BCC", xmlTagRes)) )
		{
			// Get the cluster information for the general, priority, and protocol pages.
			parms = getNCSProperties( ncsManageMain, ncsServer, viewName );
		}
		else if (isBCCAvailableForCluster)
		{
			// BCCMgmt is created on first use and then kept for the life of this object. Every
			// path that uses it creates it the same way.
			if (bccMgmt == null)
			{
				bccMgmt = new BCCMgmt( ncsSession );
			}

			// Get the cluster information for the BCC page.
			parms = bccMgmt.getBCCClusterProperties( ncsManageMain, ncsServer );
		}
		else
		{
			XmlUtil.writeTag(NCS.getXMLTag( "TAG_BCCINFO", xmlTagRes), NCS.getString( ncsSession, "bccInfo" ), generalPageXML);
		}

		// Display the appropriate page with the information.
		if (parms == null)
		{
			if ( viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_GENERAL", xmlTagRes)) )
			{
				parms = buildGeneralXML( request );
			}
			else if ( viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_PRIORITY", xmlTagRes)) )
			{
				parms = buildPriorityXML( request );
			}
			else if ( viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_PROTOCOL", xmlTagRes)) )
			{
				parms = buildProtocolXML( request );
			}
			else if (  viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_BCC", xmlTagRes)) && isBCCAvailableForCluster)
			{
				if (bccMgmt == null)
				{
					bccMgmt = new BCCMgmt( ncsSession );
				}
				parms = bccMgmt.buildBCCClusterXML( request );
			}

		}

		// An empty result still produces valid NCSPROPERTIES and NCSMGMT wrappers.
		if (parms == null)
		{
			parms = "";
		}
		// An error page replaces the whole response, and the partly built NCSMGMT XML is dropped.
		if (NCSUtils.checkForErrors(parms))
		{
			return parms;
		}
		generalPageXML.append(parms);

		// </NCSPROPERTIES>
		XmlUtil.writeEndTag(NCS.getXMLTag( "TAG_NCSPROPERTIES", xmlTagRes), generalPageXML);

		// </NCSMGMT>
		XmlUtil.writeEndTag(NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes), generalPageXML);

		return generalPageXML.toString();
	}

	/**
	 * Update the general information for the cluster with changes made by the user.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 * @param clusterProperties - ClusterProperties object that holds the properties for the cluster.
	 */
	public void setGeneralInfo( HttpServletRequest request, ClusterProperties clusterProperties )
  	{
		// get IP Address from request object
		StringBuffer ipAddress = new StringBuffer();
		for (int i = 1; i <=4; i++)
		{
			if (i == 1)
			{
				ipAddress.append(request.getParameter(NCS.getXMLTag( "TAG_IPADDRESSFIELD", xmlTagRes) + i));
			}
			else
			{
				ipAddress.append("." + request.getParameter(NCS.getXMLTag( "TAG_IPADDRESSFIELD", xmlTagRes) + i));
			}
		}
		clusterProperties.setIPAddress(ipAddress.toString());

		// get port from request object
		clusterProperties.setPort( request.getParameter(NCS.getXMLTag( "TAG_PORT")));

		// get timeout from request object
		String value = null;
		String seconds = null;
		int timeout = 0;
		// timeout value
		value =  request.getParameter(NCS.getXMLTag( "TAG_TIMEOUTVALUE", xmlTagRes));

		// units for the timeout value.
		String units = request.getParameter(NCS.getXMLTag( "TAG_TIMEOUTUNIT", xmlTagRes));

		// Integer.parseInt throws NumberFormatException when the timeout value is missing or not a
		// whole number, so this parameter must always be present and numeric.
		timeout = Integer.parseInt( value );

		// The units parameter must be present, because equalsIgnoreCase is called on it directly.
		// If it matches neither minutes nor seconds, seconds stays null and null is passed to
		// setTimeoutValue.
		if (units.equalsIgnoreCase(NCS.getXMLTag( "TAG_MINUTES", xmlTagRes)))
		{
   			// user selected minutes from the menu
   			timeout *= 60;
   			// The value is stored in seconds whichever unit was picked. For example, 5 minutes is
   			// stored as "300" and 45 seconds as "45".
   			seconds = Integer.toString(timeout);
		}
		else if (units.equalsIgnoreCase(NCS.getXMLTag( "TAG_SECONDS", xmlTagRes)))
		{
   			// user selected seconds from the menu
   			seconds = Integer.toString(timeout);
		}
		clusterProperties.setTimeoutValue(seconds);

		// number of nodes
		String numNodes = request.getParameter(NCS.getXMLTag( "TAG_NUMNODES", xmlTagRes));
		if ((numNodes != null) && (numNodes.length() > 0))
		{
			clusterProperties.setNumNodes(numNodes);
		}

		//check for enablenotificationevents
		String enable = request.getParameter(NCS.getXMLTag( "TAG_NOTIFICATIONEVENT", xmlTagRes));
		// A checkbox counts as on only when its parameter is present and non-empty. Browsers do
		// not submit unchecked checkboxes, so a missing parameter means off.
		if ( (enable != null) && (enable.length() != 0))
		{
			clusterProperties.setEnableNotificationEvents(true);
		}
		else
		{
			clusterProperties.setEnableNotificationEvents(false);
		}

		//Get email addresses.
		String emailAddresses = request.getParameter(NCS.getXMLTag( "TAG_NCSEMAILADDRESS", xmlTagRes));
		if (emailAddresses !=null)
		{
			ArrayList emailAddr = new ArrayList();
			int index = emailAddresses.indexOf(",");
			// Splits on every comma and always adds the text after the last one. So "a@x,b@y"
			// gives ["a@x", "b@y"], "a@x," gives ["a@x", ""], and an empty string gives [""]. When
			// the parameter is absent, the stored addresses are left unchanged.
			while (index != -1)
			{
				emailAddr.add(emailAddresses.substring(0, index));
				emailAddresses = emailAddresses.substring(index+1);
				index = emailAddresses.indexOf(",");
			}
			if (index == -1)
			{
				emailAddr.add(emailAddresses);
			}
			clusterProperties.setEMailAddresses(emailAddr);
		}

		//Get the type of notification.
		String notificationType = request.getParameter(NCS.getXMLTag( "TAG_NCSNOTIFICATIONTYPE", xmlTagRes));
		// The notification type parameter must be present. Any value other than critical-only
		// selects verbose, so exactly one of the two flags is set.
		if (notificationType.equalsIgnoreCase(NCS.getXMLTag( "TAG_ONLYCRITICAL")))
		{
			clusterProperties.setCriticalonly(true);
			clusterProperties.setVerbose(false);
		}
		else
		{
			clusterProperties.setCriticalonly(false);
			clusterProperties.setVerbose(true);
		}

		enable = request.getParameter(NCS.getXMLTag( "TAG_XMLMSG" ));
		if ( (enable != null) && (enable.length() != 0))
		{
			clusterProperties.setXMLMsgs( true );
		}
		else
		{
			clusterProperties.setXMLMsgs( false );
		}
	}

	/**
	 * Update the priority information for the cluster with changes made by the user.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 * @param clusterProperties - ClusterProperties object that holds the properties for the cluster.
	 */
	public void setPriorityInfo( HttpServletRequest request,  ClusterProperties clusterProperties )
	{
		//Get the priority list
		String priorities = request.getParameter(NCS.getXMLTag( "TAG_NCSPRIORITIES", xmlTagRes));

		ArrayList priorityList = new ArrayList();
		if (priorities !=null)
		{
			int index = priorities.indexOf(",");
			// Same split as for email: "r1,r2,r3" gives ["r1", "r2", "r3"], and empty pieces are
			// kept here. buildPriorityXML skips them when it displays the list. An absent
			// parameter leaves the stored list unchanged.
			while (index != -1)
			{
				priorityList.add(priorities.substring(0, index));
				priorities = priorities.substring(index+1);
				index = priorities.indexOf(",");
			}
			if (index == -1)
			{
				priorityList.add(priorities);
			}
			clusterProperties.setPriorityList(priorityList);
		}
	}

	/**
	 * Update the protocol information for the cluster with changes made by the user.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 * @param clusterProperties - ClusterProperties object that holds the properties for the cluster.
	 */
	public void setProtocolInfo( HttpServletRequest request,  ClusterProperties clusterProperties )
	{
		//Get multicast protocol information
		clusterProperties.setProtocolsHeartBeat(request.getParameter(NCS.getXMLTag( "TAG_HEARTBEAT")));
		clusterProperties.setProtocolsTolerance(request.getParameter(NCS.getXMLTag( "TAG_TOLERANCE")));
		clusterProperties.setProtocolsMasterWatchdog(request.getParameter(NCS.getXMLTag( "TAG_MASTERWATCHDOG")));
		clusterProperties.setProtocolsSlaveWatchdog(request.getParameter(NCS.getXMLTag( "TAG_SLAVEWATCHDOG")));
		clusterProperties.setProtocolsMaxRetransmits(request.getParameter(NCS.getXMLTag( "TAG_MAXRETRANSMITS")));
	}

	/**
	 * Build the settings for the cluster general page from the ClusterProperties object in the session.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 *
	 * @return the xml for this page.
	 */
	private String buildGeneralXML( HttpServletRequest request )
	{
		StringBuffer generalPageXML = new StringBuffer();

		ClusterProperties clusterProperties = (ClusterProperties)ncsSession.getClusterProperties();
		if (clusterProperties == null)
		{
			return NCSUtils.displayError( NCS.getString( ncsSession, "noClusterPropError" ),
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes ), true );
		}

		//Get the IP Address info.
		ArrayList ipAddressFields = clusterProperties.getIPAddressFields();
		if ((ipAddressFields != null) && (ipAddressFields.size() == 4))
		{
			// The field numbers are 1-based, so the names written here match the
			// TAG_IPADDRESSFIELD1 to 4 parameters that setGeneralInfo reads back. Nothing is
			// written unless the list holds exactly four fields.
			for (int j = 0; j < ipAddressFields.size(); j++)
			{
				String field = (String)ipAddressFields.get(j);
				if ( (field == null) || (field.length() <= 0) )
				{
					field = "";
				}
				int fieldNumber = j + 1;
				XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_IPADDRESSFIELD", xmlTagRes) + fieldNumber, field, generalPageXML);
			}
		}

		//Get port info from property object.
		String port = clusterProperties.getPort();

		if( port != null )
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_PORT"), port, generalPageXML);
		}

		// The email and items wrappers are always written, even when there are no addresses, so
		// the page always gets the list element.
		XmlUtil.writeStartTag(NCS.getXMLTag( "TAG_EMAIL"), generalPageXML);
		XmlUtil.writeStartTag(NCS.getXMLTag( "TAG_ITEMS", xmlTagRes), generalPageXML);

		//get the ArrayList object for the list of email addresses.
		ArrayList emailAddr = clusterProperties.getEMailAddresses();
		if( emailAddr != null )
		{
			for ( int i = 0; i < emailAddr.size(); i++)
			{
				//get each email address.
				String address = (String)emailAddr.get(i);
				if ( (address == null) || (address.length() <= 0) )
				{
					address = "";
				}
				XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_ITEM", xmlTagRes), address, generalPageXML);
			}
		}

		XmlUtil.writeEndTag(NCS.getXMLTag( "TAG_ITEMS", xmlTagRes), generalPageXML);
		XmlUtil.writeEndTag(NCS.getXMLTag( "TAG_EMAIL"), generalPageXML);

		//Check to see if notification event checkbox should be on or off.
		if (clusterProperties.getEnableNotificationEvents())
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_NOTIFICATIONEVENT", xmlTagRes), "", generalPageXML);
		}

		//Check to see if the critical only radio button or the verbose radio button should be selected.
		if (clusterProperties.getCriticalonly())
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_ONLYCRITICAL"), "", generalPageXML);
		}
		else if (clusterProperties.getVerbose())
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_VERBOSE"), "", generalPageXML);
		}

		//Check what the XML Messages checkbox should indicate
		if (clusterProperties.getXMLMsgs())
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_XMLMSG"), "", generalPageXML);
		}

		//Get the timeout values, and units and write them to the parm.
		String timeoutValue	= clusterProperties.getTimeoutDisplayValue();
		// The unit is written only together with a display value, because the page shows the two
		// as a pair.
		if (timeoutValue !=null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_TIMEOUTVALUE", xmlTagRes), timeoutValue, generalPageXML );

			String timeoutUnit = clusterProperties.getTimeoutUnit();
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_TIMEOUTUNIT", xmlTagRes), timeoutUnit, generalPageXML );
		}

		//Get the number of nodes the cluster may have and write to the parm.
		String numNodes = clusterProperties.getNumNodes();
		if ( (numNodes != null) && (numNodes.length() > 0) )
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_NUMNODES", xmlTagRes), numNodes, generalPageXML );
		}

		return generalPageXML.toString();
	}

	/**
	 * Build the settings for the cluster priority page from the ClusterProperties object in the session.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 *
	 * @return the xml for this page.
	 */
	private String buildPriorityXML( HttpServletRequest request )
	{
		StringBuffer priorityPageXML = new StringBuffer();

		ClusterProperties clusterProperties = (ClusterProperties)ncsSession.getClusterProperties();

		if (clusterProperties == null)
		{
			return NCSUtils.displayError( NCS.getString( ncsSession, "noClusterPropError" ),
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes ), true );
		}

		ArrayList priorityList = clusterProperties.getPriorityList();

		//Get the priority list and create parms in the xml page document for each item.
		if (priorityList != null)
		{
			for (int i=0; i<priorityList.size(); i++)
			{
				String item = (String)priorityList.get(i);
				// Null or empty entries, such as those left by a trailing comma in
				// setPriorityInfo, are not shown.
				if ( (item != null) && (item.length() > 0) )
				{
					XmlUtil.writeStartTag(NCS.getXMLTag( "TAG_RESOURCELIST"), priorityPageXML);
					XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_NAME"), item, priorityPageXML);
					XmlUtil.writeEndTag(NCS.getXMLTag( "TAG_RESOURCELIST"), priorityPageXML);
				}
			}
		}

		return priorityPageXML.toString();
	}

	/**
	 * Build the settings for the cluster protocol page from the ClusterProperties object in the session.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the properties page.
	 *
	 * @return the xml for this page.
	 */
	private String buildProtocolXML( HttpServletRequest request )
	{
		StringBuffer protocolPageXML = new StringBuffer();
		ClusterProperties clusterProperties = (ClusterProperties)ncsSession.getClusterProperties();
		if (clusterProperties == null)
		{
			return NCSUtils.displayError( NCS.getString( ncsSession, "noClusterPropError" ),
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes ), true );
		}

		//Get the multicast heartbeat protocol values and write out to parm.
		String protocolsHeartBeat = clusterProperties.getProtocolsHeartBeat();
		if ( protocolsHeartBeat != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_HEARTBEAT"), protocolsHeartBeat, protocolPageXML);
		}

		//Get the multicast tolerance protocol values and write out to parm.
		String protocolsTolerance = clusterProperties.getProtocolsTolerance();
		if ( protocolsTolerance != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_TOLERANCE"), protocolsTolerance, protocolPageXML);
		}

		//Get the multicast master watchdog protocol values and write out to parm.
		String protocolsMasterWatchdog = clusterProperties.getProtocolsMasterWatchdog();
		if ( protocolsMasterWatchdog != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_MASTERWATCHDOG"), protocolsMasterWatchdog, protocolPageXML);
		}

		//Get the multicast slave watchdog protocol values and write out to parm.
		String protocolsSlaveWatchdog = clusterProperties.getProtocolsSlaveWatchdog();
		if ( protocolsSlaveWatchdog != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_SLAVEWATCHDOG"), protocolsSlaveWatchdog, protocolPageXML);
		}

		//Get the multicast maxretransmits protocol values and write out to parm.
		String protocolsMaxRetransmits	= clusterProperties.getProtocolsMaxRetransmits();
		if ( protocolsMaxRetransmits != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_MAXRETRANSMITS"), protocolsMaxRetransmits, protocolPageXML);
		}

		//Cluster Protocol Summary
		String clusterSummary = clusterProperties.getClusterSummary();
		if ( clusterSummary != null)
		{
			XmlUtil.writeCDataTag(NCS.getXMLTag( "TAG_CLUSTERSUMMARY", xmlTagRes), clusterSummary, protocolPageXML);
		}

		return protocolPageXML.toString();
	}

	/**
	 * Build the xml for getting credentials to manage a BCC cluster.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the page.
	 * @return the xml for the page.
	 */
	public String buildBCCEditCredentialsPageXML( HttpServletRequest request )
	{
		// build breadcrumbs
		ArrayList breadcrumbs = createBreadcrumbs(request);
		if (bccMgmt == null)
		{
			bccMgmt = new BCCMgmt( ncsSession );
		}

		// build edit connections page
		return bccMgmt.buildEditConnectionsPageXML( request, breadcrumbs );
	}

	/**
	 * Store the view name and action of the request in the session and, for the
	 * setCredentials action, set the BCC connections.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the page.
	 */
	public void setNCSCfgPropertiesPage( HttpServletRequest request )
	{
		//Save the name of the property page view in the session object.
		ncsSession.setViewName( request );

		ncsSession.setAction( request );
		String action = ncsSession.getAction();
		// The action is compared case-insensitively. Only setCredentials changes the BCC peers and
		// connections.
		if ( (action != null) && action.equalsIgnoreCase( "setCredentials" ) )
		{
			if (bccMgmt == null)
			{
				bccMgmt = new BCCMgmt( ncsSession );
			}

			// get available peers, then set the connections of the selected peers
			bccMgmt.getAvailablePeers();
			ncsSession.setBCCSelectedPeers(request);
			bccMgmt.setBCCConnections(request);

			//If the request came from the gadget, the appropriate info is stored in the
			//session object.
			String fromGadget = request.getParameter(NCS.getXMLTag( "TAG_NCSFROMGADGET", xmlTagRes));
			// A missing or empty value leaves any earlier fromGadget value in the session
			// unchanged.
			if ((fromGadget != null) && (fromGadget.length() > 0))
			{
				ncsSession.setFromGadget(fromGadget);
			}
		}
	}

	/**
	 * Do some cleanup.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the page.
	 */
	public void cleanup(HttpServletRequest request)
	{
		//Remove passed in objects from the session object.
		ncsSession.clearClusterObjList();
		ncsSession.clearSelectedClusterObjects();
		ncsSession.clearSelectedBCCXFormObjects();
		ncsSession.clearNCSBCC();
	}

	/**
	 * Get the properties of the specified NSS server or cluster.
	 *
	 * @param ncsManageMain - NCSManageMain object associated with the NCS service and the eDirectory tree for the current cluster.
	 * @param ncsServer - NSSServer object associated with the selected cluster.
	 * @param viewName - name of the current property page the user is on.
	 *
	 * @return the xml of the error page, or null if the properties were retrieved.
	 */
	private String getNCSProperties(NCSManageMain ncsManageMain, NSSServer ncsServer, String viewName )
	{
		//Clear any old curcluster object held in the session object.
		ncsSession.clearClusterProperties();

		//variable to hold ClusterProperties object.
		ClusterProperties clusterProperties = null;
		String errorPage = null;

		//Fields that must be returned for the current view.
		ArrayList mustHaveFields = new ArrayList();

		if ((viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_GENERAL", xmlTagRes)) ))
		{
			//The general properties view requires that all general and notification items be returned.
			mustHaveFields.add( NCS.getXMLTag( "TAG_BASICINFO") );
			mustHaveFields.add( NCS.getXMLTag( "TAG_NOTIFICATIONINFO") );
		}
		else if ((viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_PRIORITY", xmlTagRes)) ))
		{
			//The priority properties view requires that all priority items be returned.
			mustHaveFields.add( NCS.getXMLTag( "TAG_PRIORITYINFO") );
		}
		else if ((viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_PROTOCOL", xmlTagRes)) ))
		{
			//The protocol properties view requires that all protocols items be returned.
			mustHaveFields.add( NCS.getXMLTag( "TAG_PROTOCOLINFO") );
		}

		if ((viewName.equalsIgnoreCase( NCS.getXMLTag( "TAG_BCC", xmlTagRes)) ))
		{
			//If this is a BCC cluster, the protocols tag is required.
			mustHaveFields.add( NCS.getXMLTag( "TAG_PROTOCOLINFO") );
		}

		try
		{
			clusterProperties = ncsManageMain.buildServerMessage.getClusterInfo( ncsSession, ncsServer, mustHaveFields );
		}
		catch (NSSClientException e0)
		{
			String clusterName = ncsSession.getClusterName();
			// After any fetch failure the selected server and cluster name are cleared. The next
			// buildMainPageXML call then returns noClusterError until a cluster is chosen again.
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();

			int err = e0.getErrorCode();
			// 30501 is shown with the same message as 30555, and that message is formatted with
			// the cluster name.
			if ( (err == 30555) || (err == 30501) )
			{
				errorPage = NCSUtils.displayError( MessageFormat.format( NCSUtils.getErrorString( ncsSession,
						30555 ),  clusterName ),
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes ) );
			}
			else if ( err == 30509 )
			{
				errorPage = NCSUtils.displayError( MessageFormat.format( NCSUtils.getErrorString( ncsSession,
						30509 ),  clusterName ),
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes ) );
			}
			else
			{
				errorPage = NCSUtils.displayError( ncsSession, err,
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes ) );
			}
		}
		catch (NCSException e1)
		{
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();

			int err = e1.getErrorCode();
			errorPage = NCSUtils.displayError( ncsSession, err,
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes ), NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes ) );
		}

		// The name comes from the session rather than from the fetched data. The object is saved
		// only after a successful fetch.
		if (clusterProperties != null)
		{
			//Set the name of the cluster.
			String clusterName = ncsSession.getClusterName();
			clusterProperties.setName(clusterName);

			// save the current ClusterProperties object in session.
			ncsSession.setClusterProperties(clusterProperties);
		}

		return(errorPage);
	}

	/**
	 * Create the bread crumbs objects for the property page.
	 *
	 * @param request - HttpServletRequest object that has parameters in it for the page.
	 *
	 * @return the array of NCSBreadcrumb objects to display for the page.
	 */
	private ArrayList createBreadcrumbs( HttpServletRequest request )
	{
		ArrayList breadcrumbs = new ArrayList();

		String parm = null;
		String gadgetInstanceID = ncsSession.getGadgetInstanceID();

		//Create the breadcrumbs for this page.
		if ( m_bcNCSMgmt == null )
		{
			parm = "NPAction=" + NCS.getXMLTag( "TAG_NCSMAINPAGE", xmlTagRes) + "&NPState=" + NCS.getXMLTag( "TAG_NCSMAINPAGE", xmlTagRes);
			m_bcNCSMgmt = new NCSBreadcrumb( NCS.getString( ncsSession, "clusterAdministration" ), parm, gadgetInstanceID );
		}
		breadcrumbs.add( m_bcNCSMgmt );

		if ( m_bcNCSConfiguration == null )
		{
			parm = "NPAction=" + NCS.getXMLTag( "TAG_CFGMAINPAGE", xmlTagRes) + "&NPState=" + NCS.getXMLTag( "TAG_CFGMAINPAGE", xmlTagRes);
			m_bcNCSConfiguration = new NCSBreadcrumb( NCS.getString( ncsSession, "ncsConfiguration" ), parm, gadgetInstanceID );
		}

		if ( m_bcNCSConfigurationCleanup == null )
		{
			parm = "NPAction=" + NCS.getXMLTag( "TAG_CFGCLEANUP", xmlTagRes) + "&NPState=" + NCS.getXMLTag( "TAG_CFGMAINPAGE", xmlTagRes);
			m_bcNCSConfigurationCleanup = new NCSBreadcrumb( NCS.getString( ncsSession, "ncsConfiguration" ), parm, gadgetInstanceID );
		}

		breadcrumbs.add(  m_bcNCSConfiguration );
		if ( m_bcNCSProperties == null )
		{
			parm = "NPAction=" + NCS.getXMLTag( "TAG_NCSPROPERTIES", xmlTagRes) + "&NPState=" + NCS.getXMLTag( "TAG_NCSPROPERTIES", xmlTagRes);
			m_bcNCSProperties = new NCSBreadcrumb( NCS.getString( ncsSession, "ClusterProperties" ), parm, gadgetInstanceID );
		}
		breadcrumbs.add( m_bcNCSProperties );

		String xmlPage = request.getParameter("NPState");

		NCSBreadcrumb childBreadcrumb = null;
		if ( (xmlPage != null) && ( xmlPage.equalsIgnoreCase( NCS.getXMLTag( "TAG_BCCSETCREDENTIALSPAGE", xmlTagRes) ) ))
		{
			//Create the breadcrumbs for this page.
			parm = "NPAction=" + NCS.getXMLTag( "TAG_BCCSETCREDENTIALSPAGE", xmlTagRes) + "&NPState=" + NCS.getXMLTag( "TAG_BCCSETCREDENTIALSPAGE", xmlTagRes);
			childBreadcrumb = new NCSBreadcrumb( NCS.getString( ncsSession, "EditConnections" ), parm, gadgetInstanceID );
			breadcrumbs.add( childBreadcrumb );
		}

		return breadcrumbs;
	}
}
