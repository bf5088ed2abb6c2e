package com.novell.nss.pluginClient;

/** Stand-in for the storage plug-in client's broker-protocol failure, carrying the broker's error. */
public class NSSClientProtocolException extends NSSClientException {
    private static final long serialVersionUID = 1L;
    private final Throwable cimomError;

    public NSSClientProtocolException(int errorCode, Throwable cimomError) {
        super(errorCode);
        this.cimomError = cimomError;
    }

    public Throwable getCimomError() {
        return cimomError;
    }
}
