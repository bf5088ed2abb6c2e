package com.novell.emframe.dev;

import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the portal's task: the portal servlet (com.novell.emframe.PortalServlet) creates one
 * per session and task id, calls init once and then execute, and shows the page set by setUIPage.
 */
public abstract class Task implements Serializable {
    private static final long serialVersionUID = 1L;

    protected boolean initialized;
    private String taskId;
    private String uiPage;

    /** For a task that answers the request itself; page tasks leave it alone. */
    public void execute(HttpServletRequest request, HttpServletResponse response) {
    }

    public abstract boolean execute(TaskContext context, Properties taskStatus);

    public void init(TaskContext context, org.jdom.Document taskAttributes) {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUIPage(String page) {
        this.uiPage = page;
    }

    public String getUIPage() {
        return uiPage;
    }
}
