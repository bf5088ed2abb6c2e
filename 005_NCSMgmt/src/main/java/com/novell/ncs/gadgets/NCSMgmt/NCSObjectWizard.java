/*
 * Runs a multi-page web wizard that builds a new cluster object (a pool, resource or template) and
 * keeps it in the session between requests. The build*XML methods each render one page as nested
 * XML tags and replace the wizard's breadcrumb. The set* methods copy the posted form fields into
 * the session's draft object. doCreateResource sends the draft to the server through the manage
 * object. The session's new resource and its res properties are the shared state; cleanup discards
 * both. A draft must exist, created by buildResourceTypeXML or setResType, before any later page,
 * or those pages throw a localized exception.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSIconTableCell;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSRadioTableCell;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSObjectWizard
{
	/**
	 * Static but reassigned by every constructor call, so all instances share the bundle loaded
	 * last; it is used only to resolve XML tag names.
	 */
	private static ResourceBundle m_resource;
	/**
	 * The wizard keeps no draft of its own; every method fetches the draft from this session, so
	 * successive requests see the same object.
	 */
	private NCSSession m_ncsSession;

	public NCSObjectWizard(NCSSession ncsSession)
	{
		m_resource = NCS.setUpGadgetResourceBundle();
		m_ncsSession = ncsSession;
	}

	/**
	 * First page. It guarantees a draft exists, defaulting its type to "pool", and keeps an
	 * existing draft's type so returning to the page preselects the earlier choice. The radio
	 * table goes to the renderer as a request attribute; the returned XML holds only the empty
	 * page tags.
	 */
	public String buildResourceTypeXML(HttpServletRequest request)
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		String type = new String("pool");
		if (ncsClusterObject != null)
		{
			type = ncsClusterObject.getType();
			// A null type falls back to "pool" so the case-insensitive comparisons in the table
			// never run on null.
			if (type == null) type = new String("pool");
		}
		else {
			// Storing the new draft in the session here lets later pages find it; the BCC helper
			// is created only when the session reports BCC as available.
			ncsClusterObject = new ClusterObject(m_ncsSession, true);
			ncsClusterObject.setType(type);
			m_ncsSession.setNewResource(ncsClusterObject);
			if (m_ncsSession.getIsBCCAvailable()) {
				NCSBCC bcc = new NCSBCC(m_ncsSession);
				m_ncsSession.setNCSBCC(bcc);
			}
		}

		// Display the resource type selection panel
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDTYPE", m_resource), pageContent);

		String poolTitle = NCS.getString(m_ncsSession,"poolTitle");
		String resourceTitle = NCS.getString(m_ncsSession,"resourceTitle");
		String templateTitle = NCS.getString(m_ncsSession,"templateTitle");

		// Add the resource type radio buttons to a table in the panel
		TableCell [][] table = 
		{
   			// Radio button and option for creating a pool
			{new NSSRadioTableCell(String.valueOf(type.equalsIgnoreCase("pool")), 0, false),
			 new NSSIconTableCell(poolTitle, ncsClusterObject.getResourceTypeIcon("pool"), null, poolTitle, true, false, false)},

			// Radio button and option for creating a resource
			{new NSSRadioTableCell(String.valueOf(type.equalsIgnoreCase("resource")), 1, false), 
			 new NSSIconTableCell(resourceTitle, ncsClusterObject.getResourceTypeIcon("resource"), null, resourceTitle, true, false, false)},

			// Radio button and option for creating a template
			{new NSSRadioTableCell(String.valueOf(type.equalsIgnoreCase("template")), 2, false), 
			 new NSSIconTableCell(templateTitle, ncsClusterObject.getResourceTypeIcon("template"), null, templateTitle, true, false, false)}
		};

		// The table is keyed by the wizard-table tag for the page renderer. Each radio is checked
		// when the draft type matches its row case-insensitively; for example, type "Template"
		// checks only the third row, index 2, and an unknown type checks none.
		request.setAttribute(NCS.getXMLTag("TAG_WIZARDTABLEDATA", m_resource), table);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDTYPE", m_resource), pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		// A null action or the new action leaves the existing crumbs alone; any other action first
		// removes the last crumb, so revisiting the page does not stack a second wizard crumb.
		String action = m_ncsSession.getNSSAction();
		if (action != null) {
			if (!action.equalsIgnoreCase(NSSLib.NEW_ACTION)) {
				// We need to remove the breadcrumb from the site map
		    	NSSLib.removeBreadcrumb(m_ncsSession);
			}
		}
		// Every wizard page adds a crumb with the same title, "CfgCleanup" and task id, differing
		// only in the page tag, so each page's crumb replaces the one before.
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), NCS.getXMLTag("TAG_CFGWIZARDTYPE", m_resource), "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * Second page. It requires a draft with a type and otherwise throws the localized
	 * noNewResource or noResourceType message. It writes the type, then pool default names or the
	 * resource/template name fields, then the additional-properties and online flags as
	 * "true"/"false".
	 */
	public String buildResourceInfoXML(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		String type = ncsClusterObject.getType();
		if (type == null) throw new Exception(NCS.getString(m_ncsSession, "noResourceTypeError"));
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDINFO", m_resource), pageContent);
		XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", m_resource), type, pageContent); 

		// Output pool specific information
		if (type.equals("pool"))
		{
			// Only get the pool info if we have a pool name and none of the pool info has been retrieved
			String poolName = ncsClusterObject.getPoolName();
			String poolServerName = ncsClusterObject.getPoolVirtServerName();
			String poolCIFSServerName = ncsClusterObject.getPoolCIFSServerName();
			// Example: pool name "P1" with both server names empty asks the server for default
			// names once. After either name has been set, for instance by setResInfo, later visits
			// skip the server call.
			if ((poolName != null) &&
				 (poolName.length() > 0) &&
			    ((poolServerName == null) || (poolServerName.length() == 0)) &&
			    ((poolCIFSServerName == null) || (poolCIFSServerName.length() == 0))) {
				getPoolDefaultNamesInformation(poolName);
				// The draft is re-read from the session after the server call, so the flags below
				// come from whatever the session holds now.
				ncsClusterObject = m_ncsSession.getNewResource();
			}
		}
		else {
			// Output resource/template specific information
			String name = ncsClusterObject.getName();
			// The name and template name are written only when non-empty, so the page omits the
			// tags instead of sending empty values.
			if ((name != null) && (name.length() != 0))
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NAME"), name, pageContent);
			String templateName = ncsClusterObject.getTemplateName();
			if ((templateName != null) && (templateName.length() != 0))
				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TEMPLATENAME", m_resource), templateName, pageContent);
		}
		boolean showAdvanced = ncsClusterObject.getAdditionalProp();
		XmlUtils.writeTag(NCS.getXMLTag("TAG_ADDITIONALPROP", m_resource), String.valueOf(showAdvanced), pageContent);
		boolean onlineRes = ncsClusterObject.getOnlineRes();
		XmlUtils.writeTag(NCS.getXMLTag("TAG_ONLINERES", m_resource), String.valueOf(onlineRes), pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDINFO", m_resource), pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		// Assumes the previous page left a wizard crumb on top; that crumb is removed before this
		// page's crumb is added.
		NSSLib.removeBreadcrumb(m_ncsSession);
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), NCS.getXMLTag("TAG_CFGWIZARDINFO", m_resource), "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * First script page. For resources and templates it merges the inherited template's settings
	 * into the draft before showing the page, so the load script field starts from the template's
	 * values.
	 */
	public String buildLoadScriptXML(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		String type = ncsClusterObject.getType();
		if (type == null) throw new Exception(NCS.getString(m_ncsSession, "noResourceTypeError"));
		// If we are creating a resource or template, we need to read the inherited template properties
		if (type.equals("resource") || type.equals("template")) {
			// If this resource inherits its properties from a template and we haven't read in the
			//  template information yet, we need to do so now
			String inheritedTemplateName = ncsClusterObject.getTemplateName();
			boolean readInheritedInfo = ncsClusterObject.getReadInheritedTemplateInfo();
			// A non-null but empty template name also reaches UpdateInheritedTemplateInfo, which
			// then throws the noInheritedTemplate message. Once the merge succeeds its flag is
			// set, so this branch runs at most once per draft.
			if (inheritedTemplateName != null && !readInheritedInfo) {
				UpdateInheritedTemplateInfo();
				// The merge works through the session, so the draft is checked again before the
				// page is built.
				if (m_ncsSession.getNewResource() == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
			}
		}
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		// The page body names only which script view to show; the script text and timeout are not
		// written into this XML.
		XmlUtils.writeStartTag("ScriptPage", pageContent);
		XmlUtils.writeTag(NCS.getXMLTag("TAG_TYPE"), "wizardLoadScript", pageContent);
		XmlUtils.writeEndTag("ScriptPage", pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		NSSLib.removeBreadcrumb(m_ncsSession);
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), "wizardLoadScript", "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * Unload script page. It needs a draft but does not check its type, and it registers its crumb
	 * under the same "wizardLoadScript" id as the load script page.
	 */
	public String buildUnloadScriptXML(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		XmlUtils.writeStartTag("ScriptPage", pageContent);
		XmlUtils.writeTag(NCS.getXMLTag("TAG_TYPE"), "wizardUnloadScript", pageContent);
		XmlUtils.writeEndTag("ScriptPage", pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		NSSLib.removeBreadcrumb(m_ncsSession);
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), "wizardLoadScript", "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * Monitor script page, built the same way as the unload page, including the "wizardLoadScript"
	 * crumb id.
	 */
	public String buildMonitorScriptXML(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		XmlUtils.writeStartTag("ScriptPage", pageContent);
		XmlUtils.writeTag(NCS.getXMLTag("TAG_TYPE"), "wizardMonitorScript", pageContent);
		XmlUtils.writeEndTag("ScriptPage", pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		NSSLib.removeBreadcrumb(m_ncsSession);
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), "wizardLoadScript", "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * Policy page. Only the draft type goes into the XML; the start, failover and failback values
	 * are not written here.
	 */
	public String buildPolicyXML(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		String type = ncsClusterObject.getType();
		if (type == null) throw new Exception(NCS.getString(m_ncsSession, "noResourceTypeError"));
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDPOLICY", m_resource), pageContent);
		XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", m_resource), type, pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDPOLICY", m_resource), pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		NSSLib.removeBreadcrumb(m_ncsSession);
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), NCS.getXMLTag("TAG_CFGWIZARDPOLICY", m_resource), "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * Preferred-node page. The configured node list is fetched from the server only while both
	 * node lists are still null.
	 */
	public String buildResourceNodeXML(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		/* If this is a new cluster resource, get the node list in case it hasn't been read in */
		ArrayList unassignedNodes = ncsClusterObject.getUnassignedPreferredNodes();
		ArrayList assignedNodes = ncsClusterObject.getAssignedPreferredNodes();
		// Both lists are null only until something fills one: setResNode, the template merge, or
		// an earlier fetch. Once either list is set, the server is not asked again.
		if ((unassignedNodes == null) && (assignedNodes == null)) {
			getNodeList();
		}
		StringBuffer pageContent = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDNODE", m_resource), pageContent);
		// Unlike the other pages, this one does not reject a null type before writing it.
		String type = ncsClusterObject.getType();
		XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", m_resource), type, pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDNODE", m_resource), pageContent);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", m_resource), pageContent);
		NSSLib.removeBreadcrumb(m_ncsSession);
		NSSLib.addBreadcrumb(m_ncsSession, NCS.getString(m_ncsSession, "newResourceTitle"), NCS.getXMLTag("TAG_CFGWIZARDNODE", m_resource), "CfgCleanup", m_ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(m_ncsSession);
		return pageContent.toString();
	}

	/**
	 * Final step. It merges any pending template settings, creates the resource on the server from
	 * the session draft, discards the draft, and returns XML that refreshes the main page content.
	 */
	public String doCreateResource(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		String type = ncsClusterObject.getType();
		if (type == null) throw new Exception(NCS.getString(m_ncsSession, "noResourceTypeError"));
		// At this point we need to put in the inherited information if we are creating a resource or template
		if (type.equals("resource") || type.equals("template")) {
			// If this resource inherits its properties from a template and we haven't read in the
			//  template information yet, we need to do so now
			String inheritedTemplateName = ncsClusterObject.getTemplateName();
			boolean readInheritedInfo = ncsClusterObject.getReadInheritedTemplateInfo();
			// The merge must come before createNewResource, because the create call reads the
			// draft from the session.
			if ((inheritedTemplateName != null) && !readInheritedInfo) {
				UpdateInheritedTemplateInfo();
			}
		}
		createNewResource();
		// Clearing after success means the next wizard run starts without a draft. On failure,
		// createNewResource has already cleared the session before throwing.
		cleanup();
		return(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", m_resource), NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", m_resource)));
	}

	/**
	 * Records the chosen type from the request. It creates the draft, plus the BCC helper when
	 * available, if none exists yet; unlike buildResourceTypeXML it sets no default type.
	 */
	public void setResType(HttpServletRequest request)
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) {
			ncsClusterObject = new ClusterObject(m_ncsSession, true);
			if (m_ncsSession.getIsBCCAvailable()) {
				NCSBCC bcc = new NCSBCC(m_ncsSession);
				m_ncsSession.setNCSBCC(bcc);
			}
		}
		// The draft is stored back in the session whether it was new or existing, so a newly
		// created one is kept.
		ncsClusterObject.setType(request);
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Copies the info page fields into the draft. It returns quietly when there is no draft or no
	 * type. Pool-only fields are set just for pools; name, template name, online and
	 * additional-properties flags are set for every type.
	 */
	public void setResInfo(HttpServletRequest request) throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) return;
		String type = ncsClusterObject.getType();
		if (type == null) return;
		if (type.equals("pool"))
		{
			// The pool name is taken from the session, not from the request.
			ncsClusterObject.setPoolName(m_ncsSession.getPoolName());
			ncsClusterObject.setPoolVirtServerName(request);
			ncsClusterObject.setPoolCIFSServerName(request);
			// The last action "poolInfoNext", compared case-insensitively, passes true to
			// setIPAddress; any other last action passes false.
			if (m_ncsSession.getLastAction().equalsIgnoreCase("poolInfoNext")) {
				ncsClusterObject.setIPAddress(request, true);
			} else {
				ncsClusterObject.setIPAddress(request, false);
			}
			ncsClusterObject.setAFPEnabled(request);
			ncsClusterObject.setCIFSEnabled(request);
			ncsClusterObject.setNCPEnabled(request);
		}
		ncsClusterObject.setName(request);
		ncsClusterObject.setTemplateName(request);
        ncsClusterObject.setOnlineRes(request);
		ncsClusterObject.setAdditionalProp(request);
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Stores the load script and its timeout, returning quietly without a draft.
	 */
	public void setResLoadScript(HttpServletRequest request) 
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) return;
		ncsClusterObject.setLoadScript(request);
		// The second argument picks which of the three timeouts setTimeoutValue fills, matching
		// the script just stored.
		ncsClusterObject.setTimeoutValue(request, "loadScript");
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Same pattern as setResLoadScript, for the unload script and its timeout.
	 */
	public void setResUnloadScript(HttpServletRequest request)
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) return;
		ncsClusterObject.setUnloadScript(request);
		ncsClusterObject.setTimeoutValue(request, "unloadScript");
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Same pattern as setResLoadScript, for the monitor script and its timeout.
	 */
	public void setResMonitorScript(HttpServletRequest request)
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) return;
		ncsClusterObject.setMonitorScript(request);
		ncsClusterObject.setTimeoutValue(request, "monitorScript");
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Copies the start, failover and failback modes and the policy checkboxes from the request
	 * into the draft, returning quietly without a draft.
	 */
	public void setResPolicy(HttpServletRequest request)
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null)
		{
			return;
		}
		ncsClusterObject.setStartMode(request);
		ncsClusterObject.setFailoverMode(request);
		ncsClusterObject.setFailbackMode(request);
		ncsClusterObject.setPolicyCheckboxes(request);
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Stores both preferred-node lists from the request. Once either is set, buildResourceNodeXML
	 * stops fetching the node list from the server.
	 */
	public void setResNode(HttpServletRequest request)
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null)
		{
			return;
		}
		ncsClusterObject.setAssignedPreferredNodes(request);
		ncsClusterObject.setUnassignedPreferredNodes(request);
		m_ncsSession.setNewResource(ncsClusterObject);
	}

	/**
	 * Reads the named template from the server into the session's res properties, then copies its
	 * settings into the draft and marks the draft as merged. It throws when there is no draft,
	 * when the template name is null or empty, or when no template properties came back.
	 */
	private void UpdateInheritedTemplateInfo() throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		String inheritedTemplateName = ncsClusterObject.getTemplateName();
		if ((inheritedTemplateName != null) && (inheritedTemplateName.length() > 0))
		{
			// Get all the inherited information and place it in the new cluster object
			getNCSTemplateInformation(inheritedTemplateName);
			// getNCSTemplateInformation clears the res properties before its server call, so null
			// here means the call left nothing behind.
			ClusterObject templateObject = m_ncsSession.getResProperties();
			if (templateObject != null) {
				ncsClusterObject.setLoadScript(templateObject.getLoadScript());
				ncsClusterObject.setLoadTimeoutValue(templateObject.getLoadTimeoutValue());
				ncsClusterObject.setUnloadScript(templateObject.getUnloadScript());
				ncsClusterObject.setUnloadTimeoutValue(templateObject.getUnloadTimeoutValue());
				ncsClusterObject.setMonitorScript(templateObject.getMonitorScript());
				ncsClusterObject.setMonitorTimeoutValue(templateObject.getMonitorTimeoutValue());
				ncsClusterObject.setFollowMaster(templateObject.getFollowMaster());
				ncsClusterObject.setIgnoreQuorum(templateObject.getIgnoreQuorum());
				ncsClusterObject.setStartMode(templateObject.getStartMode());
				ncsClusterObject.setFailoverMode(templateObject.getFailoverMode());
				ncsClusterObject.setFailbackMode(templateObject.getFailbackMode());
				// Only the assigned preferred nodes are inherited; the draft's unassigned list is
				// left as it was.
				ncsClusterObject.setAssignedPreferredNodes(templateObject.getAssignedPreferredNodes());
				// The flag makes buildLoadScriptXML and doCreateResource skip later merges, so
				// values edited on later pages are not overwritten by the template again.
				ncsClusterObject.setReadInheritedTemplateInfo(true);
			} else throw new Exception(NCS.getString(m_ncsSession, "invalidInheritedTemplateErr"));
		}
		else throw new Exception(NCS.getString(m_ncsSession, "noInheritedTemplateError"));
	}

	/**
	 * Fetches the cluster's configured nodes and stores them as the draft's assigned preferred
	 * nodes. The res properties are cleared first, while the draft itself is kept.
	 */
	private void getNodeList() throws Exception
	{
		ClusterObject ncsClusterObject = m_ncsSession.getNewResource();
		if (ncsClusterObject == null) throw new Exception(NCS.getString(m_ncsSession, "noNewResourceError"));
		m_ncsSession.clearResProperties();
		NCSManageMain manager = null;
		NSSServer server = null;
		// If the manage or server object cannot be obtained, the cached server selection and
		// cluster name are cleared so the next request selects afresh, and the original exception
		// is rethrown.
		try {
			manager = NCSUtils.getManageObject(m_ncsSession);
			server = NCSUtils.getServerObject(m_ncsSession);
		} catch (Exception clientException) {
			//  Clear the cached server selection and cluster name.
			m_ncsSession.clearSelectServer();
			m_ncsSession.clearClusterName();
			throw clientException;
		}
		try {
			// Only the assigned list is set from the result; the unassigned list keeps its
			// previous value.
			ncsClusterObject.setAssignedPreferredNodes(manager.buildServerMessage.listConfigClusterNodes(server));
		} catch (NSSClientException nssClientException1) {
			// Every server failure discards the draft before throwing, so the wizard must be
			// started again from the first page.
			cleanup();
			int errorcode = nssClientException1.getErrorCode();
			// Throw the specific error in a more readable form
			if (errorcode == 30555 || errorcode == 30501) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, 30555);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else if (errorcode == 30509) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, errorcode);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else {
				throw new Exception(NCSUtils.getErrorString(m_ncsSession, errorcode));
			}
		} catch (NCSException loginException1) {
			cleanup();
			throw new Exception(NCSUtils.getErrorString(m_ncsSession, loginException1.getErrorCode()), loginException1);
		}
	}

	/**
	 * Reads a template's resource information into the session for UpdateInheritedTemplateInfo. It
	 * prefers the manage and server objects of the session's cached server selection, falling back
	 * to NCSUtils when there is none.
	 */
	private void getNCSTemplateInformation(String inheritedTemplateName) throws Exception
	{
		m_ncsSession.clearResProperties();
		NCSManageMain manager = null;
		NSSServer server = null;
		// Uses the session's cached server selection when there is one, else NCSUtils. On the
		// listed codes that cached selection and the cluster name are cleared.
		NCSSelectServer selectServer = m_ncsSession.getSelectServer();
		if (selectServer != null)
		{
			manager = selectServer.getManager();
			try {
				if (server == null) {
					server = selectServer.getServer();
				}
			} catch (NSSClientException nssClientException) {
				int errorcode = nssClientException.getErrorCode();
				// Only the listed error codes clear the cached selection and cluster name; other
				// error codes leave them in place.
				if (errorcode == 30555 || errorcode == 30501 || errorcode == 30511 || errorcode == 30511) {
					m_ncsSession.clearSelectServer();
					m_ncsSession.clearClusterName();
				}
			} catch (NCSException loginException2) {
			}
		}
		else {
			manager = NCSUtils.getManageObject(m_ncsSession);
			server = NCSUtils.getServerObject(m_ncsSession);
		}
		ArrayList ipList = null;
		ClusterObject ncsClusterObject = null;
		boolean isBCCAvailable = m_ncsSession.getIsBCCAvailable();
		try {
			// Results are not returned. The caller reads them from the session's res properties
			// afterwards.
			manager.buildServerMessage.getClusterResourceInfo(m_ncsSession, server, inheritedTemplateName, ipList);
		} catch (NSSClientException nssClientException1) {
			// Failures discard the draft and map error codes to messages in the same way as
			// getNodeList.
			cleanup();
			int errorcode = nssClientException1.getErrorCode();
			// Throw the specific error in a more readable form
			if (errorcode == 30555 || errorcode == 30501) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, 30555);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else if (errorcode == 30509) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, errorcode);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else {
				throw new Exception(NCSUtils.getErrorString(m_ncsSession, errorcode));
			}
		} catch (NCSException loginException1) {
			cleanup();
			int errorcode = loginException1.getErrorCode();
			throw new Exception(NCSUtils.getErrorString(m_ncsSession, errorcode));
		}
	}

	/**
	 * Asks the server for the default pool names, working through the session that holds the
	 * draft. It is called by buildResourceInfoXML only while both server names are empty.
	 */
	private void getPoolDefaultNamesInformation(String poolName) throws Exception
	{
		NCSManageMain manager = null;
		NSSServer server = null;
		try {
			// Failing to obtain the manage or server object clears the cached selection and
			// cluster name, as in getNodeList.
			manager = NCSUtils.getManageObject(m_ncsSession);
			server = NCSUtils.getServerObject(m_ncsSession);
		} catch (Exception clientException) {
			//  Clear the cached server selection and cluster name.
			m_ncsSession.clearSelectServer();
			m_ncsSession.clearClusterName();
			throw clientException;
		}
		try {
			manager.buildServerMessage.getPoolDefaultNames(m_ncsSession, server);
		} catch (NSSClientException nssClientException1) {
			cleanup();
			int errorcode = nssClientException1.getErrorCode();
			// Throw the specific error in a more readable form
			if (errorcode == 30555 || errorcode == 30501) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, 30555);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else if (errorcode == 30509) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, errorcode);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else throw new Exception(NCSUtils.getErrorString(m_ncsSession, errorcode));
		} catch (NCSException loginException1) {
			cleanup();
			throw new Exception(NCSUtils.getErrorString(m_ncsSession, loginException1.getErrorCode()));
		}
	}

	/**
	 * Sends the session draft to the server. Failure handling matches the other server calls,
	 * except that the fallback branch and the NCSException branch keep the original exception as
	 * the cause.
	 */
	private void createNewResource() throws Exception
	{
		NCSManageMain manager = null;
		NSSServer server = null;
		try {
			manager = NCSUtils.getManageObject(m_ncsSession);
			server = NCSUtils.getServerObject(m_ncsSession);
		} catch (Exception clientException) {
			//  Clear the cached server selection and cluster name.
			m_ncsSession.clearSelectServer();
			m_ncsSession.clearClusterName();
			throw clientException;
		}
		try {
			manager.buildServerMessage.createClusterResource(m_ncsSession, server);
		} catch (NSSClientException nssClientException1) {
			cleanup();
			int errorcode = nssClientException1.getErrorCode();
			// Throw the specific error in a more readable form
			if (errorcode == 30555 || errorcode == 30501) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, 30555);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else if (errorcode == 30509) {
				String mountPoint = m_ncsSession.getClusterName();
				String errorString = NCSUtils.getErrorString(m_ncsSession, errorcode);
				MessageFormat formatter = new MessageFormat(errorString);
				Object[] clusterName = {mountPoint};
				throw new Exception(formatter.format(clusterName));
			} else throw new Exception(NCSUtils.getErrorString(m_ncsSession, errorcode), nssClientException1);
		} catch (NCSException loginException1) {
			cleanup();
			throw new Exception(NCSUtils.getErrorString(m_ncsSession, loginException1.getErrorCode()), loginException1);
		}
	}

	/**
	 * Drops the draft and any fetched resource properties from the session. It runs after a
	 * successful create and before each server error is rethrown, and is public so it can also be
	 * called from outside this class.
	 */
	public void cleanup()
	{
		m_ncsSession.clearNewResource();
		m_ncsSession.clearResProperties();
	}

	/**
	 * Orders Strings by natural String order, reducing compareTo to -1, 0 or 1; for example, "a"
	 * against "c" gives -2 and returns -1. Non-String arguments fail the cast.
	 */
	class NameComparator implements Comparator
	{
		public int compare(Object Object1, Object Object2) {
			int value = ((String) Object1).compareTo((String) Object2);
			if (value < 0)
			{
				return(-1);
			}
			else if (value > 0)
			{
				return(1);
			}
			else {
				return(0);
			}
		}
		public boolean equals(Object comparator) {
			return comparator.equals(this);
		}
	}

	/**
	 * Returns null for a null or empty list, otherwise a String array copy in lexicographic order;
	 * for example, "node2" and "node10" sort as "node10", "node2". If the comparator throws
	 * ClassCastException, the copy is returned in list order.
	 */
	private String[] sortByName(ArrayList list) {
		if ((list == null) || (list.size() <= 0)) return null;
		String [] stringArray = (String[]) list.toArray((String[]) new String[0]);
		try {
			Arrays.sort(stringArray, new NameComparator());
		} catch (ClassCastException ClassCastException1) {
			// Leave the array unsorted
		}
		return(stringArray);
	}
}
