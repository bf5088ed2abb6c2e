package com.novell.webaccess.common;

import javax.servlet.http.HttpServletRequest;

/** Stand-in for the portal's page helper: the context path that page links start from. */
public class JSPConduit {
    private final String contextPath;

    private JSPConduit(String contextPath) {
        this.contextPath = contextPath;
    }

    public static JSPConduit getJSPConduit(HttpServletRequest request) {
        return new JSPConduit(request.getContextPath());
    }

    public String getContextPath() {
        return contextPath;
    }
}
