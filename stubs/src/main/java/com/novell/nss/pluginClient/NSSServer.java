package com.novell.nss.pluginClient;

import com.novell.emframe.dev.AuthenticationBroker;

/**
 * Stand-in for the storage plug-in client's handle on a cluster, named by its directory name.
 * Cluster files go through the cluster communicator; the plug-in's own virtual file of a handle
 * is served by the cluster node stand-in as the command file {@code plugin<handle>.cmd}.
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
        return new VirtualFile(NSSClient.getServerIPAddress(broker, serverName), "plugin" + handle + ".cmd");
    }

    public void closeFiles() {
    }
}
