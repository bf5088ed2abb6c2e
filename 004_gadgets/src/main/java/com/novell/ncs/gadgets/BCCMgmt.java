/*
 * Builds the XML fragments for the BCC configuration, monitoring, migration and peer-credential
 * pages, and copies the user's form choices into state held in an NCSSession. The page builders
 * read what earlier calls left in the session, such as the NCSBCC object, the available and
 * selected peers, the peer connections and the selected replacement-script entries. They name
 * their tags through the gadget resource bundle loaded by the constructor. The setter methods must
 * run before the builders or server calls that read the same session fields. The "set" and "do"
 * methods send the session contents to the cluster through manageMain.buildBCCServerMessage and
 * return refresh XML, or error XML from NCSUtils.displayError when a step fails, usually after
 * cleanUp has cleared the shared session state.
 */
package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.BCCCredentials;
import com.novell.ncs.managelib.BCCPeer;
import com.novell.ncs.managelib.BCCXForm;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.ClusterProperties;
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

/**
 * Keeps no page data of its own beyond the session it was built with, a report helper and the
 * shared tag bundle. Everything the pages show or change is read from and written back to that
 * session, so two instances built on the same session see each other's changes.
 */
public class BCCMgmt
{

    /**
     * Report helper built on the same session; buildReportPageXML asks it for content, first from
     * the selected server and then, when that gives null, from the request.
     */
    private NCSReport               report;
    /**
     * Static, so every instance shares one bundle; each constructor call assigns it again, and
     * NCS.getXMLTag looks tag names up in whatever bundle was loaded last.
     */
    private static ResourceBundle   xmlTagRes = null;
    /**
     * Session whose fields carry all state between requests; most methods begin by reading the
     * NCSBCC, the peer lists or the select server from it.
     */
    private NCSSession              ncsSession = null;


    /**
     * The tag bundle is loaded first because the builders call NCS.getXMLTag with it on nearly
     * every line; the report helper is handed the same session so both read one set of state.
     */
    public BCCMgmt(NCSSession ncsSession)
    {
        xmlTagRes = NCS.setUpGadgetResourceBundle();
        this.ncsSession = ncsSession;
        report = new NCSReport(ncsSession);
    }


    /**
     * builds the xml for the BCC Cluster page
     *
     * @param request - servlet request
     * @return - the XML built from this operation
     */
    public String buildBCCClusterXML(HttpServletRequest request)
    {
        String tag, tmpstr;
        StringBuffer outputXML = new StringBuffer();
        // Both lookups come from the session; ncsBCC may be null here, and each later use checks
        // it before reading from it.
        ClusterProperties clusterProperties = ncsSession.getClusterProperties();
        NCSBCC ncsBCC = ncsSession.getNCSBCC();

        // Without cluster properties nothing of the page is built; the error XML is returned in
        // place of the page and points to the main configuration page tag.
        if (clusterProperties == null)
        {
            // display message saying the cluster properties are required first
            return NCSUtils.displayError(
                    NCS.getString(ncsSession, "noClusterPropError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }

        // The availability value is a Boolean object that may be null; null is treated like false,
        // so the empty availability tag appears only for an explicit true.
        Boolean isBCCAvailable = ncsSession.getIsBCCAvailable();

        // Flag tags on this page are empty elements whose presence alone carries the meaning; a
        // false flag writes nothing at all.
        if (isBCCAvailable != null && isBCCAvailable.booleanValue() == true) {
            tag = NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);
        }

        // A missing NCSBCC counts as BCC disabled, so the enable flag tag is skipped rather than
        // the page failing.
        boolean enableBCC = false;

        if (ncsBCC != null) {
            enableBCC = ncsBCC.getEnableBCC();
        }

        if (enableBCC) {
            tag = NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);
        }

        // The made-changes flag comes from the session, set by the setter methods from the
        // request, and is echoed so the page can show that there are unsaved edits.
        boolean madeChanges = ncsSession.getMadeChanges();

        if (madeChanges) {
            tag = NCS.getXMLTag("TAG_MADECHANGES", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);
        }

        // Stays null when there is no NCSBCC, which the null test below turns into an empty
        // transform list.
        ArrayList bccXFormList = null;

        if (ncsBCC != null) {
            bccXFormList = ncsBCC.getXformList();
        }

        // Each non-null transform becomes one list element; null entries are skipped without
        // leaving an empty element behind.
        if (bccXFormList != null) {
            for (int i = 0; i < bccXFormList.size(); i++) {
                BCCXForm bccXForm = (BCCXForm)bccXFormList.get(i);
                if (bccXForm == null) {
                    continue;
                }

                // The start and end tags are written even when both names are empty, so a
                // transform without names still shows up as an empty element.
                tag = NCS.getXMLTag("TAG_BCCLIST", xmlTagRes);
                XmlUtil.writeStartTag(tag, outputXML);

                String searchName = bccXForm.getSearchName();
                if (searchName != null && searchName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_SEARCHNAME", xmlTagRes);
                    tmpstr = searchName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }

                String replacementName = bccXForm.getReplacementName();
                if (replacementName != null && replacementName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_REPLNAME", xmlTagRes);
                    tmpstr = replacementName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }

                tag = NCS.getXMLTag("TAG_BCCLIST", xmlTagRes);
                XmlUtil.writeEndTag(tag, outputXML);
            }
        }

        // generate list of peer connections
        outputXML.append(buildConnectionsPageXML(request));

        // The peer-connection fragment is appended after the flags and transforms; when fetching
        // connections fails, the error XML from buildConnectionsPageXML is appended at that point
        // instead of the peer list.
        return outputXML.toString();
    }


    /**
     * builds the xml for the replace script wizard page.
     *
     * @param request - servlet request
     * @return - the XML built from this operation.
     */
    public String buildBCCReplScriptXML(HttpServletRequest request)
    {
        String tag, tmpstr;
        // The action comes from the session, set by an earlier request; equalsIgnoreCase below is
        // called on it, so it must not be null when this method runs.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        String action = ncsSession.getAction();
        ArrayList selectedBCCXFormObjects = ncsSession.getSelectedBCCXFormObjects();

        // A missing NCSBCC is accepted only for the new action, because BCCUpdateReplScript
        // creates one in that case; editing needs an object that already holds the list.
        if (ncsBCC == null && !action.equalsIgnoreCase(NCSSession.NEW_ACTION)) {
            return NCSUtils.displayError(
                    NCS.getString(ncsSession, "noNCSBCCError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes), true);
        }

        // The wizard body is wrapped in the management tag and then the replacement-script wizard
        // tag, closed in the reverse order at the end.
        StringBuffer outputXML = new StringBuffer();
        tag = NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes);
        XmlUtil.writeStartTag(tag, outputXML);
        tag = NCS.getXMLTag("TAG_REPLSCRIPTWIZARD", xmlTagRes);
        XmlUtil.writeStartTag(tag, outputXML);

        // The origin gadget is echoed back so the wizard's submit can tell BCCUpdateReplScript
        // where to return.
        String fromGadget = ncsSession.getFromGadget();

        if (fromGadget != null) {
            tag = NCS.getXMLTag("TAG_NCSFROMGADGET", xmlTagRes);
            XmlUtil.writeCDataTag(tag, fromGadget, outputXML);
        }

        // The action is always written, so the wizard page can tell a new entry from an edit.
        tag = NCS.getXMLTag("TAG_NCSACTION", xmlTagRes);
        XmlUtil.writeCDataTag(tag, action, outputXML);

        // Only the edit action prefills the fields, and only from the first selected transform; if
        // setSelectedReplScriptList stored several, the rest are ignored here.
        if (selectedBCCXFormObjects != null && selectedBCCXFormObjects.size() > 0) {
            if (action.equalsIgnoreCase(NCSSession.EDIT_ACTION) == true) {
                BCCXForm bccXForm = (BCCXForm)selectedBCCXFormObjects.get(0);
                if (bccXForm != null) {
                    String searchName = bccXForm.getSearchName();
                    if (searchName != null && searchName.length() > 0) {
                        tag = NCS.getXMLTag("TAG_SEARCHNAME", xmlTagRes);
                        tmpstr = searchName;
                        XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                    }

                    String replacementName = bccXForm.getReplacementName();
                    if (replacementName != null && replacementName.length() > 0) {
                        tag = NCS.getXMLTag("TAG_REPLNAME", xmlTagRes);
                        tmpstr = replacementName;
                        XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                    }
                }
            }
        }

        tag = NCS.getXMLTag("TAG_REPLSCRIPTWIZARD", xmlTagRes);
        XmlUtil.writeEndTag(tag, outputXML);
        tag = NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes);
        XmlUtil.writeEndTag(tag, outputXML);

        return outputXML.toString();
    }


    /**
     * Updates the replace script buttons.
     *
     * @param request - servlet request
     * @return - the XML built from this operation.
     */
    public String BCCUpdateReplScript(HttpServletRequest request)
    {
        // Stays null until one of the two helpers below returns the updated list.
        ArrayList replScripts = null;
        String fromGadget = ncsSession.getFromGadget();
        String action = ncsSession.getAction();

        NCSBCC ncsBCC = ncsSession.getNCSBCC();

        // For the new action an empty NCSBCC is created and stored in the session first, because
        // NewReplScript reads the list back through ncsSession.getNCSBCC().
        if (ncsBCC == null && action.equalsIgnoreCase(NCSSession.NEW_ACTION)) {
            ncsBCC = new NCSBCC(ncsSession);
            ncsSession.setNCSBCC(ncsBCC);
        }

        // Still null here means an edit was requested with no NCSBCC in the session, which has
        // nothing to edit.
        if (ncsBCC == null) {
            return NCSUtils.displayError(
                    NCS.getString(ncsSession, "noNCSBCCError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes), true);
        }

        // Any action other than new, in any letter case, is treated as an edit.
        if (action.equalsIgnoreCase(NCSSession.NEW_ACTION)) {
            replScripts = NewReplScript(request);
        } else {
            replScripts = EditReplScript(request);
        }
        // The returned list is stored back even when it is the same list, which covers a fresh
        // list made by NewReplScript. The working-on flag makes getBCCResourceInformation return
        // early, so a later page refresh does not reload resource data from the server over these
        // unsaved transforms.
        ncsBCC.setXformList(replScripts);
        ncsBCC.setWorkingOnXForms(true);
        ncsSession.setNCSBCC(ncsBCC);

        // Action and selection are cleared so the next open of the wizard does not reuse this
        // edit's target.
        ncsSession.clearAction();
        ncsSession.clearSelectedBCCXFormObjects();

        String outputXML = null;

        // When the wizard was opened from the configuration wizard's replacement-script gadget,
        // the close-and-refresh XML is built with true; any other origin gets the plain refresh of
        // the gadget named by fromGadget.
        if (fromGadget != null && fromGadget.equals(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT",
                xmlTagRes)) == true) {
            outputXML = NCSUtils.buildCloseRefreshParentXML(
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    fromGadget, true);
        } else {
            outputXML = NCSUtils.buildRefreshParentXML(
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    fromGadget);
        }

        return outputXML;
    }


    /**
     * Creates a new replacement script configuration object.
     *
     * @param request - servlet request
     * @return - the updated list of replacement scripts.
     */
    private ArrayList NewReplScript(HttpServletRequest request)
    {
        // The new transform reads its search and replacement names straight from the request
        // parameters; the session's NCSBCC must exist, which BCCUpdateReplScript ensures for the
        // new action.
        BCCXForm bccXForm = new BCCXForm(ncsSession);
        // When the NCSBCC holds no list yet a new one is made; the caller stores the result with
        // setXformList either way.
        ArrayList xformList = ncsSession.getNCSBCC().getXformList();
        if (xformList == null) {
            xformList = new ArrayList();
        }
        // No check for an existing entry with the same search name is made, so two entries with
        // equal search names can exist; later lookups by search name take the first.
        bccXForm.setSearchName(request);
        bccXForm.setReplacementName(request);
        xformList.add(bccXForm);

        return xformList;
    }


    /**
     * Edits a replacement script configuration object.
     *
     * @param request - servlet request
     * @return - the updated list of replacement scripts.
     */
    private ArrayList EditReplScript(HttpServletRequest request)
    {
        BCCXForm bccXForm = null;

        // With no list there is nothing to edit, and null is returned for the caller to store as
        // the list.
        ArrayList xformList = ncsSession.getNCSBCC().getXformList();
        if (xformList == null) {
            return null;
        }
        boolean foundXform = false;
        // The original search name posted with the form identifies the entry, because the search
        // name itself may be changed in this same request.
        String oldSearchName = request.getParameter(
                NCS.getXMLTag("TAG_ORIGSEARCHNAME", xmlTagRes));

        // find the xform that matches the oldSearchName
        for (int i = 0; i < xformList.size(); i++) {
            bccXForm = (BCCXForm)xformList.get(i);
            if (bccXForm == null) {
                continue;
            } else {
                String searchName = bccXForm.getSearchName();
                if (searchName != null &&
                        searchName.equalsIgnoreCase(oldSearchName) == true) {
                    foundXform = true;
                    break;
                }
            }
        }

        // The flag guards the update: after a loop with no match bccXForm still holds the last
        // element, and it must not be overwritten. Matching ignores case and takes the first hit;
        // without a hit the list comes back unchanged.
        if (foundXform == true) {
            bccXForm.setSearchName(request);
            bccXForm.setReplacementName(request);
        }
        return xformList;
    }


    /**
     * Deletes one or more xform replacement strings.
     *
     * @param request - servlet request
     * @return - the XML built from this operation.
     */
    public String BCCDeleteReplScripts(HttpServletRequest request)
    {
        // Stays null until one of the refresh branches below assigns it.
        String outputXML = null;
        ArrayList selectedBCCXFormObjects =
                ncsSession.getSelectedBCCXFormObjects();

        // The selection comes from setSelectedReplScriptList or setSelectedReplScriptObject; a
        // null selection means neither ran, and the error XML is returned.
        if (selectedBCCXFormObjects == null) {
            return NCSUtils.displayError(
                    NCS.getString(ncsSession,
                                        "noSelectedNCSBCCError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes), true);
        }

        // With no list there is nothing to delete; null is returned and the selection stays in the
        // session.
        ArrayList xformList = ncsSession.getNCSBCC().getXformList();
        if (xformList == null) {
            return null;
        }

        BCCXForm bccXForm, selectedBCCXForm;

        // For each selected transform the first list entry with the same search name, ignoring
        // case, is removed, and the break leaves the inner loop at once. Example: list [a, B, c]
        // with selection [b] removes index 1, leaving [a, c]; a second entry also named b would
        // stay.
        for (int j = 0; j < selectedBCCXFormObjects.size(); j++) {
            selectedBCCXForm = (BCCXForm)selectedBCCXFormObjects.get(j);
            if (selectedBCCXForm != null) {
                String selectedSearchName = selectedBCCXForm.getSearchName();
                for (int i = 0; i < xformList.size(); i++) {
                    bccXForm = (BCCXForm)xformList.get(i);
                    if (bccXForm != null) {
                        String searchName = bccXForm.getSearchName();
                        if (searchName != null &&
                                searchName.equalsIgnoreCase(selectedSearchName)
                                == true) {
                            xformList.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        // Action and selection are cleared after the deletions so the removed entries are not
        // selected on the next page.
        ncsSession.clearAction();
        ncsSession.clearSelectedBCCXFormObjects();
        String fromGadget = ncsSession.getFromGadget();

        // No origin, or the no-from marker, refreshes the main configuration page; the
        // replacement-script wizard origin gets the three-argument refresh with true; any other
        // origin is refreshed by its own name.
        if (fromGadget == null ||
            fromGadget.equalsIgnoreCase(NCS.getXMLTag("TAG_NOFROM",
                                                    xmlTagRes)) == true) {
            outputXML = NCSUtils.buildRefreshParentXML(
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
        } else if (fromGadget != null) {
            if (fromGadget.equals(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT",
                                xmlTagRes)) == true) {
                outputXML = NCSUtils.buildRefreshParentXML(
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        fromGadget, true);
            } else {
                outputXML = NCSUtils.buildRefreshParentXML(
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        fromGadget);
            }
        }
        return outputXML;
    }


    /**
     * Sets the objectID of the selected replacement script to be edited or deleted.
     * Usually this object is the object that the user clicks in the
     * replacement script list.
     *
     * @param  request - servlet request
     */
    public void setSelectedReplScriptObject(HttpServletRequest request)
    {
        int i;
        String objAttr;

        // nothing to select if the request doesn't name a replacement script
        objAttr = request.getParameter(NCS.getXMLTag("TAG_SEARCHNAME",
                                                     xmlTagRes));
        // The search-name parameter carries the clicked checkbox name; without it the current
        // selection is left untouched.
        if (objAttr == null) {
            return;
        }

        // Both a missing NCSBCC and a missing list end the call quietly, with no error XML and no
        // change to the selection.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return;
        }

        // Get the list of replacement scripts from the session
        ArrayList xformList = ncsBCC.getXformList();
        if (xformList == null) {
            return;
        }

        // Find the replacement script whose objCkbox-xxx name matches the
        // requested one.
        BCCXForm bccXForm;
        boolean selSearchNameFound = false;

        ArrayList selectedBCCXFormObject = new ArrayList();
        // The request value has the form objCkbox-<search name>, so the prefix is added to each
        // transform's search name before the case-insensitive comparison. Example: posted
        // objCkbox-abc matches a transform named ABC. The first match becomes a one-element
        // selection; with no match the previous selection is kept.
        for (i = 0; i < xformList.size(); i++) {
            bccXForm = (BCCXForm)xformList.get(i);
            String foundAttr = "objCkbox-" + bccXForm.getSearchName();
            selSearchNameFound = foundAttr.equalsIgnoreCase(objAttr);
            if (selSearchNameFound == true) {
                selectedBCCXFormObject.add(bccXForm);
                ncsSession.setSelectedBCCXFormObjects(selectedBCCXFormObject);
                break;
            }
        }
    }


    /**
     * Sets the BCC enabled state. Usually this object is the object that
     * the user clicks to enabled BCC on a NCS object.
     *
     * @param  request - servlet request
     */
    public void setBCCEnabledState(HttpServletRequest request)
    {
        // Without an NCSBCC there is nothing to store the enable state on, and the request is
        // ignored.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return;
        }

        // Both the enable flag and the made-changes flag are read from the request by their own
        // setters; the NCSBCC is stored back into the session afterwards.
        ncsBCC.setEnableBCC(request);
        ncsSession.setNCSBCC(ncsBCC);
        ncsSession.setMadeChanges(request);
    }


    /**
     * Remembers the selected replacement scripts
     *
     * @param request - servlet request
     */
    public void setSelectedReplScriptList(HttpServletRequest request)
    {
        int i;

        // Without an NCSBCC or its list the call ends quietly and the previous selection stays.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return;
        }

        // Get the xformlist from the session which contains the list of
        // available replacement scripts
        ArrayList xformList = ncsBCC.getXformList();
        if (xformList == null) {
            return;
        }

        ArrayList selectedBCCXFormObjects = new ArrayList();
        // A transform counts as checked only when the parameter objCkbox-<search name> is present
        // with the value on, in any case. Unlike setSelectedReplScriptObject, this replaces the
        // session selection even when nothing is checked, leaving an empty list that
        // buildBCCObjectPageXML then shows as no selection.
        for (i = 0; i < xformList.size(); i++) {
            BCCXForm bccXForm = (BCCXForm)xformList.get(i);
            String searchName = bccXForm.getSearchName();
            String searchNameFound = request.getParameter("objCkbox-" +
                                                         searchName);

            if (searchNameFound != null &&
                    searchNameFound.equalsIgnoreCase("on") == true) {
                selectedBCCXFormObjects.add(bccXForm);
            }
        }
        // The made-changes flag is taken from the request before the selection is stored.
        ncsSession.setMadeChanges(request);
        ncsSession.setSelectedBCCXFormObjects(selectedBCCXFormObjects);
    }


    /**
     * Gets the BCC cluster information and the available peers.
     *
     * @param manageMain - NCSManageMain object
     * @param server - NSSServer object
     * @return String - Error XML string
     */
    public String getBCCClusterProperties(NCSManageMain manageMain,
                                NSSServer server)
    {
        // if BCC information is already held in the session then don't get
        // new information because it would wipe out the information the user
        // is currently working on.
        if (ncsSession.getNCSBCC() != null) {
            // Null means no error; callers treat any non-null result as error XML to show.
            return null;
        }

        String outputXML = null;

        try {
            // The session is passed so the call can store what it reads there; nothing is returned
            // to this method.
            manageMain.buildBCCServerMessage.getBCCClusterInfo(ncsSession, server);
        } catch (NSSClientException e) {
            // The cluster name is read before the select server and cluster name are cleared, so
            // the message can still name the cluster the call failed for.
            String clusterName = ncsSession.getClusterName();
            ncsSession.clearSelectServer();
            ncsSession.clearClusterName();

            int error = e.getErrorCode();
            // Codes 30555 and 30501 both use the 30555 message text with the cluster name as its
            // first argument; 30509 uses its own text the same way; any other code goes through
            // displayError's lookup by code without the name.
            if (error == 30555 || error == 30501) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30555),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
            } else if (error == 30509) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30509),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
            } else {
                outputXML = NCSUtils.displayError(ncsSession, error,
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
            }
        } catch (NCSException e) {
            // An NCSException also forgets the selected server and cluster name, but its message
            // is looked up by code alone.
            ncsSession.clearSelectServer();
            ncsSession.clearClusterName();
            int error = e.getErrorCode();
            outputXML = NCSUtils.displayError(ncsSession, error,
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
        }

        // Available peers are fetched only when the cluster call succeeded; that call's result,
        // null or error XML, becomes this method's result.
        if (outputXML == null) {
            outputXML = getAvailablePeers();
        }
        return outputXML;
    }


    /**
     * builds the xml for the BCCObjectPage.
     *
     * @param request - servlet request
     * @return - the XML built from this operation.
     */
    public String buildBCCObjectPageXML(HttpServletRequest request)
    {
        String tag, tmpstr;
        StringBuffer outputXML = new StringBuffer();

        // The resource properties must already be in the session from an earlier step; this page
        // only reads them.
        ClusterObject resProperties = ncsSession.getResProperties();

        // The error path calls cleanUp(false), which clears the BCC state but keeps the selected
        // server and cluster names.
        if (resProperties == null) {
            // display message saying the resource properties are required
            // first
            String errorXML = NCSUtils.displayError(
                    NCS.getString(ncsSession,
                        "noClusterPropError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes),
                        true);
            cleanUp(false);
            return errorXML;
        }

        // Defaults to false when there is no NCSBCC, and the value is written either way below.
        boolean enableBCC = false;

        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC != null) {
            enableBCC = ncsBCC.getEnableBCC();
        }

        boolean madeChanges = ncsSession.getMadeChanges();

        if (madeChanges) {
            tag = NCS.getXMLTag("TAG_MADECHANGES", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);
        }

        // Unlike the cluster page, the enable state here is written as the text true or false
        // rather than as an empty flag element.
        tag = NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes);
        tmpstr = String.valueOf(enableBCC);
        XmlUtil.writeTag(tag, tmpstr, outputXML);

        // The resource type is echoed only when present.
        String resourceType = resProperties.getType();

        if (resourceType != null) {
            tag = NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes);
            tmpstr = resourceType;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        }

        // Get the ArrayList of selected BCCXForm objects
        ArrayList selectedBCCXFormObjects = ncsSession.getSelectedBCCXFormObjects();
        // A null selection counts as zero selected, which keeps the select-all test below from
        // firing.
        int numSelectedXForms = selectedBCCXFormObjects == null ? 0 :
                                        selectedBCCXFormObjects.size();

        ArrayList bccXFormList = null;
        if (ncsBCC != null) {
            bccXFormList = ncsBCC.getXformList();
        }

        int numXForms = bccXFormList == null ? 0 : bccXFormList.size();

        // Select-all is inferred from counts alone: three transforms with three selected writes
        // the tag, three with two does not. The names are not compared.
        if (numXForms > 0 && numXForms == numSelectedXForms) {
            // all xforms are displayed and both are > 0 so we must have
            // them all selected
            tag = NCS.getXMLTag("TAG_XFORMSELECTEDALL", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);
        }

        // Each transform is written as on the cluster page, plus a selected marker when its search
        // name matches a selected entry.
        if (bccXFormList != null) {
            for (int i = 0; i < bccXFormList.size(); i++) {
                BCCXForm bccXForm = (BCCXForm)bccXFormList.get(i);
                if (bccXForm == null) {
                    continue;
                }

                tag = NCS.getXMLTag("TAG_BCCLIST", xmlTagRes);
                XmlUtil.writeStartTag(tag, outputXML);

                String searchName = bccXForm.getSearchName();
                if (searchName != null && searchName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_SEARCHNAME", xmlTagRes);
                    tmpstr = searchName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }

                String replacementName = bccXForm.getReplacementName();
                if (replacementName != null && replacementName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_REPLNAME", xmlTagRes);
                    tmpstr = replacementName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }

                // If bccXform is selected, pass back indicator
                if (selectedBCCXFormObjects != null) {
                    // Selection is matched by search name ignoring case; the break writes the
                    // selected tag at most once per transform even if two selected entries share
                    // the name.
                    for (int j = 0; j < selectedBCCXFormObjects.size(); j++) {
                        if (searchName != null && searchName.equalsIgnoreCase(((BCCXForm)
                            selectedBCCXFormObjects.get(j)).getSearchName())) {
                            tag = NCS.getXMLTag("TAG_SELECTED", xmlTagRes);
                            XmlUtil.writeTag(tag, "", outputXML);
                            break;
                        }
                    }
                }

                tag = NCS.getXMLTag("TAG_BCCLIST", xmlTagRes);
                XmlUtil.writeEndTag(tag, outputXML);
            }
        }

        // Get the available peers
        ArrayList bccAvailablePeers = ncsSession.getBCCAvailablePeers();
        // The peers listed are the session's available peers; the NCSBCC peer list only decides
        // which of them carry the selected marker.
        int numAvailPeers = bccAvailablePeers == null ? 0 :
                                                bccAvailablePeers.size();

        ArrayList bccSelectedPeers = null;
        if (ncsBCC != null) {
            bccSelectedPeers = ncsBCC.getPeerList();
        }

        int numSelectedPeers = bccSelectedPeers == null ? 0 :
                                                bccSelectedPeers.size();
        // As with transforms, select-all is decided by comparing the two counts only, not the
        // names.
        if (numAvailPeers > 0 && numAvailPeers == numSelectedPeers) {
            // all peers are displayed and its > 0 so we must have
            // them all selected
            tag = NCS.getXMLTag("TAG_PEERSELECTEDALL", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);
        }

        // sort peer names
        BCCPeer[] peerArray = null;
        // sortByPeer returns null for a null or empty list, and the test below then skips the peer
        // section.
        peerArray = sortByPeer(bccAvailablePeers);

        if (peerArray != null && peerArray.length > 0) {
            for (int i = 0; i < peerArray.length; i++) {
                BCCPeer bccPeer = (BCCPeer)peerArray[i];
                if (bccPeer == null) {
                    continue;
                }

                String peerName = bccPeer.getName();
                if (peerName == null || peerName.length() <= 0) {
                    continue;
                }
                tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
                XmlUtil.writeStartTag(tag, outputXML);

                // TAG_NAME and TAG_TREE are looked up with the one-argument form, without the
                // gadget bundle.
                tag = NCS.getXMLTag("TAG_NAME");
                tmpstr = peerName;
                XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

                String treeName = bccPeer.getTreeName();
                if (treeName != null && treeName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_TREE");
                    tmpstr = treeName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }

                // If bccPeer is selected, pass back indicator
                if (bccSelectedPeers != null) {
                    // A peer is marked selected when a peer in the NCSBCC list has the same name
                    // ignoring case; the break keeps the marker to one per peer.
                    for (int j = 0; j < bccSelectedPeers.size(); j++) {
                        BCCPeer selectedPeer = (BCCPeer)bccSelectedPeers.get(j);
                        String selectedPeerName = selectedPeer.getName();

                        if (peerName.equalsIgnoreCase(selectedPeerName)) {
                            tag = NCS.getXMLTag("TAG_SELECTED", xmlTagRes);

                            XmlUtil.writeTag(tag, "", outputXML);
                            break;
                        }
                    }
                }
                tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
                XmlUtil.writeEndTag(tag, outputXML);
            }
        }

        // The LUN mapping text is echoed as CDATA only when the NCSBCC has one.
        String lunMapping = null;
        if (ncsBCC != null) {
            lunMapping = ncsBCC.getLUNMapping();
        }
        if (lunMapping != null) {
            tag = NCS.getXMLTag("TAG_BCCDISKARRAYINFO", xmlTagRes);
            XmlUtil.writeCDataTag(tag, lunMapping, outputXML);
        }

        return outputXML.toString();
    }


    /**
     * builds the xml for the BCC cluster page after the user clicks OK or Apply.
     *
     * @param request - servlet request
     * @param fromGadget - gadget to refresh afterwards
     * @return - the XML built from this operation.
     */
    public String buildSetBCCClusterXML(HttpServletRequest request,
                    String fromGadget)
    {
        StringBuffer outputXML = new StringBuffer();

        // The NCSBCC must already be in the session; this method changes and sends it but never
        // creates it.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();

        // cleanUp(false) clears the BCC state on this path but keeps the selected server and
        // cluster names.
        if (ncsBCC == null) {
            String errorXML = NCSUtils.displayError(
                    NCS.getString(ncsSession, "noNCSBCCError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    fromGadget);
            cleanUp(false);
            return errorXML;
        }

        // get top level NCSBCC attributes
        ncsBCC.setEnableBCC(request);

        // The enable flag read from the request on the previous line is stored back with the
        // object before anything is sent.
        ncsSession.setNCSBCC(ncsBCC);

        // Without a select server the fixed code 30018 is shown and cleanUp(true) forgets the
        // server and cluster names as well.
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        if (selectServer == null) {
            String errorXML = NCSUtils.displayError(ncsSession,
                30018,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errorXML;
        }

        NCSManageMain manageMain = selectServer.getManager();
        NSSServer server = null;

        // Both exception types from getServer are handled alike: error XML by code and the full
        // cleanup.
        try {
            server = selectServer.getServer();
        } catch (NSSClientException e) {
            String errorXML = NCSUtils.displayError(ncsSession,
                e.getErrorCode(),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
            cleanUp(true);
            return errorXML;
        } catch (NCSException e) {
            String errorXML = NCSUtils.displayError(ncsSession,
                e.getErrorCode(),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
            cleanUp(true);
            return errorXML;
        }

        // A failure while sending uses cleanUp(false) and keeps the server selection, whereas a
        // failure to reach the server above clears it too.
        try {
            manageMain.buildBCCServerMessage.setBCCClusterInfo(ncsSession, server);
        } catch (NSSClientException e) {
            int error = e.getErrorCode();
            String errorXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(false);
            return errorXML;
        } catch (NCSException e) {
            int error = e.getErrorCode();
            String errorXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(false);
            return errorXML;
        }

        // Cleanup the BCC object in the session object
        if (fromGadget.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGE",
                                                      xmlTagRes)) == true) {
            // Returning to the main configuration page drops the edited state; any other origin
            // keeps it and records the made-changes flag from the request. fromGadget must not be
            // null, since equalsIgnoreCase is called on it.
            cleanUp(false);
        } else {
            ncsSession.setMadeChanges(request);
        }

        String refreshXML = NCSUtils.buildRefreshParentXML(
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget);
        outputXML.append(refreshXML);

        return outputXML.toString();
    }


    /**
     * builds the xml for the BCCObjectPage after the user clicks OK or Apply.
     *
     * @param request - servlet request
     * @param fromGadget - gadget to refresh afterwards
     * @return - the XML built from this operation.
     */
    public String buildSetBCCObjectXML(HttpServletRequest request,
                    String fromGadget)
    {
        // NCSBCC object should already be created and set in the
        // NCSSession object.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();

        // Checks the NCSBCC first because setObjectProperties below returns quietly without one
        // and nothing would be sent.
        if (ncsBCC == null) {
            return NCSUtils.displayError(
                    NCS.getString(ncsSession,
                                    "noResourcePropError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
        }

        // Copies the enable flag, the checked available peers and the LUN mapping from the form
        // into the NCSBCC; false skips the replacement-script checkboxes.
        setObjectProperties(request, false);

        // The server lookup follows the same pattern as buildSetBCCClusterXML, but its errors
        // point to the main configuration page tag.
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        if (selectServer == null) {
            String errorXML = NCSUtils.displayError(
                    ncsSession,
                        30018,
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errorXML;
        }

        NCSManageMain manageMain = selectServer.getManager();
        NSSServer server = null;
        try {
            server = selectServer.getServer();
        } catch (NSSClientException e) {
            String errorXML = NCSUtils.displayError(ncsSession,
                e.getErrorCode(),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errorXML;
        } catch (NCSException e) {
            String errorXML = NCSUtils.displayError(ncsSession,
                e.getErrorCode(),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errorXML;
        }

        // The resource name comes from the session; without it there is no target, and
        // cleanUp(false) keeps the server selection.
        String resourceName = ncsSession.getResourceName();
        if (resourceName == null) {
            String errorXML = NCSUtils.displayError(
                NCS.getString(ncsSession,
                    "noSelectedNCSResourceError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes));
            cleanUp(false);
            return errorXML;
        }

        // The false argument marks the name as a resource rather than a pool, the same flag
        // setResourceInfo passes as isPool.
        try {
            manageMain.buildBCCServerMessage.setBCCResourceInfo(ncsSession, server,
                resourceName, false);
        } catch (NSSClientException e) {
            int error = e.getErrorCode();
            String errorXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes));
            cleanUp(false);
            return errorXML;
        } catch (NCSException e) {
            int error = e.getErrorCode();
            String errorXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes));
            cleanUp(false);
            return errorXML;
        }

        // Cleanup the BCCObject in the session object
        if (fromGadget.equalsIgnoreCase(
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)) == true) {
            // As on the cluster page, the main configuration page origin discards the edited state
            // and other origins keep it with the made-changes flag.
            cleanUp(false);
        } else {
            ncsSession.setMadeChanges(request);
        }

        String refreshXML = NCSUtils.buildRefreshParentXML(
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget);

        return refreshXML;
    }


    /**
     * This method will return the clustername and peername
     *
     * @param request - servlet request
     * @return - the XML built from this operation.
     */
    public String buildBCCManagementPageInfoXML(HttpServletRequest request)
    {
        String tag, tmpstr;
        StringBuffer outputXML = new StringBuffer();

        // Reads a posted cluster name, shortens it at the first dot and stores it; when none is
        // posted the name already in the session, or null, comes back.
        String serverName = updateBCCServerName(request);
        ncsSession.setViewName(request);
        // The view name is read back through the session after setViewName has taken it from the
        // request.
        String checkViewName = ncsSession.getViewName();
        String tmpViewName = null;

        // only the views of the first four peers are kept
        if (checkViewName != null && checkViewName.length() >= 1) {
            // A requested view is kept only if it names one of four numbered peer slots, made by
            // appending 1 to 4 to the peer-name tag text; anything else is dropped and worked out
            // below.
            if (checkViewName.equalsIgnoreCase(
                    NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) + 1) ||
                checkViewName.equalsIgnoreCase(
                    NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) + 2) ||
                checkViewName.equalsIgnoreCase(
                    NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) + 3) ||
                checkViewName.equalsIgnoreCase(
                    NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) + 4)) {
                tmpViewName = checkViewName;
            }
        }

        // Get a list of available BCC peers
        String peerErrorXML = getAvailablePeers();
        // getAvailablePeers refreshes the session's peer list; on failure its error XML replaces
        // the whole page.
        if (peerErrorXML != null) {
            return peerErrorXML;
        }

        // Read after the refresh above so the list reflects this request.
        ArrayList bccAvailablePeerList = ncsSession.getBCCAvailablePeers();

        // Default the selected peer to the current BCC cluster
        ArrayList selPeer = ncsSession.getBCCSelectedPeers();
        String selViewName = null;
        // With no selected peer yet, the current cluster becomes the single selected peer and is
        // stored in the session, so later pages start from it.
        if (selPeer == null || selPeer.size() < 1) {
            if (serverName != null) {
                BCCPeer selectedPeer = new BCCPeer(ncsSession);
                selectedPeer.setName(serverName);
                ArrayList selectedPeerList = new ArrayList();
                selectedPeerList.add(selectedPeer);
                ncsSession.setBCCSelectedPeers(selectedPeerList);
                selPeer = ncsSession.getBCCSelectedPeers();
            }
        }
        if (selPeer != null && selPeer.size() > 0) {
            selViewName = ((BCCPeer)selPeer.get(0)).getName();
        }

        // The sub-tab value is echoed so the page can reopen on the same tab.
        String bccSubTab = ncsSession.getBCCSubTab();
        if (bccSubTab != null && bccSubTab.length() > 0) {
            tag = NCS.getXMLTag("TAG_BCCSUBTAB", xmlTagRes);
            tmpstr = bccSubTab;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        }

        BCCPeer[] pArray = null;
         // The sorted copy decides the slot numbers, so slot order follows peer names in
         // String.compareTo order.
         pArray = sortByPeer(bccAvailablePeerList);

         if (pArray != null && pArray.length > 0) {
            // If the selected viewName cannot be found, then set it to
            // the first server.  This happens if the servername changes.
            if (selViewName == null || selViewName.length() <= 0)
            {
                selViewName = pArray[0].getName();
            }
            // The count is the array length, so null or unnamed peers skipped below are counted
            // too.
            tag = NCS.getXMLTag("TAG_NUMPEERS", xmlTagRes);
            tmpstr = String.valueOf(pArray.length);
            XmlUtil.writeTag(tag, tmpstr, outputXML);

            for (int i = 0; i < pArray.length; i++) {
                BCCPeer peer = (BCCPeer)pArray[i];
                if (peer == null) {
                    continue;
                }

                String peerName = peer.getName();
                if (peerName == null || peerName.length() <= 0) {
                    continue;
                }

                // Slots are numbered by position in the sorted array from 1; the third peer gets
                // the peer-name tag followed by 3, and skipped entries still use up their number.
                tag = NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) +
                        String.valueOf(i+1);
                tmpstr = peerName;
                XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

                // Without a requested view, show the view of the selected
                // peer
                if (tmpViewName == null &&
                    peerName.equalsIgnoreCase(selViewName) == true) {
                    tmpViewName = NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) +
                                  String.valueOf(i+1);
                    // The cluster name falls back to the matched peer's name only when none was
                    // posted or stored.
                    if (serverName == null || serverName.length() <= 0) {
                        serverName = peerName;
                    }
                }
            }
            // When neither a valid requested view nor a match was found, the first slot is shown.
            if (tmpViewName == null || tmpViewName.length() < 1) {
                tmpViewName = NCS.getXMLTag("TAG_PEERNAME", xmlTagRes) + "1";
            }
            tag = NCS.getXMLTag("TAG_NCSVIEWNAME", xmlTagRes);
            tmpstr = tmpViewName;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

            // The cluster name written here may be the posted one, the stored one or the selected
            // peer's name, in that order of preference.
            tag = NCS.getXMLTag("TAG_BCCCLUSTERNAME", xmlTagRes);
            tmpstr = serverName;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        }

        return outputXML.toString();
    }


    /**
     * Builds the XML to show the migrate pages
     *
     * @param request servlet request
     * @param  navBarArray ArrayList of navigation data
     * @param  clusterObjects Resources to migrate
     * @return String - Migrate XML data
     */
    public String buildMigratePageXML(HttpServletRequest request,
                            ArrayList navBarArray,
                            ClusterObject[] clusterObjects)
    {
        BCCPeer[] pArray = null;
        boolean multiselect = false;

        // More than one object switches to the multi-select layout; a single object takes the
        // single-resource path.
        if (clusterObjects != null && clusterObjects.length > 1) multiselect = true;

        String clusterName = ncsSession.getBCCClusterName();
        // Peer connections are fetched before the available peers; either fetch's error XML ends
        // the method, and the connection states fill in peer states below.
        String peerErrorfound = getPeerConnections();
        if (peerErrorfound != null) {
             return peerErrorfound;
        }
        // Read after the fetch above so it holds the states from this request.
        ArrayList connectedPeerList = ncsSession.getBCCPeerConnections();

        String errorXML = getAvailablePeers();
        if (errorXML != null) {
            return errorXML;
        }

        StringBuffer outputXML = new StringBuffer();
        ClusterObject clusterObject = null;

        // In multi-select every available peer with a name gets a state: the cluster currently in
        // use is set to okay, others copy the state of the connection with the same name ignoring
        // case, and peers without a connection keep the state they had.
        if (multiselect) {
            ArrayList availablePeerList = ncsSession.getBCCAvailablePeers();
            if (availablePeerList != null && connectedPeerList != null) {
                for (int i = 0; i < availablePeerList.size(); i++) {
                    BCCPeer availablePeer = (BCCPeer)availablePeerList.get(i);
                    String availablePeerName = availablePeer.getName();
                    if ((availablePeerName != null) && (availablePeerName.length() > 0)) {
                        // clusterName comes from the BCC cluster name stored by
                        // updateBCCServerName, not from the select server.
                        if (availablePeerName.equalsIgnoreCase(clusterName)) {
                            availablePeer.setState("okay");
                        } else {
                            for (int j = 0; j < connectedPeerList.size(); j++) {
                                BCCPeer connectedPeer = (BCCPeer)connectedPeerList.get(j);
                                String connectedPeerName = connectedPeer.getName();
                                if ((connectedPeerName != null) &&
                                    (connectedPeerName.length() > 0)) {
                                    if (connectedPeerName.equalsIgnoreCase(availablePeerName)) {
                                        availablePeer.setState(connectedPeer.getState());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            pArray = sortByPeer(availablePeerList);
        } else {
            // The single object's resource information is loaded first so that the NCSBCC's peer
            // list can be used; that list, not every available peer, is offered as targets.
            clusterObject = (clusterObjects != null) ? clusterObjects[0] : null;

            // A non-null result is error XML from the lookup and is returned in place of the page.
            String infoErrorXML = getBCCResourceInformation(clusterObjects != null ? clusterObject.getName() : null);

            if (infoErrorXML != null) {
                return infoErrorXML;
            }

            NCSBCC ncsbcc = ncsSession.getNCSBCC();

            if (ncsbcc == null) {
                return NCSUtils.displayError(
                    NCS.getString(ncsSession,
                        "noNCSBCCError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes),
                    true);
            }

            // A resource with no configured peers has no migration target, so an empty list is an
            // error.
            ArrayList peerList = ncsbcc.getPeerList();
            if (peerList == null || peerList.size() < 1) {
                return NCSUtils.displayError(
                        NCS.getString(ncsSession,
                            "noSelectedBCCPeersError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes),
                        true);
            }

            // Connected peers with a non-empty state push that state onto the configured peer of
            // the same name, ignoring case; configured peers with no matching connection keep
            // their own state.
            if (connectedPeerList != null) {
                for (int i = 0; i < connectedPeerList.size(); i++) {
                    BCCPeer connPeer = (BCCPeer)connectedPeerList.get(i);
                    if (connPeer == null) {
                        continue;
                    }
                    String connPeerName = connPeer.getName();
                    if (connPeerName != null && connPeerName.length() > 0) {
                        String peerState = connPeer.getState();
                        if (peerState != null && peerState.length() > 0) {
                            for (int j = 0; j < peerList.size(); j++) {
                                BCCPeer peer = (BCCPeer)peerList.get(j);
                                if (peer == null) {
                                    continue;
                                }
                                String peerName = peer.getName();
                                if (peerName != null && peerName.length() > 0) {
                                    if (peerName.equalsIgnoreCase(connPeerName)) {
                                        peer.setState(peerState);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Sorted by name for display, like the multi-select list.
            pArray = sortByPeer(peerList);
        }

        // build report xml header
        String tag = NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes);
        // The page is wrapped in the management tag with the breadcrumb first, then the
        // migrate-page tag.
        XmlUtil.writeStartTag(tag, outputXML);

        // Show the breadcrumb data
        String breadcrumbData = NCSUtils.buildBreadcrumbData(request,
                    navBarArray, xmlTagRes);
        outputXML.append(breadcrumbData);

        // Show the greeting
        tag = NCS.getXMLTag("TAG_MONITORBCCMIGRATEPAGE", xmlTagRes);
        XmlUtil.writeStartTag(tag, outputXML);

        // The single layout writes the resource's name and state; the multi layout writes a list
        // element per non-null object with name, state and type.
        if (!multiselect) {
            String clusterObjectName = clusterObject.getName();
            if (clusterObjectName != null && clusterObjectName.length() > 0) {
                tag = NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes);
                XmlUtil.writeCDataTag(tag, clusterObjectName, outputXML);
            }

            String clusterObjectState = clusterObject.getState();
            if (clusterObjectState != null && clusterObjectState.length() > 0) {
                tag = NCS.getXMLTag("TAG_STATE");
                XmlUtil.writeCDataTag(tag, clusterObjectState, outputXML);
            }
        } else {
            // The empty multi-select tag tells the page to use the list layout.
            tag = NCS.getXMLTag("TAG_MULTISELECT", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);

            for (int i = 0; i < clusterObjects.length; i++) {
                clusterObject = clusterObjects[i];
                if (clusterObject != null) {
                    // These tags use the one-argument lookup without the gadget bundle.
                    tag = NCS.getXMLTag("TAG_RESOURCELIST");
                    XmlUtil.writeStartTag(tag, outputXML);

                    String clusterObjectName = clusterObject.getName();
                    if (clusterObjectName != null) {
                        tag = NCS.getXMLTag("TAG_NAME");
                        XmlUtil.writeCDataTag(tag, clusterObjectName, outputXML);
                    }

                    String clusterObjectState = clusterObject.getState();
                    if (clusterObjectState != null) {
                        tag = NCS.getXMLTag("TAG_STATE");
                        XmlUtil.writeCDataTag(tag, clusterObjectState, outputXML);
                    }

                    String clusterObjectType = clusterObject.getType();
                    if (clusterObjectType != null && clusterObjectType.length() > 0) {
                        tag = NCS.getXMLTag("TAG_RESOURCETYPE");
                        XmlUtil.writeCDataTag(tag, clusterObjectType, outputXML);
                    }

                     tag = NCS.getXMLTag("TAG_RESOURCELIST");
                    XmlUtil.writeEndTag(tag, outputXML);
                }
            }
        }

        // The extra entry also carries the selected tag, so it is the default choice;
        // buildDoMigrateXML turns that localized name back into a null peer name.
        if (pArray != null && pArray.length > 0) {
            // show "Any configured peer" as the first element in the list but
            // don't add it to the availablePeerList. Just add as part of the
            // display.
            tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
            XmlUtil.writeStartTag(tag, outputXML);

            tag = NCS.getXMLTag("TAG_NAME");
            String tmpstr = NCS.getString(ncsSession, "AnyConfiguredPeer");
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

            // Only this first entry gets the selected marker; the real peers below never do.
            tag = NCS.getXMLTag("TAG_SELECTED", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);

            tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
            XmlUtil.writeEndTag(tag, outputXML);

            for (int i = 0; i < pArray.length; i++) {
                BCCPeer peer = (BCCPeer)pArray[i];
                if (peer == null) {
                    continue;
                }

                String peerName = peer.getName();
                if (peerName == null || peerName.length() <= 0) {
                    continue;
                }

                tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
                XmlUtil.writeStartTag(tag, outputXML);

                tag = NCS.getXMLTag("TAG_NAME");
                XmlUtil.writeCDataTag(tag, peerName, outputXML);

                // A peer without a state is shown as okay only when it is the cluster in use;
                // other stateless peers get no state tag.
                String state = peer.getState();
                if (state != null && state.length() > 0) {
                    tag = NCS.getXMLTag("TAG_STATE");
                    XmlUtil.writeCDataTag(tag, state, outputXML);
                } else {
                    if (peerName.equalsIgnoreCase(clusterName)) {
                        tag = NCS.getXMLTag("TAG_STATE");
                        XmlUtil.writeCDataTag(tag, "okay", outputXML);
                    }
                }
                tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
                XmlUtil.writeEndTag(tag, outputXML);
            }
        }

        // The current cluster is echoed under the peer-name tag so the page can show where the
        // resources now run.
        if (clusterName != null && clusterName.length() > 0) {
            tag = NCS.getXMLTag("TAG_PEERNAME", xmlTagRes);
            XmlUtil.writeCDataTag(tag, clusterName, outputXML);
        }

        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_MONITORBCCMIGRATEPAGE",
                                          xmlTagRes),
                            outputXML);

         XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), outputXML);

        return outputXML.toString();
    }


    /**
     * Builds the XML to start the MonitorDoMigration process
     *
     * @return String XML
     */
    public String buildStartMigrateXML()
    {
        // Only builds the progress XML that leads to the do-migrate gadget; the migration itself
        // runs in buildDoMigrateXML.
        return NCSUtils.displayVerifyConnectionInProgress(
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        null,
                        NCS.getXMLTag("TAG_MONITORDOBCCMIGRATE", xmlTagRes),
                        NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
    }


    /**
     * Migrates the selected resources or pools from their current peer to
     * the new peer.
     *
     * @param request - servlet request
     * @return XML
     */
    public String buildDoMigrateXML(HttpServletRequest request)
    {
        // Get the new peer
        String pName = null;

        // Only the first selected peer is used as the target; with no selection pName stays null.
        ArrayList selectedPeer = ncsSession.getBCCSelectedPeers();

        if (selectedPeer != null && selectedPeer.size() > 0) {
            pName = ((BCCPeer)selectedPeer.get(0)).getName();
            // The any-configured-peer entry is recognised by its localized string, ignoring case.
            if (pName.equalsIgnoreCase(
                NCS.getString(ncsSession, "AnyConfiguredPeer")) == true) {
                // Don't use Any Configured Peer as the peer in the
                // migrate call
                pName = null;
            }
        }

        // Get the selected resource to migrate
        ArrayList selObjList = ncsSession.getSelectedClusterObjects();

        // With no selected objects the method skips all server work and returns the no-resource
        // error.
        if (selObjList != null && selObjList.size() > 0) {
            NCSManageMain manageMain = null;
            NSSServer server = null;
            ClusterObject cObject = null;

            // Without a select server or a manager, cleanUp(true) also forgets the server and
            // cluster names.
            NCSSelectServer selectServer = ncsSession.getSelectServer();

            if (selectServer == null) {
                String errorXML = NCSUtils.displayError(
                    NCS.getString(ncsSession, "noManageError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errorXML;
            }

            if (selectServer != null) {
                manageMain = selectServer.getManager();
                if (manageMain == null) {
                    String errorXML = NCSUtils.displayError(
                        NCS.getString(ncsSession, "noManageError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                    cleanUp(true);
                    return errorXML;
                }

                try {
                    server = selectServer.getServer();
                } catch (NSSClientException e) {
                    String errorXML = NCSUtils.displayError(ncsSession,
                        e.getErrorCode(),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
                    cleanUp(true);
                    return errorXML;
                } catch (NCSException e) {
                    // An NCSException from getServer shows the fixed no-cluster message rather
                    // than a text looked up by code.
                    String errorXML = NCSUtils.displayError(
                        NCS.getString(ncsSession, "noClusterError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                    cleanUp(true);
                    return errorXML;
                }
            }

            // Errors are collected per object instead of stopping the loop, so one failed migrate
            // does not block the rest; each message puts the resource name and error text into the
            // bccMigrateError string.
            ArrayList errorList = new ArrayList();

            // migrate all of the selected resources or pools
            for (int i = 0; i < selObjList.size(); i++) {
                // Entries are cast to ClusterObject, so the selection must hold only those.
                cObject = (ClusterObject)selObjList.get(i);
                String type = cObject.getType();
                // Only objects typed bccResource or bccPool, in any case, are sent; other types
                // are skipped without an error message.
                if (type.equalsIgnoreCase("bccResource") == true ||
                    type.equalsIgnoreCase("bccPool") == true) {
                    try {
                        // The same server and manager serve every object, and pName may be null
                        // for the any-peer choice.
                        manageMain.buildBCCServerMessage.migrate( server, cObject, pName, true);
                    } catch (NSSClientException e) {
                        String resourceName = cObject.getName();
                        int error = e.getErrorCode();
                        String errorStr = NCSUtils.getErrorString(ncsSession,
                            error);
                        Object[] errorData = {resourceName, errorStr};
                        String buf = MessageFormat.format(NCS.getString(
                            ncsSession, "bccMigrateError"), errorData);
                        errorList.add(buf);
                    } catch (NCSException e) {
                        String resourceName = cObject.getName();
                        int error = e.getErrorCode();
                        String errorStr = NCSUtils.getErrorString(ncsSession,
                            error);
                        Object[] errorData = {resourceName, errorStr};
                        String buf = MessageFormat.format(NCS.getString(
                            ncsSession, "bccMigrateError"), errorData);
                        errorList.add(buf);
                    }
                }
            }

            // cleanUp(false) runs whether or not errors occurred, keeping the server selection for
            // the monitor page.
            cleanUp(false);

            // Any error yields one error page listing every message; otherwise the monitor main
            // page is refreshed.
            if (errorList.size() > 0) {
                return NCSUtils.displayError(errorList,
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes), false);
            }

            return NCSUtils.buildRefreshParentXML(NCS.getXMLTag(
                "TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag(
                "TAG_MONITORMAINPAGE", xmlTagRes));
        } else {
            // The no-selection error points to the monitor migrate page tag.
            String errorXML = NCSUtils.displayError(
                NCS.getString(ncsSession,
                                "noSelectedNCSResourceError"),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes));
            cleanUp(false);
            return errorXML;
        }
    }


    /**
     * Lists the peer connections other than the cluster being viewed, each with name, tree, state
     * and user name; the password is not written. When the fetch fails its error XML is returned
     * unchanged.
     */
    public String buildConnectionsPageXML(HttpServletRequest request)
    {
        // Get a list of connections
        String errorXML = getPeerConnections();
        // getPeerConnections stores the connections in the session and returns null on success.
        if (errorXML != null) {
            return errorXML;
        }

        String tag, tmpstr;
        StringBuffer outputXML = new StringBuffer();

        // Read after the fetch, so it reflects the current connections.
        ArrayList connectedPeerList = ncsSession.getBCCPeerConnections();

        BCCPeer[] pArray = null;
        pArray = sortByPeer(connectedPeerList);

        // Besides returning the cluster being viewed, this stores a posted cluster name in the
        // session; the result is used below to leave that cluster out.
        String selectedViewName = updateBCCServerName(request);

        String fromGadget = ncsSession.getFromGadget();

        // The main configuration page origin is rewritten to the properties tag before it is
        // echoed.
        if (fromGadget != null && fromGadget.length() > 0) {
            if (fromGadget.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGE",
                                            xmlTagRes)) == true) {
                fromGadget = NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes);
            }
            tag = NCS.getXMLTag("TAG_NCSFROMGADGET", xmlTagRes);
            tmpstr = fromGadget;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        }

            // A null array, from an empty or missing connection list, writes no peer elements.
            if (pArray != null) {
            for (int i = 0; i < pArray.length; i++) {
                BCCPeer peer = (BCCPeer)pArray[i];
                if (peer == null) {
                    continue;
                }

                String peerName = peer.getName();
                if (peerName == null || peerName.length() <= 0) {
                    continue;
                }

                // Only display remote peers.  Filter out the currently
                // selected peer in the session object.
                if ((selectedViewName != null) &&
                    (peerName.equalsIgnoreCase(selectedViewName) == true)) {
                    // Matching against the viewed cluster ignores case.
                    continue;
                }

                tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
                XmlUtil.writeStartTag(tag, outputXML);

                tag = NCS.getXMLTag("TAG_NAME");
                tmpstr = peerName;
                XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

                String treeName = peer.getTreeName();
                if (treeName != null && treeName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_TREE");
                    tmpstr = treeName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }

                // A connection without a state is reported as invalidCredentials, so the page
                // always has a state to show.
                String state = peer.getState();
                if (state == null || state.length() <= 0) {
                    state = "invalidCredentials";
                }

                tag = NCS.getXMLTag("TAG_STATE");
                XmlUtil.writeCDataTag(tag, state, outputXML);

                // Only the user name from the credentials is written; the page gets no password.
                BCCCredentials creds = peer.getCredentials();
                if (creds != null) {
                    String uName = creds.getName();
                    if (uName != null && uName.length() > 0) {
                        tag = NCS.getXMLTag("TAG_BCCUSERNAME", xmlTagRes);
                        tmpstr = uName;
                        XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                    }
                }

                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_BCCPEERLIST",
                                                  xmlTagRes), outputXML);
            }
        }
        return outputXML.toString();
    }


    /**
     * builds the xml for the BCCReportPage.
     *
     * @param request - servlet request
     * @return - the XML built from this operation.
     */
    public String buildReportPageXML(HttpServletRequest request)
    {
        String tag, tmpstr;
        NSSServer nssServer = null;

        // Without a select server the no-BCC-cluster error is shown.
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        if (selectServer == null) {
            return NCSUtils.displayError(NCS.getString(ncsSession,
                                            "noBCCClusterError"),
                                    NCS.getXMLTag("TAG_NCSMGMT",
                                                  xmlTagRes),
                                    NCS.getXMLTag("TAG_MONITORMAINPAGE",
                                                  xmlTagRes), true);
        }

        NCSManageMain manageMain = null;
        // getServer runs before getManager, so if it throws, manageMain stays null; the
        // NSSClientException branch calls cleanUp(true) while the NCSException branch returns
        // without cleaning up.
        try {
            nssServer = selectServer.getServer();
            manageMain = selectServer.getManager();
        } catch (NSSClientException e) {
            String errorXML = NCSUtils.displayError(ncsSession,
                e.getErrorCode(),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errorXML;
        } catch (NCSException e) {
            String errorXML = NCSUtils.displayError(ncsSession,
                e.getErrorCode(),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            return errorXML;
        }

        // The server's name must be non-empty, else the same no-BCC-cluster error is returned.
        String networkAddress = nssServer.getServerName();
        if (networkAddress == null || networkAddress.length() <= 0) {
            return NCSUtils.displayError(NCS.getString(ncsSession,
                                            "noBCCClusterError"),
                                    NCS.getXMLTag("TAG_NCSMGMT",
                                                  xmlTagRes),
                                    NCS.getXMLTag("TAG_MONITORMAINPAGE",
                                                  xmlTagRes), true);
        }

        StringBuffer outputXML = new StringBuffer();

        // The sub-tab value is echoed first so the page can reopen on the same tab.
        String bccSubTab = ncsSession.getBCCSubTab();
        if (bccSubTab != null && bccSubTab.length() > 0) {
            tag = NCS.getXMLTag("TAG_BCCSUBTAB", xmlTagRes);
            tmpstr = bccSubTab;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        }

        // get current date and time
        String updateDateTime = NCS.getCurrentDateTime(1, 1);

        // The report date is the time the page is built, not the time of the data.
        tag = NCS.getXMLTag("TAG_REPORTDATE", xmlTagRes);
        tmpstr = updateDateTime;
        XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

        tag = NCS.getXMLTag("TAG_EPOCH");
        // The epoch tag uses the one-argument lookup; its value comes from the session.
        String nodeEpoch = ncsSession.getNodeEpoch();

        if (nodeEpoch != null && nodeEpoch.length() > 0) {
            tmpstr = nodeEpoch;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        } else {
            // Without a node epoch the literal 99 is written in its place.
            nodeEpoch = "99";
            XmlUtil.writeCDataTag(tag, nodeEpoch, outputXML);
        }

        // Content is first asked for from the server; only a null result falls back to building it
        // from the request.
        String content = report.getNCSReport(manageMain, nssServer);
        if (content == null) {
            content = report.buildReportXML(request);
        }

        // A second null becomes an empty string so checkForErrors and append get text.
        if (content == null) {
            content = "";
        }

        // Error content replaces the whole page rather than being appended after the tags already
        // built.
        if (NCSUtils.checkForErrors(content) == true) {
            return content;
        }

        outputXML.append(content);

        return outputXML.toString();
    }


    /**
     * builds the xml for the BCC credentials editing page.
     *
     * @param request - servlet request
     * @param navBarArray - ArrayList of navigation data
     * @return - the XML built from this operation.
     */
    public String buildEditConnectionsPageXML(HttpServletRequest request,
                                           ArrayList navBarArray)
    {
        String tag, tmpstr;
        StringBuffer outputXML = new StringBuffer();

        // The origin is read first because the error paths below pass it as the return target.
        String fromGadget = ncsSession.getFromGadget();

        ArrayList selectedPeers = ncsSession.getBCCSelectedPeers();

        // Only null is caught here; the selection comes from the session and is filled by an
        // earlier request.
        if (selectedPeers == null) {
            return NCSUtils.displayError(
                    NCS.getString(ncsSession, "noSelectedBCCPeersError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        fromGadget);
        }

        // build report xml header
        tag = NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes);
        XmlUtil.writeStartTag(tag, outputXML);

        // Show the breadcrumb data
        String breadcrumbData = NCSUtils.buildBreadcrumbData(request,
                    navBarArray, xmlTagRes);
        outputXML.append(breadcrumbData);

        // Show the greeting
        tag = NCS.getXMLTag("TAG_BCCSETCREDENTIALSPAGE", xmlTagRes);
        XmlUtil.writeStartTag(tag, outputXML);

        // As on the connections page, the main configuration page origin is rewritten to the
        // properties tag before being echoed.
        if (fromGadget != null && fromGadget.length() > 0) {
            if (fromGadget.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGE",
                                            xmlTagRes)) == true) {
                fromGadget = NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes);
            }
            tag = NCS.getXMLTag("TAG_NCSFROMGADGET", xmlTagRes);
            tmpstr = fromGadget;
            XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
        }

        boolean multiselect = false;

        // More than one selected peer switches to the list layout.
        if (selectedPeers.size() > 1) multiselect = true;

        if (multiselect) {
            tag = NCS.getXMLTag("TAG_MULTISELECT", xmlTagRes);
            XmlUtil.writeTag(tag, "", outputXML);

            // The list layout writes sorted names and trees only; no user names appear for several
            // peers at once.
            BCCPeer[] peerArray = null;
            peerArray = sortByPeer(selectedPeers);

            if (peerArray != null) {
                for (int i = 0; i < peerArray.length; i++) {
                    BCCPeer peer = (BCCPeer)peerArray[i];
                    if (peer == null) {
                        continue;
                    }

                    String peerName = peer.getName();
                    if (peerName == null || peerName.length() <= 0) {
                        continue;
                    }

                    tag = NCS.getXMLTag("TAG_BCCPEERLIST", xmlTagRes);
                    XmlUtil.writeStartTag(tag, outputXML);

                    tag = NCS.getXMLTag("TAG_NAME");
                    tmpstr = peerName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);

                    String treeName = peer.getTreeName();
                    if (treeName != null && treeName.length() > 0) {
                        tag = NCS.getXMLTag("TAG_TREE");
                        tmpstr = treeName;
                        XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                    }

                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_BCCPEERLIST",
                                                    xmlTagRes), outputXML);
                }
            }
        } else {
            // The single layout writes name, tree and, when it can be found, the user name.
            BCCPeer singlePeer = (BCCPeer)selectedPeers.get(0);

            // A null entry in the selection gives the no-peer error instead of an empty page.
            if (singlePeer == null) {
                return NCSUtils.displayError(
                        NCS.getString(ncsSession, "noBCCPeerError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        fromGadget);
            }

            String name = singlePeer.getName();
            if (name != null && name.length() > 0) {
                tag = NCS.getXMLTag("TAG_PEERNAME", xmlTagRes);
                tmpstr = name;
                XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
            }

            String treeName = singlePeer.getTreeName();
            if (treeName != null && treeName.length() > 0) {
                tag = NCS.getXMLTag("TAG_TREE");
                tmpstr = treeName;
                XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
            }

            String userName = null;

            // fall back to the credentials of the matching connection
            BCCCredentials creds = singlePeer.getCredentials();
            // The peer's own credentials are preferred; the connection list is searched only when
            // they are missing.
            if (creds == null) {
                ArrayList connectedPeerList =
                        ncsSession.getBCCPeerConnections();
                if (connectedPeerList != null) {
                    for (int i = 0; i < connectedPeerList.size(); i++) {
                        BCCPeer connectedPeer =
                                (BCCPeer)connectedPeerList.get(i);
                        if (connectedPeer == null) {
                            continue;
                        } else {
                            // The peer's name is compared with each connection name ignoring case,
                            // and the first match's credentials are taken even if they are null.
                            if (name.equalsIgnoreCase(
                                connectedPeer.getName()) == true) {
                                creds = connectedPeer.getCredentials();
                                break;
                            }
                        }
                    }
                }
            }

            // The user name is written only when non-empty, so the field starts blank otherwise.
            if (creds != null) {
                userName = creds.getName();

                if (userName != null && userName.length() > 0) {
                    tag = NCS.getXMLTag("TAG_BCCUSERNAME", xmlTagRes);
                    tmpstr = userName;
                    XmlUtil.writeCDataTag(tag, tmpstr, outputXML);
                }
            }
        }

        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_BCCSETCREDENTIALSPAGE",
                                          xmlTagRes), outputXML);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                            outputXML);

        return outputXML.toString();
    }


    /**
     * Builds the XML to start the doEditConnections process
     *
     * @return String XML
     */
    public String buildStartEditConnectionsXML()
    {
        // With no origin the monitor main page is used as the return target.
        String fromGadget = ncsSession.getFromGadget();
        if (fromGadget == null || fromGadget.length() < 1) {
            fromGadget = NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes);
        }

        // Only builds the progress XML leading to the do-set-credentials gadget;
        // buildDoEditConnectionsXML does the work.
        return NCSUtils.displayVerifyConnectionInProgress(
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        null,
                        NCS.getXMLTag("TAG_BCCDOSETCREDENTIALSPAGE", xmlTagRes),
                        fromGadget);
    }


    /**
     * Sets the credentials of the selected peer connections.
     *
     * @param request - servlet request
     * @return XML
     */
    public String buildDoEditConnectionsXML(HttpServletRequest request)
    {
        // The same origin default as buildStartEditConnectionsXML, so both ends agree on where to
        // return.
        String fromGadget = ncsSession.getFromGadget();
        if (fromGadget == null || fromGadget.length() <= 0) {
            fromGadget = NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes);
        }

        // Get the selected connection objects
        ArrayList selectedPeers = ncsSession.getBCCSelectedPeers();

        // The selected peers carry the credentials set by setBCCConnections; without any, nothing
        // is sent.
        if (selectedPeers != null && selectedPeers.size() > 0) {
            NCSManageMain manageMain = null;
            NSSServer server = null;

            NCSSelectServer selectServer = ncsSession.getSelectServer();

            if (selectServer == null) {
                String errorXML = NCSUtils.displayError(
                    NCS.getString(ncsSession, "noManageError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget);
                cleanUp(true);
                return errorXML;
            }

            // The manager and server checks match buildDoMigrateXML, with errors pointing back to
            // the origin gadget.
            if (selectServer != null) {
                manageMain = selectServer.getManager();
                if (manageMain == null) {
                    String errorXML = NCSUtils.displayError(
                        NCS.getString(ncsSession, "noManageError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget);
                    cleanUp(true);
                    return errorXML;
                }

                try {
                    server = selectServer.getServer();
                } catch (NSSClientException e) {
                    String errorXML = NCSUtils.displayError(ncsSession,
                        e.getErrorCode(),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                        NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
                    cleanUp(true);
                    return errorXML;
                } catch (NCSException e) {
                    // An NCSException from getServer shows the fixed no-cluster message rather
                    // than a text looked up by code.
                    String errorXML =  NCSUtils.displayError(
                        NCS.getString(ncsSession, "noClusterError"),
                        NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget);
                    cleanUp(true);
                    return errorXML;
                }
            }

            // Errors are gathered per peer so one failure does not stop the others; each message
            // puts the peer name and error text into the bccEditConnectionError string.
            ArrayList errorList = new ArrayList();
            BCCPeer peer = null;

            // set the credentials on all of the selected peers
            for (int i = 0; i < selectedPeers.size(); i++) {
                peer = (BCCPeer)selectedPeers.get(i);
                if (peer != null) {
                    try {
                        // Each non-null selected peer is sent with the credentials now held on it.
                        manageMain.buildBCCServerMessage.setCredentials( server, peer);
                    } catch (NSSClientException e) {
                        String peerName = peer.getName();
                        int error = e.getErrorCode();
                        String errorStr = NCSUtils.getErrorString(ncsSession,
                            error);
                        Object[] errorData = {peerName, errorStr};
                        String buf = MessageFormat.format(NCS.getString(
                            ncsSession, "bccEditConnectionError"),
                            errorData);
                        errorList.add(buf);
                    } catch (NCSException e) {
                        String peerName = peer.getName();
                        int error = e.getErrorCode();
                        String errorStr = NCSUtils.getErrorString(ncsSession,
                            error);
                        Object[] errorData = {peerName, errorStr};
                        String buf = MessageFormat.format(NCS.getString(
                            ncsSession, "bccEditConnectionError"),
                            errorData);
                        errorList.add(buf);
                    }
                }
            }

            // Only the action and selected peers are cleared here, not a full cleanUp, so the
            // connections and BCC state stay in the session.
            ncsSession.clearAction();
            ncsSession.clearBCCSelectedPeers();

            // Any error yields one error page with every message; otherwise the origin gadget is
            // refreshed.
            if (errorList.size() > 0) {
                return NCSUtils.displayError(errorList,
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget, false);
            }

            return NCSUtils.buildRefreshParentXML(NCS.getXMLTag(
                "TAG_NCSMGMT", xmlTagRes), fromGadget);
        } else {
            // With no selected peers, cleanUp(false) clears the BCC state but keeps the server
            // selection.
            String errorXML =  NCSUtils.displayError(
                NCS.getString(ncsSession, "noSelectedBCCPeersError"),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), fromGadget);
            cleanUp(false);
            return errorXML;
        }
    }


    /**
     * Remembers the selected peers
     *
     * @param request - servlet request
     */
    public void setSelectedBCCPeerObjects(HttpServletRequest request)
    {

        // An NCSBCC is needed to hold the result; without it the request is ignored.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return;
        }

        // get a list of available bccPeers
        ArrayList bccAvailablePeers = ncsSession.getBCCAvailablePeers();

        // add the selected peers to a list
        ArrayList selectedPeerList = new ArrayList();

        // Without available peers there is nothing to match the checkboxes against, and the NCSBCC
        // peer list keeps its old value.
        if (bccAvailablePeers == null) {
            return;
        }

        // A peer counts as checked when the parameter objCkbox-<peer name> is present with the
        // value on, in any case.
        for (int i = 0; i < bccAvailablePeers.size(); i++) {
            BCCPeer availPeer = (BCCPeer)bccAvailablePeers.get(i);
            if (availPeer == null) {
                continue;
            }

            String availPeerName = availPeer.getName();
            String peerChecked = request.getParameter("objCkbox-" +
                                                        availPeerName);

            if ((peerChecked != null) &&
                    (peerChecked.equalsIgnoreCase("on") == true)) {
                selectedPeerList.add(availPeer);
            }
        }

        // The made-changes flag is recorded before the new peer list is stored.
        ncsSession.setMadeChanges(request);

        // update the available peers for the ncsBCC object
        ncsBCC.setPeerList(selectedPeerList);

        // The peer list is replaced even when nothing was checked, leaving an empty list.
        ncsSession.setNCSBCC(ncsBCC);
    }


    /**
     * Set the LUNMapping to remember what the user changed it to
     *
     * @param request - servlet request
     */
    public void setObjectLUNMapping(HttpServletRequest request)
    {
        // Without an NCSBCC the posted LUN mapping is ignored.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return;
        }

        // update the lun mapping
        ncsBCC.setLUNMapping(request);
        ncsSession.setMadeChanges(request);
        ncsSession.setNCSBCC(ncsBCC);
    }


    /**
     * Set the BCC enabled state, selected peers and LUN mapping to remember
     * what the user changed them to
     *
     * @param request - servlet request
     * @param withReplScripts - set replacement scripts
     */

    public void setObjectProperties(HttpServletRequest request,
                                    boolean withReplScripts)
    {
        // Gathers the whole object form in one pass: enable flag, checked available peers, LUN
        // mapping and, when asked, the replacement-script checkboxes.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return;
        }

        // get top level NCSBCC attributes
        ncsBCC.setEnableBCC(request);

        // get a list of available bccPeers
        ArrayList bccAvailablePeers = ncsSession.getBCCAvailablePeers();
        // When the session has no available peers the NCSBCC peer list is left as it was rather
        // than cleared.
        if (bccAvailablePeers != null) {
            // add the selected peers to a list
            ArrayList selectedPeerList = new ArrayList();
            for (int i = 0; i < bccAvailablePeers.size(); i++) {
                BCCPeer availPeer = (BCCPeer)bccAvailablePeers.get(i);
                if (availPeer == null) {
                    continue;
                }

                String availPeerName = availPeer.getName();
                String peerChecked = request.getParameter("objCkbox-" +
                                                        availPeerName);

                if ((peerChecked != null) &&
                        (peerChecked.equalsIgnoreCase("on") == true)) {
                    selectedPeerList.add(availPeer);
                }
            }
            // update the available peers for the ncsBCC object
            ncsBCC.setPeerList(selectedPeerList);
        }

        // The LUN mapping is taken from the request after the peers and before the object is
        // stored back.
        ncsBCC.setLUNMapping(request);

        ncsSession.setNCSBCC(ncsBCC);

        // setSelectedReplScriptList also records the made-changes flag, which this method
        // otherwise does not.
        if (withReplScripts == true) {
            setSelectedReplScriptList(request);
        }
    }


    /**
     * Applies one user name and password from the form to every non-null selected peer by giving
     * each a new credentials object; when neither field has text, nothing changes.
     */
    public void setBCCConnections(HttpServletRequest request)
    {
        // The selection is the session's list of peers; without one the posted fields are ignored.
        ArrayList selectedPeerList = ncsSession.getBCCSelectedPeers();

        if (selectedPeerList == null) {
            return;
        }

        // Both fields are named by tags from the gadget bundle.
        String peerUserName =
                request.getParameter(NCS.getXMLTag("TAG_BCCUSERNAME",
                                                    xmlTagRes));
        String peerPasswd =
                request.getParameter(NCS.getXMLTag("TAG_BCCUSERPASSWD",
                                                    xmlTagRes));

        // Either field having text is enough; the user name is copied as posted, so a
        // password-only change sets the name to whatever was sent, blank or null.
        if ((peerUserName != null && peerUserName.length() > 0) ||
            ((peerPasswd != null && peerPasswd.length() > 0))) {
            for (int i = 0; i < selectedPeerList.size(); i++) {
                BCCPeer selPeer = (BCCPeer)selectedPeerList.get(i);
                if (selPeer == null) {
                    continue;
                }

                // create a new BCCCredentials object for each connection
                // and place it in the selected peer object.

                String passwd = peerPasswd;
                // A blank password field keeps the peer's existing password through
                // getStoredPassword. Example: new user name, empty password and a stored password
                // present give credentials with the new name and the old password.
                if (passwd == null || passwd.length() == 0) {
                    String storedPasswd = getStoredPassword(selPeer);
                    if (storedPasswd != null) {
                        passwd = storedPasswd;
                    }
                }

                // A new credentials object is made per peer, so peers never share one.
                BCCCredentials creds = new BCCCredentials(ncsSession);
                creds.setName(peerUserName);
                creds.setPassword(passwd);

                selPeer.setCredentials(creds);
            }

            // The updated list is stored back so buildDoEditConnectionsXML sends these
            // credentials.
            ncsSession.setBCCSelectedPeers(selectedPeerList);
        }
    }


    /**
     * Returns the password from the peer's own credentials, or from the first connection with the
     * same name ignoring case when the peer has none; null when neither has credentials.
     */
    private String getStoredPassword(BCCPeer peer)
    {
        // Credentials already on the peer win over those on a connection.
        BCCCredentials creds = peer.getCredentials();
        if (creds == null) {
            ArrayList connectedPeerList = ncsSession.getBCCPeerConnections();
            String name = peer.getName();
            if (connectedPeerList != null && name != null) {
                for (int i = 0; i < connectedPeerList.size(); i++) {
                    BCCPeer connectedPeer = (BCCPeer)connectedPeerList.get(i);
                    if (connectedPeer != null &&
                            name.equalsIgnoreCase(connectedPeer.getName())) {
                        creds = connectedPeer.getCredentials();
                        break;
                    }
                }
            }
        }
        // A credentials object without a password also gives null, which setBCCConnections treats
        // like no stored password.
        return creds == null ? null : creds.getPassword();
    }


    /**
     * Gets the available peers data
     *
     * @return String - Error XML string
     */
    public String getAvailablePeers()
    {
        // before getting the data delete the contained peer objects
        ncsSession.clearBCCAvailablePeers();

        NCSManageMain manageMain = null;
        NSSServer server = null;

        // The old peer list is cleared before this point so a failed fetch leaves none in the
        // session.
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        // The manager is taken before getServer is tried, so a getServer failure still leaves
        // manageMain set.
        if (selectServer != null) {
            manageMain = selectServer.getManager();
            try {
                if (server == null) {
                    server = selectServer.getServer();
                }
            } catch (NSSClientException e) {
                int error = e.getErrorCode();
                // A getServer failure with code 30555, 30501 or 30511 forgets the selected server
                // and cluster name; other codes and an NCSException leave the session as it is.
                if (error == 30555 ||
                    error == 30501 ||
                    error == 30511) {
                    ncsSession.clearSelectServer();
                    ncsSession.clearClusterName();
                }
            } catch (NCSException e) {
                // Exception - just continue.
            }
        }

        // Without a manager no peer data can be asked for, so the missing-manage error is
        // returned.
        if (manageMain == null) {
            return NCSUtils.displayError(
                NCS.getString(ncsSession, "noManageError"),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
        }

        String outputXML = null;

        // The fetch stores the peers in the session; a null result from this method means success.
        try {
            manageMain.buildBCCServerMessage.getBCCPeerData(ncsSession, server);
        } catch (NSSClientException e) {
            // The cluster name is read before cleanUp(true) clears it, so the message can name
            // that cluster.
            String clusterName = ncsSession.getClusterName();
            cleanUp(true);
            int error = e.getErrorCode();
            // The error mapping matches getBCCClusterProperties, but errors point to the main
            // configuration page tag.
            if (error == 30555 ||
                error == 30501) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30555),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            } else if (error == 30509) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30509),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            } else {
                outputXML = NCSUtils.displayError(ncsSession, error,
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            }
        } catch (NCSException e) {
            // An NCSException also runs the full cleanup and is reported by code alone.
            cleanUp(true);
            int error = e.getErrorCode();
            outputXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
        }
        return outputXML;
    }


    /**
     * Sets the BCC properties for the new resource.
     *
     * @param manageMain - Manage object
     * @param server - Server that is attached to the cluster that contains
     *                 the selected resource
     * @return - String builds xml to send back to client
     */
    public String setResourceInfo(NCSManageMain manageMain, NSSServer server)
    {
        String outputXML = null;
        // The NCSBCC holds the settings gathered for the new resource; without it there is nothing
        // to send.
        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC == null) {
            return NCSUtils.displayError(
                    NCS.getString(ncsSession, "noNCSBCCError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }

        // The new resource comes from the session, set before this is called.
        ClusterObject co = ncsSession.getNewResource();

        if (co == null) {
            return NCSUtils.displayError(
                NCS.getString(ncsSession, "noClusterObjectError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
        }

        // With BCC enabled, the cluster being managed is added to the peer list so the new
        // resource names its own cluster as a peer.
        if (ncsBCC.getEnableBCC()) {
            // add the peer currently connected to.

            ArrayList peerList = ncsBCC.getPeerList();
            if (peerList == null) {
                peerList = new ArrayList();
            }

            String clusterName = ncsSession.getClusterName();
            String treeName = ncsSession.getTreeName();

            // A dotted cluster name is cut at its first dot: clusterA.org becomes clusterA,
            // matching the short names updateBCCServerName stores.
            int pos = clusterName.indexOf(".");
            if (pos != -1) {
                clusterName = clusterName.substring(0, pos);
            }

            // The tree name is copied from the session as is, and may be null.
            BCCPeer bccPeer = new BCCPeer(ncsSession);
            bccPeer.setName(clusterName);
            bccPeer.setTreeName(treeName);
            peerList.add(bccPeer);
            ncsBCC.setPeerList(peerList);
        }

        String type = co.getType();

        String resName = null;
        boolean isPool = false;

        // Type matching is case-sensitive here, unlike the check in buildDoMigrateXML: resource
        // and template send their name, pool sends its virtual server name, and an empty or
        // unknown type is rejected.
        if (type == null || type.length() == 0) {
            return NCSUtils.displayError(
                NCS.getString(ncsSession, "invalidResourceType"),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
        } else if (type.equals("resource") == true ||
            type.equals("template") == true) {
            resName = co.getName();
        } else if (type.equals("pool") == true) {
            // pools are addressed by their virtual server name
            resName = co.getPoolVirtServerName();
            // A pool without a virtual server name cannot be addressed, so it is rejected before
            // any server call.
            if (resName == null) {
                return NCSUtils.displayError(NCS.getString(ncsSession,
                        "missingVirtualServerName"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
            }

            // The pool flag tells the server call that resName is a virtual server name rather
            // than a resource name.
            isPool = true;
        } else {
            return NCSUtils.displayError(NCS.getString(ncsSession,
                "invalidResourceType"),
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
        }

        // Errors from sending are returned as error XML without running cleanUp, so the session
        // state stays for another try.
        try {
            manageMain.buildBCCServerMessage.setBCCResourceInfo(ncsSession, server,
                resName, isPool);
        } catch (NSSClientException e) {
            int error = e.getErrorCode();
            outputXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
            return outputXML;
        } catch (NCSException e) {
            int error = e.getErrorCode();
            outputXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), true);
            return outputXML;
        }

        // On success the NCSBCC is cleared so the next resource starts without these settings;
        // outputXML is still null, meaning no error.
        ncsSession.clearNCSBCC();
        return outputXML;
    }


    /**
     * Gets the BCC resource information from the cluster.  Once the
     * resource information is returned it should be ready for updating
     * in the properties page.
     *
     * @return - String builds xml to send back to client
     */
     public String getBCCResourceInformation()
     {
        // Delegates using the resource name stored in the session.
        return getBCCResourceInformation(ncsSession.getResourceName());
     }


     /**
      * Gets the BCC resource information from the cluster.  Once the
      * resource information is returned it should be ready for updating
      * in the properties page.
      *
      * @param  resourceName Resource name
      * @return - String builds xml to send back to client
      */
      public String getBCCResourceInformation(String resourceName)
      {
         // A null or empty name gives the no-resource error before any server work.
         if (resourceName == null || resourceName.length() <= 0) {
            return NCSUtils.displayError(
                NCS.getString(ncsSession, "noResourceError"),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
         }

        // while replacement scripts are being worked on don't resend
        // the get resource information call

        NCSBCC ncsBCC = ncsSession.getNCSBCC();
        if (ncsBCC != null) {
            // The flag is set by BCCUpdateReplScript; null is returned as if the fetch had
            // succeeded, and the available peers are not refreshed either.
            if (ncsBCC.getWorkingOnXForms()) {
                return null;
            }
        }

        NCSManageMain manageMain = null;
        NSSServer server = null;

        // The server lookup and its error handling match getAvailablePeers.
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        if (selectServer != null) {
            manageMain = selectServer.getManager();
            try {
                if (server == null) {
                    server = selectServer.getServer();
                }
            } catch (NSSClientException e) {
                int error = e.getErrorCode();
                if (error == 30555 ||
                    error == 30501 ||
                    error == 30511) {
                    ncsSession.clearSelectServer();
                    ncsSession.clearClusterName();
                }
            } catch (NCSException e) {
                // Exception - just continue.
            }
        }

        String outputXML = null;

        try {
            // The resource data is stored in the session by the call.
            manageMain.buildBCCServerMessage.getBCCResourceInfo(ncsSession, server,
                resourceName);
        } catch (NSSClientException e) {
            // The cluster name is read before cleanUp(true) clears it, so the message can name
            // that cluster.
            String clusterName = ncsSession.getClusterName();
            cleanUp(true);
            int error = e.getErrorCode();
            if (error == 30555 ||
                error == 30501) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30555),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            } else if (error == 30509) {
                outputXML = NCSUtils.displayError(MessageFormat.format(
                    NCSUtils.getErrorString(ncsSession,
                    30509),
                    new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            } else {
                outputXML = NCSUtils.displayError(ncsSession, error,
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            }
        } catch (NCSException e) {
            cleanUp(true);
            int error = e.getErrorCode();
            outputXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
        }

        // Peers are refreshed only after the resource data arrived; that call's result, null or
        // error XML, is returned.
        if (outputXML == null) {
            outputXML = getAvailablePeers();
        }
        return outputXML;
    }


    /**
     * Lists the cluster resources on a cluster.
     * The info will be returned in an ArrayList.
     *
     * @param manageMain - Manage object
     * @param server - Server that is attached to the cluster that contains
     *                 the selected resource
     * @return ArrayList
     *
     * @throws NSSClientException, NCSException
     */
    public ArrayList listClusterResources(NCSManageMain manageMain, NSSServer server)
            throws NSSClientException, NCSException
    {
        // Null only until the server call returns.
        ArrayList clusterObjects = null;

        try {
            // The server's list is returned as is; both exception types are rethrown unchanged, so
            // callers must handle them.
            clusterObjects = manageMain.buildBCCServerMessage.listBCCClusterResources(ncsSession, server);
            return clusterObjects;
        } catch (NSSClientException e) {
            throw e;
        } catch (NCSException e) {
            throw e;
        }
    }


    /**
     * Get the resource status information from the cluster.
     *
     * @param manageMain - Manage object
     * @param server - Server that is attached to the cluster that contains
     *                 the selected resource
     * @throws NSSClientException, NCSException
     */
    public void getResourceStatus(NCSManageMain manageMain, NSSServer server)
            throws NSSClientException, NCSException
    {
        try {
            // Status is stored in the session by the call; exceptions pass to the caller
            // unchanged.
            manageMain.buildBCCServerMessage.getBCCResourceStatus(ncsSession, server);
        } catch (NSSClientException e) {
            throw e;
        } catch (NCSException e) {
            throw e;
        }
    }


    /**
     * Get the cluster status information from the cluster.
     *
     * @param manageMain - Manage object
     * @param server - Server that is attached to the cluster that contains
     *                 the selected resource
     * @throws NSSClientException, NCSException
     */
    public void getClusterStatus(
        NCSManageMain manageMain, NSSServer server)
            throws NSSClientException, NCSException
    {
        // The origin is defaulted to the monitor main page when missing or marked as no-from.
        String fromGadget = ncsSession.getFromGadget();

        if (fromGadget == null || fromGadget.equalsIgnoreCase(
                NCS.getXMLTag("TAG_NOFROM", xmlTagRes)) == true) {
            fromGadget = NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes);
        }

        try {
            // Cluster status is stored in the session by the call; both exception types are
            // rethrown to the caller.
            manageMain.buildBCCServerMessage.getBCCClusterStatus(ncsSession, server);
        } catch (NSSClientException e) {
            throw e;
        } catch (NCSException e) {
            throw e;
        }
    }


    /**
     * Gets the peer connection data
     *
     * @return String - Error XML string
     */
    public String getPeerConnections()
    {
        // Unlike getAvailablePeers, the stored connections are not cleared before the fetch, so a
        // failed fetch with cleanUp(true) is what removes them.
        NCSManageMain manageMain = null;
        NSSServer server = null;

        // The server lookup and its error handling match getAvailablePeers.
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        if (selectServer != null) {
            manageMain = selectServer.getManager();
            try {
                if (server == null) {
                    server = selectServer.getServer();
                }
            } catch (NSSClientException e) {
                int error = e.getErrorCode();
                if (error == 30555 ||
                    error == 30501 ||
                    error == 30511) {
                    ncsSession.clearSelectServer();
                    ncsSession.clearClusterName();
                }
            } catch (NCSException e) {
                // Exception - just continue.
            }
        }

        String outputXML = null;

        // The connections, with their states and credentials, are stored in the session by the
        // call; a null result means success.
        try {
            manageMain.buildBCCServerMessage.getConnections(ncsSession, server);
        } catch (NSSClientException e) {
            // The cluster name is read before cleanUp(true) clears it so the message can still
            // name it.
            String clusterName = ncsSession.getClusterName();
            cleanUp(true);
            int error = e.getErrorCode();
            if (error == 30555 ||
                error == 30501) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30555),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            } else if (error == 30509) {
                outputXML = NCSUtils.displayError(
                    MessageFormat.format(NCSUtils.getErrorString(
                        ncsSession, 30509),
                        new Object[]{clusterName}),
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            } else {
                outputXML = NCSUtils.displayError(ncsSession, error,
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            }
        } catch (NCSException e) {
            cleanUp(true);
            int error = e.getErrorCode();
            outputXML = NCSUtils.displayError(ncsSession, error,
                NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
        }
        // Null on success; buildConnectionsPageXML and buildMigratePageXML return any non-null
        // value as their page.
        return outputXML;
    }


    /**
     * Sets the BCC cluster name that the user has selected.  This
     * information is saved in the session object.
     *
     * @param request - servlet request
     * @return the BCC cluster name, or null if none is known
     */
    public String updateBCCServerName(HttpServletRequest request)
    {
        // The cluster name is the parameter named by the cluster-name tag; a missing parameter
        // falls back to the stored name.
        String serverName =
                    request.getParameter(NCS.getXMLTag("TAG_BCCCLUSTERNAME",
                                                       xmlTagRes));

        // All the work is in the String overload, which also stores the name.
        return updateBCCServerName(serverName);
     }


    /**
     * Sets the BCC cluster name that the user has selected.  This
     * information is saved in the session object.
     *
     * @param serverName - The name of the server to set
     * @return the BCC cluster name, or null if none is known
     */
    public String updateBCCServerName(String serverName)
    {
        // The stored name is the one an earlier call kept, already shortened at its first dot.
        String sessionPeerName = null;

        sessionPeerName = ncsSession.getBCCClusterName();

        // A posted name that differs from the stored one, ignoring case, is cut at its first dot
        // and stored: peer2.tree.org becomes peer2. A name equal to the stored one is returned as
        // posted without being cut or stored again.
        if (serverName != null && serverName.length() > 0) {
            if (sessionPeerName == null || !sessionPeerName.equalsIgnoreCase(serverName)) {
                // cut the full name down to a short name for readability.

                int periodLocation = serverName.indexOf(".");
                // Without a dot the name is stored whole.
                if (periodLocation != -1) {
                    serverName = serverName.substring(0, periodLocation);
                }
                ncsSession.setBCCClusterName(serverName);
            }
        } else {
            // With no posted name the stored name is returned; an empty stored name gives null.
            if (sessionPeerName != null && sessionPeerName.length() > 0) {
                serverName = sessionPeerName;
             } else {
                serverName = null;
            }
        }
        return serverName;
    }


    /**
     * clean up all of the outstanding objects that are saved in the session
     * object.
     */
    public void cleanUp(boolean setServerVars)
    {
        // Clears the per-page BCC state: resource and cluster properties, NCSBCC, view, action,
        // script type, connections and their status, selected objects and peers, and the
        // made-changes flag.
        ncsSession.clearResProperties();
        ncsSession.clearClusterProperties();
        ncsSession.clearNCSBCC();
        ncsSession.clearViewName();
        ncsSession.clearAction();
        ncsSession.clearScriptType();
        // Connections are cleared here, so after a cleanUp the next page that needs them has to
        // fetch them again.
        ncsSession.clearBCCPeerConnections();
        ncsSession.clearBCCPeerConnectionStatus();
        ncsSession.clearSelectedClusterObjects();
        ncsSession.clearBCCSelectedPeers();
        ncsSession.clearMadeChanges();

        // With false the selected server, cluster name and BCC cluster name stay, so the user
        // stays on the same cluster.
        if (setServerVars == false) return;

        ncsSession.clearSelectServer();
        ncsSession.clearClusterName();
        ncsSession.clearBCCClusterName();
    }


    /**
     * class to compare the names of the peers and return
     * the elements to display in alphabetical order.
     */
    class PeerComparator implements Comparator
    {
        /**
         * Orders peers by name with String.compareTo, so case matters: Beta sorts before alpha.
         * Null peers and null names sort first, and the result is reduced to -1, 0 or 1.
         */
        public int compare(Object first, Object second)
        {
            // compare name of first peer to name of second peer
            int result = 0;

            BCCPeer f = (BCCPeer)first;
            BCCPeer s = (BCCPeer)second;

            if (f != null && s != null) {
                String fName = f.getName();
                String sName = s.getName();
                // Two null names compare equal; a null name is less than any non-null name.
                int val = (fName == null) ? (sName == null ? 0 : -1) :
                          (sName == null ? 1 : fName.compareTo(sName));
                if (val < 0) {
                    result = -1;
                } else if (val > 0) {
                    result = 1;
                } else {
                    result = 0;
                }
            } else if (f == null && s != null) {
                result = -1;
            } else if (f != null && s == null) {
                result = 1;
            }
            return result;
        }

        public boolean equals(Object obj)
        {
            return obj.equals(this);
        }
    }


   /**
    * Returns a sorted array copy of the list, or null for a null or empty list, which callers test
    * before looping; the list itself keeps its order.
    */
   private BCCPeer[] sortByPeer(ArrayList pList)
   {
        BCCPeer[] pArray = null;
        if (pList != null && pList.size() > 0) {
            // toArray with a BCCPeer array gives a typed array, so callers can index it without
            // casting each element.
            pArray = (BCCPeer[])pList.toArray(new BCCPeer[0]);
            try {
                // A ClassCastException thrown during the sort is caught, and the array is returned
                // in whatever order it then has.
                Arrays.sort(pArray, new PeerComparator());
            } catch (ClassCastException ce) {
                // leave the array unsorted
            }
        }
        return pArray;
    }
}
