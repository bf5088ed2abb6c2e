/*
 * Handles the cluster-properties page of the cluster management gadget. buildMainPageXML checks
 * that a server and cluster name are selected, loads the cluster's properties into the session
 * through getNCSProperties, loads business-continuity data when the session reports it available,
 * and registers a breadcrumb. The set*Info methods copy submitted form fields into a
 * ClusterProperties object. The build*XML methods render the properties stored in the session, so
 * they depend on a successful getNCSProperties call having run first. Without stored properties
 * they return error-page XML instead of throwing.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.ncs.managelib.ClusterProperties;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.Breadcrumb;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;


public class NCSProperties
{
    private NCSSession ncsSession;
    private BCCCfgMgmt bccCfgMgmt;

    // gadget management
    private Breadcrumb m_bcNCSMgmt = null;
    private Breadcrumb m_bcNCSConfiguration = null;
    private Breadcrumb m_bcNCSConfigurationCleanup = null;
    private Breadcrumb m_bcNCSProperties = null;
    /**
     * Static, so every instance shares the bundle most recently loaded by any constructor.
     */
    private static ResourceBundle xmlTagRes;

    public NCSProperties (NCSSession ncsSession)
    {
        xmlTagRes = NCS.setUpGadgetResourceBundle();
        this.ncsSession = ncsSession;
        // Created lazily in buildMainPageXML on the first page build that finds BCC available,
        // then reused by later builds on this instance.
        this.bccCfgMgmt = null; 
    }

    /**
     * Returns the management root tag holding a single nextState element, which names the
     * properties-content state as the frame's next state.
     */
    public String
    buildFrameSetXML()
    {
        StringBuffer propFrameXml = new StringBuffer();

        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), propFrameXml);
        XmlUtils.writeTag(   "nextState" ,
                         NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes), 
                             propFrameXml);
        XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NSSMGMT", xmlTagRes), propFrameXml);
        
        return propFrameXml.toString();
    }
    	
    
    /**
     * Throws an Exception carrying a localized message when no server is selected, the server
     * cannot be reached, no cluster name is set, or the properties query fails. On success the
     * properties are in the session and the breadcrumb trail is rebuilt.
     */
    public void
    buildMainPageXML(HttpServletRequest httpReq)
	throws Exception 
    {
        NCSManageMain   ncsManageMain;
        NCSSelectServer selectServer = ncsSession.getSelectServer();

        if (selectServer == null)
        {
            throw new Exception(NCS.getString(ncsSession, "noClusterError"));
        }

        ncsManageMain = selectServer.getManager();

        NSSServer server = null;
        try 
        {
            server = selectServer.getServer();
        }
        catch (NSSClientException nsce) 
        {
        	// Both library exception types are turned into a plain Exception whose text is the
        	// localized message for their error code, so callers only handle one type.
        	throw new Exception(NCSUtils.getErrorString(ncsSession, nsce.getErrorCode()));
        }
        catch (NCSException ncse)
        {
            throw new Exception(NCSUtils.getErrorString(ncsSession, ncse.getErrorCode()));
        }

        // check if cluster name present
        String clusterName = ncsSession.getClusterName();       
        if (clusterName == null || clusterName.length() <= 0)
        {
            throw new Exception(NCS.getString(ncsSession, "noClusterError"));       
        }
        boolean bccAvailable = ncsSession.getIsBCCAvailable();
        // Runs before the BCC block, so a failed properties query throws before any BCC objects
        // are created or queried.
        getNCSProperties(ncsManageMain, server);
        
        if (bccAvailable)
        {
          if (bccCfgMgmt == null)
            bccCfgMgmt = new BCCCfgMgmt(ncsSession);      
          // BCC properties are read from the same manager and server as the cluster properties,
          // and peer connections are fetched only after them.
          bccCfgMgmt.getBCCClusterProperties(ncsManageMain, server);
          bccCfgMgmt.getPeerConnections();
        }
         
        // create breadcrumb list
        NSSLib.addBreadcrumb(ncsSession, 
                NCS.getString(ncsSession, "ClusterProperties"), 
                NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes), 
                    NCS.getXMLTag("TAG_CFGPROPERTIESCLEANUP", xmlTagRes),
                        ncsSession.getTaskId());

        NSSLib.createBreadcrumbs(ncsSession);
    }
	    

    
    /**
     * Copies the general-tab fields into clusterProp; unlike the optional fields below, the
     * timeout and notification-type parameters are dereferenced without a null check, so the form
     * must always submit them.
     */
    public void
    setGeneralInfo(HttpServletRequest httpReq, ClusterProperties clusterProp)
    {
        String ipAddressString;
        StringBuffer ipAddress        = new StringBuffer();

        ipAddress.append(httpReq.getParameter(NCS.getXMLTag("TAG_IPADDRESSFIELD", xmlTagRes)));
        ipAddressString = ipAddress.toString();
        clusterProp.setIPAddress(ipAddressString);
        
        String port = httpReq.getParameter(NCS.getXMLTag("TAG_PORT"));
        clusterProp.setPort(port);

        // Timeouts are stored in seconds. For example a value of 2 with the minutes unit becomes
        // "120", and 45 with the seconds unit stays "45".
        final int MINUTES_IN_SECONDS = 60;
        String timeoutString = httpReq.getParameter(NCS.getXMLTag("TAG_TIMEOUTVALUE", xmlTagRes));
        String timeoutUnit   = httpReq.getParameter(NCS.getXMLTag("TAG_TIMEOUTUNIT", xmlTagRes));
        String timeoutValue = null;
        // A missing or non-numeric value makes parseInt throw NumberFormatException, so nothing
        // after this line is applied.
        int timeoutInt = Integer.parseInt(timeoutString);
        if (timeoutUnit.equalsIgnoreCase(NCS.getXMLTag("TAG_MINUTES", xmlTagRes)))
            timeoutValue = Integer.toString(timeoutInt*(MINUTES_IN_SECONDS));
        else if (timeoutUnit.equalsIgnoreCase(NCS.getXMLTag("TAG_SECONDS", xmlTagRes)))
            timeoutValue = Integer.toString(timeoutInt);
        // If the unit matches neither minutes nor seconds, timeoutValue is still null here and
        // null is passed on.
        clusterProp.setTimeoutValue(timeoutValue);

        String numNodes = httpReq.getParameter(NCS.getXMLTag("TAG_NUMNODES", xmlTagRes));
        // An empty or absent node count leaves the stored value unchanged.
        if (numNodes != null && numNodes.length()>0)
        {
            clusterProp.setNumNodes(numNodes); 
        }

        String notificationEvent = httpReq.getParameter(NCS.getXMLTag("TAG_NOTIFICATIONEVENT", xmlTagRes));
        // Treated as a checkbox: any non-empty value enables notification events, and an absent
        // parameter disables them.
        if (notificationEvent != null && notificationEvent.length() != 0)
            clusterProp.setEnableNotificationEvents(true);
        else
            clusterProp.setEnableNotificationEvents(false);

        // The parameter arrives packed; unpack splits it with the task context into separate
        // addresses.
        String[] emailAddresses = eMFrameUtils.unpack(
                httpReq.getParameter(NCS.getXMLTag("TAG_NCSEMAILADDRESS", xmlTagRes)),
                    ncsSession.getTaskContext());
        ArrayList emailList = new ArrayList();
        for (int i = 0; i < emailAddresses.length; i++)
        {
            if (null != emailAddresses[i])
                emailList.add(emailAddresses[i]);
        }
        // The list is replaced only when at least one non-null address was submitted, so an empty
        // submission keeps the addresses already held.
        if (!emailList.isEmpty())
            clusterProp.setEMailAddresses(emailList);

        String notificationType = httpReq.getParameter(NCS.getXMLTag("TAG_NCSNOTIFICATIONTYPE", xmlTagRes));
        // Only-critical clears verbose; any other submitted type sets verbose, so exactly one of
        // the two flags ends up true.
        if (notificationType.equalsIgnoreCase(NCS.getXMLTag("TAG_ONLYCRITICAL")))
        {
            clusterProp.setCriticalonly(true);
            clusterProp.setVerbose(false);
        }
        else
        {
            clusterProp.setCriticalonly(false);
            clusterProp.setVerbose(true);
        }

        String xmlMsg = httpReq.getParameter(NCS.getXMLTag("TAG_XMLMSG"));
        if (xmlMsg != null && xmlMsg.length() != 0)
            clusterProp.setXMLMsgs(true);
        else
            clusterProp.setXMLMsgs(false);
    }

    
    /**
     * The RME group text is stored with Windows line endings changed to "\n", e.g. "a\r\nb"
     * becomes "a\nb". An absent parameter leaves the stored groups unchanged.
     */
    public void 
    setRMEGroupInfo(HttpServletRequest httpReq, ClusterProperties clusterProp)
    {
        String rmeGroupInfo = httpReq.getParameter("ncsRMEGroups");

        if (null != rmeGroupInfo)
        {
            rmeGroupInfo = rmeGroupInfo.replaceAll("\r\n","\n");
            clusterProp.setClusterRMEGroupInfo(rmeGroupInfo);
        }

        
    }

    /**
     * Splits the comma-separated resource priority list in order. For "a,b,c" the loop adds "a"
     * and "b", and the remainder "c" is added after it. Empty pieces are kept, so "a,,b" gives
     * "a", "", "b". A null or empty parameter returns without touching the stored list.
     */
    public void
    setPriorityInfo(HttpServletRequest httpReq, ClusterProperties clusterProp)
    {
        String priorityString = httpReq.getParameter(
                NCS.getXMLTag("TAG_NCSPRIORITIES", xmlTagRes));

        ArrayList priorityList = new ArrayList();

        if (priorityString == null || 0 == priorityString.length())
            return;
        
        int index = priorityString.indexOf(",");
        while (index != -1)
        {
            priorityList.add(priorityString.substring(0,index));
            priorityString = priorityString.substring(index+1);
            index = priorityString.indexOf(",");
        }

        // Always true once the loop exits, so the text after the last comma (or the whole string
        // when there is no comma) is always added.
        if (index == -1)
            priorityList.add(priorityString);

        clusterProp.setPriorityList(priorityList);
    }
    
    /**
     * Values are passed through as submitted strings without parsing, so an absent field is stored
     * as null.
     */
    public void
    setProtocolInfo(HttpServletRequest httpReq, ClusterProperties clusterProp)
    {
        //read page values
        String heartbeat        = httpReq.getParameter(NCS.getXMLTag("TAG_HEARTBEAT"));
        String tolerance        = httpReq.getParameter(NCS.getXMLTag("TAG_TOLERANCE"));
        String masterWatchdog   = httpReq.getParameter(NCS.getXMLTag("TAG_MASTERWATCHDOG"));
        String slaveWatchdog    = httpReq.getParameter(NCS.getXMLTag("TAG_SLAVEWATCHDOG"));
        String maxRetransmits   = httpReq.getParameter(NCS.getXMLTag("TAG_MAXRETRANSMITS"));

        clusterProp.setProtocolsHeartBeat(heartbeat);
        clusterProp.setProtocolsTolerance(tolerance);
        clusterProp.setProtocolsMasterWatchdog(masterWatchdog);
        clusterProp.setProtocolsSlaveWatchdog(slaveWatchdog);
        clusterProp.setProtocolsMaxRetransmits(maxRetransmits);
    }
    
    // should not throw exception as we need to build up the XML file to diplay error
    private String 
    buildGeneralXML(HttpServletRequest httpReq)
    {
        StringBuffer    generalXML = new StringBuffer();
        String          text = null;

        ClusterProperties clusterProp = ncsSession.getClusterProperties();

        if(clusterProp != null)
        {               
            // IP address fields are emitted only when exactly four parts are present, as tags
            // numbered 1 to 4 (the base tag plus "1", "2" and so on). Null or empty parts become
            // "", so all four tags are still written.
            ArrayList list = clusterProp.getIPAddressFields();
            if (list != null)
            {
                if (list.size() == 4)
                {
                    String ipaddressField;
                    for (int i = 0; i < list.size(); i++)
                    {
                        ipaddressField = (String) list.get(i);                      
                        if (ipaddressField == null || ipaddressField.length() <= 0)
                        {                       
                            ipaddressField = "";
                        }

                        XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_IPADDRESSFIELD", xmlTagRes)+(i+1), 
                                               ipaddressField,
                                               generalXML);
                    }
                }
            }
            
            text = clusterProp.getPort();
            if (text != null)
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_PORT"), text, generalXML);

            // The email wrapper and items elements are always written, even with no address list,
            // so the page receives an empty items element rather than none.
            XmlUtils.writeStartTag(NCS.getXMLTag("TAG_EMAIL"), generalXML);
            XmlUtils.writeStartTag(NCS.getXMLTag("TAG_ITEMS", xmlTagRes), generalXML);
            
            list = clusterProp.getEMailAddresses();       
            if (list != null)
            {              
                String emailAddress;
                for (int i = 0; i < list.size(); i++)
                {
                    emailAddress = (String) list.get(i);
                    if (emailAddress == null || emailAddress.length() <= 0)
                    {
                        emailAddress = "";
                    }
                    
                    XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_ITEM", xmlTagRes), emailAddress, generalXML);
                }
            }
            
            XmlUtils.writeEndTag(NCS.getXMLTag("TAG_ITEMS", xmlTagRes), generalXML);
            XmlUtils.writeEndTag(NCS.getXMLTag("TAG_EMAIL"), generalXML);

            
            // These flags are written as empty elements whose presence alone carries the setting.
            if (clusterProp.getEnableNotificationEvents())
            {
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NOTIFICATIONEVENT", xmlTagRes), 
                                       "", generalXML);
            }

            // Only-critical takes precedence; verbose is written only when critical-only is off,
            // and neither is written if both are false.
            if(clusterProp.getCriticalonly())
            {
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_ONLYCRITICAL"), 
                                       "", generalXML);
            }
            else if (clusterProp.getVerbose())
            {
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_VERBOSE"), 
                                       "", generalXML);
            }
            
            if (clusterProp.getXMLMsgs())
            {
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_XMLMSG"), 
                        "", generalXML);                          
            }
            
            // The unit tag is written only together with the display value, never on its own.
            if ((text = clusterProp.getTimeoutDisplayValue()) != null)
            {
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTVALUE", xmlTagRes), text, generalXML);

                String unit = clusterProp.getTimeoutUnit();
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TIMEOUTUNIT", xmlTagRes), unit, generalXML);
            }
            
            text = clusterProp.getNumNodes();
            if (text != null && text.length()>0)
            { 
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NUMNODES", xmlTagRes), 
                                       text,
                                       generalXML);        
            }            
        }
        else
        {
            // Error XML is returned in place of the page content, pointing back to the
            // configuration main page.
            return NCSUtils.displayError(NCS.getString(ncsSession, "noClusterPropError"),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        return generalXML.toString();
    }
 
    // should not throw exception as we need to build up the XML file to diplay error 
    private String 
    buildPriorityXML(HttpServletRequest httpReq)
    {
        StringBuffer priorityXML = new StringBuffer();
        String textItem = null;

        ClusterProperties clusterProp = ncsSession.getClusterProperties();
        
        if (clusterProp != null)
        {
            ArrayList priorityList = clusterProp.getPriorityList();
            if (priorityList != null)
            {            
                for (int i = 0; i < priorityList.size(); i ++)
                {
                    textItem = (String) priorityList.get(i);
                    if(textItem != null && textItem.length() > 0)
                    {
                        XmlUtils.writeStartTag(NCS.getXMLTag("TAG_RESOURCELIST"), priorityXML);
                        XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_NAME"), textItem, priorityXML);
                        XmlUtils.writeEndTag(NCS.getXMLTag("TAG_RESOURCELIST"), priorityXML);
                    }
                }
            }
            
        }
        else
        {
            return NCSUtils.displayError(NCS.getString(ncsSession, "noClusterPropError"),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        return priorityXML.toString();
    }

    // should not throw exception as we need to build up the XML file to diplay error
    private String 
    buildProtocolXML(HttpServletRequest httpReq)
    {
        StringBuffer protocolXML = new StringBuffer();
        String text = null;

        ClusterProperties clusterProp = ncsSession.getClusterProperties();

        if(clusterProp != null)
        {       
            text = clusterProp.getProtocolsHeartBeat();
            if (text != null) 
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_HEARTBEAT"), text, protocolXML);

            text = clusterProp.getProtocolsTolerance();
            if (text != null) 
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_TOLERANCE"), text, protocolXML);

            text = clusterProp.getProtocolsMasterWatchdog();
            if (text != null) 
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_MASTERWATCHDOG"), text, protocolXML);

            text = clusterProp.getProtocolsSlaveWatchdog();
            if (text != null) 
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_SLAVEWATCHDOG"), text, protocolXML);

            text = clusterProp.getProtocolsMaxRetransmits();
            if (text != null) 
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_MAXRETRANSMITS"), text, protocolXML);

            text = clusterProp.getClusterSummary();
            if (text != null)
                XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_CLUSTERSUMMARY", xmlTagRes), text, protocolXML);
        }
        else
        {
            return NCSUtils.displayError(NCS.getString(ncsSession, "noClusterPropError"),
                                         NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes),
                                         NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes), true);
        }
        return protocolXML.toString();
    }

   
    
    /**
     * Clears the session's node, resource, selected-object and BCC data; the stored cluster
     * properties are left in place.
     */
    public void
    cleanup(HttpServletRequest httpReq)
    {
        ncsSession.clearClusterNodeList();
        ncsSession.clearClusterResourceList();
        ncsSession.clearSelectedClusterObjects();
        ncsSession.clearSelectedBCCXFormObjects();
        ncsSession.clearNCSBCC();    
    }
    
    
    /**
     * Queries the basic, notification, priority, protocol and RME-group sections in one call and
     * stores the result, named after the session's cluster, in the session.
     */
    public void getNCSProperties(NCSManageMain ncsManageMain, NSSServer server) throws Exception 
    {
        // Cleared first so a failed or empty query leaves no stale properties for the build*XML
        // methods to render.
        ncsSession.clearClusterProperties();
        
        ClusterProperties clusterProp = null;
        ArrayList infoList = new ArrayList();

        infoList.add(NCS.getXMLTag("TAG_BASICINFO"));
        infoList.add(NCS.getXMLTag("TAG_NOTIFICATIONINFO"));
        infoList.add(NCS.getXMLTag("TAG_PRIORITYINFO"));
        infoList.add(NCS.getXMLTag("TAG_PROTOCOLINFO"));
        infoList.add(NCS.getXMLTag("TAG_RMEGROUPINFO"));
        
        try
        {
            clusterProp = ncsManageMain.buildServerMessage.getClusterInfo
                                (ncsSession, server, infoList);
        }
        catch (NSSClientException nsce)
        {
            // On failure the selected server and cluster name are dropped, so the next page build
            // stops at the no-cluster checks until a cluster is chosen again. The name is read
            // before clearing so it can appear in the message.
            ncsSession.clearSelectServer();
            String clusterName = ncsSession.getClusterName();
            ncsSession.clearClusterName();
            int errCode = nsce.getErrorCode();
            // both codes are reported with the message of 30555
            if (errCode == 30555 ||
                errCode == 30501)
            {        
                // The localized message for 30555 is used as a MessageFormat pattern with the
                // cluster name as its argument.
                String errMsg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 
                		30555), clusterName);
                throw new Exception(errMsg);
            }
            if (errCode == 30509)
            {        
                
                // Same formatting as above, but using the message for 30509.
                String errMsg = MessageFormat.format(NCSUtils.getErrorString(ncsSession, 
                		30509), clusterName);
                
                throw new Exception(errMsg);
            }

            // Any other client error code gets its plain localized message, without the cluster
            // name.
            throw new Exception(NCSUtils.getErrorString(ncsSession, errCode));
        }
        catch (NCSException ncse)
        {
            // Library errors also clear the selection, but their message is not formatted with the
            // cluster name.
            ncsSession.clearSelectServer();
            ncsSession.clearClusterName();
            throw new Exception(NCSUtils.getErrorString(ncsSession, ncse.getErrorCode()));
        }

        // A null result with no exception leaves the session without properties, so the build*XML
        // methods will return their error XML.
        if (clusterProp != null)
        {
            clusterProp.setName(ncsSession.getClusterName());
            ncsSession.setClusterProperties(clusterProp);
        }
    }
}
