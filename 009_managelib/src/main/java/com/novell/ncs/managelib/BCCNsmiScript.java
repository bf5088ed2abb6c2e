package com.novell.ncs.managelib;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.nss.nssGadgetLib.NSSLibException;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

//
// BCCNsmiScript class is a java data class used to represent a
// single Novell Scripting Management Interface (NSMI) script.
//
public class BCCNsmiScript
{
	// CONSTRUCTOR
	public BCCNsmiScript(boolean bNewScript, boolean bLoadScript)
	{
		// Initialize
		_Init(bNewScript, bLoadScript);
	}
	
	// ------------------------------------------------------------------------
	// CONSTANTS
	// ------------------------------------------------------------------------	
	public static final int USECIM				= 0x00000001;
	/**
	 * Bit flags are combined with OR; USECIM | VERBOSE_LOGGING gives 5.
	 */
	public static final int SYNCHRONOUS			= 0x00000002;
	public static final int VERBOSE_LOGGING		= 0x00000004;
	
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
	
	// Description
	public String GetDescription()
	{
		return m_strDescription;
	}
	public void SetDescription(String description)
	{
		m_strDescription = description;
	}
	
	// Key
	public String GetKey()
	{
		return m_strKey;
	}
	
	// Order
	public int GetOrder()
	{
		return m_nOrder;
	}
	public void SetOrder(int order)
	{
		m_nOrder = order;
	}
	
	// Flags
	public int GetFlags()
	{
		return m_fFlags;
	}
	public void SetFlags(int flags)
	{
		m_fFlags = flags;
	}
	
	// Use CIM flag
	public boolean IsCIMEnabled()
	{
		// This flag decides whether the CIM fields are read in ImportFromXML and written in
		// ExportToXML.
		return 0 != (m_fFlags & USECIM);
	}
	public void SetCIMEnabled(boolean bEnabled)
	{
		if (bEnabled)
		{
			m_fFlags |= USECIM;
		}
		else
		{
			// Only the USECIM bit is cleared and the other bits are kept, so flags 7 become 6.
			m_fFlags &= ~USECIM;
		}
	}	
	
	// Use main execution thread flag
	public boolean iSynchronous()
	{
		return 0 != (m_fFlags & SYNCHRONOUS);
	}
	
	public void setSynchronous(boolean bSynchronous) {
		if (bSynchronous) {
			m_fFlags |= SYNCHRONOUS;
		} else {
			m_fFlags &= ~SYNCHRONOUS;
		}
	}
	
	// CIMOM
	public String GetCIMOM()
	{
		return m_strCIMOM;
	}
	public void SetCIMOM(String CIMOM)
	{
		m_strCIMOM = CIMOM;
	}
	
	// Namespace
	public String GetNamespace()
	{
		return m_strNamespace;
	}
	public void SetNamespace(String namespace)
	{
		m_strNamespace = namespace;
	}
	
	// Port
	public int GetPort()
	{
		return m_nPort;
	}
	public void SetPort(int port)
	{
		m_nPort = port;
	}
	
	// Scheme
	public String GetScheme()
	{
		return m_strScheme;
	}
	public void SetScheme(String scheme)
	{
		m_strScheme = scheme;
	}
	
	// Secure Flag
	public boolean IsSecure()
	{
		// The comparison ignores case, so "HTTPS" also counts as secure.
		return m_strScheme.equalsIgnoreCase("https");
	}
	
	// Username
	public String GetUsername()
	{
		// The username is held Base64 encoded. An empty value is stored as empty rather than
		// encoded, so it reads back as "".
		if ( 0 != m_strUsername.length() )
			return Base64.decode(m_strUsername);
		else
			return "";
	}
	public void SetUsername(String username)
	{
		// The argument must not be null, because its length is read.
		m_strUsername = (0 != username.length()) ? 
			Base64.encode(username) : "";
	}
	
	// Password
	public String GetPassword()
	{
		if ( 0 != m_strPassword.length() )
			return Base64.decode(m_strPassword);
		else
			return "";
	}
	public void SetPassword(String password)
	{
		m_strPassword = (0 != password.length()) ? 
			Base64.encode(password) : "";
	}	
	
	// Parameters
	public ArrayList GetParameters()
	{
		return m_cxParams;
	}
	public void ClearParameters()
	{
		m_cxParams.clear();
	}
	public void AddParameter(BCCNsmiScriptParam param)
	{	
		m_cxParams.add(param);
	}
	
	// Script
	public String GetScript()
	{
		return m_strScript;
	}
	public void SetScript(String script)
	{
		m_strScript = script;
	}

	// Set Properties
	//
	// Fills the script from the fields posted by the NSMI jsp page.
	public void SetProperties(HttpServletRequest request)
	{
		// Name
		SetName(request.getParameter("IDC_NSMI_NAME_TEXT"));
		
		// Description
		SetDescription(request.getParameter("IDC_NSMI_DESCRIPTION_TEXT"));
		
		// Scheme
		String schemeTxt = request.getParameter("IDC_CIMOM_SECURE_CHECKBOX");
		// A checked checkbox posts "on". A missing parameter means unchecked, so the scheme falls
		// back to http.
		SetScheme((null != schemeTxt && schemeTxt.equals("on")) ? "https" : "http");
		
		// CIMOM
			SetCIMOM(request.getParameter("IDC_CIMOM_URL_TEXT"));
			
			// Port
			SetPort(Integer.valueOf(request.getParameter("IDC_CIMOM_PORT_TEXT")));
			
			// Namespace
			SetNamespace(request.getParameter("IDC_CIMOM_NAMESPACE_TEXT"));
		
			// Username and Password
			SetUsername(request.getParameter("IDC_CIMOM_USERNAME_TEXT"));
			SetPassword(request.getParameter("IDC_CIMOM_PASSWORD_TEXT"));
		
		// Script
		SetScript(request.getParameter("IDC_NSMI_SCRIPT_TEXT"));
		
		// Flags
		SetFlags(Integer.valueOf(request.getParameter("IDC_NSMI_FLAGS_TEXT")));
		
		// Parameters		
		NCSSession session = (NCSSession) request.getAttribute("nssLibSession");
		// The request must carry the "nssLibSession" attribute, or this dereference fails.
		TaskContext taskContext = session.getTaskContext();
		// The list is cleared first so a repost replaces the parameters instead of adding to them.
		ClearParameters();
		String strTmp = request.getParameter("IDC_NSMI_PARAMS_TEXT");
		// A missing or empty field leaves the script with no parameters.
		if (null != strTmp && 0 < strTmp.length())
		{
			String[] arrParams = eMFrameUtils.unpack(strTmp, taskContext);
			if (null != arrParams)
			{
				for (int i = 0; i < arrParams.length; ++i)
				{
					// Each unpacked entry is "name%%%value", so "port%%%5989" gives name "port"
					// and value "5989".
					String[] arrParamSet = arrParams[i].split("%%%");
					if (null != arrParamSet)
					{
						BCCNsmiScriptParam param = new BCCNsmiScriptParam();
						param.SetName(arrParamSet[0]);
						param.SetValue(arrParamSet.length > 1 ? arrParamSet[1] : "");
						AddParameter(param);
					}
				}
			}
		}
		
		// Script Visibility
		m_bScriptVisible = (0 != request.getParameter("IDC_SCRIPT_VISIBLE")
				.length());
	}
	
	// Import from XML
	public void ImportFromXML(NCSXMLElement xmlObj) throws NCSException
	{
		// Define the tags this script needs to retrieve
		// (4 = required, 1 = optional).
		NCSXMLTagList xmlTags[] =
		{
			new NCSXMLTagList("TAG_NAME", 4),
			new NCSXMLTagList("TAG_DESCRIPTION", 1),
			new NCSXMLTagList("TAG_KEY", 4),
			new NCSXMLTagList("TAG_ORDER", 4),
			new NCSXMLTagList("TAG_FLAGS", 1),
			new NCSXMLTagList("TAG_PARAMS", 1),
			new NCSXMLTagList("TAG_SCRIPT", 4)			
		};
		
		// Get the tags.
		try
		{
			xmlObj.getTagContents(xmlTags);
		}
		catch (NSSLibException e)
		{
			// Library errors are rethrown as NCSException with the same error code.
			throw new NCSException(e.getErrorCode());
		}
		
		// Retrieve the data
		m_strName = xmlTags[0].getTagContent();
		m_strKey = xmlTags[2].getTagContent();
		m_strScript = xmlTags[6].getTagContent();
		// When an optional tag is absent, the field keeps its _Init default.
		if (xmlTags[1].tagFound() && null != xmlTags[1].getTagContent())
		{
			m_strDescription = xmlTags[1].getTagContent();
		}		
		if (xmlTags[3].tagFound() && null != xmlTags[3].getTagContent())
		{
			m_nOrder = Integer.valueOf(xmlTags[3].getTagContent());
		}
		if (xmlTags[4].tagFound() && null != xmlTags[4].getTagContent())
		{
			m_fFlags = Integer.valueOf(xmlTags[4].getTagContent());
		}
		
		// Retrieve the optional parameters
		if (xmlTags[5].tagFound())
		{
			NCSXMLElement subElement = xmlTags[5].getTagElement();
			NCSXMLElement paramElement;
			
			// Walk the child tags of the parameters element
			while (null != (paramElement = subElement.getNextTag()))
			{
				// The tag name is matched ignoring case, and other child tags are skipped.
				if (paramElement.getTagName().equalsIgnoreCase
					(NCS.getXMLTag("TAG_PARAM")))
				{
					BCCNsmiScriptParam param = new BCCNsmiScriptParam();
					param.ImportFromXML(paramElement);
					// Parameters are added to the existing list, which is not cleared here.
					m_cxParams.add(param);			
				}
			}
		}
		
		// Only retrieve the CIM data if the CIM flag is set
		if (IsCIMEnabled())
		{
			// These tags are read from the same element. They are fetched only after the flags
			// above have been parsed, since those flags decide whether CIM is enabled.
			NCSXMLTagList xmlCIMTags[] =
			{
				new NCSXMLTagList("TAG_SCHEME", 1),
				new NCSXMLTagList("TAG_CIMOM", 4),
				new NCSXMLTagList("TAG_PORT", 1),
				new NCSXMLTagList("TAG_NAMESPACE", 1),
				new NCSXMLTagList("TAG_PRINCIPLE", 4),
				new NCSXMLTagList("TAG_CREDENTIALS", 4)			
			};
			
			// Get the CIM tags.
			try
			{
				xmlObj.getTagContents(xmlCIMTags);
			}
			catch (NSSLibException e2)
			{
				throw new NCSException(e2.getErrorCode());
			}
			
			// Retrieve the data
			m_strCIMOM = xmlCIMTags[1].getTagContent();	
			// Username and password are kept in their stored Base64 form, matching how ExportToXML
			// writes them.
			m_strUsername = xmlCIMTags[4].getTagContent();
			m_strPassword = xmlCIMTags[5].getTagContent();
			
			// Retrieve optional CIM data
			if (xmlCIMTags[0].tagFound() && null != xmlCIMTags[0].getTagContent())
			{
				m_strScheme = xmlCIMTags[0].getTagContent();
			}
			if (xmlCIMTags[2].tagFound() && null != xmlCIMTags[2].getTagContent())
			{
				m_nPort = new Integer(xmlCIMTags[2].getTagContent());
			}
			if (xmlCIMTags[3].tagFound() && null != xmlCIMTags[3].getTagContent())
			{
				m_strNamespace = xmlCIMTags[3].getTagContent();
			}
		}
	}
		
	// Export to XML
	public StringBuffer ExportToXML(boolean bSaveScript)
	{
		// Initialize
		StringBuffer buffer = new StringBuffer(512);
		
		// Create the NSMI record.
		buffer.append("<" + NCS.getXMLTag("TAG_NSMI") + " " + 
				NCS.getXMLTag("TAG_VERSION") + 
			"=\"1.1\" >");
		
		// Name
		buffer.append("<" + NCS.getXMLTag("TAG_NAME") + ">");
		// A null field makes _EscapeXML return null, which StringBuffer appends as the text
		// "null".
		buffer.append(_EscapeXML(m_strName));
		buffer.append("</" + NCS.getXMLTag("TAG_NAME") + ">");	
		
		// Description (OPTIONAL)
		buffer.append("<" + NCS.getXMLTag("TAG_DESCRIPTION") + ">");
		buffer.append(_EscapeXML(m_strDescription));
		buffer.append("</" + NCS.getXMLTag("TAG_DESCRIPTION") + ">");	
		
		// Only write the key for existing scripts
		if ( !IsNewScript() )
		{
			// New scripts carry no key element.
			buffer.append("<" + NCS.getXMLTag("TAG_KEY") + ">");
			buffer.append(_EscapeXML(m_strKey));
			buffer.append("</" + NCS.getXMLTag("TAG_KEY") + ">");
		}
		
		// Order 
		buffer.append("<" + NCS.getXMLTag("TAG_ORDER") + ">");
		buffer.append(m_nOrder);
		buffer.append("</" + NCS.getXMLTag("TAG_ORDER") + ">");
		
		// Flags (OPTIONAL)
		buffer.append("<" + NCS.getXMLTag("TAG_FLAGS") + ">");
		buffer.append(m_fFlags);
		buffer.append("</" + NCS.getXMLTag("TAG_FLAGS") + ">");
		
		// Only store CIM data if the CIM flag is set.
		if (IsCIMEnabled())
		{
			// CIM Scheme (OPTIONAL)
			buffer.append("<" + NCS.getXMLTag("TAG_SCHEME") + ">");
			buffer.append(_EscapeXML(m_strScheme));
			buffer.append("</" + NCS.getXMLTag("TAG_SCHEME") + ">");
			
			// CIMOM
			buffer.append("<" + NCS.getXMLTag("TAG_CIMOM") + ">");
			buffer.append(_EscapeXML(m_strCIMOM));
			buffer.append("</" + NCS.getXMLTag("TAG_CIMOM") + ">");
			
			// CIM Port (OPTIONAL)
			buffer.append("<" + NCS.getXMLTag("TAG_PORT") + ">");
			buffer.append(m_nPort);
			buffer.append("</" + NCS.getXMLTag("TAG_PORT") + ">");
			
			// CIM Namespace (OPTIONAL)
			buffer.append("<" + NCS.getXMLTag("TAG_NAMESPACE") + ">");
			buffer.append(_EscapeXML(m_strNamespace));
			buffer.append("</" + NCS.getXMLTag("TAG_NAMESPACE") + ">");
			
			// CIM Username
			buffer.append("<" + NCS.getXMLTag("TAG_PRINCIPLE") + ">");
			buffer.append(m_strUsername);  // This is encoded already
			buffer.append("</" + NCS.getXMLTag("TAG_PRINCIPLE") + ">");
			
			// CIM Password
			buffer.append("<" + NCS.getXMLTag("TAG_CREDENTIALS") + ">");
			buffer.append(m_strPassword);  // This is encoded already
			buffer.append("</" + NCS.getXMLTag("TAG_CREDENTIALS") + ">");
		}
		
		// Parameters (OPTIONAL)
		// Enumerate through the collection, any parameters that have been
		// added are appended to the buffer
		Iterator iter = m_cxParams.iterator();		
		// The parameters element is written only when at least one parameter exists.
		if (iter.hasNext()) // Check for attributes existence
		{
			buffer.append("<" + NCS.getXMLTag("TAG_PARAMS") + ">");
			while (iter.hasNext())
			{
				buffer.append(((BCCNsmiScriptParam)iter.next()).ExportToXML());
			}				
			buffer.append("</" + NCS.getXMLTag("TAG_PARAMS") + ">");
		}
			
		// Script
		buffer.append("<" + NCS.getXMLTag("TAG_SCRIPT") + ">");
		// Each "]]>" in the script is split across two CDATA sections so the section does not end
		// early. For example, "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>".
		buffer.append("<![CDATA[" + (null == m_strScript ? null :
			m_strScript.replace("]]>", "]]]]><![CDATA[>")) + "]]>");
		buffer.append("</" + NCS.getXMLTag("TAG_SCRIPT") + ">");
		
		// An NSMI object has just been created, so close the xml NSMI tag.
		buffer.append("</" + NCS.getXMLTag("TAG_NSMI") + ">");
		
		// Return XML
		return buffer;
	}
	
	// Script Visible
	public boolean IsScriptVisible()
	{
		// The script counts as visible when the flag is set or when the script is empty.
		return m_bScriptVisible || 0 == m_strScript.length();
	}
	
	// New Script
	public boolean IsNewScript()
	{
		return m_bNewScript;	
	}
	
	// Load Script
	public boolean IsLoadScript()
	{
		return m_bLoadScript;	
	}
	
	// ------------------------------------------------------------------------
	// PRIVATES
	// ------------------------------------------------------------------------
	
	// Escape character data for inclusion in XML element content
	private static String _EscapeXML(String value)
	{
		// Null passes through unchanged. Otherwise the five markup characters are replaced, so
		// "a<b" becomes "a&lt;b".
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
	
	// Initialize objects
	private void _Init(boolean bNewScript, boolean bLoadScript)
	{
		// Empty all the strings
		m_strName = new String();
		m_strDescription = new String();
		// New scripts take their key from the shared counter, so the first gets "1" and the next
		// "2". Existing scripts start with an empty key.
		m_strKey = (bNewScript ? String.valueOf(m_nKey++) : new String());
		m_strCIMOM = new String();
		// The defaults are namespace root/cimv2, scheme https and port 5989.
		m_strNamespace = new String("root/cimv2");
		m_strScheme = new String("https");
		m_strUsername = new String();
		m_strPassword = new String();
		m_cxParams = new ArrayList();
		m_strScript = new String();
		
		// Set defaults
		m_nPort = 5989;
		m_bScriptVisible = false;
		m_bNewScript = bNewScript;
		m_bLoadScript = bLoadScript;
	}
	
	protected void finalize()
	{
		// Overwrite the credential fields before releasing them
		m_strUsername = "";
		m_strPassword = "";
		
		for (int i = 0; i < 1024; ++i)
		{
			m_strUsername += "0";
			m_strPassword += "0";
		}
		
		m_strUsername = null;
		m_strPassword = null;
	}
	
	// ------------------------------------------------------------------------
	// MEMBERS
	// ------------------------------------------------------------------------
	private String m_strName;
	private String m_strDescription;
	private String m_strKey;
	private int m_nOrder;
	private int m_fFlags;
	private String m_strCIMOM;
	private String m_strNamespace;
	private int m_nPort;
	private String m_strScheme;
	private String m_strUsername;
	private String m_strPassword;
	private ArrayList m_cxParams;
	private String m_strScript;
	private boolean m_bScriptVisible;
	private boolean m_bNewScript;
	private boolean m_bLoadScript;
	
	// Counter used to generate keys for new scripts; not thread-safe.
	private static int m_nKey = 1;	
}
