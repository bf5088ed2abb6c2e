/*
 * Maps symbolic keys to the XML element names that the gadgets read and write, packaged as a Java
 * resource bundle. Callers look up a key such as TAG_NCSMAINPAGE, for example through
 * ResourceBundle.getBundle with this class's fully qualified name followed by getString, and get
 * back the literal tag text, here "NCSMainPage". The only state is the static key/value table.
 * ListResourceBundle reads that table through getContents and answers every later lookup from it.
 * Because the code asks for tags by key, a tag name can be changed in one place as long as the XML
 * on both sides agrees.
 */
package com.novell.ncs.gadgets;

import java.util.ListResourceBundle;

/**
 * Resource bundle of XML tag names used by the gadgets
 */
public class NCSGadgetXmlTags extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when the bundle first needs its entries and builds its lookup
     * map from the pairs returned, so lookups read that map rather than calling back here each
     * time. The method returns the shared static array itself, not a copy, so anything that writes
     * into the returned rows changes the same table that later bundle instances load. Each row
     * must be a two-element pair with a String key first. A key that is absent makes getString
     * throw MissingResourceException instead of returning null. Because every value is a String,
     * getString's cast to String succeeds for every key here.
     */
    public Object[][] getContents() {
        return contents;
    }

    private static final Object[][] contents = { { "TAG_NCSCONNECT", "ncsConnect" }, { "TAG_NCSCLUSTERNAME", "ncsClusterName" },
            { "TAG_NCSMAINPAGE", "NCSMainPage" }, { "TAG_NCSMGMT", "NCSMgmt" }, { "TAG_NCSPROPERTIES", "NCSProperties" },
            { "TAG_MADECHANGES", "madeChanges" }, { "TAG_NCSACTION", "ncsAction" }, { "TAG_NCSBCCREPLSCRIPT", "NCSBCCReplScript" },
            { "TAG_NCSBREADCRUMB", "ncsBreadcrumb" }, { "TAG_NCSCANCELLED", "ncsCancelled" }, { "TAG_NCSCANCELSTATE", "ncsCancelState" },
            { "TAG_NCSCLEANUP", "ncsCleanup" }, { "TAG_NCSCLOSEREFRESHGADGET", "ncsCloseRefreshGadget" },
            { "TAG_NCSCLOSEREFRESHPARENT", "ncsCloseRefreshParent" }, { "TAG_NCSCLUSTERNAME", "ncsClusterName" },
            { "TAG_NCSCONTINUESTATE", "ncsContinueState" }, { "TAG_NCSEMAILADDRESS", "ncsEmailAddress" }, { "TAG_NCSERROR", "ncsError" },
            { "TAG_NCSFAILBACKMODE", "ncsFailbackMode" }, { "TAG_NCSFAILOVERMODE", "ncsFailoverMode" },
            { "TAG_NCSFROMGADGET", "ncsFromGadget" }, { "TAG_NCSINPROGRESS", "ncsInProgress" },
            { "TAG_NCSINPROGRESSVERIFYCONNECTION", "ncsInProgressVerifyConnections" },
            { "TAG_NCSLISTSELECT", "ncsListSelection" }, { "TAG_NCSNEXTACTION", "ncsNextAction" },
            { "TAG_NCSNEXTSTATE", "ncsNextState" }, { "TAG_NCSNODENAME", "ncsNodeName" }, { "TAG_NCSNODES", "ncsNodes" },
            { "TAG_NCSNODESELECTEDALL", "ncsNodeSelectedAll" }, { "TAG_NCSNOTIFICATIONTYPE", "ncsNotificationType" },
            { "TAG_NCSNUMOFENTRIES", "ncsNumOfEntries" }, { "TAG_NCSOKSTATE", "ncsOKState" }, { "TAG_NCSPOOLNAME", "ncsPoolName" },
            { "TAG_NCSPRIORITIES", "ncsPriorities" }, { "TAG_NCSREFRESHPARENT", "ncsRefreshParent" },
            { "TAG_NCSRESOURCENAME", "ncsResourceName" }, { "TAG_NCSRESOURCES", "ncsResources" },
            { "TAG_NCSRESOURCESELECTEDALL", "ncsResourceSelectedAll" }, { "TAG_NCSRESOURCETYPE", "ncsResourceType" },
            { "TAG_NCSRETURNGADGET", "ncsReturnGadget" }, { "TAG_NCSSCRIPTTYPE", "ncsScriptType" },
            { "TAG_NCSSELECTALL", "ncsSelectedAll" }, { "TAG_NCSSEVERITY", "ncsSeverity" },
            { "TAG_NCSSEVERITYSELECTEDALL", "ncsSeveritySelectedAll" }, { "TAG_NCSSTARTMODE", "ncsStartMode" },
            { "TAG_NCSSTATUS", "ncsStatus" }, { "TAG_NCSVIEWNAME", "ncsViewName" }, { "TAG_NCSWARNING", "ncsWarning" },
            { "TAG_NCSWARNINGNOCLEANUP", "ncsWarningNoCleanup" }, { "TAG_PEERSELECTEDALL", "peerSelectedAll" },
            { "TAG_SELBCCREPLSCRIPTS", "selBCCReplScripts" }, { "TAG_SELECTED", "selected" }, { "TAG_SELECTEDBCCPEER", "SelectedBCCPeer" },
            { "TAG_SELECTEDNCSBCC", "SelectedNCSBCC" }, { "TAG_XFORMSELECTEDALL", "xformSelectedAll" }, { "TAG_ASSIGNEDLIST", "assignedList" },
            { "TAG_BCC", "bcc" }, { "TAG_BCCAVAILABLE", "bccAvailable" }, { "TAG_BCCCLUSTERNAME", "bccClusterName" },
            { "TAG_BCCCREDENTIALS", "bccCredentials" }, { "TAG_BCCDETAILS", "bccDetails" }, { "TAG_BCCDISKARRAYINFO", "bccDiskArrayInfo" },
            { "TAG_BCCENABLESTATE", "BCCEnableState" }, { "TAG_BCCINFO", "bccInfo" }, { "TAG_BCCLIST", "bccList" },
            { "TAG_BCCLUNMAPPING", "BCCLUNMapping" }, { "TAG_BCCNEWPEER", "BCCNewPeer" },
            { "TAG_BCCOBJECTPROPERTIES", "BCCObjectProperties" }, { "TAG_BCCSETCREDENTIALS", "bccSetCredentials" },
            { "TAG_BCCSUBTAB", "bccSubTab" }, { "TAG_NUMPEERS", "numPeers" }, { "TAG_BCCPEERLIST", "bccPeerList" },
            { "TAG_BREADCRUMB", "Breadcrumb" }, { "TAG_CFGNODEPROPERTIES", "CfgNodeProperties" },
            { "TAG_CLUSTERSUMMARY", "clusterSummary" }, { "TAG_CONNECTIONSTATE", "connectionState" },
            { "TAG_CONTINUEWIZARD", "continueWizard" }, { "TAG_CURRENT", "current" }, { "TAG_DISPLAYNAME", "DisplayName" },
            { "TAG_ENABLEBCC", "enableBCC" }, { "TAG_ERROR", "ERROR" }, { "TAG_GENERAL", "general" }, { "TAG_GI_ID", "GI_ID" },
            { "TAG_IPADDRESSFIELD", "ipAddressField" }, { "TAG_IPADDRESSLIST", "ipAddressList" }, { "TAG_ITEM", "item" },
            { "TAG_ITEMS", "items" }, { "TAG_LASTBREADCRUMB", "LastBreadcrumb" }, { "TAG_LINK", "Link" }, { "TAG_LIVES", "lives" },
            { "TAG_MINUTES", "minutes" }, { "TAG_MONITORDOBCCMIGRATE", "MonitorDoBCCMigrate" }, { "TAG_MULTISELECT", "multiSelect" },
            { "TAG_NOFROM", "noFrom" }, { "TAG_NOTIFICATIONEVENT", "notificationEvent" }, { "TAG_NUMNODES", "numNodes" },
            { "TAG_ORIGREPLNAME", "origReplName" }, { "TAG_ORIGSEARCHNAME", "origSearchName" }, { "TAG_PEERNAME", "peerName" },
            { "TAG_PEERS", "Peers" }, { "TAG_POOL", "pool" }, { "TAG_POOLNAME", "poolName" }, { "TAG_POOLSERVERNAME", "poolServerName" },
            { "TAG_PRIORITY", "priority" }, { "TAG_PROTOCOL", "protocol" }, { "TAG_REFRESHRATE", "refreshRate" },
            { "TAG_REPLNAME", "replName" }, { "TAG_REPLSCRIPTWIZARD", "ReplScriptWizard" }, { "TAG_REPORTDATE", "reportDate" },
            { "TAG_SCRIPT", "script" }, { "TAG_SEARCHNAME", "searchName" }, { "TAG_SECONDS", "seconds" }, { "TAG_SELECTED", "selected" },
            { "TAG_SERVERNAME", "serverName" }, { "TAG_SORTTYPE", "sortType" }, { "TAG_SUMMARY", "summary" },
            { "TAG_TIMEOUTVALUE", "timeoutValue" }, { "TAG_TIMEOUTUNIT", "timeoutUnit" }, { "TAG_TOLERANCE", "tolerance" },
            { "TAG_TYPE", "type" }, { "TAG_UNASSIGNEDLIST", "unassignedList" }, { "TAG_WARNING", "warning" }, { "TAG_WIZARD", "wizard" },
            { "TAG_BCCUSERNAME", "bccUserName" }, { "TAG_BCCUSERPASSWD", "bccUserPasswd" }, { "TAG_ADDITIONALPROP", "AdditionalProp" },
            { "TAG_CFGCLEANUP", "CfgCleanup" }, { "TAG_CFGMAINPAGE", "CfgMainPage" }, { "TAG_CFGSELECTSERVER", "CfgSelectServer" },
            { "TAG_CFGWIZARDTYPE", "CfgWizardType" }, { "TAG_CFGWIZARDINFO", "CfgWizardInfo" },
            { "TAG_CFGWIZARDLOADSCRIPT", "CfgWizardLoadScript" }, { "TAG_CFGWIZARDUNLOADSCRIPT", "CfgWizardUnloadScript" },
            { "TAG_CFGWIZARDPOLICY", "CfgWizardPolicy" }, { "TAG_CFGWIZARDNODE", "CfgWizardNode" },
            { "TAG_CFGWIZARDBCCDISKARRAY", "CfgWizardBCCDiskArray" }, { "TAG_CFGWIZARDBCCPEER", "CfgWizardBCCPeer" },
            { "TAG_CFGWIZARDBCCREPLSCRIPT", "CfgWizardBCCReplScript" }, { "TAG_CFGPROPERTIES", "CfgProperties" },
            { "TAG_CFGPROPERTIESCLEANUP", "CfgPropertiesCleanup" }, { "TAG_FAILBACKMODE", "failbackMode" },
            { "TAG_FAILOVERMODE", "failoverMode" }, { "TAG_IGNOREQUORUM", "ignoreQuorum" }, { "TAG_IPFIELD", "IPField" },
            { "TAG_IPFIELD1", "IPField1" }, { "TAG_IPFIELD2", "IPField2" }, { "TAG_IPFIELD3", "IPField3" },
            { "TAG_IPFIELD4", "IPField4" }, { "TAG_MASTERONLY", "masterOnly" }, { "TAG_NCSPROPERTIESCLEANUP", "NCSPropertiesCleanup" },
            { "TAG_ONLINERES", "OnlineRes" }, { "TAG_STARTMODE", "startMode" }, { "TAG_TEMPLATENAME", "TemplateName" },
            { "TAG_MONITORALERTPAGE", "MonitorAlertPage" }, { "TAG_MONITORCLEANUP", "MonitorCleanup" },
            { "TAG_MONITORMAINPAGE", "MonitorMainPage" }, { "TAG_MONITORSAVESETTINGS", "MonitorSaveSettings" },
            { "TAG_MONITORSELECTSERVER", "MonitorSelectServer" }, { "TAG_MONITORMIGRATE", "MonitorMigrate" },
            { "TAG_MONITORMIGRATEPAGE", "MonitorMigratePage" }, { "TAG_MONITORONLINE", "MonitorOnline" },
            { "TAG_MONITORONLINEPAGE", "MonitorOnlinePage" }, { "TAG_MONITORREFRESHRATE", "MonitorRefreshRate" },
            { "TAG_MONITORBCCMIGRATEPAGE", "MonitorBCCMigratePage" }, { "TAG_BCCSETCREDENTIALSPAGE", "BCCSetCredentialsPage" },
            { "TAG_BCCDOSETCREDENTIALSPAGE", "BCCDoSetCredentialsPage" }, { "TAG_NCSREPORT", "NCSReport" },
            { "TAG_SETEVENTLOGFILTERPAGE", "SetEventLogFilterPage" }, { "TAG_EVENTLOGCLEANUP", "EventLogCleanup" },
            { "TAG_EVENTLOGCLEAR", "EventLogClear" }, { "TAG_EVENTLOGMAINPAGE", "EventLogMainPage" },
            { "TAG_EVENTLOGFILTER", "EventLogFilter" }, { "TAG_EVENTLOGFILTERPAGE", "EventLogFilterPage" },
            { "TAG_EVENTLOGSELECTSERVER", "EventLogSelectServer" },
            { "TAG_NCSSHOWMONTHCALENDAR", "ncsShowMonthCalendar" }, { "TAG_LOGINFO", "logInfo" }, { "TAG_MESSAGE", "message" },
            { "TAG_NODELIST", "nodeList" }, { "TAG_NODESELECTEDALL", "nodeSelectedAll" },
            { "TAG_RESOURCESELECTEDALL", "resourceSelectedAll" }, { "TAG_SEVERITYSELECTALL", "severitySelectAll" },
            { "TAG_TIMESTAMP", "timeStamp" }, { "TAG_NUMOFLOGENTRIES", "numOfLogEntries" }, { "TAG_NCSSTARTDATE", "ncsStartDate" },
            { "TAG_NCSSTARTTIME", "ncsStartTime" }, { "TAG_CHECKED", "checked" }, { "TAG_NCSSELECTEDDAY", "ncsSelectedDay" },
            { "TAG_NCSSELECTEDMONTH", "ncsSelectedMonth" }, { "TAG_NCSSELECTEDYEAR", "ncsSelectedYear" }, { "TAG_CALENDAR", "Calendar" },
            { "TAG_DAYLIST", "DayList" }, { "TAG_DAYOFWEEK", "DayOfWeek" }, { "TAG_SHOWTIME", "ShowTime" }, { "TAG_WEEKLIST", "WeekList" }, };
}
