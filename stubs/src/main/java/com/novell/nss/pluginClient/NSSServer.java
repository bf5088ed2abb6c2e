package com.novell.nss.pluginClient;

import com.novell.emframe.dev.AuthenticationBroker;

/**
 * Stand-in for the storage plug-in client's handle on a cluster, named by its directory name.
 * Cluster files go through the cluster communicator; the plug-in's old virtual-file transport is
 * not offered, so getFile fails with 30501 (file not available).
 */
public class NSSServer {
    private final String serverName;

    public NSSServer(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public VirtualFile getFile(AuthenticationBroker broker, int handle) throws NSSClientException {
        throw new NSSClientException(30501);
    }

    public void closeFiles() {
    }
}
