package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLibException;

import java.util.ArrayList;

/**
 * Top-level affinity settings: a global enabled flag plus the monitor and rule lists. Each list is
 * null when its section was absent from the parsed XML.
 */
public class BCCAffSettings
{
	public boolean enabled = false;
	public ArrayList monitors = null;
	public ArrayList rules = null;

	// XML tags
	public static final String TAG_AFF_SETTINGS			= "affSettings";

	// XML attributes
	public static final String ATTR_AFF_ENABLED			= "enabled";

	// XML attribute values
	public static final String ATTR_VALUE_TRUE			= "true";
	public static final String ATTR_VALUE_FALSE			= "false";

	/****************************************************************************
	** ParseElement - parses a single XML affinity settings element to a
	** BCCAffSettings object; throws an NCSException if the element passed in
	** was not an affinity settings element
	****************************************************************************/

	public static BCCAffSettings ParseElement(NCSXMLElement element)
	throws NCSException
	{
		BCCAffSettings aff = new BCCAffSettings();

		NCSXMLTagList[] tags = {
			new NCSXMLTagList(BCCAffMonitor.TAG_MONITORS, 9),
			new NCSXMLTagList(BCCAffRule.TAG_RULES, 9)
		};

		try
		{
			// The enabled attribute is mandatory and its absence is rejected with 21702. Only the
			// exact lowercase "true" enables, unlike the case-insensitive check in BCCAffMonitor.
			String attr = element.getTagAttribute(ATTR_AFF_ENABLED);
			if (null == attr)
				throw new NCSException(21702);
			aff.enabled = attr.equals(ATTR_VALUE_TRUE);

			element.getTagContents(tags);
			// Tests whether the tag is present, not whether it has content, unlike the monitor and
			// rule parsers.
			if (tags[0].tagFound())
				aff.monitors = BCCAffMonitor.ParseMonitorsElement(tags[0].getTagElement());
			if (tags[1].tagFound())
				aff.rules = BCCAffRule.ParseRulesElement(tags[1].getTagElement());
		}
		catch(NCSException nex) {throw(nex);}
		catch(NSSLibException nlx)
		{
			throw(new NCSException(nlx.getErrorCode()));
		}

		return(aff);
	}

	/****************************************************************************
	** removeRule - removes a single BCCAffRule object from the affinity settings
	****************************************************************************/

	public void removeRule(int ruleIndex)
	{
		// The int argument selects ArrayList.remove(int), so this removes by position rather than
		// by value.
		rules.remove(ruleIndex);
	}

	/****************************************************************************
	** addRule - adds a single BCCAffRule object to the affinity settings
	****************************************************************************/

	public void addRule(BCCAffRule rule)
	{
		if (null == rules)
			rules = new ArrayList();
		rules.add(rule);
	}

	/****************************************************************************
	** removeMonitor - removes a single BCCAffMonitor object from the affinity
	** settings
	****************************************************************************/

	public void removeMonitor(String name)
	{
		// Matches on name ignoring case, and removes only the first match.
		for (int i = 0; null != monitors && i < monitors.size(); i++)
			if (((BCCAffMonitor)(monitors.get(i))).name.equalsIgnoreCase(name))
			{
				monitors.remove(i);
				break;
			}
	}

	/****************************************************************************
	** addMonitor - adds a single BCCAffMonitor object the affinity settings
	****************************************************************************/

	public void addMonitor(BCCAffMonitor monitor)
	{
		// Gives replace-by-name semantics: an existing monitor with the same name (ignoring case)
		// is dropped and the new one is appended at the end, so list order can change.
		removeMonitor(monitor.name);
		if (null == monitors)
			monitors = new ArrayList();
		monitors.add(monitor);
	}

	/****************************************************************************
	** toString - returns the XML rep of a single BCCAffSettings object
	****************************************************************************/

	public String toString()
	{
		StringBuffer affString = new StringBuffer("<" + TAG_AFF_SETTINGS + " " +
			ATTR_AFF_ENABLED + (enabled ? "=\"" + ATTR_VALUE_TRUE + "\"" :
			"=\"" + ATTR_VALUE_FALSE + "\"") + ">");

		// Both sections are always written, even for null or empty lists, each marked
		// operation="replace".
		affString.append("<" + BCCAffMonitor.TAG_MONITORS + " " + BCCAffMonitor.ATTR_OPERATION +
			"=\"" + BCCAffMonitor.ATTR_VALUE_REPLACE + "\">");

		if (null != monitors && 0 < monitors.size())
			for (int i = 0; i < monitors.size(); i++)
				affString.append((BCCAffMonitor)(monitors.get(i)));

		affString.append("</" + BCCAffMonitor.TAG_MONITORS + ">" + "<" + BCCAffRule.TAG_RULES + " " +
			BCCAffRule.ATTR_OPERATION + "=\"" + BCCAffRule.ATTR_VALUE_REPLACE + "\">");

		if (null != rules && 0 < rules.size())
			for (int i = 0; i < rules.size(); i++)
				affString.append((BCCAffRule)(rules.get(i)));

		affString.append("</" + BCCAffRule.TAG_RULES + ">" +
			"</" + TAG_AFF_SETTINGS + ">");

		return(affString.toString());
	}
}
