package com.novell.emframe.fw;

import com.novell.emframe.dev.Task;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.jdom.Element;

/**
 * Stand-in for the portal's task dispatch, at the URLs the plug-in builds:
 * <ul>
 * <li>{@code frameservice?taskId=<id>&nextState=<state>} and
 * {@code servlet/frameservice?NPAction=Delegate&delegate=<id>&...}: a page task. It is created
 * once per session and initialised with its descriptor document; each request runs execute and
 * then shows the page the task chose with setUIPage.</li>
 * <li>{@code servlet/customcontentservice?taskId=<id>}: a task that answers the request itself.</li>
 * </ul>
 * Only tasks of the descriptor that the user has rights to are run.
 */
public class FrameService extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String taskId = "Delegate".equals(request.getParameter("NPAction"))
                ? request.getParameter("delegate") : request.getParameter("taskId");
        Element descriptor = taskId == null ? null : FwUtils.getTasks().get(taskId);
        if (descriptor == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No task " + taskId);
            return;
        }
        TaskContext context = new TaskContext(request, taskId);
        request.setAttribute(eMFrameFactory.CONTEXT, context);
        if (RoleList.getInstance(context).getTaskDocument(taskId) == null) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, "No right to task " + taskId);
            return;
        }
        boolean customContent = request.getServletPath().endsWith("customcontentservice");
        Task task = getTask(request.getSession(), descriptor, context, !customContent);
        if (customContent) {
            task.execute(request, response);
            return;
        }
        // the anti-CSRF token of the session, which the portal defines in its pages as g_sAntiCSRFToken
        if (request.getSession().getAttribute("g_sAntiCSRFToken") == null) {
            request.getSession().setAttribute("g_sAntiCSRFToken", java.util.UUID.randomUUID().toString());
        }
        request.setAttribute("g_sAntiCSRFToken", request.getSession().getAttribute("g_sAntiCSRFToken"));
        task.setUIPage(null);
        task.execute(context, new Properties());
        if (task.getUIPage() == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Task " + taskId + " has no page for this request");
            return;
        }
        request.getRequestDispatcher("/" + task.getUIPage()).forward(request, response);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Task getTask(HttpSession session, Element descriptor, TaskContext context,
            boolean init) throws ServletException {
        Map<String, Task> tasks = (Map<String, Task>) session.getAttribute(FrameService.class.getName());
        if (tasks == null) {
            tasks = new HashMap<>();
            session.setAttribute(FrameService.class.getName(), tasks);
        }
        String taskId = descriptor.getAttributeValue("id");
        Task task = tasks.get(taskId);
        if (task == null) {
            try {
                task = (Task) Class.forName(descriptor.getAttributeValue("class")).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new ServletException("Cannot create task " + taskId, e);
            }
            task.setTaskId(taskId);
            if (init) {
                task.init(context, FwUtils.getTaskDocument(context, taskId));
            }
            tasks.put(taskId, task);
        }
        return task;
    }
}
