/*
 * Prepares the My Clusters page: process clears the session's selected item type, puts the user's
 * saved portlet height and state settings plus the resource manager into request attributes, and
 * returns the JSP to render.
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

/**
 * My Clusters task.
 */
public class MyClustersTask extends NcsTask
{
    private static final long serialVersionUID = 1L;

    @Inject ResourceManager rm;
    @Inject UserConfig userConfig;
    
    @Override
    public void init(TaskContext context, Document config)
    {
        TaskDependencies.initTaskDependencies(context, this);
    }

    @Override
    public String process(HttpServletRequest request)
    {
        // clear selected item type
        request.getSession().removeAttribute("selectedItemType");
        
        // Falls back to height "400" and empty state when nothing is saved; the height stays a
        // string and is not parsed.
        String strPortletHeight = userConfig.getSetting("MyClusters.portletHeight", "400");
        String strStateSettings = userConfig.getSetting("MyClusters.stateSettings", "");
        
        request.setAttribute("rm", rm);
        request.setAttribute("portalHeight", strPortletHeight);
        // escapeJavaScript backslash-escapes quotes and backslashes, so a saved value a"b reaches
        // the page as a\"b and can sit inside a script string literal.
        request.setAttribute("stateSettings", StringEscapeUtils.escapeJavaScript(strStateSettings));
        
        return "ncs/MyClusters.jsp";
    }
}
