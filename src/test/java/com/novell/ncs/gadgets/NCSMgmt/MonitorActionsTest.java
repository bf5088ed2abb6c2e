/*
 * Posts the cluster status page's action forms on the shared sample cluster and checks both the
 * returned page and the ClusterManage commands recorded in the cluster's command log. Most actions
 * take two steps: a state such as MonitorOnline or MonitorMigratePage shows the choices for the
 * selected resource, then MonitorDoAction sends the command and answers with a refresh back to the
 * status page. The session keeps the selection between the two posts, so the second post carries
 * only the node or the answer. Before each test the controlResource reply is reset to result 0,
 * because one test swaps in a failing reply and the rules are shared across the class.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.novell.ncs.testing.Portal;
import com.novell.ncs.testing.SampleCluster;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** The actions of the cluster status page, posted as its buttons post them, on the sample cluster. */
public class MonitorActionsTest {
    @ClassRule
    public static SampleCluster cluster = new SampleCluster();

    @ClassRule
    public static Portal portal = new Portal();

    private final Portal.Browser browser = portal.browser();

    /**
     * Prefix of every controlResource request in the command log; the tests append the resource
     * name and the action.
     */
    private static final String CONTROL = "ClusterManage.cmd <ncsRequest><clusterManage><controlResource>";
    /**
     * The refresh target that MonitorDoAction answers with on success, with its ampersand
     * HTML-escaped as it appears in the page.
     */
    private static final String BACK_TO_STATUS = "url=frameservice?taskId=ncs.Monitoring&amp;nextState=MonitorMainPageContent";

    @Before
    public void showStatus() throws Exception {
        cluster.write("ClusterManage.cmd/controlResource.xml",
                "<ncsReply><clusterManage><controlResource><result value=\"0\"/></controlResource></clusterManage></ncsReply>");
        browser.connect("cluster1.ncs.acme");
        browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
    }

    /**
     * The extra fields must start with "&"; for example act("MonitorDoAction", "offline",
     * "&selectedObjs=WEB_SERVER") posts
     * "taskId=ncs.Monitoring&nextState=MonitorDoAction&nssLastAction=offline&selectedObjs=WEB_SERVER".
     */
    private String act(String state, String action, String extra) throws Exception {
        return browser.post("taskId=ncs.Monitoring&nextState=" + state + "&nssLastAction=" + action + extra);
    }

    @Test
    public void bringOnlineOnTheChosenNode() throws Exception {
        String page = act("MonitorOnline", "online", "&selectedObjs=DB_SERVER");
        assertTrue(page, page.contains("<td>DB_SERVER</td>"));
        // the radio value is the index in the preferred list; the page posts the node's name
        assertTrue(page, page.contains("value=\"1\"/></td><td>node1</td>"));
        assertTrue(page, page.contains("\"1\": \"node1\""));

        // Following the breadcrumb back to this step, with its escaped ampersands undone, still
        // lists DB_SERVER, which shows that the selection lives in the session and not in the
        // link.
        Matcher crumb = Pattern.compile("href=\"([^\"]*nextState=MonitorOnline)\"").matcher(page);
        assertTrue(page, crumb.find());
        assertTrue(browser.get(crumb.group(1).replace("&amp;", "&")).contains("<td>DB_SERVER</td>"));

        // Only the node goes with this post; the resource name in the command comes from the
        // selection saved by the previous step.
        String refresh = act("MonitorDoAction", "online", "&selectedNodes=node1");
        assertTrue(refresh, refresh.contains(BACK_TO_STATUS));
        assertTrue(cluster.commandLog().contains(CONTROL
                + "<name>DB_SERVER</name><action><online/></action><nodeName>node1</nodeName></controlResource>"));
    }

    @Test
    public void takeOffline() throws Exception {
        assertTrue(act("MonitorDoAction", "offline", "&selectedObjs=WEB_SERVER").contains(BACK_TO_STATUS));
        // Offline takes no node, so the command has no nodeName element.
        assertTrue(cluster.commandLog().contains(CONTROL + "<name>WEB_SERVER</name><action><offline/></action></controlResource>"));
    }

    @Test
    public void migrateToAnotherPreferredNode() throws Exception {
        String page = act("MonitorMigratePage", "migrate", "&selectedObjs=POOL1_SERVER");
        // The resource's current node is missing from the choices, while node3 keeps index 2 in
        // the script's index-to-name map.
        assertFalse("the current node is left out", page.contains("<td>node1</td>"));
        assertTrue(page, page.contains("\"2\": \"node3\""));

        assertTrue(act("MonitorDoAction", "migrate", "&selectedNodes=node3").contains(BACK_TO_STATUS));
        assertTrue(cluster.commandLog().contains(CONTROL
                + "<name>POOL1_SERVER</name><action><migrate/></action><nodeName>node3</nodeName></controlResource>"));
    }

    @Test
    public void answerAnAlert() throws Exception {
        String page = act("MonitorAlertPage", "alert", "&selectedObjs=WIKI_SERVER");
        assertTrue(page, page.contains("<td>Go to running state</td><td>Offline resource</td><td>Stay in Alert state</td>"));

        // The posted nssAction value becomes the response attribute of the alert action.
        assertTrue(act("MonitorDoAction", "alert", "&nssAction=no").contains(BACK_TO_STATUS));
        assertTrue(cluster.commandLog().contains(CONTROL + "<name>WIKI_SERVER</name><action><alert response=\"no\"/></action></controlResource>"));
    }

    @Test
    public void clusterReport() throws Exception {
        String report = browser.get("frameservice?taskId=ncs.Monitoring&nextState=NCSReportPage");
        assertTrue(report, report.contains("<dt>Heartbeat (seconds): </dt><dd>1</dd>"));
        assertTrue(report, report.contains("<td>node4</td><td><img src=\"ncs/NWserv17_crit.gif\" alt=\"Node Failed\"/> Node Failed</td><td>3</td>"));
        assertTrue(report, Pattern.compile("Resource Details: DB_SERVER</h3>\\s*<dl class=\"resource\">\\s*"
                + "<dt>Follows Master: </dt><dd>No</dd>\\s*<dt>Ignore Quorum: </dt><dd>Yes</dd>\\s*<dt>Start Mode: </dt><dd>Manual</dd>")
                .matcher(report).find());
        assertTrue(report, report.contains("<dt>Assigned Nodes: </dt><dd>node3,node1</dd>"));
        assertTrue(report, report.contains("<pre>rcmysql start</pre>"));

        // as the portal's My Clusters "Run Report" opens it, in a new session
        String direct = portal.browser().get("servlet/frameservice?taskId=ncs.Monitoring&nextState=NCSReportPage"
                + "&nssConnect=true&selectedObjs=&nssRefreshRate=30&objectName=cluster1.ncs.acme&ncsClusterName=cluster1.ncs.acme");
        assertTrue(direct, direct.contains("<span id=\"cluster\">cluster1.ncs.acme</span>"));
        assertTrue(direct, direct.contains("<pre>rcmysql start</pre>"));
    }

    @Test
    public void actionsRefusedOrFailed() throws Exception {
        String noSelection = "Cannot continue because there is not any selected cluster objects.";
        // Each case uses a new browser with its own session, connected and on the status page but
        // with nothing ever selected, so the refusal comes from an empty session selection.
        for (String[] action : new String[][] {{"MonitorOnline", "online"}, {"MonitorDoAction", "offline"}, {"MonitorMigratePage", "migrate"}}) {
            Portal.Browser fresh = portal.browser();
            fresh.connect("cluster1.ncs.acme");
            fresh.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
            String error = fresh.post("taskId=ncs.Monitoring&nextState=" + action[0] + "&nssLastAction=" + action[1]);
            assertTrue(action[0] + ": " + error, error.contains(noSelection));
        }
        // nothing checked after an earlier action with a selection
        act("MonitorOnline", "online", "&selectedObjs=DB_SERVER");
        // Recording the log length before the refused post lets the equality check below prove
        // that no command was written.
        int sent = cluster.commandLog().length();
        String none = act("MonitorDoAction", "offline", "&selectedObjs=");
        assertTrue(none, none.contains(noSelection));
        assertEquals("nothing is sent", sent, cluster.commandLog().length());

        // DB_SERVER is not running on the sample cluster, so migrate is refused with the
        // running-state message, prefixed by the resource name.
        String notRunning = act("MonitorMigratePage", "migrate", "&selectedObjs=DB_SERVER");
        assertTrue(notRunning, notRunning.contains("DB_SERVER: This operation cannot be completed. It is only available when the resource is in a running state."));

        // From here controlResource replies with result 502, so the offline post shows the
        // resource-prefixed error instead of the refresh.
        cluster.write("ClusterManage.cmd/controlResource.xml",
                "<ncsReply><clusterManage><controlResource><result value=\"502\"/></controlResource></clusterManage></ncsReply>");
        String offline = act("MonitorDoAction", "offline", "&selectedObjs=WEB_SERVER");
        assertTrue(offline, offline.contains("WEB_SERVER: Could not offline this resource. Error: Could not complete the operation because of an invalid parameter."));

        act("MonitorMigratePage", "migrate", "&selectedObjs=POOL1_SERVER");
        // A failed migrate still answers with the refresh; its error is kept and shown on the next
        // status page and then cleared, as the two requests below check.
        assertTrue(act("MonitorDoAction", "migrate", "&selectedNodes=node2").contains(BACK_TO_STATUS));
        String status = browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<p class=\"error\">Could not complete the operation because of an invalid parameter. "
                + "This error often occurs when a resource can't be migrated"));
        assertFalse("the message is shown once", browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent")
                .contains("class=\"error\""));
    }
}
