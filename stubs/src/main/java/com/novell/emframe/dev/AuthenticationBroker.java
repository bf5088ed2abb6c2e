package com.novell.emframe.dev;

import com.novell.admin.ns.nds.NDSNamespace;

/**
 * Stand-in for the portal's sign-in broker: the signed-in user (settings "ncs.user", a directory
 * name, and "ncs.password") and that user's view of the directory stand-in.
 */
public class AuthenticationBroker {
    private final String user;
    private final String password;
    private final NDSNamespace namespace;

    public AuthenticationBroker(String user, String password, NDSNamespace namespace) {
        this.user = user;
        this.password = password;
        this.namespace = namespace;
    }

    /** "NDSNamespace" gives the tree root entry; other APIs are not offered. */
    public Object getAPIObject(String name) {
        return "NDSNamespace".equals(name) ? namespace.findEntry("") : null;
    }

    public Object getProtocolObject(String name) {
        return getAPIObject(name);
    }

    public String getAuthNdapName() {
        return user;
    }

    public String getAuthPIdentity() {
        return password;
    }
}
