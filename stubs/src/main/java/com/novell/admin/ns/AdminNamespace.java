package com.novell.admin.ns;

import com.novell.admin.common.exceptions.SPIException;
import com.novell.application.console.snapin.ObjectEntry;

/** Stand-in for the directory API's namespace: reads an entry's attributes. */
public interface AdminNamespace {
    ObjectAttribute getAttribute(ObjectEntry entry, String name) throws SPIException;
}
