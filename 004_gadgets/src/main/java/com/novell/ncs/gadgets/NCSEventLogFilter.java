/*
 * Builds the XML for a cluster event log filter page from the filter kept in the session.
 * buildFilterPageXML looks up the selected server and its NSS interface and turns any failure into
 * error XML. Otherwise buildXML wraps the breadcrumbs, the cluster name and the output of
 * buildDetailsXML. buildDetailsXML fills in any missing defaults (severities, configured nodes,
 * non-template resources, start time) and stores the filter back into the session, so the server
 * is queried again only while those values stay empty. It then writes the entry count, the node,
 * resource and severity choices, the start date and time, and the OK state.
 */
package com.novell.ncs.gadgets;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBreadcrumb;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSLogFilter;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nps.gadgetManager.XmlUtil;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSEventLogFilter
{
    private NCSSession ncsSession = null;
    /**
     * Static, so every instance shares one bundle, and each new instance replaces it in the
     * constructor.
     */
    private static ResourceBundle xmlTagRes = null;
    /**
     * The three breadcrumbs are created lazily by createBreadcrumbs and then reused for the life
     * of this instance.
     */
    private NCSBreadcrumb m_bcNCSMgmt = null;
    private NCSBreadcrumb m_bcEventLogMgmt = null;
    private NCSBreadcrumb m_bcEventLogFilter = null;

    /**
     * Separates the items of the server's log time range string; only the text before the first
     * separator is used.
     */
    private static final String itemSeparator = "+";
    
    public NCSEventLogFilter( NCSSession session )
    {
    	// Because xmlTagRes is static, this assignment also affects other instances that already
    	// exist.
    	xmlTagRes = NCS.setUpGadgetResourceBundle();
        ncsSession = session;
    }

    /**
     * Entry point for the filter page; on failure it returns error XML instead of the page. Code
     * 30018 is used when the session has no selected server; otherwise the exception's own code is
     * used.
     */
    public String buildFilterPageXML( HttpServletRequest request )
    {
        NCSSelectServer selectServer = null;
        NCSManageMain manager = null;
        String xmlString = null;
        NSSServer ifaceNSS ;
        
        selectServer = ncsSession.getSelectServer();
        if( selectServer == null )
        {
            xmlString = NCSUtils.displayError( ncsSession, 30018, 
                    NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                    NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));
            return xmlString;
        }
        
        // The manager is needed later by buildDetailsXML for the server queries on
        // buildServerMessage.
        manager = selectServer.getManager();

        try 
        {
        	ifaceNSS = selectServer.getServer();
        }
        catch( NSSClientException error )
        {
            xmlString = NCSUtils.displayError( ncsSession, error.getErrorCode(), 
            		NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
            		NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            return xmlString;
        }
        catch( NCSException error )
        {
            xmlString = NCSUtils.displayError( ncsSession, error.getErrorCode(), 
                    	NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
                    	NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            return xmlString;
        }

        StringBuffer xmlBuffer = new StringBuffer();
        // A new list is built on each call, but its breadcrumb objects are the cached fields.
        ArrayList breadcrumbsList = createBreadcrumbs();
        xmlBuffer.append(buildXML( request, manager, ifaceNSS , breadcrumbsList ));
        xmlString = xmlBuffer.toString();
        return xmlString;
    }

    /**
     * Nests the output as NCSMGMT, then the breadcrumb data, then EVENTLOGFILTERPAGE containing
     * the cluster name and the details, and closes the tags in reverse order. An error returned by
     * buildDetailsXML therefore ends up inside the filter page wrapper.
     */
    private String buildXML( HttpServletRequest request, NCSManageMain manager, NSSServer ifaceNSS , 
    						 ArrayList bcList )
    {
    	String detailsXML = null;
        String ncsClusterName = null;
        
        ncsClusterName = ncsSession.getClusterName();
        StringBuffer xmlBuffer = new StringBuffer();
        
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlBuffer);
        xmlBuffer.append(  NCSUtils.buildBreadcrumbData(request, bcList, xmlTagRes));
        
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", xmlTagRes), xmlBuffer);
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), ncsClusterName,xmlBuffer);
        detailsXML = buildDetailsXML(request, manager, ifaceNSS);
        // StringBuffer.append would write the text "null" for a null String, so an empty string is
        // used instead.
        if (detailsXML == null)
        	detailsXML = "";
        xmlBuffer.append(detailsXML);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", xmlTagRes), xmlBuffer);
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlBuffer);
        return xmlBuffer.toString();
    }
    
    /**
     * Completes the session's filter on demand and renders it. A server query failure returns the
     * error XML right away, before the filter is saved, so the next call retries the same queries.
     */
    private String buildDetailsXML( HttpServletRequest request, NCSManageMain manager, NSSServer ifaceNSS )
    {
    	ArrayList nodes = null;
        ArrayList selectedNodes = null;
        ArrayList selectedResources = null;
        ArrayList resources = null;
        ArrayList severity = null;
        ArrayList allServers = null;
        String timeRange = null;
        Calendar timeStart = null;
        NCSLogFilter logFilter = ncsSession.getLogFilter();
        StringBuffer xml = new StringBuffer();
        
        if (logFilter == null)
        {
            // A new filter starts with the three severity names (error, warning, normal) selected;
            // its other fields keep whatever defaults NCSLogFilter gives them.
            logFilter = new NCSLogFilter();
            // Severity
            ArrayList sevHash = new ArrayList();
            sevHash.add(NCS.getXMLTag("TAG_ERROR"));
            sevHash.add(NCS.getXMLTag("TAG_WARNING"));
            sevHash.add(NCS.getXMLTag("TAG_NORMAL"));
            logFilter.setSeverity(sevHash);
            sevHash = null;
        }
        nodes = logFilter.getNodes(); 
        // Get Nodes
        if (nodes == null || nodes.size() == 0)
        {
            try
            {
                // A null or empty node list is replaced with every configured cluster node;
                // allServers is reused afterwards for the resource query.
                allServers = manager.buildServerMessage.listConfigClusterNodes(ifaceNSS);
            }
            catch( NSSClientException error )
            {
                return NCSUtils.displayError( 
                            NCSUtils.getErrorString( ncsSession, error.getErrorCode() ), 
                            NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
                            NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            }
            catch( NCSException error )
            {
                return NCSUtils.displayError( 
                            NCSUtils.getErrorString( ncsSession, error.getErrorCode() ), 
                            NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
    	                    NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            }
            logFilter.setNodes(allServers);
        }
        resources = logFilter.getResources();
        if (resources == null || resources.size() == 0)
        {
            try
            {
                // Resources are fetched only when none are stored, and the fetched list is
                // narrowed before it is saved.
                allServers = manager.buildServerMessage.listConfigClusterResources( ncsSession, ifaceNSS );
            }
            catch( NSSClientException error )
            {
                return NCSUtils.displayError( 
                            NCSUtils.getErrorString( ncsSession, error.getErrorCode() ), 
                            NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
                            NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            }
            catch( NCSException error )
            {
                return NCSUtils.displayError( 
                            NCSUtils.getErrorString( ncsSession, error.getErrorCode() ), 
                            NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
                            NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            }
            // Filter out Template resources
            ArrayList filterRes = new ArrayList();
            // Drops objects whose type matches the template tag, ignoring case. For example, [A of
            // an ordinary type, T of type template] becomes [A].
            for (int count = 0; count < allServers.size(); count++)
            {
                ClusterObject co = (ClusterObject) allServers.get(count);
                if (!co.getType().equalsIgnoreCase(NCS.getXMLTag("TAG_TEMPLATE")))
                    filterRes.add(co);
            }        
            logFilter.setResources(filterRes);
        }
        // Get the time stamp
        if( logFilter.getStartTime() == null ||
            logFilter.getStartCalendar() == null )
        {
            try
            {
                timeRange = manager.buildServerMessage.getLogTimeRange( ncsSession, ifaceNSS );
            }
            catch( NSSClientException error )
            {
                return NCSUtils.displayError( 
                            NCSUtils.getErrorString( ncsSession, error.getErrorCode() ), 
                            NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
                            NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            }
            catch( NCSException error )
            {
                return NCSUtils.displayError( 
                            NCSUtils.getErrorString( ncsSession, error.getErrorCode() ), 
                            NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), 
                            NCS.getXMLTag("TAG_EVENTLOGMAINPAGE",xmlTagRes) );
            }
            // Only the first item of the range is parsed. The whole item goes to
            // convertToCalendar, and only the characters from index 8 on are formatted as the time
            // text. With no separator, indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException.
            int startIndex = timeRange.indexOf( itemSeparator );
            timeRange = timeRange.substring( 0, startIndex );
            timeStart = NCS.convertToCalendar( timeRange );
            timeRange = timeRange.substring( 8 );
            timeRange = NCS.changeToTimeFormat( ncsSession, timeRange, false );
            // Time text and calendar are set together, because a missing value in either one
            // causes both to be fetched again.
            logFilter.setStartTime( timeRange );
            logFilter.setStartCalendar( timeStart );
        }
        // Save the object back to the session.
        ncsSession.setLogFilter( logFilter );

        // Number of entries
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NUMOFENTRIES"), 
        		Integer.toString(logFilter.getNumOfEntries()),xml);
        
        // Nodes
        nodes = logFilter.getNodes();
        // Nodes and selected nodes are both plain Strings and are compared with case-sensitive
        // equals.
        selectedNodes = logFilter.getSelectedNodes();
        // Loop through the array
        if( logFilter.getSelectAllNodes() )
        {
            // In select-all mode an empty marker tag is written, and every node gets SELECTED
            // whatever selectedNodes holds.
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODESELECTEDALL", xmlTagRes), xml);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODESELECTEDALL", xmlTagRes), xml);

            if (nodes == null || nodes.size() == 0)
            {
            	//do nothing
            }
            else
            {
	            for( int count2=0; count2<nodes.size(); count2++ )
	            {
	        	    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xml);
	                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), (String)nodes.get( count2 ), xml);
	
	                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                
	                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xml);
	            }
            }
        }
        else
        {
            boolean selected = false;
            if (nodes == null || nodes.size() == 0)
            {
            	//do nothing
            }
            else
            {
	            // A nested linear search marks a node when its name appears in selectedNodes. For
	            // example, nodes [n1, n2] with selected [n2] write n1 without SELECTED and n2 with
	            // it. A null selectedNodes marks nothing.
	            for( int count2=0; count2<nodes.size(); count2++ )
	            {
	                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xml);
	                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), (String)nodes.get( count2 ), xml);
	                selected = false;
	                // Loop through the selected objects
	                for( int count3=0; selectedNodes!=null && count3<selectedNodes.size(); count3++ )
	                {
	                    if( ((String)nodes.get( count2 )).equals( (String)selectedNodes.get( count3 ) ) )
	                    {
	                        selected = true;
	                        break;
	                    }
	                }
	                // Mark the object as selected
	                if( selected )
	                {
	                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                }
	                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NODELIST", xmlTagRes), xml);
	            }
            }
        }

        // Resources
        resources = logFilter.getResources();
        // Unlike nodes, resources are ClusterObjects while the selections are name Strings, so
        // matching uses getName().
        selectedResources = logFilter.getSelectedResources();
        // Loop through the array
        if( logFilter.getSelectAllResources() )
        {
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCESELECTEDALL",xmlTagRes), xml);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCESELECTEDALL",xmlTagRes), xml);
            if (resources == null || resources.size() == 0)
            {
            	//do nothing
            }
            else
            {
	            // Every resource is marked selected in select-all mode, using the same
	            // RESOURCELIST/NAME/SELECTED layout as the non-select-all branch.
	            for( int count2=0; count2<resources.size(); count2++ )
	            {
	                // RESOURCELIST, NAME and the severity tags are looked up with the
	                // single-argument getXMLTag rather than with xmlTagRes.
	                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xml);
	                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), ((ClusterObject)resources.get( count2 )).getName(),xml);
	                
	                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xml);
	            }            
            }
        }
        else
        {
            boolean selected = false;
            if (resources == null || resources.size() == 0)
            {
                //do nothing
            }
            else
            {
	            for( int count2=0; count2<resources.size(); count2++ )
	            {
	                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), xml);
	                XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NAME"), ((ClusterObject)resources.get( count2 )).getName(),xml);
	                selected = false;
	                // Loop through the selected objects to mark the resource as selected
	                for( int count3=0; selectedResources!=null && count3<selectedResources.size(); count3++ )
	                {
	                    if( ((ClusterObject)resources.get( count2 )).getName().equals( (String)selectedResources.get( count3 ) ) )
	                    {
	                        selected = true;
	                        break;
	                    }
	                }
	                // Mark the resource as selected
	                if( selected )
	                {
	                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_SELECTED", xmlTagRes), xml);
	                }
	                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), xml);
	            }            
            }
        }

        // Severity
        if( logFilter.getSelectAllSeverity() )
        {
            // Select-all writes all three severity tags in a fixed order (error, warning, normal),
            // ignoring the stored list.
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_SEVERITYSELECTALL", xmlTagRes), xml);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_SEVERITYSELECTALL", xmlTagRes), xml);

            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_ERROR"), xml);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_ERROR"), xml);
            
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_WARNING"), xml);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_WARNING"), xml);
            
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NORMAL"), xml);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NORMAL"), xml);
        }
        else
        {
            severity = logFilter.getSeverity();
            // Loop through and mark the options as selected
            if (severity == null || severity.size() == 0)
            {
                //do nothing
            }
            else
            {
	            // Each stored value is matched without regard to case against the three names, and
	            // any other value writes nothing. Output follows the list order, so a duplicate
	            // entry writes its tag twice.
	            for( int count1=0; count1<severity.size(); count1++ )
	            {
	                if( ((String)severity.get( count1 )).equalsIgnoreCase(NCS.getXMLTag("TAG_ERROR")) )
	                {
	                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_ERROR"), xml);
	                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_ERROR"), xml);
	                }
	                else if( ((String)severity.get( count1 )).equalsIgnoreCase(NCS.getXMLTag("TAG_NORMAL")) )
	                {
	                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NORMAL"), xml);
	                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NORMAL"), xml);
	                }
	                else if( ((String)severity.get( count1 )).equalsIgnoreCase(NCS.getXMLTag("TAG_WARNING")) )
	                {
	                    XmlUtil.writeStartTag(NCS.getXMLTag("TAG_WARNING"), xml);
	                    XmlUtil.writeEndTag(NCS.getXMLTag("TAG_WARNING"), xml);
	                }
	            }
            }
        }
        
        // Start date and time
        StringBuffer startDate = new StringBuffer();
        StringBuffer startTime = new StringBuffer();
        // Appending goes through StringBuffer, so a null start date or time is written as the text
        // "null". The start date is not filled in by this method.
        startDate.append( logFilter.getStartDate() );
        startTime.append( logFilter.getStartTime() );
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSSTARTDATE",xmlTagRes), startDate.toString(), xml);
        XmlUtil.writeCDataTag(NCS.getXMLTag("TAG_NCSSTARTTIME", xmlTagRes), startTime.toString(), xml);

        // Written with writeTag as "true" or "false" rather than as CDATA.
        String boolValue = Boolean.toString(logFilter.getOKButtonState());
        XmlUtil.writeTag(NCS.getXMLTag("TAG_NCSOKSTATE",xmlTagRes), boolValue, xml);
       
        return xml.toString();
    }
    
    public void setEventLogFilterPage( HttpServletRequest request, boolean proceedAtStartup )
    {
    }
    
    /**
     * Returns the trail from cluster administration through the event log to this filter page, in
     * that order. Each action has the form "NPAction=X&NPState=X" with the same page tag twice.
     * The label comes from NCS.getString with the given key.
     */
    private ArrayList createBreadcrumbs()
    {
    	ArrayList bc = new ArrayList();
    	String instance = ncsSession.getGadgetInstanceID();
    	StringBuffer lAction = new StringBuffer();
    	
    	// NCS mgmt
    	if( m_bcNCSMgmt == null )
    	{
    		lAction.append("NPAction=");
    		lAction.append(NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes));
    		lAction.append("&NPState=");
    		lAction.append(NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes));
    		m_bcNCSMgmt = new NCSBreadcrumb(NCS.getString(ncsSession, "clusterAdministration"), lAction.toString(), instance );
    	}
    	bc.add(m_bcNCSMgmt);
    	//log mgmt
    	if( m_bcEventLogMgmt == null )
    	{
    		// A fresh buffer is required; reusing lAction would append this action to the previous
    		// one. If only some fields are null, the first buffer is still empty at this point.
    		lAction = new StringBuffer();
    		lAction.append("NPAction=");
    		lAction.append(NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));
    		lAction.append("&NPState=");
    		lAction.append(NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));
    		m_bcEventLogMgmt = new NCSBreadcrumb(NCS.getString(ncsSession, "ncsEventLog"), lAction.toString(), instance );
    	}
    	bc.add(m_bcEventLogMgmt);
    	//log filter
    	if( m_bcEventLogFilter == null )
    	{
    		lAction = new StringBuffer();
    		lAction.append("NPAction=");
    		lAction.append(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", xmlTagRes));
    		lAction.append("&NPState=");
    		lAction.append(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", xmlTagRes));
    		m_bcEventLogFilter = new NCSBreadcrumb(NCS.getString(ncsSession, "ncsEventLogFilter"), lAction.toString(), instance );
    	}
    	bc.add(m_bcEventLogFilter);
    	// The list is new, but callers share the cached breadcrumb objects, so changes to them
    	// persist across calls.
    	return bc;
    }
}
