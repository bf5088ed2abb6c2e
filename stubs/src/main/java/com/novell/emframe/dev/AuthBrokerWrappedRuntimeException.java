package com.novell.emframe.dev;

/** Stand-in for the portal's unchecked authentication failure. */
public class AuthBrokerWrappedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
