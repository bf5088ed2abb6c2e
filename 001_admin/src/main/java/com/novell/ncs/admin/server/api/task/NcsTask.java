/*
 * Base for page-producing tasks: execute passes the underlying HTTP request to process, shows the
 * page name it returns, and always reports success.
 */
package com.novell.ncs.admin.server.api.task;

import com.novell.emframe.dev.Task;
import com.novell.emframe.dev.TaskContext;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public abstract class NcsTask extends Task {
	private static final long serialVersionUID = 1L;

	@Override
	public boolean execute(TaskContext task, Properties request) {
		String page = process(task.getRequest());
		setUIPage(page);
		return true;
	}
	
	public abstract String process(HttpServletRequest request);
}
