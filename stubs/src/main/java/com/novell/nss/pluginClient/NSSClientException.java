package com.novell.nss.pluginClient;

/** Stand-in for the storage plug-in client's exception: a numeric error code. */
public class NSSClientException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int errorCode;

    public NSSClientException(int errorCode) {
        super("Error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The transport the failed call used; the stand-in has one. */
    public int getClientType() {
        return 0;
    }
}
