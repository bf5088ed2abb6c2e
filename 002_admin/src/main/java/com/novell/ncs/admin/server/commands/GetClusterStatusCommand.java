package com.novell.ncs.admin.server.commands;

import com.google.inject.Inject;
import com.novell.ncs.admin.server.api.command.Command;
import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.admin.shared.model.ClusterStatus;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester.Digester;
import org.apache.commons.lang.StringUtils;
import org.xml.sax.SAXException;

/**
 * Checks the cluster for status evaluation.
 */
public class GetClusterStatusCommand implements Command {
    // Threshold used when determining when the 'offline node' status should be
    // set. If the fraction of offline nodes exceeds this, an error status
    // will be set. 0.25 indicates 25%.
    private static final double OFFLINE_NODE_THRESHOLD = 0.25;

    // Max amount of time to wait for a reply from the cluster node being
    // tested. Type of 'File' being checked depends on the type of request
    // (config or state).
    private static final int COMMUNICATOR_TIMEOUT_SECONDS = 5;

    @Inject
    ClusterCommunicator communicator;

    @Inject
    ResourceManager rm;

    // IP address of the cluster node being tested.
    private String ipAddress;

    // The object to be created and returned by this command.
    private ClusterStatus clusterStatus;

    // Total number of configured nodes for the cluster.
    private int totalNodes;

    // Current number of online nodes for the cluster.
    private int activeNodes;

    // Current number of comatose resources for the cluster.
    private int comatoseResources;

    // Current number of offline resources for the cluster.
    private int offlineResources;

    private boolean errorsExist;

    private boolean warningsExist;

    @Override
    public void execute() throws Exception {
        // This is thrown to the caller, unlike the failures below, which are reported inside the
        // status.
        if (ipAddress == null) {
            throw new CommandException("IP address is required");
        }

        clusterStatus = new ClusterStatus();

        // Any failure reading or parsing either file, or a config with no nodes, becomes an
        // UNKNOWN status carrying the exception message. The config must be processed before the
        // state, because totalNodes is needed for the comparisons.
        try {
            // Get and process the cluster config xml file.
            processConfigInfo();

            // Get and process the cluster state xml file.
            processStateInfo();

            // Evaluate & update the cluster status.
            updateClusterStatus();
        } catch (Exception err) {
            clusterStatus.setStateDescription(err.getMessage());
            clusterStatus.setState(ClusterStatus.State.UNKNOWN);
        }
    }

    private void processConfigInfo() throws IOException, SAXException {
        String configXml =
                communicator.fileRead(ipAddress, ClusterCommunicator.ClusterFile.ConfigXml,
                        COMMUNICATOR_TIMEOUT_SECONDS);

        Digester digester = new Digester();
        // push(this) makes this command the target of the rules, so each node element calls
        // incrementTotalNodes once.
        digester.push(this);
        digester.addCallMethod("ncsReply/nodes/node", "incrementTotalNodes");

        digester.parse(new StringReader(configXml));

        // Keeps totalNodes positive for the offline-fraction division in checkForErrors.
        if (totalNodes == 0) {
            throw new CommandException(
                    "Could not determine the total number of nodes from: "
                            + ClusterCommunicator.ClusterFile.ConfigXml.getFileName());
        }
    }

    /**
     * Parse and process the cluster state xml file.
     */
    private void processStateInfo() throws IOException, SAXException {
        String stateXml =
                communicator.fileRead(ipAddress, ClusterCommunicator.ClusterFile.StateXml,
                        COMMUNICATOR_TIMEOUT_SECONDS);

        Digester digester = new Digester();
        digester.push(this);
        // Each element's text is passed to the setter of the same name on this object. The epoch
        // text must parse as an int.
        digester.addBeanPropertySetter("ncsReply/cluster/epoch");
        digester.addBeanPropertySetter("ncsReply/cluster/masterNode");
        digester.addCallMethod("ncsReply/cluster/nodes/node", "incrementActiveNodes");
        // A parameter count of 0 passes the element's body text as the single argument.
        digester.addCallMethod("ncsReply/resources/resource/state", "checkResourceState",
                0);

        digester.parse(new StringReader(stateXml));
    }

    /**
     * Evaluate and update the cluster status.
     */
    private void updateClusterStatus() {
        clusterStatus.setTotalNodes(totalNodes);
        clusterStatus.setActiveNodes(activeNodes);

        // Warnings are checked first, so an error found afterwards overwrites the warning state
        // and description.
        checkForWarnings();
        checkForErrors();

        // GOOD is set only when neither check fired. offlineResources is counted but never affects
        // the state.
        if (!errorsExist && !warningsExist) {
            clusterStatus.setState(ClusterStatus.State.GOOD);
            clusterStatus.setStateDescription(rm.getString("statusClusterGOOD"));
        }
    }

    /**
     * Check for possible error statuses.
     */
    private void checkForErrors() {
        List<String> status = new ArrayList<>();

        if (comatoseResources > 0) {
            errorsExist = true;
            status.add(rm.getString("statusClusterERRORComatoseResources"));
        }

        // This holds the fraction of offline nodes. With 3 of 4 active, 1 - 0.75 = 0.25, which is
        // not above 0.25, so only a warning results. With 2 of 4 active, 0.5 is an error.
        double offlineThreshold = 1.0 - ((double) activeNodes / totalNodes);
        if (offlineThreshold > OFFLINE_NODE_THRESHOLD) {
            errorsExist = true;
            status.add(rm.getString("statusClusterERROROfflineNodes",
                    offlineThreshold, OFFLINE_NODE_THRESHOLD));
        }

        if (errorsExist) {
            clusterStatus.setState(ClusterStatus.State.ERROR);
            // When both error conditions apply, their messages are joined with a space.
            clusterStatus.setStateDescription(StringUtils.join(status, " "));
        }
    }

    /**
     * Check for possible warning statuses.
     */
    private void checkForWarnings() {
        List<String> status = new ArrayList<>();

        // Any offline node gives a warning. For example, 3 of 4 active reports 1 of 4 offline.
        if (activeNodes < totalNodes) {
            warningsExist = true;
            status.add(rm.getString("statusClusterWARNINGNodesOffline",
                    totalNodes - activeNodes, totalNodes));
        }

        if (warningsExist) {
            clusterStatus.setState(ClusterStatus.State.WARNING);
            clusterStatus.setStateDescription(StringUtils.join(status, " "));
        }
    }

    public void setEpoch(int epoch) {
        clusterStatus.setEpoch(epoch);
    }

    public void setMasterNode(String masterNode) {
        clusterStatus.setMasterNode(masterNode);
    }

    public void incrementTotalNodes() {
        ++totalNodes;
    }

    public void incrementActiveNodes() {
        ++activeNodes;
    }

    /**
     * Exact, case-sensitive match. Other states, and null, change no counter.
     */
    public void checkResourceState(String state) {
        if (StringUtils.equals("Comatose", state)) {
            ++comatoseResources;
        } else if (StringUtils.equals("Offline", state)) {
            ++offlineResources;
        }
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public ClusterStatus getClusterStatus() {
        return clusterStatus;
    }
}
