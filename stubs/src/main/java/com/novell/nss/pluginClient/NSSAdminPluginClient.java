package com.novell.nss.pluginClient;

/** Stand-in for the storage plug-in client's constants. */
public class NSSAdminPluginClient {
    /** Return code of the last chunk of a virtual-file read. */
    public static final int READ_EOF = 1;
}
