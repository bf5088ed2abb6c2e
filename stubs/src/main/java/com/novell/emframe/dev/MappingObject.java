package com.novell.emframe.dev;

import com.novell.application.console.snapin.ObjectEntry;

/** Stand-in for the portal's name mapping: dotted directory names to LDAP names. */
public class MappingObject {

    public String NDSNameToLDAPName(ObjectEntry entry) {
        String[] parts = entry.getDistinguishedName().split("\\.");
        StringBuilder ldap = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            ldap.append(i == 0 ? "cn=" : i == parts.length - 1 ? ",o=" : ",ou=").append(parts[i]);
        }
        return ldap.toString();
    }
}
