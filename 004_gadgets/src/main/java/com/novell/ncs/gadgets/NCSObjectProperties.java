/*
 * Builds the XML that a web gadget shows for viewing and editing one cluster node's or resource's
 * properties, and sends edited values back to the cluster. On the read path, buildMainPage locates
 * the session's ClusterObject, refreshes it from the server through getNCSNodeInformation or
 * getNCSResourceInformation, then either builds the node page or wraps one view fragment (general,
 * protocol, script or BCC) with breadcrumbs. On the write path, buildSetPropertiesXML dispatches
 * by view to setters that copy request parameters onto the session's ClusterObject, store it back,
 * and call setResourceInformation or setNodeInformation to push the chosen sections through the
 * selected server's manager. Most shared state sits in NCSSession: resource name, view name,
 * script type, action, selected server and the cached ClusterObject. cleanUp clears that state
 * after errors, and failures are returned as error XML strings from NCSUtils.displayError.
 */
package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.ClusterObject;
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

public class NCSObjectProperties {

	/**
	 * Every method reads and writes its state here: selected server, resource name, view name,
	 * script type, action and the cached ClusterObject.
	 */
	private NCSSession ncsSession;

	/**
	 * Handles the BCC view for both reading and saving, and works on the same session as this
	 * class.
	 */
	private BCCMgmt bccMgmt;

	/**
	 * These breadcrumbs are created on the first createBreadcrumbs call and reused after that.
	 * Their labels and links therefore reflect the session and gadget instance ID as they were at
	 * that first call.
	 */
	private NCSBreadcrumb m_bcNCSMgmt = null;

	private NCSBreadcrumb m_bcNCSConfiguration = null;

	private NCSBreadcrumb m_bcNCSConfigurationCleanup = null;

	/**
	 * The field is static, so each constructor call reloads it and replaces the bundle that all
	 * instances share.
	 */
	private static ResourceBundle xmlTagRes;

	public NCSObjectProperties(NCSSession session) {
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		ncsSession = session;
		bccMgmt = new BCCMgmt(ncsSession);
	}

	/**
	 * Returns the complete properties page XML, or an error page. It first makes sure a
	 * ClusterObject is cached and then refreshes it from the server. Node objects get the node
	 * page. Any other type gets the selected view's fragment inside TAG_NCSMGMT and
	 * TAG_CFGPROPERTIES, after the breadcrumbs.
	 */
	public String buildMainPage(HttpServletRequest httpReq) {
		ClusterObject clusObj = ncsSession.getResProperties();
		// Nothing is cached yet, so the method searches the cluster object list for an entry whose
		// name matches the session's resource name, ignoring case. When nothing matches, the
		// session stays empty and the check below reports the error.
		if (clusObj == null) {
			ArrayList objList = ncsSession.getClusterObjList();
			String resourceName = ncsSession.getResourceName();
			if ((objList == null) || (objList.size() <= 0)) {
				String strError = NCSUtils.displayError(NCS.getString(
						ncsSession, "noClusterObjectListError"),
						NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS
								.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
				// cleanUp(false) clears the cached properties, view, action and script type, but
				// keeps the selected server and cluster name.
				cleanUp(false);
				return strError;
			}

			for (int i = 0; i < objList.size(); i++) {
				clusObj = (ClusterObject) objList.get(i);
				if (clusObj.getName().equalsIgnoreCase(resourceName)) {
					ncsSession.setResProperties(clusObj);
					break;
				}
			}
			// The object is re-read from the session rather than taken from the loop variable.
			// After a loop with no match, that variable holds the last list element, not the
			// resource.
			clusObj = ncsSession.getResProperties();
			if (clusObj == null) {
				String strError = NCSUtils.displayError(NCS.getString(
						ncsSession, "noResourcePropError"), NCS.getXMLTag(
						"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
						"TAG_CFGMAINPAGE", xmlTagRes), true);
				cleanUp(false);
				return strError;
			}
		}
		String resourceType = clusObj.getType();
		if (resourceType == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}
		String strReturn = null;

		// Both fetch helpers clear the session's cached ClusterObject before querying the server.
		// For that reason, the builders below read it from the session again instead of using
		// clusObj.
		if (resourceType.equalsIgnoreCase("node")) {
			strReturn = getNCSNodeInformation();
		} else {
			strReturn = getNCSResourceInformation();
		}
		// A non-null result ends the request here. It is either an error page or, for the BCC
		// view, the XML from bccMgmt.getBCCResourceInformation.
		if (strReturn != null) {
			return strReturn;
		}
		if (resourceType.equalsIgnoreCase("node")) {
			return buildNodePageXML(httpReq);
		}

		StringBuffer xmlData = new StringBuffer();
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);
		ArrayList blist = createBreadcrumbs(httpReq, resourceType);
		xmlData.append(NCSUtils.buildBreadcrumbData(httpReq, blist, xmlTagRes));
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
				xmlData);

		String resourceName = ncsSession.getResourceName();
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes),
				resourceName, xmlData);

		// A missing availability flag counts as unavailable.
		Boolean bisBCCAvail = ncsSession.getIsBCCAvailable();
		boolean isBCCAvailable = (bisBCCAvail != null) ? bisBCCAvail
				.booleanValue() : false;
		if (isBCCAvailable) {
			XmlUtil.writeTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), "",
					xmlData);
		}

		// A missing or unknown view name falls back to the general view, so the dispatch below
		// always takes one of its four branches. For example, a view of "foo" shows the general
		// page.
		String viewName = ncsSession.getViewName();
		if ((viewName == null)
				|| ((!viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL",
						xmlTagRes)))
						&& (!viewName.equalsIgnoreCase(NCS.getXMLTag(
								"TAG_PROTOCOL", xmlTagRes)))
						&& (!viewName.equalsIgnoreCase(NCS.getXMLTag(
								"TAG_SCRIPT", xmlTagRes))) && (!viewName
							.equalsIgnoreCase(NCS.getXMLTag("TAG_BCC",
									xmlTagRes))))) {
			viewName = NCS.getXMLTag("TAG_GENERAL", xmlTagRes);
		}
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSVIEWNAME", xmlTagRes),
				viewName, xmlData);
		if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL", xmlTagRes))) {
			strReturn = buildGeneralPageXML();
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL",
				xmlTagRes))) {
			strReturn = buildProtocolPageXML(httpReq);
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_SCRIPT",
				xmlTagRes))) {
			strReturn = buildScriptPageXML(httpReq);
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_BCC",
				xmlTagRes))) {
			// When BCC is not available, the resource type and an info message go straight into
			// the buffer. strReturn stays null and becomes "" below.
			if (isBCCAvailable) {
				strReturn = bccMgmt.buildBCCObjectPageXML(httpReq);
			} else {
				if ((resourceType != null) && (resourceType.length() != 0)) {
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE",
							xmlTagRes), resourceType, xmlData);
				}
				XmlUtil.writeTag(NCS.getXMLTag("TAG_BCCINFO", xmlTagRes),
						NCS.getString(ncsSession, "bccInfo"), xmlData);
			}
		}

		// A null from a builder is treated as empty so that the error check and the append below
		// both work.
		if (strReturn == null) {
			strReturn = "";
		}
		// When a sub-builder returned an error page, that page replaces the whole response and the
		// partly built wrapper is discarded.
		if (NCSUtils.checkForErrors(strReturn)) {
			return strReturn;
		}
		xmlData.append(strReturn);
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
				xmlData);
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

		return xmlData.toString();
	}

	/**
	 * Returns a fragment without the TAG_NCSMGMT wrapper. It holds the resource name and type, the
	 * selected script type, that script's text and its timeout. setScriptType first stores the
	 * request's choice in the session, and the choice is then read back from there.
	 */
	public String buildScriptPageXML(HttpServletRequest httpReq) {
		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}
		StringBuffer xmlData = new StringBuffer();

		String resourceName = ncsSession.getResourceName();
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes),
				resourceName, xmlData);

		String resourceType = clusObj.getType();
		if (resourceType != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE",
					xmlTagRes), resourceType, xmlData);
		}

		String scriptType = null;
		ncsSession.setScriptType(httpReq);
		scriptType = ncsSession.getScriptType();
		// A missing or unrecognised script type falls back to the load script. For example, a
		// request with no script type parameter shows the load script.
		if ((scriptType == null)
				|| ((!scriptType.equalsIgnoreCase(NCS
						.getXMLTag("TAG_LOADSCRIPT")))
						&& (!scriptType.equalsIgnoreCase(NCS
								.getXMLTag("TAG_UNLOADSCRIPT"))))) {
			scriptType = NCS.getXMLTag("TAG_LOADSCRIPT");
		}

		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSSCRIPTTYPE", xmlTagRes),
				scriptType, xmlData);

		String timeoutValue = null;
		String timeoutUnit = null;
		String script = null;
		// The script body is written only when it is non-empty. The timeout value and unit are
		// chosen from the same branch, so they always belong to the script shown.
		if (scriptType.equalsIgnoreCase(NCS.getXMLTag("TAG_LOADSCRIPT"))) {
			script = clusObj.getLoadScript();
			if ((script != null) && (script.length() != 0)) {
				XmlUtil
						.writeCDataTag(NCS.getXMLTag("TAG_LOADSCRIPT"),
								script, xmlData);
			}
			timeoutValue = clusObj.getLoadTimeoutDisplayValue();
			timeoutUnit = clusObj.getLoadTimeoutUnit();

		} else {
			script = clusObj.getUnloadScript();
			if ((script != null) && (script.length() != 0)) {
				XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_UNLOADSCRIPT"),
						script, xmlData);
			}
			timeoutValue = clusObj.getUnloadTimeoutDisplayValue();
			timeoutUnit = clusObj.getUnloadTimeoutUnit();
		}

		// The value and unit are written together, but only when a value exists. The unit itself
		// is not checked for null.
		if (timeoutValue != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTVALUE",
					xmlTagRes), timeoutValue, xmlData);
			XmlUtil.writeCDataTag(NCS
					.getXMLTag("TAG_TIMEOUTUNIT", xmlTagRes), timeoutUnit,
					xmlData);
		}

		return xmlData.toString();
	}

	/**
	 * Returns a complete node page wrapped in TAG_NCSMGMT, with breadcrumbs, name, type, node
	 * number, server name and numbered IP fields. The start tag is written before the type check,
	 * and an error return discards that buffer.
	 */
	public String buildNodePageXML(HttpServletRequest httpReq) {
		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}
		StringBuffer xmlData = new StringBuffer();
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

		String resourceType = clusObj.getType();
		if (resourceType == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}

		ArrayList blist = createBreadcrumbs(httpReq, resourceType);
		xmlData.append(NCSUtils.buildBreadcrumbData(httpReq, blist, xmlTagRes));
		XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGNODEPROPERTIES",
				xmlTagRes), xmlData);

		String name = clusObj.getName();
		if (name != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME",
					xmlTagRes), name, xmlData);
		}

		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes),
				resourceType, xmlData);

		String nodeNumber = clusObj.getNodeNumber();
		if (nodeNumber != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NODENUMBER"),
					nodeNumber, xmlData);
		}
		String serverName = clusObj.getServerName();
		if (serverName != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SERVERNAME",
					xmlTagRes), serverName, xmlData);
		}

		ArrayList nodeIPAddressList = clusObj.getIPAddressList();
		if (nodeIPAddressList != null) {
			String ip;
			// IP tag names get a 1-based position suffix. Null entries are skipped but still use
			// up their number, so the list [a, null, c] produces TAG_IPFIELD1 and TAG_IPFIELD3.
			for (int i = 0; i < nodeIPAddressList.size(); i++) {
				ip = (String) nodeIPAddressList.get(i);
				if (ip != null) {
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_IPFIELD",
							xmlTagRes)
							+ (i + 1), ip, xmlData);
				}
			}
		}

		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGNODEPROPERTIES",
				xmlTagRes), xmlData);
		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

		return xmlData.toString();
	}

	/**
	 * Returns the general view fragment. Boolean settings become empty marker tags that appear
	 * only when true, and mode strings fall back to defaults when the object holds null.
	 */
	public String buildGeneralPageXML() {
		ClusterObject clusObj = ncsSession.getResProperties();
		StringBuffer xmlData = new StringBuffer();
		if (clusObj == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}
		boolean ignoreQuorum = clusObj.getIgnoreQuorum();
		boolean followMaster = clusObj.getFollowMaster();
		String startMode = clusObj.getStartMode();
		String failoverMode = clusObj.getFailoverMode();
		String failbackMode = clusObj.getFailbackMode();
		String resourceType = clusObj.getType();
		if (resourceType != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE",
					xmlTagRes), resourceType, xmlData);
			// The node number is written only for objects of type "node".
			if (resourceType.equalsIgnoreCase("node")) {
				String nodeNumber = clusObj.getNodeNumber();
				if (nodeNumber != null) {
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NODENUMBER"),
							nodeNumber, xmlData);
				}
			}
		}
		// An absent tag means false. The page tells the flags apart by whether the tag is present,
		// not by a value.
		if (ignoreQuorum) {
			XmlUtil.writeTag(NCS.getXMLTag("TAG_IGNOREQUORUM", xmlTagRes),
					"", xmlData);
		}

		if (followMaster) {
			XmlUtil.writeTag(NCS.getXMLTag("TAG_MASTERONLY", xmlTagRes), "",
					xmlData);
		}

		// The defaults are "auto" for start mode, "auto" for failover mode and "disable" for
		// failback mode.
		if (startMode == null) {
			startMode = "auto";
		}
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STARTMODE", xmlTagRes),
				startMode, xmlData);

		if (failoverMode == null) {
			failoverMode = "auto";
		}
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_FAILOVERMODE", xmlTagRes),
				failoverMode, xmlData);

		if (failbackMode == null) {
			failbackMode = "disable";
		}
		XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_FAILBACKMODE", xmlTagRes),
				failbackMode, xmlData);

		// Each preferred node gets its own list element holding one TAG_NAME. Two unassigned nodes
		// therefore produce two TAG_UNASSIGNEDLIST elements. The unassigned nodes are written
		// before the assigned ones.
		ArrayList unassignedList = clusObj.getUnassignedPreferredNodes();
		if (unassignedList != null) {
			for (int i = 0; i < unassignedList.size(); i++) {
				XmlUtil.writeStartTag(NCS.getXMLTag("TAG_UNASSIGNEDLIST",
						xmlTagRes), xmlData);
				XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"),
						(String) unassignedList.get(i), xmlData);
				XmlUtil.writeEndTag(NCS.getXMLTag("TAG_UNASSIGNEDLIST",
						xmlTagRes), xmlData);
			}
		}
		ArrayList assignedList = clusObj.getAssignedPreferredNodes();
		if (assignedList != null) {
			for (int i = 0; i < assignedList.size(); i++) {
				XmlUtil.writeStartTag(NCS.getXMLTag("TAG_ASSIGNEDLIST",
						xmlTagRes), xmlData);
				XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"),
						(String) assignedList.get(i), xmlData);
				XmlUtil.writeEndTag(NCS.getXMLTag("TAG_ASSIGNEDLIST",
						xmlTagRes), xmlData);
			}
		}

		return xmlData.toString();
	}

	/**
	 * Returns the protocol view fragment: type, name under the pool-name tag, virtual and CIFS
	 * server names, numbered IP fields and empty marker tags for each enabled protocol.
	 */
	public String buildProtocolPageXML(HttpServletRequest httpReq) {
		StringBuffer xmlData = new StringBuffer();
		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noClusterPropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}
		String resourceType = clusObj.getType();
		if (resourceType != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE",
					xmlTagRes), resourceType, xmlData);
		}

		String name = clusObj.getName();
		if (name != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSPOOLNAME", xmlTagRes),
					name, xmlData);
		}

		String virtualServerName = clusObj.getPoolVirtServerName();
		if (virtualServerName != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_VIRTUALSERVERNAME"),
					virtualServerName, xmlData);
		}

		String cifsServerName = clusObj.getPoolCIFSServerName();
		if (cifsServerName != null) {
			XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_CIFSSERVERNAME"), cifsServerName,
					xmlData);
		}

		// IP fields use the same 1-based numbering as the node page, and null entries keep their
		// slot.
		ArrayList ipAddrList = clusObj.getIPAddressList();
		if (ipAddrList != null) {
			String ip;
			for (int i = 0; i < ipAddrList.size(); i++) {
				ip = (String) ipAddrList.get(i);
				if (ip != null) {
					XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_IPFIELD",
							xmlTagRes)
							+ (i + 1), ip, xmlData);
				}
			}
		}

		boolean value = false;
		value = clusObj.getAFPEnabled();
		if (value) {
			XmlUtil.writeTag(NCS.getXMLTag("TAG_AFP"), "", xmlData);
		}

		value = clusObj.getCIFSEnabled();
		if (value) {
			XmlUtil.writeTag(NCS.getXMLTag("TAG_CIFS"), "", xmlData);
		}
		value = clusObj.getNCPEnabled();
		if (value) {
			XmlUtil.writeTag(NCS.getXMLTag("TAG_NCP"), "", xmlData);
		}

		return xmlData.toString();
	}

	/**
	 * Copies the request's IP addresses onto the cached node object, stores it, and pushes it to
	 * the server. On success, setNodeInformation returns null and the method returns
	 * refresh-parent XML instead.
	 */
	public String buildSetNodeInformation(HttpServletRequest httpReq) {

		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}

		String resourceType = clusObj.getType();
		if (resourceType == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}

		// The session action must be set here because it is dereferenced. An action of "set" sends
		// the refresh to the main page, and any other action sends it to the properties page.
		String action = ncsSession.getAction();
		String xmlTagNCSConfiguration = action.equalsIgnoreCase("set") ? NCS
				.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes) : NCS.getXMLTag(
				"TAG_CFGPROPERTIES", xmlTagRes);

		clusObj.setIPAddress(httpReq);
		String strReturn;
		ncsSession.setResProperties(clusObj);
		strReturn = setNodeInformation();
		if (strReturn == null) {
			strReturn = NCSUtils.buildRefreshParentXML(NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), xmlTagNCSConfiguration);
		}

		return strReturn;

	}

	/**
	 * Saves edits from the request. Node objects go to buildSetNodeInformation. Resources are
	 * dispatched by view name to the matching setter. Each setter returns null or "" on success,
	 * and an error page otherwise.
	 */
	public String buildSetPropertiesXML(HttpServletRequest httpReq) {

		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}

		String resourceType = clusObj.getType();
		if (resourceType == null) {
			String strError = NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
			cleanUp(false);
			return strError;
		}

		if (resourceType.equalsIgnoreCase("node")) {
			return buildSetNodeInformation(httpReq);
		}

		String action = ncsSession.getAction();
		String xmlTagNCSConfiguration = action.equalsIgnoreCase("set") ? NCS
				.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes) : NCS.getXMLTag(
				"TAG_CFGPROPERTIES", xmlTagRes);
		String strReturn = null;
		// When the session has no view, the method takes it from the request. If that is missing
		// too, it returns an error without calling cleanUp.
		String viewName = ncsSession.getViewName();
		if (viewName == null) {
			ncsSession.setViewName(httpReq);
			viewName = ncsSession.getViewName();
			if ((viewName != null) && (viewName.length() > 0)) {
			} else {
				return NCSUtils.displayError(NCS.getString(ncsSession,
						"noViewNameError"), NCS.getXMLTag("TAG_NCSMGMT",
						xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES",
						xmlTagRes));
			}
		}

		// A view name that matches none of the four branches leaves strReturn null, so the refresh
		// XML is returned and no update is sent.
		if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL", xmlTagRes))) {
			strReturn = buildSetResGeneralXML(httpReq);
		} else if (viewName.equalsIgnoreCase(NCS
				.getXMLTag("TAG_SCRIPT", xmlTagRes))) {
			ncsSession.setScriptType(httpReq);
			String scriptType = ncsSession.getScriptType();
			if (scriptType == null) {
				String strError = NCSUtils.displayError(NCS.getString(
						ncsSession, "invalidScriptTypeError"), NCS.getXMLTag(
						"TAG_NCSMGMT", xmlTagRes), xmlTagNCSConfiguration,
						true);
				return strError;
			}
			// Anything other than the load-script tag takes the unload path.
			// setResourceInformation then rejects values that are neither tag.
			if (scriptType
					.equalsIgnoreCase(NCS.getXMLTag("TAG_LOADSCRIPT"))) {
				strReturn = buildSetResLoadScriptXML(httpReq);
			} else {
				strReturn = buildSetResUnloadScriptXML(httpReq);
			}

		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL",
				xmlTagRes))) {
			strReturn = buildSetProtocolXML(httpReq);
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_BCC",
				xmlTagRes))) {
			strReturn = bccMgmt.buildSetBCCObjectXML(httpReq,
					xmlTagNCSConfiguration);
		}

		// A null or empty result means success, so the parent page is told to refresh.
		if ((strReturn == null) || (strReturn.length() <= 0)) {
			strReturn = NCSUtils.buildRefreshParentXML(NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), xmlTagNCSConfiguration);
		}

		return strReturn;
	}

	public String buildSetResLoadScriptXML(HttpServletRequest httpReq) {
		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
					true);
		}

		// The boolean argument to setTimeoutValue selects the load timeout (true) or the unload
		// timeout (false). The object is stored before setResourceInformation runs, because that
		// method passes the session to the manager.
		clusObj.setLoadScript(httpReq);
		clusObj.setTimeoutValue(httpReq, true);
		ncsSession.setResProperties(clusObj);

		return setResourceInformation();
	}

	public String buildSetResUnloadScriptXML(HttpServletRequest httpReq) {

		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
					true);
		}

		clusObj.setUnloadScript(httpReq);
		clusObj.setTimeoutValue(httpReq, false);
		ncsSession.setResProperties(clusObj);
		return setResourceInformation();
	}

	public String buildSetResGeneralXML(HttpServletRequest httpReq) {
		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
					true);
		}

		// These parameters come from checkboxes. Any non-empty value means true, and an absent or
		// empty parameter means false, so an unchecked box clears the flag.
		String temp = httpReq.getParameter(NCS.getXMLTag("TAG_IGNOREQUORUM",
				xmlTagRes));
		if ((temp != null) && (temp.length() != 0))
			clusObj.setIgnoreQuorum(true);
		else
			clusObj.setIgnoreQuorum(false);

		temp = httpReq.getParameter(NCS.getXMLTag("TAG_MASTERONLY", xmlTagRes));
		if ((temp != null) && (temp.length() != 0))
			clusObj.setFollowMaster(true);
		else
			clusObj.setFollowMaster(false);

		clusObj.setStartMode(httpReq);
		clusObj.setFailoverMode(httpReq);
		clusObj.setFailbackMode(httpReq);
		clusObj.setUnassignedPreferredNodes(httpReq);
		clusObj.setAssignedPreferredNodes(httpReq);

		ncsSession.setResProperties(clusObj);

		return setResourceInformation();
	}

	/**
	 * Pushes the cached node settings to the server through the selected server's manager. It
	 * returns null on success or an error page. Unlike the fetch helpers, it does not call cleanUp
	 * on failure, so edits stay in the session.
	 */
	public String setNodeInformation() {
		String action = ncsSession.getAction();
		String xmlTagNCSConfiguration = action.equalsIgnoreCase("set") ? NCS
				.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes) : NCS.getXMLTag(
				"TAG_CFGPROPERTIES", xmlTagRes);

		NCSManageMain manager = null;
		NSSServer server = null;
		NCSSelectServer ss = ncsSession.getSelectServer();
		if (ss != null) {
			manager = ss.getManager();
			// If getServer fails, server stays null but manager may already be set, so the update
			// below still runs. An NCSException from getServer is ignored.
			try {
				if (server == null)
					server = ss.getServer();
			} catch (NSSClientException e) {
				int errCode = e.getErrorCode();
				// these errors invalidate the selected server
				if ((errCode == 30555)
						|| (errCode == 30501)
						|| (errCode == 30511)
						|| (errCode == 30511)) {
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			} catch (NCSException e) {
			}
		}

		// The resource name from the session identifies the node to update, and an empty name is
		// rejected.
		String resourceName = ncsSession.getResourceName();
		if ((resourceName != null) && (resourceName.length() > 0)) {
		} else {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
					true);
		}

		String strReturn = null;
		// Without a selected server there is no manager, and the page reports error code 30511.
		if (manager == null) {
			return NCSUtils.displayError(ncsSession, 30511, NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), xmlTagNCSConfiguration);
		}
		try {
			manager.buildServerMessage.setClusterNodeInfo(ncsSession, server,
					resourceName);
		} catch (NSSClientException e) {
			int errCode = e.getErrorCode();
			// Codes 30555 and 30501 both use the 30555 message, formatted with the cluster name.
			// Code 30509 has its own formatted message, and every other code uses the generic
			// message for that code.
			switch (errCode) {
			case 30555:
			case 30501:
				String clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils
						.displayError(
								MessageFormat.format(NCSUtils.getErrorString(
										ncsSession, 30555),
										clusterName), NCS.getXMLTag(
										"TAG_NCSMGMT", xmlTagRes),
								xmlTagNCSConfiguration);
				break;
			case 30509:
				clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils
						.displayError(
								MessageFormat.format(NCSUtils.getErrorString(
										ncsSession, 30509),
										clusterName), NCS.getXMLTag(
										"TAG_NCSMGMT", xmlTagRes),
								xmlTagNCSConfiguration);
				break;
			default:
				strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
						.getXMLTag("TAG_NCSMGMT", xmlTagRes),
						xmlTagNCSConfiguration);
				break;
			}
		} catch (NCSException e) {
			int errCode = e.getErrorCode();
			strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
					.getXMLTag("TAG_NCSMGMT", xmlTagRes),
					xmlTagNCSConfiguration);
		}

		return strReturn;
	}

	/**
	 * Copies IP addresses and the AFP and CIFS flags from the request, stores the object, and
	 * pushes the protocol section to the server.
	 */
	public String buildSetProtocolXML(HttpServletRequest httpReq) {
		ClusterObject clusObj = ncsSession.getResProperties();
		if (clusObj == null) {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourcePropError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
					true);
		}

		clusObj.setIPAddress(httpReq);

		String temp = httpReq.getParameter(NCS.getXMLTag("TAG_AFP"));
		if ((temp != null) && (temp.length() != 0))
			clusObj.setAFPEnabled(true);
		else
			clusObj.setAFPEnabled(false);

		temp = httpReq.getParameter(NCS.getXMLTag("TAG_CIFS"));
		// Enabling CIFS also requires a non-empty CIFS server name parameter.
		if ((temp != null) && (temp.length() != 0)) {
			clusObj.setCIFSEnabled(true);

			// a CIFS server name is required when CIFS is enabled
			temp = httpReq.getParameter(NCS.getXMLTag("TAG_CIFSSERVERNAME"));
			if ((temp != null) && (temp.length() > 0))
				clusObj.setPoolCIFSServerName(temp);
			else {
				// The object is stored before the error return. The enabled CIFS flag, the cleared
				// name and the new IPs therefore stay in the session, and nothing is sent to the
				// server.
				clusObj.setPoolCIFSServerName(null);
				ncsSession.setResProperties(clusObj);
				return NCSUtils.displayError(NCS.getString(ncsSession,
								"MissingCIFSServerNameError"), NCS.getXMLTag(
								"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
								"TAG_CFGPROPERTIES", xmlTagRes), true);
			}
		} else
			clusObj.setCIFSEnabled(false);

		ncsSession.setResProperties(clusObj);

		return setResourceInformation();
	}

	public void cleanUp(boolean cleanUpServer) {
		// clear the global session data
		ncsSession.clearResProperties();
		ncsSession.clearSelectedBCCXFormObjects();
		ncsSession.clearNCSBCC();
		ncsSession.clearViewName();
		ncsSession.clearAction();
		ncsSession.clearScriptType();
		// Within this class, only the server fetch helpers pass true, and they do so after server
		// failures or when no manager is available.
		if (cleanUpServer) {
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
		}
	}

	private String getNCSResourceInformation() {

		// The cached object is cleared first, so stale properties cannot survive a failed fetch.
		ncsSession.clearResProperties();
		NCSManageMain manager = null;
		NSSServer server = null;
		NCSSelectServer ss = ncsSession.getSelectServer();
		if (ss != null) {
			manager = ss.getManager();
			try {
				if (server == null) {
					server = ss.getServer();
				}
			} catch (NSSClientException e) {
				int errCode = e.getErrorCode();
				if ((errCode == 30555)
						|| (errCode == 30501)
						|| (errCode == 30511)
						|| (errCode == 30511)) {
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			} catch (NCSException e) {
			}
		}

		String resourceName = ncsSession.getResourceName();
		if ((resourceName != null) && (resourceName.length() > 0)) {
		} else {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
		}

		// Picks which sections to request from the server for the current view. General (or no
		// view) asks for policy and preferred-node sections, protocol for the protocol section,
		// and script for the script section. Any other view, such as BCC, sends an empty list.
		String viewName = ncsSession.getViewName();
		ArrayList sectionList = new ArrayList();
		if ((viewName == null)
				|| (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL",
						xmlTagRes)))) {
			sectionList.add(NCS.getXMLTag("TAG_POLICYINFO"));
			sectionList.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));
			// The null view is normalised to general only in this local variable, so the BCC
			// comparison below does not fail on null.
			viewName = NCS.getXMLTag("TAG_GENERAL", xmlTagRes);
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL",
				xmlTagRes))) {
			sectionList.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_SCRIPT",
				xmlTagRes))) {
			sectionList.add(NCS.getXMLTag("TAG_SCRIPTINFO"));
		}

		String strReturn = null;
		// A missing manager clears the selected server as well, so the next request starts without
		// it.
		if (manager == null) {
			cleanUp(true);
			return NCSUtils.displayError(ncsSession, 30511, NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
					"TAG_CFGMAINPAGE", xmlTagRes));
		}
		try {
			manager.buildServerMessage.getClusterResourceInfo(ncsSession,
					server, resourceName, sectionList);
			// For the BCC view with BCC available, the BCC XML becomes the result, and
			// buildMainPage returns it directly. Otherwise success returns null.
			if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_BCC", xmlTagRes))) {
				Boolean isBCCAvail = ncsSession.getIsBCCAvailable();
				boolean bccAvailable = (isBCCAvail != null) ? isBCCAvail
						.booleanValue() : false;
				if (bccAvailable) {
					strReturn = bccMgmt.getBCCResourceInformation();
				}
			}
		} catch (NSSClientException e) {
			// On any server error, all session state is cleared before the error page is built.
			// The cluster name read just below is therefore taken after cleanUp(true) has run.
			cleanUp(true);
			int errCode = e.getErrorCode();
			switch (errCode) {
			case 30555:
			case 30501:
				String clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils.displayError(
						MessageFormat.format(NCSUtils.getErrorString(ncsSession,
								30555),
								clusterName), NCS.getXMLTag(
								"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
								"TAG_CFGMAINPAGE", xmlTagRes));
				break;
			case 30509:
				clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils.displayError(
						MessageFormat.format(NCSUtils.getErrorString(ncsSession,
								30509),
								clusterName), NCS.getXMLTag(
								"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
								"TAG_CFGMAINPAGE", xmlTagRes));
				break;
			default:
				strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
						.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
						"TAG_CFGMAINPAGE", xmlTagRes));
				break;
			}
		} catch (NCSException e) {
			cleanUp(true);
			int errCode = e.getErrorCode();
			strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
					.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
					"TAG_CFGMAINPAGE", xmlTagRes));
		}

		return strReturn;
	}

	private String setResourceInformation() {
		String action = ncsSession.getAction();
		String xmlTagNCSConfiguration = action.equalsIgnoreCase("set") ? NCS
				.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes) : NCS.getXMLTag(
				"TAG_CFGPROPERTIES", xmlTagRes);

		NCSManageMain manager = null;
		NSSServer server = null;
		NCSSelectServer ss = ncsSession.getSelectServer();
		if (ss != null) {
			manager = ss.getManager();
			try {
				if (server == null)
					server = ss.getServer();
			} catch (NSSClientException e) {
				int errCode = e.getErrorCode();
				if ((errCode == 30555)
						|| (errCode == 30501)
						|| (errCode == 30511)
						|| (errCode == 30511)) {
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			} catch (NCSException e) {
			}
		}

		String resourceName = ncsSession.getResourceName();
		if ((resourceName != null) && (resourceName.length() > 0)) {
		} else {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes),
					true);
		}

		// Chooses the sections to send for the current view in the same way as the fetch does. The
		// script view is different: it sends the session's script type as the section name. For
		// example, an unload-script type produces the list [that unload tag].
		String viewName = ncsSession.getViewName();
		ArrayList sectionList = new ArrayList();
		if ((viewName == null)
				|| (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL",
						xmlTagRes)))) {
			sectionList.add(NCS.getXMLTag("TAG_POLICYINFO"));
			sectionList.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL",
				xmlTagRes))) {
			sectionList.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));
		} else if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_SCRIPT",
				xmlTagRes))) {
			// The script type must match the load or unload tag, ignoring case. Anything else
			// returns an error before the server is contacted.
			String scriptType = ncsSession.getScriptType();
			if ((scriptType == null)
					|| ((!scriptType.equalsIgnoreCase(NCS
							.getXMLTag("TAG_LOADSCRIPT"))) && (!scriptType
							.equalsIgnoreCase(NCS
									.getXMLTag("TAG_UNLOADSCRIPT"))))) {
				String strError = NCSUtils.displayError(NCS.getString(
						ncsSession, "invalidScriptTypeError"), NCS.getXMLTag(
						"TAG_NCSMGMT", xmlTagRes), xmlTagNCSConfiguration,
						true);
				return strError;
			}
			sectionList.add(scriptType);
		}

		String strReturn = null;
		// Reports error code 30511 when there is no manager. No state is cleared, so the user's
		// edits remain cached.
		if (manager == null) {
			return NCSUtils.displayError(ncsSession, 30511, NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), xmlTagNCSConfiguration);
		}
		// On success strReturn stays null, and the callers turn that into refresh XML.
		try {
			manager.buildServerMessage.setClusterResourceInfo(ncsSession,
					server, resourceName, sectionList);
		} catch (NSSClientException e) {
			int errCode = e.getErrorCode();
			switch (errCode) {
			case 30555:
			case 30501:
				String clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils.displayError(
						MessageFormat.format(NCSUtils.getErrorString(ncsSession,
								30555),
								clusterName), NCS.getXMLTag("TAG_NCSMGMT",
								xmlTagRes), xmlTagNCSConfiguration);
				break;
			case 30509:
				clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils.displayError(
						MessageFormat.format(NCSUtils.getErrorString(ncsSession,
								30509),
								clusterName), NCS.getXMLTag("TAG_NCSMGMT",
								xmlTagRes), xmlTagNCSConfiguration);
				break;
			default:
				strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
						.getXMLTag("TAG_NCSMGMT", xmlTagRes),
						xmlTagNCSConfiguration);
				break;
			}

		} catch (NCSException e) {
			int errCode = e.getErrorCode();
			strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
					.getXMLTag("TAG_NCSMGMT", xmlTagRes),
					xmlTagNCSConfiguration);
		}

		return strReturn;
	}

	private String getNCSNodeInformation() {
		// Works like getNCSResourceInformation, but requests node information by name with no
		// section list.
		ncsSession.clearResProperties();
		NCSManageMain manager = null;
		NSSServer server = null;
		NCSSelectServer ss = ncsSession.getSelectServer();
		if (ss != null) {
			manager = ss.getManager();
			try {
				if (server == null) {
					server = ss.getServer();
				}
			} catch (NSSClientException e) {
				int errCode = e.getErrorCode();
				if ((errCode == 30555)
						|| (errCode == 30501)
						|| (errCode == 30511)
						|| (errCode == 30511)) {
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			} catch (NCSException e) {
			}
		}

		String nodeName = ncsSession.getResourceName();
		if ((nodeName != null) && (nodeName.length() > 0)) {
		} else {
			return NCSUtils.displayError(NCS.getString(ncsSession,
					"noResourceError"), NCS.getXMLTag("TAG_NCSMGMT",
					xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					true);
		}
		String strReturn = null;
		// A missing manager clears all session state, including the selected server.
		if (manager == null) {
			cleanUp(true);
			return NCSUtils.displayError(ncsSession, 30511, NCS.getXMLTag(
					"TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
					"TAG_CFGMAINPAGE", xmlTagRes));
		}
		try {
			manager.buildServerMessage.getClusterNodeInfo(ncsSession, server,
					nodeName);
		} catch (NSSClientException e) {
			// cleanUp(true) runs before the message is built. The cluster name inserted into the
			// message is read from the session after that cleanup.
			cleanUp(true);
			int errCode = e.getErrorCode();
			switch (errCode) {
			case 30555:
			case 30501:
				String clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils.displayError(
								MessageFormat.format(NCSUtils.getErrorString(ncsSession,
												30555),
												clusterName), NCS.getXMLTag(
												"TAG_NCSMGMT", xmlTagRes),
								NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
				break;
			case 30509:
				clusterName = ncsSession.getClusterName();
				strReturn = NCSUtils.displayError(
								MessageFormat.format(NCSUtils.getErrorString(ncsSession,
												30509),
												clusterName), NCS.getXMLTag(
												"TAG_NCSMGMT", xmlTagRes),
								NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
				break;
			default:
				strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
						.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
						"TAG_CFGMAINPAGE", xmlTagRes));
				break;
			}
		} catch (NCSException e) {
			cleanUp(true);
			int errCode = e.getErrorCode();
			strReturn = NCSUtils.displayError(ncsSession, errCode, NCS
					.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
					"TAG_CFGMAINPAGE", xmlTagRes));
		}

		return strReturn;
	}

	/**
	 * Builds the breadcrumb trail: the cluster administration main page, then NCS configuration. A
	 * third crumb is added only when the request's NPState equals the properties tag.
	 */
	private ArrayList createBreadcrumbs(HttpServletRequest httpReq, String type) {
		ArrayList list = new ArrayList();

		String formerAction = httpReq.getParameter("NPAction");
		String formerState = httpReq.getParameter("NPState");
		String name = null;
		String gadgetInstanceID = ncsSession.getGadgetInstanceID();

		// Each link has the form "NPAction=<tag>&NPState=<tag>". The main-page crumb uses
		// TAG_NCSMAINPAGE for both parts.
		if (m_bcNCSMgmt == null) {
			m_bcNCSMgmt = new NCSBreadcrumb(NCS.getString(ncsSession,
					"clusterAdministration"), "NPAction="
					+ NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes)
					+ "&NPState="
					+ NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes),
					gadgetInstanceID);
		}
		list.add(m_bcNCSMgmt);
		// The configuration crumb's action is TAG_CFGPROPERTIESCLEANUP, so following it goes
		// through a cleanup action before the configuration main page.
		if (m_bcNCSConfiguration == null) {
			m_bcNCSConfiguration = new NCSBreadcrumb(NCS.getString(ncsSession,
					"ncsConfiguration"), "NPAction="
					+ NCS.getXMLTag("TAG_CFGPROPERTIESCLEANUP", xmlTagRes)
					+ "&NPState="
					+ NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					gadgetInstanceID);
		}
		if (m_bcNCSConfigurationCleanup == null) {
			m_bcNCSConfigurationCleanup = new NCSBreadcrumb(NCS.getString(
					ncsSession, "ncsConfiguration"), "NPAction="
					+ NCS.getXMLTag("TAG_CFGCLEANUP", xmlTagRes)
					+ "&NPState="
					+ NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
					gadgetInstanceID);
		}
		list.add(m_bcNCSConfiguration);

		// When the request's NPState is the properties tag, the extra crumb links back to the
		// request's own NPAction and NPState. Its label is "nodeProperties" for type node and
		// "resourceProperties" otherwise. For example, a node page reached from the properties
		// state gets three crumbs.
		if ((formerState != null)
				&& (formerState.equalsIgnoreCase(NCS.getXMLTag(
						"TAG_CFGPROPERTIES", xmlTagRes)))) {
			name = null;
			if ((type != null) && (type.equalsIgnoreCase("node"))) {
				name = NCS.getString(ncsSession, "nodeProperties");
			} else {
				name = NCS.getString(ncsSession, "resourceProperties");
			}
			NCSBreadcrumb nodeBreadcrumb = new NCSBreadcrumb(name,
					"NPAction=" + formerAction + "&NPState=" + formerState,
					gadgetInstanceID);
			list.add(nodeBreadcrumb);
		}
		return list;
	}
}
