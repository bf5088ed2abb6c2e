/*
 * Holds one affinity monitor's settings and converts them between three forms. ParseElement reads
 * the XML element and toString writes it back; decodeMonitors reads a Base64 list of records split
 * by "@@"; toScript writes a JavaScript array literal. ParseMonitorsElement walks a monitors
 * element and hands each child to ParseElement, and scriptVariablesDeclare emits JavaScript
 * constants that name positions in the array toScript fills. The public fields keep the defaults
 * below until a parse or decode overwrites them, and the constructor fixes clusters at four slots,
 * which bounds every cluster loop here.
 */
package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLibException;

import java.util.ArrayList;

public class BCCAffMonitor
{
	// defaults
	public int indicationMax	= 10;
	/**
	 * ParseElement always overwrites these timing values because the XML requires them, and
	 * decodeMonitors overwrites them from each record; the defaults only survive on a monitor
	 * built with the constructor alone.
	 */
	public int looksAlive		= 10;
	public int isAlive			= 60;
	public boolean enabled		= true;
	/**
	 * runLinux and runNetware together map to the platform attribute: both true is all, both false
	 * is none.
	 */
	public boolean runLinux		= true;
	public boolean runNetware	= true;
	public String name			= "";
	/**
	 * Filled from index 0 up; toString and toScript stop at the first null slot, so a null in the
	 * middle hides every later cluster.
	 */
	public String[] clusters;
	public String parameter		= "";

	// XML tags
	public static final String TAG_MONITOR			= "monitor";
	public static final String TAG_MONITORS			= "monitors";
	public static final String TAG_NAME				= "name";
	public static final String TAG_PARAMETER		= "parameter";
	public static final String TAG_CLUSTERS			= "clusters";
	public static final String TAG_CLUSTER			= "cluster";
	public static final String TAG_INDICATIONMAX	= "indicationMax";
	public static final String TAG_LOOKSALIVE		= "looksAlive";
	public static final String TAG_ISALIVE			= "isAlive";

	// XML attributes
	public static final String ATTR_ENABLED			= "enabled";
	public static final String ATTR_PLATFORM		= "platform";
	public static final String ATTR_OPERATION		= "operation";

	// XML attribute values
	public static final String ATTR_VALUE_TRUE		= "true";
	public static final String ATTR_VALUE_FALSE		= "false";
	public static final String ATTR_VALUE_LINUX		= "linux";
	public static final String ATTR_VALUE_NETWARE	= "netware";
	public static final String ATTR_VALUE_ALL		= "all";
	public static final String ATTR_VALUE_NONE		= "none";
	public static final String ATTR_VALUE_ADD		= "add";
	public static final String ATTR_VALUE_REPLACE	= "replace";

	// string delimiter used for encoding/decoding monitor list
	public static final String MONITOR_DELIMITER	= "@@";

	/****************************************************************************
	** ParseMonitorsElement - iterates through all of the XML affinity monitor
	** elements and returns the resulting Collection of BCCAffMonitor objects
	****************************************************************************/

	public static ArrayList ParseMonitorsElement(NCSXMLElement element)
	throws NCSException
	{
		ArrayList monitors = new ArrayList();
		NCSXMLElement monitorElement;

		// Any child not named monitor, case ignored, aborts the whole list with
		// NCSException(21702); an element with no children yields an empty list.
		while (null != (monitorElement = element.getNextTag()))
			if (monitorElement.getTagName().equalsIgnoreCase(TAG_MONITOR))
				monitors.add(BCCAffMonitor.ParseElement(monitorElement));
			else
				throw new NCSException(21702);

		return(monitors);
	}

	/****************************************************************************
	** ParseElement - parses a single XML affinity monitor element to a
	** BCCAffMonitor object; throws an NCSException if the element passed in
	** was not an affinity monitor element
	****************************************************************************/

	public static BCCAffMonitor ParseElement(NCSXMLElement element)
	throws NCSException
	{
		BCCAffMonitor monitor = new BCCAffMonitor();

		// The code below reads results by position: 0 name, 1 parameter, 2 clusters, 3 to 5 the
		// timing values, so reordering this array means updating every tags[n].
		NCSXMLTagList[] tags = {
			new NCSXMLTagList(TAG_NAME, 12),
			new NCSXMLTagList(TAG_PARAMETER, 8),
			new NCSXMLTagList(TAG_CLUSTERS, 8),
			new NCSXMLTagList(TAG_INDICATIONMAX, 12),
			new NCSXMLTagList(TAG_LOOKSALIVE, 12),
			new NCSXMLTagList(TAG_ISALIVE, 12)
		};

		try
		{
			element.getTagContents(tags);

			String attr = element.getTagAttribute(ATTR_ENABLED);
			// A missing enabled attribute means enabled; any present value other than true, in any
			// case, means disabled, so enabled="yes" gives false.
			monitor.enabled = (null == attr) ? true :
				attr.equalsIgnoreCase(ATTR_VALUE_TRUE) ? true : false;
			monitor.name = tags[0].getTagContent();
			// Without a platform attribute both run flags keep their true defaults; an
			// unrecognised value throws 21702.
			if (null != (attr = element.getTagAttribute(ATTR_PLATFORM)))
			{
				if (attr.equalsIgnoreCase(ATTR_VALUE_ALL))
				{
					monitor.runLinux = true;
					monitor.runNetware = true;
				}
				else if (attr.equalsIgnoreCase(ATTR_VALUE_LINUX))
				{
					monitor.runLinux = true;
					monitor.runNetware = false;
				}
				else if (attr.equalsIgnoreCase(ATTR_VALUE_NETWARE))
				{
					monitor.runLinux = false;
					monitor.runNetware = true;
				}
				else if (attr.equalsIgnoreCase(ATTR_VALUE_NONE))
				{
					monitor.runLinux = false;
					monitor.runNetware = false;
				}
				else
					throw new NCSException(21702);
			}
			// parameter is optional and stays "" when absent.
			if (tags[1].contentFound())
				monitor.parameter = tags[1].getTagContent();

			// The three timing tags and their content are required, so getTagContents has already
			// thrown 30103 or 30104 for a missing one. Integer.parseInt throws the unchecked
			// NumberFormatException on non-numeric content. Neither catch clause below handles it.
			monitor.indicationMax = Integer.parseInt(tags[3].getTagContent());
			monitor.looksAlive = Integer.parseInt(tags[4].getTagContent());
			monitor.isAlive = Integer.parseInt(tags[5].getTagContent());

			// clusters is optional. Each child must be named exactly cluster, compared
			// case-sensitively unlike the monitor tag, and a fifth child reaches i == 4 and throws
			// 21702 before it is stored.
			if (tags[2].contentFound())
			{
				NCSXMLElement clusterElement = tags[2].getTagElement(), clusterTag;
				// at most 4 cluster associations per monitor
				for (int i = 0;
					null != (clusterTag = clusterElement.getNextTag());
					i++)
				{
					if (!clusterTag.getTagName().equals(TAG_CLUSTER) ||
						i >= 4)
					{
						throw new NCSException(21702);
					}
					monitor.clusters[i] = clusterTag.getTagValue();
				}
			}
		}
		catch(NCSException nex) {throw(nex);}
		catch(NSSLibException nlx) {throw(new NCSException(nlx.getErrorCode()));}

		return(monitor);
	}


	/****************************************************************************
	** decodeMonitors - iterates through the Base64 decoded monitor list and
	** builds the resulting Collection of BCCAffMonitor objects
	****************************************************************************/

	public static ArrayList decodeMonitors(NCSSession session, String file)
	{
		ArrayList monitors = new ArrayList();
		String fileList;

		// A null or "" input returns an empty list without decoding.
		if (null != file && !"".equals(file))
		{
			if (!"".equals(fileList = Base64.decode(file)))
			{
				// split takes a regular expression, and "@@" holds no special characters. split
				// also drops trailing empty strings, which matters for the optional parameter
				// below.
				String[] monitorList = fileList.split(MONITOR_DELIMITER);

				// Element 0, the text before the first delimiter, is skipped. Each record takes
				// nine fields at offsets 0 to 8 from i, in the order of the MONITOR_ index
				// constants, and i++ plus i += 8 advances by nine, so records start at 1, 10, 19
				// and so on.
				for (int i = 1; i < monitorList.length; i++, i += 8)
				{
					BCCAffMonitor monitor = new BCCAffMonitor();

					monitor.name = monitorList[i];
					// The clusters field is a comma list copied into the four-slot array, so it
					// must hold at most four names.
					String[] clusterList = monitorList[i+1].split(",");
					for (int j = 0; j < clusterList.length; j++)
						monitor.clusters[j] = clusterList[j];
					monitor.indicationMax = Integer.parseInt(monitorList[i+2]);
					monitor.looksAlive = Integer.parseInt(monitorList[i+3]);
					monitor.isAlive = Integer.parseInt(monitorList[i+4]);
					// Exact, case-sensitive comparison with "true"; any other text gives false.
					monitor.runLinux = monitorList[i+5].equals("true");
					monitor.runNetware = monitorList[i+6].equals("true");
					monitor.enabled = monitorList[i+7].equals("true");
					// The last record's parameter may be absent when it was empty, because split
					// removed the trailing empty string; the field then keeps its "" default.
					if (i+8 < monitorList.length)
						monitor.parameter = monitorList[i+8];
					monitors.add(monitor);
				}
			}
		}

		return(monitors);
	}

	/****************************************************************************
	** BCCAffMonitor - default constructor
	****************************************************************************/

	public BCCAffMonitor()
	{
		// Every cluster loop in this class relies on this fixed length of four.
		clusters = new String[4];
	}

	/****************************************************************************
	** toString - returns the XML rep of a single BCCAffMonitor object
	****************************************************************************/

	public String toString()
	{
		// Attributes and children are written in the order ParseElement reads them. The nested
		// conditional folds the two run flags into one platform value: runLinux true and
		// runNetware false gives platform="linux". A null name or parameter would appear as the
		// text null, since escapeXml returns null and string concatenation renders it that way.
		StringBuffer monitorString = new StringBuffer(
			"<" + TAG_MONITOR +
				" " + ATTR_ENABLED + (enabled ? ("=\"" + ATTR_VALUE_TRUE + "\"") :
					("=\"" + ATTR_VALUE_FALSE + "\"")) +
				" " + ATTR_PLATFORM + (runLinux ? (runNetware ? ("=\"" + ATTR_VALUE_ALL + "\"") :
					("=\"" + ATTR_VALUE_LINUX + "\"")) : (runNetware ? ("=\"" + ATTR_VALUE_NETWARE + "\"") :
					("=\"" + ATTR_VALUE_NONE + "\""))) + ">" +
				"<" + TAG_NAME + ">" + escapeXml(name) + "</" + TAG_NAME + ">" +
				"<" + TAG_PARAMETER + ">" + escapeXml(parameter) + "</" + TAG_PARAMETER + ">" +
				"<" + TAG_CLUSTERS + ">");

		// Stops at the first null slot or after four clusters.
		for (int i = 0; i < 4 && null != clusters[i]; i++)
			monitorString.append("<" + TAG_CLUSTER + ">" + escapeXml(clusters[i]) + "</" + TAG_CLUSTER + ">");

		monitorString.append("</" + TAG_CLUSTERS + "><" + TAG_INDICATIONMAX + ">" + indicationMax + "</" +
			TAG_INDICATIONMAX + "><" + TAG_LOOKSALIVE + ">" + looksAlive + "</" + TAG_LOOKSALIVE +
			"><" + TAG_ISALIVE + ">" + isAlive + "</" + TAG_ISALIVE + "></" + TAG_MONITOR + ">");

		return(monitorString.toString());
	}

	/****************************************************************************
	** scriptVariablesDeclare - declare the global JavaScript constants used for
	** array element references in context of a BCCAffMonitor object
	****************************************************************************/

	public static String scriptVariablesDeclare()
	{
		// The index values are the positions toScript fills in a monitor array and the offsets
		// decodeMonitors reads within a record: 0 name, 1 clusters, 2 to 4 timing, 5 and 6 run
		// flags, 7 enabled, 8 parameter. toScript writes nothing at MONITOR_EDITABLE, index 9.
		return("var " +
			"MONITOR_DELIMITER = \"" + MONITOR_DELIMITER + "\";\n" +
			"var " +
			"MONITOR_NAME = 0;\n" +
			"var " +
			"MONITOR_INDICATION_MAX = 2;\n" +
			"var " +
			"MONITOR_LOOKS_ALIVE = 3;\n" +
			"var " +
			"MONITOR_IS_ALIVE = 4;\n" +
			"var " +
			"MONITOR_ENABLED = 7;\n" +
			"var " +
			"MONITOR_RUN_LINUX = 5;\n" +
			"var " +
			"MONITOR_RUN_NETWARE = 6;\n" +
			"var " +
			"MONITOR_PARAMETER = 8;\n" +
			"var " +
			"MONITOR_CLUSTERS = 1;\n" +
			"var " +
			"MONITOR_EDITABLE = 9;\n"
		);
	}

	/****************************************************************************
	** toScript - returns the JavaScript representation of an affinity monitor
	****************************************************************************/

	public String toScript()
	{
		// Builds a nine-element array literal with clusters as a nested string array and the
		// integers and booleans as bare literals. A default monitor named m with one cluster c1
		// gives ["m",["c1"],10,10,60,true,true,true,""].
		StringBuffer script = new StringBuffer("[\"" + escapeScript(name) + "\",[");

		for (int i = 0; i < clusters.length; i++)
		{
			if (null == clusters[i])
				break;

			// A comma goes before every cluster except the first.
			if (0 != i)
				script.append(",");
			script.append("\"" + escapeScript(clusters[i]) + "\"");
		}

		script.append("]," + indicationMax + "," + looksAlive + "," +
			isAlive + "," + runLinux + "," + runNetware + "," +
			enabled + ",\"" + escapeScript(parameter) + "\"]");

		return(script.toString());
	}

	/**
	 * Replaces the five characters XML predefines as entities and passes every other character
	 * through; a null input returns null.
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
