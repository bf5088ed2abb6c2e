package com.novell.ncs.admin.server.api.command;

/**
 * Unchecked so command failures can be raised where no throws clause allows a checked exception,
 * such as inside Digester rules and the cluster communicator.
 */
public class CommandException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CommandException(String msg) {
		super(msg);
	}
}
