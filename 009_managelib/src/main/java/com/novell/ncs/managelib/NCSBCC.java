/*
 * Holds the business-continuity settings that the web UI edits for one cluster object: its name,
 * load and unload script settings, LUN mapping text, transform list, peer list, enable flag and
 * affinity settings. Each value has a plain getter and setter, and several also have a setter that
 * reads it from an HttpServletRequest parameter, named either by a literal or by a tag from the
 * shared resource bundle. Encoded string forms of transforms, affinity rules and monitors are
 * converted to lists by the BCCXForm, BCCAffRule and BCCAffMonitor helpers, using the session. The
 * affinity setters only act once setAffSettings has supplied a settings object.
 */
package com.novell.ncs.managelib;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class NCSBCC
{
    private String name;
    private ArrayList loadSettings, unloadSettings;
    private String LUNMapping;
    private ArrayList xformList;
    private ArrayList peerList;
    private boolean enableBCC;
    private BCCAffSettings affSettings;
    private boolean workingOnXForms;
    private NCSSession ncsSession;
    /**
     * Static, so all instances share one bundle; every constructor call reloads it, and the
     * request-based setters look up parameter names in it.
     */
    private static ResourceBundle xmlTagRes = null;

    public static final String POOL_TYPE = "bccPool";
    public static final String RESOURCE_TYPE = "bccResource";
    public static final String BCCAuthenticatingState = "BCC Authenticating";
    public static final String BCCAuthAlertState = "BCC Authentication Alert";
    public static final String BCCLoadingState = "BCC Loading";
    public static final String BCCSANAlertState = "BCC SAN Alert";
    public static final String BCCSrcClusterAlertState = "BCC Source Cluster Alert";
    public static final String primaryState = "primary";
    public static final String secondaryState = "secondary";
    public static final String bccMigrateState = "bccMigrate";
    public static final String setCredentialsState = "setCredentials";
    public static final String invalidCredentialsState = "invalidCredentials";

    /**
     * Keeps the session for decoding encoded lists and for peer lookups; every other setting
     * starts null or false, so getters return null until a setter runs.
     */
    public NCSBCC(NCSSession ncsSession)
    {
        xmlTagRes = NCS.setUpGadgetResourceBundle();
        this.ncsSession = ncsSession;
        name = null;
        loadSettings = null;
        unloadSettings = null;
        LUNMapping = null;
        xformList = null;
        peerList = null;
        enableBCC = false;
        affSettings = null;
        workingOnXForms = false;
    }

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }
    /**
     * @return Returns the loadNsmi.
     */
    public ArrayList getNsmiLoadSettings()
    {
        return loadSettings;
    }
    /**
     * @param loadNsmi The loadNsmi to set.
     */
    public void setNsmiLoadSettings(ArrayList loadNsmi)
    {
        this.loadSettings = loadNsmi;
    }
    /**
     * @return Returns the unloadNsmi.
     */
    public ArrayList getNsmiUnloadSettings()
    {
        return unloadSettings;
    }
    /**
     * @param unloadNsmi The unloadNsmi to set.
     */
    public void setNsmiUnloadSettings(ArrayList unloadNsmi)
    {
        this.unloadSettings = unloadNsmi;
    }
    
    /**
     * Sorts this ArrayList of NsmiScripts.
     */
    public static void sortNsmiScript(ArrayList scripts)
    {
        // Sorts the given list in place with BCCNsmiScriptComparator, so every element must be a
        // type that comparator can cast and compare.
        Collections.sort(scripts, new BCCNsmiScriptComparator());
    }

    /**
     * Gets the String representation of the LUN mapping.
     */
    public String getLUNMapping()
    {
        return LUNMapping;
    }
  
    /**
     * Sets the String representation of the LUN mapping.
     */
    public void setLUNMapping(String diskSettings)
    {
        this.LUNMapping = diskSettings;
    }

    /**
     * Method setLUNMapping
     *
     * @param req
     */
    public void setLUNMapping(HttpServletRequest req)
    {
        // look up XML command tag names for each post from chosen xml resource bundle
        String postUUID = NCS.getXMLTag("TAG_BCCDISKARRAYINFO", xmlTagRes);
        String diskArrayMap = req.getParameter(postUUID);
    
        // An absent parameter leaves the current mapping unchanged instead of clearing it, unlike
        // setEnableBCC, which resets to false.
        if(diskArrayMap != null)
        {
            setLUNMapping(diskArrayMap);
        }
    }

    /**
     * @return Returns the xforms.
     */
    public ArrayList getXformList()
    {
        return xformList;
    }
    /**
     * @param xforms The xforms to set.
     */
    public void setXformList(ArrayList xforms)
    {
        this.xformList = xforms;
    }
    
    /**
     * Converts array list of model to string representation.
     * 
     * @return String
     */
     public String getXformsEncoded()
     {
         return BCCXForm.encodeXforms(xformList);
     }
     
     /**
      * Converts string representation of model to array list.
      * 
      * @param req request carrying the xform string representation
      */
      public void setXformsEncoded(HttpServletRequest req)
      {
          // The parameter name is the literal "xforms", not a bundle tag; whatever getParameter
          // returns, null included, goes straight to the decoder.
          setXformsEncoded(req.getParameter("xforms"));
      }
      public void setXformsEncoded(String xformString)
      {
          // Replaces the whole list with the decoded result rather than merging into the existing
          // one.
          xformList = BCCXForm.decodeXforms(ncsSession, xformString);
      }
      public void setAffRulesEncoded(String affRuleString)
      {
          // Does nothing while affSettings is null, so setAffSettings must come first or the
          // decoded rules are lost.
          if (null != affSettings)
          {
              affSettings.rules = BCCAffRule.decodeRules(ncsSession, affRuleString);
          }
      }
      public void setAffMonitorsEncoded(String affMonitorString)
      {
          // Same rule as the affinity rules: nothing is stored until affSettings exists.
          if (null != affSettings)
          {
              affSettings.monitors = BCCAffMonitor.decodeMonitors(ncsSession, affMonitorString);
          }
      }

    /**
     * @return Returns the affSettings.
     */
    public BCCAffSettings getAffSettings()
    {
        return affSettings;
    }
    /**
     * @param affSettings The affSettings to set.
     */
    public void setAffSettings(BCCAffSettings affSettings)
    {
        this.affSettings = affSettings;
    }

    /**
     * Reads script selections from UI.
     * 
     * @param req HttpServletRequest
     */
    public void updateScriptReplacements(HttpServletRequest req)
    {
        // Builds a new transform list from the comma-separated selection; a missing parameter
        // keeps the current list.
        String scriptString = req.getParameter(NCS.getXMLTag("TAG_SELBCCREPLSCRIPTS", xmlTagRes));
        if (scriptString != null)
        {
            ArrayList xforms = new ArrayList();
            // split the comma separated selections
            int u = scriptString.indexOf(",");
            // Peels off one value per comma: "a,b,c" gives [a, b, c], "a," gives [a, ""], and an
            // empty string gives [""].
            while (u != -1)
            {
                xforms.add(scriptString.substring(0, u));
                scriptString = scriptString.substring(u + 1);
                u = scriptString.indexOf(",");
            }
            if (u == -1)
            {
                xforms.add(scriptString);
            }
            setXformList(xforms);
        }
    }
    
    /**
     * Case-insensitive membership test against the configured peers' names.
     */
    public boolean isConfiguredPeer(String peerName)
    {
        boolean isPeer = false;

        // A null list means peers were never chosen, so every name is accepted; an empty list, as
        // setPeerList(req) stores when nothing is posted, rejects every name.
        if (null == peerList)
        {
            // not created yet, all peers are valid
            isPeer = true;
        }
        else
        {
            for (Iterator i = peerList.iterator(); i.hasNext(); )
            {
                BCCPeer aPeer = (BCCPeer) i.next();
                if (aPeer.getName().equalsIgnoreCase(peerName))
                {
                    isPeer = true;
                    break;
                }
            }
        }

        return isPeer;
    }
    /**
     * @return Returns the peerList.
     */
    public ArrayList getPeerList()
    {
        return peerList;
    }
    /**
     * @param peerList The peerList to set.
     */
    public void setPeerList(ArrayList peerList)
    {
        this.peerList = peerList;
        
    }
    /**
     * Method setPeerList
     *
     * @param req
     */
    public void setPeerList(HttpServletRequest req)
    {
        // Keeps only the posted peers that also appear in the session's available peers, reusing
        // those BCCPeer objects.
        TaskContext taskcontext = ncsSession.getTaskContext();
        ArrayList available = ncsSession.getBCCAvailablePeers();
        ArrayList rtPeers = new ArrayList();
        
        String peerString = req.getParameter("peers");        
        if ((null != peerString) && (peerString.length() > 0))
        {
            // The "peers" parameter is packed; eMFrameUtils.unpack turns it into an array of full
            // names using the task context.
            String[] peerFullDNs = eMFrameUtils.unpack(peerString, taskcontext);

            if (null != peerFullDNs)
            {
                for (int i = 0; i < peerFullDNs.length; i++)
                {
                    // Takes the first available peer whose name matches, ignoring case; posted
                    // names with no match are dropped silently.
                    for (int x = 0; x < available.size(); x++)
                    {
                        BCCPeer peer = (BCCPeer) available.get(x);
                        if (peer.getName().equalsIgnoreCase(peerFullDNs[i]))
                        {
                            rtPeers.add(peer);
                            break;
                        }
                    }
                }
            }
        }

        // Always stores a non-null list, empty when the parameter is missing, empty or unpacks to
        // null.
        setPeerList(rtPeers);
    }
    
    /**
     * @return Returns the enableBCC.
     */
    public boolean getEnableBCC()
    {
        return enableBCC;
    }
    /**
     * @param enableBCC The enableBCC to set.
     */
    public void setEnableBCC(boolean enableBCC)
    {
        this.enableBCC = enableBCC;
    }
    /**
     * Method setEnableBCC
     *
     * @param req
     */
    public void setEnableBCC(HttpServletRequest req)
    {
        String postUUID = NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes);
        String isBCC = req.getParameter(postUUID);
        
        if (isBCC != null)
        {
            // Accepts either the NCS.ON_ACTION value or "true", ignoring case; any other value
            // means disabled.
            enableBCC = (isBCC.equalsIgnoreCase(NCS.ON_ACTION) || isBCC.equalsIgnoreCase("true"));
        }
        else
        {
            // A missing parameter counts as disabled, as an unchecked checkbox would.
            enableBCC = false;
        }
    }

    /**
     * sets the affEnable value
     * @param req
     */
    public void setEnableAff(HttpServletRequest req)
    {
        // Without an affinity settings object there is nowhere to store the flag, so the request
        // is ignored.
        if (null == affSettings)
        {
            return;
        }

        String postUUID = NCS.getXMLTag("TAG_ENABLEAFF", xmlTagRes);
        String enabled = req.getParameter(postUUID);
        
        if (enabled != null)
        {
            affSettings.enabled = (enabled.equalsIgnoreCase(NCS.ON_ACTION) || enabled.equalsIgnoreCase("true"));
        }
        else
        {
            // As with enableBCC, an absent parameter turns affinity off.
            affSettings.enabled = false;
        }
    }

    /**
     * @return Returns the workingOnXForms.
     */
    public boolean getWorkingOnXForms()
    {
        return workingOnXForms;
    }
    /**
     * @param workingOnXForms The workingOnXForms to set.
     */
    public void setWorkingOnXForms(boolean workingOnXForms)
    {
        this.workingOnXForms = workingOnXForms;
    }
}
