package com.novell.admin.ns;

/** Stand-in for the directory API's integer attribute value. */
public class LongValue {
    private final Long value;

    public LongValue(Long value) {
        this.value = value;
    }

    public Long getLongValue() {
        return value;
    }
}
