/*
 * Serves remote calls for cluster management. It stores each user's favorite cluster and resource
 * DNs as multi-valued UserConfig settings and turns each DN into a Cluster or Resource model by
 * reading its entry through the NDSNamespace. It also runs status and repair commands obtained
 * from the Guice injector and reports which role-based tasks are available. Reading favorites
 * builds placeholder models marked as not existing for DNs that no longer resolve, while adding
 * stores a DN only when it resolves.
 */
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

public class ClusterServiceImpl extends RemoteService implements ClusterService {

    private static final String FAVORITE_CLUSTER_DNS = "FAVORITE_CLUSTER_DNS";
    private static final String FAVORITE_RESOURCE_DNS = "FAVORITE_RESOURCE_DNS";
    /**
     * Guice fills these fields by field injection after construction, so an instance made with new
     * rather than by the injector has them all null.
     */
    @Inject
    Injector injector;
    @Inject
    UserConfig userConfig;
    @Inject
    NDSNamespace ns;
    @Inject
    ResourceManager rm;
    @Inject
    RoleList roleList;

    /**
     * Any exception from the command, checked or unchecked, is rethrown as a
     * RemoteServiceException that carries the localized serviceExceptionOccurred text and keeps
     * the original as its cause. Callers read command results only after this returns normally.
     */
    private void execute(Command command) {
        try {
            command.execute();
        } catch (Exception e) {
            throw new RemoteServiceException(rm.getString("serviceExceptionOccurred"), e);
        }
    }

    @Override
    public ArrayList<Cluster> getFavoriteClusters() {
        // nullToEmpty turns an absent setting into an empty array, so a user with no favorites
        // gets an empty list, and the stored order is kept.
        String[] dns = ArrayUtils.nullToEmpty(userConfig.getSettings(FAVORITE_CLUSTER_DNS));
        ArrayList<Cluster> list = new ArrayList<Cluster>(dns.length);
        for (String dn : dns) {
            Cluster cluster = getClusterFromEdir(dn);
            if (cluster == null) {
                D.log("Favorite cluster not found: " + dn);
                cluster = new Cluster();
                cluster.setExists(false);
                // The placeholder name is the text before the first dot, so "CL1.ou1.o1" becomes
                // "CL1" while the full DN is kept.
                cluster.setName(StringUtils.substringBefore(dn, "."));
                cluster.setDistinguishedName(dn);
            }
            list.add(cluster);
        }
        return list;
    }

    @Override
    public Cluster addFavoriteCluster(String dn) {
        Cluster cluster = getClusterFromEdir(dn);
        if (cluster != null) {
            String[] current = userConfig.getSettings(FAVORITE_CLUSTER_DNS);
            // ArrayUtils.contains is false for a null array, so the first favorite is added. A DN
            // that is already stored is neither added again nor rewritten, and the resolved
            // cluster is still returned.
            if (!ArrayUtils.contains(current, dn)) {
                try {
                    userConfig.addSettingValue(FAVORITE_CLUSTER_DNS, dn);
                    userConfig.writeSettings();
                } catch (ConfigException e) {
                    throw new RemoteServiceException(e);
                }
            }
            return cluster;
        } else {
            // A DN that does not resolve is not stored, and the caller gets null.
            return null;
        }
    }

    @Override
    public void removeFavoriteCluster(String dn) {
        // A null DN is ignored without touching the stored settings.
        if (dn != null) {
            try {
                userConfig.removeSettingValue(FAVORITE_CLUSTER_DNS, dn);
                userConfig.writeSettings();
            } catch (ConfigException e) {
                throw new RemoteServiceException(e);
            }
        }
    }

    @Override
    public ArrayList<Resource> getFavoriteResources() {
        String[] dns = ArrayUtils.nullToEmpty(userConfig.getSettings(FAVORITE_RESOURCE_DNS));
        ArrayList<Resource> list = new ArrayList<Resource>(dns.length);
        for (String dn : dns) {
            Resource resource = getResourceFromEdir(dn);
            if (resource == null) {
                D.log("Favorite resource not found: " + dn);
                resource = new Resource();
                resource.setExists(false);
                resource.setName(StringUtils.substringBefore(dn, "."));
                resource.setDistinguishedName(dn);
                // The parent cluster DN is everything after the first dot: "RES1.CL1.o1" gives the
                // name "RES1" and a cluster lookup on "CL1.o1". The cluster fields stay unset when
                // that lookup returns null.
                Cluster cluster = getClusterFromEdir(StringUtils.substringAfter(dn, "."));
                if (cluster != null) {
                    resource.setClusterIP(cluster.getIpAddress());
                    resource.setClusterDN(cluster.getDistinguishedName());
                    resource.setClusterName(cluster.getName());
                }
            }
            list.add(resource);
        }
        return list;
    }

    @Override
    public Resource addFavoriteResource(String dn) {
        Resource resource = getResourceFromEdir(dn);
        if (resource != null) {
            String[] current = userConfig.getSettings(FAVORITE_RESOURCE_DNS);
            if (!ArrayUtils.contains(current, dn)) {
                try {
                    userConfig.addSettingValue(FAVORITE_RESOURCE_DNS, dn);
                    userConfig.writeSettings();
                } catch (ConfigException e) {
                    throw new RemoteServiceException(e);
                }
            }
            return resource;
        } else {
            return null;
        }
    }

    @Override
    public void removeFavoriteResource(String dn) {
        if (dn != null) {
            try {
                userConfig.removeSettingValue(FAVORITE_RESOURCE_DNS, dn);
                userConfig.writeSettings();
            } catch (ConfigException e) {
                throw new RemoteServiceException(e);
            }
        }
    }

    /**
     * Returns null both when the namespace yields no entry and when the lookup fails with error
     * code -601; any other SPIException becomes a RemoteServiceException. The DN serves as both id
     * and distinguished name, and the address, port and getBccInstalled value are read from the
     * entry through EdirUtils.
     */
    public Cluster getClusterFromEdir(String dn) {
        Cluster cluster = null;
        try {
            ObjectEntry entry = ns.getObjectEntry(dn);
            if (entry != null) {
                String ipAddress = EdirUtils.getIpAddress(ns, entry);
                int port = EdirUtils.getPort(ns, entry);
                cluster = new Cluster();
                cluster.setId(dn);
                cluster.setName(entry.getName());
                cluster.setDistinguishedName(dn);
                cluster.setIpAddress(ipAddress);
                cluster.setPort(port);
                cluster.setBccInstalled(EdirUtils.getBccInstalled(ns, entry));
                cluster.setExists(true);
            }
        } catch (SPIException e) {
            if (e.getErrorCode() == -601) {
                cluster = null;
            } else {
                throw new RemoteServiceException(e);
            }
        }
        return cluster;
    }

    private Resource getResourceFromEdir(String dn) {
        Resource resource = null;
        try {
            ObjectEntry entry = ns.getObjectEntry(dn);
            if (entry != null) {
                resource = new Resource();
                resource.setId(dn);
                resource.setName(entry.getName());
                resource.setDistinguishedName(dn);
                resource.setType(EdirUtils.getResourceType(entry));
                // The resource counts as BCC enabled when its entry carries the auxiliary class
                // "NCS:BCC Resource".
                resource.setBccEnabled(EdirUtils.hasAuxClass(entry, "NCS:BCC Resource"));
                resource.setExists(true);
                // The parent entry is treated as the owning cluster. dn is reassigned to the
                // parent's unrooted name only after the resource's own id and DN were set, so
                // those keep the original value.
                ObjectEntry clusterEntry = entry.getParent();
                if (clusterEntry != null) {
                    dn = ns.getUnrootedName(clusterEntry);
                    Cluster cluster = getClusterFromEdir(dn);
                    if (cluster != null) {
                        resource.setClusterIP(cluster.getIpAddress());
                        resource.setClusterDN(cluster.getDistinguishedName());
                        resource.setClusterName(cluster.getName());
                    }
                }
            }
        } catch (SPIException e) {
            // Follows the same rule as getClusterFromEdir: code -601 yields null, and other codes
            // are rethrown.
            if (e.getErrorCode() == -601) {
                resource = null;
            } else {
                throw new RemoteServiceException(e);
            }
        }
        return resource;
    }

    @Override
    public ClusterStatus getClusterStatus(String ipAddress) {
        // Each call asks the injector for the command, sets its inputs, runs it through execute,
        // and then reads the result from that same instance, so the inputs must be set before
        // execute.
        GetClusterStatusCommand command = injector.getInstance(GetClusterStatusCommand.class);
        command.setIpAddress(ipAddress);
        execute(command);
        return command.getClusterStatus();
    }

    @Override
    public void autoRepair(String ipAddress) {
        ClusterAutoRepairCommand command = injector.getInstance(ClusterAutoRepairCommand.class);
        command.setIpAddress(ipAddress);
        execute(command);
    }

    @Override
    public ResourceStatus getResourceStatus(String ipAddress, String resourceName) {
        GetResourceStatusCommand command = injector.getInstance(GetResourceStatusCommand.class);
        command.setIpAddress(ipAddress);
        command.setResourceName(resourceName);
        execute(command);
        return command.getResourceStatus();
    }

    @Override
    public void setUserSetting(String name, String value) {
        try {
            // A ConfigException here is handed to D.log and not rethrown, so the caller sees a
            // normal return either way. Unlike the favorite methods, no writeSettings call
            // follows.
            userConfig.setSetting(name, value);
        } catch (ConfigException e) {
            D.log(e);
        }
    }

    @Override
    public String getUserSetting(String name, String defaultValue) {
        return userConfig.getSetting(name, defaultValue);
    }

    @Override
    public RbsRights getRbsRights() {
        RbsRights rb = new RbsRights();

        // Each flag is true exactly when the role list returns a task document for that task id;
        // for example, a non-null document for "ncs.Monitoring" enables monitoring.
        rb.setBccConfigurationTaskAvailable(roleList.getTaskDocument("ncs.BCCManager") != null);
        rb.setConfigurationTaskAvailable(roleList.getTaskDocument("ncs.Configuration") != null);
        rb.setEventLogTaskAvailable(roleList.getTaskDocument("ncs.EventLog") != null);
        rb.setMonitoringTaskAvailable(roleList.getTaskDocument("ncs.Monitoring") != null);

        return rb;
    }
}
