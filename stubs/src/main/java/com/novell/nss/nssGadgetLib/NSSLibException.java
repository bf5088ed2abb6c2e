package com.novell.nss.nssGadgetLib;

/** Stand-in for the storage plug-in library's exception: a numeric error code. */
public class NSSLibException extends Exception {
    private static final long serialVersionUID = 1L;
    protected int errorCode;

    public NSSLibException(int errorCode) {
        super("Error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
