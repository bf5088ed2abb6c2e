/*
 * Represents one condition of an affinity rule, compared against an integer value with one of five
 * operators: either a connection condition or an indication condition tied to a named monitor.
 * ParseConstructsElement and ParseElement read it from XML, the three-string constructor rebuilds
 * it from a decoded rule list, and toString and toScript write XML and a JavaScript array. The
 * script form carries no type; the string constructor recovers it from whether the monitor name is
 * empty. This matches connection constructs, which keep the "" name set by the default
 * constructor.
 */
package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLibException;

import java.util.ArrayList;

public class BCCAffRuleConstruct
{
	/**
	 * TYPE_CONNECTION or TYPE_INDICATION; any other value makes toString write an empty type
	 * attribute.
	 */
	public int typeFlag;
	/**
	 * One of the OP_ values below, OP_GTEQ by default.
	 */
	public int opFlag;
	public int value;
	/**
	 * Set only for indication constructs; "" otherwise.
	 */
	public String monitorName;

	// types for a construct
	public static final int TYPE_CONNECTION	= 1;
	public static final int TYPE_INDICATION	= 2;

	// operators for a construct
	public static final int OP_LT			= 1;
	/**
	 * With OP_LT above, the operators are distinct powers of two from 1 to 16, but this class only
	 * compares them for equality.
	 */
	public static final int OP_LTEQ			= 2;
	public static final int OP_GT			= 4;
	public static final int OP_GTEQ			= 8;
	public static final int OP_EQ			= 16;

	// XML tags
	public static final String TAG_CONSTRUCTS	= "constructs";
	public static final String TAG_CONSTRUCT	= "construct";
	public static final String TAG_MONITOR		= "monitor";
	public static final String TAG_VALUE		= "value";

	// XML attributes
	public static final String ATTR_TYPE		= "type";
	public static final String ATTR_OP			= "operator";

	// XML attribute values
	public static final String ATTR_VALUE_CONNECTION	= "connection";
	public static final String ATTR_VALUE_INDICATION	= "indication";
	public static final String ATTR_VALUE_LT			= "lt";
	public static final String ATTR_VALUE_LTEQ			= "lteq";
	public static final String ATTR_VALUE_GT			= "gt";
	public static final String ATTR_VALUE_GTEQ			= "gteq";
	public static final String ATTR_VALUE_EQ			= "eq";

	/****************************************************************************
	** ParseConstructsElement - iterates through all of the XML affinity rule
	** construct elements and returns the resulting Collection of
	** BCCAffRuleConstruct objects
	****************************************************************************/

	public static ArrayList ParseConstructsElement(NCSXMLElement element)
	throws NCSException
	{
		ArrayList constructs = new ArrayList();
		NCSXMLElement constructElement;

		// Any child not named construct, case ignored, throws NCSException(21702).
		while (null != (constructElement = element.getNextTag()))
			if (constructElement.getTagName().equalsIgnoreCase(TAG_CONSTRUCT))
				constructs.add(BCCAffRuleConstruct.ParseElement(constructElement));
			else
				throw new NCSException(21702);

		return(constructs);
	}

	/****************************************************************************
	** ParseElement - parses a single XML affinity rule construct element to a
	** BCCAffRuleConstruct object; throws an NCSException if the element passed
	** in was not an affinity rule construct element
	****************************************************************************/

	public static BCCAffRuleConstruct ParseElement(NCSXMLElement element)
	throws NCSException
	{
		BCCAffRuleConstruct construct = new BCCAffRuleConstruct();

		// tags[2] and tags[3] read type and operator by those names through the same list as the
		// monitor and value children.
		NCSXMLTagList[] tags =
		{
			new NCSXMLTagList(TAG_MONITOR, 9),
			new NCSXMLTagList(TAG_VALUE, 12),
			new NCSXMLTagList(ATTR_TYPE, 14),
			new NCSXMLTagList(ATTR_OP, 11)
		};

		try
		{
			element.getTagContents(tags);

			String type = tags[2].getTagContent();
			// Only connection or indication, case ignored, is accepted; anything else throws
			// 21702.
			if (type.equalsIgnoreCase(ATTR_VALUE_CONNECTION))
				construct.typeFlag = TYPE_CONNECTION;
			else if (type.equalsIgnoreCase(ATTR_VALUE_INDICATION))
			{
				construct.typeFlag = TYPE_INDICATION;
				// An indication construct must name its monitor, else 21702; a connection
				// construct keeps monitorName as "".
				if (!tags[0].contentFound())
					throw new NCSException(21702);
				construct.monitorName = tags[0].getTagContent();
			}
			else
				throw new NCSException(21702);

			String operator = tags[3].getTagContent();
			// A missing operator keeps the constructor's OP_GTEQ; an unrecognised one throws
			// 21702.
			if (null != operator)
			{
				if (operator.equalsIgnoreCase(ATTR_VALUE_LT))
					construct.opFlag = OP_LT;
				else if (operator.equalsIgnoreCase(ATTR_VALUE_LTEQ))
					construct.opFlag = OP_LTEQ;
				else if (operator.equalsIgnoreCase(ATTR_VALUE_GT))
					construct.opFlag = OP_GT;
				else if (operator.equalsIgnoreCase(ATTR_VALUE_GTEQ))
					construct.opFlag = OP_GTEQ;
				else if (operator.equalsIgnoreCase(ATTR_VALUE_EQ))
					construct.opFlag = OP_EQ;
				else
					throw new NCSException(21702);
			}

			// Non-numeric content throws the unchecked NumberFormatException, which neither catch
			// clause below handles.
			construct.value = Integer.parseInt(tags[1].getTagContent());
		}
		catch(NCSException nex) {throw(nex);}
		catch(NSSLibException nlx) {throw(new NCSException(nlx.getErrorCode()));}

		return(construct);
	}

	/****************************************************************************
	** BCCAffRuleConstruct - default constructor
	****************************************************************************/

	public BCCAffRuleConstruct()
	{
		// Defaults to an indication construct with operator gteq, an empty monitor name and value
		// 0.
		typeFlag = TYPE_INDICATION;
		opFlag = OP_GTEQ;
		monitorName = "";
		value = 0;
	}

	/****************************************************************************
	** BCCAffRuleConstruct - constructor that accepts the decoded rule list
	** string values
	****************************************************************************/

	public BCCAffRuleConstruct(String monitorName, String value, String operation)
	{
		this.monitorName = monitorName;
		// A non-numeric value throws NumberFormatException; decodeRules catches it and skips the
		// construct.
		this.value = Integer.parseInt(value);

		// The type comes from the name alone: "" or null gives a connection, any other text an
		// indication.
		if (null == monitorName || "".equals(monitorName))
			typeFlag = TYPE_CONNECTION;
		else
			typeFlag = TYPE_INDICATION;

		// Matching is exact and case-sensitive; any other text, including null and "eq" itself,
		// falls through to OP_EQ.
		opFlag = "lt".equals(operation) ? OP_LT :
			"lteq".equals(operation) ? OP_LTEQ :
			"gt".equals(operation) ? OP_GT :
			"gteq".equals(operation) ? OP_GTEQ :
			OP_EQ;
	}

	/****************************************************************************
	** toString - returns the XML rep of a single
	** BCCAffRuleConstruct object
	****************************************************************************/

	public String toString()
	{
		// Type and operator are written as attributes, then a monitor child for indication
		// constructs only and always a value child, e.g. <construct type="connection"
		// operator="lt"><value>3</value></construct>.
		StringBuffer constructString = new StringBuffer("<" + TAG_CONSTRUCT + " " +
			ATTR_TYPE + "=\"");
		switch(typeFlag)
		{
			case TYPE_CONNECTION:
				constructString.append(ATTR_VALUE_CONNECTION);
				break;
			case TYPE_INDICATION:
				constructString.append(ATTR_VALUE_INDICATION);
				break;
		}

		constructString.append("\" " +
			ATTR_OP + "=\"");
		// An opFlag outside the five constants writes an empty operator attribute.
		switch(opFlag)
		{
			case OP_LT:
				constructString.append(ATTR_VALUE_LT);
				break;
			case OP_LTEQ:
				constructString.append(ATTR_VALUE_LTEQ);
				break;
			case OP_GT:
				constructString.append(ATTR_VALUE_GT);
				break;
			case OP_GTEQ:
				constructString.append(ATTR_VALUE_GTEQ);
				break;
			case OP_EQ:
				constructString.append(ATTR_VALUE_EQ);
				break;
		}
		constructString.append("\">");

		if (TYPE_INDICATION == typeFlag)
			constructString.append("<" + TAG_MONITOR + ">" + escapeXml(monitorName) + "</" + TAG_MONITOR + ">");
		constructString.append("<" + TAG_VALUE + ">" + value + "</" + TAG_VALUE + "></" + TAG_CONSTRUCT + ">");

		return(constructString.toString());
	}

	/****************************************************************************
	** scriptVariablesDeclare - declare the global JavaScript constants used for
	** array element references in context of a BCCAffRuleConstruct object
	****************************************************************************/

	public static String scriptVariablesDeclare()
	{
		// The TYPE_ and OP_ constants repeat the Java values so script code can compare against
		// them; the remaining constants name array positions.
		return("" +
			"var " +
			"CONSTRUCT_TYPE_CONNECTION = 1;\n" +
			"var " +
			"CONSTRUCT_TYPE_INDICATION = 2;\n" +
			"var " +
			"CONSTRUCT_OP_LT = 1;\n" +
			"var " +
			"CONSTRUCT_OP_LTEQ = 2;\n" +
			"var " +
			"CONSTRUCT_OP_GT = 4;\n" +
			"var " +
			"CONSTRUCT_OP_GTEQ = 8;\n" +
			"var " +
			"CONSTRUCT_OP_EQ = 16;\n" +
			"var " +
			"CONSTRUCT_MONITOR_NAME = 0;\n" +
			"var " +
			"CONSTRUCT_TYPE_FLAG = 1;\n" +
			"var " +
			"CONSTRUCT_VALUE = 2;\n" +
			"var " +
			"CONSTRUCT_OP_FLAG = 3;\n"
		);
	}

	/****************************************************************************
	** toScript - returns the JavaScript representation of an affinity rule
	** construct
	****************************************************************************/

	public String toScript()
	{
		// Maps the flag back to its attribute text; any unrecognised flag becomes eq.
		String operator =
			(OP_LT == opFlag) ? "lt" :
			(OP_LTEQ == opFlag) ? "lteq" :
			(OP_GT == opFlag) ? "gt" :
			(OP_GTEQ == opFlag) ? "gteq" :
			"eq";

		// Three elements: monitor name, bare integer value and operator text, e.g. ["",3,"lt"] for
		// a connection construct.
		StringBuffer script = new StringBuffer("[\"" + escapeScript(monitorName) + "\"," +
			this.value + ",\"" + operator + "\"]");

		return(script.toString());
	}

	/**
	 * Same XML escaping as in BCCAffMonitor: the five predefined entities, null returned as null.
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
