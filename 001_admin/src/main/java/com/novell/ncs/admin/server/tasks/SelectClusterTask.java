/*
 * Redirects the browser to the first cluster task this user is allowed to open. The HTTP execute
 * injects dependencies on first use and asks getFirstAvailableTask for a task id. That method
 * checks the role list in a fixed order. The redirect goes to the framework launch service with
 * that id as the delegate and the requested cluster DN. If no task is permitted, nothing is sent.
 */
package com.novell.ncs.admin.server.tasks;

import com.google.inject.Inject;
import com.novell.emframe.dev.Task;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameFactory;
import com.novell.emframe.fw.RoleList;
import com.novell.ncs.admin.server.api.task.TaskDependencies;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SelectClusterTask extends Task {

    private static final long serialVersionUID = 1L;
    @Inject RoleList roleList;
    /**
     * This task has no init, so injection runs on the first HTTP request. The flag stops later
     * requests from repeating it.
     */
    private boolean initialized = false;
    
    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp) {
        if (!initialized) {
            TaskContext context = eMFrameFactory.getTaskContext(req);
            TaskDependencies.initTaskDependencies(context, this);
            initialized = true;
        }
        try {
            String delegate = getFirstAvailableTask();
            if (delegate != null) {
                // A missing clusterDN parameter becomes the text "null" through String.valueOf
                // before it is URL-encoded as UTF-8. The delegate id is inserted without encoding.
                resp.sendRedirect(String.format("%s/servlet/frameservice?NPService=fw.LaunchService&NPAction=Delegate&launcher=fw.HomePage&lifecycle=Recreate&repeatable=true&delegate=%s&nssConnect=true&ncsClusterName=%s",
                        req.getContextPath(), delegate, URLEncoder.encode(String.valueOf(req.getParameter("clusterDN")), "UTF-8")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public boolean execute(TaskContext context, Properties properties) {
        // This properties-based entry point does nothing and returns false. The task only acts
        // through the HTTP execute.
        return false;
    }
    
    /**
     * The order sets the preference: Monitoring, then Configuration, EventLog and BCCManager. If a
     * user may open both EventLog and BCCManager but neither of the first two, the result is
     * "ncs.EventLog". A null result means none is permitted.
     */
    private String getFirstAvailableTask() {
        
        if (hasRightsToTask("ncs.Monitoring")) {
            return "ncs.Monitoring";
        }
        
        if (hasRightsToTask("ncs.Configuration")) {
            return "ncs.Configuration";
        }
        
        if (hasRightsToTask("ncs.EventLog")) {
            return "ncs.EventLog";
        }
        
        if (hasRightsToTask("ncs.BCCManager")) {
            return "ncs.BCCManager";
        }
        
        return null;
    }
    
    /**
     * A task counts as permitted when the role list returns a task document for its id.
     */
    private boolean hasRightsToTask(String uid) {
        return (roleList.getTaskDocument(uid) != null);
    }

}
