package com.novell.webaccess.common;

import javax.servlet.http.HttpServletRequest;

/** Stand-in for the portal's page helper; the plug-in's pages call none of its members. */
public class JSPConduit {

    public static JSPConduit getJSPConduit(HttpServletRequest request) {
        return new JSPConduit();
    }
}
