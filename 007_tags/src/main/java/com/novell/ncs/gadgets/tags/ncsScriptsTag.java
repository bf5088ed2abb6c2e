/*
 * Renders the script editor for a cluster resource as JSP tag output: a textarea holding the load,
 * unload or monitor script, a timeout value box and a seconds/minutes unit select. doStartTag
 * takes the session from the request attribute "ncsSession" and picks either the new resource or
 * the resource being edited. It reads the release file through getOESVersion to choose the
 * textarea length limit, asking the manage object for a "yes" answer on versions not matched by
 * the 2015, sp1version or sp2version checks. Script and timeout text pass through escapeHtml
 * before being written.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.emframe.dev.D;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBuildXMLCmd;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.pluginClient.NSSServer;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class ncsScriptsTag extends TagSupport {

	private static final long serialVersionUID = -7673058277059022480L;
	/**
	 * Compared exactly with getOESVersion's result; on a match the textarea keeps the 3200 limit.
	 */
	public static final String sp1version = "2018.1";
	public static final String sp2version = "2018.2";
	String   form            = "";
	/**
	 * Matched case-insensitively: "loadScript" and "unloadScript" pick those scripts and timeouts,
	 * and any other value, including the default "", picks the monitor ones. The value also
	 * becomes the textarea's name and id and prefixes the TimeoutValue and TimeoutUnit field
	 * names.
	 */
	String   type            = "";
	NCSSession ncsSession = null;
	NSSServer server = null;
	NCSManageMain manage = null;
	
	public NCSBuildXMLCmd buildServerMessage;
	
	
	
	public String getForm() {
		return form;
	}
	public void setForm(String form) {
		this.form = form;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
  
	public int doStartTag() 
	throws JspException {
		JspWriter out = pageContext.getOut();
		// The request must carry this attribute, because the next line dereferences it.
		this.ncsSession = (NCSSession) pageContext.getRequest().getAttribute("ncsSession");
		String nssAction = ncsSession.getNSSAction();
		ClusterObject     co      = ((nssAction != null) && nssAction.equalsIgnoreCase(NCS.NEW_ACTION))
                				? ncsSession.getNewResource()
                				: ncsSession.getResProperties();

		String			script 		= null;
		String			timeoutValue 		= null;
		String			timeoutUnit 		= null;
		String			resourceType 		= null;
		
		String			secondsString = NCS.getString(ncsSession, "seconds");
		String			minutesString = NCS.getString(ncsSession, "minutes");
		// Default unit label used when there is no resource.
		String			secondsSelected = secondsString;
		
		if(co != null) {

			if(this.type.equalsIgnoreCase("loadScript")) 
				script = co.getLoadScript();
			else if (this.type.equalsIgnoreCase("unloadScript"))
				script = co.getUnloadScript();
			else
				script = co.getMonitorScript();
			script = ( script != null ) ? script.trim() : "" ;
			
			if(this.type.equalsIgnoreCase("loadScript")) 
				timeoutValue = co.getLoadTimeoutDisplayValue();
			else if (this.type.equalsIgnoreCase("unloadScript"))
				timeoutValue = co.getUnloadTimeoutDisplayValue();
			else
				timeoutValue = co.getMonitorTimeoutDisplayValue();
			timeoutValue = (timeoutValue == null)? "" : timeoutValue;

			
			if(this.type.equalsIgnoreCase("loadScript")) 
				timeoutUnit = co.getLoadTimeoutUnit();
			else if (this.type.equalsIgnoreCase("unloadScript"))
				timeoutUnit = co.getUnloadTimeoutUnit();
			else
				timeoutUnit = co.getMonitorTimeoutUnit();
			
			resourceType = co.getType();
			// The stored unit is mapped to a localized label: "seconds" in any case gives the
			// seconds label, and every other unit gives the minutes label.
			if(timeoutUnit.equalsIgnoreCase("seconds"))
				timeoutUnit = secondsSelected;
			else
				timeoutUnit = minutesString;
		}
		else
		{
			// Without a resource the form renders empty, with seconds preselected.
			script 			= "";
			timeoutValue 	= "";
			timeoutUnit 	= secondsSelected;
			resourceType   	= "";
		}

		try 
		{
			out.println("");
			out.println("");
			out.println("	<!-- Script text area field. -->");
			out.println("	<div class=\"margintop3\">");
			out.println("		<div class=\"formdescriptextml0 margintop3\">Note: Beginning with OES 2018 SP3, the maximum text limit of script is 1 MB.</div>");
			out.println("		<div class=\"mediumtext\">" + NCS.getString(ncsSession, "scriptLabel") + "</div>");

			// Determine OES version
			if(null!=getOESVersion() && !(getOESVersion().contains("2015")) && !(getOESVersion().contentEquals(sp2version)) && !(getOESVersion().contentEquals(sp1version))) {
				// Reached for versions that contain no "2015" and are not 2018.1 or 2018.2; each
				// getOESVersion call rereads the file.
				String getManageListResult = "";
				// The dot is escaped for the regex. For example, "2018.3" splits into ["2018","3"]
				// and builds "OES2018SP3", while "2023" builds "OES2023".
				String[] OESSplit = getOESVersion().split("[.]");
				String OESVersion_Value = "OES" + OESSplit[0].toString();
				if(OESSplit.length > 1) {
				OESVersion_Value = OESVersion_Value + "SP" + OESSplit[1].toString();
				}
				// A failed lookup is only logged. The second call's exception is also caught, so
				// the result stays "" and the 3200 limit is used.
				try {
					server = NCSUtils.getServerObject(ncsSession);
					manage = NCSUtils.getManageObject(ncsSession);
				} catch (Exception e) {
					D.log("caught exception while capturing server and manage object" + e);
				}
				try {
					getManageListResult = manage.buildServerMessage.listManageClusterResourcesStatus(server, OESVersion_Value);
				} catch (Exception e) {
					D.log(e);
				}
				// Only a case-insensitive "yes" raises the limit to 1048576 characters (1 MB),
				// matching the note printed above.
				if(getManageListResult.equalsIgnoreCase("yes")) {
					out.print("		<textarea maxlength=1048576 style=\"mediumtext\" rows=\"15\" cols=\"70\" name=\"" + this.type + "\" id=\"" + this.type + "\" wrap=\"off\" ");
				} else 
					out.print("		<textarea maxlength=3200 style=\"mediumtext\" rows=\"15\" cols=\"70\" name=\"" + this.type + "\" id=\"" + this.type + "\" wrap=\"off\" ");
			} else {
				out.print("		<textarea maxlength=3200 style=\"mediumtext\" rows=\"15\" cols=\"70\" name=\"" + this.type + "\" id=\"" + this.type + "\" wrap=\"off\" ");
			}
			
			
			// For masterIP resources the script is read-only and both timeout controls below are
			// disabled.
			if(resourceType != null && resourceType.equalsIgnoreCase("masterIP"))
				out.print("readonly ");
			out.println(">");
			// Escaping keeps script text such as "</textarea>" from ending the element early.
			out.print(escapeHtml(script));
			out.println("</textarea>");
			out.println("	</div>");
			out.println("");

			out.println("	<div class=\"margintop3\">");
			out.println("		<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >");
			out.println("			<tr>");
			out.println("				<td>");
			out.println("					<!-- Quorum Trigger Timeout-->");
			out.println("					<label>" + NCS.getString(ncsSession, "timeoutLabel") + "</label>");
			out.println("				</td>");
			out.println("");
			out.println("				<td>");
			out.print("					<input type=\"text\" name=\"" + this.type + "TimeoutValue\" id=\"" + this.type + "TimeoutValue\" value=\"" + escapeHtml(timeoutValue) + "\" size=\"10\" style=\"width:50\" border=\"0\" hspace=\"4\" ");
			if(resourceType != null && resourceType.equalsIgnoreCase("masterIP"))
				out.print("disabled ");
			out.println("/>");
			out.println("				</td>");
			out.println("");
			out.println("				<td>");
			out.print("					<select name=\"" + this.type + "TimeoutUnit\" id=\"" + this.type + "TimeoutUnit\" style=\"width:100;\" ");
			if(resourceType != null && resourceType.equalsIgnoreCase("masterIP"))
				out.print("disabled ");
			out.println(">");
			out.print("						<option ");
			// The select shows the stored unit by comparing the mapped label with each option's
			// label.
			if(timeoutUnit != null && timeoutUnit.equalsIgnoreCase(secondsString))
				out.print("selected ");
			out.println(">" + secondsString + "</option>");
			out.print("						<option ");
			if(timeoutUnit != null && timeoutUnit.equalsIgnoreCase(minutesString))
				out.print("selected ");
			out.println(">" + minutesString + "</option>");
			out.println("					</select>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("		</table>");
			out.println("	</div>");
		}
		catch(IOException ioe)
		{
			// Wrapped so the container receives the IOException as the cause of a JspException.
			throw new JspException(ioe.getMessage(), ioe);
		}
		// Any body between the tag's start and end is ignored.
		return Tag.SKIP_BODY ;
	}

	public int doEndTag() {
		// The rest of the page is still processed after the tag.
		return Tag.EVAL_PAGE ;
	}

	// Escapes text for use in HTML element content and attribute values
	private static String escapeHtml(String text) {
		// A null input returns null; "" returns "".
		if (text == null)
			return text;
		StringBuilder escaped = new StringBuilder(text.length());
		// Each special character is replaced on its own, so "a<b & 'c'" becomes "a&lt;b &amp;
		// &#39;c&#39;".
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&':  escaped.append("&amp;");  break;
				case '<':  escaped.append("&lt;");   break;
				case '>':  escaped.append("&gt;");   break;
				case '"':  escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;");  break;
				default:   escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	// Returns the value after "VERSION = ", or the last line read if no line has it
	public static String getOESVersion() {
        Scanner scanner;
		String OES_Oath = "VERSION = ";
		// Stays empty when the file has no lines or cannot be opened.
		String OES_Version = new String();
		try {
            File file = new File("/etc/novell-release");
            scanner = new Scanner(file);
            

            // The first line containing the marker wins. "VERSION = 2018.3 " yields "2018.3",
            // because the text after the marker is trimmed.
            while (scanner.hasNextLine()) {
                final String lineFromFile = scanner.nextLine();
                OES_Version = lineFromFile;
                if(lineFromFile.indexOf(OES_Oath) < 0) {
                    continue;
                } else {
                    OES_Version = lineFromFile.substring(lineFromFile.indexOf(OES_Oath) + OES_Oath.length()).trim();
                    break;
                }

            }
            scanner.close();
        } 
        catch(IOException e) {
            e.printStackTrace();
            }
		return OES_Version;
}
}
