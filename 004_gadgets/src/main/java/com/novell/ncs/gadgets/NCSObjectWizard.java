/*
 * Runs a multi-step wizard that creates a new cluster resource, keeping the resource being built
 * as a ClusterObject in the shared NCSSession. The build methods read that pending object and
 * return an XML page: a TAG_NCSMGMT root around one step element, or error XML from
 * NCSUtils.displayError when required state is missing. The set methods copy each step's submitted
 * request fields back into the same object. setResType or buildResourceTypeXML must run first
 * because only they create the pending object, and the later steps report an error or return
 * without it. Private helpers reach the selected server through its manager to read template
 * settings, node lists and pool defaults, or to create the resource; callers treat a null return
 * as success and any other string as the page to send back.
 */
package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.BCCPeer;
import com.novell.ncs.managelib.BCCXForm;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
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

public class NCSObjectWizard {
    /**
     * Bundle that maps symbolic keys such as "TAG_NCSMGMT" to element names through NCS.getXMLTag.
     * It is static, so it is shared by every instance, and each constructor call reloads it. Some
     * calls to getXMLTag below omit it and use the single-argument form.
     */
    private static ResourceBundle xmlTagRes = null;

    /**
     * All wizard state lives in this session: the pending resource, inherited template properties,
     * BCC info, the selected server and the cluster name. The instance keeps nothing else, so its
     * methods can be called on any instance built over the same session.
     */
    private NCSSession ncsSession;

    /**
     * Reloads the shared tag bundle before storing the session, so tag lookups work from the first
     * call onward.
     */
    public NCSObjectWizard(NCSSession ncsSession) {
        NCSObjectWizard.xmlTagRes = NCS.setUpGadgetResourceBundle();
        this.ncsSession = ncsSession;
    }

    /**
     * Builds the first page, which reports the pending resource's type. If no pending object
     * exists, it creates one and stores it in the session. When the session says BCC is available,
     * it also creates a fresh NCSBCC and stores that, so the later BCC pages find one. A missing
     * object or a null stored type falls back to "resource". For example, a pending object whose
     * type is "pool" yields "pool", while a first visit yields "resource".
     */
    public String buildResourceTypeXML(HttpServletRequest req) {
        String resType = "resource";
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource != null) {
            resType = newResource.getType();
            if (resType == null)
                resType = "resource";
        } else {
            newResource = new ClusterObject(this.ncsSession, true);
            this.ncsSession.setNewResource(newResource);
            Boolean tmpBCCInfo = this.ncsSession.getIsBCCAvailable();
            // A null Boolean from the session counts as BCC disabled. The same pattern recurs in
            // every method below that checks BCC.
            boolean clusterIsBCCEnabled = (tmpBCCInfo != null) ? ((Boolean)tmpBCCInfo).booleanValue() : false;
            if (clusterIsBCCEnabled) {
                NCSBCC bccinfo = new NCSBCC(this.ncsSession);
                this.ncsSession.setNCSBCC(bccinfo);
            }
        }
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDTYPE", xmlTagRes), buffer);
        // The type element is left out only when the stored type is an empty string. A null type
        // has already been replaced above.
        if (resType != null && resType.length() != 0)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TYPE", xmlTagRes), resType, buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDTYPE", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the resource-information page. The page must not be reached before a type is set:
     * without a pending object or a type it returns error XML that targets the main page. Pools
     * get their pool name, numbered IP fields, virtual and CIFS server names and protocol flags.
     * Every other type gets its name and template name. The additional-properties and online flags
     * are written for all types.
     */
    public String buildResourceInfoXML(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        String tmpStr = null;
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT",
                    xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        String resType = newResource.getType();
        if (resType == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT",
                    xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDINFO", xmlTagRes), buffer);
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), resType, buffer);
        if (resType.equals("pool")) {
            String poolName = newResource.getPoolName();
            String virtServerName = newResource.getPoolVirtServerName();
            String cifsServerName = newResource.getPoolCIFSServerName();
            // Default server names are requested from the server only when a pool name is known
            // and both the virtual and the CIFS server name are still blank. Once either name has
            // a value, later visits keep what is stored. A non-null result from the helper is
            // error XML and is returned as the whole page.
            if (poolName != null && poolName.length() != 0 && (virtServerName == null || virtServerName.length() == 0) && (cifsServerName == null || cifsServerName.length() == 0)) {
                tmpStr = getPoolDefaultNamesInformation(poolName);
                if (tmpStr != null)
                    return tmpStr;
                // The pending object and both names are read again after the server query, so the
                // page shows whatever the query left in the session rather than the blanks read
                // before it.
                newResource = this.ncsSession.getNewResource();
                virtServerName = newResource.getPoolVirtServerName();
                cifsServerName = newResource.getPoolCIFSServerName();
            }
            if (poolName != null && poolName.length() != 0)
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSPOOLNAME", xmlTagRes), newResource.getPoolName(), buffer);
            ArrayList ip_addresses = newResource.getIPAddressList();
            if (ip_addresses != null)
                for (int i = 0; i < ip_addresses.size(); i++) {
                    String ip_address = (String)ip_addresses.get(i);
                    if (ip_address != null) {
                        // The element name is the TAG_IPFIELD name with a 1-based index appended.
                        // For a list [a, null, c], entries 1 and 3 are written and number 2 is
                        // skipped, so positions stay aligned with the list.
                        String tagName = NCS.getXMLTag("TAG_IPFIELD", xmlTagRes) + (i + 1);
                        XmlUtil.writeCDataTag(tagName, ip_address, buffer);
                    }
                }
            if (virtServerName != null && virtServerName.length() != 0)
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_VIRTUALSERVERNAME"), virtServerName, buffer);
            if (cifsServerName != null && cifsServerName.length() != 0)
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_CIFSSERVERNAME"), cifsServerName, buffer);
            // The protocol flags are written as empty elements. The element's presence means the
            // protocol is enabled, and its absence means it is disabled.
            if (newResource.getAFPEnabled())
                XmlUtil.writeTag(NCS.getXMLTag("TAG_AFP"), "", buffer);
            if (newResource.getCIFSEnabled())
                XmlUtil.writeTag(NCS.getXMLTag("TAG_CIFS"), "", buffer);
            if (newResource.getNCPEnabled())
                XmlUtil.writeTag(NCS.getXMLTag("TAG_NCP"), "", buffer);
        } else {
            String resName = newResource.getName();
            if (resName != null && resName.length() != 0)
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), resName, buffer);
            String templateName = newResource.getTemplateName();
            if (templateName != null && templateName.length() != 0)
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TEMPLATENAME", xmlTagRes), templateName, buffer);
        }
        // These two flags apply to every resource type, so they sit outside the pool/non-pool
        // branch.
        if (newResource.getAdditionalProp())
            XmlUtil.writeTag(NCS.getXMLTag("TAG_ADDITIONALPROP", xmlTagRes), "", buffer);
        if (newResource.getOnlineRes())
            XmlUtil.writeTag(NCS.getXMLTag("TAG_ONLINERES", xmlTagRes), "", buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDINFO", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the load-script page, with the script and the optional timeout. Resources and
     * templates that name a template first copy that template's settings in, but only while the
     * pending object's inherited-info flag is false. The copy therefore happens at most once, and
     * later user edits are not overwritten by a repeat.
     */
    public String buildLoadScriptXML(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        String tmpStr = null;
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        String resType = newResource.getType();
        if (resType == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        if (resType.equals("resource") || resType.equals("template")) {
            String templateName = newResource.getTemplateName();
            boolean readInheritedTemplateInfo = newResource
                    .getReadInheritedTemplateInfo();
            if (templateName != null && !readInheritedTemplateInfo) {
                tmpStr = UpdateInheritedTemplateInfo();
                if (tmpStr != null)
                    return tmpStr;
                // The pending object is fetched again after the inheritance step and checked for
                // null before use.
                newResource = this.ncsSession.getNewResource();
                if (newResource == null)
                    return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            }
        }
        String loadTimeoutValue = null;
        String loadTimeoutUnit = null;
        // The raw timeout value decides whether a timeout is shown. When it is set, both the
        // display string and the unit are written together. When it is null, neither element
        // appears.
        Object tmpLoad = newResource.getLoadTimeoutValue();
        if (tmpLoad != null) {
            loadTimeoutValue = newResource.getLoadTimeoutDisplayValue();
            loadTimeoutUnit = newResource.getLoadTimeoutUnit();
        }
        String loadScript = newResource.getLoadScript();
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDLOADSCRIPT", xmlTagRes), buffer);
        if (loadScript != null && loadScript.length() != 0)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_LOADSCRIPT"), loadScript, buffer);
        if (loadTimeoutValue != null) {
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTVALUE", xmlTagRes), loadTimeoutValue, buffer);
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTUNIT", xmlTagRes), loadTimeoutUnit, buffer);
        }
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDLOADSCRIPT", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the unload-script page. It needs only a pending object: there is no type check and no
     * template inheritance here. Unlike the load page, the timeout value and the unit are each
     * written whenever that one is non-null.
     */
    public String buildUnloadScriptXML(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        String unloadScript = newResource.getUnloadScript();
        String unloadTimeoutValue = newResource.getUnloadTimeoutDisplayValue();
        String unloadTimeoutUnit = newResource.getUnloadTimeoutUnit();
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDUNLOADSCRIPT", xmlTagRes), buffer);
        if (unloadScript != null && unloadScript.length() != 0)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_UNLOADSCRIPT"), unloadScript, buffer);
        if (unloadTimeoutValue != null)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTVALUE", xmlTagRes), unloadTimeoutValue, buffer);
        if (unloadTimeoutUnit != null)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTUNIT", xmlTagRes), unloadTimeoutUnit, buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDUNLOADSCRIPT", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the failover-policy page. Ignore-quorum and master-only are written as empty
     * start/end tag pairs that mark the option as on. The start, failover and failback modes are
     * written as text only when they are non-empty.
     */
    public String buildPolicyXML(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        String resType = newResource.getType();
        if (resType == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        boolean ignoreQuorum = newResource.getIgnoreQuorum();
        boolean masterOnly = newResource.getFollowMaster();
        String startMode = newResource.getStartMode();
        String failoverMode = newResource.getFailoverMode();
        String failbackMode = newResource.getFailbackMode();
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDPOLICY", xmlTagRes), buffer);
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), resType, buffer);
        if (ignoreQuorum) {
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_IGNOREQUORUM", xmlTagRes), buffer);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_IGNOREQUORUM", xmlTagRes), buffer);
        }
        if (masterOnly) {
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_MASTERONLY", xmlTagRes), buffer);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_MASTERONLY", xmlTagRes), buffer);
        }
        if (startMode != null && startMode.length() != 0)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STARTMODE", xmlTagRes), startMode, buffer);
        if (failoverMode != null && failoverMode.length() != 0)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_FAILOVERMODE", xmlTagRes), failoverMode, buffer);
        if (failbackMode != null && failbackMode.length() != 0)
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_FAILBACKMODE", xmlTagRes), failbackMode, buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDPOLICY", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the preferred-nodes page. On the first visit both node lists are null, because
     * setResNode has not run and no template has supplied nodes. In that case getNodeList loads
     * every configured cluster node as the assigned list. Each non-blank name is written in its
     * own assigned or unassigned list element. A BCC flag is added when the cluster supports it.
     */
    public String buildResourceNodeXML(HttpServletRequest req) {
        String tmpStr = null;
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        ArrayList unassignedPreferredNodes = newResource
                .getUnassignedPreferredNodes();
        ArrayList assignedPreferredNodes = newResource
                .getAssignedPreferredNodes();
        // Only the assigned list is read again after the fetch. On this path the unassigned list
        // stays null, so the page lists all nodes as assigned.
        if (unassignedPreferredNodes == null && assignedPreferredNodes == null) {
            tmpStr = getNodeList();
            if (tmpStr != null)
                return tmpStr;
            newResource = this.ncsSession.getNewResource();
            if (newResource == null)
                return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            assignedPreferredNodes = newResource.getAssignedPreferredNodes();
        }
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDNODE", xmlTagRes), buffer);
        if (unassignedPreferredNodes != null)
            for (int i = 0; i < unassignedPreferredNodes.size(); i++) {
                String tmpStr2 = (String)unassignedPreferredNodes.get(i);
                if (tmpStr2 != null && tmpStr2.length() > 0) {
                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_UNASSIGNEDLIST", xmlTagRes), buffer);
                    XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), tmpStr2, buffer);
                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_UNASSIGNEDLIST", xmlTagRes), buffer);
                }
            }
        if (assignedPreferredNodes != null)
            for (int i = 0; i < assignedPreferredNodes.size(); i++) {
                String tmpStr2 = (String)assignedPreferredNodes.get(i);
                if (tmpStr2 != null && tmpStr2.length() > 0) {
                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_ASSIGNEDLIST", xmlTagRes), buffer);
                    XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), tmpStr2, buffer);
                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_ASSIGNEDLIST", xmlTagRes), buffer);
                }
            }
        // The BCC flag tells the page whether a BCC step can follow this one.
        Boolean tmpBCCInfo = this.ncsSession.getIsBCCAvailable();
        boolean clusterIsBCCEnabled = (tmpBCCInfo != null) ? ((Boolean)tmpBCCInfo)
                .booleanValue() : false;
        if (clusterIsBCCEnabled)
            XmlUtil.writeTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), "", buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDNODE", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the BCC replacement-script page, and first records this page's tag in the session
     * through setFromGadget. It writes enableBCC as "true" or "false", then one list element for
     * each non-null transform, with its search name and replacement name when each is non-blank.
     */
    public String buildBCCReplScriptXML(HttpServletRequest req) {
        ncsSession.setFromGadget(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT", xmlTagRes));
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            ;
        NCSBCC bccinfo = this.ncsSession.getNCSBCC();
        // When the session has no NCSBCC, a new one is built only to render this page. This method
        // does not store it back in the session.
        if (bccinfo == null)
            bccinfo = new NCSBCC(this.ncsSession);
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT", xmlTagRes), buffer);
        boolean enableBCC = bccinfo.getEnableBCC();
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes), String.valueOf(enableBCC), buffer);
        ArrayList xformList = bccinfo.getXformList();
        if (xformList != null)
            for (int i = 0; i < xformList.size(); i++) {
                BCCXForm xformEntry = (BCCXForm)xformList.get(i);
                if (xformEntry != null) {
                    String tmpStr = null;
                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_BCCLIST", xmlTagRes), buffer);
                    tmpStr = xformEntry.getSearchName();
                    if (tmpStr != null && tmpStr.length() > 0)
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SEARCHNAME", xmlTagRes), tmpStr, buffer);
                    tmpStr = xformEntry.getReplacementName();
                    if (tmpStr != null && tmpStr.length() > 0)
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_REPLNAME", xmlTagRes), tmpStr, buffer);
                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_BCCLIST", xmlTagRes), buffer);
                }
            }
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the BCC peer-selection page. It marks the main page as the origin, then loads the
     * available peers on first use. Each peer is written in sorted order with its tree, a selected
     * flag, and a current flag for the peer that matches this cluster's name. It needs a pending
     * object and NCSBCC info; without them, or without any peers after a fetch, it returns error
     * XML.
     */
    public String buildBCCPeerXML(HttpServletRequest req) {
        ncsSession.setFromGadget(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        ArrayList bccAvailablePeers = this.ncsSession.getBCCAvailablePeers();
        if (bccAvailablePeers == null || bccAvailablePeers.size() <= 0) {
            // BCCMgmt.getAvailablePeers stores the peers in the session and reports trouble as a
            // non-null XML string. The list is therefore read from the session again afterwards
            // instead of being taken from a return value.
            BCCMgmt bccMgmt = new BCCMgmt(this.ncsSession);
            if (bccMgmt == null)
                return null;
            String errXML = bccMgmt.getAvailablePeers();
            // When the peer fetch reports an error, the wizard state is dropped and the error XML
            // is returned.
            if (errXML != null) {
                cleanup();
                return errXML;
            }
            bccAvailablePeers = this.ncsSession.getBCCAvailablePeers();
            if (bccAvailablePeers == null || bccAvailablePeers.size() <= 0)
                return NCSUtils.displayError(NCS.getString(this.ncsSession, "getAvailPeersError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        NCSBCC bccinfo = this.ncsSession.getNCSBCC();
        if (bccinfo == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNCSBCCError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDBCCPEER", xmlTagRes), buffer);
        boolean enableBCC = bccinfo.getEnableBCC();
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes), String.valueOf(enableBCC), buffer);
        // The select-all element is always written, with no content.
        XmlUtil.writeTag(NCS.getXMLTag("TAG_PEERSELECTEDALL", xmlTagRes), "", buffer);
        String[] peernames = null;
        ArrayList peerList = new ArrayList();
        peernames = null;
        // Only the names are collected, so they can be sorted. The peer objects are then found
        // again by name in the loop below.
        for (int i = 0; i < bccAvailablePeers.size(); i++) {
            BCCPeer availPeer = (BCCPeer)bccAvailablePeers.get(i);
            peerList.add(availPeer.getName());
        }
        // Sorting is case-sensitive String order. Names ["b", "A", "a"] come out as ["A", "a",
        // "b"].
        peernames = sortByName(peerList);
        if (peernames != null && peernames.length > 0) {
            String clusterName = this.ncsSession.getClusterName();
            // A blank cluster name ends the page with error XML. Without it, the current-peer test
            // below has nothing to compare against.
            if (clusterName == null || clusterName.length() == 0) {
                return NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            }
            String peerNameUpper = clusterName.toUpperCase();
            for (int i = 0; i < peernames.length; i++) {
                String peerName = peernames[i];
                if (peerName == null || peerName.length() <= 0)
                    continue;
                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes), buffer);
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), peerName, buffer);
                // This inner loop scans the whole list for each name, so n peers cost up to n*n
                // comparisons. It stops at the first case-insensitive match. Peers whose names
                // differ only in case all receive the tree of the first such peer in the list.
                for (int k = 0; k < bccAvailablePeers.size(); k++) {
                    BCCPeer availPeer = (BCCPeer)bccAvailablePeers.get(k);
                    if (!peerName.equalsIgnoreCase(availPeer.getName()))
                        continue;
                    String tree = availPeer.getTreeName();
                    if (tree != null && tree.length() > 0) {
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TREE"), tree, buffer);
                    }
                    break;
                }
                // Every listed peer is marked selected, so the page starts with all peers chosen.
                XmlUtil.writeTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), "", buffer);
                // A peer counts as current when its upper-cased name occurs in the upper-cased
                // cluster name at position 0 or 1. With cluster "cl1", peer "CL1" gives 0 and "L1"
                // gives 1, so both are current; with cluster "abcl1", peer "cl1" gives 2, so it is
                // not.
                int ret = peerNameUpper.indexOf(peerName.toUpperCase());
                if (ret == 0 || ret == 1)
                    XmlUtil.writeTag(NCS.getXMLTag("TAG_CURRENT", xmlTagRes), "", buffer);
                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes), buffer);
            }
        }
        // The resource type follows the peer list, inside the same step element.
        String resType = newResource.getType();
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), resType, buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDBCCPEER", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Builds the BCC disk-array page. It needs both the pending object and the session's NCSBCC,
     * and writes only the enableBCC value and the resource type.
     */
    public String buildBCCDiskArrayXML(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        NCSBCC bccinfo = this.ncsSession.getNCSBCC();
        if (bccinfo == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNCSBCCError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        StringBuffer buffer = new StringBuffer();
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDBCCDISKARRAY", xmlTagRes), buffer);
        boolean enableBCC = bccinfo.getEnableBCC();
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes), String.valueOf(enableBCC), buffer);
        String resType = newResource.getType();
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), resType, buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDBCCDISKARRAY", xmlTagRes), buffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buffer);
        return buffer.toString();
    }

    /**
     * Final wizard step, which creates the resource from the pending object. Resources and
     * templates that name a template inherit its settings first, if the load page has not already
     * done so, because a client may submit without visiting that page. On success the wizard state
     * is cleared and the reply closes the wizard and refreshes the parent main page. On failure
     * the helper's error XML is returned as the result.
     */
    public String doCreateResource(HttpServletRequest req) {
        String tmpStr = null;
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        String resType = newResource.getType();
        if (resType == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noResourceTypeError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        if (resType.equals("resource") || resType.equals("template")) {
            String templateName = newResource.getTemplateName();
            boolean readInheritedTemplateInfo = newResource.getReadInheritedTemplateInfo();
            if (templateName != null && !readInheritedTemplateInfo) {
                tmpStr = UpdateInheritedTemplateInfo();
                if (tmpStr != null)
                    return tmpStr;
            }
        }
        // This runs after setResInfo has stored the user's online choice, so pools are always
        // created with the online flag set, whatever was submitted.
        if (resType.equals("pool"))
            newResource.setOnlineRes(true);
        tmpStr = createNewResource();
        if (tmpStr != null)
            return tmpStr;
        // cleanup runs only after a successful create. Error paths inside the helpers call it
        // themselves before they return.
        cleanup();
        return NCSUtils.buildCloseRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
    }

    /**
     * Handles the type step's submit. It creates the pending object and, if BCC is available, the
     * NCSBCC, just as buildResourceTypeXML does. It then reads the type from the request and
     * stores the object in the session. A pending object that already exists is reused, so the
     * fields set in earlier steps survive a type change.
     */
    public void setResType(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null) {
            newResource = new ClusterObject(this.ncsSession, true);
            Boolean tmpBCCInfo = this.ncsSession.getIsBCCAvailable();
            boolean clusterIsBCCEnabled = (tmpBCCInfo != null) ? ((Boolean)tmpBCCInfo).booleanValue() : false;
            if (clusterIsBCCEnabled) {
                NCSBCC bccinfo = new NCSBCC(this.ncsSession);
                this.ncsSession.setNCSBCC(bccinfo);
            }
        }
        newResource.setType(req);
        this.ncsSession.setNewResource(newResource);
    }

    /**
     * Handles the information step's submit. It returns without doing anything when there is no
     * pending object or no type. Pool name, IP address and protocol fields are read only for
     * pools. Name, template name, online state and additional properties are read for every type.
     */
    public void setResInfo(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return;
        String resType = newResource.getType();
        if (resType == null)
            return;
        if (resType.equals("pool")) {
            newResource.setPoolName(req);
            newResource.setIPAddress(req);
            newResource.setAFPEnabled(req);
            newResource.setCIFSEnabled(req);
            newResource.setNCPEnabled(req);
        }
        newResource.setName(req);
        newResource.setTemplateName(req);
        newResource.setOnlineRes(req);
        newResource.setAdditionalProp(req);
        this.ncsSession.setNewResource(newResource);
    }

    /**
     * Stores the submitted load script and timeout. The second argument to setTimeoutValue is true
     * here and false in setResUnloadScript, which keeps the load and unload timeouts apart.
     * Without a pending object nothing is stored.
     */
    public void setResLoadScript(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource != null) {
            newResource.setLoadScript(req);
            newResource.setTimeoutValue(req, true);
            this.ncsSession.setNewResource(newResource);
        }
    }

    /**
     * Stores the submitted unload script and timeout, using the false flag of setTimeoutValue.
     * Without a pending object the submission is ignored.
     */
    public void setResUnloadScript(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource != null) {
            newResource.setUnloadScript(req);
            newResource.setTimeoutValue(req, false);
            this.ncsSession.setNewResource(newResource);
        }
    }

    /**
     * Copies the three modes and the master-only and ignore-quorum settings from the request.
     * Without a pending object the submission is ignored.
     */
    public void setResPolicy(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return;
        newResource.setStartMode(req);
        newResource.setFailoverMode(req);
        newResource.setFailbackMode(req);
        newResource.setFollowMaster(req);
        newResource.setIgnoreQuorum(req);
        this.ncsSession.setNewResource(newResource);
    }

    /**
     * Stores both node lists from the request. Once they are stored, the node page no longer
     * reloads the list from the cluster.
     */
    public void setResNode(HttpServletRequest req) {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return;
        newResource.setAssignedPreferredNodes(req);
        newResource.setUnassignedPreferredNodes(req);
        this.ncsSession.setNewResource(newResource);
    }

    /**
     * Reads the named template from the server and copies its load and unload scripts, timeouts,
     * policy settings and assigned nodes into the pending object. Unassigned nodes are not copied.
     * It returns null on success, or error XML when there is no pending object, the template name
     * is blank, the server query fails, or no properties came back.
     */
    private String UpdateInheritedTemplateInfo() {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        String templateName = newResource.getTemplateName();
        if (templateName != null && templateName.length() > 0) {
            String tmpStr = getNCSTemplateInformation(templateName);
            if (tmpStr != null)
                return tmpStr;
            // getNCSTemplateInformation clears this session entry before querying. A null value
            // here means the query did not fill it.
            ClusterObject resProperties = this.ncsSession.getResProperties();
            if (resProperties == null)
                return NCSUtils.displayError(NCS.getString(this.ncsSession, "invalidInheritedTemplateErr"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            newResource.setLoadScript(resProperties.getLoadScript());
            newResource.setLoadTimeoutValue(resProperties.getLoadTimeoutValue());
            newResource.setUnloadScript(resProperties.getUnloadScript());
            newResource.setUnloadTimeoutValue(resProperties.getUnloadTimeoutValue());
            newResource.setFollowMaster(resProperties.getFollowMaster());
            newResource.setIgnoreQuorum(resProperties.getIgnoreQuorum());
            newResource.setStartMode(resProperties.getStartMode());
            newResource.setFailoverMode(resProperties.getFailoverMode());
            newResource.setFailbackMode(resProperties.getFailbackMode());
            newResource.setAssignedPreferredNodes(resProperties.getAssignedPreferredNodes());
            // Setting this flag is what stops the load page and doCreateResource from inheriting
            // again, and so from replacing values the user has edited since.
            newResource.setReadInheritedTemplateInfo(true);
            // tmpStr is null at this point, so success is reported as null.
            return tmpStr;
        }
        return NCSUtils.displayError(NCS.getString(this.ncsSession, "noInheritedTemplateError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
    }

    /**
     * Replaces the pending object's assigned nodes with every node configured in the cluster. It
     * returns null on success, or error XML after cleanup on failure. Cached resource properties
     * are cleared first.
     */
    private String getNodeList() {
        ClusterObject newResource = this.ncsSession.getNewResource();
        if (newResource == null)
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noNewResourceError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        this.ncsSession.clearResProperties();
        NCSManageMain manager = null;
        NSSServer server = null;
        NCSSelectServer selServerObj = this.ncsSession.getSelectServer();
        if (selServerObj != null) {
            manager = selServerObj.getManager();
            try {
                // For these codes the session's selected server and cluster name are cleared.
                // Other failures to get the server end the read with error XML.
                if (server == null)
                    server = selServerObj.getServer();
            } catch (NSSClientException nssce) {
                int errCode = nssce.getErrorCode();
                if (errCode == 30555 || errCode == 30501 || errCode == 30511 || errCode == 30511) {
                    this.ncsSession.clearSelectServer();
                    this.ncsSession.clearClusterName();
                }
            } catch (NCSException ncsce) {
                cleanup();
                return NCSUtils.displayError(this.ncsSession, ncsce.getErrorCode(), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            }
        }
        // The manager is null when the session has no selected server. That ends the wizard with a
        // no-cluster error.
        if (manager == null) {
            cleanup();
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        String xml = null;
        try {
            // The server passed here may still be null if getServer threw an NSSClientException.
            // That case does not stop the method.
            ArrayList listOfNodes = manager.buildServerMessage
                    .listConfigClusterNodes(server);
            newResource.setAssignedPreferredNodes(listOfNodes);
        } catch (NSSClientException nssce) {
            cleanup();
            int ret = nssce.getErrorCode();
            String errStr;
            // Codes 30555 and 30501 share the message registered for 30555, and 30509 has its own
            // message. Both are formatted with the cluster name through MessageFormat; a null name
            // prints as "null". Any other code is turned into a message by code alone.
            if (ret == 30555 || ret == 30501) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30555),
                        params);
                xml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else if (ret == 30509) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30509),
                        params);
                xml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else
                xml = NCSUtils.displayError(this.ncsSession, ret, NCS
                        .getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE",
                        xmlTagRes), true);
        } catch (NCSException ncsce) {
            cleanup();
            int ret = ncsce.getErrorCode();
            xml = NCSUtils.displayError(this.ncsSession, ret, NCS.getXMLTag(
                    "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        return xml;
    }

    /**
     * Reads the template's cluster settings, and its BCC settings when BCC is available, into the
     * session so that UpdateInheritedTemplateInfo can copy them. Cached resource properties are
     * cleared first, so stale values from another resource cannot be inherited. It returns null or
     * error XML; with BCC enabled and no earlier error, it instead returns the result of fetching
     * the available peers.
     */
    private String getNCSTemplateInformation(String templateName) {
        this.ncsSession.clearResProperties();
        NCSManageMain manager = null;
        NSSServer server = null;
        NCSSelectServer selServerObj = this.ncsSession.getSelectServer();
        if (selServerObj != null) {
            manager = selServerObj.getManager();
            try {
                if (server == null)
                    server = selServerObj.getServer();
            } catch (NSSClientException nssce) {
                int errCode = nssce.getErrorCode();
                if (errCode == 30555 || errCode == 30501 || errCode == 30511 || errCode == 30511) {
                    this.ncsSession.clearSelectServer();
                    this.ncsSession.clearClusterName();
                }
            } catch (NCSException ncsce) {
            }
        }
        if (manager == null) {
            cleanup();
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        ArrayList userList = null;
        String xml = null;
        String errStr = null;
        Boolean tmpBCCInfo = this.ncsSession.getIsBCCAvailable();
        boolean clusterIsBCCEnabled = (tmpBCCInfo != null) ? ((Boolean)tmpBCCInfo)
                .booleanValue() : false;
        try {
            // userList is always null when it is passed here.
            manager.buildServerMessage.getClusterResourceInfo(ncsSession,
                    server, templateName, userList);
            if (clusterIsBCCEnabled)
                manager.buildBCCServerMessage.getBCCResourceInfo(
                        ncsSession, server, templateName);
        } catch (NSSClientException nssce) {
            cleanup();
            int ret = nssce.getErrorCode();
            if (ret == 30555 || ret == 30501) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30555),
                        params);
                xml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else if (ret == 30509) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30509),
                        params);
                xml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else
                xml = NCSUtils.displayError(ncsSession, ret, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
                        true);
        } catch (NCSException ncsce) {
            cleanup();
            int ret = ncsce.getErrorCode();
            xml = NCSUtils.displayError(ncsSession, ret, NCS.getXMLTag(
                    "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        // The peer fetch runs only after both queries have succeeded. Its result, null or error
        // XML, becomes the method's result.
        if (clusterIsBCCEnabled && xml == null) {
            BCCMgmt bccMgmt = new BCCMgmt(this.ncsSession);
            xml = bccMgmt.getAvailablePeers();
        }
        return xml;
    }

    /**
     * Asks the server for default names for the given pool, passing the session so the query can
     * record them there. Unlike the other server helpers, it does not clear cached resource
     * properties first. It returns null on success, or error XML after cleanup.
     */
    private String getPoolDefaultNamesInformation(String poolName) {
        NCSManageMain manager = null;
        NSSServer server = null;
        NCSSelectServer selServerObj = this.ncsSession.getSelectServer();
        if (selServerObj != null) {
            manager = selServerObj.getManager();
            try {
                if (server == null)
                    server = selServerObj.getServer();
            } catch (NSSClientException nssce) {
                int errCode = nssce.getErrorCode();
                if (errCode == 30555 || errCode == 30501 || errCode == 30511 || errCode == 30511) {
                    this.ncsSession.clearSelectServer();
                    this.ncsSession.clearClusterName();
                }
            } catch (NCSException ncsce) {
            }
        }
        if (manager == null) {
            cleanup();
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        String xml = null;
        try {
            manager.buildServerMessage.getPoolDefaultNames(ncsSession, server);
        } catch (NSSClientException nssce) {
            cleanup();
            int ret = nssce.getErrorCode();
            String errStr;
            if (ret == 30555 || ret == 30501) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30555),
                        params);
                xml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else if (ret == 30509) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30509),
                        params);
                xml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else
                xml = NCSUtils.displayError(this.ncsSession, ret, NCS
                        .getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE",
                        xmlTagRes), true);
        } catch (NCSException ncsce) {
            cleanup();
            int ret = ncsce.getErrorCode();
            xml = NCSUtils.displayError(ncsSession, ret, NCS.getXMLTag(
                    "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        return xml;
    }

    /**
     * Sends the pending resource to the server for creation. When BCC is available, it then pushes
     * the BCC settings through BCCMgmt.setResourceInfo. It returns null on success, or error XML
     * after cleanup.
     */
    private String createNewResource() {
        NCSManageMain manager = null;
        NSSServer server = null;
        NCSSelectServer selServerObj = this.ncsSession.getSelectServer();
        if (selServerObj != null) {
            manager = selServerObj.getManager();
            try {
                if (server == null)
                    server = selServerObj.getServer();
            } catch (NSSClientException nssce) {
                int errCode = nssce.getErrorCode();
                if (errCode == 30555 || errCode == 30501 || errCode == 30511 || errCode == 30511) {
                    this.ncsSession.clearSelectServer();
                    this.ncsSession.clearClusterName();
                }
            } catch (NCSException ncsce) {
                cleanup();
                return NCSUtils.displayError(this.ncsSession, ncsce.getErrorCode(), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            }
        }
        if (manager == null) {
            cleanup();
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        String errXml = null;
        try {
            manager.buildServerMessage.createClusterResource(ncsSession, server);
            Boolean tmpBCCInfo = this.ncsSession.getIsBCCAvailable();
            boolean clusterIsBCCEnabled = (tmpBCCInfo != null) ? ((Boolean)tmpBCCInfo)
                    .booleanValue() : false;
            if (clusterIsBCCEnabled) {
                BCCMgmt bccMgmt = new BCCMgmt(this.ncsSession);
                // This runs after createClusterResource has returned. If it fails, the cluster
                // resource already created is not removed by this method; only the wizard state is
                // cleared.
                errXml = bccMgmt.setResourceInfo(manager, server);
                if (errXml != null) {
                    cleanup();
                    return errXml;
                }
            }
        } catch (NSSClientException nssce) {
            cleanup();
            int ret = nssce.getErrorCode();
            String errStr;
            if (ret == 30555 || ret == 30501) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30555),
                        params);
                errXml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else if (ret == 30509) {
                String clusterName = this.ncsSession.getClusterName();
                Object[] params = { clusterName };
                errStr = MessageFormat.format(NCSUtils.getErrorString(
                        this.ncsSession, 30509),
                        params);
                errXml = NCSUtils.displayError(errStr, NCS.getXMLTag(
                        "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
            } else
                errXml = NCSUtils.displayError(this.ncsSession, ret, NCS
                        .getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE",
                        xmlTagRes), true);
        } catch (NCSException ncsce) {
            cleanup();
            int ret = ncsce.getErrorCode();
            errXml = NCSUtils.displayError(ncsSession, ret, NCS.getXMLTag(
                    "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        return errXml;
    }

    /**
     * Clears only the pending resource and the inherited resource properties. The session's NCSBCC
     * and peer list are not touched here, so a new wizard starts with a fresh type page but may
     * reuse them.
     */
    public void cleanup() {
        this.ncsSession.clearNewResource();
        this.ncsSession.clearResProperties();
    }

    /**
     * Returns the names as an array sorted case-sensitively in ascending order, or null for a null
     * or empty list. Callers check for null before they loop over the result.
     */
    private String[] sortByName(ArrayList st) {
        if (st == null || st.size() <= 0)
            return null;
        String[] str = (String[])st.toArray(new String[0]);
        try {
            Arrays.sort(str, new NameComparator());
        } catch (ClassCastException e) {
        }
        return str;
    }

    /**
     * Orders strings by String.compareTo, reducing its result to -1, 0 or 1. For example, "a"
     * against "c" gives -2 from compareTo and so returns -1.
     */
    class NameComparator
            implements Comparator {
        public int compare(Object o1, Object o2) {
            int ret = ((String)o1).compareTo((String)o2);
            int result = 0;
            if (ret < 0)
                result = -1;
            else
                if (ret > 0)
                    result = 1;
            return result;
        }

        public boolean equals(Object object) {
            return object.equals(this);
        }
    }

}
