package com.novell.ncs.admin.server.api.command;

/**
 * A unit of work configured through setters, then run with execute().
 */
public interface Command {

	/**
	 * Executes the command.
	 * @throws Exception 
	 */
	void execute() throws Exception;

}
