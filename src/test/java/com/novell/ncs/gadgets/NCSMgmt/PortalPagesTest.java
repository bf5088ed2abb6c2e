/*
 * Walks the portal-facing pages of the Monitoring task on the shared sample cluster: the start
 * page and frame navigation, connecting to a cluster, the status table with its sorting, and the
 * error page for a cluster that can't be reached. Pages are checked as HTML strings, by substring
 * or by regular expression where whitespace or image markup between cells may vary. Each test gets
 * its own browser, and the tests that read cluster data connect first, because the status page
 * shows whichever cluster the session is connected to.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.novell.ncs.testing.Portal;
import com.novell.ncs.testing.SampleCluster;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The page tasks as the portal stand-in runs them, from its start, on the sample cluster and
 * directory.
 */
public class PortalPagesTest {
    @ClassRule
    public static SampleCluster cluster = new SampleCluster();

    @ClassRule
    public static Portal portal = new Portal();

    private final Portal.Browser browser = portal.browser();

    /**
     * Collects every data-value attribute in page order, which yields the resource rows from top
     * to bottom, so comparing the list checks the table's order.
     */
    private static List<String> resourceNames(String page) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("data-value=\"([^\"]+)\"").matcher(page);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    @Test
    public void startPageAndNavigation() throws Exception {
        String start = browser.get("frameservice?taskId=ncs.Monitoring&nextState=NCSMainPage");
        assertTrue(start, start.contains("<h1>Clusters</h1>"));
        assertTrue(start, start.contains("href=\"frameservice?taskId=ncs.EventLog\""));

        String frames = browser.get("frameservice?taskId=ncs.Monitoring");
        assertTrue(frames, frames.contains("src=\"frameservice?taskId=ncs.Monitoring&amp;nextState=MonitorMainPageContent\""));
        String buttons = browser.get("frameservice?taskId=ncs.Monitoring&nextState=navButtonState");
        assertTrue(buttons, buttons.contains("href=\"frameservice?taskId=ncs.Configuration\""));
    }

    @Test
    public void connectKeepsTheClusterAndABlankNameLeavesIt() throws Exception {
        browser.connect("cluster1.ncs.acme");
        String status = browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<span id=\"cluster\">cluster1.ncs.acme</span>"));
        assertTrue(cluster.commandLog().contains("listClusterResources"));

        // A blank name is ignored rather than disconnecting: the status page still names cluster1
        // afterwards.
        browser.connect(" ");
        status = browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<span id=\"cluster\">cluster1.ncs.acme</span>"));
    }

    @Test
    public void clusterStatusShowsResourcesAndNodesAndSorts() throws Exception {
        browser.connect("cluster1.ncs.acme");
        String status = browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<span id=\"epoch\">12</span>"));
        assertTrue(status, Pattern.compile("POOL1_SERVER</a></td>\\s*<td>[^<]*<img[^>]*/> Running</td>\\s*<td>node1</td>")
                .matcher(status).find());
        assertTrue(status, Pattern.compile("DB_SERVER</a></td>\\s*<td>[^<]*<img[^>]*/> Offline</td>").matcher(status).find());
        assertTrue(status, Pattern.compile("title=\"Master Node\" href=\"#\" onClick=\"editNode\\('node1'\\)\"").matcher(status).find());
        assertTrue(status, status.contains("title=\"Node Failed\" href=\"#\" onClick=\"editNode('node4')\""));
        // Matches a closing anchor tag followed by anything other than ">", that is, one left
        // unterminated.
        assertFalse("every node link is closed", Pattern.compile("</a[^>]").matcher(status).find());
        assertEquals("[POOL1_SERVER, DB_SERVER, WEB_SERVER, WIKI_SERVER]", resourceNames(status).toString());

        // Sorting on the name column with Descending gives DB, POOL1, WEB, WIKI; WEB_SERVER sits
        // at index 2 of that order, so the checkbox with value 2 is the checked one.
        String byName = browser.post("taskId=ncs.Monitoring&nextState=sortObjs&sortMonitorColumn=1&sortMonitorDirection=Descending&selectedObjs=WEB_SERVER"
                + "&nssConnect=false&ncsClusterName=cluster1.ncs.acme");
        assertEquals("[DB_SERVER, POOL1_SERVER, WEB_SERVER, WIKI_SERVER]", resourceNames(byName).toString());
        assertTrue(byName, byName.contains("value=\"2\" checked"));
        // This post carries no selection or cluster fields; the sort works on the session's
        // cluster and gives the reverse order.
        String byNameReversed = browser.post("taskId=ncs.Monitoring&nextState=sortObjs&sortMonitorColumn=1&sortMonitorDirection=Ascending");
        assertEquals("[WIKI_SERVER, WEB_SERVER, POOL1_SERVER, DB_SERVER]", resourceNames(byNameReversed).toString());
    }

    @Test
    public void unreachableClusterShowsTheErrorPage() throws Exception {
        String error = browser.connect("cluster2.ncs.acme");
        assertTrue(error, error.contains("<h1>Error: Cluster Communication Error</h1>"));
        assertTrue(error, error.contains("<p id=\"summary\">Error 316009-11 (BROKER_ERROR_CONNECTION_REFUSED): the cluster at "
                + SampleCluster.UNREACHABLE_IP + " refused the connection.</p>"));
        assertTrue(error, error.contains("<p id=\"diagnosis\">Nothing accepts connections at " + SampleCluster.UNREACHABLE_IP));
        assertTrue(error, error.contains("<li>Check that the broker listens on port 5989.</li>"));

        // The return link is HTML-escaped, so its escaped ampersands are undone before following
        // it back to the start page.
        Matcher back = Pattern.compile("id=\"return\" href=\"([^\"]+)\"").matcher(error);
        assertTrue(back.find());
        assertTrue(browser.get(back.group(1).replace("&amp;", "&")).contains("<h1>Clusters</h1>"));
    }
}
