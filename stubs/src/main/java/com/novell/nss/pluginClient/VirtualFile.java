package com.novell.nss.pluginClient;

/**
 * Stand-in for a virtual file of the storage plug-in's old transport. The stand-in server opens
 * none (see NSSServer.getFile), so no instance is made.
 */
public abstract class VirtualFile {

    public abstract int getProtocolType();

    public abstract void write(String data, long offset) throws NSSClientException;

    public abstract void setPosition(long position) throws NSSClientException;

    public abstract long getPosition() throws NSSClientException;

    public abstract NSSReadPackage read() throws NSSClientException;

    public abstract void close() throws NSSClientException;
}
