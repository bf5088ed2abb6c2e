/*
 * Lets HTTP clients call the injected cluster service. init fills the @Inject field through
 * TaskDependencies, and service passes each request and response straight to that service.
 */
package com.novell.ncs.admin.server.tasks;

import com.google.inject.Inject;
import com.novell.emframe.dev.TaskContext;
import com.novell.ncs.admin.client.services.ClusterService;
import com.novell.ncs.admin.server.api.service.RemoteService;
import com.novell.ncs.admin.server.api.task.GwtRpcTask;
import com.novell.ncs.admin.server.api.task.TaskDependencies;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;

public class ClusterServiceTask extends GwtRpcTask {
    
    private static final long serialVersionUID = 1L;
    
    @Inject ClusterService clusterService;

    @Override
    public void init(TaskContext context, Document config) {
        TaskDependencies.initTaskDependencies(context, this);
    }
    
    /**
     * The cast requires the injected ClusterService to also implement RemoteService. If it does
     * not, every request fails with ClassCastException.
     */
    @Override
    public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        ((RemoteService)clusterService).service(req, res);
    }

}
