package com.novell.ncs.admin.server.services;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.novell.admin.common.exceptions.SPIException;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.config.ConfigException;
import com.novell.emframe.dev.config.UserConfig;
import com.novell.emframe.fw.RoleList;
import com.novell.ncs.admin.client.services.ClusterService;
import com.novell.ncs.admin.server.api.command.Command;
import com.novell.ncs.admin.server.api.service.RemoteService;
import com.novell.ncs.admin.server.api.service.RemoteServiceException;
import com.novell.ncs.admin.server.commands.ClusterAutoRepairCommand;
import com.novell.ncs.admin.server.commands.GetClusterStatusCommand;
import com.novell.ncs.admin.server.commands.GetResourceStatusCommand;
import com.novell.ncs.admin.server.resources.ResourceManager;
import com.novell.ncs.admin.server.utils.EdirUtils;
import com.novell.ncs.admin.shared.model.Cluster;
import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.RbsRights;
import com.novell.ncs.admin.shared.model.Resource;
import com.novell.ncs.admin.shared.model.ResourceStatus;

import java.util.ArrayList;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Cluster Service implementation.
 */
public class ClusterServiceImpl extends RemoteService implements ClusterService
{
    private static final String FAVORITE_CLUSTER_DNS = "FAVORITE_CLUSTER_DNS";
    private static final String FAVORITE_RESOURCE_DNS = "FAVORITE_RESOURCE_DNS";

    @Inject Injector injector;
    @Inject UserConfig userConfig;
    @Inject NDSNamespace ns;
    @Inject ResourceManager rm;
    @Inject RoleList roleList;

    /**
     * Util method for executing commands, wrapping errors.
     */
    private void execute(Command command)
    {
        try
        {
            command.execute();
        }
        catch (Exception ex)
        {
            // Every exception from a command, checked or unchecked, reaches the caller as a
            // RemoteServiceException with a localized message and the original as its cause.
            throw new RemoteServiceException(rm.getString("serviceExceptionOccurred"), ex);
        }
    }

    /**
     * Gets a list of the clusters marked as favorites for the current user.
     */
    @Override
    public ArrayList<Cluster> getFavoriteClusters()
    {
        // get user's list of favorite clusters
        String[] listFavoriteClusterDns = userConfig.getSettings(FAVORITE_CLUSTER_DNS);
        // No stored setting yet means no favorites, so an empty list is returned rather than
        // failing.
        if (null == listFavoriteClusterDns)
        {
            listFavoriteClusterDns = new String[0];
        }

        // add cluster for each one in config storage
        ArrayList<Cluster> listClusters = new ArrayList<Cluster>(listFavoriteClusterDns.length);
        for (String favoriteClusterDn : listFavoriteClusterDns)
        {
            // get cluster from eDirectory (if exists)
            Cluster cluster = getClusterFromEdir(favoriteClusterDn);
            // A stored DN that no longer resolves is kept as a placeholder with exists=false
            // rather than dropped, so the result has one entry per stored DN, in stored order.
            if (null == cluster)
            {
                // cluster no longer exists
                D.log("Favorite cluster not found: " + favoriteClusterDn);
                cluster = new Cluster();
                cluster.setExists(false);
                // The first DN component becomes the display name, e.g. "CLUSTER1.ou.o" gives
                // "CLUSTER1"; a DN without a dot is used whole.
                cluster.setName(StringUtils.substringBefore(favoriteClusterDn, "."));
                cluster.setDistinguishedName(favoriteClusterDn);
            }
            listClusters.add(cluster);
        }

        return listClusters;
    }

    /**
     * Adds a cluster by DN.
     */
    @Override
    public Cluster addFavoriteCluster(String distinguishedName)
    {
        // attempt to locate cluster in eDirectory
        Cluster cluster = getClusterFromEdir(distinguishedName);
        // Only DNs that resolve in eDirectory are stored; an unknown DN returns null and leaves
        // the config untouched.
        if (null != cluster)
        {
            // check for already existing
            String[] config = userConfig.getSettings(FAVORITE_CLUSTER_DNS);
            // ArrayUtils.contains returns false for a null array, so a user with no stored
            // favorites still gets the add; an already stored DN is not added twice.
            if (!ArrayUtils.contains(config, distinguishedName))
            {
                try
                {
                    // add distinguished name to config storage
                    userConfig.addSettingValue(FAVORITE_CLUSTER_DNS, distinguishedName);
                    // A ConfigException from the add or the write is rethrown, so a returned
                    // cluster means storing did not fail.
                    userConfig.writeSettings();
                }
                catch (ConfigException e)
                {
                    throw new RemoteServiceException(e);
                }
            }
            return cluster;
        }

        // not found, do nothing
        return null;
    }

    /**
     * Removes a cluster.
     */
    @Override
    public void removeFavoriteCluster(String distinguishedName)
    {
        // A null DN is ignored without touching or writing the config.
        if (null != distinguishedName)
        {
            try
            {
                // remove from config storage
                userConfig.removeSettingValue(FAVORITE_CLUSTER_DNS, distinguishedName);
                userConfig.writeSettings();
            }
            catch (ConfigException e)
            {
                throw new RemoteServiceException(e);
            }
        }
    }

    /**
     * Gets a list of the resources marked as favorites for the current user.
     */
    @Override
    public ArrayList<Resource> getFavoriteResources()
    {
        // get user's list of favorite resources
        String[] listFavoriteResourceDns = userConfig.getSettings(FAVORITE_RESOURCE_DNS);
        if (null == listFavoriteResourceDns)
        {
            listFavoriteResourceDns = new String[0];
        }

        // add resources for each one in config storage
        ArrayList<Resource> listResources = new ArrayList<Resource>(listFavoriteResourceDns.length);
        for (String favoriteResourceDn : listFavoriteResourceDns)
        {
            // get resource from eDirectory (if exists)
            Resource resource = getResourceFromEdir(favoriteResourceDn);
            // Same placeholder rule as for clusters: keep the stale DN with exists=false.
            if (null == resource)
            {
                // resource no longer exists
                D.log("Favorite resource not found: " + favoriteResourceDn);
                resource = new Resource();
                resource.setExists(false);
                resource.setName(StringUtils.substringBefore(favoriteResourceDn, "."));
                resource.setDistinguishedName(favoriteResourceDn);
                
                // lookup cluster from resource DN if possible
                Cluster cluster = getClusterFromEdir(StringUtils.substringAfter(favoriteResourceDn, "."));
                if (null != cluster)
                {
                    resource.setClusterIP(cluster.getIpAddress());
                    resource.setClusterDN(cluster.getDistinguishedName());
                    resource.setClusterName(cluster.getName());
                }
            }
            listResources.add(resource);
        }

        return listResources;
    }

    /**
     * Adds a resource by DN.
     */
    @Override
    public Resource addFavoriteResource(String distinguishedName)
    {
        // attempt to locate resource in eDirectory
        Resource resource = getResourceFromEdir(distinguishedName);
        if (null != resource)
        {
            // check for already existing
            String[] config = userConfig.getSettings(FAVORITE_RESOURCE_DNS);
            // A null array from getSettings counts as not containing the DN, so the first favorite
            // is still added.
            if (!ArrayUtils.contains(config, distinguishedName))
            {
                try
                {
                    // add distinguished name to config storage
                    userConfig.addSettingValue(FAVORITE_RESOURCE_DNS, distinguishedName);
                    userConfig.writeSettings();
                }
                catch (ConfigException e)
                {
                    throw new RemoteServiceException(e);
                }
            }
            return resource;
        }

        // not found, do nothing
        return null;
    }

    /**
     * Removes a resource.
     */
    @Override
    public void removeFavoriteResource(String distinguishedName)
    {
        if (null != distinguishedName)
        {
            try
            {
                // remove from config storage
                userConfig.removeSettingValue(FAVORITE_RESOURCE_DNS, distinguishedName);
                userConfig.writeSettings();
            }
            catch (ConfigException e)
            {
                throw new RemoteServiceException(e);
            }
        }
    }

    /**
     * Gets a cluster server IP address by cluster DN, or null if not found.
     */
    @Override
    public String getServerIpAddress(String distinguishedName)
    {
        // Stays null when the entry is missing, getObjectEntry returns null, or the lookup fails
        // with -601.
        String ipAddress = null;
        try
        {
            // get cluster from eDirectory
            ObjectEntry cluster = ns.getObjectEntry(distinguishedName);
            if (null != cluster)
            {
                ipAddress = EdirUtils.getIpAddress(ns, cluster);
            }
        }
        catch(SPIException ex)
        {
            // eat not found (-601)
            if (ex.getErrorCode() != -601)
            {
                // wrap other problems
                throw new RemoteServiceException(ex);
            }
        }
        return ipAddress;
    }

    /**
     * Gets a cluster object from eDirectory by cluster DN, or null if not found.
     */
    public Cluster getClusterFromEdir(String distinguishedName)
    {
        Cluster cluster = null;
        try
        {
            // get cluster from eDirectory
            ObjectEntry clusterEntry = ns.getObjectEntry(distinguishedName);
            if (null != clusterEntry)
            {
                String ipAddress = EdirUtils.getIpAddress(ns, clusterEntry);
                int port = EdirUtils.getPort(ns, clusterEntry);
    
                cluster = new Cluster();
                // The DN doubles as the id, so id and distinguishedName are equal here;
                // placeholders built in getFavoriteClusters get no id.
                cluster.setId(distinguishedName);
                cluster.setName(clusterEntry.getName());
                cluster.setDistinguishedName(distinguishedName);
                cluster.setIpAddress(ipAddress);
                cluster.setPort(port);
                cluster.setBccInstalled(EdirUtils.getBccInstalled(ns, clusterEntry));
    
                // exists is set true only for clusters actually read from eDirectory.
                cluster.setExists(true);
            }
        }
        catch(SPIException ex)
        {
            // eat not found (-601)
            if (ex.getErrorCode() != -601)
            {
                // wrap other problems
                throw new RemoteServiceException(ex);
            }
        }
        return cluster;
    }

    /**
     * Gets a resource object from eDirectory by resource DN, or null if not found.
     */
    private Resource getResourceFromEdir(String distinguishedName)
    {
        Resource resource = null;
        try
        {
            // get resource from eDirectory
            ObjectEntry resourceEntry = ns.getObjectEntry(distinguishedName);
            if (null != resourceEntry)
            {
                resource = new Resource();
                resource.setId(distinguishedName);
                resource.setName(resourceEntry.getName());
                resource.setDistinguishedName(distinguishedName);
                resource.setType(EdirUtils.getResourceType(resourceEntry));
                // BCC is reported enabled only when the entry carries the "NCS:BCC Resource"
                // auxiliary class.
                resource.setBccEnabled(EdirUtils.hasAuxClass(resourceEntry, "NCS:BCC Resource"));
                resource.setExists(true);
                
                // lookup cluster if it exists
                ObjectEntry parentCluster = resourceEntry.getParent();
                if (null != parentCluster)
                {
                    Cluster cluster = getClusterFromEdir(ns.getUnrootedName(parentCluster));
                    if (null != cluster)
                    {
                        resource.setClusterIP(cluster.getIpAddress());
                        resource.setClusterDN(cluster.getDistinguishedName());
                        resource.setClusterName(cluster.getName());
                    }
                }
            }
        }
        catch(SPIException ex)
        {
            // eat not found (-601)
            if (ex.getErrorCode() != -601)
            {
                // wrap other problems
                throw new RemoteServiceException(ex);
            }
        }
        return resource;
    }
    /**
     * Gets cluster status.
     */
    @Override
    public ClusterStatus getClusterStatus(String ipAddress)
    {
        // The setters must run before execute, and the status getter is read only after execute
        // returns without throwing.
        GetClusterStatusCommand command = injector.getInstance(GetClusterStatusCommand.class);
        command.setIpAddress(ipAddress);
        execute(command);
        return command.getClusterStatus();
    }

    /**
     * Performs cluster auto repair.
     */
    @Override
    public void autoRepair(String ipAddress)
    {
        ClusterAutoRepairCommand command = injector.getInstance(ClusterAutoRepairCommand.class);
        command.setIpAddress(ipAddress);
        execute(command);
    }

    /**
     * Gets resource status.
     */
    @Override
    public ResourceStatus getResourceStatus(String ipAddress, String resourceName)
    {
        // Both the IP address and the resource name are set before execute.
        GetResourceStatusCommand command = injector.getInstance(GetResourceStatusCommand.class);
        command.setIpAddress(ipAddress);
        command.setResourceName(resourceName);
        execute(command);
        return command.getResourceStatus();
    }

    /**
     * Sets a user setting value.
     */
    @Override
    public void setUserSetting(String key, String value)
    {
        try
        {
            // Unlike the favorite methods, this neither calls writeSettings nor rethrows; a
            // ConfigException is only logged and the caller sees success.
            userConfig.setSetting(key, value);
        }
        catch (ConfigException e)
        {
            D.log(e);
        }
    }

    /**
     * Gets a user setting value, falling back to specified value if not found.
     */
    @Override
    public String getUserSetting(String key, String fallback)
    {
        return userConfig.getSetting(key, fallback);
    }

    /**
     * Gets RBS rights.
     */
    @Override
    public RbsRights getRbsRights()
    {
        RbsRights rbsRights = new RbsRights();
        // Each right is true only when the role list returns a task document for that task id.
        rbsRights.setBccConfigurationTaskAvailable(null != roleList.getTaskDocument("ncs.BCCManager"));
        rbsRights.setConfigurationTaskAvailable(null != roleList.getTaskDocument("ncs.Configuration"));
        rbsRights.setEventLogTaskAvailable(null != roleList.getTaskDocument("ncs.EventLog"));
        rbsRights.setMonitoringTaskAvailable(null != roleList.getTaskDocument("ncs.Monitoring"));
        return rbsRights;
    }
}
