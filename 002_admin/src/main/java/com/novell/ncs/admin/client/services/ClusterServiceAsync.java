/*
 * Client-side asynchronous mirror of ClusterService that GWT builds its proxies against. Every
 * method returns void and takes the same arguments plus a trailing AsyncCallback, typed with the
 * synchronous return type (Void for void methods). Results or failures arrive later through that
 * callback, so callers cannot use the value when the call returns.
 */
package com.novell.ncs.admin.client.services;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.novell.ncs.admin.shared.model.Cluster;
import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.RbsRights;
import com.novell.ncs.admin.shared.model.Resource;
import com.novell.ncs.admin.shared.model.ResourceStatus;

import java.util.ArrayList;

public interface ClusterServiceAsync {
    public void getFavoriteClusters(AsyncCallback<ArrayList<Cluster>> callback);

    /**
     * Add a new favorite cluster for the current user.
     * 
     * @param clusterDn
     * @param callback
     *            receives the Cluster object for the new favorite cluster.
     */
    public void addFavoriteCluster(String clusterDn, AsyncCallback<Cluster> callback);

    public void removeFavoriteCluster(String clusterDn, AsyncCallback<Void> callback);

    public void getFavoriteResources(AsyncCallback<ArrayList<Resource>> callback);

    public void addFavoriteResource(String resourceDn, AsyncCallback<Resource> callback);

    public void removeFavoriteResource(String resourceDn, AsyncCallback<Void> callback);

    public void getClusterStatus(String ipAddress, AsyncCallback<ClusterStatus> callback);

    public void autoRepair(String ipAddress, AsyncCallback<Void> callback);

    public void getResourceStatus(String serverIpAddress, String resourceName, AsyncCallback<ResourceStatus> callback);

    /**
     * NcsStateProvider calls this after every change, passing its whole value map encoded as one
     * JSON string, and ignores success.
     */
    public void setUserSetting(String settingName, String value, AsyncCallback<Void> callback);

    /**
     * NcsStateProvider hands the result string straight to JsonConverter.decode.
     */
    public void getUserSetting(String settingName, String defaultValue, AsyncCallback<String> asyncCallback);

    public void getRbsRights(AsyncCallback<RbsRights> callback);

    public void getServerIpAddress(String server, AsyncCallback<String> callback);
}
