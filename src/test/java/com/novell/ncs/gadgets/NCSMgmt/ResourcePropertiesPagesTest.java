/*
 * Exercises the Configuration task's property pages and its new-resource wizard on the shared
 * sample cluster, checking the HTML each step returns and the ClusterConfig, ClusterManage and
 * plug-in commands recorded in the cluster's command log. Form fields are posted as the pages'
 * scripts would post them, and units are converted before sending: minutes become seconds, so a
 * monitor frequency of 2 minutes goes out as 120. Before each test the setResourceInfo reply is
 * reset to result 0 and the session is connected and opened on the Configuration main page,
 * because one test swaps in failing replies and the cluster rule is shared by the whole class.
 * Wizard steps build on each other within one session, each post carrying the fields of the page
 * being left and naming the next state.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import static org.junit.Assert.assertTrue;

import com.novell.ncs.testing.Portal;
import com.novell.ncs.testing.SampleCluster;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** A resource's or node's properties and the new-resource wizard, on the sample cluster. */
public class ResourcePropertiesPagesTest {
    @ClassRule
    public static SampleCluster cluster = new SampleCluster();

    @ClassRule
    public static Portal portal = new Portal();

    private final Portal.Browser browser = portal.browser();

    private static final String TASK = "taskId=ncs.Configuration";

    @Before
    public void openObjects() throws Exception {
        cluster.write("ClusterConfig.cmd/setResourceInfo.xml",
                "<ncsReply><clusterConfig><setResourceInfo><result value=\"0\"/></setResourceInfo></clusterConfig></ncsReply>");
        browser.connect("cluster1.ncs.acme");
        browser.get("frameservice?" + TASK);
        browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
    }

    private static String enc(String value) {
        // URL-encodes form values; for example "Ignore Quorum" becomes "Ignore+Quorum", so the
        // space survives the post.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** The command file and command recorded last for an operation. */
    private String last(String operation) throws Exception {
        String log = cluster.commandLog();
        // Takes the text from the operation's last opening tag to the first "</ncsRequest>" after
        // it, so the closing tags between them stay in, which is why expected values end with
        // "</clusterConfig>"; if the operation was never sent, start is -1 and substring throws.
        int start = log.lastIndexOf("<" + operation + ">");
        return log.substring(start, log.indexOf("</ncsRequest>", start));
    }

    private String wizard(String state, String action, String fields) throws Exception {
        // The extra fields must begin with "&"; they are the fields of the page being left, posted
        // together with the state of the page to show next.
        return browser.post(TASK + "&nextState=" + state + "&nssLastAction=" + action + fields);
    }

    @Test
    public void editAPoolsProperties() throws Exception {
        String page = browser.post(TASK + "&nextState=CfgResourceProperties&selectedObjs=POOL1_SERVER");
        assertTrue(page, page.contains("<input type=\"checkbox\" name=\"policyCheckboxes\" value=\"0\" checked/></td><td>Resource Follows Master</td>"));
        assertTrue(page, page.contains("<input type=\"radio\" name=\"radio_failback\" value=\"1\" checked/></td><td>Disable</td>"));
        // the start mode chosen in the start table is what the page script posts
        assertTrue(page, page.contains("<input type=\"radio\" name=\"radio_start\" value=\"0\" checked/>")
                && page.contains(".radio_start[i]).checked") && page.contains("list[list.length] = startData[i][1];"));
        assertTrue(page, page.contains("<option>node1</option>"));
        assertTrue(page, page.contains("name=\"ncsMonitorFrequency\" value=\"1\""));
        assertTrue(page, page.contains("name=\"ipAddress\" id=\"ipAddress\" value=\"10.1.1.50\""));
        assertTrue(page, page.contains("ip addr add 10.1.1.50/24 dev eth0"));

        // as the page posts the tags' fields
        String refresh = browser.post(TASK + "&nextState=CfgResourcePropertiesApply&ncsResourceName=POOL1_SERVER&nssViewName=protocol"
                + "&selectedObjs=" + enc("Ignore Quorum") + "&ncsStartMode=Manual&ncsFailoverMode=Auto&ncsFailbackMode=Manual"
                + "&assignedList=node3%2Cnode1&unassignedList=node2%2Cnode4"
                + "&ncsMonitorMode=on&ncsMonitorFrequency=2&ncsMonitorFrequencyUnit=minutes&ncsMonitorMaxFailures=4"
                + "&ncsMonitorPeriod=10&ncsMonitorPeriodUnit=minutes&ncsMonitorFailureMode=reboot"
                + "&ncsScriptType=unloadScript&loadScript=start&unloadScript=stop&monitorScript=status"
                + "&unloadScriptTimeoutValue=2&unloadScriptTimeoutUnit=Minutes"
                + "&ipAddress=10.1.1.55&cifs=on&ncp=on");
        assertTrue(refresh, refresh.contains("nextState=CfgResourceProperties\""));
        // Worked conversions: a frequency of 2 minutes is 120, a period of 10 minutes is 600, the
        // unload timeout of 2 Minutes is 120, and the load and monitor scripts, posted without
        // timeouts, get 60; the preferred nodes keep the posted order node3, node1.
        assertTrue(last("setResourceInfo"), last("setResourceInfo").equals("<setResourceInfo><name>POOL1_SERVER</name>"
                + "<policyInfo><followMaster state=\"disabled\"/><ignoreQuorum state=\"enabled\"/><startMode><manual/></startMode>"
                + "<failoverMode><auto/></failoverMode><failbackMode><manual/></failbackMode></policyInfo>"
                + "<monitorInfo><monitorMode><enabled/></monitorMode><frequency>120</frequency><maxFailures>4</maxFailures>"
                + "<failurePeriod>600</failurePeriod><action><reboot/></action></monitorInfo>"
                + "<preferredNodeInfo><preferredNodes><node>node3</node><node>node1</node></preferredNodes></preferredNodeInfo>"
                + "<scriptInfo><loadScript><script><![CDATA[start]]></script><timeout>60</timeout></loadScript>"
                + "<unloadScript><script><![CDATA[stop]]></script><timeout>120</timeout></unloadScript>"
                + "<monitorScript><script><![CDATA[status]]></script><timeout>60</timeout></monitorScript></scriptInfo>"
                + "<protocolInfo><ipAddress>10.1.1.55</ipAddress><afp state=\"disabled\"/><cifs state=\"enabled\"/>"
                + "<cifsServerName>CLUSTER1_POOL1_W</cifsServerName></protocolInfo></setResourceInfo></clusterConfig>"));

        // Set with the general view saves and returns to the main page instead of reloading the
        // properties page.
        String set = browser.post(TASK + "&nextState=CfgResourcePropertiesSet&ncsResourceName=POOL1_SERVER&nssViewName=general"
                + "&ncsScriptType=loadScript&loadScript=start&ipAddress=10.1.1.55");
        assertTrue(set, set.contains("nextState=CfgMainPageContent\""));
        assertTrue("only the protocol view sends protocol info", !last("setResourceInfo").contains("<protocolInfo>"));
    }

    @Test
    public void editANodeFromTheStatusPage() throws Exception {
        browser.get("frameservice?taskId=ncs.Monitoring&nextState=MonitorMainPageContent");
        // as the status page's node link posts its form
        String node2 = browser.post("taskId=ncs.Monitoring&nextState=CfgResourceProperties&selectedObjs=node2&nssConnect=false"
                + "&ncsClusterName=cluster1.ncs.acme&sortMonitorColumn=&sortMonitorDirection=&nssLastAction=");
        // The node link posts on the Monitoring task and gets the node's properties, where node2's
        // number is 1 and node1's is 0.
        assertTrue(node2, node2.contains("<dd id=\"dn\">node2.ncs.acme</dd>") && node2.contains("<dd id=\"number\">1</dd>"));
        String page = browser.post("taskId=ncs.Monitoring&nextState=CfgResourceProperties&selectedObjs=node1&nssConnect=false"
                + "&ncsClusterName=cluster1.ncs.acme&sortMonitorColumn=&sortMonitorDirection=&nssLastAction=");
        assertTrue(page, page.contains("<dd id=\"dn\">node1.ncs.acme</dd>"));
        assertTrue(page, page.contains("<dd id=\"number\">0</dd>"));
        // The save names no node; it takes node1, the session's last selection, and returns to the
        // status page because the node was opened from there.
        assertTrue(browser.post("taskId=ncs.Monitoring&nextState=CfgResourcePropertiesSet&ipAddress=127.0.0.9")
                .contains("nextState=MonitorMainPageContent\""));
        assertTrue(last("setNodeInfo").equals("<setNodeInfo><name>node1</name><ipAddress>127.0.0.9</ipAddress></setNodeInfo></clusterConfig>"));
    }

    @Test
    public void openAnItemFromThePortal() throws Exception {
        // A separate browser starts its own session, so nothing chosen by the per-test browser
        // carries over.
        Portal.Browser portalUser = portal.browser();
        String frames = portalUser.get("servlet/frameservice?taskId=ncs.Monitoring&nextState=ClusterItemPage&nssConnect=true"
                + "&ncsClusterName=cluster1.ncs.acme&itemName=WEB_SERVER&itemType=resource");
        assertTrue(frames, frames.contains("nextState=CfgResourceProperties\""));
        String page = portalUser.get("servlet/frameservice?taskId=ncs.Monitoring&nextState=CfgResourceProperties");
        assertTrue(page, page.contains("<span id=\"resource\">WEB_SERVER</span>"));
        // its own preferred nodes and address, not another resource's
        assertTrue(page, Pattern.compile("id=\"assignNodes\"[^>]*>\\s*<option>node2</option>\\s*<option>node3</option>\\s*</select>")
                .matcher(page).find());
        assertTrue(page, page.contains("ip addr add 10.1.1.51/24 dev eth0"));
    }

    @Test
    public void createResourcesWithTheWizard() throws Exception {
        String types = browser.post(TASK + "&nextState=CfgNewWizard&nssAction=new");
        assertTrue(types, types.contains("var typeTitles = [\"Pool\",\"Resource\",\"Template\",];"));

        // a resource inheriting from the template
        String info = wizard("CfgWizardInfo", "next", "&selectedTypes=Resource");
        assertTrue(info, info.contains("<option>Generic_IP_Service</option>"));
        String load = wizard("wizardLoadScript", "next", "&name=MAIL_SERVER&TemplateName=Generic_IP_Service&OnlineRes=on");
        assertTrue("the template's script: " + load, load.contains("ip addr add a.b.c.d/24 dev eth0"));
        // The load timeout of 90 seconds goes out as 90 and the unload timeout of 1 Minutes as 60,
        // while the empty monitor script leaves only a timeout element of 60.
        wizard("wizardUnloadScript", "next", "&loadScript=rcmail+start&loadScriptTimeoutValue=90&loadScriptTimeoutUnit=seconds");
        wizard("wizardMonitorScript", "next", "&unloadScript=rcmail+stop&unloadScriptTimeoutValue=1&unloadScriptTimeoutUnit=Minutes");
        wizard("CfgWizardPolicy", "next", "&monitorScript=&monitorScriptTimeoutValue=1&monitorScriptTimeoutUnit=Minutes");
        String nodes = wizard("CfgWizardNode", "next", "&selectedObjs=&ncsStartMode=Manual&ncsFailoverMode=Auto&ncsFailbackMode=Disable");
        assertTrue(nodes, nodes.contains("<option>node1</option>"));
        // nodeFinish posts the assigned nodes and creates the resource; their order node2, node1
        // is kept in preferredNodes.
        assertTrue(wizard("CfgWizardCreate", "nodeFinish", "&assignedList=node2%2Cnode1&unassignedList=node3").contains("nextState=CfgMainPageContent\""));
        assertTrue(last("createClusterResource"), last("createClusterResource").startsWith("<createClusterResource><name>MAIL_SERVER</name>"
                + "<resourceType><resource/></resourceType><onlineResource/><scriptInfo><loadScript><script><![CDATA[rcmail start]]></script>"
                + "<timeout>90</timeout></loadScript><unloadScript><script><![CDATA[rcmail stop]]></script><timeout>60</timeout></unloadScript>"
                + "<monitorScript><timeout>60</timeout></monitorScript></scriptInfo><policyInfo><startMode><manual/></startMode>"
                + "<failoverMode><auto/></failoverMode><failbackMode><disable/></failbackMode><followMaster/></policyInfo>"
                + "<preferredNodeInfo><preferredNodes><node>node2</node><node>node1</node></preferredNodes></preferredNodeInfo>"));

        // a pool brought online: its pool is deactivated through the plug-in's file, then its resource is brought online
        browser.post(TASK + "&nextState=CfgNewWizard&nssAction=new");
        wizard("CfgWizardInfo", "next", "&selectedTypes=Pool");
        // selectPool looks the pool up and proposes a virtual server name built from the cluster
        // and pool names.
        String pool = wizard("CfgWizardInfo", "selectPool", "&poolName=POOL2.ncs.acme&ipAddress=");
        assertTrue(pool, pool.contains("value=\"CLUSTER1_POOL2_SERVER\""));
        wizard("CfgWizardPolicy", "poolInfoNext", "&poolName=POOL2.ncs.acme&virtualServerName=CLUSTER1_POOL2_SERVER&ipAddress=10.1.1.60&ncp=on&OnlineRes=on");
        wizard("CfgWizardNode", "next", "&selectedObjs=&ncsStartMode=Auto&ncsFailoverMode=Auto&ncsFailbackMode=Disable");
        wizard("CfgWizardCreate", "nodeFinish", "&assignedList=node1&unassignedList=");
        // The pool name POOL2.ncs.acme is sent as the directory name cn=POOL2,ou=ncs,o=acme.
        assertTrue(last("createClusterResource"), last("createClusterResource").contains("<resourceType><pool/></resourceType><protocolInfo>"
                + "<poolDistinguishedName>cn=POOL2,ou=ncs,o=acme</poolDistinguishedName><ipAddress>10.1.1.60</ipAddress>"));
        // endsWith pins the last two commands and their order: the pool is deactivated through
        // plugin1.cmd before its resource, named after the pool, is brought online because
        // OnlineRes was on.
        assertTrue(cluster.commandLog().endsWith("plugin1.cmd <nssRequest><pool><modifyState><poolName>POOL2</poolName><poolState>deactive</poolState>"
                + "</modifyState></pool></nssRequest>\nClusterManage.cmd <ncsRequest><clusterManage><controlResource><name>POOL2_SERVER</name>"
                + "<action><online/></action></controlResource></clusterManage></ncsRequest>\n"));
    }

    @Test
    public void wizardKeepsWhatWasEnteredAndRefusesNoName() throws Exception {
        browser.post(TASK + "&nextState=CfgNewWizard&nssAction=new");
        wizard("CfgWizardInfo", "next", "&selectedTypes=Template");
        // An empty name and template are accepted at this step; the name is only checked when the
        // wizard finishes.
        wizard("wizardLoadScript", "next", "&name=&TemplateName=");
        wizard("wizardUnloadScript", "next", "&loadScript=kept&loadScriptTimeoutValue=1&loadScriptTimeoutUnit=Minutes");
        // Going back posts the unload page's fields, so both scripts are held in the session; the
        // textarea's content starts after a newline.
        String back = wizard("wizardLoadScript", "back", "&unloadScript=also+kept&unloadScriptTimeoutValue=1&unloadScriptTimeoutUnit=Minutes");
        assertTrue(back, back.contains(">\nkept</textarea>"));
        String info = wizard("CfgWizardInfo", "loadBack", "&loadScript=kept&loadScriptTimeoutValue=1&loadScriptTimeoutUnit=Minutes");
        assertTrue(info, info.contains("name=\"name\" value=\"\""));
        String unload = wizard("wizardUnloadScript", "next", "&loadScript=kept&loadScriptTimeoutValue=1&loadScriptTimeoutUnit=Minutes");
        assertTrue(unload, unload.contains(">\nalso kept</textarea>"));

        // infoFinish with an empty name is refused with the invalid-parameters message.
        String noName = wizard("CfgWizardCreate", "infoFinish", "&name=");
        assertTrue(noName, noName.contains("Could not continue the operation because there were invalid parameters."));

        // setResourceInfo now replies with result 503, which the apply page reports as the unknown
        // error.
        cluster.write("ClusterConfig.cmd/setResourceInfo.xml",
                "<ncsReply><clusterConfig><setResourceInfo><result value=\"503\"/></setResourceInfo></clusterConfig></ncsReply>");
        browser.get("frameservice?" + TASK + "&nextState=CfgMainPageContent");
        browser.post(TASK + "&nextState=CfgResourceProperties&selectedObjs=WEB_SERVER");
        String failed = browser.post(TASK + "&nextState=CfgResourcePropertiesApply&ncsResourceName=WEB_SERVER&nssViewName=general&ncsScriptType=loadScript");
        assertTrue(failed, failed.contains("Could not complete the operation because of an unknown error."));

        // a failed read of the cluster properties drops the chosen server; saving a resource or opening a node then says so
        String clusterInfo = "ClusterConfig.cmd/getClusterInfo.xml";
        cluster.write(clusterInfo, "<ncsReply><clusterConfig><getClusterInfo><result value=\"30013\"/></getClusterInfo></clusterConfig></ncsReply>");
        // Opening the cluster properties while the failing reply is in place is what drops the
        // chosen server from the session.
        browser.get("frameservice?" + TASK + "&nextState=CfgPropertiesContent");
        // The usual reply is restored from its file at once, so the failures below come from the
        // dropped server alone and the next tests see the normal reply.
        cluster.write(clusterInfo, Files.readString(Paths.get("stubs/cluster", SampleCluster.IP, clusterInfo)));
        String lost = browser.post(TASK + "&nextState=CfgResourcePropertiesApply&ncsResourceName=WEB_SERVER&nssViewName=general&ncsScriptType=loadScript");
        assertTrue(lost, lost.contains("Cannot find the server object."));
        String node = browser.post("taskId=ncs.Monitoring&nextState=CfgResourceProperties&selectedObjs=node1&nssConnect=false");
        assertTrue(node, node.contains("Cannot find the server object."));
    }
}
