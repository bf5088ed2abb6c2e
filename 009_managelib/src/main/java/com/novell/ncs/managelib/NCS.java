/*
 * Holds the NCS management library's shared string constants and its localized text helpers, built
 * on NSSLib. Messages come from the NCS strings bundle for the locale of the session's task
 * context. When a key yields nothing there, the NSS library's bundle is used instead, and the text
 * can then be filled in with MessageFormat. XML tag names come from a bundle loaded once when the
 * class initializes, and the gadget tag bundle is obtained through the base class. An instance
 * only carries the caller's session, and every helper is static.
 */
package com.novell.ncs.managelib;

import com.novell.emframe.dev.TaskContext;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSLibSession;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  This class provides small reusable constants and resource helpers
 */
public class NCS extends NSSLib {
    
    /**
     * Kept alongside the NSSLib session passed to the base constructor. The constructor
     * dereferences the given session, so that session must not be null.
     */
    private NCSSession ncsSession;
    
    
    /**
     * Loaded for the default locale when the class initializes. If the bundle cannot be found,
     * getBundle throws, the class fails to initialize, and no NCS member can be used. It has the
     * same base name as NCSXMLPath.
     */
    private static ResourceBundle xmlTagRes =
            ResourceBundle.getBundle("com.novell.ncs.managelib.NCSXmlTags");
    
    /**
     *  NCS Constructor
     *
     *  @param ncsSession - the callers NCS session
     */
    public NCS(NCSSession ncsSession) {
        // The base class needs to keep track of its own nssession
        super(ncsSession.getNSSLibSession());
        
        // We need to keep a reference in the derived class to it
        this.ncsSession = ncsSession;
    }
    
    
//Constants
    public static final String commaSeparator = ",";
    /**
     * Every constant here is a compile-time String constant, so the compiler copies its value into
     * each class that uses it. After changing a value, recompile those classes as well.
     */
    public static final String DOT_SEPARATOR = ".";  //used to separate STDOUT fields
    public static final String asterik = "*"; // signifies pool objects
    /**
     * Base name of the message bundle that getNCSResouceBundle loads, either for a locale or for
     * the default.
     */
    public static final String NCSStringPath = "com.novell.ncs.managelib.NCSStrings";
    /**
     * Base name that setUpGadgetResourceBundle hands to NSSLib; ClusterProperties reads its
     * timeout unit tags from that bundle.
     */
    public static final String NCSGadgetXMLPath = "com.novell.ncs.gadgets.NCSMgmt.NCSGadgetXmlTags";
    public static final String NCSXMLPath = "com.novell.ncs.managelib.NCSXmlTags";
    /**
     * Ends with a dot, so a suffix appended to it forms a dotted name.
     */
    public static final String NCSERROR = "ncsError.";
    public static final String POOL_TYPE = "pool";
    public static final String RESOURCE_TYPE = "resource";
    /**
     * Both image paths end in a slash, so a file name can be appended directly. This one starts at
     * the root; ncsPath does not.
     */
    public static final String ncsFullPath = "/portal/modules/ncs/images/";
    public static final String ncsPath = "ncs/";
    public static final String INFO_FINISH_ACTION = "infoFinish";
    public static final String POLICY_BACK_ACTION = "policyBack";
    public static final String POLICY_FINISH_ACTION = "policyFinish";
    public static final String NODE_FINISH_ACTION = "nodeFinish";
    public static final String PEER_FINISH_ACTION = "peerFinish";
    public static final String LUN_FINISH_ACTION = "lunFinish";
    public static final String LOAD_BACK_ACTION = "loadBack";
    public static final String POOL_INFO_NEXT = "poolInfoNext";
    /* BCC Actions */
    public static final String BCC_SCRIPT_REPL_FINISH_ACT = "bccScriptReplFinish";
    public static final String BCC_SCRIPT_REPL_EDIT_ACTION = "bccScriptReplEdit";
    public static final String BCC_SCRIPT_REPL_DEL_ACTION = "bccScriptReplDelete";
    public static final String BCC_SCRIPT_REPL_NEW_ACTION = "bccScriptReplNew";
    
    public static final String ASSIGNED_LIST = "assignedList";
    public static final String BACK_TO_BCC_MANAGER_CLEANUP = "BackToBCCManagerCleanup";
    public static final String BCC_CONNECTION_TABLE_DATA = "BCCConnectionTableData";
    public static final String BCC_MANAGER_CLEANUP = "BCCManagerCleanup";
    public static final String BCC_MANAGER_MAIN_PAGE = "BCCManagerMainPage";
    public static final String BCC_MANAGER_SELECT_SERVER = "BCCManagerSelectServer";
    public static final String BCC_RESOURCE_TABLE_DATA = "BCCResourceTableData";
    public static final String BCC_SCRIPT_REPL_CLEANUP = "BCCScriptReplCleanup";
    public static final String BCC_SCRIPT_REPL_TABLE_DATA = "BCCScriptReplTableData";
    public static final String BCC_SCRIPT_REPL_UPDATE = "BCCScriptReplUpdate";
    public static final String CFG_WIZARD_CREATE = "CfgWizardCreate";
    public static final String CFG_CLEANUP = "CfgCleanup";
    public static final String CLUSTER_TABLE_DATA = "ClusterTableData";
    public static final String CONNECTION_SELECTED_OBJS = "connectionSelectedObjs";
    public static final String CONNECTION_SORT_COLUMN = "connectionSortColumn";
    public static final String CONNECTION_SORT_DIRECTION = "connectionSortDirection";
    public static final String CONNECTION_SORT_OBJS = "connectionSortObjs";
    public static final String DELETE_RESOURCE = "DeleteResource";
    public static final String DO_BCC_MIGRATE = "DoBCCMigrate";
    public static final String EVENT_LOG_CLEANUP = "EventLogCleanup";
    public static final String EVENT_LOG_CLEAR = "EventLogClear";
    public static final String EVENT_LOG_MAIN_PAGE = "EventLogMainPage";
    public static final String EVENT_LOG_SELECT_SERVER = "EventLogSelectServer";
    public static final String EVENT_LOG_TABLE_DATA = "EventLogTableData";
    public static final String FILTER_NODES_TABLE_DATA = "filterNodesTableData";
    public static final String FILTER_RESOURCES_TABLE_DATA = "filterResourcesTableData";
    public static final String LOAD_SCRIPT = "loadScript";
    public static final String MAIN_MONITOR_TABLE_DATA = "MainMonitorTableData";
    public static final String MONITOR_SCRIPT = "monitorScript";
    public static final String MONITOR_CLEANUP = "MonitorCleanup";
    public static final String MONITOR_DO_ACTION = "MonitorDoAction";
    public static final String MONITOR_MAIN_PAGE = "MonitorMainPage";
    public static final String MONITOR_ONLINE = "MonitorOnline";
    public static final String MONITOR_SELECT_SERVER = "MonitorSelectServer";
    public static final String NCS_BCC_REPL_SCRIPT = "NCSBCCReplScript";
    public static final String NCS_BCC_REPL_SCRIPT_CONTENT = "NCSBCCReplScriptContent";
    public static final String NCS_CLEANUP = "ncsCleanup";
    public static final String NCS_FAILBACK_MODE = "ncsFailbackMode";
    public static final String NCS_FAILOVER_MODE = "ncsFailoverMode";
    public static final String NCS_MONITOR_MODE = "ncsMonitorMode";
    public static final String NCS_MONITOR_FREQUENCY = "ncsMonitorFrequency";
    public static final String NCS_MONITOR_FREQUENCY_UNIT = "ncsMonitorFrequencyUnit";
    public static final String NCS_MONITOR_MAX_FAILURES = "ncsMonitorMaxFailures";
    public static final String NCS_MONITOR_PERIOD = "ncsMonitorPeriod";
    public static final String NCS_MONITOR_PERIOD_UNIT = "ncsMonitorPeriodUnit";
    public static final String NCS_MONITOR_FAILURE_MODE = "ncsMonitorFailureMode";
    public static final String NCS_MAIN_PAGE = "NCSMainPage";
    public static final String NCS_MGMT = "NCSMgmt";
    public static final String NCS_REPAIR = "NCSRepair";
    public static final String NCS_SESSION = "ncsSession";
    public static final String NCS_START_MODE = "ncsStartMode";
    public static final String NODE_TABLE_DATA = "NodeTableData";
    public static final String NSS_SELECT_ALL_NODES = "nssSelectAllNodes";
    public static final String NSS_SELECT_ALL_RESOURCES = "nssSelectAllResources";
    public static final String ORIG_REPL_NAME = "origReplName";
    public static final String ORIG_SEARCH_NAME = "origSearchName";
    public static final String RESOURCE_SELECTED_OBJS = "resourceSelectedObjs";
    public static final String RESOURCE_SORT_COLUMN = "resourceSortColumn";
    public static final String RESOURCE_SORT_DIRECTION = "resourceSortDirection";
    public static final String RESOURCE_SORT_OBJS = "resourceSortObjs";
    public static final String RESOURCE_TABLE_DATA = "ResourceTableData";
    public static final String SCRIPT_PAGE = "ScriptPage";
    public static final String SELECTED_OBJS = "selectedObjs";
    public static final String SELECTED_NODES = "selectedNodes";
    public static final String SET_EVENT_LOG_FILTER_PAGE = "SetEventLogFilterPage";
    public static final String SORT_MONITOR_COLUMN = "sortMonitorColumn";
    public static final String SORT_MONITOR_DIRECTION = "sortMonitorDirection";
    public static final String SORT_OBJS = "sortObjs";
    public static final String UNASSIGNED_LIST = "unassignedList";
    public static final String UNLOAD_SCRIPT = "unloadScript";
    public static final String USE_REG_EXPS = "useRegExps";
    public static final String WIZARD_LOAD_SCRIPT = "wizardLoadScript";
    public static final String WIZARD_UNLOAD_SCRIPT = "wizardUnloadScript";
    public static final String WIZARD_MONITOR_SCRIPT = "wizardMonitorScript";
    public static final String XFORMS = "xforms";
    public static final String PEERS = "peers";
    public static final String AFF_RULES = "rules";
    public static final String AFF_MONITORS = "monitors";
    public static final String BCC_MAIN_SUB_TAB = "bccMainBlock";
    public static final String BCC_SAN_SUB_TAB = "bccSanBlock";

    /** Flag to set whether we're using a template or manually building 
     * resource load/unload scripts */
    public static final String BCC_USE_TEMPLATE = "useTemplate";
    /** Flag to set whether we need to create a resource to manage a storage
     * device with Common Information Model (CIM) */
    public static final String BCC_CIM_ENABLED = "cimEnabled";
    /** The key in the scripts HashMap which contains the NSMI script */
    public static final String BCC_NSMI_SCRIPT_KEY = "nsmiScriptKey";
    
    /**
     *  Return a per dialog NCS resource bundle
     */
    public static ResourceBundle getNCSResouceBundle(NSSLibSession session) {
        // Starts as null so that the default-locale fallback below runs whenever no locale is
        // found.
        ResourceBundle resBundle = null;
        Locale locale = null;

        // Get the locale from the task context
        TaskContext taskContext = session.getTaskContext();
        // A session with no task context, or a context with no locale, leaves locale null.
        if (taskContext != null) {
            locale = taskContext.getLocale();
        }

        // Create a resource bundle for that locale
        if (locale != null) {
            // getBundle never returns null. If neither this locale, its parents nor the base
            // bundle exists, it throws MissingResourceException, which propagates to the caller.
            resBundle = ResourceBundle.getBundle(NCSStringPath, locale);
        }

        // If we were not able to create a resource bundle
        // create a resource bundle for the default locale
        if (resBundle == null) {
            // Reached only when locale was null, because a successful locale lookup always yields
            // a bundle. This lookup uses the JVM default locale.
            resBundle = ResourceBundle.getBundle(NCSStringPath);
        }

        return resBundle;
	}

    /**
     * Looks the key up first in the NCS strings bundle for the session's locale. On a null or
     * empty result it looks in the NSS library's bundle. The two-argument getString and
     * getNSSLibResouceBundle come from NSSLib.
     */
    public static String getString(NCSSession ncsSession, String key) {
        String str = getString(getNCSResouceBundle(ncsSession.getNSSLibSession()), key);
        // An empty string counts as missing, so an NCS key defined with no text still falls
        // through to the NSS bundle.
        if ( str == null || str.length() == 0 ) {
            // Try the NSS resource
            str = getString(getNSSLibResouceBundle(ncsSession.getNSSLibSession()), key);
        }
        return str;
    }
    /**
     * Example: the text "Node {0} is {1}" with args {"n1", "up"} gives "Node n1 is up".
     * MessageFormat treats a single quote as an escape, so an apostrophe in bundle text must be
     * doubled to appear.
     */
    public static String getString(NCSSession ncsSession, String key, Object[] args) {
        String str = getString(ncsSession, key);
		// When both lookups give null, null is returned without calling MessageFormat.
		if ( str != null ) {
			str = MessageFormat.format(str, args);
		}
		return str;
    }
    
    /**
     * Always uses the tag bundle loaded at class initialization for the default locale, not the
     * caller's locale. Callers holding another bundle use the two-argument form, as
     * ClusterProperties does.
     */
    public static String getXMLTag(String key) {
        return getXMLTag(key, xmlTagRes);
    }
    
    /**
     * Returns the default resource bundle for gadgets.
     * 
     * @return ResourceBundle to be used with gadgets
     */
    public static ResourceBundle setUpGadgetResourceBundle()
    {
        // Resolves the gadget tag bundle through NSSLib using NCSGadgetXMLPath. Each call asks
        // NSSLib again, because no bundle is stored here.
        return NSSLib.setUpGadgetResourceBundle(NCSGadgetXMLPath);
    }


}
