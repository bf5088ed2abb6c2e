package com.novell.ncs.admin.server.api.command.rules;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.digester.Rule;
import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;

/**
 * Digester rule that writes a boolean to the bean on top of the stack, so that bean must be pushed
 * before this element begins.
 */
public class AttrEqualsRule extends Rule {
	String attrName;
	String attrValue;
	String propertyToSet;
	
	/**
	 * Check an attribute and set a target property on the current bean to whether that attribute matches the given value.
	 * @param attrName the attribute name to check
	 * @param attrValue the value to match on
	 * @param propertyToSet the property on the current bean that receives the match result
	 */
	public AttrEqualsRule(String attrName, String attrValue, String propertyToSet) {
		this.attrName = attrName;
		this.attrValue = attrValue;
		this.propertyToSet = propertyToSet;
	}
	
	@Override
	public void begin(String namespace, String name, Attributes attributes) throws Exception {
		// StringUtils.equals is null-safe: a missing attribute matches only when attrValue is null
		// too.
		boolean theyMatch = StringUtils.equals(attrValue, attributes.getValue(attrName));
		BeanUtils.setProperty(this.digester.peek(), propertyToSet, theyMatch);
	}	
}
