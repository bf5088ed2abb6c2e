package com.novell.nss.pluginClient;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.ncs.admin.server.utils.EdirUtils;

/** Stand-in for the storage plug-in client's directory helper. */
public final class NSSClient {
    private NSSClient() {
    }

    /**
     * The first TCP address in the object's "Network Address"; 30555 when the object or its
     * address cannot be found.
     */
    public static String getServerIPAddress(AuthenticationBroker broker, String serverName) throws NSSClientException {
        try {
            ObjectEntry root = (ObjectEntry) broker.getProtocolObject("NDSNamespace");
            NDSNamespace ns = (NDSNamespace) root.getNamespace();
            String ip = EdirUtils.getIpAddress(ns, ns.getObjectEntry(serverName));
            if (ip != null) {
                return ip;
            }
        } catch (Exception e) {
            // reported below
        }
        throw new NSSClientException(30555);
    }
}
