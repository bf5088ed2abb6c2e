/*
 * Drives the cluster configuration pages of a management console. Each request method reads values
 * from the servlet request into the shared NCSSession, reaches the cluster through an
 * NCSManageMain and NSSServer taken from that session, and returns an XML fragment, while table
 * rows reach the page as a TableCell[][] request attribute. On the main page path,
 * buildMainPageXML may first reconnect through connectToCluster, then buildNCSCfgXML and
 * buildDetailsXML fetch the resource and node lists through getNCSCfgInformation and sort them
 * with CfgTableSort. Property pages, the create-resource wizard and BCC replacement scripts are
 * handed to NCSProperties, NCSObjectProperties, NCSObjectWizard and BCCCfgMgmt, all built around
 * the same session. The NSMI methods edit the load and unload script lists of the session's
 * NCSBCC, with findNsmiScript or createNsmiScript putting the script being edited on the session
 * before setNsmiScript stores it.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.IconTableCell;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.ncs.managelib.BCCNsmiScript;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.ClusterProperties;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSCheckboxTableCell;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSLinkTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * One instance keeps the last sort column and direction between requests, so it holds per-user
 * state alongside the session it wraps.
 */
public class NCSCfgMgmt
{
	 /**
	  * Static, so every instance shares it; each constructor call reloads it from
	  * NCS.setUpGadgetResourceBundle, and every getXMLTag lookup in this class reads through it.
	  */
	 private static ResourceBundle xmlTagRes = null;
	 private NCSSession ncsSession = null;
	 /**
	  * Last sort column and direction chosen by sortClusterResources; kept across calls so a
	  * repeated request on the same column can keep its requested direction while a new column
	  * resets to Descending.
	  */
	 private String cfgSortColumn = null;
     private String cfgSortDirection = null;
     /**
      * Column codes "0" to "4" that the page sends in the sort parameter and that CfgTableSort
      * compares against, ignoring case; they are public and not final, so changing one changes
      * sorting for every instance.
      */
     public static String typeSortColumn = "0";
     public static String nameSortColumn = "1";
     public static String ipAddressSortColumn = "2";
     public static String distNameSortColumn = "3";
     public static String poolNameSortColumn = "4";
     
     private NCSProperties ncsProps = null;
     private NCSObjectWizard ncsResWizard = null;
     private NCSObjectProperties ncsResProp = null;
     private BCCCfgMgmt bccCfgMgmt = null;

     /**
      * Builds all four helpers around the same session, so anything they store on it is visible to
      * this class and to each other.
      */
     public NCSCfgMgmt(NCSSession ncsSession)
     {
        xmlTagRes = NCS.setUpGadgetResourceBundle();
        this.ncsSession = ncsSession;
        this.ncsProps = new NCSProperties(this.ncsSession);
        this.ncsResWizard = new NCSObjectWizard(this.ncsSession);
        this.ncsResProp = new NCSObjectProperties(this.ncsSession);
        this.bccCfgMgmt = new BCCCfgMgmt(this.ncsSession);
     }
     
     public BCCCfgMgmt getBCCCfgMgmt()
     {
        return (this.bccCfgMgmt);
     }
         
     /**
      * On a first visit with the session's connect flag equal to "true" in any case, drops the old
      * manager and opens a fresh cluster connection; any connect failure runs cleanup(true) and
      * rethrows with the localized message for its error code. A refresh skips connecting and
      * reuses whatever server and manager the session already holds.
      */
     public String buildMainPageXML(HttpServletRequest request, boolean isRefresh) throws Exception
     {
		NCSManageMain nscm = null;
		NSSServer nss = null;

		if (!isRefresh)
        {
		   String connect = ncsSession.getConnect();
		   com.novell.ncs.managelib.NCSSelectServer ncsSS = ncsSession.getSelectServer();
			if (connect != null && connect.equalsIgnoreCase("true"))
			{
			   // The previous select server is told to drop its manager before connectToCluster
			   // replaces it on the session.
			   if (ncsSS != null)
			      ncsSS.clearManager();

			   try
			   {
			      nss = connectToCluster(request);
          	      ncsSS = ncsSession.getSelectServer();  
			   }
			   catch(NSSClientException err)
			   {
                  cleanup(true);
				  String err1 = NCSUtils.getErrorString(ncsSession, err.getErrorCode());
                  throw new Exception(err1);
			   }
               catch (NCSException er)
	           {
				  cleanup(true);
				  String err1 = NCSUtils.getErrorString(ncsSession, er.getErrorCode());
                  throw new Exception(err1);
  	           }
			}
        }

        // nss is already set only when a connection was just made; otherwise it comes from the
        // session. A failure here also clears the session lists before rethrowing with only the
        // message text.
        try
        {
		   nscm = NCSUtils.getManageObject(ncsSession);
		   if (nss == null)
		      nss = NCSUtils.getServerObject(ncsSession);
		}
		catch(Exception err)
		{
           cleanup(true);
		   throw new Exception(err.getMessage());
		}
		
		StringBuffer xml = new StringBuffer();
     	xml.append(buildNCSCfgXML(request, nscm, nss, isRefresh));
     	
     	// Adds this page to the breadcrumb trail with CfgCleanup as its cleanup action, then
     	// rebuilds the trail on the session.
     	NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "ncsConfiguration"), NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes), "CfgCleanup", ncsSession.getTaskId()); 
  	    NSSLib.createBreadcrumbs(ncsSession);
  	
        return (xml.toString());
     }

     /**
      * Wraps the page in the NCSMGMT and CFGMAINPAGECONTENT tags; with a null or empty cluster
      * name there is nothing to list, so an empty 0-by-0 table is put on the request for the page
      * to render.
      */
     private String buildNCSCfgXML(HttpServletRequest request, NCSManageMain nscm, NSSServer nss, boolean isRefresh) throws Exception
     {
	    String clusterName = ncsSession.getClusterName();
        StringBuffer xml = new StringBuffer();

        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);
        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes), xml);
		if ((clusterName != null) && (clusterName.length() > 0))
        {
		   xml.append(buildDetailsXML(request, nscm, nss, isRefresh));
		}
		else
		{
		  TableCell[][] emptyData = new TableCell[0][0];
		  request.setAttribute(NCS.getXMLTag("TAG_CFGTABLEDATA", xmlTagRes), emptyData);
		}
		
        XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes), xml);  
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xml);  
     	return xml.toString();
	 }    

     /**
      * Writes the cluster name, reloads the lists from the cluster unless isRefresh, and puts one
      * six-cell row per cluster object on the request under TAG_CFGTABLEDATA; the returned XML
      * holds only the name and the optional select-all marker.
      */
     private String buildDetailsXML(HttpServletRequest request, NCSManageMain nscm, NSSServer nss, boolean isRefresh) throws Exception
     {
	    String clusterName = null;
	    StringBuffer xml = new StringBuffer();   
		String resName = null;
	    String[] selectedNCSResources = null;
		String type = null;  
		String iconName = null;
		String isChecked = null;
		ClusterObject template = null;
		
	    clusterName = ncsSession.getClusterName();
		if (clusterName != null && clusterName.length() > 0)
           XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSCLUSTERNAME", xmlTagRes), clusterName, xml);

	    // A refresh reuses the lists already on the session instead of querying the cluster again.
	    if (!isRefresh)
	       getNCSCfgInformation(nscm, nss);

		selectedNCSResources = ncsSession.getSelectedClusterObjects();
		
		ArrayList al = ncsSession.getAllClusterObjList();
		int al_size = 0;
		if (al == null || al.size() == -1)
			al_size = 0;
		else
			al_size = al.size();
		
		int selectedList_size = 0;
		if (selectedNCSResources == null || selectedNCSResources.length <= -1)
			selectedList_size = 0;
		else
		    selectedList_size = selectedNCSResources.length;

		boolean selectAllObjects = false;

		// Select-all is written only when the selection count equals the object count and both are
		// non-zero: 5 objects and 5 selected names give the marker, 5 and 4 do not. Only the
		// counts are compared, not the names.
		if (al_size != 0 && selectedList_size != 0)
		   if (al_size == selectedList_size )
              selectAllObjects = true;

		// With no objects it returns before any table data attribute is set on the request.
		if (al_size <= 0)
		   return xml.toString();
		
		TableCell[][] data = null;
        if (al_size > 0)
          data = new TableCell[al_size][];
		else
		  data = new TableCell[0][0];
		 
		if (selectAllObjects)
	       XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSSELECTALL", xmlTagRes), "", xml);
		
        // Sorting also stores the chosen column and direction as request attributes.
        ClusterObject[] item = sortClusterResources(request, al);
        if (item == null)
           return (xml.toString());
        
        // j counts only non-null objects, so filled rows are packed at the front of data and any
        // rows after the last filled one stay null.
        int j=0;
        for(int i=0; i < item.length; i++)
		{
			template = item[i];
			if (template == null)
			   continue;

			data[j] = new TableCell[6];
			resName = template.getDisplayName();
			isChecked = "false";
			// A row is checked when any selected name equals its display name, ignoring case; the
			// first match ends the search.
			if (selectedList_size > 0)
			{
             for (int k=0; k<selectedNCSResources.length; k++)
             {
             	String tempstr = (String)selectedNCSResources[k];
             	if (tempstr != null && tempstr.equalsIgnoreCase(resName))
             	{
             	   isChecked = "true";
             	   break;
             	}
             }
            }
							
            // The checkbox cell is given its row index j and the total row count al_size.
            NSSCheckboxTableCell checkBox = new NSSCheckboxTableCell(isChecked, j, al_size, false);
	        data[j][0] = checkBox;
									
            // Cell order is 0 checkbox, 1 type icon, 2 name link, 3 IP address, 4 server, 5 pool;
            // cells show the display getters while CfgTableSort sorts by the raw getters.
            type = template.getResourceTypeAltText();
            iconName = template.getResourceTypeIcon();
			    
            IconTableCell typeIcon = new IconTableCell(type, iconName, type);
            data[j][1] = typeIcon;
									
			NSSLinkTableCell link = new NSSLinkTableCell(resName, resName);
			data[j][2] = link;
			
            String ipAddress = template.getDisplayIPAddress();
			NSSTextTableCell text = new NSSTextTableCell(ipAddress, ipAddress);
		    data[j][3] = text;
			
            String serverName = template.getDisplayServerName();
			text = new NSSTextTableCell(serverName, serverName);
		    data[j][4] = text;

            String poolName = template.getDisplayPoolName();
			text = new NSSTextTableCell(poolName, poolName);
		    data[j][5] = text;

			++j;		    
		}
		
		request.setAttribute(NCS.getXMLTag("TAG_CFGTABLEDATA", xmlTagRes), data);
     	return xml.toString();
	 } 
	 	     
     /**
      * Deletes every selected resource in turn and carries on past failures; each failed name adds
      * one message built from resourceDeleteError with the name and the error text, and all
      * messages are thrown together only after the loop. With nothing selected it throws before
      * deleting anything.
      */
     public String buildDeleteResourcePage(HttpServletRequest request) throws Exception
     {
	    NCSManageMain nscm = null;
		NSSServer nss = null;
	    
		try
		{
	       nss = NCSUtils.getServerObject(ncsSession);
		   nscm = NCSUtils.getManageObject(ncsSession);
        }
        catch(Exception err)
		{
		   throw err;
		}
		
		// The selection is read from this request into the session first, so the list reflects the
		// page just submitted.
		ncsSession.setSelectedNCSResources(request);
        String[] selectedNCSResources = ncsSession.getSelectedNCSResources();

		if (selectedNCSResources == null || selectedNCSResources.length < 1)
		{
		   String err = NCS.getString(ncsSession, "noSelectedNCSResourceError");
		   throw new Exception(err);
		}
		
		String resName = null;
		ArrayList errList = null;
		for (int i=0; i < selectedNCSResources.length; i++)
		{
           resName = selectedNCSResources[i];
		   // Null or empty names are skipped without an error.
		   if (resName == null || resName.length() == 0)
    	      continue;
		
    	   try
    	   {
    	      nscm.buildServerMessage.deleteClusterResources(ncsSession, nss, resName);
    	   }
    	   catch (NSSClientException ne)
    	   {
		     if (errList == null)
			    errList = new ArrayList();

    	     String err = NCSUtils.getErrorString(ncsSession, ne.getErrorCode());
		     err = MessageFormat.format(NCS.getString(ncsSession, "resourceDeleteError"), resName, err);
			 errList.add(err);
    	   }
           catch (NCSException er)
           {
		     if (errList == null)
			    errList = new ArrayList();

    	     String err = NCSUtils.getErrorString(ncsSession, er.getErrorCode());
		     err = MessageFormat.format(NCS.getString(ncsSession, "resourceDeleteError"), resName, err);
			 errList.add(err);
	       }
		}

        // The session's resource name is cleared whether or not any delete failed.
        ncsSession.clearResourceName();

		if (errList != null && errList.size() > 0)
		{
		   String err = NCSUtils.getErrorStrings(errList);
           throw new Exception(err);
		}

	    // On success the page is told to refresh back to the main configuration content.
	    return NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes));
     }

     /**
      * Asks the cluster to auto-repair; any failure clears the session's select server and cluster
      * name, so the next main page visit has no server to reuse.
      */
     public String buildRepairPage(HttpServletRequest request) throws Exception
     {
		NCSManageMain nscm = null;
		NSSServer nss = null;

		try
		{
	       nss = NCSUtils.getServerObject(ncsSession);
		   nscm = NCSUtils.getManageObject(ncsSession);
        }
        catch(Exception err)
		{
		   throw err;
		}
				
		try
		{
		   nscm.buildServerMessage.autoRepair(ncsSession, nss);
	    }
	    catch(NSSClientException err)
	    {
           int errCode = err.getErrorCode();
		   String err1 = null;
		   // The cluster name is read before it is cleared, because the 30509 message takes it as
		   // its argument.
		   String clusterName = ncsSession.getClusterName();
           ncsSession.clearSelectServer();
           ncsSession.clearClusterName();

           if (errCode == 30509)
           {
		      err1= MessageFormat.format(NCSUtils.getErrorString(ncsSession, 30509), clusterName);
              throw new Exception(err1);
           } 
           else
           {
		      err1 = NCSUtils.getErrorString(ncsSession, errCode);
              throw new Exception(err1);
           }
		}
        catch (NCSException er)
        {
           ncsSession.clearSelectServer();
           ncsSession.clearClusterName();
		   String err1 = NCSUtils.getErrorString(ncsSession, er.getErrorCode());
           throw new Exception(err1);
	    }
		
	    return NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes));
     }

     public String buildNCSBCCReplScriptPage(HttpServletRequest request) throws Exception
     {
	    String retXML = this.bccCfgMgmt.buildNCSBCCReplScriptXML(request);
	    return (retXML);
     }

     public String BCCDeleteReplScript(HttpServletRequest request) throws Exception
     {
	    return (this.bccCfgMgmt.BCCDeleteReplScripts(request));
     }

     public String BCCUpdateReplScript(HttpServletRequest request) throws Exception
     {
	    return (this.bccCfgMgmt.BCCUpdateReplScript(request));
     }
     
     
     
     public String buildNCSPropertiesFrameSetXML()
     {
        return (this.ncsProps.buildFrameSetXML());
     }

     public void buildNCSPropertiesPage(HttpServletRequest request) throws Exception
     {
        this.ncsProps.buildMainPageXML(request);
     }

	 /**
	  * Saves the properties form: BCC settings first when BCC is available, then the general
	  * cluster settings through one setClusterInfo call. isRefresh picks where the page goes
	  * afterwards, true back to the main configuration content and false to the properties
	  * content, and the same tag is passed to the BCC step.
	  */
	 public String buildSetClusterPropertiesXML(HttpServletRequest request, boolean isRefresh) throws Exception 
	 {
		NSSServer nss = null;
		String cancelTag = null;

		if (isRefresh)
		   cancelTag = NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes);
		else
           cancelTag = NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes);

	    if (this.ncsSession.getIsBCCAvailable())
		{
		   if (this.bccCfgMgmt == null)
		      this.bccCfgMgmt = new BCCCfgMgmt(this.ncsSession);
     	   this.bccCfgMgmt.buildSetBCCClusterXML(request, cancelTag);
        }

        NCSManageMain nscm = null;
        // A selected server is required; without one it fails with the message for code 30018
        // before any form value is read.
        NCSSelectServer ncsb = ncsSession.getSelectServer();
        if (ncsb == null)
        {
	       String err = NCSUtils.getErrorString(ncsSession, 30018);
	       throw new Exception(err);
        }

        // The manager is taken before the server, and only getServer's failures are caught and
        // turned into localized messages.
        nscm = ncsb.getManager();
        
		try
		{
	       nss = ncsb.getServer();
        }
        catch (NSSClientException ne)
        {
	       String err = NCSUtils.getErrorString(ncsSession, ne.getErrorCode());
	       throw new Exception(err);
        }
		catch (NCSException er)
		{
	       String err = NCSUtils.getErrorString(ncsSession, er.getErrorCode());
		   throw new Exception(err);
		}
     	
     	StringBuffer xml = new StringBuffer();
     	
	    // Edits the session's ClusterProperties in place when present; otherwise a new object is
	    // filled and sent without being stored on the session here.
	    ClusterProperties cp = ncsSession.getClusterProperties();
	    if (cp == null)
		   cp = new ClusterProperties(this.ncsSession);
		
		// Four groups of form values are copied into cp before a single setClusterInfo call sends
		// them.
		this.ncsProps.setRMEGroupInfo(request, cp);
		this.ncsProps.setGeneralInfo(request, cp);
		this.ncsProps.setPriorityInfo(request, cp);
		this.ncsProps.setProtocolInfo(request, cp);
	      
		try
		{
		   nscm.buildServerMessage.setClusterInfo(this.ncsSession, nss, cp, null);
		}
		catch (NSSClientException err)
		{
	       String err1 = NCSUtils.getErrorString(ncsSession, err.getErrorCode());
	       throw new Exception(err1);
		}
		catch (NCSException e)
		{
	       String err1 = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
	       throw new Exception(err1);
		}
		
		xml.append(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), cancelTag));
		
     	return xml.toString();
	 }


     public String buildResourcePropertiesPage(HttpServletRequest request) throws Exception
     {
	   return (this.ncsResProp.buildPage(request));
     }
     
     /**
      * On refresh it returns to the monitoring main page when the selected tab is exactly
      * "ncs.Monitoring", with a null tab counting as different, and to the configuration main page
      * otherwise; without refresh it goes to the resource properties page.
      */
     public String buildResourceRefreshPage(HttpServletRequest request, boolean isRefresh) throws Exception
     {
		String finalTag = null;
		if (isRefresh)
		{
		   String selectedTab = ncsSession.getSelectedClusterTab();
		   if (StringUtils.equals("ncs.Monitoring", selectedTab))
		     finalTag = NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes);
		   else
 		     finalTag = NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes);
		}
		else
           finalTag = NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIES", xmlTagRes);
           
       return (NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), finalTag));
     }

     public void resourcePropertiesCleanup(HttpServletRequest request)
     {
	   this.ncsResProp.cleanUp(false);
     }

	 /**
	  * Each wizard step pairs a build method here with a set method further down, and both go
	  * straight to the single NCSObjectWizard held by this instance.
	  */
	 public String buildNCSCfgWizardTypeXML(HttpServletRequest request)
     {
        return (this.ncsResWizard.buildResourceTypeXML(request));
     }
     
      public String buildNCSCfgWizardInfoXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.buildResourceInfoXML(request));
     }

     public String buildNCSCfgWizardLoadScriptXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.buildLoadScriptXML(request));
     }

     public String buildNCSCfgWizardUnloadScriptXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.buildUnloadScriptXML(request));
     }

     public String buildNCSCfgWizardMonitorScriptXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.buildMonitorScriptXML(request));
     }

     public String buildNCSCfgWizardPolicyXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.buildPolicyXML(request));
     }

     public String buildNCSCfgWizardNodeXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.buildResourceNodeXML(request));
     }

     public String buildNCSCfgWizardCreateXML(HttpServletRequest request) throws Exception
     {
        return (this.ncsResWizard.doCreateResource(request));
     }

	 
	/**
	 * Returns the objects as an array ordered by the requested column and direction, or null for a
	 * null or empty list; an empty or unknown column falls back to the type column, Descending.
	 * Example: last column "1" and request column "1" with "Ascending" keeps Ascending, while
	 * request column "2" with "Ascending" becomes Descending because the column changed. The first
	 * call always starts Descending, since cfgSortColumn starts null.
	 */
	private ClusterObject[] sortClusterResources(HttpServletRequest request, ArrayList al)
    {
       if (al == null || al.size() <= 0) 
	      return (null);

	   String tempSortColumn = request.getParameter(NCS.getXMLTag("TAG_SORTCFGCOLUMN", xmlTagRes));
	   String tempSortDirection = request.getParameter(NCS.getXMLTag("TAG_SORTCFGDIRECTION", xmlTagRes));
	   
       if (tempSortColumn == null || tempSortColumn.length() < 1)
	   {
        tempSortColumn = typeSortColumn;
		tempSortDirection = "Descending";
	   }
	   else if (tempSortColumn != null && 
                !tempSortColumn.equalsIgnoreCase(nameSortColumn) && 
                !tempSortColumn.equalsIgnoreCase(typeSortColumn) &&
                !tempSortColumn.equalsIgnoreCase(ipAddressSortColumn) && 
                !tempSortColumn.equalsIgnoreCase(distNameSortColumn) && 
				!tempSortColumn.equalsIgnoreCase(poolNameSortColumn))
		{
           tempSortColumn = typeSortColumn;
		   tempSortDirection = "Descending";
		}
	   
	   // switching to another column always starts in descending order
	   if (!tempSortColumn.equalsIgnoreCase(this.cfgSortColumn))
	      tempSortDirection = "Descending";

       // Stored so the next request can tell whether the column changed, and put on the request
       // for the page to read.
       this.cfgSortColumn = tempSortColumn;
       this.cfgSortDirection = tempSortDirection;

	   request.setAttribute(NCS.getXMLTag("TAG_SORTCFGCOLUMN", xmlTagRes), this.cfgSortColumn);
	   request.setAttribute(NCS.getXMLTag("TAG_SORTCFGDIRECTION", xmlTagRes), this.cfgSortDirection);
	   
	   ClusterObject[] template = (ClusterObject[])al.toArray(new ClusterObject[0]);

	   if (this.cfgSortColumn != null)
       {
          // A ClassCastException from the comparator is swallowed, so the array comes back in
          // whatever order the sort had reached.
          try
          {
             Arrays.sort(template, new CfgTableSort(this.cfgSortColumn, this.cfgSortDirection));
          } catch(ClassCastException e){}
       }

       return (template);
	}
   
	/**
	 * Copies the cluster name, the from-gadget value and the connect flag from the request into
	 * the session, where buildMainPageXML later reads the connect flag and cluster name.
	 */
	public void setCfgSelectServer(HttpServletRequest request)
	{
	   ncsSession.setClusterName(request);
	   ncsSession.setFromGadget(request);
	   ncsSession.setConnect(request);
	}

	/**
	 * Sets only the connect flag and cluster name, a subset of what setCfgSelectServer sets.
	 */
	public void setNCSCfgMainPage(HttpServletRequest request, boolean isRefresh)
	{
	   ncsSession.setConnect(request);
	   ncsSession.setClusterName(request);
	}
	
    public void ncsPropertiesCleanup(HttpServletRequest request)
	{
	   this.ncsProps.cleanup(request);
	}

    
	public void setBCCSelectedPeers(HttpServletRequest request)
	{
	   this.bccCfgMgmt.setSelectedBCCPeerObjects(request);
	}

	public void setBCCEnabledState(HttpServletRequest request)
	{
	   this.bccCfgMgmt.setBCCEnabledState(request);
	}

	public void setBCCObjectLUNMapping(HttpServletRequest request)
	{
	   this.bccCfgMgmt.setObjectLUNMapping(request);
	}
	
	public void setResourceProperties(HttpServletRequest request) throws Exception
	{
       this.ncsResProp.setProperties(request);	
    }

    
	public void setBCCSubTab(HttpServletRequest request)
	{
	   ncsSession.setBCCSubTab(request);
	}

	public String getBCCSubTab()
	{
       return (ncsSession.getBCCSubTab());
	}

	
/**
 * Copies the replacement-script form into BCC and session state in this order: enabled state,
 * encoded form data, last action, then the selected script list.
 */
public void setBCCReplScript(HttpServletRequest request) throws Exception
{
   this.bccCfgMgmt.setBCCEnabledState(request);
   this.bccCfgMgmt.setBCCXformsEncoded(request);
   // the replacement script pages read which script and which action from the session
   ncsSession.setLastAction(request);
   this.bccCfgMgmt.setSelectedReplScriptList(request);
}    


public void setWizardType(HttpServletRequest request)
{
	ncsResWizard.setResType(request);	
}

public void setWizardInfo(HttpServletRequest request) throws Exception
{
	ncsResWizard.setResInfo(request);
}

public void setWizardLoadScript(HttpServletRequest request)
{
	ncsResWizard.setResLoadScript(request);
}

public void setWizardUnloadScript(HttpServletRequest request)
{
	ncsResWizard.setResUnloadScript(request);
}

public void setWizardMonitorScript(HttpServletRequest request)
{
	ncsResWizard.setResMonitorScript(request);
}

public void setWizardPolicy(HttpServletRequest request)
{
	ncsResWizard.setResPolicy(request);
}

public void setWizardNode(HttpServletRequest request)
{
	ncsResWizard.setResNode(request);
}

/**
 * Clears the session's resource and node lists, selection, resource properties, script type and
 * view name, then resets the wizard and BCC state; isRefresh is only passed on to
 * BCCCfgMgmt.cleanUp. buildMainPageXML calls it with true on every connect or lookup failure.
 */
public void cleanup(boolean isRefresh)
{
    ncsSession.clearClusterResourceList();
	ncsSession.clearClusterNodeList();
	ncsSession.clearSelectedNCSResources();
	ncsSession.clearResProperties();
	ncsSession.clearScriptType();
	ncsSession.clearViewName();
	ncsResWizard.cleanup();
	bccCfgMgmt.cleanUp(isRefresh);
}


	 /**
	  * Frame set under the NSSMGMT tag whose nextState is the configuration main content tag, so
	  * the frame next loads the main page.
	  */
	 public String buildFrameSetXML()
	 {
        StringBuffer xml = new StringBuffer();
        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xml);
		XmlUtils.writeTag("nextState", NCS.getXMLTag("TAG_CFGMAINPAGECONTENT", xmlTagRes), xml);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xml);        
     	return xml.toString();
	 }
	 
     /**
      * Same shape, but nextState names the BCC replacement script content directly.
      */
     public String buildXformFrameSetXML()
	 {
        StringBuffer xml = new StringBuffer();
        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xml);
		XmlUtils.writeTag("nextState", "NCSBCCReplScriptContent", xml);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), xml);        
     	return xml.toString();
	 }

	 /**
	  * Clears the connect flag and old select server, then connects a new NCSSelectServer; it is
	  * stored on the session only after connectToServer succeeds, so after a failure the session
	  * holds no select server. With BCC available, the BCC server name is updated to the cluster
	  * name through a separate BCCCfgMgmt built here, not this.bccCfgMgmt.
	  */
	 private NSSServer connectToCluster(HttpServletRequest request)
		throws NSSClientException, NCSException
	 {
	    NCSSelectServer nss = null;
		NSSServer pnss = null;
		
		ncsSession.clearConnect();
		ncsSession.clearSelectServer();

		nss = new NCSSelectServer(ncsSession);
		try
		{
		   pnss = nss.connectToServer(request, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));            
		}
		catch(NSSClientException ne)
		{
		   throw ne;
	    }
		catch (NCSException er)
		{
	      throw er;
		} 

		ncsSession.setSelectServer(nss); 
		if (ncsSession.getIsBCCAvailable())
		{
		   BCCCfgMgmt bccC = new BCCCfgMgmt(ncsSession);
		   String clusterName = ncsSession.getClusterName();
		   bccC.updateBCCServerName(clusterName);    
        }

        return pnss;
     }
     
     public String getViewName()
     {
       return ncsSession.getViewName();  
     }
     
     /**
      * Starts a new script for the wizard: a synchronous BCCNsmiScript built with isLoadScript and
      * order 65535, put on the session for updateNsmiScriptFromWizard and setNsmiScript to use. It
      * is not in any NCSBCC list until setNsmiScript adds it.
      */
     public void createNsmiScript(HttpServletRequest request, boolean isLoadScript)
     {
          BCCNsmiScript nsmiScript = new BCCNsmiScript(true, isLoadScript);
          nsmiScript.setSynchronous(true);
          nsmiScript.SetOrder(65535);
          ncsSession.setNsmiScript(nsmiScript);
     }

     /**
      * Needs a script already on the session. Unless useTemplate is exactly "true", CIM enabled is
      * set from cimEnabled; new Boolean(String) is true only for "true" in any case, so a missing
      * parameter gives false.
      */
     public void updateNsmiScriptFromWizard(HttpServletRequest request) throws Exception
     {
          BCCNsmiScript scr = ncsSession.getNsmiScript();
          String useTemplate = request.getParameter("useTemplate"); 

          if (null == scr)
              throw new Exception(NCS.getString(ncsSession, "nsmiNoScriptOnSession"));


          if (!"true".equals(useTemplate))
          {
              String enabled  = request.getParameter("cimEnabled");
              scr.SetCIMEnabled(new Boolean(enabled));
          }
     }

     /**
      * Finds the NCSBCC script whose key equals the nsmiScriptKey parameter, searching load
      * scripts before unload scripts, and puts the first match on the session. That is the list's
      * own object, so later edits through setNsmiScript change the list entry directly. No match
      * throws the no-script message.
      */
     public void findNsmiScript(HttpServletRequest request) throws Exception
     {
         NCSBCC bcc = ncsSession.getNCSBCC();
         String scriptId = request.getParameter("nsmiScriptKey");
          
         if (null == bcc)
             throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));

         ArrayList loadNsmiScripts = bcc.getNsmiLoadSettings();
         if (null != loadNsmiScripts)
         for (Iterator iter = loadNsmiScripts.iterator(); iter.hasNext();)
         {
             Object obj = iter.next();
             BCCNsmiScript script = (BCCNsmiScript) obj;

             // Keys are compared with equals, so matching is case-sensitive and a null
             // nsmiScriptKey matches nothing.
             if (script.GetKey().equals(scriptId))
             {
                 ncsSession.setNsmiScript(script);
                 return;
             }
         }

         ArrayList unloadNsmiScripts = bcc.getNsmiUnloadSettings();
         for (Iterator iter = unloadNsmiScripts.iterator(); iter.hasNext();)
         {
             Object obj = iter.next();
             BCCNsmiScript script = (BCCNsmiScript) obj;

             if (script.GetKey().equals(scriptId))
             {
                 ncsSession.setNsmiScript(script);
                 return;
             }
         }

         throw new Exception(NCS.getString(ncsSession, "nsmiNoScriptOnSession"));
     }

     /**
      * Applies the request's values to the session script, then adds it to the NCSBCC load or
      * unload list, chosen by IsLoadScript, unless a script with the same key is already there. A
      * null list is replaced by a new list holding just this script; in either adding case the
      * list is set back on the NCSBCC.
      */
     public void setNsmiScript(HttpServletRequest request) throws Exception
     {
          NCSBCC bcc = ncsSession.getNCSBCC();
          BCCNsmiScript script = ncsSession.getNsmiScript();

          if (null == bcc)
              throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));

          if (null == script)
              throw new Exception(NCS.getString(ncsSession, "nsmiNoScriptOnSession"));

          script.SetProperties(request);

          ArrayList nsmiScripts;
          boolean add = false;

          if (script.IsLoadScript()) 
              nsmiScripts = bcc.getNsmiLoadSettings();
          else
              nsmiScripts = bcc.getNsmiUnloadSettings();

          // "add" is set when the script is already in the list, so it is not added again
          if (null != nsmiScripts)
          {
               for (Iterator iter = nsmiScripts.iterator(); iter.hasNext();)
               {
                    Object obj = iter.next();
                    BCCNsmiScript tmp = (BCCNsmiScript) obj;

                    // Duplicates are found by key, not by object identity, so a new script with an
                    // existing key is not added.
                    if (tmp.GetKey().equals(script.GetKey()))
                    {
                        add = true;
                        break;
                    }
               }
          }
          else
          {
              nsmiScripts = new ArrayList();
          }

          if (!add)
          {
              nsmiScripts.add(script);

              if (script.IsLoadScript())
                  bcc.setNsmiLoadSettings(nsmiScripts);
              else
                  bcc.setNsmiUnloadSettings(nsmiScripts);
          }
     }

     /**
      * Brings the NCSBCC script lists in line with the packed lists posted from the page. Scripts
      * whose key is posted take the posted order, scripts not posted are removed, posted keys
      * missing from the list are ignored, and an empty or missing parameter sets that whole list
      * to null. Example: a list of a, b, c with posted entries for a with order 2 and c with order
      * 1 leaves a with 2 and c with 1, and b is removed.
      */
     public void updateAvailableNsmiScripts(HttpServletRequest request) throws Exception
     {
          TaskContext tc = ncsSession.getTaskContext();
          NCSBCC bcc = ncsSession.getNCSBCC();

          if (null == bcc)
              throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));

          // View name, script type and BCC sub tab are saved from the request first; they do not
          // affect the list updates below.
          ncsSession.setViewName(request, true);
          ncsSession.setScriptType(request);
          ncsSession.setBCCSubTab(request);
          String availableLoadScripts = request.getParameter("availableLoadScripts");
          if (null != availableLoadScripts && availableLoadScripts.length() > 0)
          {
              String[] unpackedAvailableLoadScripts = eMFrameUtils.unpack(availableLoadScripts, tc);
              ArrayList loadScripts = bcc.getNsmiLoadSettings();

              Iterator iter = loadScripts.iterator();
              while(iter.hasNext())
              {
                  BCCNsmiScript availableLoadScript = (BCCNsmiScript) iter.next();
                  boolean found = false;
                  for (int j = 0; j < unpackedAvailableLoadScripts.length; j++)
                  {
                      // each entry is "<key>%%%<order>"
                      String[] tmpBuffer = unpackedAvailableLoadScripts[j].split("%%%"); 

                      if (availableLoadScript.GetKey().equals(tmpBuffer[0]))
                      {
                          // A non-numeric order makes parseInt throw NumberFormatException, and
                          // scripts already handled keep their changes.
                          availableLoadScript.SetOrder(Integer.parseInt(tmpBuffer[1]));
                          found = true;
                          break;
                      }
                  }

                  if (false == found)
                  {
                      // Removing through the iterator is what allows deleting from the list while
                      // looping over it.
                      iter.remove();
                  }
              }
          }
          else
          {

             bcc.setNsmiLoadSettings(null);
          }

          // The unload list follows the same rules as the load list.
          String availableUnloadScripts = request.getParameter("availableUnloadScripts");
          if (null != availableUnloadScripts && availableUnloadScripts.length() > 0)
          { 
              String[] unpackedAvailableUnloadScripts = eMFrameUtils.unpack(availableUnloadScripts, tc);
              ArrayList unloadScripts = bcc.getNsmiUnloadSettings();

              Iterator iter = unloadScripts.iterator();
              while(iter.hasNext())
              {
                  BCCNsmiScript availableUnloadScript = (BCCNsmiScript) iter.next();
                  boolean found = false;
                  for (int j = 0; j < unpackedAvailableUnloadScripts.length; j++)
                  {
                      String[] tmpBuffer = unpackedAvailableUnloadScripts[j].split("%%%");

                      if (availableUnloadScript.GetKey().equals(tmpBuffer[0]))
                      {
                          availableUnloadScript.SetOrder(Integer.parseInt(tmpBuffer[1]));
                          found = true;
                          break;
                      }
                  }

                  if (false == found)
                  {
                      iter.remove();
                  }
              }
          }
          else
          {
             bcc.setNsmiUnloadSettings(null);
          }

     }

     /**
      * Adds an NSMI properties breadcrumb with no cleanup action and returns XML that refreshes to
      * the NSMI properties content.
      */
     public String buildNsmiWizardRefreshPage(HttpServletRequest request) throws Exception
     {
          NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "nsmiProperties"), NCS.getXMLTag("TAG_NSMIPROPERTIESCANCEL", xmlTagRes), null, ncsSession.getTaskId());
          NSSLib.createBreadcrumbs(ncsSession);
     	  return NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_NSMIPROPERTIESREFRESH", xmlTagRes));
     }

     /**
      * Only the first run adds the breadcrumb; the method always returns an empty string.
      */
     public String buildNsmiPropertiesPage(HttpServletRequest request, boolean firstRun) throws Exception
     {
          if (firstRun) {
              NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "nsmiProperties"), NCS.getXMLTag("TAG_NSMIPROPERTIESCANCEL", xmlTagRes), null, ncsSession.getTaskId());
              NSSLib.createBreadcrumbs(ncsSession);
          }
     	  return "";
     }

     /**
      * When called from the properties page it removes a breadcrumb and returns to the resource
      * properties page; otherwise it refreshes the NSMI properties content.
      */
     public String buildNsmiPropertiesRefreshPage(HttpServletRequest request, boolean fromPropertiesCall ) throws Exception
     {
          if (fromPropertiesCall) {
              NSSLib.removeBreadcrumb(ncsSession);
              NSSLib.createBreadcrumbs(ncsSession);
	          return NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESRETURN", xmlTagRes));
          }
     	  return NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_NSMIPROPERTIESREFRESH", xmlTagRes));
     }

	/**
	 * Queries the cluster for its resources, through the BCC message builder when BCC is
	 * available, then for its nodes; the node query is skipped if the resource query throws. Any
	 * failure clears the session's select server and cluster name.
	 */
	void getNCSCfgInformation(NCSManageMain nscm, NSSServer nss) throws Exception
    {
	  boolean isBCCC = ncsSession.getIsBCCAvailable();
	  String clusterName = null;

	  try 
	  {
	     if (!isBCCC)
           nscm.buildServerMessage.listConfigClusterResources(ncsSession, nss);
		 else 
   	       nscm.buildBCCServerMessage.listBCCClusterResources(ncsSession, nss);
		
	     nscm.buildServerMessage.listConfigClusterNodes(ncsSession, nss);
	  }
      catch (NSSClientException err)
      {
         clusterName = ncsSession.getClusterName();
         ncsSession.clearSelectServer();
         ncsSession.clearClusterName();
         int errCode = err.getErrorCode();
         String err1 = null;
         
         // Codes 30555, 30552, 30501 and, in the next branch, 30509 get the cluster name, read
         // before it was cleared, formatted into their message; any other code uses its message
         // unchanged.
         if (errCode == 30555 ||
             errCode == 30552 ||
             errCode == 30501)
         {
		    err1 = MessageFormat.format(NCSUtils.getErrorString(ncsSession, errCode), clusterName);
            throw new Exception(err1);
         } 
         else if (errCode == 30509)
         {
		    err1 = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 
                    30509), clusterName);
            throw new Exception(err1);
         } 
         else
         {
	        err1 = NCSUtils.getErrorString(ncsSession, errCode);
            throw new Exception(err1);
         }
      }
      catch (NCSException er)
      {
         ncsSession.clearSelectServer();
         ncsSession.clearClusterName(); 
         int errCode = er.getErrorCode();
         String err1 = NCSUtils.getErrorString(ncsSession, errCode);
         throw new Exception(err1);
	   }
	}


/**
 * Orders ClusterObjects for the configuration table by one column code; type, IP, server and pool
 * ties fall back to name, and the name column has no further tie-break.
 */
class CfgTableSort implements Comparator
{
  Collator collator = null;
  String sortColumn = null;
  String sortDirection = null;

  public CfgTableSort(String tempSortColumn, String tempSortDirection)
  {
      // Collator for the default locale, so strings are ordered by locale rules rather than by raw
      // char codes.
      collator = Collator.getInstance();
      sortColumn = tempSortColumn;
      sortDirection = tempSortDirection;	
  }

  public int compare(Object obj1, Object obj2)
  {
      ClusterObject ltd1 = (ClusterObject)obj1;
      ClusterObject ltd2 = (ClusterObject)obj2;
	  int retval = 0;
	  	  
	  if (sortColumn.equalsIgnoreCase(typeSortColumn))
	  {
         String type1 = ltd1.getType();
		 String type2 = ltd2.getType();
         retval = compareString(sortDirection, type1, type2);
		 if (retval == 0)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   retval = compareString(sortDirection, name1, name2);			
		 }
	  }
	  else if (sortColumn.equalsIgnoreCase(nameSortColumn))
	  {
         String name1 = ltd1.getName();
		 String name2 = ltd2.getName();
		 retval = compareString(sortDirection, name1, name2);
	  }
	  else if (sortColumn.equalsIgnoreCase(ipAddressSortColumn))
 	  {
         String type1 = ltd1.getIPAddress();
		 String type2 = ltd2.getIPAddress();
		 // Both IPs null compares by name; otherwise under Descending a null IP sorts before any
		 // non-null one, and under Ascending after it.
		 if (type1 == null && type2 == null)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   return (compareString(sortDirection, name1, name2));			
		 } 
		 else if (type1 == null)
		 {
          if (sortDirection.equalsIgnoreCase("Descending"))
 			 return (-1);
		  else
 			 return (1);		   
		 }
		 else if (type2 == null)
		 {
          if (sortDirection.equalsIgnoreCase("Ascending"))
 			 return (-1);
		  else
 			 return (1);		   
		 }

         retval = compareString(sortDirection, type1, type2);
		 if (retval == 0)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   retval = compareString(sortDirection, name1, name2);			
		 }
	  }
	  else if (sortColumn.equalsIgnoreCase(distNameSortColumn))
 	  {
         // Same null rules as the IP column, applied to server names.
         String type1 = ltd1.getServerName();
		 String type2 = ltd2.getServerName();
		 if (type1 == null && type2 == null)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   return (compareString(sortDirection, name1, name2));			
		 } 
		 else if (type1 == null)
		 {
          if (sortDirection.equalsIgnoreCase("Descending"))
 			 return (-1);
		  else
 			 return (1);		   
		 }
		 else if (type2 == null)
		 {
          if (sortDirection.equalsIgnoreCase("Ascending"))
 			 return (-1);
		  else
 			 return (1);		   
		 }

         retval = compareString(sortDirection, type1, type2);
		 if (retval == 0)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   retval = compareString(sortDirection, name1, name2);			
		 }
	  }
	  else if (sortColumn.equalsIgnoreCase(poolNameSortColumn))
 	  {
         // Same null rules as the IP column, applied to pool names.
         String type1 = ltd1.getPoolName();
		 String type2 = ltd2.getPoolName();
		 if (type1 == null && type2 == null)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   return (compareString(sortDirection, name1, name2));			
		 } 
		 else if (type1 == null)
		 {
          if (sortDirection.equalsIgnoreCase("Descending"))
 			 return (-1);
		  else
 			 return (1);		   
		 }
		 else if (type2 == null)
		 {
          if (sortDirection.equalsIgnoreCase("Ascending"))
 			 return (-1);
		  else
 			 return (1);		   
		 }

         retval = compareString(sortDirection, type1, type2);
		 if (retval == 0)
		 {
   		   String name1 = ltd1.getName();
		   String name2 = ltd2.getName();
		   retval = compareString(sortDirection, name1, name2);			
		 }
	  }
	   
   	  // An unrecognised column leaves retval at 0, so every pair compares equal and the stable
   	  // sort keeps the list order.
   	  return (retval);
	}
	
    /**
     * Descending compares string1 to string2 and any other direction swaps the arguments. Example:
     * for "alpha" and "beta", Descending gives a negative result so alpha comes first, while
     * Ascending puts beta first.
     */
    private int compareString(String sortDirection, String string1, String string2)
	{
       int retval = 0;
	   if (sortDirection.equalsIgnoreCase("Descending"))
 	     retval = collator.compare(string1, string2);
	   else
	     retval = collator.compare(string2, string1);

       return (retval);
	}   
}


/**
 * Orders by getType with String.compareTo, so by char code and case-sensitive, with the result
 * clamped to -1, 0 or 1.
 */
class TypeComparator implements Comparator 
{
	public int compare(Object obj1, Object obj2) 
	{
		ClusterObject ltd1 = (ClusterObject)obj1;
		ClusterObject ltd2 = (ClusterObject)obj2;
		int retval = ltd1.getType().compareTo(ltd2.getType());
        
		if (retval < 0)
		   return (-1);
		else if (retval > 0)
		   return (1);
		else
		   return (0);
	}

	public boolean equals(Object obj) 
	{
		return obj.equals(this);
	}
}

/**
 * Orders by getName with String.compareTo, case-sensitive, with the result clamped to -1, 0 or 1.
 */
class NameComparator implements Comparator 
{
	public int compare(Object obj1, Object obj2) 
	{
		ClusterObject ltd1 = (ClusterObject)obj1;
		ClusterObject ltd2 = (ClusterObject)obj2;
		int retval = ltd1.getName().compareTo(ltd2.getName());
		
		if (retval < 0)
		   return (-1);
		else if (retval > 0)
		   return (1);
		else
		   return (0);
	}

	public boolean equals(Object obj) 
	{
		return obj.equals(this);
	}
}

/**
 * Orders by server name by char code; an object without a server name goes after one that has it,
 * and two without fall back to name order.
 */
class ServerNameComparator implements Comparator 
{
	public int compare(Object obj1, Object obj2) 
	{
		ClusterObject ltd1 = (ClusterObject)obj1;
		ClusterObject ltd2 = (ClusterObject)obj2;
		String ltstr1 = ltd1.getServerName();
		String ltstr2 = ltd2.getServerName();
		
		if (ltstr1 == null && ltstr2 == null)
		{
			ltstr1 = ltd1.getName();
		    ltstr2 = ltd2.getName();
		} 
		else if (ltstr1 == null)
		   return (1);
		else if (ltstr2 == null)
		   return (-1);
		
		int retval = ltstr1.compareTo(ltstr2);

		if (retval < 0)
		   retval = -1;
		else if (retval > 0)
		   retval = 1;
		
	   return retval;
	}

	public boolean equals(Object obj) 
	{
		return obj.equals(this);
	}
}

/**
 * Orders by pool name by char code; an object without a pool name goes after one that has it, and
 * two without fall back to name order.
 */
class PoolNameComparator implements Comparator 
{
	public int compare(Object obj1, Object obj2) 
	{
		ClusterObject ltd1 = (ClusterObject)obj1;
		ClusterObject ltd2 = (ClusterObject)obj2;
		String ltstr1 = ltd1.getPoolName();
		String ltstr2 = ltd2.getPoolName();
		
		if (ltstr1 == null && ltstr2 == null)
		{
			ltstr1 = ltd1.getName();
		    ltstr2 = ltd2.getName();
		} 
		else if (ltstr1 == null)
		   return (1);
		else if (ltstr2 == null)
		   return (-1);
		
		int retval = ltstr1.compareTo(ltstr2);
		
		if (retval < 0)
		   retval = -1;
		else if (retval > 0)
		   retval = 1;
		
		return retval;
	}

	public boolean equals(Object obj) 
	{
		return obj.equals(this);
	}
}
 

class IPAddressComparator implements Comparator
{
	public int compare(Object obj1, Object obj2)
	{
		ClusterObject ltd1 = (ClusterObject)obj1;
		ClusterObject ltd2 = (ClusterObject)obj2;
		int retval = 0;
		String ltstr1 = ltd1.getIPAddress();
		String ltstr2 = ltd2.getIPAddress();
		
		if (ltstr1 == null && ltstr2 == null)
		{
			ltstr1 = ltd1.getName();
		    ltstr2 = ltd2.getName();
		} 
		else if (ltstr1 == null)
		   return (1);
		else if (ltstr2 == null)
		   return (-1);

		retval = ltstr1.compareTo(ltstr2);

		if (retval < 0)
			retval = -1;
		else if (retval > 0)
			retval = 1;

		return retval;
	}

	public boolean equals(Object obj)
	{
		return obj.equals(this);
	}
}

}
