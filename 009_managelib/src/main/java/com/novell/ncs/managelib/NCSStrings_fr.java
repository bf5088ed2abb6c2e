/*
 * Supplies French display text for cluster management screens as a Java resource bundle, as
 * key/value pairs held in one static table. The Java runtime reads that table through getContents
 * the first time a key is looked up in this bundle, and answers each later lookup from its own
 * map. Most values are labels, titles, page help text and error messages. Some values are message
 * patterns with {0} and {1} placeholders. The last entries hold relative help-page paths and image
 * file names rather than text.
 */
package com.novell.ncs.managelib;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle when the requested locale is French, because the class name
 * is the base name plus the _fr suffix. Only the contents table and getContents are declared.
 * Lookup, caching and fallback are inherited from ListResourceBundle, so a key not found here is
 * looked up in the parent bundle when one is set.
 */
public class NCSStrings_fr extends ListResourceBundle
{

   /**
    * Each row is a String key and its value; ListResourceBundle throws NullPointerException if
    * either is null, and it fills its map in array order, so a repeated key keeps only the later
    * value. Keys are case-sensitive: "nodePropertiesHelp" and "NodePropertiesHelp" are separate
    * entries that both hold "ncs/NodeIPAddress.html". Values with {0} or {1} are MessageFormat
    * patterns, which is why they double each apostrophe: "Une action d''alerte non valide a été
    * transmise à : {0}" with argument "X" renders as "Une action d'alerte non valide a été
    * transmise à : X". Values without placeholders keep single apostrophes and are returned as
    * written.
    */
   static final private Object[][] contents =
      {
         {"errorTitlePrefix",                    "Erreur :"},
         {"clusterCommunicationError",           "Erreur de communication de grappe"},
         {"clusterCommunicationErrorInstructions",
               "Une erreur s'est produite lors de la communication entre iManager "+
               "et le courtier CIMOM qui s'exécute sur le noeud principal de la "+
               "grappe. Cliquez sur le bouton \"Plus d'infos\" ci-dessous pour obtenir "+
               "la trace de la pile."
         },
         {"clusterGeneralError",                 "Erreur d'administration de grappe"},
         {"clusterGeneralErrorInstructions",
               "Une erreur s'est produite lors du traitement de votre requête. Cliquez sur "+
               "le bouton \"Plus d'infos\" ci-dessous pour obtenir la trace complète de la pile."
         },
         {"summarySectionTitle",   "Résumé :"},
         {"summarySectionGeneralContent",
               "Une erreur s''est produite lors de la gestion du logiciel de grappe. "+
               "Motif : {0}. "+
               "Cliquez sur le bouton \"Plus d''infos\" ci-dessous pour obtenir la trace complète de la pile."
         },
         {"diagnosisSectionTitle",    "Diagnostic :"},
         {"suggestionsSectionTitle",   "Suggestions :"},
         {"suggestionsSectionInstructions",         "Les suggestions suivantes peuvent vous aider à réduire le problème ou à le résoudre :"},
         {"stackTraceHeading",   "Informations sur l'erreur"},
         {"StackTrace",   "Trace de la pile"},   


         {"BCCManagementDisplayName",               "Gestionnaire BCC"},
         {"BCCManagementDescription",               "Description du gestionnaire BCC"},
         {"NCSInstallDisplayName",                  "Grappes"},
         {"NCSInstallDescription",                  "Cette section définit l'ensemble des rôles et tâches de base pour Novell Cluster Services."},
         {"NCSMgmtDisplayName",                     "Grappes"},
         {"NCSMgmtDescription",                     "Description des grappes"},
         {"ConfigurationDisplayName",               "Options de grappe"},
         {"ConfigurationDescription",               "Description des options des grappes"},
         {"EventLogDisplayName",                    "Journal des événements de la grappe"},
         {"EventLogDescription",                    "Description du journal des événements de la grappe"},
         {"ManagementDisplayName",                  "Gestionnaire de grappes"},
         {"ManagementDescription",                  "Description du gestionnaire de grappes"},
         {"BCCManager",                             "Gestionnaire BCC"},
         {"BCCMigrate",                             "Migration BCC"},
         {"clusterAdministration",                  "Grappes"},
         {"ClusterProperties",                      "Propriétés de grappe"},
         {"ClusterReport",                          "Rapport de grappe"},
         {"Connections",                            "Connexions"},
         {"EditConnections",                        "Modifier les connexions"},
         {"monitorMigrate",                         "Migrer"},
         {"monitorOnline",                          "En ligne"},
         {"monitorRespondToAlert",                  "Répondre à l'alerte"},
         {"ncsConfiguration",                       "Options de grappe"},
         {"ncsEventLog",                            "Journal des événements de la grappe"},
         {"ncsEventLogFilter",                      "Filtre de consignation d'événement"},
         {"ncsManagement",                          "Gestionnaire de grappes"},
         {"nodeProperties",                         "Propriétés de noeud"},
         {"resourceProperties",                     "Propriétés ressource"},
         {"nsmiProperties",                         "Détails du script de continuité des activités"},

         {"closingParen",        ")"},
         {"openingParen",        "("},
         {"spaceSeparator",      " "},

         {"Jan",                          "Janvier "},
         {"Feb",                          "Février "},
         {"Mar",                          "Mars "},
         {"Apr",                          "Avril "},
         {"May",                          "Mai "},
         {"Jun",                          "Juin "},
         {"Jul",                          "Juillet "},
         {"Aug",                          "Août "},
         {"Sept",                         "Septembre "},
         {"Oct",                          "Octobre "},
         {"Nov",                          "Novembre "},
         {"Dec",                          "Décembre "},
         {"Monday",                       "Lundi"},
         {"Tuesday",                      "Mardi"},
         {"Wednesday",                    "Mercredi"},
         {"Thursday",                     "Jeudi"},
         {"Friday",                       "Vendredi"},
         {"Saturday",                     "Samedi"},
         {"Sunday",                       "Dimanche"},
         {"Auto",                         "Auto"},
         {"Disable",                      "Désactiver"},
         {"Disabled",                     "Désactivé"},
         {"Manual",                       "Manuel"},
         {"No",                           "Non"},
         {"Yes",                          "Oui"},
         {"AnyConfiguredPeer",            "Tout homologue configuré"},
         { "BCCPoolTitle", "Réserve de grappe BCC"},
         { "BCCResourceTitle", "Ressource grappe BCC"},
         { "ClusterResourceTitle", "Ressource grappe"},
         { "ClusterNodeTitle", "Noeud grappe"},
         { "ClusterPoolTitle", "Réserve de grappe"},
         { "ClusterTemplateTitle", "Modèle de ressource de grappe"},
         { "MasterIPAddressTitle", "Adresse IP principale de la grappe"},
         { "AssignedLabel",  "Assigné : "},
         { "BCCAuthenticatingTitle", "Authentification."},
         { "BCCAuthAlertTitle", "Alerte d'authentification"},
         { "BCCSANAlertTitle", "Alerte SAN"},
         { "BCCSrcClusterAlertTitle", "Alerte de grappe source"},
         { "ComatoseTitle", "Comateux"},
         { "FailbackAlertTitle", "Alerte de rétablissement"},
         { "failed", "Échec"},
         { "FailoverAlertTitle", "Alerte de basculement"},
         { "LoadingTitle", "Chargement"},
         { "masterNode", "Noeud maître"},
         { "migrate", "Migrer"},
         { "NDSSyncTitle", "Synchronisation eDirectory"},
         { "NodeFailed", "Échec du noeud"},
         { "NodeRunning", "Noeud en cours d'exécution"},
         { "OfflineTitle", "Hors ligne"},
         { "okay", "OK"},
         { "online", "En ligne"},
         { "QuorumWaitTitle", "En attente du quorum"},
         { "RunningTitle", "En cours"},
         { "SecondaryTitle", "Secondaire"},
         { "StartAlertTitle", "Alerte de démarrage"},
         { "UnassignedLabel", "Non assigné : "},
         { "UnassignedTitle", "Non assigné"},
         { "unknown", "Inconnu"},
         { "UnloadingTitle", "Déchargement"},
         { "UpgradeTitle", "Mise à niveau"},
         { "ClusterEventLogTitle", "Journal des événements de la grappe"},
         { "clusterManagerTitle", "Gestionnaire de grappes"},
         { "ClusterOptionsTitle", "Options de grappe"},
         { "ClusterPropertiesTitle", "Propriétés de grappe"},
         { "ClustersTitle",  "Grappes"},
         { "ncsManagementDescription", "Novell Cluster Services est un système de mise en grappe de serveurs qui garantit une haute disponibilité et une grande facilité de gestion des ressources réseau essentielles, notamment les données (volumes), les applications et les services. Il s'agit d'un produit de mise en grappe multinoeud pour NetWare et Linux, activé pour eDirectory et qui prend en charge les modes Basculement, Rétablissement et Migration (équilibrage de la charge) des ressources de grappe gérées individuellement."+
               " Utilisez cette interface pour gérer les noeuds, les ressources et les réserves de grappe."},
         { "ncsEventLogInfo", "Utilisez le journal des événements de la grappe pour afficher les événements récents. Ces événements peuvent être spécifiques à un noeud (qui a rejoint ou abandonné la grappe) ou à une ressource (qui est passée de l'état de chargement à celui d'exécution)."},
         { "eventLogFilterPageInfo", "Modifier les attributs du journal.  Changer la gravité des événements consignés.  Filtrer les noeuds et les ressources."},
         { "ncsManagerInfo", "Affichez l'état des serveurs et des ressources de la grappe. Vous pouvez également migrer les ressources vers différents serveurs de la grappe ou faire passer l'état des ressources de hors ligne à en ligne."},
         { "ncsOptionsInfo", "Créez et configurez des ressources de grappe, incluez des réserves dans la grappe au niveau des systèmes de disques partagés (SAN) et affichez ou modifiez l'adresse IP de la grappe. Les autres options de grappe sont les suivantes :"},
         { "ncsOptionsBullet1", "Modifier les paramètres de protocole de grappe"},
         { "ncsOptionsBullet2", "Modifier les paramètres d'adhésion et de timeout du quorum de la grappe"},
         { "ncsOptionsBullet3", "Modifier le script d'isolation du noeud"},
         { "ncsOptionsBullet4", "Modifier la priorité de la ressource de grappe"},
         { "ncsOptionsBullet5", "Configurer la notification de grappe par messagerie électronique"},
         { "connectionsTitle", "Connexions"},
         { "epochLabel", "Période : "},
         { "detailsLabel", "Détails : "},
         { "detailsTitle", "Détails"},
         { "livesLabel", "Vies : "},
         { "livesTitle", "Vies"},
         { "locationLabel", "Emplacement : "},
         { "locationTitle", "Emplacement"},
         { "ncsManagerPageInfo", "Affichez ou modifiez l'état du serveur et des ressources de grappe."},
         { "migrateTitle", "Migrer"},
         { "nameTitle", "Nom"},
         { "nodeFailedTitle", "Échec du noeud"},
         { "nodeMasterTitle", "Noeud maître"},
         { "nodeRunningTitle", "Noeud en cours d'exécution"},
         { "nodeUnknownStateTitle", "État du noeud inconnu"},
         { "offlineTitle", "Hors ligne"},
         { "onlineTitle", "En ligne"},
         { "reportTitle", "Rapport"},
         { "respondToAlertTitle", "Répondre à l'alerte"},
         { "upSinceLabel", "En service depuis : "},
         { "upSinceTitle", "En service depuis"},
         { "anyConfiguredPeerTitle", "Tout homologue configuré"},
         { "mostPreferredNodeTitle", "Noeud préféré"},
         { "multiBCCResourceOnlinePageInfo", "Mettez les ressources hors ligne sélectionnées en ligne sur un homologue configuré."},
         { "multiResourceOnlinePageInfo", "Mettez les ressources hors ligne sélectionnées en ligne sur leur noeud préféré."},
         { "onlineNodeTargetLabel", "Cible de noeud en ligne : "},
         { "singleResourceOnlinePageInfo", "Sélectionnez le noeud de grappe dans lequel la ressource doit être chargée."},
         { "migratePageInfo", "Sélectionnez le noeud de grappe vers lequel vous voulez migrer cette ressource."},
         { "afp",                  "AFP"},
         { "advertProtocolsLabel", "Protocoles d'annonce : "},
         { "allNodesLabel",        "Tous les noeuds : "},
         { "assignedNodesLabel",   "Noeuds assignés : "},
         { "afSettingsTitle",      "Paramètres de basculement automatique"},
         { "cifs",                 "CIFS"},
         { "cifsServerNameLabel",  "Nom de serveur CIFS : "},
         { "ncp",                  "NCP"},
         { "clusterStatusTitle",   "État de la grappe"},
         { "currentNodesLabel",    "Noeuds actuels : "},
         { "distinguishedNameTitle","Nom distinctif"},
         { "enabledLabel",          "Activé : "},
         { "failbackModeLabel",     "Mode Rétablissement : "},
         { "failoverModeLabel",     "Mode de basculement : "},
         { "followMasterLabel",     "Suit le maître : "},
         { "heartbeatLabel",        "Pulsations (secondes) : "},
         { "ignoreQuorumLabel",     "Ignorer le quorum : "},
         { "ipAddressLabel",        "Adresse IP : "},
         { "ipAddressTitle",        "Adresse IP"},
         { "loadScriptLabel",       "Script de chargement : "},  
         { "masterWatchdogLabel",   "Surveillance maître (secondes) : "},
         { "maxRetransmitsLabel",   "Nb maximal de retransmissions : "},  
         { "monitorFailureModeLabel", "Échec d'opération"},
         { "monitorScriptLabel",     "Script de surveillance : "},
         { "monitorFrequencyLabel", "Intervalle d'interrogation :"},
         { "monitorFailureRateLabel", "Taux d'échec"},
         { "monitorMaxRestartsLabel", "Maximum d'échecs locaux :"},
         { "monitorTimeIntervalLabel", "Intervalle horaire :"},
         { "monitorExampleLabel", "(Exemple : 3 échecs en 5 minutes)"},
         { "monitorFailureInfo",    "Si les paramètres du taux d'échec sont atteints, effectuer l'opération suivante :"},
         { "monitorFailComatose", "Définir la ressource comme comateuse"},
         { "monitorFailMigrate", "Migrer la ressource en fonction de la liste des noeuds préférés"},
         { "monitorFailReboot", "Redémarrer le noeud d'hébergement sans synchroniser ni démonter des disques"},
         { "numberOfNodesLabel",    "Nombre de noeuds : "},
         { "numberTitle", "Numéro"},
         { "policiesLabel", "Stratégies : "},
         { "protocolSettingLabel", "Paramètre de protocole : "},
         { "protocolsLabel", "Protocoles : "},
         { "quorumTriggersLabel", "Déclencheurs du quorum : "},
         { "resourceDetailsLabel", "Détails des ressources : "},
         { "scriptLabel", "Script : "},
         { "slaveWatchdogLabel",    "Surveillance esclave (secondes) : "},
         { "startModeLabel", "Mode Démarrage : "},
         { "timeoutLabel", "Timeout : "},
         { "timeoutSecondsLabel",  "Timeout (secondes) : "},
         { "toleranceLabel",    "Tolérance (secondes) : "},
         { "unloadScriptLabel", "Script de déchargement : "},
         { "virtualServerNameLabel", "Nom de serveur virtuel : "},
         { "alertCancelAction", "Rester en état d'alerte"},
         { "alertPageInfo", "Cliquez sur Oui, Non ou Annuler pour effectuer l'opération voulue pour les ressources sélectionnées."},
         { "continue", "Souhaitez-vous continuer ?"},
         { "failbackNoAction", "Continuer l'exécution sur le noeud actuel"},
         { "failbackYesAction", "Redistribuer après échec sur le noeud préféré"},
         { "failoverNoAction", "Ressource hors ligne"},
         { "failoverYesAction", "Basculement vers le noeud disponible suivant"},
         { "invalidAlertAction", "Une action d''alerte non valide a été transmise à : {0}"},
         { "invalidAlertState", "Un état d''alerte non valide a été transmis à : {0}"},
         { "nullAction", "Le paramètre d'action était égal à zéro"},
         { "nullState", "Le paramètre d'état était égal à zéro"},
         { "startNoAction", "Ressource hors ligne"},
         { "startYesAction", "Passer à l'état d'exécution"},
         { "availPeersLabel", "Homologues disponibles : "},
         { "availPeersTitle", "Homologues disponibles"},
         { "bccManagerDetailsPageInfo", "Affiche les connexions de la grappe et l'état de noeud de la grappe. Affiche ou modifie l'état des ressources de grappe."},
         { "BCCManagerTitle", "Gestionnaire de Business Continuity Cluster"},
         { "BCCMigrateTitle", "Migration BCC"},
         { "cannotConnectTitle", "Impossible de se connecter"},
         { "connectionIssuesTitle", "Problèmes de connexion"},
         { "invalidCredentialsTitle", "Références non valides"},
         { "notAuthorizedTitle", "Opération non autorisée"},
         { "manageTitle", "Gérer"},
         { "normalTitle", "Normal"},
         { "ConnectionsPageInfo", "Affiche et modifie les connexions et les références de la grappe d'homologues."},
         { "EditConnectionsPageInfo", "Ajoutez ou modifiez le nom d'utilisateur et le mot de passe administrateur utilisés par cette grappe pour se connecter aux grappes d'homologues sélectionnées."},
         { "EditConnectionsTitle", "Modifier les connexions"},
         { "UserNameExample1.1", " (ex. : tom)"},
         { "BCCMigratePageInfo", "Sélectionnez la grappe vers laquelle vous souhaitez migrer les ressources. Celles-ci seront migrées vers le noeud préféré de la grappe cible."},
         { "currentClusterLabel", "Grappe actuelle : "},
         { "additionalPropsLabel", "Définir des propriétés supplémentaires"},         
         { "bccPreferredClustersTitle", "Grappes préférées de ressources"},
         { "clusterPoolInfoTitle", "Informations sur la réserve de grappe"},
         { "clusterPoolInfoWizard", "Incluez une réserve dans la grappe."},
         { "clusterResourceInfoTitle", "Informations sur la ressource de grappe"},
         { "clusterResourceNameLabel", "Nom de la ressource de grappe : "},
         { "ignoreQuorumTitle", "Ignorer les quorum"},
         { "infoWizardPageInfo", "Créez une ressource de grappe ou un modèle de ressource de grappe."},
         { "inheritFromTemplateLabel", "Hériter du modèle : "},
         { "loadScriptInfoTitle", "Ajoutez des commandes au script de chargement pour démarrer la ressource ou le service."},
         { "loadScriptTitle", "Script de chargement"},
         { "monitorScriptInfoTitle", "Ajoutez des commandes au script de surveillance pour démarrer la ressource ou le service."},
         { "monitorScriptTitle", "Script de surveillance"},
         { "moveDownTitle", "Vers le bas"},
         { "moveLeftTitle", "Vers la gauche"},
         { "moveRightTitle", "Vers la droite"},
         { "moveUpTitle", "Vers le haut"},
         { "newResourceTitle", "Nouvelle ressource"},
         { "nodeWizardPageInfoTitle", "Assignez des noeuds ou annulez leur assignation et modifiez l'ordre de basculement du noeud."},
         { "onlineResourceLabel", "Mettre la ressource en ligne après création"},
         { "onlinePoolResourceLabel", "Mettre la ressource en ligne après création"},
         { "onlinePoolResourceWarning", "Sélectionnez cette option uniquement après avoir vérifié que l'état de la réserve est désactivée ; sinon, la ressource s'affaiblit pendant la création."},
         { "policiesWizardPageInfo", "Définissez les modes de démarrage, de basculement et de rétablissement pour la nouvelle ressource."},
         { "policiesPageInfo", "Définissez les modes de démarrage, de basculement et de rétablissement pour la nouvelle ressource."},
         { "replValueLabel", "Valeur de remplacement : "},
         { "replValueTitle", "Valeur de remplacement "},
         { "resFollowsMasterTitle", "La ressource suit le maître"},
         { "resMonitorEnableTitle", "Activer la surveillance"},
         { "resourceMonitorTitle", "Règles du moniteur de ressources"},
         { "resourcePreferredNodesTitle", "Noeuds préférés de la ressource"},
         { "resourcePoliciesTitle", "Stratégies de ressource"},
         { "resourceTypeTitle", "Type de ressource"},
          { "searchValueLabel", "Valeur de recherche : "},
          { "searchValueTitle", "Valeur de recherche "},
          { "templateNameLabel", "Nom du modèle : "},
         { "typeWizardPageInfoTitle", "Sélectionnez le type de ressource de grappe à créer."},
         { "unloadScriptInfoTitle", "Ajoutez des commandes au script de déchargement pour arrêter l'application ou le service."},
         { "unloadScriptTitle", "Script de déchargement"},
         { "useRegExpressionsTitle", "Utiliser des expressions normales"},
         { "PoolPropertiesLabel", "Propriétés de la réserve de grappe : "},
         { "ResourcePropertiesLabel", "Propriétés de la ressource de grappe : "},
         { "TemplatePropertiesLabel", "Propriétés du modèle de grappe : "},
         { "generalTitle", "Stratégies"},
         { "scriptsTitle", "Scripts"},
         { "monitorTitle", "Surveillance"},
         { "prefnodesTitle", "Noeuds préférés"},
         { "protocolsTitle", "Protocoles"},
         { "loadScriptPageInfo", "Affichez ou modifiez le script de chargement de cette ressource de grappe."},
         { "unloadScriptPageInfo", "Affichez ou modifiez le script de déchargement de cette ressource de grappe."},
         { "monitorScriptPageInfo", "Affichez ou éditez le script de surveillance de cette ressource de grappe."},
         { "monitorPageInfo", "Pour surveiller l'état de santé de cette ressource, activez la surveillance des ressources. Vous pouvez définir l'intervalle d'interrogation de l'état de santé de la ressource et spécifier une opération si son chargement échoue le nombre maximum de redémarrages locaux."},
         { "preferedNodesPageInfo", "Affichez ou modifiez les noeuds de cette ressource de grappe."},
         { "protocolsPageInfo", "Affichez ou modifiez le nom de serveur virtuel, l'adresse IP de la réserve, les protocoles d'annonce et, si nécessaire, le nom de serveur CIFS de cette ressource de réserve de grappe."},
         { "EditRawPreferredNodesList", "Éditer la liste des noeuds préférés"},
         { "monitorMainSubTabInfo", "Activez ou désactivez la surveillance de cette ressource de grappe."},
         { "enableMonitoringTitle", "Activer la surveillance des ressources"},
         { "Comatose", "Comateux"},
         { "Migrate", "Migrer"},
         { "BCCResouceDetails", "Détails des ressources activées pour BCC : "},
         { "bccTitle", "Continuité des activités"},
         { "bccMainPageInfo", "Activez ou désactivez la continuité des activités pour cette ressource de grappe. Créez, éditez ou supprimez les valeurs de remplacement de ressource de grappe. Sélectionnez les homologues de grappe pour cette ressource."},
         { "bccSanPageInfo", "Ajoutez ou modifiez la configuration de gestion SAN."},
         { "bccScriptReplPageInfo", "Entrez les informations pour le remplacement de script."},
         { "bccScriptReplWizPageInfo", "Activez ou désactivez la continuité des activités pour cette ressource de grappe. Créez des valeurs de remplacement du script de ressource si vous activez la continuité des activités pour cette ressource."},
         { "bccResourcePeerWizPageInfo", "Sélectionne les homologues de grappe pour cette ressource."},
         { "bccDiskArrayMappingWizPageInfo", "Si nécessaire, modifiez ou ajoutez des informations sur l'assignation d'unité de disques pour cette ressource de réserve."},
         { "bccResourceDiskArrayTitle", "Informations sur l'assignation d'unité de disques "},
         { "bccResourcePeerTitle", "Grappes d'homologues disponibles"},
         { "clusterResourceBCCTitle", "Continuité des activités de la ressource de grappe"},
         { "editbccScriptReplTitle", "Éditer le remplacement de script de continuité des activités"},
         { "enableBCCFeaturesTitle", "Activer les fonctions de continuité des activités"},
         { "newBCCReplScriptTitle", "Nouveau script de remplacement de la continuité des activités"},
         { "bccLoadScriptTitle", "Scripts de chargement de la ressource de continuité des activités"},
         { "bccUnloadScriptTitle", "Scripts de déchargement de la ressource de continuité des activités"},
         { "bccMainSubTabInfo", "Activez ou désactivez les fonctions de continuité des activités pour cette ressource de grappe. Créez, éditez ou supprimez les valeurs de remplacement de script de ressource. Sélectionnez les homologues de grappe pour cette ressource."},
         { "bccSanSubTabInfo", "Créer, éditer ou supprimer des scripts de continuité des activités"},
         { "bccCIMEnabledTitle", "CIM activé"},
         { "bccLUNMapTitle", "Informations sur l'assignation d'unité de disques"},
         { "replScriptsTitle", "Scripts de remplacement de ressource"},
         { "bccEnableMessage", "Êtes-vous sûr de vouloir activer les fonctions de continuité des activités sur la grappe gérée ? Cliquez sur OK pour continuer ou sur Annuler pour abandonner."},
         { "bccDisableMessage", "La désactivation des fonctions de continuité des activités sur la grappe gérée désactive également ces fonctions sur toutes les ressources de la grappe. Êtes-vous sûr de vouloir continuer ? Cliquez sur OK pour continuer ou sur Annuler pour abandonner."},
         { "nodePageInfo", "Affichez l'adresse IP de ce noeud de grappe."},
         { "nodePropertiesLabel", "Propriétés du noeud de grappes : "},
         { "distinguishedNameLabel", "Nom distinctif :"},
         { "nodeNumberLabel", "Numéro de noeud :"},
         { "nodePropertiesHelp", "ncs/NodeIPAddress.html"},
         { "addressTitle", "Adresse"},
         { "searchTitle", "Valeur de recherche"},
         { "replaceTitle", "Remplacer la valeur"},
         { "descriptionTitle", "Description"},
         { "regularExpressionTitle", "Expression régulière"},
         { "bccPropertiesGeneralInfo", "Activez ou désactivez la continuité des activités pour cette grappe. Créez, modifiez ou supprimez les valeurs de remplacement du script de ressource de grappe. Affichez les homologues de grappe ou modifiez les références d'homologue."},
         { "enableBCCTitle", "Activer les fonctions de continuité des activités"},
         { "GeneralTitle", "Stratégies"},
         { "ProtocolsTitle", "Protocoles"},
         { "RME_GroupsTitle", "Groupes RME"},
         { "BCCTitle", "Continuité des activités"},
         { "MainTitle", "Princ"},
         { "AffTitle", "Basculement automatique"},
         { "SanManagementTitle", "Scripts de continuité des activités"},
         { "ClusterGeneralProperties", "Affichez ou modifiez l'adresse IP de la grappe, les numéros de port, les déclencheurs de quorum et la notification à la grappe par message électronique. Si l'adresse IP est modifiée, la grappe doit être redémarrée pour qu'iManager puisse continuer à la gérer."},
         { "ClusterInfoTitle", "Informations sur la grappe "},
         { "IPAddressLabel", "Adresse IP :"},
         { "NotificatonTitle", "Notification "},
         { "ClusterNotificationTitle", "Activer les événements de notification de grappe "},
         { "PortLabel", "Port : "},
         { "eMailLabel", "Adresses électroniques : "},
         { "QuorumTriggersTitle", "Déclencheurs du quorum "},
         { "TimeoutLabel", "Timeout : "},
         { "Seconds", "secondes"},
         { "Minutes", "Minutes"},
         { "NumberOfNodesLabel", "Nombre de noeuds : "},
         { "CriticalOnlyLabel", "Recevoir uniquement les événements critiques"},
         { "VerboseTitle", "Messages verbeux"},
         { "XMLMessagesTitle", "Messages XML"},
         { "PrioritiesTitle", "Priorités"},
         { "ClusterPriorityProperties", "Affichez ou modifiez les priorités de ressource de la grappe."},
         { "EditRawPriorityProperties", "Éditer les priorités de la ressource de grappe"},
         { "ResourcePrioritiesLabel", "Priorités de ressource : "},
         { "IncreasePriorityError", "Vous ne pouvez pas augmenter les priorités pour les ressources sélectionnées car vous avez sélectionné la ressource qui possède le niveau de priorité le plus élevé. "},
         { "DecreasePriorityError", "Vous ne pouvez pas diminuer les priorités pour les ressources sélectionnées car vous avez sélectionné la ressource qui possède le plus faible niveau de priorité. "},
         { "ClusterProtocolProperties", "Affichez ou modifiez les paramètres de protocole de la grappe."},
         { "noIPAddressError", "Vous devez indiquer une adresse IP."},
         { "ResourceExclusionGroups", "Affichez ou modifiez les paramètres du groupe d'exclusion mutuelle des ressources."},
         { "affPropertiesGeneralInfo", "Configurer le basculement grappe à grappe automatique des ressources"},
         { "enableAFFTitle", "Activer le basculement automatique des ressources de grappe de continuité des activités"},
         { "clusterMembershipMonitoringTitle", "Paramètres de surveillance d'adhésion aux grappes"},
         { "clusterName", "Nom de la grappe"},
         { "thresholdTitle", "Seuil d'appartenance"},
         { "commTimeoutTitle", "Timeout de communication"},
         { "percent", "Pourcent"},
         { "nodes", "Noeuds"},
         { "percentNodesFail", "Pourcentage d'échec de noeuds"},
         { "percentFail", "Pourcentage d'échec"},
         { "nodesFail", "Échec de noeuds"},
         { "nodeFails", "Échecs de noeuds"},
         { "minute", "Minute"},
         { "minutes", "Minutes"},
         { "disabled", "Désactivé"},
         { "enabled", "Activé"},
         { "badPercentThresholdValue", "Corrigez la valeur de pourcentage."},
         { "badNodeThresholdValue", "Corrigez la valeur de nombre de noeuds."},
         { "badCommTimeoutValue", "Corrigez la valeur de timeout."},
         { "affMonitorTableTitle", "Configuration du moniteur d'état de santé"},
         { "affMonitorNameTitle", "Nom du moniteur"},
         { "affMonitorEnabledTitle", "Activé"},
         { "affMonitorIndicationTitle", "Indication d'état de santé maximum"},
         { "affMonitorLooksAliveTitle", "Intervalle d'interrogation court (en secondes)"},
         { "affMonitorIsAliveTitle", "Intervalle d'interrogation long (en secondes)"},
         { "affMonitorRunLinuxTitle", "Exécuter sur Linux"},
         { "affMonitorRunNetwareTitle", "Exécuter sur Netware"},
         { "affMonitorParamaterTitle", "Paramètre facultatif"},
         { "affMonitorClustersTitle", "Grappes"},
         { "affRuleClusterTitle", "Grappe"},
         { "affRuleConstructsTitle", "Conditions"},
         { "affRuleEditTableTitle", "Configuration de la stratégie de basculement"},
         { "affMonitor", "Moniteur"},
         { "affConnectionIsUp", "La connexion est établie"},
         { "affConnectionIsDown", "La connexion est interrompue"},
         { "affLessThan", "Inférieur à"},
         { "affLessThanEqual", "Inférieur ou égal à"},
         { "affGreaterThan", "Supérieur à"},
         { "affGreaterThanEqual", "Supérieur ou égal à "},
         { "affEqual", "Égal à "},
         { "affReportsAnIndication", " Signale une indication. "},
         { "affFor",    " pour "},
         { "affOrMoreMinutes", " Ou plusieurs minutes "},
         { "nodeHealthValidValueHelp", "Entrez une valeur numérique supérieure à zéro."},
         { "nodeHealthValidPercentFailHelp", "Entrez une valeur de pourcentage (1-100)."},
         { "nodeHealthValidNodesFailHelp", "Entrez un nombre de noeuds (1-32)."},
         { "communicationTimeoutHelp", "Entrez une valeur numérique (en minutes) supérieure à zéro."},
         { "affMonitorNameError", "Entrez un nom de moniteur."},
         { "affMonitorClustersError", "Sélectionnez les grappes sur lesquelles ce moniteur doit s'exécuter."},
         { "affMonitorIndicationError", "Entrez une valeur numérique pour l'indication maximum que ce moniteur signalera."},
         { "affMonitorLooksAliveError", "Entrez une valeur numérique (en secondes) pour l'intervalle d'interrogation court de ce moniteur."},
         { "affMonitorIsAliveError", "Entrez une valeur numérique (en secondes) pour l'intervalle d'interrogation long de ce moniteur."},
         { "affSelectMonitorNameHelp", "Sélectionnez un nom de moniteur pour cette condition."},
         { "affInvalidIndicationRangeHelp", "Entrez une indication valide pour cette condition. La plage valide est 0 - "},
         { "affInvalidIndicationHelp", "Entrez une valeur numérique pour l'indication de cette condition."},
         { "affInvalidConnectionDownIndicationHelp", "Entrez une valeur numérique (en minutes) supérieure à zéro pour cette condition."},
         { "affNone", "aucun"},

         {"nsmiWizardTitle" , "Assistant de nouveau script de gestion SAN"},
         {"nsmiWizardInfo"  , "Le nouveau script de gestion SAN utilisera-t-il CIM pour communiquer avec le CIMOM ?"},
         {"nsmiUseTemplate" , "Utiliser le modèle"},
         {"nsmiNoTemplate"  , "Pas de modèle"},
         {"nsmiCIMClient"   , "Client CIM"},

         {"nsmiPropertiesTitle" , "Détails du script de continuité des activités"},
         {"nsmiPropertiesInfo" , "Affichez ou modifiez le nom, les détails CIM, les paramètres ou la logique du script de continuité des activités."},
         {"nsmiNameLabel"     , "Nom : "},
         {"nsmiDescriptionLabel"  , "Description : "},
         {"nsmiCimomUrlLabel" , "IP/DNS CIMOM : "},
         {"nsmiCimomNamespaceLabel" , "Espace de noms : "},
         {"nsmiCimomPortLabel" , "Port : "},
         {"nsmiCimomSecureLabel" , "Sécurisé"},
         {"nsmiCimomSchemeLabel"  , "Modèle :"},
         {"nsmiCimomUsernameLabel"  , "Nom d'utilisateur : "},
         {"nsmiCimomPasswordLabel"  , "Mot de passe : "},
         {"nsmiParamNameTitle"  , "Nom"},
         {"nsmiParamValueTitle"  , "Valeur"},
         {"nsmiParamNameError"  , "Vous devez entrer un nom. Ce nom ne peut pas contenir de caractère de pourcentage ('%') (par exemple, %nom%, %nom, nom% et no%m ne sont pas valides)."},
         {"nsmiParamValueError"  , "Vous devez entrer une valeur."},
         {"nsmiParamTableTitle" , "Paramètres du script"},
         {"nsmiParamsLabel", "Paramètres du script :"},
         {"nsmiParamTableNotEnabledMsg"   , "Novell Business Continuity Cluster n'est pas activé."},
         {"nsmiAdvancedBtnLabel"    , "Avancé"},
         {"nsmiCimEnabledBtnLabel"    , "CIM activé"},
         {"nsmiSynchronousBtnLabel", "Synchrone"},
         {"nsmiSynchronousLabel",    "Synchrone : "},
         {"nsmiVerboseLoggingBtnLabel", "Consignation verbeuse" },
         {"nsmiVerboseLoggingLabel", "Consignation verbeuse :" },
         {"nsmiEditFlagsBtnLabel", "Modifier les indicateurs"},
         {"nsmiFlagsLabel", "Drapeaux : "},
         {"nsmiSaveAsBtnLabel",      "Enregistrer comme modèle"},
         {"nsmiScriptToLongError" , "Le script doit contenir moins de 60 000 caractères."},
         {"nsmiScriptLabel" , "Script : "},
         {"nsmiInvalidPortError" , "Le port spécifié n'est pas valide."},
         {"nsmiInvalidFlagsError" , "Les indicateurs spécifiés ne sont pas valides."},
         {"nsmiNoScriptOnSession" , "Erreur lors de la récupération du script de la session."},
         {"nsmiEditFlagsWarning", "AVERTISSEMENT : Vous ne devez éditer les indicateurs de script que si le support technique Novell vous le demande."},




         {"clusterEventTitle", "Événement de la grappe"},
         {"entireLogTitle", "Journal entier"},
         {"eventLogFilterTitle", "Filtre de consignation d'événement"},
         {"optionsPageInfo", "Affichez les informations de configuration de la ressource de grappe et administrez les ressources pour la grappe sélectionnée."},
         {"eventLogRangeTitle", "Plage du journal des événements"},
         {"timeStampTitle", "Tampon horaire"},
         {"numDiaplayWarning", "Le nombre de messages à afficher doit être une valeur numérique comprise entre 1 et 2\u00a0147 483 647."},


         {"alertJSPError",
               "Impossible d'effectuer cette opération. Elle n'est possible "+
               "que lorsque l'état de la ressource est Alerte de rétablissement, "+
               "Alerte de basculement ou Alerte de démarrage."
         },
         {"alertResourceError",          "{0} : impossible de répondre à cette alerte." +
                                         " Erreur : {1}"
         },
         {"bccEditConnectionError",      "{0} : Impossible de terminer l''opération de modification des connexions BCC."+
               " Erreur : {1}"

         },
         {"bccMigrateError",             "{0} : Impossible de terminer l''opération de migration BCC."+
               " Erreur : {1}"
         },
         {"bccMigrateStateError",        "{0}: Impossible de terminer l''opération de migration BCC."+
               " L''état de la connexion de l''homologue n''est pas valide."
         },
         {"bccMigrateTypeError",         "{0}: Impossible de terminer l''opération de migration BCC."+
               " Cette ressource n''est pas une réserve de grappes BCC ou une ressource BCC."
         },
         {"bccNotEnabledMessage",        "Cette opération ne peut pas être terminée car les fonctions de "+
               "continuité des activités ne sont actuellement pas activées."
         },
         {"bccNotEnabledMessage(1)",     "Les fonctions de continuité des activités ne sont actuellement pas "+
               "activées sur cette grappe."
         },
         {"bccNotInstalledWarning",          "\r\n\r\nLe logiciel Business Continuity Cluster n'est pas installé." },
         {"bccNotInstalledInfo",         "\r\n"+
"Le logiciel Novell Business Continuity Cluster Services est \r\n"+
" un ensemble d'outils intégrés qui permet d'automatiser la configuration et \r\n"+
"la maintenance d'une infrastructure de continuité des activités. \r\n"+
"Il automatise la configuration, la maintenance et la synchronisation des grappes de\r\n"+
"continuité des activités par l'ajout de logiciels spécialisés.\r\n\r\n"+
" Novell Business Continuity Cluster crée une grappe \r\n"+
"de grappes qui permet le basculement des ressources sélectionnées \r\n"+
"ou de toutes les ressources d'une grappe sur d'autres grappes \r\n"+
"qui résident sur des sites géographiques distincts."
         },
         {"bccSelectedServerError",      "Impossible de se connecter à {0}"},

         {"bccVerifyingConnections",    "Vérification des connexions aux grappes. Veuillez patienter..."},
         {"cfgChangesMadeWarning",       "Des modifications ont été apportées à la page des options de "+
               "grappes. Voulez-vous enregistrer les modifications avant de continuer ?"
         },
         {"cfgSaveResourceChangesToContinue",    "Toutes les modifications apportées à la configuration de la "+
               "ressource seront enregistrées avant de continuer. Cliquez sur OK "+
               "pour enregistrer les modifications et continuer, ou sur Annuler "+
               "pour abandonner. Aucune modification autre que les modifications de "+
               "continuité des opérations apportées à une ressource ne prend effet "+
               "tant que la ressource n'a pas été rechargée."
         },
         {"currentLocationError",        "La ressource est en cours d'exécution sur cette grappe. Vous ne "+
               "pouvez pas annuler l'assignation de cette grappe."
         },
         {"runningResourceWarning",      "Les modifications apportées à une ressource autres que celles portant "+
               "sur la continuité des activités ne seront prises en compte qu'à la suite "+
               "du rechargement de la ressource."
         },
         {"repairClustereWarning",       "La réparation de la grappe peut réorganiser tous les ID de noeud. "+
               "Si cette opération est effectuée alors que la grappe est en ligne, vous "+
               "risquez de devoir arrêter et redémarrer toute la grappe."
         },
         {"enableBCCError",              "Impossible de continuer car la case Activer les fonctions de "+
               "continuité des activités n'est pas cochée."
         },
         {"failbackAlertWarning",        "L'état de cette ressource est Alerte car son mode Rétablissement "+
               "a la valeur Manuel. Une intervention de l'utilisateur est requise."
         },
         {"failoverAlertWarning",        "L'état de cette ressource est Alerte car son mode Basculement a "+
               "la valeur Manuel. Une intervention de l'utilisateur est requise."
         },
         {"finishEditingMessage",        "Terminez l'édition."},
         {"getAvailPeersError",          "Impossible d'obtenir les homologues BCC disponibles."},
         {"invalidAlertActionError",     "Impossible de continuer car l'action d'alerte n'est pas valide."},
         {"invalidInheritedTemplateErr", "Impossible de continuer car les informations de modèles "+
               "hérités sont non valides."
         },
         {"invalidIpAddressError",       "Entrez une adresse IP valide."},
         {"invalidMonitorActionError",   "Impossible de continuer car l''action {0} est non valide."},
         {"invalidNCSBCCError",          "Impossible de continuer car l'objet Continuité des activités "+
               "est non valide."
         },
         {"invalidResourceType",         "Type de ressource non valide."},
         {"invalidScriptReplActionErr",  "Impossible de continuer car l'opération de remplacement de "+
               "script n'est pas valide."
         },
         {"invalidScriptTypeError",      "Impossible de continuer car le type de script n'est pas valide."},
         {"invalidVirtualServerName",    "Nom de serveur virtuel non valide"},
         {"migrateStateError",           "{0} : impossible d''effectuer cette opération. Elle n''est possible "+
               "que lorsque l''état de la ressource est Exécution."
         },
         {"MissingCIFSServerNameError",  "Impossible d'activer CIFS tant qu'il n'existe pas de nom de serveur CIFS."},
         {"missingVirtualServerName",    "Impossible de continuer car le nom du serveur virtuel est manquant."},
         {"noBCCClusterError",           "Impossible de continuer car aucun objet Serveur de grappe BCC "+
               "n'est sélectionné."
         },
         {"noBCCCredentialsError",       "Impossible de continuer car les références utilisateur BCC n'ont "+
               "pas pu être obtenues."
         },
         {"noBCCPeerError",              "Impossible de continuer car l'homologue sélectionné est introuvable."},
         {"noBCCPeersError",             "Impossible de continuer car la liste des homologues est introuvable."},
         {"noClusterError",              "Impossible de continuer car aucune grappe n'est sélectionnée."},
         {"noClusterNodeError",          "Impossible de continuer car la liste des noeuds de grappe n'a pas "+
               "été correctement récupérée."
         },
         {"noClusterObjectError",        "Impossible de continuer car aucun objet Grappe valide n'a été reçu."},
         {"noClusterObjectListError",    "Impossible de continuer car la liste des objets Grappe n'a pas pu "+
               "être obtenue."
         },
         {"noClusterPropError",          "Impossible de continuer car les propriétés de grappe sont introuvables."},
         {"noClusterResourceError",      "Impossible de continuer car la liste des propriétés de grappe n'a "+
               "pas pu être obtenue."
         },
         {"noDestClusterError",          "Impossible d'effectuer cette opération tant que vous ne "+
               "sélectionnez pas de grappe cible."
         },
         {"noFailbackModeError",         "Cette opération ne peut être terminée que lorsque vous sélectionnez "+
               "un mode Rétablissement."
         },
         {"noFailoverModeError",         "Cette opération ne peut être terminée que lorsque vous sélectionnez "+
               "un mode Basculement."
         },
         {"noInheritedTemplateError",    "Impossible de continuer car le nom des modèles hérités n'a pu être "+
               "obtenu."
         },
         {"noManageError",               "Impossible de continuer car l'objet Gestionnaire est inaccessible."},
         {"noModeError",                 "Cette opération ne peut être terminée que lorsque vous sélectionnez un mode."},
         {"noNameError",                 "Cette opération ne peut continuer que lorsque vous entrez le nom "+
               "de la nouvelle ressource de grappe."
         },
         {"noNCSBCCError",               "Impossible de continuer car l'objet Continuité des activités est introuvable."},
         {"noNewResourceError",          "Impossible de continuer car aucune ressource de grappe n'est "+
               "sélectionnée."
         },
         {"noResourceError",             "Impossible de continuer car aucune ressource de grappe n'est "+
               "sélectionnée."
         },
         {"noResourcePropError",         "Impossible de continuer car les propriétés de la ressource sont introuvables."},
         {"noResourceTypeError",         "Impossible de continuer car aucun type de ressource de grappe n'est sélectionné."},
         {"NoReplacementNameError",      "Cette opération ne peut être terminée que lorsque vous entrez une valeur de remplacement."},
         {"NoSearchNameError",           "Cette opération ne peut être terminée que lorsque vous entrez une valeur de recherche."},
         {"noSelectedBCCPeersError",     "Impossible de continuer car aucun homologue n'est sélectionné."},
         {"noSelectedBCCResourceError",  "Impossible de continuer car il n'a pas été possible d'obtenir les "+
               "ressources BCC sélectionnées."
         },
         {"noSelectedNCSBCCError",       "Impossible de continuer car aucun script de remplacement n'est sélectionné."},
         {"noSelectedNCSNodeError",      "Impossible de continuer car aucun noeud de grappe n'est sélectionné."},
         {"noSelectedNCSResourceError",  "Impossible de continuer car aucun objet Grappe n'est sélectionné."},
         {"noSelectObjectError",         "Vous ne pouvez pas effectuer cette opération tant que vous n'avez "+
               "pas sélectionné un objet Grappe."
         },
         {"noSelectionError",            "Vous devez effectuer une sélection pour continuer"},
         {"noStartModeError",            "Cette opération ne peut être terminée que lorsque vous sélectionnez "+
               "un mode de démarrage."
         },
         {"notEnabledMessage",         "Cette opération est actuellement désactivée."},
         {"noUserError",                 "Vous devez entrer un nom d'utilisateur pour continuer."},
         {"noViewNameError",             "Impossible de continuer car le nom de l'onglet sélectionné est introuvable."},
         {"offlineJSPError",             "Impossible d''effectuer cette opération. Elle n''est possible "+
               "que lorsque l''état de la ressource est Comateux, Exécution, Non assigné ou "+
               "Synchronisation eDirectory."
         },
         {"offlineNodeError",            "{0} : impossible de mettre ce noeud hors ligne. Erreur : {1}"},
         {"offlineResourceError",        "{0} : impossible de mettre cette ressource hors ligne. Erreur : {1}"},
         {"oneSelectObjectError",        "Sélectionnez un objet Grappe unique pour effectuer cette opération."},
         {"onlineNodeError",             "{0} : impossible de mettre ce noeud en ligne. Erreur : {1}"},
         {"onlineResourceError",         "{0} : impossible de mettre cette ressource en ligne. Erreur : {1}"},
         {"onlineStateError",            "{0}: Impossible d''effectuer cette opération. Elle n''est possible "+
               "que lorsque l''état de la ressource est Hors ligne."
         },
         {"passwordMismatchError",       "Les deux mots de passe entrés ne concordent pas. Pour continuer, "+
               "ressaisissez les mots de passe."
         },
         {"resourceDeleteError",         "Impossible de supprimer cette ressource {0}. {1}"},
         {"startAlertWarning",           "L'état de cette ressource est Alerte car son mode Démarrage de la "+
               "ressource a la valeur Manuel. Une intervention de l'utilisateur est requise."
         },
         {"updateAlertError",            "{0} : impossible d''effectuer cette opération. Elle n''est possible "+
               "que lorsque l''état de la ressource est Alerte de rétablissement, Alerte de "+
               "basculement ou Alerte de démarrage."
         },
         {"notEnoughBCCPeersError",      "Vous devez assigner au moins deux grappes d'homologues."},
         {"deleteResourcesWarning",      "Voulez-vous vraiment supprimer la ou les ressources sélectionnées ?"},
         {"deleteNodesWarning",          "Vous ne pouvez pas supprimer un noeud. Suivez les intructions du "+
               "manuel/guide de l'utilisateur pour supprimer un noeud de la grappe."
         },
         {"multiScriptsSelectionError",  "Vous ne pouvez éditer qu'un seul script de continuité des activités à la fois."},
         {"noScriptNameError",           "Vous devez entrer un nom de script."},
         {"noScriptError",               "Vous devez entrer un script."},
         {"noCimomError",                "Vous devez entrer une URL CIMOM ou une adresse IP."},
         {"noUsernameError",             "Vous devez entrer un nom d'utilisateur pour l'authentification sur le CIMOM."},
         {"noPasswordError",             "Vous devez entrer un mot de passe pour l'authentification sur le CIMOM."},
         {"poolValidationError",         "Une erreur s''est produite lors de la validation de la réserve "+
               "sélectionnée : {0}. Reportez-vous aux journaux d''erreurs pour plus d''informations."
         },
         {"notSharedError",              "La réserve sélectionnée n'est pas marquée comme \"Partageable pour "+
               "la mise en grappe\"."
         },                                    

         { "ncsErrorHeader_General", 
               "Erreur de mise en grappe : une erreur système s'est produite lors de la " +
               "gestion du logiciel de grappe (cliquez sur le lien \"Plus d'infos...\" ci-dessous pour tracer la pile)."
         },
         { "ncsErrorHeader_FileProtocol", 
               "Erreur de protocole de fichier : une erreur s'est produite dans la communication réseau entre iManager et le noeud maître de la grappe " +
               "(cliquez sur le lien \"Plus d'infos...\" ci-dessous pour tracer la pile)."
         },    
         { "ncsErrorSummary", "Message d''erreur : {0}" },       
         { "ncsErrorFooter_softwareMayBeRunning",
               "La connexion au noeud maître ne pouvant pas être établie, il est impossible de déterminer si Novell Cluster Services est en cours d'exécution."
         },
         { "stackTraceLinkText",   "Plus d'infos..." },

         { "errorHeader",                        "Erreur" },
         { "warningHeader",                      "Avertissement" },
         { "informationHeader",                  "Informations" },

         { "enableAFFDialogMessage", 
               "Le basculement automatique est désactivé par défaut, car il peut provoquer de faux basculements. " +
               "Les faux basculements peuvent se produire lorsqu'il n'existe aucune infrastructure site à site " +
               "de qualité extrêmement élevée. Reportez-vous à la section sur le basculement automatique de la " +
               "documentation BCC avant d'activer cette fonction. " +
               "Vous comprendrez ainsi la configuration d'infrastructure requise pour le basculement automatique " +
               "et les risques potentiels liés à l'activation de cette fonction. " +
               "Cliquez sur OK pour continuer à configurer le basculement automatique ou cliquez sur Annuler." 
         },
        { "saveBCCEnableToContinueMessage", 
               "Vous avez choisi d'activer BCC. Cliquez sur OK pour enregistrer cette modification et continuer ou sur Annuler pour ne pas activer BCC."
         },

         {"cannotSetCredentialsMessage", 
            "Il n'est pas possible de définir les informations d'identification de grappe à partir d'une instance d'iManager exécutée sur un serveur Linux. " +
            "Pour définir ou modifier les informations d'identification de grappe d'un homologue BCC Linux, utilisez l'interface de ligne de commande de la grappe."
         },
            
         { "noItems",   "Aucun élément" },
         { "none",      "aucun" },
         { "cancel",    "Annuler" },



         { "evmsError.1",    "Erreur EVMS ; cette opération n'est pas autorisée." },
 { "evmsError.2",    "Erreur EVMS ; aucun fichier ou répertoire de ce type." },
 { "evmsError.3",    "Erreur EVMS ; aucun processus de ce type." },
 { "evmsError.4",    "Erreur EVMS ; appel système interrompu." },
 { "evmsError.5",    "Erreur EVMS ; erreur d'E/S." },
 { "evmsError.6",    "Erreur EVMS ; aucun périphérique ou aucune adresse de ce type." },
 { "evmsError.7",    "Erreur EVMS ; la liste d'arguments est trop longue." },
 { "evmsError.8",    "Erreur EVMS ; erreur de format Exec." },
 { "evmsError.9",    "Erreur EVMS ; numéro de fichier incorrect." },
 { "evmsError.10",    "Erreur EVMS ; aucun processus enfant." },
 { "evmsError.11",   "Erreur EVMS ; réessayez." },
 { "evmsError.12",   "Erreur EVMS ; mémoire insuffisante." },
 { "evmsError.13",    "Erreur EVMS ; autorisation refusée." },
 { "evmsError.14",   "Erreur EVMS ; adresse incorrecte." },
 { "evmsError.15",   "Erreur EVMS ; périphérique de bloc requis." },
 { "evmsError.16",   "Erreur EVMS ; périphérique ou ressource non disponible." },
 { "evmsError.17",   "Erreur EVMS ; le fichier existe." },
 { "evmsError.18",   "Erreur EVMS ; liaison inter-périphérique." },
 { "evmsError.19",   "Erreur EVMS ; aucun périphérique de ce type." },
 { "evmsError.20",   "Erreur EVMS ; ceci n'est pas un répertoire." },
 { "evmsError.21",   "Erreur EVMS ; ceci est un répertoire." },
 { "evmsError.22",   "Erreur EVMS ; argument incorrect." },
 { "evmsError.23",  "Erreur EVMS ; débordement de la table des fichiers." },
 { "evmsError.24",   "Erreur EVMS ; trop de fichiers ouverts." },
 { "evmsError.25",  "Erreur EVMS ; ceci n'est pas une machine à écrire." },
 { "evmsError.26",  "Erreur EVMS ; le fichier texte n'est pas disponible." },
 { "evmsError.27",  "Erreur EVMS ; le fichier est trop volumineux." },
 { "evmsError.28",  "Erreur EVMS ; plus d'espace libre sur le périphérique." },
 { "evmsError.29",  "Erreur EVMS ; recherche non autorisée." },
 { "evmsError.30",  "Erreur EVMS ; système de fichiers en lecture seule." },
 { "evmsError.31",  "Erreur EVMS ; trop de liens." },
 { "evmsError.32",  "Erreur EVMS ; canal rompu." },
 { "evmsError.33",  "Erreur EVMS ; l'argument mathématique n'est pas compris dans le domaine de la fonction." },
 { "evmsError.34",  "Erreur EVMS ; le résultat mathématique ne peut pas être représenté." },
 { "evmsError.35",  "Erreur EVMS ; blocage de ressource probable." },
 { "evmsError.36",  "Erreur EVMS ; le nom du fichier est trop long." },
 { "evmsError.37",  "Erreur EVMS ; aucun verrou d'enregistrement disponible." },
 { "evmsError.38",  "Erreur EVMS ; la fonction n'est pas mise en oeuvre." },
 { "evmsError.39",  "Erreur EVMS ; le répertoire n'est pas vide." },
 { "evmsError.40",  "Erreur EVMS ; trop de liens symboliques ont été détectés." },
 { "evmsError.41",   "Erreur EVMS ; réessayez." },
 { "evmsError.42",  "Erreur EVMS ; aucun message du type souhaité." },
 { "evmsError.43",  "Erreur EVMS ; identificateur supprimé." },
 { "evmsError.44",  "Erreur EVMS ; le numéro du canal est hors limites." },
 { "evmsError.45",  "Erreur EVMS ; le niveau 2 n'est pas synchronisé." },
 { "evmsError.46",  "Erreur EVMS ; niveau 3 interrompu." },
 { "evmsError.47",  "Erreur EVMS ; niveau 3 réinitialisé." },
 { "evmsError.48",  "Erreur EVMS ; le numéro du lien est hors limites." },
 { "evmsError.49",  "Erreur EVMS ; le pilote du protocole n'est pas attaché." },
 { "evmsError.50",   "Erreur EVMS ; aucune structure CSI disponible." },
 { "evmsError.51",   "Erreur EVMS ; niveau 2 interrompu." },
 { "evmsError.52",  "Erreur EVMS ; échange incorrect." },
 { "evmsError.53",  "Erreur EVMS ; descripteur de requête incorrect." },
 { "evmsError.54",  "Erreur EVMS ; échange complet." },
 { "evmsError.55",  "Erreur EVMS ; aucune anode." },
 { "evmsError.56",  "Erreur EVMS ; code de requête incorrect." },
 { "evmsError.57",  "Erreur EVMS ; connecteur incorrect." },
 { "evmsError.58",  "Erreur EVMS ; blocage de ressource probable." },
 { "evmsError.59",  "Erreur EVMS ; format de fichier avec police incorrecte." },
 { "evmsError.60",  "Erreur EVMS ; le périphérique n'est pas un flux." },
 { "evmsError.61",  "Erreur EVMS ; aucune donnée disponible." },
 { "evmsError.62",  "Erreur EVMS ; le chonomètre a expiré." },
 { "evmsError.63",  "Erreur EVMS ; ressources hors flux." },
 { "evmsError.64",  "Erreur EVMS ; la machine n'est pas sur le réseau." },
 { "evmsError.65",  "Erreur EVMS ; le paquetage n'est pas installé." },
 { "evmsError.66",  "Erreur EVMS ; l'objet est distant." },
 { "evmsError.67",  "Erreur EVMS ; le lien a été endommagé." },
 { "evmsError.68",   "Erreur EVMS ; erreur d'annonce." },
 { "evmsError.69",   "Erreur EVMS ; erreur Srmount." },
 { "evmsError.70",  "Erreur EVMS ; erreur de communication lors de l'envoi." },
 { "evmsError.71",   "Erreur EVMS ; erreur de protocole." },
 { "evmsError.72",  "Erreur EVMS ; tentative de saut multiple." },
 { "evmsError.73", "Erreur EVMS ; erreur propre à RFS." },
 { "evmsError.74",   "Erreur EVMS ; ceci n'est pas un message de données." },
 { "evmsError.75",   "Erreur EVMS ; la valeur est trop grande pour le type de données défini." },
 { "evmsError.76",  "Erreur EVMS ; le nom n'est pas unique sur le réseau." },
 { "evmsError.77",   "Erreur EVMS ; le descripteur de fichier est en mauvais état." },
 { "evmsError.78",  "Erreur EVMS ; adresse distante modifiée." },
 { "evmsError.79",  "Erreur EVMS ; impossible d'accéder à une bibliothèque partagée requise." },
 { "evmsError.80",   "Erreur EVMS ; accès à une bibliothèque partagée endommagée." },
 { "evmsError.81",  "Erreur EVMS ; la section \".lib\" dans \"a.out\" est endommagée." },
 { "evmsError.82",   "Erreur EVMS ; tentative de création de liens entre un trop grand nombre de bibliothèques partagées." },
 { "evmsError.83",  "Erreur EVMS ; impossible d'exécuter directement une bibliothèque partagée." },
 { "evmsError.84",  "Erreur EVMS ; séquence d'octets non autorisée." },
 { "evmsError.85",  "Erreur EVMS ; l'appel système interrompu doit être recommencé." },
 { "evmsError.86",  "Erreur EVMS ; erreur liée au canal de flux." },
 { "evmsError.87",  "Erreur EVMS ; trop d'utilisateurs." },
 { "evmsError.88",  "Erreur EVMS ; opération socket sur non-socket." },
 { "evmsError.89",  "Erreur EVMS ; une adresse cible est requise." },
 { "evmsError.90",  "Erreur EVMS ; le message est trop long." },
 { "evmsError.91",  "Erreur EVMS ; le protocole utilise un mauvais type de socket." },
 { "evmsError.92",  "Erreur EVMS ; le protocole n'est pas disponible." },
 { "evmsError.93",  "Erreur EVMS ; le protocole n'est pas pris en charge." },
 { "evmsError.94",  "Erreur EVMS ; le type de socket n'est pas pris en charge." },
 { "evmsError.95",  "Erreur EVMS ; l'opération n'est pas prise en charge sur l'extrémité de transport." },
 { "evmsError.96",  "Erreur EVMS ; la famille de protocoles n'est pas prise en charge." },
 { "evmsError.97",  "Erreur EVMS ; la famille d'adresses n'est pas prise en charge par le protocole." },
 { "evmsError.98",  "Erreur EVMS ; l'adresse est déjà utilisée." },
 { "evmsError.99",  "Erreur EVMS ; impossible d'assigner l'adresse demandée." },
 { "evmsError.100",  "Erreur EVMS ; le réseau ne fonctionne pas." },
 { "evmsError.101",  "Erreur EVMS ; impossible d'accéder au réseau." },
 { "evmsError.102",  "Erreur EVMS ; le réseau a perdu la connexion en raison d'une réinitialisation." },
 { "evmsError.103",  "Erreur EVMS ; le logiciel a provoqué l'abandon de la connexion." },
 { "evmsError.104",  "Erreur EVMS ; la connexion a été réinitialisée par un homologue." },
 { "evmsError.105",  "Erreur EVMS ; aucun espace tampon disponible." },
 { "evmsError.106",  "Erreur EVMS ; l'extrémité de transport est déjà connectée." },
 { "evmsError.107",  "Erreur EVMS ; l'extrémité de transport n'est pas connectée." },
 { "evmsError.108",  "Erreur EVMS ; impossible d'effectuer un envoi après la fermeture de l'extrémité de transport." },
 { "evmsError.109",  "Erreur EVMS ; raccordement impossible car références trop nombreuses." },
 { "evmsError.110",  "Erreur EVMS ; timeout de la connexion." },
 { "evmsError.111",  "Erreur EVMS ; la connexion a été refusée." },
 { "evmsError.112",  "Erreur EVMS ; l'hôte ne fonctionne pas." },
 { "evmsError.113",  "Erreur EVMS ; impossible d'effectuer un routage vers l'hôte." },
 { "evmsError.114",  "Erreur EVMS ; l'opération est déjà en cours d'exécution." },
 { "evmsError.115",  "Erreur EVMS ; l'opération est en cours d'exécution." },
 { "evmsError.116",  "Erreur EVMS ; l'identificateur de fichier NFS n'est plus valable." },
 { "evmsError.117",  "Erreur EVMS ; la structure doit être nettoyée." },
 { "evmsError.118",  "Erreur EVMS ; ce fichier n'est pas de type XENIX." },
 { "evmsError.119",  "Erreur EVMS ; aucun sémaphore XENIX disponible." },
 { "evmsError.120",  "Erreur EVMS ; ce fichier est de type nommé." },
 { "evmsError.121",  "Erreur EVMS ; erreur d'E/S distante." },
 { "evmsError.122",  "Erreur EVMS ; le quota a été dépassé." },
 { "evmsError.123",  "Erreur EVMS ; aucun support trouvé." },
 { "evmsError.124",  "Erreur EVMS ; type de support incorrect." },


         { "ncsError.501",   "Le serveur a reçu un identificateur non valide."},
 { "ncsError.502",   "Impossible de terminer l'opération en raison d'un paramètre non valide."},
 { "ncsError.502.migration",   "Cette erreur se produit lorsqu'une ressource ne peut pas être migrée vers un noeud en raison d'une exclusion mutuelle des ressources."},
 { "ncsError.502.generic",   "La ressource de grappe n'a pu être migrée sur aucun noeud, car le support NSS plus récent n'était par compréhensible par une exclusion mutuelle de ressources (RME) ou un système NSS sur le noeud."},
 { "ncsError.503",   "Impossible de terminer l'opération en raison d'une erreur inconnue."},
 { "ncsError.504",   "Serveur occupé. Réessayez l'interface MAPI."},
 { "ncsError.505",   "Tentative d'ouverture d'un nombre trop important de sessions."},
 { "ncsError.506",   "Impossible de terminer l'opération en raison d'une erreur inconnue."},
 { "ncsError.507",   "Impossible de terminer l'opération en raison d'un paramètre incorrect."},
 { "ncsError.508",   "La mémoire du serveur est insuffisante pour exécuter la requête."},
 { "ncsError.509",   "Le noeud n'est pas défini dans la grappe."},
 { "ncsError.510",   "L'adresse IP est déjà utilisée dans une autre ressource de grappe ou dans un autre noeud."},
 { "ncsError.511",   "La ressource doit être mise hors ligne avant toute modification."},
 { "ncsError.512",   "La ressource est introuvable dans la grappe."},
 { "ncsError.513",   "La ressource a été trouvée dans la grappe."},
 { "ncsError.514",   "Joindre les nouvelles pages créées."},
 { "ncsError.515",   "Joint à des pages existantes."},
 { "ncsError.516",   "Le noeud n'est pas membre de la grappe."},
 { "ncsError.517",   "Ressources disponibles insuffisantes."},
 { "ncsError.518",   "Erreur Trylock."},
 { "ncsError.519",   "L'opération de jonction ou de retrait est déjà en attente."},
 { "ncsError.520",   "Déjà membre de la grappe."},
 { "ncsError.521",   "Pas membre de la grappe."},
 { "ncsError.522",   "GIPC est requis, mais pas présent."},
 { "ncsError.523",   "GIPC a rencontré une erreur."},
 { "ncsError.524",   "SBD a rencontré une erreur."},
 { "ncsError.525",   "Timeout rencontré pendant l'opération de jonction ou de retrait."},
 { "ncsError.526",   "Le thread d'événement a été fermé. GIPC n'était pas enregistré ou bien le programme a été déchargé."},
 { "ncsError.527",   "La version du logiciel de grappe ne prend pas en charge cette opération."},
 { "ncsError.528",   "Cette ressource est secondaire dans un BCC."},
 { "ncsError.529",   "Erreur de partition SBD."},
 { "ncsError.530",   "Impossible de trouver l'objet eDirectory."},

 { "ncsError.1000",   "Impossible de terminer l'opération en raison d'une erreur inconnue."},
 { "ncsError.1001",   "Impossible de terminer l'opération en raison d'un XML non valide."},
 { "ncsError.1002",   "La référence eDirectory pour la ressource de grappe spécifiée n'est pas valide."},
 { "ncsError.1003",   "Le noeud ou la ressource référencée n'est pas définie dans le BCC."},
 { "ncsError.1004",   "La ressource de grappe référencée est dans un état non valide."},
 { "ncsError.1005",   "La ressource de grappe ou la grappe référencée n'est pas activée pour BCC."},
 { "ncsError.1006",   "Un paramètre non valide a été transmis à l'API BCC."},
 { "ncsError.1007",   "La mémoire du serveur est insuffisante pour exécuter la requête."},
 { "ncsError.1008",   "Impossible de communiquer avec les services de fichiers virtuels (VFS) BCC."},
 { "ncsError.1009",   "Le tampon spécifié est trop petit."},
 { "ncsError.1010",   "Erreur lors de la lecture dans eDirectory."},
 { "ncsError.1011",   "Erreur lors de l'écriture dans eDirectory."},
 { "ncsError.1012",   "Cette version du logiciel de grappe BCC ne prend pas en charge cette opération."},
 { "ncsError.1013",   "Une erreur s'est produite lors de l'obtention d'un verrouillage de l'objet Synchronisation."},
 { "ncsError.1014",   "Les références fournies ne sont pas valides."},
 { "ncsError.1015",   "Impossible de terminer l'opération en raison d'une erreur NICI."},
 { "ncsError.1016",   "Impossible de trouver les données de grappe d'homologue."},
 { "ncsError.1017",   "Versions API BCC non valides."},
 { "ncsError.1018",   "Impossible de trouver une réserve pour la ressource de grappe spécifiée"},
 { "ncsError.1019",   "Erreur de gestion du SAN via l'interface de gestion de SAN Novell"},
 { "ncsError.1020",   "Impossible de terminer l'opération en raison d'une erreur de client CIM."},
 { "ncsError.1021",   "Erreur de création d'une ressource système (mutex, sémaphore, etc.)"},
 { "ncsError.1022",   "Erreur E/S de fichier."},
 { "ncsError.1023",   "Une erreur s'est produite lors de la collecte des données nécessaires pour terminer l'opération demandée."},
 { "ncsError.1024",   "Le noeud cible n'est pas membre d'une grappe."},
 { "ncsError.1025",   "Il existe un jeton non valide dans un script de ressource."},
 { "ncsError.1026",   "Un nom de grappe non valide ou inconnu a été transmis à l'API BCC."},
 { "ncsError.1027",   "Le script d'interface de gestion SAN Novell est trop long. Sa taille doit être inférieure à 64 Ko."},
 { "ncsError.1028",   "La ressource activée de réserve de grappe ne contient pas de volume."},
 { "ncsError.1029",   "Timeout d'une opération."},
 { "ncsError.1030",   "La ressource spécifiée est déjà occupée."},


   { "ncsError.21702",   "XML incorrect détecté durant l'analyse."},
 { "ncsError.21750",   "Impossible de continuer l'opération car des paramètres sont non valides."},

 { "ncsError.30011",   "Vous ne pouvez pas utiliser ce nom, car il est réservé."},
 { "ncsError.30013",   "État non valide."},
 { "ncsError.30018",   "Objet Serveur introuvable."},
 { "ncsError.30019",   "Objet Gestionnaire introuvable."},
 { "ncsError.30020",   "Impossible de continuer l'opération car le nom du serveur virtuel CIFS est manquant ou non valide."},
 { "ncsError.30021",   "Impossible de continuer l'opération car l'objet Grappe est manquant ou non valide."},
 { "ncsError.30022",   "Impossible de continuer l'opération car le type d'objet Grappe est non valide."},
 { "ncsError.30023",   "Vous ne disposez pas de droits suffisants pour afficher les propriétés de l'objet Grappe sélectionné."},
 { "ncsError.30024",   "Une erreur s'est produite au cours de la tentative de connexion à l'annuaire."},
 { "ncsError.30101",   "Absence de tampon XML."},
 { "ncsError.30102",   "Il manque un ou plusieurs attributs requis au code XML."},
 { "ncsError.30103",   "Il manque une ou plusieurs balises requises au code XML."},
 { "ncsError.30104",   "Il manque le contenu requis au code XML."},
 { "ncsError.30105",   "La valeur de résultat XML n'est pas valide."},
 { "ncsError.30260",   "Impossible de terminer cette opération, car le nom et le mot de passe utilisateur n'ont pas pu être codés."},
 { "ncsError.30280",   "Impossible d'obtenir les détails."},
 { "ncsError.30300",   "Impossible de continuer car une incohérence de nom de grappe BCC a été détectée."},
 { "ncsError.30301",   "Objet Grappe de session BCC manquant."},
 { "ncsError.30302",   "Impossible de continuer car une incohérence de nom de grappe BCC a été détectée."},
 { "ncsError.30303",   "Objet Session BCC manquant."},
 { "ncsError.30304",   "Impossible de continuer car le nom d'homologue sélectionné est manquant."},
 { "ncsError.30305", "Impossible de continuer car l'objet Homologue sélectionné est manquant ou non valide."},
 { "ncsError.30306",   "Impossible de continuer car les références d'homologue sélectionnées sont manquantes ou non valides."},

 { "ncsError.unknownError",   "Erreur inconnue avec code d''erreur : {0}." },

		   //---------------------Help Page Strings------------------------------

		   { "ncsOverviewHelp", "ncs/ncs_overview.html" },

		   { "AutoFailoverHelp", "ncs/Auto-Failover.html" },

			   { "BCCNewResourceArrayHelp",			   "ncs/NewBCCResource_Array.html" },
		   { "BCCNewResourceCreateHelp",			   "ncs/NewBCCResource_Create.html" },
		   { "BCCNewResourcePeersHelp",				   "ncs/NewBCCResource_Peers.html" },
		   { "BCCNewResourceScriptsHelp",			   "ncs/NewBCCResource_Scripts.html" },

		   { "CfgMgmtHelp",	                           "ncs/Cluster_Configuration.html" },
		   { "ClusterGeneralHelp",                     "ncs/Cluster_Properties.html" },
		   { "ClusterPriorityHelp",                    "ncs/Resource_Priority.html" },
		   { "EditPriorityHelp",		               "ncs/Edit_Priority.html" },
			   { "EditPreferredNodeHelp",                  "ncs/Edit_PrefferedNodes.html" },

		   { "ClusterProtocolHelp",                    "ncs/Cluster_Protocols.html" },
		   { "ClusterRMEGroupHelp",                    "ncs/Cluster_RME_Groups.html" },

		   { "NewResourceInfoHelp",			           "ncs/NewClusterResource.html" },
		   { "NewResourceLoadScriptHelp",               "ncs/CreateLoadScript.html" },
		   { "NewResourceMonitorScriptHelp",            "ncs/CreateMonitorScript.html" },
		   { "NewResourcePolicyHelp",			        "ncs/NewResource_Policies.html" },
		   { "NewResourcePoolHelp",                     "ncs/NewClusterPool.html" },
			   { "NewResourcePreferredNodeHelp",            "ncs/NewResource_PreferredNodes.html" },
		   { "NewResourceTypeHelp",                     "ncs/ResourceType.html" },

		   { "NewResourceUnloadScriptHelp",             "ncs/CreateUnloadScript.html" },
		   { "NodePropertiesHelp", 			            "ncs/NodeIPAddress.html" },

		   { "ObjectGeneralHelp",                       "ncs/Resource_Policies.html" },
		   { "ObjectMonitoringHelp",                    "ncs/Resource_Monitoring.html" },
		   { "ObjectAssignedNodesHelp",                 "ncs/Resource_Assigned_Nodes.html" },
		   { "ObjectLoadScriptHelp",                    "ncs/Load_Script.html" },
		   { "ObjectMonitorScriptHelp",                 "ncs/Monitor_Script.html" },
		   { "ObjectUnloadScriptHelp",                  "ncs/Unload_Script.html" },
			   { "ObjectProtocolHelp",                      "ncs/Cluster_Pool_Protocols.html" },

		   { "BCCResourcePropertiesHelp",	            "ncs/BCCResource_Properties.html" },
		   { "BCCResourceSANManagementHelp",            "ncs/BCCResource_SANManage.html" },
		   { "BCC10ResourceSANManagementHelp",          "ncs/BCCResource_SANManage_10.html" },

			   { "BCCNsmiScriptWizardHelp",                 "ncs/BCCNewSANManagementScript.html" },
			   { "BCCNsmiScriptDetailsHelp",                "ncs/BCCSANManageScriptDetails.html" },

		   { "EventLogFilterHelp",			            "ncs/EventLogFilter.html" },
		   { "EventLogMgmtHelp",                        "ncs/ClusterEvents.html" },

		   { "BCCClusterConnectionsHelp",					"ncs/BCCCluster_Connections.html" },		  
		   { "BCCClusterPropertiesHelp",	                "ncs/BCCCluster_Properties.html" },
		   { "BCCManagerHelp",	                            "ncs/BCC_Cluster_Manage.html" },
		   { "BCCMigrateHelp",                              "ncs/BCCMultipleResources_Migrate.html" },
		   { "BCCResourceDetailsHelp",                      "ncs/BCCResource_Details.html" },
		   { "BCCEditCredentialsHelp",                      "ncs/EditBCCCluster_Credentials.html" },

		   { "ClusterManagerHelp",	                        "ncs/Cluster_Manage.html" },
		   { "ClusterReportHelp",	                        "ncs/ClusterReport.html" },

		   { "SingleResourceOnlineHelp",	                "ncs/SingleResourceOnline.html" },
		   { "MultiResourceOnlineHelp",	                    "ncs/MultipleResourcesOnline.html" },
		   { "ResourceAlertHelp",	                        "ncs/ResourceAlertMultiple.html" },
		   { "ResourceMigrateHelp",	                        "ncs/ResourceMigrate.html" },

		   //----------------------image names-----------------------	

		   { "nodeFailed17",                  "NWserv17_crit.gif" },
		   { "nodeFailed32",                  "NWserv32_critical.gif" },
		   { "nodeMaster17",                  "NWserv17_master.gif" },
		   { "nodeMaster32",                  "NWserv32_master.gif" },
		   { "nodeOK17",                      "NWserv17_ok.gif" },
		   { "nodeOK32",                      "NWserv32_OK.gif" },
		   { "nodeUnknown17",                 "NWserv17.gif" },
		   { "nodeUnknown32",                 "NWserv32.gif" },

		   { "bccPoolResource",               "PoolResourceBCC_16.gif" },
		   { "bccResResource",                "Clustr_Resour_BCC16.gif" },
		   { "bccTemplateResource",           "ResourceTemplate_BCC16.gif" },

		   { "master_IP_Address",             "MasterIPResource16.gif" },
		   { "node",                          "ClusterNode16.gif" },
		   { "poolResource",                  "PoolResource16.gif" },
		   { "resResource",                   "ClusterResource16.gif" },
		   { "templateResource",              "ResourceTemplate16.gif" }
	};
        
        /**
         * Called by the inherited ListResourceBundle lookup code to build its key map, normally
         * once per bundle instance, rather than on every getString call.
         */
        @Override
        public Object[][] getContents() {
                // Returns the shared static array itself, so every instance of this bundle reads
                // the same rows. The inherited code copies the rows into its own map on first use,
                // so a change made to this array after that first lookup would not be seen by that
                // bundle instance.
                return contents;
        }
}
