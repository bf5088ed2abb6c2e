package com.novell.ncs.admin.client.utils;

import com.google.gwt.http.client.URL;
import com.google.gwt.user.client.Window;

/**
 * Various utility methods for composing URLs.
 */
public class UrlUtils {
    /**
     * First segment of the current page path. For example, "/nps/portal/x" splits into ["", "nps",
     * "portal", "x"], giving "nps". Index 0 is empty because the path starts with "/". It is
     * computed once, when the class loads.
     */
    static String npsRoot = Window.Location.getPath().split("/")[1];

    /**
     * Constructs the URL for an iManager custom content GWT RPC service.
     * 
     * @param taskId
     *            The iManager task that this service belongs to.
     * @return The full path to the RPC service to be used in an RPC proxy.
     */
    public static String getRpcServiceUrl(String taskId) {
        // Reads the anti-CSRF token from the window on every call and sends it as imanuasess.
        // taskId is appended as given.
        return "/" + npsRoot + "/servlet/customcontentservice" +
                "?taskId=" + taskId
                + "&iManAntiCSRF.NoInsertID=" + "true"
                + "&imanuasess=" + getImanagerSessionToken();
    }

    /**
     * Returns the iManager session token.
     * 
     * @return Session token.
     */
    public static native String getImanagerSessionToken()/*-{
		return $wnd.g_sAntiCSRFToken;
    }-*/;

    /**
     * Constructs the iManager URL for the Select Cluster page.
     * 
     * @param clusterDn
     * @return Full URL for this iManager page.
     */
    public static String getClusterPageUrl(String clusterDn) {
        // clusterDn is appended without encoding, so callers must pass a value that is already
        // valid inside a query string.
        return "/" + npsRoot + "/servlet/customcontentservice" +
                "?taskId=" + "ncs.SelectCluster" +
                "&clusterDN=" + clusterDn;
    }

    /**
     * Constructs the iManager URL for the cluster item page.
     * 
     * @param clusterm
     * @param itemName
     * @param itemType
     * @return Full URL for this iManager page.
     */
    public static String getClusterItemPageUrl(String clusterm, String itemName,
            String itemType) {
        // clusterm, itemName and itemType are appended without encoding. The same cluster value
        // fills ncsClusterName.
        return "/" + npsRoot + "/servlet/frameservice" +
                "?taskId=" + "ncs.Monitoring" + "&nextState="
                + "ClusterItemPage" +
                "&nssConnect=" + "true" +
                "&ncsClusterName=" + clusterm +
                "&itemName=" + itemName +
                "&itemType=" + itemType;
    }

    /**
     * Constructs the iManager URL for the cluster report wait page.
     * 
     * @param locale
     * @return URL of the cluster report wait page.
     */
    public static String getClusterReportWaitUrl(String locale) {
        return "/" + npsRoot + "/portal/modules/ncs/help/" + locale
                + "/ClusterReport_Wait.html";
    }

    /**
     * Constructs the iManager URL for the cluster report page.
     * 
     * @param clusterm
     * @return Full URL for this iManager page.
     */
    public static String getClusterReportUrl(String clusterm) {
        // The empty-valued keys are still sent, each as a present but empty parameter. clusterm
        // fills both objectName and ncsClusterName.
        return "/" + npsRoot + "/servlet/frameservice" +
                "?taskId=" + "ncs.Monitoring" + "&nextState="
                + "NCSReportPage" +
                "&nssConnect=" + "true" +
                "&nssLastAction=" + "" +
                "&sortType=" + "" +
                "&nssAction=" + "" +
                "&nssCleanup=" + "" +
                "&selectedObjs=" + "" +
                "&nssViewName=" + "" +
                "&nssRefreshRate=" + "30" +
                "&sortMonitorColumn=" + "0" +
                "&sortMonitorDirection=" + "Descending" +
                "&objectName=" + clusterm +
                "&ncsClusterName=" + clusterm;
    }

    /**
     * Constructs the iManager URL for the cluster properties page.
     * 
     * @param clusterm
     * @return Full URL to this iManager page.
     */
    public static String getClusterPropertiesUrl(String clusterm) {
        return "/" + npsRoot + "/servlet/frameservice" +
                "?taskId=" + "ncs.Configuration" + "&nextState="
                + "EditClusterProperties" +
                "&nssConnect=" + "true" +
                "&ncsClusterName=" + clusterm;
    }

    /**
     * Constructs the iManager URL for the Object Browser popup.
     * 
     * @param typeFilter
     * @return Full URL for this iManager page.
     */
    public static String getObjectBrowserUrl(String typeFilter) {
        // Only the type filter and the initial context are URL-encoded. Math.random() makes
        // OS.URLUniqueId differ on each call, so no two generated URLs are the same.
        String encTypeFilter = URL.encodeQueryString(typeFilter);

        return "/" + npsRoot
                + "/servlet/webacc?taskId=fw.ObjectSelector&merge=fw.OS.ObjectSelector&error=dev.GenErr&SearchToken=SearchTokenInit&User.context=&OS.Control=selectedCluster&OS.CallBack=onClusterSelected&OS.AdvancedSelection=&OS.InitialContext="
                + URL.encodeQueryString("[Root]")
                + "&OS.IsOSAllowed=&OS.Mode=Browse&OS.MultiSelect=true&OS.NameFilter=&OS.QueryWidth=240&OS.ResultsPerPage=&OS.SearchSubContainers=&OS.SearchOnStartup=&OS.ShowSubClasses=false&OS.TypeFilter="
                + encTypeFilter + "&OS.URLUniqueId=" + Math.random() + "&OS.AuthName=undefined";
    }
}
