package com.novell.emframe.dev;

/** Stand-in for the portal's debug log: prints to stderr when the setting "ncs.debug" is true. */
public final class D {
    private D() {
    }

    private static boolean on() {
        return Boolean.getBoolean("ncs.debug");
    }

    public static void log(String message) {
        if (on()) {
            System.err.println("[D] " + message);
        }
    }

    public static void log(String message, int level) {
        log(message);
    }

    public static void log(Throwable t) {
        if (on()) {
            t.printStackTrace();
        }
    }

    public static void log(Throwable t, int a, int b) {
        log(t);
    }
}
