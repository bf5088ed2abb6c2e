/*
 * Looks up the status of one named resource on a cluster node. execute requires the IP address and
 * the resource name to be set, sends a listClusterResources request to the cluster manage command
 * file, and parses the reply with Digester. Digester calls this object's setters for each
 * resourceInfo's name, state, incarnation and upSince. The setters keep values only while the
 * current resourceInfo matches the wanted name. prepareResourceStatus turns the kept values into a
 * ResourceStatus, or a NOT_FOUND status when no entry matched.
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
import com.novell.ncs.admin.server.utils.DateUtils;
import com.novell.ncs.admin.shared.model.ResourceStatus;
import com.novell.ncs.admin.shared.model.ResourceStatus.State;

import java.io.StringReader;

import org.apache.commons.digester.Digester;
import org.apache.commons.lang.StringUtils;

public class GetResourceStatusCommand implements Command {

	@Inject ClusterCommunicator communicator;
	@Inject ResourceManager rm;
	
	private String ipAddress;
	private String resourceName;
	private ResourceStatus resourceStatus;
	private int incarnation;
	private long upSince;
	private String state;
	private boolean foundResource;
	/**
	 * True while the current resourceInfo has the wanted name; each setName call resets it, so the
	 * filtering relies on name coming before state, incarnation and upSince within each
	 * resourceInfo.
	 */
	private boolean processingResource;
	
	@Override
	public void execute() throws Exception {
		if (ipAddress == null) {
			throw new CommandException("IP address is required");
		}
		
		if (resourceName == null) {
			throw new CommandException("Resource name is required");
		}
		
		processResourceRequest();
		
		prepareResourceStatus();
	}

	private void processResourceRequest() throws Exception {
		XMLBuilder request = XMLBuilder.create("ncsRequest")
			.e("clusterManage")
				.e("listClusterResources");
		
		String reply = communicator.fileWriteThenRead(ipAddress, 
				ClusterFile.ClusterManageCmd, request.asString());
		
		Digester digester = new Digester();
		// Pushing this object makes it the target of the bean property setters, so each element's
		// body goes to the setter with the same name and is converted to int or long where needed.
		digester.push(this);
		digester.addRule("ncsReply/clusterManage/listClusterResources/result", new ResultValueChecker());
		digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/name");
		digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/state");
		digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/incarnation");
		digester.addBeanPropertySetter("ncsReply/clusterManage/listClusterResources/resourceInfo/upSince");
		
		digester.parse(new StringReader(reply));
	}
	
	private void prepareResourceStatus() {
		resourceStatus = new ResourceStatus();
		if (foundResource) {
			resourceStatus.setLives(incarnation);
			resourceStatus.setUpSince(DateUtils.toDate(upSince));
			resourceStatus.setState(State.toState(state));
			resourceStatus.setStateText(state);
		}
		else {
			resourceStatus.setState(State.NOT_FOUND);
			resourceStatus.setStateText(rm.getString("errorResourceNotFound"));
		}
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public ResourceStatus getResourceStatus() {
		return resourceStatus;
	}

	public void setName(String name) {
		// Example: with resourceName "A" and the entries A then B, B's name clears
		// processingResource so B's state cannot overwrite A's, while foundResource stays true
		// once it is set.
		if (StringUtils.equals(resourceName, name)) {
			foundResource = true;
			processingResource = true;
		}
		else {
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

	public void setUpSince(long upSince) {
		if (processingResource) {
			this.upSince = upSince;
		}
	}
}
