/*
 * Supplies Italian display text for the cluster-management user interface as a Java resource
 * bundle: labels, page descriptions, alert and error messages, numbered error texts, help page
 * paths and icon file names. A caller asks ResourceBundle for the bundle under an Italian locale,
 * and the lookup finds this class by its "_it" name suffix and calls the no-argument constructor.
 * The first lookup by key calls getContents, and ListResourceBundle builds its key-to-value table
 * from the returned pairs. Some values are MessageFormat patterns with {0} and {1} placeholders;
 * the rest are plain strings read as they stand.
 */
package com.novell.ncs.managelib;

import java.util.ListResourceBundle;

/**
 * Every value here is a String, so callers can read entries with getString; getObject gives the
 * same values as Object. Keys are case-sensitive, so "nodePropertiesHelp" and "NodePropertiesHelp"
 * are separate entries even though both map to the same help page path. When a key is not in this
 * bundle, ResourceBundle searches the parent bundles in its lookup chain and throws
 * MissingResourceException if none of them has the key.
 */
public class NCSStrings_it extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
     * constructor. If this constructor is removed, made non-public, or given parameters, that
     * lookup can no longer create the Italian bundle. No state is set up here, because all text
     * lives in the static table.
     */
    public NCSStrings_it()
    {
        // The ListResourceBundle constructor does not read contents. The key table is filled
        // lazily, on the first key lookup, by calling getContents.
        super();
    }

    /**
     * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
     * key map. Each inner array must hold exactly two elements: a non-null String key first, then
     * a value. A null key or value makes building the table fail with a NullPointerException, and
     * later lookups then fail too. Any new entry must keep this two-element form. Its key should
     * also match the key used by callers and by the other language bundles, or the lookup falls
     * back to a parent bundle.
     */
    public Object[][] getContents()
    {
        // Each call returns the same static array object, not a copy. Anything written into it
        // would be seen by later calls, but it has no effect on the lookup table once that table
        // has been built.
        return contents;
    }

    private static final Object[][] contents = {
        { "errorTitlePrefix", "Errore:" },
        { "clusterCommunicationError", "Errore di comunicazione del cluster" },
        { "clusterCommunicationErrorInstructions", "Si è verificato un errore durante la "
            + "comunicazione tra iManager e il broker CIMOM in esecuzione sul nodo principale "
            + "del cluster. Fare clic sul pulsante \"Ulteriori informazioni\" seguente per la "
            + "traccia completa dello stack." },
        { "clusterGeneralError", "Errore di amministrazione del cluster" },
        { "clusterGeneralErrorInstructions", "Si è verificato un errore durante "
            + "l'elaborazione della richiesta. Fare clic sul pulsante \"Ulteriori "
            + "informazioni\" seguente per la traccia completa dello stack." },
        { "summarySectionTitle", "Riepilogo:" },
        { "summarySectionGeneralContent", "Si è verificato un errore durante la gestione del "
            + "software per la gestione in cluster. Motivo: {0} Per la traccia completa dello stack, "
            + "fare clic sul pulsante \"Ulteriori informazioni\" seguente." },
        { "diagnosisSectionTitle", "Diagnostica:" },
        { "suggestionsSectionTitle", "Suggerimenti:" },
        { "suggestionsSectionInstructions", "I suggerimenti seguenti potrebbero agevolare "
            + "la riduzione o la risoluzione del problema:" },
        { "stackTraceHeading", "Informazioni sugli errori" }, { "StackTrace", "Traccia dello stack" },

        { "BCCManagementDisplayName", "Manager BCC" },
        { "BCCManagementDescription", "Descrizione manager BCC" },
        { "NCSInstallDisplayName", "Cluster" },
        { "NCSInstallDescription", "Consente di definire tutti i ruoli e i task di base per "
            + "Novell Cluster Services." },
        { "NCSMgmtDisplayName", "Cluster" },
        { "NCSMgmtDescription", "Descrizione cluster" },
        { "ConfigurationDisplayName", "Opzioni cluster" },
        { "ConfigurationDescription", "Descrizione opzioni cluster" },
        { "EventLogDisplayName", "Log degli eventi del cluster" },
        { "EventLogDescription", "Descrizione della funzione Log degli eventi per i cluster" },
        { "ManagementDisplayName", "Manager dei cluster" },
        { "ManagementDescription", "Descrizione del Manager dei cluster" },


        // BCC Manager labels
        { "BCCManager", "Manager BCC" },
        { "BCCMigrate", "Migrazione BCC" },

        // Cluster Common labels
        { "clusterAdministration", "Cluster" }, { "ClusterProperties", "Proprietà cluster" },
        { "ClusterReport", "Rapporto cluster" }, { "Connections", "Connessioni" },
        { "EditConnections", "Modifica connessioni" }, { "monitorMigrate", "Esegui migrazione" },
        { "monitorOnline", "Online" }, { "monitorRespondToAlert", "Rispondi ad avviso" },
        { "ncsConfiguration", "Opzioni cluster" },
        { "ncsEventLog", "Log degli eventi del cluster" },
        { "ncsEventLogFilter", "Filtro log degli eventi" },
        { "ncsManagement", "Manager dei cluster" }, { "nodeProperties", "Proprietà nodo" },
        { "resourceProperties", "Proprietà risorsa" },
        { "nsmiProperties", "Dettagli degli script della Continuità del Servizio" },

        // Cluster Common string constants
        { "closingParen", ")" }, { "openingParen", "(" }, { "spaceSeparator", " " }, { "Jan",
            "Gennaio " }, { "Feb", "Febbraio " }, { "Mar", "Marzo " }, { "Apr",
            "Aprile " }, { "May", "Mag " }, { "Jun", "Giugno " }, { "Jul",
            "Luglio " }, { "Aug", "Agosto " }, { "Sept", "Settembre " }, { "Oct",
            "Ottobre " }, { "Nov", "Novembre " }, { "Dec", "Dicembre " }, { "Monday", "Lunedì" },
        { "Tuesday", "Martedì" }, { "Wednesday", "Mercoledì" }, { "Thursday",
            "Giovedì" }, { "Friday", "Venerdì" }, { "Saturday", "Sabato" }, { "Sunday",
            "Domenica" }, { "Auto", "Automatico" }, { "Disable", "Disabilita" },
        { "Disabled", "Disattivato" }, { "Manual", "Manuale" }, { "No", "No" },
        { "Yes", "Sì" }, { "AnyConfiguredPeer", "Qualsiasi peer configurato" },


        // Cluster Common resource manager title strings
        { "BCCPoolTitle", "Pool cluster BCC" }, { "BCCResourceTitle", "Risorsa cluster BCC" },
        { "ClusterResourceTitle", "Risorsa cluster" }, { "ClusterNodeTitle", "Nodo cluster" },
        { "ClusterPoolTitle", "Pool cluster" }, { "ClusterTemplateTitle", "Modello risorsa cluster" },
        { "MasterIPAddressTitle", "Indirizzo IP master del cluster" },

        // Cluster Common general string constants
        { "AssignedLabel", "Assegnato: " }, { "BCCAuthenticatingTitle", "Autenticazione in corso." },
        { "BCCAuthAlertTitle", "Avviso autenticazione" }, { "BCCSANAlertTitle", "Avviso SAN" },
        { "BCCSrcClusterAlertTitle", "Avviso cluster di origine" },
        { "ComatoseTitle", "Blocco imminente" }, { "FailbackAlertTitle", "Avviso failback" },
        { "failed", "Non riuscito" }, { "FailoverAlertTitle", "Avviso failover" },
        { "LoadingTitle", "Caricamento in corso" }, { "masterNode", "Nodo master" },
        { "migrate", "Esegui migrazione" }, { "NDSSyncTitle", "Sincronizzazione eDirectory" },
        { "NodeFailed", "Nodo in stato di errore" }, { "NodeRunning", "Nodo in esecuzione" },
        { "OfflineTitle", "Offline" }, { "okay", "OK" }, { "online", "Online" },
        { "QuorumWaitTitle", "Attesa valori minimi" }, { "RunningTitle", "Esecuzione" },
        { "SecondaryTitle", "Secondario" }, { "StartAlertTitle", "Avviso avvio" },
        { "UnassignedLabel", "Non assegnato: " }, { "UnassignedTitle", "Non assegnato" },
        { "unknown", "Sconosciuto" }, { "UnloadingTitle", "Scaricamento in corso" },
        { "UpgradeTitle", "Upgrade" },

        // Welcome page
        { "ClusterEventLogTitle", "Log degli eventi del cluster" },
        { "clusterManagerTitle", "Manager dei cluster" },
        { "ClusterOptionsTitle", "Opzioni cluster" },
        { "ClusterPropertiesTitle", "Proprietà cluster" }, { "ClustersTitle", "Cluster" },
        { "ncsManagementDescription", "Novell Cluster Services è un sistema per la gestione di "
            + "server in configurazione cluster che garantisce un\'elevata disponibilità e una "
            + "notevole facilità di gestione delle risorse critiche della rete, quali dati "
            + "(volumi), applicazioni e servizi. È un prodotto per la gestione di cluster "
            + "multinodo, abilitato per eDirectory e sviluppato per ambienti NetWare, in grado "
            + "di supportare il failover, il failback e la migrazione (bilanciamento del carico) "
            + "di risorse cluster gestite singolarmente. Utilizzare questa interfaccia per "
            + "la gestione dei nodi, delle risorse e dei pool del cluster." },
        { "ncsEventLogInfo", "Utilizzare la funzione Log degli eventi del cluster per visualizzare "
            + "gli eventi recenti del cluster. Gli eventi possono essere specifici del nodo, ad "
            + "esempio l\'aggiunta o la rimozione di un nodo del cluster, o specifici della "
            + "risorsa, ad esempio il passaggio di una risorsa dallo stato di caricamento allo "
            + "stato di esecuzione." },
        { "eventLogFilterPageInfo", "Modificare gli attributi del log. Cambiare la criticità degli "
            + "eventi registrati. Filtrare nodi e risorse." },
        { "ncsManagerInfo", "Consente di visualizzare lo stato dei server e delle risorse nel "
            + "cluster. Consente inoltre di trasferire le risorse su altri server del cluster "
            + "o di impostare lo stato (Online o Offline) delle risorse." },
        { "ncsOptionsInfo", "Consente di creare e configurare le risorse cluster, abilitare i "
            + "pool del cluster sui sistemi di dischi condivisi (SAN) nonché visualizzare o "
            + "cambiare l\'indirizzo IP del cluster. Tra le altre opzioni dei cluster sono incluse:" },
        { "ncsOptionsBullet1", "Modifica delle impostazioni relative al protocollo del cluster" },
        { "ncsOptionsBullet2", "Modifica delle proprietà relative al limite minimo di "
            + "appartenenza e al timeout del cluster" },
        { "ncsOptionsBullet3", "Modifica dello script di isolamento del nodo" },
        { "ncsOptionsBullet4", "Modifica della priorità delle risorse cluster" },
        { "ncsOptionsBullet5", "Configurazione dell\'invio dei messaggi di e-mail di notifica relativi al cluster" },

        // Generic labels
        { "connectionsTitle", "Connessioni" }, { "epochLabel", "Epoca: " },
        { "detailsLabel", "Dettagli: " }, { "detailsTitle", "Dettagli" },
        { "livesLabel", "Attivo: " }, { "livesTitle", "Attivo" },
        { "locationLabel", "Ubicazione: " }, { "locationTitle", "Ubicazione" },
        { "ncsManagerPageInfo", "Consente di visualizzare o modificare "
            + "lo stato dei server e delle risorse nel cluster." },
        { "migrateTitle", "Esegui migrazione" }, { "nameTitle", "Nome" },
        { "nodeFailedTitle", "Nodo in stato di errore" }, { "nodeMasterTitle", "Nodo master" },
        { "nodeRunningTitle", "Nodo in esecuzione" },
        { "nodeUnknownStateTitle", "Stato del nodo sconosciuto" },
        { "offlineTitle", "Offline" }, { "onlineTitle", "Online" },{ "reportTitle", "Rapporto" },
        { "respondToAlertTitle", "Rispondi ad avviso" }, { "upSinceLabel", "Attivo da: " },
        { "upSinceTitle", "Attivo da" }, { "anyConfiguredPeerTitle", "Qualsiasi peer configurato" },
        { "mostPreferredNodeTitle", "Nodo preferito" }, { "multiBCCResourceOnlinePageInfo",
            "Riattiva le risorse offline selezionate sugli eventuali peer configurati." },
        { "multiResourceOnlinePageInfo", "Riattiva le risorse offline selezionate sui relativi "
            + "nodi preferiti." }, { "onlineNodeTargetLabel", "Destinazione nodo online: " },
        { "singleResourceOnlinePageInfo", "Selezionare il nodo cluster in cui si desidera "
            + "caricare la risorsa." }, { "migratePageInfo", "Selezionare il nodo cluster "
            + "in cui si desidera migrare la risorsa." },


        // Service protocol strings
        { "afp", "AFP" }, { "advertProtocolsLabel", "Protocolli di dichiarazione: " },
        { "allNodesLabel", "Tutti i nodi: " }, { "assignedNodesLabel", "Nodi assegnati: " },
        { "afSettingsTitle", "Impostazioni di failover automatico" }, { "cifs", "CIFS" },
        { "cifsServerNameLabel", "Nome server CIFS: " }, { "ncp", "NCP" },

        // Cluster Manager labels
        { "clusterStatusTitle", "Stato cluster" }, { "currentNodesLabel", "Nodi attuali: " },
        { "distinguishedNameTitle", "Nome distinto" }, { "enabledLabel", "Abilitato: " },
        { "failbackModeLabel", "Modalità di failback: " },
        { "failoverModeLabel", "Modalità di failover: " },
        { "followMasterLabel", "In associazione al master: " },
        { "heartbeatLabel", "Heartbeat (secondi): " }, { "ignoreQuorumLabel", "Ignora valori minimi: " },
        { "ipAddressLabel", "Indirizzo IP: " }, { "ipAddressTitle", "Indirizzo IP" },
        { "loadScriptLabel", "Script caricamento: " },
        { "masterWatchdogLabel", "Sorveglianza master (secondi): " },
        { "maxRetransmitsLabel", "Numero massimo ritrasmissioni: " }, 
        { "monitorFailureModeLabel", "Azione non riuscita" },
        { "monitorScriptLabel", "Script monitoraggio: " },
        { "monitorFrequencyLabel", "Intervallo di polling:" }, 
        { "monitorFailureRateLabel", "Percentuale di errori" },
        { "monitorMaxRestartsLabel", "Numero massimo errori locali:" },
        { "monitorTimeIntervalLabel", "Intervallo di tempo:" },
        { "monitorExampleLabel", "(Esempio: 3 errori in 5 minuti)" },
        { "monitorFailureInfo", "Se viene raggiunto il numero indicato dalle "
            + "impostazioni Percentuale di errori, effettuare le operazioni seguenti:" },
        { "monitorFailComatose", "Impostare Risorsa come Blocco imminente" },
        { "monitorFailMigrate", "Eseguire la migrazione della risorsa in base all\'elenco dei nodi preferiti" },
        { "monitorFailReboot", "Riavviare il nodo host senza sicronizzare né smontare i dischi" },
        { "numberOfNodesLabel", "Numero nodi: " }, { "numberTitle", "Numero" },
        { "policiesLabel", "Policy: " }, { "protocolSettingLabel", "Impostazioni protocollo: " },
        { "protocolsLabel", "Protocolli: " }, { "quorumTriggersLabel", "Trigger in base a valori minimi: " },
        { "resourceDetailsLabel", "Dettagli risorsa: " }, { "scriptLabel", "Script: " },
        { "slaveWatchdogLabel", "Sorveglianza slave (secondi): " }, { "startModeLabel", "Modalità di avvio: " },
        { "timeoutLabel", "Timeout: " }, { "timeoutSecondsLabel", "Timeout (secondi): " },
        { "toleranceLabel", "Tolleranza (secondi): " }, { "unloadScriptLabel", "Script scaricamento: " },
        { "virtualServerNameLabel", "Nome server virtuale: " },

        // Cluster Manager alert strings
        { "alertCancelAction", "Stato di avviso" }, { "alertPageInfo", "Fare clic su Sì, "
            + "No o Annulla per eseguire l\'azione desiderata per le risorse selezionate." },
        { "continue", "Continuare?" }, { "failbackNoAction", "Mantieni in esecuzione sul nodo attuale" },
        { "failbackYesAction", "Failback sul nodo preferito" }, { "failoverNoAction", "Risorsa offline" },
        { "failoverYesAction", "Failover sul nodo disponibile successivo" },
        { "invalidAlertAction", "Azione specificata nell\'\'avviso non valida passata in: {0}" },
        { "invalidAlertState", "Stato specificato nell\'\'avviso non valido passato in: {0}" },
        { "nullAction", "Parametro dell\'azione null" }, { "nullState", "Parametro dello stato null" },
        { "startNoAction", "Risorsa offline" }, { "startYesAction", "Passa allo stato di esecuzione" },

        // Business Continuity Cluster (BCC) Manager
        { "availPeersLabel", "Peer disponibili: " }, { "availPeersTitle", "Peer disponibili" },
        { "bccManagerDetailsPageInfo", "Consente di visualizzare lo stato delle connessioni "
            + "e dei nodi dei cluster, nonché di visualizzare o modificare lo stato delle "
            + "risorse cluster." }, { "BCCManagerTitle", "Manager Business Continuity Cluster" },
        { "BCCMigrateTitle", "Migrazione BCC" }, { "cannotConnectTitle", "Impossibile connettersi" },
        { "connectionIssuesTitle", "Problemi di connessione" },
        { "invalidCredentialsTitle", "Credenziali non valide" },
        { "notAuthorizedTitle", "Non autorizzato" }, { "manageTitle", "Gestisci" },
        { "normalTitle", "Normale" },
        { "ConnectionsPageInfo", "Consente di visualizzare e modificare "
            + "le connessioni e le credenziali dei cluster peer." },
        { "EditConnectionsPageInfo", "Aggiungere o modificare il nome utente e la password "
            + "dell\'amministratore utilizzati dal cluster per la connessione ai cluster peer selezionati." },
        { "EditConnectionsTitle", "Modifica connessioni" }, { "UserNameExample1.1", " (ad esempio: gianni)" },
        { "BCCMigratePageInfo", "Selezionare il cluster in cui si desidera migrare le "
            + "risorse. La migrazione verrà eseguita nel nodo preferito del cluster di destinazione." },
        { "currentClusterLabel", "Cluster attuale: " }, 

        // Business Continuity Cluster (BCC) New Resource Wizard
        { "additionalPropsLabel", "Definisci proprietà aggiuntive" },
        { "bccPreferredClustersTitle", "Cluster preferiti della risorsa" },
        { "clusterPoolInfoTitle", "Informazioni sul pool del cluster" },
        { "clusterPoolInfoWizard", "Abilita un pool per il cluster." },
        { "clusterResourceInfoTitle", "Informazioni sulla risorsa cluster" },
        { "clusterResourceNameLabel", "Nome risorsa cluster: " }, 
        { "ignoreQuorumTitle", "Ignora valori minimi" },
        { "infoWizardPageInfo", "Crea una nuova risorsa cluster o un nuovo modello di risorsa cluster." },
        { "inheritFromTemplateLabel", "Crea a partire da modello: " },
        { "loadScriptInfoTitle", "Aggiunge comandi allo script di caricamento per avviare "
            + "la risorsa o il servizio." }, { "loadScriptTitle", "Script caricamento" },
        { "monitorScriptInfoTitle", "Aggiunge comandi allo script di monitoraggio per avviare "
            + "la risorsa o il servizio." }, { "monitorScriptTitle", "Script monitoraggio" },
        { "moveDownTitle", "Sposta giù" }, { "moveLeftTitle", "Sposta a sinistra" },
        { "moveRightTitle", "Sposta a destra" }, { "moveUpTitle", "Sposta su" },
        { "newResourceTitle", "Nuova risorsa" }, { "nodeWizardPageInfoTitle", "Aggiunge o rimuove "
            + "l\'assegnazione dei nodi e cambia l\'ordine di failover dei nodi." },
        { "onlineResourceLabel", "Risorsa online dopo la creazione" }, { "onlinePoolResourceLabel", "Risorsa online dopo la creazione" },
        { "onlinePoolResourceWarning", "Selezionare questa opzione solo dopo aver verificato che "
            + "il pool sia disattivato. In caso contrario la risorsa entrerà in Blocco imminente durante la creazione." },
        { "policiesWizardPageInfo", "Imposta le modalità di avvio, failover e failback per "
            + "la nuova risorsa." }, { "policiesPageInfo", "Imposta le modalità di avvio, failover "
            + "e failback per la nuova risorsa." }, { "replValueLabel", "Valore sostituzione: " },
        { "replValueTitle", "Valore sostituzione " }, { "resFollowsMasterTitle", "Risorsa associata al master" },
        { "resMonitorEnableTitle", "Abilita monitor" }, { "resourceMonitorTitle", "Policy di monitoraggio risorsa" },
        { "resourcePreferredNodesTitle", "Nodi preferiti della risorsa" }, { "resourcePoliciesTitle", "Policy risorsa" },
        { "resourceTypeTitle", "Tipo di risorsa" }, { "searchValueLabel", "Valore ricerca: " },
        { "searchValueTitle", "Valore ricerca " }, { "templateNameLabel", "Nome modello: " },
        { "typeWizardPageInfoTitle", "Selezionare il tipo di risorsa cluster da creare." },
        { "unloadScriptInfoTitle", "Aggiunge comandi allo script di scaricamento per interrompere "
            + "l\'applicazione o il servizio." }, { "unloadScriptTitle", "Script scaricamento" },
        { "useRegExpressionsTitle", "Usa espressioni regolari" }, 

        // Cluster Resources Tab titles and labels
        { "PoolPropertiesLabel", "Proprietà pool cluster: " },
        { "ResourcePropertiesLabel", "Proprietà risorsa cluster: " },
        { "TemplatePropertiesLabel", "Proprietà modello cluster: " },
        { "generalTitle", "Policy" }, 
        { "scriptsTitle", "Script" }, 
        { "monitorTitle", "Monitoraggio" }, 
        { "prefnodesTitle", "Nodi preferiti" }, 
        { "protocolsTitle", "Protocolli" },
        { "loadScriptPageInfo", "Visualizza o modifica lo script di caricamento per la "
            + "risorsa cluster." },
        { "unloadScriptPageInfo", "Visualizza o modifica lo script di scaricamento per "
            + "la risorsa cluster." }, { "monitorScriptPageInfo", "Visualizza o modifica "
            + "lo script di monitoraggio per la risorsa cluster." },
        { "monitorPageInfo", "Per monitorare lo stato di questa risorsa, attivare la "
            + "funzione di monitoraggio delle risorse. È possibile impostare l\'intervallo "
            + "per il polling dello stato della risorsa, nonché l\'azione che deve essere "
            + "eseguita in caso di errore di caricamento a causa del numero massimo di "
            + "riavvii in locale." },
        { "preferedNodesPageInfo", "Visualizzare o modificare i nodi preferiti per "
            + "questa risorsa cluster." },
        { "protocolsPageInfo", "Visualizza o modifica il nome del server virtuale, "
            + "l\'indirizzo IP del pool, i protocolli di dichiarazione e, se necessario, "
            + "il nome del server CIFS per la risorsa pool del cluster." },
        { "EditRawPreferredNodesList", "Modifica elenco dei nodi preferiti" },
        { "monitorMainSubTabInfo", "Abilita o disabilita il monitoraggio per la "
            + "risorsa cluster." }, { "enableMonitoringTitle", "Abilita monitoraggio risorsa" },

        // Business Continuity Cluster (BCC) Action Buttons
        { "Comatose", "Blocco imminente" }, { "Migrate", "Esegui migrazione" },

        // Business Continuity Cluster (BCC) specific
        { "BCCResouceDetails", "Dettagli risorse abilitate BCC: " }, 
        { "bccTitle", "Continuità del Servizio" }, { "bccMainPageInfo",
            "Consente di effettuare i seguenti task: abilitazione o "
                + "disabilitazione della Continuità del Servizio per la risorsa "
                + "cluster; creazione, modifica o cancellazione dei valori di "
                + "sostituzione degli script delle risorse cluster; selezione dei "
                + "cluster peer per la risorsa." }, { "bccSanPageInfo",
            "Consente di aggiungere o modificare la configurazione di gestione SAN." }, { "bccScriptReplPageInfo",
            "Immettere le informazioni per la sostituzione script" }, { "bccScriptReplWizPageInfo",
            "Consente di abilitare o disabilitare la Continuità del Servizio "
                + "per questa risorsa cluster. Se si abilita la continuità, "
                + "sarà necessario creare valori di sostituzione degli script." },
        { "bccResourcePeerWizPageInfo", "Selezionare i cluster peer per questa risorsa." }, 
        { "bccDiskArrayMappingWizPageInfo", "Consente di modificare o aggiungere le informazioni "
            + "sulla mappatura degli array di dischi per questa risorsa del pool." }, 
        { "bccResourceDiskArrayTitle", "Informazioni sulla mappatura degli array di dischi " },
        { "bccResourcePeerTitle", "Cluster peer disponibili" },
        { "clusterResourceBCCTitle", "Continuità del Servizio risorse cluster" },
        { "editbccScriptReplTitle", "Modifica sostituzione script per Continuità del Servizio" },
        { "enableBCCFeaturesTitle", "Abilita funzioni per la Continuità del Servizio" },
        { "newBCCReplScriptTitle", "Nuovo script sostitutivo per la Continuità del Servizio" },
        { "bccLoadScriptTitle", "Script di caricamento delle risorse della Continuità del Servizio" }, 
        { "bccUnloadScriptTitle", "Script di scaricamento delle risorse della Continuità del Servizio" }, 
        { "bccMainSubTabInfo",  "Consente di effettuare i seguenti task: abilitazione "
            + "o disabilitazione delle funzioni per la Continuità del Servizio per la risorsa "
            + "cluster; creazione, modifica o cancellazione dei valori di sostituzione "
            + "degli script delle risorse cluster; selezione dei cluster peer per la risorsa." },
        { "bccSanSubTabInfo", "Creare, modificare o eliminare gli script della Continuità del Servizio." },
        { "bccCIMEnabledTitle", "CIM abilitato" }, { "bccLUNMapTitle", "Informazioni sulla mappatura degli array di dischi" },
        { "replScriptsTitle", "Script sostitutivi della risorsa" },
        { "bccEnableMessage", "Abilitare le funzioni di Continuità del Servizio nel cluster gestito?"
            + "  Fare clic su OK per continuare o su Annulla per annullare l\'operazione." },
        { "bccDisableMessage", "La disabilitazione delle funzioni di Continuità del Servizio nel cluster "
            + "gestito disabilita anche le funzioni di Continuità del Servizio in tutte le risorse all\'interno "
            + "del cluster. Continuare? Fare clic su OK per continuare o su Annulla per annullare "
            + "l\'operazione." },


        // New Node Properties page
        { "nodePageInfo", "Visualizzare l\'indirizzo IP per questo nodo cluster." },
        { "nodePropertiesLabel", "Proprietà nodo cluster: " },
        { "distinguishedNameLabel", "Nome distinto:" }, { "nodeNumberLabel", "Numero nodo:" },
        { "nodePropertiesHelp", "ncs/NodeIPAddress.html" },

        // New BCC Script Replacement page
        { "addressTitle", "Indirizzo" },
        { "searchTitle", "Valore ricerca" },
        { "replaceTitle", "Valore sostituzione" },
        { "descriptionTitle", "Descrizione" },
        { "regularExpressionTitle", "Espressione regolare" },

        // New BCC Enable BCC Features page
        { "bccPropertiesGeneralInfo", "Consente di effettuare i seguenti task: abilitazione "
            + "o disabilitazione della Continuità del Servizio per questo cluster; creazione, "
            + "modifica o cancellazione dei valori di sostituzione degli script delle risorse "
            + "cluster; visualizzazione dei cluster peer o modifica delle credenziali dei peer." },
        { "enableBCCTitle", "Abilita funzioni per la Continuità del Servizio" },

        // Cluster Properties General page labels
        { "GeneralTitle", "Policy" }, 
        { "ProtocolsTitle", "Protocolli" },
        { "RME_GroupsTitle", "Gruppi RME" },
        { "BCCTitle", "Continuità del Servizio" }, 
        { "MainTitle", "Prin." },
        { "AffTitle", "Failover automatico" },
        { "SanManagementTitle", "Script della Continuità del Servizio" },
        { "ClusterGeneralProperties", "Visualizzare o modificare l\'indirizzo IP del cluster, "
            + "i numeri di porta, i trigger del quorum e le notifiche e-mail del cluster. La "
            + "modifica dell\'indirizzo IP richiede che il cluster sia riavviato prima che iManager "
            + "sia in grado di continuarne la gestione." },
        { "ClusterInfoTitle", "Informazioni sul cluster " },
        { "IPAddressLabel", "Indirizzo IP:" },
        { "NotificatonTitle", "Notifica " },
        { "ClusterNotificationTitle", "Abilita notifica eventi cluster " },
        { "PortLabel", "Porta: " }, { "eMailLabel", "Indirizzi di e-mail: " },
        { "QuorumTriggersTitle", "Trigger in base a valori minimi " },
        { "TimeoutLabel", "Timeout: " }, { "Seconds", "secondi" }, { "Minutes", "minuti" },
        { "NumberOfNodesLabel", "Numero nodi: " },
        { "CriticalOnlyLabel", "Ricevi solo notifiche eventi critici" },
        { "VerboseTitle", "Messaggi dettagliati"}, { "XMLMessagesTitle", "Messaggi XML" },
        { "PrioritiesTitle", "Priorità" },
        { "ClusterPriorityProperties", "Consente di visualizzare o modificare le priorità delle "
            + "risorse cluster." },
        { "EditRawPriorityProperties", "Modifica le priorità delle risorse cluster" },
        { "ResourcePrioritiesLabel", "Priorità risorse: " },
        { "IncreasePriorityError", "Impossibile aumentare la priorità perché alla risorsa "
            + "selezionata è già assegnata la priorità massima. " },
        { "DecreasePriorityError", "Impossibile ridurre la priorità perché alla risorsa "
            + "selezionata è già assegnata la priorità minima. " },
        { "ClusterProtocolProperties", "Consente di visualizzare o modificare le impostazioni "
            + "relative al protocollo del cluster." },
        { "noIPAddressError", "Specificare un indirizzo IP." }, 
        { "ResourceExclusionGroups", "Visualizzare o modificare le impostazioni per il gruppo di "
            + "esclusione reciproca delle risorse." }, 

        // Automatic Failover Resources Wizard and Properties Labels & Help 
        { "affPropertiesGeneralInfo", "Configura failover automatico delle risorse da cluster a cluster" },
        { "enableAFFTitle", "Abilita failover automatico delle risorse Business Continuity Cluster" },
        { "clusterMembershipMonitoringTitle", "Impostazioni monitoraggio appartenenza al cluster" },
        { "clusterName", "Nome cluster" },
        { "thresholdTitle", "Soglia di appartenenza" },
        { "commTimeoutTitle", "Timeout comunicazione" },
        { "percent", "(percento)" },
        { "nodes", "Nodi" },
        { "percentNodesFail", "Percentuale di nodi in stato di errore" },
        { "percentFail", "Percentuale di errori" },
        { "nodesFail", "Nodi in stato di errore" },
        { "nodeFails", "Nodo in stato di errore" },
        { "minute", "Minuto" },
        { "minutes", "Minuti" },
        { "disabled", "Disattivato" },
        { "enabled", "Abilitato" },
        { "badPercentThresholdValue", "Correggere il valore percentuale." },
        { "badNodeThresholdValue", "Correggere il valore del numero di nodi." },
        { "badCommTimeoutValue", "Correggere il valore di timeout." },
        { "affMonitorTableTitle", "Configurazione di monitoraggio dello stato" },
        { "affMonitorNameTitle", "Nome monitor" }, 
        { "affMonitorEnabledTitle", "Abilitato" },
        { "affMonitorIndicationTitle", "Indicazione di stato massima" }, 
        { "affMonitorLooksAliveTitle", "Intervallo di polling breve (secondi)" },
        { "affMonitorIsAliveTitle", "Intervallo di polling lungo (secondi)" },
        { "affMonitorRunLinuxTitle", "Eseguito su Linux" },
        { "affMonitorRunNetwareTitle","Eseguito su Netware" },
        { "affMonitorParamaterTitle", "Parametro facoltativo" },
        { "affMonitorClustersTitle", "Cluster" },
        { "affRuleClusterTitle", "Cluster" },
        { "affRuleConstructsTitle", "Condizioni" },
        { "affRuleEditTableTitle", "Configurazione policy di failover" },
        { "affMonitor", "Monitor" },
        { "affConnectionIsUp", "Connessione attiva" },
        { "affConnectionIsDown", "Connessione non attiva" },
        { "affLessThan", "Minore di" },
        { "affLessThanEqual", "Minore o uguale a" },
        { "affGreaterThan", "Maggiore di" },
        { "affGreaterThanEqual", "Maggiore o uguale a " },
        { "affEqual", "Uguale a " },
        { "affReportsAnIndication", " Segnala un\'indicazione " },
        { "affFor", " Per " },
        { "affOrMoreMinutes", " O più minuti " }, 
        { "nodeHealthValidValueHelp", "Immettere un valore numerico maggiore di zero." },
        { "nodeHealthValidPercentFailHelp", "Immettere un valore percentuale (compreso tra 1 e 100)." },
        { "nodeHealthValidNodesFailHelp", "Immettere un numero di nodi (compreso tra 1 e 32)." },
        { "communicationTimeoutHelp", "Immettere un valore numerico (minuti) maggiore di zero." },
        { "affMonitorNameError", "Immettere un nome monitor." }, 
        { "affMonitorClustersError", "Selezionare i cluster su cui il monitor deve essere eseguito." },
        { "affMonitorIndicationError", "Immettere un valore numerico per l\'indicazione massima segnalata dal monitor." },
        { "affMonitorLooksAliveError","Immettere un valore numerico (secondi) per l\'intervallo di polling breve del monitor." },
        { "affMonitorIsAliveError", "Immettere un valore numerico (secondi) per l\'intervallo di polling lungo del monitor." },
        { "affSelectMonitorNameHelp","Selezionare un nome monitor per questa condizione." },
        { "affInvalidIndicationRangeHelp","Immettere un\'indicazione valida per questa condizione. L\'intervallo consentito è compreso tra 0 e " },
        { "affInvalidIndicationHelp","Immettere un valore numerico per l\'indicazione di questa condizione." },
        { "affInvalidConnectionDownIndicationHelp", "Immettere un valore numerico (minuti) maggiore di zero per questa condizione." },
        { "affNone", "Nessuno" },
        { "nsmiWizardTitle", "Creazione guidata script di gestione SAN" },
        { "nsmiWizardInfo", "Il nuovo script di gestione SAN utilizzerà il modello CIM per comunicare con il CIMOM?" },
        { "nsmiUseTemplate", "Usa modello" }, 
        { "nsmiNoTemplate", "Nessun modello" }, 
        { "nsmiCIMClient", "Client CIM" },
        { "nsmiPropertiesTitle", "Dettagli degli script della Continuità del Servizio" },
        { "nsmiPropertiesInfo", "Visualizza o modifica il nome, i dettagli CIM, i "
            + "parametri o la logica dello script di Continuità del Servizio." }, 
        { "nsmiNameLabel", "Nome: " }, 
        { "nsmiDescriptionLabel", "Descrizione: " },
        { "nsmiCimomUrlLabel", "Indirizzo IP/DNS CIMOM: " }, 
        { "nsmiCimomNamespaceLabel", "Spazio dei nomi: " },
        { "nsmiCimomPortLabel", "Porta: " },
        { "nsmiCimomSecureLabel", "Sicuro" },
        { "nsmiCimomSchemeLabel", "Schema:" }, 
        { "nsmiCimomUsernameLabel", "Nome utente: " },
        { "nsmiCimomPasswordLabel", "Password: " },
        { "nsmiParamNameTitle", "Nome" },
        { "nsmiParamValueTitle", "Valore" },
        { "nsmiParamNameError", "Immettere un nome. Il nome non può contenere il carattere "
            + "di percentuale ('%'). Ad esempio, %nome%, %nome, nome% e no%me sono tutti non validi." },
        { "nsmiParamValueError", "Immettere un valore." },
        { "nsmiParamTableTitle", "Parametri script" },
        { "nsmiParamsLabel", "Parametri script:" },
        { "nsmiParamTableNotEnabledMsg", "Novell Business Continuity Cluster non è abilitato." },
        { "nsmiAdvancedBtnLabel", "Avanzate >>" },
        { "nsmiCimEnabledBtnLabel", "CIM abilitato" },
        { "nsmiSynchronousBtnLabel", "Sincrono" },
        { "nsmiSynchronousLabel", "Sincrono: " },
        { "nsmiVerboseLoggingBtnLabel", "Registrazione dettagliata" },
        { "nsmiVerboseLoggingLabel", "Registrazione dettagliata:" },
        { "nsmiEditFlagsBtnLabel", "Modifica flag" },
        { "nsmiFlagsLabel", "Flag: " },
        { "nsmiSaveAsBtnLabel", "Salva come modello" },
        { "nsmiScriptToLongError", "Lo script deve avere una lunghezza inferiore a 60.000 caratteri" },
        { "nsmiScriptLabel", "Script: " },
        { "nsmiInvalidPortError", "Porta specificata non valida" },
        { "nsmiInvalidFlagsError", "Flag specificati non validi" }, 
        { "nsmiNoScriptOnSession", "Errore durante il recupero dello script dalla sessione" },
        { "nsmiEditFlagsWarning", "AVVISO: modificare i flag dello script solo se "
            + "espressamente indicato dal supporto tecnico Novell." }, 

        // Event Log and Event Log Filter Pages
        { "clusterEventTitle", "Evento cluster" }, 
        { "entireLogTitle", "Log completo" }, 
        { "eventLogFilterTitle", "Filtro log degli eventi" }, 
        { "optionsPageInfo", "Consente di visualizzare le informazioni di "
            + "configurazione delle risorse cluster e di amministrare le "
            + "risorse per il cluster selezionato." }, 
        { "eventLogRangeTitle", "Intervallo log degli eventi" }, 
        { "timeStampTitle", "Registrazione orario" }, 
        { "numDiaplayWarning", "Il numero di messaggi da visualizzare deve "
            + "essere un valore numerico compreso nell\'intervallo fra 1 e 2.147.483.647." }, 

        // Error and warning messages
        { "alertJSPError", "Impossibile completare l\'operazione perché disponibile solo quando la "
            + "risorsa si trova in uno dei seguenti stati: Avviso failback, Avviso failover o "
            + "Avviso avvio." }, { "alertResourceError", "{0}: impossibile rispondere a questo "
            + "avviso. Errore: {1}" }, 
        { "bccEditConnectionError", "{0}: impossibile completare l\'\'operazione di modifica delle "
            + "connessioni BCC. Errore: {1}" }, 
        { "bccMigrateError", "{0}: impossibile completare l\'\'operazione di migrazione BCC. "
            + "Errore: {1}" },
        { "bccMigrateStateError", "{0}: impossibile completare l\'\'operazione di migrazione "
            + "BCC. Lo stato della connessione al peer non è valido." }, 
        { "bccMigrateTypeError", "{0}: impossibile completare l\'\'operazione di migrazione "
            + "BCC. La risorsa non è un pool di cluster BCC o una risorsa BCC." },
        { "bccNotEnabledMessage", "Impossibile completare l\'operazione perché le funzioni "
            + "per la Continuità del Servizio non sono attualmente abilitate." },
        { "bccNotEnabledMessage(1)", "Le funzioni per la Continuità del Servizio non sono "
            + "attualmente abilitate in questo cluster." },
        { "bccNotInstalledWarning", "\r\n\r\nSoftware Business Continuity Cluster non installato." },
        { "bccNotInstalledInfo", "\r\nIl software Novell Business Continuity Cluster Services è un insieme" +
        	                     "\r\nintegrato di strumenti che consente di automatizzare l\'installazione e la" +
        	                     "\r\nmanutenzione di un\'infrastruttura per la continuità del servizio." + 
        	                     "\r\nMediante questo software è possibile rendere automatiche le attività di configurazione, manutenzione " +
        	                     "\r\ne sincronizzazione di cluster." + 
        	                     "\r\n\r\nIl software Novell Business Continuity Cluster crea" + 
        	                     "\r\nun cluster di cluster, che consente il failover di tutte le risorse" +
        	                     "\r\no di quelle selezionate da un cluster ad altri cluster " +
        	                     "\r\nin siti geografici separati." },
        { "bccSelectedServerError", "Impossibile connettersi a {0}" },
        { "bccVerifyingConnections", "Verifica delle connessioni ai cluster. Attendere..." },
        { "cfgChangesMadeWarning", "Le modifiche sono state apportate alla pagina Opzioni dei cluster. "
            + "Salvare le modifiche prima di continuare?" },
        { "cfgSaveResourceChangesToContinue", "Eventuali modifiche alla configurazione delle risorse "
            + "verranno salvate prima di continuare. Premere OK per salvare le modifiche e continuare "
            + "o Annulla per interrompere. Le modifiche diverse da quelle per la Continuità del Servizio "
            + "apportate a una risorsa non avranno effetto finché la risorsa non verrà nuovamente caricata." },
        { "currentLocationError", "La risorsa è attualmente in esecuzione su questo cluster. "
            + "Impossibile rimuovere l\'assegnazione di questo cluster." },
        { "runningResourceWarning", "Le modifiche diverse da quelle per la Continuità del Servizio "
            + "apportate a una risorsa non avranno effetto finché non verrà caricata di nuova la risorsa." },
        { "repairClustereWarning", "La riparazione del cluster potrebbe determinare "
            + "un riordino di tutti gli ID dei nodi. Se l\'operazione viene eseguita mentre il "
            + "cluster è online, potrebbe essere necessario disattivare l\'intero cluster e riavviare." },
        { "enableBCCError", "La casella Abilita funzioni per la Continuità del Servizio non è "
            + "selezionata. Impossibile continuare." },

        { "failbackAlertWarning", "Questa risorsa è in stato di avviso perché la relativa Modalità "
            + "di failback è impostata su Manuale. È necessario l\'intervento dell\'utente." },
        { "failoverAlertWarning", "Questa risorsa è in stato di avviso perché la relativa Modalità "
            + "di failover è impostata su Manuale. È necessario l\'intervento dell\'utente." },
        { "finishEditingMessage", "Terminare la modifica." },
        { "getAvailPeersError", "Impossibile ottenere i peer BCC disponibili." },
        { "invalidAlertActionError", "Azione specificata nell\'avviso non valida. Impossibile continuare." },
        { "invalidInheritedTemplateErr", "Informazioni relative ai modelli ereditati non valide. "
            + "Impossibile continuare." },
        { "invalidIpAddressError", "Immettere un indirizzo IP valido." },
        { "invalidMonitorActionError", "Azione {0} non valida. Impossibile continuare." },
        { "invalidNCSBCCError", "Oggetto per la Continuità del Servizio non valido. Impossibile continuare." },
        { "invalidResourceType", "Tipo di risorsa non valido." },
        { "invalidScriptReplActionErr", "Azione di sostituzione script non valida. Impossibile continuare." },
        { "invalidScriptTypeError", "Tipo di script non valido. Impossibile continuare." },
        { "invalidVirtualServerName", "Nome server virtuale non valido" },
        { "migrateStateError", "{0}: impossibile completare l\'\'operazione poiché è disponibile "
            + "solo quando la risorsa è in esecuzione." }, 
        { "MissingCIFSServerNameError", "Per abilitare CIFS è necessario il nome di un server CIFS." },
        { "missingVirtualServerName", "Nome del server virtuale mancante. Impossibile continuare." },
        { "noBCCClusterError", "Nessun oggetto server cluster BCC selezionato. Impossibile continuare." },
        { "noBCCCredentialsError", "Credenziali utente BCC non ottenute. Impossibile continuare." },
        { "noBCCPeerError", "Peer selezionato non trovato. Impossibile continuare." },
        { "noBCCPeersError", "Elenco di peer non trovato. Impossibile continuare." },
        { "noClusterError", "Cluster non selezionato. Impossibile continuare." },
        { "noClusterNodeError", "Elenco dei nodi del cluster non ottenuto. Impossibile continuare." },
        { "noClusterObjectError", "Non è stato ricevuto un oggetto cluster valido. Impossibile continuare." },
        { "noClusterObjectListError", "Elenco degli oggetti cluster non ottenuto. Impossibile continuare." },
        { "noClusterPropError", "Proprietà del cluster non trovate. Impossibile continuare." },
        { "noClusterResourceError", "Impossibile recuperare l\'elenco delle risorse cluster. "
            + "Impossibile continuare." },
        { "noDestClusterError", "Impossibile completare l\'operazione finché non si seleziona "
            + "un cluster di destinazione." },
        { "noFailbackModeError", "Impossibile completare l\'operazione finché non si seleziona "
            + "una modalità di failback." },
        { "noFailoverModeError", "Impossibile completare l\'operazione finché non si seleziona "
            + "una modalità di failover." },
        { "noInheritedTemplateError", "Nome dei modelli ereditati non ottenuto. Impossibile continuare." },
        { "noManageError", "Oggetto di gestione non accessibile. Impossibile continuare." },
        { "noModeError", "Impossibile completare l\'operazione finché non si seleziona una modalità." },
        { "noNameError", "Impossibile continuare l\'operazione finché non si immette "
            + "un nome per la nuova risorsa cluster." },
        { "noNCSBCCError", "Oggetto per la Continuità del Servizio non trovato. Impossibile continuare." },
        { "noNewResourceError", "Risorsa cluster non selezionata. Impossibile continuare." },
        { "noResourceError", "Risorsa cluster non selezionata. Impossibile continuare." },
        { "noResourcePropError", "Proprietà della risorsa non trovate. Impossibile continuare." },
        { "noResourceTypeError", "Tipo di risorsa cluster non selezionato. Impossibile continuare." },
        { "NoReplacementNameError", "Impossibile completare l\'operazione finché non si "
            + "immette un valore di sostituzione." }, 
        { "NoSearchNameError", "Impossibile completare l\'operazione finché non si immette "
            + "un valore di ricerca." },
        { "noSelectedBCCPeersError", "Nessun peer selezionato. Impossibile continuare." },
        { "noSelectedBCCResourceError", "Impossibile ottenere le risorse BCC selezionate. "
            + "Impossibile continuare." },
        { "noSelectedNCSBCCError", "Nessuno script sostitutivo selezionato. Impossibile continuare." },
        { "noSelectedNCSNodeError", "Nessun nodo del cluster selezionato. Impossibile continuare." },
        { "noSelectedNCSResourceError", "Nessun oggetto cluster selezionato. Impossibile continuare." },
        { "noSelectObjectError", "Impossibile completare l\'operazione finché non è stato "
            + "selezionato un oggetto cluster." },
        { "noSelectionError", "Prima di continuare è necessario eseguire una selezione" },
        { "noStartModeError", "Impossibile completare l\'operazione finché non si seleziona "
            + "una modalità di avvio." },
        { "notEnabledMessage", "Operazione attualmente disabilitata." },
        { "noUserError", "Immettere un nome utente per continuare." },
        { "noViewNameError", "Nome di scheda selezionato non trovato. Impossibile continuare." },
        { "offlineJSPError", "Impossibile completare l\'\'operazione perché disponibile solo quando "
            + "la risorsa si trova in uno dei seguenti stati: Blocco imminente, In esecuzione, "
            + "Non assegnata o Sincronizzazione eDirectory." },
        { "offlineNodeError", "{0}: impossibile disattivare questo nodo. Errore: {1}" },
        { "offlineResourceError", "{0}: impossibile disattivare questa risorsa. Errore: {1}" },
        { "oneSelectObjectError", "Selezionare un singolo oggetto cluster per completare l\'operazione." },
        { "onlineNodeError", "{0}: impossibile attivare questo nodo. Errore: {1}" },
        { "onlineResourceError", "{0}: impossibile portare online questa risorsa. Errore: {1}" },
        { "onlineStateError", "{0}: Impossibile completare l\'\'operazione perché "
            + "disponibile solo quando lo stato della risorsa è Offline." }, 
        { "passwordMismatchError", "Le due password non corrispondono. Immetterle nuovamente per continuare." },
        { "resourceDeleteError", "Impossibile cancellare questa risorsa {0}. {1}" },
        { "startAlertWarning", "Questa risorsa è in stato di avviso perché la relativa Modalità di "
            + "avvio è impostata su Manuale. È necessario l\'intervento dell\'utente." },
        { "updateAlertError", "{0}: impossibile completare l\'\'operazione poiché è disponibile solo "
            + "quando la risorsa è nello stato di failback, failover, avviso di avvio." }, 
        { "notEnoughBCCPeersError", "È necessario assegnare due o più cluster peer." }, 
        { "deleteResourcesWarning", "Si è sicuri di voler cancellare le risorse selezionate?" },
        { "deleteNodesWarning", "Impossibile cancellare un nodo. Per rimuovere un nodo dal "
            + "cluster, attenersi alle istruzioni incluse nel manuale o nella Guida dell\'utente." },
        { "multiScriptsSelectionError", "È possibile modificare un solo script di Continuità del "
            + "Servizio alla volta." },
        { "noScriptNameError", "È necessario immettere il nome di uno script." },
        { "noScriptError", "È necessario immettere uno script." },
        { "noCimomError", "È necessario immettere l\'URL o l\'indirizzo IP del CIMOM." },
        { "noUsernameError", "È necessario immettere un nome utente per l\'autenticazione al CIMOM." }, 
        { "noPasswordError", "È necessario immettere una password per l\'autenticazione al CIMOM." }, 
        { "poolValidationError", "Si è verificato un errore durante la convalida del pool selezionato: {0}." +
                " Per ulteriori informazioni, consultare i log degli errori." }, 
        { "notSharedError", "Il pool selezionato non è contrassegnato come \"Condivisibile per gestione in cluster\"" }, 

        // Error page headers and summaries
        { "ncsErrorHeader_General", "Errore di gestione in cluster: si è verificato un errore durante "
            + "la gestione del software per la gestione in cluster (fare clic sul collegamento "
            + "\"Ulteriori informazioni...\" seguente per la traccia dello stack)" },
        { "ncsErrorHeader_FileProtocol", "Errore del protocollo di file: si è verificato un errore nella "
            + "comunicazione di rete tra iManager e il nodo master del cluster (fare clic sul collegamento "
            + "\"Ulteriori informazioni...\" seguente per la traccia dello stack)" },
        { "ncsErrorSummary", "Messaggio di errore: {0}" },
        { "ncsErrorFooter_softwareMayBeRunning", "Poiché non è possibile stabilire una connessione con il "
            + "nodo master, non è possibile determinare se Novell Cluster Services è in esecuzione o meno." },
        { "stackTraceLinkText", "Ulteriori informazioni..." },


        { "errorHeader", "Errore" },
        { "warningHeader", "Avviso" },
        { "informationHeader", "Informazioni" },


        { "enableAFFDialogMessage", "Il failover automatico è disabilitato di default perché può causare "
        + "falsi failover. I falsi failover possono verificarsi quando non esiste un\'infrastruttura da "
        + "sito a sito di altissima qualità. Fare riferimento alla sezione relativa al failover automatico "
        + "nella documentazione BCC prima di abilitare questa funzione. Questo garantirà di comprendere "
        + "i requisiti dell\'infrastruttura necessari per il failover automatico e i potenziali rischi "
        + "connessi all\'abilitazione. Fare clic su OK per continuare la configurazione del failover "
        + "automatico o fare clic su Annulla." },
        { "saveBCCEnableToContinueMessage","È stato scelto di abilitare BCC. Fare clic su OK per salvare la modifica e continuare oppure su Annulla per non abilitare BCC." }, 
        { "cannotSetCredentialsMessage", "Le credenziali del cluster non possono essere impostate per un\'istanza di iManager in esecuzione su un server Linux. Per impostare o modificare le credenziali del cluster peer Linux BCC, utilizzare l\'interfaccia riga di comando del cluster." }, 
        { "noItems", "Nessun elemento" },
        { "none", "Nessuno" }, 
        { "cancel", "Annulla" },



        // EVMS Errors
        { "evmsError.1", "Errore EVMS: operazione non consentita." },
        { "evmsError.2", "Errore EVMS: file o directory inesistente." },
        { "evmsError.3", "Errore EVMS: processo inesistente." },
        { "evmsError.4", "Errore EVMS: chiamata di sistema interrotta." },
        { "evmsError.5", "Errore EVMS: errore di I/O." },
        { "evmsError.6", "Errore EVMS: dispositivo o indirizzo inesistente." },
        { "evmsError.7", "Errore EVMS: elenco argomenti troppo lungo." },
        { "evmsError.8", "Errore EVMS: errore di formato exec." },
        { "evmsError.9", "Errore EVMS: numero di file non corretto." },
        { "evmsError.10", "Errore EVMS: nessun processo secondario." },
        { "evmsError.11", "Errore EVMS: riprovare." },
        { "evmsError.12", "Errore EVMS: memoria esaurita." },
        { "evmsError.13", "Errore EVMS: permesso negato." },
        { "evmsError.14", "Errore EVMS: indirizzo errato." },
        { "evmsError.15", "Errore EVMS: richiesto dispositivo di blocco." },
        { "evmsError.16", "Errore EVMS: risorsa o dispositivo occupato." },
        { "evmsError.17", "Errore EVMS: file esistente." },
        { "evmsError.18", "Errore EVMS: collegamento tra dispositivi." },
        { "evmsError.19", "Errore EVMS: dispositivo inesistente." },
        { "evmsError.20", "Errore EVMS: non è una directory." },
        { "evmsError.21", "Errore EVMS: è una directory." },
        { "evmsError.22", "Errore EVMS: argomento non valido." },
        { "evmsError.23", "Errore EVMS: overflow della tabella di file" },
        { "evmsError.24", "Errore EVMS: troppi file aperti." },
        { "evmsError.25", "Errore EVMS: non è una macchina da scrivere." },
        { "evmsError.26", "Errore EVMS: file di testo occupato." },
        { "evmsError.27", "Errore EVMS: file troppo grande." },
        { "evmsError.28", "Errore EVMS: spazio esaurito nel dispositivo." },
        { "evmsError.29", "Errore EVMS: ricerca non valida" },
        { "evmsError.30", "Errore EVMS: file system di sola lettura" },
        { "evmsError.31", "Errore EVMS: troppi collegamenti" },
        { "evmsError.32", "Errore EVMS: pipe interrotto" },
        { "evmsError.33", "Errore EVMS: argomento matematico non compreso nel dominio della funzione." },
        { "evmsError.34", "Errore EVMS: risultato matematico non rappresentabile." },
        { "evmsError.35", "Errore EVMS: possibile stallo di risorse." },
        { "evmsError.36", "Errore EVMS: nome file troppo lungo." },
        { "evmsError.37", "Errore EVMS: nessun bloccaggio record disponibile." },
        { "evmsError.38", "Errore EVMS: funzione non implementata." },
        { "evmsError.39", "Errore EVMS: directory non vuota." },
        { "evmsError.40", "Errore EVMS: rilevati troppi collegamenti simbolici." },
        { "evmsError.41", "Errore EVMS: riprovare." },
        { "evmsError.42", "Errore EVMS: nessun messaggio del tipo desiderato." },
        { "evmsError.43", "Errore EVMS: identificatore rimosso" },
        { "evmsError.44", "Errore EVMS: numero di canale non compreso nell\'intervallo." },
        { "evmsError.45", "Errore EVMS: livello 2 non sincronizzato." },
        { "evmsError.46", "Errore EVMS: livello 3 interrotto." },
        { "evmsError.47", "Errore EVMS: livello 3 reimpostato." },
        { "evmsError.48", "Errore EVMS: numero di collegamento non compreso nell\'intervallo." },
        { "evmsError.49", "Errore EVMS: driver di protocollo non collegato." },
        { "evmsError.50", "Errore EVMS: nessuna struttura CSI disponibile." },
        { "evmsError.51", "Errore EVMS: livello 2 interrotto." },
        { "evmsError.52", "Errore EVMS: scambio non valido." },
        { "evmsError.53", "Errore EVMS: descrittore di richiesta non valido." },
        { "evmsError.54", "Errore EVMS: scambio pieno" },
        { "evmsError.55", "Errore EVMS: nessun anodo." },
        { "evmsError.56", "Errore EVMS: codice di richiesta non valido." },
        { "evmsError.57", "Errore EVMS: slot non valido." },
        { "evmsError.58", "Errore EVMS: possibile stallo di risorse." },
        { "evmsError.59", "Errore EVMS: formato file font non valido." },
        { "evmsError.60", "Errore EVMS: il dispositivo non è un flusso." },
        { "evmsError.61", "Errore EVMS: nessun dato disponibile." },
        { "evmsError.62", "Errore EVMS: timer scaduto." },
        { "evmsError.63", "Errore EVMS: risorse flussi esaurite." },
        { "evmsError.64", "Errore EVMS: computer non in rete." },
        { "evmsError.65", "Errore EVMS: pacchetto non installato." },
        { "evmsError.66", "Errore EVMS: oggetto remoto." },
        { "evmsError.67", "Errore EVMS: collegamento interrotto." },
        { "evmsError.68", "Errore EVMS: errore di dichiarazione." },
        { "evmsError.69", "Errore EVMS: errore Srmount" },
        { "evmsError.70", "Errore EVMS: errore di comunicazione durante l\'invio." },
        { "evmsError.71", "Errore EVMS: errore di protocollo." },
        { "evmsError.72", "Errore EVMS: tentato Multihop." },
        { "evmsError.73", "Errore EVMS: errore specifico RFS." },
        { "evmsError.74", "Errore EVMS: non è un messaggio dati." },
        { "evmsError.75", "Errore EVMS: valore troppo grande per il tipo dati definito." },
        { "evmsError.76", "Errore EVMS: nome non univoco nella rete." },
        { "evmsError.77", "Errore EVMS: stato descrittore file non valido." },
        { "evmsError.78", "Errore EVMS: indirizzo remoto modificato." },
        { "evmsError.79", "Errore EVMS: impossibile accedere alla libreria condivisa richiesta." },
        { "evmsError.80", "Errore EVMS: si sta eseguendo l\'accesso a una libreria condivisa danneggiata." },
        { "evmsError.81", "Errore EVMS: sezione \".lib\" in \"a.out\" danneggiata." },
        { "evmsError.82", "Errore EVMS: è in corso un tentativo di collegarsi a troppe librerie condivise." },
        { "evmsError.83", "Errore EVMS: impossibile eseguire direttamente una libreria condivisa." },
        { "evmsError.84", "Errore EVMS: sequenza di byte non valida" },
        { "evmsError.85", "Errore EVMS: è necessario riavviare la chiamata di sistema interrotta." },
        { "evmsError.86", "Errore EVMS: errore del pipe flussi" },
        { "evmsError.87", "Errore EVMS: troppi utenti." },
        { "evmsError.88", "Errore EVMS: operazione socket su un non socket." },
        { "evmsError.89", "Errore EVMS: indirizzo di destinazione necessario." },
        { "evmsError.90", "Errore EVMS: messaggio troppo lungo." },
        { "evmsError.91", "Errore EVMS: il protocollo sta utilizzando un tipo errato per il socket." },
        { "evmsError.92", "Errore EVMS: protocollo non disponibile." },
        { "evmsError.93", "Errore EVMS: protocollo non supportato." },
        { "evmsError.94", "Errore EVMS: tipo di socket non supportato." },
        { "evmsError.95", "Errore EVMS: operazione non supportata sul punto finale di trasporto." },
        { "evmsError.96", "Errore EVMS: famiglia di protocolli non supportata." },
        { "evmsError.97", "Errore EVMS: famiglia di indirizzi non supportata dal protocollo." },
        { "evmsError.98", "Errore EVMS: indirizzo già in uso." },
        { "evmsError.99", "Errore EVMS: impossibile assegnare l\'indirizzo richiesto." },
        { "evmsError.100", "Errore EVMS: rete inattiva." },
        { "evmsError.101", "Errore EVMS: impossibile raggiungere la rete." },
        { "evmsError.102", "Errore EVMS: connessione alla rete interrotta a causa di una reimpostazione." },
        { "evmsError.103", "Errore EVMS: il software ha provocato un\'interruzione della connessione." },
        { "evmsError.104", "Errore EVMS: connessione reimpostata da un peer." },
        { "evmsError.105", "Errore EVMS: spazio buffer non disponibile." },
        { "evmsError.106", "Errore EVMS: punto finale di trasporto già connesso." },
        { "evmsError.107", "Errore EVMS: punto finale di trasporto non connesso." },
        { "evmsError.108", "Errore EVMS: impossibile eseguire operazioni di invio dopo la chiusura di un punto finale di trasporto." },
        { "evmsError.109", "Errore EVMS: impossibile eseguire l\'unione. Troppi riferimenti." },
        { "evmsError.110", "Errore EVMS: timeout della connessione." },
        { "evmsError.111", "Errore EVMS: connessione rifiutata." },
        { "evmsError.112", "Errore EVMS: host disattivato." },
        { "evmsError.113", "Errore EVMS: impossibile eseguire l\'instradamento all\'host." },
        { "evmsError.114", "Errore EVMS: operazione già in corso." },
        { "evmsError.115", "Errore EVMS: operazione in corso." },
        { "evmsError.116", "Errore EVMS: file handle NFS inattivo." },
        { "evmsError.117", "Errore EVMS: necessaria pulizia della struttura." },
        { "evmsError.118", "Errore EVMS: non è un file di tipo denominato XENIX." },
        { "evmsError.119", "Errore EVMS: semafori XENIX non disponibili." },
        { "evmsError.120", "Errore EVMS: file di tipo denominato." },
        { "evmsError.121", "Errore EVMS: errore di I/O remoto." },
        { "evmsError.122", "Errore EVMS: quota superata." },
        { "evmsError.123", "Errore EVMS: nessun supporto trovato." },
        { "evmsError.124", "Errore EVMS: tipo di supporto errato." },

        // NCS Errors
        { "ncsError.501", "Il server ha ricevuto un handle non valido." },
        { "ncsError.502", "Parametro non valido. Impossibile completare l\'operazione." },
        { "ncsError.502.migration", "Questo errore si verifica quando non è possibile eseguire la "
            + "migrazione di una risorsa a un nodo a causa dell\'esclusione reciproca delle risorse." },
        { "ncsError.502.generic", "Impossibile eseguire la migrazione della risorsa cluster in un "
            + "nodo a causa dell\'esclusione reciproca delle risorse o perché NSS in tale nodo non è "
            + "stato in grado di comprendere il supporto NSS più recente." },
        { "ncsError.503", "Errore sconosciuto. Impossibile completare l\'operazione." },
        { "ncsError.504", "Server occupato, riprovare MAPI." },
        { "ncsError.505", "Tentativo di apertura di troppe sessioni." },
        { "ncsError.506", "Errore sconosciuto. Impossibile completare l\'operazione." },
        { "ncsError.507", "Parametro non valido. Impossibile completare l\'operazione." },
        { "ncsError.508", "Memoria del server insufficiente per soddisfare la richiesta." },
        { "ncsError.509", "Nodo non definito nel cluster." },
        { "ncsError.510", "Indirizzo IP già in uso in un altro nodo o in un\'altra risorsa del cluster." },
        { "ncsError.511", "La risorsa deve essere offline per la modifica." },
        { "ncsError.512", "Impossibile trovare la risorsa nel cluster." },
        { "ncsError.513", "Impossibile trovare la risorsa nel cluster." },
        { "ncsError.514", "Collegare le nuove pagine create." },
        { "ncsError.515", "Collegato alle pagine esistenti." },
        { "ncsError.516", "Il nodo non è un membro del cluster." },
        { "ncsError.517", "Risorse disponibili insufficienti." },
        { "ncsError.518", "Errore tryLock." },
        { "ncsError.519", "L\'azione di aggiunta o rimozione è già in sospeso." },
        { "ncsError.520", "Già membro del cluster." },
        { "ncsError.521", "Non un membro del cluster." },
        { "ncsError.522", "GIPC richiesto ma non presente." },
        { "ncsError.523", "GIPC ha riscontrato un errore." },
        { "ncsError.524", "SBD ha riscontrato un errore." },
        { "ncsError.525", "Timeout durante l\'azione di aggiunta o rimozione." },
        { "ncsError.526", "Il thread di evento è stato chiuso. È possibile che la registrazione del "
            + "GIPC sia stata annullata o che il programma sia stato scaricato" },
        { "ncsError.527", "Operazione non supportata dalla versione in uso del software per "
            + "la gestione in cluster." },
        { "ncsError.528", "Risorsa secondaria in BCC." },
        { "ncsError.529", "Errore con la partizione SBD." },
        { "ncsError.530", "Impossibile trovare l\'oggetto eDirectory." },

        // BCC Errors
        { "ncsError.1000", "Errore sconosciuto. Impossibile completare l\'operazione." },
        { "ncsError.1001", "XML non valido. Impossibile completare l\'operazione." },
        { "ncsError.1002", "Il riferimento eDirectory della risorsa cluster non è valido." },
        { "ncsError.1003", "Il nodo o la risorsa a cui viene fatto riferimento non è definito nel BCC." },
        { "ncsError.1004", "Lo stato della risorsa cluster a cui viene fatto riferimento non è valido." }, 
        { "ncsError.1005", "La risorsa cluster o il cluster a cui viene fatto riferimento non è abilitato per BCC." }, 
        { "ncsError.1006", "Passato parametro non valido all\'API BCC." },
        { "ncsError.1007", "Memoria del server insufficiente per soddisfare la richiesta." },
        { "ncsError.1008", "Impossibile comunicare con i servizi di file virtuali BCC." },
        { "ncsError.1009", "Il buffer specificato era troppo piccolo." },
        { "ncsError.1010", "Errore durante la lettura da eDirectory." },
        { "ncsError.1011", "Errore durante la scrittura in eDirectory." },
        { "ncsError.1012", "Operazione non supportata dalla versione in uso del software BCC "
            + "per la gestione in cluster." },
        { "ncsError.1013", "Errore durante l\'acquisizione di un bloccaggio sull\'oggetto di sincronizzazione." },
        { "ncsError.1014", "Credenziali non valide." },
        { "ncsError.1015", "Errore NICI. Impossibile completare l\'operazione." },
        { "ncsError.1016", "Impossibile trovare i dati del cluster peer." },
        { "ncsError.1017", "Versione dell\'API BCC non valida." },
        { "ncsError.1018", "Impossibile trovare un pool per la risorsa cluster specificata." },
        { "ncsError.1019", "Errore durante la gestione della SAN mediante l\'interfaccia di gestione SAN Novell." },
        { "ncsError.1020", "Impossibile completare l\'operazione. Errore del client CIM." },
        { "ncsError.1021", "Errore durante la creazione di una risorsa di sistema (mutex, semaforo e così via)" }, 
        { "ncsError.1022", "Errore di I/O del file." },
        { "ncsError.1023", "Errore durante la raccolta dei dati necessari per completare l\'operazione richiesta." },
        { "ncsError.1024", "Il nodo di destinazione non è un membro di un cluster." },
        { "ncsError.1025", "Token non valido in uno script delle risorse." },
        { "ncsError.1026", "È stato passato un nome cluster non valido o sconosciuto all\'API BCC." },
        { "ncsError.1027", "Lo script dell\'interfaccia di gestione SAN Novell è troppo lungo. Le sue dimensioni devono essere inferiori a 64K." }, 
        { "ncsError.1028", "La risorsa pool abilitata per il cluster non contiene un volume." }, 
        { "ncsError.1029", "Tempo per un\'operazione scaduto" }, 
        { "ncsError.1030", "La risorsa specificata è già occupata." }, 

        // Automatic Failover Errors
        { "ncsError.21702", "Rilevato tag XML non corretto durante l\'analisi sintattica." },
        { "ncsError.21750", "Parametri non validi. Impossibile continuare." }, 

        // Other Errors
        { "ncsError.30011", "Impossibile utilizzare questo nome perché riservato." },
        { "ncsError.30013", "Stato non valido." }, 
        { "ncsError.30018", "Impossibile trovare l\'oggetto server." }, 
        { "ncsError.30019", "Impossibile trovare l\'oggetto di gestione." },
        { "ncsError.30020", "Nome del server virtuale CIFS mancante o non valido. Impossibile completare l\'operazione." }, 
        { "ncsError.30021", "Oggetto cluster mancante o non valido. Impossibile completare l\'operazione." },
        { "ncsError.30022", "Tipo di oggetto cluster non valido. Impossibile completare l\'operazione." },
        { "ncsError.30023", "Non si dispone di diritti sufficienti per visualizzare le proprietà dell\'oggetto cluster selezionato" },
        { "ncsError.30024", "Errore durante il tentativo di connettersi alla directory" },
        { "ncsError.30101", "Buffer XML mancante." }, 
        { "ncsError.30102", "Uno o più attributi XML obbligatori mancanti." }, 
        { "ncsError.30103", "Uno o più tag XML obbligatori mancanti." }, 
        { "ncsError.30104", "Contenuto XML obbligatorio mancante." }, 
        { "ncsError.30105", "Valore del risultato XML non valido." },
        { "ncsError.30260", "Operazione non completata perché non è stato possibile cifrare il nome utente e la password." }, 
        { "ncsError.30280", "Impossibile ottenere i dati." }, 
        { "ncsError.30300", "Discordanza tra i nomi di cluster BCC. Impossibile continuare."},
        { "ncsError.30301", "Oggetto cluster della sessione BCC mancante."},
        { "ncsError.30302", "Discordanza tra i nomi di cluster BCC. Impossibile continuare."},
        { "ncsError.30303", "Oggetto della sessione BCC mancante."},
        { "ncsError.30304", "Nome peer selezionato mancante. Impossibile continuare."},
        { "ncsError.30305", "Oggetto peer selezionato mancante o non valido. Impossibile continuare."},
        { "ncsError.30306", "Credenziali peer selezionate mancanti o non valide. Impossibile continuare."},

        { "ncsError.unknownError", "Errore sconosciuto con codice: {0}." },
        
        { "ncsOverviewHelp", "ncs/ncs_overview.html" },
        { "AutoFailoverHelp", "ncs/Auto-Failover.html" },
        { "BCCNewResourceArrayHelp", "ncs/NewBCCResource_Array.html" },
        { "BCCNewResourceCreateHelp", "ncs/NewBCCResource_Create.html" },
        { "BCCNewResourcePeersHelp", "ncs/NewBCCResource_Peers.html" },
        { "BCCNewResourceScriptsHelp", "ncs/NewBCCResource_Scripts.html" },
        { "CfgMgmtHelp", "ncs/Cluster_Configuration.html" },
        { "ClusterGeneralHelp", "ncs/Cluster_Properties.html" },
        { "ClusterPriorityHelp", "ncs/Resource_Priority.html" },
        { "EditPriorityHelp", "ncs/Edit_Priority.html" },
        { "EditPreferredNodeHelp", "ncs/Edit_PrefferedNodes.html" },
        { "ClusterProtocolHelp", "ncs/Cluster_Protocols.html" },
        { "ClusterRMEGroupHelp", "ncs/Cluster_RME_Groups.html" },
        { "NewResourceInfoHelp", "ncs/NewClusterResource.html" },
        { "NewResourceLoadScriptHelp", "ncs/CreateLoadScript.html" },
        { "NewResourceMonitorScriptHelp", "ncs/CreateMonitorScript.html" },
        { "NewResourcePolicyHelp", "ncs/NewResource_Policies.html" },
        { "NewResourcePoolHelp", "ncs/NewClusterPool.html" },
        { "NewResourcePreferredNodeHelp", "ncs/NewResource_PreferredNodes.html" },
        { "NewResourceTypeHelp", "ncs/ResourceType.html" },
        { "NewResourceUnloadScriptHelp", "ncs/CreateUnloadScript.html" },
        { "NodePropertiesHelp", "ncs/NodeIPAddress.html" },
        { "ObjectGeneralHelp", "ncs/Resource_Policies.html" },
        { "ObjectMonitoringHelp", "ncs/Resource_Monitoring.html" },
        { "ObjectAssignedNodesHelp", "ncs/Resource_Assigned_Nodes.html" },
        { "ObjectLoadScriptHelp", "ncs/Load_Script.html" },
        { "ObjectMonitorScriptHelp", "ncs/Monitor_Script.html" },
        { "ObjectUnloadScriptHelp", "ncs/Unload_Script.html" },
        { "ObjectProtocolHelp", "ncs/Cluster_Pool_Protocols.html" },
        { "BCCResourcePropertiesHelp", "ncs/BCCResource_Properties.html" },
        { "BCCResourceSANManagementHelp", "ncs/BCCResource_SANManage.html" },
        { "BCC10ResourceSANManagementHelp", "ncs/BCCResource_SANManage_10.html" },
        { "BCCNsmiScriptWizardHelp","ncs/BCCNewSANManagementScript.html" },
        { "BCCNsmiScriptDetailsHelp","ncs/BCCSANManageScriptDetails.html" },
        { "EventLogFilterHelp","ncs/EventLogFilter.html" },
        { "EventLogMgmtHelp", "ncs/ClusterEvents.html" },
        { "BCCClusterConnectionsHelp", "ncs/BCCCluster_Connections.html" },
        { "BCCClusterPropertiesHelp", "ncs/BCCCluster_Properties.html" },
        { "BCCManagerHelp", "ncs/BCC_Cluster_Manage.html" },
        { "BCCMigrateHelp", "ncs/BCCMultipleResources_Migrate.html" },
        { "BCCResourceDetailsHelp","ncs/BCCResource_Details.html" },
        { "BCCEditCredentialsHelp", "ncs/EditBCCCluster_Credentials.html" },
        { "ClusterManagerHelp", "ncs/Cluster_Manage.html" },
        { "ClusterReportHelp", "ncs/ClusterReport.html" },
        { "SingleResourceOnlineHelp", "ncs/SingleResourceOnline.html" },
        { "MultiResourceOnlineHelp", "ncs/MultipleResourcesOnline.html" },
        { "ResourceAlertHelp", "ncs/ResourceAlertMultiple.html" },
        { "ResourceMigrateHelp", "ncs/ResourceMigrate.html" },

        { "nodeFailed17", "NWserv17_crit.gif" },
        { "nodeFailed32", "NWserv32_critical.gif" },
        { "nodeMaster17", "NWserv17_master.gif" },
        { "nodeMaster32", "NWserv32_master.gif" },
        { "nodeOK17", "NWserv17_ok.gif" },
        { "nodeOK32", "NWserv32_OK.gif" },
        { "nodeUnknown17", "NWserv17.gif" },
        { "nodeUnknown32", "NWserv32.gif" },
        { "bccPoolResource", "PoolResourceBCC_16.gif" },
        { "bccResResource", "Clustr_Resour_BCC16.gif" },
        { "bccTemplateResource", "ResourceTemplate_BCC16.gif" },
        { "master_IP_Address", "MasterIPResource16.gif" },
        { "node", "ClusterNode16.gif" },
        { "poolResource", "PoolResource16.gif" },
        { "resResource", "ClusterResource16.gif" },
        { "templateResource", "ResourceTemplate16.gif" },

    };
}
