/*
 * Represents one affinity rule, an optional cluster name plus a list of BCCAffRuleConstruct
 * conditions, and converts it between XML, a Base64 list delimited by "@@" and "%%", and a
 * JavaScript array literal. ParseRulesElement and ParseElement read the XML and hand the
 * constructs element to BCCAffRuleConstruct.ParseConstructsElement; toString and toScript hand
 * each construct to that class's own writers. The script side shows a null cluster as All, and
 * toString leaves out a cluster of All, so both spellings give the same XML.
 */
package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLibException;

import java.util.ArrayList;

public class BCCAffRule
{
	/**
	 * null when no cluster tag was present; toScript shows it as All.
	 */
	public String cluster = null;
	/**
	 * null when the XML had no constructs element; decodeRules always sets a list, possibly empty.
	 */
	public ArrayList constructs = null;

	// XML tags
	public static final String TAG_RULES		= "rules";
	public static final String TAG_RULE			= "rule";
	public static final String TAG_CLUSTER		= "cluster";

	// XML attributes
	public static final String ATTR_OPERATION	= "operation";

	// XML attribute values
	public static final String ATTR_VALUE_REPLACE	= "replace";
	public static final String ATTR_VALUE_ADD	= "add";

	// string delimiters used when encoding/decoding the rule list
	public static final String RULE_DELIMITER = "@@";
	public static final String CONSTRUCT_DELIMITER = "%%";

	/****************************************************************************
	** ParseRulesElement - iterates through all of the XML affinity rule
	** elements and returns the resulting Collection of BCCAffRule objects
	****************************************************************************/

	public static ArrayList ParseRulesElement(NCSXMLElement element)
	throws NCSException
	{
		ArrayList rules = new ArrayList();
		NCSXMLElement ruleElement;

		// Any child not named rule, case ignored, throws NCSException(21702); an element with no
		// children gives an empty list.
		while (null != (ruleElement = element.getNextTag()))
			if (ruleElement.getTagName().equalsIgnoreCase(TAG_RULE))
				rules.add(BCCAffRule.ParseElement(ruleElement));
			else
				throw new NCSException(21702);
		return(rules);
	}

	/****************************************************************************
	** ParseElement - parses a single XML affinity rule element to a
	** BCCAffRule object; throws an NCSException if the element passed in
	** was not an affinity rule element
	****************************************************************************/

	public static BCCAffRule ParseElement(NCSXMLElement element)
	throws NCSException
	{
		BCCAffRule rule = new BCCAffRule();

		// tags[0] is the constructs element and tags[1] the cluster; both are optional and read
		// only when content is found.
		NCSXMLTagList[] tags =
		{
			new NCSXMLTagList(BCCAffRuleConstruct.TAG_CONSTRUCTS, 8),
			new NCSXMLTagList(TAG_CLUSTER, 9)
		};

		try
		{
			element.getTagContents(tags);
			if (tags[1].contentFound())
				rule.cluster = tags[1].getTagContent();
			if (tags[0].contentFound())
				rule.constructs = BCCAffRuleConstruct.ParseConstructsElement(tags[0].getTagElement());
		}
		catch(NCSException nex) {throw(nex);}
		catch(NSSLibException nlx) {throw(new NCSException(nlx.getErrorCode()));}

		return(rule);
	}

	/****************************************************************************
	** decodeRules - iterates through the Base64 decoded rule list and
	** builds the resulting Collection of BCCAffRule objects
	****************************************************************************/

	public static ArrayList decodeRules(NCSSession session, String file)
	{
		ArrayList rules = new ArrayList();
		String fileList;

		if (null != file && !"".equals(file))
		{
			if (!"".equals(fileList = Base64.decode(file)))
			{
				// Index 0, the text before the first "@@", is skipped; each later segment is one
				// rule.
				String[] ruleList = fileList.split(RULE_DELIMITER);
				BCCAffRuleConstruct construct = null;

				for (int i = 1; i < ruleList.length; i++)
				{
					// Field 0 of a rule is its cluster and the rest are triples of monitor name,
					// value and operator, so "c1%%mon1%%5%%gteq" splits into four fields holding
					// one construct.
					String[] constructList = ruleList[i].split(CONSTRUCT_DELIMITER);
					BCCAffRule rule = new BCCAffRule();
					rule.cluster = constructList[0];
					rule.constructs = new ArrayList();
					// j++ plus j += 2 steps by three, so triples start at 1, 4, 7 and so on.
					for (int j = 1; j < constructList.length; j++, j += 2)
					{
						// A non-numeric value or an incomplete trailing triple throws here; the
						// stack trace is printed, that construct is skipped and the rule is still
						// added.
						try
						{
							construct = new BCCAffRuleConstruct(constructList[j],
								constructList[j+1], constructList[j+2]);
							rule.constructs.add(construct);
						}
						catch(Exception ex) {ex.printStackTrace();}
					}
					rules.add(rule);
				}
			}
		}

		return(rules);
	}

	/****************************************************************************
	** toString - returns the XML rep of a single BCCAffRule object
	****************************************************************************/

	public String toString()
	{
		StringBuffer ruleString = new StringBuffer("<" + TAG_RULE + ">");
		// A null cluster and the value All both leave out the cluster tag.
		if (null != cluster && !"All".equals(cluster))
		{
			ruleString.append("<" + TAG_CLUSTER + ">" + escapeXml(cluster) + "</" + TAG_CLUSTER + ">");
		}

		ruleString.append("<" + BCCAffRuleConstruct.TAG_CONSTRUCTS + ">");
		// The constructs element is always written, empty when the list is null or empty.
		for (int i = 0; null != constructs && i < constructs.size(); i++)
		{
			ruleString.append(((BCCAffRuleConstruct)constructs.get(i)).toString());
		}
		ruleString.append("</" + BCCAffRuleConstruct.TAG_CONSTRUCTS + "></" + TAG_RULE + ">");

		return(ruleString.toString());
	}

	/****************************************************************************
	** scriptVariablesDeclare - declare the global JavaScript constants used for
	** array element references in context of a BCCAffRule object
	****************************************************************************/

	public static String scriptVariablesDeclare()
	{
		// RULE_CLUSTER and RULE_CONSTRUCTS are the two positions toScript fills; toScript writes
		// nothing at RULE_EDITABLE. The construct constants are appended so that one call declares
		// both sets.
		return("var " +
			"RULE_DELIMITER = \"" + RULE_DELIMITER + "\";\n" +
			"var " +
			"RULE_CLUSTER = 0;\n" +
			"var " +
			"RULE_CONSTRUCTS = 1;\n" +
			"var " +
			"RULE_EDITABLE = 2;\n" +
			BCCAffRuleConstruct.scriptVariablesDeclare());
	}

	/****************************************************************************
	** toScript - returns the JavaScript representation of an affinity rule
	****************************************************************************/

	public String toScript()
	{
		// The cluster sits in its own one-element array, so a rule with no cluster and no
		// constructs gives [["All"],[]].
		StringBuffer script = new StringBuffer("[[\"" + escapeScript(null != cluster ?
			cluster : "All") + "\"],[");

		for (int i = 0; null != constructs && i < constructs.size(); i++)
		{
			if (0 == i)
				script.append(((BCCAffRuleConstruct)constructs.get(i)).toScript());
			else
				script.append("," + ((BCCAffRuleConstruct)constructs.get(i)).toScript());
		}

		script.append("]]");

		return(script.toString());
	}

	/**
	 * Same XML escaping as in BCCAffMonitor: the five predefined entities, with null returned as
	 * null.
	 */
	private static String escapeXml(String s)
	{
		if (null == s)
			return(s);
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch(c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return(out.toString());
	}

	private static String escapeScript(String s)
	{
		if (null == s)
			return(s);
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch(c)
			{
				case '\\': out.append("\\\\"); break;
				case '"': out.append("\\\""); break;
				case '\'': out.append("\\'"); break;
				case '\n': out.append("\\n"); break;
				case '\r': out.append("\\r"); break;
				case '<': out.append("\\u003C"); break;
				case '>': out.append("\\u003E"); break;
				case '&': out.append("\\u0026"); break;
				default:
					if (c < ' ' || c == '\u2028' || c == '\u2029')
					{
						String hex = Integer.toHexString(c);
						out.append("\\u");
						for (int k = hex.length(); k < 4; k++)
							out.append('0');
						out.append(hex);
					}
					else
						out.append(c);
			}
		}
		return(out.toString());
	}
}
