/*
 * Unchecked wrapper that RemoteService uses to rethrow a failure after reporting it to the client;
 * it can also carry a message.
 */
package com.novell.ncs.admin.server.api.service;

public class RemoteServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    
    public RemoteServiceException(Throwable e) {
        super(e);
    }
    
    public RemoteServiceException(String msg) {
        super(msg);
    }
    
    public RemoteServiceException(String msg, Exception e) {
        super(msg, e);
    }
}
