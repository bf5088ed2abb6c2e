/*
 * Builds the XML for a cluster object's properties page and writes edited properties back to the
 * cluster, keeping all shared state in the NCSSession. buildPage finds the selected object in the
 * session's cluster list by display name and stores it as the resource properties. It then
 * branches on the object's type: "node" goes to buildNodePage and any other type to
 * buildResourcePage. Both builders first fetch current data from the server through a manage
 * object, then emit the tags and add a breadcrumb. setProperties is the save path and needs that
 * stored object, so buildPage must run first; it copies request fields into the object page by
 * page and then sends them with setResourceInformation or setNodeInformation. On failure cleanUp
 * clears the session's page state, and with true also the selected server and cluster name.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSObjectProperties
{
  /**
   * Carries the selected object, view name, script type, BCC data and server selection between
   * requests; the methods here pass data to each other through it, not through return values.
   */
  private NCSSession        ncsSession;
  /**
   * Built on the same session, so BCC data it reads or sends is the data the save and setup
   * methods use.
   */
  private BCCCfgMgmt        bccCfgMgmt;

  /**
   * Static but assigned in every constructor, so each new instance reloads the bundle for all
   * instances.
   */
  private static ResourceBundle xmlTagRes;   // contains tag strings

  public NCSObjectProperties(NCSSession ncsSession)
  {
      xmlTagRes = NCS.setUpGadgetResourceBundle();
      this.ncsSession = ncsSession;
      bccCfgMgmt = new BCCCfgMgmt(ncsSession);
  }

  /**
   * Returns the XML for the selected object's properties page, or throws with a localized message
   * when nothing is selected, the cluster list is empty, no object matches or the match has no
   * type.
   */
  public String buildPage(HttpServletRequest request)
      throws Exception
  {

      // Only the first selected name is matched below.
      String selectedObject[] = ncsSession.getSelectedClusterObjects();
      if (selectedObject == null)
      {
          throw new Exception(NCS.getString( ncsSession, "noSelectObjectError" ));
      }

      ArrayList clusterList = ncsSession.getAllClusterObjList();
      if ( (clusterList == null) || !(clusterList.size()>0))
      {
        // no cluster object list
          cleanUp(false);
          // cleanUp(false) runs before each throw so stale page state does not carry into the next
          // request, while the server selection is kept.
          throw new Exception(NCS.getString( ncsSession, "noClusterObjectListError" ));
      }
      String strDisplayName;
      ClusterObject current = null;
      // Case-insensitive match on display name; for example a selected name "pool1" matches an
      // entry whose display name is "POOL1", and the break keeps that entry in current.
      for (int i=0; i< clusterList.size(); i++)
      {
          current = (ClusterObject) clusterList.get(i);
          if (current != null)
          {
              strDisplayName = current.getDisplayName();
              if ((strDisplayName != null) &&
                  (strDisplayName.equalsIgnoreCase(selectedObject[0])))
              {
                  break;
              }
              else
              {
                  // Reset on a mismatch so that ending the loop without a match leaves current
                  // null, which the check below reports as an error.
                  current = null;
              }
          }
      }
      if (current == null)
      {
          cleanUp(false);
          throw new Exception(NCS.getString( ncsSession, "noResourcePropError" ));
      }

      // Later steps, including the page setup, the save methods and setProperties, read the object
      // back from the session instead of receiving it as a parameter.
      ncsSession.setResProperties( current );

      // Set the name of the resource we are putting the properties of.
      ncsSession.setResourceName( current.getName() );

      String strType = current.getType();
      if (strType == null)
      {
          cleanUp(false);
          throw new Exception(NCS.getString( ncsSession, "noResourceTypeError" ));
      }

      String result;

      // Type comparison ignores case, and every type other than "node" gets the resource page.
      if (!strType.equalsIgnoreCase("node"))
      {
          result = buildResourcePage(request);
      }
      else
      {
          result = buildNodePage(request);
      }
      return result;
  }

  public String buildResourcePage(HttpServletRequest request)
    throws Exception
  {
    StringBuffer sb = new StringBuffer(); // place to place result.

    ClusterObject current = ncsSession.getResProperties();
    ncsSession.getIsBCCAvailable();


    String displayName = current.getDisplayName();


    // Get policy, preferred node, protocol, script and monitor info
    getNCSResourceInformation( );

    // Start and end tags are written in nested order, with the properties tag inside the
    // management tag.
    XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sb);
    XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), sb);

    // Resource name and type
    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCENAME", xmlTagRes), displayName, sb);
    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NCSRESOURCETYPE", xmlTagRes), current.getType(), sb);

    // Get view name
    String viewName = ncsSession.getViewName();
    // A null view or one that is not among the six known views falls back to the general view; for
    // example "Foo" becomes the TAG_GENERAL value.
    if ((viewName == null) ||
        (!(viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_GENERAL", xmlTagRes)) ||
           viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_MONITORRESOURCE", xmlTagRes)) ||
           viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PREFERREDNODES", xmlTagRes)) ||
           viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL", xmlTagRes)) ||
           viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_SCRIPT", xmlTagRes)) ||
           viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_BCC", xmlTagRes)))))
    {
        //default to general
        viewName = NCS.getXMLTag("TAG_GENERAL", xmlTagRes);
        // Saved back so that the later save path, which reads the view name from the session, sees
        // the same view that was displayed.
        ncsSession.setViewName(viewName);
     }
    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NSSVIEWNAME", xmlTagRes),viewName, sb);

    // These steps put their data into the session or the request, not into sb; the scripts step
    // also sets a default script type that the script save uses later.
    setupGeneralPage(request);
    setupScriptsPage(request);
    setupProtocolsPage(request);
    setupBccPage(request);
    setupSubMenu(request);

    XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes), sb);
    XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sb);

    // The breadcrumb uses the return tag and the "CfgCleanup" action, so leaving the page through
    // it is tied to that cleanup action.
    com.novell.nss.nssGadgetLib.NSSLib.addBreadcrumb( ncsSession, NCS.getString( ncsSession, "resourceProperties" ),
        NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESRETURN", xmlTagRes), "CfgCleanup", ncsSession.getTaskId() );
    com.novell.nss.nssGadgetLib.NSSLib.createBreadcrumbs( this.ncsSession );
    return(sb.toString());
  }

  /**
   * Emits only the empty node-properties wrapper; the node data itself is fetched into the session
   * by getNCSNodeInformation before the tags are written.
   */
  public String buildNodePage(HttpServletRequest request)
    throws Exception
  {
    StringBuffer sb = new StringBuffer(); // place to place result.


    // Get node info
    getNCSNodeInformation( );

    XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sb);
    XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGNODEPROPERTIES", xmlTagRes), sb);


    XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGNODEPROPERTIES", xmlTagRes), sb);
    XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), sb);


    com.novell.nss.nssGadgetLib.NSSLib.addBreadcrumb( ncsSession, NCS.getString( ncsSession, "nodeProperties" ),
        NCS.getXMLTag("TAG_CFGRESOURCEPROPERTIESRETURN", xmlTagRes), "CfgCleanup", ncsSession.getTaskId() );
    com.novell.nss.nssGadgetLib.NSSLib.createBreadcrumbs( this.ncsSession );
    return(sb.toString());
  }

  /**
   * This can be called from resources property page or node property page.
   */

  public void setProperties(HttpServletRequest request)
    throws Exception
  {
      // Needs the object that buildPage stored; without it, or without a type, it throws before
      // any save starts.
      ClusterObject ncsRes = ncsSession.getResProperties();
      if (null == ncsRes)
      {
          throw new Exception(NCS.getString(ncsSession,"noResourcePropError" ));
      }
      String strType = ncsRes.getType();
      if (strType == null)
      {
          throw new Exception(NCS.getString(ncsSession, "noResourceTypeError" ));
      }

      // Uses the same type test as buildPage, so each save goes to the path that matches the page
      // that was shown.
      if (!strType.equalsIgnoreCase("node"))
      {
          setResourceProperties(request);
      }
      else
      {
          setNodeProperties(request);
      }
  }

  public void setResourceProperties(HttpServletRequest request)
    throws Exception
  {
    // Read once up front; the BCC page is saved only when BCC is available, and the other four
    // pages always are.
    boolean bIsBCCAvailable = ncsSession.getIsBCCAvailable();

    // Save all displayed property values
    // and the list of items that are currently assigned
    // to be preferred nodes.

    ncsSession.setResourceName( request );
    // Resource name and view name are copied from the request before setResourceInformation, which
    // reads both from the session.
    ncsSession.setViewName( request, true );

    // The page saves only change the in-memory object; nothing reaches the server until
    // setResourceInformation, and an exception in any page save skips that call.
    savePropertiesFromGeneralPage(request);
    savePropertiesFromMonitoringPage(request);
    savePropertiesFromScriptPage(request);
    savePropertiesFromProtocolsPage(request);

    if (bIsBCCAvailable)
    {
        savePropertiesFromBccPage(request);
    }
    // If nothing has thrown an exception so far,
    // then set the properties in the cluster resource

    setResourceInformation();

  }

  public void setNodeProperties(HttpServletRequest request)
    throws Exception
  {
      ClusterObject ncsRes = ncsSession.getResProperties();
      if (null == ncsRes)
      {
          throw new Exception(NCS.getString(ncsSession, "noResourcePropError" ));
      }
      // For a node only the IP address is taken from the request before the node information is
      // sent.
      ncsRes.setIPAddress(request, true);

      setNodeInformation();
  }

  /* Save only the properties from the general page */
  private void savePropertiesFromGeneralPage(HttpServletRequest request)
    throws Exception
  {
    ClusterObject ncsRes = ncsSession.getResProperties();
    if (null == ncsRes)
    {
        // The page-save helpers all clear the session's page state before throwing, so the form
        // must be rebuilt after a failure.
        cleanUp(false);
        throw new Exception(NCS.getString(ncsSession, "noResourcePropError" ));
    }

    ncsRes.setPolicyCheckboxes(request);
    ncsRes.setStartMode(request);
    ncsRes.setFailoverMode(request);
    ncsRes.setFailbackMode(request);

    // Save checked preferred nodes if any

    ncsRes.setAssignedPreferredNodes(request);

    // Save unchecked preferred nodes if any

    ncsRes.setUnassignedPreferredNodes(request);

  }

  /* Save only the properties from the monitoring page */
  private void savePropertiesFromMonitoringPage(HttpServletRequest request)
    throws Exception
  {
    ClusterObject ncsRes = ncsSession.getResProperties();
    if (null == ncsRes)
    {
        cleanUp(false);
        throw new Exception(NCS.getString(ncsSession, "noResourcePropError" ));
    }
    ncsRes.setMonitorEnabled( request );
    ncsRes.setMonitorFrequency( request );
    ncsRes.setMonitorMaxFailures( request );
    ncsRes.setMonitorPeriod( request );
    ncsRes.setMonitorFailureAction( request );
  }

  /* Save the script and timeout for the selected script type */
  private void savePropertiesFromScriptPage(HttpServletRequest request)
    throws Exception
  {
    ClusterObject ncsRes = ncsSession.getResProperties();
    // set script type from the request
    ncsSession.setScriptType(request);
    // Script type is read after it is set from the request, so the request value wins over the one
    // left by setupScriptsPage.
    String scriptType = ncsSession.getScriptType();

    if (null == ncsRes)
    {
        cleanUp(false);
        throw new Exception(NCS.getString(ncsSession, "noResourcePropError" ));
    }
    // set script type from the request
    ncsSession.setScriptType(request);
    // With no script type, neither the script nor its timeout is saved.
    if (null != scriptType)
    {
        ncsRes.setScript( request, scriptType);

        ncsRes.setTimeoutValue( request, scriptType );
    }
  }

  /* Save protocol properties */
  private void savePropertiesFromProtocolsPage(HttpServletRequest request)
    throws Exception
  {
    ClusterObject ncsRes = ncsSession.getResProperties();
    if (null == ncsRes)
    {
        cleanUp(false);
        throw new Exception(NCS.getString(ncsSession, "noResourcePropError" ));
    }

    // Non-pool resources skip the IP address and protocol flags entirely, leaving them unchanged.
    if (!ncsRes.isPoolType())
    {
      return;
    }

    // Save new ip address if changed.
    ncsRes.setIPAddress( request, true );

    ncsRes.setAFPEnabled( request );

    ncsRes.setCIFSEnabled( request );

    ncsRes.setNCPEnabled( request );
  }

  /* Save the bcc settings*/
  private void savePropertiesFromBccPage(HttpServletRequest request)
    throws Exception
  {
    NCSBCC ncsBCC = ncsSession.getNCSBCC();
    if (null == ncsBCC)
    {
        cleanUp(false);
        throw new Exception(NCS.getString(ncsSession, "noNCSBCCError" ));
    }

    // The state before the request is kept so both directions are covered: disabled to enabled
    // saves settings, enabled to disabled still runs the save, and disabled to disabled skips it.
    boolean bWasEnabled = ncsBCC.getEnableBCC();

    ncsBCC.setEnableBCC( request );
    boolean bIsNowEnabled = ncsBCC.getEnableBCC();
    if (bWasEnabled || bIsNowEnabled)
    {
        ncsBCC.setXformsEncoded( request );
        ncsBCC.setPeerList( request );
        // Sends BCC settings through the helper as part of this page save, before
        // setResourceInformation runs.
        bccCfgMgmt.setResourceInfo();
    }
  }

  /* set up the general page data */
  private void setupGeneralPage(HttpServletRequest request)
    throws Exception
  {
  }

  /* set up the load page data */
  private void setupScriptsPage(HttpServletRequest request)
    throws Exception
  {

    // A script type in the request is kept, otherwise "loadScript" is used, so the script page
    // always has a type to show.
    ncsSession.setScriptType(request);
    if (null == ncsSession.getScriptType())
    {
        ncsSession.setScriptType( "loadScript" );
    }

  }

  /* set up the protocols page data */
  private void setupProtocolsPage(HttpServletRequest request)
    throws Exception
  {

  }


  /*
  * Get the BCC page info
  * For BCC resources and pools, read the BCC resource information.
  * If there is still no ncsbcc object, create a default one.
  * Then get the available peers.
  */
  private void setupBccPage(HttpServletRequest request)
    throws Exception
  {
    // With BCC unavailable the BCC page gets no data and no NCSBCC object is created.
    boolean bIsBCCAvailable = ncsSession.getIsBCCAvailable();
    ClusterObject cfgRes = ncsSession.getResProperties();

    if (!bIsBCCAvailable)
      return;

    // For "bccResource" and "bccPool" types the BCC information must exist after reading it,
    // otherwise this throws; other types go straight to the default below.
    if (cfgRes.getType().equalsIgnoreCase("bccResource") ||
        cfgRes.getType().equalsIgnoreCase("bccPool"))
    {
        bccCfgMgmt.getBCCResourceInformation();

        if (null ==  ncsSession.getNCSBCC())
        {
            throw new Exception( NCS.getString( ncsSession, "noNCSBCCError" ) );
        }

    }
    if (null ==  ncsSession.getNCSBCC())
    {
        // A default object is created only when none exists, so data loaded above or earlier in
        // the session is not replaced.
        NCSBCC ncsBCC = new NCSBCC( ncsSession );
        ncsSession.setNCSBCC( ncsBCC );
    }

    // Peer lookup runs for every resource once BCC is available, after an NCSBCC object is
    // ensured.
    bccCfgMgmt.getAvailablePeers();

  }

  /*
   *  Get the default sub menu
   */
  private void setupSubMenu(HttpServletRequest request)
    throws Exception
  {
    // take the sub tab from the request, default to bcc main.
    ncsSession.setBCCSubTab(request);
    // The sub tab from the request is kept, otherwise "bccMainBlock" is used.
    if (null == ncsSession.getBCCSubTab())
        ncsSession.setBCCSubTab( "bccMainBlock" );

    // A zero-by-zero table is stored as a request attribute under the empty-table tag.
    TableCell[][] dtbl = new TableCell[0][0];
    request.setAttribute(NCS.getXMLTag("TAG_EMPTYTABLE", xmlTagRes), dtbl);
  }

  /**
   * With false the server selection and cluster name are kept so the user can retry on the same
   * cluster; with true they are cleared as well.
   */
  public void cleanUp( boolean bClearServer )
  {
    ncsSession.clearResProperties();
    ncsSession.clearSelectedBCCXFormObjects();
    ncsSession.clearNCSBCC();
    ncsSession.clearViewName();
    ncsSession.clearNSSAction();
    ncsSession.clearScriptType();
    if (bClearServer)
    {
        ncsSession.clearSelectServer();
        ncsSession.clearClusterName();
    }
  }

  /**
   * Fetches policy, preferred node, protocol, script and monitor information for the stored
   * object's display name, passing the session with the request.
   */
  private void getNCSResourceInformation()
    throws Exception
  {
    String resourceName = ncsSession.getResProperties().getDisplayName();
    NSSServer srv = null;
    NCSManageMain mgr = null;
    ArrayList tagList = new ArrayList();
    tagList.add(NCS.getXMLTag("TAG_POLICYINFO"));
    tagList.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));
    tagList.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));
    tagList.add(NCS.getXMLTag("TAG_SCRIPTINFO"));
    tagList.add(NCS.getXMLTag("TAG_MONITORINFO"));

    try
    {
        mgr = NCSUtils.getManageObject(ncsSession);
        srv = NCSUtils.getServerObject(ncsSession);
        mgr.buildServerMessage.getClusterResourceInfo( ncsSession, srv, resourceName, tagList );
    }
    catch (NSSClientException ex)
    {
        // The cluster name is read before cleanUp(true), because that call clears it and it is
        // still needed for the message.
        String cluName = ncsSession.getClusterName();
        cleanUp(true);

      int errorNumber = ex.getErrorCode();
      // Codes 30555 and 30501 share the message for 30555 and 30509 has its own, both formatted
      // with the cluster name; any other code gets its plain error text.
      if (errorNumber == 30555 || errorNumber == 30501)
      {
        String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30555 ), cluName);
        throw new Exception(errorMsg);
      }
      else if (errorNumber == 30509)
      {
        String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30509 ), cluName);
        throw new Exception(errorMsg);
      }

      else
      {
        throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
      }
    }
    catch (NCSException ex)
    {
        cleanUp(true);

      int errorNumber = ex.getErrorCode();
      throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
    }
  }

  /**
   * Sends the edited resource properties for the session's resource name through the selected
   * server's manager; with no selected server it throws the error for 30018.
   */
  private void setResourceInformation()
    throws Exception
  {
      NCSSelectServer sel = null;
      NSSServer srv = null;
      NCSManageMain mgr  = null;
      sel = ncsSession.getSelectServer();
      if (sel != null)
      {
          mgr = sel.getManager();
          try
          {
              if (srv == null)
                  srv = sel.getServer();
          }
          catch(NSSClientException ex)
          {
              int errorNbr = ex.getErrorCode();
              // For these codes the selected server and cluster name are cleared, so the next
              // request has to select a server again.
              if ((errorNbr == 30555) ||
                  (errorNbr == 30501) ||
                  (errorNbr == 30511) ||
                  (errorNbr == 30511))
              {
                  ncsSession.clearSelectServer();
                  ncsSession.clearClusterName();
              }
              throw new Exception(NCSUtils.getErrorString( ncsSession, errorNbr));
          }
          catch(NCSException ex)
          {
              throw new Exception(NCSUtils.getErrorString( ncsSession, ex.getErrorCode()));
          }
      }
      else
      {
          throw new Exception(NCSUtils.getErrorString( ncsSession, 30018));
      }

      String resourceName = ncsSession.getResourceName();
      if ((resourceName == null) || (resourceName.length() <=0 ))
      {
          throw new Exception(NCS.getString(ncsSession, "noResourceError"));
      }

      // Send policy, monitoring, preferred node and script properties,
      // plus protocol properties when on the protocol view
      String viewName = ncsSession.getViewName();
      String scriptType = ncsSession.getScriptType();
      // The script type string itself is added as a tag, so only the script type selected on the
      // page is sent.
      ArrayList tagList = new ArrayList();
      tagList.add(NCS.getXMLTag("TAG_POLICYINFO"));
      tagList.add(NCS.getXMLTag("TAG_MONITORINFO"));
      tagList.add(NCS.getXMLTag("TAG_PREFERREDNODEINFO"));
      tagList.add( scriptType );
      // Protocol information is sent only from the protocol view; for example the general view
      // sends four tags and the protocol view five.
      if (viewName.equalsIgnoreCase(NCS.getXMLTag("TAG_PROTOCOL", xmlTagRes)))
      {
          tagList.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));

      }
      // Unlike the read paths, errors here call no cleanUp, so the session keeps the edited
      // values.
      try
      {
          mgr.buildServerMessage.setClusterResourceInfo(ncsSession, srv, resourceName, tagList);
      }
      catch (NSSClientException ex)
      {
            int errorNumber = ex.getErrorCode();
            if (errorNumber == 30555 || errorNumber == 30501)
            {
                String cluName = ncsSession.getClusterName();
                String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30555 ), cluName);
                throw new Exception(errorMsg);
            }
            else if (errorNumber == 30509)
            {
                String cluName = ncsSession.getClusterName();
                String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30509 ), cluName);
                throw new Exception(errorMsg);
            }
            else
            {
                throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
            }
      }
      catch (NCSException ex)
      {
            int errorNumber = ex.getErrorCode();
            throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
      }
  }

  /**
   * Clears the stored object first, then reads the node information for the resource name that
   * buildPage stored, which survives that clear because it is held separately.
   */
  private void getNCSNodeInformation()
    throws Exception
  {
    NCSSelectServer sel = null;
    NSSServer srv = null;
    NCSManageMain mgr  = null;
    String resourceName;
    // Make sure the stuff from any old resource does not linger
    ncsSession.clearResProperties();

    sel = ncsSession.getSelectServer();
    if (sel != null)
    {
        mgr = sel.getManager();
        try
        {
            if (srv == null)
                srv = sel.getServer();
        }
        catch(NSSClientException ex)
        {
            // These codes clear the server selection here, but cleanUp(true) below clears it for
            // every code as well.
            int errorNbr = ex.getErrorCode();
            if ((errorNbr == 30555) ||
                (errorNbr == 30501) ||
                (errorNbr == 30511) ||
                (errorNbr == 30511))
            {
                ncsSession.clearSelectServer();
                ncsSession.clearClusterName();
            }
            cleanUp(true);
            throw new Exception(NCSUtils.getErrorString( ncsSession, errorNbr));
        }
        catch(NCSException ex)
        {
            cleanUp(true);
            throw new Exception(NCSUtils.getErrorString( ncsSession, ex.getErrorCode()));
        }
    }
    else
    {
        throw new Exception(NCSUtils.getErrorString( ncsSession, 30018));
    }

    resourceName = ncsSession.getResourceName();
    if ((resourceName == null) || (resourceName.length() <=0 ))
    {
        throw new Exception(NCS.getString(ncsSession, "noResourceError"));
    }
    try
    {
        mgr.buildServerMessage.getClusterNodeInfo( ncsSession, srv, resourceName );
    }
    catch (NSSClientException ex)
    {
        // Read before cleanUp(true) clears it, as in the resource read path.
        String cluName = ncsSession.getClusterName();
        cleanUp(true);

      int errorNumber = ex.getErrorCode();
      // Error mapping matches getNCSResourceInformation: 30555 and 30501 share one formatted
      // message, 30509 has its own, others are plain.
      if (errorNumber == 30555 || errorNumber == 30501)
      {
        String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30555 ), cluName);
        throw new Exception(errorMsg);
      }
      else if (errorNumber == 30509)
      {
        String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30509 ), cluName);
        throw new Exception(errorMsg);
      }

      else
      {
        throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
      }
    }
    catch (NCSException ex)
    {
        cleanUp(true);
      int errorNumber = ex.getErrorCode();
      throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
    }
  }

  /**
   * Sends node information for the session's resource name; server lookup and error mapping match
   * setResourceInformation, and no tag list is involved.
   */
  public void setNodeInformation()
    throws Exception
  {
      NCSSelectServer sel = null;
      NSSServer srv = null;
      NCSManageMain mgr  = null;
      sel = ncsSession.getSelectServer();
      if (sel != null)
      {
          mgr = sel.getManager();
          try
          {
              if (srv == null)
                  srv = sel.getServer();
          }
          catch(NSSClientException ex)
          {
              int errorNbr = ex.getErrorCode();
              // Only these codes clear the server selection; other codes leave it in place.
              if ((errorNbr == 30555) ||
                  (errorNbr == 30501) ||
                  (errorNbr == 30511) ||
                  (errorNbr == 30511))
              {
                  ncsSession.clearSelectServer();
                  ncsSession.clearClusterName();
              }
              throw new Exception(NCSUtils.getErrorString( ncsSession, errorNbr));
          }
          catch(NCSException ex)
          {
              throw new Exception(NCSUtils.getErrorString( ncsSession, ex.getErrorCode()));
          }
      }
      else
      {
          throw new Exception(NCSUtils.getErrorString( ncsSession, 30018));
      }

      String resourceName = ncsSession.getResourceName();
      if ((resourceName == null) || (resourceName.length() <=0 ))
      {
          throw new Exception(NCS.getString(ncsSession, "noResourceError"));
      }
      try
      {
          // No cleanUp runs on failure, so the session keeps the node state for a retry.
          mgr.buildServerMessage.setClusterNodeInfo( ncsSession, srv, resourceName );
      }
      catch (NSSClientException ex)
      {
              int errorNumber = ex.getErrorCode();
              if (errorNumber == 30555 || errorNumber == 30501)
              {
                  String cluName = ncsSession.getClusterName();
                  String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30555 ), cluName);
                  throw new Exception(errorMsg);
              }
              else if (errorNumber == 30509)
              {
                  String cluName = ncsSession.getClusterName();
                  String errorMsg = MessageFormat.format( NCSUtils.getErrorString( ncsSession, 30509 ), cluName);
                  throw new Exception(errorMsg);
              }
              else
              {
                  throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
              }
      }
      catch (NCSException ex)
      {
              int errorNumber = ex.getErrorCode();
              throw new Exception(NCSUtils.getErrorString( ncsSession, errorNumber));
      }
  }
}
