/*
 * Checks that the management library's server messages read the sample cluster's replies into an
 * NCSSession. Before each test, the SampleCluster rule copies the sample node's files to a
 * temporary folder. The connect method then builds a session and opens the server. Each test calls
 * buildServerMessage methods with that session and server pair and inspects the session. The
 * replyRules test rewrites the node's reply files through the rule to drive the error and skip
 * paths, then checks what the session keeps afterwards.
 */
package com.novell.ncs.managelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.ManagementServiceSet;
import com.novell.ncs.testing.SampleCluster;
import com.novell.nss.pluginClient.NSSServer;

import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** The library reads the sample cluster through the cluster node stand-in. */
public class ClusterReadTest {
    @Rule
    public SampleCluster cluster = new SampleCluster();

    private NCSSession session;
    private NCSManageMain manage;
    private NSSServer server;

    @Before
    public void connect() throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds stubs.
        NDSNamespace directory = new NDSNamespace(Paths.get("stubs/directory.txt"), "admin.acme");
        session = new NCSSession(new ManagementServiceSet(new AuthenticationBroker("admin.acme", "", directory)));
        // Both brokers wrap the same directory and user, so the session's broker and the service
        // set's broker give the same identity.
        session.setAuthBroker(new AuthenticationBroker("admin.acme", "", directory));
        session.setClusterName("cluster1.ncs.acme");
        manage = new NCSManageMain(session);
        server = manage.openServer(session.getClusterName());
    }

    @Test
    public void versionSetsOsTypeAndBccFlags() throws Exception {
        // Besides returning the version, the call is expected to set the session's OS type and
        // business continuity flags, which the next lines check.
        assertEquals("272", manage.buildServerMessage.getNCSVersion(session, server));
        assertEquals("Linux", session.getOSType());
        assertTrue(session.getBCCTagFound());
        assertFalse(session.getIsBCCAvailable());
    }

    @Test
    public void listsFillTheSession() throws Exception {
        manage.buildServerMessage.listManageClusterResources(session, server);
        ArrayList resources = session.getClusterResourceList();
        assertEquals(4, resources.size());
        ClusterObject pool = (ClusterObject) resources.get(0);
        assertEquals("POOL1_SERVER", pool.getName());
        assertEquals("pool", pool.getType());
        assertEquals("running", pool.getState());
        assertEquals("node1", pool.getLocation());
        assertEquals("3", pool.getLives());
        // The third resource in the sample reply is the one that is not running.
        assertEquals("offline", ((ClusterObject) resources.get(2)).getState());

        manage.buildServerMessage.listManageClusterNodes(session, server);
        ArrayList nodes = session.getClusterNodeList();
        assertEquals(4, nodes.size());
        // The first listed node is expected to be the master and the second not.
        assertTrue(((ClusterObject) nodes.get(0)).getIsMasterNode());
        assertFalse(((ClusterObject) nodes.get(1)).getIsMasterNode());
        assertEquals("failed", ((ClusterObject) nodes.get(3)).getState());
        // The node listing also sets the session's epoch, so it is checked only after
        // listManageClusterNodes.
        assertEquals("12", session.getNodeEpoch());
        // Each log line is "file command", so this checks that the node was sent the
        // listClusterNodes request through ClusterManage.cmd.
        assertTrue(cluster.commandLog().contains("ClusterManage.cmd <ncsRequest><clusterManage><listClusterNodes/>"));
    }

    @Test
    public void replyRules() throws Exception {
        // a non-zero result is thrown as its own code and keeps the old list
        manage.buildServerMessage.listManageClusterResources(session, server);
        // The call above filled the list first, so the failing call that follows has a list to
        // keep; replacing the reply file changes only what later calls read.
        cluster.write("ClusterManage.cmd/listClusterResources.xml",
                "<ncsReply><clusterManage><listClusterResources><result value=\"30013\"/></listClusterResources></clusterManage></ncsReply>");
        try {
            manage.buildServerMessage.listManageClusterResources(session, server);
            fail("a non-zero result must fail");
        } catch (NCSException e) {
            // The exception carries the reply's result value as its error code.
            assertEquals(30013, e.getErrorCode());
        }
        assertEquals(4, session.getClusterResourceList().size());

        // an entry without its required state is skipped, the others are listed
        cluster.write("ClusterManage.cmd/listClusterResources.xml",
                "<ncsReply><clusterManage><listClusterResources><result value=\"0\"/>"
                + "<resourceInfo><name>A</name><resourceType><resource/></resourceType><incarnation>1</incarnation></resourceInfo>"
                + "<resourceInfo><name>B</name><resourceType><resource/></resourceType><state>running</state><incarnation>1</incarnation></resourceInfo>"
                + "</listClusterResources></clusterManage></ncsReply>");
        manage.buildServerMessage.listManageClusterResources(session, server);
        // Entry A has no state element, so only B is expected.
        assertEquals(1, session.getClusterResourceList().size());
        assertEquals("B", ((ClusterObject) session.getClusterResourceList().get(0)).getName());

        // an OS other than Linux or NetWare is refused and leaves the session as it was
        manage.buildServerMessage.getNCSVersion(session, server);
        // The version call above set the OS type to Linux, so the check after the failure shows
        // the refused reply did not overwrite it.
        cluster.write("NCS.xml", "<ncsReply><module><build>1</build><version>272</version><os>Other</os></module></ncsReply>");
        try {
            manage.buildServerMessage.getNCSVersion(session, server);
            fail("an unknown OS must be refused");
        } catch (com.novell.nss.pluginClient.NSSClientException e) {
            // The refusal comes as the NSS client's exception with its own code, not as an
            // NCSException.
            assertEquals(30523, e.getErrorCode());
        }
        assertEquals("Linux", session.getOSType());
    }
}
