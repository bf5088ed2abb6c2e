/*
 * Base for eMFrame tasks that serve GWT RPC calls instead of UI pages. On the first execute it
 * initializes itself from the task context and the task document, then passes each request to the
 * subclass's service method. Any exception becomes a plain-text HTTP 500 carrying the stack trace.
 * The static shouldRun always throws, so the task cannot be started as a clickable task.
 */
package com.novell.ncs.admin.server.api.task;

import com.google.gwt.user.server.rpc.RPCServletUtils;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.Task;
import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameFactory;
import com.novell.emframe.fw.FwUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GwtRpcTask extends Task {
	private static final long serialVersionUID = 1L;

	/**
	 * Always throws, since GwtRpcTasks are not meant to be clickable.
	 * @throws Exception 
	 */
	public static void shouldRun(HttpServletRequest request, String taskId) throws Exception {
		throw new Exception("Service-only task.  Not meant to be user-clickable.");
	}
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) {
		try {
			// The inherited initialized flag makes init run once per instance, and it is set only
			// after init succeeds, so a failed init is tried again on the next request.
			if (!initialized) {
				TaskContext task = eMFrameFactory.getTaskContext(request);
				init(task, FwUtils.getTaskDocument(task, getTaskId()));
				initialized = true;
			}
			service(request, response);
		}
		catch (Exception e) {
			encodeResponseForFailure(request, response, e);
		}
	}
	
	/**
	 * Handles the GWT RPC request.
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	public abstract void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;

	public boolean execute(TaskContext task, Properties xmlFile) {
		// not used
		return false;
	}
	
	private void encodeResponseForFailure(HttpServletRequest request, HttpServletResponse response, Throwable e) {
		D.log(e, 1, 1);
		try {
			response.setContentType("text/plain");
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

			e.printStackTrace(new PrintStream(response.getOutputStream(), true,
					"UTF-8"));
		} catch (IOException ex) {
			// If writing the trace fails, GWT's utility writes its generic failure response, which
			// reports the IOException rather than the original error.
			RPCServletUtils.writeResponseForUnexpectedFailure(request
					.getSession().getServletContext(), response, ex);
		}
	}
}
