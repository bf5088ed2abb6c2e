/*
 * Prepares the My Resources page in the same way as My Clusters, but reads settings under the
 * MyResources prefix. Its height, escaped state string and resource manager go to the request as
 * attributes for the returned JSP.
 */
package com.novell.ncs.admin.server.tasks;

import com.google.inject.Inject;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.config.UserConfig;
import com.novell.ncs.admin.server.api.task.NcsTask;
import com.novell.ncs.admin.server.api.task.TaskDependencies;
import com.novell.ncs.admin.server.resources.ResourceManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.jdom.Document;

public class MyResourcesTask extends NcsTask {

    private static final long serialVersionUID = 1L;
    
    @Inject ResourceManager rm;
    @Inject UserConfig userConfig;

    @Override
    public void init(TaskContext context, Document config) {
        TaskDependencies.initTaskDependencies(context, this);
    }

    @Override
    public String process(HttpServletRequest req) {
        
        // The defaults apply when nothing is saved: "400" for the height and an empty state.
        String portalHeight = userConfig.getSetting("MyResources.portletHeight", "400");
        String stateSettings = userConfig.getSetting("MyResources.stateSettings", "");
        
        req.setAttribute("rm", rm);
        req.setAttribute("portalHeight", portalHeight);
        // JavaScript escaping keeps quotes and backslashes in the saved state from ending a script
        // string literal early.
        req.setAttribute("stateSettings", StringEscapeUtils.escapeJavaScript(stateSettings));
        return "ncs/MyResources.jsp";
    }
    
}
