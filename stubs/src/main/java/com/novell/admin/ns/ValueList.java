package com.novell.admin.ns;

import com.novell.admin.ns.nds.NetAddressFacade;

/** Stand-in for the directory API's structured value; here only network addresses. */
public class ValueList {
    private final String text;

    public ValueList(String text) {
        this.text = text;
    }

    public Object createFacade() {
        return new NetAddressFacade(text);
    }
}
