/*
 * Supplies the German translations of the cluster-management plugin's user-interface text as a
 * ListResourceBundle: error-page text, portal names, monitoring labels, alert actions, BCC and
 * auto-failover settings, EVMS and NCS error codes, help-page paths and image file names. Java's
 * ResourceBundle.getBundle selects this class by its _de suffix when a German locale is requested.
 * It then calls getContents once to build a key-to-value lookup, and getString or getObject read
 * from that lookup. Keys not found here go to whatever parent bundle ResourceBundle has chained
 * above this one. The class has no per-request state: the only data is one static table, shared by
 * every lookup in the JVM.
 */
package com.novell.ncs.managelib;

import java.util.ListResourceBundle;

/**
 * German strings.
 */
public class NCSStrings_de extends ListResourceBundle
{
    private static final Object[][] contents = {
            { "errorTitlePrefix", "Fehler:" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            //Text for error page when there is an error reported by the CIMOM running in the cluster itself
            { "clusterCommunicationError", "Clusterkommunikationsfehler" },
            { "clusterCommunicationErrorInstructions", "W\u00e4hrend der Kommunikation zwischen iManager und dem CIMOM-Broker, der auf dem Cluster-Masterknoten ausgef\u00fchrt wird, ist ein Fehler aufgetreten. Klicken Sie unten auf die Schaltfl\u00e4che \"Weitere Informationen\", um den vollst\u00e4ndigen Stacktrace anzuzeigen." },

            //Text for generic errors originating in the plugin
            { "clusterGeneralError", "Clusterverwaltungsfehler" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "clusterGeneralErrorInstructions", "Bei der Verarbeitung der Anforderung ist ein Fehler aufgetreten. Klicken Sie unten auf die Schaltfl\u00e4che \"Weitere Informationen\", um den vollst\u00e4ndigen Stacktrace anzuzeigen." }, //  //$NON-NLS-1$ //$NON-NLS-2$

            //Text for the sections on the error page
            { "summarySectionTitle", "Zusammenfassung:" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "summarySectionGeneralContent", "Bei der Verwaltung der Clustersoftware ist ein Fehler aufgetreten. Ursache: {0}. Klicken Sie f\u00fcr den vollst\u00e4ndigen Stacktrace unten auf den Link \"Weitere Informationen...\"." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "diagnosisSectionTitle", "Diagnose:" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "suggestionsSectionTitle", "Vorschl\u00e4ge:" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "suggestionsSectionInstructions", "Beachten Sie folgende Hinweise, um das Problem n\u00e4her einzugrenzen bzw. zu beheben:" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            //Heading for the stack trace
            { "stackTraceHeading", "Fehlerinformationen" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            
            // Label for the link on the stack trace
            { "StackTrace", "Stacktrace" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Portal groups and folders Names
            { "BCCManagementDisplayName", "BCC-Manager" },
            { "BCCManagementDescription", "Beschreibung f\u00fcr BCC-Manager" },
            { "NCSInstallDisplayName", "Cluster" },
            { "NCSInstallDescription", "Hierdurch werden alle grundlegenden Rollen und Aufgaben f\u00fcr Novell Cluster Services definiert." },
            { "NCSMgmtDisplayName", "Cluster" },
            { "NCSMgmtDescription", "Clusterbeschreibung" },

            // Portal tasks Names and Descriptions
            { "ConfigurationDisplayName", "Clusteroptionen" },
            { "ConfigurationDescription", "Beschreibung der Clusteroptionen" },
            { "EventLogDisplayName", "Clusterereignisprotokoll" },
            { "EventLogDescription", "Beschreibung des Clusterereignisprotokolls" },
            { "ManagementDisplayName", "Cluster-Manager" },
            { "ManagementDescription", "Beschreibung des Cluster-Managers" },
            { "BCCManager", "BCC-Manager" },
            { "BCCMigrate", "BCC-Migration" },
            
            //  Portal OU Navigation Node Names
            { "clusterAdministration", "Cluster" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ClusterProperties", "Clustereigenschaften" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ClusterReport", "Clusterbericht" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Connections", "Verbindungen" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "EditConnections", "Verbindungen bearbeiten" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "monitorMigrate", "Migrieren" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "monitorOnline", "Online" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "monitorRespondToAlert", "Auf Warnung antworten" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsConfiguration", "Clusteroptionen" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsEventLog", "Clusterereignisprotokoll" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsEventLogFilter", "Ereignisprotokollfilter" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsManagement", "Cluster-Manager" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nodeProperties", "Knoteneigenschaften" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "resourceProperties", "Ressourceneigenschaften" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nsmiProperties", "Details zu Gesch\u00e4ftskontinuit\u00e4tsskript" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Commonly used sequences
            { "closingParen", ")" },
            { "openingParen", "(" },
            { "spaceSeparator", " " },
            
            // Date and Time Strings
            { "Jan", "Januar " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Feb", "Februar " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Mar", "M\u00e4rz " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Apr", "April " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "May", "Mai " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Jun", "Juni " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Jul", "Juli " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Aug", "August " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Sept", "September " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Oct", "Oktober " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Nov", "November " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Dec", "Dezember " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Monday", "Montag" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Tuesday", "Dienstag" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Wednesday", "Mittwoch" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Thursday", "Donnerstag" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Friday", "Freitag" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Saturday", "Samstag" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Sunday", "Sonntag" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Common Text Strings
            { "Auto", "Auto" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Disable", "Deaktivieren" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Disabled", "Deaktiviert" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Manual", "Manuell" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "No", "Nein" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "Yes", "Ja" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "AnyConfiguredPeer", "Beliebiger konfigurierter Peer" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Monitoring Page Titles
            { "BCCPoolTitle", "BCC-Clusterpool" },
            { "BCCResourceTitle", "BCC-Clusterressource" },
            { "ClusterResourceTitle", "Clusterressource" },
            { "ClusterNodeTitle", "Clusterknoten" },
            { "ClusterPoolTitle", "Clusterpool" },
            { "ClusterTemplateTitle", "Clusterressourcenschablone" },
            { "MasterIPAddressTitle", "Master-IP-Adresse des Clusters" },

            // Monitoring View Prefixes
            { "AssignedLabel", "Zugewiesen: " },
            { "BCCAuthenticatingTitle", "Authentifizierung." },
            { "BCCAuthAlertTitle", "Authentifizierungswarnung" },
            { "BCCSANAlertTitle", "SAN-Warnung" },
            { "BCCSrcClusterAlertTitle", "Ursprungscluster-Warnung" },
            { "ComatoseTitle", "Komat\u00f6s" },
            { "FailbackAlertTitle", "Failback-Warnung" },
            { "failed", "Fehler" },
            { "FailoverAlertTitle", "Failover-Warnung" },
            { "LoadingTitle", "Wird geladen" },
            { "masterNode", "Masterknoten" },
            { "migrate", "Migrieren" },
            { "NDSSyncTitle", "eDirectory Sync" },
            { "NodeFailed", "Knotenfehler" },
            { "NodeRunning", "Knoten wird ausgef\u00fchrt" },
            { "OfflineTitle", "Offline" },
            { "okay", "OK" },
            { "online", "Online" },
            { "QuorumWaitTitle", "Warten auf Quorum" },
            { "RunningTitle", "L\u00e4uft" },
            { "SecondaryTitle", "Sekund\u00e4r" },
            { "StartAlertTitle", "Startwarnung" },
            { "UnassignedLabel", "Nicht zugewiesen: " },
            { "UnassignedTitle", "Nicht zugewiesen" },
            { "unknown", "Unbekannt" },
            { "UnloadingTitle", "Entladevorgang l\u00e4uft" },
            { "UpgradeTitle", "Aufr\u00fcstung" },
            
            // Strings for Monitoring UI
            { "ClusterEventLogTitle", "Clusterereignisprotokoll" },
            { "clusterManagerTitle", "Cluster-Manager" },
            { "ClusterOptionsTitle", "Clusteroptionen" },
            { "ClusterPropertiesTitle", "Clustereigenschaften" },
            { "ClustersTitle", "Cluster" },
            { "ncsManagementDescription", "Novell Cluster Services ist ein Clustersystem f\u00fcr Server, das die Verf\u00fcgbarkeit und Verwaltbarkeit kritischer Netzwerkressourcen wie Daten (Volumes), Anwendungen und Services sicherstellt. Als eDirectory-f\u00e4hige Multinode-Clustersoftware f\u00fcr NetWare 6 und Linux unterst\u00fctzt Novell Cluster Services Failover, Failback und Migration (Lastenausgleich) individuell verwalteter Clusterressourcen. \u00dcber diese Verwaltungsoberfl\u00e4che verwalten Sie Clusterknoten, Clusterressourcen und Clusterpools." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsEventLogInfo", "Mithilfe des Clusterereignisprotokolls k\u00f6nnen Sie aktuelle Clusterereignisse anzeigen. Ereignisse k\u00f6nnen knotenspezifisch (ein Knoten ist dem Cluster beigetreten bzw. hat ihn verlassen) oder ressourcenspezifisch (der Zustand einer Ressource wurde vom Ladezustand in den Ausf\u00fchrungszustand ge\u00e4ndert) sein." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "eventLogFilterPageInfo", "Bearbeiten Sie die Protkollattribute. \u00c4ndern Sie den Schweregrad der protokollierten Ereignisse. Filtern Sie Knoten und Ressourcen." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsManagerInfo", "Zeigen Sie den Status von Servern und Ressourcen im Cluster an. Sie k\u00f6nnen auch Clusterressourcen auf verschiedene Server im Cluster migrieren oder den Zustand von Ressourcen in offline oder online \u00e4ndern." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsOptionsInfo", "Erstellen und Konfigurieren von Clusterressourcen, Pools auf gemeinsam genutzten Datentr\u00e4gersystemen (SANs) Cluster-f\u00e4hig machen und Cluster-IP-Adressen anzeigen bzw. \u00e4ndern. Weitere Clusteroptionen sind u.a.:" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsOptionsBullet1", "Clusterprotokolleinstellungen \u00e4ndern" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsOptionsBullet2", "Cluster-Quorum-Mitgliedschaft und Zeit\u00fcberschreitung \u00e4ndern" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsOptionsBullet3", "Knotenisolationsskript \u00e4ndern" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsOptionsBullet4", "Clusterressourcenpriorit\u00e4t \u00e4ndern" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsOptionsBullet5", "Cluster-Email-Benachrichtigung konfigurieren" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // General Strings
            { "connectionsTitle", "Verbindungen" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "epochLabel", "Epoche: " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "detailsLabel", "Details: " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "detailsTitle", "Details" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "livesLabel", "Lives: " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "livesTitle", "Lives" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "locationLabel", "Standort: " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "locationTitle", "Standort" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "ncsManagerPageInfo", "Zeigen Sie den Zustand f\u00fcr den Clusterserver und die Clusterressource an oder \u00e4ndern Sie ihn." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "migrateTitle", "Migrieren" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nameTitle", "Name" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nodeFailedTitle", "Knotenfehler" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nodeMasterTitle", "Masterknoten" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nodeRunningTitle", "Knoten wird ausgef\u00fchrt" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "nodeUnknownStateTitle", "Unbekannter Knotenzustand" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "offlineTitle", "Offline" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "onlineTitle", "Online" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "reportTitle", "Bericht" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "respondToAlertTitle", "Auf Warnung antworten" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "upSinceLabel", "Hochgefahren seit: " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "upSinceTitle", "Hochgefahren seit" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Associated Page Information Strings
            { "anyConfiguredPeerTitle", "Beliebiger konfigurierter Peer" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "mostPreferredNodeTitle", "Bevorzugter Knoten" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "multiBCCResourceOnlinePageInfo", "Versetzen Sie die ausgew\u00e4hlten Offline-Ressourcen auf einem beliebigen konfigurierten Peer in den Online-Zustand." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "multiResourceOnlinePageInfo", "Setzen Sie die ausgew\u00e4hlten Ressourcen, die sich im Offline-Modus befinden, auf ihren bevorzugten Knoten auf online." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "onlineNodeTargetLabel", "Knotenziel online bringen: " }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "singleResourceOnlinePageInfo", "W\u00e4hlen Sie den Clusterknoten aus, auf den die Ressource geladen werden soll." }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "migratePageInfo", "W\u00e4hlen Sie den Clusterknoten f\u00fcr die Migration dieser Ressource aus." }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Strings for NCS Table of Monitoring node
            { "afp", "AFP" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "advertProtocolsLabel", "Bekanntgebungsprotokolle: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "allNodesLabel", "Alle Knoten: " },// //$NON-NLS-1$ //$NON-NLS-2$
            { "assignedNodesLabel", "Zugeordnete Knoten: " },// //$NON-NLS-1$ //$NON-NLS-2$
            { "afSettingsTitle", "Einstellungen f\u00fcr automatisches Failover" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "cifs", "CIFS" },// //$NON-NLS-1$ //$NON-NLS-2$
            { "cifsServerNameLabel", "Name des CIFS-Servers: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "ncp", "NCP" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "clusterStatusTitle", "Clusterstatus" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "currentNodesLabel", "Aktuelle Knoten: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "distinguishedNameTitle", "Eindeutiger Name" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "enabledLabel", "Aktiviert: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "failbackModeLabel", "Failback-Modus: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "failoverModeLabel", "Failover-Modus: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "followMasterLabel", "Folgt Master: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "heartbeatLabel", "Heartbeat (Sekunden): " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "ignoreQuorumLabel", "Quorum ignorieren: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "ipAddressLabel", "IP-Adresse: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "ipAddressTitle", "IP-Adresse" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "loadScriptLabel", "Ladeskript: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "masterWatchdogLabel", "Master-Watchdog (Sekunden): " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "maxRetransmitsLabel", "H\u00f6chstzahl der Neu\u00fcbertragungen: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "monitorFailureModeLabel", "Fehleraktion" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "monitorScriptLabel", "\u00dcberwachungsskript: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "monitorFrequencyLabel", "Polling-Intervall:"}, //$NON-NLS-1$
            { "monitorFailureRateLabel", "Fehlerrate"}, // //$NON-NLS-1$
            { "monitorMaxRestartsLabel", "Maximale lokale Fehler:"},//$NON-NLS-1$
            { "monitorTimeIntervalLabel", "Zeitintervall:"}, //$NON-NLS-1$
            { "monitorExampleLabel", "(Beispiel: 3 Fehler in 5 Minuten)"}, //$NON-NLS-1$
            { "monitorFailureInfo", "Bei Erreichen der Einstellung f\u00fcr die Fehlerrate folgende Aktion ausf\u00fchren:"}, //$NON-NLS-1$
            { "monitorFailComatose", "Ressource als komat\u00f6s festlegen" }, // //$NON-NLS-1$
            { "monitorFailMigrate", "Ressource basierend auf der Liste mit den bevorzugten Knoten migrieren" }, // //$NON-NLS-1$
            { "monitorFailReboot", "Starten Sie den Hosting-Knoten neu, ohne Datentr\u00e4ger zu synchronisieren oder zu deaktivieren." }, // //$NON-NLS-1$
            { "numberOfNodesLabel", "Knotenzahl: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "numberTitle", "Nummer" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "policiesLabel", "Richtlinien: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "protocolSettingLabel", "Protokolleinstellung: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "protocolsLabel", "Protokolle: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "quorumTriggersLabel", "Quorum-Ausl\u00f6ser: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "resourceDetailsLabel", "Ressourcendetails: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "scriptLabel", "Skript: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "slaveWatchdogLabel", "Slave-Watchdog (Sekunden): " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "startModeLabel", "Startmodus: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "timeoutLabel", "Zeit\u00fcberschreitung: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "timeoutSecondsLabel", "Zeit\u00fcberschreitung (Sekunden): " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "toleranceLabel", "Toleranz (Sekunden): " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "unloadScriptLabel", "Entladeskript: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "virtualServerNameLabel", "Name des virtuellen Servers: " }, // //$NON-NLS-1$ //$NON-NLS-2$

            // Strings for the alert page
            { "alertCancelAction", "In Warnzustand bleiben" },
            { "alertPageInfo", "Klicken Sie auf \"Ja\", \"Nein\" oder \"Abbrechen\", um die gew\u00fcnschte Aktion f\u00fcr die ausgew\u00e4hlten Ressourcen durchzuf\u00fchren." }, //$NON-NLS-1$
            { "continue", "Weiter?" },
            { "failbackNoAction", "Weiterhin auf aktuellem Knoten ausf\u00fchren" },
            { "failbackYesAction", "Failback zum bevorzugten Knoten durchf\u00fchren" },
            { "failoverNoAction", "Offline-Ressource" },
            { "failoverYesAction", "Failover zum n\u00e4chsten verf\u00fcgbaren Knoten" },
            { "invalidAlertAction", "Ung\u00fcltige Warnmeldungsaktion weitergeleitet in: {0}" },
            { "invalidAlertState", "Ung\u00fcltiger Warnzustand weitergeleitet in: {0}" },
            { "nullAction", "Der Aktionsparameter war gleich null" },
            { "nullState", "Der Statusparameter war gleich null" },
            { "startNoAction", "Offline-Ressource" }, //$NON-NLS-1$
            { "startYesAction", "Zu Ausf\u00fchrungszustand wechseln" }, //$NON-NLS-1$

            // Strings for BCC UI
            { "availPeersLabel", "Verf\u00fcgbare Peers: " }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "availPeersTitle", "Verf\u00fcgbare Peers" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "bccManagerDetailsPageInfo", "Zeigen Sie die Clusterverbindung und den Status des Clusterknotens an. Zeigen Sie den Status der Clusterressource an oder \u00e4ndern Sie ihn." },
            { "BCCManagerTitle", "Business Continuity Cluster-Manager" }, // //$NON-NLS-1$
            { "BCCMigrateTitle", "BCC-Migration" }, // //$NON-NLS-1$
            { "cannotConnectTitle", "Verbindung nicht m\u00f6glich" },
            { "connectionIssuesTitle", "Verbindungsprobleme" },
            { "invalidCredentialsTitle", "Ung\u00fcltiger Berechtigungsnachweis" },
            { "notAuthorizedTitle", "Nicht autorisiert" },
            { "manageTitle", "Verwalten" }, // //$NON-NLS-1$
            { "normalTitle", "Normal" }, // //$NON-NLS-1$
            { "ConnectionsPageInfo", "Zeigen Sie Peer-Clusterverbindungen und -berechtigungsnachweise an und \u00e4ndern Sie sie." }, // //$NON-NLS-1$
            { "EditConnectionsPageInfo", "F\u00fcgen Sie den Administratorbenutzernamen und das Passwort hinzu, das dieser Cluster f\u00fcr die Verbindung mit den ausgew\u00e4hlten Peer-Clustern verwendet, bzw. \u00e4ndern Sie den Benutzernamen und das Passwort." }, // //$NON-NLS-1$
            { "EditConnectionsTitle", "Verbindungen bearbeiten" }, // //$NON-NLS-1$
            { "UserNameExample1.1", " (Bsp: tom)" }, // //$NON-NLS-1$
            { "BCCMigratePageInfo", "W\u00e4hlen Sie den Cluster aus, auf den Sie diese Ressourcen migrieren m\u00f6chten. Die Ressource wird auf den bevorzugten Knoten des Zielclusters migriert." }, // //$NON-NLS-1$
            { "currentClusterLabel", "Aktueller Cluster: " }, //$NON-NLS-1$
            { "additionalPropsLabel", "Zus\u00e4tzliche Eigenschaften definieren" },
            { "bccPreferredClustersTitle", "Von Ressource bevorzugte Cluster" },
            { "clusterPoolInfoTitle", "Clusterpoolinformationen" },
            { "clusterPoolInfoWizard", "Machen Sie einen Pool Cluster-f\u00e4hig." },
            { "clusterResourceInfoTitle", "Clusterressourceninformationen" },
            { "clusterResourceNameLabel", "Clusterressourcenname: " }, // //$NON-NLS-1$
            { "ignoreQuorumTitle", "Quorum ignorieren" }, // //$NON-NLS-1$
            { "infoWizardPageInfo", "Erstellen Sie eine neue Clusterressource oder eine Clusterressourcenschablone." }, // //$NON-NLS-1$
            { "inheritFromTemplateLabel", "Von Schablone erben: " }, // //$NON-NLS-1$
            { "loadScriptInfoTitle", "F\u00fcgen Sie dem Ladeskript Befehle hinzu, um die Ressource oder den Service zu starten." },
            { "loadScriptTitle", "Ladeskript" },
            { "monitorScriptInfoTitle", "F\u00fcgen Sie dem \u00dcberwachungsskript Befehle hinzu, um die Ressource oder den Service zu starten." },
            { "monitorScriptTitle", "\u00dcberwachungsskript" },
            { "moveDownTitle", "Nach unten" }, // //$NON-NLS-1$
            { "moveLeftTitle", "Nach links" }, // //$NON-NLS-1$
            { "moveRightTitle", "Nach rechts" }, // //$NON-NLS-1$
            { "moveUpTitle", "Nach oben" }, // //$NON-NLS-1$
            { "newResourceTitle", "Neue Ressource" },
            { "nodeWizardPageInfoTitle", "Weisen Sie Knoten zu bzw. heben Sie Knotenzuweisungen auf und \u00e4ndern Sie die Failover-Reihenfolge f\u00fcr den Knoten." }, // //$NON-NLS-1$
            { "onlineResourceLabel", "Ressource nach der Erstellung online bringen" }, // //$NON-NLS-1$ 
            { "onlinePoolResourceLabel", "Ressource nach der Erstellung online bringen" },
            { "onlinePoolResourceWarning", "W\u00e4hlen Sie diese Option nur aus, wenn Sie sichergestellt haben, dass der Pool sich in einem inaktiven Zustand befindet. Andernfalls wechselt die Ressource w\u00e4hrend der Erstellung in einen komat\u00f6sen Zustand." }, // //$NON-NLS-1$ 
            { "policiesWizardPageInfo", "Legen Sie den Start-, Failover- und Failback-Modus f\u00fcr die neue Ressource fest." }, // //$NON-NLS-1$ 
            { "policiesPageInfo", "Legen Sie den Start-, Failover- und Failback-Modus f\u00fcr die neue Ressource fest." }, // //$NON-NLS-1$ 
            { "replValueLabel", "Ersetzungswert: " },
            { "replValueTitle", "Ersetzungswert " },
            { "resFollowsMasterTitle", "Ressource folgt Master" },
            { "resMonitorEnableTitle", "\u00dcberwachung aktivieren" },
            { "resourceMonitorTitle", "Ressource: \u00dcberwachungsrichtlinien" },
            { "resourcePreferredNodesTitle", "Ressource: Bevorzugte Knoten" },
            { "resourcePoliciesTitle", "Ressourcenrichtlinien" },
            { "resourceTypeTitle", "Ressourcentyp" },
            { "searchValueLabel", "Suchwert: " },
            { "searchValueTitle", "Suchwert " },
            { "templateNameLabel", "Schablonenname: " },
            { "typeWizardPageInfoTitle", "W\u00e4hlen Sie den Typ der zu erstellenden Clusterressource aus." }, // //$NON-NLS-1$ 
            { "unloadScriptInfoTitle", "F\u00fcgen Sie dem Entladeskript Befehle hinzu, um die Anwendung oder den Service zu stoppen." },
            { "unloadScriptTitle", "Entladeskript" },
            { "useRegExpressionsTitle", "Regul\u00e4re Ausdr\u00fccke verwenden" },
            { "PoolPropertiesLabel", "Eigenschaften des Clusterpools: " },
            { "ResourcePropertiesLabel", "Eigenschaften der Clusterressource: " },
            { "TemplatePropertiesLabel", "Eigenschaften der Clusterschablone: " },
            { "generalTitle", "Richtlinien" }, // //$NON-NLS-1$ 
            { "scriptsTitle", "Skripte" }, // //$NON-NLS-1$ 
            { "monitorTitle", "\u00dcberwachung" }, // //$NON-NLS-1$ 
            { "prefnodesTitle", "Bevorzugte Knoten" }, // //$NON-NLS-1$ 
            { "protocolsTitle", "Protokolle" }, // //$NON-NLS-1$ 
            { "loadScriptPageInfo", "Zeigen Sie das Ladeskript f\u00fcr diese Clusterressource an oder bearbeiten Sie es." }, // //$NON-NLS-1$ 
            { "unloadScriptPageInfo", "Zeigen Sie das Entladeskript f\u00fcr diese Clusterressource an oder bearbeiten Sie es." }, // //$NON-NLS-1$ 
            { "monitorScriptPageInfo", "Zeigen Sie das \u00dcberwachungsskript f\u00fcr diese Clusterressource an oder bearbeiten Sie es." }, // //$NON-NLS-1$ 
            { "monitorPageInfo", "Aktivieren Sie zum \u00dcberwachen des Zustands dieser Ressource die Ressourcen\u00fcberwachung. Sie k\u00f6nnen das Intervall zum Durchf\u00fchren des Polling f\u00fcr den Ressourcenzustand einstellen und eine Aktion festlegen, falls das Laden mit der maximalen Anzahl lokaler Neustarts nicht m\u00f6glich ist." }, // //$NON-NLS-1$ 
            { "preferedNodesPageInfo", "Bevorzugte Knoten f\u00fcr diese Clusterressource anzeigen oder \u00e4ndern." }, // //$NON-NLS-1$ 
            { "protocolsPageInfo", "Zeigen Sie den Namen des virtuellen Servers, die Pool-IP-Adresse, Bekanntgebungsprotokolle und gegebenenfalls den CIFS-Servernamen f\u00fcr diese Clusterpoolressource an oder \u00e4ndern Sie die Angaben." }, // //$NON-NLS-1$
            { "EditRawPreferredNodesList", "Liste der bevorzugten Knoten bearbeiten" },
            { "monitorMainSubTabInfo", "Aktivieren oder deaktivieren Sie die \u00dcberwachung f\u00fcr diese Clusterressource." }, // //$NON-NLS-1$
            { "enableMonitoringTitle", "Ressourcen\u00fcberwachung aktivieren" }, // //$NON-NLS-1$
            { "Comatose", "Komat\u00f6s" }, // //$NON-NLS-1$
            { "Migrate", "Migrieren" }, // //$NON-NLS-1$
            { "BCCResouceDetails", "Details zu BCC-f\u00e4higer Ressource: " }, // //$NON-NLS-1$
            { "bccTitle", "Gesch\u00e4ftskontinuit\u00e4t" }, // //$NON-NLS-1$
            { "bccMainPageInfo", "Aktivieren oder deaktivieren Sie die Gesch\u00e4ftskontinuit\u00e4t f\u00fcr diese Clusterressource.  Erstellen, bearbeiten oder l\u00f6schen Sie Skriptersetzungswerte f\u00fcr diese Clusterressource.  W\u00e4hlen Sie Cluster-Peers f\u00fcr diese Ressource aus." }, // //$NON-NLS-1$
            { "bccSanPageInfo", "F\u00fcgen Sie die SAN-Verwaltungskonfiguration hinzu oder bearbeiten Sie sie." }, // //$NON-NLS-1$
            { "bccScriptReplPageInfo", "Informationen f\u00fcr die Skriptersetzung eingeben" }, // //$NON-NLS-1$
            { "bccScriptReplWizPageInfo", "Aktivieren oder deaktivieren Sie die Gesch\u00e4ftskontinuit\u00e4t f\u00fcr diese Clusterressource. Erstellen Sie Ersetzungswerte f\u00fcr Ressourcenskripts, wenn Sie die Gesch\u00e4ftskontinuit\u00e4t f\u00fcr diese Ressource aktivieren." }, // //$NON-NLS-1$
            { "bccResourcePeerWizPageInfo", "W\u00e4hlen Sie die Cluster-Peers f\u00fcr diese Ressource aus." },
            { "bccDiskArrayMappingWizPageInfo", "Die Zuordnungsinformationen f\u00fcr den Datentr\u00e4ger-Array f\u00fcr diese Poolressource m\u00fcssen ggf. bearbeitet oder hinzugef\u00fcgt werden." },
            { "bccResourceDiskArrayTitle", "Zuordnungsinformationen f\u00fcr Datentr\u00e4ger-Array " }, // //$NON-NLS-1$
            { "bccResourcePeerTitle", "Verf\u00fcgbare Peer-Cluster" }, // //$NON-NLS-1$
            { "clusterResourceBCCTitle", "Clusterressourcen-Gesch\u00e4ftskontinuit\u00e4t" }, // //$NON-NLS-1$
            { "editbccScriptReplTitle", "Gesch\u00e4ftskontinuit\u00e4t-Skriptersetzung bearbeiten" }, // //$NON-NLS-1$
            { "enableBCCFeaturesTitle", "Gesch\u00e4ftskontinuit\u00e4tsfunktionen aktivieren" }, // //$NON-NLS-1$
            { "newBCCReplScriptTitle", "Neues Ersetzungsskript f\u00fcr Gesch\u00e4ftskontinuit\u00e4t" }, // //$NON-NLS-1$
            { "bccLoadScriptTitle", "Ressourcenladeskripts f\u00fcr Gesch\u00e4ftskontinuit\u00e4t" }, // //$NON-NLS-1$
            { "bccUnloadScriptTitle", "Entladeskript f\u00fcr Gesch\u00e4ftskontinuit\u00e4tsressource" }, // //$NON-NLS-1$
            { "bccMainSubTabInfo", "Aktivieren oder deaktivieren Sie die Gesch\u00e4ftskontinuit\u00e4tsfunktionen f\u00fcr diese Clusterressource. Erstellen, bearbeiten oder l\u00f6schen Sie Skriptersetzungswerte f\u00fcr diese Clusterressource. W\u00e4hlen Sie Cluster-Peers f\u00fcr diese Ressource aus." }, // //$NON-NLS-1$
            { "bccSanSubTabInfo", "Gesch\u00e4ftskontinuit\u00e4tsskripts erstellen, bearbeiten oder l\u00f6schen." }, // //$NON-NLS-1$
            { "bccCIMEnabledTitle", "CIM aktiviert" }, // //$NON-NLS-1$
            { "bccLUNMapTitle", "Zuordnungsinformationen f\u00fcr Datentr\u00e4ger-Array" }, // //$NON-NLS-1$
            { "replScriptsTitle", "Ressourcenersetzungsskripte" }, // //$NON-NLS-1$
            { "bccEnableMessage", "Sind Sie sicher, dass Sie die Gesch\u00e4ftskontinuit\u00e4tsfunktionen auf dem verwalteten Cluster aktivieren m\u00f6chten? Klicken Sie zum Fortfahren auf 'OK' oder zum Abbrechen auf 'Abbrechen'." },
            { "bccDisableMessage", "Durch Deaktivieren der Gesch\u00e4ftskontinuit\u00e4tsfunktionen auf dem verwalteten Cluster werden auch die Gesch\u00e4ftskontinuit\u00e4tsfunktionen auf allen Ressourcen innerhalb des Clusters deaktiviert. Sind Sie sicher, dass Sie fortfahren m\u00f6chten? Klicken Sie zum Fortfahren auf 'OK' oder zum Abbrechen auf 'Abbrechen'." },
            { "nodePageInfo", "IP-Adresse f\u00fcr diesen Clusterknoten anzeigen." }, // //$NON-NLS-1$
            { "nodePropertiesLabel", "Eigenschaften des Clusterknotens: " }, // //$NON-NLS-1$
            { "distinguishedNameLabel", "Eindeutiger Name:" }, // //$NON-NLS-1$
            { "nodeNumberLabel", "Knotennummer:" }, // //$NON-NLS-1$
                       { "nodePropertiesHelp", "ncs/NodeIPAddress.html" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "addressTitle", "Adresse" }, // //$NON-NLS-1$
            { "searchTitle", "Suchwert" }, // //$NON-NLS-1$
            { "replaceTitle", "Ersetzungswert" }, // //$NON-NLS-1$
            { "descriptionTitle", "Beschreibung" }, // //$NON-NLS-1$
            { "regularExpressionTitle", "Regul\u00e4rer Ausdruck" }, // //$NON-NLS-1$ //$NON-NLS-2$
            { "bccPropertiesGeneralInfo", "Aktivieren oder deaktivieren Sie die Gesch\u00e4ftskontinuit\u00e4t f\u00fcr diesen Cluster. Erstellen, bearbeiten oder l\u00f6schen Sie Skriptersetzungswerte f\u00fcr Clusterressourcen. Zeigen Sie Cluster-Peers an oder bearbeiten Sie Peer-Berechtigungsnachweise." }, // //$NON-NLS-1$
            { "enableBCCTitle", "Gesch\u00e4ftskontinuit\u00e4tsfunktionen aktivieren" }, // //$NON-NLS-1$
            { "GeneralTitle", "Richtlinien" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "ProtocolsTitle", "Protokolle" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "RME_GroupsTitle", "RME-Gruppen" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "BCCTitle", "Gesch\u00e4ftskontinuit\u00e4t" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "MainTitle", "Haupt" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "AffTitle", "Auto-Failover" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "SanManagementTitle", "Gesch\u00e4ftskontinuit\u00e4tsskripts" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "ClusterGeneralProperties", "Cluster-IP-Adresse, Portnummern, Quorum-Ausl\u00f6ser und Cluster-Email-Benachrichtigungen anzeigen oder \u00e4ndern. Nach dem \u00c4ndern der IP-Adresse ist ein Neustart des Clusters erforderlich, bevor iManager das Cluster weiter verwalten kann." }, // //$NON-NLS-1$
            { "ClusterInfoTitle", "Clusterinformationen " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "IPAddressLabel", "IP-Adresse:" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "NotificatonTitle", "Benachrichtigung " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "ClusterNotificationTitle", "Clusterbenachrichtigungsereignisse aktivieren " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "PortLabel", "Anschluss: " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "eMailLabel", "Email-Adressen: " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "QuorumTriggersTitle", "Quorum-Ausl\u00f6ser " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "TimeoutLabel", "Zeit\u00fcberschreitung: " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "Seconds", "Sekunden" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "Minutes", "Minuten" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "NumberOfNodesLabel", "Knotenzahl: " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "CriticalOnlyLabel", "Nur kritische Ereignisse empfangen" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "VerboseTitle", "Ausf\u00fchrliche Meldungen" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "XMLMessagesTitle", "XML-Meldungen" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "PrioritiesTitle", "Priorit\u00e4ten" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "ClusterPriorityProperties", "Zeigen Sie Clusterressourcenpriorit\u00e4ten an oder \u00e4ndern Sie sie." }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "EditRawPriorityProperties", "Cluster-Ressourcenpriorit\u00e4ten bearbeiten" }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "ResourcePrioritiesLabel", "Ressourcenpriorit\u00e4ten: " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "IncreasePriorityError", "Sie k\u00f6nnen die Priorit\u00e4ten f\u00fcr die ausgew\u00e4hlte Ressource nicht erh\u00f6hen, da dies bereits die Ressource mit der h\u00f6chsten Priorit\u00e4t ist. " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "DecreasePriorityError", "Sie k\u00f6nnen die Priorit\u00e4ten f\u00fcr die ausgew\u00e4hlte Ressource nicht verringern, da dies bereits die Ressource mit der niedrigsten Priorit\u00e4t ist. " }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "ClusterProtocolProperties", "Zeigen Sie Clusterprotokolleinstellungen an oder \u00e4ndern Sie sie." }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "noIPAddressError", "Sie m\u00fcssen eine IP-Adresse angeben." },
            { "ResourceExclusionGroups", "Einstellungen der Gruppen f\u00fcr den wechselseitigen Ausschluss von Ressourcen anzeigen oder \u00e4ndern." }, // //$NON-NLS-1$ // //$NON-NLS-2$
            { "affPropertiesGeneralInfo", "Automatisches Cluster-to-Cluster-Failover von Ressourcen konfigurieren" },
            { "enableAFFTitle", "Automatisches Failover von Business Continuity Cluster-Ressourcen aktivieren" },
            { "clusterMembershipMonitoringTitle", "Einstellungen f\u00fcr die \u00dcberwachung der Clustermitgliedschaft" }, // //$NON-NLS-1$
            { "clusterName", "Clustername" }, // //$NON-NLS-1$
            { "thresholdTitle", "Mitgliedschaftsschwellwert" }, // //$NON-NLS-1$
            { "commTimeoutTitle", "Kommunikationszeit\u00fcberschreitung" }, // //$NON-NLS-1$
            { "percent", "Prozent" }, // //$NON-NLS-1$
            { "nodes", "Knoten" }, // //$NON-NLS-1$
            { "percentNodesFail", "Prozentsatz ausgefallener Knoten" }, // //$NON-NLS-1$
            { "percentFail", "Prozentsatz Ausf\u00e4lle" }, // //$NON-NLS-1$
            { "nodesFail", "Knotenausf\u00e4lle" }, // //$NON-NLS-1$
            { "nodeFails", "Knotenausf\u00e4lle" }, // //$NON-NLS-1$
            { "minute", "Minute" }, // //$NON-NLS-1$
            { "minutes", "Minuten" }, // //$NON-NLS-1$
            { "disabled", "Deaktiviert" }, // //$NON-NLS-1$
            { "enabled", "Aktiviert" }, // //$NON-NLS-1$
            { "badPercentThresholdValue", "Korrigieren Sie den Wert f\u00fcr den Prozentsatz." },
            { "badNodeThresholdValue", "Korrigieren Sie den Wert f\u00fcr die Knotenanzahl." },
            { "badCommTimeoutValue", "Korrigieren Sie den Wert f\u00fcr die Zeit\u00fcberschreitung." },
            { "affMonitorTableTitle", "Zustandsmonitorkonfiguration" }, // //$NON-NLS-1$
            { "affMonitorNameTitle", "\u00dcberwachungsname" }, // //$NON-NLS-1$
            { "affMonitorEnabledTitle", "Aktiviert" }, // //$NON-NLS-1$
            { "affMonitorIndicationTitle", "Angabe des optimalen Zustands" }, // //$NON-NLS-1$
            { "affMonitorLooksAliveTitle", "Kurzes Polling-Intervall (Sekunden)" }, // //$NON-NLS-1$
            { "affMonitorIsAliveTitle", "Langes Polling-Intervall (Sekunden)" }, // //$NON-NLS-1$
            { "affMonitorRunLinuxTitle", "Unter Linux ausf\u00fchren" }, // //$NON-NLS-1$
            { "affMonitorRunNetwareTitle", "Unter Netware ausf\u00fchren" }, // //$NON-NLS-1$
            { "affMonitorParamaterTitle", "Optionaler Parameter" }, // //$NON-NLS-1$
            { "affMonitorClustersTitle", "Cluster" }, // //$NON-NLS-1$
            { "affRuleClusterTitle", "Cluster" }, // //$NON-NLS-1$
            { "affRuleConstructsTitle", "Bedingungen" }, // //$NON-NLS-1$
            { "affRuleEditTableTitle", "Konfiguration von Failover-Richtlinien" }, // //$NON-NLS-1$
            { "affMonitor", "Monitor" }, // //$NON-NLS-1$
            { "affConnectionIsUp", "Verbindung besteht" }, // //$NON-NLS-1$
            { "affConnectionIsDown", "Verbindung ist unterbrochen" }, // //$NON-NLS-1$
            { "affLessThan", "Kleiner als" }, // //$NON-NLS-1$
            { "affLessThanEqual", "Kleiner oder gleich" }, // //$NON-NLS-1$
            { "affGreaterThan", "Gr\u00f6\u00dfer als" }, // //$NON-NLS-1$
            { "affGreaterThanEqual", "Gr\u00f6\u00dfer oder gleich " }, // //$NON-NLS-1$
            { "affEqual", "Gleich " }, // //$NON-NLS-1$
            { "affReportsAnIndication", " Meldet eine Angabe " }, // //$NON-NLS-1$
            { "affFor", " F\u00fcr " }, // //$NON-NLS-1$
            { "affOrMoreMinutes", " oder mehr Minuten " }, // //$NON-NLS-1$
            { "nodeHealthValidValueHelp", "Geben Sie einen numerischen Wert ein, der gr\u00f6\u00dfer als 0 ist." }, // //$NON-NLS-1$
            { "nodeHealthValidPercentFailHelp", "Geben Sie einen Prozentwert ein (1-100)." }, // //$NON-NLS-1$
            { "nodeHealthValidNodesFailHelp", "Geben Sie eine Knotenanzahl ein (1-32)." }, // //$NON-NLS-1$
            { "communicationTimeoutHelp", "Geben Sie einen numerischen Wert (in Minuten) ein, der gr\u00f6\u00dfer als 0 ist." }, // //$NON-NLS-1$
            { "affMonitorNameError", "Geben Sie einen \u00dcberwachungsnamen ein." },
            { "affMonitorClustersError", "W\u00e4hlen Sie die Cluster aus, f\u00fcr die diese \u00dcberwachung ausgef\u00fchrt werden soll." }, // //$NON-NLS-1$
            { "affMonitorIndicationError", "Geben Sie einen numerischen Wert f\u00fcr die von dieser \u00dcberwachung maximal gemeldete Angabe ein." },
            { "affMonitorLooksAliveError", "Geben Sie einen numerischen Wert (in Sekunden) f\u00fcr das kurze Polling-Intervall dieser \u00dcberwachung ein." }, // //$NON-NLS-1$
            { "affMonitorIsAliveError", "Geben Sie einen numerischen Wert (in Sekunden) f\u00fcr das lange Polling-Intervall dieser \u00dcberwachung ein." }, // //$NON-NLS-1$
            { "affSelectMonitorNameHelp", "W\u00e4hlen Sie einen \u00dcberwachungsnamen f\u00fcr diese Bedingung." }, // //$NON-NLS-1$
            { "affInvalidIndicationRangeHelp", "Geben Sie eine g\u00fcltige Angabe f\u00fcr diese Bedingung ein. Zul\u00e4ssiger Bereich: 0- " }, // //$NON-NLS-1$
            { "affInvalidIndicationHelp", "Geben Sie einen numerischen Wert f\u00fcr die Angabe dieser Bedingung ein." }, // //$NON-NLS-1$
            { "affInvalidConnectionDownIndicationHelp", "Geben Sie einen numerischen Wert (in Minuten) f\u00fcr diese Bedingung ein, der gr\u00f6\u00dfer als 0 ist." }, // //$NON-NLS-1$
            { "affNone", "Keine" }, // //$NON-NLS-1$

            // Strings for NSMI Script Wizard 
            { "nsmiWizardTitle", "Assistent f\u00fcr neues SAN-Verwaltungsskript" },
            { "nsmiWizardInfo", "Verwendet das neue SAN-Verwaltungsskript CIM zur Kommunikation mit CIMOM?" },
            { "nsmiUseTemplate", "Schablone verwenden" },
            { "nsmiNoTemplate", "Keine Schablone" },
            { "nsmiCIMClient", "CIM-Client" },

            // Strings for the NSMI Script Details Page
            { "nsmiPropertiesTitle", "Details zu Gesch\u00e4ftskontinuit\u00e4tsskript" },
            { "nsmiPropertiesInfo", "Namen, CIM-Details, Parameter oder Logik im Gesch\u00e4ftskontinuit\u00e4tsskript anzeigen oder bearbeiten." }, // //$NON-NLS-1$
            { "nsmiNameLabel", "Name: " },
            { "nsmiDescriptionLabel", "Beschreibung: " }, // //$NON-NLS-1$
            { "nsmiCimomUrlLabel", "CIMOM-IP/-DNS: " }, // //$NON-NLS-1$
            { "nsmiCimomNamespaceLabel", "Namespace: " }, // //$NON-NLS-1$
            { "nsmiCimomPortLabel", "Anschluss: " }, // //$NON-NLS-1$
            { "nsmiCimomSecureLabel", "Sicher" }, // //$NON-NLS-1$
            { "nsmiCimomSchemeLabel", "Schema:" }, // //$NON-NLS-1$
            { "nsmiCimomUsernameLabel", "Benutzername: " }, // //$NON-NLS-1$
            { "nsmiCimomPasswordLabel", "Passwort: " }, // //$NON-NLS-1$
            { "nsmiParamNameTitle", "Name" }, // //$NON-NLS-1$
            { "nsmiParamValueTitle", "Wert" }, // //$NON-NLS-1$
            /* Parameter names must not contain a percent sign. */
            { "nsmiParamNameError", "Sie m\u00fcssen einen Namen eingeben.  Der Name darf kein Prozentzeichen ('%') enthalten (Beispiele f\u00fcr ung\u00fcltige Eingaben: %name%, %name, name% sowie na%me)." }, // //$NON-NLS-1$
            { "nsmiParamValueError", "Sie m\u00fcssen einen Wert eingeben." }, // //$NON-NLS-1$
            { "nsmiParamTableTitle", "Skriptparameter" }, // //$NON-NLS-1$
            { "nsmiParamsLabel", "Skriptparameter:" }, // //$NON-NLS-1$
            { "nsmiParamTableNotEnabledMsg", "Novell Business Continuity Cluster ist nicht aktiviert." }, // //$NON-NLS-1$
            { "nsmiAdvancedBtnLabel", "Erweitert >>" }, // //$NON-NLS-1$
            { "nsmiCimEnabledBtnLabel", "CIM aktiviert" }, // //$NON-NLS-1$
            { "nsmiSynchronousBtnLabel", "Synchron" }, // //$NON-NLS-1$
            { "nsmiSynchronousLabel", "Synchron: " }, // //$NON-NLS-1$
            { "nsmiVerboseLoggingBtnLabel", "Umfassende Protokollierung" }, // //$NON-NLS-1$
            { "nsmiVerboseLoggingLabel", "Umfassende Protokollierung:" }, // //$NON-NLS-1$
            { "nsmiEditFlagsBtnLabel", "Flaggen bearbeiten" }, // //$NON-NLS-1$
            { "nsmiFlagsLabel", "Flaggen: " }, // //$NON-NLS-1$
            { "nsmiSaveAsBtnLabel", "Als Schablone speichern" }, // //$NON-NLS-1$
            { "nsmiScriptToLongError", "Die Zeichenzahl im Skript muss unter 60.000 liegen" }, // //$NON-NLS-1$
            { "nsmiScriptLabel", "Skript: " }, // //$NON-NLS-1$
            { "nsmiInvalidPortError", "Der angegebene Anschluss ist ung\u00fcltig" }, // //$NON-NLS-1$
            { "nsmiInvalidFlagsError", "Die angegebenen Flaggen sind ung\u00fcltig." }, // //$NON-NLS-1$
            { "nsmiNoScriptOnSession", "Fehler beim Abrufen des Skripts aus der Sitzung" }, // //$NON-NLS-1$
            { "nsmiEditFlagsWarning", "ACHTUNG: Die Skriptflaggen sollten Sie nur bearbeiten, wenn Sie vom Novell Technical Support hierzu aufgefordert werden." }, // //$NON-NLS-1$

            // Strings for the Cluster Event Log Page
            { "clusterEventTitle", "Clusterereignis" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "entireLogTitle", "Gesamtes Protokoll" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Strings for Cluster Event Log Filter Page
            { "eventLogFilterTitle", "Ereignisprotokollfilter" }, //  //$NON-NLS-1$ //$NON-NLS-2$

            // Strings for NCS Options tab
            { "optionsPageInfo", "Zeigen Sie die Konfigurationsinformationen f\u00fcr Clusterressourcen an und verwalten Sie die Clusterressourcen f\u00fcr den ausgew\u00e4hlten Cluster." }, // //$NON-NLS-1$

            // Cluster Event Log common strings
            { "eventLogRangeTitle", "Ereignisprotokollbereich" }, //  //$NON-NLS-1$ //$NON-NLS-2$
            { "timeStampTitle", "Zeitstempel" },
            { "numDiaplayWarning", "Die Anzahl der anzuzeigenden Meldungen muss ein numerischer Wert im Bereich zwischen 1 und 2.147.483.647 sein." }, // //$NON-NLS-1$

            // Error and warning messages
            { "alertJSPError", "Dieser Vorgang kann nicht durchgef\u00fchrt werden. Er ist nur dann verf\u00fcgbar, wenn sich die Ressource in einem der folgenden Zust\u00e4nde befindet: Failback-Warnung, Failover-Warnung oder Startwarnung." }, // //$NON-NLS-1$
            { "alertResourceError", "{0}: Diese Warnmeldung konnte nicht beantwortet werden. Fehler: {1}" }, // //$NON-NLS-1$
            { "bccEditConnectionError", "{0}: Der BCC-Vorgang ''Verbindungen bearbeiten'' konnte nicht abgeschlossen werden. Fehler: {1}" }, // //$NON-NLS-1$
            { "bccMigrateError", "{0}: Der BCC-Migrationsvorgang konnte nicht abgeschlossen werden. Fehler: {1}" }, // //$NON-NLS-1$
            { "bccMigrateStateError", "{0}: BCC-Migration konnte nicht abgeschlossen werden. Dieser Peer-Verbindungsstatus ist ung\u00fcltig." }, // //$NON-NLS-1$
            { "bccMigrateTypeError", "{0}: BCC-Migration konnte nicht abgeschlossen werden. Bei dieser Ressource handelt es sich weder um einen BCC-Clusterpool noch um eine BCC-Ressource." }, // //$NON-NLS-1$
            { "bccNotEnabledMessage", "Dieser Vorgang kann nicht abgeschlossen werden, da Funktionen f\u00fcr die Gesch\u00e4ftskontinuit\u00e4t zurzeit nicht aktiviert sind." },
            { "bccNotEnabledMessage(1)", "Die Gesch\u00e4ftskontinuit\u00e4tsfunktionen sind auf diesem Cluster zurzeit nicht aktiviert." },
            { "bccNotInstalledWarning", "\r\n\r\nDie Business Continuity Cluster-Software ist zurzeit nicht installiert." },
            { "bccNotInstalledInfo", "\r\nDie Novell Business Continuity Cluster-Services-Software besteht\r\naus integrierten Tools zur Automatisierung der Installation und \r\nWartung einer Gesch\u00e4ftskontinuit\u00e4tsinfrastruktur. \r\nSie automatisiert durch die Bereitstellung spezieller Software die Konfiguration, \r\nWartung und Synchronisierung von Gesch\u00e4ftskontinuit\u00e4tsclustern.\r\n\r\nDie Novell Business Continuity Cluster-Software erstellt einen Cluster \r\nvon Clustern, was einen Failover von ausgew\u00e4hlten \r\noder allen Clusterressourcen zu anderen Clustern an \r\nunterschiedlichen geografischen Standorten erm\u00f6glicht." },
            { "bccSelectedServerError", "Verbindung zu {0} konnte nicht hergestellt werden" },//$NON-NLS-1$
            { "bccVerifyingConnections", "Verbindungen zu den Clustern werden \u00fcberpr\u00fcft. Bitte warten..." },//$NON-NLS-1$
            { "cfgChangesMadeWarning", "Auf der Seite 'Clusteroptionen' wurden \u00c4nderungen vorgenommen. M\u00f6chten Sie die \u00c4nderungen speichern, bevor Sie fortfahren?" }, //$NON-NLS-1$ 
            { "cfgSaveResourceChangesToContinue", "Vor dem Fortfahren werden alle \u00c4nderungen an der Ressourcenkonfiguration gespeichert. Klicken Sie auf 'OK', um die \u00c4nderungen zu speichern und fortzufahren, oder klicken Sie auf 'Abbrechen', um den Vorgang abzubrechen. Mit Ausnahme der \u00c4nderungen an der Gesch\u00e4ftskontinuit\u00e4t werden \u00c4nderungen an einer Ressource erst dann wirksam, wenn die Ressource neu geladen wird." }, //$NON-NLS-1$ 
            { "currentLocationError", "Die Ressource wird zurzeit auf diesem Cluster ausgef\u00fchrt. Sie k\u00f6nnen die Zuweisung f\u00fcr diesen Cluster nicht aufheben." },
            { "runningResourceWarning", "Abgesehen von Gesch\u00e4ftskontinuit\u00e4ts\u00e4nderungen werden \u00c4nderungen an einer Ressource erst wirksam, wenn die Ressource neu geladen wird." }, //$NON-NLS-1$ 
            { "repairClustereWarning", "Durch Reparatur des Clusters werden evtl. alle Knoten-IDs neu sortiert. Wenn dies geschieht, w\u00e4hrend der Cluster online ist, m\u00fcssen Sie evtl. den gesamten Cluster herunterfahren und neu starten." }, //$NON-NLS-1$ 
            { "enableBCCError", "Es kann nicht fortgefahren werden, da das Kontrollk\u00e4stchen zur Aktivierung der Gesch\u00e4ftskontinuit\u00e4tsfunktionen nicht aktiviert ist." },
            { "failbackAlertWarning", "Diese Ressource befindet sich in einem Warnzustand, da ihr Failback-Modus auf 'Manuell' gesetzt ist. Eine Benutzeraktion ist erforderlich." },
            { "failoverAlertWarning", "Diese Ressource befindet sich in einem Warnzustand, da ihr Failover-Modus auf 'Manuell' gesetzt ist. Eine Benutzeraktion ist erforderlich." },
            { "finishEditingMessage", "Schlie\u00dfen Sie den Bearbeitungsvorgang ab." },
            { "getAvailPeersError", "Verf\u00fcgbare BCC-Peers konnten nicht abgerufen werden." },
            { "invalidAlertActionError", "Es kann nicht fortgefahren werden, da die Warnmeldungsaktion ung\u00fcltig ist." },
            { "invalidInheritedTemplateErr", "Es kann nicht fortgefahren werden, da die vererbte Schablone ung\u00fcltig ist." },
            { "invalidIpAddressError", "Geben Sie eine g\u00fcltige IP-Adresse ein." }, //$NON-NLS-1$
            { "invalidMonitorActionError", "Vorgang kann aufgrund der ung\u00fcltigen Aktion {0} nicht fortgesetzt werden." }, //$NON-NLS-1$
            { "invalidNCSBCCError", "Es kann nicht fortgefahren werden, da das Gesch\u00e4ftskontinuit\u00e4tsobjekt ung\u00fcltig ist." },
            { "invalidResourceType", "Ung\u00fcltiger Ressourcentyp." },
            { "invalidScriptReplActionErr", "Es kann nicht fortgefahren werden, da die Skriptersetzungsaktion unzul\u00e4ssig ist." },
            { "invalidScriptTypeError", "Es kann nicht fortgefahren werden, da der Skripttyp ung\u00fcltig ist." },
            { "invalidVirtualServerName", "Ung\u00fcltiger Name f\u00fcr virtuellen Server" }, //$NON-NLS-1$
            { "migrateStateError", "{0}: Der Vorgang kann nicht durchgef\u00fchrt werden. Er ist nur verf\u00fcgbar, wenn die Ressource ausgef\u00fchrt wird." }, // //$NON-NLS-1$
            { "MissingCIFSServerNameError", "CIFS kann nur aktiviert werden, wenn ein CIFS-Servername vorhanden ist." },
            { "missingVirtualServerName", "Es kann nicht fortgefahren werden, da der Name des virtuellen Servers fehlt." },
            { "noBCCClusterError", "Es kann nicht fortgefahren werden, da kein BCC-Clusterserverobjekt ausgew\u00e4hlt ist." },
            { "noBCCCredentialsError", "Es kann nicht fortgefahren werden, da der BBC-Benutzerberechtigungsnachweis nicht abgerufen werden kann." },
            { "noBCCPeerError", "Es kann nicht fortgefahren werden, da der ausgew\u00e4hlte Peer nicht gefunden wurde." }, //$NON-NLS-1$
            { "noBCCPeersError", "Es kann nicht fortgefahren werden, da die Peerliste nicht gefunden wurde." },
            { "noClusterError", "Es kann nicht fortgefahren werden, da kein Cluster ausgew\u00e4hlt ist." },
            { "noClusterNodeError", "Es kann nicht fortgefahren werden, da die Clusterknotenliste nicht abgerufen werden konnte." },
            { "noClusterObjectError", "Es kann nicht fortgefahren werden, da kein g\u00fcltiges Clusterobjekt empfangen wurde." },
            { "noClusterObjectListError", "Es kann nicht fortgefahren werden, da die Liste der Clusterobjekte nicht abgerufen werden konnte." },
            { "noClusterPropError", "Es kann nicht fortgefahren werden, da die Clustereigenschaften nicht gefunden wurden." },
            { "noClusterResourceError", "Der Vorgang kann nicht fortgesetzt werden, da ein Abrufen der Clusterressourcenliste nicht m\u00f6glich war." },
            { "noDestClusterError", "Dieser Vorgang kann erst dann durchgef\u00fchrt werden, wenn Sie einen Ziel-Cluster ausgew\u00e4hlt haben." },
            { "noFailbackModeError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie einen Failback-Modus ausw\u00e4hlen." }, //$NON-NLS-1$
            { "noFailoverModeError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie einen Failover-Modus ausw\u00e4hlen." }, //$NON-NLS-1$
            { "noInheritedTemplateError", "Es kann nicht fortgefahren werden, da der Name der vererbten Schablone nicht abgerufen werden konnte." },
            { "noManageError", "Es kann nicht fortgefahren werden, da der Zugriff auf das Verwaltungsobjekt nicht m\u00f6glich ist." },
            { "noModeError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie einen Modus ausw\u00e4hlen." },
            { "noNameError", "Dieser Vorgang kann erst fortgesetzt werden, wenn Sie einen Namen f\u00fcr die neue Clusterressource eingeben." },
            { "noNCSBCCError", "Es kann nicht fortgefahren werden, da das Gesch\u00e4ftskontinuit\u00e4tsobjekt nicht gefunden wurde." },
            { "noNewResourceError", "Es kann nicht fortgefahren werden, da keine Clusterressource ausgew\u00e4hlt ist." },
            { "noResourceError", "Es kann nicht fortgefahren werden, da keine Clusterressource ausgew\u00e4hlt ist." },
            { "noResourcePropError", "Es kann nicht fortgefahren werden, da die Ressourceneigenschaften nicht gefunden wurden." },
            { "noResourceTypeError", "Es kann nicht fortgefahren werden, da kein Clusterressourcentyp ausgew\u00e4hlt wurde." },
            { "NoReplacementNameError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie einen Ersetzungswert eingeben." },
            { "NoSearchNameError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie einen Suchwert eingeben." },
            { "noSelectedBCCPeersError", "Es kann nicht fortgefahren werden, da keine Peers ausgew\u00e4hlt sind." }, //$NON-NLS-1$
            { "noSelectedBCCResourceError", "Es kann nicht fortgefahren werden, da die ausgew\u00e4hlten BCC-Ressourcen nicht abgerufen werden konnten." },
            { "noSelectedNCSBCCError", "Es kann nicht fortgefahren werden, da keine Ersetzungsskripts ausgew\u00e4hlt sind." },
            { "noSelectedNCSNodeError", "Es kann nicht fortgefahren werden, da kein Clusterknoten ausgew\u00e4hlt wurde." }, //$NON-NLS-1$
            { "noSelectedNCSResourceError", "Es kann nicht fortgefahren werden, da kein Clusterobjekt ausgew\u00e4hlt wurde." }, //$NON-NLS-1$
            { "noSelectObjectError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie ein Clusterobjekt ausw\u00e4hlen." },
            { "noSelectionError", "Vor dem Fortsetzen ist eine Auswahl erforderlich" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "noStartModeError", "Dieser Vorgang kann erst abgeschlossen werden, wenn Sie einen Startmodus ausw\u00e4hlen." },
            { "notEnabledMessage", "Dieser Vorgang ist zurzeit deaktiviert." },
            { "noUserError", "Geben Sie einen Wert f\u00fcr den Benutzernamen ein, damit der Vorgang fortgesetzt werden kann." },
            { "noViewNameError", "Es kann nicht fortgefahren werden, da der ausgew\u00e4hlte Registername nicht gefunden wurde." },
            { "offlineJSPError", "Dieser Vorgang kann nicht durchgef\u00fchrt werden. Er ist nur dann verf\u00fcgbar, wenn sich die Ressource im \"komat\u00f6sen\", Ausf\u00fchrungs-, nicht zugewiesenen oder im eDirectory Synch-Zustand befindet." }, //$NON-NLS-1$                  
            { "offlineNodeError", "{0}: Dieser Knoten konnte nicht offline geschaltet werden. Fehler: {1}" },
            { "offlineResourceError", "{0}: Diese Ressource konnte nicht offline geschaltet werden. Fehler: {1}" },
            { "oneSelectObjectError", "W\u00e4hlen Sie ein einzelnes Clusterobjekt aus, um diesen Vorgang abzuschlie\u00dfen." },
            { "onlineNodeError", "{0}: Dieser Knoten nicht online geschaltet werden. Fehler: {1}" }, //$NON-NLS-1$
            { "onlineResourceError", "{0}: Diese Ressource konnte nicht online geschaltet werden. Fehler: {1}" },
            { "onlineStateError", "{0}: Dieser Vorgang kann nicht durchgef\u00fchrt werden. Er ist nur dann verf\u00fcgbar, wenn sich die Ressource im Offline-Zustand befindet." }, //$NON-NLS-1$                  
            { "passwordMismatchError", "Die beiden Passw\u00f6rter stimmen nicht \u00fcberein. Geben Sie die Passw\u00f6rter erneut ein, damit der Vorgang fortgesetzt werden kann." }, //$NON-NLS-1$
            { "resourceDeleteError", "Diese Ressource konnte nicht gel\u00f6scht werden {0}. {1}" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "startAlertWarning", "Diese Ressource befindet sich in einem Warnzustand, da ihr Startmodus auf 'Manuell' gesetzt ist. Eine Benutzeraktion ist erforderlich." },
            { "updateAlertError", "{0}: Dieser Vorgang kann nicht durchgef\u00fchrt werden. Er ist nur dann verf\u00fcgbar, wenn sich die Ressource in einem der folgenden Zust\u00e4nde befindet: Failback-Warnung, Failover-Warnung oder Startwarnung." }, //$NON-NLS-1$
            { "notEnoughBCCPeersError", "Sie m\u00fcssen mindestens zwei Peer-Cluster zuweisen." }, //$NON-NLS-1$
            { "deleteResourcesWarning", "Sollen die ausgew\u00e4hlten Ressourcen wirklich gel\u00f6scht werden?" }, //$NON-NLS-1$
            { "deleteNodesWarning", "Sie k\u00f6nnen keinen Knoten l\u00f6schen. Befolgen Sie die Anweisungen im Benutzerhandbuch, um einen Knoten aus dem Cluster zu entfernen." },
            { "multiScriptsSelectionError", "Es kann nur jeweils ein Gesch\u00e4ftskontinuit\u00e4tsskript bearbeitet werden." }, //$NON-NLS-1$
            { "noScriptNameError", "Sie m\u00fcssen einen Skriptnamen eingeben." }, //$NON-NLS-1$
            { "noScriptError", "Sie m\u00fcssen ein Skript eingeben." }, //$NON-NLS-1$
            { "noCimomError", "Sie m\u00fcssen eine CIMOM-URL oder IP-Adresse eingeben." }, //$NON-NLS-1$
            { "noUsernameError", "Sie m\u00fcssen einen Benutzernamen f\u00fcr die Authentifizierung bei CIMON eingeben." }, //$NON-NLS-1$
            { "noPasswordError", "Sie m\u00fcssen ein Passwort f\u00fcr die Authentifizierung bei CIMON eingeben." }, //$NON-NLS-1$
            { "poolValidationError", "Bei der Validierung des ausgew\u00e4hlten Pools ist ein Fehler aufgetreten: {0}. Weitere Informationen finden Sie im Fehlerprotokoll." }, //$NON-NLS-1$
            { "notSharedError", "Die Option \"Gemeinsame Nutzung f\u00fcr Clustering m\u00f6glich\" ist f\u00fcr den ausgew\u00e4hlten Pool nicht aktiviert." }, //$NON-NLS-1$
                       
            
        // String messages for plugin supplied extended attributes
          { "ncsErrorHeader_General", "Clusteringfehler: Bei der Verwaltung der Clusteringsoftware ist ein Systemfehler aufgetreten. (Klicken Sie f\u00fcr den Stacktrace unten auf den Link \"Weitere Informationen...\".)" },
          { "ncsErrorHeader_FileProtocol", "Dateiprotokollfehler: Bei der Netzwerkkommunikation zwischen iManager und dem Masterknoten des Clusters ist ein Fehler aufgetreten. (Klicken Sie f\u00fcr den Stacktrace unten auf den Link \"Weitere Informationen...\".)" },
          { "ncsErrorSummary", "Fehlermeldung: {0}" },
          { "ncsErrorFooter_softwareMayBeRunning", "Da keine Verbindung zum Masterknoten hergestellt werden kann, kann nicht ermittelt werden, ob Novell Cluster Services ausgef\u00fchrt wird." },
          { "stackTraceLinkText", "Weitere Informationen..." },
          { "errorHeader", "Fehler" }, //$NON-NLS-1$ //$NON-NLS-2$
          { "warningHeader", "Achtung" }, //$NON-NLS-1$ //$NON-NLS-2$
          { "informationHeader", "Informationen" }, //$NON-NLS-1$ //$NON-NLS-2$
          { "enableAFFDialogMessage", "Auto-Failover ist standardm\u00e4\u00dfig deaktiviert, da diese Funktion zu falschen Failover-Vorg\u00e4ngen f\u00fchren kann. Falsche Failover-Vorg\u00e4nge k\u00f6nnen auftreten, wenn die Site-to-Site-Infrastruktur nicht von ausgesprochen hoher Qualit\u00e4t ist. Ziehen Sie den Auto-Failover-Abschnitt in der BCC-Dokumentation zurate, bevor Sie diese Funktion aktivieren, um sich \u00fcber die f\u00fcr Auto-Failover erforderlichen Infrastrukturanforderungen sowie potenzielle Risiken bei der Aktivierung dieser Funktion zu informieren. Klicken Sie auf 'OK', um mit der Auto-Failover-Konfiguration fortzufahren, oder klicken Sie auf auf 'Abbrechen'." }, //$NON-NLS-1$ //$NON-NLS-2$
          { "saveBCCEnableToContinueMessage", "Sie haben sich zur Aktivierung von BCC entschlossen. Klicken Sie auf 'OK', um diese \u00c4nderung zu speichern und fortzufahren, oder klicken Sie auf 'Abbrechen', um BCC nicht zu aktivieren." }, //$NON-NLS-1$
          { "cannotSetCredentialsMessage", "Cluster-Berechtigungsnachweis kann von einer iManager-Instanz, die auf einem Linux-Server ausgef\u00fchrt wird, nicht festgelegt werden. Um den Berechtigungsnachweis f\u00fcr den Linux-BCC-Peer-Cluster festzulegen oder zu \u00e4ndern, verwenden Sie die Cluster-Befehlszeilenschnittstelle." }, //$NON-NLS-1$ //$NON-NLS-2$
          
            // Common strings
            { "noItems", "Keine Elemente" },
            { "none", "Keine" },
            { "cancel", "Abbrechen" },

            // EVMS error strings
            { "evmsError.1", "EVMS-Fehler; Vorgang nicht zul\u00e4ssig." },
            { "evmsError.2", "EVMS-Fehler; Datei oder Verzeichnis nicht vorhanden." },
            { "evmsError.3", "EVMS-Fehler; Vorgang nicht vorhanden." },
            { "evmsError.4", "EVMS-Fehler; Unterbrochener Systemaufruf." },
            { "evmsError.5", "EVMS-Fehler; E/A-Fehler." },
            { "evmsError.6", "EVMS-Fehler; Ger\u00e4t oder Adresse nicht vorhanden." },
            { "evmsError.7", "EVMS-Fehler; Argumentliste zu lang." },
            { "evmsError.8", "EVMS-Fehler; Exec-Formatfehler" },
            { "evmsError.9", "EVMS-Fehler; Falsche Dateinummer" },
            { "evmsError.10", "EVMS-Fehler; Keine untergeordneten Prozesse." },
            { "evmsError.11", "EVMS-Fehler; Versuchen Sie es erneut" },
            { "evmsError.12", "EVMS-Fehler; Nicht genug Arbeitsspeicher." },
            { "evmsError.13", "EVMS-Fehler; Berechtigung verweigert." },
            { "evmsError.14", "EVMS-Fehler; Falsche Adresse" },
            { "evmsError.15", "EVMS-Fehler; Blockorientiertes Ger\u00e4t erforderlich" },
            { "evmsError.16", "EVMS-Fehler; Ger\u00e4t oder Ressource ist besch\u00e4ftigt." },
            { "evmsError.17", "EVMS-Fehler; Datei vorhanden" },
            { "evmsError.18", "EVMS-Fehler; Verbindung \u00fcber mehrere Ger\u00e4te" },
            { "evmsError.19", "EVMS-Fehler; Ger\u00e4t nicht vorhanden." },
            { "evmsError.20", "EVMS-Fehler; Kein Verzeichnis." },
            { "evmsError.21", "EVMS-Fehler; Ist ein Verzeichnis." },
            { "evmsError.22", "EVMS-Fehler; Ung\u00fcltiges Argument" },
            { "evmsError.23", "EVMS-Fehler; Dateitabellen\u00fcberlauf" },
            { "evmsError.24", "EVMS-Fehler; Zu viele Dateien ge\u00f6ffnet." },
            { "evmsError.25", "EVMS-Fehler; Keine Schreibmaschine." },
            { "evmsError.26", "EVMS-Fehler; Textdatei ist in Gebrauch." },
            { "evmsError.27", "EVMS-Fehler; Datei zu gro\u00df." },
            { "evmsError.28", "EVMS-Fehler; Kein Speicher mehr im Ger\u00e4t." },
            { "evmsError.29", "EVMS-Fehler; Ung\u00fcltiger Suchvorgang" },
            { "evmsError.30", "EVMS-Fehler; Nur-Lese-Dateisystem" },
            { "evmsError.31", "EVMS-Fehler; Zu viele Verbindungen" },
            { "evmsError.32", "EVMS-Fehler; Kanal unterbrochen" },
            { "evmsError.33", "EVMS-Fehler; Das math-Argument liegt au\u00dferhalb der Dom\u00e4ne der Funktion." },
            { "evmsError.34", "EVMS-Fehler; Das math-Ergebnis ist nicht abbildbar." },
            { "evmsError.35", "EVMS-Fehler; Ressource k\u00f6nnte blockiert werden." },
            { "evmsError.36", "EVMS-Fehler; Dateiname zu lang." },
            { "evmsError.37", "EVMS-Fehler; Keine Datensatzsperren verf\u00fcgbar." },
            { "evmsError.38", "EVMS-Fehler; Funktion nicht implementiert." },
            { "evmsError.39", "EVMS-Fehler; Verzeichnis ist nicht leer." },
            { "evmsError.40", "EVMS-Fehler; Zu viele symbolische Verbindungen." },
            { "evmsError.41", "EVMS-Fehler; Versuchen Sie es erneut" },
            { "evmsError.42", "EVMS-Fehler; Keine Nachricht des gew\u00fcnschten Typs." },
            { "evmsError.43", "EVMS-Fehler; ID wurde entfernt" },
            { "evmsError.44", "EVMS-Fehler; Die Kanalnummer liegt au\u00dferhalb des Bereichs." },
            { "evmsError.45", "EVMS-Fehler; Stufe 2 ist nicht synchronisiert." },
            { "evmsError.46", "EVMS-Fehler; Stufe 3 angehalten" },
            { "evmsError.47", "EVMS-Fehler; Stufe 3 zur\u00fcckgesetzt" },
            { "evmsError.48", "EVMS-Fehler; Die Verbindungsnummer liegt au\u00dferhalb des Bereichs." },
            { "evmsError.49", "EVMS-Fehler; Protokolltreiber nicht angeschlossen." },
            { "evmsError.50", "EVMS-Fehler; Keine CSI-Struktur verf\u00fcgbar." },
            { "evmsError.51", "EVMS-Fehler; Stufe 2 angehalten" },
            { "evmsError.52", "EVMS-Fehler; Ung\u00fcltiger Austausch" },
            { "evmsError.53", "EVMS-Fehler; Ung\u00fcltiger Anforderungs-Deskriptor" },
            { "evmsError.54", "EVMS-Fehler; Austausch voll" },
            { "evmsError.55", "EVMS-Fehler; Keine Anode" },
            { "evmsError.56", "EVMS-Fehler; Ung\u00fcltiger Anforderungscode" },
            { "evmsError.57", "EVMS-Fehler; Ung\u00fcltiger Steckplatz" },
            { "evmsError.58", "EVMS-Fehler; Ressource k\u00f6nnte blockiert werden." },
            { "evmsError.59", "EVMS-Fehler; Falsches Schriftdateiformat" },
            { "evmsError.60", "EVMS-Fehler; Ger\u00e4t ist kein Datenstrom." },
            { "evmsError.61", "EVMS-Fehler; Keine Daten verf\u00fcgbar." },
            { "evmsError.62", "EVMS-Fehler; Zeitgeber abgelaufen." },
            { "evmsError.63", "EVMS-Fehler; Ressourcen haben nicht genug Datenstr\u00f6me." },
            { "evmsError.64", "EVMS-Fehler; Computer befindet sich nicht im Netzwerk." },
            { "evmsError.65", "EVMS-Fehler; Paket ist nicht installiert." },
            { "evmsError.66", "EVMS-Fehler; Objekt befindet sich in Fernsystem." },
            { "evmsError.67", "EVMS-Fehler; Verbindung wurde getrennt." },
            { "evmsError.68", "EVMS-Fehler; Bekanntgebungsfehler." },
            { "evmsError.69", "EVMS-Fehler; Srmount-Fehler." },
            { "evmsError.70", "EVMS-Fehler; Kommunikationsfehler beim Senden." },
            { "evmsError.71", "EVMS-Fehler; Protokollfehler." },
            { "evmsError.72", "EVMS-Fehler; Mehrfachsprung wurde versucht." },
            { "evmsError.73", "EVMS-Fehler; RFS-spezifischer Fehler" },
            { "evmsError.74", "EVMS-Fehler; Keine Datennachricht." },
            { "evmsError.75", "EVMS-Fehler; Wert ist f\u00fcr den definierten Datentyp zu gro\u00df." },
            { "evmsError.76", "EVMS-Fehler; Name ist im Netzwerk nicht mehr eindeutig." },
            { "evmsError.77", "EVMS-Fehler; Datei-Deskriptor ist in mangelhaften Zustand." },
            { "evmsError.78", "EVMS-Fehler; Fernadresse wurde ge\u00e4ndert." },
            { "evmsError.79", "EVMS-Fehler; Zugriff auf die erforderliche freigegebene Bibliothek nicht m\u00f6glich." },
            { "evmsError.80", "EVMS-Fehler; Zugriff auf besch\u00e4digte freigegebene Bibliothek versucht." },
            { "evmsError.81", "EVMS-Fehler; Der Abschnitt \".lib\" in \"a.out\" ist besch\u00e4digt." },
            { "evmsError.82", "EVMS-Fehler; Verbindung mit zu vielen freigegebenen Bibliotheken versucht." },
            { "evmsError.83", "EVMS-Fehler; Direkte Ausf\u00fchrung einer freigegebenen Bibliothek nicht m\u00f6glich." },
            { "evmsError.84", "EVMS-Fehler; Ung\u00fcltige Byte-Sequenz." },
            { "evmsError.85", "EVMS-Fehler; Unterbrochener Systemaufruf sollte neu gestartet werden." },
            { "evmsError.86", "EVMS-Fehler; Datenstromkanal-Fehler." },
            { "evmsError.87", "EVMS-Fehler; Zu viele Benutzer." },
            { "evmsError.88", "EVMS-Fehler; Socket-Vorgang auf Nicht-Socket." },
            { "evmsError.89", "EVMS-Fehler; Zieladresse erforderlich." },
            { "evmsError.90", "EVMS-Fehler; Nachricht zu lang." },
            { "evmsError.91", "EVMS-Fehler; Protokoll verwendet einen falschen Typ f\u00fcr den Socket." },
            { "evmsError.92", "EVMS-Fehler; Protokoll ist nicht verf\u00fcgbar." },
            { "evmsError.93", "EVMS-Fehler; Protokoll wird nicht unterst\u00fctzt." },
            { "evmsError.94", "EVMS-Fehler; Socket-Typ wird nicht unterst\u00fctzt." },
            { "evmsError.95", "EVMS-Fehler; Vorgang wird an Transport-Endpunkt nicht unterst\u00fctzt." },
            { "evmsError.96", "EVMS-Fehler; Protokollfamilie wird nicht unterst\u00fctzt." },
            { "evmsError.97", "EVMS-Fehler; Adressfamilie wird vom Protokoll nicht unterst\u00fctzt." },
            { "evmsError.98", "EVMS-Fehler; Adresse wird bereits verwendet." },
            { "evmsError.99", "EVMS-Fehler; Zuweisen der angeforderten Adresse nicht m\u00f6glich." },
            { "evmsError.100", "EVMS-Fehler; Netzwerk ist heruntergefahren." },
            { "evmsError.101", "EVMS-Fehler; Netzwerk ist nicht erreichbar." },
            { "evmsError.102", "EVMS-Fehler; Das Netzwerk hat die Verbindung aufgrund eines Neustarts abgebrochen." },
            { "evmsError.103", "EVMS-Fehler; Die Software hat einen Verbindungsabbruch verursacht." },
            { "evmsError.104", "EVMS-Fehler; Verbindung wurde von einem Peer zur\u00fcckgesetzt." },
            { "evmsError.105", "EVMS-Fehler; Kein Pufferspeicher verf\u00fcgbar." },
            { "evmsError.106", "EVMS-Fehler; Transport-Endpunkt ist bereits verbunden." },
            { "evmsError.107", "EVMS-Fehler; Transport-Endpunkt ist nicht verbunden." },
            { "evmsError.108", "EVMS-Fehler; Senden nach dem Herunterfahren eines Transport-Endpunkts nicht m\u00f6glich." },
            { "evmsError.109", "EVMS-Fehler; Verbindungsherstellung aufgrund zu vieler Referenzen nicht m\u00f6glich." },
            { "evmsError.110", "EVMS-Fehler; Zeit\u00fcberschreitung der Verbindung." },
            { "evmsError.111", "EVMS-Fehler; Verbindung abgelehnt." },
            { "evmsError.112", "EVMS-Fehler; Host ist heruntergefahren." },
            { "evmsError.113", "EVMS-Fehler; Routing zum Host nicht m\u00f6glich." },
            { "evmsError.114", "EVMS-Fehler; Vorgang l\u00e4uft bereits." },
            { "evmsError.115", "EVMS-Fehler; Vorgang l\u00e4uft gerade." },
            { "evmsError.116", "EVMS-Fehler; NFS-Dateizugriffsnummer ist nicht mehr g\u00fcltig." },
            { "evmsError.117", "EVMS-Fehler; Struktur muss bereinigt werden." },
            { "evmsError.118", "EVMS-Fehler; Keine XENIX-benannte Typendatei." },
            { "evmsError.119", "EVMS-Fehler; Keine XENIX-Semaphoren verf\u00fcgbar." },
            { "evmsError.120", "EVMS-Fehler; Dies ist eine benannte Typendatei." },
            { "evmsError.121", "EVMS-Fehler; Entfernter E/A-Fehler." },
            { "evmsError.122", "EVMS-Fehler; Kontingent \u00fcberschritten." },
            { "evmsError.123", "EVMS-Fehler; Kein Medium gefunden." },
            { "evmsError.124", "EVMS-Fehler; Falscher Medientyp." },

            // NCS error strings
            { "ncsError.501", "Server hat ung\u00fcltige Zugriffsnummer empfangen." },
            { "ncsError.502", "Vorgang konnte aufgrund eines ung\u00fcltigen Parameters nicht abgeschlossen werden." },
            { "ncsError.502.migration", "Dieser Fehler tritt h\u00e4ufig auf, wenn eine Ressource aufgrund des wechselseitigen Ausschlusses von Ressourcen nicht zu einem Knoten migriert werden kann." },
            { "ncsError.502.generic", "Clusterressource konnte aufgrund des wechselseitigen Ausschlusses von Ressourcen (RME) nicht zu einem Knoten migriert werden oder NSS im Knoten versteht die neueren NSS-Medien nicht." },
            { "ncsError.503", "Vorgang konnte aufgrund eines unbekannten Fehlers nicht abgeschlossen werden." },
            { "ncsError.504", "Server ist besch\u00e4ftigt, versuchen Sie es erneut mit der MAPI." },
            { "ncsError.505", "Es wurde versucht, zu viele Sitzungen zu \u00f6ffnen." },
            { "ncsError.506", "Vorgang konnte aufgrund eines unbekannten Fehlers nicht abgeschlossen werden." },
            { "ncsError.507", "Vorgang konnte aufgrund eines fehlerhaften Parameters nicht abgeschlossen werden." },
            { "ncsError.508", "Zu wenig Serverarbeitsspeicher, um die Anfrage abzuschlie\u00dfen." },
            { "ncsError.509", "Der Knoten ist im Cluster nicht definiert." },
            { "ncsError.510", "Die IP-Adresse wird bereits in einer anderen Clusterressource oder einem Knoten verwendet." },
            { "ncsError.511", "Die Ressource muss sich zum \u00c4ndern im Offline-Zustand befinden." },
            { "ncsError.512", "Die Ressource wurde im Cluster nicht gefunden." },
            { "ncsError.513", "Die Ressource wurde im Cluster gefunden." },
            { "ncsError.514", "Neue erstellte Seiten beif\u00fcgen." },
            { "ncsError.515", "Vorhandenen Seiten beigef\u00fcgt." },
            { "ncsError.516", "Der Knoten ist kein Clustermitglied." },
            { "ncsError.517", "Nicht genug Ressourcen verf\u00fcgbar." },
            { "ncsError.518", "Trylock-Fehler." },
            { "ncsError.519", "Die Aktion des Beitretens oder Verlassens ist bereits ausstehend." },
            { "ncsError.520", "Bereits Mitglied im Cluster." },
            { "ncsError.521", "Kein Mitglied des Clusters." },
            { "ncsError.522", "GIPC ist erforderlich, aber nicht vorhanden." },
            { "ncsError.523", "Fehler in GIPC." },
            { "ncsError.524", "Fehler in SBD." },
            { "ncsError.525", "Zeit\u00fcberschreitung bei der Aktion des Beitretens oder Verlassens." },
            { "ncsError.526", "Der Ereignis-Thread wurde heruntergefahren. Entweder war GIPC nicht registriert oder das Programm wurde entladen" },
            { "ncsError.527", "Diese Version der Clustering-Software unterst\u00fctzt den vorliegenden Vorgang nicht." },
            { "ncsError.528", "Ressource ist in BCC sekund\u00e4r." },
            { "ncsError.529", "Es ist ein Fehler mit der SBD-Partition aufgetreten." },
            { "ncsError.530", "eDirectory-Objekt konnte nicht gefunden werden." },

            // BCC error strings
            { "ncsError.1000", "Vorgang konnte aufgrund eines unbekannten Fehlers nicht abgeschlossen werden." },
            { "ncsError.1001", "Vorgang konnte aufgrund einer ung\u00fcltigen XML nicht abgeschlossen werden." },
            { "ncsError.1002", "Die eDirectory-Referenz f\u00fcr die angegebene Clusterressource ist ung\u00fcltig." },
            { "ncsError.1003", "Der referenzierte Knoten bzw. die referenzierte Ressource ist in BCC nicht definiert." },
            { "ncsError.1004", "Referenzierte Clusterressource weist ung\u00fcltigen Zustand auf." },
            { "ncsError.1005", "Die referenzierte Clusterressource bzw. der referenzierte Cluster ist f\u00fcr BCC nicht aktiviert." },
            { "ncsError.1006", "An die BCC API wurde ein ung\u00fcltiger Parameter weitergegeben." },
            { "ncsError.1007", "Zu wenig Serverarbeitsspeicher, um die Anfrage abzuschlie\u00dfen." },
            { "ncsError.1008", "Keine Kommunikation mit BCC-Virtual File Services." },
            { "ncsError.1009", "Der angegebene Puffer war zu klein." },
            { "ncsError.1010", "Fehler beim Lesen aus eDirectory." },
            { "ncsError.1011", "Beim Schreiben in eDirectory ist ein Fehler aufgetreten." },
            { "ncsError.1012", "Diese Version der Clustering-BCC-Software unterst\u00fctzt den vorliegenden Vorgang nicht." },
            { "ncsError.1013", "Beim Abrufen einer Sperre f\u00fcr das Synchronisierungsobjekt ist ein Fehler aufgetreten." },
            { "ncsError.1014", "Der angegebene Berechtigungsnachweis ist ung\u00fcltig." },
            { "ncsError.1015", "Vorgang konnte aufgrund eines NICI-Fehlers nicht abgeschlossen werden." },
            { "ncsError.1016", "Die Daten des Peer-Clusters wurden nicht gefunden." },
            { "ncsError.1017", "Ung\u00fcltige Version der BCC API." },
            { "ncsError.1018", "F\u00fcr die angegebene Clusterressource konnte kein Pool gefunden werden" },
            { "ncsError.1019", "Fehler beim Verwalten des SAN \u00fcber die Novell SAN-Verwaltungsschnittstelle" },
            { "ncsError.1020", "Vorgang konnte aufgrund eines Fehlers mit dem CIM-Client nicht abgeschlossen werden." },
            { "ncsError.1021", "Beim Erstellen einer Systemressource ist ein Fehler aufgetreten (Mutex, Semaphore usw.)" },
            { "ncsError.1022", "Es ist ein E/A-Fehler aufgetreten." },
            { "ncsError.1023", "Fehler beim Zusammenstellen der Daten, die zum Abschlie\u00dfen des angeforderten Vorgangs erforderlich sind." },
            { "ncsError.1024", "Der Zielknoten ist nicht Mitglied eines Clusters." },
            { "ncsError.1025", "Ein Ressourcenskript enth\u00e4lt ein ung\u00fcltiges Token." },
            { "ncsError.1026", "Ein ung\u00fcltiger oder unbekannter Clustername wurde an die BCC-API \u00fcbergeben." },
            { "ncsError.1027", "Das Skript der Novell SAN-Verwaltungsschnittstelle ist zu lang.  Seine Gr\u00f6\u00dfe muss unter 64 KB liegen." },
            { "ncsError.1028", "Die Cluster-f\u00e4hige Poolressource enth\u00e4lt kein Volume." },
            { "ncsError.1029", "Zeit\u00fcberschreibung bei Vorgang." },
            { "ncsError.1030", "Die angegebene Ressource ist bereits ausgelastet." },

            // XML error strings
            { "ncsError.21702", "Ung\u00fcltiges XML gefunden bei der Analyse." },

            // Shell error strings
            { "ncsError.21750", "Der Vorgang konnte wegen ung\u00fcltiger Parameter nicht fortgesetzt werden." },

            // Extended error strings
            { "ncsError.30011", "Sie k\u00f6nnen diesen Namen nicht verwenden; es handelt sich um einen reservierten Namen." }, //$NON-NLS-1$
            { "ncsError.30013", "Ung\u00fcltiger Status." }, //$NON-NLS-1$
            { "ncsError.30018", "Das Serverobjekt kann nicht gefunden werden." }, //$NON-NLS-1$
            { "ncsError.30019", "Das Verwaltungsobjekt kann nicht gefunden werden." }, //$NON-NLS-1$
            { "ncsError.30020", "Der Vorgang konnte nicht abgeschlossen werden, weil der Name des virtuellen CIFS-Servers fehlt oder ung\u00fcltig ist." }, //$NON-NLS-1$ //$NON-NLS-1$
            { "ncsError.30021", "Der Vorgang konnte nicht abgeschlossen werden, weil das Clusterobjekt fehlt oder ung\u00fcltig ist." }, //$NON-NLS-1$ //$NON-NLS-1$
            { "ncsError.30022", "Der Vorgang konnte nicht abgeschlossen werden, weil der Clusterobjekttyp ung\u00fcltig ist." }, //$NON-NLS-1$ //$NON-NLS-1$
            { "ncsError.30023", "Ihre Rechte sind nicht ausreichend, um die Eigenschaften des ausgew\u00e4hlten Clusterobjekts anzuzeigen." }, //$NON-NLS-1$
            { "ncsError.30024", "Beim Herstellen der Verbindung mit dem Verzeichnis ist ein Fehler aufgetreten." }, //$NON-NLS-1$ //$NON-NLS-1$
            { "ncsError.30101", "Der XML-Puffer fehlt." }, //$NON-NLS-1$
            { "ncsError.30102", "Es fehlen ein oder mehrere erforderliche Attribute f\u00fcr XML." }, //$NON-NLS-1$
            { "ncsError.30103", "Ein oder mehrere erforderliche Tags fehlen f\u00fcr XML." }, //$NON-NLS-1$
            { "ncsError.30104", "Es fehlt erforderlicher Inhalt f\u00fcr XML." }, //$NON-NLS-1$
            { "ncsError.30105", "Der XML-Ergebniswert ist ung\u00fcltig." }, //$NON-NLS-1$
            { "ncsError.30260", "Diese Aktion konnte nicht abgeschlossen werden, da der Benutzername und das Passwort nicht verschl\u00fcsselt werden konnten." }, //$NON-NLS-1$
            { "ncsError.30280", "Details k\u00f6nnen nicht abgerufen werden." }, //$NON-NLS-1$
            { "ncsError.30300", "Es konnte wegen einer fehlenden \u00dcbereinstimmung der BCC-Clusternamen nicht fortgefahren werden." }, //$NON-NLS-1$
            { "ncsError.30301", "Fehlendes Clusterobjekt der BCC-Sitzung." }, //$NON-NLS-1$
            { "ncsError.30302", "Es konnte wegen einer fehlenden \u00dcbereinstimmung der BCC-Clusternamen nicht fortgefahren werden." }, //$NON-NLS-1$
            { "ncsError.30303", "Fehlendes BCC-Sitzungsobjekt." }, //$NON-NLS-1$
            { "ncsError.30304", "Es konnte nicht fortgefahren werden, weil der ausgew\u00e4hlte Peername fehlt." }, //$NON-NLS-1$
            { "ncsError.30305", "Es konnte nicht fortgefahren werden, weil das ausgew\u00e4hlte Peerobjekt fehlt oder ung\u00fcltig ist." }, //$NON-NLS-1$
            { "ncsError.30306", "Es konnte nicht fortgefahren werden, weil der ausgew\u00e4hlte Peerberechtigungsnachweis fehlt oder ung\u00fcltig ist." }, //$NON-NLS-1$

            { "ncsError.unknownError", "Unbekannter Fehler mit Fehlercode: {0}." }, //$NON-NLS-1$
            // Help URLs for the clustering plugin
            { "ncsOverviewHelp", "ncs/ncs_overview.html" }, //$NON-NLS-1$
            { "AutoFailoverHelp", "ncs/Auto-Failover.html" }, //$NON-NLS-1$
            { "BCCNewResourceArrayHelp", "ncs/NewBCCResource_Array.html" }, //$NON-NLS-1$
            { "BCCNewResourceCreateHelp", "ncs/NewBCCResource_Create.html" }, //$NON-NLS-1$
            { "BCCNewResourcePeersHelp", "ncs/NewBCCResource_Peers.html" }, //$NON-NLS-1$
            { "BCCNewResourceScriptsHelp", "ncs/NewBCCResource_Scripts.html" }, //$NON-NLS-1$
            { "CfgMgmtHelp", "ncs/Cluster_Configuration.html" }, //$NON-NLS-1$
            { "ClusterGeneralHelp", "ncs/Cluster_Properties.html" }, //$NON-NLS-1$
            { "ClusterPriorityHelp", "ncs/Resource_Priority.html" }, //$NON-NLS-1$
            { "EditPriorityHelp", "ncs/Edit_Priority.html" }, //$NON-NLS-1$
            { "EditPreferredNodeHelp", "ncs/Edit_PrefferedNodes.html" }, //$NON-NLS-1$
            { "ClusterProtocolHelp", "ncs/Cluster_Protocols.html" }, //$NON-NLS-1$
            { "ClusterRMEGroupHelp", "ncs/Cluster_RME_Groups.html" }, //$NON-NLS-1$
            { "NewResourceInfoHelp", "ncs/NewClusterResource.html" }, //$NON-NLS-1$
            { "NewResourceLoadScriptHelp", "ncs/CreateLoadScript.html" }, //$NON-NLS-1$
            { "NewResourceMonitorScriptHelp", "ncs/CreateMonitorScript.html" }, //$NON-NLS-1$
            { "NewResourcePolicyHelp", "ncs/NewResource_Policies.html" }, //$NON-NLS-1$
            { "NewResourcePoolHelp", "ncs/NewClusterPool.html" }, //$NON-NLS-1$
            { "NewResourcePreferredNodeHelp", "ncs/NewResource_PreferredNodes.html" }, //$NON-NLS-1$
            { "NewResourceTypeHelp", "ncs/ResourceType.html" }, //$NON-NLS-1$
            { "NewResourceUnloadScriptHelp", "ncs/CreateUnloadScript.html" }, //$NON-NLS-1$
            { "NodePropertiesHelp", "ncs/NodeIPAddress.html" }, //$NON-NLS-1$
            { "ObjectGeneralHelp", "ncs/Resource_Policies.html" }, //$NON-NLS-1$
            { "ObjectMonitoringHelp", "ncs/Resource_Monitoring.html" }, //$NON-NLS-1$
            { "ObjectAssignedNodesHelp", "ncs/Resource_Assigned_Nodes.html" }, //$NON-NLS-1$
            { "ObjectLoadScriptHelp", "ncs/Load_Script.html" }, //$NON-NLS-1$
            { "ObjectMonitorScriptHelp", "ncs/Monitor_Script.html" }, //$NON-NLS-1$
            { "ObjectUnloadScriptHelp", "ncs/Unload_Script.html" }, //$NON-NLS-1$
            { "ObjectProtocolHelp", "ncs/Cluster_Pool_Protocols.html" }, //$NON-NLS-1$

            // Help files for BCC UI
            { "BCCResourcePropertiesHelp", "ncs/BCCResource_Properties.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "BCCResourceSANManagementHelp", "ncs/BCCResource_SANManage.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "BCC10ResourceSANManagementHelp", "ncs/BCCResource_SANManage_10.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "BCCNsmiScriptWizardHelp", "ncs/BCCNewSANManagementScript.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "BCCNsmiScriptDetailsHelp", "ncs/BCCSANManageScriptDetails.html" }, //$NON-NLS-1$ //$NON-NLS-1$

            //Help files for Cluster Event Log, Options Pages
            { "EventLogFilterHelp", "ncs/EventLogFilter.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "EventLogMgmtHelp", "ncs/ClusterEvents.html" }, //$NON-NLS-1$

            // Help files for the Cluster Monitoring View
            { "BCCClusterConnectionsHelp", "ncs/BCCCluster_Connections.html" },
            { "BCCClusterPropertiesHelp", "ncs/BCCCluster_Properties.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "BCCManagerHelp", "ncs/BCC_Cluster_Manage.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "BCCMigrateHelp", "ncs/BCCMultipleResources_Migrate.html" },
            { "BCCResourceDetailsHelp", "ncs/BCCResource_Details.html" },
            { "BCCEditCredentialsHelp", "ncs/EditBCCCluster_Credentials.html" }, //$NON-NLS-1$ //$NON-NLS-1$
            { "ClusterManagerHelp", "ncs/Cluster_Manage.html" }, //$NON-NLS-1$
            { "ClusterReportHelp", "ncs/ClusterReport.html" },
            { "SingleResourceOnlineHelp", "ncs/SingleResourceOnline.html" },
            { "MultiResourceOnlineHelp", "ncs/MultipleResourcesOnline.html" },
            { "ResourceAlertHelp", "ncs/ResourceAlertMultiple.html" },
            { "ResourceMigrateHelp", "ncs/ResourceMigrate.html" },

            // Image files for NCS portal
            { "nodeFailed17", "NWserv17_crit.gif" }, //$NON-NLS-1$
            { "nodeFailed32", "NWserv32_critical.gif" }, //$NON-NLS-1$
            { "nodeMaster17", "NWserv17_master.gif" }, //$NON-NLS-1$
            { "nodeMaster32", "NWserv32_master.gif" }, //$NON-NLS-1$
            { "nodeOK17", "NWserv17_ok.gif" }, //$NON-NLS-1$
            { "nodeOK32", "NWserv32_OK.gif" }, //$NON-NLS-1$
            { "nodeUnknown17", "NWserv17.gif" }, //$NON-NLS-1$
            { "nodeUnknown32", "NWserv32.gif" }, //$NON-NLS-1$
            { "bccPoolResource", "PoolResourceBCC_16.gif" },
            { "bccResResource", "Clustr_Resour_BCC16.gif" },
            { "bccTemplateResource", "ResourceTemplate_BCC16.gif" },
            { "master_IP_Address", "MasterIPResource16.gif" },
            { "node", "ClusterNode16.gif" },
            { "poolResource", "PoolResource16.gif" },
            { "resResource", "ClusterResource16.gif" },
            { "templateResource", "ResourceTemplate16.gif" },
            
                             };

    /**
     * ListResourceBundle calls this to get the whole key/value table in one go, the first time any
     * key is looked up. The returned array must keep the two-element pair layout described on the
     * field, because ListResourceBundle reads element 0 as the key and element 1 as the value. Any
     * extra elements in a row are ignored, and a row with fewer than two elements fails with an
     * index error while the table is loaded.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every call, and every bundle
        // instance, sees the same table object. Callers must only read it: any change to a row
        // would also change what later loads of this bundle return. Values holding {0} or {1} are
        // MessageFormat-style patterns, which is why the bccEditConnectionError entry writes
        // ''Verbindungen bearbeiten'' with doubled apostrophes; MessageFormat shows each pair as
        // one apostrophe. For example, formatting "{0}: ... Fehler: {1}" with "res1" and "timeout"
        // gives "res1: ... Fehler: timeout".
        return contents;
    }
}
