/*
 * Builds the XML and request attributes for the cluster event-log filter page. buildFilterPageXML
 * gets the server and management objects for the session, buildXML wraps the output in the NCSMGMT
 * and EVENTLOGFILTERPAGE tags with the cluster name, and buildDetailsXML does the rest. The
 * NCSLogFilter kept on the session is the shared state: it is created with the Error, Warning and
 * Normal severities on the first visit, its node list, resource list and start time are read from
 * the server only while they are missing, and it is saved back so later visits keep the user's
 * choices. The node, resource and severity checkbox tables go to the request as attributes, and
 * the flags and start time go into the XML.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSLogFilter;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSCheckboxTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSEventLogFilter 
{
	/**
	 * Static, so every instance shares one bundle, and each constructor call loads it again. Tag
	 * lookups that pass it use it, while several lookups below call getXMLTag without it.
	 */
	private static ResourceBundle xmlTagRes = null;
	private NCSSession ncsSession = null;

	public NCSEventLogFilter ( NCSSession ncsSession )
	{
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		this.ncsSession = ncsSession;
	}
	
	/**
	 * Errors from looking up the server or management object reach the caller unchanged. The
	 * management object's buildServerMessage carries out all the server queries made later.
	 */
	public String buildFilterPageXML(HttpServletRequest request)throws Exception
	{
		NSSServer server = null;
		NCSManageMain manage = null;
		
		try
		{
			server = NCSUtils.getServerObject(ncsSession);
			manage = NCSUtils.getManageObject(ncsSession);
		}
		catch (Exception ex)
		{
			throw(ex);
		}

		StringBuffer xml = new StringBuffer();
		xml.append(buildXML(request, manage, server));
		return xml.toString();
	}

	/**
	 * A null details fragment becomes an empty string, so the page element is still written with
	 * its start and end tags matched.
	 */
	private String buildXML(HttpServletRequest request,NCSManageMain manage, NSSServer server)
		throws Exception
	{
        // Get the current cluster name
		String sCluster = ncsSession.getClusterName();
		
		StringBuffer xml = new StringBuffer();
		String details;
		
    	// The end tags below close these two elements in reverse order, so the output stays well
    	// formed.
    	XmlUtils.writeStartTag( NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes), xml);
    		XmlUtils.writeStartTag( NCS.getXMLTag( "TAG_EVENTLOGFILTERPAGE", xmlTagRes), xml);
    		
				XmlUtils.writeCDataTag( NCS.getXMLTag( "TAG_NCSCLUSTERNAME", xmlTagRes),
					sCluster, xml);

				details = buildDetailsXML(request, manage, server);
				if (details == null)
					details = "";
				xml.append(details);			
				
			XmlUtils.writeEndTag( NCS.getXMLTag( "TAG_EVENTLOGFILTERPAGE", xmlTagRes), xml);
		XmlUtils.writeEndTag( NCS.getXMLTag( "TAG_NCSMGMT", xmlTagRes), xml);

        return xml.toString();	
	}
	
	
	/**
	 * Returns only the filter fields as XML tags. Its other results are the three request
	 * attributes filterNodesTableData, filterResourcesTableData and filterSeverityTableData, and
	 * the log filter stored back on the session.
	 */
	private String buildDetailsXML(HttpServletRequest request,
			NCSManageMain manage, NSSServer server) throws Exception
	{
		StringBuffer xml = new StringBuffer();
		NCSLogFilter ncsLogFilter = ncsSession.getLogFilter();
	
		// Create the log filter if we're coming to it for the first time.
		if(ncsLogFilter == null)
		{
			// A new filter starts with all three severities listed, so a first visit shows Error,
			// Warning and Normal checked unless the severity select-all flag is set.
			ncsLogFilter = new NCSLogFilter();
			
			ArrayList<Object> sevList = new ArrayList<Object>();
			sevList.add( NCS.getXMLTag( "TAG_ERROR"));
			sevList.add( NCS.getXMLTag( "TAG_WARNING"));
			sevList.add( NCS.getXMLTag( "TAG_NORMAL"));
			ncsLogFilter.setSeverity(sevList);
		}
		
        // load the list of Cluster Nodes.
		if (ncsLogFilter.getNodes() == null || ncsLogFilter.getNodes().size() == 0)
        {
			ArrayList<Object> nodes = null;
			
        	try 
        	{
				// Client and NCS errors both become a plain Exception whose message is the error
				// string looked up from the code, so the caller gets readable text. The same
				// pattern is used for resources and the time range.
				nodes = (ArrayList<Object>)manage.buildServerMessage.listConfigClusterNodes(server);
			}catch (NSSClientException e) 
			{
				throw (new Exception( NCSUtils.getErrorString(ncsSession, e.getErrorCode())));
			} catch (NCSException e) 
			{
				throw (new Exception( NCSUtils.getErrorString(ncsSession, e.getErrorCode())));
			}
			ncsLogFilter.setNodes(nodes);
        }
		
        // load the list Cluster Resources.
        if (ncsLogFilter.getResources() == null || ncsLogFilter.getResources().size() == 0)
        {
			ArrayList<Object> resources = null;
			try 
			{
				// This call fills the session's cluster resource list, which the next line reads,
				// so the two calls must stay in this order.
				manage.buildServerMessage.listConfigClusterResources(ncsSession,server);
				resources = (ArrayList<Object>)ncsSession.getClusterResourceList();
			} catch (NSSClientException ex) 
			{
				throw (new Exception(NCSUtils.getErrorString(ncsSession, ex.getErrorCode())));
			} catch (NCSException ex) 
			{
				throw (new Exception(NCSUtils.getErrorString(ncsSession, ex.getErrorCode())));
			}		
			
			// Leave out resource templates
			ArrayList <Object>tmpresources = new ArrayList<Object>();
			// Drops entries whose type matches TAG_TEMPLATE, ignoring case. For example, five
			// resources with one template leave four in the filter.
			for (int i=0; i < resources.size(); i++)
			{
				ClusterObject clusObj = (ClusterObject)resources.get(i);
				if(!clusObj.getType().equalsIgnoreCase(NCS.getXMLTag("TAG_TEMPLATE"))) {
					tmpresources.add(clusObj);
				}
			}
			ncsLogFilter.setResources(tmpresources);
        }
        
        // Get the start date time of the log for this cluster: the oldest time of its range.
        String serverLogTimeRange = null;
       
        
        if (ncsLogFilter.getStartDateTime() == null)
        {
        	try 
			{
				// Element 1 of the returned range is used as the log's start time.
				serverLogTimeRange = manage.buildServerMessage.getLogTimeRange(ncsSession, server)[1];
			} catch (NSSClientException ex) 
			{
				throw (new Exception(NCSUtils.getErrorString(ncsSession, ex.getErrorCode())));
			} catch (NCSException ex) 
			{
				throw (new Exception(NCSUtils.getErrorString(ncsSession, ex.getErrorCode())));
			}
			
			// A null or empty value leaves the start time unset. The server is then asked again on
			// the next visit, and this page falls back to the current time.
			if (serverLogTimeRange != null && serverLogTimeRange.length() != 0)
	           ncsLogFilter.setStartDateTime(serverLogTimeRange);
        }

        
		// Saving the filter here lets later requests reuse the loaded lists and the user's
		// selections without querying the server again.
		ncsSession.setLogFilter(ncsLogFilter);

		boolean bShowLogMessages = ncsLogFilter.getShowLogMessages();
		XmlUtils.writeTag( NCS.getXMLTag("TAG_SHOWLOGMESSAGES", xmlTagRes), 
				Boolean.toString(bShowLogMessages), xml);
		
		// Cluster Number of Entries
		int nNumOfEntries = ncsLogFilter.getNumOfEntries();
		
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NUMOFENTRIES"),
				Integer.toString( nNumOfEntries), xml);
		
		// Cluster Entire Log
		boolean bEntireLog = ncsLogFilter.getEntireLog();	
		XmlUtils.writeTag( NCS.getXMLTag("TAG_ENTIRELOG", xmlTagRes),
				Boolean.toString(bEntireLog), xml);
	
///////////////////////////////////////////////////////////////////////////
        // Get the Cluster nodes
        //
        TableCell[][] filterNodesTableData = null;
        int nodesSize = 0;
        ArrayList<Object> nodes = ncsLogFilter.getNodes();
        if ( (nodes == null) || (nodes.size() == 0) )
        {
            // allocate the Filter Nodes Table for no rows so it prints out empty
        	filterNodesTableData = new TableCell[0][0];
        }
        else
        {
            nodesSize = nodes.size();
            // One row per node. Each row is filled below with a checkbox cell and a name cell.
            filterNodesTableData = new TableCell[nodesSize][];
        }
        
        ArrayList<Object> selectedNodes = ncsLogFilter.getSelectedNodes();
        boolean bSelectAllNodes = ncsLogFilter.getSelectAllNodes();
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NODESSELECTALL", xmlTagRes),
				String.valueOf(bSelectAllNodes),
                xml);

        if (bSelectAllNodes == true )
        {
            // Cluster nodes are all selected.  Don't have to worry about
            // setting the list data selections.
        	
            //reset the table cells to be all selected.
            if ((nodes != null) && (nodesSize != 0))
            {
            	for (int i=0; i < nodesSize; i++)
                {       
                    String node = (String) nodes.get(i);
                    filterNodesTableData[i] = new TableCell[2];
                    // Each checkbox cell receives its checked state, its row index and the total
                    // row count.
                    filterNodesTableData[i][0] = new NSSCheckboxTableCell("true", i, nodesSize);
                    filterNodesTableData[i][1] = new NSSTextTableCell(node, node);
                }
            }
        }
        else
        {
            boolean bSelected = false;
            
            // reset the table selections
            int noOfNodesSelected = 0;
            // Redo the table selections
            if ((nodes != null) && (nodesSize != 0))
            {
            	// A node is checked only if it exactly equals an entry in selectedNodes, case
            	// included. For example, nodes [a, b, c] with [b] selected give false, true,
            	// false.
            	for (int i = 0; i < nodesSize; i++)
                {
                    bSelected = false;
                    String node = (String) nodes.get(i);
                    
                    // check if node found in selectedNodes arrayList
                    for (int j=0; (selectedNodes != null) && j < selectedNodes.size(); j++)
                    {
                        if ( node.equals((String) selectedNodes.get(j)) )
                        {
                            // check this one
                            bSelected = true;
                            break;
                        }
                    }
                    
                    filterNodesTableData[i] = new TableCell[2];
                    filterNodesTableData[i][0] = new NSSCheckboxTableCell(String.valueOf(bSelected), i, nodesSize);
                    filterNodesTableData[i][1] = new NSSTextTableCell(node, node);
                }
            }
        }
        request.setAttribute( "filterNodesTableData", filterNodesTableData);
    
///////////////////////////////////////////////////////////////////////////
        // Get the Cluster resources
        //
        TableCell[][] filterResourcesTableData = null;
        int resourcesSize = 0;
        ArrayList<Object> resources = ncsLogFilter.getResources();
        // Unlike nodes, only null is treated specially here. An empty list still gives a zero-row
        // table because resourcesSize is 0.
        if (resources != null)
        {
            resourcesSize = resources.size();
            filterResourcesTableData = new TableCell[resourcesSize][];
        }
        else
        {
            // allocate the Filter Resources Table for no rows so it prints out empty
        	filterResourcesTableData = new TableCell[0][0];
        }
        
        ArrayList<Object> selectedResources = ncsLogFilter.getSelectedResources();
        boolean bSelectAllResources = ncsLogFilter.getSelectAllResources();
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_RESOURCESSELECTALL", xmlTagRes),
				String.valueOf(bSelectAllResources),
                xml);
		
        if (bSelectAllResources == true)
        {
            // Cluster resources are all selected.  Don't have to worry about
            // setting the list data selections.
        	
            // reset the table cells to be all selected.
            if ((resources != null) && (resourcesSize != 0))
            {
            	for (int i = 0; i < resourcesSize;i++)
                {
            		ClusterObject resource = (ClusterObject)resources.get(i);
                    // A null entry leaves its row in the table null rather than filled.
                    if (resource != null)
                    {
                        String resname = resource.getName();
                        filterResourcesTableData[i] = new TableCell[2];
                        filterResourcesTableData[i][0] = new NSSCheckboxTableCell("true", i, resourcesSize);
                        filterResourcesTableData[i][1] = new NSSTextTableCell(resname, resname);
                    }
                }
            }
        }
        else
        {
            boolean bSelected = false;
            
            // reset the table selections
            int noOfResourcesSelected = 0;
            
            // Redo the table selections
            if ((resources != null) && (resourcesSize != 0))
            {
            	for (int i = 0; i < resourcesSize; i++)
                {
                    bSelected = false;
                    ClusterObject resource = (ClusterObject)resources.get(i);
                    String resname = null;
                    
                    if (resource != null)
                    {
                        resname = resource.getName();
                        
                        // check if resource found in selectedResources arrayList
                        for (int j = 0; (selectedResources != null) && j < selectedResources.size(); j++)
                        {
                            // A resource with a null name never matches, so its checkbox stays
                            // unchecked.
                            if (resname != null && (
                                  resname.equals((String)selectedResources.get(j))) )
                            {
                                // check this one
                                bSelected = true;
                                break;
                            }
                        }
                        
                        filterResourcesTableData[i] = new TableCell[2];
                        filterResourcesTableData[i][0] = new NSSCheckboxTableCell(String.valueOf(bSelected), i, resourcesSize);
                        filterResourcesTableData[i][1] = new NSSTextTableCell(resname, resname);
                    }
                }
            }
        }
        request.setAttribute( "filterResourcesTableData", filterResourcesTableData);

///////////////////////////////////////////////////////////////////////////
        // Get the Cluster Severity
        //
        String sErrorState = NCS.getString(ncsSession, "ErrorState");
        String sNormalState = NCS.getString(ncsSession, "NormalState");
        String sWarningState = NCS.getString(ncsSession, "WarningState");
        
        // nothing checked by default
        boolean bError = false;
        boolean bNormal = false;
        boolean bWarning = false;
        ArrayList<Object> severity = ncsLogFilter.getSeverity();
        boolean bSelectAllSeverity = ncsLogFilter.getSelectAllSeverity();

		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_SEVERITYSELECTALL", xmlTagRes),
				String.valueOf(bSelectAllSeverity),
                xml);
		
        // With select-all set, all three boxes are checked whatever the stored severity list
        // holds.
        if (bSelectAllSeverity == true)
        {
            bError = true;
            bNormal = true;
            bWarning = true;
        }
        else
        {
            if (severity != null)
            {
            	// Entries are compared to the severity tags ignoring case, and values that match
            	// none are ignored. For example, a list holding only the Error tag checks Error
            	// alone.
            	for (int i = 0; i < severity.size(); i++)
                {
                    if (((String)severity.get(i)).equalsIgnoreCase(NCS.getXMLTag("TAG_ERROR")))
                        bError = true;
                    else if (((String)severity.get(i)).equalsIgnoreCase(NCS.getXMLTag("TAG_NORMAL")))
                        bNormal = true;
                    else if (((String)severity.get(i)).equalsIgnoreCase(NCS.getXMLTag("TAG_WARNING")))
                        bWarning = true;
                }
            }
        }
		
        // The table always has three rows in the fixed order Error, Normal, Warning, with indexes
        // 0 to 2 and a count of 3. Each text cell shows the localized label and carries the tag as
        // its value.
        TableCell[][] filterSeverityTableData = new TableCell[3][];
        
        // Error
        filterSeverityTableData[0] = new TableCell[2];
        filterSeverityTableData[0][0] = new NSSCheckboxTableCell(String.valueOf(bError), 0, 3);
        filterSeverityTableData[0][1] = new NSSTextTableCell(sErrorState, NCS.getXMLTag("TAG_ERROR"));
        
        // Normal
        filterSeverityTableData[1] = new TableCell[2];
        filterSeverityTableData[1][0] = new NSSCheckboxTableCell(String.valueOf(bNormal), 1, 3);
        filterSeverityTableData[1][1] = new NSSTextTableCell(sNormalState, NCS.getXMLTag("TAG_NORMAL"));
        
        // Warning
        filterSeverityTableData[2] = new TableCell[2];
        filterSeverityTableData[2][0] = new NSSCheckboxTableCell(String.valueOf(bWarning), 2, 3);
        filterSeverityTableData[2][1] = new NSSTextTableCell(sWarningState, NCS.getXMLTag("TAG_WARNING"));
        
        request.setAttribute( "filterSeverityTableData", filterSeverityTableData);
        
        // Don't change the start date time stamp if the user is returning to the Filter Page.
        String sStartDateTime = ncsLogFilter.getStartDateTime();
        
		// If we don't have a date let's get the current date time
    	if (sStartDateTime == null || sStartDateTime.length() == 0)
    	{
    		// Get the current time and format it
    		Calendar calendar = Calendar.getInstance();
    		// This fallback is not written to the filter, so each visit without a stored start
    		// time shows the time of that visit.
    		sStartDateTime = NCS.getGeneralizedTimeString(calendar);		
    	}
		
		XmlUtils.writeCDataTag( NCS.getXMLTag("TAG_NSSSTARTDATETIME", xmlTagRes),
			sStartDateTime, xml);

		// Only the filter fields are in this fragment, and buildXML places it inside the page
		// element.
		return(xml.toString());
	}


}
