package com.novell.admin.ns;

/** Stand-in for the directory API's string attribute value. */
public class StringValue {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
