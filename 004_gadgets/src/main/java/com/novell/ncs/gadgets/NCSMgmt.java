/*
 * Manages cluster services through a gadget instance that splits the work between a configuration
 * helper, a monitoring helper, an event log helper and a calendar, all built around one
 * NCSSession. init must run first: it loads the static tag bundle, prepares the session, builds
 * the helpers, restores the saved state and registers this instance as listener for tags looked up
 * in the bundle. The get...Data methods write XML to the supplied writer, most of them by asking
 * one helper for a finished string. The on...Action methods pass the request to a helper, and
 * processRequest replays the last saved action once, on the first request after init.
 */
package com.novell.ncs.gadgets;

import com.novell.emframe.dev.AuthBrokerWrappedRuntimeException;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.ManagementServiceSet;
import com.novell.emframe.fw.ObjectSelector;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSAuthenticator;
import com.novell.ncs.managelib.NCSCalendar;
import com.novell.ncs.managelib.NCSSession;
import com.novell.nps.gadgetManager.BaseGadgetInstance;
import com.novell.nps.gadgetManager.GadgetInstanceException;
import com.novell.nps.gadgetManager.ResourceSetMap;
import com.novell.nps.gadgetManager.StylesheetSet;
import com.novell.nps.gadgetManager.StylesheetSetMap;
import com.novell.nps.gadgetManager.XmlUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;

/**
 * This class implements a GadgetInstance that can be used to fully manage the
 * Novell Cluster Services.
 */
public class NCSMgmt extends BaseGadgetInstance
{

    /**
     * Static, so one bundle is shared by every instance and each init call replaces it; every
     * NCS.getXMLTag lookup in this class reads it, so it must be loaded before any tag is
     * registered or any XML is written.
     */
    private static ResourceBundle xmlTagRes = null;
    /**
     * Created in init and passed to all four helpers, so they all work on this same session
     * object.
     */
    private NCSSession ncsSession;

    private NCSCfgMgmt cfgMgmt;
    private NCSEventLogMgmt eventLogMgmt;
    private NCSMonitorMgmt monitorMgmt;
    private NCSCalendar ncsCalendar;

    /**
     * True from init until the first processRequest call, and it gates the one-time replay of the
     * saved NPAction; later requests skip that replay.
     */
    private boolean firstPage = true;
	
    /**
     * These three identifiers are public, static and not final, so an assignment anywhere changes
     * them for every instance.
     */
    public static String cfgID 		= "ncs.Configuration";
    public static String monitorID 	= "ncs.Monitoring";
    public static String eventLogID	= "ncs.EventLog";
	/**
	 * Implements the abstract init method from BaseGadgetInstance.
	 *
	 * @param args the parameters for the instance
	 */
	public void init (String[] args)
	{
        // Load resource strings
        try
        {
            // Loaded before anything else, because every listener tag registered below and every
            // tag written by getData is resolved through this bundle.
            xmlTagRes = NCS.setUpGadgetResourceBundle();
        }
        catch (Throwable t)
        {
            // The error is printed and passed on, so init does not go on without resource strings.
            t.printStackTrace();
            throw new IllegalStateException("Unable to load the gadget resource bundle", t);
        }

        // The service set supplies the authentication broker, which is used for the API lookup
        // below and may also be handed to the session.
        ManagementServiceSet mServices = getManagementServiceSet();
        AuthenticationBroker authBroker = mServices.getAuthenticationBroker();

        // Look up the NCS API object from the authentication broker
		NCSAuthenticator authenticator = null;
        try
        {
            // Looked up under the key "ncs"; a wrapped broker failure is only printed, and init
            // carries on with authenticator left null.
            Object apiObj = authBroker.getAPIObject("ncs");
            authenticator = (NCSAuthenticator) apiObj;
        }
        catch (AuthBrokerWrappedRuntimeException e)
        {
			System.out.println("getSessionManager - Exception or Error occurred - " + e.toString());
        }

        // The session is built from the same service set; its gadget instance ID and its link back
        // to this instance are set before any helper is built.
        ncsSession = new NCSSession(mServices);
    	// set gadget instance ID
        String gadgetId = getGadgetInstanceID();
        ncsSession.setGadgetInstanceID(gadgetId);

		ncsSession.setBaseGadgetInstance (this);
        // The broker from the service set is stored only when the session holds none yet, so a
        // broker the session already has is kept.
        if (ncsSession.getAuthBroker() == null)
        {
        	ncsSession.setAuthBroker(authBroker);
        }

        // Cleared with the false flag before the helpers exist, so each helper starts from the
        // cleared session; the select-server actions clear it more fully later through clearAll.
        ncsSession.clearSessionVariables(false);
        
        // All four helpers get the same session instance prepared above, which is why they are
        // built only after the ID, back-reference, broker and clearing are done.
        cfgMgmt = new NCSCfgMgmt(ncsSession);
    	eventLogMgmt = new NCSEventLogMgmt(ncsSession);
    	monitorMgmt = new NCSMonitorMgmt(ncsSession);
    	ncsCalendar = new NCSCalendar(ncsSession);

        // Reset here so that the first processRequest after this init replays the saved action,
        // even if this instance had already served requests before a new init.
        firstPage = true;
        
		// Restore last state
		String nextState = getConfigSetting("NPState");
		// The saved NPState value is passed to setState unchecked.
		setState(nextState);
        
        // Add Action Listeners
        if (xmlTagRes != null)
        {
            // Each tag name is resolved through the bundle and this instance is registered as its
            // listener; this first group covers configuration, properties, cleanup and BCC tags.
            addActionListener(this, NCS.getXMLTag("TAG_CFGSELECTSERVER", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGPROPERTIES", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_NCSPROPERTIESCLEANUP", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_CFGPROPERTIESCLEANUP", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_CFGCLEANUP", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_NCSBCCREPLSCRIPT", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_SELECTEDBCCPEER", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_SELECTEDNCSBCC", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_BCCOBJECTPROPERTIES", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_BCCENABLESTATE", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_BCCLUNMAPPING", xmlTagRes));
        	
        	// Monitoring tags: server selection, main page, refresh rate, saved settings and
        	// cleanup.
        	addActionListener(this, NCS.getXMLTag("TAG_MONITORSELECTSERVER", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_MONITORREFRESHRATE", xmlTagRes));
        	addActionListener(this, NCS.getXMLTag("TAG_MONITORSAVESETTINGS", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_MONITORCLEANUP", xmlTagRes));
            
            // Event log tags: server selection, main page, cleanup and the filter pages.
            addActionListener(this, NCS.getXMLTag("TAG_EVENTLOGSELECTSERVER", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_EVENTLOGMAINPAGE", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_EVENTLOGCLEANUP", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_EVENTLOGFILTER", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_EVENTLOGCLEANUP", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_SETEVENTLOGFILTERPAGE", xmlTagRes));
            
            // Configuration wizard tags for the same six steps that the onCfgWizard...Action
            // methods handle: type, info, load script, unload script, policy and node.
            addActionListener(this, NCS.getXMLTag("TAG_CFGWIZARDTYPE", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGWIZARDINFO", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGWIZARDLOADSCRIPT", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGWIZARDUNLOADSCRIPT", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGWIZARDPOLICY", xmlTagRes));
            addActionListener(this, NCS.getXMLTag("TAG_CFGWIZARDNODE", xmlTagRes));

        }

 	}

	/**
	 * Builds the main page XML and writes it back to the client.
	 *
     * @param req an HTTP Servlet Request object.
	 * @param bw a BufferedWriter for appending data.
	 * @param doc a Document used to build the Document to display; this is <emph>not</emph>
	 * sent to the client
	 * @exception GadgetInstanceException if the GadgetInstance data could not be determined.
	 */
	public void getNCSMainPageData (HttpServletRequest req, BufferedWriter bw, Document doc) throws GadgetInstanceException
	{
        try
        {
            // Delegates to getData, and a GadgetInstanceException from it is passed through
            // unchanged.
            getData(req, bw, doc);
        }
        catch (GadgetInstanceException ex)
        {
            throw ex;
        }

	}
    
    /**
     * Writes a fixed skeleton: an empty main-page element nested inside the outer management
     * element, with both tag names taken from the bundle, so xmlTagRes must already be loaded. The
     * two getConfigSetting calls at the top do not affect the output, and pagedata is not read.
     */
    public void getData(HttpServletRequest req, 
                               BufferedWriter writer, 
                               Document pagedata) throws GadgetInstanceException
  {
		getConfigSetting("NPAction");
		getConfigSetting("NPState");

            // The markup is built in a buffer first, so the writer receives the whole skeleton in
            // a single write.
            StringBuffer buf = new StringBuffer(); 
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buf);
        			XmlUtil.writeStartTag(NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes), buf);
            		XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMAINPAGE", xmlTagRes), buf);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), buf);
            
            // Any Exception from the write, not only IOException, becomes a
            // GadgetInstanceException with a fixed message.
            try {
                writer.write(buf.toString());
            }
            catch (Exception ex)
            {
                throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
            }
	}


    public void getCfgMainPageData (HttpServletRequest req, 
                                   BufferedWriter bw, 
                                   Document doc) throws GadgetInstanceException
    {
        // Saves the object selector state under "OS.MultiWindowMode" before the configuration main
        // page is built; the monitor and event log main pages do the same. The doc argument is not
        // read here or in any of the page methods below.
        ObjectSelector.saveOSState(req, "OS.MultiWindowMode");
    	String out = cfgMgmt.buildMainPageXML(req);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				// This wrapping repeats in every page method that follows. The helper call
   				// finishes before the write, so nothing here undoes the helper's work when the
   				// write fails.
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }
    
    public void getNCSPropertiesData (HttpServletRequest req, 
                                   BufferedWriter bw, 
                                   Document doc) throws GadgetInstanceException
    {
    	// The cluster-wide properties page comes from the configuration helper.
    	String out = cfgMgmt.buildNCSPropertiesPage(req);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }
    
    public void getCfgSetChangesData (HttpServletRequest req, 
                                   BufferedWriter bw, 
                                   Document doc) throws GadgetInstanceException
    {
    	// Same builder as getCfgApplyChangesData but with true; the two methods differ only in
    	// this flag.
    	String out = cfgMgmt.buildSetClusterPropertiesXML(req, true);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }
    
    public void getCfgApplyChangesData (HttpServletRequest req, 
                                   BufferedWriter bw, 
                                   Document doc) throws GadgetInstanceException
    {
    	// Passes false where getCfgSetChangesData passes true.
    	String out = cfgMgmt.buildSetClusterPropertiesXML(req, false);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }

    public void getCfgDeleteResourceData (HttpServletRequest req, 
            						  BufferedWriter bw, 
            						  Document doc) throws GadgetInstanceException
    {
    	// The delete-resource page is built from whatever the request carries.
    	String out = cfgMgmt.buildDeleteResourcePage(req);
    	try {
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
    }
    
    public void getNCSRepairData (HttpServletRequest req, 
			  BufferedWriter bw, 
			  Document doc) throws GadgetInstanceException
    {
    	// The repair page also comes from the configuration helper.
    	String out = cfgMgmt.buildRepairPage(req);
    	try {
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
    	}
    
    public void getNCSBCCReplScriptData (HttpServletRequest req, 
    						BufferedWriter bw, 
    						Document doc) throws GadgetInstanceException
	{
    	// The BCC replication script page comes from the configuration helper, like the delete and
    	// update script methods just below.
    	String out = cfgMgmt.buildNCSBCCReplScriptPage(req);
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
	}

    public void getBCCDeleteScriptReplData (HttpServletRequest req, 
											BufferedWriter bw, 
											Document doc) throws GadgetInstanceException
	{
		// The returned string is written as is, the same way as the build... results.
		String out = cfgMgmt.BCCDeleteReplScript(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}
    
    public void getBCCUpdateScriptReplData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = cfgMgmt.BCCUpdateReplScript(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}
    
    public void getCfgWizardTypeData (HttpServletRequest req, 
            BufferedWriter bw, 
            Document doc) throws GadgetInstanceException
    {
    	// The wizard page methods from here down to getCfgWizardCreateData each call the matching
    	// configuration wizard builder, so the wizard's state stays in the configuration helper
    	// and its session.
    	String out = cfgMgmt.buildNCSCfgWizardTypeXML(req);
    	try {
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
    }
    
    public void getCfgWizardInfoData (HttpServletRequest req, 
            					BufferedWriter bw, 
            					Document doc) throws GadgetInstanceException
    {
    	String out = cfgMgmt.buildNCSCfgWizardInfoXML(req);
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
    }
    
    public void getCfgWizardLoadScriptData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = cfgMgmt.buildNCSCfgWizardLoadScriptXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
}

    public void getCfgWizardUnloadScriptData (HttpServletRequest req, 
            BufferedWriter bw, 
            Document doc) throws GadgetInstanceException
    {
    	String out = cfgMgmt.buildNCSCfgWizardUnloadScriptXML(req);
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
}

    public void getCfgWizardPolicyData (HttpServletRequest req, 
            BufferedWriter bw, 
            Document doc) throws GadgetInstanceException
    {
    	String out = cfgMgmt.buildNCSCfgWizardPolicyXML(req);
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
    }

	public void getCfgWizardNodeData (HttpServletRequest req,
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
    	String out = cfgMgmt.buildNCSCfgWizardNodeXML(req);
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
	}
    
    public void getCfgWizardBCCReplScriptData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		// The BCC replication script, peer and disk array steps have page methods here, but init
		// registers no wizard tags for them; only the peer selection tag is registered, through
		// TAG_SELECTEDBCCPEER.
		String out = cfgMgmt.buildNCSCfgWizardBCCReplScriptXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}
    
    public void getCfgWizardBCCPeerData (HttpServletRequest req, 
    				BufferedWriter bw, 
    				Document doc) throws GadgetInstanceException
	{
		String out = cfgMgmt.buildNCSCfgWizardBCCPeerXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
}
    
    public void getCfgWizardBCCDiskArrayData (HttpServletRequest req, 
    				BufferedWriter bw, 
    				Document doc) throws GadgetInstanceException
	{
		String out = cfgMgmt.buildNCSCfgWizardBCCDiskArrayXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}
    
    public void getCfgWizardCreateData (HttpServletRequest req, 
    				BufferedWriter bw, 
    				Document doc) throws GadgetInstanceException
    {
		String out = cfgMgmt.buildNCSCfgWizardCreateXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
    }
    
    public void getCfgPropertiesData (HttpServletRequest req, 
            						  BufferedWriter bw, 
            						  Document doc) throws GadgetInstanceException
    {
    	// The resource properties page is built from the request; the apply and set variants below
    	// store the action first.
    	String out = cfgMgmt.buildResourcePropertiesPage(req);
    	try {
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
    }
    
    public void getApplyCfgPropertiesData (HttpServletRequest req,
    			BufferedWriter bw, 
    			Document doc) throws GadgetInstanceException
	{
    	// The action is stored in the session before the builder runs, so buildSetCfgPropertiesXML
    	// is called with the request's action already recorded; getSetCfgPropertiesData repeats
    	// the same two steps.
    	ncsSession.setAction(req);
		String out = cfgMgmt.buildSetCfgPropertiesXML(req);
	
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}			

	}

    public void getSetCfgPropertiesData (HttpServletRequest req,
            BufferedWriter bw, 
            Document doc) throws GadgetInstanceException
	{
    	// Same order as getApplyCfgPropertiesData: the action goes into the session, then the XML
    	// is built.
    	ncsSession.setAction(req);
		String out = cfgMgmt.buildSetCfgPropertiesXML(req);
	
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}			
	}
    
    // Monitoring data
    public void getMonitorMainPageData (HttpServletRequest req, 
            						BufferedWriter bw, 
            						Document doc) throws GadgetInstanceException
    {
        // The object selector state is saved before the monitor main page is built, the same step
        // used for the configuration and event log main pages.
        ObjectSelector.saveOSState(req, "OS.MultiWindowMode");
    	String out = monitorMgmt.buildMainPageXML(req);
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
    	}
}

    public void getMonitorOnlineData (HttpServletRequest req, 
									BufferedWriter bw, 
									Document doc) throws GadgetInstanceException
	{
		// The online page comes from the monitoring helper; getMonitorDoOnlineActionData uses a
		// separate builder for carrying out the action.
		String out = monitorMgmt.buildOnlineXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}

	}

    public void getMonitorDoOnlineActionData (HttpServletRequest req, 
									BufferedWriter bw, 
									Document doc) throws GadgetInstanceException
	{
		String out = monitorMgmt.buildDoOnlineXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}

	}

	public void getMonitorOfflineData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		// This offline method calls the monitoring helper's buildDoOfflineXML builder.
		String out = monitorMgmt.buildDoOfflineXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}

	}

	public void getMonitorAlertPageData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = monitorMgmt.buildAlertPageXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}

	}

	public void getMonitorUpdateAlertData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = monitorMgmt.buildUpdateAlertXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}

	}

	public void getMonitorMigratePageData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = monitorMgmt.buildMigratePageXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

	public void getMonitorDoMigrateData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = monitorMgmt.buildDoMigrateXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

	public void getNCSReportData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		// The cluster report page comes from the monitoring helper, not the configuration helper.
		String out = monitorMgmt.buildNCSReportPage(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

	public void getMonitorBCCMigratePageData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = monitorMgmt.buildBCCMigratePageXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

	public void getMonitorStartBCCMigrateData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		// This builder takes no request, so its output depends only on the monitoring helper and
		// its session.
		String out = monitorMgmt.buildStartBCCMigrateXML();
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
    
	}

	public void getMonitorDoBCCMigrateData (HttpServletRequest req, 
            BufferedWriter bw, 
            Document doc) throws GadgetInstanceException
    {
        String out = monitorMgmt.buildDoBCCMigrateXML(req);
        try
        {
        	bw.write(out);
        }
        catch (IOException e)
        {
        	throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
        }
    }

    public void getBCCSetCredentialsPageData (HttpServletRequest req, 
									BufferedWriter bw, 
									Document doc) throws GadgetInstanceException
	{
    	String out;
    	
    	// This can be called from Monitor instance or Configuration base on the "fromGadget" in session.   
    	String fromGadget = ncsSession.getFromGadget();
    	// The helper is chosen from the fromGadget value stored in the session. Case is ignored in
    	// the comparison, so a value matching the TAG_MONITORMAINPAGE tag in any case goes to the
    	// monitoring helper, while null or any other value, such as a configuration page tag, goes
    	// to the configuration helper.
    	if ((fromGadget != null) && (fromGadget.equalsIgnoreCase (NCS.getXMLTag("TAG_MONITORMAINPAGE", xmlTagRes))))
    	{
    		out= monitorMgmt.buildBCCEditCredentialsPageXML(req);
    	}
    	else
    	{
    		out = cfgMgmt.buildBCCEditCredentialsPageXML(req);
    	}
    	
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

	public void getStartSetCredentialsData (HttpServletRequest req, 
            BufferedWriter bw, 
            Document doc) throws GadgetInstanceException
    {
        // Like the BCC migrate start page, this builder takes no request.
        String out = monitorMgmt.buildStartBCCSetCredentialsXML();
    	try
    	{
    		bw.write(out);
    	}
    	catch (IOException e)
    	{
    		throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
	
    	}
    }

    public void getBCCDoSetCredentialsPageData (HttpServletRequest req, 
                                 BufferedWriter bw, 
                                 Document doc) throws GadgetInstanceException
    {
        // The monitoring helper alone handles the credentials submission, even though the
        // credentials page itself may come from either helper.
        String out = monitorMgmt.buildDoBCCSetCredentialsXML(req);
        try
        {
        	bw.write(out);
        }
        catch (IOException e)
        {
        	throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
        }
    }

    //Event Log
    public void getEventLogMainPageData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
        // The object selector state is saved first here too.
        ObjectSelector.saveOSState(req, "OS.MultiWindowMode");
		String out = eventLogMgmt.buildMainPageXML(req);
		try
		{
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}
    
    public void getEventLogFilterPageData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = eventLogMgmt.buildFilterPageXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

    public void getEventLogClearData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		String out = eventLogMgmt.buildLogClearXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}

    public void getShowCalendarData (HttpServletRequest req, 
			BufferedWriter bw, 
			Document doc) throws GadgetInstanceException
	{
		// The calendar view comes from the event log helper, not from ncsCalendar directly.
		String out = eventLogMgmt.buildShowCalendarXML(req);
		try {
			bw.write(out);
		}
		catch (IOException e)
		{
			throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
		}
	}
    
    public void getCalendarChangeYearData (HttpServletRequest req,
            BufferedWriter bw,
            Document doc) throws GadgetInstanceException
    {
    	// The year change is applied before the calendar XML is built, so the build runs after the
    	// change; the month variant below follows the same order.
    	ncsCalendar.changeYear(req);
    	String out = eventLogMgmt.buildShowCalendarXML(req);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }
    

    public void getCalendarChangeMonthData (HttpServletRequest req,
            BufferedWriter bw,
            Document doc) throws GadgetInstanceException
    {
    	// Same order as the year change: the month is updated first, then the calendar XML is
    	// built.
    	ncsCalendar.changeMonth(req);
    	String out = eventLogMgmt.buildShowCalendarXML(req);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }
    

    public void getCalendarChangeDateData (HttpServletRequest req,
            BufferedWriter bw,
            Document doc) throws GadgetInstanceException
    {
    	// Unlike the year and month variants, no ncsCalendar call is made; the event log helper's
    	// changeDate produces the output string itself.
    	String out = eventLogMgmt.changeDate(req);
        try {
            bw.write(out);
            }
   			catch (IOException e)
   			{
   				throw new GadgetInstanceException("IOException throwing an GadgetInstanceException");
   			}
    }

    public void onCfgSelectServerAction (HttpServletRequest req)
	{
		// Choosing a server first wipes the whole session through clearAll and then lets the
		// configuration helper record the selection; the monitor and event log select-server
		// actions follow the same order.
		cleanupSessionVariables ();
		cfgMgmt.setCfgSelectServer(req);
	}

    public void onCfgMainPageAction (HttpServletRequest req)
	{
		// Passes true, while the event log main page action passes false for its own flag.
		cfgMgmt.setNCSCfgMainPage(req, true);
	}

    public void onNCSPropertiesAction (HttpServletRequest req)
    {
    	cfgMgmt.setNCSProperties(req);
    }
    
    public void onNCSPropertiesCleanupAction (HttpServletRequest req)
    {
    	cfgMgmt.ncsPropertiesCleanup(req);
    }
    
    public void onCfgPropertiesCleanupAction (HttpServletRequest req)
    {
    	cfgMgmt.objectPropertiesCleanup(req);
    }
    public void onSelectedBCCPeerAction (HttpServletRequest req)
    {
    	// Records the BCC peers selected in the request.
    	cfgMgmt.setBCCSelectedPeers(req);

    }
	
    public void onCfgPropertiesAction (HttpServletRequest req)
	{
		cfgMgmt.setResourceProperties(req);
	}

	public void onNCSBCCReplScriptAction(HttpServletRequest req)
	{
		cfgMgmt.setBCCReplScript(req);
	}
	
	public void onBCCEnableStateAction(HttpServletRequest req)
	{
		cfgMgmt.setBCCEnabledState(req);
	}
	
	public void onBCCLUNMappingAction(HttpServletRequest req)
	{
		cfgMgmt.setBCCObjectLUNMapping(req);
	}

	public void onBCCObjectPropertiesAction(HttpServletRequest req)
	{
		cfgMgmt.setBCCObjectProperties(req);
	}

	public void onCfgWizardTypeAction(HttpServletRequest req)
	{
		cfgMgmt.setWizardType(req);
	}

	public void onCfgWizardInfoAction(HttpServletRequest req)
	{
		cfgMgmt.setWizardInfo(req);
	}
	
	public void onCfgWizardLoadScriptAction(HttpServletRequest req)
	{
		cfgMgmt.setWizardLoadScript(req);
	}

	public void onCfgWizardUnloadScriptAction(HttpServletRequest req)
	{
		cfgMgmt.setWizardUnloadScript(req);
	}

	public void onCfgWizardPolicyAction(HttpServletRequest req)
	{
		cfgMgmt.setWizardPolicy(req);
	}

	public void onCfgWizardNodeAction(HttpServletRequest req)
	{
		cfgMgmt.setWizardNode(req);
	}

    public void onCfgCleanupAction (HttpServletRequest req)
	{
		// The configuration helper's cleanup takes no request.
		cfgMgmt.cleanup();
	}

    public void onMonitorSelectServerAction (HttpServletRequest req)
	{
		// As with configuration, the session is cleared before the monitor records the server; the
		// main page action below skips the clearing.
		cleanupSessionVariables ();
		monitorMgmt.setMainPage(req);
	}

	public void onMonitorMainPageAction (HttpServletRequest req)
	{
		monitorMgmt.setMainPage(req);
	}

	public void onMonitorSaveSettingsAction (HttpServletRequest req)
	{
		monitorMgmt.setActionSettings(req);
	}

	public void onMonitorRefreshRateAction (HttpServletRequest req)
	{
		monitorMgmt.setRefreshRate(req);
	}

    public void onMonitorCleanupAction (HttpServletRequest req)
	{
		// Calls the monitoring helper's cleanUp with false.
		monitorMgmt.cleanUp(false);
	}

    public void onEventLogSelectServerAction (HttpServletRequest req)
	{
		cleanupSessionVariables ();
		// Passes true here and false from onEventLogMainPageAction; in both, clearAll runs only on
		// the select-server path.
		eventLogMgmt.setEventLogMainPage(req, true);
	}

    public void onEventLogMainPageAction (HttpServletRequest req)
	{
		eventLogMgmt.setEventLogMainPage(req, false);
	}

    public void onEventLogFilterAction (HttpServletRequest req)
	{
		// onEventLogFilterAction and onSetEventLogFilterPageAction make the same helper call, so
		// both tags lead to the same result.
		eventLogMgmt.setEventLogFilterPage(req);
	}
    public void onSetEventLogFilterPageAction (HttpServletRequest req)
	{
    	eventLogMgmt.setEventLogFilterPage(req);
	}
	public void onEventLogCleanupAction(HttpServletRequest req)
	{
		// The event log helper's cleanup, like the configuration one, takes no request.
		eventLogMgmt.cleanup();
	}
 
    /**
     * The method to modify gadget data based on Request parameters.  When called
     * the derived class must process the Request.  
     *
     * @param req an HTTP Servlet Request object.
     */
    public void processRequest(HttpServletRequest req)
    {
        // Only the first call after init does anything. The flag is cleared before NPAction is
        // read, so a null or unknown saved action also ends the replay. Case is ignored, so a
        // saved "cfgmainpage" runs onCfgMainPageAction. Other values are ignored, and later calls
        // return at once.
        if (firstPage)
        {
            firstPage = false;
            String nextAction = getConfigSetting("NPAction");   // Returns last action from configuration
            if (nextAction == null)
            {
            	return;
            }
        	
            // Only these three main-page actions can be replayed; none of them clears the session
            // the way the select-server actions do.
            if (nextAction.equalsIgnoreCase ("CfgMainPage"))
            {
            	onCfgMainPageAction (req);
            }
            else if (nextAction.equalsIgnoreCase ("EventLogMainPage"))
            {
            	onEventLogMainPageAction(req);
            }
            else if (nextAction.equalsIgnoreCase ("MonitorMainPage"))
            {
            	onMonitorMainPageAction (req);
            }
        }
    }
    
    /**
     * Registers the stylesheets used by this gadget.
     * <p> 
     * Two StylesheetSets are added: "ncs" and "dev".
     */
    public void getStylesheetAndResourceSets(HttpServletRequest request, 
                                             StylesheetSetMap stylesheets, 
                                             ResourceSetMap resourceSets)
    {
 		// The "ncs" set lists this gadget's own stylesheets, covering the management,
 		// configuration, event log, monitoring, calendar, BCC, wizard, properties, filter and
 		// report pages.
 		StylesheetSet stNCSGadget = new StylesheetSet("ncs");
		stNCSGadget.add("NCSMgmt.xsl");
		stNCSGadget.add("NCSCfgMgmt.xsl");
		stNCSGadget.add("NCSEventLogMgmt.xsl");
		stNCSGadget.add("NCSMonitorMgmt.xsl");
		stNCSGadget.add("NCS.xsl");
		stNCSGadget.add("NCS_Lang.xsl");
		stNCSGadget.add("NCSGeneral.xsl");
		stNCSGadget.add("NCSCalendar.xsl");
		stNCSGadget.add("BCCMgmt.xsl");
		stNCSGadget.add("ClusterProperties.xsl");
		stNCSGadget.add("ReplScriptWizard.xsl");
		stNCSGadget.add("NCSObjectWizard.xsl");
		stNCSGadget.add("NCSObjectProperties.xsl");
		stNCSGadget.add("NCSEventLogFilter.xsl");
		stNCSGadget.add("NCSReport.xsl");
		// The resourceSets argument is not used; only the stylesheet map is filled.
		stylesheets.put(stNCSGadget);

        // Add 'dev' XSLTStylesheet information
        StylesheetSet stDev = new StylesheetSet("dev");                                   
        // The "dev" set adds the two shared stylesheets under its own name, separate from the
        // "ncs" set.
        stDev.add("include.xsl");
        stDev.add("main_lang.xsl");
        stylesheets.put(stDev);
    }
	
	private void cleanupSessionVariables ()
	{
		// Clears the whole session through clearAll, unlike init, which uses
		// clearSessionVariables(false).
		ncsSession.clearAll();
	}
}
