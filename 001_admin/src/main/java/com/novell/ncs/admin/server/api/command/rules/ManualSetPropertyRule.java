package com.novell.ncs.admin.server.api.command.rules;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * Digester rule that sets a fixed value on the top bean whenever the matched element begins,
 * ignoring its attributes.
 */
public class ManualSetPropertyRule extends Rule {
	String property;
	Object value;
	
	/**
	 * Set a property on the current bean equal to the given value
	 * @param property the property on the current bean
	 * @param value the value
	 */
	public ManualSetPropertyRule(String property, Object value) {
		this.property = property;
		this.value = value;
	}
	
	@Override
	public void begin(String namespace, String name, Attributes attributes) throws Exception {
		BeanUtils.setProperty(this.digester.peek(), property, value);
	}	
}
