package com.novell.emframe.dev;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/** Stand-in for the portal's per-request task context. */
public class TaskContext {
    private final HttpServletRequest request;
    private final String taskId;

    public TaskContext(HttpServletRequest request, String taskId) {
        this.request = request;
        this.taskId = taskId;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpSession getSession() {
        return request.getSession(true);
    }

    public Locale getLocale() {
        return request.getLocale();
    }

    public String getTaskId() {
        return taskId;
    }

    public AuthenticationBroker getAuthenticationBroker() {
        return ManagementServiceSet.getManagementServiceSet(getSession()).getAuthenticationBroker();
    }

    /** Per-login attributes, kept with the HTTP session. */
    public Object getAuthAttribute(String name) {
        return getSession().getAttribute("auth." + name);
    }

    public void setAuthAttribute(String name, Object value) {
        getSession().setAttribute("auth." + name, value);
    }

    /** URL prefix of the plug-in's images and scripts. */
    public String getModulesPath() {
        return request.getContextPath();
    }

    public DirUtils getDirUtils() {
        return new DirUtils();
    }

    /** The portal's recently-used list is not kept. */
    public void addToHistory(String type, String name) {
    }
}
