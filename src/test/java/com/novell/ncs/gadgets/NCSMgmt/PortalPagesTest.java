package com.novell.ncs.gadgets.NCSMgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.novell.emframe.fw.PortalLauncher;
import com.novell.ncs.testing.SampleCluster;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The page tasks as the portal stand-in runs them, from its start, on the sample cluster and
 * directory.
 */
public class PortalPagesTest {
    @ClassRule
    public static SampleCluster cluster = new SampleCluster();

    private static Server server;
    private static String base;
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @BeforeClass
    public static void start() throws Exception {
        server = PortalLauncher.start(0);
        base = "http://127.0.0.1:" + PortalLauncher.port(server) + PortalLauncher.CONTEXT_PATH + "/";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private String get(String url) throws Exception {
        HttpResponse<String> response = browser.send(HttpRequest.newBuilder(URI.create(base + url)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(url, 200, response.statusCode());
        return response.body();
    }

    private String post(String form) throws Exception {
        HttpResponse<String> response = browser.send(HttpRequest.newBuilder(URI.create(base + "frameservice"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return response.body();
    }

    private String connect(String cluster) throws Exception {
        return get("frameservice?taskId=ncs.Monitoring&nssConnect=true&ncsClusterName="
                + URLEncoder.encode(cluster, "UTF-8"));
    }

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
        String start = get("frameservice?taskId=ncs.Monitoring&nextState=NCSMainPage");
        assertTrue(start, start.contains("<h1>Clusters</h1>"));
        assertTrue(start, start.contains("href=\"frameservice?taskId=ncs.EventLog\""));

        String frames = get("frameservice?taskId=ncs.Monitoring");
        assertTrue(frames, frames.contains("src=\"frameservice?taskId=ncs.Monitoring&amp;nextState=MonitorMainPageContent\""));
        String buttons = get("frameservice?taskId=ncs.Monitoring&nextState=navButtonState");
        assertTrue(buttons, buttons.contains("href=\"frameservice?taskId=ncs.Configuration\""));
    }

    @Test
    public void connectKeepsTheClusterAndABlankNameLeavesIt() throws Exception {
        connect("cluster1.ncs.acme");
        String status = get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<span id=\"cluster\">cluster1.ncs.acme</span>"));
        assertTrue(cluster.commandLog().contains("listClusterResources"));

        connect(" ");
        status = get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<span id=\"cluster\">cluster1.ncs.acme</span>"));
    }

    @Test
    public void clusterStatusShowsResourcesAndNodesAndSorts() throws Exception {
        connect("cluster1.ncs.acme");
        String status = get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(status, status.contains("<span id=\"epoch\">12</span>"));
        assertTrue(status, Pattern.compile("POOL1_SERVER</a></td>\\s*<td>[^<]*<img[^>]*/> Running</td>\\s*<td>node1</td>")
                .matcher(status).find());
        assertTrue(status, Pattern.compile("DB_SERVER</a></td>\\s*<td>[^<]*<img[^>]*/> Offline</td>").matcher(status).find());
        assertTrue(status, Pattern.compile("title=\"Master Node\" href=\"#\" onClick=\"editNode\\('node1'\\)\"").matcher(status).find());
        assertTrue(status, status.contains("title=\"Node Failed\" href=\"#\" onClick=\"editNode('node4')\""));
        assertEquals("[POOL1_SERVER, DB_SERVER, WEB_SERVER]", resourceNames(status).toString());

        String byName = post("taskId=ncs.Monitoring&nextState=sortObjs&sortMonitorColumn=1&sortMonitorDirection=Descending&selectedObjs=WEB_SERVER");
        assertEquals("[DB_SERVER, POOL1_SERVER, WEB_SERVER]", resourceNames(byName).toString());
        assertTrue(byName, byName.contains("value=\"2\" checked"));
        String byNameReversed = post("taskId=ncs.Monitoring&nextState=sortObjs&sortMonitorColumn=1&sortMonitorDirection=Ascending");
        assertEquals("[WEB_SERVER, POOL1_SERVER, DB_SERVER]", resourceNames(byNameReversed).toString());
    }

    @Test
    public void unreachableClusterShowsTheErrorPage() throws Exception {
        String error = connect("cluster2.ncs.acme");
        assertTrue(error, error.contains("<h1>Error: Cluster Communication Error</h1>"));
        assertTrue(error, error.contains("<p id=\"summary\">Error 316009-11 (BROKER_ERROR_CONNECTION_REFUSED): the cluster at "
                + SampleCluster.UNREACHABLE_IP + " refused the connection.</p>"));
        assertTrue(error, error.contains("<p id=\"diagnosis\">Nothing accepts connections at " + SampleCluster.UNREACHABLE_IP));
        assertTrue(error, error.contains("<li>Check that the broker listens on port 5989.</li>"));

        Matcher back = Pattern.compile("id=\"return\" href=\"([^\"]+)\"").matcher(error);
        assertTrue(back.find());
        assertTrue(get(back.group(1).replace("&amp;", "&")).contains("<h1>Clusters</h1>"));
    }
}
