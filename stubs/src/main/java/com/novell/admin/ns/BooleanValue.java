package com.novell.admin.ns;

/** Stand-in for the directory API's boolean attribute value. */
public class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
