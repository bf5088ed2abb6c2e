/*
 * Unchecked exception raised when task setup, such as creating the injector, fails.
 */
package com.novell.ncs.admin.server.api.task;

public class TaskException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TaskException(String msg, Throwable t) {
		super(msg, t);
	}
}
