/*
 * Holds one cluster for GWT RPC: the inherited name, DN, IP address, port, a BCC flag and an
 * exists flag. Equality compares every field except exists.
 */
package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

public class Cluster extends NcsObject implements IsSerializable {
    
    private static final long serialVersionUID = 1L;
    
    private String ipAddress;
    private int port;
    private String distinguishedName;
    
    private boolean bccInstalled;
    /**
     * Callers set this flag. equals ignores it, so a cluster that exists and one that does not can
     * still be equal.
     */
    private boolean exists;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDistinguishedName() {
        return distinguishedName;
    }

    public void setDistinguishedName(String distringuishedName) {
        this.distinguishedName = distringuishedName;
    }

    public boolean isBccInstalled() {
        return bccInstalled;
    }

    public void setBccInstalled(boolean bccInstalled) {
        this.bccInstalled = bccInstalled;
    }

    public boolean exists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
    
    /**
     * Two clusters are equal when the name, DN, IP address, port and BCC flag all match, where a
     * null field matches only null. For example, same DN and name but port 7023 against 7024 gives
     * false.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Cluster)) {
            return false;
        }
        Cluster c = (Cluster) object;
        if (c == null) {
            return false;
        }
        if (!same(this.name, c.name)) {
            return false;
        }
        if (!same(this.distinguishedName, c.distinguishedName)) {
            return false;
        }
        if (!same(this.ipAddress, c.ipAddress)) {
            return false;
        }
        if (this.port != c.port) {
            return false;
        }
        if (this.bccInstalled != c.bccInstalled) {
            return false;
        }
        return true;
    }

    /**
     * Null-tolerant comparison: two nulls are the same, but a null and a value are not.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

}
