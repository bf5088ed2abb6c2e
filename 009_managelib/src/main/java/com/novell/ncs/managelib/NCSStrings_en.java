/*
 * Supplies the English text for the cluster-management screens as one fixed table of key/value
 * pairs, served through the standard java.util ListResourceBundle lookup. ResourceBundle.getBundle
 * picks this class by its "_en" suffix for English locales, calls getContents, and answers
 * getString or getObject from the pairs. Values come in several kinds: plain labels and titles,
 * java.text.MessageFormat patterns with {0} and {1} slots, messages keyed by a numeric error code,
 * relative help-page paths, and image file names. The table is read-only data, and the only
 * behaviour is handing it to the base class.
 */
package com.novell.ncs.managelib;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the base class does all the key lookup. A key missing here and in
 * any parent bundle makes getObject or getString throw MissingResourceException, not return null.
 * Keys are case-sensitive: "Migrate" and "migrate", or "Disabled" and "disabled", are separate
 * entries and must be changed separately.
 */
public class NCSStrings_en extends ListResourceBundle {

    /**
     * Each row is exactly {key, value}, and every key and value must be non-null.
     * ListResourceBundle throws NullPointerException while building its map if either is null. A
     * new row needs no other registration: its key becomes visible as soon as it is in this array.
     * Rows with {0} or {1} are MessageFormat patterns. "onlineNodeError" formatted with ("node1",
     * "timeout") yields "node1: Could not online this node. Error: timeout". Values ending in a
     * space, such as "Assigned: " or "January ", keep that space in any string built from them.
     * Values of the form "ncs/...html" or "*.gif" are file names, not display text.
     */
    private static final Object[][] contents = {

        {"errorTitlePrefix", "Error:"},

        {"clusterCommunicationError", "Cluster Communication Error"},
        {"clusterCommunicationErrorInstructions", "An error occurred while communicating between iManager and the CIMOM broker running on the cluster master node.  Click the \"More Info\" button below for the full stack trace."},
        {"clusterGeneralError", "Cluster Administration Error"},
        {"clusterGeneralErrorInstructions", "An error occurred while processing your request.  Click the \"More Info\" button below for the full stack trace."},
        {"summarySectionTitle", "Summary:"},
        {"summarySectionGeneralContent", "An error occurred while managing the clustering software.  Reason: {0}  Click the \"More Info\" button below for the full stack trace."},
        {"diagnosisSectionTitle", "Diagnosis:"},
        {"suggestionsSectionTitle", "Suggestions:"},
        {"suggestionsSectionInstructions", "The following suggestions may help to further narrow down or resolve the problem:"},
        {"stackTraceHeading", "Error Information"},
        {"StackTrace", "Stack Trace"},
        {"BCCManagementDisplayName", "BCC Manager"},
        {"BCCManagementDescription", "BCC Manager description"},
        {"NCSInstallDisplayName", "Clusters"},
        {"NCSInstallDescription", "This defines all of the base Roles and Tasks for Novell Cluster Services."},
        {"NCSMgmtDisplayName", "Clusters"},
        {"NCSMgmtDescription", "Clusters description"},
        {"ConfigurationDisplayName", "Cluster Options"},
        {"ConfigurationDescription", "Cluster Options description"},
        {"EventLogDisplayName", "Cluster Event Log"},
        {"EventLogDescription", "Cluster Event Log description"},
        {"ManagementDisplayName", "Cluster Manager"},
        {"ManagementDescription", "Cluster Manager description"},
        {"BCCManager", "BCC Manager"},
        {"BCCMigrate", "BCC Migrate"},
        {"clusterAdministration", "Clusters"},
        {"ClusterProperties", "Cluster Properties"},
        {"ClusterReport", "Cluster Report"},
        {"Connections", "Connections"},
        {"EditConnections", "Edit Connections"},
        {"monitorMigrate", "Migrate"},
        {"monitorOnline", "Online"},
        {"monitorRespondToAlert", "Respond to Alert"},
        {"ncsConfiguration", "Cluster Options"},
        {"ncsEventLog", "Cluster Event Log"},
        {"ncsEventLogFilter", "Event Log Filter"},
        {"ncsManagement", "Cluster Manager"},
        {"nodeProperties", "Node Properties"},
        {"resourceProperties", "Resource Properties"},
        {"nsmiProperties", "Business Continuity Script Details"},

        {"closingParen", ")"},
        {"openingParen", "("},
        {"spaceSeparator", " "},

        {"Jan", "January "},
        {"Feb", "February "},
        {"Mar", "March "},
        {"Apr", "April "},
        {"May", "May "},
        {"Jun", "June "},
        {"Jul", "July "},
        {"Aug", "August "},
        {"Sept", "September "},
        {"Oct", "October "},
        {"Nov", "November "},
        {"Dec", "December "},

        {"Monday", "Monday"},
        {"Tuesday", "Tuesday"},
        {"Wednesday", "Wednesday"},
        {"Thursday", "Thursday"},
        {"Friday", "Friday"},
        {"Saturday", "Saturday"},
        {"Sunday", "Sunday"},

        {"Auto", "Auto"},
        {"Disable", "Disable"},
        {"Disabled", "Disabled"},
        {"Manual", "Manual"},
        {"No", "No"},
        {"Yes", "Yes"},

        {"AnyConfiguredPeer", "Any Configured Peer"},

        {"BCCPoolTitle", "BCC Cluster Pool"},
        {"BCCResourceTitle", "BCC Cluster Resource"},
        {"ClusterResourceTitle", "Cluster Resource"},
        {"ClusterNodeTitle", "Cluster Node"},
        {"ClusterPoolTitle", "Cluster Pool"},
        {"ClusterTemplateTitle", "Cluster Resource Template"},
        {"MasterIPAddressTitle", "Cluster Master IP Address"},

        {"AssignedLabel", "Assigned: "},
        {"BCCAuthenticatingTitle", "Authenticating"},
        {"BCCAuthAlertTitle", "Authenticatiom Alert"},
        {"BCCSANAlertTitle", "SAN Alert"},
        {"BCCSrcClusterAlertTitle", "Source Cluster Alert"},
        {"ComatoseTitle", "Comatose"},
        {"FailbackAlertTitle", "Failback Alert"},
        {"failed", "Failed"},
        {"FailoverAlertTitle", "Failover Alert"},
        {"LoadingTitle", "Loading"},
        {"masterNode", "Master Node"},
        {"migrate", "Migrate"},
        {"NDSSyncTitle", "eDirectory Sync"},
        {"NodeFailed", "Node Failed"},
        {"NodeRunning", "Node Running"},
        {"OfflineTitle", "Offline"},
        {"okay", "OK"},
        {"online", "Online"},
        {"QuorumWaitTitle", "Quorum Wait"},
        {"RunningTitle", "Running"},
        {"SecondaryTitle", "Secondary"},
        {"StartAlertTitle", "Start Alert"},
        {"UnassignedLabel", "Unassigned: "},
        {"UnassignedTitle", "Unassigned"},
        {"unknown", "Unknown"},
        {"UnloadingTitle", "Unloading"},
        {"UpgradeTitle", "Upgrade"},

        {"ClusterEventLogTitle", "Cluster Event Log"},
        {"clusterManagerTitle", "Cluster Manager"},
        {"ClusterOptionsTitle", "Cluster Options"},
        {"ClusterPropertiesTitle", "Cluster Properties"},
        {"ClustersTitle", "Clusters"},

        {"ncsManagementDescription", "Novell Cluster Services is a server clustering system that ensures high availability and manageability of critical network resources including data (volumes), applications, and services. It is a multinode clustering product for NetWare and Linux that is enabled for eDirectory and supports failover, failback, and migration (load balancing) of individually managed cluster resources. Use this management interface to manage cluster nodes, cluster resources, and cluster pools."},
        {"ncsEventLogInfo", "Use the Cluster Event Log to view recent cluster events. Events can be node specific (a node joined or left the cluster) or they can be resource specific (a resource changed state from loading to running)."},
        {"eventLogFilterPageInfo", "Modify log attributes.  Change the severity of logged events.  Filter out nodes and resources."},
        {"ncsManagerInfo", "View the status of both servers and resources in the cluster. You can also migrate cluster resources to different servers in the cluster, or change the state of resources to offline or online."},
        {"ncsOptionsInfo", "Create and configure cluster resources, cluster enable pools on shared disk systems (SANs), and view or change the cluster IP address. Other cluster options include the following:"},
        {"ncsOptionsBullet1", "Change cluster protocol settings"},
        {"ncsOptionsBullet2", "Change cluster quorum membership and timeout"},
        {"ncsOptionsBullet3", "Change the node isolation script"},
        {"ncsOptionsBullet4", "Change cluster resource priority"},
        {"ncsOptionsBullet5", "Configure cluster e-mail notification"},

        {"connectionsTitle", "Connections"},
        {"epochLabel", "Epoch: "},
        {"detailsLabel", "Details: "},
        {"detailsTitle", "Details"},
        {"livesLabel", "Lives: "},
        {"livesTitle", "Lives"},
        {"locationLabel", "Location: "},
        {"locationTitle", "Location"},
        {"ncsManagerPageInfo", "View or change cluster server and resource status."},
        {"migrateTitle", "Migrate"},
        {"nameTitle", "Name"},
        {"nodeFailedTitle", "Node Failed"},
        {"nodeMasterTitle", "Master Node"},
        {"nodeRunningTitle", "Node Running"},
        {"nodeUnknownStateTitle", "Unknown Node State"},
        {"offlineTitle", "Offline"},
        {"onlineTitle", "Online"},
        {"reportTitle", "Report"},
        {"respondToAlertTitle", "Respond To Alert"},
        {"upSinceLabel", "Up Since: "},
        {"upSinceTitle", "Up Since"},

        {"anyConfiguredPeerTitle", "Any Configured Peer"},
        {"mostPreferredNodeTitle", "Most Preferred Node"},
        {"multiBCCResourceOnlinePageInfo", "Bring the selected offline resources online on any Configured Peer."},
        {"multiResourceOnlinePageInfo", "Bring the selected offline resources online on their most preferred nodes."},
        {"onlineNodeTargetLabel", "Online Node Target: "},
        {"singleResourceOnlinePageInfo", "Select the cluster node where you want the resource to load."},

        {"migratePageInfo", "Select the cluster node where you want to migrate this resource."},
        {"afp", "AFP"},
        {"advertProtocolsLabel", "Advertising Protocols: "},
        {"allNodesLabel", "All Nodes: "},
        {"assignedNodesLabel", "Assigned Nodes: "},
        {"afSettingsTitle", "Auto-Failover Settings"},
        {"cifs", "CIFS"},
        {"cifsServerNameLabel", "CIFS Server Name: "},
        {"ncp", "NCP"},
        {"clusterStatusTitle", "Cluster Status"},
        {"currentNodesLabel", "Current Nodes: "},
        {"distinguishedNameTitle", "Distinguished Name"},
        {"enabledLabel", "Enabled: "},
        {"failbackModeLabel", "Failback Mode: "},
        {"failoverModeLabel", "Failover Mode: "},
        {"followMasterLabel", "Follows Master: "},
        {"heartbeatLabel", "Heartbeat (seconds): "},
        {"ignoreQuorumLabel", "Ignore Quorum: "},
        {"ipAddressLabel", "IP Address: "},
        {"ipAddressTitle", "IP Address"},
        {"loadScriptLabel", "Load Script: "},
        {"masterWatchdogLabel", "Master Watchdog (seconds): "},
        {"maxRetransmitsLabel", "Maximum Retransmits: "},
        {"monitorFailureModeLabel", "Failure Action"},
        {"monitorScriptLabel", "Monitor Script: "},
        {"monitorFrequencyLabel", "Polling Interval:"},
        {"monitorFailureRateLabel", "Failure Rate"},
        {"monitorMaxRestartsLabel", "Maximum Local Failures:"},
        {"monitorTimeIntervalLabel", "Time Interval:"},
        {"monitorExampleLabel", "(Example: 3 Failures in 5 minutes)"},
        {"monitorFailureInfo", "If the Failure rate settings are reached, perform the following action:"},
        {"monitorFailComatose", "Set Resource as Comatose"},
        {"monitorFailMigrate", "Migrate the Resource based on the Preferred Nodes List"},
        {"monitorFailReboot", "Reboot the Hosting Node without Syncing or Unmounting Disks"},
        {"numberOfNodesLabel", "Number of Nodes: "},
        {"numberTitle", "Number"},
        {"policiesLabel", "Policies: "},
        {"protocolSettingLabel", "Protocol Setting: "},
        {"protocolsLabel", "Protocols: "},
        {"quorumTriggersLabel", "Quorum Triggers: "},
        {"resourceDetailsLabel", "Resource Details: "},
        {"scriptLabel", "Script: "},
        {"slaveWatchdogLabel", "Slave Watchdog (seconds): "},
        {"startModeLabel", "Start Mode: "},
        {"timeoutLabel", "Timeout: "},
        {"timeoutSecondsLabel", "Timeout (seconds): "},
        {"toleranceLabel", "Tolerance (seconds): "},
        {"unloadScriptLabel", "Unload Script: "},
        {"virtualServerNameLabel", "Virtual Server Name: "},

        {"alertCancelAction", "Stay in Alert state"},
        {"alertPageInfo", "Click Yes, No, or Cancel to perform the desired action for the selected resources."},
        {"continue", "Do you want to continue?"},
        {"failbackNoAction", "Keep running on current node"},
        {"failbackYesAction", "Failback to most perferred node"},
        {"failoverNoAction", "Offline resource"},
        {"failoverYesAction", "Failover to next available node"},
        {"invalidAlertAction", "An invalid alert action was passed in: {0}"},
        {"invalidAlertState", "An invalid alert state was passed in: {0}"},
        {"nullAction", "The action parameter was null"},
        {"nullState", "The state parameter was null"},
        {"startNoAction", "Offline resource"},
        {"startYesAction", "Go to running state"},

        {"availPeersLabel", "Available Peers: "},
        {"availPeersTitle", "Available Peers"},
        {"bccManagerDetailsPageInfo", "View cluster connection and cluster node status. View or change cluster resource status."},
        {"BCCManagerTitle", "Business Continuity Cluster Manager"},
        {"BCCMigrateTitle", "BCC Migrate"},
        {"cannotConnectTitle", "Cannot Connect"},
        {"connectionIssuesTitle", "Connection Issues"},
        {"invalidCredentialsTitle", "Invalid Credentials"},
        {"notAuthorizedTitle", "Not Authorized"},
        {"manageTitle", "Manage"},
        {"normalTitle", "Normal"},

        {"ConnectionsPageInfo", "View and modify peer cluster connections and credentials."},
        {"EditConnectionsPageInfo", "Add or edit the administrator user name and password that this cluster will use to connect to the selected peer cluster(s)."},
        {"EditConnectionsTitle", "Edit Connections"},
        {"UserNameExample1.1", " (ex: tom)"},

        {"BCCMigratePageInfo", "Select the cluster where you want to migrate this resource(s). The resource will migrate to the destination cluster's most preferred node."},
        {"currentClusterLabel", "Current Cluster: "},

        {"additionalPropsLabel", "Define Additional Properties"},
        {"bccPreferredClustersTitle", "Resource Preferred Clusters"},
        {"clusterPoolInfoTitle", "Cluster Pool Information"},
        {"clusterPoolInfoWizard", "Cluster-enable a pool."},
        {"clusterResourceInfoTitle", "Cluster Resource Information"},
        {"clusterResourceNameLabel", "Cluster Resource Name: "},
        {"ignoreQuorumTitle", "Ignore Quorum"},
        {"infoWizardPageInfo", "Create a new cluster resource or cluster resource template."},
        {"inheritFromTemplateLabel", "Inherit From Template: "},
        {"loadScriptInfoTitle", "Add commands to the load script to start the resource or service."},
        {"loadScriptTitle", "Load Script"},
        {"monitorScriptInfoTitle", "Add commands to the monitor script to start the resource or service."},
        {"monitorScriptTitle", "Monitor Script"},
        {"moveDownTitle", "Move Down"},
        {"moveLeftTitle", "Move Left"},
        {"moveRightTitle", "Move Right"},
        {"moveUpTitle", "Move Up"},
        {"newResourceTitle", "New Resource"},
        {"nodeWizardPageInfoTitle", "Assign or unassign nodes and change the node failover order."},
        {"onlineResourceLabel", "Online Resource after Create"},
        {"onlinePoolResourceLabel", "Online Resource after Creation"},
        {"onlinePoolResourceWarning", "Only select this option if you have verified that the pool is in an de-active state, otherwise the resource will go comatose during creation."},
        {"policiesWizardPageInfo", "Set Start, Failover and Failback modes for the new resource."},
        {"policiesPageInfo", "Set Start, Failover and Failback modes for the new resource."},
        {"replValueLabel", "Replacement Value: "},
        {"replValueTitle", "Replacement Value "},
        {"resFollowsMasterTitle", "Resource Follows Master"},
        {"resMonitorEnableTitle", "Enable Monitor"},
        {"resourceMonitorTitle", "Resource Monitor Policies"},
        {"resourcePreferredNodesTitle", "Resource Preferred Nodes"},
        {"resourcePoliciesTitle", "Resource Policies"},
        {"resourceTypeTitle", "Resource Type"},
        {"searchValueLabel", "Search Value: "},
        {"searchValueTitle", "Search Value "},
        {"templateNameLabel", "Template Name: "},
        {"typeWizardPageInfoTitle", "Select the type of cluster resource to create."},
        {"unloadScriptInfoTitle", "Add commands to the unload script to stop the application or service."},
        {"unloadScriptTitle", "Unload Script"},
        {"useRegExpressionsTitle", "Use Regular Expressions"},

        {"PoolPropertiesLabel", "Cluster Pool Properties: "},
        {"ResourcePropertiesLabel", "Cluster Resource Properties: "},
        {"TemplatePropertiesLabel", "Cluster Template Properties: "},

        {"generalTitle", "Policies"},
        {"scriptsTitle", "Scripts"},
        {"monitorTitle", "Monitoring"},
        {"prefnodesTitle", "Preferred Nodes"},
        {"protocolsTitle", "Protocols"},
        {"loadScriptPageInfo", "View or edit the load script for this cluster resource."},
        {"unloadScriptPageInfo", "View or edit the unload script for this cluster resource."},
        {"monitorScriptPageInfo", "View or edit the monitor script for this cluster resource."},
        {"monitorPageInfo", "To monitor the health of this resource, enable Resouce monitoring. You can set the interval to poll the resource\'s health, and set an action if it fails to  successfully load on the maximum number of local restarts."},
        {"preferedNodesPageInfo", "View or change the preferred nodes for this cluster resource."},
        {"protocolsPageInfo", "View or change the Virtual Server Name, Pool IP Address, Advertising Protocols and, if necessary the CIFS Server Name for this cluster pool resource."},

        {"EditRawPreferredNodesList", "Edit Preferred Node List"},
        {"monitorMainSubTabInfo", "Enable or disable monitoring for this cluster resource."},
        {"enableMonitoringTitle", "Enable Resource Monitoring"},
        {"Comatose", "Comatose"},
        {"Migrate", "Migrate"},

        {"BCCResouceDetails", "BCC Enabled Resource Details: "},
        {"bccTitle", "Business Continuity"},
        {"bccMainPageInfo", "Enable or disabled business continuity for this cluster resource.  Create, edit, or delete cluster resource script replacement values.  Select cluster peers for this resource."},
        {"bccSanPageInfo", "Add or modify SAN management configuration."},
        {"bccScriptReplPageInfo", "Enter information for the script replacement"},
        {"bccScriptReplWizPageInfo", "Enable or disable business continuity for this cluster resource. Create resource script replacement values if you enable business continuity for this resource."},
        {"bccResourcePeerWizPageInfo", "Select cluster peers for this resource."},
        {"bccDiskArrayMappingWizPageInfo", "If necessary, edit or add disk array mapping information  for this pool resource."},
        {"bccResourceDiskArrayTitle", "Disk Array Mapping Information "},
        {"bccResourcePeerTitle", "Available Peer Clusters"},
        {"clusterResourceBCCTitle", "Cluster Resource Business Continuity"},
        {"editbccScriptReplTitle", "Edit Business Continuity Script Replacement"},
        {"enableBCCFeaturesTitle", "Enable Business Continuity Features"},
        {"newBCCReplScriptTitle", "New Business Continuity Replacement Script"},
        {"bccLoadScriptTitle", "Business Continuity Resource Load Scripts"},
        {"bccUnloadScriptTitle", "Business Continuity Resource Unload Scripts"},

        {"bccMainSubTabInfo", "Enable or disable business continuity features for this cluster resource. Create, edit, or delete cluster resource script replacement values. Select cluster peers for this resource."},
        {"bccSanSubTabInfo", "Create, edit, or delete business continuity scripts."},

        {"bccCIMEnabledTitle", "CIM enabled"},
        {"bccLUNMapTitle", "Disk Array Mapping Information"},
        {"replScriptsTitle", "Resource Replacement Scripts"},
        {"bccEnableMessage", "Are you sure you want to enable business continuity features on the managed cluster?  Click OK to continue, or click Cancel to abort."},
        {"bccDisableMessage", "Disabling business continuity features on the managed cluster will also disable business continuity features on all resources within the cluster.  Are you sure you want to continue?  Click OK to continue, or click Cancel to abort."},

        {"nodePageInfo", "View the IP Address for this cluster node."},
        {"nodePropertiesLabel", "Cluster Node Properties: "},
        {"distinguishedNameLabel", "Distinguished Name:"},
        {"nodeNumberLabel", "Node Number:"},
        {"nodePropertiesHelp", "ncs/NodeIPAddress.html"},

        {"addressTitle", "Address"},
        {"searchTitle", "Search Value"},
        {"replaceTitle", "Replace Value"},
        {"descriptionTitle", "Description"},
        {"regularExpressionTitle", "Regular Expression"},

        {"bccPropertiesGeneralInfo", "Enable or disable business continuity for this cluster. Create, edit, or delete cluster resource script replacement values. View cluster peers or edit peer credentials."},
        {"enableBCCTitle", "Enable Business Continuity Features"},
        {"GeneralTitle", "Policies"},
        {"ProtocolsTitle", "Protocols"},
        {"RME_GroupsTitle", "RME Groups"},

        {"BCCTitle", "Business Continuity"},
        {"MainTitle", "Main"},
        {"AffTitle", "Auto-Failover"},
        {"SanManagementTitle", "Business Continuity Scripts"},

        {"ClusterGeneralProperties", "View or change cluster IP address, port numbers, quorum triggers, and cluster email notification. Changing the IP address requires a cluster restart before iManager can continue to manage the cluster."},
        {"ClusterInfoTitle", "Cluster Information "},
        {"IPAddressLabel", "IP Address:"},
        {"NotificatonTitle", "Notification "},
        {"ClusterNotificationTitle", "Enable Cluster Notification Events "},
        {"PortLabel", "Port: "},
        {"eMailLabel", "EMail Addresses: "},
        {"QuorumTriggersTitle", "Quorum Triggers "},
        {"TimeoutLabel", "Timeout: "},
        {"Seconds", "Seconds"},
        {"Minutes", "Minutes"},
        {"NumberOfNodesLabel", "Number of Nodes: "},
        {"CriticalOnlyLabel", "Receive Only Critical Events"},
        {"VerboseTitle", "Verbose Messages"},
        {"XMLMessagesTitle", "XML Messages"},

        {"PrioritiesTitle", "Priorities"},
        {"ClusterPriorityProperties", "View or change cluster resource priorities."},
        {"EditRawPriorityProperties", "Edit Cluster Resource Priorities"},
        {"ResourcePrioritiesLabel", "Resource Priorities: "},
        {"IncreasePriorityError", "You cannot increase the priorities for the selected resources because you selected the highest priority resource. "},
        {"DecreasePriorityError", "You cannot decrease the priorities for the selected resources because you selected the lowest priority resource. "},
        {"ClusterProtocolProperties", "View or change cluster protocol settings."},

        {"noIPAddressError", "You must specify an IP address."},

        {"ResourceExclusionGroups", "View or change Resource Mutual Exclusion (RME) group settings."},

        {"affPropertiesGeneralInfo", "Configure Automatic Cluster-to-Cluster Failover of Resources"},
        {"enableAFFTitle", "Enable Automatic Failover of Business Continuity Cluster Resources"},
        {"clusterMembershipMonitoringTitle", "Cluster Membership Monitoring Settings"},
        {"clusterName", "Cluster Name"},
        {"thresholdTitle", "Membership Threshold"},
        {"commTimeoutTitle", "Communication Timeout"},
        {"percent", "Percent"},
        {"nodes", "Nodes"},
        {"percentNodesFail", "Percent of Nodes Fail"},
        {"percentFail", "Percent Fail"},
        {"nodesFail", "Nodes Fail"},
        {"nodeFails", "Node Fails"},
        {"minute", "Minute"},
        {"minutes", "Minutes"},
        {"disabled", "Disabled"},
        {"enabled", "Enabled"},
        {"badPercentThresholdValue", "Please correct the percentage value."},
        {"badNodeThresholdValue", "Please correct the node count value."},
        {"badCommTimeoutValue", "Please correct the timeout value."},

        {"affMonitorTableTitle", "Health Monitor Configuration"},
        {"affMonitorNameTitle", "Monitor Name"},
        {"affMonitorEnabledTitle", "Enabled"},
        {"affMonitorIndicationTitle", "Maximum Health Indication"},
        {"affMonitorLooksAliveTitle", "Short Polling Interval (seconds)"},
        {"affMonitorIsAliveTitle", "Long Polling Interval (seconds)"},
        {"affMonitorRunLinuxTitle", "Run on Linux"},
        {"affMonitorRunNetwareTitle", "Run on Netware"},
        {"affMonitorParamaterTitle", "Optional Parameter"},
        {"affMonitorClustersTitle", "Clusters"},

        {"affRuleClusterTitle", "Cluster"},
        {"affRuleConstructsTitle", "Conditions"},
        {"affRuleEditTableTitle", "Failover Policy Configuration"},

        {"affMonitor", "Monitor"},
        {"affConnectionIsUp", "Connection Is Up"},
        {"affConnectionIsDown", "Connection Is Down"},
        {"affLessThan", "Less Than"},
        {"affLessThanEqual", "Less Than Or Equal To"},
        {"affGreaterThan", "Greater Than"},
        {"affGreaterThanEqual", "Greater Than Or Equal To "},
        {"affEqual", "Equal To "},
        {"affReportsAnIndication", " Reports An Indication "},
        {"affFor", " For "},
        {"affOrMoreMinutes", " Or More Minutes "},

        {"nodeHealthValidValueHelp", "Please enter a numerical value greater than zero."},
        {"nodeHealthValidPercentFailHelp", "Please enter a percentage value (1-100)."},
        {"nodeHealthValidNodesFailHelp", "Please enter a node count (1-32)."},
        {"communicationTimeoutHelp", "Please enter a numerical value (in minutes) greater than zero."},
        {"affMonitorNameError", "Please enter a monitor name."},
        {"affMonitorClustersError", "Please select clusters on which this monitor is to run."},
        {"affMonitorIndicationError", "Please enter a numerical value for the maximum indication this monitor will report."},
        {"affMonitorLooksAliveError", "Please enter a numerical value (in seconds) for the short polling interval of this monitor."},
        {"affMonitorIsAliveError", "Please enter a numerical value (in seconds) for the long polling interval of this monitor."},
        {"affSelectMonitorNameHelp", "Please select a monitor name for this condition."},
        {"affInvalidIndicationRangeHelp", "Please enter a valid indication for this condition.  Valid range is 0 - "},
        {"affInvalidIndicationHelp", "Please enter a numerical value for the indication of this condition."},
        {"affInvalidConnectionDownIndicationHelp", "Please enter a numerical value (in minutes) greater than zero for this condition."},
        {"affNone", "None"},

        {"nsmiWizardTitle", "New SAN Management Script Wizard"},
        {"nsmiWizardInfo", "Will the new SAN management script use CIM to communicate with the CIMOM?"},
        {"nsmiUseTemplate", "Use Template"},
        {"nsmiNoTemplate", "No Template"},
        {"nsmiCIMClient", "CIM Client"},

        {"nsmiPropertiesTitle", "Business Continuity Script Details"},
        {"nsmiPropertiesInfo", "View or modify the name, CIM details, parameters, or logic in the business continuity script."},
        {"nsmiNameLabel", "Name: "},
        {"nsmiDescriptionLabel", "Description: "},
        {"nsmiCimomUrlLabel", "CIMOM IP/DNS: "},
        {"nsmiCimomNamespaceLabel", "Namespace: "},
        {"nsmiCimomPortLabel", "Port: "},
        {"nsmiCimomSecureLabel", "Secure"},
        {"nsmiCimomSchemeLabel", "Scheme:"},
        {"nsmiCimomUsernameLabel", "Username: "},
        {"nsmiCimomPasswordLabel", "Password: "},

        {"nsmiParamNameTitle", "Name"},
        {"nsmiParamValueTitle", "Value"},
        {"nsmiParamNameError", "You must enter a name.  The name cannot contain a percent (\'%\') character (e.g. %name%, %name, name%, and na%me are all invalid)."},
        {"nsmiParamValueError", "You must enter a value."},
        {"nsmiParamTableTitle", "Script Parameters"},
        {"nsmiParamsLabel", "Script Parameters:"},
        {"nsmiParamTableNotEnabledMsg", "Novell Business Continuity Cluster is not enabled."},
        {"nsmiAdvancedBtnLabel", "Advanced >>"},
        {"nsmiCimEnabledBtnLabel", "CIM Enabled"},
        {"nsmiSynchronousBtnLabel", "Synchronous"},
        {"nsmiSynchronousLabel", "Synchronous: "},
        {"nsmiVerboseLoggingBtnLabel", "Verbose Logging"},
        {"nsmiVerboseLoggingLabel", "Verbose Logging:"},
        {"nsmiEditFlagsBtnLabel", "Edit Flags"},
        {"nsmiFlagsLabel", "Flags: "},
        {"nsmiSaveAsBtnLabel", "Save As Template"},
        {"nsmiScriptToLongError", "The script must be less then 60,000 characters"},
        {"nsmiScriptLabel", "Script: "},
        {"nsmiInvalidPortError", "The specified port is invalid"},
        {"nsmiInvalidFlagsError", "The specified flags are invalid"},
        {"nsmiNoScriptOnSession", "Error retrieving the script from the session"},
        {"nsmiEditFlagsWarning", "WARNING: You should only edit the script flags when instructed to do so by Novell Technical Support."},

        {"clusterEventTitle", "Cluster Event"},
        {"entireLogTitle", "Entire Log"},
        {"eventLogFilterTitle", "Event Log Filter"},
        {"optionsPageInfo", "View cluster resource configuration information and administer cluster resources for the selected cluster."},

        {"eventLogRangeTitle", "Event Log Range"},
        {"timeStampTitle", "Timestamp"},
        {"numDiaplayWarning", "Number of Messages to Display must be a numerical value within the range: 1 and 2,147,483,647."},

        {"alertJSPError", "This operation cannot be completed. It is only available when the resource is in an Failback Alert, Failover Alert or Start Alert state."},
        {"alertResourceError", "{0}: Could not respond to this alert. Error: {1}"},
        {"bccEditConnectionError", "{0}: Could not complete the BCC Edit Connections operation. Error: {1}"},
        {"bccMigrateError", "{0}: Could not complete the BCC Migrate operation. Error: {1}"},
        {"bccMigrateStateError", "{0}: Could not complete the BCC Migrate operation. This peer connection state is invalid."},
        {"bccMigrateTypeError", "{0}: Could not complete the BCC Migrate operation. This resource is not a BCC Cluster Pool or BCC Resource."},
        {"bccNotEnabledMessage", "This operation cannot be completed because Business Continuity Features are not currently enabled."},
        {"bccNotEnabledMessage(1)", "Business continuity features are not currently enabled on this cluster."},
        {"bccNotInstalledWarning", "\r\n\r\nBusiness Continuity Cluster software is not currently installed."},
        {"bccNotInstalledInfo", "\r\nNovell Business Continuity Cluster Services software is\r\nan integrated set of tools to automate the setup and \r\nmaintenance of a business continuity infrastructure. \r\nIt automates business continuity cluster configuration, \r\nmaintenance, and synchronization by adding specialized software.\r\n\r\nNovell Business Continuity Cluster software creates a cluster \r\nof clusters, which provides the ability to failover selected or \r\nall cluster resources from one cluster to other clusters \r\nat separate geographic sites."},
        {"bccSelectedServerError", "Could not connect to {0}"},
        {"bccVerifyingConnections", "Verifying connections to clusters. Please wait..."},
        {"cfgChangesMadeWarning", "Changes were make to the Cluster Options page. Do you want to save the changes, before you continue?"},
        {"cfgSaveResourceChangesToContinue", "Any resource configuration changes will be saved before continuing.  Press OK to save changes and proceed, or press Cancel to abort.  Changes other than business continuity changes made to a resource will not take affect until the resource is reloaded."},
        {"currentLocationError", "The resource is currently running on this cluster. You cannot unassign this cluster."},
        {"runningResourceWarning", "Changes other than business continuity changes made to a resource will not take affect until the resource is reloaded."},
        {"repairClustereWarning", "Repairing the cluster may reorder all the node id's. If this is done while the cluster is online, you may have to bring down the entire cluster and restart."},
        {"enableBCCError", "Cannot continue because the Enable Business Continuity Features checkbox is not selected."},
        {"failbackAlertWarning", "This resource is in an Alert state because the resource Failback Mode is set to Manual. User intervention is required."},
        {"failoverAlertWarning", "This resource is in an Alert state because the resource Failover Mode is set to Manual. User intervention is required."},
        {"finishEditingMessage", "Please finish editing."},
        {"getAvailPeersError", "Could not get the BCC Available Peers."},
        {"invalidAlertActionError", "Cannot continue because the alert action is invalid."},
        {"invalidInheritedTemplateErr", "Cannot continue because the inherited templates information was invalid."},
        {"invalidIpAddressError", "Please enter a valid IP address."},
        {"invalidMonitorActionError", "Cannot continue because the {0} action is invalid."},
        {"invalidNCSBCCError", "Cannot continue because the business continuity object is invalid."},
        {"invalidResourceType", "Invalid resource type."},
        {"invalidScriptReplActionErr", "Cannot continue because the script replacement action is invalid."},
        {"invalidScriptTypeError", "Cannot continue because the script type is invalid."},
        {"invalidVirtualServerName", "Invalid virtual server name"},
        {"migrateStateError", "{0}: This operation cannot be completed. It is only available when the resource is in a running state."},
        {"MissingCIFSServerNameError", "Cannot turn on CIFS unless there is a CIFS Server Name."},
        {"missingVirtualServerName", "Cannot continue because the virtual server name is missing."},
        {"noBCCClusterError", "Cannot continue because there is not a selected BCC cluster server object."},
        {"noBCCCredentialsError", "Cannot continue because could not get the BCC user credentials."},
        {"noBCCPeerError", "Cannot continue because could not find the selected peer."},
        {"noBCCPeersError", "Cannot continue because could not find the list of peers."},
        {"noClusterError", "Cannot continue because there is not a selected cluster."},
        {"noClusterNodeError", "Cannot continue because did not successfully get the cluster node list."},
        {"noClusterObjectError", "Cannot continue because did not receive an valid cluster object."},
        {"noClusterObjectListError", "Cannot continue because did not successfully get the cluster object list."},
        {"noClusterPropError", "Cannot continue because could not find the cluster properties."},
        {"noClusterResourceError", "Cannot continue because did not successfully get the cluster resource list."},
        {"noDestClusterError", "This operation can not be completed until you select a destination cluster."},
        {"noFailbackModeError", "This operation can not be completed until you select a failback mode."},
        {"noFailoverModeError", "This operation can not be completed until you select a failover mode."},
        {"noInheritedTemplateError", "Cannot continue because could not get the inherited templates name."},
        {"noManageError", "Cannot continue because could not access the manage object."},
        {"noModeError", "This operation can not be completed until you select a mode."},
        {"noNameError", "This operation can not continue until you enter a name for the new cluster resource."},
        {"noNCSBCCError", "Cannot continue because could not find the business continuity object."},
        {"noNewResourceError", "Cannot continue because there is not a selected cluster resource."},
        {"noResourceError", "Cannot continue because there is not a selected cluster resource."},
        {"noResourcePropError", "Cannot continue because could not find the resource properties."},
        {"noResourceTypeError", "Cannot continue because there is not a selected cluster resource type."},
        {"NoReplacementNameError", "This operation can not be completed until you enter a Replacement Value."},
        {"NoSearchNameError", "This operation can not be completed until you enter a Search Value."},
        {"noSelectedBCCPeersError", "Cannot continue because there is not any selected peers."},
        {"noSelectedBCCResourceError", "Cannot continue because we could not get the selected BCC resources."},
        {"noSelectedNCSBCCError", "Cannot continue because there is not any selected replacement scripts."},
        {"noSelectedNCSNodeError", "Cannot continue because there is not any selected cluster nodes."},
        {"noSelectedNCSResourceError", "Cannot continue because there is not any selected cluster objects."},
        {"noSelectObjectError", "This operation can not be completed until you select a cluster object."},
        {"noSelectionError", "A selection must be made before you can continue"},
        {"noStartModeError", "This operation can not be completed until you select a start mode."},
        {"notEnabledMessage", "This operation is currently disabled."},
        {"noUserError", "You have to enter a user name value to continue."},
        {"noViewNameError", "Cannot continue because could not find the selected tab name."},
        {"offlineJSPError", "This operation cannot be completed. It is only available when the resource is in an comatose, running, unassigned or eDirectory Synch state."},
        {"offlineNodeError", "{0}: Could not offline this node. Error: {1}"},
        {"offlineResourceError", "{0}: Could not offline this resource. Error: {1}"},
        {"oneSelectObjectError", "Please select a single cluster object to complete this operation."},
        {"onlineNodeError", "{0}: Could not online this node. Error: {1}"},
        {"onlineResourceError", "{0}: Could not online this resource. Error: {1}"},
        {"onlineStateError", "{0}: This operation cannot be completed. It is only available when the resource is in an offline state."},
        {"passwordMismatchError", "The two passwords do not match. To continue, please re-enter the passwords."},
        {"resourceDeleteError", "Could not delete this resource {0}. {1}"},
        {"startAlertWarning", "This resource is in an Alert state because the resource Start Mode is set to Manual. User intervention is required."},
        {"updateAlertError", "{0}: This operation cannot be completed. It is only available when the resource is in a failback, failover or start alert state."},
        {"notEnoughBCCPeersError", "You must assign two or more peer clusters."},
        {"deleteResourcesWarning", "Are you sure you want to delete the selected resource(s)?"},
        {"deleteNodesWarning", "You cannot delete a node. Please follow the intructions in User Guide/Manual to remove a node from the cluster."},

        {"multiScriptsSelectionError", "You can only edit one business continuity script at a time."},
        {"noScriptNameError", "You must enter a script name."},
        {"noScriptError", "You must enter a script."},
        {"noCimomError", "You must enter a CIMOM URL or IP address."},
        {"noUsernameError", "You must enter a username for authenticating to the CIMOM."},
        {"noPasswordError", "You must enter a password for authenticating to the CIMOM."},
        {"poolValidationError", "An error occurred while validating the selected pool: {0}.  See error logs for more information."},
        {"notSharedError", "The selected pool is not marked as \"Shareable for Clustering\""},

        {"ncsErrorHeader_General", "Clustering Error: A system error has occurred while managing the clustering software (click the \"More Info...\" link below for the stack trace)"},
        {"ncsErrorHeader_FileProtocol", "File Protocol Error: An error occurred in the network communication between iManager and the cluster master node (click the \"More Info...\" link below for the stack trace)"},
        {"ncsErrorSummary", "Error Message: {0}"},
        {"ncsErrorFooter_softwareMayBeRunning", "Since a connection cannot be established with the master node, theres no way to determine whether or not Novell Cluster Services is running."},
        {"stackTraceLinkText", "More info..."},

        {"errorHeader", "Error"},
        {"warningHeader", "Warning"},
        {"informationHeader", "Information"},
        {"enableAFFDialogMessage", "Auto-Failover is disabled by default because it can result in false failovers. False failovers can occur when an extremely high quality site-to-site infrastructure does not exist. Please refer to the Auto-Failover section in the BCC documentation before enabling this feature. This will ensure that you understand the infrastructure requirements necessary for auto-failover and the potential risks involved with enabling it. Click OK to continue configuring auto-failover, or click Cancel."},
        {"saveBCCEnableToContinueMessage", "You have chosen to enable BCC. Click OK to save this change and continue, or click Cancel to not enable BCC."},
        {"cannotSetCredentialsMessage", "Cluster credentials cannot be set from an instance of iManager running on a Linux server. To set or modify the Linux BCC peer cluster credentials, use the cluster command line interface."},

        {"noItems", "No Items"},
        {"none", "None"},
        {"cancel", "Cancel"},

        {"evmsError.1", "EVMS error occurred; The operation is not permitted."},  // EPERM
        {"evmsError.2", "EVMS error occurred; No such file or directory."},  // ENOENT
        {"evmsError.3", "EVMS error occurred; No such process."},  // ESRCH
        {"evmsError.4", "EVMS error occurred; Interrupted system call."},  // EINTR
        {"evmsError.5", "EVMS error occurred; I/O error."},  // EIO
        {"evmsError.6", "EVMS error occurred; No such device or address."},  // ENXIO
        {"evmsError.7", "EVMS error occurred; Argument list is too long."},  // E2BIG
        {"evmsError.8", "EVMS error occurred; Exec format error"},  // ENOEXEC
        {"evmsError.9", "EVMS error occurred; Bad file number"},  // EBADF
        {"evmsError.10", "EVMS error occurred; No child processes."},  // ECHILD
        {"evmsError.11", "EVMS error occurred; Try again"},  // EAGAIN
        {"evmsError.12", "EVMS error occurred; Out of memory."},  // ENOMEM
        {"evmsError.13", "EVMS error occurred; Permission denied."},  // EACCES
        {"evmsError.14", "EVMS error occurred; Bad address"},  // EFAULT
        {"evmsError.15", "EVMS error occurred; Block device required."},  // ENOTBLK
        {"evmsError.16", "EVMS error occurred; Device or resource is busy."},  // EBUSY
        {"evmsError.17", "EVMS error occurred; File exists"},  // EEXIST
        {"evmsError.18", "EVMS error occurred; Cross-device link"},  // EXDEV
        {"evmsError.19", "EVMS error occurred; No such device."},  // ENODEV
        {"evmsError.20", "EVMS error occurred; Not a directory."},  // ENOTDIR
        {"evmsError.21", "EVMS error occurred; Is a directory."},  // EISDIR
        {"evmsError.22", "EVMS error occurred; Invalid argument"},  // EINVAL
        {"evmsError.23", "EVMS error occurred; File table overflow"},  // ENFILE
        {"evmsError.24", "EVMS error occurred; Too many open files."},  // EMFILE
        {"evmsError.25", "EVMS error occurred; Not a typewriter."},  // ENOTTY
        {"evmsError.26", "EVMS error occurred; Text file is busy."},  // ETXTBSY
        {"evmsError.27", "EVMS error occurred; File is too large."},  // EFBIG
        {"evmsError.28", "EVMS error occurred; No space left on the device."},  // ENOSPC
        {"evmsError.29", "EVMS error occurred; Illegal seek"},  // ESPIPE
        {"evmsError.30", "EVMS error occurred; Read-only file system"},  // EROFS
        {"evmsError.31", "EVMS error occurred; Too many links"},  // EMLINK
        {"evmsError.32", "EVMS error occurred; Broken pipe"},  // EPIPE
        {"evmsError.33", "EVMS error occurred; The math argument is out of the domain of the function."},  // EDOM
        {"evmsError.34", "EVMS error occurred; The math result is not representable."},  // ERANGE
        {"evmsError.35", "EVMS error occurred; A resource deadlock would occur."},  // EDEADLK
        {"evmsError.36", "EVMS error occurred; The file name is too long."},  // ENAMETOOLONG
        {"evmsError.37", "EVMS error occurred; No record locks are available."},  // ENOLCK
        {"evmsError.38", "EVMS error occurred; The function is not implemented."},  // ENOSYS
        {"evmsError.39", "EVMS error occurred; The directory is not empty."},  // ENOTEMPTY
        {"evmsError.40", "EVMS error occurred; Too many symbolic links were encountered."},  // ELOOP
        {"evmsError.41", "EVMS error occurred; Try again"},  // EWOULDBLOCK
        {"evmsError.42", "EVMS error occurred; No message of the desired type."},  // ENOMSG
        {"evmsError.43", "EVMS error occurred; Identifier removed"},  // EIDRM
        {"evmsError.44", "EVMS error occurred; The channel number is out of range."},  // ECHRNG
        {"evmsError.45", "EVMS error occurred; Level 2 is not synchronized."},  // EL2NSYNC
        {"evmsError.46", "EVMS error occurred; Level 3 halted"},  // EL3HLT
        {"evmsError.47", "EVMS error occurred; Level 3 reset"},  // EL3RST
        {"evmsError.48", "EVMS error occurred; The link number is out of range."},  // ELNRNG
        {"evmsError.49", "EVMS error occurred; The protocol driver is not attached."},  // EUNATCH
        {"evmsError.50", "EVMS error occurred; No CSI structure is available."},  // ENOCSI
        {"evmsError.51", "EVMS error occurred; Level 2 halted"},  // EL2HLT
        {"evmsError.52", "EVMS error occurred; Invalid exchange"},  // EBADE
        {"evmsError.53", "EVMS error occurred; Invalid request descriptor"},  // EBADR
        {"evmsError.54", "EVMS error occurred; Exchange full"},  // EXFULL
        {"evmsError.55", "EVMS error occurred; No anode"},  // ENOANO
        {"evmsError.56", "EVMS error occurred; Invalid request code"},  // EBADRQC
        {"evmsError.57", "EVMS error occurred; Invalid slot"},  // EBADSLT
        {"evmsError.58", "EVMS error occurred; A resource deadlock would occur."},  // EDEADLOCK
        {"evmsError.59", "EVMS error occurred; Bad font file format"},  // EBFONT
        {"evmsError.60", "EVMS error occurred; The device is not a stream."},  // ENOSTR
        {"evmsError.61", "EVMS error occurred; No data is available."},  // ENODATA
        {"evmsError.62", "EVMS error occurred; The timer has expired."},  // ETIME
        {"evmsError.63", "EVMS error occurred; Out of streams resources."},  // ENOSR
        {"evmsError.64", "EVMS error occurred; The machine is not on the network."},  // ENONET
        {"evmsError.65", "EVMS error occurred; The package is not installed."},  // ENOPKG
        {"evmsError.66", "EVMS error occurred; The object is remote."},  // EREMOTE
        {"evmsError.67", "EVMS error occurred; The link has been severed."},  // ENOLINK
        {"evmsError.68", "EVMS error occurred; Advertise error"},  // EADV
        {"evmsError.69", "EVMS error occurred; Srmount error"},  // ESRMNT
        {"evmsError.70", "EVMS error occurred; There was a communication error on the send."},  // ECOMM
        {"evmsError.71", "EVMS error occurred; Protocol error"},  // EPROTO
        {"evmsError.72", "EVMS error occurred; Multihop attempted"},  // EMULTIHOP
        {"evmsError.73", "EVMS error occurred; RFS specific error"},  // EDOTDOT
        {"evmsError.74", "EVMS error occurred; Not a data message."},  // EBADMSG
        {"evmsError.75", "EVMS error occurred; The value is too large for defined data type."},  // EOVERFLOW
        {"evmsError.76", "EVMS error occurred; The name is not unique on the network."},  // ENOTUNIQ
        {"evmsError.77", "EVMS error occurred; The file descriptor is in a bad state."},  // EBADFD
        {"evmsError.78", "EVMS error occurred; The remote address changed."},  // EREMCHG
        {"evmsError.79", "EVMS error occurred; Cannot access a required shared library."},  // ELIBACC
        {"evmsError.80", "EVMS error occurred; Accessing a corrupted shared library."},  // ELIBBAD
        {"evmsError.81", "EVMS error occurred; The \".lib\" section in \"a.out\" is corrupted."},  // ELIBSCN
        {"evmsError.82", "EVMS error occurred; Attempting to link in too many shared libraries."},  // ELIBMAX
        {"evmsError.83", "EVMS error occurred; Cannot exec a shared library directly."},  // ELIBEXEC
        {"evmsError.84", "EVMS error occurred; Illegal byte sequence"},  // EILSEQ
        {"evmsError.85", "EVMS error occurred; Interrupted system call should be restarted."},  // ERESTART
        {"evmsError.86", "EVMS error occurred; Streams pipe error"},  // ESTRPIPE
        {"evmsError.87", "EVMS error occurred; Too many users."},  // EUSERS
        {"evmsError.88", "EVMS error occurred; Socket operation on a non-socket."},  // ENOTSOCK
        {"evmsError.89", "EVMS error occurred; A destination address is required."},  // EDESTADDRREQ
        {"evmsError.90", "EVMS error occurred; The message is too long."},  // EMSGSIZE
        {"evmsError.91", "EVMS error occurred; The protocol is using a wrong type for the socket."},  // EPROTOTYPE
        {"evmsError.92", "EVMS error occurred; The protocol is not available."},  // ENOPROTOOPT
        {"evmsError.93", "EVMS error occurred; The protocol is not supported."},  // EPROTONOSUPPORT
        {"evmsError.94", "EVMS error occurred; The socket type is not supported."},  // ESOCKTNOSUPPORT
        {"evmsError.95", "EVMS error occurred; The operation is not supported on transport endpoint."},  // EOPNOTSUPP
        {"evmsError.96", "EVMS error occurred; The protocol family is not supported."},  // EPFNOSUPPORT
        {"evmsError.97", "EVMS error occurred; The address family is not supported by the protocol."},  // EAFNOSUPPORT
        {"evmsError.98", "EVMS error occurred; The address is already in use."},  // EADDRINUSE
        {"evmsError.99", "EVMS error occurred; Cannot assign the requested address."},  // EADDRNOTAVAIL
        {"evmsError.100", "EVMS error occurred; The network is down."},  // ENETDOWN
        {"evmsError.101", "EVMS error occurred; Cannot reach the network."},  // ENETUNREACH
        {"evmsError.102", "EVMS error occurred; The network dropped the connection because of a reset."},  // ENETRESET
        {"evmsError.103", "EVMS error occurred; Software caused a connection abort."},  // ECONNABORTED
        {"evmsError.104", "EVMS error occurred; The connection was reset by a peer."},  // ECONNRESET
        {"evmsError.105", "EVMS error occurred; No available buffer space."},  // ENOBUFS
        {"evmsError.106", "EVMS error occurred; The transport endpoint is already connected."},  // EISCONN
        {"evmsError.107", "EVMS error occurred; The transport endpoint is not connected."},  // ENOTCONN
        {"evmsError.108", "EVMS error occurred; Cannot send after a transport endpoint shutdown."},  // ESHUTDOWN
        {"evmsError.109", "EVMS error occurred; Cannot splice because there are too many references."},  // ETOOMANYREFS
        {"evmsError.110", "EVMS error occurred; The connection timed out."},  // ETIMEDOUT
        {"evmsError.111", "EVMS error occurred; The connection was refused."},  // ECONNREFUSED
        {"evmsError.112", "EVMS error occurred; The host is down."},  // EHOSTDOWN
        {"evmsError.113", "EVMS error occurred; Cannot route to the host."},  // EHOSTUNREACH
        {"evmsError.114", "EVMS error occurred; The operation is already in progress."},  // EALREADY
        {"evmsError.115", "EVMS error occurred; The operation is now in progress."},  // EINPROGRESS
        {"evmsError.116", "EVMS error occurred; The NFS file handle is stale."},  // ESTALE
        {"evmsError.117", "EVMS error occurred; The structure needs cleaning."},  // EUCLEAN
        {"evmsError.118", "EVMS error occurred; Not a XENIX named type file."},  // ENOTNAM
        {"evmsError.119", "EVMS error occurred; No XENIX semaphores are available."},  // ENAVAIL
        {"evmsError.120", "EVMS error occurred; This is a named type file."},  // EISNAM
        {"evmsError.121", "EVMS error occurred; Remote I/O error"},  // EREMOTEIO
        {"evmsError.122", "EVMS error occurred; The quota was exceeded."},  // EDQUOT
        {"evmsError.123", "EVMS error occurred; No medium found"},  // ENOMEDIUM
        {"evmsError.124", "EVMS error occurred; Wrong medium type"},  //EMEDIUMTYPE

        {"ncsError.501", "Server received an invalid handle."},
        {"ncsError.502", "Could not complete the operation because of an invalid parameter."},
        {"ncsError.502.migration", "This error often occurs when a resource can\'t be migrated to a node because of Resource Mutual Exclusion (RME)."},
        {"ncsError.502.generic", "Cluster resource failed to migrate to a node because of Resource Mutual Exclusion (RME) or NSS on the node could not understand the newer NSS media."},
        {"ncsError.503", "Could not complete the operation because of an unknown error."},
        {"ncsError.504", "Server was busy, please retry the MAPI."},
        {"ncsError.505", "Attempt to open too many sessions."},
        {"ncsError.506", "Could not complete the operation because of an unknown error."},
        {"ncsError.507", "Could not complete the operation because of an bad parameter."},
        {"ncsError.508", "Server memory is not sufficient to complete the request."},
        {"ncsError.509", "The node is not defined in the cluster."},
        {"ncsError.510", "The IP Address is already being used in another cluster resource or node."},
        {"ncsError.511", "The resource must be in an offline state for modification."},
        {"ncsError.512", "The resource was not found in the cluster."},
        {"ncsError.513", "The resource was found in the cluster."},
        {"ncsError.514", "Attach created new pages."},
        {"ncsError.515", "Attached to existing pages."},
        {"ncsError.516", "The node is not a cluster member."},
        {"ncsError.517", "Insufficient resources available."},
        {"ncsError.518", "Trylock error."},
        {"ncsError.519", "The join or leave action is already pending."},
        {"ncsError.520", "Already a member of the cluster."},
        {"ncsError.521", "Not a member of the cluster."},
        {"ncsError.522", "GIPC is required but not present."},
        {"ncsError.523", "GIPC encountered an error."},
        {"ncsError.524", "SBD encountered an error."},
        {"ncsError.525", "Time out encountered during the join or leave action."},
        {"ncsError.526", "The event thread was shutdown. Either the GIPC was unregistered or the program was unloaded"},
        {"ncsError.527", "This version of the Clustering software does not support this operation."},
        {"ncsError.528", "Resource is secondary in a BCC."},
        {"ncsError.529", "There was an error with the SBD partition."},
        {"ncsError.530", "Failed to find eDirectory object."},

        {"ncsError.1000", "Could not complete the operation because of an unknown error."},
        {"ncsError.1001", "Could not complete the operation because there was invalid XML."},
        {"ncsError.1002", "The eDirectory reference for the given cluster resource is invalid."},
        {"ncsError.1003", "The referenced node or resource is not defined in the BCC."},
        {"ncsError.1004", "The referenced cluster resource is in an invalid state."},
        {"ncsError.1005", "The referenced cluster resource or cluster is not enabled for BCC."},
        {"ncsError.1006", "An invalid parameter was passed into the BCC API."},
        {"ncsError.1007", "Server memory is not sufficient to complete the request."},
        {"ncsError.1008", "Could not communicate with the BCC Virtual File Services."},
        {"ncsError.1009", "The specified buffer was too small."},
        {"ncsError.1010", "An error occured while reading from eDirectory."},
        {"ncsError.1011", "An error occured while writing to eDirectory."},
        {"ncsError.1012", "This version of the Clustering BCC software does not support this operation."},
        {"ncsError.1013", "There was an error obtaining a lock on the synchronization object."},
        {"ncsError.1014", "The credentials that were supplied are invalid."},
        {"ncsError.1015", "Could not complete the operation because of an NICI error."},
        {"ncsError.1016", "Could not find the peer cluster data."},
        {"ncsError.1017", "Invalid BCC API version."},
        {"ncsError.1018", "Could not find a pool for the specified cluster resource"},
        {"ncsError.1019", "Error managing the SAN via the Novell SAN Management Interface"},
        {"ncsError.1020", "Could not complete the operation because of a CIM client error."},
        {"ncsError.1021", "There was an error creating a system resource (mutex, semaphore, etc.)"},
        {"ncsError.1022", "There was a File IO error."},
        {"ncsError.1023", "There was an error collecting the data required to complete the requested operation."},
        {"ncsError.1024", "The target node is not a member of a cluster."},
        {"ncsError.1025", "There is an invalid token in a resource script."},
        {"ncsError.1026", "An invalid or unknown cluster name was passed to the BCC API."},
        {"ncsError.1027", "The Novell SAN Management Interface script is too long.  It must be less then 64k."},
        {"ncsError.1028", "The cluster enabled pool resource does not contain a volume."},
        {"ncsError.1029", "An operation timed out."},
        {"ncsError.1030", "The specified resource is already busy."},

        {"ncsError.21702", "Bad XML found during parsing."},

        {"ncsError.21750", "Could not continue the operation because there were invalid parameters."},

        {"ncsError.30011", "You cannot use this name; it is a reserved name."},
        {"ncsError.30013", "Invalid state."},
        {"ncsError.30018", "Cannot find the server object."},
        {"ncsError.30019", "Cannot find the manage object."},
        {"ncsError.30020", "Could not complete the operation because the CIFS Virtual Server Name is either missing or invalid."},
        {"ncsError.30021", "Could not complete the operation because the Cluster Object is either missing or invalid."},
        {"ncsError.30022", "Could not complete the operation because the Cluster Object type is invalid."},
        {"ncsError.30023", "You do not have sufficient rights to view the properties of the selected Cluster Object"},
        {"ncsError.30024", "An error occurred trying to connect to the directory"},

        {"ncsError.30101", "The XML buffer is missing."},
        {"ncsError.30102", "The XML is missing one or more required attributes."},
        {"ncsError.30103", "The XML is missing one or more required tags."},
        {"ncsError.30104", "The XML is missing required content."},
        {"ncsError.30105", "The XML result value is invalid."},

        {"ncsError.30260", "Could not complete this operation because the user name and password could not be encrypted."},

        {"ncsError.30280", "Could not get details."},

        {"ncsError.30300", "Could not continue because there was a BCC cluster name mismatched."},
        {"ncsError.30301", "Missing BCC session cluster object."},
        {"ncsError.30302", "Could not continue because there was a BCC cluster name mismatched."},
        {"ncsError.30303", "Missing BCC session object."},
        {"ncsError.30304", "Could not continue because the selected peer name is missing."},
        {"ncsError.30305", "Could not continue because the selected peer object is missing or invalid."},
        {"ncsError.30306", "Could not continue because the selected peer credentials is missing or invalid."},

        {"ncsError.unknownError", "Unknown error with error code: {0}."},

        {"ncsOverviewHelp", "ncs/ncs_overview.html"},
        {"AutoFailoverHelp", "ncs/Auto-Failover.html"},
        {"BCCNewResourceArrayHelp", "ncs/NewBCCResource_Array.html"},
        {"BCCNewResourceCreateHelp", "ncs/NewBCCResource_Create.html"},
        {"BCCNewResourcePeersHelp", "ncs/NewBCCResource_Peers.html"},
        {"BCCNewResourceScriptsHelp", "ncs/NewBCCResource_Scripts.html"},
        {"CfgMgmtHelp", "ncs/Cluster_Configuration.html"},
        {"ClusterGeneralHelp", "ncs/Cluster_Properties.html"},
        {"ClusterPriorityHelp", "ncs/Resource_Priority.html"},
        {"EditPriorityHelp", "ncs/Edit_Priority.html"},
        {"EditPreferredNodeHelp", "ncs/Edit_PrefferedNodes.html"},
        {"ClusterProtocolHelp", "ncs/Cluster_Protocols.html"},
        {"ClusterRMEGroupHelp", "ncs/Cluster_RME_Groups.html"},
        {"NewResourceInfoHelp", "ncs/NewClusterResource.html"},
        {"NewResourceLoadScriptHelp", "ncs/CreateLoadScript.html"},
        {"NewResourceMonitorScriptHelp", "ncs/CreateMonitorScript.html"},
        {"NewResourcePolicyHelp", "ncs/NewResource_Policies.html"},
        {"NewResourcePoolHelp", "ncs/NewClusterPool.html"},
        {"NewResourcePreferredNodeHelp", "ncs/NewResource_PreferredNodes.html"},
        {"NewResourceTypeHelp", "ncs/ResourceType.html"},
        {"NewResourceUnloadScriptHelp", "ncs/CreateUnloadScript.html"},
        {"NodePropertiesHelp", "ncs/NodeIPAddress.html"},
        {"ObjectGeneralHelp", "ncs/Resource_Policies.html"},
        {"ObjectMonitoringHelp", "ncs/Resource_Monitoring.html"},
        {"ObjectAssignedNodesHelp", "ncs/Resource_Assigned_Nodes.html"},
        {"ObjectLoadScriptHelp", "ncs/Load_Script.html"},
        {"ObjectMonitorScriptHelp", "ncs/Monitor_Script.html"},
        {"ObjectUnloadScriptHelp", "ncs/Unload_Script.html"},
        {"ObjectProtocolHelp", "ncs/Cluster_Pool_Protocols.html"},
        {"BCCResourcePropertiesHelp", "ncs/BCCResource_Properties.html"},
        {"BCCResourceSANManagementHelp", "ncs/BCCResource_SANManage.html"},
        {"BCC10ResourceSANManagementHelp", "ncs/BCCResource_SANManage_10.html"},
        {"BCCNsmiScriptWizardHelp", "ncs/BCCNewSANManagementScript.html"},
        {"BCCNsmiScriptDetailsHelp", "ncs/BCCSANManageScriptDetails.html"},
        {"EventLogFilterHelp", "ncs/EventLogFilter.html"},
        {"EventLogMgmtHelp", "ncs/ClusterEvents.html"},
        {"BCCClusterConnectionsHelp", "ncs/BCCCluster_Connections.html"},
        {"BCCClusterPropertiesHelp", "ncs/BCCCluster_Properties.html"},
        {"BCCManagerHelp", "ncs/BCC_Cluster_Manage.html"},
        {"BCCMigrateHelp", "ncs/BCCMultipleResources_Migrate.html"},
        {"BCCResourceDetailsHelp", "ncs/BCCResource_Details.html"},
        {"BCCEditCredentialsHelp", "ncs/EditBCCCluster_Credentials.html"},
        {"ClusterManagerHelp", "ncs/Cluster_Manage.html"},
        {"ClusterReportHelp", "ncs/ClusterReport.html"},
        {"SingleResourceOnlineHelp", "ncs/SingleResourceOnline.html"},
        {"MultiResourceOnlineHelp", "ncs/MultipleResourcesOnline.html"},
        {"ResourceAlertHelp", "ncs/ResourceAlertMultiple.html"},
        {"ResourceMigrateHelp", "ncs/ResourceMigrate.html"},


        {"nodeFailed17", "NWserv17_crit.gif"},
        {"nodeFailed32", "NWserv32_critical.gif"},
        {"nodeMaster17", "NWserv17_master.gif"},
        {"nodeMaster32", "NWserv32_master.gif"},
        {"nodeOK17", "NWserv17_ok.gif"},
        {"nodeOK32", "NWserv32_OK.gif"},
        {"nodeUnknown17", "NWserv17.gif"},
        {"nodeUnknown32", "NWserv32.gif"},

        {"bccPoolResource", "PoolResourceBCC_16.gif"},
        {"bccResResource", "Clustr_Resour_BCC16.gif"},
        {"bccTemplateResource", "ResourceTemplate_BCC16.gif"},
        {"master_IP_Address", "MasterIPResource16.gif"},
        {"node", "ClusterNode16.gif"},
        {"poolResource", "PoolResource16.gif"},
        {"resResource", "ClusterResource16.gif"},
        {"templateResource", "ResourceTemplate16.gif"},
    };

    /**
     * Overrides the one abstract method of ListResourceBundle. The base class calls it lazily, on
     * the first key request, and copies the pairs into its own lookup map.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, with no copy. Because the base class reads it
        // once into its map, changes made to the array after that first lookup are not seen by
        // this bundle's lookups.
        return contents;
    }
}
