package com.novell.application.console.snapin;

import com.novell.admin.ns.AdminNamespace;
import com.novell.admin.ns.nds.NDSNamespace;

/**
 * Stand-in for a directory entry handle: a dotted, unrooted name such as "WEB.cluster1.ncs.acme"
 * in a namespace; the empty name is the tree root.
 */
public class ObjectEntry {
    private final NDSNamespace namespace;
    private final String dn;

    public ObjectEntry(NDSNamespace namespace, String dn) {
        this.namespace = namespace;
        this.dn = dn;
    }

    /** The leaf name, e.g. "WEB". */
    public String getName() {
        int dot = dn.indexOf('.');
        return dot < 0 ? dn : dn.substring(0, dot);
    }

    public String getDistinguishedName() {
        return dn;
    }

    public ObjectEntry getParent() {
        int dot = dn.indexOf('.');
        return dot < 0 ? null : namespace.findEntry(dn.substring(dot + 1));
    }

    public AdminNamespace getNamespace() {
        return namespace;
    }

    public ObjectType getObjectType() {
        return new ObjectType(namespace);
    }
}
