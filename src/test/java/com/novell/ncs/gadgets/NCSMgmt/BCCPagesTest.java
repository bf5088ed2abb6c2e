/*
 * Drives the pages of a cluster with business continuity through a simulated browser against a
 * sample cluster, then checks both the HTML returned and the commands the portal sent to the
 * cluster. Tests read cluster.commandLog() only through its newest matching command (last) or from
 * a length taken just before an action, so earlier entries in the log do not affect a check. Most
 * tests first load the manager or configuration main page in the same browser, as a user would,
 * before posting to a next state. The setUp step rewrites the module and credential replies that
 * some tests overwrite, so each test starts from version 1.2.1 and a successful credential reply.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** The pages of a cluster with business continuity (BCC) on: the sample cluster3. */
public class BCCPagesTest {
    /**
     * One sample cluster on the BCC address serves every test in the class, so a reply written
     * with write() stays in place for later tests until it is written again.
     */
    @ClassRule
    public static SampleCluster cluster = new SampleCluster(SampleCluster.BCC_IP);

    /**
     * One portal for the class; each browser, including the extra ones some tests open, comes from
     * it.
     */
    @ClassRule
    public static Portal portal = new Portal();

    /**
     * The initializer runs for each test instance JUnit 4 creates, so each test works with its own
     * portal.browser() result.
     */
    private final Portal.Browser browser = portal.browser();

    private static final String MANAGER = "taskId=ncs.BCCManager";
    private static final String CONFIGURATION = "taskId=ncs.Configuration";
    /**
     * The redirect a finished manager action answers with; "&amp;" stays escaped because it is
     * matched against the raw page text.
     */
    private static final String BACK_TO_MANAGER = "url=frameservice?taskId=ncs.BCCManager&amp;nextState=BCCManagerMainPageContent";

    @Before
    public void connect() throws Exception {
        // anOlderBCCVersionTakesTheOlderPaths writes an older version here and restores it only at
        // its end, so writing 1.2.1 before every test keeps the others on the newer paths whatever
        // the order.
        cluster.write("BCC.xml", "<bccReply><module><build>2024.01</build><version>1.2.1</version></module></bccReply>");
        // Result 0 is the accepted reply; credentialsWithoutAUserNameOrRefused replaces it with
        // code 30306, and this line undoes that for the next test.
        cluster.write("BCC_Config.cmd/setCredentials.xml", "<bccReply><bccConfig><setCredentials><result value=\"0\"/></setCredentials></bccConfig></bccReply>");
        browser.connect("cluster3.ncs.acme");
    }

    private static String enc(String value) {
        // Form-encodes with UTF-8, so a space becomes "+" and "%" becomes "%25".
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** A one-value list as the pages pack it (nss.js pack) and post it. */
    private static String packed(String value) {
        // Worked example: "load-1%%%1" becomes "load-1%25%25%251" after the first pass and
        // "load-1%2525%2525%25251" after the second, because every "%" added by the first pass is
        // encoded again.
        return enc(enc(value));
    }

    /** The last command sent for an operation, from its start tag to the end of its line. */
    private String last(String operation) throws Exception {
        String log = cluster.commandLog();
        // lastIndexOf picks the newest command; the operation text may carry more of the tag, as
        // "setClusterInfo><enabled" does, to pick one of several commands of the same name.
        int start = log.lastIndexOf("<" + operation);
        assertTrue(operation + " was not sent", start >= 0);
        // The cut stops before "Request>" of the command's own line, so a result ends in a
        // truncated tag, for example "</bccManage></bcc" where the line has
        // "</bccManage></bccRequest>".
        return log.substring(start, log.indexOf("Request>\n", start));
    }

    private String manager() throws Exception {
        return browser.get("frameservice?" + MANAGER + "&nextState=BCCManagerMainPageContent");
    }

    @Test
    public void statusOfABCCCluster() throws Exception {
        // The monitoring page of this cluster shows the BCC resource icon and a Secondary state.
        String page = browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        assertTrue(page, page.contains("<img src=\"ncs/Clustr_Resour_BCC16.gif\" alt=\"BCC Cluster Resource\" title=\"BCC Cluster Resource\"/></td>"
                + "<td><a href=\"#\" data-value=\"BCC_APP_SERVER\""));
        assertTrue(page, page.contains("<img src=\"storage/status_major.gif\" alt=\"Secondary\"/> Secondary"));
        assertTrue(page, page.contains("c3node2"));
        assertTrue(last("getResourceStatus").startsWith("<getResourceStatus filter=\"local\"><cluster>cluster3</cluster>"));
        assertTrue(cluster.commandLog().contains("<getClusterStatus><cluster>cluster3</cluster></getClusterStatus>"));
    }

    @Test
    public void managerTablesSortAndKeepTheCheckedRows() throws Exception {
        String page = manager();
        assertTrue(page, page.contains(">cluster4</a></td><td><img src=\"storage/status_ok.gif\" alt=\"Normal\"/> Normal</td>"));
        assertTrue(page, page.contains("<td>c3node1</td><td>cluster4,cluster5</td>"));
        assertEquals("<getConnectionSummary/></bccManage></bcc", last("getConnectionSummary"));
        assertTrue(last("getResourceStatus").startsWith("<getResourceStatus filter=\"bcc\">"));

        // Sorts the resource table by its first column while posting one checked resource and one
        // checked peer, as the table's sort control does.
        String sorted = browser.post(MANAGER + "&nextState=resourceSortObjs&resourceSortColumn=1&resourceSortDirection=Descending"
                + "&resourceSelectedObjs=BCC_POOL_SERVER&connectionSelectedObjs=cluster5");
        // the code's "Descending" runs from A to Z
        assertTrue(sorted, sorted.indexOf("data-value=\"BCC_APP_SERVER\"") < sorted.indexOf("data-value=\"BCC_POOL_SERVER\"")
                && sorted.indexOf("data-value=\"BCC_POOL_SERVER\"") < sorted.indexOf("data-value=\"LOCAL_SERVER\""));
        // After the sort BCC_POOL_SERVER is the second row, value 1 counting from 0, and it keeps
        // its check.
        assertTrue(sorted, sorted.contains("name=\"BCCResourceTableData\" value=\"1\" checked/>"));
        // cluster5 is likewise row 1 of the connection table and stays checked.
        assertTrue(sorted, sorted.contains("name=\"BCCConnectionTableData\" value=\"1\" checked/></td><td><a href=\"#\" data-value=\"cluster5\""));
    }

    @Test
    public void migrateToAPeer() throws Exception {
        manager();
        // The checked resource is carried in resourceSelectedObjs, and the page offers the
        // wildcard choice and the configured peer.
        String page = browser.post(MANAGER + "&nextState=BCCMigratePage&resourceSelectedObjs=BCC_POOL_SERVER");
        assertTrue(page, page.contains("Any Configured Peer"));
        assertTrue(page, page.contains("<td>cluster4</td>"));
        assertTrue(browser.post(MANAGER + "&nextState=DoBCCMigrate&selectedObjs=cluster4").contains(BACK_TO_MANAGER));
        // With a peer picked by name, the source cluster is sent as "*".
        assertEquals("<migrate><name>BCC_POOL_SERVER</name><targetCluster>cluster4</targetCluster><sourceCluster>*</sourceCluster></migrate></bccManage></bcc",
                last("migrate"));

        // a resource with its own BCC reply lists its own peers
        String app = browser.post(MANAGER + "&nextState=BCCMigratePage&resourceSelectedObjs=BCC_APP_SERVER");
        // The expected text includes the trailing comma exactly as the page writes the script
        // array.
        assertTrue(app, app.contains("var peerNames = [\"Any Configured Peer\",\"cluster3\",\"cluster4\",];"));
    }

    @Test
    public void aResourcesDetails() throws Exception {
        manager();
        String page = browser.post(MANAGER + "&nextState=BCCDetailsPage&resourceSelectedObjs=BCC_APP_SERVER");
        assertTrue(page, page.contains("BCC_APP_SERVER") && page.contains("Secondary") && page.contains("cluster4"));
    }

    @Test
    public void aPeersConnections() throws Exception {
        manager();
        // Opening a peer's connections page sends getConnections for that peer, not for the local
        // cluster.
        String page = browser.post(MANAGER + "&nextState=BCCConnectionsPage&connectionSelectedObjs=cluster5");
        assertTrue(page, page.contains("cluster5"));
        assertTrue(page, page.contains("<td>admin.acme</td>"));
        assertTrue(last("getConnections").contains("<cluster>cluster5</cluster>"));
    }

    /**
     * Opens the edit page for cluster4, saves the given user name with a fixed password, then
     * decodes the hex blob of the newest setCredentials command into text: each pair of hex digits
     * becomes one char, so a blob of 2n digits gives n chars.
     */
    private String blob(String user) throws Exception {
        manager();
        String page = browser.post(MANAGER + "&nextState=BCCEditConnectionsPage&connectionSelectedObjs=cluster4");
        assertTrue(page, page.contains("name=\"bccUserPassword\""));
        assertTrue(browser.post(MANAGER + "&nextState=BCCDoEditConnections&bccUserName=" + user + "&bccUserPassword=secret")
                .contains(BACK_TO_MANAGER));
        // Only lowercase hex digits match, and an empty blob still matches with an empty group.
        Matcher blob = Pattern.compile("<cluster>cluster4</cluster><blob>([0-9a-f]*)</blob>").matcher(last("setCredentials"));
        assertTrue(blob.find());
        StringBuilder text = new StringBuilder();
        // Steps by two digits; a blob of odd length would make substring throw on its last pair.
        for (int i = 0; i < blob.group(1).length(); i += 2) {
            text.append((char) Integer.parseInt(blob.group(1).substring(i, i + 2), 16));
        }
        return text.toString();
    }

    @Test
    public void setThePeerCredentials() throws Exception {
        // The name and the password are each followed by a NUL char in the decoded blob.
        assertEquals("admin.acme\0secret\0", blob("admin.acme"));
    }

    @Test
    public void nsmiScriptsOfABCCResource() throws Exception {
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgMainPageContent");
        // Opens a resource's properties on the BCC view, which lists its NSMI scripts and its
        // peers.
        String page = browser.post(CONFIGURATION + "&nextState=CfgResourceProperties&selectedObjs=BCC_POOL_SERVER&nssViewName=bcc");
        assertTrue(page, page.contains("name=\"nsmiScripts\" value=\"load-1\" data-load=\"true\" data-order=\"1\""));
        assertTrue(page, page.contains("name=\"peerNames\" value=\"cluster4\" checked/>"));
        // The resource form fields as the page posts them; each script list entry packs key and
        // order as "key%%%order", double-encoded by packed().
        String resource = "&ncsResourceName=BCC_POOL_SERVER&nssViewName=bcc&ncsScriptType=loadScript&loadScript=start&ipAddress=10.3.1.50"
                + "&enableBCC=on&peers=cluster4&availableLoadScripts=" + packed("load-1%%%1") + "&availableUnloadScripts=" + packed("unload-1%%%1");

        String existing = browser.post(CONFIGURATION + "&nextState=CfgNsmiProperties&nsmiScriptKey=load-1" + resource);
        assertTrue(existing, existing.contains("name=\"IDC_NSMI_NAME_TEXT\" value=\"Mirror break\""));
        // The existing script's dialog is cancelled with a GET before the new-script form is
        // opened.
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgNsmiPropertiesCancel");

        String form = browser.post(CONFIGURATION + "&nextState=CfgNewNsmiLoadScript" + resource);
        assertTrue(form, form.contains("name=\"IDC_CIMOM_PORT_TEXT\" value=\"5989\""));
        // The fields of the new-script dialog; the parameter list uses the same packed
        // "name%%%value" form, here LUN with value 7.
        String set = CONFIGURATION + "&nextState=CfgNsmiPropertiesSet&IDC_NSMI_NAME_TEXT=Snapshot&IDC_NSMI_DESCRIPTION_TEXT=Takes"
                + "&IDC_CIMOM_SECURE_CHECKBOX=on&IDC_CIMOM_URL_TEXT=san.acme&IDC_CIMOM_PORT_TEXT=5989&IDC_CIMOM_NAMESPACE_TEXT=root%2Fcimv2"
                + "&IDC_CIMOM_USERNAME_TEXT=sanadmin&IDC_CIMOM_PASSWORD_TEXT=pw&IDC_NSMI_SCRIPT_TEXT=snapshot&IDC_NSMI_FLAGS_TEXT=3"
                + "&IDC_NSMI_PARAMS_TEXT=" + packed("LUN%%%7") + "&IDC_SCRIPT_VISIBLE=1";
        String back = browser.post(set);
        assertTrue(back, back.contains("<td>Snapshot</td><td>Takes</td>"));
        String sent = last("setResourceInfo");
        // The new script takes order 65535, the checked secure box turns into scheme https, and
        // the posted "root%2Fcimv2" arrives as "root/cimv2".
        assertTrue(sent, sent.contains("<key>load-1</key>") && sent.contains("<name>Snapshot</name><description>Takes</description><order>65535</order>"
                + "<flags>3</flags><scheme>https</scheme><cimom>san.acme</cimom><port>5989</port><namespace>root/cimv2</namespace>"));
        assertTrue(sent, sent.contains("<params><param><name>LUN</name><value>7</value></param></params><script><![CDATA[snapshot]]>"));
        // The peer list comes from the resource fields posted with the dialog.
        assertTrue(sent, sent.contains("<peers><peer><cluster>cluster4</cluster></peer></peers>"));

        // a failed read of the cluster properties drops the chosen server; saving a script then says so
        browser.post(CONFIGURATION + "&nextState=CfgNewNsmiLoadScript" + resource);
        String info = "ClusterConfig.cmd/getClusterInfo.xml";
        // Result 30013 makes the properties read fail while the BCC view loads.
        cluster.write(info, "<ncsReply><clusterConfig><getClusterInfo><result value=\"30013\"/></getClusterInfo></clusterConfig></ncsReply>");
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgPropertiesContent&nssViewName=bcc");
        // The original reply is read back from the stub file on disk, relative to the working
        // directory, so later reads and tests see the cluster as before.
        cluster.write(info, Files.readString(Paths.get("stubs/cluster", SampleCluster.BCC_IP, info)));
        String lost = browser.post(set);
        // After the failed read, the saved script's server object is gone and the page reports it.
        assertTrue(lost, lost.contains("Cannot find the server object."));
    }

    /** The replacement scripts, encoded, as the cluster properties' BCC view posts them. */
    private String xforms() throws Exception {
        // Each call fetches the BCC view again, so it reflects every replacement edit made so far
        // in the session; the field value is sent back encoded once by enc.
        Matcher xforms = Pattern.compile("name=\"xforms\" value=\"([^\"]*)\"")
                .matcher(browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgPropertiesContent&nssViewName=bcc"));
        assertTrue(xforms.find());
        return "&enableBCC=on&xforms=" + enc(xforms.group(1));
    }

    /** Posts the cluster properties to a state, as the properties page does, with its replacement scripts. */
    private String properties(String state) throws Exception {
        // Fixed general fields for a one-node cluster; only the state and the replacement scripts
        // vary between callers.
        return browser.post(CONFIGURATION + "&nextState=" + state + "&ipAddressField=10.3.1.10&port=7023&timeoutValue=60&timeoutUnit=seconds"
                + "&numNodes=1&ncsNotificationType=verbose&ncsRMEGroups=&ncsEmailAddress=&heartbeat=1&tolerance=8&masterWatchdog=1"
                + "&slaveWatchdog=8&maxRetransmits=30" + xforms());
    }

    @Test
    public void replacementScriptsAreSentWithTheProperties() throws Exception {
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgMainPageContent");
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgProperties");
        String page = browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgPropertiesContent&nssViewName=bcc");
        // The cluster already holds one replacement script whose search and replace text are both
        // "10.3.1.".
        assertTrue(page, page.contains("name=\"replScripts\" value=\"10.3.1.\"/></td><td>10.3.1.</td>"));
        assertTrue(page, page.contains("<tr><td>cluster5</td><td>Cannot Connect</td></tr>"));

        // as the page's New button posts it: the frame page hands the form on to its content
        String frames = browser.post(CONFIGURATION + "&nextState=NCSBCCReplScript&nssLastAction=bccScriptReplNew&selectedObjs=" + xforms());
        Matcher content = Pattern.compile("name=\"content\" src=\"([^\"]*)\"").matcher(frames);
        assertTrue(frames, content.find());
        // The frame source is HTML-escaped, so "&amp;" is turned back into "&" before it is
        // fetched.
        String form = browser.get(content.group(1).replace("&amp;", "&"));
        assertTrue(form, form.contains("New Business Continuity Replacement Script") && form.contains("name=\"searchName\""));
        // split gives one more piece than there are matches, so equal lengths mean equal counts of
        // "<tr" and "</tr>"; "</tr>" never matches "<tr", and a match ending the page would be
        // missed because split drops trailing empty strings.
        assertEquals("every row is closed", form.split("<tr").length, form.split("</tr>").length);
        // An empty origSearchName adds a new entry, here POOL_A to POOL_B as a regular expression.
        String refresh = browser.post(CONFIGURATION + "&nextState=BCCScriptReplUpdate&nssLastAction=bccScriptReplNew" + xforms()
                + "&origSearchName=&searchName=POOL_A&replName=POOL_B&useRegExps=on");
        assertTrue(refresh, refresh.contains("nextState=CfgPropertiesContent\""));

        String edit = browser.post(CONFIGURATION + "&nextState=NCSBCCReplScriptContent&nssLastAction=bccScriptReplEdit&selectedObjs=POOL_A" + xforms());
        assertTrue(edit, edit.contains("Edit Business Continuity Script Replacement") && edit.contains("value=\"POOL_B\""));
        // origSearchName names the entry to change, so POOL_A now maps to POOL_C.
        browser.post(CONFIGURATION + "&nextState=BCCScriptReplUpdate&nssLastAction=bccScriptReplEdit" + xforms()
                + "&origSearchName=POOL_A&searchName=POOL_A&replName=POOL_C&useRegExps=on");
        // Deletes the original entry by its packed search text.
        browser.post(CONFIGURATION + "&nextState=bccScriptReplDelete&selectedObjs=" + packed("10.3.1.") + xforms());

        properties("CfgPropertiesApply");
        // Only the edited entry is left; selecting by "setClusterInfo><enabled" skips any
        // setClusterInfo command without the BCC part.
        assertEquals("<setClusterInfo><enabled/><xforms><xform><search regex=\"true\">POOL_A</search><replace>POOL_C</replace>"
                + "<description></description></xform></xforms></setClusterInfo></bccConfig></bcc", last("setClusterInfo><enabled"));
    }

    @Test
    public void aBCCResourceAfterTheClusterPropertiesAreSaved() throws Exception {
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgMainPageContent");
        browser.get("frameservice?" + CONFIGURATION + "&nextState=CfgProperties");
        browser.post(CONFIGURATION + "&nextState=BCCScriptReplUpdate&nssLastAction=bccScriptReplNew" + xforms()
                + "&origSearchName=&searchName=POOL_A&replName=POOL_B");
        // Set, unlike Apply, answers with a page whose OK link leads back through the top frame.
        String saved = properties("CfgPropertiesSet");
        Matcher ok = Pattern.compile("<a href=\"([^\"]*)\" target=\"_top\">OK").matcher(saved);
        assertTrue(saved, ok.find());
        browser.get(ok.group(1).replace("&amp;", "&"));
        // Only the commands sent after this length are searched, so an earlier getResourceInfo in
        // the log cannot satisfy the check.
        int sent = cluster.commandLog().length();
        browser.post(CONFIGURATION + "&nextState=CfgResourceProperties&selectedObjs=BCC_POOL_SERVER&nssViewName=bcc");
        // Opening the resource after the save still sends getResourceInfo for it.
        assertTrue(cluster.commandLog().substring(sent).contains("BCC_Config.cmd <bccRequest><bccConfig><getResourceInfo><name>BCC_POOL_SERVER</name>"));
    }

    @Test
    public void anOlderBCCVersionTakesTheOlderPaths() throws Exception {
        cluster.write("BCC.xml", "<bccReply><module><build>2009.01</build><version>1.0.0</version></module></bccReply>");
        // A second browser connects after the older reply is written; the test's own browser stays
        // connected from setUp under version 1.2.1.
        Portal.Browser old = portal.browser();
        old.connect("cluster3.ncs.acme");
        int sent = cluster.commandLog().length();
        old.get("frameservice?" + MANAGER + "&nextState=BCCManagerMainPageContent");
        // The older path skips getConnectionSummary and instead asks getConnections for the local
        // cluster3.
        assertTrue(cluster.commandLog(), !cluster.commandLog().substring(sent).contains("getConnectionSummary"));
        assertTrue(last("getConnections").contains("<cluster>cluster3</cluster>"));

        // An empty reply is enough, since the check covers only the command that is sent.
        cluster.write("ClusterReport.cmd/getClusterReport.xml", "<ncsReply/>");
        old.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        old.get("frameservice?taskId=ncs.Monitoring&nextState=NCSReportPage");
        // Under 1.0.0 the report comes from ClusterReport.cmd in an ncsRequest.
        assertTrue(cluster.commandLog().endsWith("ClusterReport.cmd <ncsRequest><clusterReport><getClusterReport/></clusterReport></ncsRequest>\n"));

        cluster.write("BCC.xml", "<bccReply><module><build>2024.01</build><version>1.2.1</version></module></bccReply>");
        // The test's own browser connected under 1.2.1, and its report goes through BCC_Config.cmd
        // in a bccRequest.
        browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        String report = browser.get("frameservice?taskId=ncs.Monitoring&nextState=NCSReportPage");
        assertTrue(report, report.contains("c3node2") && report.contains("BCC_APP_SERVER"));
        assertTrue(cluster.commandLog().endsWith("BCC_Config.cmd <bccRequest><clusterReport><getClusterReport/></clusterReport></bccRequest>\n"));
    }

    @Test
    public void aPeersResourcesAreManagedThroughARemoteRequest() throws Exception {
        manager();
        // Choosing peer cluster4 and moving to the status page lists that peer's resources, read
        // with a status request naming cluster4.
        String status = browser.post(MANAGER + "&nextState=MonitorMainPageContent&connectionSelectedObjs=cluster4");
        assertTrue(status, status.contains("data-value=\"LOCAL_SERVER\""));
        assertTrue(last("getResourceStatus").contains("<cluster>cluster4</cluster>"));
        browser.post(MANAGER + "&nextState=MonitorDoAction&nssLastAction=offline&selectedObjs=LOCAL_SERVER");
        // The offline action is wrapped in a remoteRequest for cluster4, with the plain cluster
        // command embedded inside it.
        assertTrue(cluster.commandLog().endsWith("BCC_Manage.cmd <bccRequest><bccManage><remoteRequest><cluster>cluster4</cluster><embeddedRequest>"
                + "<virtualIO><datastream name=\"command\"/></virtualIO><ncsRequest><clusterManage><controlResource><name>LOCAL_SERVER</name>"
                + "<action><offline/></action></controlResource></clusterManage></ncsRequest></embeddedRequest></remoteRequest></bccManage></bccRequest>\n"));
    }

    @Test
    public void credentialsWithoutAUserNameOrRefused() throws Exception {
        // An empty name still yields its NUL, so the decoded blob starts with the terminator.
        assertEquals("the empty name keeps its terminator", "\0secret\0", blob(""));

        // Code 30306 makes the peer refuse the credentials; setUp restores result 0 before the
        // next test.
        cluster.write("BCC_Config.cmd/setCredentials.xml", "<bccReply><bccConfig><setCredentials><result value=\"30306\"/></setCredentials></bccConfig></bccReply>");
        manager();
        browser.post(MANAGER + "&nextState=BCCEditConnectionsPage&connectionSelectedObjs=cluster4");
        String refused = browser.post(MANAGER + "&nextState=BCCDoEditConnections&bccUserName=admin.acme&bccUserPassword=wrong");
        // The error names the peer whose connection could not be edited.
        assertTrue(refused, refused.contains("cluster4: Could not complete the BCC Edit Connections operation."));
    }
}
