package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLibException;

//
// BCCNsmiScriptParam class is a java data class that can
// be added to BCCNsmiScript objects to represent additional
// string attributes.  This object is instantiated as a collection
// that is enumerated through while building the script's XML data.
//
public class BCCNsmiScriptParam
{
	// CONSTRUCTOR
	BCCNsmiScriptParam()
	{
		// Clear all the strings
		m_strName = new String();
		// Both fields start empty rather than null.
		m_strValue = new String();
	}

	// ------------------------------------------------------------------------
	// METHODS
	// ------------------------------------------------------------------------	
	
	// Name
	public String GetName()
	{
		return m_strName;
	}
	public void SetName(String name)
	{
		m_strName = name;
	}
	
	// Value
	public String GetValue()
	{
		return m_strValue;
	}
	public void SetValue(String value)
	{
		m_strValue = value;
	}
	
	// Import from XML
	public void ImportFromXML(NCSXMLElement xmlObj) throws NCSException
	{
		// Define the tag elements required for this method (4 = required).
		NCSXMLTagList xmlTags[] = 
		{
				
			new NCSXMLTagList("TAG_NAME", 4),
			new NCSXMLTagList("TAG_VALUE", 4)
		};
		
		// Retrieve the xml tag contents.
		try
		{
			// Name and value are both required. Library errors are rethrown with the same error
			// code.
			xmlObj.getTagContents(xmlTags);
		}
		catch (NSSLibException e)
		{
			throw new NCSException(e.getErrorCode());
		}
		
		// Retrieve tag data
		m_strName = xmlTags[0].getTagContent();
		// Values are stored exactly as the library returns them.
		m_strValue = xmlTags[1].getTagContent();
	}
	
	// Export to XML
	public StringBuffer ExportToXML()
	{	
		// Initialize and create parameter xml all in one pass.
		StringBuffer buffer = new StringBuffer(256);
		
		// Parameter Tag
		buffer.append("<" + NCS.getXMLTag("TAG_PARAM") + ">");
		
		// Name
		buffer.append("<" + NCS.getXMLTag("TAG_NAME") + ">");
		// A null name or value is appended as the text "null".
		buffer.append(_EscapeXML(m_strName));
		buffer.append("</" + NCS.getXMLTag("TAG_NAME") + ">");
		
		// Value
		buffer.append("<" + NCS.getXMLTag("TAG_VALUE") + ">");
		buffer.append(_EscapeXML(m_strValue));
		buffer.append("</" + NCS.getXMLTag("TAG_VALUE") + ">");
		
		// Parameter end tag
		buffer.append("</" + NCS.getXMLTag("TAG_PARAM") + ">");
		
		// Return freshly packed parameter xml
		return buffer;
	}
	
	// Escape character data for inclusion in XML element content
	private static String _EscapeXML(String value)
	{
		// Null passes through unchanged. Otherwise "a&b" becomes "a&amp;b".
		if (null == value)
			return null;
		StringBuffer out = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); ++i)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c); break;
			}
		}
		return out.toString();
	}
	
	// ------------------------------------------------------------------------
	// MEMBERS
	// ------------------------------------------------------------------------
	private String m_strName;
	private String m_strValue;

}
