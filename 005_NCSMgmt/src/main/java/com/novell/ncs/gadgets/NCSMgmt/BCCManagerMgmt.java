/*
 * Builds the XML and table cell arrays for the BCC manager pages of a cluster management gadget,
 * and runs the actions those pages trigger. The pages are the main page with its peer connection
 * and resource tables, resource details, migration, connection list and edit connections. The
 * actions migrate resources and set peer credentials. All state lives in the NCSSession given to
 * the constructor: loaders such as getConnections, getBCCResources and getPeerConnections fill
 * session lists through the manage object's buildBCCServerMessage. The table builders then read
 * those lists back, sort them by request parameters and store the cell arrays as request
 * attributes. Page builders return an XML fragment wrapped in an outer management tag and register
 * a breadcrumb. Failures become exceptions carrying a localized message, usually after cleanUp has
 * cleared session selections or, with deep set, also the selected server and cluster names.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.IconTableCell;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.ncs.managelib.BCCCredentials;
import com.novell.ncs.managelib.BCCPeer;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSCheckboxTableCell;
import com.novell.nss.nssGadgetLib.NSSIconTableCell;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSLinkTableCell;
import com.novell.nss.nssGadgetLib.NSSRadioTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;
import com.novell.nss.nssGadgetLib.NSSUtils;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class BCCManagerMgmt {
	
	/**
	 * Static, so every constructor call reloads it and all instances share the most recently
	 * loaded bundle; NCS.getXMLTag resolves the TAG_ keys through it.
	 */
	private static ResourceBundle xmlTagRes = null;
	
	private NCSSession ncsSession = null;
	
	/**
	 * Last column and direction applied to each table on this instance. sortBCCConnections and
	 * sortBCCResources compare the requested column against these to decide whether to keep the
	 * requested direction.
	 */
	private String connectionSortColumn = null;
	private String connectionSortDirection = null;
	private String resourceSortColumn = null;
	private String resourceSortDirection = null;

	/**
	 * Column ids as they arrive in the connectionSortColumn request parameter: "0" sorts by peer
	 * name, "1" by peer state.
	 */
	private static String connNameSortColumn = "0";
	private static String connStateSortColumn = "1";

	/**
	 * Column ids of the resourceSortColumn parameter; MonitorResourceTableSort matches its column
	 * against these same values.
	 */
	private static String typeSortColumn = "0";
	private static String nameSortColumn = "1";
	private static String stateSortColumn = "2";
	private static String locationSortColumn = "3";
	
	/**
	 * Reloads the shared tag bundle and keeps the session that every other method reads and
	 * writes.
	 */
	public BCCManagerMgmt(NCSSession objSession) {
		
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		
		ncsSession = objSession;
	}
	
	

	/**
	 * Connects only when the caller isn't already connected and the session's connect flag is
	 * "true", ignoring case; otherwise the server object comes from the session. Any connect or
	 * lookup failure does a deep cleanUp and rethrows. NSS and NCS errors are replaced by the
	 * localized message for their error code. The breadcrumb is registered only after the details
	 * XML has been built, so a failure there adds none.
	 */
	public String buildMainPageXML(HttpServletRequest request, boolean connected, boolean cleaningUp) throws Exception {
		
		NSSServer ncpServerObj = null;
		
		if (!connected) {
			
			String connect = ncsSession.getConnect();
			NCSSelectServer bccManageSelectSrvObj = ncsSession.getSelectServer();
		
			if ((connect != null) && (connect.equalsIgnoreCase("true"))) {
			
				/* Reset Manager flag since we are doing a new connect */
				if (bccManageSelectSrvObj != null) {
					// A new connect starts from a cleared manager in the existing selector before
					// connectToCluster replaces the selector.
					bccManageSelectSrvObj.clearManager();
				}
            
				try {
					ncpServerObj = connectToCluster(request);
					// connectToCluster stores a new selector in the session, so the reference is
					// read back after it returns.
					bccManageSelectSrvObj = ncsSession.getSelectServer();
				}
				catch(NSSClientException e1) {
					// Deep cleanup drops the server selection and cluster names, so a failed
					// connect leaves no partial selection behind.
					cleanUp(true);
					String error = NCSUtils.getErrorString(ncsSession, e1.getErrorCode());
				    throw new Exception(error);
				}
				catch(NCSException e2) {
					cleanUp(true);
					String error = NCSUtils.getErrorString(ncsSession, e2.getErrorCode());
				    throw new Exception(error);
				}
			}		
		}
		
		NCSManageMain ncsManageObjMain = null;
		
		try {
			ncsManageObjMain = NCSUtils.getManageObject(ncsSession);
			
			// Set only when this request just connected; otherwise the server object kept by the
			// session is used.
			if (ncpServerObj == null) {
				ncpServerObj = NCSUtils.getServerObject(ncsSession);
			}
		}
		catch (Exception e) {
			// Same deep cleanup as a failed connect, but the exception is rethrown unchanged
			// rather than mapped to a message.
			cleanUp(true);
			throw e;
		}
		
		String detailsXML = buildMgmtDetailsXML(request, ncsManageObjMain, ncpServerObj, connected, cleaningUp);
		  
		/*BCCManagerBreadcrumbs*/
		StringBuffer xml = new StringBuffer();
		xml.append(detailsXML);
		
		String taskId = ncsSession.getTaskId();
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "BCCManager"), NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes), NCS.getXMLTag("TAG_BCCMANAGERCLEANUP", xmlTagRes), taskId);
		NSSLib.createBreadcrumbs(ncsSession);
		
		return xml.toString();
	}	
	
    /**
     * Writes the main page content and, as side effects, refreshes session lists and stores both
     * table arrays as request attributes. With connected set, peer connections are not reloaded
     * and those already in the session are shown. With cleaningUp set, resources are not reloaded.
     * Without a cluster name no BCC data is fetched at all.
     */
    private String buildMgmtDetailsXML(HttpServletRequest request, NCSManageMain ncsManageObjMain, NSSServer ncpServerObj, boolean connected, boolean cleaningUp) throws Exception {
    
    	String clusterName = ncsSession.getClusterName();
    	
    	StringBuffer xml = new StringBuffer();
    	
		 XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
		 
		 XmlUtils.writeStartTag(NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes), xml);
	
		 /* for NSSRefreshRate */
		 ncsSession.setRefreshRate(request);
		 
		 //first time around, default to 30 seconds
		 String refreshRate = ncsSession.getRefreshRate(); 
		 // No stored rate yet, for example on the first visit: "30" is written out and also saved
		 // to the session, so later requests reuse it.
		 if((refreshRate == null) || (refreshRate.length() == 0)) {
			 refreshRate = "30";
			 ncsSession.setRefreshRate(refreshRate);
		 }

		 XmlUtils.writeTag(NCS.getXMLTag("TAG_NSSREFRESHRATE", xmlTagRes), refreshRate, xml);
		 
		 // The readable form of the rate goes into a request attribute named like the XML tag; a
		 // null or empty result leaves the attribute unset.
		 String printableString = NSSUtils.getRefreshRateString(ncsSession, refreshRate);
		
		 if (printableString != null && printableString.length() != 0) {
			 request.setAttribute(NCS.getXMLTag("TAG_NSSREFRESHRATE", xmlTagRes), printableString);
		 }
		 
		 if (clusterName != null && clusterName.length() > 0) {
			   
			 XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), clusterName, xml);
	  
			 // Written as "true" or "false" whenever a cluster is named; the BCC loaders and
			 // tables below run only for true.
			 boolean bccavailable = ncsSession.getIsBCCAvailable();
			 XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_BCCAVAILABLE", xmlTagRes), String.valueOf(bccavailable), xml);
			 if (bccavailable) {
				 
				 if (!connected) {
					 getConnections(ncsManageObjMain, ncpServerObj);
				 }
				  
				 if (!cleaningUp) {
					 getBCCResources(ncsManageObjMain, ncpServerObj, "bcc");
				 }

				 // Tables are built after the loaders so they read freshly loaded lists; with
				 // connected or cleaningUp set they read what earlier requests left in the
				 // session.
				 buildMainConnectionsTable(request);
				 buildMainResourceTable(request);
				  
				 // NCS cluster properties load first, and the cached NCSBCC is cleared before the
				 // BCC cluster properties are loaded.
				 NCSProperties ncsProperties = new NCSProperties(ncsSession);
				 ncsProperties.getNCSProperties(ncsManageObjMain, ncpServerObj);

				 // clear out cached BCCProperties NCSBCC
				 ncsSession.clearNCSBCC();
				 
				 BCCCfgMgmt cfgMgmt = new BCCCfgMgmt(ncsSession);
				 cfgMgmt.getBCCClusterProperties(ncsManageObjMain, ncpServerObj);
			 }
		 }
		 else {
			 // A zero-by-zero array gives both tables non-null, empty data when no cluster is
			 // named; one array serves both attributes.
			 TableCell[][] cells = new TableCell[0][0];
				 
			 // empty (unsorted) connections table
			 request.setAttribute("BCCConnectionTableData", cells);
				 
			 // empty (unsorted) resource table
			 request.setAttribute("BCCResourceTableData", cells);
		 }
		  
		 XmlUtils.writeEndTag(NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes), xml);

		 XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
		  
		 return xml.toString();
	}

    /**
     * Shows the first selected resource in the current resource sort order, so with several
     * selected, the one shown depends on the active sort column and direction.
     * getSelectedResources already throws when nothing is selected; the checks here cover an empty
     * result and a null first element.
     */
    public String buildResourceDetailsPageXML(HttpServletRequest request) throws Exception {
    	
    	
		StringBuffer detailsPageXml = new StringBuffer();
		 
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), detailsPageXml);

		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_BCCDETAILSPAGE", xmlTagRes), detailsPageXml);

		ArrayList selectedResources = getSelectedResources(request);
		if (selectedResources == null || selectedResources.size() < 1) {
			String error = NCS.getString(ncsSession, "noClusterObjectError");
			throw new Exception(error);
		}
		// If multiple resources are selected use the first one:
		ClusterObject ncsClusterObject = (ClusterObject)selectedResources.get(0);

		// verify that ncsClusterObject is not nill
		if (ncsClusterObject == null) {
			String error = NCS.getString(ncsSession, "noClusterObjectError");
			throw new Exception(error);
		}
       		 
		// Each field is written only when its getter returns non-null, so an absent value produces
		// no element rather than an empty one. Several tags resolve without the bundle, and the
		// icon element uses a literal name.
		String val = null;
		val = ncsClusterObject.getName();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NAME"), val, detailsPageXml);
		}
		val = ncsClusterObject.getResourceTypeIcon();
		if (val != null) {
			XmlUtils.writeCDataTag("icon", val, detailsPageXml);
		}
		val = ncsClusterObject.getResourceTypeAltText();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TYPE"), val, detailsPageXml);
		}
		val = ncsClusterObject.getNCSResourceState();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_STATE"), val, detailsPageXml);
		}
		val = ncsClusterObject.getLocation();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_LOCATION"), val, detailsPageXml);
		}		 
		val = ncsClusterObject.getLives();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_LIVES", xmlTagRes), val, detailsPageXml);
		}
		val = ncsClusterObject.getUpSince();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_UPSINCE"), val, detailsPageXml);
		}		
		val = ncsClusterObject.getAvailablePeers();
		if (val != null) {
			XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_PEERS"), val, detailsPageXml);
		}
		   
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_BCCDETAILSPAGE", xmlTagRes), detailsPageXml);

		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), detailsPageXml);
	  
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "detailsTitle"), NCS.getXMLTag("TAG_BCCDETAILSPAGE", xmlTagRes), null, ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);
		
		return detailsPageXml.toString();
    }

    /**
     * Builds the connection table of the main page from the peer connections
     * and selected connections kept in the session.
     */
     private void buildMainConnectionsTable(HttpServletRequest request) {
              		 
		 // Reads only session state, so the caller must have loaded peer connections first. Each
		 // row holds a checkbox, a name link and a state icon. A row is checked when its name
		 // matches any selected connection name, ignoring case.
		 ArrayList availableList = ncsSession.getBCCPeerConnections();
		 String[] selectedConnections = ncsSession.getSelectedBCCConnections();
		 
		 // setup table data for rendering connection table cells array
		 int length = 0;
		 if (availableList != null && availableList.size() != -1) {
			 length = availableList.size();
		 }
		 
		 int selectedLength = 0;
		 if (selectedConnections != null && selectedConnections.length != -1) { 
			 selectedLength = selectedConnections.length;
		 }
				  
		 TableCell cells[][] = null;
		 if (length > 0) {
			 // Sized to the full list, while null peers are skipped without using a row, so the
			 // number of rows built can be smaller than the array length.
			 cells = new TableCell[length][];
		 }
		 else {
			 cells = new TableCell[0][0];
		 }
		 
		 // Sorting reads the connection sort parameters and records the applied values as request
		 // attributes; a null or empty list gives null and an empty table.
		 BCCPeer[] sortedConnections = sortBCCConnections(request, availableList);
		 
		 int row = 0;
		 if (sortedConnections != null) {
			 for (int i = 0; i < sortedConnections.length; i++) {	 
				 	 
				 String name = null;
				 BCCPeer peer = null;			  		   
				 peer = sortedConnections[i];
				 			  		 
				 if (peer == null) {
					continue;
				 }
				 			  		 
				 name = peer.getName();
				 
				 String checkboxChecked = "false";
				 
				 cells[row] = new TableCell[3];
				 
				 // check if this connection is selected
				 if (selectedLength > 0) {
					 for (int j = 0; j < selectedConnections.length; j++) {
						 String selectedName = selectedConnections[j];
						 
						 if (selectedName == null) {
							 continue;
						 }
						 
						 if (selectedName.equalsIgnoreCase(name)) {
							 checkboxChecked = "true";
							 break;
						 }
					 } 
				 }
				 
				 // The checkbox gets its row index and the full list length, not the count of rows
				 // actually built.
				 cells[row][0] = new NSSCheckboxTableCell(checkboxChecked, row, length);
				 
				 cells[row][1] = new NSSLinkTableCell(name, name);
				 
				 String stateAltText = peer.getBCCPeerState();
				 String stateIcon = peer.getBCCPeerStateIcon();
				 
				 // A single state icon; the null argument leaves the second icon slot empty.
				 cells[row][2] = new NSSIconTableCell(stateAltText, stateIcon, null, stateAltText, true, false, false);
						   
				 row++;
			 }
		 }
			  
		 // setup connection table cells array data for jsp
		 request.setAttribute("BCCConnectionTableData", cells);
    }

    /**
     * Builds the resource table of the main page from the cluster resources
     * and selected resources kept in the session.
     */
    private void buildMainResourceTable(HttpServletRequest request) {
    	
    	// Rows hold a checkbox, type icon, name link, state icons, location and peer list. Entries
    	// whose type is null or "template" get no row.
    	ArrayList availableList = ncsSession.getClusterResourceList();
    	String[] selectedResources = ncsSession.getSelectedBCCResources();
   	 
    	// setup table data for rendering resource table cells array
    	int length = 0;
    	if (availableList != null && availableList.size() != -1) {
    		length = availableList.size();
    	}
		 
    	int selectedLength = 0;
    	if (selectedResources != null && selectedResources.length != -1) { 
    		selectedLength = selectedResources.length;
    	}
    	
    	TableCell cells[][] = null;
		if (length > 0) {
   		 cells = new TableCell[length][];
    	}
    	else {
    		cells = new TableCell[0][0];
    	}
     
    	ClusterObject[] sortedResources = sortBCCResources(request, availableList);
     
    	// A first pass looks for a resource whose template name is "masterIP". If one exists, the
    	// length handed to every checkbox is one less than the list size. Example: 5 resources
    	// including the master give each checkbox a length of 4.
    	if (sortedResources != null) {
    	 	
    		boolean foundMaster = false;
    		for (int i = 0; i < sortedResources.length; i++) {
    			ClusterObject obj = null;			  		   
    			obj = sortedResources[i];
			  		 
    			if (obj == null) {
    				continue;
    			}
			  		 
    			String type = obj.getTemplateName();
    			if (type != null && type.equalsIgnoreCase("masterIP")) {
    				foundMaster = true;
    				break;
    			}		   
    		}
		 
    		if (foundMaster) {
    			length = length - 1;
    		}
		 
    		int row = 0;
    		for (int i = 0; i < sortedResources.length; i++) {
    			
    			ClusterObject obj = null;			  		   
    			obj = sortedResources[i];
			  		 
    			if (obj == null) {
    				continue;
    			}
			  		 
    			String resourceName = null;
    			String resourceType = null;
    			String resourceTypeAltText = null;
    			String resourceTypeIcon = null;

    			resourceType = obj.getType();
    			resourceName = obj.getName();
    			// Templates and untyped objects are skipped before a row is allocated, so row
    			// advances only for resources that are shown.
    			if (resourceType == null || resourceType.equalsIgnoreCase("template")) {
    				continue;
    			}
		  		 
    			resourceTypeAltText = obj.getResourceTypeAltText();
    			resourceTypeIcon = obj.getResourceTypeIcon();
				 
    			cells[row] = new TableCell[6];
				 
    			boolean isMaster = false;
    			// This per-row master flag comes from the resource type, while the earlier pass
    			// tested the template name.
    			if (resourceType != null && resourceType.equalsIgnoreCase("masterIP")) {
    				isMaster = true;;
    			}
		  		   
    			String checkboxChecked = "false";
				 
    			// check if this resource is selected
    			if (selectedLength > 0) {
    				for (int j = 0; j < selectedResources.length; j++) {
    					String selectedName = selectedResources[j];
						 
    					if (selectedName == null) {
    						continue;
    					}
						 
    					if (selectedName.equalsIgnoreCase(resourceName)) {
    						checkboxChecked = "true";
    						break;
    					}
    				}
    			}
				 
    			cells[row][0] = new NSSCheckboxTableCell(checkboxChecked, row, length, isMaster);
    			
    			cells[row][1] = new IconTableCell(resourceTypeAltText, resourceTypeIcon, resourceTypeAltText);
    			
    			cells[row][2] = new NSSLinkTableCell(resourceName, resourceName);
    						   
    			String ncsState = obj.getState();
    			String stateAltText = obj.getNCSResourceState();
    			String stateIcon= obj.getNCSResourceStateIcon();
				 
    			String stateIcon2 = null;
    			// The BCC resource state icon is added as a second icon for every state other than
    			// "primary", ignoring case; primary resources show only the NCS state icon.
    			if (!ncsState.equalsIgnoreCase("primary")) {
    				stateIcon2 = obj.getBCCResourceStateIcon();
    			}		   
    			
    			cells[row][3] = new NSSIconTableCell(stateAltText, stateIcon, stateIcon2, stateAltText, true, false, false);
				 
    			String location = obj.getLocation();
    			
    			cells[row][4] = new NSSTextTableCell(location, location);
				
    			String peerList = obj.getAvailablePeers();
    			
    			cells[row][5] = new NSSTextTableCell(peerList, peerList);

    			row++;
    		}
    	}
		 
    	// setup resource table cells array data for jsp
    	request.setAttribute("BCCResourceTableData", cells);
    }

    /**
     * Builds the table of the resources selected for migration.
     */
    public void buildMigrateResourceTable(HttpServletRequest request) throws Exception {
    	
    	// Lists the selected resources in the resource table's sort order, each with a type icon,
    	// name and state icons. It sets the same BCCResourceTableData attribute the main page
    	// uses. getSelectedResources throws after a cleanUp when nothing is selected.
    	ArrayList selectedResources = getSelectedResources(request);
    	 
		int length = 0;
		// setup migrate table data for rendering migrate table cells array
		if (selectedResources != null && selectedResources.size() != -1) {
			length = selectedResources.size();
		}
				  
		TableCell cells[][] = null;
		if (length > 0) {
			cells = new TableCell[length][];
		}
		else {
			cells = new TableCell[0][0];
		}
				  
		int row = 0;
		for (int i = 0; i < length; i++) {	 
			
			ClusterObject obj = null;			  		   
			obj = (ClusterObject) selectedResources.get(i);
				 
			if (obj != null) {
				 
				String name = obj.getName();
				String type = obj.getType();
				String resourceTypeAltText = obj.getResourceTypeAltText();
				String resourceTypeIcon = obj.getResourceTypeIcon();
				String ncsState = obj.getState();
				
				cells[row] = new TableCell[3];
						
				IconTableCell iconTableCell = new IconTableCell(resourceTypeAltText, resourceTypeIcon, resourceTypeAltText);
				cells[row][0] = iconTableCell;
				
				// resources that can't be migrated are shown struck through
				NSSTextTableCell textTableCell = null;
				// Only the bccPool and bccResource types can be migrated, matching the check in
				// buildDoMigrateXML. Other types, and a null type, are still listed but struck
				// through with the textlinethrough style.
				if (type == null || (!type.equalsIgnoreCase("bccPool") && !type.equalsIgnoreCase("bccResource"))) {
					textTableCell = new NSSTextTableCell(name, name, "textlinethrough");
				}
				else {
					textTableCell = new NSSTextTableCell(name, name);
				}
				cells[row][1] = textTableCell;
				
				String stateAltText = obj.getNCSResourceState();
				String stateIcon = obj.getNCSResourceStateIcon();
				String stateIcon2 = null;
				if (!ncsState.equalsIgnoreCase("primary")) {
					stateIcon2 = obj.getBCCResourceStateIcon();
				}
								
				NSSIconTableCell iconStateTableCell = new NSSIconTableCell(stateAltText, stateIcon, stateIcon2, stateAltText, true, false, false);
				cells[row][2] = iconStateTableCell;

				row++;
			}
		}
			 
		// setup migrate table cells array data for jsp
		request.setAttribute("BCCResourceTableData", cells);	
    }
    
    /**
     * Builds the table of migration target peers; the first row stands for
     * any configured peer.
     */
    public void buildMigrateClusterTable(HttpServletRequest request) throws Exception {
	   
    	// more than one selected resource uses the multi-select peer list
		boolean multiResources = false;
    	// More than one selected resource switches the peer source: several resources use all
    	// available peers, and a single one uses that resource's own peer list.
    	String[] selectedResources = ncsSession.getSelectedBCCResources();
    	if (selectedResources != null && selectedResources.length > 1) {
    		multiResources = true;
    	}
    	
    	// With no peers at all, selections are cleared by a shallow cleanUp and the method fails
    	// with a localized message.
    	BCCPeer[] sortedPeers = getSortedBCCPeers(request, multiResources);
    	if (sortedPeers == null || sortedPeers.length < 1) {
    		cleanUp(false);
    		throw (new Exception(NCS.getString(ncsSession, "noBCCPeersError")));
    	}
    	
    	int peerCount = 0;
    	if (sortedPeers.length > 0) {
    		peerCount = sortedPeers.length;
    	}

    	TableCell[][] cells = null;
    	if (peerCount > 0) {
    		// One row more than the number of peers, because row 0 is the "any configured peer"
    		// choice.
    		cells = new TableCell[peerCount+1][];
    	}
    	else {
    		cells = new TableCell[0][0];
    	}
    	
    	cells[0] = new TableCell[3];
	  		
    	// Row 0's radio is created checked, with false as its third argument, making it the
    	// preselected target.
    	NSSRadioTableCell radioTableCell1 = new NSSRadioTableCell(String.valueOf(true), 0, false);
    	cells[0][0] = radioTableCell1;
	    	  	    
    	String anyConfiguredPeer = NCS.getString(ncsSession, "AnyConfiguredPeer");
    	NSSTextTableCell textTableCell1 = new NSSTextTableCell(anyConfiguredPeer, anyConfiguredPeer);
    	cells[0][1] = textTableCell1;
	    	  	    		
    	NSSTextTableCell textTableCell2 = new NSSTextTableCell("", "");
    	cells[0][2] = textTableCell2;
	    	  	    		  
	    int row = 1;    	
	  	for (int i = 0; i < peerCount; i++) {	 
	  		
	  		BCCPeer peer = sortedPeers[i];
		  		
	  		if (peer != null) {
			  	
	  			String stateValue = null;
			  	String name = null;
			  	
			  	cells[row] = new TableCell[3];
			  		
	  			stateValue = peer.getState();
			  	// A peer counts as usable only when its state is "okay", ignoring case. Other
			  	// peers get true as the radio's third argument and a struck-through name.
			  	boolean peerOkay = true;
			  	if (stateValue == null || !stateValue.equalsIgnoreCase("okay")) {
			  		peerOkay = false;
			  	}
			  	
			  	NSSRadioTableCell radioTableCell2 = new NSSRadioTableCell(String.valueOf(false), row, !peerOkay);
			  	cells[row][0] = radioTableCell2;
			  	
				name = peer.getName();

				NSSTextTableCell textTableCell3 = null;
			  	if (!peerOkay) {
			  		textTableCell3 = new NSSTextTableCell(name, name, "textlinethrough");
			  	}
			  	else {
			  		textTableCell3 = new NSSTextTableCell(name, name);
			  	}
			  	
			  	cells[row][1] = textTableCell3;
			  	
			  	String stateAltText = peer.getBCCPeerState();
			  	String stateIcon = peer.getBCCPeerStateIcon();
					
				NSSIconTableCell iconTableCell = new NSSIconTableCell(stateAltText, stateIcon, null, stateAltText, true, false, false);
				cells[row][2] = iconTableCell;

				row++;
	  		}
	  	}
		 
		// setup migrate table cells array data for jsp
    	request.setAttribute("ClusterTableData", cells);    	
    }
    
    public String buildDoEditConnectionsXML(HttpServletRequest request) throws Exception {
	  
	    // Applies the credentials attached by setBCCConnections to every selected peer, then
	    // redirects. On the BCC manager task the return page is the main page; otherwise it is the
	    // gadget recorded from the request, falling back to the main page when that is empty.
	    String taskId = ncsSession.getTaskId();
	    
	    // Records the calling gadget from the request before the task check below reads it.
	    ncsSession.setFromGadget(request);
	    String servicePageXmlTag = null;
	    
	    if (taskId.equalsIgnoreCase(NSSLib.BCC_MANAGER_TASK_ID)) {
	    	servicePageXmlTag = NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes);
	    }
	    else {
	    	servicePageXmlTag = ncsSession.getFromGadget();
	    }
	    
	    if (servicePageXmlTag == null || servicePageXmlTag.length() <= 0) {
	    	servicePageXmlTag = NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes);
	    }
	  
		NCSManageMain ncsManageObjMain = null;
		NSSServer ncpServerObj = null;
	 
		ArrayList selectedPeers = ncsSession.getBCCSelectedPeers();
		// With nothing to update, a shallow cleanUp and a localized error follow, before any
		// server lookup.
		if (selectedPeers == null || selectedPeers.size() <= 0) {
			cleanUp(false);
			throw new Exception(NCS.getString(ncsSession, "noSelectedBCCPeersError"));
		}
		
		try {
			ncsManageObjMain = NCSUtils.getManageObject(ncsSession);

			if (ncpServerObj == null) {
				ncpServerObj = NCSUtils.getServerObject(ncsSession);
			}
		}
		catch (Exception e) {
			cleanUp(true);
			throw e;
		}
		
		ArrayList errorStringList = new ArrayList();
		
	 	// Each peer failure adds its formatted message plus an empty string to the error list, and
	 	// the loop carries on, so one failing peer doesn't stop the others.
	 	for (int i = 0; i < selectedPeers.size(); i++) {
	   
			BCCPeer peer = null;
			peer = (BCCPeer) selectedPeers.get(i);
			
			if (peer != null) {
		   
			   try {
				   ncsManageObjMain.buildBCCServerMessage.setCredentials(ncpServerObj, peer);
			   }
			   catch(NSSClientException e1) {
				   String peerName = peer.getName();
				   String error = NCSUtils.getErrorString(ncsSession, e1.getErrorCode());
				   String errorDetail = MessageFormat.format(NCS.getString(ncsSession, "bccEditConnectionError"), new Object[] {peerName, error});
				   
				   errorStringList.add(errorDetail);
				   errorStringList.add(NSSLib.EMPTY_STRING);
			   }
			   catch(NCSException e2) {
				   String peerName = peer.getName();
				   String error = NCSUtils.getErrorString(ncsSession, e2.getErrorCode());
				   String errorDetail = MessageFormat.format(NCS.getString(ncsSession, "bccEditConnectionError"), new Object[] {peerName, error});
				   
				   errorStringList.add(errorDetail);
				   errorStringList.add(NSSLib.EMPTY_STRING);
			   }
			}
	 	}
	 	
	 	// The pending action and selected peers are cleared before any error is thrown, so a retry
	 	// needs a fresh selection through setBCCConnections.
	 	ncsSession.clearNSSAction();
	 	ncsSession.clearBCCSelectedPeers();
	 	
	 	// if any credential updates failed
	 	if (errorStringList.size() > 0) {
	 		// The collected messages become one error XML string, carried as the exception
	 		// message.
	 		String errorXML = NSSUtils.getErrorStrings(errorStringList);
	 		throw (new Exception(errorXML));
	 	}
	 	
	    // On success the result is a refresh page aimed at the chosen page, and the current
	    // breadcrumb is removed.
	    String xmlRedirectPage = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), servicePageXmlTag);

	    NSSLib.removeBreadcrumb(ncsSession);
	    
	    return xmlRedirectPage;
    }

    /**
     * Migrates the selected BCC resources to the chosen peer, or to any
     * configured peer when that entry is chosen.
     */
    public String buildDoMigrateXML(HttpServletRequest request) throws Exception {
	   
    	String destinationPool = null;
    	NCSManageMain ncsManageObjMain = null;
		NSSServer ncpServerObj = null;
	   
		// The first unpacked selectedObjs value names the target. The localized "any configured
		// peer" label maps to a null destination, which is passed on to migrate as is.
		String[] datas = getSelectedObjects(request);
    	if (datas != null && datas.length > 0) {
    		String defaultPeer = NCS.getString(ncsSession, "AnyConfiguredPeer");
    		destinationPool = datas[0];
    		
    		if (datas[0].equalsIgnoreCase(defaultPeer)) {
	    		destinationPool = null;
	    	}
    		
    		// A named target found among the loaded peer connections must have state "okay";
    		// otherwise migration stops before any resource is touched. A name not found there
    		// goes on to migrate without a state check.
    		if (destinationPool != null) {
    			BCCPeer peer = getSelectedConnection(destinationPool);
    			if (peer != null) {
    				String value = peer.getState();
    				if (value == null || !value.equalsIgnoreCase("okay")) {
    					String peerName = peer.getName();
    					String message = MessageFormat.format(NCS.getString(ncsSession, "bccMigrateStateError"), new Object[] {peerName});
    					
    			    	throw (new Exception(message));
    				}
    			}
    		}
    	}
	   
    	// Resource names come from the session selection, not from the request.
    	String[] selectedResources = ncsSession.getSelectedBCCResources();
 	   	
    	// if resources were selected for migrate attempt
    	if (selectedResources != null && selectedResources.length > 0) {
 		   
    		try {
    			ncsManageObjMain = NCSUtils.getManageObject(ncsSession);

    			if (ncpServerObj == null) {
    				ncpServerObj = NCSUtils.getServerObject(ncsSession);
    			}
    		}
    		catch (Exception e) {
    			cleanUp(true);
    			throw e;
    		}
    		
        	// create array list for list of error strings 
    		ArrayList errorStringList = new ArrayList();
 		   
    		for (int i = 0; i < selectedResources.length; i++) {
    			String resourceName = selectedResources[i];
    			
    			// Each name is resolved against the session's resource list. The type check then
    			// limits migration to bccResource and bccPool, and records every other type as an
    			// error without calling the server.
    			ClusterObject obj = NCSUtils.getClusterResourceObject(ncsSession, resourceName);
			  		 
    			String resourceType = obj.getType();
    			if (!resourceType.equalsIgnoreCase("bccResource") && !resourceType.equalsIgnoreCase("bccPool")) {
    				String name = obj.getName();
    				String errorDetail = MessageFormat.format(NCS.getString(ncsSession, "bccMigrateTypeError"), new Object[] {name});
    				errorStringList.add(errorDetail);
    				errorStringList.add(NSSLib.EMPTY_STRING);
    				continue;
    			}
    			else {
    				// Each resource migrates on its own call. A failure is recorded with the
    				// resource name and the message for its error code, and the loop moves on to
    				// the next resource.
    				try {
    					ncsManageObjMain.buildBCCServerMessage.migrate(ncpServerObj, obj, destinationPool, true);
    				}
    				catch(NSSClientException e1) {
    					String name = obj.getName();
    					String errorCodeMsg = NCSUtils.getErrorString(ncsSession, e1.getErrorCode());
    					String errorDetail = MessageFormat.format(NCS.getString(ncsSession, "bccMigrateError"), new Object[] {name, errorCodeMsg});
    					
    					errorStringList.add(errorDetail);
    					errorStringList.add(NSSLib.EMPTY_STRING);
    				}
    				catch(NCSException e2) {
    					String name = obj.getName();
    					String errorCodeMsg = NCSUtils.getErrorString(ncsSession, e2.getErrorCode());
    					String errorDetail = MessageFormat.format(NCS.getString(ncsSession, "bccMigrateError"), new Object[] {name, errorCodeMsg});
    					
    					errorStringList.add(errorDetail);
    					errorStringList.add(NSSLib.EMPTY_STRING);
    				}
    			}
    		}
 		   
    	    // The shallow cleanUp runs whether or not errors occurred, so selections are gone
    	    // before either the error or the redirect is returned.
    	    cleanUp(false);    	  

    		// if NCS resource action errors occurred
    		if (errorStringList.size() > 0) {    			
    			String errorXML = NSSUtils.getErrorStrings(errorStringList);
    		   	throw (new Exception(errorXML));
    		}

    		String xmlRedirectPage = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes));
 		   
    		NSSLib.removeBreadcrumb(ncsSession);
    		
    		return xmlRedirectPage;
    	}
    	else {
    		// No selected resources: the session is cleared and the method fails without
    		// contacting the server.
    		cleanUp(false);
		    String error = NCS.getString(ncsSession, "noSelectedNCSResourceError");
		    throw (new Exception(error));
    	}
    }
   
    public void setMainPage(HttpServletRequest request) {
	   
	   // Copies the cluster name and connect flag from the request into the session;
	   // buildMainPageXML reads that connect flag to decide whether to connect.
	   ncsSession.setClusterName(request);
	   ncsSession.setConnect(request);
    }   

    public void setBCCConnections(HttpServletRequest request) {
   	 
		// names of the selected connections
		String[] selectedPeerNames = ncsSession.getSelectedBCCConnections();
		
		// A null selection leaves the previously stored peers untouched.
		if (selectedPeerNames == null) {
			return;
		}
		
		ArrayList peers = new ArrayList();
			 
		for (int i = 0; i < selectedPeerNames.length; i++) {
			 
			String name = selectedPeerNames[i];
			if (name == null || name.length() < 1) {
				continue;
			}

			BCCPeer peer = null;
			peer = getSelectedConnection(name);
			if (peer == null) {
				continue;
			}

			// Each matched peer gets its own BCCCredentials, filled from the same request, so
			// every selected peer receives the same name and password.
			BCCCredentials bccCredentials = new BCCCredentials(ncsSession);
			
			// add credentials
			bccCredentials.setName(request);
			bccCredentials.setPassword(request);
			
			peer.setCredentials(bccCredentials);
			
			peers.add(peer);
		}
		
		// The session list is replaced only when at least one peer matched; otherwise the earlier
		// selection stays in place.
		if (peers.size() > 0) {
			ncsSession.clearBCCSelectedPeers();
			ncsSession.setBCCSelectedPeers(peers);
		}
    }
    
    public BCCPeer getSelectedConnection(String peerName) {
	   
    	// Walks the loaded peer connections and stops at the first one whose name equals peerName,
    	// ignoring case; that peer is returned. A named peer that doesn't match is reset to null
    	// before the next step. Without loaded connections the result is null.
    	BCCPeer bccPeer = null;
    	ArrayList connections = ncsSession.getBCCPeerConnections();
 	   
    	if (connections == null) {
    		return null;
    	}
 	   
    	for (int i = 0; i < connections.size(); i++) {
		 
    		bccPeer = (BCCPeer) connections.get(i);
		 
    		if (bccPeer != null) {
		   	
    			String name = bccPeer.getName();
    			if (name != null && name.length() >= 1) {
			   		   
    				if (name.equalsIgnoreCase(peerName)) {
    					break;
    				}
    				
    				bccPeer = null;
    			}
    		}
    	}
 	   
    	return bccPeer;
    } 
  
    public ArrayList getSelectedResources(HttpServletRequest request) throws Exception {
		 
		// Returns the resource objects whose names appear in the selection, in the resource
		// table's sort order. Sorting reads the request's sort parameters and records them as a
		// side effect.
		ClusterObject[] sortedResources = sortBCCResources(request, ncsSession.getClusterResourceList());
		String[] selectedResources = ncsSession.getSelectedBCCResources();
		
		// setup the number selected resources
		int objCnt = 0;
		if ((selectedResources != null) && (selectedResources.length != -1)) {
			objCnt = selectedResources.length;
		}

		// An empty selection fails after a shallow cleanUp; an empty resource list fails after a
		// deep one.
		if (objCnt == 0) {
			cleanUp(false);
			String error = NCS.getString(ncsSession, "noSelectedBCCResourceError");
			throw new Exception(error);
		}

		if (sortedResources == null || sortedResources.length < 1) {
			cleanUp(true);
			String error = NCS.getString(ncsSession, "noClusterResourceError");
			throw new Exception(error);
		}

		ArrayList resources = new ArrayList();
		
		// The loop runs over resources, not selected names: a name selected twice still yields one
		// object, and a selected name with no matching resource is dropped.
		for (int i = 0; i < sortedResources.length; i++) {
			ClusterObject obj = null;
			obj = sortedResources[i];

			if (obj != null) {
				String name = obj.getName();

				boolean selected = false;
				if (objCnt > 0) {
					// check if this resource is selected
					for (int n = 0; n < selectedResources.length; n++) {
						String selectedName = selectedResources[n];
						if (selectedName != null && selectedName.equalsIgnoreCase(name)) {
							selected = true;
							break;
						}
					}
				}

				if (selected) {
					resources.add(obj);
				}
			}
		}

		return resources;
    }
    
    public String[] getSelectedObjects(HttpServletRequest request) {
    	
    	String[] datas = null;
    	
		// Unpacks the selectedObjs parameter with the session's task context. A missing or empty
		// parameter yields null, which buildDoMigrateXML treats as the default destination.
		TaskContext taskContext = ncsSession.getTaskContext();
		String selectedObjects = request.getParameter("selectedObjs");
		if (selectedObjects != null && selectedObjects.length() > 0) {
			datas = eMFrameUtils.unpack(selectedObjects, taskContext);		
		}
		
    	return datas;
    }
    
   public void getBCCResources(NCSManageMain ncsManageObjMain, NSSServer ncpServerObj, String resType) throws Exception {
	   	  
	    // The resource list is emptied before the fetch. The main page asks for type "bcc".
	    ncsSession.clearClusterResourceList();
	    
	    String ncsCluster = ncsSession.getClusterName();
	    
		try {	   
			ncsManageObjMain.buildBCCServerMessage.getBCCResourceStatus(ncsSession, ncpServerObj, resType);
		}
		catch (NSSClientException e1) {
			// Every fetch failure does a deep cleanUp. Codes 30555 and 30501 both produce the
			// message for 30555, and 30509 produces its own; both are formatted with the cluster
			// name. Other codes use their plain message.
			cleanUp(true);
			
			int errorCode = e1.getErrorCode();
			if (errorCode == 30555 || errorCode == 30501) {	
				String error = NCSUtils.getErrorString(ncsSession, 30555);
				ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
				throw (new Exception(ncsCluster));
			}
			else if (errorCode == 30509) {	
				String error = NCSUtils.getErrorString(ncsSession, 30509);
				ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
				throw (new Exception(ncsCluster));
			}
			else {
				throw (new Exception(NCSUtils.getErrorString(ncsSession, errorCode)));
 				}
		       }
		   catch (NCSException e2) {
			   cleanUp(true);
			   // NCS errors keep the original exception as the cause, unlike the other loaders,
			   // which drop it.
			   throw (new Exception(NCSUtils.getErrorString(ncsSession, e2.getErrorCode()), e2));
		   }
	   }
    
  public void getClusterStatus(NCSManageMain ncsManageObjMain, NSSServer ncpServerObj) throws NSSClientException, NCSException {
    	
    	// Loads BCC cluster status into the session; both exception types pass through unchanged,
    	// with no cleanup and no message mapping.
    	try {
			ncsManageObjMain.buildBCCServerMessage.getBCCClusterStatus(ncsSession, ncpServerObj);
		}
    	catch(NSSClientException e1) {
			throw e1;
		}
		catch(NCSException e2) {
			throw e2;
    }
  }    
    
   public void getAvailablePeers() throws Exception {
	   
	  // Clears the available peer list, looks up the manage and server objects itself, and reloads
	  // the peers. Both lookup and fetch failures do a deep cleanUp; fetch failures use the same
	  // code mapping as getBCCResources.
	  ncsSession.clearBCCAvailablePeers();
	  
	  NCSManageMain ncsManageObjMain = null;
	  NSSServer ncpServerObj = null;
	  
	  try {
		  ncsManageObjMain = NCSUtils.getManageObject(ncsSession);
		  if(ncpServerObj == null) {
			  ncpServerObj = NCSUtils.getServerObject(ncsSession);
		  }
	  }
	  catch (Exception e) {
		  cleanUp(true);
		  throw e;
	  }
	  
	  //get available peers for BCC Manager
	  try {	   
		  ncsManageObjMain.buildBCCServerMessage.getBCCPeerData(ncsSession, ncpServerObj);
	  }
	  catch(NSSClientException e1) {
		  String ncsCluster = ncsSession.getClusterName();
		  cleanUp(true);
		   
		  int errorCode = e1.getErrorCode();
		  if(errorCode == 30555 || errorCode == 30501) {	
			  String error = NCSUtils.getErrorString(ncsSession, 30555);
			  ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
		  
			  throw (new Exception(ncsCluster));
		  }
		  else if (errorCode == 30509) {	
			  String error = NCSUtils.getErrorString(ncsSession, 30509);
			  ncsCluster =  MessageFormat.format(error, new Object[] {ncsCluster});
			  
			  throw (new Exception(ncsCluster));
		  }
		  else {
			  throw (new Exception(NCSUtils.getErrorString(ncsSession, errorCode)));
		  }
	  }
	  catch (NCSException e2) {
		  cleanUp(true);
		  throw (new Exception(NCSUtils.getErrorString(ncsSession, e2.getErrorCode())));
	   }   
   }
   
   public void getConnections() throws Exception {
	 
	  NCSManageMain ncsManageObjMain = null;
	  NSSServer ncpServerObj = null;
	 
	  // Looks up the manage and server objects from the session, then delegates to the
	  // two-argument form; a lookup failure does a deep cleanUp.
	  try {
	 	ncsManageObjMain = NCSUtils.getManageObject(ncsSession);
	 	if(ncpServerObj == null) {
	 		ncpServerObj = NCSUtils.getServerObject(ncsSession);
	 	}
	  }
	  catch (Exception e) {
	 	cleanUp(true);
	 	throw e;
	  }
	 
	   // get connections
	   getConnections(ncsManageObjMain, ncpServerObj);
   }
   
   /**
    * getConnections loads the peer connections into the session
    * @param ncsManageObjMain
    * @param ncpServerObj
    * @throws Exception
    */
   public void getConnections(NCSManageMain ncsManageObjMain, NSSServer ncpServerObj) throws Exception {
	   
	   // Cleared first, so both branches start from an empty list.
	   ncsSession.clearBCCPeerConnections();
	   
	   String bccVersion =  ncsSession.getBCCVersion();
	   // The version test is a plain string comparison. "1.1.0" sorts above "1.0.0" and uses
	   // getAllPeers, while "1.0.0", a null version, or anything sorting lower takes the older
	   // path.
	   if(bccVersion != null && bccVersion.compareTo("1.0.0") > 0)
		   // BCC versions above 1.0.0
		   getAllPeers(ncsManageObjMain, ncpServerObj);
	   else {
		   // BCC 1.0.0 and below
		   getPeerConnections(ncsManageObjMain, ncpServerObj);
		   
		   ArrayList allPeers = ncsSession.getBCCPeerConnections();
		   
		   // need to remember what BCC cluster we were working on and select it
		   if(allPeers == null)
			   allPeers = new ArrayList();
		   
		   // The older path appends the current BCC cluster itself as a peer with state "okay", so
		   // it is listed alongside the peers the server reported.
		   String bccClusterName = ncsSession.getBCCClusterName();
		   if (bccClusterName != null && bccClusterName.length() > 0) {
			   BCCPeer perr = new BCCPeer(ncsSession);
			   perr.setName(bccClusterName);
			   perr.setState("okay");
			   allPeers.add(perr);
		   }
		   
		   ncsSession.setBCCPeerConnections(allPeers);

	   }
   }
   
   /**
    * getAllPeers loads all peer connections into the session
    * @param ncsManageObjMain
    * @param ncpServerObj
    * @throws Exception
    */
   public void getAllPeers(NCSManageMain ncsManageObjMain, NSSServer ncpServerObj) throws Exception {
   
	   // Fetches all connections into the session. Errors are handled as in the other loaders: a
	   // deep cleanUp, then a mapped message formatted with the cluster name.
	   try {
		   ncsManageObjMain.buildBCCServerMessage.getAllConnections(ncsSession, ncpServerObj);
	   }
	   catch(NSSClientException e1) {
		   String ncsCluster = ncsSession.getClusterName();
		   cleanUp(true);
		   
		   int errorCode = e1.getErrorCode();
		   if (errorCode == 30555 || errorCode == 30501) {	
			   String error = NCSUtils.getErrorString(ncsSession, 30555);
			   ncsCluster =  MessageFormat.format(error, new Object[] {ncsCluster});
			 
			   throw (new Exception(ncsCluster));
		   }
		   else if (errorCode == 30509) {	
			   String error = NCSUtils.getErrorString(ncsSession, 30509);
			   ncsCluster =  MessageFormat.format(error, new Object[] {ncsCluster});
			 
			   throw (new Exception(ncsCluster));
		   }
		   else {
			   throw (new Exception(NCSUtils.getErrorString(ncsSession, errorCode)));
		   }
	   }
	   catch (NCSException e2) {
		   cleanUp(true);
		   throw (new Exception(NCSUtils.getErrorString(ncsSession, e2.getErrorCode())));
	   }
   }
   
   public void getPeerConnections() throws Exception {
	 
	  NCSManageMain ncsManageObjMain = null;
	  NSSServer ncpServerObj = null;
	 
	  // Looks up the manage and server objects itself, then delegates. getPeersForMultiSelect,
	  // getPeersForSingleSelect and buildConnectionsPageXML call this form.
	  try {
	 	ncsManageObjMain = NCSUtils.getManageObject(ncsSession);
	 	if(ncpServerObj == null) {
	 		ncpServerObj = NCSUtils.getServerObject(ncsSession);
	 	}
	  }
	  catch (Exception e) {
	 	cleanUp(true);
	 	throw e;
	  }
	 
	  // get peer connections
	   getPeerConnections(ncsManageObjMain, ncpServerObj);
   }
   
   /**
    * getPeerConnections loads the peer connections into the session
    * @param ncsManageObjMain
    * @param ncpServerObj
    * @throws Exception
    */
   public void getPeerConnections(NCSManageMain ncsManageObjMain, NSSServer ncpServerObj) throws Exception {
   
	   try {
		   // Fetches peer connections into the session; buildConnectionsPageXML stores the BCC
		   // cluster name just before calling.
		   ncsManageObjMain.buildBCCServerMessage.getConnections(ncsSession, ncpServerObj);
	   }
	   catch(NSSClientException e1) {
		   String ncsCluster = ncsSession.getClusterName();
		   cleanUp(true);
		   
		   int errorCode = e1.getErrorCode();
		   if (errorCode == 30555 || errorCode == 30501) {	
			   String error = NCSUtils.getErrorString(ncsSession, 30555);
			   ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
			 
			   throw (new Exception(ncsCluster));
		   }
		   else if (errorCode == 30509) {	
			   String error = NCSUtils.getErrorString(ncsSession, 30509);
			   ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
			 
			   throw (new Exception(ncsCluster));
		   }
		   else {
			   throw (new Exception(NCSUtils.getErrorString(ncsSession, errorCode)));
		   }
	   }
	   catch (NCSException e2) {
		   cleanUp(true);
		   throw (new Exception(NCSUtils.getErrorString(ncsSession, e2.getErrorCode())));
	   } 
   }    
  
   public void getBCCResourceInformation() throws Exception {
        
       // Uses the resource name stored in the session.
       String resourceName = ncsSession.getResourceName();
	   getBCCResourceInformation(resourceName);
   }
   
   public void getBCCResourceInformation(String resourceName) throws Exception {
   
       // An empty or missing name fails at once, before the session is touched.
       if (resourceName == null || resourceName.length() <= 0) {
           throw (new Exception(NCS.getString(ncsSession, "noResourceError")));
       }

	   // Ensure that an NSS xForm is not currently trying to act on the bccResource
	   // before allowing it to get over-written
	   NCSBCC ncsBCC = (NCSBCC)ncsSession.getNCSBCC();
       // While the cached NCSBCC reports XForms work in progress, the method returns without
       // fetching, so callers read the existing cached object. Available peers are not reloaded in
       // that case either.
       if (ncsBCC != null) {
    	   if (ncsBCC.getWorkingOnXForms() == true) {
    	       return;
    	   }
       }

       NCSManageMain ncsManageObjMain = null;
       NSSServer ncpServerObj = null;
	   
	   try {
		   ncsManageObjMain = NCSUtils.getManageObject(ncsSession);
		   
		   if(ncpServerObj == null) {
			   ncpServerObj = NCSUtils.getServerObject(ncsSession);
		   }
	   }
	   catch (Exception e) {
		   cleanUp(true);
		   throw e;
	   }

	   // get resource information
	   try {
		   ncsManageObjMain.buildBCCServerMessage.getBCCResourceInfo(ncsSession, ncpServerObj, resourceName);
	   }
	   catch (NSSClientException e1) {
		   
		   // Unlike the other loaders, failures here don't clean the session; the same code
		   // mapping still applies.
		   int errorCode = e1.getErrorCode();
		   if (errorCode == 30555 || errorCode == 30501) {	
			   String error = NCSUtils.getErrorString(ncsSession, 30555);
			   String ncsCluster = ncsSession.getClusterName();
			   ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
			   
			   throw (new Exception(ncsCluster));
		   }
		   else if (errorCode == 30509) {	
			   String error = NCSUtils.getErrorString(ncsSession, 30509);
			   String ncsCluster = ncsSession.getClusterName();
			   ncsCluster = MessageFormat.format(error, new Object[] {ncsCluster});
			   
			   throw (new Exception(ncsCluster));
		   }
		   else {
			   throw (new Exception(NCSUtils.getErrorString(ncsSession, errorCode)));
		   }
	   }
	   catch (NCSException e2) {
		   throw (new Exception(NCSUtils.getErrorString(ncsSession, e2.getErrorCode())));
	   }
	   
	   // After the resource info succeeds, the available peer list is reloaded with its own server
	   // lookup.
	   getAvailablePeers();
   }

   /**
    * getSortedBCCPeers returns the sorted list of peers for a single or
    * for multiple selected resources.
    */
   public BCCPeer[] getSortedBCCPeers(HttpServletRequest request, boolean multiResource) throws Exception {
	 
	   // Picks the peer source by selection count and returns it sorted by name with
	   // PeerComparator. A null or empty source gives null, which buildMigrateClusterTable turns
	   // into an error.
	   ArrayList peers = null;
	   
	   // single resource or pool is being edited
	   if(!multiResource)
		   peers = getPeersForSingleSelect(request);
	   else	
		   peers = getPeersForMultiSelect();
	   
	   return sortByPeer(peers);
   }
   
   /**
    * getPeersForMultiSelect returns the available peers with their state
    * taken from the matching peer connections.
    * @return
    */
   public ArrayList getPeersForMultiSelect() throws Exception {	   

	    // Both lists are refreshed from the server before merging, so the states come from this
	    // request.
	    getPeerConnections();
       ArrayList bccPeerConnections = (ArrayList)ncsSession.getBCCPeerConnections();
	   
	   getAvailablePeers();
	   ArrayList availablePeers = (ArrayList)ncsSession.getBCCAvailablePeers();
	   
	   String currBCCClusterName = ncsSession.getBCCClusterName();
	   
	   // copy each connection's state onto the matching available peer
       if (availablePeers != null && bccPeerConnections != null) {				   
		   // Each available peer takes the state of the connection with the same name, ignoring
		   // case, and the current BCC cluster is forced to "okay" instead. A peer with no
		   // matching connection keeps its own state. Example: with available peers A and B and a
		   // connection only for A, A takes that connection's state and B keeps its own.
		   for (int k = 0; k < availablePeers.size(); k++) {
			   BCCPeer availablePeer = (BCCPeer) availablePeers.get(k);
			   String availablePeerName = availablePeer.getName();
			   // if current BCC cluster
			   if (availablePeerName != null && availablePeerName.length() > 0) {
				   if (availablePeerName.equalsIgnoreCase(currBCCClusterName)) {
					   availablePeer.setState("okay");
					   continue;
				   }
				   
				   for (int m = 0; m < bccPeerConnections.size(); m++) {
					   BCCPeer bccPeerConnection = (BCCPeer) bccPeerConnections.get(m);
					   String connectionName = bccPeerConnection.getName();
					   if (connectionName != null && connectionName.length() > 0) {
						   if (connectionName.equalsIgnoreCase(availablePeerName)) {						   
							   availablePeer.setState(bccPeerConnection.getState());
							   break;
						   }
					   }
				   }
			   }
		   }
	   }
       
       return availablePeers;
   }
   
   /**
    * getPeersForSingleSelect returns the peer list of the selected resource
    * with each peer's state taken from the matching peer connection.
    * @return
    */
   public ArrayList getPeersForSingleSelect(HttpServletRequest request) throws Exception {

		// Throws through getSelectedResources when nothing is selected; the first resource in sort
		// order supplies the peer list.
		ArrayList selectedResources = getSelectedResources(request);

		String currBCCClusterName = ncsSession.getBCCClusterName();
		
		String resourceName = null;
    	if (selectedResources != null && selectedResources.size() > 0) {
    		ClusterObject obj = (ClusterObject) selectedResources.get(0);
    		resourceName = obj.getName();
    	}
 	   
   	 	// single resource or pool is being edited
    	getBCCResourceInformation(resourceName);
 	   
    	ArrayList peers = null;
 	   
    	NCSBCC bccObj = ncsSession.getNCSBCC();
    	if (bccObj == null) {
    		throw (new Exception(NCS.getString(ncsSession, "noNCSBCCError")));
    	}
    	peers = bccObj.getPeerList();
         	           	   
    	if (peers == null || peers.size() < 1) {
    		throw (new Exception(NCS.getString(ncsSession, "noSelectedBCCPeersError")));
    	}

    	// the current BCC cluster is always okay
    	for (int j = 0; j < peers.size(); j++) {
	 		   
    		BCCPeer bccPeer = (BCCPeer) peers.get(j);
    	   
    		if (bccPeer != null) {
    			String peerName = bccPeer.getName();
    			if (peerName != null && peerName.length() > 0) {
    				// if current BCC cluster
    				if (peerName.equalsIgnoreCase(currBCCClusterName)) {
    					bccPeer.setState("okay");
    					break;
    				}
    			}
    		}
    	}
    	
    	// get the BCC state of peer connections
    	getPeerConnections();
 	   
    	// assign each connection's state to the matching peer of the selected resource
        ArrayList bccPeerConnections = (ArrayList)ncsSession.getBCCPeerConnections();
 	   
    	if (peers != null && bccPeerConnections != null) {
    		for (int i = 0; i < bccPeerConnections.size(); i++) {
	 		   
    			// make sure there is a valid peerconnection to compare against
    			BCCPeer bccPeerConnection = (BCCPeer) bccPeerConnections.get(i);
    			if (bccPeerConnection != null) {
    				String peerConnectionName = bccPeerConnection.getName();
    				if (peerConnectionName != null && peerConnectionName.length() > 0) {
    					String state = bccPeerConnection.getState();
    					// Connections with no state are skipped, so they never blank out a peer's
    					// existing state.
    					if (state == null || state.length() <= 0) {
    						continue;
    					}
   	    				
    					for (int m = 0; m < peers.size(); m++) {
	    		   	   
    						// make sure there is a valid peer to match with the peerconnection
    						BCCPeer bccPeer = (BCCPeer) peers.get(m);
    						if (bccPeer != null) {
    							String peerName = bccPeer.getName();
    							if (peerName != null && peerName.length() > 0) {
	    		   		   
    								if (peerName.equalsIgnoreCase(peerConnectionName)) {
    									bccPeer.setState(state);
    									break;
    								}
    							}
    						}
    					}
    				}
    			}
    		}
    	}
    	
    	return peers;
	}
   
   /**
    * The cluster name can be a fully qualified name or just the cluster name;
    * everything from the first period on is stripped.
    * @param request
    * @return
    */
    public String updateBCCServerName(HttpServletRequest request) {
    	// Reads the name from the request parameter named like the BCC cluster name tag.
    	String serverName = request.getParameter(NCS.getXMLTag("TAG_BCCCLUSTERNAME", xmlTagRes));
    	
		return updateBCCServerName(serverName);
   }
   
   public String updateBCCServerName(String serverName) {
    	// Returns the BCC cluster name to use, storing it when it changes. A non-empty name that
    	// differs from the stored one, ignoring case, is cut at its first period and saved:
    	// "pool7.east" becomes "pool7". A name equal to the stored one is returned exactly as
    	// given. An empty or null name falls back to the stored name, or to null when none is
    	// stored.
    	int firstPeriod = 0;
    	   
    	String clusterName = ncsSession.getBCCClusterName();    	
    	if (serverName != null && serverName.length() > 0) {
    		if (clusterName == null || (!clusterName.equalsIgnoreCase(serverName))) {
    			// strip DNS name off
    			firstPeriod = serverName.indexOf(".");
    			if (firstPeriod != -1) {
    				serverName = serverName.substring(0, firstPeriod);
    			}   			
    			
    			ncsSession.setBCCClusterName(serverName);
    		}
    	}
    	else if (clusterName != null && clusterName.length() > 0) {
    		serverName = clusterName;
    	}
    	else {
    		serverName = null;
    	}
    	
    	return serverName;
    }  
 
    
    public void cleanUp(boolean deep, boolean disconnecting) {
        
    	// After the normal cleanup, a disconnect on a BCC cluster clears the BCC cluster name and
    	// sets it again from the NCS cluster name through updateBCCServerName.
    	cleanUp(deep);
    	
    	boolean bccAvailable = ncsSession.getIsBCCAvailable();
    	if (bccAvailable) {
    		if (disconnecting) {
    			ncsSession.clearBCCClusterName();
    			updateBCCServerName(ncsSession.getClusterName());
    		}
    	}
    }
    
    public void cleanUp(boolean deep) {
   	 
		// A shallow cleanup clears cached properties, the NCSBCC, view, action and script state,
		// peer connection data and every BCC selection. A deep cleanup also drops the selected
		// server and both cluster names.
		ncsSession.clearResProperties();
		ncsSession.clearClusterProperties();
		ncsSession.clearNCSBCC();
		ncsSession.clearViewName();
		ncsSession.clearNSSAction();
		ncsSession.clearScriptType();
		ncsSession.clearBCCPeerConnections();
		ncsSession.clearBCCPeerConnectionStatus();
		ncsSession.clearBCCSelectedPeers();
		ncsSession.clearSelectedBCCResources();
		ncsSession.clearSelectedBCCConnections();
  
		if (deep) {
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			ncsSession.clearBCCClusterName();
		}
    }
    
    private NSSServer connectToCluster(HttpServletRequest request) throws NSSClientException, NCSException {
    
    	NSSServer ncpServerObj = null;	    
    	
	    // The connect flag is cleared first, so later main page requests don't connect again until
	    // setMainPage sets it. The old server selection is dropped too.
	    ncsSession.clearConnect();
	 
	    ncsSession.clearSelectServer();
	   
	    NCSSelectServer selectServerObj = new NCSSelectServer(ncsSession);
	   
	    try {
	   	    ncpServerObj = selectServerObj.connectToServer(request, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes));
    	}
    	catch(NSSClientException e1) {
    		throw e1;
    	}
    	catch(NCSException e2) {
    		throw e2;
    	}   
    	
    	// The new selector is stored only after connectToServer succeeds; either exception is
    	// rethrown unchanged for buildMainPageXML to map.
    	ncsSession.setSelectServer(selectServerObj);  
    	
        // For a BCC-capable cluster, the BCC cluster name is set from the cluster name, cut at its
        // first period.
        if (ncsSession.getIsBCCAvailable()) {
	 	   updateBCCServerName(ncsSession.getClusterName());
        }

	    return ncpServerObj;
    }
    
     public String buildMigratePageXML(HttpServletRequest request) throws Exception {
	   
	   	StringBuffer xml = new StringBuffer();

		String taskId = ncsSession.getTaskId();

		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
		
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_BCCMIGRATEPAGE", xmlTagRes), xml);			
		
		// Both migration tables are stored as request attributes before the XML is finished.
		// Either builder can throw, so the breadcrumb is added only when both succeed. The current
		// BCC cluster name is written as the peer name when set.
		buildMigrateResourceTable(request);
	    buildMigrateClusterTable(request);
	    
	    String peerName = ncsSession.getBCCClusterName();
	    if (peerName != null && peerName.length() > 0) {
	    	XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_PEERNAME", xmlTagRes), peerName, xml);
	    }
	    
	    XmlUtils.writeEndTag(NCS.getXMLTag("TAG_BCCMIGRATEPAGE", xmlTagRes), xml);
		
	    XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);		
			
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "BCCMigrate"), NCS.getXMLTag("TAG_BCCMIGRATEPAGE", xmlTagRes), null, taskId);
		NSSLib.createBreadcrumbs(ncsSession);
		
		return xml.toString();
	}
    
    public String buildConnectionsPageXML(HttpServletRequest request) throws Exception {
	   
       	StringBuffer xml = new StringBuffer();

        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);

        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_BCCEDITCONNECTIONSPAGE", xmlTagRes), xml);

       	// array of peer names (for bccClusterName)
	  	String[] bccClusters = ncsSession.getSelectedBCCConnections();
	  	int length = 0;
	  	if (bccClusters != null && bccClusters.length != -1) {
	  		length = bccClusters.length;
	  	}
	  	
		// The null check comes after the length computation. A null selection throws the peers
		// message, and any count other than exactly one throws the one-peer message.
		if (bccClusters == null) {
		  	throw (new Exception(NCS.getString(ncsSession, "noSelectedBCCPeersError")));
		}
		
		if (length != 1) {
			throw (new Exception("TRANSLATE: Select one peer."));
		}
		
		String clusterName = bccClusters[0];

	  	if (clusterName != null && clusterName.length() > 0) {
	  		XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NAME"), clusterName, xml);
	  	}
	  	
	    // setup bccClusterName for getPeerConnections()
	    ncsSession.setBCCClusterName(clusterName);

		getPeerConnections();
		ArrayList availableList = ncsSession.getBCCPeerConnections();
	 
		TableCell cells[][] = null;
		// A null list counts as zero rows.
		int availableListSize = (null == availableList ? 0 : availableList.size());
	   
		if (availableListSize > 0) {
			cells = new TableCell[availableListSize][];	
		}
		else {
			cells = new TableCell[0][0];
		}
		
		// Sorted by name with PeerComparator, ignoring the connection sort parameters.
		BCCPeer[] sortedPeers = sortByPeer(availableList);
		
		int countPeers = 0;
        if (sortedPeers != null) {
        
        	String currentPeer = null;
        	for (int i = 0; i < sortedPeers.length; i++) { 
        		
        		BCCPeer bccPeerObj = null;
  		   	
        		bccPeerObj = sortedPeers[i];
        		if (bccPeerObj == null) {
        			continue;
        		}
  		   		
        		currentPeer = bccPeerObj.getName(); 
        		
       			// Peers without a name get no row.
       			if (currentPeer == null || currentPeer.length() <= 0) {
       				continue;
       			}
       			
       			// for BCC 1.0 versions, skip the peer that is the selected cluster
        	  	if (clusterName != null && currentPeer.equalsIgnoreCase(clusterName) 
        	  			&& null != ncsSession.getBCCVersion() && ncsSession.getBCCVersion().startsWith("1.0")) {
        	  		// For BCC versions beginning with "1.0", the peer named like the selected
        	  		// cluster is left out; on other versions it gets a row.
        	  		continue;
        	  	}
 			
        	  	cells[countPeers] = new TableCell[3];
 			
        	  	NSSLinkTableCell linkTableCell = new NSSLinkTableCell(currentPeer, currentPeer);
        	  	cells[countPeers][0] = linkTableCell;
 			
        	  	String stateAltText = bccPeerObj.getBCCPeerState();
        	  	String stateIcon = bccPeerObj.getBCCPeerStateIcon();
  					
        	  	NSSIconTableCell iconTableCell = new NSSIconTableCell(stateAltText, stateIcon, null, stateAltText, true, false, false);
        	  	cells[countPeers][1] = iconTableCell;
 			
        	  	// A missing user name shows as an empty cell.
        	  	String adminName = (null != bccPeerObj.getUserName() ? bccPeerObj.getUserName() : "");
        	  	
        	  	NSSTextTableCell textTableCell = new NSSTextTableCell(adminName, adminName);
        	  	cells[countPeers][2] = textTableCell;
 				
        	  	countPeers++;
        	}
        	
        	// When peers were skipped, the rows are copied into an array of exactly countPeers
        	// rows, so no empty rows reach the page. Example: 4 connections with one skipped give
        	// a 3-row array.
        	if (countPeers != availableListSize) {
        		TableCell cells2[][] = new TableCell[countPeers][];
        		for (int k = 0; k < countPeers; k++) {
        			cells2[k] = cells[k];
        		}
        		
        		cells = cells2;
        	}
        }
  	  
	  // setup table data for rendering peer table cells array
	  request.setAttribute("BCCConnectionTableData", cells);

	  XmlUtils.writeEndTag(NCS.getXMLTag("TAG_BCCEDITCONNECTIONSPAGE", xmlTagRes), xml);

	  XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
	  
	  String taskId = ncsSession.getTaskId();
	  
	  // The breadcrumb uses the connections page tag, not the edit-connections tag written above,
	  // together with the cleanup tag.
	  NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "Connections"), NCS.getXMLTag("TAG_BCCCONNECTIONSPAGE", xmlTagRes), NCS.getXMLTag("TAG_BCCMANAGERCLEANUP", xmlTagRes), taskId);
	  NSSLib.createBreadcrumbs(ncsSession);
	  
	  return xml.toString();
	}
   
     public String buildEditConnectionsPageXML(HttpServletRequest request) throws Exception {
	   
        StringBuffer xml = new StringBuffer();

     	// current peer connections
        ArrayList availableList = ncsSession.getBCCPeerConnections();

     	// names of the selected connections
     	String[] selectedConnections = ncsSession.getSelectedBCCConnections();
      	
     	int selectedLength = 0;
     	if (selectedConnections != null && selectedConnections.length != -1) {
     		selectedLength = selectedConnections.length;
     	}
     	
     	if (selectedConnections == null) {
     		throw (new Exception(NCS.getString(ncsSession, "noSelectedBCCPeersError")));
    }
    
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
	 
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_BCCCONNECTIONSPAGE", xmlTagRes), xml);	
		
	    TableCell cells[][] = null;
	    
	    if (selectedLength > 0) {
	    	// Rows are sized to the selection count; a selected name with no loaded connection
	    	// gets no row.
	    	cells = new TableCell[selectedLength][];
	    }
	    else {
	    	cells = new TableCell[0][0];
	    }
		
	    BCCPeer[] sortedBCCPeers = sortBCCConnections(request, availableList);
	    
	    if (sortedBCCPeers != null) {
	    
	    	int row = 0;
	    	for (int j = 0; j < sortedBCCPeers.length; j++) {
		 		   
	    		BCCPeer bccPeerObj = null;
	    		boolean isReselected = false;
		   	
	    		bccPeerObj = sortedBCCPeers[j];
	    		if (bccPeerObj == null) {
	    			continue;
	    		}
		   		
	    		String servername = bccPeerObj.getName();	  	
	    		
		  	   	if (selectedLength > 0) {
		  	   		for (int n = 0; n < selectedConnections.length; n++) {
		  	   			String name = selectedConnections[n];
		  	   			
		  	   			if (name == null) {
		  	   				continue;
		  	   			}
		  	   			
		  	   			if (name.equalsIgnoreCase(servername)) {
		  	   				isReselected = true;
		  	   				break;
		  	   			}
    				}
		  	   	}

		  	   	if (!isReselected) {
		  	   		continue;
    			}		  	   		

		  	   	// With exactly one peer selected, its stored user name and password are written as
		  	   	// tags when non-empty. With several selected, no credentials are written.
		  	   	if (selectedLength == 1) {
		  	   		// show the credentials of the single selected peer
		  	   		BCCCredentials bccpeercred = bccPeerObj.getCredentials();
		  	   		if (bccpeercred != null) {
		  	   			String userName = bccpeercred.getName();
		  	   			if (userName != null && userName.length() > 0) {
		  	   				XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_BCCUSERNAME", xmlTagRes), userName, xml);
		  	   			}
		  	   			
		  	   			String password = bccpeercred.getPassword();
		  	   			if (password != null && password.length() > 0) {
		  	   				XmlUtils.writeTag(NCS.getXMLTag("TAG_BCCUSERPASSWORD", xmlTagRes), password, xml);
		  	   			}
		  	   		}
				}
		  	   	
		  	   	cells[row] = new TableCell[2];
		  	   	
		  	   	NSSTextTableCell textTableCell = new NSSTextTableCell(servername, servername);
		  	   	cells[row][0] = textTableCell;
		   		
		   		String stateAltText = bccPeerObj.getBCCPeerState();
		   		String stateIcon = bccPeerObj.getBCCPeerStateIcon();
				
		   		NSSIconTableCell iconTableCell = new NSSIconTableCell(stateAltText, stateIcon, null, stateAltText, true, false, false);
		   		cells[row][1] = iconTableCell;
			   		
		   		row++;
	    	}
	    }
		 
	    // setup table data for rendering connection table cells array
	    request.setAttribute("BCCConnectionTableData", cells);
		 
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_BCCCONNECTIONSPAGE", xmlTagRes), xml);
		 
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
	  
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "EditConnections"), NCS.getXMLTag("TAG_BCCEDITCONNECTIONSPAGE", xmlTagRes), null, ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);
		
        return xml.toString();
     }
     
     
    private BCCPeer[] sortByPeer(ArrayList peers) {
		
		// Copies the list into an array and sorts it by name; null or empty input gives null. A
		// ClassCastException is swallowed, and the array is returned as it stands.
		BCCPeer[] sortedPeers = null;
		
		if (peers == null || peers.size() <= 0) {
			return sortedPeers;
		}
		
		sortedPeers = (BCCPeer[]) peers.toArray(new BCCPeer[0]);
		
		try {
			Arrays.sort(sortedPeers, new PeerComparator());
		}
		catch (ClassCastException e) {
		}
		
		return sortedPeers;
	}

    class PeerComparator implements Comparator {
		
		/**
		 * Null peers sort before non-null ones. Names otherwise compare with String.compareTo,
		 * which is case-sensitive, so "Beta" sorts before "alpha", unlike the collator the tables
		 * use.
		 */
		public int compare(Object peer1, Object peer2) {
			
			BCCPeer ncpPeer1 = (BCCPeer) peer1;
			BCCPeer ncpPeer2 = (BCCPeer) peer2;
			
			if (ncpPeer1 == null || ncpPeer2 == null) {
                if (ncpPeer1 == null && ncpPeer2 != null)
                    return -1;
                if (ncpPeer1 != null && ncpPeer2 == null)
                    return 1;
                return 0;
            }
			
			// compares name to name
			int order = 0;
			if ((order = ncpPeer1.getName().compareTo(ncpPeer2.getName())) < 0) {
				return -1;
			}
			else if (order > 0) {
				return 1;
			}
			
			return 0;
		}

        @Override
        public boolean equals(Object obj) {
            return obj.equals(this);
        }
	}
    
	  
	private ClusterObject[] sortBCCResources(HttpServletRequest request, ArrayList resources) {
	  	
	  	// Chooses the resource sort from request parameters and remembers it on this instance. A
	  	// missing or unknown column falls back to the type column with "Descending".
	  	ClusterObject[] sortedObjects = null;
	  	
	  	if (resources == null || resources.size() <= 0) {
	  		return sortedObjects;
	  	}

	  	String column = request.getParameter("resourceSortColumn");
		String direction = request.getParameter("resourceSortDirection");

		if (column == null || column.length() < 1 || 
			(column != null && !column.equalsIgnoreCase(nameSortColumn) && !column.equalsIgnoreCase(typeSortColumn) &&
			 !column.equalsIgnoreCase(stateSortColumn) && !column.equalsIgnoreCase(locationSortColumn))) {
			column = typeSortColumn;
			direction = "Descending";
		}
		
		// Switching to a column other than the last one resets the direction to "Descending",
		// while repeating the same column keeps the requested direction. Example: after column
		// "1", a request for "1" with "Ascending" stays ascending, but a request for "2" becomes
		// "Descending". The first call always gets "Descending".
		if (!column.equalsIgnoreCase(resourceSortColumn)) {
			direction = "Descending";
		}

	    resourceSortColumn = column;
	    resourceSortDirection = direction;
		
		request.setAttribute("resourceSortColumn", resourceSortColumn);
		request.setAttribute("resourceSortDirection", resourceSortDirection);
		
		// Sorts an array copy, leaving the session list in its original order; a
		// ClassCastException is swallowed.
		sortedObjects = (ClusterObject[]) resources.toArray(new ClusterObject[0]);

		if (column != null) {
			
			MonitorResourceTableSort comparator = new MonitorResourceTableSort(column, direction);
			try {
				Arrays.sort(sortedObjects, comparator);
			}
			catch (ClassCastException e) {
			}
		}
		
		return sortedObjects;
	}


	 private BCCPeer[] sortBCCConnections(HttpServletRequest request, ArrayList availableList) {
	  	
	  	// Same rules as sortBCCResources for the connection table, with the name column "0" as the
	  	// default.
	  	BCCPeer[] sortedPeers = null;
	  	
	  	if (availableList == null || availableList.size() <= 0) { 
	  		return sortedPeers;
	  	}

	  	String column = request.getParameter("connectionSortColumn");
		String direction = request.getParameter("connectionSortDirection");

		if (column == null || column.length() < 1 || 
			(column != null && !column.equalsIgnoreCase(connNameSortColumn) && !column.equalsIgnoreCase(connStateSortColumn))) {
			column = connNameSortColumn;
			direction = "Descending";
		} 
		
		if (!column.equalsIgnoreCase(connectionSortColumn)) {
			direction = "Descending";
		}

	    connectionSortColumn = column;
	    connectionSortDirection = direction;
		
		request.setAttribute("connectionSortColumn", connectionSortColumn);
		request.setAttribute("connectionSortDirection", connectionSortDirection);
		
		sortedPeers = (BCCPeer[]) availableList.toArray(new BCCPeer[0]);
		
		if (column != null) {
			
			MonitorConnectionTableSort comparator = new MonitorConnectionTableSort(column, direction);
			
			try {
				Arrays.sort(sortedPeers, comparator);
			}
			catch (ClassCastException e) {
			}
		}
		
		return sortedPeers;
	}

	class MonitorResourceTableSort implements Comparator {
		
		/**
		 * Orders ClusterObjects by the chosen column with the default-locale Collator. Ties on
		 * type, state and location fall back to name; a name sort has no tie-break.
		 */
		Collator collator = null;
		String sortColumn = null;
	   	String sortDirection = null;
	   	
	   	public MonitorResourceTableSort(String column, String direction) {
	   		collator = Collator.getInstance();
	   		sortColumn = column;
	   		sortDirection = direction;
	   	}
	   	
		public int compare(Object mr1, Object mr2) {
			
			ClusterObject tempMR1 = (ClusterObject)mr1;
			ClusterObject tempMR2 = (ClusterObject)mr2;

			int order = 0;
			
			// want to sort by type and then by name when type value are equivalent
			if (sortColumn.equalsIgnoreCase(typeSortColumn)) {
				String val1 = null;
				String val2 = null;
				val1 = tempMR1.getType();
				val2 = tempMR2.getType();
				
				order = compareString(sortDirection, val1, val2);
				if (order == 0) {
					// by default use name sorting as the secondary sorting order
					val1 = tempMR1.getName();
					val2 = tempMR2.getName();
					order = compareString(sortDirection, val1, val2);
				}
			}
			else if (sortColumn.equalsIgnoreCase(nameSortColumn)) {
				String val1 = null;
				String val2 = null;
				val1 = tempMR1.getName();
				val2 = tempMR2.getName();
				
				order = compareString(sortDirection, val1, val2);
			}
			else if (sortColumn.equalsIgnoreCase(stateSortColumn)) {
				String val1 = null;
				String val2 = null;
				val1 = tempMR1.getState();
				val2 = tempMR2.getState();
				
				order = compareString(sortDirection, val1, val2);
				if (order == 0) {
					// by default use name sorting as the secondary sorting order
					val1 = tempMR1.getName();
					val2 = tempMR2.getName();
					order = compareString(sortDirection, val1, val2);
				}
			}
			else if (sortColumn.equalsIgnoreCase(locationSortColumn)) {
				
				String val1 = null;
				String val2 = null;
				val1 = tempMR1.getLocation();
				val2 = tempMR2.getLocation();
				
				// If both locations are missing, the name decides. A single missing location sorts
				// first under "Descending" and last under "Ascending".
				if(val1 == null && val2 == null){ // no locations, compare by name
					val1 = tempMR1.getName();
					val2 = tempMR2.getName();
					order = compareString(sortDirection, val1, val2);
				   }
				else if(val1 == null)
					return sortDirection.equalsIgnoreCase("Descending") ? -1 : 1;
				else if(val2 == null)
					return sortDirection.equalsIgnoreCase("Ascending") ? -1 : 1;
				else{
					order = compareString(sortDirection, val1, val2);	
					if (order == 0) {
						// by default use name sorting as the secondary sorting order
						val1 = tempMR1.getName();
						val2 = tempMR2.getName();
						order = compareString(sortDirection, val1, val2);
					}
				}

			}
			return order;
		}
		
		private int compareString(String direction, String val1, String val2) {
			
			// For "Descending" the values compare in collator order; any other direction swaps the
			// arguments, reversing the result.
			int order = 0;
			
			if (direction.equalsIgnoreCase("Descending")) {
				order = collator.compare(val1, val2);
			}
			else {
				order = collator.compare(val2, val1);
			}
			
			return order;
		}
	}
	
	class MonitorConnectionTableSort implements Comparator {
		
		Collator collator = null;
		String sortColumn = null;
	   	String sortDirection = null;
	   	
	   	public MonitorConnectionTableSort(String column, String direction) {
	   		collator = Collator.getInstance();
	   		sortColumn = column;
			sortDirection = direction;
	   	}
	   	
		public int compare(Object mr1, Object mr2) {
			
			// Column "0" compares names, and column "1" compares states with name as the
			// tie-break. An unknown column returns 0 for every pair, and since the sort is stable,
			// the list keeps its order.
			int order = 0;
			
			BCCPeer tempMR1 = (BCCPeer)mr1;
			BCCPeer tempMR2 = (BCCPeer)mr2;
			
			if (sortColumn.equalsIgnoreCase(connNameSortColumn)) {
				String val1 = null;
				String val2 = null;
				val1 = tempMR1.getName();
				val2 = tempMR2.getName();
				
				order = compareString(sortDirection, val1, val2);
			}
			else if (sortColumn.equalsIgnoreCase(connStateSortColumn)) {

				String val1 = null;
				String val2 = null;
				val1 = tempMR1.getState();
				val2 = tempMR2.getState();
				
				order = compareString(sortDirection, val1, val2);
				if (order == 0) {
					// by default use name sorting as the secondary sorting order
					val1 = tempMR1.getName();
					val2 = tempMR2.getName();
					order = compareString(sortDirection, val1, val2);
				}
			}
			return order;
		}
		
		private int compareString(String direction, String val1, String val2) {
			
			int order = 0;
			
			if (direction.equalsIgnoreCase("Descending")) {
				order = collator.compare(val1, val2);
			}
			else {
				order = collator.compare(val2, val1);
			}
			
			return order;
		}
	}
    
	/**
 	* buildFrameSetXML() passes the main page as the nextState.
 	*/
	public String buildFrameSetXML() {

		// Emits only a nextState element naming the main page content tag, wrapped in the NSS
		// management tag rather than the NCS one the other builders use.
		StringBuffer xml = new StringBuffer();

		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xml);

		XmlUtils.writeTag("nextState", NCS.getXMLTag("TAG_BCCMANAGERMAINPAGECONTENT", xmlTagRes), xml);

		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xml);

		return xml.toString();
	}
	   
}
