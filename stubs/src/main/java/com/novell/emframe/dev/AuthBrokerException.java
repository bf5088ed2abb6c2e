package com.novell.emframe.dev;

/** Stand-in for the portal's authentication failure. */
public class AuthBrokerException extends Exception {
    private static final long serialVersionUID = 1L;
}
