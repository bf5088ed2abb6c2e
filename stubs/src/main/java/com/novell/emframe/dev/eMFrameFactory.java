package com.novell.emframe.dev;

import javax.servlet.http.HttpServletRequest;

/** Stand-in for the portal's factory: the task context of the current request. */
public final class eMFrameFactory {
    /** Request attribute under which the portal servlet keeps the context it built. */
    public static final String CONTEXT = TaskContext.class.getName();

    private eMFrameFactory() {
    }

    public static TaskContext getTaskContext(HttpServletRequest request) {
        TaskContext context = (TaskContext) request.getAttribute(CONTEXT);
        return context != null ? context : new TaskContext(request, request.getParameter("taskId"));
    }
}
