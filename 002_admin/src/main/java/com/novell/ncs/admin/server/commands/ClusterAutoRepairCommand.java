package com.novell.ncs.admin.server.commands;

import com.google.inject.Inject;
import com.jamesmurty.utils.XMLBuilder;
import com.novell.ncs.admin.server.api.command.Command;
import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.api.command.rules.ResultValueChecker;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.resources.ResourceManager;

import java.io.StringReader;

import org.apache.commons.digester.Digester;

/**
 * Sends a request to the cluster to auto-repair the cluster.
 */
public class ClusterAutoRepairCommand implements Command {
    @Inject
    ClusterCommunicator communicator;

    @Inject
    ResourceManager rm;

    /**
     * The IP address of the cluster where to auto-repair the cluster.
     */
    private String ipAddress;

    @Override
    public void execute() throws Exception {
        // Checked before any request is sent.
        if (ipAddress == null) {
            throw new CommandException("IP address is required");
        }

        // Each e() nests a child, giving the path ncsRequest/clusterConfig/autoRepair. The reply
        // is read at the matching ncsReply path.
        XMLBuilder reqXml =
                XMLBuilder.create("ncsRequest").e("clusterConfig").e("autoRepair");

        // Write the request and read the reply.
        String replyXml = communicator.fileWriteThenRead(ipAddress,
                ClusterCommunicator.ClusterFile.ClusterConfigCmd, reqXml.asString());

        // Parse the reponse to see if we got a successful reply.
        Digester digester = new Digester();
        // Success or failure is decided only by the ResultValueChecker rule on the result element.
        // Nothing else in the reply is kept, and execute returns no data.
        digester.addRule("ncsReply/clusterConfig/autoRepair/result", new ResultValueChecker());
        digester.parse(new StringReader(replyXml));
    }

    /**
     * @param ipAddress
     *            the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
