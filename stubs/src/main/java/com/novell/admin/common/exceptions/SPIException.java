package com.novell.admin.common.exceptions;

/** Stand-in for the directory API's exception; -601 means "no such entry". */
public class SPIException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int errorCode;

    public SPIException(int errorCode, String message) {
        super(message + " (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
