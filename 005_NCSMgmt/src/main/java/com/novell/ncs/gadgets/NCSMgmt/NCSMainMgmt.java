/*
 * Runs a cluster management web task as a state machine. init reads the starting state from the
 * task attributes and prepares the NCSSession that every helper shares. Each later call to execute
 * picks a branch from the nextState request parameter. A branch asks one of four lazily created
 * helpers (monitor, event log, BCC manager, configuration), or an NCSReport, for an XML string,
 * stores it on the request under the TAG_NSSMGMT tag, and names the JSP that renders it. Helpers
 * live in fields across requests, so a branch that uses a helper without creating it needs an
 * earlier state to have done so. An Exception thrown by any branch becomes an error page with a
 * link back.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.google.inject.Inject;
import com.jamesmurty.utils.XMLBuilder;
import com.novell.admin.ns.BooleanValue;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.AuthBrokerWrappedRuntimeException;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.ManagementServiceSet;
import com.novell.emframe.dev.Task;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.fw.RoleList;
import com.novell.ncs.admin.server.api.task.TaskDependencies;
import com.novell.ncs.admin.server.messaging.ClusterCommunicationException;
import com.novell.ncs.admin.server.messaging.ClusterCommunicationExceptionDecoder;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSJspStrings;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSUtils;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;
import com.novell.webaccess.common.JSPConduit;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Task subclass whose execute needs init to have run first: init assigns ncsSession and the static
 * xmlTagRes, and every branch of execute reads both.
 */
public class NCSMainMgmt extends Task {

    private static final long serialVersionUID = -3102610520000957158L;

    /**
     * Injected resource manager. It is put on the HTTP session in init, on the request for the
     * CfgPropertiesSet and error pages, and passed to the decoder that explains cluster
     * communication failures.
     */
    @Inject
    ResourceManager rm;

    /**
     * Injected role list. It is read only in init, to publish every task by id on the HTTP session
     * as "availableTasks".
     */
    @Inject
    RoleList roleList;

    /**
     * Tag bundle that NCS.getXMLTag uses to turn TAG_ keys into state names and attribute names.
     * It is static, so all instances share it, and each init reloads it.
     */
    private static ResourceBundle xmlTagRes;
    /**
     * Session object for this task, built in init and handed to every helper. It holds the cluster
     * connection, selected objects, breadcrumbs, the last wizard action and any NSMI script being
     * edited.
     */
    private NCSSession ncsSession;
    /**
     * State used when a request has no nextState or asks for "initialState". init fills it from
     * config-data and falls back to "NCSMainPage".
     */
    private String initialState = null;
    /**
     * Configuration helper. It is created in init only when the initial state is the
     * TAG_CFGMAINPAGE state, otherwise on the first branch that checks for null; wizard, sort,
     * delete and repair branches use it without that check.
     */
    private NCSCfgMgmt cfgMgmt;
    /**
     * Event log helper. Only init and the EventLogMainPage branch create it; the event log
     * content, filter, save and clear branches use it as already present.
     */
    private NCSEventLogMgmt eventLogMgmt;
    /**
     * Monitor helper, created in init for the MonitorMainPage initial state or by any branch that
     * checks for null, including getMonitorMgmt.
     */
    private NCSMonitorMgmt monitorMgmt;
    /**
     * BCC manager helper. It is created by init, by connectToCluster and by several branches when
     * BCC is available; the BCC content, migrate and details branches use it without creating it.
     */
    private BCCManagerMgmt bccManagerMgmt;

    public static String ncsImagePath = "ncs/";

    /**
     * Sets up one task instance: publishes rm and the task list on the HTTP session, loads the tag
     * bundle, builds a fresh NCSSession, reads the initial state, creates the helper that state
     * needs and resets the breadcrumbs to a single root crumb.
     */
    public void init(TaskContext context, Document taskAttributes) {
        // Called before rm and roleList are read, since those fields carry @Inject and nothing in
        // this class assigns them.
        TaskDependencies.initTaskDependencies(context, this);
        context.getSession().setAttribute("rm", rm);
        context.getSession().setAttribute("availableTasks", roleList.getAllTasksById());
        // A failure to load the tag bundle is printed and passed on, so init does not go on
        // without it.
        try {
            xmlTagRes = NCS.setUpGadgetResourceBundle();
        } catch (Throwable t) {
            t.printStackTrace();
            throw new IllegalStateException("Unable to load the gadget resource bundle", t);
        }

        // The service set from the HTTP session supplies both the broker used here and the
        // NCSSession built below.
        ManagementServiceSet svcs = ManagementServiceSet.getManagementServiceSet(context.getSession());
        AuthenticationBroker broker = svcs.getAuthenticationBroker();
        // The returned API object is not kept. A wrapped runtime failure is caught and its text
        // handed to D.log, so init carries on without it.
        try {
            broker.getAPIObject("ncs");
        } catch (AuthBrokerWrappedRuntimeException r) {
            D.log("*** init - broker.getAPIObject - Exception or Error occurred - " + r.toString());
        }

        // A new NCSSession replaces any previous one held by this instance, so every later helper
        // is built on state from this init.
        ncsSession = new NCSSession(svcs);

        // Clear all the session variables upon startup
        ncsSession.clearSessionVariables(false);

        // Set the task id on the session
        ncsSession.setTaskId(context.getTaskId());
        // Falls back to the task context's broker only when the session did not already get one
        // from the service set.
        if (ncsSession.getAuthBroker() == null) {
            AuthenticationBroker ab = context.getAuthenticationBroker();
            ncsSession.setAuthBroker(ab);
        }


        // Walks rbs-xml-info, then config-data, then initialState. A missing element at any level
        // leaves initialState null, and the trimmed text is used when present.
        Element docE = taskAttributes.getRootElement();
        Element rbsXmlInfoE = null;
        Element configDataE = null;

        if (null != docE) {
            rbsXmlInfoE = docE.getChild("rbs-xml-info");

            if (null != rbsXmlInfoE) {
                configDataE = rbsXmlInfoE.getChild("config-data");

                if (null != configDataE) {
                    initialState = configDataE.getChildTextTrim("initialState");
                }
            }
        }

        // Only the helper for the chosen start page is made here; the others are created on
        // demand. For example, "monitormainpage" matches ignoring case and creates monitorMgmt,
        // while a missing value becomes "NCSMainPage" and creates none.
        if (initialState == null)
            initialState = "NCSMainPage";
        else if (initialState.equalsIgnoreCase("MonitorMainPage")) {
            monitorMgmt = new NCSMonitorMgmt(ncsSession);
        } else if (initialState.equalsIgnoreCase("BCCManagerMainPage")) {
            bccManagerMgmt = new BCCManagerMgmt(ncsSession);
        } else if (initialState.equalsIgnoreCase("EventLogMainPage")) {
            eventLogMgmt = new NCSEventLogMgmt(ncsSession);
        } else if (initialState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes))) {
            cfgMgmt = new NCSCfgMgmt(ncsSession);
        }

        // Starts the trail with one crumb that leads back to NCSMainPage under the same task id;
        // the MonitorMainPage branch of execute repeats this reset.
        ncsSession.clearBreadCrumbList();

        NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "clusterAdministration"),
                "NCSMainPage", null, ncsSession.getTaskId());
    }

    /**
     * Handles one request. It returns true when a branch has set a UI page. It returns false for
     * an unknown state, for the configuration states that find no cfgMgmt, and after an exception,
     * in which case the error page is already set.
     */
    public boolean execute(TaskContext context, Properties taskStatus) {
        HttpServletRequest request = context.getRequest();
        // Both objects go on the request so the JSPs can reach the session data of this task.
        request.setAttribute("nssLibSession", ncsSession.getNSSLibSession());
        request.setAttribute("ncsSession", ncsSession);
        // With no nextState parameter, or the literal "initialState" in any case, the state read
        // in init is used; for example a first request with no parameters under a MonitorMainPage
        // setup renders the monitor frameset.
        String nextState = request.getParameter("nextState");
        if (nextState == null || nextState.equalsIgnoreCase("initialState"))
            nextState = initialState;

        // Copies values parked for this state by setStateAttribute onto the request before any
        // branch runs. The session key uses nextState exactly as given, while the branches compare
        // ignoring case, so a differently cased name reaches the branch without the parked values.
        applyStateAttributes(request, nextState);

        // Set the new TaskContext
        ncsSession.setTaskContext(context);
        // The connect step sits inside the try so that a failure to reach the cluster is shown on
        // the error page like any branch failure.
        try {
            // Connects only when nssConnect parses as true (in any case) and ncsClusterName is not
            // blank. This runs before dispatch, so whichever branch follows already sees the new
            // cluster.
            if (Boolean.parseBoolean(request.getParameter("nssConnect")) && StringUtils.isNotBlank(request.getParameter("ncsClusterName"))) {
                connectToCluster(request.getParameter("ncsClusterName"));
            }
            // Builds only the navigation buttons for the storage frame; it does not touch any
            // helper.
            if (nextState.equalsIgnoreCase("navButtonState")) {

                //Build the navigation buttons
                String xmlString = NSSUtils.buildNavigationButtonXml(request, context);

                D.log("*** execute - buildNavigationButtonXml");
                D.log("xmlString = " + xmlString);
                D.log("*** end buildNavigationButtonXml");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NavigationButton.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes)) || nextState.equalsIgnoreCase("MonitorSelectServer")) {
                ncsSession.setSelectedClusterTab("ncs.Monitoring");
                if (monitorMgmt == null) {
                    monitorMgmt = new NCSMonitorMgmt(ncsSession);
                }
                // Determine whether this was done from "Select Server" link
                boolean selectServer = nextState.equalsIgnoreCase("MonitorSelectServer");

                // A new server selection clears every session variable before the helper resets
                // its main page, so views from the previous cluster do not carry over.
                if (selectServer) {
                    // Cleanup any view variables
                    cleanupSessionVariables();
                    monitorMgmt.setMainPage(request);
                }

                //Cleanup if Nss action was performed
                String nssCleanup = request.getParameter("nssCleanup");
                // Cleanup runs only for the "MonitorCleanup" value, and the helper is told whether
                // it follows a server selection.
                if (nssCleanup != null && nssCleanup.equalsIgnoreCase("MonitorCleanup")) {
                    monitorMgmt.cleanUp(selectServer);
                }

                // Get the BCC tabs if available
                if (ncsSession.getIsBCCAvailable()) {
                    // When the session's task id equals the BCC manager task id, the monitor page
                    // is marked as opened from BCC; otherwise the BCC helper is created if missing
                    // and pointed at the current cluster name.
                    String fromTaskId = ncsSession.getTaskId();

                    if (fromTaskId != null && fromTaskId.equalsIgnoreCase(NSSLib.BCC_MANAGER_TASK_ID)) {
                        monitorMgmt.setFromBCC(request);
                    } else {
                        if (null == bccManagerMgmt)
                            bccManagerMgmt = new BCCManagerMgmt(ncsSession);

                        bccManagerMgmt.updateBCCServerName(ncsSession.getClusterName());
                    }
                }

                // Saves the checked resources from the submitted form first, so the rebuilt page
                // shows the same checkboxes.
                ncsSession.setSelectedNCSResources(request);

                String xmlString = monitorMgmt.buildMainPageXML(request, false);

                D.log("*** execute - monitorMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end jobControl.monitorMgmt");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/ncsManagerMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("sortObjs")) {
                ncsSession.setSelectedNCSResources(request);

                String xmlString = monitorMgmt.buildMainPageXML(request, true);

                D.log("*** execute - sort - monitorMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end - sort - monitorMgmt.buildMainPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/ncsManagerMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_EVENTLOGMAINPAGECONTENT", xmlTagRes)) || nextState.equalsIgnoreCase("EventLogSelectServer")) {
                ncsSession.setSelectedClusterTab("ncs.EventLog");
                // Determine whether this was done from the top "Select Server" link
                boolean selectServer = nextState.equalsIgnoreCase("EventLogSelectServer");

                // A server selection clears session variables before the event log main page is
                // reset, as in the monitor branch.
                if (selectServer) {
                    cleanupSessionVariables();
                    eventLogMgmt.setMainPage(request);
                }

                //Cleanup if Nss action was performed
                String nssCleanup = request.getParameter("nssCleanup");
                // Only "EventLogCleanup" triggers the helper's cleanup, with the selectServer flag
                // passed along.
                if (nssCleanup != null && nssCleanup.equalsIgnoreCase("EventLogCleanup")) {
                    eventLogMgmt.cleanup(selectServer);
                }

                String xmlString = eventLogMgmt.buildMainPageXML(request);

                D.log("*** execute - eventLogMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end eventLogMgmt");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/ncsEventLogMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("MonitorOnline")) {
                ncsSession.setSelectedNCSResources(request);
                ncsSession.setLastAction(request);

                String xmlString = monitorMgmt.buildOnlineXML(request);

                D.log("*** execute - MonitorOnline - monitorMgmt.buildOnlineXMLL");
                D.log("xmlString = " + xmlString);
                D.log("*** end - monitorMgmt.buildOnlineXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                // The OnlineResources page is shown only for more than one cluster node. For a
                // one-node cluster, or when no node list is known, the browser goes straight to
                // the refresh page.
                ArrayList nodeList = ncsSession.getClusterNodeList();
                if (null != nodeList && nodeList.size() > 1)
                    setUIPage("ncs/OnlineResources.jsp");
                else
                    setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORMIGRATEPAGE", xmlTagRes))) {
                ncsSession.setSelectedNCSResources(request);
                ncsSession.setLastAction(request);

                String xmlString = monitorMgmt.buildMigratePageXML(request);

                D.log("*** execute - MonitorMigrate - monitorMgmt.buildMigratePageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end - monitorMgmt.buildMigratePageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/MigrateResources.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORALERTPAGE", xmlTagRes))) {
                ncsSession.setSelectedNCSResources(request);
                ncsSession.setLastAction(request);

                String xmlString = monitorMgmt.buildAlertPageXML(request);

                D.log("*** execute - MonitorAlertPage - monitorMgmt.buildAlertPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end - monitorMgmt.buildAlertPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                ArrayList nodeList = ncsSession.getClusterNodeList();
                if (null != nodeList && nodeList.size() > 1)
                    setUIPage("ncs/AlertResources.jsp");
                else
                    setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("MonitorDoAction")) {
                monitorMgmt.setActionVariables(request, context);

                String xmlString = monitorMgmt.buildDoActionXML(request);

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                // An errMsg left on the request is parked for the "MonitorMainPageContent" state.
                // When the refresh page then requests that exact state name, applyStateAttributes
                // puts errMsg back on the request.
                if (request.getAttribute("errMsg") != null)
                    setStateAttribute(request, "MonitorMainPageContent", "errMsg", request.getAttribute("errMsg"));

                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NCSREPORTPAGE", xmlTagRes))) {
                NCSManageMain mainMgmt = NCSUtils.getManageObject(ncsSession);
                NSSServer currentServer = NCSUtils.getServerObject(ncsSession);

                NCSReport report = new NCSReport(ncsSession);

                String xmlString = report.buildMainPageXML(request, mainMgmt, currentServer);

                D.log("*** execute - Run Report - monitorMgmt.buildNCSReportPage");
                D.log("xmlString = " + xmlString);
                D.log("*** end - Run Report - monitorMgmt.buildNCSReportPage");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                request.setAttribute("report", report);
                setUIPage("ncs/NCSReport.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes)) || nextState.equalsIgnoreCase("BCCManagerSelectServer")) {
                ncsSession.setSelectedClusterTab("ncs.BCCManager");
                // Determine whether this was done from "Select Server" link
                boolean selectServer = nextState.equalsIgnoreCase("BCCManagerSelectServer");

                if (selectServer) {
                    // Cleanup any view variables
                    cleanupSessionVariables();
                    bccManagerMgmt.setMainPage(request);
                }

                // Cleanup if NSS Action has been performed
                String nssCleanup = request.getParameter("nssCleanup");
                // Both cleanup values clean the monitor helper, when one exists, without a server
                // selection. The BCC helper's second flag is true only for
                // "BackToBCCManagerCleanup".
                if (nssCleanup != null && (nssCleanup.equalsIgnoreCase("BCCManagerCleanup") ||
                        nssCleanup.equalsIgnoreCase("BackToBCCManagerCleanup"))) {
                    if (monitorMgmt != null)
                        monitorMgmt.cleanUp(false);

                    bccManagerMgmt.cleanUp(selectServer, nssCleanup.equalsIgnoreCase("BackToBCCManagerCleanup"));
                }

                // Set the checked resources for the Connections and Resources tables
                ncsSession.setSelectedBCCConnections(request);
                // Both the connections table and the resources table keep their checked rows
                // across this rebuild.
                ncsSession.setSelectedBCCResources(request);

                // The server name is refreshed from the cluster name before every build, in case a
                // connection changed it.
                bccManagerMgmt.updateBCCServerName(ncsSession.getClusterName());
                String xmlString = bccManagerMgmt.buildMainPageXML(request, false, false);

                D.log("*** execute - bccManagerMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end bccManagerMgmt.buildMainPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccManagerMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("connectionSortObjs")) {
                // Persist the selected connections and resources on the session
                ncsSession.setSelectedBCCConnections(request);
                ncsSession.setSelectedBCCResources(request);

                String xmlString = bccManagerMgmt.buildMainPageXML(request, true, false);

                D.log("*** execute - connecton sort - bccManagerMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end connecton sort - bccManagerMgmt.buildMainPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccManagerMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("resourceSortObjs")) {
                // Persist the selected connections and resources on the session
                ncsSession.setSelectedBCCConnections(request);
                ncsSession.setSelectedBCCResources(request);

                String xmlString = bccManagerMgmt.buildMainPageXML(request, false, true);

                D.log("*** execute - resource sort - bccManagerMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end resource sort - bccManagerMgmt.buildMainPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccManagerMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes)) || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGSELECTSERVER", xmlTagRes))) {
                ncsSession.setSelectedClusterTab("ncs.Configuration");
                if (cfgMgmt == null) {
                    cfgMgmt = new NCSCfgMgmt(ncsSession);
                }

                // Determine whether this was done from the name selectServer link
                // (cleanup if true)
                boolean selectServer = nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGSELECTSERVER", xmlTagRes));

                // Drop any BCC script still held on the session
                if (null != ncsSession.getNsmiScript()) {
                    ncsSession.clearNsmiScript();
                    NSSLib.removeBreadcrumb(ncsSession);
                }

                if (selectServer) {
                    // Cleanup any view variables
                    cleanupSessionVariables();
                    // A server selection clears the session first and then resets the
                    // configuration main page with the flag set to true.
                    cfgMgmt.setNCSCfgMainPage(request, true);
                }

                //Cleanup if Nss action was performed
                String nssCleanup = request.getParameter("nssCleanup");
                // Only "CfgCleanup" triggers the helper's cleanup.
                if (nssCleanup != null && nssCleanup.equalsIgnoreCase("CfgCleanup")) {
                    cfgMgmt.cleanup(selectServer);
                }

                // Set the checked objs from the previous page
                ncsSession.setSelectedClusterObjects(request);

                // Clears the stored action after the selections are saved, so the page is built
                // with no pending action.
                ncsSession.clearNSSAction();

                String xmlString = cfgMgmt.buildMainPageXML(request, false);

                D.log("*** execute - cfgMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                // The JSP also receives the operating system type from the session.
                request.setAttribute("OSType", ncsSession.getOSType());
                setUIPage("ncs/ncsOptionsMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("EditClusterProperties")) {
                if (null == cfgMgmt) {
                    return false;
                }
                NCSManageMain mainMgmt = NCSUtils.getManageObject(ncsSession);
                NSSServer currentServer = NCSUtils.getServerObject(ncsSession);

                cfgMgmt.getNCSCfgInformation(mainMgmt, currentServer);

                String xmlString = cfgMgmt.buildNCSPropertiesFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes))) {
                if (null == cfgMgmt) {
                    return false;
                }
                String xmlString = cfgMgmt.buildNCSPropertiesFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes))) {
                if (null == cfgMgmt) {
                    return false;
                }
                // Set the view if changed.
                ncsSession.setViewName(request, false);
                cfgMgmt.setBCCSubTab(request);

                cfgMgmt.buildNCSPropertiesPage(request);

                D.log("*** execute - cfgMgmt.buildNCSPropertiesPage");
                D.log("*** end cfgMgmt");

                request.setAttribute(NCS.getXMLTag("TAG_NSSVIEWNAME", xmlTagRes), cfgMgmt.getViewName());
                request.setAttribute(NCS.getXMLTag("TAG_BCCSUBTAB", xmlTagRes), cfgMgmt.getBCCSubTab());
                setUIPage("ncs/ncsClusterProperties.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("CfgPropertiesApply") || nextState.equalsIgnoreCase("CfgPropertiesSet")) {
                if (null == cfgMgmt) {
                    return false;
                }

                // Set the view if changed
                ncsSession.setViewName(request, false);
                cfgMgmt.setBCCSubTab(request);

                // BCC transforms, affinity flag, affinity rules and affinity monitors are read
                // from the form only when BCC is available, so the XML is built with what the
                // session already holds otherwise.
                if (ncsSession.getIsBCCAvailable()) {
                    ncsSession.setBCCXformsEncoded(request);
                    ncsSession.setBCCAffEnabled(request);
                    ncsSession.setBCCAffRulesEncoded(request);
                    ncsSession.setBCCAffMonitorsEncoded(request);
                }

                String xmlString = cfgMgmt.buildSetClusterPropertiesXML(request, false);

                D.log("*** execute - cfgMgmt.buildSetClusterPropertiesXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                if (nextState.equalsIgnoreCase("CfgPropertiesSet")) {
                    request.setAttribute("rm", rm);
                    setUIPage("ncs/SuccessAndClose.jsp");
                } else
                    setUIPage("storage/RefreshPage.jsp");

                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_SORTCFGOBJS", xmlTagRes))) {
                ncsSession.setSelectedClusterObjects(request);

                String xmlString = cfgMgmt.buildMainPageXML(request, true);

                D.log("*** execute - sort - cfgMgmt.buildMainPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end sort - cfgMgmt.buildMainPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                request.setAttribute("OSType", ncsSession.getOSType());
                setUIPage("ncs/ncsOptionsMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIES", xmlTagRes)) || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESRETURN", xmlTagRes))) {
                // Set only from BCC availability, not from how the request arrived.
                boolean returnFromBCCScriptReplacer = ncsSession.getIsBCCAvailable();
                if (!nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESRETURN", xmlTagRes))) {
                    // Set the checkbox state for the objects selected
                    ncsSession.setSelectedClusterObjects(request);

                    // Set the view if changed
                    ncsSession.setViewName(request, false);

                    if (cfgMgmt == null)
                        cfgMgmt = new NCSCfgMgmt(ncsSession);

                    String xmlString = cfgMgmt.buildResourcePropertiesPage(request);

                    D.log("*** execute - cfgMgmt.buildResourcePropertiesPage");
                    D.log("xmlString = " + xmlString);
                    D.log("*** end - cfgMgmt.buildResourcePropertiesPage");

                    request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                } else if (returnFromBCCScriptReplacer) {
                    if (null != ncsSession.getNsmiScript())
                        ncsSession.clearNsmiScript();
                    NSSLib.removeBreadcrumb(ncsSession);
                    NSSLib.createBreadcrumbs(ncsSession);
                }

                // The JSP depends on the type of the selected properties: "node" in any case gives
                // NodeProperties.jsp, every other type ResourceProperties.jsp.
                if (ncsSession.getResProperties().getType().equalsIgnoreCase("node")) {
                    setUIPage("ncs/NodeProperties.jsp");
                } else {
                    setUIPage("ncs/ResourceProperties.jsp");
                }
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESSET", xmlTagRes))) {
                if (ncsSession.getIsBCCAvailable()) {
                    cfgMgmt.updateAvailableNsmiScripts(request);
                }
                cfgMgmt.setResourceProperties(request);

                String xmlString = cfgMgmt.buildResourceRefreshPage(request, true);

                D.log("*** execute - cfgMgmt.buildResourceRefreshPage - Set");
                D.log("xmlString = " + xmlString);
                D.log("*** end - cfgMgmt.buildResourceRefreshPage");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("storage/RefreshPage.jsp");
                cfgMgmt.cleanup(false);
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESAPPLY", xmlTagRes))) {
                if (ncsSession.getIsBCCAvailable()) {
                    cfgMgmt.updateAvailableNsmiScripts(request);
                }
                cfgMgmt.setResourceProperties(request);

                String xmlString = cfgMgmt.buildResourceRefreshPage(request, false);

                D.log("*** execute - cfgMgmt.buildResourceRefreshPage - Apply");
                D.log("xmlString = " + xmlString);
                D.log("*** end - cfgMgmt.buildResourceRefreshPage");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCMIGRATEPAGE", xmlTagRes))) {
                //Set the checked object for the saves
                ncsSession.setSelectedBCCResources(request);

                String xmlString = bccManagerMgmt.buildMigratePageXML(request);

                D.log("*** execute - bccManagerMgmt.buildMigratePageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end bccManagerMgmt.buildMigratePageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccMigrate.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("DoBCCMigrate")) {
                String xmlString = bccManagerMgmt.buildDoMigrateXML(request);

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCDETAILSPAGE", xmlTagRes))) {
                ncsSession.setSelectedBCCResources(request);

                String xmlString = bccManagerMgmt.buildResourceDetailsPageXML(request);

                D.log("*** execute - bccManagerMgmt.buildResourceDetailsPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end bccManagerMgmt.buildResourceDetailsPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccResourceDetails.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCCONNECTIONSPAGE", xmlTagRes))) {
                // Set the checked object for the states
                ncsSession.setSelectedBCCConnections(request);
                ncsSession.setNSSAction(request);

                String xmlString = bccManagerMgmt.buildConnectionsPageXML(request);

                D.log("*** execute - bccManagerMgmt.buildConnectionsPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end bccManagerMgmt.buildConnectionsPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccConnectionsPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCEDITCONNECTIONSPAGE", xmlTagRes))) {
                // Set the checked object for the states
                ncsSession.setSelectedBCCConnections(request);
                ncsSession.setNSSAction(request);
                ncsSession.setViewName(request, true);

                if (bccManagerMgmt == null)
                    bccManagerMgmt = new BCCManagerMgmt(ncsSession);

                String xmlString = bccManagerMgmt.buildEditConnectionsPageXML(request);

                D.log("*** execute - bccManagerMgmt.buildEditConnectionsPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end bccManagerMgmt.buildEditConnectionsPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/bccEditConnections.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_BCCDOEDITCONNECTIONS", xmlTagRes))) {

                if (bccManagerMgmt == null)
                    bccManagerMgmt = new BCCManagerMgmt(ncsSession);

                bccManagerMgmt.setBCCConnections(request);

                String xmlString = bccManagerMgmt.buildDoEditConnectionsXML(request);

                D.log("*** execute - bccManagerMgmt.buildDoEditConnectionsXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end bccManagerMgmt.buildDoEditConnectionsXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGWIZARDTYPE", xmlTagRes)) || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGNEWWIZARD", xmlTagRes))) {
                ncsSession.setNSSAction(request);
                String lastAction = request.getParameter(NCS.getXMLTag("TAG_NSSLASTACTION", xmlTagRes));
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardType(request);

                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.BACK_ACTION))
                    cfgMgmt.setWizardInfo(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardTypeXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardTypeXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardTypeXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsTypeWizard.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGWIZARDINFO", xmlTagRes))) {

                // Wizard pages follow type, info, load script, unload script, monitor script,
                // policy, node, then the BCC replication script. Each handler first saves the
                // fields of the page just left, chosen by lastAction: Next means the previous
                // page, Back means the following page.
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                // From the info page: Next from the type page saves the type. SELECT_POOL_ACTION
                // saves the pool name and info. "policyBack" and "loadBack" save the policy or
                // load script page being left.
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardType(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.SELECT_POOL_ACTION)) {
                    ncsSession.setPoolName(request);
                    cfgMgmt.setWizardInfo(request);
                } else if (lastAction != null && lastAction.equalsIgnoreCase("policyBack"))
                    cfgMgmt.setWizardPolicy(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase("loadBack"))
                    cfgMgmt.setWizardLoadScript(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardInfoXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardInfoXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardInfoXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsInfoWizard.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("wizardLoadScript")) {
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                // Next from the info page saves the info fields; Back from the unload script page
                // saves that script.
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardInfo(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.BACK_ACTION))
                    cfgMgmt.setWizardUnloadScript(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardLoadScriptXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardLoadScriptXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardLoadScriptXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsWizardScripts.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("wizardUnloadScript")) {
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                // Next from the load script page saves it; Back from the monitor script page saves
                // that script.
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardLoadScript(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.BACK_ACTION))
                    cfgMgmt.setWizardMonitorScript(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardUnloadScriptXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardUnloadScriptXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardUnloadScriptXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsWizardScripts.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase("ncsEditRawPriorityState")) {
                setUIPage("ncs/ncsRawPriorityList.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase("ncsEditRawPreferredNodesState")) {
                setUIPage("ncs/ncsRawPreferredNodeList.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase("wizardMonitorScript")) {
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                // Next from the unload script page saves it; Back from the policy page saves the
                // policy.
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardUnloadScript(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.BACK_ACTION))
                    cfgMgmt.setWizardPolicy(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardMonitorScriptXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardMonitorScriptXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardMonitorScriptXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsWizardScripts.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGWIZARDPOLICY", xmlTagRes))) {
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                // Next from the monitor script page saves it, and Back from the node page saves
                // the node list. "poolInfoNext" arrives from the info page, skipping the script
                // pages.
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardMonitorScript(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.BACK_ACTION))
                    cfgMgmt.setWizardNode(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase("poolInfoNext")) {
                    cfgMgmt.setWizardInfo(request);
                    // The info is saved before the pool is checked, so a pool that is not shared
                    // still leaves the entered info on the helper; the thrown exception then shows
                    // the error page instead of the policy page.
                    validatePool(ncsSession.getPoolName());
                }

                String xmlString = cfgMgmt.buildNCSCfgWizardPolicyXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardPolicyXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardPolicyXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsPolicyWizard.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGWIZARDNODE", xmlTagRes))) {
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                // Next from the policy page saves the policy; Back from the BCC replication script
                // page saves that script.
                if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.NEXT_ACTION))
                    cfgMgmt.setWizardPolicy(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase(NSSLib.BACK_ACTION))
                    cfgMgmt.setBCCReplScript(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardNodeXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardNodeXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardNodeXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsNodeWizard.jsp");

                return true;
            } else if (nextState.equalsIgnoreCase("NCSBCCReplScript")) {
                cfgMgmt.setBCCReplScript(request);
                String xmlString = cfgMgmt.buildXformFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("storage/NSSFrameSet.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase("NCSBCCReplScriptContent")) {
                // Inner frame of the replication script frameset, built after the submitted fields
                // are saved.
                cfgMgmt.setBCCReplScript(request);

                String xmlString = cfgMgmt.buildNCSBCCReplScriptPage(request);

                D.log("*** execute - cfgMgmt.buildNCSBCCReplScriptPage");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSBCCReplScriptPage");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("ncs/ncsBCCScriptRepl.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("BCCScriptReplUpdate")) {
                // The update and delete states below both save the submitted script fields first,
                // then act on them and refresh.
                cfgMgmt.setBCCReplScript(request);
                String xmlString = cfgMgmt.BCCUpdateReplScript(request);

                D.log("*** execute - cfgMgmt.BCCUpdateReplScript");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.BCCUpdateReplScript");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("storage/RefreshPage.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase("bccScriptReplDelete")) {
                cfgMgmt.setBCCReplScript(request);
                String xmlString = cfgMgmt.BCCDeleteReplScript(request);

                D.log("*** execute - cfgMgmt.BCCDeleteReplScript");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.BCCDeleteReplScript");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("storage/RefreshPage.jsp");
                return true;

            } else if (nextState.equalsIgnoreCase("CfgWizardCreate")) {
                // Creates the resource from any wizard page that has a Finish button. The page is
                // known by lastAction ("infoFinish", "nodeFinish", "policyFinish", "peerFinish",
                // "lunFinish"), and its fields are saved before the create XML is built; other
                // values save nothing.
                String lastAction = null;

                ncsSession.setLastAction(request);

                lastAction = ncsSession.getLastAction();

                if (lastAction != null && lastAction.equalsIgnoreCase("infoFinish"))
                    cfgMgmt.setWizardInfo(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase("nodeFinish"))
                    cfgMgmt.setWizardNode(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase("policyFinish"))
                    cfgMgmt.setWizardPolicy(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase("peerFinish"))
                    cfgMgmt.setBCCSelectedPeers(request);
                else if (lastAction != null && lastAction.equalsIgnoreCase("lunFinish"))
                    cfgMgmt.setBCCObjectLUNMapping(request);

                String xmlString = cfgMgmt.buildNCSCfgWizardCreateXML(request);

                D.log("*** execute - cfgMgmt.buildNCSCfgWizardCreateXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end cfgMgmt.buildNCSCfgWizardCreateXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);

                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("DeleteResource")) {
                String xmlString = cfgMgmt.buildDeleteResourcePage(request);

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("NCSRepair")) {
                String xmlString = cfgMgmt.buildRepairPage(request);

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("NCSMainPage")) {
                StringBuffer xmlString = new StringBuffer();

                XmlUtils.writeTag("NCSMainPage", "", xmlString);
                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString.toString());
                setUIPage("ncs/NCSMgmt.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", xmlTagRes))) {

                String xmlString = eventLogMgmt.buildFilterPageXML(request);

                D.log("*** execute - filter - eventLogMgmt.buildFilterPageXML");
                D.log("xmlString = " + xmlString);
                D.log("*** end - filter - eventLogMgmt.buildFilterPageXML");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/ncsEventLogFilter.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("SetEventLogFilterPage")) {
                String xmlString = eventLogMgmt.buildSaveLogFilterXML(request, context);

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("EventLogClear")) {
                String xmlString = eventLogMgmt.buildLogClearXML(request);

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/RefreshPage.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("MonitorMainPage")) {
                ncsSession.clearBreadCrumbList();

                NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "clusterAdministration"),
                        "NCSMainPage", null, ncsSession.getTaskId());

                if (monitorMgmt == null) {
                    monitorMgmt = new NCSMonitorMgmt(ncsSession);
                }
                String xmlString = monitorMgmt.buildFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("BCCManagerMainPage")) {
                if (bccManagerMgmt == null) {
                    bccManagerMgmt = new BCCManagerMgmt(ncsSession);
                }
                String xmlString = bccManagerMgmt.buildFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase("EventLogMainPage")) {
                if (eventLogMgmt == null) {
                    eventLogMgmt = new NCSEventLogMgmt(ncsSession);
                }
                String xmlString = eventLogMgmt.buildFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes))) {
                if (cfgMgmt == null) {
                    cfgMgmt = new NCSCfgMgmt(ncsSession);
                }
                String xmlString = cfgMgmt.buildFrameSetXML();

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWNSMILOADSCRIPT", xmlTagRes))
                    || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWNSMIUNLOADSCRIPT", xmlTagRes))
                    || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIES", xmlTagRes))) {
                // Objects must have been selected on the cluster page
                if (null == ncsSession.getSelectedClusterObjects())
                    throw new Exception(NCS.getString(ncsSession, "noClusterObjectListError"));

                cfgMgmt.updateAvailableNsmiScripts(request);
                cfgMgmt.setResourceProperties(request);

                // Only the properties state looks up an existing script; the two "new" states
                // create one, with true meaning a load script and false an unload script.
                if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIES", xmlTagRes)))
                    cfgMgmt.findNsmiScript(request);
                else
                    cfgMgmt.createNsmiScript(request, nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NEWNSMILOADSCRIPT", xmlTagRes)));

                // Both lookup and creation must leave a script on the session; when none is there,
                // the localized error goes to the error page.
                if (null == ncsSession.getNsmiScript())
                    throw new Exception(NCS.getString(ncsSession, "nsmiNoScriptOnSession"));

                String xmlString = cfgMgmt.buildNsmiPropertiesPage(request, true);

                D.log("*** execute - cfgMgmt.buildNsmiPropertiesPage");
                D.log("xmlString = " + xmlString);
                D.log("*** end - cfgMgmt.buildNsmiPropertiesPage");

                request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                setUIPage("ncs/NsmiProperties.jsp");
                return true;
            } else if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIESSET", xmlTagRes))
                    || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIESAPPLY", xmlTagRes))
                    || nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIESCANCEL", xmlTagRes))) {

                // Set and Apply save the edited script; Cancel skips saving. Apply stays on the
                // script page, built with false, while Set and Cancel drop the script and return
                // to the resource properties page with rebuilt breadcrumbs.
                if (!nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIESCANCEL", xmlTagRes))) {
                    cfgMgmt.setNsmiScript(request);
                    // Refresh the BCC resource info with the edited script
                    cfgMgmt.getBCCCfgMgmt().setResourceInfo();
                }

                if (nextState.equalsIgnoreCase(NCS.getXMLTag("TAG_NSMIPROPERTIESAPPLY", xmlTagRes))) {
                    String xmlString = cfgMgmt.buildNsmiPropertiesPage(request, false);

                    D.log("*** execute - cfgMgmt.buildNsmiPropertiesPage");
                    D.log("xmlString = " + xmlString);
                    D.log("*** end - cfgMgmt.buildNsmiPropertiesPage");

                    request.setAttribute(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xmlString);
                    setUIPage("ncs/NsmiProperties.jsp");
                    return true;
                } else {
                    NSSLib.removeBreadcrumb(ncsSession);
                    NSSLib.createBreadcrumbs(ncsSession);

                    if (null != ncsSession.getNsmiScript())
                        ncsSession.clearNsmiScript();

                    setUIPage("ncs/ResourceProperties.jsp");
                    return true;
                }
            } else if (nextState.equalsIgnoreCase("ClusterItemPage")) {

                this.ncsSession.setSelectedClusterTab("ncs.Monitoring");

                NCSManageMain mainMgmt = NCSUtils.getManageObject(ncsSession);
                NSSServer currentServer = NCSUtils.getServerObject(ncsSession);
                getMonitorMgmt().getNCSManagementInformation(mainMgmt, currentServer);

                String itemName = request.getParameter("itemName");
                ncsSession.setSelectedClusterObject(itemName);
                // Parks returnToMyClusters for the "CfgResourceProperties" state. The frameset
                // asks for that exact state next, so the flag reaches the request then and is
                // removed from the session.
                setStateAttribute(request, "CfgResourceProperties", "returnToMyClusters", "true");
                // XMLBuilder produces NSSMgmt with a nextState child holding
                // CfgResourceProperties; here the literal "NSSMgmt" is the attribute name instead
                // of the TAG_NSSMGMT lookup.
                request.setAttribute("NSSMgmt", XMLBuilder.create("NSSMgmt").e("nextState").t("CfgResourceProperties").asString());
                setUIPage("storage/NSSFrameSet.jsp");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // The full stack trace is captured once, handed to D.log and also shown on the error
            // page.
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));

            D.log("Caught an exception in NCSMainMgmt::execute");
            D.log(trace.toString());

            // The error JSP gets the conduit and localized strings, as the normal pages reach them
            // through the session.
            request.setAttribute("jspConduit", JSPConduit.getJSPConduit(request));
            request.setAttribute("ncsStrings", new NCSJspStrings(ncsSession));

            // The return link sends the user to the state given by getFromGadget. For example,
            // task id "T1" with an empty return state gives
            // "frameservice?taskId=T1&nextState=NCSMainPage".
            request.setAttribute("ncsReturnUrl", "frameservice?" +
                    "taskId=" + context.getTaskId() + "&" +
                    "nextState=" + this.getFromGadget(ncsSession));

            // Cluster communication failures are explained by the decoder as summary, diagnosis
            // and suggested steps. Any other exception gets a general title and a summary built
            // from its toString, with no diagnosis or suggestions.
            if (e instanceof ClusterCommunicationException) {
                ClusterCommunicationExceptionDecoder decoder =
                        new ClusterCommunicationExceptionDecoder(rm, (ClusterCommunicationException) e);

                request.setAttribute("errorTitle",
                        NCS.getString(ncsSession, "clusterCommunicationError"));
                request.setAttribute("errorInstructions",
                        NCS.getString(ncsSession, "clusterCommunicationErrorInstructions"));
                request.setAttribute("summarySectionContent", decoder.getSummary());
                request.setAttribute("diagnosisSectionContent", decoder.getDiagnosis());
                request.setAttribute("suggestionsSectionSteps", decoder.getSuggestions());
            } else {
                request.setAttribute("errorTitle", NCS.getString(ncsSession, "clusterGeneralError"));
                request.setAttribute("errorInstructions", NCS.getString(ncsSession, "clusterGeneralErrorInstructions"));
                request.setAttribute("summarySectionContent",
                        NCS.getString(ncsSession, "summarySectionGeneralContent", new String[]{e.toString()}));
            }

            request.setAttribute("stackTrace", trace.toString());
            request.setAttribute("rm", rm);
            setUIPage("ncs/ErrorPage.jsp");
            // The error page is set, but false is returned so the caller can tell that the state
            // failed.
            return false;
        }
    }

    /**
     * Parks a value for the next request to the named state. The map sits in the HTTP session
     * under "StateAttributes." plus the state name and is created on first use. A later put with
     * the same key overwrites the value; getSession(true) creates a session if needed.
     */
    private void setStateAttribute(HttpServletRequest request, String nextState, String key, Object value) {
        HttpSession session = request.getSession(true);
        Map map = (Map) session.getAttribute("StateAttributes." + nextState);
        if (map == null) {
            map = new HashMap();
            session.setAttribute("StateAttributes." + nextState, map);
        }
        map.put(key, value);
    }

    /**
     * Delivers parked values once: every entry becomes a request attribute and the map is removed
     * from the session. A null, empty or whitespace-only state is skipped. For example, a parked
     * errMsg under "MonitorMainPageContent" appears on that state's next request only.
     */
    private void applyStateAttributes(HttpServletRequest request, String nextState) {
        if (StringUtils.isNotBlank(nextState)) {
            HttpSession session = request.getSession(true);
            Map map = (Map) session.getAttribute("StateAttributes." + nextState);
            if (map != null) {
                for (Object attributeName : map.keySet()) {
                    request.setAttribute((String) attributeName, map.get(attributeName));
                }
                session.removeAttribute("StateAttributes." + nextState);
            }
        }
    }

    /**
     * Returns the monitor helper, creating it on first use.
     */
    private NCSMonitorMgmt getMonitorMgmt() {
        if (monitorMgmt == null) {
            monitorMgmt = new NCSMonitorMgmt(ncsSession);
        }
        return monitorMgmt;
    }

    /**
     * Switches to the named cluster. Every session variable is cleared, the cluster name and
     * connect flag are set, and a new NCSSelectServer built from the session connects and is
     * stored on it. The BCC helper is pointed at the cluster only when BCC is available.
     */
    private void connectToCluster(String clusterName) throws NCSException, NSSClientException {
        cleanupSessionVariables();
        ncsSession.setClusterName(clusterName);
        ncsSession.setConnect(true);

        NCSSelectServer selectServer = new NCSSelectServer(ncsSession);
        selectServer.connectToServer(null, null, null);
        ncsSession.setSelectServer(selectServer);

        if (ncsSession.getIsBCCAvailable()) {
            // Get the BCC tabs if available
            if (null == bccManagerMgmt)
                bccManagerMgmt = new BCCManagerMgmt(ncsSession);

            bccManagerMgmt.updateBCCServerName(ncsSession.getClusterName());
        }

    }

    /**
     * Returns the state to go back to, falling back to the NCS main page state.
     */
    private String getFromGadget(NCSSession s) {

        String nextState = NSSLib.getFromGadget(ncsSession);
        // A null or empty return state falls back to the main page.
        if (nextState == null || nextState.length() == 0)
            nextState = NCS.NCS_MAIN_PAGE;

        return nextState;
    }

    /**
     * Checks that the named pool is shared. It resolves the pool through the NDSNamespace API
     * object and reads the first value of its "nssfsShared" attribute. A lookup failure becomes an
     * exception with the formatted "poolValidationError" message and the pool name. No value or a
     * false value raises "notSharedError"; that check sits outside the try, so it is not
     * rewrapped.
     */
    private void validatePool(String poolName) throws Exception {
        boolean isShared = false;

        try {
            ObjectEntry oe = (ObjectEntry) ncsSession.getAuthBroker().getAPIObject("NDSNamespace");
            NDSNamespace ns = (NDSNamespace) oe.getNamespace();

            oe = ns.getObjectEntry(oe, poolName);
            Enumeration ne = ns.getAttribute(oe, "nssfsShared").getValueComponents();

            if (ne.hasMoreElements()) {
                BooleanValue nbv = (BooleanValue) ne.nextElement();
                if (nbv.getValue() == true)
                    isShared = true;
            }
        } catch (Exception e) {
            throw new Exception(MessageFormat.format(NCS.getString(ncsSession, "poolValidationError"),
                    poolName), e);
        }

        if (isShared == false)
            throw new Exception(NCS.getString(ncsSession, "notSharedError"));

    }

    /**
     * Clears all NCS session variables; used before a server selection and in connectToCluster.
     */
    private void cleanupSessionVariables() {
        ncsSession.clearAll();
    }

    /**
     * Throws on every call, whatever the request and node set, with a message naming the tasks
     * that take its place.
     */
    public static void shouldRun(HttpServletRequest request,
                                 String nodeSet) throws Exception {
        throw new Exception("Replaced by the tasks \"My Clusters\" and " +
                "\"My Resources\". If those aren't visible, go to RBS " +
                "Configuration and see if the \"Clusters\" module is " +
                "out-of-date.");
    }
}
