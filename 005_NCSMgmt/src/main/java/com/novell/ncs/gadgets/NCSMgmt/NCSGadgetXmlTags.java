/*
 * Defines the XML tag names for the NCSMgmt gadget as one static two-column table, where each row
 * pairs a TAG_ key with the literal tag string. getContents is the only way this class exposes the
 * table. The class extends NSSLibGadgetXmlTags, so code that works with the library's tag type can
 * also reach these NCS-specific entries. No lookup, validation or merging happens here; the array
 * literal holds all of the data.
 */
package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.nss.nssGadgetLib.NSSLibGadgetXmlTags;

/**
 * Extending NSSLibGadgetXmlTags lets an NCSGadgetXmlTags instance be passed wherever the library's
 * tag type is expected. The NCS entries therefore live in this subclass rather than in the
 * library. The class declares no constructor and no other state, so every instance exposes exactly
 * the same table.
 */
public class NCSGadgetXmlTags extends NSSLibGadgetXmlTags {
    /**
     * Each row is a two-element array {key, value}, and both are Strings. The value is not derived
     * from the key and must be read exactly as written, including case. For example,
     * TAG_PREFERREDNODES maps to "prefnodes", TAG_MONITORRESOURCE to "monitor", TAG_NCSSELECTALL
     * to "ncsSelectedAll", and TAG_NCSINPROGRESSVERIFYCONNECTION to the plural
     * "ncsInProgressVerifyConnections". Some values start with a capital, such as
     * "BCCMigratePage", and others with a lowercase letter, such as "bccList", so changing the
     * case changes the tag. Blank lines and mixed indentation between rows carry no meaning. The
     * trailing comma after the last row is legal in a Java array initializer, so a new row can be
     * appended without editing the row above it.
     */
    private static final Object[][] contents = { 
        {"TAG_BCCCONNECTIONSPAGE", "BCCConnectionsPage"},
        {"TAG_BCCDETAILSPAGE", "BCCDetailsPage"},
        {"TAG_BCCDOEDITCONNECTIONS", "BCCDoEditConnections"},
        {"TAG_BCCEDITCONNECTIONSPAGE", "BCCEditConnectionsPage"},
        {"TAG_BCCMANAGERMAINPAGECONTENT", "BCCManagerMainPageContent"},
        {"TAG_BCCMANAGERCLEANUP", "BCCManagerCleanup"},
        {"TAG_BCCMIGRATEPAGE", "BCCMigratePage"},
        {"TAG_CURRENTNODES", "currentNodes"},
        {"TAG_ENTIRELOG", "entireLog"},
        {"TAG_EVENTLOGMAINPAGECONTENT", "EventLogMainPageContent"},
        {"TAG_EVENTLOGFILTERPAGE", "EventLogFilterPage"},
        {"TAG_EVENTLOGCLEANUP", "EventLogCleanup"},
        {"TAG_MONITORALERTPAGE", "MonitorAlertPage"},
        {"TAG_MONITORMAINPAGECONTENT", "MonitorMainPageContent"},
        {"TAG_MONITORMIGRATEPAGE", "MonitorMigratePage"},  
        {"TAG_MONITORONLINEPAGE", "MonitorOnlinePage"},
        {"TAG_NCSMGMT", "NCSMgmt"},
        {"TAG_NCSPROPERTIES", "NCSProperties"},
        {"TAG_NCSREPORTPAGE", "NCSReportPage"},
        {"TAG_NODESSELECTALL", "nodesSelectAll"},
        {"TAG_RESOURCESSELECTALL", "resourcesSelectAll"},
        {"TAG_NCSACTION", "ncsAction"},
        {"TAG_NCSCONTINUESTATE", "ncsContinueState"},
        {"TAG_NCSEMAILADDRESS", "ncsEmailAddress"},
        {"TAG_NCSERROR", "ncsError"},
        {"TAG_NCSFROMGADGET", "ncsFromGadget"},
        {"TAG_NCSINPROGRESS", "ncsInProgress"},
        {"TAG_NCSINPROGRESSVERIFYCONNECTION", "ncsInProgressVerifyConnections"},
        {"TAG_NCSNEXTACTION", "ncsNextAction"},
        {"TAG_NCSNEXTSTATE", "ncsNextState"},
        {"TAG_NCSNODENAME", "ncsNodeName"},
        {"TAG_NCSNODES", "ncsNodes"},
        {"TAG_NCSNODESELECTEDALL", "ncsNodeSelectedAll"},
        {"TAG_NCSNOTIFICATIONTYPE", "ncsNotificationType"},
        {"TAG_NCSNUMOFENTRIES", "ncsNumOfEntries"},
        {"TAG_NCSOKSTATE", "ncsOKState"},
        {"TAG_NCSPOOLNAME", "ncsPoolName"},
        {"TAG_NCSPRIORITIES", "ncsPriorities"},
        {"TAG_NCSRESOURCENAME", "ncsResourceName"},
        {"TAG_NCSRESOURCES", "ncsResources"},
        {"TAG_NCSRESOURCESELECTEDALL", "ncsResourceSelectedAll"},
        {"TAG_NCSRESOURCETYPE", "ncsResourceType"},
        {"TAG_NCSRETURNGADGET", "ncsReturnGadget"},
        {"TAG_NCSSCRIPTTYPE", "ncsScriptType"},
        {"TAG_NCSSELECTALL", "ncsSelectedAll"},
        {"TAG_NCSSEVERITY", "ncsSeverity"},
        {"TAG_NCSSEVERITYSELECTEDALL", "ncsSeveritySelectedAll"},
        {"TAG_NCSSTATUS", "ncsStatus"},
        {"TAG_NCSWARNING", "ncsWarning"},
        {"TAG_NCSWARNINGNOCLEANUP", "ncsWarningNoCleanup"},
        {"TAG_PEERSELECTEDALL", "peerSelectedAll"},
        {"TAG_SELBCCREPLSCRIPTS", "selBCCReplScripts"},
        {"TAG_SELECTEDBCCPEER", "SelectedBCCPeer"},
        {"TAG_SELECTEDNCSBCC", "SelectedNCSBCC"},
        {"TAG_XFORMSELECTEDALL", "xformSelectedAll"},
        {"TAG_ASSIGNEDNODES", "assignedNodes"},
        {"TAG_BCC", "bcc"},
        {"TAG_BCCAVAILABLE", "bccAvailable"},
        {"TAG_BCCCLUSTERNAME", "bccClusterName"},
        {"TAG_BCCCREDENTIALS", "bccCredentials"},
        {"TAG_BCCDETAILS", "bccDetails"},
        {"TAG_BCCDISKARRAYINFO", "bccDiskArrayInfo"},
        {"TAG_BCCENABLESTATE", "BCCEnableState"},
        {"TAG_BCCINFO", "bccInfo"},
        {"TAG_BCCLIST", "bccList"},
        {"TAG_BCCLUNMAPPING", "BCCLUNMapping"},
        {"TAG_BCCNEWPEER", "BCCNewPeer"},
        {"TAG_BCCOBJECTPROPERTIES", "BCCObjectProperties"},
        {"TAG_BCCSETCREDENTIALS", "bccSetCredentials"},
        {"TAG_BCCSUBTAB", "bccSubTab"},
        {"TAG_NUMPEERS", "numPeers"},
        {"TAG_BCCPEERLIST", "bccPeerList"},
        {"TAG_CFGNODEPROPERTIES", "CfgNodeProperties"},
        {"TAG_CLUSTERSUMMARY", "clusterSummary"},
        {"TAG_CONNECTIONSTATE", "connectionState"},
        {"TAG_CURRENT", "current"},
        {"TAG_ENABLEBCC", "enableBCC"},
        {"TAG_ENABLEAFF", "enableAFF"},
        {"TAG_GENERAL", "general"},
        {"TAG_IPADDRESSFIELD", "ipAddressField"},
        {"TAG_IPADDRESSLIST", "ipAddressList"},
        {"TAG_ITEM", "item"},
        {"TAG_ITEMS", "items"},
        {"TAG_LIVES", "lives"},
        {"TAG_MINUTES", "minutes"},
        {"TAG_MONITORRESOURCE", "monitor"},
        {"TAG_MONITORDOBCCMIGRATE", "MonitorDoBCCMigrate"},
        {"TAG_MULTISELECT", "multiSelect"},
        {"TAG_NOTIFICATIONEVENT", "notificationEvent"},
        {"TAG_NUMNODES", "numNodes"},
        {"TAG_PEERNAME", "peerName"},
        {"TAG_PEERS", "Peers"},
        {"TAG_PREFERREDNODES", "prefnodes"},
        {"TAG_POOL", "pool"},
        {"TAG_POOLSERVERNAME", "poolServerName"},
        {"TAG_PRIORITY", "priority"},
        {"TAG_PROTOCOL", "protocol"},
        {"TAG_REFRESHRATE", "refreshRate"},
        {"TAG_REPLNAME", "replName"},
        {"TAG_REPLSCRIPTWIZARD", "ReplScriptWizard"},
        {"TAG_REPORTDATE", "reportDate"},
        {"TAG_SCRIPT", "script"},
        {"TAG_SEARCHNAME", "searchName"},
        {"TAG_SECONDS", "seconds"},
        {"TAG_SERVERNAME", "serverName"},
        {"TAG_SUMMARY", "summary"},
        {"TAG_LOADSCRIPTTIMEOUTVALUE", "loadScriptTimeoutValue"},
        {"TAG_LOADSCRIPTTIMEOUTUNIT", "loadScriptTimeoutUnit"},
        {"TAG_UNLOADSCRIPTTIMEOUTVALUE", "unloadScriptTimeoutValue"},
        {"TAG_UNLOADSCRIPTTIMEOUTUNIT", "unloadScriptTimeoutUnit"},
        {"TAG_MONITORSCRIPTTIMEOUTVALUE", "monitorScriptTimeoutValue"},
        {"TAG_MONITORSCRIPTTIMEOUTUNIT", "monitorScriptTimeoutUnit"},
        {"TAG_TOLERANCE", "tolerance"},
        {"TAG_BCCUSERNAME", "bccUserName"},
        {"TAG_BCCUSERPASSWORD", "bccUserPassword"},
        {"TAG_TIMEOUTVALUE", "timeoutValue"},
        {"TAG_TIMEOUTUNIT", "timeoutUnit"},
        {"TAG_ADDITIONALPROP", "AdditionalProp"},
        {"TAG_CFGMAINPAGE", "CfgMainPage"},
	{"TAG_CFGMAINPAGECONTENT", "CfgMainPageContent"},
				   
	{"TAG_CFGNEWWIZARD", "CfgNewWizard"},
	{"TAG_CFGSELECTSERVER", "CfgSelectServer"},
	
	{"TAG_CFGTABLEDATA", "CfgTableData"},
	{"TAG_CFGWIZARDTYPE", "CfgWizardType"},
	{"TAG_CFGWIZARDINFO", "CfgWizardInfo"},
	{"TAG_CFGWIZARDPOLICY", "CfgWizardPolicy"},
	{"TAG_CFGWIZARDNODE", "CfgWizardNode"},
	
	{"TAG_CFGPROPERTIES", "CfgProperties"},
	{"TAG_CFGPROPERTIESCONTENT", "CfgPropertiesContent"},
	{"TAG_CFGPROPERTIESCLEANUP", "CfgPropertiesCleanup"},
	{"TAG_CFGPROPERTIESSET", "CfgPropertiesSet"},
	{"TAG_CFGPROPERTIESAPPLY", "CfgPropertiesApply"},
	
	{"TAG_CFGRESOURCEPROPERTIES", "CfgResourceProperties"},
	{"TAG_CFGRESOURCEPROPERTIESRETURN", "CfgResourcePropertiesReturn"},
	{"TAG_CFGRESOURCEPROPERTIESSET", "CfgResourcePropertiesSet"},
	{"TAG_CFGRESOURCEPROPERTIESAPPLY", "CfgResourcePropertiesApply"},
				   
	{"TAG_NEWNSMILOADSCRIPT", "CfgNewNsmiLoadScript"},
	{"TAG_NEWNSMIUNLOADSCRIPT", "CfgNewNsmiUnloadScript"},
				   
	{"TAG_NSMIPROPERTIESREFRESH", "CfgNsmiPropertiesRefresh"},
	{"TAG_NSMIPROPERTIES", "CfgNsmiProperties"},
	{"TAG_NSMIPROPERTIESSET", "CfgNsmiPropertiesSet"},
	{"TAG_NSMIPROPERTIESAPPLY", "CfgNsmiPropertiesApply"},
	{"TAG_NSMIPROPERTIESCANCEL", "CfgNsmiPropertiesCancel"},
				   
	{"TAG_FAILBACKMODE", "failbackMode"},
	{"TAG_FAILOVERMODE", "failoverMode"},
	{"TAG_FOLLOWMASTER", "followMaster"},
	{"TAG_IGNOREQUORUM", "ignoreQuorum"},
	{"TAG_IPADDRESS", "ipAddress"},
	{"TAG_MASTERONLY", "masterOnly"},
	{"TAG_NCSPROPERTIESCLEANUP", "NCSPropertiesCleanup"},
	{"TAG_NCSREFRESHPARENT", "ncsRefreshParent"},
	{"TAG_ONLINERES", "OnlineRes"},
	{"TAG_SORTCFGCOLUMN", "sortCfgColumn"},
	{"TAG_SORTCFGDIRECTION", "sortCfgDirection"},
	{"TAG_SORTCFGOBJS", "sortCfgObjs"},
	{"TAG_STARTMODE", "startMode"},
	{"TAG_TEMPLATENAME", "TemplateName"},
	{"TAG_VIRTUALSERVERNAME", "virtualServerName"},
	{"TAG_CIFSSERVERNAME", "cifsServerName"},
   
        {"TAG_WIZARDTABLEDATA", "wizardTableData"},
   
        {"TAG_PEERTABLEDATA", "peerTableData"},
   
        {"TAG_BCCLOADSCRIPTDATA", "bccLoadScriptData"},
        {"TAG_BCCUNLOADSCRIPTDATA", "bccUnloadScriptData"},
        {"TAG_EMPTYTABLE", "emptyTable"},

        {"TAG_NCSCLUSTERNAME", "ncsClusterName"},
        {"TAG_SHOWLOGMESSAGES", "showLogMessages"},
        {"TAG_SEVERITYSELECTALL", "severitySelectAll"},
        {"TAG_ON", "on"},
        {"TAG_POOLNAME", "poolName"},
        {"TAG_WIZARD", "wizard"},
        {"TAG_CFGWIZARDBCCREPLSCRIPT", "CfgWizardBCCReplScript"},
        {"TAG_BCCSETCREDENTIALSPAGE", "BCCSetCredentialsPage"},
	
	};
    /**
     * Returns the private static array itself, not a copy. Every call on every instance therefore
     * receives the same reference. The final modifier on contents only fixes which array the field
     * points to; the rows inside it can still be changed. A caller that writes into the returned
     * array, for instance replacing a value in a row, changes what every later caller sees for the
     * rest of the run.
     */
    public Object[][] getContents() {
        // Nothing is built or sorted here, so a call costs only a field read. Rows come back in
        // their declaration order, although this class itself does not depend on that order.
        return contents;
    }
}
