package com.novell.admin.ns.nds;

/** Stand-in for the directory API's effective rights of a trustee on a property. */
public class EffectiveRights {
    private final boolean read;

    public EffectiveRights(boolean read) {
        this.read = read;
    }

    public boolean hasReadRights() {
        return read;
    }
}
