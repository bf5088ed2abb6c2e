package com.novell.ncs.admin.server.api.command.rules;

import com.novell.ncs.admin.server.api.command.CommandException;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * A rule that checks for a "result value" in the XML and throws an exception if it indicates that the command failed.
 */
public class ResultValueChecker extends Rule {

	@Override
	public void begin(String namespace, String name, Attributes attributes) throws Exception {
		String valStr = attributes.getValue("value");
    	
    	try {
	    	int val = Integer.parseInt(valStr);
	    	if (val != 0) {
	    		onResultValueError(val);
	    	}
    	}
    	catch (NumberFormatException e) {
    		// A missing value attribute also ends up here, because parseInt rejects null with this
    		// exception.
    		throw new CommandException("Unable to parse result value as a number: "+valStr);
    	}
	}

	/**
	 * Subclasses may override this to handle particular nonzero codes; the default always throws.
	 */
	protected void onResultValueError(int val) {
		throw new CommandException("Cluster command failed.  Response from master node contained result value: "+val);
	}
}
