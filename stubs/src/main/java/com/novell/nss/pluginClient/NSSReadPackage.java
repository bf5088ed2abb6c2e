package com.novell.nss.pluginClient;

/** Stand-in for one chunk read from a virtual file. */
public class NSSReadPackage {
    private final int retCode;
    private final byte[] buffer;

    public NSSReadPackage(int retCode, byte[] buffer) {
        this.retCode = retCode;
        this.buffer = buffer;
    }

    public int getRetCode() {
        return retCode;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
