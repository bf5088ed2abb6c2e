/*
 * Holds the editable settings and live status of one cluster object (a pool, resource, template,
 * node or master IP entry) for a web management interface, and turns them into display text and
 * icon paths. Request-based setters read form parameters from an HttpServletRequest. List-style
 * values are unpacked through eMFrameUtils.unpack with the session's TaskContext, and localized
 * labels are mapped back to internal constants; plain setters store values as given. Durations are
 * kept as strings of whole seconds, and display getters turn multiples of 60 into minutes while
 * updating the matching unit field. State strings are lowercased on entry and matched
 * case-insensitively to pick localized titles and icon names through NCS.getString with the
 * session given to the constructor.
 */
package com.novell.ncs.managelib;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.DirUtils;
import com.novell.emframe.dev.MappingObject;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class ClusterObject
{
  /**
   * Session used for every localized string lookup, the TaskContext, the authentication broker and
   * the NSS library handle; it is required by nearly every method.
   */
  private NCSSession ncsSession;

  private String name;
  private String type;
  private String clusterName;
  private String poolName;
  private String ipAddress;
  private String nodeNumber;
  private String serverName;
  private String templateName;
  /**
   * Flag kept for callers to record whether inherited template values were already read; nothing
   * in this class reads it besides its getter.
   */
  private boolean gotInheritedTemplateInfo;
  private boolean additionalProp;
  private boolean onlineRes;
  private String  loadScript;
  private String  monitorScript;  
  private String  unloadScript;
  /**
   * The three timeout values are held as decimal strings of seconds; setTimeoutValue writes them
   * after converting minutes, and the display getters convert them back.
   */
  private String  loadTimeoutValue;
  private String  unloadTimeoutValue;
  private String  monitorTimeoutValue;
  /**
   * Timeout units hold the TAG_MINUTES or TAG_SECONDS tag text, and the display getters overwrite
   * them each time they run.
   */
  private String  loadTimeoutUnit;
  private String  unloadTimeoutUnit;
  private String  monitorTimeoutUnit;
  private String  state;
  private String  stateDetails;
  private String  location;
  /**
   * List of peer name strings; getAvailablePeers joins its non-empty entries into one display
   * string.
   */
  private ArrayList availPeers;
  private String  lives;
  /**
   * Raw time string as received, kept unparsed until getUpSince converts and formats it.
   */
  private String  upSince;
  private boolean ignoreQuorum;
  private String  startMode;
  private String  failoverMode;
  private String  poolVirtServerName;
  private String  poolCIFSServerName;
  private boolean afpEnabled;
  private boolean cifsEnabled;
  private boolean ncpEnabled;
  private boolean isMasterNode;
  private boolean followMaster;
  private String  failbackMode;
  private String  monitorFailureAction;
  private boolean monitorEnabled;
  /**
   * Monitor frequency and period are also stored as seconds strings, with their units recorded
   * separately from the request or by the display getters.
   */
  private String  monitorFrequency;
  private String  monitorFrequencyUnit;
  private String  monitorMaxFailures;
  private String  monitorPeriod;
  private String  monitorPeriodUnit;
  private ArrayList unassignPrefNodes;
  private ArrayList assignPrefNodes;
  /**
   * Static, so all instances share one bundle, and each constructor call replaces it with the
   * result of NCS.setUpGadgetResourceBundle.
   */
  private static ResourceBundle xmlTagRes;

  private NCSBCC bccProperties;

  /**
   * Mode values stored in startMode, failoverMode and failbackMode; the request setters translate
   * localized labels into these.
   */
  public static final String AUTO_MODE        = "auto";
  public static final String MANUAL_MODE      = "manual";
  public static final String DISABLE_MODE     = "disable";
  /**
   * Type values compared case-insensitively in the type and icon methods; "bccResource" and
   * "bccPool" are matched as literals elsewhere.
   */
  public static final String MASTER_IP_TYPE   = "masterIP";
  public static final String NODE_TYPE        = "node";
  public static final String RESOURCE_TYPE    = "resource";
  public static final String TEMPLATE_TYPE    = "template";
  public static final String POOL_TYPE        = "pool";

  /**
   * Node states checked by the node alt-text and icon methods; "running" also counts as a healthy
   * node.
   */
  public static final String failedNodeState     = "failed";
  public static final String okNodeState         = "okay";
  public static final String unknownNodeState    = "unknown";

  /**
   * Resource states are lowercase so they match what setState stores, though every comparison
   * ignores case anyway.
   */
  public static final String comatoseState       = "comatose";
  public static final String failbackAlertState  = "failback alert";
  public static final String failoverAlertState  = "failover alert";
  public static final String loadingState        = "loading";
  public static final String migrateState        = "migrate";
  public static final String ndsSyncState        = "nds sync";
  public static final String offlineState        = "offline";
  public static final String onlineState         = "online";
  public static final String quorumWaitState     = "quorum wait";
  public static final String runningState        = "running";
  public static final String startAlertState     = "start alert";
  public static final String unassignedState     = "unassigned";
  public static final String upgradeState        = "upgrade";
  public static final String unloadingState      = "unloading";

  /**
   * Monitor failure actions; COMATOSE_MODE is also the fallback when a null action is set.
   */
  public static final String COMATOSE_MODE = "comatose";
  public static final String MIGRATE_MODE  = "migrate";

  public static final String REBOOT_MODE  = "reboot";


  /**
   * With initWithDefaults false every field starts empty or false. With true, the object is
   * prepared for a new resource: it takes the session's cluster name, sets start and failover to
   * auto and failback to disable, enables NCP, and turns additional properties on. The static
   * resource bundle is reloaded on every construction either way.
   */
  public ClusterObject(NCSSession ncsSession, boolean initWithDefaults)
  {
    this.ncsSession = ncsSession;
    xmlTagRes = NCS.setUpGadgetResourceBundle();
    name = null;
    type = null;
    clusterName = null;
    poolName = null;
    ipAddress = null;
    nodeNumber = null;
    serverName = null;
    templateName = null;
    gotInheritedTemplateInfo = false;
    additionalProp = false;
    loadScript = null;
    unloadScript = null;
    monitorScript = null;
    loadTimeoutValue = null;
    unloadTimeoutValue = null;
    loadTimeoutUnit = null;
    unloadTimeoutUnit = null;
    monitorTimeoutUnit = null;
    monitorEnabled = false;
    monitorFailureAction = null;
    startMode = null;
    failoverMode = null;
    failbackMode = null;
    assignPrefNodes = null;
    unassignPrefNodes = null;
    poolVirtServerName = null;
    poolCIFSServerName = null;
    followMaster = false;
    ignoreQuorum = false;
    afpEnabled = false;
    cifsEnabled = false;
    ncpEnabled = false;
    state = null;
    stateDetails = null;
    location = null;
    availPeers = null;
    lives = null;
    upSince = null;
    isMasterNode = false;
    if (initWithDefaults == true)
    {
      clusterName = ncsSession.getClusterName();
      startMode = ClusterObject.AUTO_MODE;
      failoverMode = ClusterObject.AUTO_MODE;
      failbackMode = ClusterObject.DISABLE_MODE;
      ncpEnabled = true;
      additionalProp = true;
    }
  }

  public String getName()
  {
    return name;
  }

  /**
   * Returns "" instead of null so pages can print the name directly.
   */
  public String getDisplayName()
  {
    String ret = "";
    if (name != null)
      ret = name;
    return ret;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * A missing or empty parameter stores null, so an empty form field clears the name rather than
   * leaving "".
   */
  public void setName(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_NAME"));
    if (value == null || value.equalsIgnoreCase(""))
      value = null;
    this.name = value;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  /**
   * Only the first unpacked entry is compared with the localized pool, resource and template
   * titles; when the parameter is absent or nothing matches, the current type is left unchanged.
   */
  public void setType(HttpServletRequest request)
  {
    String newType = null;

    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("selectedTypes");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"poolTitle")))
          newType = POOL_TYPE;
        else if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"resourceTitle")))
          newType = RESOURCE_TYPE;
        else if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"templateTitle")))
          newType = TEMPLATE_TYPE;
      }
    }

    if (newType != null)
      this.type = newType;
  }

  /**
   * Requires type to be set. "bccPool" counts as a pool here even though POOL_TYPE is only "pool".
   */
  public boolean isPoolType()
  {
    if (type.equalsIgnoreCase(this.POOL_TYPE) || type.equalsIgnoreCase("bccPool"))
      return true;
    else
      return false;
  }

  public boolean isTemplateType()
  {
    if (type.equalsIgnoreCase(this.TEMPLATE_TYPE))
      return true;
    else
      return false;
  }

  public String getClusterName()
  {
    return clusterName;
  }

  public void setClusterName(String clusterName)
  {
    this.clusterName = clusterName;
  }

  public String getDisplayPoolName()
  {
    String ret = "";
    if (poolName != null)
      ret = poolName;
    return ret;
  }

  public String getPoolName()
  {
    return poolName;
  }

  /**
   * Resolves the pool's directory object from poolName through the NDS namespace, then asks the
   * directory mapping object for its LDAP form. Each step in the chain (broker, namespace entry,
   * namespace, task context, DirUtils, mapping object) must be non-null. A missing step logs a
   * message and returns null, and so do an empty LDAP name and any exception, so callers only ever
   * get a non-empty name or null.
   */
  public String getPoolLDAPName()
  {
    String poolLDAPName = null;

    try
    {
      AuthenticationBroker authBroker = ncsSession.getAuthBroker();
      if (authBroker == null)
      {
        D.log("getPoolLDAPName: Unable to get AuthenticationBroker");
        return poolLDAPName;
      }

      ObjectEntry treeRoot = (ObjectEntry)authBroker.getAPIObject("NDSNamespace");
      if (treeRoot == null)
      {
        D.log("getPoolLDAPName: Unable to get NDSNamespace object");
        return poolLDAPName;
      }

      NDSNamespace nameSpace = (NDSNamespace)treeRoot.getNamespace();
      if (nameSpace == null)
      {
        D.log("getPoolLDAPName: Unable to get NDSNamespace");
        return poolLDAPName;
      }

      TaskContext tc = ncsSession.getTaskContext();
      if (tc == null)
      {
        D.log("getPoolLDAPName: Unable to get TaskContext");
        return poolLDAPName;
      }

      DirUtils dirUtils = tc.getDirUtils();
      if (dirUtils == null)
      {
        D.log("getPoolLDAPName: Unable to get DirUtils");
        return poolLDAPName;
      }

      MappingObject dirMapping = dirUtils.getMappingObject();
      if (dirMapping == null)
      {
        D.log("getPoolLDAPName: Unable to get MappingObject");
        return poolLDAPName;
      }

      ObjectEntry poolOE = null;
      try
      {
        // A failed lookup, for example an unknown poolName, is logged separately from a failed
        // conversion so the two can be told apart.
        poolOE = nameSpace.getObjectEntry(treeRoot,poolName);
      }
      catch (Exception ex)
      {
        D.log("getPoolLDAPName: Unable to get pool object");
        return poolLDAPName;
      }
      poolLDAPName = dirMapping.NDSNameToLDAPName(poolOE);
      if (poolLDAPName != null && poolLDAPName.length() > 0)
        return poolLDAPName;
      D.log("getPoolLDAPName: Unable to convert to LDAP Name");
      poolLDAPName = null;
    }
    catch (Exception ex)
    {
      D.log("getPoolLDAPName: Unable to convert to LDAP name");
      poolLDAPName = null;
    }
    return poolLDAPName;
  }

  public void setPoolName(String poolName)
  {
    this.poolName = poolName;
  }

  /**
   * Same blank-to-null rule as setName, but the tag is resolved against the shared resource
   * bundle.
   */
  public void setPoolName(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_POOLNAME",xmlTagRes));
    if (value == null || value.equalsIgnoreCase(""))
      value = null;
    this.poolName = value;
  }

  public String getDisplayIPAddress()
  {
    String ret = "";
    if (ipAddress != null)
     ret = ipAddress;
    return ret;
  }

  public String getIPAddress()
  {
    return ipAddress;
  }

  public void setIPAddress(String ipAddress)
  {
    this.ipAddress = ipAddress;
  }

  /**
   * The field is assigned before validation, so if validateIPAddress throws, the rejected value is
   * still stored in ipAddress.
   */
  public void setIPAddress(HttpServletRequest request) throws Exception
  {
    ipAddress = request.getParameter(NCS.getXMLTag("TAG_IPADDRESS",xmlTagRes));
    NSSLib nssLibSession = ncsSession.getNSSLibSession();
    NSSUtils.validateIPAddress(nssLibSession, ipAddress);
  }

  /**
   * For pools an address is required. getDisplayIPAddress maps a missing parameter to "", so both
   * absent and empty input raise the noIPAddressError message.
   */
  public void setIPAddress(HttpServletRequest request, boolean isPool) throws Exception
  {
    setIPAddress(request);
    if (isPool && 0 == getDisplayIPAddress().length())
      throw new Exception(NCS.getString(ncsSession,"noIPAddressError"));
  }

  public String getNodeNumber()
  {
    return nodeNumber;
  }

  public void setNodeNumber(String nodeNumber)
  {
    this.nodeNumber = nodeNumber;
  }
    
  public String getServerName()
  {
    return serverName;
  }

  public String getDisplayServerName()
  {
    String ret = "";
    if (serverName != null)
     ret = serverName;
    return ret;
  }

  public void setServerName(String serverName)
  {
    this.serverName = serverName;
  }
    
  /**
   * Pulls the segment after the first ".CN=" up to the next dot. For "X.CN=SRV1.O=org" the index
   * of ".CN=" is 1, the name starts at 5, and the next dot is at 9, giving "SRV1". With no ".CN="
   * or no dot after it, the result is null.
   */
  public String getPoolServerName()
  {
    String ret = null;
    if (serverName != null)
    {
      int index = serverName.indexOf(".CN=");
      if (index != -1)
      {
        int endIndex = serverName.indexOf(".", index + 4);
        if (endIndex != -1)
          ret = serverName.substring(index + 4, endIndex);
      }
    }
    return ret;
  }

  public String getTemplateName()
  {
    return templateName;
  }

  public void setTemplateName(String templateName)
  {
    this.templateName = templateName;
  }

  /**
   * Keeps only the text before the first dot, so "Tmpl.OU=x" is stored as "Tmpl", and a blank
   * parameter stores null.
   */
  public void setTemplateName(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_TEMPLATENAME",xmlTagRes));
    if (value == null || value.equalsIgnoreCase(""))
      value = null;
    else
    {
      int index = value.indexOf(".");
      if (index != -1)
        value = value.substring(0,index);
    }
    this.templateName = value;
  }

  public boolean getReadInheritedTemplateInfo()
  {
    return gotInheritedTemplateInfo;
  }

  public void setReadInheritedTemplateInfo(boolean gotIt)
  {
    gotInheritedTemplateInfo = gotIt;
  }

  public boolean getAdditionalProp()
  {
    return additionalProp;
  }

  public void setAdditionalProp(boolean additionalProp)
  {
    this.additionalProp = additionalProp;
  }

  public void setAdditionalProp(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_ADDITIONALPROP",xmlTagRes));
    
    if (value != null)
    {
      // the parameter is only present when the
      // additional properties option was selected
      additionalProp = true;
    }
    else
      additionalProp = false;    
  }

  public boolean getOnlineRes()
  {
    return onlineRes;
  }

  public void setOnlineRes(boolean onlineRes)
  {
    this.onlineRes = onlineRes;
  }

  /**
   * Any value counts as checked, even an empty string; only a missing parameter clears the flag.
   */
  public void setOnlineRes(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_ONLINERES",xmlTagRes));
    
    if (value != null)
      onlineRes = true;
    else
      onlineRes = false;    
  }

  public String getLoadScript()
  {
    return loadScript;
  }

  /**
   * Fills the load, unload and monitor scripts from the request in one call, each through its own
   * request setter.
   */
  public void setScript(HttpServletRequest request, String scriptName)
  {
    setLoadScript(request);
    setUnloadScript(request);
    setMonitorScript(request);
  }

  public void setLoadScript(String loadScript)
  {
    this.loadScript = loadScript;
  }

  /**
   * A blank script is stored as null, not as an empty string.
   */
  public void setLoadScript(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_LOADSCRIPT"));
    if (value == null || value.equalsIgnoreCase(""))
      value = null;
    this.loadScript = value;
  }

  public String getUnloadScript()
  {
    return unloadScript;
  }

  public void setUnloadScript(String unloadScript)
  {
    this.unloadScript = unloadScript;
  }

  public void setUnloadScript(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_UNLOADSCRIPT"));
    if (value == null || value.equalsIgnoreCase(""))
      value = null;
    this.unloadScript = value;
  }

  public String getMonitorScript()
  {
    return monitorScript;
  }

  public void setMonitorScript(String monitorScript)
  {
    this.monitorScript = monitorScript;
  }

  public void setMonitorScript(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_MONITORSCRIPT"));
    if (value == null || value.equalsIgnoreCase(""))
      value = null;
    this.monitorScript = value;
  }

  public String getLoadTimeoutValue()
  {
    return loadTimeoutValue;
  }

  public String getUnloadTimeoutValue()
  {
    return unloadTimeoutValue;
  }
    
  public String getMonitorTimeoutValue()
  {
    return monitorTimeoutValue;
  }
    
  /**
   * Builds parameter keys from timeoutType, so "loadScript" reads TAG_LOADSCRIPTTIMEOUTVALUE and
   * TAG_LOADSCRIPTTIMEOUTUNIT. A missing or non-numeric value is logged and nothing changes. The
   * unit is compared with the localized text for the minutes and seconds tags, which is not the
   * raw tag text the display getters store.
   */
  public void setTimeoutValue(HttpServletRequest request, String timeoutType)
  {
    String timeoutIdValue = "TAG_" + timeoutType.toUpperCase() + "TIMEOUTVALUE";
    String timeoutIdUnit = "TAG_" + timeoutType.toUpperCase() + "TIMEOUTUNIT";
    String timeoutValue = request.getParameter(NCS.getXMLTag(timeoutIdValue,xmlTagRes));
    String timeoutUnit = request.getParameter(NCS.getXMLTag(timeoutIdUnit,xmlTagRes));

    // convert to number
    int value = 0;
    try
    {
      value = Integer.parseInt(timeoutValue);
    }
    catch (NumberFormatException e)
    {
      D.log("*** Warning **** - NCS.setTimeoutValue - rejecting invalid timeout value = "+timeoutValue);
      return;
    }

    // default to seconds if unit value not specified
    String newValue = null;
    // A missing unit means seconds. An unrecognized unit leaves newValue null, and the chosen
    // field is still overwritten with that null below.
    if (timeoutUnit == null)
      timeoutUnit = NCS.getString(ncsSession,NCS.getXMLTag("TAG_SECONDS",xmlTagRes));
    // Minutes are stored as seconds: 5 minutes becomes "300".
    if (timeoutUnit.equalsIgnoreCase(NCS.getString(ncsSession,NCS.getXMLTag("TAG_MINUTES",xmlTagRes))))
      newValue = Integer.toString((value*60));
    else if (timeoutUnit.equalsIgnoreCase(NCS.getString(ncsSession,NCS.getXMLTag("TAG_SECONDS",xmlTagRes))))
      newValue = Integer.toString(value);
    else
      D.log("*** ERROR - NCS.setTimeoutValue - failed to apply timeout = "+value);
    
    // Only "loadScript" and "unloadScript" are matched; any other timeoutType, including a
    // misspelling, updates the monitor timeout.
    if (timeoutType.equalsIgnoreCase("loadScript"))
      loadTimeoutValue = newValue;
    else if (timeoutType.equalsIgnoreCase("unloadScript"))
      unloadTimeoutValue = newValue;
    else
      monitorTimeoutValue = newValue;
  }
    
  /**
   * Turns the stored seconds back into a form value and sets the unit field as a side effect. For
   * example, 300 gives "5" with the minutes unit, 90 gives "90" with seconds, and 0 gives "0" with
   * minutes because 0 % 60 is 0. A null or non-numeric value is returned as is, and the unit is
   * left untouched.
   */
  public String getLoadTimeoutDisplayValue()
  {
    // if timeout value is not a valid integer
    // return the actual value -- short of logging
    // an error, we have nowhere to direct the value
    int value = 0;
    try
    {
      value = Integer.parseInt(loadTimeoutValue);
    }
    catch (NumberFormatException e)
    {
      return loadTimeoutValue;
    }
    if ((value % 60) == 0)
    {
      value = value/60;
      setLoadTimeoutUnit(NCS.getXMLTag("TAG_MINUTES",xmlTagRes));
    }
    else
      setLoadTimeoutUnit(NCS.getXMLTag("TAG_SECONDS",xmlTagRes));
    return (String.valueOf(value));
  }

  /**
   * Same conversion as the load timeout: multiples of 60 show as minutes, anything else as
   * seconds, and the unload unit field is updated to match.
   */
  public String getUnloadTimeoutDisplayValue()
  {
    // if timeout value is not a valid integer
    // return the actual value -- short of logging
    // an error, we have nowhere to direct the value
    int value = 0;
    try
    {
      value = Integer.parseInt(unloadTimeoutValue);
    }
    catch (NumberFormatException e)
    {
      return unloadTimeoutValue;
    }
    if ((value % 60) == 0)
    {
      value = value/60;
      setUnloadTimeoutUnit(NCS.getXMLTag("TAG_MINUTES",xmlTagRes));
    }
    else
      setUnloadTimeoutUnit(NCS.getXMLTag("TAG_SECONDS",xmlTagRes));
    return (String.valueOf(value));
  }

  /**
   * Same conversion applied to the monitor timeout, updating the monitor unit field.
   */
  public String getMonitorTimeoutDisplayValue()
  {
    // if timeout value is not a valid integer
    // return the actual value -- short of logging
    // an error, we have nowhere to direct the value
    int value = 0;
    try
    {
      value = Integer.parseInt(monitorTimeoutValue);
    }
    catch (NumberFormatException e)
    {
      return monitorTimeoutValue;
    }
    if ((value % 60) == 0)
    {
      value = value/60;
      setMonitorTimeoutUnit(NCS.getXMLTag("TAG_MINUTES",xmlTagRes));
    }
    else
      setMonitorTimeoutUnit(NCS.getXMLTag("TAG_SECONDS",xmlTagRes));
    return (String.valueOf(value));
  }

  public void setLoadTimeoutValue(String loadTimeoutValue)
  {
    this.loadTimeoutValue = loadTimeoutValue;
  }

  public void setUnloadTimeoutValue(String unloadTimeoutValue)
  {
    this.unloadTimeoutValue = unloadTimeoutValue;
  }

  public void setMonitorTimeoutValue(String monitorTimeoutValue)
  {
    this.monitorTimeoutValue = monitorTimeoutValue;
  }

  /**
   * Runs the display conversion first only for its side effect, so the returned unit agrees with
   * getLoadTimeoutDisplayValue. If the value is not numeric the earlier unit stays, or seconds
   * when none was set.
   */
  public String getLoadTimeoutUnit()
  {
    getLoadTimeoutDisplayValue();
    if (loadTimeoutUnit == null)
      loadTimeoutUnit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);

    return loadTimeoutUnit;
  }

  /**
   * Same unit sync as getLoadTimeoutUnit, applied to the unload timeout.
   */
  public String getUnloadTimeoutUnit()
  {
    getUnloadTimeoutDisplayValue();
    if (unloadTimeoutUnit == null)
      unloadTimeoutUnit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);

    return unloadTimeoutUnit;
  }

  /**
   * Same unit sync as getLoadTimeoutUnit, applied to the monitor timeout.
   */
  public String getMonitorTimeoutUnit()
  {
    getMonitorTimeoutDisplayValue();
    if (monitorTimeoutUnit == null)
      monitorTimeoutUnit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);

    return monitorTimeoutUnit;
  }

  public void setMonitorTimeoutUnit(String monitorTimeoutUnit)
  {
    this.monitorTimeoutUnit = monitorTimeoutUnit;
  }

  public void setUnloadTimeoutUnit(String unloadTimeoutUnit)
  {
    this.unloadTimeoutUnit = unloadTimeoutUnit;
  }

  public void setLoadTimeoutUnit(String loadTimeoutUnit)
  {
    this.loadTimeoutUnit = loadTimeoutUnit;
  }

  public boolean getIgnoreQuorum()
  {
    return ignoreQuorum;
  }

  public void setIgnoreQuorum(boolean ignoreQuorum)
  {
    this.ignoreQuorum = ignoreQuorum;
  }

  /**
   * When "selectedObjs" is present and non-empty, both flags are reset and then set only for
   * entries matching the localized follow-master or ignore-quorum titles, so an unchecked box
   * turns its flag off. If unpack returns null, both end up false. If the parameter is absent or
   * empty, both flags keep their values.
   */
  public void setPolicyCheckboxes(HttpServletRequest request)
  {
    boolean followMasterValue = false;
    boolean ignoreQuorumValue = false;
    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("selectedObjs");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        for (int i=0;i<unpackedList.length;i++)
        {
          if (unpackedList[i].equalsIgnoreCase(NCS.getString(ncsSession,"resFollowsMasterTitle")))
            followMasterValue = true;
          else if (unpackedList[i].equalsIgnoreCase(NCS.getString(ncsSession,"ignoreQuorumTitle")))
            ignoreQuorumValue = true;
        }
      }

      followMaster = followMasterValue;
      ignoreQuorum = ignoreQuorumValue;
    }
  }

  public void setStartMode(String startMode)
  {
    this.startMode = startMode;
  }      

  /**
   * Only the first unpacked entry counts. It must equal the localized "Auto" or "Manual" label,
   * and otherwise the mode is kept.
   */
  public void setStartMode(HttpServletRequest request)
  {
    String newMode = null;

    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("ncsStartMode");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Auto")))
          newMode = AUTO_MODE;
        else if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Manual")))
          newMode = MANUAL_MODE;
      }
    }

    if (newMode != null)
      this.startMode = newMode;
  }      

  public String getStartMode()
  {
    return startMode;
  }      

  public void setFailoverMode(String failoverMode)
  {
    this.failoverMode = failoverMode;
  }

  /**
   * Same rules as setStartMode, applied to ncsFailoverMode.
   */
  public void setFailoverMode(HttpServletRequest request)
  {
    String newMode = null;

    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("ncsFailoverMode");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Auto")))
          newMode = AUTO_MODE;
        else if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Manual")))
          newMode = MANUAL_MODE;
      }
    }

    if (newMode != null)
      this.failoverMode = newMode;
  }      

  public String getFailoverMode()
  {
    return failoverMode;
  }      

  public boolean getFollowMaster()
  {
    return followMaster;
  }      

  public void setFollowMaster(boolean follow)
  {
    followMaster = follow;
  }      

  public void setFailbackMode(String failbackMode)
  {
    this.failbackMode = failbackMode;
  }

  /**
   * Like setStartMode but also accepts the localized "Disable" label; "Auto" is tested first, then
   * "Disable", then "Manual".
   */
  public void setFailbackMode(HttpServletRequest request)
  {
    String newMode = null;

    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("ncsFailbackMode");
    if (value != null)
    {
      if (value.length() > 0)
      {
        String[] unpackedList = eMFrameUtils.unpack(value,tc);
        if (unpackedList != null)
        {
          if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Auto")))
            newMode = AUTO_MODE;
          else if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Disable")))
            newMode = DISABLE_MODE;
          else if (unpackedList[0].equalsIgnoreCase(NCS.getString(ncsSession,"Manual")))
            newMode = MANUAL_MODE;
        }
      }
    }

    if (newMode != null)
      this.failbackMode = newMode;
  }      

  public String getFailbackMode()
  {
    return failbackMode;
  }      

  public boolean getMonitorEnabled()
  {
    return monitorEnabled;
  }

  public void setMonitorEnabled(boolean monitorEnabled)
  {
    this.monitorEnabled = monitorEnabled;
  }

  /**
   * Any non-null string enables monitoring, including "" and "false"; only null disables it.
   */
  public void setMonitorEnabled(String monitorEnabled)
  {
    if (monitorEnabled != null)
      setMonitorEnabled(true);
    else
      setMonitorEnabled(false);
  }

  /**
   * Presence of ncsMonitorMode turns monitoring on, and its absence turns it off.
   */
  public void setMonitorEnabled(HttpServletRequest request)
  {
    String value = request.getParameter("ncsMonitorMode");
    setMonitorEnabled(value);
  }

  /**
   * A missing or non-numeric value becomes 0 instead of being rejected. The unit defaults to the
   * seconds tag and is compared with tag text, not localized text. So 2 with the minutes tag
   * stores "120". An unrecognized unit stores a null frequency but still records that unit.
   */
  public void setMonitorFrequency(HttpServletRequest request)
  {
    String value = request.getParameter("ncsMonitorFrequency");
    String unit = request.getParameter("ncsMonitorFrequencyUnit");

    String newValue = null;
    int time = 0;
    try
    {
      time = Integer.parseInt(value);
    }
    catch (NumberFormatException e)
    {
    }
    if (unit == null)
      unit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);
    if (unit.equalsIgnoreCase(NCS.getXMLTag("TAG_MINUTES",xmlTagRes)))
      newValue = Integer.toString((time*60));
    else if (unit.equalsIgnoreCase(NCS.getXMLTag("TAG_SECONDS",xmlTagRes)))
      newValue = Integer.toString(time);
    setMonitorFrequency(newValue);
    setMonitorFrequencyUnit(unit);
  }
    
  public void setMonitorFrequency(String monitorFrequency)
  {
    this.monitorFrequency = monitorFrequency;
  }

  public String getMonitorFrequency()
  {
    return monitorFrequency;
  }

  /**
   * Unlike the timeout display getters, this only switches the unit to minutes (120 gives "2"). A
   * value that is not a multiple of 60 leaves the stored unit alone. getMonitorFrequencyUnit does
   * not call this method, so fetch this value first when both are shown.
   */
  public String getMonitorFrequencyDisplayValue()
  {
    // if the value is not a valid integer
    // return the actual value -- short of logging
    // an error, we have nowhere to direct the value
    int value = 0;
    try
    {
      value = Integer.parseInt(monitorFrequency);
    }
    catch (NumberFormatException e)
    {
      return monitorFrequency;
    }
    if ((value % 60) == 0)
    {
      value = value/60;
      setMonitorFrequencyUnit(NCS.getXMLTag("TAG_MINUTES",xmlTagRes));
    }
    return (String.valueOf(value));
  }

  /**
   * Returns the stored unit without recomputing it from the frequency.
   */
  public String getMonitorFrequencyUnit()
  {
    // default to seconds when no unit has been set
    if (monitorFrequencyUnit == null)
      monitorFrequencyUnit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);
    return monitorFrequencyUnit;
  }

  public void setMonitorFrequencyUnit(String monitorFrequencyUnit)
  {
    this.monitorFrequencyUnit = monitorFrequencyUnit;
  }

  /**
   * Stored exactly as sent, with no numeric check; null when the parameter is absent.
   */
  public void setMonitorMaxFailures(HttpServletRequest request)
  {
    String value = request.getParameter("ncsMonitorMaxFailures");
    setMonitorMaxFailures(value);
  }
    
  public void setMonitorMaxFailures(String monitorMaxFailures)
  {
    this.monitorMaxFailures = monitorMaxFailures;
  }

  public String getMonitorMaxFailures()
  {
    return monitorMaxFailures;
  }

  /**
   * Same parsing as setMonitorFrequency: a bad number becomes 0, the unit defaults to the seconds
   * tag, and minutes are multiplied by 60, so 3 minutes stores "180".
   */
  public void setMonitorPeriod(HttpServletRequest request)
  {
    String value = request.getParameter("ncsMonitorPeriod");
    String unit = request.getParameter("ncsMonitorPeriodUnit");

    String newValue = null;
    int time = 0;
    try
    {
      time = Integer.parseInt(value);
    }
    catch (NumberFormatException e)
    {
    }
    if (unit == null)
      unit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);
    if (unit.equalsIgnoreCase(NCS.getXMLTag("TAG_MINUTES",xmlTagRes)))
      newValue = Integer.toString((time*60));
    else if (unit.equalsIgnoreCase(NCS.getXMLTag("TAG_SECONDS",xmlTagRes)))
      newValue = Integer.toString(time);
    setMonitorPeriod(newValue);
    setMonitorPeriodUnit(unit);
  }
    
  public void setMonitorPeriod(String monitorPeriod)
  {
    this.monitorPeriod = monitorPeriod;
  }

  public String getMonitorPeriod()
  {
    return monitorPeriod;
  }
    
  /**
   * Same one-way conversion as the frequency display value: multiples of 60 switch the unit to
   * minutes, and other values leave the unit as stored. Call it before getMonitorPeriodUnit.
   */
  public String getMonitorPeriodDisplayValue()
  {
    // if the value is not a valid integer
    // return the actual value -- short of logging
    // an error, we have nowhere to direct the value
    int value = 0;
    try
    {
      value = Integer.parseInt(monitorPeriod);
    }
    catch (NumberFormatException e)
    {
      return monitorPeriod;
    }
    if ((value % 60) == 0)
    {
      value = value/60;
      setMonitorPeriodUnit(NCS.getXMLTag("TAG_MINUTES",xmlTagRes));
    }
    return (String.valueOf(value));
  }
    
  /**
   * Returns the stored unit, or seconds when none was set, without looking at the period.
   */
  public String getMonitorPeriodUnit()
  {
    // default to seconds when no unit has been set
    if (monitorPeriodUnit == null)
      monitorPeriodUnit = NCS.getXMLTag("TAG_SECONDS",xmlTagRes);

    return monitorPeriodUnit;
  }

  public void setMonitorPeriodUnit(String monitorPeriodUnit)
  {
    this.monitorPeriodUnit = monitorPeriodUnit;
  }

  /**
   * Null falls back to comatose, so after any call the action is never null.
   */
  public void setMonitorFailureAction(String action)
  {
    if (action == null)
      this.monitorFailureAction = COMATOSE_MODE;
    else
      this.monitorFailureAction = action;
  }

  /**
   * Runs only when the parameter is non-empty. The first entry is compared with the raw mode
   * strings, not localized labels, and anything other than comatose or reboot becomes migrate. If
   * unpack returns null, the action passes as null and therefore becomes comatose.
   */
  public void setMonitorFailureAction(HttpServletRequest request)
  {
    String newAction = null;

    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("ncsMonitorFailureMode");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        if (unpackedList[0].equalsIgnoreCase(COMATOSE_MODE))
          newAction = COMATOSE_MODE;
        else if (unpackedList[0].equalsIgnoreCase(REBOOT_MODE))
          newAction = REBOOT_MODE;
        else
          newAction = MIGRATE_MODE;
      }

      this.setMonitorFailureAction(newAction);
    }
  }      

  public String getMonitorFailureAction()
  {
    return monitorFailureAction;
  }      

  public ArrayList getAssignedPreferredNodes()
  {
    return assignPrefNodes;
  }

  public void setAssignedPreferredNodes(ArrayList assignedNodes)
  {
    this.assignPrefNodes = assignedNodes;
  }

  /**
   * Builds a fresh list from the unpacked entries, skipping null and empty names and keeping their
   * order. The stored list is replaced only when the parameter is non-empty and unpack succeeds,
   * so an absent parameter keeps the old assignment.
   */
  public void setAssignedPreferredNodes(HttpServletRequest request)
  {
    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("assignedList");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        ArrayList assignList = new ArrayList(unpackedList.length);
        for (int i=0;i<unpackedList.length;i++)
        {
          if (unpackedList[i] != null)
          {
            if (unpackedList[i].length() >= 1)
              assignList.add(unpackedList[i]);
          }
        }
        assignPrefNodes = assignList;
      }
    }
  }

  public ArrayList getUnassignedPreferredNodes()
  {
    return unassignPrefNodes;
  }

  public void setUnassignedPreferredNodes(ArrayList unassignedNodes)
  {
    this.unassignPrefNodes = unassignedNodes;
  }

  /**
   * Same filtering and replace-only-on-input rule as setAssignedPreferredNodes, applied to the
   * unassignedList parameter.
   */
  public void setUnassignedPreferredNodes(HttpServletRequest request)
  {
    TaskContext tc = ncsSession.getTaskContext();
    String value = request.getParameter("unassignedList");
    if (value != null && value.length() > 0)
    {
      String[] unpackedList = eMFrameUtils.unpack(value,tc);
      if (unpackedList != null)
      {
        ArrayList unassignList = new ArrayList(unpackedList.length);
        for (int i=0;i<unpackedList.length;i++)
        {
          if (unpackedList[i] != null)
          {
            if (unpackedList[i].length() >= 1)
              unassignList.add(unpackedList[i]);
          }
        }
        unassignPrefNodes = unassignList;
      }
    }
  }

  public String getState()
  {
    return state;
  }

  /**
   * newState must be non-null. It is lowercased, so "Running" is stored as "running"; every later
   * comparison ignores case, so mixed-case literals like "BCC Loading" still match.
   */
  public void setState(String newState)
  {
    this.state = newState.toLowerCase();
  }

  public String getStateDetails()
  {
    return stateDetails;
  }

  public void setStateDetails(String newState)
  {
    this.stateDetails = newState;
  }

  public String getLocation()
  {
    return location;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  /**
   * Joins non-empty peer names with the localized comma string, so ["a", "", "b"] gives "a" +
   * comma + "b". A null or empty list gives "".
   */
  public String getAvailablePeers()
  {
    StringBuffer peerList = new StringBuffer();
    if (availPeers != null && availPeers.size() > 0)
    {
      for (int i=0;i<availPeers.size();i++)
      {
        String peerName = (String)availPeers.get(i);
        if (peerName != null)
        {
          if (peerName.length() >= 1)
          {
            if (peerList.length() > 0)
              peerList.append(NCS.getString(ncsSession,"comma"));
            peerList.append(peerName);
          }
        }
      }
    }

    return peerList.toString();
  }

  public void setAvailablePeers(ArrayList peers)
  {
    this.availPeers = peers;
  }

  public String getLives()
  {
    return lives;
  }

  public void setLives(String lives)
  {
    this.lives = lives;
  }

  /**
   * Converts the stored string with NSSLib.convertToCalendar and formats it as a medium date and
   * time in the task's locale. Returns null when nothing was set.
   */
  public String getUpSince()
  {
    String dateString = null;
    if (upSince != null)
    {
      TaskContext tc = (TaskContext)ncsSession.getTaskContext();
      Locale locale = tc.getLocale();

      java.util.Calendar cal = NSSLib.convertToCalendar(upSince);
      Date date = cal.getTime();

      DateFormat numberDate = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,locale);
      dateString = numberDate.format(date);
    }

    return dateString;
  }

  public void setUpSince(String upSince)
  {
    this.upSince = upSince;
  }

  public boolean getIsMasterNode()
  {
    return isMasterNode;
  }

  public void setIsMasterNode(boolean isMaster)
  {
    this.isMasterNode = isMaster;
  }

  public String getPoolVirtServerName()
  {
    return poolVirtServerName;
  }

  public void setPoolVirtServerName(String newServerName)
  {
    this.poolVirtServerName = newServerName;
  }

  /**
   * Stores the raw parameter, so an empty field stays "" and an absent one becomes null.
   */
  public void setPoolVirtServerName(HttpServletRequest request) throws Exception
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_VIRTUALSERVERNAME",xmlTagRes));
    this.poolVirtServerName = value;
  }

  public String getPoolCIFSServerName()
  {
    return poolCIFSServerName;
  }

  public void setPoolCIFSServerName(String newServerName)
  {
    this.poolCIFSServerName = newServerName;
  }

  public void setPoolCIFSServerName(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_CIFSSERVERNAME",xmlTagRes));
    this.poolCIFSServerName = value;
  }

  public boolean getAFPEnabled()
  {
    return this.afpEnabled;
  }

  public void setAFPEnabled(boolean afpEnabled)
  {
    this.afpEnabled = afpEnabled;
  }

  /**
   * True only when the parameter equals NCS.ON_ACTION ignoring case; absent or any other value
   * turns AFP off.
   */
  public void setAFPEnabled(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_AFP"));
    if (value == null || !value.equalsIgnoreCase(NCS.ON_ACTION))
      this.afpEnabled = false;
    else
      this.afpEnabled = true;
  }

  public boolean getCIFSEnabled()
  {
    return this.cifsEnabled;
  }

  public void setCIFSEnabled(boolean cifsEnabled)
  {
    this.cifsEnabled = cifsEnabled;
  }

  /**
   * Same rule as setAFPEnabled, applied to the CIFS parameter.
   */
  public void setCIFSEnabled(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_CIFS"));
    if (value == null || !value.equalsIgnoreCase(NCS.ON_ACTION))
      this.cifsEnabled = false;
    else
      this.cifsEnabled = true;
  }

  public boolean getNCPEnabled()
  {
    return this.ncpEnabled;
  }

  public void setNCPEnabled(boolean ncpEnabled)
  {
    this.ncpEnabled = ncpEnabled;
  }

  /**
   * Same rule as setAFPEnabled, so an absent NCP parameter clears the default that
   * initWithDefaults set.
   */
  public void setNCPEnabled(HttpServletRequest request)
  {
    String value = request.getParameter(NCS.getXMLTag("TAG_NCP"));
    if (value == null || !value.equalsIgnoreCase(NCS.ON_ACTION))
      this.ncpEnabled = false;
    else
      this.ncpEnabled = true;
  }

  /**
   * Master status outranks state, so a master node always gets the master title. Otherwise
   * "running" and "okay" both count as running, "failed" as failed, and null or anything else as
   * unknown.
   */
  public String getNodeAltText()
  {
    String altText = null;

    if (isMasterNode)
      altText = NCS.getString(ncsSession,"nodeMasterTitle");
    else if (state == null)
      altText = NCS.getString(ncsSession,"nodeUnknownStateTitle");
    else
    {
      if (state.equalsIgnoreCase(runningState) || state.equalsIgnoreCase(okNodeState))
        altText = NCS.getString(ncsSession,"nodeRunningTitle");
      else if (state.equalsIgnoreCase(failedNodeState))
        altText = NCS.getString(ncsSession,"nodeFailedTitle");
      else
        altText = NCS.getString(ncsSession,"nodeUnknownStateTitle");
    }
    
    return altText;
  }

  public String getNodeIcon()
  {
    return getNodeIcon(false, false);
  }

  /**
   * Chooses the icon with the same precedence as getNodeAltText, using the 32-pixel names when
   * get32 is set and the 17-pixel names otherwise. The result is prefixed with "ncs/" outside the
   * portal, or with the portal image path inside it.
   */
  public String getNodeIcon(boolean get32, boolean isInPortal)
  {
    String iconName = null;
    String prefix = null;
    // Reads state through getState into a local that hides the field of the same name.
    String state = getState();
    
    if (getIsMasterNode()) 
    {
      if (get32)
        iconName = NCS.getString(ncsSession,"nodeMaster32");
      else
        iconName = NCS.getString(ncsSession,"nodeMaster17");
    } 
    else 
    {
      if (state == null) 
      {
        if (get32)
          iconName = NCS.getString(ncsSession,"nodeUnknown32");
        else
          iconName = NCS.getString(ncsSession,"nodeUnknown17");
      }
      else
      {
        if (state.equalsIgnoreCase(runningState) || state.equalsIgnoreCase(okNodeState)) 
        {
          if (get32)
            iconName = NCS.getString(ncsSession,"nodeOK32");
          else
            iconName = NCS.getString(ncsSession,"nodeOK17");
        }
        else if (state.equalsIgnoreCase(failedNodeState))
        {
          if (get32)
            iconName = NCS.getString(ncsSession,"nodeFailed32");
          else
            iconName = NCS.getString(ncsSession,"nodeFailed17");
        }
        else 
        {
          if (get32)
            iconName = NCS.getString(ncsSession,"nodeUnknown32");
          else
            iconName = NCS.getString(ncsSession,"nodeUnknown17");
        }
      }
    }
    
    if (!isInPortal)
      prefix = "ncs/";
    else
      prefix = "/portal/modules/ncs/images/"; 

    return prefix+iconName;
  }

  /**
   * Maps each known resource state to its localized title. "BCC Loading" shares the loading title,
   * and null or unlisted states give the StateUnknown text.
   */
  public String getNCSResourceState()
  {
    String resourceState = null;
    if (state == null)
      resourceState = NCS.getString(ncsSession,"StateUnknown");
    else 
    {
      if (state.equalsIgnoreCase(runningState)) 
        resourceState = NCS.getString(ncsSession,"RunningTitle");
      else if (state.equalsIgnoreCase(offlineState))
        resourceState = NCS.getString(ncsSession,"OfflineTitle");
      else if (state.equalsIgnoreCase(loadingState) || state.equalsIgnoreCase("BCC Loading"))
        resourceState = NCS.getString(ncsSession,"LoadingTitle");
      else if (state.equalsIgnoreCase(unloadingState))
        resourceState = NCS.getString(ncsSession,"UnloadingTitle");
      else if (state.equalsIgnoreCase(failbackAlertState))
        resourceState = NCS.getString(ncsSession,"FailbackAlertTitle");
      else if (state.equalsIgnoreCase(failoverAlertState))
        resourceState = NCS.getString(ncsSession,"FailoverAlertTitle");
      else if (state.equalsIgnoreCase(startAlertState))
        resourceState = NCS.getString(ncsSession,"StartAlertTitle");
      else if (state.equalsIgnoreCase(ndsSyncState))
        resourceState = NCS.getString(ncsSession,"NDSSyncTitle");
      else if (state.equalsIgnoreCase(quorumWaitState))
        resourceState = NCS.getString(ncsSession,"QuorumWaitTitle");
      else if (state.equalsIgnoreCase(upgradeState))
        resourceState = NCS.getString(ncsSession,"UpgradeTitle");
      else if (state.equalsIgnoreCase(comatoseState))
        resourceState = NCS.getString(ncsSession,"ComatoseTitle");
      else if (state.equalsIgnoreCase(unassignedState))
        resourceState = NCS.getString(ncsSession,"UnassignedTitle");
      else if (state.equalsIgnoreCase("secondary"))
        resourceState = NCS.getString(ncsSession,"SecondaryTitle");
      else if (state.equalsIgnoreCase("BCC Authenticating"))
        resourceState = NCS.getString(ncsSession,"BCCAuthenticatingTitle");
      else if (state.equalsIgnoreCase("BCC Authentication Alert"))
        resourceState = NCS.getString(ncsSession,"BCCAuthAlertTitle");
      else if (state.equalsIgnoreCase("BCC Source Cluster Alert"))
        resourceState = NCS.getString(ncsSession,"BCCSrcClusterAlertTitle");
      else if (state.equalsIgnoreCase("BCC SAN Alert"))
        resourceState = NCS.getString(ncsSession,"BCCSANAlertTitle");
      else
        resourceState = NCS.getString(ncsSession,"StateUnknown");
    }
    return resourceState;
  }

  /**
   * Groups states into severity icons: ok, major for offline and secondary, working for loading
   * phases, warn for alert and waiting states, critical for comatose, and info for unassigned.
   * Everything else is unknown, and the name is returned under "storage/".
   */
  public String getNCSResourceStateIcon()
  {
    String iconName = null;
   
    if (state == null)
      iconName = NCS.getString(ncsSession,"status_unknown");
    else
    {
      if (state.equalsIgnoreCase(runningState))
        iconName = NCS.getString(ncsSession,"status_ok");
      else if (state.equalsIgnoreCase(offlineState))
        iconName = NCS.getString(ncsSession,"status_major");
      else if (state != null && (state.equalsIgnoreCase(loadingState) || state.equalsIgnoreCase(unloadingState)))
        iconName = NCS.getString(ncsSession,"status_working");
      else if (state.equalsIgnoreCase(failbackAlertState) ||
               state.equalsIgnoreCase(failoverAlertState) ||
               state.equalsIgnoreCase(startAlertState) ||
               state.equalsIgnoreCase(ndsSyncState) ||
               state.equalsIgnoreCase(quorumWaitState) ||
               state.equalsIgnoreCase(upgradeState))
        iconName = NCS.getString(ncsSession,"status_warn");
      else if (state.equalsIgnoreCase(comatoseState))
        iconName = NCS.getString(ncsSession,"status_critical");
      else if (state.equalsIgnoreCase(unassignedState))
        iconName = NCS.getString(ncsSession,"status_info");
      else if (state.equalsIgnoreCase("secondary"))
        iconName = NCS.getString(ncsSession,"status_major");
      else if (state.equalsIgnoreCase("BCC Authenticating") ||
          	   state.equalsIgnoreCase("BCC Loading"))
    	iconName = NCS.getString(ncsSession,"status_working");  
      else if (state.equalsIgnoreCase("BCC Authentication Alert") ||
          	   state.equalsIgnoreCase("BCC Source Cluster Alert") ||
          	   state.equalsIgnoreCase("BCC SAN Alert"))
        iconName = NCS.getString(ncsSession,"status_warn");
      else
        iconName = NCS.getString(ncsSession,"status_unknown");
    }
    return "storage/"+iconName;
  }

  /**
   * Only secondary and BCC states get the info icon. A null or any other state gets the spacer
   * image, so table columns keep their width.
   */
  public String getBCCResourceStateIcon()
  {
    String iconName = null;
   
    if (state == null)
      iconName = NCS.getString(ncsSession,"buttonSpacer");
    else if (state.equalsIgnoreCase("secondary") ||
      	     state.equalsIgnoreCase("BCC Authenticating") ||
      	     state.equalsIgnoreCase("BCC Loading") ||
      	     state.equalsIgnoreCase("BCC Authentication Alert") ||
      	     state.equalsIgnoreCase("BCC Source Cluster Alert") ||
      	     state.equalsIgnoreCase("BCC SAN Alert"))
        iconName = NCS.getString(ncsSession,"status_info");
    else
      iconName = NCS.getString(ncsSession,"buttonSpacer");
    return "storage/"+iconName;
  }

  public String getResourceTypeIcon()
  {
    return getResourceTypeIcon(type);
  }

  /**
   * A null or unmatched type gets the unknown-node icon; the result is prefixed with "ncs/".
   */
  public String getResourceTypeIcon(String resType)
  {
    String iconName = null;

    if (resType != null && resType.equalsIgnoreCase(MASTER_IP_TYPE))
      iconName = NCS.getString(ncsSession,"master_IP_Address");
    else if (resType != null && resType.equalsIgnoreCase(POOL_TYPE))
      iconName = NCS.getString(ncsSession,"poolResource");
    else if (resType != null && resType.equalsIgnoreCase(RESOURCE_TYPE))
      iconName = NCS.getString(ncsSession,"resResource");
    else if (resType != null && resType.equalsIgnoreCase(TEMPLATE_TYPE))
      iconName = NCS.getString(ncsSession,"templateResource");
    else if (resType != null && resType.equalsIgnoreCase(NODE_TYPE))
      iconName = NCS.getString(ncsSession,"node");
    else if (resType != null && resType.equalsIgnoreCase("bccResource"))
      iconName = NCS.getString(ncsSession,"bccResResource");
    else if (resType != null && resType.equalsIgnoreCase("bccPool"))
      iconName = NCS.getString(ncsSession,"bccPoolResource");
    else
      iconName = NCS.getString(ncsSession,"nodeUnknown");

    return "ncs/"+iconName;
  }

  /**
   * The null check comes first, so the later comparisons can call type.equalsIgnoreCase directly.
   * An unmatched type gets the localized "unknown" text.
   */
  public String getResourceTypeAltText()
  {
    String altText = null;

    if (type == null)
      altText = NCS.getString(ncsSession,"unknown");
    else if (type.equalsIgnoreCase(MASTER_IP_TYPE))
      altText = NCS.getString(ncsSession,"MasterIPAddressTitle");
    else if  (type.equalsIgnoreCase(POOL_TYPE))
      altText = NCS.getString(ncsSession,"ClusterPoolTitle");
    else if (type.equalsIgnoreCase(RESOURCE_TYPE))
      altText = NCS.getString(ncsSession,"ClusterResourceTitle");
    else if (type.equalsIgnoreCase(TEMPLATE_TYPE))
      altText = NCS.getString(ncsSession,"ClusterTemplateTitle");
    else if (type.equalsIgnoreCase(NODE_TYPE))
      altText = NCS.getString(ncsSession,"ClusterNodeTitle");
    else if (type != null && type.equalsIgnoreCase("bccResource"))
      altText = NCS.getString(ncsSession,"BCCResourceTitle");
    else if  (type.equalsIgnoreCase("bccPool"))
      altText = NCS.getString(ncsSession,"BCCPoolTitle");
    else   
      altText = NCS.getString(ncsSession,"unknown");
    return altText;
  }

  /**
   * Holds the NCSBCC settings object as given; this class only stores and returns it.
   */
  public void setBccProperties(NCSBCC bccProperties)
  {
    this.bccProperties = bccProperties;
  }

  public NCSBCC getBccProperties()
  {
    return this.bccProperties;
  }
  
}
