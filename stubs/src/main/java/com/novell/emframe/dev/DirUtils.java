package com.novell.emframe.dev;

/** Stand-in for the portal's directory helpers. */
public class DirUtils {

    public MappingObject getMappingObject() {
        return new MappingObject();
    }
}
