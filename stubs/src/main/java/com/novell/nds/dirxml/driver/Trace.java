package com.novell.nds.dirxml.driver;

/** Stand-in for the synchronisation engine's trace channel: one line per message on stderr. */
public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public void trace(String message) {
        System.err.println(name + ": " + message);
    }
}
