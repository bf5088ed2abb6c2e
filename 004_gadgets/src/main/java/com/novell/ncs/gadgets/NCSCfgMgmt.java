/*
 * Builds the XML for a cluster configuration gadget: a resource list page, resource deletion, auto
 * repair and cluster property updates, and hands wizard, resource property and replication script
 * requests to helper objects. The main path runs through buildMainPageXML: it may reconnect to the
 * cluster, gets the manager and server from the session's select server, builds breadcrumbs, and
 * then buildNCSCfgXML and buildDetailsXML write the sorted resource list. All state shared between
 * requests lives in the NCSSession: the select server, cluster name, cluster object list, selected
 * objects, view name and action. The void setter methods copy request input into that session, and
 * a later build method reads it back. Failures do not throw; they return error XML from
 * NCSUtils.displayError in place of the page.
 */
package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.ClusterProperties;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSCfgMgmt 
{	
	/**
	 * Static, so every constructor call reassigns it for all instances; every tag name lookup
	 * through NCS.getXMLTag that passes it resolves against this bundle.
	 */
	private static ResourceBundle xmlTagRes;

	/**
	 * Holds the select server, cluster name, object lists and other per-user values that the build
	 * and set methods pass between requests.
	 */
	private NCSSession ncsSession;

	/**
	 * Built lazily on the first createBreadcrumbs call and reused by that instance, so their link
	 * text and gadget instance ID are fixed at first use.
	 */
	private NCSBreadcrumb m_bcNCSMgmt = null;
	private NCSBreadcrumb m_bcNCSConfiguration = null;
	private NCSBreadcrumb m_bcNCSConfigurationCleanup = null;

	/**
	 * Compared without case against the request's sort parameter in sortClusterResources; an empty
	 * or missing value means type, and any other unmatched value sorts by IP address.
	 */
	private static String sortbyName = "name";
	private static String sortbyPool = "pool";
	private static String sortbyServer = "server";
	private static String sortbyType = "type";
	//-------------------------------------------------------------------------
 	private NCSProperties ncsProps;
	/**
	 * All three helpers and bccMgmt are made in the constructor with the same session, so anything
	 * they store is visible to this class through that session.
	 */
	private NCSObjectWizard ncsResWizard;
	private NCSObjectProperties ncsResProp;
	private BCCMgmt bccMgmt;
	//-------------------------------------------------------------------------
	
	public NCSCfgMgmt(NCSSession ncsSession)
	{
		// Reloads the shared static bundle; it must be set before any method here looks up a tag.
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		this.ncsSession = ncsSession;
		ncsProps = new NCSProperties(ncsSession);
		ncsResWizard = new NCSObjectWizard(ncsSession);
		ncsResProp = new NCSObjectProperties(ncsSession);
		bccMgmt = new BCCMgmt(ncsSession);
	}
	
	//-------------------------------------------------------------------------
	//                  Configuration Management Page
	//-------------------------------------------------------------------------
	
	public String buildMainPageXML(HttpServletRequest request)
	{		
		//default to configuration management page
		ncsSession.setFromGadget(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
		
		// Both start null; they stay null if no select server is available, and buildNCSCfgXML is
		// still called with them.
		NCSManageMain ncsMain = null;
		NSSServer nssServer = null;
		// Despite its name this holds the session's connect flag, not a cluster name; only the
		// string "true", in any case, triggers a fresh connection.
		String clusterName = ncsSession.getConnect();
		NCSSelectServer ncsSelectServer = ncsSession.getSelectServer();
		if(clusterName != null && clusterName.equalsIgnoreCase("true"))
		{
			if (ncsSelectServer != null)
			{
				// Drops the old select server's manager before connectToCluster clears and
				// replaces the select server in the session.
				ncsSelectServer.clearManager();
			}
			
			try 
			{
				// On success the returned server is kept, so the getServer call further down is
				// skipped.
				nssServer = connectToCluster(request);
			}
			catch(NSSClientException e) 
			{
				// A failed connect returns only the error XML, with no breadcrumbs or page
				// wrapper.
				return(NCSUtils.displayError(ncsSession, e.getErrorCode(),
						  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
						  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
			}
			catch(NCSException ne) 
			{
				return(NCSUtils.displayError(ncsSession, ne.getErrorCode(),
						  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
						  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
			}	
			
			// connectToCluster stores a new select server in the session on success. It has to be
			// read again when it differs from the one held here.
			if (ncsSelectServer != ncsSession.getSelectServer())
				ncsSelectServer = ncsSession.getSelectServer();
		}
		
		// Reached both after a connect and when no connect was asked for; in the latter case the
		// select server from an earlier request is reused.
		if (ncsSelectServer != null)
		{
			ncsMain = ncsSelectServer.getManager();
			try 
			{
				if (nssServer == null)
					nssServer = ncsSelectServer.getServer();
			}
			catch(NSSClientException e) 
			{
				int code = e.getErrorCode ();
				// For these four codes the select server and cluster name are cleared, so
				// buildNCSCfgXML finds no cluster name and writes an empty page. Any other code,
				// and any NCSException, leaves the session as is and goes on with a null server.
				if (code == 30555 || code == 30501 || code == 30511 || code == 30552)
				{
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			}
			catch(NCSException ne) 
			{
			}
		}
		
		StringBuffer xmlBuff = new StringBuffer();
		
		// Breadcrumbs are built on every call, even when no cluster is selected.
		ArrayList al = createBreadcrumbs(request);
		xmlBuff.append(buildNCSCfgXML(request, ncsMain, nssServer, al));

		return xmlBuff.toString();
	}
	
	/**
	 * Wraps the page in the management and configuration tags, with the breadcrumb data written
	 * between the two start tags.
	 */
	private String buildNCSCfgXML(HttpServletRequest request, 
					NCSManageMain ncsMain, NSSServer serverObj, ArrayList al)
	{
		StringBuffer xmlBuff = new StringBuffer();
		String tmpStr;

		String ncsCluster = ncsSession.getClusterName();
		
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlBuff);
		
		xmlBuff.append(NCSUtils.buildBreadcrumbData(request, al, xmlTagRes));
		

		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), xmlBuff);
		
		// With no cluster name set, only the empty wrapper and breadcrumbs are returned and no
		// server call is made.
		if (ncsCluster != null && ncsCluster.length() > 0)
		{
			// Returns null on success and error XML on failure; on success the resource list is
			// already stored in the session for buildDetailsXML.
			tmpStr = getNCSCfgInformation(ncsMain, serverObj);
			//no error was returned, so build the resource details
			if (tmpStr == null)
			{
				tmpStr = buildDetailsXML(request);
				if (tmpStr == null)
					tmpStr = "";
			}
			//check to see if the return value has an error, if so, just display page
			if (NCSUtils.checkForErrors(tmpStr))
				return tmpStr;
			
			xmlBuff.append(tmpStr);
		}
		
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), xmlBuff);
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlBuff);
		
		return xmlBuff.toString();		
	}
	
	/**
	 * Writes the cluster name, an optional select-all marker, the object count, and one resource
	 * list element per object in sorted order, each marked when that object is selected.
	 */
	private String buildDetailsXML(HttpServletRequest request)
	{
		StringBuffer xmlBuff = new StringBuffer();
		
		String ncsCluster = ncsSession.getClusterName();
		if (ncsCluster != null && ncsCluster.length() > 0)
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes),
					ncsCluster,  xmlBuff);		

		ArrayList alSCO = ncsSession.getSelectedClusterObjects();
		ArrayList al = ncsSession.getClusterObjList();
		int size = 0;
		if(al != null && al.size() != -1)
			size = al.size();
		int ssize = 0;
		if (alSCO != null && alSCO.size() != -1)
			ssize = alSCO.size();
		
		boolean allSelected = false;
		
		// Only counts are compared: 3 objects with 3 selected gives select-all, and 0 objects
		// never does.
		if (size != 0 && ssize != 0 && size == ssize)
			allSelected = true;		
			
		// An empty or missing object list yields only the cluster name tag.
		if (size <= 0)
			return xmlBuff.toString();
		
		if (allSelected)
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSSELECTALL", xmlTagRes), "",  xmlBuff);
		
		// The count written is the number of all objects, not the number selected.
		XmlUtil.writeTag(NCS.getXMLTag("TAG_NCSLISTSELECT", xmlTagRes), Integer.toString(size), xmlBuff);
		
		// The sort key comes from the request on each page build; with no parameter the list is
		// sorted by type.
		ClusterObject temp[] = sortClusterResources(al,
				request.getParameter(NCS.getXMLTag("TAG_SORTTYPE", xmlTagRes)));
		
		if(temp != null)
		{
			for(int i=0; i<temp.length; i++)
			{
				ClusterObject co = temp[i];
				if(co != null)
				{
					XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlBuff);
					String restype = co.getType();
					if (restype != null)
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TYPE", xmlTagRes), restype, xmlBuff);
					String resname = co.getName();
					if (resname != null)
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), resname, xmlBuff);
					String server = co.getServerName();
					if(server != null)
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SERVERNAME", xmlTagRes), server, xmlBuff);
					String pool = co.getPoolName();
					if(pool != null)
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_POOLNAME", xmlTagRes), pool, xmlBuff);
					String ipaddr = co.getIPAddress();
					if(ipaddr != null)
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_IPADDRESS"), ipaddr, xmlBuff);
					
					// The pool server name is written only for objects whose type matches the pool
					// tag, compared without case.
					if(restype != null && restype.equalsIgnoreCase(NCS.getXMLTag("TAG_POOL", xmlTagRes)))
					{
						String poolserver = co.getPoolServerName();
						if (poolserver != null)
							XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_POOLSERVERNAME", xmlTagRes), poolserver, xmlBuff);
					}
					
					String node = co.getNodeNumber();
					if (node != null)
						XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NODENUMBER"), node, xmlBuff);
					
					// Selection is matched by name without case, scanning the selected list once
					// per object; 10 objects and 4 selected take up to 40 comparisons.
					if (alSCO != null && alSCO.size() > 0) 
					{
						for (int j = 0; j < alSCO.size(); j++)
						{
							String s = ((ClusterObject)alSCO.get(j)).getName();
							if (s.equalsIgnoreCase(resname)) 
							{
								XmlUtil.writeCDataTag(
										NCS.getXMLTag("TAG_SELECTED", xmlTagRes), "",  xmlBuff);
								break;
							}
						}
					}
					XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlBuff);
				}
			}
		}
		
		return xmlBuff.toString();		
	}
	
	/**
	 * Deletes every resource named in the request's comma separated parameter and returns either a
	 * refresh of the parent page or a list of per-resource errors.
	 */
	public String buildDeleteResourcePage(HttpServletRequest request)
	{
		NCSManageMain ncsMain = null;
		NSSServer nssServer = null;
		NCSSelectServer ncsSelectServer = ncsSession.getSelectServer();
		// Without a select server the page returns the fixed error code 30018 and nothing is
		// deleted.
		if (ncsSelectServer == null)
			return NCSUtils.displayError(ncsSession, 30018,
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
		
		ncsMain = ncsSelectServer.getManager();
		try 
		{
			nssServer = ncsSelectServer.getServer();
		}
		catch(NSSClientException e) 
		{
			return(NCSUtils.displayError(ncsSession, e.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
		catch(NCSException ne) 
		{
			return(NCSUtils.displayError(ncsSession, ne.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
		
		//get the resources we want to delete
		int index;
		ArrayList al = new ArrayList();
		String s = request.getParameter(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes));
		
		// Splits on commas: "a,b,c" adds "a" and "b" in the loop, then "c" after it; "a," adds "a"
		// and an empty string, which the delete loop skips. A missing parameter adds nothing,
		// which leads to the no-resource error.
		index = (s != null) ? s.indexOf(",") : -1;
		while (index != -1)
		{	
			al.add(s.substring(0,index));
			s = s.substring(index + 1);
			index = s.indexOf(",");
		}
		if (index == -1 && s != null)
			al.add(s);

		if (al != null && al.size() > 0)
		{
			String temp; 
			ArrayList errors = null;
			// Each name is tried even after an earlier one fails, so one bad name does not stop
			// the rest from being deleted.
			for (index = 0; index < al.size(); index++)
			{
				s = (String)al.get(index);
				if (s == null || s.length() == 0)
					continue;
				try 
				{
					ncsMain.buildServerMessage.deleteClusterResources(ncsSession, nssServer, s);
				}
				catch(NSSClientException e) 
				{
					if (errors == null)
						errors = new ArrayList();
					temp = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
					// Each error message gets the resource name as its first argument and the
					// error text for the code as its second.
					errors.add(MessageFormat.format(NCS.getString(ncsSession, "resourceDeleteError"), 
									s, temp));
				}
				catch(NCSException ne) 
				{
					if (errors == null)
						errors = new ArrayList();
					temp = NCSUtils.getErrorString(ncsSession, ne.getErrorCode());
					errors.add(MessageFormat.format(NCS.getString(ncsSession, "resourceDeleteError"), 
									s, temp));
				}
			}
			
			// The session's resource name is cleared whether or not any delete failed.
			ncsSession.clearResourceName();
			if (errors != null && errors.size() > 0)
				return NCSUtils.displayError(errors, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
						NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), false);
			else
				return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
				          NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));	
		}
		else
		{
			return NCSUtils.displayError(NCS.getString(ncsSession, "noResourceError"), 
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
		}
	}
	
	/**
	 * Runs one auto repair on the selected server; any failure, in the server lookup or in the
	 * repair, returns error XML, and success returns a refresh of the configuration page.
	 */
	public String buildRepairPage(HttpServletRequest request)
	{
		NCSManageMain ncsMain = null;
		NSSServer nssServer = null;
		NCSSelectServer ncsSelectServer = ncsSession.getSelectServer();
		if (ncsSelectServer == null)
			return NCSUtils.displayError(ncsSession, 30018,
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
		
		ncsMain = ncsSelectServer.getManager();
		try 
		{
			nssServer = ncsSelectServer.getServer();
		}
		catch(NSSClientException e) 
		{
			return(NCSUtils.displayError(ncsSession, e.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
		catch(NCSException ne) 
		{
			return(NCSUtils.displayError(ncsSession, ne.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
		
		try 
		{
			ncsMain.buildServerMessage.autoRepair(ncsSession, nssServer);
		}
		catch(NSSClientException e) 
		{
			return(NCSUtils.displayError(ncsSession, e.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
		catch(NCSException ne) 
		{
			return(NCSUtils.displayError(ncsSession, ne.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
	
		return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
		          NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));	
	}

	public String buildNCSBCCReplScriptPage(HttpServletRequest request)
	{
		return bccMgmt.buildBCCReplScriptXML(request);
	}
	
	public String BCCDeleteReplScript(HttpServletRequest request)
	{
		return bccMgmt.BCCDeleteReplScripts(request);
	}
	
	public String BCCUpdateReplScript(HttpServletRequest request)
	{
		return bccMgmt.BCCUpdateReplScript(request);
	}
	
	//-------------------------------------------------------------------------
	// ncs properties stuff
	//-------------------------------------------------------------------------
	
	public String buildNCSPropertiesPage(HttpServletRequest request)
	{
		return ncsProps.buildMainPageXML(request);	
	}
	
	/**
	 * Writes the property group chosen by the session's view name to the cluster; isConfig picks
	 * which page is refreshed afterwards.
	 */
	public String buildSetClusterPropertiesXML(HttpServletRequest request, boolean isConfig)
	{
		NCSManageMain ncsMain = null;
		NSSServer nssServer = null;
		String cfgPage;
		if (isConfig)
			cfgPage = NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes);
		else
			cfgPage = NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes);
		
		String viewname = ncsSession.getViewName();
		// A missing view name is reported before any server lookup.
		if (viewname == null)
			return NCSUtils.displayError(NCS.getString(ncsSession, "noViewNameError"), 
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
		// The BCC view is handled wholly by bccMgmt and does not need the select server.
		if (viewname.equalsIgnoreCase(NCS.getXMLTag("TAG_BCC", xmlTagRes)))
		{
			if (bccMgmt == null)
				bccMgmt = new BCCMgmt(ncsSession);
			return bccMgmt.buildSetBCCClusterXML(request, cfgPage);
		}
		
		NCSSelectServer ncsSelectServer = ncsSession.getSelectServer();
		if (ncsSelectServer == null)
			return NCSUtils.displayError(ncsSession, 30018,
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
		
		ncsMain = ncsSelectServer.getManager();
		try 
		{
			nssServer = ncsSelectServer.getServer();
		}
		catch(NSSClientException e) 
		{
			return(NCSUtils.displayError(ncsSession, e.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes)));
		}
		catch(NCSException ne) 
		{
			return(NCSUtils.displayError(ncsSession, ne.getErrorCode(),
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes)));
		}
		
		StringBuffer xmlBuff = new StringBuffer();
		ArrayList props = new ArrayList();
		// Reuses the session's cluster properties when present; the set methods below fill in
		// values from the request.
		ClusterProperties clusterProps = ncsSession.getClusterProperties();
		if (clusterProps == null)
			clusterProps = new ClusterProperties(ncsSession);
		// Each view names the property groups sent to setClusterInfo; a view that matches none of
		// the three still calls it with an empty list and unchanged properties.
		if (viewname.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL", xmlTagRes)))
		{
			props.add(NCS.getXMLTag("TAG_BASICINFO"));
			props.add(NCS.getXMLTag("TAG_NOTIFICATIONINFO"));
			ncsProps.setGeneralInfo(request, clusterProps);
		}
		else if (viewname.equalsIgnoreCase(NCS.getXMLTag("TAG_PRIORITY", xmlTagRes)))
		{
			props.add(NCS.getXMLTag("TAG_PRIORITYINFO"));
			ncsProps.setPriorityInfo(request, clusterProps);
		}
		else if (viewname.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL", xmlTagRes)))
		{
			props.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));
			ncsProps.setProtocolInfo(request, clusterProps);
		}
		
		try
		{
			ncsMain.buildServerMessage.setClusterInfo(ncsSession, nssServer, clusterProps, props);
		}
		catch(NSSClientException e) 
		{
			// Errors from the write go to the configuration page tags, even when this was reached
			// from the properties page.
			int code = e.getErrorCode();
			return(NCSUtils.displayError(ncsSession, code,
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}
		catch(NCSException ne) 
		{
			int code = ne.getErrorCode();
			return(NCSUtils.displayError(ncsSession, code, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)));
		}

		// Refreshes the page chosen by isConfig at the start.
		xmlBuff.append(NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
		          cfgPage));
		
		return xmlBuff.toString();
	}
	
	public String buildBCCEditCredentialsPageXML(HttpServletRequest request)
	{
		return ncsProps.buildBCCEditCredentialsPageXML(request);
	}
	
	//-------------------------------------------------------------------------
	// resource properties stuff
	//-------------------------------------------------------------------------

	public String buildResourcePropertiesPage(HttpServletRequest request)
	{
		return ncsResProp.buildMainPage(request);	
	}
	
	public String buildSetCfgPropertiesXML(HttpServletRequest request)
	{
		return ncsResProp.buildSetPropertiesXML(request);
	}
	
	//-------------------------------------------------------------------------
	// wizard stuff
	//-------------------------------------------------------------------------
	
	public String buildNCSCfgWizardTypeXML(HttpServletRequest request)
	{
		return ncsResWizard.buildResourceTypeXML(request);	
	}
	
	public String buildNCSCfgWizardInfoXML(HttpServletRequest request)
	{
		return ncsResWizard.buildResourceInfoXML(request);	
	}

	public String buildNCSCfgWizardLoadScriptXML(HttpServletRequest request)
	{
		return ncsResWizard.buildLoadScriptXML(request);	
	}

	public String buildNCSCfgWizardUnloadScriptXML(HttpServletRequest request)
	{
		return ncsResWizard.buildUnloadScriptXML(request);	
	}
	
	public String buildNCSCfgWizardPolicyXML(HttpServletRequest request)
	{
		return ncsResWizard.buildPolicyXML(request);	
	}

	public String buildNCSCfgWizardNodeXML(HttpServletRequest request)
	{
		return ncsResWizard.buildResourceNodeXML(request);
	}
	
	public String buildNCSCfgWizardBCCReplScriptXML(HttpServletRequest request)
	{
		return ncsResWizard.buildBCCReplScriptXML(request);
	}
	
	public String buildNCSCfgWizardBCCPeerXML(HttpServletRequest request)
	{
		return ncsResWizard.buildBCCPeerXML(request);
	}
	
	public String buildNCSCfgWizardBCCDiskArrayXML(HttpServletRequest request)
	{
		return ncsResWizard.buildBCCDiskArrayXML(request);
	}	
	
	public String buildNCSCfgWizardCreateXML(HttpServletRequest request)
	{
		return ncsResWizard.doCreateResource(request);
	}
	
	/**
	 * Returns the objects as a new array, leaving the session list's order as it was; a null or
	 * empty list returns null, and buildDetailsXML then writes no resource elements.
	 */
	private ClusterObject[] sortClusterResources(ArrayList objList, String sortType)
	{	
		ClusterObject temp[] = null;
		if(objList != null && objList.size() > 0)
		{
			temp = (ClusterObject[])objList.toArray(new ClusterObject[0]);
			
			if(sortType == null || sortType.length() <= 0)
			{
				//default to sorting by resource type
				sortType = sortbyType;
			}
				
			// A ClassCastException during the sort is swallowed and the array is returned in
			// whatever order it has.
			try
			{
				if (sortType.equalsIgnoreCase(sortbyType))
					Arrays.sort(temp, new TypeComparator());
				else if (sortType.equalsIgnoreCase(sortbyName))
					Arrays.sort(temp, new NameComparator());
				else if (sortType.equalsIgnoreCase(sortbyServer))
					Arrays.sort(temp, new ServerNameComparator());
				else if (sortType.equalsIgnoreCase(sortbyPool))
					Arrays.sort(temp, new PoolNameComparator());
				else
					Arrays.sort(temp, new IPAddressComparator());
			}
			catch(ClassCastException ce)
			{
			}
		}
		
		return temp;
	}
	
	//-------------------------------------------------------------------------
	// management page stuff
	//-------------------------------------------------------------------------
	
	public void setCfgSelectServer(HttpServletRequest request)
	{
		// Records the cluster name, source gadget and connect flag; buildMainPageXML reads the
		// connect flag to decide whether to reconnect.
		ncsSession.setClusterName(request);
		ncsSession.setFromGadget(request);
		ncsSession.setConnect(request);
	}
	
	public void setNCSCfgMainPage(HttpServletRequest request, boolean isAction)
	{
		ncsSession.setClusterName(request);
		ncsSession.setFromGadget(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
		// Selection is read from the request before the changes flag is recorded.
		setSelectedObjects(request);
		ncsSession.setMadeChanges(request);
	}
	
	/**
	 * Rebuilds the selection from checkboxes named "objCkbox-" plus the object name, counting only
	 * the value "on"; an object named "web1" is selected by objCkbox-web1=on.
	 */
	private void setSelectedObjects(HttpServletRequest request)
	{
		ClusterObject co;
		String s;
		String name;
		String value;
		ArrayList al = ncsSession.getClusterObjList();
		// With no object list the earlier selection is left as it was.
		if (al == null)
			return;
		ArrayList selectedObjects = new ArrayList();
		for (int i = 0; i < al.size(); i++)
		{
			co = (ClusterObject)al.get(i);
			name = co.getName();	
			s = new StringBuffer().append("objCkbox-").append(name).toString();
			value = request.getParameter(s);
			if (value != null && value.equalsIgnoreCase("on"))
				selectedObjects.add(co);
		}
		
		// Replaces any earlier selection; objects whose box is not in the request end up
		// unselected.
		ncsSession.setSelectedClusterObjects(selectedObjects);
	}
	
	//-------------------------------------------------------------------------
	// ncs properties stuff
	//-------------------------------------------------------------------------
	
	public void setNCSProperties(HttpServletRequest request)
	{
		ncsProps.setNCSCfgPropertiesPage(request);	
	}
	
	public void objectPropertiesCleanup(HttpServletRequest request)
	{
		// The changes flag is recorded before the helper's cleanup runs.
		ncsSession.setMadeChanges(request);
		ncsResProp.cleanUp(false);
	}
	
	public void ncsPropertiesCleanup(HttpServletRequest request)
	{
		ncsSession.setMadeChanges(request);
		ncsProps.cleanup(request);
	}
	
	//-------------------------------------------------------------------------
	// wizard stuff
	//-------------------------------------------------------------------------
	
	public void setBCCSelectedPeers(HttpServletRequest request)
	{
		bccMgmt.setSelectedBCCPeerObjects(request);
	}
	
	public void setBCCEnabledState(HttpServletRequest request)
	{
		bccMgmt.setBCCEnabledState(request);
	}
	
	public void setBCCObjectLUNMapping(HttpServletRequest request)
	{
		bccMgmt.setObjectLUNMapping(request);
	}
	
	public void setBCCObjectProperties(HttpServletRequest request)
	{
		bccMgmt.setObjectProperties(request, true);
	}
	
	public void setResourceProperties(HttpServletRequest request)
	{
		ncsSession.setViewName(request);
		ncsSession.setResourceName(request);
	}

	public void setBCCReplScript(HttpServletRequest request)
	{
		// Falls back to a new NCSBCC when the session has none, so the enable state is always read
		// from the request.
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		if (ncsbcc == null)
			ncsbcc = new NCSBCC(ncsSession);
		ncsbcc.setEnableBCC(request);
		
		// The action has to be copied into the session before getAction can return it.
		ncsSession.setAction(request);
		String action = ncsSession.getAction();
		if (action != null)
		{
			// Delete stores a list of selected scripts, edit stores one script; any other action
			// only updates the enable state.
			if (action.equalsIgnoreCase(NCSSession.DELETE_ACTION))
				bccMgmt.setSelectedReplScriptList(request);
			else if (action.equalsIgnoreCase(NCSSession.EDIT_ACTION))
				bccMgmt.setSelectedReplScriptObject(request);
		}
		
		ncsSession.setMadeChanges(request);
		ncsSession.setFromGadget(request);
	}

	public void setWizardType(HttpServletRequest request)
	{
		ncsResWizard.setResType(request);
	}
	
	public void setWizardInfo(HttpServletRequest request)
	{
		ncsResWizard.setResInfo(request);
	}
	
	public void setWizardLoadScript(HttpServletRequest request)
	{
		ncsResWizard.setResLoadScript(request);
	}
	
	public void setWizardUnloadScript(HttpServletRequest request)
	{
		ncsResWizard.setResUnloadScript(request);
	}
	
	public void setWizardPolicy(HttpServletRequest request)
	{
		ncsResWizard.setResPolicy(request);
	}
	
	public void setWizardNode(HttpServletRequest request)
	{
		ncsResWizard.setResNode(request);
	}
	
	//-------------------------------------------------------------------------
	// cleanup
	//-------------------------------------------------------------------------
	
	public void cleanup()
	{
		// Clears the session's object and selection lists and resets the wizard and BCC helpers.
		ncsSession.clearClusterObjList();
		ncsSession.clearSelectedClusterObjects();
		ncsResWizard.cleanup();
		bccMgmt.cleanUp(false);
	}
	
	//-------------------------------------------------------------------------
	// gets information from manage stub routines
	//-------------------------------------------------------------------------
	
	private NSSServer connectToCluster(HttpServletRequest request)
		throws NSSClientException, NCSException
	{				
		NSSServer serverObj = null;

		// The connect flag and select server are cleared first, so a failed connect leaves the
		// session with no select server.
		ncsSession.clearConnect();
		ncsSession.clearSelectServer();
		NCSSelectServer ncsSelectServer = new NCSSelectServer(ncsSession);
		
		try 
		{
			// Exceptions are rethrown unchanged for buildMainPageXML to turn into error XML.
			serverObj = ncsSelectServer.connectToServer(request,
					NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
		}
		catch(NSSClientException e) 
		{
			throw(e);
		}
		catch(NCSException ne) 
		{
			throw(ne);
		}
		
		// The new select server is stored only after connectToServer returns without an exception.
		ncsSession.setSelectServer(ncsSelectServer);
		Boolean b = ncsSession.getIsBCCAvailable();
		boolean isBCCAvailable = b != null? b.booleanValue():false;
		// When BCC is available, a new BCCMgmt updates the BCC server name with the current
		// cluster name.
		if (isBCCAvailable)
		{
			String clusterName = ncsSession.getClusterName();
			BCCMgmt bMgmt = new BCCMgmt(ncsSession);
			bMgmt.updateBCCServerName(clusterName);
		}
		
		return serverObj;			
	}
		
	/**
	 * Returns null on success, with the object list stored in the session, or error XML on
	 * failure, after clearing the select server and cluster name.
	 */
	private String getNCSCfgInformation(NCSManageMain ncsMain, NSSServer serverObj)
	{
		String xmlStr = null;
		int code = 0;
		
		// Cleared first, so a failure leaves no stale object list for buildDetailsXML.
		ncsSession.clearClusterObjList();

		Boolean b = ncsSession.getIsBCCAvailable();
		boolean isBCCEnabled = b != null? b.booleanValue():false;
		
		ArrayList alResources = null;
		try 
		{
			// The BCC flag picks the source: the manager's plain resource listing, or bccMgmt's
			// listing.
			if (!isBCCEnabled)
				alResources = ncsMain.buildServerMessage.listConfigClusterResources(ncsSession, serverObj);
			else
				alResources = bccMgmt.listClusterResources(ncsMain, serverObj);

			// listConfigClusterNodes takes the session rather than the list, so the list is stored
			// first and then read back afterwards.
			ncsSession.setClusterObjList(alResources);
			ncsMain.buildServerMessage.listConfigClusterNodes(ncsSession, serverObj);
			alResources = ncsSession.getClusterObjList();
		}
		catch(NSSClientException e) 
		{
			// The cluster name is read before it is cleared because the error messages below need
			// it.
			String clusterName = ncsSession.getClusterName();
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			code = e.getErrorCode();
			// For codes 30555, 30552, 30501 and 30509 the error text is used as a format pattern
			// with the cluster name as its only argument; any other code gets the plain error
			// display.
			if (code == 30555 || code == 30552 || code == 30501)
			{
				xmlStr = NCSUtils.displayError(MessageFormat.format(
					     NCSUtils.getErrorString(ncsSession, code),new Object[]{clusterName}),
						 NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					     NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
				return xmlStr;
			}
			else if (code == 30509)
			{
				xmlStr = NCSUtils.displayError(MessageFormat.format(NCSUtils.getErrorString
					(ncsSession, 30509),new Object[]{clusterName}),
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
						NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
				return xmlStr;
			}
			
			xmlStr = NCSUtils.displayError(ncsSession, code, 
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
			return xmlStr;
		}
		catch(NCSException ne) 
		{
			// An NCSException clears the same session values as a client exception but always uses
			// the plain error display.
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			code = ne.getErrorCode();
			xmlStr = NCSUtils.displayError(ncsSession, code, 
					  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
					  NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
			return xmlStr;
		}
	
		return xmlStr;
	}

	//-------------------------------------------------------------------------
	// breadcrumb page stuff
	//-------------------------------------------------------------------------

	private ArrayList createBreadcrumbs(HttpServletRequest request)
	{
		// Returns two breadcrumbs in order, cluster administration then configuration; each link
		// is "NPAction=" and "&NPState=" followed by the same page tag.
		ArrayList al = new ArrayList();
		
		request.getParameter("NPAction");
		request.getParameter("NPState");
		
		String gadgetInstanceID = ncsSession.getGadgetInstanceID();
		
		//this is the main cluster administration page
		if(m_bcNCSMgmt == null)
		{
			m_bcNCSMgmt = new NCSBreadcrumb(NCS.getString(ncsSession, "clusterAdministration"),
					new StringBuffer().append("NPAction=").append(
							NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes)).append("&NPState=").append(
							NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes)).toString(),
							gadgetInstanceID);
		}
		al.add(m_bcNCSMgmt);
		
		if(m_bcNCSConfiguration == null)
		{
			m_bcNCSConfiguration = new NCSBreadcrumb(NCS.getString(ncsSession, "ncsConfiguration"),
					new StringBuffer().append("NPAction=").append(
							NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)).append("&NPState=").append(
							NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)).toString(),
							gadgetInstanceID);
		}	
		
		if(m_bcNCSConfigurationCleanup == null)
		{
			m_bcNCSConfigurationCleanup = new NCSBreadcrumb(NCS.getString(ncsSession, "ncsConfiguration"),
					new StringBuffer().append("NPAction=").append(
							NCS.getXMLTag("TAG_CFGCLEANUP", xmlTagRes)).append("&NPState=").append(
							NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)).toString(),
							gadgetInstanceID);
		}	
		al.add(m_bcNCSConfiguration);
		
		return al;
	}
	
	//Orders cluster objects by type
	class TypeComparator implements Comparator
	{
		/**
		 * Compares types with case-sensitive String.compareTo, cut to -1, 0 or 1; "IP" against
		 * "Pool" gives -1 because 'I' sorts before 'P'.
		 */
		public int compare(Object obj1, Object obj2)
		{
			ClusterObject co1 = (ClusterObject)obj1;
			ClusterObject co2 = (ClusterObject)obj2;
			
			int ret = 0;
			String ret1 = co1.getType();
			String ret2 = co2.getType();
			
			ret = ret1.compareTo(ret2);
			if(ret < 0)
				ret = -1;
			else if(ret > 0)
				ret = 1;
			else
				ret = 0;
			
			return(ret);
		}
		
		public boolean equals(Object obj)
		{
			return(obj.equals(this));
		}
	}
	
	//Orders cluster objects by name
	class NameComparator implements Comparator
	{
		/**
		 * Compares names with case-sensitive String.compareTo, cut to -1, 0 or 1, though selection
		 * matching elsewhere ignores case.
		 */
		public int compare(Object obj1, Object obj2)
		{
			ClusterObject co1 = (ClusterObject)obj1;
			ClusterObject co2 = (ClusterObject)obj2;
			
			int ret = 0;
			String ret1 = co1.getName();
			String ret2 = co2.getName();
			
			ret = ret1.compareTo(ret2);
			if(ret < 0)
				ret = -1;
			else if(ret > 0)
				ret = 1;
			else
				ret = 0;
			
			return(ret);
		}
		
		public boolean equals(Object obj)
		{
			return(obj.equals(this));
		}
	}
	
	//Orders cluster objects by server name, missing ones last, by name if both are missing
	class ServerNameComparator implements Comparator
	{
		public int compare(Object obj1, Object obj2)
		{
			ClusterObject co1 = (ClusterObject)obj1;
			ClusterObject co2 = (ClusterObject)obj2;
			
			int ret = 0;
			String ret1 = co1.getServerName();
			String ret2 = co2.getServerName();
			
			// With both server names missing it falls back to the object names; with one missing,
			// that object sorts after, so a server "n1" against none gives -1.
			if (ret1 == null && ret2 == null)
			{
				ret1 = co1.getName();
				ret2 = co2.getName();
			}
			else if (ret1 == null)
				return (1);
			else if (ret2 == null)
				return (-1);
			// Both values are non-null here, either server names or the fallback names.
			ret = ret1.compareTo(ret2);
			if(ret < 0)
				ret = -1;
			else if(ret > 0)
				ret = 1;
			else
				ret = 0;
			
			return(ret);
		}
		
		public boolean equals(Object obj)
		{
			return(obj.equals(this));
		}
	}
	
	//Orders cluster objects by pool name, missing ones last, by name if both are missing
	class PoolNameComparator implements Comparator
	{
		public int compare(Object obj1, Object obj2)
		{
			ClusterObject co1 = (ClusterObject)obj1;
			ClusterObject co2 = (ClusterObject)obj2;
			
			int ret = 0;
			String ret1 = co1.getPoolName();
			String ret2 = co2.getPoolName();
			
			// Same rule as the server comparator: missing pool names sort last, and both missing
			// fall back to object names.
			if (ret1 == null && ret2 == null)
			{
				ret1 = co1.getName();
				ret2 = co2.getName();
			}
			else if (ret1 == null)
				return (1);
			else if (ret2 == null)
				return (-1);
			ret = ret1.compareTo(ret2);
			if(ret < 0)
				ret = -1;
			else if(ret > 0)
				ret = 1;
			else
				ret = 0;
			
			return(ret);
		}
		
		public boolean equals(Object obj)
		{
			return(obj.equals(this));
		}
	}
	
	//Orders cluster objects by IP address, missing ones last, by name if both are missing
	class IPAddressComparator implements Comparator
	{
		public int compare(Object obj1, Object obj2)
		{
			ClusterObject co1 = (ClusterObject)obj1;
			ClusterObject co2 = (ClusterObject)obj2;
			
			int ret = 0;
			String ret1 = co1.getIPAddress();
			String ret2 = co2.getIPAddress();
			if (ret1 == null && ret2 == null)
			{
				ret1 = co1.getName();
				ret2 = co2.getName();
			}
			else if (ret1 == null)
				return (1);
			else if (ret2 == null)
				return (-1);
			
			ret = ret1.compareTo(ret2);
			if(ret < 0)
				ret = -1;
			else if(ret > 0)
				ret = 1;
			else
				ret = 0;
			
			return(ret);
		}
		
		public boolean equals(Object obj)
		{
			return(obj.equals(this));
		}
	}
}
