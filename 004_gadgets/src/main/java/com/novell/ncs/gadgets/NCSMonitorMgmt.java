/*
 * Builds the XML that a cluster-monitoring gadget page renders, and carries out the actions chosen
 * on that page: connecting to a cluster, listing nodes and resources, bringing resources online or
 * offline, answering alerts and migrating resources. BCC pages are handed to a BCCMgmt that is
 * created on first need. State lives in the shared NCSSession. The setter methods (setMainPage,
 * setActionSettings, setRefreshRate) copy request parameters into the session first, and the build
 * methods later read the selection, action, node and connection back from it. Each action method
 * gets the manager and server from the session's NCSSelectServer, sends one management action per
 * qualifying object, then returns error XML or refresh-parent XML. cleanUp clears the per-action
 * choices after an action, and also drops the connection when it is unusable.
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * One instance works against one NCSSession. It keeps its breadcrumb objects and its BCCMgmt
 * between calls, so methods that run in sequence for a flow (start, then do) use the same BCCMgmt
 * object.
 */
public class NCSMonitorMgmt
{
    /**
     * Static, so every instance shares it, and each constructor call replaces it. All
     * NCS.getXMLTag(..., xmlTagRes) lookups in this class read whatever bundle was set up last.
     */
    private static ResourceBundle xmlTagRes;
    /**
     * This is the only channel between the request-time setters and the later build methods.
     * Action, selected objects, selected node, select server, cluster name and refresh rate are
     * all read from it.
     */
    private NCSSession ncsSession;
    /**
     * Used only by buildNCSReportPage. It is built on the same session, so the report sees the
     * same connection and cluster name.
     */
    private NCSReport report;
    // Breadcrumb objects...
    private NCSBreadcrumb m_bcNCSMgmt = null;
    /**
     * The breadcrumb objects are created on the first createBreadcrumbs call and then reused.
     * Their labels and the gadget instance ID they carry are therefore fixed at that first call
     * for the life of this instance.
     */
    private NCSBreadcrumb m_bcNCSMonitor = null;
    private NCSBreadcrumb m_bcNCSMonitorCleanup = null;
    // types not translated (must match group name)
    private static String sortbyName = "name";
    /**
     * These sort keys are matched case-insensitively in sortClusterResources. "type" is also the
     * fallback when the request gives no sort key or an unknown one.
     */
    private static String sortbyState = "state";
    private static String sortbyType = "type";
    /**
     * This stays null until a BCC page, a BCC action or a setCredentials action needs it.
     * getNCSManagementInformation uses it without creating it, and relies on buildMonitoringXML
     * having created it on the BCC path.
     */
    private BCCMgmt bccMgmt;

    /**
     * Constructor.
     */
    public NCSMonitorMgmt(NCSSession ncsSession)
    {
        // The xmlTagRes resource bundle must remain the same
        xmlTagRes = NCS.setUpGadgetResourceBundle();

        // The report below is given the same session reference, so both objects read and write one
        // shared state.
        this.ncsSession    = ncsSession;
        this.report        = new NCSReport(ncsSession);
    }

    /**
     * buildMainPageXML
     * 
     * Build the XML data to describe the monitor page
     * 
     * @param                   request
     * 
     * @return
     */
    public String buildMainPageXML(HttpServletRequest request)
    {
        // This is set only when a fresh connection attempt fails. In that case the method returns
        // the error alone and builds no monitor XML.
        String errorXML = null;
        NSSServer server = null;
        NCSManageMain ncsManage = null;

        // If a cluster Name has been entered, then connect to the cluster...
        String doConnect = this.ncsSession.getConnect();
        // This is read before any reconnect. It is null if the session has never been connected,
        // or if cleanUp(true) or connectToCluster cleared it.
        NCSSelectServer ncsSelectServer = this.ncsSession.getSelectServer();

        // The connect flag is copied from the request by setMainPage and matched
        // case-insensitively, so "TRUE" also connects. connectToCluster clears the flag, so later
        // page refreshes reuse the connection instead of reconnecting.
        if ( (doConnect != null) &&
             (doConnect.equalsIgnoreCase("true")) )
        {
            if (ncsSelectServer != null)
            {
                // The previous connection's manager is cleared before connectToCluster puts a new
                // select server into the session.
                ncsSelectServer.clearManager();
            }

            // Connect to the server specified on the main page...
            try
            {
                // On success, connectToCluster stores a new NCSSelectServer in the session and
                // returns the server it connected to. That server is reused below instead of being
                // fetched again.
                server = connectToCluster(request);
            }
            catch (NSSClientException e)
            {
                // Both exception types give the same error page, built from the exception's error
                // code. The page is rendered under the management tag and the main-page tag.
                errorXML = NCSUtils.displayError(this.ncsSession,
                                                 e.getErrorCode(),
                                                 NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                                 NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                return errorXML;
            }
            catch (NCSException e)
            {
                errorXML = NCSUtils.displayError(this.ncsSession,
                                                 e.getErrorCode(),
                                                 NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                                 NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                return errorXML;
            }

            // When no select server existed before connecting, pick up the one that
            // connectToCluster just stored.
            if (ncsSelectServer == null)
            {
                ncsSelectServer = this.ncsSession.getSelectServer();
            }
        } // End of if(doConnect)
       
        // With no select server, ncsManage and server stay null and are passed on as null.
        if (ncsSelectServer != null)
        {
            // The manager may be null here. The action methods treat that as a lost connection,
            // but this page passes it on unchanged.
            ncsManage = ncsSelectServer.getManager();

            // server is already set after a fresh connect. Otherwise it is fetched from the select
            // server.
            try
            {
                // Get the server reference so that we can communicate with
                // it...
                if (server == null)
                    server = ncsSelectServer.getServer();
            }
            catch (NSSClientException e)
            {
                // For this fixed group of error codes, cleanUp(true) drops the select server and
                // the cluster name. Any other code, and any NCSException, is ignored, and the page
                // is built with server still null.
                int errorCode = e.getErrorCode();
                if ((errorCode == 30555) ||
                    (errorCode == 30501) ||
                    (errorCode == 30511) ||
                    (errorCode == 30511))
                {
                    cleanUp(true);
                }
            }
            catch (NCSException e)
            {
            }

        }

        // The wrapping buffer only appends the monitoring XML. The tags are written inside
        // buildMonitoringXML.
        StringBuffer xmlData = new StringBuffer();

        // Build the XML gadget data and return the data
        xmlData.append(buildMonitoringXML(request, ncsManage, server, createBreadcrumbs(request)));

        return xmlData.toString();
    }

    /**
     * buildMonitoringXML
     */
    private String buildMonitoringXML(HttpServletRequest request,
                                      NCSManageMain ncsManage,
                                      NSSServer server,
                                      ArrayList breadcrumbList)
    {
        // Whether this name is non-empty decides two things: the default refresh rate, and whether
        // any cluster data is emitted after the refresh-rate tag.
        String clusterName = this.ncsSession.getClusterName();

        StringBuffer xmlData = new StringBuffer();
        // The order is the management tag, then breadcrumbs, then the page tag. The matching end
        // tags are written in reverse order at the end of the method.
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);
        xmlData.append(NCSUtils.buildBreadcrumbData(request, breadcrumbList, xmlTagRes));


        // Add the following tags...
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes), xmlData);

        // By default the refresh rate is every five minutes, however when the user
        // connects to a cluster, the default, becomes every 30 seconds.  If the user
        // changes the refresh rate, then the refresh rate tag will exist in the
        // session and the value from the session will be used.
        String refreshRate = this.ncsSession.getRefreshRate();
        // The refresh rate resolves in this order: a non-empty session value wins. Otherwise, with
        // a cluster such as "c1" connected, it becomes "30" and is saved. With no cluster it is
        // "300" and is not saved, so a later connection still gets 30.
        if ( (refreshRate == null) ||
             (refreshRate.length() <= 0) )
        {
            if ( (clusterName != null) &&
                 clusterName.length() > 0 )
            {
                // 30 secs is default if the user has connected to a cluster...
                refreshRate = "30";
                // Saving "30" means later pages keep that rate, even if the cluster name is
                // cleared afterwards.
                this.ncsSession.setRefreshRate(refreshRate);
            }
            else
            {
                // 5 mins is the default if user has not connected to a cluster...
                refreshRate = "300";
            }
        }
        // The value is in seconds, as the session or default string holds it, and is written as
        // CDATA.
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_REFRESHRATE", xmlTagRes), refreshRate, xmlData);

        // If a cluster name exists, then build the remainder of the XML...
        if ( (clusterName != null) &&
             (clusterName.length() > 0) )
        {
            // Everything from here down to the end of this block is emitted only for a connected
            // cluster.
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), clusterName, xmlData);

            // Build details page
            String monitorXML = null;

            // Determine if we should show the NCS Management page (when BCC is not available)
            // or if we should show the BCC Administration page
            Boolean bcc = this.ncsSession.getIsBCCAvailable();
            // A null Boolean from the session counts as false. The same conversion is repeated in
            // every method that checks BCC availability.
            boolean useBCCAdmin = (bcc != null) ? bcc.booleanValue() : false;

            // A good value is needed for BCCSubTab if BCC is available
            String BCCSubTab = null;

            // If useBCCAdmin is true, we want to show the BCC Administration page
            // If it is false, we want to show the NCS Management pages.
            if (useBCCAdmin)
            {
                // The following tells the renderer to show the BCC Administrative
                // Pane tab (with clickable sub-items under it)
                XmlUtil.writeTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), "", xmlData);

                // Now we know that we want to show one of the BCC Administrative
                // pages, check to ensure that we have somewhere to go when the
                // method is called
                BCCSubTab = this.ncsSession.getBCCSubTab();

                // Make sure we have a clean value (in case this is the first
                // time the user has gone to the BCC Mgmt Pane)
                if ( (BCCSubTab == null) ||
                     (!( (BCCSubTab.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCDETAILS", xmlTagRes))) ||
                         (BCCSubTab.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCCREDENTIALS", xmlTagRes))) ||
                         (BCCSubTab.equalsIgnoreCase(NCS.getXMLTag("TAG_NCSREPORT", xmlTagRes))) )) )
                {
                    // A missing sub-tab, or one that matches none of the three valid tags (for
                    // example "foo"), resets to the details tab. The reset is saved to the session
                    // so later requests start from it.
                    BCCSubTab = NCS.getXMLTag("TAG_BCCDETAILS", xmlTagRes);

                    // Now initialize XML in the session as well...
                    this.ncsSession.setBCCSubTab(BCCSubTab);
                }

                // Now, build the XML page...

                if (this.bccMgmt == null)
                    this.bccMgmt = new BCCMgmt(this.ncsSession);

                // Populate the BCC Details page (note, the details xml
                // has to be built regardless of where the user is planning
                // on viewing it)
                monitorXML = this.bccMgmt.buildBCCManagementPageInfoXML(request);
                // A null result becomes "", because appending a null String to a StringBuffer
                // would write the text "null".
                if (monitorXML == null)
                    monitorXML = "";
                // On error, only the error XML is returned. The open tags already in xmlData are
                // discarded, so the renderer gets a complete error document rather than a
                // half-built page.
                if (NCSUtils.checkForErrors(monitorXML))
                    return monitorXML;
                xmlData.append(monitorXML);
            }

            // Now, if we need to, show the connections page
            if ( (BCCSubTab != null) &&
                 (!BCCSubTab.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCDETAILS", xmlTagRes))) )
            {
                if (BCCSubTab.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCCREDENTIALS", xmlTagRes)))
                {
                    if (this.bccMgmt == null)
                        this.bccMgmt = new BCCMgmt(this.ncsSession);
                    // Each branch creates the BCCMgmt if needed, because setActionSettings may
                    // have changed the tab without creating one.
                    monitorXML = this.bccMgmt.buildConnectionsPageXML(request);
                }
                else if (BCCSubTab.equalsIgnoreCase(NCS.getXMLTag("TAG_NCSREPORT", xmlTagRes)))
                {
                    if (this.bccMgmt == null)
                        this.bccMgmt = new BCCMgmt(this.ncsSession);
                    monitorXML = this.bccMgmt.buildReportPageXML(request);
                }
            }
            else
            {
                // Otherwise show the cluster details (NCS Management) data
                monitorXML = getNCSManagementInformation(ncsManage, server);
                // null means the listing call succeeded and filled the session's object list, so
                // the details XML is built from that list. A non-null value is error XML and goes
                // to the check below.
                if (monitorXML == null)
                {
                    monitorXML = buildDetailsXML(request);
                    if (monitorXML == null)
                        monitorXML = "";
                }
            }

            // If we have an error string, return it now
            if (NCSUtils.checkForErrors(monitorXML))
                return monitorXML;
            // Only non-error XML reaches this append. Errors have already returned, without the
            // closing tags.
            xmlData.append(monitorXML);
        } // End of if(clusterName)

        // These end tags close the page tag and the management tag opened at the start, in reverse
        // order.
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes), xmlData);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        return xmlData.toString();
    }

    /**
     * buildDetailsXML
     */
    private String buildDetailsXML(HttpServletRequest request)
    {
        // The result is a fragment with no wrapping tags. buildMonitoringXML places it inside the
        // main-page element.
        StringBuffer xmlData = new StringBuffer();
        ClusterObject sortedClusterObjectsArray[];

        // The connection-state tag is written only on the BCC path. Its value is "true" only when
        // the session's peer status equals "okay" ignoring case; a null status gives "false".
        Boolean bcc = this.ncsSession.getIsBCCAvailable();
        boolean useBCCAdmin = (bcc != null) ? bcc.booleanValue() : false;
        // Check our connection state to the peer.
        if (useBCCAdmin)
        {
            String connStatus = this.ncsSession.getBCCPeerConnectionStatus();
            boolean state = false;
            if (connStatus != null)
                state = connStatus.equalsIgnoreCase("okay");
            XmlUtil.writeTag(NCS.getXMLTag("TAG_CONNECTIONSTATE", xmlTagRes),
                             String.valueOf(state),
                             xmlData);
        }

        // The epoch tag appears only when the session holds a non-empty value.
        String epoch = this.ncsSession.getNodeEpoch();
        if ( (epoch != null) && (epoch.length() > 0) )
        {
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_EPOCH"), epoch, xmlData);
        }

        // Check to see if all items were selected to be managed...
        int selectedObjCount       = 0;
        // The counts default to 0 when a list is null, so the select-all test below fails safely.
        int clusterObjCount        = 0;
        boolean allClusterObjsSelected = false;
        // The selected objects come from setSelectedObjects (checkboxes). The object list was
        // filled by getNCSManagementInformation just before this method ran.
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        ArrayList clusterObjList = this.ncsSession.getClusterObjList();

        // The size is compared with -1, so a non-null list of any size, including 0, sets the
        // count.
        if ( (clusterObjList != null) &&
             (clusterObjList.size() != -1) )
            clusterObjCount = clusterObjList.size();

        if ( (selectedClusterObjects != null) &&
             (selectedClusterObjects.size() != -1) )
            selectedObjCount = selectedClusterObjects.size();

        // Select-all needs two non-zero, equal counts. For example, 5 objects with 5 selected
        // writes the marker; 5 with 3, or 0 with 0, does not.
        if ( (clusterObjCount != 0) &&
             (selectedObjCount != 0) )
        {
            if (clusterObjCount == selectedObjCount)
                allClusterObjsSelected = true;
        }

        // Get the list of cluster resources/objects...
        int listIndex     = 0;
        int listSize      = clusterObjCount;
        String clusterObjectName   = "";
        String clusterObjectType   = "";
        ClusterObject clusterObj = null;

        // With an empty list, the connection-state and epoch tags written above are all that is
        // returned.
        if (listSize <= 0)
            return xmlData.toString();
        
        // The marker is written as an empty CDATA tag. Its presence alone carries the meaning.
        if ( (allClusterObjsSelected) )
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSSELECTALL", xmlTagRes), "", xmlData);

        // Number of cluster objects in the list
        XmlUtil.writeTag(NCS.getXMLTag("TAG_NCSLISTSELECT", xmlTagRes), Integer.toString(listSize), xmlData);

        // The sort key comes from the request. When it is absent, sortClusterResources sorts by
        // type.
        String sortType = request.getParameter(NCS.getXMLTag("TAG_SORTTYPE", xmlTagRes));
        sortedClusterObjectsArray = sortClusterResources(clusterObjList, sortType);

        if (sortedClusterObjectsArray != null)
        {
            for (listIndex = 0; listIndex < sortedClusterObjectsArray.length; listIndex++)
            {
                clusterObj = sortedClusterObjectsArray[listIndex];
                // An entry is skipped if it is null, has a null type, or has type "template"
                // (ignoring case), so none of these appear in either list.
                if (clusterObj != null)
                {
                    // The type decides the list: "node" (ignoring case) goes to the node list, and
                    // every other remaining type goes to the resource list.
                    clusterObjectType = clusterObj.getType();
                    if (clusterObjectType == null)
                        continue;

                    // Make sure that the template typed resources
                    // do not show up...
                    if (clusterObjectType.equalsIgnoreCase("template"))
                        continue;

                    clusterObjectName = clusterObj.getName();
                    String clusterObjectState = clusterObj.getState();
                    
                    // Nodes go into the node list, everything else into the resource list
                    if (clusterObjectType.equalsIgnoreCase("node"))
                    {
                        // Each node gets its own node-list element. It contains an optional master
                        // marker, then the name and state when non-null.
                        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);

                        // The master marker is an empty tag, written before the name inside the
                        // node element.
                        if (clusterObj.getIsMasterNode())
                            XmlUtil.writeTag(NCS.getXMLTag("TAG_MASTERNODE"), "", xmlData);

                        if (clusterObjectName != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), clusterObjectName, xmlData);

                        if (clusterObjectState != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), clusterObjectState, xmlData);

                        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);
                    }
                    else
                    {
                        // resource
                        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlData);

                        // The type is non-null here, because null types were skipped above.
                        // Resources also carry type, location, lives and up-since, which nodes do
                        // not.
                        if (clusterObjectType != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_TYPE", xmlTagRes), clusterObjectType, xmlData);

                        if (clusterObjectName != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), clusterObjectName, xmlData);

                        if (clusterObjectState != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), clusterObjectState, xmlData);

                        // Location, lives and up-since are each written only when the object
                        // returns a non-null value.
                        String location = clusterObj.getLocation();
                        if (location != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_LOCATION"), location, xmlData);

                        String lives = clusterObj.getLives();
                        if (lives != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_LIVES", xmlTagRes), lives, xmlData);
                        
                        String date = clusterObj.getUpSince();
                        if (date != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_UPSINCE"), date, xmlData);

                        // If the user has selected to only view certain objects, then
                        // let the nRenderer know which objects will be displayed...
                        if ( (selectedClusterObjects != null) && 
                             (selectedClusterObjects.size() > 0) )
                        {
                            // Only resources are checked against the selection, so nodes never
                            // carry a selected marker. The check is a linear scan of the selection
                            // for each resource.
                            ClusterObject tmp;
                            boolean exists = false;
                            for (int c = 0; c < selectedClusterObjects.size(); c++)
                            {
                                tmp = (ClusterObject)selectedClusterObjects.get(c);
                                // Names match ignoring case, so "Res1" in the selection marks
                                // "res1" in the list.
                                if (tmp.getName().equalsIgnoreCase(clusterObjectName))
                                {
                                    exists = true;
                                    break;
                                }
                            }
                            // The empty selected marker lets the renderer show which resources
                            // were chosen before.
                            if (exists)
                                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), "", xmlData);
                        }
                        
                        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlData);
                    }
                }
            }
        }

        // Resources and nodes come out interleaved, in the order the sort produced.
        return xmlData.toString();
    }

    /**
     * buildOnlineXML
     * 
     * Verify the correct number of items are selected and available to show
     * the online page...
     * 
     * @param       request      The http servlet request object containing the desired cluster name
     * 
     * @return                   Whether or not the page was successful
     */
    public String buildOnlineXML(HttpServletRequest request)
    {
        // errXML is used only when no node list can be built.
        String errXML;
        StringBuffer xmlData = new StringBuffer();

        // Check to determine if there is a page to show for your selection...
        ArrayList clusterNodeList = getNodeList(this.ncsSession.getClusterObjList());
        // getNodeList returns null only when the session has no object list at all. An empty list
        // has size 0 and goes straight to buildDoOnlineXML.
        if (clusterNodeList == null)
        {
            // No Nodes were found
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterNodeError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            // With no object list, the connection is treated as unusable, so cleanUp(true) drops
            // the select server and the cluster name as well as the selection.
            cleanUp(true);
            xmlData.append(errXML);
            return xmlData.toString();
        }

        // With two or more nodes, the user is asked where to bring the resources online. With 0 or
        // 1 node, the action runs at once, using whatever node the session holds, which may be
        // unset.
        if (clusterNodeList.size() > 1)
        {
            // We have more than one node, so show the node selection page...
            xmlData.append(buildOnlinePageXML(request, clusterNodeList));
        } 
        else
        {
            xmlData.append(buildDoOnlineXML(request));
        }

        return xmlData.toString();
    }

    /**
     * buildDoOnlineXML
     * 
     * Online the currently selected NCS Cluster Resource...
     * 
     * @param           request   The http servlet request object containing the desired cluster name
     */
    public String buildDoOnlineXML(HttpServletRequest request)
    {
        String errXML;

        NCSManageMain ncsManage = null;
        NSSServer server = null;

        // Get the current list of Selected cluster resources...
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        // An empty selection is an error. cleanUp(false) resets the action and the selection but
        // keeps the connection.
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() <= 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(false);
            return errXML;
        }

        // This node is set by setActionSettings only when the request had exactly one "Nodes"
        // value. Otherwise it is whatever the session held, possibly nothing. It is passed as the
        // target node of each online action.
        String node = this.ncsSession.getSelectedNode();

        NCSSelectServer ncsSelectServer = this.ncsSession.getSelectServer();
        if (ncsSelectServer != null)
        {
            ncsManage = ncsSelectServer.getManager();
            // A select server without a manager is handled as a broken connection: an error page
            // and cleanUp(true).
            if (ncsManage == null)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noManageError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            // Both failure types of getServer give the same "no cluster" message and drop the
            // connection.
            try
            {
                // Get the server reference so that we can communicate with
                // it...
                server = ncsSelectServer.getServer();
            }
            catch (NSSClientException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            catch (NCSException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
        }

        ClusterObject viewClusterObject;

        // Failures are collected instead of returned at once, so one failing object does not stop
        // the actions on the others. All messages are reported together at the end.
        ArrayList errorCodeClusterObjResource = new ArrayList();

        // Objects are processed in selection order. Each one is checked and acted on
        // independently.
        for (int i=0; i < selectedClusterObjects.size(); i++)
        {
            viewClusterObject = (ClusterObject)selectedClusterObjects.get(i);
            // Only objects whose state is "offline" (ignoring case) are sent the online action.
            // With selection [A offline, B running], only A is acted on, and B is skipped without
            // a message.
            if (viewClusterObject.getState().equalsIgnoreCase("offline") == true)
            {
                try 
                {
                    // When bringing things online, pass the selected node as well
                    ncsManage.buildServerMessage.doManagementAction(this.ncsSession,
                                                                    server,
                                                                    viewClusterObject,
                                                                    NCS.getXMLTag("TAG_ONLINE"),
                                                                    node,
                                                                    null);
                }
                catch (NSSClientException e)
                {
                    // The message key depends on whether the failed object is a node or a
                    // resource.
                    String name = viewClusterObject.getName();
                    String type = viewClusterObject.getType();
                    String errString = NCSUtils.getErrorString(this.ncsSession, e.getErrorCode());
                    String errorID = "";

                    if (type.equalsIgnoreCase("node"))
                    {
                        errorID = "onlineNodeError";
                    }
                    else
                    {
                        errorID = "onlineResourceError";
                    }
                    // The pattern gets the object name as {0} and the error text as {1}. If
                    // formatting yields an empty string, the bare error text is used instead.
                    String fmtString = MessageFormat.format(NCS.getString(this.ncsSession, errorID),
                                                            name, errString);
                    if ( (fmtString == null) ||
                         (fmtString.length() < 1) )
                        fmtString = errString;
                    errorCodeClusterObjResource.add(fmtString);
                } 
                catch (NCSException e)
                {
                    // The NCSException branch builds the same message from that exception's error
                    // code.
                    String name = viewClusterObject.getName();
                    String type = viewClusterObject.getType();
                    String errString = NCSUtils.getErrorString(this.ncsSession, e.getErrorCode());
                    String errorID = "";

                    if (type.equalsIgnoreCase("node"))
                    {
                        errorID = "onlineNodeError";
                    }
                    else
                    {
                        errorID = "onlineResourceError";
                    }
                    String fmtString = MessageFormat.format(NCS.getString(this.ncsSession, errorID),
                                                            name, errString);
                    if ( (fmtString == null) ||
                         (fmtString.length() < 1) )
                        fmtString = errString;
                    errorCodeClusterObjResource.add(fmtString);
                }
            }
        }

        // Check for action errors...
        if (errorCodeClusterObjResource.size() > 0)
        {
            // cleanUp(false) runs on both outcomes, so the next page starts with no action,
            // selection, node or resource properties, while the connection stays.
            cleanUp(false);
            
            // The list form of displayError reports every collected message under the main-page
            // tag.
            return NCSUtils.displayError(errorCodeClusterObjResource,
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes),
                                         false);
        }

        // No errors, so we should be good...
        cleanUp(false);
        
        // On success, the result is refresh-parent XML addressed to the main monitor page, not a
        // page of its own.
        return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                              NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
    }

    /**
     * buildOnlinePageXML
     * 
     * Build the page that prompts the user to bring the offline resource
     * online on a specific node...
     * 
     * @return
     */
    private String buildOnlinePageXML(HttpServletRequest request, ArrayList clusterNodeList)
    {
        StringBuffer xmlData = new StringBuffer();

        // The layout is the management tag, breadcrumbs, then the online-page element.
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        ArrayList breadcrumbList = createBreadcrumbs(request);
        xmlData.append(NCSUtils.buildBreadcrumbData(request, breadcrumbList, xmlTagRes));
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes), xmlData);

        // Output the selected NCS Resources list. If the user selected only one,
        // the cluster resource properties will be 'non-null'.
        // In the case of multiple resources, output the in-order list.
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();

        // An error here returns only the error XML and drops the tags already in xmlData.
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() < 0) )
        {
            // This response should never happen...
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes));
        }

        String resName;

        // With a single selected resource, its properties are stored in the session first.
        // getPreferredNodesList and buildSingleSelectOnlineNodeList read the resource from there,
        // not from this local variable.
        if (selectedClusterObjects.size() <= 1)
        {
            // Only the first list element is used on the single-resource path.
            ClusterObject res = (ClusterObject)selectedClusterObjects.get(0);

            // Make sure the properties for this new resource is
            // placed in the session for later use (i.e. clear & preferred node list)
            this.ncsSession.setResProperties(res);
            
            resName = res.getName();
            if ( (resName != null) &&
                 (resName.length() > 0) )
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes), resName, xmlData);

            String tmpState = res.getState();
            if ( (tmpState != null) &&
                 (tmpState.length() > 0) )
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), tmpState, xmlData);

            // A node-list error replaces the whole page, including the tags written so far.
            String singleSelectXML = buildSingleSelectOnlineNodeList(res, clusterNodeList);
            if (NCSUtils.checkForErrors(singleSelectXML))
                return singleSelectXML;
            xmlData.append(singleSelectXML);
        }
        else
        {
            // With several resources, the multi-select marker comes first. It is followed by the
            // resources sorted by name, each with its name and state.
            XmlUtil.writeTag(NCS.getXMLTag("TAG_MULTISELECT", xmlTagRes), "", xmlData);
            // Sorting a copy leaves the session's selection order unchanged for the later action.
            ClusterObject[] sortedClusterObjectsArray = sortClusterResources(selectedClusterObjects, sortbyName);

            if (sortedClusterObjectsArray != null)
            {
                for (int listIndex = 0; listIndex < sortedClusterObjectsArray.length; listIndex++)
                {
                    ClusterObject clusterObj = sortedClusterObjectsArray[listIndex];
                    if (clusterObj != null)
                    {
                        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlData);

                        resName = clusterObj.getName();
                        if (resName != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), resName, xmlData);

                        String tmpState = clusterObj.getState();
                        if (tmpState != null)
                            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), tmpState, xmlData);

                        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlData);
                    }
                }
            }

            // With several resources, there is no preferred-node filter: every cluster node is
            // offered.
            String multiSelectXML = buildMultiSelectOnlineNodeList(clusterNodeList);
            if (NCSUtils.checkForErrors(multiSelectXML))
                return multiSelectXML;
            xmlData.append(multiSelectXML);
        }

        // Write out the action to be taken on the page (so that we know what to do
        // later...
        String action = this.ncsSession.getAction();
        // The stored action is echoed back, so the submitted form carries it into the next
        // request.
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSACTION", xmlTagRes), action, xmlData);

        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes), xmlData);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        return xmlData.toString();
    }

    /**
     * buildSingleSelectOnlineNodeList
     * 
     * Build the page that prompts the user to select an offline resource
     * on a specific node...
     *  
     * @return
     */
    private String buildSingleSelectOnlineNodeList(ClusterObject selectedResource, ArrayList clusterNodeList)
    {
        // The fragment has no wrapping tags. It is placed inside the online-page element by the
        // caller.
        StringBuffer xmlData = new StringBuffer();
        ArrayList assignedPreferredNodes = null;

        // Build the preferred nodes list page based on the details
        // of the selected resource...
        String errXML = getPreferredNodesList();

        // getPreferredNodesList returns null on success and error XML on failure. The session's
        // resource properties are read again afterwards, so its query result is what is used
        // below.
        if ( (errXML != null) &&
             (errXML.length() > 0) )
            return errXML;

        // Take the resource preferred nodes list intersected with the 'active' nodes...
        ClusterObject maxClusterObj = this.ncsSession.getResProperties();
 
        if (maxClusterObj == null)
        {
            // Should not occur...
            // No cluster was found...
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            return errXML;
        }
        // The preferred-node names are strings, compared below with the node objects' names.
        assignedPreferredNodes = maxClusterObj.getAssignedPreferredNodes();

        // Without a preferred list, the name of every non-null node with a non-null name is
        // offered. Nodes n1, n2, n3 give [n1, n2, n3].
        if (assignedPreferredNodes == null)
        {
            // Cluster has no preferred nodes list, select from all active nodes...
            assignedPreferredNodes = new ArrayList();
            ClusterObject tmpClusterObject;

            for (int i = 0; i < clusterNodeList.size(); i++)
            {
                tmpClusterObject = (ClusterObject)clusterNodeList.get(i);
                if (tmpClusterObject != null)
                {
                    String tmpNodeName = tmpClusterObject.getName();
                    if ((tmpNodeName != null))
                        assignedPreferredNodes.add(tmpNodeName);
                }
            }
        }
        // An empty list can only come from the fallback above, when no node has a name. The
        // connection is dropped with cleanUp(true).
        if ( (assignedPreferredNodes == null) ||
             (assignedPreferredNodes.size() <= 0) )
        {
            // No preferred nodes and all nodes are offline
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterNodeError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }

        // Now we have finally arrived at the preferred node list for this resource
        String rawClusterObjectName = (String)assignedPreferredNodes.get(0);
        // The first entry of the preferred list, read just above, becomes the default node,
        // whatever its state.
        int i = 0;
        int j = 0;

        // Write out the selected node...
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSNODENAME", xmlTagRes), rawClusterObjectName, xmlData);

        // Each preferred name is looked up, ignoring case, in the active node list to find its
        // master flag and state. A preferred node missing from that list is still offered, but
        // without state or master marker.
        for (i = 0; i < assignedPreferredNodes.size(); i++)
        {
            String oName = (String)assignedPreferredNodes.get(i);
            // Null or empty names are skipped and produce no node element.
            if ( (oName == null) || (oName.length() < 1) )
                continue;
            
            // Find the associated cluster object to get information from...
            ClusterObject tmpNode = null;
            boolean masterNode = false;
            String nodeState = null;

            // The first matching node wins. The break stops at that match.
            for (j = 0; j < clusterNodeList.size(); j++)
            {
                tmpNode = (ClusterObject)clusterNodeList.get(j);
                if (tmpNode != null)
                {
                    if (oName.equalsIgnoreCase(tmpNode.getName()))
                    {
                        // Node is active...
                        masterNode = tmpNode.getIsMasterNode();
                        nodeState = tmpNode.getState();
                        break;
                    }
                }
            }

            // Each node element holds the name, then the optional master marker, then the optional
            // state.
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);

            if ( (oName != null) )
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), oName, xmlData);

            if (masterNode)
                XmlUtil.writeTag(NCS.getXMLTag("TAG_MASTERNODE"), "", xmlData);

            if (nodeState != null) 
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), nodeState, xmlData);
            
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);
        }

        return xmlData.toString();
    }

    /**
     * buildMultiSelectOnlineNodeList
     * 
     * Build the page that prompts the user to select an offline resource
     * on a specific node...
     *  
     * @return
     */
    private String buildMultiSelectOnlineNodeList(ArrayList clusterNodeList)
    {
        // Like the single-select fragment, this has no wrapping tags.
        StringBuffer xmlData = new StringBuffer();
       
        // Take the whole nodes list, since we are showing all of them
        ClusterObject tmpNode = (ClusterObject)clusterNodeList.get(0);
        // The first node becomes the default selection. The caller only calls this method with
        // more than one node, so element 0 exists.
        String nodeName = tmpNode.getName();

        // Write out the selected node...
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSNODENAME", xmlTagRes), nodeName, xmlData);

        // Now go through all possible nodes...
        ClusterObject tmpNode2 = null;
        boolean nodeMaster = false;
        String nodeState = "";

        // Every non-null node is listed in node-list order, without any preferred-node filter.
        for (int j = 0; j < clusterNodeList.size(); j++)
        {
            tmpNode2 = (ClusterObject)clusterNodeList.get(j);

            if (tmpNode2 != null)
            {
                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);

                // In this method the master marker comes before the name, unlike the single-select
                // order.
                nodeMaster = tmpNode2.getIsMasterNode();
                if (nodeMaster)
                    XmlUtil.writeTag(NCS.getXMLTag("TAG_MASTERNODE"), "", xmlData);

                nodeName = tmpNode2.getName();
                if (nodeName != null)
                    XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), nodeName, xmlData);

                nodeState = tmpNode2.getState();
                if (nodeState != null)
                    XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), nodeState, xmlData);

                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);
            }
        }

        return xmlData.toString();
    }

    /**
     * buildAlertPageXML
     * 
     * Used to build the page that prompts the user to respond to
     * the alert of the selected resources...
     * 
     * @return
     */
    public String buildAlertPageXML(HttpServletRequest request)
    {
        StringBuffer xmlData = new StringBuffer();

        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        ArrayList breadcrumbList = createBreadcrumbs(request);
        xmlData.append(NCSUtils.buildBreadcrumbData(request, breadcrumbList, xmlTagRes));
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes), xmlData);

        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();

        // Error XML replaces the partially built page.
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() < 0) )
        {
            String errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                                  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                                  NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            return errXML;
        }

        ClusterObject res;
        String resName;

        // Several selections are listed in session order (not sorted, unlike the online page). A
        // single selection is written with the resource-name tag instead.
        if (selectedClusterObjects.size() > 1)
        {
            XmlUtil.writeTag(NCS.getXMLTag("TAG_MULTISELECT", xmlTagRes), "", xmlData);

            for (int c = 0; c < selectedClusterObjects.size(); c++)
            {
                res = (ClusterObject)selectedClusterObjects.get(c);
                if (res != null)
                {
                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlData);

                    resName = res.getName();
                    if ( (resName != null) )
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), resName, xmlData);

                    String tmpState = res.getState();
                    if ( (tmpState != null) )
                        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), tmpState, xmlData);

                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xmlData);
                }
            }
        }
        else
        {
            // Element 0 is the only resource on this path.
            res = (ClusterObject)selectedClusterObjects.get(0);

            resName = res.getName();
            if ( (resName != null) &&
                 (resName.length() > 0) )
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes), resName, xmlData);

            String tmpState = res.getState();
            if ( (tmpState != null) &&
                 (tmpState.length() > 0) )
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), tmpState, xmlData);
        }

        // Write out the action to be taken on the page (so that we know what to do
        // later...
        String action = this.ncsSession.getAction();
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSACTION", xmlTagRes), action, xmlData);

        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes), xmlData);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        return xmlData.toString();
    }

    /**
     * buildUpdateAlertXML
     * 
     * Take the action of answering the alert messages for the
     * selected NCS Resources...
     *  
     * @param       request   The http servlet request object containing the desired cluster name
     */
    public String buildUpdateAlertXML(HttpServletRequest request)
    {
        String errXML;

        // Get the current list of Selected cluster resources...
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        // Unlike the online and offline actions, an empty selection here also drops the
        // connection, through cleanUp(true).
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() <= 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }

        // Make sure we have selected 'yes' or 'no' for the alert...
        String action = this.ncsSession.getAction();
        // Only "yes" or "no", ignoring case, is accepted as the reply to an alert. Any other
        // action, such as "maybe", gives an error and cleanUp(false).
        if (!((action.equalsIgnoreCase("yes")) ||
              (action.equalsIgnoreCase("no"))) )
        {
            // Invalid action
            cleanUp(false);
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "invalidAlertActionError"),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        }

        NCSManageMain ncsManage = null;
        NSSServer server = null;

        // Manager and server are fetched the same way as in buildDoOnlineXML, with the same error
        // handling.
        NCSSelectServer ncsSelectServer = this.ncsSession.getSelectServer();
        if (ncsSelectServer != null)
        {
            ncsManage = ncsSelectServer.getManager();
            if (ncsManage == null)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noManageError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            try
            {
                // Get the server reference so that we can communicate with
                // it...
                server = ncsSelectServer.getServer();
            }
            catch (NSSClientException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            catch (NCSException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
        }

        // One message is collected per failed reply, so the other alerts are still answered.
        ArrayList errorCodeClusterObjResource = new ArrayList();
        ClusterObject viewClusterObject;
        String state;

        for (int i=0; i < selectedClusterObjects.size(); i++)
        {
            viewClusterObject = (ClusterObject)selectedClusterObjects.get(i);
            state = viewClusterObject.getState();

            // Only objects in one of the three alert states are answered. Objects in any other
            // state are skipped without a message.
            if ((state.equalsIgnoreCase("failback alert") == true) ||
                (state.equalsIgnoreCase("failover alert") == true) ||
                (state.equalsIgnoreCase("start alert") == true))
            {
                try
                {
                    // The alert reply goes in the last argument. No node is passed.
                    ncsManage.buildServerMessage.doManagementAction(this.ncsSession,
                                                                    server,
                                                                    viewClusterObject,
                                                                    NCS.getXMLTag("TAG_ALERT"),
                                                                    null,
                                                                    action);
                }
                catch (NSSClientException e)
                {
                    String name = viewClusterObject.getName();
                    String errString = NCSUtils.getErrorString(this.ncsSession, e.getErrorCode());

                    // Passing a String[] gives the same {0} name and {1} error text substitution
                    // as the varargs calls elsewhere.
                    String fmtString = MessageFormat.format(NCS.getString(this.ncsSession, "alertResourceError"),
                                                            new String[] {name, errString});
                    if ( (fmtString == null) ||
                         (fmtString.length() < 1) )
                        fmtString = errString;
                    errorCodeClusterObjResource.add(fmtString);
                }
                catch (NCSException e)
                {
                    String name = viewClusterObject.getName();
                    String errString = NCSUtils.getErrorString(this.ncsSession, e.getErrorCode());

                    String fmtString = MessageFormat.format(NCS.getString(this.ncsSession, "alertResourceError"),
                                                            new String[] {name, errString});
                    if ( (fmtString == null) ||
                         (fmtString.length() < 1) )
                        fmtString = errString;
                    errorCodeClusterObjResource.add(fmtString);
                }
            }
        }

        // Check for action errors...
        if (errorCodeClusterObjResource.size() > 0)
        {
            // Both outcomes clear the action and the selection but keep the connection.
            cleanUp(false);
            
            return NCSUtils.displayError(errorCodeClusterObjResource,
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes),
                                         false);
        }

        // No errors, so refresh the parent page...
        cleanUp(false);
 
        return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                              NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
    }

    /**
     * buildDoOfflineXML
     * 
     * Take the action of setting the selected cluster resources
     * offline.
     * 
     * @param        request     The http servlet request object containing the desired cluster name
     */
    public String buildDoOfflineXML(HttpServletRequest request)
    {
        String errXML;

        // Get the current list of Selected cluster resources...
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        // An empty selection only resets the per-action state. The connection is kept.
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() <= 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(false);
            return errXML;
        }

        NCSManageMain ncsManage = null;
        NSSServer server = null;

        NCSSelectServer ncsSelectServer = this.ncsSession.getSelectServer();
        if (ncsSelectServer != null)
        {
            ncsManage = ncsSelectServer.getManager();
            if (ncsManage == null)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noManageError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            try
            {
                // Get the server reference so that we can communicate with
                // it...
                server = ncsSelectServer.getServer();
            }
            catch (NSSClientException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            catch (NCSException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
        }

        ArrayList errorCodeClusterObjResource = new ArrayList();

        ClusterObject viewClusterObject;
        String state;
 
        for (int i=0; i < selectedClusterObjects.size(); i++)
        {
            viewClusterObject = (ClusterObject)selectedClusterObjects.get(i);
            state = viewClusterObject.getState();

            // Only the four listed states ("comatose", "running", "unassigned", "nds sync",
            // ignoring case) can be taken offline. An object already "offline" is skipped without
            // a message.
            if ( (state.equalsIgnoreCase("comatose") == true) ||
                 (state.equalsIgnoreCase("running") == true) ||
                 (state.equalsIgnoreCase("unassigned") == true) ||
                 (state.equalsIgnoreCase("nds sync") == true) )
            {
                try 
                {
                    // The offline action needs neither a node nor an extra value, so both trailing
                    // arguments are null.
                    ncsManage.buildServerMessage.doManagementAction(this.ncsSession,
                                                                    server,
                                                                    viewClusterObject,
                                                                    NCS.getXMLTag("TAG_OFFLINE"),
                                                                    null,
                                                                    null);
                }
                catch (NSSClientException e)
                {
                    String name = viewClusterObject.getName();
                    String type = viewClusterObject.getType();
                    String errString = NCSUtils.getErrorString(this.ncsSession, e.getErrorCode());

                    String errorID = "";

                    // The node-or-resource choice picks between the two offline message keys.
                    if (type.equalsIgnoreCase("node"))
                    {
                        errorID = "offlineNodeError";
                    }
                    else
                    {
                        errorID = "offlineResourceError";
                    }
                    // The name fills {0} and the error text fills {1}. An empty result falls back
                    // to the bare error text.
                    String fmtString = MessageFormat.format(NCS.getString(this.ncsSession, errorID),
                                                                          name, errString);
                    if ( (fmtString == null) ||
                         (fmtString.length() < 1) )
                         fmtString = errString;
                    errorCodeClusterObjResource.add(fmtString);
                } 
                catch (NCSException e)
                {
                    String name = viewClusterObject.getName();
                    String type = viewClusterObject.getType();
                    String errString = NCSUtils.getErrorString(this.ncsSession, e.getErrorCode());

                    String errorID = "";

                    if (type.equalsIgnoreCase("node"))
                    {
                        errorID = "offlineNodeError";
                    }
                    else
                    {
                        errorID = "offlineResourceError";
                    }
                    String fmtString = MessageFormat.format(NCS.getString(this.ncsSession, errorID),
                                                                          name, errString);
                    if ( (fmtString == null) ||
                         (fmtString.length() < 1) )
                        fmtString = errString;
                    errorCodeClusterObjResource.add(fmtString);
                }
            }
        }

        // Check for action errors...
        if (errorCodeClusterObjResource.size() > 0)
        {
            // Both outcomes end with cleanUp(false), like the online flow.
            cleanUp(false);
            
            return NCSUtils.displayError(errorCodeClusterObjResource,
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes),
                                         false);
        }

        // No errors, so we should be good...
        cleanUp(false);
        
        return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                              NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
    }
 
    /**
     * buildMigratePageXML
     * 
     * Build the migrate page for the selected resource, Currently migrate does
     * not support multiple resources at a time...
     * 
     * @param         request
     * 
     * @return
     */
    public String buildMigratePageXML(HttpServletRequest request)
    {
        String errXML;
        StringBuffer xmlData = new StringBuffer();

        // validate that the resource selection was valid
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() < 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            return errXML;
        }

        ClusterObject nrkResource;
        // Only the first selected resource is offered for migration.
        nrkResource = (ClusterObject)selectedClusterObjects.get(0);

        // Place the resource in the session for the preferred node lookup
        this.ncsSession.setResProperties(nrkResource);

        // Name and location are taken from the object as selected. The location is used below to
        // leave the resource's current node out of the target list.
        String resName = nrkResource.getName();
        String resourceLoc = nrkResource.getLocation();

        // When the selected object has no preferred list, the server is asked for it. The resource
        // is then read again from the session.
        ArrayList preferredNodes = nrkResource.getAssignedPreferredNodes();
        if (preferredNodes == null)
        {
            errXML = getPreferredNodesList();

            // Make sure there are no errors with the XML page...
            if ( (errXML != null) &&
                 (errXML.length() > 0) )
            {
                return errXML;
            }
            
            // A null here means the session lost the resource during the lookup.
            nrkResource = this.ncsSession.getResProperties();
            if (nrkResource == null)
            {
                // Should not occur since the refresh occurred
                return NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                             NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                             NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
        }
        // This re-read covers both paths. On the lookup path it comes from the refreshed object.
        preferredNodes = nrkResource.getAssignedPreferredNodes();

        // A resource that still has no preferred list cannot be migrated, so a no-node error is
        // shown.
        if (preferredNodes == null)
        {
            return NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterNodeError"),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        }
        
        // The page opens only after every check has passed, so errors return without partial tags.
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        ArrayList breadcrumbList = createBreadcrumbs(request);
        xmlData.append(NCSUtils.buildBreadcrumbData(request, breadcrumbList, xmlTagRes));
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes), xmlData);

        // Now we have finally arrived at the preferred node list for this resource...
        // Write out the selected resource...
        if ( (resName != null) &&
             (resName.length() > 0) )
        {
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes), resName, xmlData);
        }

        // The state comes from the possibly refreshed object.
        String tmpState = nrkResource.getState();
        if ( (tmpState != null) &&
             (tmpState.length() > 0) )
        {
            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_STATE"), tmpState, xmlData);
        }

        // The first name that survives the filters becomes the default node. The flag ensures only
        // one default tag is written.
        boolean writeNodeOnce = false;
        for (int i = 0; i < preferredNodes.size(); i++)
        {
            String oName = (String)preferredNodes.get(i);
            if (oName == null)
            {
                continue;
            }

            // The node the resource currently runs on is left out, matching ignoring case. For
            // preferred [n1, n2, n3] with location n1, the default is n2 and the list is n2, n3.
            if (oName.equalsIgnoreCase(resourceLoc))
            {
                continue;
            }

            if ( (i == 0) || (writeNodeOnce == false) )
            {
                // Write out the selected node...
                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSNODENAME", xmlTagRes), oName, xmlData);
                writeNodeOnce = true;
            }

            // Each target node element carries only its name. Unlike the online page, there is no
            // state or master marker.
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);

            XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), oName, xmlData);

            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xmlData);
        }

        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes), xmlData);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlData);

        return xmlData.toString();
    }

    /**
     * buildDoMigrateXML
     * 
     * At this point, the user has selected to migrate the currently selected
     * cluster resource...
     * 
     * @param       request     The http servlet request object containing the desired cluster name
     * 
     */
    public String buildDoMigrateXML(HttpServletRequest request)
    {
        String errXML;
        
        // Get the selected node...
        String rawClusterObjectName = this.ncsSession.getSelectedNode();
        // A target node must have been chosen. setActionSettings sets it only when the request
        // carried exactly one "Nodes" value.
        if ( (rawClusterObjectName == null) ||
             (rawClusterObjectName.length() <= 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSNodeError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(false);
            return errXML;
        }

        // Get the current list of Selected cluster resources...
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        // This error is addressed to the migrate page tag, not the main page.
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() <= 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes));
            cleanUp(false);
            return errXML;
        }

        NCSManageMain ncsManage = null;
        NSSServer server = null;

        NCSSelectServer ncsSelectServer = this.ncsSession.getSelectServer();
        if (ncsSelectServer != null)
        {
            // Manager and server are fetched as in the other actions. A failure drops the
            // connection.
            ncsManage = ncsSelectServer.getManager();
            if (ncsManage == null)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noManageError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            try
            {
                // Get the server reference so that we can communicate with
                // it...
                server = ncsSelectServer.getServer();
            }
            catch (NSSClientException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
            catch (NCSException e)
            {
                errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
                cleanUp(true);
                return errXML;
            }
        }

        // Only the first selected resource is migrated...
        ClusterObject viewClusterObject = (ClusterObject)selectedClusterObjects.get(0);

        // Migrate the resource to the selected node
        try 
        {
            // The migrate action carries the chosen node as its target.
            ncsManage.buildServerMessage.doManagementAction(this.ncsSession,
                                                            server,
                                                            viewClusterObject,
                                                            NCS.getXMLTag("TAG_MIGRATE"),
                                                            rawClusterObjectName,
                                                            null);
        }
        catch (NSSClientException e)
        {
            // A failed migration keeps the connection, and the error page is built from the
            // exception's code.
            cleanUp(false);
            return NCSUtils.displayError(this.ncsSession,
                                         e.getErrorCode(),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        } 
        catch (NCSException e)
        {
            cleanUp(false);
            return NCSUtils.displayError(this.ncsSession,
                                         e.getErrorCode(),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        }

        // No errors, so we should be good...
        cleanUp(false);
        
        // Success returns refresh-parent XML for the main monitor page.
        return NCSUtils.buildRefreshParentXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                              NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
    }

    public String buildNCSReportPage(HttpServletRequest request)
    {
        // The report page is built entirely by NCSReport, from the shared session.
        return this.report.buildMainPageXML(request);
    }

    public String buildSetCfgPropertiesXML(HttpServletRequest request, boolean setProperties)
    {
        StringBuffer xmlData = new StringBuffer();

        ClusterObject nrkResource = this.ncsSession.getResProperties();
        if (nrkResource != null)
        {
            xmlData.append("");
        }

        return xmlData.toString();
    }
    
    /**
     * buildBCCMigratePageXML
     *     Builds the page that will be used by the user to 'migrate' the selected
     *     resource.
     * 
     * @param           request   The http servlet request object containing the desired cluster name
     */
    public String buildBCCMigratePageXML(HttpServletRequest request)
    {
        // Breadcrumbs
        ArrayList breadcrumbList = createBreadcrumbs(request);

        String errXML;

        // Get the current list of Selected cluster resources...
        ArrayList selectedClusterObjects = this.ncsSession.getSelectedClusterObjects();
        // Error XML is returned before any BCC work is done.
        if ( (selectedClusterObjects == null) ||
             (selectedClusterObjects.size() < 0) )
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            return errXML;
        }

        // sortClusterResources returns null for an empty list, so the next check also catches an
        // empty selection.
        ClusterObject[] sortedClusterObjectsArray = sortClusterResources(selectedClusterObjects, sortbyName);

        // An empty or null sorted array means nothing is left to migrate.
        if ( (sortedClusterObjectsArray == null) ||
             (sortedClusterObjectsArray.length < 1) )
        {
            // This response should never happen...
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noSelectedNCSResourceError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            return errXML;
        }

        if (this.bccMgmt == null)
            this.bccMgmt = new BCCMgmt(this.ncsSession);
        // The breadcrumbs and the name-sorted copy are passed on, so BCCMgmt builds the page
        // itself.
        return this.bccMgmt.buildMigratePageXML(request, breadcrumbList, sortedClusterObjectsArray);
    }

    /**
     * buildStartBCCMigrateXML
     *     Starts the migration to accomplish the 
     *     selected resource migrating to the peer
     */
    public String buildStartBCCMigrateXML()
    {
        if (this.bccMgmt == null)
            this.bccMgmt = new BCCMgmt(this.ncsSession);
        // Sharing this.bccMgmt lets the start, page and do calls of one migration use a single
        // BCCMgmt object.
        return this.bccMgmt.buildStartMigrateXML();
    }

    /**
     * buildDoBCCMigrateXML
     *
     * @param           request   The http servlet request object containing the desired cluster name
     */
    public String buildDoBCCMigrateXML(HttpServletRequest request)
    {
        if (this.bccMgmt == null)
            this.bccMgmt = new BCCMgmt(this.ncsSession);
        return this.bccMgmt.buildDoMigrateXML(request);
    }

    /**
     * buildBCCEditCredentialsPageXML
     *     Builds the page that will be used by the user to edit the
     *     BCC connections
     * 
     * @param           request   The http servlet request object containing the desired cluster name
     */
    public String buildBCCEditCredentialsPageXML(HttpServletRequest request)
    {
        // Breadcrumbs
        ArrayList breadcrumbList = createBreadcrumbs(request);

        if (this.bccMgmt == null)
            this.bccMgmt = new BCCMgmt(this.ncsSession);
        return this.bccMgmt.buildEditConnectionsPageXML(request, breadcrumbList);
    }

    /**
     * buildStartBCCSetCredentialsXML
     */
    public String buildStartBCCSetCredentialsXML()
    {
        if (this.bccMgmt == null)
            this.bccMgmt = new BCCMgmt(this.ncsSession);
        return this.bccMgmt.buildStartEditConnectionsXML();
    }

    /**
     * buildDoBCCSetCredentialsXML
     *
     * @param           request   The http servlet request object containing the desired cluster name
     */
    public String buildDoBCCSetCredentialsXML(HttpServletRequest request)
    {
        if (this.bccMgmt == null)
            this.bccMgmt = new BCCMgmt(this.ncsSession);
        return this.bccMgmt.buildDoEditConnectionsXML(request);
    }

    /**
     * sortClusterResources()
     * 
     * Sort the cluster resources the way that the user wants
     * to display the items...
     */
    private ClusterObject[] sortClusterResources(ArrayList clusterObjects, String sortType)
    {
        // Null or empty input gives null, not an empty array, and every caller checks for null.
        if ( (clusterObjects == null) ||
             (clusterObjects.size() <= 0) )
            return null;
        
        // toArray copies into a new array, so sorting never reorders the session's list.
        ClusterObject[] objects = (ClusterObject[])clusterObjects.toArray(new ClusterObject[0]);

        String sortMethod = "";
        // Any non-empty request value is used. Values that match none of the keys fall through to
        // the type sort below.
        if ( (sortType != null) &&
             (sortType.length() > 0) )
            sortMethod = sortType;
        else
            sortMethod = sortbyType;
        try
        {
            // Keys match ignoring case. Arrays.sort on objects is stable, so objects with equal
            // keys keep their list order.
            if (sortMethod.equalsIgnoreCase(sortbyType))
            {
                // groupname types must match sortbyType
                Arrays.sort(objects, new TypeComparator());
            }
            else if (sortMethod.equalsIgnoreCase(sortbyName))
            {
                // groupname types must match sortbyType
                Arrays.sort(objects, new NameComparator());
            }
            else if (sortMethod.equalsIgnoreCase(sortbyState))
            {
                // groupname types must match sortbyType
                Arrays.sort(objects, new StateComparator());
            }
            else
            {
                // default is to sort by type
                Arrays.sort(objects, new TypeComparator());
            }
        }
        catch (ClassCastException ex)
        {
        }

        // If a comparator throws ClassCastException, the array is still returned, in whatever
        // order sorting had reached.
        return objects;
    }

    public void cleanUp(boolean p_cleanClusterName)
    {
        // These four calls reset one action's choices: action, selection, node and resource
        // properties.
        this.ncsSession.clearAction();
        this.ncsSession.clearSelectedClusterObjects();
        this.ncsSession.clearSelectedNode();
        this.ncsSession.clearResProperties();

        // When true, the select server and the cluster name are also dropped. The next main page
        // then shows no cluster data until the user connects again.
        if (p_cleanClusterName)
        {
            this.ncsSession.clearSelectServer();
            this.ncsSession.clearClusterName();
        }
    }

    /**
     * getNodeList()
     * 
     * Returns all of the nodes in the cluster.
     */
    private ArrayList getNodeList(ArrayList clusterObjects)
    {
        // null here is how buildOnlineXML detects that there is no object list at all.
        if (clusterObjects == null)
        {
            return null;
        }

        // The list may come back empty when the cluster has no node objects.
        ArrayList cNodes = new ArrayList();
        ClusterObject tmpClusterObject;
        String cObjectType;

        for (int i = 0; i < clusterObjects.size(); i++)
        {
            tmpClusterObject = (ClusterObject)clusterObjects.get(i);
            // The type match "node" ignores case, as in buildDetailsXML.
            cObjectType = tmpClusterObject.getType();

            // only look at nodes ...
            if (cObjectType.equalsIgnoreCase("node"))
            {
                cNodes.add(tmpClusterObject);
            }
        }

        return cNodes;
    }

    /**
     * setSelectedObjects
     *     Used to place the list of selected objects into the server session
     */
    private void setSelectedObjects(HttpServletRequest request)
    {
        ArrayList clusterObjList = this.ncsSession.getClusterObjList();
        if (clusterObjList == null)
            return;

        ArrayList selectedClusterObjects = new ArrayList();
        ClusterObject tmpClusterObject;
        String tmpClusterObjectName = "";
        String parameterName = "";
        String value = "";

        // Objects are checked in cluster-list order, so the selection keeps that order.
        for (int i = 0; i < clusterObjList.size(); i++)
        {
            tmpClusterObject = (ClusterObject)clusterObjList.get(i);
            tmpClusterObjectName = tmpClusterObject.getName();

            // See if the user selected this object in the list...
            parameterName = new StringBuffer().append("objCkbox-").append(tmpClusterObjectName).toString();
     
            // The parameter name is "objCkbox-" plus the object name; "res1" gives
            // "objCkbox-res1". A checked checkbox with no explicit value is submitted by HTML as
            // "on".
            value = request.getParameter(parameterName);

            if ( (value != null) &&
                 (value.equalsIgnoreCase("on")) ) 
            {
                // If no box is checked, the session's selection is not replaced, so any earlier
                // selection stays in place.
                selectedClusterObjects.add(tmpClusterObject);
            }
        }

        // Only create the array if we have user objects
        if (selectedClusterObjects.size() > 0)
        {
            // Set the objects that are currently selected...
            this.ncsSession.setSelectedClusterObjects(selectedClusterObjects);
        }
    }

    /**
     * setActionSettings
     * 
     * Set the Action or Node choice in the NCS Application Session...
     */
    public void setActionSettings(HttpServletRequest request)
    {
        // first, set the action
        this.ncsSession.setAction(request);

        // next, set the selected items
        setSelectedObjects(request);

        // Set BCC Administration specific settings here...
        Boolean bcc = this.ncsSession.getIsBCCAvailable();
        // The BCC settings are read only when BCC is available.
        boolean useBCCAdmin = (bcc != null) ? bcc.booleanValue() : false;
        if (useBCCAdmin)
        {
            // A BCC Sub tab will have been selected, but we need to set it if
            // it is the first time the user has ever accessed it
            String currentBCCTab = this.ncsSession.getBCCSubTab();
            // The sub-tab is written only when the request carries a non-empty value that differs,
            // ignoring case, from the stored one.
            String newBCCTab = request.getParameter(NCS.getXMLTag("TAG_BCCSUBTAB", xmlTagRes));
            if ( (newBCCTab != null) &&
                 (newBCCTab.length() > 0) )
            {
                // A missing or empty stored tab also takes the request value.
                if ( (currentBCCTab == null) ||
                     (!(currentBCCTab.length() > 0)) ||
                     (!(currentBCCTab.equalsIgnoreCase(newBCCTab))) )
                {
                    // The tab was either not set, or set to something other than
                    // what was part of the request

                    this.ncsSession.setBCCSubTab(request);
                }
            }
               
            // Selected peers are copied from the request on every BCC request, whatever the
            // action.
            this.ncsSession.setBCCSelectedPeers(request);
       }

        // Get the current action the user wants to perform...
        String action = this.ncsSession.getAction();

        // If the action was to go online or migrate...
        if ( (action.equalsIgnoreCase("online")) || 
             (action.equalsIgnoreCase("migrate")) )
        {
            // Set the selected node name in the NCS Application Session...
            // If the user clicks the checkbox, then the node name exists in
            // the request, otherwise this value will be left empty.
            String[] parameterValues = request.getParameterValues("Nodes");

            // multi boxes selected... disallow this
            if ( (parameterValues != null) &&
                 (parameterValues.length == 1) )
            {
                // A single "Nodes" value becomes the selected node. With none or several, the
                // session's node is left as it was.
                this.ncsSession.setSelectedNode(parameterValues[0]);
            }
        }
        else if (action.equalsIgnoreCase("setCredentials"))
        {
             if (this.bccMgmt == null)
                 this.bccMgmt = new BCCMgmt(this.ncsSession);
             // The connection settings are passed to BCCMgmt here, before
             // buildDoBCCSetCredentialsXML runs.
             this.bccMgmt.setBCCConnections(request);

             // Remember which gadget page the request came from

             String fromGadget = request.getParameter(NCS.getXMLTag("TAG_NCSFROMGADGET", xmlTagRes));
             // The originating gadget page is saved only when the request names one.
             if ( (fromGadget != null) &&
                  (fromGadget.length() > 0) )
                 this.ncsSession.setFromGadget(fromGadget);
        }
    }
    
    /**
     * setRefreshRate
     * 
     * Set the refresh rate if the user entered one...
     */
    public void setRefreshRate(HttpServletRequest request)
    {
        this.ncsSession.setRefreshRate(request);
    }
    
    /**
     * setMainPage
     * 
     * Set the View (Main) page data...
     */
    public void setMainPage(HttpServletRequest request)
    {
        // The cluster name and the connect flag are both read from the request. The flag drives
        // the reconnect in buildMainPageXML.
        this.ncsSession.setClusterName(request);
        
        this.ncsSession.setConnect(request);

        // The origin is fixed to the main monitor page.
        this.ncsSession.setFromGadget(NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
    }

    /**
     * connectToCluster
     * 
     * @param           request
     * 
     * @return
     */
    private NSSServer connectToCluster(HttpServletRequest request) throws NSSClientException, NCSException
    {
        NCSSelectServer ncsSelectServer;
        NSSServer server = null;

        // Both are cleared before the attempt. A failed attempt therefore leaves no select server
        // and is not retried on the next refresh.
        this.ncsSession.clearConnect();
        this.ncsSession.clearSelectServer();

        // A new select server is built on the session. It is stored only if the connection
        // succeeds.
        ncsSelectServer = new NCSSelectServer(this.ncsSession);
        
        try 
        {
            // The two tags tell connectToServer which page an error belongs to.
            server = ncsSelectServer.connectToServer(request,
                                                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                                    NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        } 
        catch (NSSClientException e)
        {
            // Both exception types are passed on to buildMainPageXML, which turns them into error
            // pages.
            throw e;
        }
        catch (NCSException e)
        {
            throw e;
        }
       
        // The ncsSelectServer is where the Server and Manage objects live...
        this.ncsSession.setSelectServer(ncsSelectServer);

        // Update the BCC server name for the connected cluster
        Boolean bcc = this.ncsSession.getIsBCCAvailable();
        boolean useBCCAdmin = (bcc != null) ? bcc.booleanValue() : false;
        if (useBCCAdmin)
        {
            String cluster = this.ncsSession.getClusterName();
            // A temporary BCCMgmt, not this.bccMgmt, updates the BCC server name for the newly
            // connected cluster.
            new BCCMgmt(this.ncsSession).updateBCCServerName(cluster);
        }

        // The returned server lets the caller skip fetching it again.
        return server;
    }

    /**
     * getNCSManagementInformation
     * 
     * Get the NCS Management Information...
     */
    private String getNCSManagementInformation(NCSManageMain ncsManage, NSSServer server)
    {
        String errXML = null;

        // The list is cleared first, so a failed listing leaves no stale objects for
        // buildDetailsXML.
        this.ncsSession.clearClusterObjList();

        String clusterName = this.ncsSession.getClusterName();
        Boolean bcc = this.ncsSession.getIsBCCAvailable();
        boolean useBCCAdmin = (bcc != null) ? bcc.booleanValue() : false;

        // On success, nothing is returned here. The calls below fill the session, and null signals
        // success to buildMonitoringXML.
        try
        {
            // Without BCC, list the resources and nodes for the normal page view
            if (!useBCCAdmin)
            {
                // Without BCC, resources are listed first and then nodes, both into the session.
                ncsManage.buildServerMessage.listManageClusterResources(this.ncsSession, server);
                ncsManage.buildServerMessage.listManageClusterNodes(this.ncsSession, server);
            }
            else
            {
                // here we need to determine the status of the resources on each side
                // self would be cluster(cluster name), peer would be cluster(peer, name)
                this.bccMgmt.getResourceStatus(ncsManage, server);
                // On the BCC path, this.bccMgmt must already exist. buildMonitoringXML creates it
                // before calling this method.
                this.bccMgmt.getClusterStatus(ncsManage, server);
            }
        }
        catch (NSSClientException e)
        {
            // Every listing failure drops the connection and the cluster name.
            cleanUp(true);

            int errorCode = e.getErrorCode();
            // The two codes in this group share the first code's message text, with the cluster
            // name substituted as {0}.
            if ( (errorCode == 30555) ||
                 (errorCode == 30501) )
            {
                String errString = NCSUtils.getErrorString(this.ncsSession, 30555);
                String fmtString = MessageFormat.format(errString, clusterName);
                errXML = NCSUtils.displayError(fmtString,
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
            else if (errorCode == 30509)
            {
                // This code also gets its message text formatted with the cluster name.
                String errString = NCSUtils.getErrorString(this.ncsSession, 30509);
                String fmtString = MessageFormat.format(errString, clusterName);
                errXML = NCSUtils.displayError(fmtString,
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
            else
            {
                errXML = NCSUtils.displayError(this.ncsSession,
                                               errorCode,
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
        }
        catch (NCSException e)
        {
            // An NCSException is reported from its error code alone, with no cluster name.
            cleanUp(true);

            int errorCode = e.getErrorCode();
            errXML = NCSUtils.displayError(this.ncsSession,
                                           errorCode,
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        }

        // Returns null on success, or error XML after cleanUp(true).
        return errXML;
    }

    /**
     * getPreferredNodesList
     * 
     * Get the preferred nodes list for the currently
     * selected object.
     */
    private String getPreferredNodesList()
    {
        // Get the currently selected cluster resource...
        ClusterObject clusterResource = this.ncsSession.getResProperties();
        // Without a resource in the session, only the per-action state is cleared, because the
        // connection may still be fine.
        if (clusterResource == null)
        {
            String errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterObjectError"),
                                                  NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                                  NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(false);
            return errXML;
        }

        NCSManageMain ncsManage = null;
        NSSServer ncsServer = null;
        String errXML = null;

        NCSSelectServer ncsSelectServer = this.ncsSession.getSelectServer();
        // A missing select server or manager drops the connection through cleanUp(true).
        if (ncsSelectServer == null)
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }

        ncsManage = ncsSelectServer.getManager();
        // The manager is needed for the resource-info request below.
        if (ncsManage == null)
        {
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noManageError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }

        try
        {
            // Get the ncsServer reference so that we can communicate with
            // it...
            ncsServer = ncsSelectServer.getServer();
        }
        catch (NSSClientException e)
        {
            errXML = NCSUtils.displayError(this.ncsSession,
                                           e.getErrorCode(),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }
        catch (NCSException e)
        {
            errXML = NCSUtils.displayError(this.ncsSession,
                                           e.getErrorCode(),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }

        // A null server is handled like a failed getServer: error page and cleanUp(true).
        if (ncsServer == null)
        {
            // Should not happen...
            errXML = NCSUtils.displayError(NCS.getString(this.ncsSession, "noClusterError"),
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            cleanUp(true);
            return errXML;
        }

        // Ask the server for the preferred node info of the resource
        String cluster = this.ncsSession.getClusterName();
        // Only the preferred-node field is requested for the named resource.
        String resName = clusterResource.getName();
        ArrayList tFields = new ArrayList();
        tFields.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));

        try
        {
            // The reply goes through the session. Callers read the resource properties from the
            // session afterwards.
            ncsManage.buildServerMessage.getClusterResourceInfo(this.ncsSession,
                                                                ncsServer,
                                                                resName,
                                                                tFields);
        }
        catch (NSSClientException e)
        {
            // Failures are mapped the same way as in getNCSManagementInformation, and the
            // connection is dropped.
            cleanUp(true);

            int errorCode = e.getErrorCode();
            if ( (errorCode == 30555) ||
                 (errorCode == 30501) )
            {
                String errString = NCSUtils.getErrorString(this.ncsSession, 30555);
                String fmtString = MessageFormat.format(errString, cluster);
                errXML = NCSUtils.displayError(fmtString,
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
            else if (errorCode == 30509)
            {
                String errString = NCSUtils.getErrorString(this.ncsSession, 30509);
                String fmtString = MessageFormat.format(errString, cluster);
                errXML = NCSUtils.displayError(fmtString,
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
            else
            {
                errXML = NCSUtils.displayError(this.ncsSession,
                                               errorCode,
                                               NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                               NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
            }
        }
        catch (NCSException e)
        {
            cleanUp(true);

            int errorCode = e.getErrorCode();
            errXML = NCSUtils.displayError(this.ncsSession,
                                           errorCode,
                                           NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                           NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        }
                
        // Returns null on success, which callers test with a null-or-empty check.
        return errXML;
    }
    
    /**
     * Orders by name with String.compareTo, which is case-sensitive: "Zeta" sorts before "alpha"
     * because uppercase code points are lower. The result is reduced to -1, 0 or 1.
     */
    class NameComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            ClusterObject r1 = (ClusterObject)o1;
            ClusterObject r2 = (ClusterObject)o2;

            String s1 = r1.getName();
            String s2 = r2.getName();
            int ret = 0;
            // Names are used without a null check, so every object sorted by name needs a name.
            int stringCompare = s1.compareTo(s2);

            if (stringCompare < 0)
                ret = -1;
            else if (stringCompare > 0)
                ret = 1;

            return ret;
        }

        public boolean equals(Object obj)
        {
            return obj.equals(this);
        }
    }

    /**
     * Orders by state text. An object with a null state sorts after any object that has a state,
     * and two null states are ordered by name.
     */
    class StateComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            ClusterObject r1 = (ClusterObject)o1;
            ClusterObject r2 = (ClusterObject)o2;

            String s1 = r1.getState();
            String s2 = r2.getState();

            int ret = 0;
            
            // For example, states (null, null) with names b and a put a first, while (null,
            // "running") puts the null-state object last.
            if ( (s1 == null) && (s2 == null) )
            {
                s1 = r1.getName();
                s2 = r2.getName();
            }
            else if (s1 == null)
            {
                // a missing state sorts last
                return 1;
            }
            else if (s2 == null)
            {
                // a missing state sorts last
                return -1;
            }
            
            // This compare, like the other two comparators, is case-sensitive.
            int stringCompare = s1.compareTo(s2);
            
            if (stringCompare < 0)
                ret = -1;
            else if (stringCompare > 0)
                ret = 1;

            return ret;
        }
        
        public boolean equals(Object obj)
        {
            return obj.equals(this);
        }
    }

    /**
     * Orders by type text, case-sensitively, with no null handling. This is the default sort for
     * the details list.
     */
    class TypeComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            ClusterObject r1 = (ClusterObject)o1;
            ClusterObject r2 = (ClusterObject)o2;

            String s1 = r1.getType();
            String s2 = r2.getType();
            int ret = 0;
            // Types are compared as plain strings, for example "node" against "resource".
            int stringCompare = s1.compareTo(s2);

            if (stringCompare < 0)
                ret = -1;
            else if (stringCompare > 0)
                ret = 1;

            return ret;
        }

        public boolean equals(Object obj)
        {
            return obj.equals(this);
        }
    }

    /**
     *  Internal method to create breadcrumbs
     */
    private ArrayList createBreadcrumbs(HttpServletRequest servletRequest)
    {
        // Every list starts with the two fixed crumbs and may add one crumb for the current page.
        ArrayList breadcrumbList = new ArrayList();
        // The NPState parameter picks the third crumb. Each crumb link has the form
        // "NPAction=<tag>&NPState=<tag>".
        String action = servletRequest.getParameter("NPState");

        // Setup the URL action parameter
        String gadgetInstanceID = this.ncsSession.getGadgetInstanceID();

        // The first crumb links to the main cluster administration page. It is built once per
        // instance.
        if (m_bcNCSMgmt == null)
        {
            m_bcNCSMgmt = new NCSBreadcrumb(NCS.getString(this.ncsSession, "clusterAdministration"),
                                            new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes)).toString(),
                                            gadgetInstanceID);
        }
        // The same breadcrumb objects are added to every list this method builds.
        breadcrumbList.add(m_bcNCSMgmt);
         
        if (m_bcNCSMonitor == null)
        {
            m_bcNCSMonitor = new NCSBreadcrumb(NCS.getString(this.ncsSession, "ncsManagement"),
                                               new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes)).toString(),
                                               gadgetInstanceID);

        }
        if (m_bcNCSMonitorCleanup == null)
        {
            m_bcNCSMonitorCleanup = new NCSBreadcrumb(NCS.getString(this.ncsSession, "ncsManagement"),
                                               new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_MONITORCLEANUP", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_MONITORCLEANUP", xmlTagRes)).toString(),
                                               gadgetInstanceID);

        }
        // The monitor crumb is always the second entry.
        breadcrumbList.add(m_bcNCSMonitor);
        
        // With no NPState, only the two fixed crumbs are returned.
        if (action == null)
        {
        }
        else if (action.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORONLINE", xmlTagRes)) )
        {
            // This branch matches the monitor-online state tag, but its link points to the
            // online-page tag.
            breadcrumbList.add(new NCSBreadcrumb(NCS.getString(this.ncsSession, "monitorOnline"),
                                                 new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_MONITORONLINEPAGE", xmlTagRes)).toString(),
                                                 gadgetInstanceID));
        }
        else if (action.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes)) )
        {
            breadcrumbList.add(new NCSBreadcrumb(NCS.getString(this.ncsSession, "monitorMigrate"),
                                                 new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes)).toString(),
                                                 gadgetInstanceID));
        }
        else if (action.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes)) )
        {
            breadcrumbList.add(new NCSBreadcrumb(NCS.getString(this.ncsSession, "monitorRespondToAlert"),
                                                 new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes)).toString(),
                                                 gadgetInstanceID));
        }
        else if (action.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORBCCMIGRATEPAGE", xmlTagRes)) )
        {
            breadcrumbList.add(new NCSBreadcrumb(NCS.getString(this.ncsSession, "monitorBCCMigrate"),
                                                 new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_MONITORBCCMIGRATEPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_MONITORBCCMIGRATEPAGE", xmlTagRes)).toString(),
                                                 gadgetInstanceID));
        }
        else if (action.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCSETCREDENTIALSPAGE", xmlTagRes)) )
        {
            breadcrumbList.add(new NCSBreadcrumb(NCS.getString(this.ncsSession, "EditConnections"),
                                                 new StringBuffer().append("NPAction=").append(NCS.getXMLTag("TAG_BCCSETCREDENTIALSPAGE", xmlTagRes)).append("&NPState=").append(NCS.getXMLTag("TAG_BCCSETCREDENTIALSPAGE", xmlTagRes)).toString(),
                                                 gadgetInstanceID));
        }

        // The list has two entries, or three when NPState matched one of the five page tags.
        return breadcrumbList;
    } // End of createBreadcrumbs()
}
