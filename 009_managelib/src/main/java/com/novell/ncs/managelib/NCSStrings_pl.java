/*
 * Supplies the Polish (locale suffix "pl") text for a cluster-management user interface as a Java
 * ListResourceBundle: one static table maps string keys to display strings, and getContents hands
 * that table to the bundle machinery. ResourceBundle.getBundle picks this class when the requested
 * locale is Polish, and any key absent from this table is then looked up in the parent bundle of
 * the same family, if one exists. Lookups are exact and case-sensitive, so the keys must match the
 * keys the calling pages ask for. Besides translated text, some entries hold help-page paths,
 * image file names and punctuation that pages join into their output.
 */
package com.novell.ncs.managelib;

import java.util.ListResourceBundle;

/**
 * Gets all lookup behaviour from ListResourceBundle: on the first lookup the superclass calls
 * getContents once, copies every pair into a hash map keyed by the String in column 0, and answers
 * later getString or getObject calls from that map. The class therefore holds no per-call state,
 * and a key missing from both this table and any parent makes the lookup throw
 * MissingResourceException instead of returning null.
 */
public class NCSStrings_pl extends ListResourceBundle {
	/**
	 * Each row must have exactly two elements, a String key followed by its value;
	 * ListResourceBundle throws NullPointerException when it meets a null key or value, and a
	 * ClassCastException when a key is not a String. Keys that differ only in letter case, such as
	 * "onlineTitle" and "OnlineTitle" or "Disabled" and "disabled", are separate entries. If the
	 * same key appeared twice, the later row would replace the earlier one when the map is built.
	 * Slots such as {0} and {1} use the java.text.MessageFormat pattern form, so "onlineNodeError"
	 * becomes "n1: Nie można połączyć tego węzła. Błąd: timeout" for the arguments n1 and timeout.
	 * A single quote in such a value would be read as a MessageFormat quote mark. Trailing spaces,
	 * as in the month names and the ": " after labels, are part of the values, and entries such as
	 * "clusterName" contain HTML entities and "\r\n" breaks that the page output keeps.
	 */
	private static final Object[][] contents = {
    // LOCALIZE THIS

    //base errors
    { "errorTitlePrefix", "Błąd:" },
    { "clusterCommunicationError", "Błąd komunikacji z klastrem" },
    { "clusterCommunicationErrorInstructions", "Wystąpił błąd podczas komunikacji między programem iManager a brokerem menedżera CIMOM uruchomionym w węźle głównym klastra. Kliknij przycisk \"Więcej informacji\" poniżej, aby uzyskać pełny ślad stosu." },
    { "clusterGeneralError", "Błąd administrowania klastrem" },
    { "clusterGeneralErrorInstructions", "Wystąpił błąd podczas przetwarzania żądania. Kliknij przycisk \"Więcej informacji\" poniżej, aby uzyskać pełny ślad stosu." },
    { "summarySectionTitle", "Podsumowanie:" },
    { "summarySectionGeneralContent", "Wystąpił błąd podczas zarządzania oprogramowaniem do klastrowania. Przyczyna: {0}.  Kliknij przycisk \"Więcej informacji\" poniżej, aby uzyskać pełny ślad stosu." },
    { "diagnosisSectionTitle", "Diagnoza:" },
    { "suggestionsSectionTitle", "Sugestie:" },
    { "suggestionsSectionInstructions", "Następujące sugestie mogą pomóc w dalszym zawężeniu lub rozwiązaniu problemu:" },
    { "stackTraceHeading", "Informacje o błędzie" },
    { "StackTrace", "Ślad stosu" },

    //install category
    { "BCCManagementDisplayName", "Program BCC Manager" },
    { "BCCManagementDescription", "Opis programu BCC Manager" },
    { "NCSInstallDisplayName", "Klastry" },
    { "NCSInstallDescription", "Określa wszystkie podstawowe role i zadania usług Novell Cluster Services." },

    //management
    { "NCSMgmtDisplayName", "Klastry" },
    { "NCSMgmtDescription", "Opis klastrów" },

    //options
    { "ConfigurationDisplayName", "Opcje klastra" },
    { "ConfigurationDescription", "Opis opcji klastra" },

    //event log
    { "EventLogDisplayName", "Dziennik zdarzeń klastra" },
    { "EventLogDescription", "Opis dziennika zdarzeń klastra" },

    //management
    { "ManagementDisplayName", "Menedżer klastrów" },
    { "ManagementDescription", "Opis menedżera klastrów" },

    // shared page titles
    { "BCCManager", "Program BCC Manager" },
    { "BCCMigrate", "Migracja BCC" },
    { "clusterAdministration", "Klastry" },
    { "ClusterProperties", "Właściwości klastra" },
    { "ClusterReport", "Raport o klastrze" },
    { "Connections", "Połączenia" },
    { "EditConnections", "Edytuj połączenia" },
    { "monitorMigrate", "Migracja"},
    { "monitorOnline", "Online"},
    { "monitorRespondToAlert", "Odpowiedz na alert" },
    { "ncsConfiguration", "Opcje klastra" },
    { "ncsEventLog", "Dziennik zdarzeń klastra" },
    { "ncsEventLogFilter", "Filtr dziennika zdarzeń" },
    { "ncsManagement", "Menedżer klastrów" },
    { "nodeProperties", "Właściwości węzła" },
    { "resourceProperties", "Właściwości zasobu" },
	{ "nsmiProperties", "Szczegóły skryptu ciągłości biznesowej" },

    // shared strings
    { "closingParen", ")" },
    { "openingParen", "(" },
    { "spaceSeparator", " " },

    { "Jan", "Styczeń " }, 	{ "Feb", "Luty " }, 	{ "Mar", "Marzec " }, { "Apr", "Kwiecień " }, { "May", "Maj " }, { "Jun", "Czerwiec " },
    { "Jul", "Lipiec " }, 	{ "Aug", "Sierpień " }, { "Sept", "Wrzesień " }, { "Oct", "Październik " }, { "Nov", "Listopad " }, {
    "Dec", "Grudzień " },

    { "Monday", "Poniedziałek" }, { "Tuesday", "Wtorek" }, 	{ "Wednesday", "Środa" }, { "Thursday", "Czwartek" }, { "Friday", "Piątek" },
    { "Saturday", "Sobota" }, 	{ "Sunday", "Niedziela" },

    { "Auto", "Automatycznie" }, 	{ "Disable", "Wyłącz" }, { "Disabled", "Wyłączone" }, 	{ "Manual", "Ręczna" },

    { "No", "Nie" },
    { "Yes", "Tak" },

     { "AnyConfiguredPeer", "Dowolny skonfigurowany komputer równorzędny" },
    { "BCCPoolTitle", "Pula klastra BCC" },
    { "BCCResourceTitle", "Zasób klastra BCC" },
    { "ClusterResourceTitle", "Zasób klastra" },
    { "ClusterNodeTitle", "Węzeł klastra" },
    { "ClusterPoolTitle", "Pula klastra" },
    { "ClusterTemplateTitle", "Szablon zasobu klastra" },

    { "MasterIPAddressTitle", "Główny adres IP klastra" },

    // shared strings for state strings.
    { "AssignedLabel", "Przypisane: " },
    { "BCCAuthenticatingTitle", "Uwierzytelnianie." },
    { "BCCAuthAlertTitle", "Alert uwierzytelniania" },
    { "BCCSANAlertTitle", "Alert sieci SAN" },
    { "BCCSrcClusterAlertTitle", "Alert klastra źródłowego" },
    { "ComatoseTitle", "Uśpienie" },
    { "FailbackAlertTitle", "Alert dotyczący powrotu po awarii" },
    { "failed", "Nieudane" },
    { "FailoverAlertTitle", "Alert przełączania awaryjnego" },
    { "LoadingTitle", "Ładowanie" },
    { "masterNode", "Węzeł główny" },
    { "migrate", "Migracja" },
    { "NDSSyncTitle", "Synchronizacja eDirectory" },
    { "NodeFailed", "Węzeł nie działa" },
    { "NodeRunning", "Węzeł działa" },
    { "OfflineTitle", "Offline" },
    { "okay", "OK" },
    { "online", "Online" },
    { "QuorumWaitTitle", "Kworum — oczekiwanie" },
    { "RunningTitle", "Wykonywanie" },
    { "SecondaryTitle", "Wtórne" },
    { "StartAlertTitle", "Alert dotyczący rozpoczęcia" },
    { "UnassignedLabel", "Nieprzypisane: " },
    { "UnassignedTitle", "Nieprzypisane" },
    { "unknown", "Nieznana" },
    { "UnloadingTitle", "Zwalnianie" },
    { "UpgradeTitle", "Uaktualnienie" },

    //ClusterEventLogHandler.jsp
    { "ClusterEventLogTitle", "Dziennik zdarzeń klastra" },

    //ClusterManagerHandler
    { "clusterManagerTitle", "Menedżer klastrów" },

    //ClusterOptionsHandler.jsp
    { "ClusterOptionsTitle", "Opcje klastra" },

	//ClusterPropertiesHandler.jsp
    { "ClusterPropertiesTitle", "Właściwości klastra" },
	{ "ClustersTitle", "Klastry" },

	//ClusterHealthCheckerHandler.jsp
	{ "ncsManagementDescription", "Usługi Novell Cluster Services to system klastrowania serwerów, który gwarantuje dużą dostępność i łatwość zarządzania krytycznymi zasobami sieci, takimi jak dane (wolumeny), aplikacje i usługi. Jest to wielowęzłowe rozwiązanie do klastrowania przeznaczone dla systemów NetWare oraz Linux, które obsługuje usługę eDirectory, przełączanie awaryjne, powracanie po awarii oraz migrację (równoważenie obciążenia) indywidualnie zarządzanych zasobów klastra. Ten interfejs zarządzania służy do zarządzania węzłami, zasobami oraz pulami klastra." },

	//ClusterEventLogHandler.jsp
	{ "ncsEventLogInfo", "W dzienniku zdarzeń klastra można przeglądać ostatnie zdarzenia dotyczące klastra. Zdarzenia mogą dotyczyć węzła (dołączenie do klastra lub odłączenie od klastra) lub zasobu (zmiana stanu zasobu z ładowania na wykonywanie)." },

	//ClusterEventLogFilterHandler.jsp
	{ "eventLogFilterPageInfo", "Umożliwia modyfikowanie atrybutów dziennika, zmienianie poziomu ważności rejestrowanych zdarzeń oraz odfiltrowywanie węzłów i zasobów." },

	//ClusterManagerHandler.jsp
	{ "ncsManagerInfo", "Umożliwia wyświetlenie stanu serwerów i zasobów w klastrze. Można również przenosić zasoby klastra do innych serwerów w klastrze i zmieniać stan zasobów na Offline lub Połączenie." },

	//ClusterOptionsHandler.jsp
	{ "ncsOptionsInfo", "Umożliwia tworzenie i konfigurowanie zasobów klastra, pul z obsługą klastrów w systemach dysków współużytkowanych (sieciach SAN) oraz przeglądanie lub zmienianie adresów IP klastra. Inne dostępne opcje klastra obejmują:" },
	{ "ncsOptionsBullet1", "Zmień ustawienia protokołu klastra" },
	{ "ncsOptionsBullet2", "Zmień członkostwo i limit czasu dla kworum klastra" },
	{ "ncsOptionsBullet3", "Zmień skrypt izolacji węzła" },
	{ "ncsOptionsBullet4", "Zmień priorytet zasobów klastra" },
	{ "ncsOptionsBullet5", "Skonfiguruj powiadomienia e-mail dla klastra" },

	//ConnectionsPage.jsp
	{ "connectionsTitle", "Połączenia" },

	//Node.jsp
	{ "epochLabel", "Epoka: " },
	{ "detailsLabel", "Szczegóły: " },
	{ "detailsTitle", "Szczegóły" },
	{ "livesLabel", "Aktywność: " },
	{ "livesTitle", "Aktywność" },
	{ "locationLabel", "Położenie: " },
	{ "locationTitle", "Położenie" },
	{ "ncsManagerPageInfo", "Umożliwia wyświetlenie lub zmianę stanu serwera i zasobów w klastrze." },
	{ "migrateTitle", "Migracja" },
	{ "nameTitle", "Nazwa" },
	{ "nodeFailedTitle", "Węzeł nie działa" },
	{ "nodeMasterTitle", "Węzeł główny" },
	{ "nodeRunningTitle", "Węzeł działa" },
	{ "nodeUnknownStateTitle", "Stan węzła nieznany" },
	{ "offlineTitle", "Offline" },
	{ "onlineTitle", "Online" },
	{ "reportTitle", "Raport" },
	{ "respondToAlertTitle", "Odpowiedz na alert" },
	{ "upSinceLabel", "Czas uruchomienia: " },
	{ "upSinceTitle", "Czas uruchomienia" },

	//MultiBCCResourceMonitorHandler.jsp
	{ "anyConfiguredPeerTitle", "Dowolny skonfigurowany komputer równorzędny" },
	{ "mostPreferredNodeTitle", "Najbardziej preferowany węzeł" },
	{ "multiBCCResourceOnlinePageInfo", "Przełącz wybrane zasoby offline w tryb online na wszystkich skonfigurowanych komputerach równorzędnych." },

	//MultiResourceMonitorHandler.jsp
	{ "multiResourceOnlinePageInfo", "Umożliwia przełączenie wybranych zasobów z trybu offline do trybu z połączeniem na najbardziej preferowanych węzłach." },
	{ "onlineNodeTargetLabel", "Obszar docelowy węzła w trybie połączenia: " },

	//SingleResourceMonitorHandler.jsp
	{ "singleResourceOnlinePageInfo", "Zaznacz węzeł klastra, do którego ma zostać załadowany ten zasób." },

	//MultiResourceMigrateHandler.jsp
	//ResourceMigrateHandler.jsp
	{ "migratePageInfo", "Zaznacz węzeł klastra, do którego chcesz przenieść ten zasób." },

	//Resource.jsp
	{ "afp", "AFP" },
	{ "advertProtocolsLabel", "Protokoły ogłoszeniowe: " },
	{ "allNodesLabel", "Wszystkie węzły: " },
	{ "assignedNodesLabel", "Przydzielone węzły: " },
	{ "afSettingsTitle", "Ustawienia automatycznego przełączania awaryjnego" },
	{ "cifs", "CIFS" },
	{ "cifsServerNameLabel", "Nazwa serwera CIFS: " },
	{ "ncp", "NCP" },
	{ "clusterStatusTitle", "Stan klastra" },
	{ "currentNodesLabel", "Bieżące węzły: " },
	{ "distinguishedNameTitle", "Nazwa w pełni kwalifikowana" },
	{ "enabledLabel", "Włączono: " },
	{ "failbackModeLabel", "Tryb powrotu po awarii: " },
	{ "failoverModeLabel", "Tryb przełączania awaryjnego: " },
	{ "followMasterLabel", "Za głównym: " },
	{ "heartbeatLabel", "Sygnał synchronizacji (w sekundach): " },
	{ "ignoreQuorumLabel", "Ignoruj kworum: " },
	{ "ipAddressLabel", "Adres IP: " },
	{ "ipAddressTitle", "Adres IP" },
	{ "loadScriptLabel", "Skrypt ładowania: " },
	{ "masterWatchdogLabel", "Główny pakiet nadzorujący (w sekundach): " },
	{ "maxRetransmitsLabel", "Maksymalna liczba retransmisji: " },
	{ "monitorFailureModeLabel", "Działanie na wypadek awarii" },
	{ "monitorScriptLabel", "Skrypt monitora: " },
	{ "monitorFrequencyLabel", "Interwał odpytywania:" },
	{ "monitorFailureRateLabel", "Częstotliwość awarii" },
	{ "monitorMaxRestartsLabel", "Maksymalna liczba niepowodzeń lokalnych:" },
	{ "monitorTimeIntervalLabel", "Interwał czasu:" },
	{ "monitorExampleLabel", "(na przykład: 3 niepowodzenia na 5 minut)" },
	{ "monitorFailureInfo", "Jeśli zostanie osiągnięta wartość określona w ustawieniu Częstotliwość awarii, wykonaj następujące działanie:" },
	{ "monitorFailComatose", "Ustaw zasób jako uśpiony" },
	{ "monitorFailMigrate", "Migruj zasób na podstawie listy preferowanych węzłów" },
	{ "monitorFailReboot", "Zrestartuj węzeł obsługujący (bez synchronizowania czy odmontowywania dysków)" },
	{ "numberOfNodesLabel", "Liczba węzłów: " },
	{ "numberTitle", "Liczba" },
	{ "policiesLabel", "Założenia: " },
	{ "protocolSettingLabel", "Ustawienia protokołu: " },
	{ "protocolsLabel", "Protokoły: " },
	{ "quorumTriggersLabel", "Wyzwalacze kworum: " },
	{ "resourceDetailsLabel", "Szczegóły zasobu: " },
	{ "scriptLabel", "Skrypt: " },
	{ "slaveWatchdogLabel", "Podrzędny pakiet nadzorujący (w sekundach): " },
	{ "startModeLabel", "Tryb rozpoczęcia: " },
	{ "timeoutLabel", "Limit czasu: " },
	{ "timeoutSecondsLabel", "Limit czasu (w sekundach): " },
	{ "toleranceLabel", "Tolerancja (w sekundach): " },
	{ "unloadScriptLabel", "Skrypt zwalniania: " },
	{ "virtualServerNameLabel", "Nazwa serwera wirtualnego: " },

	//alertJSP.jsp
	{ "alertCancelAction", "Stan pozostawania w pogotowiu" },
	{ "alertPageInfo", "Kliknij przycisk Tak, Nie lub Anuluj, aby wykonać żądaną czynność na wybranym zasobie." },
	{ "continue", "Czy chcesz kontynuować?" },
	{ "failbackNoAction", "Kontynuuj pracę w bieżącym węźle" },
	{ "failbackYesAction", "Powróć do najbardziej preferowanego węzła" },
	{ "failoverNoAction", "Zasób offline" },
	{ "failoverYesAction", "Przełącz awaryjnie do następnego dostępnego węzła" },
	{ "invalidAlertAction", "Przekazano nieprawidłowe działanie alertu: {0}" },
	{ "invalidAlertState", "Przekazano nieprawidłowy stan alertu: {0}" },
	{ "nullAction", "Parametr działania był pusty" },
	{ "nullState", "Parametr stanu był pusty" },
	{ "startNoAction", "Zasób offline" },
	{ "startYesAction", "Przejdź do stanu działania" },

	//availablePeers.jsp
	{ "availPeersLabel", "Dostępne komputery równorzędne: " },
	{ "availPeersTitle", "Dostępne komputery równorzędne" },

	//BCCManagerDetails.jsp
	{ "bccManagerDetailsPageInfo", "Wyświetl połączenie i stan węzła klastra. Wyświetl lub zmień stan zasobu klastra." },

	//BCCManagerHandler.jsp
	{ "BCCManagerTitle", "Business Continuity Cluster Manager" },

	//BCCMigrateHandler.jsp
	{ "BCCMigrateTitle", "Migracja BCC" },

	//ErrorDetailsJSP.jsp
	{ "cannotConnectTitle", "Nie można połączyć" },
	{ "connectionIssuesTitle", "Problemy z połączeniem" },
	{ "invalidCredentialsTitle", "Nieprawidłowe poświadczenia" },
	{ "notAuthorizedTitle", "Brak upoważnienia" },

	//ManageJSP.jsp
	{ "manageTitle", "Zarządzanie" },

	//monitorStateJSP.jsp
	{ "normalTitle", "Normalny" },

	//ConnectionsPage.jsp
	{ "ConnectionsPageInfo", "Wyświetl i zmodyfikuj połączenia i poświadczenia klastra komputerów równorzędnych." },

	//EditConnectionsPage.jsp
	{ "EditConnectionsPageInfo", "Dodaj lub zmień nazwę użytkownika i hasło administratora, jakie będą używane przez ten klaster do połączenia z wybranymi klastrami równorzędnymi." },
	{ "EditConnectionsTitle", "Edytuj połączenia" },
	{ "UserNameExample1.1", " (np. tom)" },

	//BCC Manager Resource Migrate
	{ "BCCMigratePageInfo", "Wybierz klaster, na który mają zostać przeniesione te zasoby. Zasób zostanie przeniesiony do najbardziej preferowanego węzła w klastrze docelowym." },
	{ "currentClusterLabel", "Bieżący klaster: " },

	//BCCNewResourceInfoWizard.jsp
	{ "additionalPropsLabel", "Definiuj dodatkowe właściwości" },
	{ "bccPreferredClustersTitle", "Preferowane klastry zasobu" },
	{ "clusterPoolInfoTitle", "Informacje o pulach klastrów" },
	{ "clusterPoolInfoWizard", "Włączanie obsługi klastrowania przez pulę." },
	{ "clusterResourceInfoTitle", "Informacje o zasobach klastrów" },
	{ "clusterResourceNameLabel", "Nazwa zasobu klastra: " },
	{ "ignoreQuorumTitle", "Ignoruj kworum" },
	{ "infoWizardPageInfo", "Służy do tworzenia nowego zasobu klastra lub szablonu zasobu klastra." },
	{ "inheritFromTemplateLabel", "Dziedziczenie z szablonu: " },
	{ "loadScriptInfoTitle", "Umożliwia dodanie do skryptu ładowania poleceń służących do uruchamiania zasobu lub usługi." },
	{ "loadScriptTitle", "Skrypt ładowania" },
	{ "monitorScriptInfoTitle", "Umożliwia dodanie do skryptu monitora poleceń uruchamiania zasobu lub usługi." },
	{ "monitorScriptTitle", "Skrypt monitora" },
	{ "moveDownTitle", "Przenieś w dół" },
	{ "moveLeftTitle", "Przenieś w lewo" },
	{ "moveRightTitle", "Przenieś w prawo" },
	{ "moveUpTitle", "Przenieś w górę" },
	{ "newResourceTitle", "Nowy zasób" },
	{ "nodeWizardPageInfoTitle", "Przypisanie lub anulowanie przypisania węzłów i zmiana kolejności awaryjnego przełączania węzłów." },
	{ "onlineResourceLabel", "Łączenie zasobu po utworzeniu" },
	{ "onlinePoolResourceLabel", "Łączenie zasobu po utworzeniu" },
	{ "onlinePoolResourceWarning", "Wybierz tę opcję tylko w przypadku zweryfikowania, że pula jest w stanie nieaktywnym, w przeciwnym razie zasób przejdzie w tryb uśpienia podczas tworzenia." },
	{ "policiesWizardPageInfo", "Umożliwia ustawianie trybów rozpoczęcia, przełączania awaryjnego i powrotu po awarii dla nowego zasobu." },

	//NewResourceWizardSecondaryPolicies.jsp
	{ "policiesPageInfo", "Umożliwia ustawianie trybów rozpoczęcia, przełączania awaryjnego i powrotu po awarii dla nowego zasobu." },

	//Monitoring Replacement Script Page
	{ "replValueLabel", "Wartość zastąpienia: " },
	{ "replValueTitle", "Wartość zastąpienia " },

	//Resource Policies Page
	{ "resFollowsMasterTitle", "Zasób za głównym" },
	{ "resMonitorEnableTitle", "Włącz monitor" },
	{ "resourceMonitorTitle", "Założenia monitora zasobu" },
	{ "resourcePreferredNodesTitle", "Preferowane węzły zasobu" },
	{ "resourcePoliciesTitle", "Założenia zasobu" },
	{ "resourceTypeTitle", "Rodzaj zasobu" },

	//Monitoring Search Value Page
	{ "searchValueLabel", "Wartość wyszukiwania: " },
	{ "searchValueTitle", "Wartość wyszukiwania " },

	//NewResourceWizard.jsp
	{ "templateNameLabel", "Nazwa szablonu: " },
	{ "typeWizardPageInfoTitle", "Służy do wybierania typu zasobu klastra, który ma zostać utworzony." },
	{ "unloadScriptInfoTitle", "Umożliwia dodanie do skryptu zwalniania poleceń służących do zatrzymywania aplikacji lub usługi." },
	{ "unloadScriptTitle", "Skrypt zwalniania" },
	{ "useRegExpressionsTitle", "Użyj wyrażeń regularnych" },

	//Resource.jsp
	{ "PoolPropertiesLabel", "Właściwości puli klastra: " },
	{ "ResourcePropertiesLabel", "Właściwości zasobu klastra: " },
	{ "TemplatePropertiesLabel", "Właściwości szablonu klastra: " },
	{ "generalTitle", "Założenia" },
	{ "scriptsTitle", "Skrypty" },
	{ "monitorTitle", "Monitorowanie" },
	{ "prefnodesTitle", "Preferowane węzły" },
	{ "protocolsTitle", "Protokoły" },

	//resource Load Script Page
	{ "loadScriptPageInfo", "Umożliwia wyświetlenie i edycję skryptu ładowania tego zasobu klastra." },

	//resource Unload Script Page
	{ "unloadScriptPageInfo", "Wyświetlanie lub edycja skryptu zwalniania tego zasobu klastra." },

	//resource Monitor Script Page
	{ "monitorScriptPageInfo", "Umożliwia wyświetlanie i edytowanie skryptu monitora tego zasobu klastra." },

	//Resource Monitors Page
	{ "monitorPageInfo", "Aby śledzić stan tego zasobu, włącz funkcję jego monitorowania. Możesz ustawić odstęp czasu, z jakim będzie odpytywany stan zasobu, oraz działanie, jakie ma zostać wykonane, jeśli zasobu nie uda się załadować przy maksymalnej dozwolonej liczbie lokalnych prób." },

	//Resource Preferred Nodes Page
	{ "preferedNodesPageInfo", "Umożliwia wyświetlenie i zmianę preferowanych węzłów tego zasobu klastra." },

	//Resource Pool Protocols Page
	{ "protocolsPageInfo", "Umożliwia wyświetlenie i zmianę nazwy serwera wirtualnego, adresu IP puli, protokołów ogłoszeniowych oraz, w razie potrzeby, nazwy serwera CIFS tego zasobu puli klastrów." },

	//script Raw Node List Editor
	{ "EditRawPreferredNodesList", "Edytuj listę preferowanych węzłów" },

	//Monitoring Main Sub-Tab Page
	{ "monitorMainSubTabInfo", "Umożliwia włączanie i wyłączanie funkcji monitorowania tego zasobu klastra." },
	{ "enableMonitoringTitle", "Włącz monitorowanie zasobu" },
	{ "Comatose", "Uśpienie" },
	{ "Migrate", "Migracja" },

	//BCC Resource Details Page
	{ "BCCResouceDetails", "Szczegóły zasobu z obsługą BCC: " },

	//bccMainPage.jsp
	{ "bccTitle", "Ciągłość biznesowa" },
	{ "bccMainPageInfo", "Umożliwia włączanie i wyłączanie funkcji ciągłości biznesowej, tworzenie, edytowanie i usuwanie wartości zastępczych skryptu oraz wybieranie komputerów równorzędnych dla tego zasobu klastra." },

	// bccSanManagement.jsp	("Monitoring" page in ResourceHandler)
	{ "bccSanPageInfo", "Umożliwia dodawanie i modyfikowanie konfiguracji zarządzania siecią SAN." },

	// bccScriptRepl.jsp
	{ "bccScriptReplPageInfo", "Wprowadź informacje zastępcze skryptu" },

	// bccScriptReplWiz.jsp
	{ "bccScriptReplWizPageInfo", "Włącz lub wyłącz ciągłość biznesową dla tego zasobu klastra. Jeśli ciągłość biznesowa dla tego zasobu zostanie włączona, utwórz wartości zastępcze skryptu zasobów." },

	// bccResourcePeerWiz.jsp
	{ "bccResourcePeerWizPageInfo", "Wybierz komputery równorzędne w klastrze dla tego zasobu." },

	// bccDiskArrayMappingWiz.jsp
	{ "bccDiskArrayMappingWizPageInfo", "W razie potrzeby wyedytuj lub dodaj informacje dotyczące mapowania macierzy dyskowej dla tego zasobu puli." },

	//BCCResourceArrayMapping.jsp (the nwsWidget file)
	{ "bccResourceDiskArrayTitle", "Informacje o mapowaniu macierzy dyskowej " },

	// bccResourcePeer.jsp
	{ "bccResourcePeerTitle", "Dostępne klastry równorzędne" },

	// clusterResourceBCCOverview.jsp
	{ "clusterResourceBCCTitle", "Ciągłość biznesowa zasobów klastra" },

	// editbccScriptRepl.jsp
	{ "editbccScriptReplTitle", "Edytuj wartości zastępcze skryptu ciągłości biznesowej" },

	// enableBCCFeaturesWiz.jsp
	{ "enableBCCFeaturesTitle", "Włącz funkcje ciągłości biznesowej" },

	// newBCCReplScriptWiz.jsp
	{ "newBCCReplScriptTitle", "Nowy skrypt zastępczy ciągłości biznesowej" },

	// bccLoadScript.jsp
	{ "bccLoadScriptTitle", "Skrypty ładowania zasobów ciągłości biznesowej" },

	// bccUnloadScript.jsp
	{ "bccUnloadScriptTitle", "Skrypty zwalniania zasobów ciągłości biznesowej" },

	// bccMainSubTabPage.jsp
	{ "bccMainSubTabInfo", "Umożliwia włączanie i wyłączanie funkcji ciągłości biznesowej, tworzenie, edytowanie i usuwanie wartości zastępczych skryptu oraz wybieranie komputerów równorzędnych dla tego zasobu klastra." },

	// bccSanSubTabPage.jsp
	{ "bccSanSubTabInfo", "Umożliwia tworzenie, edytowanie i usuwanie skryptów ciągłości biznesowej." },
	{ "bccCIMEnabledTitle", "Usługa CIM włączona" },
	{ "bccLUNMapTitle", "Informacje o mapowaniu macierzy dyskowej" },
	{ "replScriptsTitle", "Skrypty zastępcze zasobu" },

	// bccEnableMessage
	{ "bccEnableMessage", "Czy na pewno chcesz włączyć funkcje ciągłości biznesowej w zarządzanym klastrze? Kliknij przycisk OK, aby kontynuować, lub przycisk Anuluj, aby przerwać." },

	// bccDisableMessage
	{ "bccDisableMessage", "Wyłączenie funkcji ciągłości biznesowej w zarządzanym klastrze spowoduje też wyłączenie tych funkcji we wszystkich zasobach w klastrze. Czy na pewno chcesz kontynuować? Kliknij przycisk OK, aby kontynuować, lub przycisk Anuluj, aby przerwać." },

	// nodePage.jsp
	{ "nodePageInfo", "Wyświetlanie adresu IP tego węzła klastra." },
	{ "nodePropertiesLabel", "Właściwości węzła klastra: " },
    { "distinguishedNameLabel", "Nazwa w pełni kwalifikowana:" },
    { "nodeNumberLabel", "Numer węzła:" },
    { "nodePropertiesHelp", "ncs/NodeIPAddress.html" },

	// nwsReplValWidget.jsp AND nwsSearchValWidget.jsp
	{ "addressTitle", "Adres" },
	{ "searchTitle", "Wartość wyszukiwania" },
	{ "replaceTitle", "Zastąp wartość" },
	{ "descriptionTitle", "Opis" },
	{ "regularExpressionTitle", "Wyrażenie regularne" },

	// eBCCclusterProperties.jsp
	{ "bccPropertiesGeneralInfo", "Włącz lub wyłącz ciągłość biznesową dla tego klastra. Utwórz, wyedytuj lub usuń wartości zastępcze skryptu zasobów klastra. Wyświetl komputery równorzędne klastra lub przeprowadź edycję poświadczeń komputerów równorzędnych." },
	{ "enableBCCTitle", "Włącz funkcje ciągłości biznesowej" },

	// eclusterProperties.jsp & eclusterProperties_Linux.jsp
	{ "GeneralTitle", "Założenia" },
	{ "ProtocolsTitle", "Protokoły" },
	{ "RME_GroupsTitle", "Grupy RME" },
	{ "BCCTitle", "Ciągłość biznesowa" },
	{ "MainTitle", "Główne okno" },

	// eclusterPreferences.jsp
	{ "AffTitle", "Automatyczne przełączanie awaryjne" }, { "SanManagementTitle", "Skrypty ciągłości biznesowej" },

        // generalPropertiesWiz.jsp
	{ "ClusterGeneralProperties", "Wyświetlanie lub zmienianie adresu IP klastra, numerów portów, wyzwalaczy kworum i powiadomień e-mail dotyczących klastra. Aby program iManager mógł nadal zarządzać klastrem po zmianie adresu IP, wymagane jest ponowne uruchomienie klastra." },
	{ "ClusterInfoTitle", "Informacje o klastrze " },
	{ "IPAddressLabel", "Adres IP:" },

 	// eclusterNotifications.jsp
	{ "NotificatonTitle", "Potwierdzenie " },
        { "ClusterNotificationTitle", "Włącz zdarzenia powiadomień dotyczących klastra " },
	{ "PortLabel", "Port: " },
        { "eMailLabel", "Adresy e-mail: " },

  	// notificationPropertiesWiz.jsp
	{ "QuorumTriggersTitle", "Wyzwalacze kworum " },
	{ "TimeoutLabel", "Limit czasu: " },
        { "Seconds", "sek." },
        { "Minutes", "min." },
        { "NumberOfNodesLabel", "Liczba węzłów: " },

  	// IPAddressPropertiesWiz.jsp
	{ "CriticalOnlyLabel", "Odbieraj tylko zdarzenia krytyczne" },
	{ "VerboseTitle", "Komunikaty rozszerzone" },
	{ "XMLMessagesTitle", "Komunikaty XML" },

	// prioritiesPropertiesWiz.jsp
	{ "PrioritiesTitle", "Priorytety" },

	// eclusterPriorities.jsp
	{ "ClusterPriorityProperties", "Umożliwia wyświetlanie lub zmianę priorytetów zasobów klastra." },

	// PriorityRawEditor.jsp
	{ "EditRawPriorityProperties", "Edytowanie priorytetów zasobów klastra" },
	{ "ResourcePrioritiesLabel", "Priorytety zasobów: " },

	{ "IncreasePriorityError", "Nie można zwiększyć priorytetów wybranych zasobów, ponieważ wybrany został zasób o najwyższym priorytecie. " },
	{ "DecreasePriorityError", "Nie można zmniejszyć priorytetów wybranych zasobów, ponieważ wybrany został zasób o najniższym priorytecie. " },

	// PriorityNodeRawEditor.jsp
	{ "ClusterProtocolProperties", "Umożliwia wyświetlanie lub zmianę ustawień protokołu klastra." },

  	{ "noIPAddressError", "Należy określić adres IP." },
	{ "ResourceExclusionGroups", "Umożliwia wyświetlanie lub zmianę ustawień grupy wzajemnego wykluczania zasobu." },

	// eclusterAffPreferences.jsp
	{ "affPropertiesGeneralInfo", "Skonfiguruj automatyczne przełączanie awaryjne zasobów między klastrami" },
	{ "enableAFFTitle", "Włącz automatyczne przełączanie awaryjne zasobów klastra ciągłości biznesowej" },
	{ "clusterMembershipMonitoringTitle", "Ustawienia monitorowania członkostwa w klastrze" },
	{ "clusterName", "&nbsp;Nazwa klastra&nbsp;" },
	{ "thresholdTitle", "Wartość progowa członkostwa" },
	{ "commTimeoutTitle", "Czas oczekiwania na połączenie" },
	{ "percent", "%" }, //note: expect percent sign after "percent" label
	{ "nodes", "Węzły" },
	{ "percentNodesFail", "Procent niedziałających węzłów" },
	{ "percentFail", "Procent niedziałających" },
	{ "nodesFail", "Niedziałające węzły" },
	{ "nodeFails", "Niedziałający węzeł" },
	{ "minute", "Minuta" },
	{ "minutes", "min" },
	{ "disabled", "Wyłączone" },
	{ "enabled", "Włączona" },
	{ "badPercentThresholdValue", "Popraw wartość procentową." },
	{ "badNodeThresholdValue", "Popraw liczbę węzłów." },
	{ "badCommTimeoutValue", "Popraw wartość czasu oczekiwania." },

	//ClusterHealthCheckerAlert.jsp
	{ "affMonitorTableTitle", "Konfiguracja monitora stanu" },
	{ "affMonitorNameTitle", "Nazwa monitora" },
	{ "affMonitorEnabledTitle", "Włączona" },
	{ "affMonitorIndicationTitle", "Informacja o stanie idealnym" },
	{ "affMonitorLooksAliveTitle", "Krótki interwał odpytywania (w sekundach)" },
	{ "affMonitorIsAliveTitle", "Długi interwał odpytywania (w sekundach)" },
	{ "affMonitorRunLinuxTitle", "Uruchom w systemie Linux" },
	{ "affMonitorRunNetwareTitle", "Uruchom w systemie NetWare" },
	{ "affMonitorParamaterTitle", "Parametr opcjonalny" },
        { "affMonitorClustersTitle", "Klastry"},

	// eclusterAffMonitors.jsp
	{ "affRuleClusterTitle", "Klaster" },
        { "affRuleConstructsTitle", "Warunki"},

	// eclusterAffRules.jsp
	{ "affRuleEditTableTitle", "Konfiguracja założeń przełączania awaryjnego" },
        { "affMonitor", "Monitorowanie"},

 	//eclusterAffRuleConstructs.jsp
	{ "affConnectionIsUp", "Połączenie jest aktywne" },
	{ "affConnectionIsDown", "Połączenie jest nieaktywne" },
	{ "affLessThan", "Mniejsze od" },
	{ "affLessThanEqual", "Mniejszy lub równy" },
	{ "affGreaterThan", "Większe od" },
	{ "affGreaterThanEqual", "Większy  lub równy " },
	{ "affEqual", "Równy " },
	{ "affReportsAnIndication", " Pokazuje informację " },
	{ "affFor", " Przez " },
	{ "affOrMoreMinutes", " lub więcej minut " },

	// kdcoHealthCheckerPropertiesHandler.jsp
	{ "nodeHealthValidValueHelp", "Wprowadź wartość liczbową większą od zera." },
	{ "nodeHealthValidPercentFailHelp", "Wprowadź wartość procentową (1-100)." },
	{ "nodeHealthValidNodesFailHelp", "Wprowadź liczbę węzłów (1-32)." },
	{ "communicationTimeoutHelp", "Wprowadź wartość liczbową (wyrażającą minuty) większą od zera." },

	// kdcoHealthCheckerAffPropertiesHandler.jsp
	{ "affMonitorNameError", "Wprowadź nazwę monitora." },
	{ "affMonitorClustersError", "Wybierz klastry, które ma brać pod uwagę monitor." },
	{ "affMonitorIndicationError", "Wprowadź liczbę określającą maksymalną wartość, o jakiej będzie informował monitor." },
	{ "affMonitorLooksAliveError", "Wprowadź wartość liczbową (wyrażającą sekundy) określającą krótki interwał odpytywania wykonywanego przez monitor." },
	{ "affMonitorIsAliveError", "Wprowadź wartość liczbową (wyrażającą sekundy) określającą długi interwał odpytywania wykonywanego przez monitor." },

	// kdcoHealthCheckerAffRuleHandler.jsp
	{ "affSelectMonitorNameHelp", "Wybierz nazwę monitora dla tego warunku." },
	{ "affInvalidIndicationRangeHelp", "Wprowadź poprawną wartość informującą o tym warunku. Dopuszczalne wartości: 0 - " },
	{ "affInvalidIndicationHelp", "Wprowadź wartość liczbową informującą o tym warunku." },
	{ "affInvalidConnectionDownIndicationHelp", "Wprowadź wartość liczbową (wyrażającą minuty) większą od zera informującą o tym warunku." },
        { "affNone", "Brak" },

	//nsmiWizard
	{ "nsmiWizardTitle", "Kreator nowego skryptu zarządzania siecią SAN" },
	{ "nsmiWizardInfo", "Czy nowy skrypt zarządzania siecią SAN będzie się kontaktował z menedżerem CIMOM za pośrednictwem schematu CIM?" },
	{ "nsmiUseTemplate", "Użyj szablonu" },
	{ "nsmiNoTemplate", "Bez szablonu" },
	{ "nsmiCIMClient", "Klient CIM" },

	//nsmiProperties
	{ "nsmiPropertiesTitle", "Szczegóły skryptu ciągłości biznesowej" },
	{ "nsmiPropertiesInfo", "Umożliwia wyświetlanie i modyfikowanie nazwy, szczegółów schematu CIM, parametrów i logiki w skrypcie ciągłości biznesowej." },
	{ "nsmiNameLabel", "Nazwa: " },
	{ "nsmiDescriptionLabel", "Opis: " },
	{ "nsmiCimomUrlLabel", "Adres IP/DNS menedżera CIMOM: " },
	{ "nsmiCimomNamespaceLabel", "Obszar nazw: " },
	{ "nsmiCimomPortLabel", "Port: " },
	{ "nsmiCimomSecureLabel", "Bezpieczne" },
	{ "nsmiCimomSchemeLabel", "Schemat:" },
	{ "nsmiCimomUsernameLabel", "Identyfikator użytkownika: " },
	{ "nsmiCimomPasswordLabel", "Hasło: " },
	{ "nsmiParamNameTitle", "Nazwa" },
	{ "nsmiParamValueTitle", "Wartość" },
	{ "nsmiParamNameError", "Należy wprowadzić nazwę. Nazwa nie może zawierać znaków procentu (%), tzn. nazwy %nazwa%, %nazwa, nazwa% oraz na%zwa są niedozwolone." },
	{ "nsmiParamValueError", "Należy wprowadzić wartość." },
	{ "nsmiParamTableTitle", "Parametry skryptu" },
	{ "nsmiParamsLabel", "Parametry skryptu:" },
	{ "nsmiParamTableNotEnabledMsg", "Oprogramowanie Novell Business Continuity Cluster nie jest włączone." },
	{ "nsmiAdvancedBtnLabel", "Zaawansowane" },
	{ "nsmiCimEnabledBtnLabel", "Usługa CIM włączona" },
	{ "nsmiSynchronousBtnLabel", "Synchronicznie" },
	{ "nsmiSynchronousLabel", "Synchronicznie: " },
	{ "nsmiVerboseLoggingBtnLabel", "Rozszerzone tworzenie dziennika" },
	{ "nsmiVerboseLoggingLabel", "Rozszerzone tworzenie dziennika:" },
	{ "nsmiEditFlagsBtnLabel", "Edytuj flagi" },
	{ "nsmiFlagsLabel", "Znaczniki: " },
	{ "nsmiSaveAsBtnLabel", "Zapisz jako szablon" },
	{ "nsmiScriptToLongError", "Skrypt musi zawierać mniej niż 60 000 znaków." },
	{ "nsmiScriptLabel", "Skrypt: " },
	{ "nsmiInvalidPortError", "Podany port jest nieprawidłowy." },
	{ "nsmiInvalidFlagsError", "Podane flagi są nieprawidłowe." },
	{ "nsmiNoScriptOnSession", "Błąd podczas odczytywania skryptu z danych sesji." },
	{ "nsmiEditFlagsWarning", "OSTRZEŻENIE: Flagi w skrypcie można zmieniać wyłącznie na wyraźne polecenie działu pomocy technicznej firmy Novell." },
	// LOCALIZE END
	// initialNavFrame.jsp
	{ "clusterEventTitle", "Zdarzenie dotyczące klastra" },
	{ "entireLogTitle", "Cały dziennik" },
	{ "eventLogFilterTitle", "Filtr dziennika zdarzeń" },

	// Cluster Options
	{ "optionsPageInfo", "Wyświetlanie informacji o konfiguracji zasobu i administrowanie zasobami wybranego klastra." },
	{ "eventLogRangeTitle", "Zakres dziennika zdarzeń" },
	{ "timeStampTitle", "Znacznik czasu" },
	{ "numDiaplayWarning", "Liczba wyświetlanych komunikatów musi być wartością liczbową z zakresu: od 1 do 2 147 483 647." },

	// NFSTXN.properties
	{ "alertJSPError", "Nie można wykonać tej operacji. Operacja jest dostępna tylko wtedy, gdy stan zasobu to: Alert dotyczący powrotu po awarii, Alert przełączania awaryjnego lub Alert dotyczący rozpoczęcia." },
	{ "alertResourceError", "{0}: Nie można odpowiedzieć na ten alert. Błąd: {1}" },
	{ "bccEditConnectionError", "{0}: Nie można zakończyć edycji połączeń BCC. Błąd: {1}" },
	{ "bccMigrateError", "{0}: Nie można zakończyć migracji BCC. Błąd: {1}" },
	{ "bccMigrateStateError", "{0}: Nie można zakończyć migracji BCC. Stan połączenia z tym komputerem równorzędnym jest nieprawidłowy." },
	{ "bccMigrateTypeError", "{0}: Nie można zakończyć migracji BCC. Ten zasób nie jest pulą klastrów BCC ani zasobem BCC." },
	{ "bccNotEnabledMessage", "Nie można wykonać tej operacji, ponieważ funkcje ciągłości biznesowej nie są obecnie włączone." },
	{ "bccNotEnabledMessage(1)", "Funkcje ciągłości biznesowej nie są obecnie włączone w tym klastrze." },
	{ "bccNotInstalledWarning", "\r\n\r\nOprogramowanie Business Continuity Cluster nie jest obecnie zainstalowane." },
	{ "bccNotInstalledInfo", "\r\nOprogramowanie Novell Business Continuity Cluster Services jest\r\nzintegrowanym zestawem narzędzi służącym do automatyzowania konfiguracji i \r\nutrzymania infrastruktury ciągłości biznesowej. \r\nAutomatyzuje ono konfigurację klastra ciągłości biznesowej BCC, \r\nczynności związane z jego utrzymaniem oraz synchronizację poprzez dodanie wyspecjalizowanego oprogramowania.\r\n\r\nOprogramowanie Novell Business Continuity Cluster tworzy klaster \r\nklastrów, który pozwala na awaryjne przenoszenie wybranych lub \r\nwszystkich zasobów jednego klastra na inne,\r\nznajdujące się w odległych geograficznie lokalizacjach." },
	{ "bccSelectedServerError", "Nie można nawiązać połączenia z {0}" },
	{ "bccVerifyingConnections", "Trwa sprawdzanie połączeń z klastrami. Proszę czekać..." },
	{ "cfgChangesMadeWarning", "Na stronie Opcje klastra wprowadzono zmiany. Czy chcesz zapisać zmiany przed kontynuowaniem?" },
	{ "cfgSaveResourceChangesToContinue", "Wszelkie zmiany w konfiguracji zasobów zostaną zapisane przed kontynuowaniem. Kliknij przycisk OK, aby zapisać zmiany i kontynuować, lub przycisk Anuluj, aby przerwać. Zmiany zasobu inne niż zmiany ciągłości biznesowej zaczną obowiązywać dopiero po ponownym załadowaniu zasobu." },
	{ "currentLocationError", "Zasób jest obecnie uruchomiony w tym klastrze. Nie można cofnąć przypisania tego klastra." },
	{ "runningResourceWarning", "Zmiany zasobu inne niż zmiany ciągłości biznesowej zaczną obowiązywać dopiero po ponownym załadowaniu zasobu." },
	{ "repairClustereWarning", "Naprawienie klastra może spowodować zmianę kolejności identyfikatorów wszystkich węzłów. Jeśli operacja zostanie wykonana w czasie, gdy klaster jest włączony, być może trzeba go będzie wyłączyć i ponownie uruchomić." },
	{ "enableBCCError", "Nie można kontynuować, ponieważ nie jest zaznaczone pole wyboru Włącz funkcje ciągłości biznesowej." },
	{ "failbackAlertWarning", "Ten zasób znajduje się w stanie Alert, ponieważ tryb powrotu po awarii dla zasobu jest ustawiony na opcję Ręcznie. Konieczna jest interwencja użytkownika." },
	{ "failoverAlertWarning", "Ten zasób znajduje się w stanie Alert, ponieważ tryb przełączania awaryjnego dla zasobu jest ustawiony na opcję Ręcznie. Konieczna jest interwencja użytkownika." },
	{ "finishEditingMessage", "Dokończ edytowanie." },
	{ "getAvailPeersError", "Nie można pobrać dostępnych komputerów równorzędnych BCC." },
	{ "invalidAlertActionError", "Nie można kontynuować, ponieważ działanie alertu jest nieprawidłowe." },
	{ "invalidInheritedTemplateErr", "Nie można kontynuować, ponieważ informacje o szablonach dziedziczonych były nieprawidłowe." },
	{ "invalidIpAddressError", "Wprowadź prawidłowy adres IP." },
	{ "invalidMonitorActionError", "Nie można kontynuować, ponieważ działanie {0} jest nieprawidłowe." },
	{ "invalidNCSBCCError", "Nie można kontynuować, ponieważ obiekt ciągłości biznesowej jest nieprawidłowy." },
	{ "invalidResourceType", "Nieprawidłowy typ zasobu." },
	{ "invalidScriptReplActionErr", "Nie można kontynuować, ponieważ operacja zastępowania skryptu jest nieprawidłowa." },
	{ "invalidScriptTypeError", "Nie można kontynuować, ponieważ typ skryptu jest nieprawidłowy." },
	{ "invalidVirtualServerName", "Nieprawidłowa nazwa serwera wirtualnego" },
	{ "migrateStateError", "{0}: Nie można wykonać tej operacji. Operacja jest dostępna tylko wtedy, gdy zasób jest w stanie działania." },
	{ "MissingCIFSServerNameError", "Nie można włączyć CIFS, jeśli nie podano nazwy serwera CIFS." },
	{ "missingVirtualServerName", "Nie można kontynuować, ponieważ brakuje nazwy serwera wirtualnego." },
	{ "noBCCClusterError", "Nie można kontynuować, ponieważ wybrany obiekt serwera w klastrze BCC nie istnieje." },
	{ "noBCCCredentialsError", "Nie można kontynuować, ponieważ pobranie poświadczeń użytkownika BCC nie powiodło się." },
	{ "noBCCPeerError", "Nie można kontynuować, ponieważ wybrany komputer równorzędny nie został odnaleziony." },
	{ "noBCCPeersError", "Nie można kontynuować, ponieważ lista komputerów równorzędnych nie została odnaleziona." },
	{ "noClusterError", "Nie można kontynuować, ponieważ wybrany klaster nie istnieje." },
	{ "noClusterNodeError", "Nie można kontynuować, ponieważ pobranie listy węzłów klastra nie powiodło się." },
	{ "noClusterObjectError", "Nie można kontynuować, ponieważ nie został odebrany prawidłowy obiekt klastra." },
	{ "noClusterObjectListError", "Nie można kontynuować, ponieważ pobranie listy obiektów klastra nie powiodło się." },
	{ "noClusterPropError", "Nie można kontynuować, ponieważ właściwości klastra nie zostały odnalezione." },
	{ "noClusterResourceError", "Nie można kontynuować, ponieważ pobieranie listy zasobów klastra nie zakończyło się powodzeniem." },
	{ "noDestClusterError", "Nie można zakończyć tej operacji, dopóki nie zostanie wybrany klaster docelowy." },
	{ "noFailbackModeError", "Nie można wykonać operacji, dopóki nie zostanie wybrany tryb powrotu po awarii." },
	{ "noFailoverModeError", "Nie można wykonać operacji, dopóki nie zostanie wybrany tryb przełączania awaryjnego." },
	{ "noInheritedTemplateError", "Nie można kontynuować, ponieważ pobranie nazwy szablonów dziedziczonych nie powiodło się." },
	{ "noManageError", "Nie można kontynuować, ponieważ nie można uzyskać dostępu do obiektu zarządzania." },
	{ "noModeError", "Nie można wykonać operacji, dopóki nie zostanie wybrany tryb." },
	{ "noNameError", "Nie można kontynuować operacji, dopóki nie zostanie wprowadzona nazwa nowego zasobu klastra." },
	{ "noNCSBCCError", "Nie można kontynuować, ponieważ obiekt ciągłości biznesowej nie został odnaleziony." },
	{ "noNewResourceError", "Nie można kontynuować, ponieważ brak wybranego zasobu klastra." },
	{ "noResourceError", "Nie można kontynuować, ponieważ brak wybranego zasobu klastra." },
	{ "noResourcePropError", "Nie można kontynuować, ponieważ właściwości zasobu nie zostały odnalezione." },
	{ "noResourceTypeError", "Nie można kontynuować, ponieważ brak wybranego typu zasobu klastra." },
	{ "NoReplacementNameError", "Nie można wykonać operacji, dopóki nie zostanie wprowadzona wartość zastępcza." },
	{ "NoSearchNameError", "Nie można wykonać operacji, dopóki nie zostanie wprowadzona wartość wyszukiwania." },
	{ "noSelectedBCCPeersError", "Nie można kontynuować, ponieważ brak wybranych komputerów równorzędnych." },
	{ "noSelectedBCCResourceError", "Nie można kontynuować, ponieważ nie można pobrać wybranych zasobów BCC" },
	{ "noSelectedNCSBCCError", "Nie można kontynuować, ponieważ brak wybranych skryptów zastępczych." },
	{ "noSelectedNCSNodeError", "Nie można kontynuować, ponieważ brak wybranych węzłów klastra." },
	{ "noSelectedNCSResourceError", "Nie można kontynuować, ponieważ brak wybranych obiektów klastra." },
	{ "noSelectObjectError", "Nie można wykonać tej operacji, dopóki nie zostanie wybrany obiekt klastra." },
	{ "noSelectionError", "Aby można było kontynuować, należy dokonać wyboru." },
	{ "noStartModeError", "Nie można wykonać operacji, dopóki nie zostanie wybrany tryb rozpoczęcia." },
	{ "notEnabledMessage", "Ta operacja jest obecnie nieaktywna." },
	{ "noUserError", "Aby kontynuować, należy wprowadzić wartość nazwy użytkownika." },
	{ "noViewNameError", "Nie można kontynuować, ponieważ wybrana nazwa karty nie została odnaleziona." },
	{ "offlineJSPError", "Nie można wykonać tej operacji. Operacja jest dostępna tylko wtedy, gdy zasób jest uśpiony, uruchomiony, nieprzydzielony lub w stanie synchronizacji eDirectory." },
	{ "offlineNodeError", "{0}: Nie można odłączyć tego węzła. Błąd: {1}" },
	{ "offlineResourceError", "{0}: Nie można odłączyć tego zasobu. Błąd: {1}" },
	{ "oneSelectObjectError", "Aby wykonać tę operację, wybierz jeden obiekt klastra." },
	{ "onlineNodeError", "{0}: Nie można połączyć tego węzła. Błąd: {1}" },
	{ "onlineResourceError", "{0}: Nie można uruchomić tego zasobu. Błąd: {1}" },
	{ "onlineStateError", "{0}: Nie można wykonać tej operacji. Operacja jest dostępna tylko wtedy, gdy zasób znajduje się w stanie offline." },
	{ "passwordMismatchError", "Hasła nie są zgodne. Aby kontynuować, należy wprowadzić ponownie hasła." },
	{ "resourceDeleteError", "Nie można usunąć tego zasobu {0}. {1}" },
	{ "startAlertWarning", "Ten zasób znajduje się w stanie Alert, ponieważ tryb rozpoczęcia dla zasobu jest ustawiony na opcję Ręcznie. Konieczna jest interwencja użytkownika." },
	{ "updateAlertError", "{0}: Nie można wykonać tej operacji. Operacja jest dostępna tylko wtedy, gdy zasób jest w stanie alertu dotyczącego powrotu po awarii, przełączania awaryjnego lub rozpoczęcia." },
    { "notEnoughBCCPeersError", "Należy przypisać co najmniej dwa klastry równorzędne." },
    { "deleteResourcesWarning", "Czy na pewno chcesz usunąć wybrane zasoby?" },
    { "deleteNodesWarning", "Nie można usunąć węzła. Postępuj zgodnie z instrukcjami podanymi w Podręczniku użytkownika, aby usunąć węzeł z klastra." },
	{ "multiScriptsSelectionError", "Można edytować tylko jeden skrypt ciągłości biznesowej naraz." },
	{ "noScriptNameError", "Należy wprowadzić nazwę skryptu." },
	{ "noScriptError", "Należy wprowadzić treść skryptu." },
	{ "noCimomError", "Należy wprowadzić adres URL lub IP menedżera CIMOM." },
	{ "noUsernameError", "Należy wprowadzić nazwę użytkownika na potrzeby uwierzytelniania w menedżerze CIMOM." },
	{ "noPasswordError", "Należy wprowadzić hasło na potrzeby uwierzytelniania w menedżerze CIMOM." },
	{ "poolValidationError", "Wystąpił błąd podczas zatwierdzania wybranej puli: {0}. Więcej informacji znajdziesz w dziennikach błędów." },
	{ "notSharedError", "Wybrana pula nie jest oznaczona jako „Do współużytkowania przy klastrowaniu”." },
	// BCCStrings.properties

	// The problem's source summary
    { "ncsErrorHeader_General", "Błąd klastrowania: wystąpił błąd podczas zarządzania oprogramowaniem do klastrowania. Kliknij łącze Więcej informacji poniżej, aby uzyskać ślad stosu." },
    { "ncsErrorHeader_FileProtocol", "Błąd protokołu plików: Wystąpił błąd komunikacji sieciowej między programem iManager a węzłem głównym klastra. Kliknij łącze Więcej informacji poniżej, aby uzyskać ślad stosu." },

	{ "ncsErrorSummary", "Komunikat o błędzie: {0}" },

    // if it could be a problem with Cluster Services, add reference to this info
	{ "ncsErrorFooter_softwareMayBeRunning", "Nie można ustalić, czy usługi Novell Cluster Services są uruchomione, ponieważ nie można ustanowić połączenia z węzłem głównym." },

    // the detailed info stack trace link text
    { "stackTraceLinkText", "Więcej informacji..."},

	//General popup stuff
	{ "errorHeader", "Błąd" },
	{ "warningHeader", "Ostrzeżenie" },
	{ "informationHeader", "Informacje" },

	{ "enableAFFDialogMessage", "Funkcja automatycznego przełączania awaryjnego jest domyślnie wyłączona, ponieważ może spowodować fałszywe zdarzenia przełączania. Zdarzenia takie mogą występować w przypadku infrastruktury komunikacji między lokalizacjami mającej niewystarczającą jakość. Przed włączeniem funkcji należy zapoznać się z poświęconym jej rozdziałem zawartym w dokumentacji oprogramowania BCC. Rozdział ten zawiera wymagania infrastrukturalne niezbędne dla właściwego działania funkcji oraz opisuje ryzyko, jakie wiąże się z jej uaktywnieniem. Jeśli chcesz kontynuować konfigurowanie funkcji automatycznego przełączania awaryjnego, kliknij przycisk OK. W przeciwnym razie kliknij przycisk Anuluj." },
	{ "saveBCCEnableToContinueMessage", "Wybrano opcję włączenia usługi BCC. Kliknij przycisk OK, aby zapisać tę zmianę i kontynuować, lub kliknij przycisk Anuluj, aby zrezygnować z włączenia usługi." },
	{ "cannotSetCredentialsMessage", "Poświadczeń dostępu do klastra nie można skonfigurować z wystąpienia programu iManager działającego na serwerze Linux. Aby ustawić lub zmodyfikować poświadczenia klastra równorzędnego Linux BCC, użyj interfejsu wiersza poleceń klastra." },
	{ "noItems", "Brak elementów" },
	{ "none", "Brak" },
	{ "cancel", "Anuluj" },

	//SystemMessages.properties:
        // EVMS Errors:
        { "evmsError.1", "Wystąpił błąd systemu EVMS. Niedozwolona operacja." },
        { "evmsError.2", "Wystąpił błąd systemu EVMS. Nie ma takiego pliku lub katalogu." },
        { "evmsError.3", "Wystąpił błąd systemu EVMS. Nie ma takiego procesu." },
        { "evmsError.4", "Wystąpił błąd systemu EVMS. Przerwane wywołanie systemowe." },
        { "evmsError.5", "Wystąpił błąd systemu EVMS. Błąd wejścia/wyjścia." },
        { "evmsError.6", "Wystąpił błąd systemu EVMS. Nie ma takiego urządzenia lub adresu." },
        { "evmsError.7", "Wystąpił błąd systemu EVMS. Lista argumentów jest za długa." },
        { "evmsError.8", "Wystąpił błąd systemu EVMS. Błąd formatu pliku wykonywalnego." },
        { "evmsError.9", "Wystąpił błąd systemu EVMS. Błędny numer pliku." },
        { "evmsError.10", "Wystąpił błąd systemu EVMS. Brak procesów podrzędnych." },
        { "evmsError.11", "Wystąpił błąd systemu EVMS. Spróbuj ponownie." },
        { "evmsError.12", "Wystąpił błąd systemu EVMS. Brak pamięci." },
        { "evmsError.13", "Wystąpił błąd systemu EVMS. Odmowa uprawnień." },
        { "evmsError.14", "Wystąpił błąd systemu EVMS. Błędny adres." },
        { "evmsError.15", "Wystąpił błąd systemu EVMS. Wymagane urządzenie bloku." },
        { "evmsError.16", "Wystąpił błąd systemu EVMS. Urządzenie lub zasób jest zajęty." },
        { "evmsError.17", "Wystąpił błąd systemu EVMS. Plik istnieje." },
        { "evmsError.18", "Wystąpił błąd systemu EVMS. Łącze między urządzeniami." },
        { "evmsError.19", "Wystąpił błąd systemu EVMS. Nie ma takiego urządzenia." },
        { "evmsError.20", "Wystąpił błąd systemu EVMS. Element nie jest katalogiem." },
        { "evmsError.21", "Wystąpił błąd systemu EVMS. Element jest katalogiem." },
        { "evmsError.22", "Wystąpił błąd systemu EVMS. Nieprawidłowy argument." },
        { "evmsError.23", "Wystąpił błąd systemu EVMS. Przepełnienie tablicy plików." },
        { "evmsError.24", "Wystąpił błąd systemu EVMS. Zbyt wiele otwartych plików." },
        { "evmsError.25", "Wystąpił błąd systemu EVMS. Element nie jest maszyną do pisania." },
        { "evmsError.26", "Wystąpił błąd systemu EVMS. Plik tekstowy jest zajęty." },
        { "evmsError.27", "Wystąpił błąd systemu EVMS. Plik jest zbyt duży." },
        { "evmsError.28", "Wystąpił błąd systemu EVMS. Brak wolnego miejsca w urządzeniu." },
        { "evmsError.29", "Wystąpił błąd systemu EVMS. Niedozwolone wyszukiwanie." },
        { "evmsError.30", "Wystąpił błąd systemu EVMS. System plików tylko do odczytu." },
        { "evmsError.31", "Wystąpił błąd systemu EVMS. Zbyt wiele łączy." },
        { "evmsError.32", "Wystąpił błąd systemu EVMS. Przerwany potok." },
        { "evmsError.33", "Wystąpił błąd systemu EVMS. Argument matematyczny znajduje się poza domeną funkcji." },
        { "evmsError.34", "Wystąpił błąd systemu EVMS. Wyniku matematycznego nie można zaprezentować." },
        { "evmsError.35", "Wystąpił błąd systemu EVMS. Może wystąpić blokada zasobu." },
        { "evmsError.36", "Wystąpił błąd systemu EVMS. Nazwa pliku jest zbyt długa." },
        { "evmsError.37", "Wystąpił błąd systemu EVMS. Brak dostępnych blokad rekordów." },
        { "evmsError.38", "Wystąpił błąd systemu EVMS. Funkcja nie została zaimplementowana." },
        { "evmsError.39", "Wystąpił błąd systemu EVMS. Katalog nie jest pusty." },
        { "evmsError.40", "Wystąpił błąd systemu EVMS. Wykryto zbyt wiele łączy symbolicznych." },
        { "evmsError.41", "Wystąpił błąd systemu EVMS. Spróbuj ponownie." },
        { "evmsError.42", "Wystąpił błąd systemu EVMS. Brak wiadomości wymaganego typu." },
        { "evmsError.43", "Wystąpił błąd systemu EVMS. Identyfikator został usunięty." },
        { "evmsError.44", "Wystąpił błąd systemu EVMS. Numer kanału znajduje się poza zakresem." },
        { "evmsError.45", "Wystąpił błąd systemu EVMS. Poziom 2 nie jest zsynchronizowany." },
        { "evmsError.46", "Wystąpił błąd systemu EVMS. Poziom 3 został zatrzymany." },
        { "evmsError.47", "Wystąpił błąd systemu EVMS. Poziom 3 został zresetowany." },
        { "evmsError.48", "Wystąpił błąd systemu EVMS. Numer łącza znajduje się poza zakresem." },
        { "evmsError.49", "Wystąpił błąd systemu EVMS. Sterownik protokołu nie został dołączony." },
        { "evmsError.50", "Wystąpił błąd systemu EVMS. Brak dostępnej struktury CSI." },
        { "evmsError.51", "Wystąpił błąd systemu EVMS. Poziom 2 został zatrzymany." },
        { "evmsError.52", "Wystąpił błąd systemu EVMS. Nieprawidłowa wymiana." },
        { "evmsError.53", "Wystąpił błąd systemu EVMS. Nieprawidłowy deskryptor żądania." },
        { "evmsError.54", "Wystąpił błąd systemu EVMS. Wymiana jest pełna." },
        { "evmsError.55", "Wystąpił błąd systemu EVMS. Brak węzła." },
        { "evmsError.56", "Wystąpił błąd systemu EVMS. Nieprawidłowy kod żądania." },
        { "evmsError.57", "Wystąpił błąd systemu EVMS. Nieprawidłowe gniazdo." },
        { "evmsError.58", "Wystąpił błąd systemu EVMS. Może wystąpić blokada zasobu." },
        { "evmsError.59", "Wystąpił błąd systemu EVMS. Błędny format pliku czcionki" },
        { "evmsError.60", "Wystąpił błąd systemu EVMS. Urządzenie nie jest strumieniem." },
        { "evmsError.61", "Wystąpił błąd systemu EVMS. Brak dostępnych danych." },
        { "evmsError.62", "Wystąpił błąd systemu EVMS. Ważność zegara wygasła." },
        { "evmsError.63", "Wystąpił błąd systemu EVMS. Brak zasobów strumieni." },
        { "evmsError.64", "Wystąpił błąd systemu EVMS. Komputer nie znajduje się w sieci." },
        { "evmsError.65", "Wystąpił błąd systemu EVMS. Pakiet nie został zainstalowany." },
        { "evmsError.66", "Wystąpił błąd systemu EVMS. Obiekt jest obiektem zdalnym." },
        { "evmsError.67", "Wystąpił błąd systemu EVMS. Łącze zostało odcięte." },
        { "evmsError.68", "Wystąpił błąd systemu EVMS. Błąd ogłaszania." },
        { "evmsError.69", "Wystąpił błąd systemu EVMS. Błąd funkcji srmount." },
        { "evmsError.70", "Wystąpił błąd systemu EVMS. Podczas wysyłania wystąpił błąd komunikacji." },
        { "evmsError.71", "Wystąpił błąd systemu EVMS. Błąd protokołu." },
        { "evmsError.72", "Wystąpił błąd systemu EVMS. Próba wielokrotnego przeskoku." },
        { "evmsError.73", "Wystąpił błąd systemu EVMS. Błąd RFS." },
        { "evmsError.74", "Wystąpił błąd systemu EVMS. Ta wiadomość nie zawiera danych." },
        { "evmsError.75", "Wystąpił błąd systemu EVMS. Zbyt duża wartość dla zdefiniowanego typu danych." },
        { "evmsError.76", "Wystąpił błąd systemu EVMS. Nazwa nie jest unikalna w sieci." },
        { "evmsError.77", "Wystąpił błąd systemu EVMS. Niepoprawny stan deskryptora pliku." },
        { "evmsError.78", "Wystąpił błąd systemu EVMS. Adres zdalny został zmieniony." },
        { "evmsError.79", "Wystąpił błąd systemu EVMS. Nie można uzyskać dostępu do wymaganej biblioteki współużytkowanej." },
        { "evmsError.80", "Wystąpił błąd systemu EVMS. Uzyskiwanie dostępu do uszkodzonej biblioteki współużytkowanej." },
        { "evmsError.81", "Wystąpił błąd systemu EVMS. Sekcja .lib w pliku a.out jest uszkodzona." },
        { "evmsError.82", "Wystąpił błąd systemu EVMS. Próba połączenia zbyt wielu bibliotek współużytkowanych." },
        { "evmsError.83", "Wystąpił błąd systemu EVMS. Nie można bezpośrednio uruchomić biblioteki współużytkowanej." },
        { "evmsError.84", "Wystąpił błąd systemu EVMS. Nieprawidłowa sekwencja bajtów." },
        { "evmsError.85", "Wystąpił błąd systemu EVMS. Przerwane wywołanie systemowe powinno zostać uruchomione ponownie." },
        { "evmsError.86", "Wystąpił błąd systemu EVMS. Błąd potoku strumienia." },
        { "evmsError.87", "Wystąpił błąd systemu EVMS. Zbyt wielu użytkowników." },
        { "evmsError.88", "Wystąpił błąd systemu EVMS. Operacja gniazda na obiekcie niebędącym gniazdem." },
        { "evmsError.89", "Wystąpił błąd systemu EVMS. Wymagany jest adres docelowy." },
        { "evmsError.90", "Wystąpił błąd systemu EVMS. Wiadomość jest zbyt długa." },
        { "evmsError.91", "Wystąpił błąd systemu EVMS. Protokół korzysta z niewłaściwego typu gniazda." },
        { "evmsError.92", "Wystąpił błąd systemu EVMS. Protokół jest niedostępny." },
        { "evmsError.93", "Wystąpił błąd systemu EVMS. Protokół nie jest obsługiwany." },
        { "evmsError.94", "Wystąpił błąd systemu EVMS. Typ gniazda nie jest obsługiwany." },
        { "evmsError.95", "Wystąpił błąd systemu EVMS. Operacja nie jest obsługiwana w punkcie końcowym transportu." },
        { "evmsError.96", "Wystąpił błąd systemu EVMS. Rodzina protokołów nie jest obsługiwana." },
        { "evmsError.97", "Wystąpił błąd systemu EVMS. Rodzina adresów nie jest obsługiwana przez protokół." },
        { "evmsError.98", "Wystąpił błąd systemu EVMS. Adres jest już używany." },
        { "evmsError.99", "Wystąpił błąd systemu EVMS. Nie można przypisać żądanego adresu." },
        { "evmsError.100", "Wystąpił błąd systemu EVMS. Sieć nie działa." },
        { "evmsError.101", "Wystąpił błąd systemu EVMS. Nie można uzyskać dostępu do sieci." },
        { "evmsError.102", "Wystąpił błąd systemu EVMS. Połączenie sieciowe zostało przerwane z powodu zresetowania." },
        { "evmsError.103", "Wystąpił błąd systemu EVMS. Oprogramowanie spowodowało przerwanie połączenia." },
        { "evmsError.104", "Wystąpił błąd systemu EVMS. Połączenie zostało zresetowane przez komputer równorzędny." },
        { "evmsError.105", "Wystąpił błąd systemu EVMS. Brak dostępnego miejsca w buforze." },
        { "evmsError.106", "Wystąpił błąd systemu EVMS. Punkt końcowy transportu jest już podłączony." },
        { "evmsError.107", "Wystąpił błąd systemu EVMS. Punkt końcowy transportu nie jest podłączony." },
        { "evmsError.108", "Wystąpił błąd systemu EVMS. Nie można wysłać danych po zamknięciu punktu końcowego transportu." },
        { "evmsError.109", "Wystąpił błąd systemu EVMS. Nie można połączyć z powodu zbyt wielu odwołań." },
        { "evmsError.110", "Wystąpił błąd systemu EVMS. Upłynął limit czasu połączenia." },
        { "evmsError.111", "Wystąpił błąd systemu EVMS. Połączenie zostało odrzucone." },
        { "evmsError.112", "Wystąpił błąd systemu EVMS. Host nie działa." },
        { "evmsError.113", "Wystąpił błąd systemu EVMS. Nie można rozsyłać do hosta." },
        { "evmsError.114", "Wystąpił błąd systemu EVMS. Operacja jest już w toku." },
        { "evmsError.115", "Wystąpił błąd systemu EVMS. Operacja jest w toku." },
        { "evmsError.116", "Wystąpił błąd systemu EVMS. Uchwyt pliku NFS jest przeterminowany." },
        { "evmsError.117", "Wystąpił błąd systemu EVMS. Struktura wymaga uporządkowania." },
        { "evmsError.118", "Wystąpił błąd systemu EVMS. Plik nie jest plikiem typu nazwanego systemu XENIX." },
        { "evmsError.119", "Wystąpił błąd systemu EVMS. Brak dostępnych semaforów systemu XENIX." },
        { "evmsError.120", "Wystąpił błąd systemu EVMS. To jest plik typu nazwanego." },
        { "evmsError.121", "Wystąpił błąd systemu EVMS. Zdalny błąd wejścia/wyjścia." },
        { "evmsError.122", "Wystąpił błąd systemu EVMS. Przydział został przekroczony." },
        { "evmsError.123", "Wystąpił błąd systemu EVMS. Nie znaleziono nośnika." },
        { "evmsError.124", "Wystąpił błąd systemu EVMS. Niewłaściwy typ nośnika." },

        // NCS Error Codes:

        { "ncsError.501", "Serwer odebrał nieprawidłowy uchwyt." },
        { "ncsError.502", "Nie można zakończyć operacji, ponieważ parametr jest nieprawidłowy." },
        { "ncsError.502.migration", "Ten błąd często występuje, gdy nie można przeprowadzić migracji zasobu do węzła ze względu na wzajemne wykluczanie zasobu." },
        { "ncsError.502.generic", "Migracja zasobu klastra do węzła nie powiodła się ze względu na wzajemne wykluczanie zasobu lub ponieważ usługi NSS w węźle nie mogą zrozumieć nowszego nośnika NSS." },
        { "ncsError.503", "Nie można zakończyć operacji, ponieważ wystąpił nieznany błąd." },
        { "ncsError.504", "Serwer był zajęty, spróbuj ponownie uruchomić MAPI." },
        { "ncsError.505", "Wykonano próbę otwarcia zbyt wielu sesji." },
        { "ncsError.506", "Nie można zakończyć operacji, ponieważ wystąpił nieznany błąd." },
        { "ncsError.507", "Nie można zakończyć operacji, ponieważ parametr jest nieprawidłowy." },
        { "ncsError.508", "Pamięć serwera jest niewystarczająca do realizacji żądania." },
        { "ncsError.509", "Węzeł nie został zdefiniowany w klastrze." },
        { "ncsError.510", "Adres IP jest już używany przez inny zasób lub węzeł w klastrze." },
        { "ncsError.511", "Aby możliwa była modyfikacja, zasób musi znajdować się w stanie offline." },
        { "ncsError.512", "Zasób nie został odnaleziony w klastrze." },
        { "ncsError.513", "Zasób został odnaleziony w klastrze." },
        { "ncsError.514", "Operacja dołączania spowodowała utworzenie nowych stron." },
        { "ncsError.515", "Dołączono do istniejących stron." },
        { "ncsError.516", "Węzeł nie jest członkiem klastra." },
        { "ncsError.517", "Brak wystarczającej ilości zasobów." },
        { "ncsError.518", "Błąd operacji trylock." },
        { "ncsError.519", "Operacja dołączania lub odłączania jest w stanie oczekiwania." },
        { "ncsError.520", "Jest już członkiem klastra." },
        { "ncsError.521", "Nie jest członkiem klastra." },
        { "ncsError.522", "GIPC jest wymagany, lecz nie jest obecny." },
        { "ncsError.523", "GIPC napotkał błąd." },
        { "ncsError.524", "SBD napotkał błąd." },
        { "ncsError.525", "Podczas operacji dołączania lub opuszczania upłynął limit czasu." },
        { "ncsError.526", "Wątek zdarzenia został zamknięty. GIPC został wyrejestrowany lub program został zwolniony." },
        { "ncsError.527", "Ta wersja oprogramowania klastrowego nie obsługuje tej operacji." },
        { "ncsError.528", "Zasób jest zasobem wtórnym klastra BCC." },
        { "ncsError.529", "Wystąpił błąd partycji SBD." },
        { "ncsError.530", "Nie można znaleźć obiektu eDirectory." },

        // BCC Error Codes:

        { "ncsError.1000", "Nie można zakończyć operacji, ponieważ wystąpił nieznany błąd." },
        { "ncsError.1001", "Nie można zakończyć operacji, ponieważ plik XML jest nieprawidłowy." },
        { "ncsError.1002", "Odwołanie katalogu eDirectory do podanego zasobu klastra jest nieprawidłowe." },
        { "ncsError.1003", "Węzeł lub zasób, do którego wykonywane jest odwołanie, nie jest zdefiniowany w aplikacji BCC." },
        { "ncsError.1004", "Zasób klastra, do którego wykonywane jest odwołanie, jest w nieprawidłowym stanie." },
        { "ncsError.1005", "Zasób klastra lub klaster, do którego wykonywane jest odwołanie, nie jest obsługiwany przez aplikację BCC." },
        { "ncsError.1006", "Do interfejsu API BCC przekazany został nieprawidłowy parametr." },
        { "ncsError.1007", "Pamięć serwera jest niewystarczająca do realizacji żądania." },
        { "ncsError.1008", "Nie można nawiązać komunikacji z usługami pliku wirtualnego BCC." },
        { "ncsError.1009", "Określony bufor jest za mały." },
        { "ncsError.1010", "Wstąpił błąd podczas odczytywania danych z usługi eDirectory." },
        { "ncsError.1011", "Wystąpił błąd podczas zapisywania danych w usłudze eDirectory." },
        { "ncsError.1012", "Ta wersja oprogramowania klastrowego BCC nie obsługuje tej operacji." },
        { "ncsError.1013", "Wystąpił błąd podczas uzyskiwania blokady obiektu synchronizacji." },
        { "ncsError.1014", "Dostarczone poświadczenia są nieprawidłowe." },
        { "ncsError.1015", "Nie można zakończyć operacji, ponieważ wystąpił błąd infrastruktury NICI." },
        { "ncsError.1016", "Nie można odnaleźć danych klastra komputerów równorzędnych." },
        { "ncsError.1017", "Nieprawidłowa wersja interfejsu API BCC." },
        { "ncsError.1018", "Nie można odnaleźć puli dla określonego zasobu klastra." },
        { "ncsError.1019", "Błąd podczas zarządzania siecią SAN za pośrednictwem interfejsu zarządzania siecią SAN firmy Novell" },
        { "ncsError.1020", "Nie można zakończyć operacji, ponieważ wystąpił błąd klienta CIM." },
        { "ncsError.1021", "Wystąpił błąd podczas tworzenia zasobu systemowego (mutex, semafor itp.)." },
        { "ncsError.1022", "Wystąpił błąd we-wy pliku." },
        { "ncsError.1023", "Wystąpił błąd podczas gromadzenia danych niezbędnych do wykonania żądanej operacji." },
        { "ncsError.1024", "Węzeł docelowy nie jest członkiem klastra." },
        { "ncsError.1025", "W skrypcie zasobu znajduje się nieprawidłowy znacznik." },
        { "ncsError.1026", "Do interfejsu API aplikacji BCC przekazano nieprawidłową lub nieznaną nazwę klastra." },
        { "ncsError.1027", "Skrypt interfejsu zarządzania siecią SAN firmy Novell jest za długi. Skrypt musi być krótszy niż 64 kB." },
        { "ncsError.1028", "Zasób puli obsługujący klaster nie zawiera wolumenu." },
        { "ncsError.1029", "Upłynął limit czasu operacji." },
        { "ncsError.1030", "Podany zasób jest już zajęty." },

        // NICI Error Codes:

        { "ncsError.21702", "Podczas analizy składni znaleziono nieprawidłowy kod XML." },
        { "ncsError.21750", "Nie można kontynuować operacji, ponieważ parametry są nieprawidłowe." },

        // ODAPI Error Codes:

        { "ncsError.30011", "Nie można użyć tej nazwy. Nazwa jest zarezerwowana." },
        { "ncsError.30013", "Nieprawidłowy stan." },
        { "ncsError.30018", "Nie można odnaleźć obiektu serwera." },
        { "ncsError.30019", "Nie można odnaleźć obiektu zarządzania." },
        { "ncsError.30020", "Nie można zakończyć operacji, ponieważ brakuje nazwy serwera wirtualnego CIFS lub jest ona nieprawidłowa." },
        { "ncsError.30021", "Nie można zakończyć operacji, ponieważ brakuje obiektu klastra lub jest on nieprawidłowy." },
        { "ncsError.30022", "Nie można zakończyć operacji, ponieważ typ obiektu klastra jest nieprawidłowy." },
        { "ncsError.30023", "Nie masz wystarczających praw do wyświetlania właściwości wybranego obiektu klastra." },
        { "ncsError.30024", "Wystąpił błąd podczas próby połączenia się z katalogiem." },

        // NWS API Error Codes:

        { "ncsError.30101", "Brak bufora XML." },
        { "ncsError.30102", "W kodzie XML brakuje co najmniej jednego wymaganego atrybutu." },
        { "ncsError.30103", "W kodzie XML brakuje co najmniej jednego wymaganego znacznika." },
        { "ncsError.30104", "W kodzie XML brakuje wymaganej zawartości." },
        { "ncsError.30105", "Wartość wynikowa kodu XML jest nieprawidłowa." },

        // NWS iManager Error Codes:

        { "ncsError.30260", "Nie można zakończyć operacji, ponieważ szyfrowanie nazwy użytkownika i hasła nie powiodło się." },
        { "ncsError.30280", "Nie można pobrać szczegółów." },
        { "ncsError.30300", "Nie można kontynuować z powodu braku dopasowania nazwy klastra BCC." },
        { "ncsError.30301", "Brak obiektu klastra sesji BCC." },
        { "ncsError.30302", "Nie można kontynuować z powodu braku dopasowania nazwy klastra BCC." },
        { "ncsError.30303", "Brak obiektu sesji BCC." },
        { "ncsError.30304", "Nie można kontynuować, ponieważ brakuje nazwy wybranego komputera równorzędnego." },
        { "ncsError.30305", "Nie można kontynuować, ponieważ brakuje wybranego obiektu komputera równorzędnego lub jest on nieprawidłowy." },
        { "ncsError.30306", "Nie można kontynuować, ponieważ brakuje poświadczeń wybranego obiektu komputera równorzędnego lub są one nieprawidłowe." },
        { "ncsError.unknownError", "Nieznany błąd o kodzie błędu: {0}." },

        // rapid development help pages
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
        { "BCCNsmiScriptWizardHelp", "ncs/BCCNewSANManagementScript.html" },
        { "BCCNsmiScriptDetailsHelp", "ncs/BCCSANManageScriptDetails.html" },
        { "EventLogFilterHelp", "ncs/EventLogFilter.html" },
        { "EventLogMgmtHelp", "ncs/ClusterEvents.html" },
        { "BCCClusterConnectionsHelp", "ncs/BCCCluster_Connections.html" },
        { "BCCClusterPropertiesHelp", "ncs/BCCCluster_Properties.html" },
        { "BCCManagerHelp", "ncs/BCC_Cluster_Manage.html" },
        { "BCCMigrateHelp", "ncs/BCCMultipleResources_Migrate.html" },
        { "BCCResourceDetailsHelp", "ncs/BCCResource_Details.html" },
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

  /**
   * Called by ListResourceBundle when the lookup map is first built, not on every key lookup, so
   * changes to the table take effect only in a bundle instance created after the change.
   */
  @Override
  public Object[][] getContents() {
     // Returns the shared static table itself, so every call gives the same array, and every
     // bundle instance built from this class reads the same rows.
     return contents;
  }

}
