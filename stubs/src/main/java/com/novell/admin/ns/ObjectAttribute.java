package com.novell.admin.ns;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/** Stand-in for the directory API's attribute: its values in stored order. */
public class ObjectAttribute {
    private final List<Object> values;

    public ObjectAttribute(List<Object> values) {
        this.values = values;
    }

    public Enumeration<Object> getValueComponents() {
        return Collections.enumeration(values);
    }
}
