package com.novell.admin.ns.nds;

/** Stand-in for the directory API's network address view, e.g. "TCP: 127.0.0.1:524". */
public class NetAddressFacade {
    private final String address;

    public NetAddressFacade(String address) {
        this.address = address;
    }

    public String getAddressString() {
        return address;
    }
}
