/*
 * Declares the synchronous GWT RPC contract the server side implements for the admin client. It
 * covers favorite clusters and resources keyed by DN, cluster and resource status looked up by IP
 * address, auto-repair, per-user string settings, rights and server address lookup. GWT pairs it
 * with ClusterServiceAsync, whose methods must match these by name and parameters.
 */
package com.novell.ncs.admin.client.services;

import com.google.gwt.user.client.rpc.RemoteService;
import com.novell.ncs.admin.shared.model.Cluster;
import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.RbsRights;
import com.novell.ncs.admin.shared.model.Resource;
import com.novell.ncs.admin.shared.model.ResourceStatus;

import java.util.ArrayList;

public interface ClusterService extends RemoteService {
    public ArrayList<Cluster> getFavoriteClusters();

    public Cluster addFavoriteCluster(String clusterDn);

    public void removeFavoriteCluster(String clusterDn);

    public ArrayList<Resource> getFavoriteResources();

    public Resource addFavoriteResource(String resourceDn);

    public void removeFavoriteResource(String clusterDn);

    public ClusterStatus getClusterStatus(String ipAddress);

    public void autoRepair(String ipAddress);

    public ResourceStatus getResourceStatus(String serverIpAddress, String resourceName);

    public void setUserSetting(String settingName, String value);

    /**
     * defaultValue is passed through to the server; NcsStateProvider sends an empty string here.
     */
    public String getUserSetting(String settingName, String defaultValue);

    public RbsRights getRbsRights();

    public String getServerIpAddress(String server);
}
