package com.novell.emframe.dev;

import com.novell.admin.ns.nds.NDSNamespace;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Stand-in for the portal's per-login service set: an attribute store that lives as long as the
 * HTTP session, and the sign-in broker for the user named by the settings ("ncs.user",
 * "ncs.password", directory data file "ncs.directory.file").
 */
public class ManagementServiceSet {
    private final Map<String, Object> attributes = new HashMap<>();
    private final AuthenticationBroker broker;

    public ManagementServiceSet(AuthenticationBroker broker) {
        this.broker = broker;
    }

    public static synchronized ManagementServiceSet getManagementServiceSet(HttpSession session) {
        ManagementServiceSet set = (ManagementServiceSet) session.getAttribute(ManagementServiceSet.class.getName());
        if (set == null) {
            try {
                String user = System.getProperty("ncs.user", "admin.acme");
                NDSNamespace ns = new NDSNamespace(
                        Paths.get(System.getProperty("ncs.directory.file", "stubs/directory.txt")), user);
                set = new ManagementServiceSet(new AuthenticationBroker(user, System.getProperty("ncs.password", ""), ns));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            session.setAttribute(ManagementServiceSet.class.getName(), set);
        }
        return set;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public AuthenticationBroker getAuthenticationBroker() {
        return broker;
    }
}
