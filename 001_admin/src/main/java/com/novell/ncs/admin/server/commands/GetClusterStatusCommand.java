package com.novell.ncs.admin.server.commands;

import com.google.inject.Inject;
import com.novell.ncs.admin.server.api.command.Command;
import com.novell.ncs.admin.server.api.command.CommandException;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator.ClusterFile;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.ClusterStatus.State;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.commons.digester.Digester;
import org.apache.commons.lang.StringUtils;
import org.xml.sax.SAXException;

/**
 * A command that gets the status of the entire cluster by reading and parsing the cluster config and state files.
 * From these results, it calculates a high-level status and descriptive error messages.
 */
public class GetClusterStatusCommand implements Command {
	/**
	 * Fraction of nodes not active above which the cluster is reported as an error.
	 */
	private static final double OFFLINE_NODE_THRESHOLD = 0.25;
	
	@Inject ClusterCommunicator communicator;
	@Inject ResourceManager rm;
	
	private String ipAddress;
	private ClusterStatus clusterStatus;
	private int totalNodes;
	private int activeNodes;
	private int comatoseResources;
	private int offlineResources;
	private boolean errorsExist;
	private boolean warningsExist;
	
	@Override
	public void execute() throws Exception {
		if (ipAddress == null) {
			throw new CommandException("IP address is required");
		}

		// The counters are only ever incremented, so each execute needs a fresh instance.
		clusterStatus = new ClusterStatus();
		
		// Config has to run first: it sets totalNodes and rejects zero, which checkForErrors
		// divides by.
		processConfigInfo();

		processStateInfo();
		
		updateClusterStatus();
	}
	
	private void processConfigInfo() throws IOException, SAXException {
		// read the config file and do initial parsing so we know how many nodes are supposed to be in the cluster.
		String configXml = communicator.fileRead(ipAddress, ClusterFile.ConfigXml);
		Digester digester = new Digester();
		// Pushing this makes the call rules invoke methods on the command itself, once for each
		// node element.
		digester.push(this);
		digester.addCallMethod("ncsReply/nodes/node", "incrementTotalNodes");
		digester.parse(new StringReader(configXml));
		
		if (totalNodes == 0) {
			throw new CommandException("Could not determine the total number of nodes from: "+ClusterFile.ConfigXml.getFileName());
		}
	}
	
	private void processStateInfo() throws IOException, SAXException {
		// read the cluster state file and fill in the ClusterStatus object
		String stateXml = communicator.fileRead(ipAddress, ClusterFile.StateXml);
		Digester digester = new Digester();
		digester.push(this);
		// Element names map to setEpoch and setMasterNode; the epoch text has to parse as an int.
		digester.addBeanPropertySetter("ncsReply/cluster/epoch");
		digester.addBeanPropertySetter("ncsReply/cluster/masterNode");
		digester.addCallMethod("ncsReply/cluster/nodes/node", "incrementActiveNodes");
		// A parameter count of 0 passes the element's body text as the single argument.
		digester.addCallMethod("ncsReply/resources/resource/state", "checkResourceState", 0);
		digester.parse(new StringReader(stateXml));
	}
	
	private void updateClusterStatus() {
		clusterStatus.setTotalNodes(totalNodes);
		clusterStatus.setActiveNodes(activeNodes);
		
		// check for specific warnings and errors and add error/warning messages if necessary.
		checkForWarnings(); 
		// Errors are checked after warnings so their state and description overwrite the warning
		// ones.
		checkForErrors();
		
		// if we did not find anything notable to report, then the cluster must be in good status.  
		if (!errorsExist && !warningsExist) {
			clusterStatus.setState(State.GOOD);
			clusterStatus.setStateDescription(rm.getString("statusClusterGOOD"));
		}
	}

	private void checkForErrors() {
		ArrayList<String> errMsgs = new ArrayList<String>();
		if (comatoseResources > 0) {
			errorsExist = true;
			errMsgs.add(rm.getString("statusClusterERRORComatoseResources"));
		}
		
		// Example: 3 of 4 nodes active gives 0.25, which does not exceed the threshold; 2 of 4
		// gives 0.5, an error.
		double notAliveRatio = 1 - (activeNodes/((double)totalNodes));
		if (notAliveRatio > OFFLINE_NODE_THRESHOLD) {
			errorsExist = true;
			errMsgs.add(rm.getString("statusClusterERROROfflineNodes", notAliveRatio, OFFLINE_NODE_THRESHOLD));
		}
		
		if (errorsExist) {
			clusterStatus.setState(State.ERROR);
			clusterStatus.setStateDescription(StringUtils.join(errMsgs, " "));
		}
	}

	private void checkForWarnings() {
		ArrayList<String> warnMsgs = new ArrayList<String>();
		if (activeNodes < totalNodes) {
			warningsExist = true;
			warnMsgs.add(rm.getString("statusClusterWARNINGNodesOffline", totalNodes-activeNodes, totalNodes));
		}

		if (warningsExist) {
			clusterStatus.setState(State.WARNING);
			clusterStatus.setStateDescription(StringUtils.join(warnMsgs, " "));
		}
	}
	
	public void setEpoch(int epoch) {
		clusterStatus.setEpoch(epoch);
	}
	
	public void setMasterNode(String masterNode) {
		clusterStatus.setMasterNode(masterNode);
	}
	
	public void incrementTotalNodes() {
		totalNodes++;
	}
	
	public void incrementActiveNodes() {
		activeNodes++;
	}
	
	public void checkResourceState(String state) {
		if (StringUtils.equals("Comatose", state)) {
			comatoseResources++;
		}
		else if (StringUtils.equals("Offline", state)) {
			offlineResources++;
		}
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public ClusterStatus getClusterStatus() {
		return clusterStatus;
	}
}
