/*
 * Asks a cluster node to run an auto-repair. The IP address must be set first; the command writes
 * an ncsRequest/clusterConfig/autoRepair document to the node's cluster config command file and
 * reads the reply. ResultValueChecker checks the reply's result element and throws a
 * CommandException when its value attribute is not a number or is not 0.
 */
package com.novell.ncs.admin.server.commands;

import com.google.inject.Inject;
import com.jamesmurty.utils.XMLBuilder;
import com.novell.ncs.admin.server.api.command.Command;
import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.api.command.rules.ResultValueChecker;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator.ClusterFile;
import com.novell.ncs.admin.server.resources.ResourceManager;

import java.io.StringReader;

import org.apache.commons.digester.Digester;

public class ClusterAutoRepairCommand implements Command {

	@Inject ClusterCommunicator communicator;
	@Inject ResourceManager rm;
	
	private String ipAddress;
	
	@Override
	public void execute() throws Exception {
		if (ipAddress == null) {
			throw new CommandException("IP address is required");
		}
		String request = XMLBuilder.create("ncsRequest")
			.e("clusterConfig")	
				.e("autoRepair")
			.asString();
		
		String reply = communicator.fileWriteThenRead(ipAddress, ClusterFile.ClusterConfigCmd, request);
		Digester digester = new Digester();
		
		digester.addRule("ncsReply/clusterConfig/autoRepair/result", new ResultValueChecker());
		
		// No other reply content is used, and a reply without a result element passes without
		// error.
		digester.parse(new StringReader(reply));
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
