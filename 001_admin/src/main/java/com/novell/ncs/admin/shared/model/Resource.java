/*
 * Describes one cluster resource for GWT RPC: its type, IP address, pool name and DN, the owning
 * cluster's DN, IP and name, and BCC and exists flags. The nested ResourceType parses type names
 * leniently.
 */
package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

public class Resource extends NcsObject implements IsSerializable {
    
    private ResourceType type;
    private String ipAddress;
    private String poolName;
    /**
     * The field is named dn, but it is read and written through getDistinguishedName and
     * setDistinguishedName.
     */
    private String dn;
    private String clusterDN;
    private String clusterIP;
    private String clusterName;
    private boolean bccEnabled;
    private boolean exists;
    
    public String getIpAddress() {
        return ipAddress;
    }
    
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    
    public ResourceType getType() {
        return type;
    }
    
    public void setType(ResourceType type) {
        this.type = type;
    }
    
    public String getPoolName() {
        return poolName;
    }
    
    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getClusterIP() {
        return clusterIP;
    }

    public void setClusterIP(String clusterIP) {
        this.clusterIP = clusterIP;
    }
    
    public void setDistinguishedName(String dn) {
        this.dn = dn;
    }
    
    public String getDistinguishedName() {
        return dn;
    }

    public String getClusterDN() {
        return clusterDN;
    }

    public void setClusterDN(String clusterDN) {
        this.clusterDN = clusterDN;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setBccEnabled(boolean state) {
        this.bccEnabled = state;
    }
    
    public boolean isBccEnabled() {
        return this.bccEnabled;
    }

    public boolean exists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    /**
     * The types cover every value EdirUtils.getResourceType assigns. TEMPLATE is the only one that
     * method never returns.
     */
    public enum ResourceType implements IsSerializable {
        MASTERIP,
        POOL,
        RESOURCE,
        BCCPOOL,
        BCCRESOURCE,
        TEMPLATE,
        UNKNOWN;
        /**
         * Parsing ignores case, so "pool" gives POOL. Any other text gives UNKNOWN instead of an
         * exception, and so does null, whose toUpperCase call throws.
         */
        public static ResourceType toResourceType(String value) {
            try {
                return ResourceType.valueOf(value.toUpperCase());
            } catch (Exception e) {
                return UNKNOWN;
            }
        }
    }

}
