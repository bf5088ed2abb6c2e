package com.novell.application.console.snapin;

import com.novell.admin.ns.AdminNamespace;

/** Stand-in for the directory API's object type; leads back to the entry's namespace. */
public class ObjectType {
    private final AdminNamespace namespace;

    public ObjectType(AdminNamespace namespace) {
        this.namespace = namespace;
    }

    public AdminNamespace getAdminNamespace() {
        return namespace;
    }
}
