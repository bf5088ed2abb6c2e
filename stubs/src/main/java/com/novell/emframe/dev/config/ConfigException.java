package com.novell.emframe.dev.config;

/** Stand-in for the portal's settings-store failure. */
public class ConfigException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
