/*
 * Drives the event log pages through a browser session on the shared sample cluster and checks
 * both the rendered HTML and the queryLog request each view leaves in the cluster's command log.
 * Before every test the queryLog reply is rewritten from its file, so a test that swaps in odd or
 * failing replies cannot leak into the next one, since the cluster and portal rules live for the
 * whole class. Each test then connects to cluster1.ncs.acme and opens the task, so the later page
 * requests find a session that is already on the event log.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.novell.ncs.testing.Portal;
import com.novell.ncs.testing.SampleCluster;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** The event log task's pages on the sample cluster: the log, its paging and filter, and clearing it. */
public class EventLogPagesTest {
    @ClassRule
    public static SampleCluster cluster = new SampleCluster();

    @ClassRule
    public static Portal portal = new Portal();

    /**
     * As an instance field it is fetched anew for each test method, because JUnit builds a new
     * test object for every test.
     */
    private final Portal.Browser browser = portal.browser();

    private static final String LOG = "frameservice?taskId=ncs.EventLog&nextState=EventLogMainPageContent";

    @Before
    public void openLog() throws Exception {
        cluster.write("ClusterReport.cmd/queryLog.xml",
                new String(Files.readAllBytes(Paths.get("stubs/cluster/127.0.0.1/ClusterReport.cmd/queryLog.xml"))));
        browser.connect("cluster1.ncs.acme");
        browser.get("frameservice?taskId=ncs.EventLog");
    }

    /** The queryLog request the last view sent. */
    private String lastQuery() throws Exception {
        String log = cluster.commandLog();
        // Cuts from the last opening tag up to, but not including, the last closing tag, so
        // expected values leave out the closing tag; if either tag is missing, lastIndexOf gives
        // -1 and substring throws.
        return log.substring(log.lastIndexOf("<queryLog>"), log.lastIndexOf("</queryLog>"));
    }

    @Test
    public void entriesWithTheirMessages() throws Exception {
        String page = browser.get(LOG);
        assertTrue(page, page.contains("<td>node4</td><td></td><td><img src=\"ncs/status_major.gif\" alt=\"Error\"/> Error</td>"
                + "<td>Node left the cluster</td><td>node4 missed 8 heartbeats</td>"));
        assertTrue(page, page.contains("<td>WIKI_SERVER</td><td><img src=\"ncs/status_warn.gif\" alt=\"Warning\"/> Warning</td>"));
    }

    @Test
    public void savedFilterGoesWithTheNextQuery() throws Exception {
        String filter = browser.get("frameservice?taskId=ncs.EventLog&nextState=EventLogFilterPage");
        assertTrue(filter, filter.contains("<td>node4</td>"));
        assertTrue(filter, filter.contains("<td>WIKI_SERVER</td>"));
        assertFalse("templates are left out", filter.contains("Generic_IP_Service"));
        assertTrue(filter, filter.contains("name=\"nssStartDateTime\" value=\"20240101080000\""));
        assertTrue(filter, filter.contains("name=\"nssSelectAllNodes\" value=\"true\" checked"));

        // This post only saves the filter; it takes effect in the request built by the next log
        // view, which is why the query is read after that GET.
        browser.post("taskId=ncs.EventLog&nextState=SetEventLogFilterPage&entireLog=true&ncsNodes=node1,node4"
                + "&ncsResources=WEB_SERVER&selectedTypes=error,warning&nssNumOfEntries=5&nssStartDateTime=20240101080000");
        String page = browser.get(LOG);
        // The posted nodes, resource and severities come out as child elements in the posted
        // order, and the direction is older when no paging action is given.
        assertEquals("<queryLog><node><name>node1</name><name>node4</name></node><resource><name>WEB_SERVER</name></resource>"
                + "<severity><error/><warning/></severity><direction><older/></direction><entireLog>true</entireLog>"
                + "<numOfEntries>5</numOfEntries>", lastQuery());
        assertFalse("messages are hidden unless the filter shows them", page.contains("node4 missed 8 heartbeats"));
    }

    @Test
    public void clearTheLog() throws Exception {
        String refresh = browser.get("frameservice?taskId=ncs.EventLog&nextState=EventLogClear");
        assertTrue(refresh, refresh.contains("url=frameservice?taskId=ncs.EventLog&amp;nextState=EventLogMainPageContent"));
        assertTrue(cluster.commandLog().contains("ClusterReport.cmd <ncsRequest><clusterReport><clearLog/></clusterReport></ncsRequest>"));
    }

    @Test
    public void pagingDirections() throws Exception {
        browser.get(LOG);
        // Older and newer start from the cookie of the page just loaded, while oldest and newest
        // ask for an end of the log instead and flip the direction: oldest reads newer entries
        // starting from the oldest one.
        String cookie = "<cookie>2024011509295500017</cookie>";
        String[][] expected = {
            {"older", "<direction><older/></direction><entireLog>false</entireLog><startHere>" + cookie},
            {"newer", "<direction><newer/></direction><entireLog>false</entireLog><startHere>" + cookie},
            {"oldest", "<direction><newer/></direction><entireLog>false</entireLog><startHere><oldest/>"},
            {"newest", "<direction><older/></direction><entireLog>false</entireLog><startHere><newest/>"}};
        for (String[] action : expected) {
            browser.get(LOG + "&ncsAction=" + action[0]);
            // lastQuery is read at each step because every GET appends a new request to the log.
            assertTrue(action[0] + ": " + lastQuery(), lastQuery().startsWith("<queryLog>" + action[1]));
        }
    }

    @Test
    public void unknownOrMissingSeverityAndFailedQuery() throws Exception {
        // The first entry has a severity the page does not know, the second has an empty severity
        // element, and the third would be displayable, so the third's absence shows that the list
        // stops at the second rather than skipping it.
        cluster.write("ClusterReport.cmd/queryLog.xml", "<ncsReply><clusterReport><queryLog><result value=\"0\"/>"
                + "<logEntry><date>20240102000000</date><node>node1</node><severity><critical/></severity><clusterEvent>Odd</clusterEvent></logEntry>"
                + "<logEntry><date>20240101000000</date><node>node2</node><severity/><clusterEvent>Broken</clusterEvent></logEntry>"
                + "<logEntry><date>20231231000000</date><node>node3</node><severity><normal/></severity><clusterEvent>Never shown</clusterEvent></logEntry>"
                + "</queryLog></clusterReport></ncsReply>");
        String page = browser.get(LOG);
        assertTrue("an unknown severity shows as unknown: " + page,
                page.contains("<img src=\"ncs/status_unknown.gif\" alt=\"Unknown\"/> Unknown</td><td>Odd</td>"));
        assertFalse("an entry without a severity ends the list", page.contains("Broken") || page.contains("Never shown"));

        // A reply with result 503 and no entries must turn the page into this error text rather
        // than an empty list.
        cluster.write("ClusterReport.cmd/queryLog.xml",
                "<ncsReply><clusterReport><queryLog><result value=\"503\"/></queryLog></clusterReport></ncsReply>");
        String error = browser.get(LOG);
        assertTrue(error, error.contains("Could not complete the operation because of an unknown error."));
    }
}
