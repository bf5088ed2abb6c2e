/*
 * Runs the status, resource-status and auto-repair commands end to end, with the commands built by
 * a Guice injector, against the sample cluster that the JUnit rule prepares. Each helper sets the
 * target address (and the resource name), calls execute, then reads the result getter, so execute
 * must run first. Tests rewrite the cluster's reply files through cluster.write to drive each
 * state rule, and read cluster.commandLog to see what was sent. Failures reach the tests wrapped,
 * so they inspect the cause.
 */
package com.novell.ncs.admin.server.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.messaging.ClusterCommunicatorImpl;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.ResourceStatus;
import com.novell.ncs.testing.SampleCluster;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;

/**
 * The admin commands, made by Guice as ClusterServiceImpl makes them, against the cluster node
 * stand-in on the sample cluster.
 */
public class ClusterCommandsTest {
    /**
     * JUnit creates a new test instance for each test method, and with it a new sample cluster.
     */
    @Rule
    public SampleCluster cluster = new SampleCluster();

    /**
     * Binds a single communicator and an English resource manager as instances, so every command
     * built here shares them. The expected description texts below are the English ones.
     */
    private final Injector injector = Guice.createInjector(new AbstractModule() {
        protected void configure() {
            bind(ClusterCommunicator.class).toInstance(new ClusterCommunicatorImpl("admin", "secret"));
            bind(ResourceManager.class).toInstance(new ResourceManager(Locale.ENGLISH));
        }
    });

    private ClusterStatus clusterStatus(String ip) throws Exception {
        GetClusterStatusCommand command = injector.getInstance(GetClusterStatusCommand.class);
        command.setIpAddress(ip);
        command.execute();
        return command.getClusterStatus();
    }

    private ResourceStatus resourceStatus(String name) throws Exception {
        GetResourceStatusCommand command = injector.getInstance(GetResourceStatusCommand.class);
        command.setIpAddress(SampleCluster.IP);
        command.setResourceName(name);
        command.execute();
        return command.getResourceStatus();
    }

    private void autoRepair() throws Exception {
        ClusterAutoRepairCommand command = injector.getInstance(ClusterAutoRepairCommand.class);
        command.setIpAddress(SampleCluster.IP);
        command.execute();
    }

    @Test
    public void sampleClusterWithOneNodeOfFourOfflineIsWarning() throws Exception {
        ClusterStatus status = clusterStatus(SampleCluster.IP);
        // One node offline out of four is exactly a quarter, not more, so the state is WARNING
        // rather than ERROR.
        assertEquals(ClusterStatus.State.WARNING, status.getState());
        assertEquals("1 of 4 nodes offline.", status.getStateDescription());
        assertEquals(3, status.getActiveNodes());
        assertEquals(4, status.getTotalNodes());
        assertEquals("node1", status.getMasterNode());
        assertEquals(12, status.getEpoch());
    }

    @Test
    public void unreachableNodeGivesUnknownWithTheReason() throws Exception {
        // A refused connection is reported in the status rather than thrown: the state is UNKNOWN
        // and the description carries the reason.
        ClusterStatus status = clusterStatus(SampleCluster.UNREACHABLE_IP);
        assertEquals(ClusterStatus.State.UNKNOWN, status.getState());
        assertTrue(status.getStateDescription(), status.getStateDescription().contains("Connection refused"));
    }

    @Test
    public void statusRules() throws Exception {
        // Listing all four nodes as members, with every resource running, brings the active count
        // up to the total and gives GOOD.
        String nodes = "<nodes><node>node1</node><node>node2</node><node>node3</node><node>node4</node></nodes>";
        cluster.write("State.xml", "<ncsReply><cluster><epoch>13</epoch><masterNode>node2</masterNode>" + nodes
                + "</cluster><resources><resource><name>DB</name><state>Running</state></resource></resources></ncsReply>");
        assertEquals(ClusterStatus.State.GOOD, clusterStatus(SampleCluster.IP).getState());

        // Same four nodes, but with a comatose resource: this gives ERROR even though no node is
        // offline.
        cluster.write("State.xml", "<ncsReply><cluster><epoch>13</epoch><masterNode>node2</masterNode>" + nodes
                + "</cluster><resources><resource><name>DB</name><state>Comatose</state></resource></resources></ncsReply>");
        ClusterStatus comatose = clusterStatus(SampleCluster.IP);
        assertEquals(ClusterStatus.State.ERROR, comatose.getState());
        assertEquals("At least one resource is comatose.", comatose.getStateDescription());

        // two of four nodes offline is more than a quarter
        cluster.write("State.xml", "<ncsReply><cluster><epoch>13</epoch><masterNode>node2</masterNode>"
                + "<nodes><node>node1</node><node>node2</node></nodes></cluster></ncsReply>");
        // With 2 of 4 nodes active, 2 are offline; 2/4 shows as 50%, which is above the 25% limit.
        ClusterStatus halfOffline = clusterStatus(SampleCluster.IP);
        assertEquals(ClusterStatus.State.ERROR, halfOffline.getState());
        assertEquals("50% of the nodes are offline, more than 25%.", halfOffline.getStateDescription());

        // Emptying the configured node list removes the total that the node counts are measured
        // against, and the command answers UNKNOWN.
        cluster.write("Config.xml", "<ncsReply><nodes/></ncsReply>");
        assertEquals(ClusterStatus.State.UNKNOWN, clusterStatus(SampleCluster.IP).getState());
    }

    @Test
    public void runningResourceStatus() throws Exception {
        ResourceStatus status = resourceStatus("POOL1_SERVER");
        assertEquals(ResourceStatus.State.RUNNING, status.getState());
        assertEquals("Running", status.getStateText());
        assertEquals(3, status.getLives());
        // SimpleDateFormat formats in the JVM's default time zone.
        assertEquals("2024-01-15 09:30:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(status.getUpSince()));
    }

    @Test
    public void resourceStatusRules() throws Exception {
        // A name missing from the listing is not an error: it gives NOT_FOUND with an explaining
        // text.
        ResourceStatus missing = resourceStatus("NO_SUCH_RESOURCE");
        assertEquals(ResourceStatus.State.NOT_FOUND, missing.getState());
        assertEquals("The resource is not loaded on the cluster.", missing.getStateText());

        ResourceStatus offline = resourceStatus("DB_SERVER");
        assertEquals(ResourceStatus.State.OFFLINE, offline.getState());
        // An offline resource has no start time.
        assertNull(offline.getUpSince());

        // A non-zero result in the listing reply must make the command fail instead of giving a
        // status, with a CommandException as the cause.
        cluster.write("ClusterManage.cmd/listClusterResources.xml",
                "<ncsReply><clusterManage><listClusterResources><result value=\"7\"/></listClusterResources></clusterManage></ncsReply>");
        try {
            resourceStatus("POOL1_SERVER");
            fail("a failed listing must not give a status");
        } catch (Exception e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof CommandException);
        }
    }

    @Test
    public void autoRepairSendsTheCommandToClusterConfig() throws Exception {
        autoRepair();
        // Each log line is the command file name, a space, the request XML and a newline.
        assertEquals("ClusterConfig.cmd <ncsRequest><clusterConfig><autoRepair/></clusterConfig></ncsRequest>\n",
                cluster.commandLog());
    }

    @Test
    public void autoRepairFailsOnANonZeroResult() throws Exception {
        // Replaces the auto-repair reply with result value 5. The failure message must end with
        // that value.
        cluster.write("ClusterConfig.cmd/autoRepair.xml",
                "<ncsReply><clusterConfig><autoRepair><result value=\"5\"/></autoRepair></clusterConfig></ncsReply>");
        try {
            autoRepair();
            fail("a result value of 5 must fail");
        } catch (Exception e) {
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().endsWith("result value: 5"));
        }
    }
}
