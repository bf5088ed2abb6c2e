/*
 * Exercises the configuration task's pages against the default sample cluster through a simulated
 * browser: sorting of the objects table with checked rows kept per tab, showing and saving the
 * cluster properties, deleting resources, repairing, and the error paths for an empty selection
 * and a failed save. Saves are checked against the exact setClusterInfo command taken from the
 * cluster's command log. setUp writes a successful setClusterInfo reply, connects and opens the
 * task, so a test that writes a failure reply does not affect the next one. names() reads row
 * names from table HTML, and properties() posts a fixed set of general fields plus the ones a test
 * adds.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.novell.ncs.testing.Portal;
import com.novell.ncs.testing.SampleCluster;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** The configuration task's pages on the sample cluster: objects, cluster properties, delete, repair. */
public class ConfigurationPagesTest {
    @ClassRule
    public static SampleCluster cluster = new SampleCluster();

    @ClassRule
    public static Portal portal = new Portal();

    private final Portal.Browser browser = portal.browser();

    private static final String TASK = "taskId=ncs.Configuration";
    private static final String BACK_TO_OBJECTS = "url=frameservice?taskId=ncs.Configuration&amp;nextState=CfgMainPageContent";

    @Before
    public void openConfiguration() throws Exception {
        // deleteNothingOrAFailedSave writes result 503 here; rewriting 0 before each test undoes
        // it.
        cluster.write("ClusterConfig.cmd/setClusterInfo.xml",
                "<ncsReply><clusterConfig><setClusterInfo><result value=\"0\"/></setClusterInfo></clusterConfig></ncsReply>");
        browser.connect("cluster1.ncs.acme");
        browser.get("frameservice?" + TASK);
    }

    /** The names of the rows, in order, and of the checked ones. */
    private static List<String> names(String page, boolean checkedOnly) {
        List<String> names = new ArrayList<>();
        // Group 1 is " checked" only on checked rows and group 2 is the row's data-value; only
        // rows with a checkbox, an image cell and a link match.
        Matcher m = Pattern.compile("value=\"\\d+\"( checked)?/></td><td><img[^>]*></td><td><a href=\"#\" data-value=\"([^\"]+)\"").matcher(page);
        while (m.find()) {
            // With checkedOnly false every row is kept, otherwise only rows whose group 1 matched.
            if (!checkedOnly || m.group(1) != null) {
                names.add(m.group(2));
            }
        }
        return names;
    }

    private String properties(String fields) throws Exception {
        // fields must start with "&" and carry nextState; the RME group text "DB_SERVER\n2\n" is
        // sent as membership 2 for DB_SERVER.
        return browser.post(TASK + "&ipAddressField=10.1.1.11&port=7023&numNodes=3&notificationEvent=on"
                + "&ncsNotificationType=verbose&heartbeat=2&tolerance=9&masterWatchdog=2&slaveWatchdog=9&maxRetransmits=31"
                + "&ncsRMEGroups=" + URLEncoder.encode("DB_SERVER\n2\n", StandardCharsets.UTF_8) + fields);
    }

    private String lastSetClusterInfo() throws Exception {
        String log = cluster.commandLog();
        // Takes everything to the end of the log, closing tags and final newline included; with no
        // setClusterInfo sent, lastIndexOf gives -1 and substring throws.
        return log.substring(log.lastIndexOf("<setClusterInfo>"));
    }

    @Test
    public void objectsSortedWithTheirOwnCheckedRows() throws Exception {
        // a resource checked on the monitoring tab is not checked here
        browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        browser.post("taskId=ncs.Monitoring&nextState=sortObjs&selectedObjs=DB_SERVER");

        String page = browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
        assertTrue(page, page.contains("data-value=\"POOL1_SERVER\" onclick=\"return nssLinkClicked('CfgTableData', this.getAttribute('data-value'))\">"
                + "POOL1_SERVER</a></td><td>10.1.1.50</td><td>POOL1_SERVER.cluster1.ncs.acme</td><td>POOL1.ncs.acme</td>"));
        assertTrue(page, page.contains(">node3</a></td><td>127.0.0.1</td><td>node3.ncs.acme</td>"));

        String byName = browser.post(TASK + "&nextState=sortCfgObjs&sortCfgColumn=1&sortCfgDirection=Descending&selectedObjs=WEB_SERVER,node2");
        // "Descending" runs from A to Z and ignores case, so node1 sits between Generic_IP_Service
        // and POOL1_SERVER.
        assertEquals("[DB_SERVER, Generic_IP_Service, node1, node2, node3, node4, POOL1_SERVER, WEB_SERVER, WIKI_SERVER]",
                names(byName, false).toString());
        // Checked names come back in table order, not in the posted order WEB_SERVER,node2.
        assertEquals("[node2, WEB_SERVER]", names(byName, true).toString());
        String reversed = browser.post(TASK + "&nextState=sortCfgObjs&sortCfgColumn=1&sortCfgDirection=Ascending");
        assertEquals("WIKI_SERVER", names(reversed, false).get(0));
        // The sort post sends no selectedObjs, yet the rows checked by the previous post stay
        // checked, now in reversed order.
        assertEquals("[WEB_SERVER, node2]", names(reversed, true).toString());
    }

    @Test
    public void clusterPropertiesShownAndSaved() throws Exception {
        browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
        assertTrue(browser.get("frameservice?" + TASK + "&nextState=CfgProperties").contains("nextState=CfgPropertiesContent"));
        String general = browser.get("frameservice?" + TASK + "&nextState=CfgPropertiesContent&nssViewName=general");
        assertTrue(general, general.contains("<div class=\"view\" id=\"general\">"));
        assertTrue(general, general.contains("name=\"ipAddressField\" value=\"10.1.1.10\""));
        assertTrue(general, general.contains("name=\"timeoutValue\" value=\"2\""));
        // The stub's 120-second timeout is shown as 2 with minutes selected, since 120 / 60 = 2.
        assertTrue(general, general.contains("<option value=\"minutes\" selected>"));
        assertTrue(general, general.contains("<textarea name=\"emailList\" rows=\"4\" cols=\"40\">admin@acme.example\nops@acme.example</textarea>"));
        String priorities = browser.get("frameservice?" + TASK + "&nextState=CfgPropertiesContent&nssViewName=priority");
        assertTrue(priorities, priorities.contains("<div class=\"view\" id=\"priority\">"));
        assertTrue(priorities, Pattern.compile("<option>WEB_SERVER</option>\\s*<option>POOL1_SERVER</option>\\s*<option>DB_SERVER</option>")
                .matcher(priorities).find());

        // Worked values: 3 minutes is sent as timeout 180; "%2540" decodes to "%40" and then "@",
        // and "%2C" splits the list into two addresses.
        String refresh = properties("&nextState=CfgPropertiesApply&timeoutValue=3&timeoutUnit=minutes"
                + "&ncsEmailAddress=admin%2540acme.example%2Cnoc%2540acme.example&ncsPriorities=DB_SERVER%2CWEB_SERVER");
        assertTrue(refresh, refresh.contains("url=frameservice?taskId=ncs.Configuration&amp;nextState=CfgPropertiesContent"));
        // The posted priorities come first and the unlisted POOL1_SERVER and WIKI_SERVER follow;
        // notificationEvent=on yields state enabled.
        assertEquals("<setClusterInfo><basicInfo><ipAddress>10.1.1.11</ipAddress><port>7023</port><quorum><timeout>180</timeout>"
                + "<membership>3</membership></quorum></basicInfo><notificationInfo state=\"enabled\"><emailAddresses>"
                + "<email>admin@acme.example</email><email>noc@acme.example</email></emailAddresses><notificationType><verbose/>"
                + "</notificationType><xmlMsg state=\"disabled\"/></notificationInfo><priorityInfo><resourceList><name>DB_SERVER</name>"
                + "<name>WEB_SERVER</name><name>POOL1_SERVER</name><name>WIKI_SERVER</name></resourceList></priorityInfo>"
                + "<protocolInfo><heartbeat>2</heartbeat><tolerance>9</tolerance><masterWatchdog>2</masterWatchdog>"
                + "<slaveWatchdog>9</slaveWatchdog><maxRetransmits>31</maxRetransmits></protocolInfo><RME_Groups><resource>"
                + "<name>DB_SERVER</name><membership>2</membership></resource></RME_Groups></setClusterInfo></clusterConfig></ncsRequest>\n",
                lastSetClusterInfo());

        // An empty address field keeps the cluster's current list, and 45 seconds is sent as 45.
        String saved = properties("&nextState=CfgPropertiesSet&timeoutValue=45&timeoutUnit=seconds&ncsEmailAddress=");
        assertTrue(saved, saved.contains("<h2>Success</h2>"));
        assertTrue("seconds are sent as they are", lastSetClusterInfo().contains("<quorum><timeout>45</timeout>"));
        assertTrue("no posted address keeps the cluster's", lastSetClusterInfo().contains(
                "<emailAddresses><email>admin@acme.example</email><email>noc@acme.example</email></emailAddresses>"));

        // as the portal's My Clusters "Edit Properties" opens it, in a new session
        Portal.Browser portalUser = portal.browser();
        // A new session reaches the properties through the servlet path with nssConnect, naming
        // the cluster, as the portal link does.
        String frames = portalUser.get("servlet/frameservice?" + TASK + "&nextState=EditClusterProperties&nssConnect=true&ncsClusterName=cluster1.ncs.acme");
        assertTrue(frames, frames.contains("nextState=CfgPropertiesContent"));
        assertTrue(portalUser.get("frameservice?" + TASK + "&nextState=CfgPropertiesContent").contains("value=\"10.1.1.10\""));

        // a timeout that is not a whole number of minutes is shown in seconds
        String info = new String(Files.readAllBytes(Paths.get("stubs/cluster/127.0.0.1/ClusterConfig.cmd/getClusterInfo.xml")), StandardCharsets.UTF_8);
        cluster.write("ClusterConfig.cmd/getClusterInfo.xml", info.replace("<timeout>120</timeout>", "<timeout>90</timeout>"));
        browser.get("frameservice?" + TASK + "&nextState=CfgProperties");
        String ninety = browser.get("frameservice?" + TASK + "&nextState=CfgPropertiesContent&nssViewName=general");
        // The stub is restored before the assertion, so a failing check does not leave the changed
        // reply behind for later tests.
        cluster.write("ClusterConfig.cmd/getClusterInfo.xml", info);
        assertTrue(ninety, ninety.contains("name=\"timeoutValue\" value=\"90\"") && ninety.contains("<option value=\"seconds\" selected>"));
    }

    @Test
    public void deleteTheCheckedResources() throws Exception {
        browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
        assertTrue(browser.post(TASK + "&nextState=DeleteResource&selectedObjs=WIKI_SERVER,DB_SERVER").contains(BACK_TO_OBJECTS));
        // One delete command is sent for each checked resource, in the order they were posted.
        assertTrue(cluster.commandLog().contains(
                "ClusterConfig.cmd <ncsRequest><clusterConfig><deleteClusterResource><name>WIKI_SERVER</name></deleteClusterResource></clusterConfig></ncsRequest>\n"
                + "ClusterConfig.cmd <ncsRequest><clusterConfig><deleteClusterResource><name>DB_SERVER</name></deleteClusterResource></clusterConfig></ncsRequest>\n"));
    }

    @Test
    public void repairTheCluster() throws Exception {
        browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
        assertTrue(browser.post(TASK + "&nextState=NCSRepair").contains(BACK_TO_OBJECTS));
        // endsWith shows that autoRepair was the last command sent.
        assertTrue(cluster.commandLog().endsWith("ClusterConfig.cmd <ncsRequest><clusterConfig><autoRepair/></clusterConfig></ncsRequest>\n"));
    }

    @Test
    public void deleteNothingOrAFailedSave() throws Exception {
        browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
        // a resource checked on the status page, then nothing checked here
        browser.post("taskId=ncs.Monitoring&nextState=sortObjs&selectedObjs=WEB_SERVER");
        int sent = cluster.commandLog().length();
        String nothing = browser.post(TASK + "&nextState=DeleteResource&selectedObjs=");
        assertTrue(nothing, nothing.contains("Cannot continue because there is not any selected cluster objects."));
        // An empty selection is refused before any command reaches the cluster.
        assertEquals("nothing is sent", sent, cluster.commandLog().length());

        browser.get("frameservice?" + TASK + "&nextState=CfgPropertiesContent");
        cluster.write("ClusterConfig.cmd/setClusterInfo.xml",
                "<ncsReply><clusterConfig><setClusterInfo><result value=\"503\"/></setClusterInfo></clusterConfig></ncsReply>");
        String failed = properties("&nextState=CfgPropertiesApply&timeoutValue=3&timeoutUnit=minutes&ncsEmailAddress=");
        assertTrue(failed, failed.contains("Could not complete the operation because of an unknown error."));
    }
}
