package com.novell.ncs.admin.server.commands;

import com.google.inject.Inject;
import com.jamesmurty.utils.XMLBuilder;
import com.novell.ncs.admin.server.api.command.Command;
import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.api.command.rules.ResultValueChecker;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.admin.server.utils.DateUtils;
import com.novell.ncs.admin.shared.model.ResourceStatus;

import java.io.StringReader;

import org.apache.commons.digester.Digester;
import org.apache.commons.lang.StringUtils;

/**
 * Fills out a ResourceStatus based on information obtained from a cluster node.
 */
public class GetResourceStatusCommand implements Command {
    /**
     * The reply lists every resource on the node; the setters below keep only the values of the
     * one named by resourceName.
     */
    @Inject
    ClusterCommunicator communicator;

    @Inject
    ResourceManager rm;

    // Full IP address of the cluster node to run this command against.
    private String ipAddress;

    // Name of the resource being processed.
    private String resourceName;

    // Resource status to be filled in and returned for this command.
    private ResourceStatus resourceStatus;

    private int incarnation;

    private long upSince;

    private String state;

    private boolean foundResource;

    private boolean processingResource;

    @Override
    public void execute() throws Exception {
        if (ipAddress == null) {
            throw new CommandException("IP address is required");
        }

        // Both required inputs are checked before any request is sent.
        if (resourceName == null) {
            throw new CommandException("Resource name is required");
        }

        processResourceRequest();
        prepareResourceStatus();
    }

    private void processResourceRequest() throws Exception {
        // Setup the request xml and send it.
        XMLBuilder reqXml =
                XMLBuilder.create("ncsRequest").e("clusterManage").e("listClusterResources");

        // Write the request and read the reply.
        String replyXml = communicator.fileWriteThenRead(ipAddress,
                ClusterCommunicator.ClusterFile.ClusterManageCmd, reqXml.asString());

        // Parse the reply xml to check for errors and to grab parameter
        // values.
        Digester digester = new Digester();
        // Setters target this object. In each resourceInfo, name must come before state,
        // incarnation and upSince, because setName decides whether the values that follow belong
        // to the requested resource.
        digester.push(this);
        digester.addRule("ncsReply/clusterManage/listClusterResources/result",
                new ResultValueChecker());
        digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/name");
        digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/state");
        digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/incarnation");
        digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/upSince");

        digester.parse(new StringReader(replyXml));
    }

    /*
     * Fill in the resourceStatus based on the values from the digester.
     */
    private void prepareResourceStatus() {
        resourceStatus = new ResourceStatus();

        // Once set, foundResource stays true. When it is false, the captured fields keep their
        // defaults and are not used.
        if (foundResource) {
            ResourceStatus.State resourceState = ResourceStatus.State.toState(state);
            resourceStatus.setLives(incarnation);
            resourceStatus.setUpSince(DateUtils.toDate(upSince));
            resourceStatus.setState(resourceState);
            // The message key is built from the enum constant name, so every ResourceStatus.State
            // needs a matching "resourceState_" string.
            resourceStatus.setStateText(rm.getString("resourceState_" + resourceState.name()));
        } else {
            // Resource not loaded on the node indicates a problem.
            resourceStatus.setState(ResourceStatus.State.NOT_FOUND);
            resourceStatus.setStateText(rm.getString("errorResourceNotFound"));
        }
    }

    /**
     * @param ipAddress
     *            the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @param resourceName
     *            the resourceName to set
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * @return the resourceStatus
     */
    public ResourceStatus getResourceStatus() {
        return resourceStatus;
    }

    /**
     * A matching name turns capture on and any other name turns it off, so another resource's
     * values never overwrite. If the name appears twice, the later entry's values win.
     */
    public void setName(String name) {
        if (StringUtils.equals(resourceName, name)) {
            foundResource = true;
            processingResource = true;
        } else {
            processingResource = false;
        }
    }

    public void setIncarnation(int incarnation) {
        if (processingResource) {
            this.incarnation = incarnation;
        }
    }

    public void setState(String state) {
        if (processingResource) {
            this.state = state;
        }
    }

    /**
     * Passed unchanged to DateUtils.toDate when the status is filled in.
     */
    public void setUpSince(long upSince) {
        if (processingResource) {
            this.upSince = upSince;
        }
    }

}
