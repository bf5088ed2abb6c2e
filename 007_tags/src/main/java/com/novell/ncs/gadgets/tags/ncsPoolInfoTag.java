/*
 * Renders the pool-resource section of a cluster form as a JSP tag. doStartTag takes the session
 * from the request attribute "ncsSession" and picks the new resource or the existing resource
 * properties based on the NSS action. It turns null fields into empty strings and derives a CIFS
 * server name when none is stored. It then writes a small script, hidden inputs and a table with
 * name, IP and protocol controls. In create mode the names are editable text inputs; otherwise
 * they appear as plain cells, and hidden inputs carry their values.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;
import com.novell.nss.nssGadgetLib.NSSLib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ncsPoolInfoTag extends TagSupport
{
	private static final long serialVersionUID = 3044310409473472927L;
	String form = "";
	
	/**
	 * Replaced on every doStartTag call from the request attribute, so it always refers to the
	 * session of the request being rendered.
	 */
	NCSSession ncsSession = null;
	
	public String getForm() 
	{ 
		return form; 
	}
	
	public void setForm(String value) 
	{ 
		this.form = value; 
	}
	
	public int doStartTag() throws JspException
	{
		JspWriter out = pageContext.getOut();
		String virtualServerName = "";
		String cifsServerName = "";
		String ipAddress = "";
		String type = "";
		boolean afpEnabled = false;
		boolean cifsEnabled = false;
		boolean ncpEnabled = false;

		// Assumes an earlier step stored "ncsSession" on the request; if it is missing, the
		// getNSSAction call on the next line throws NullPointerException.
		ncsSession = (NCSSession) pageContext.getRequest().getAttribute("ncsSession");

		String action = ncsSession.getNSSAction();
		
		ClusterObject resource = null;

        // A new action edits the resource under construction; any other or null action shows the
        // stored properties of the selected resource.
        if(action != null && action.equalsIgnoreCase(NCS.NEW_ACTION))
        {
			resource = ncsSession.getNewResource();
        }
        else
        {
			resource = ncsSession.getResProperties();
        }

		if(resource != null)
		{
			type = resource.getType();
		}
		// Normalised to "" so the later equalsIgnoreCase("masterIP") checks cannot throw.
		if(type == null)
		{
			type = "";
		}

		// Get the virtualServerName if there is one.
		virtualServerName = resource != null ? 
							resource.getPoolVirtServerName(): "";

		if(virtualServerName == null)
		{
			virtualServerName = "";
		}
		
		// Get the cifsServerName if there is one.
		cifsServerName = resource != null ? 
						 resource.getPoolCIFSServerName() : "";

		
		// The name is derived only when none is stored. Strip a trailing "-SERVER"
		// (case-insensitive), append "-W", then keep at most the last 15 characters. Example:
		// "CLUSTER-POOL1-SERVER" (20) becomes "CLUSTER-POOL1" and then "CLUSTER-POOL1-W" (15),
		// which is kept. "MYCLUSTER-DATA-SERVER" gives "MYCLUSTER-DATA-W" (16), which is cut to
		// "YCLUSTER-DATA-W". An empty virtual name leaves "".
		if (cifsServerName == null)
		{
			cifsServerName = virtualServerName;

			if( !"".equals(cifsServerName) )
			{
				int virtualServerNameSize = cifsServerName.length();
				String trailer = "-SERVER";
				int len = trailer.length();
				int pos = virtualServerNameSize - len;
				// pos must be above 0, so the suffix is stripped only when the name is longer than
				// the trailer; a bare "-SERVER" becomes "-SERVER-W".
				if (
					( 0     < pos ) &&
					( 0 == cifsServerName.substring(pos).compareToIgnoreCase(trailer) 	)
				)
				{
					cifsServerName = cifsServerName.substring(0, pos);
				}
				
				trailer = "-W";
				cifsServerName = cifsServerName.concat(trailer);
				
				len = cifsServerName.length();
				// Truncating from the front keeps the "-W" suffix intact.
				if ( 15 < len )
				{
					pos = len - 15;
					cifsServerName = cifsServerName.substring(pos);
				}
			}
		}

		// Get the IP Address if there is one.
		ipAddress = resource != null ?
					resource.getIPAddress() : "";

		if (ipAddress == null)
		{
			ipAddress = "";
		}
		
		// Decides whether the name fields are editable. When no resource exists, it is also the
		// value used for ncpEnabled.
		boolean createResource = false;
		if(action != null && action.equalsIgnoreCase(NSSLib.NEW_ACTION))
		{
			createResource = true;
		}

		// Determine if AFP is enabled.
		afpEnabled = resource != null ?
			  resource.getAFPEnabled() : false;

		// Determine if cifs is enabled.
		cifsEnabled = resource != null ?
			 resource.getCIFSEnabled() : false;

		// Determine if ncp is enabled.
		ncpEnabled = resource != null ?
			 resource.getNCPEnabled() : createResource;

		try
		{
			// The emitted function toggles the cifsServerName input and is wired to the CIFS
			// checkbox's onclick below.
			out.println("	<script language=\"JavaScript\">");
			out.println("");
			out.println("		// This function will enable or disable the cifsServerName when the cifs checkbox is clicked.");
			out.println("		function updateCIFSServerName(checkVal)");
			out.println("		{");
			out.println("			if(checkVal)");
			out.println("			{");
			out.println("				document.getElementById('cifsServerName').disabled = false;");
			out.println("			}");
			out.println("			else");
			out.println("			{");
			out.println("				document.getElementById('cifsServerName').disabled = true;");
			out.println("			}");
			out.println("		}");
			out.println("	</script>");
			out.println("");
			out.println("");

			// In view mode the names appear only as text cells, so these hidden inputs submit
			// them. The CIFS name is sent only when CIFS is enabled.
			if (!createResource)
			{
				out.println("<input type=\"hidden\" name=\"virtualServerName\" id=\"virtualServerName\" value=\"" + escapeHtml(virtualServerName) + "\"/>");
				if (cifsEnabled)
				{
					out.println("<input type=\"hidden\" name=\"cifsServerName\" id=\"cifsServerName\" value=\"" + escapeHtml(cifsServerName) + "\"/>");
				}
			}
			out.println("	<div class=\"margintop3\">");
			out.println("		<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >");
			out.println("			<tr>");
			out.println("				<!-- Virtual Server Name -->");
			out.println("				<td>");
			out.println("					<label>" + NCS.getString(ncsSession, "virtualServerNameLabel") + "</label>");
			out.println("				</td>");
			out.println("");

			if (createResource)
			{
				out.println("				<td>");
				out.println("					<input type=\"text\" name=\"virtualServerName\" id=\"virtualServerName\" value=\"" + escapeHtml(virtualServerName) + "\" />");
				out.println("				</td>");
			}
			else
			{
				out.println("				<td>" + escapeHtml(virtualServerName) + "</td>");
			}
			out.println("");
			out.println("				<td>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<!-- CIFS Server Name -->");
			out.println("				<td>");
			out.println("					<label>" + NCS.getString(ncsSession, "cifsServerNameLabel") + "</label>");
			out.println("				</td>");
			out.println("");
			if (createResource)
			{
				out.println("				<td>");
				out.print("					<input type=\"text\" name=\"cifsServerName\" id=\"cifsServerName\" value=\"" + escapeHtml(cifsServerName) + "\" ");
				// Starts disabled when CIFS is off or the type is masterIP. Checking the CIFS box
				// re-enables it through updateCIFSServerName.
				if (!cifsEnabled || type.equalsIgnoreCase("masterIP"))
				{
					out.print("disabled ");
				}
				out.println(" />");
				out.println("				</td>");
			}
			else
			{
				out.println("				<td>" + escapeHtml(cifsServerName) + "</td>");
			}
			out.println("");
			out.println("				<td>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<!-- IP Address -->");
			out.println("				<td>");
			out.println("					<label>" + NCS.getString(ncsSession, "ipAddressLabel") + "</label>");
			out.println("				</td>");
			out.println("");
			out.println("				<td>");
			out.print("					<input type=\"text\" name=\"ipAddress\" id=\"ipAddress\" value=\"" + escapeHtml(ipAddress) + "\" ");
			out.print("size=\"22\" maxlength=\"15\" style=\"width:132\" border=\"0\" hspace=\"4\"");
			// A masterIP resource gets a disabled IP field.
			out.println(type.equalsIgnoreCase("masterIP") ? "disabled />" : " />");
			out.println("				</td>");
			out.println("");
			out.println("				<td>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("");
			out.println("	<tr>");
			out.println("		<!-- spacer row -->");
			out.println("		<td colspan=\"2\" >");
			// findAttribute searches page, request, session and application scopes; if
			// "ModulesPath" is absent, string concatenation inserts "null".
			out.println("			<img src='" + pageContext.findAttribute( "ModulesPath" ) + "/dev/images/1px_spacer.gif' border='0' />");
			out.println("		</td>");
			out.println("	</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<!-- Advertising Protocols -->");
			out.println("				<td class=\"head3\" colspan=\"4\">");
			out.println("					" + NCS.getString(ncsSession, "advertProtocolsLabel"));
			out.println("				</td>");
			out.println("	</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<!-- AFP check box -->");
			out.println("				<td colspan=\"4\" valign=\"center\">");
			out.print("					<input type=\"checkbox\" class=\"margin5r\" name=\"afp\" id=\"afp\" border=\"0\"");
			out.print(type.equalsIgnoreCase("masterIP") ? " disabled " : "");
			out.print(afpEnabled ? " checked " : "");
			out.println("/>");
			out.println("					<label>");
			out.println("						" + NCS.getString(ncsSession, "afp"));
			out.println("					</label>");
			out.println("				</td>");
			out.println("	</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<!-- CIFS check box -->");
			out.println("				<td colspan=\"4\" valign=\"center\">");
			// Clicking this box calls updateCIFSServerName with the new checked state.
			out.print("					<input type=\"checkbox\" class=\"margin5r\" name=\"cifs\" id=\"cifs\" onclick=\"updateCIFSServerName(this.checked)\" border=\"0\"");
			out.print(type.equalsIgnoreCase("masterIP") ? " disabled " : "");
			out.print(cifsEnabled ? " checked " : "");
			out.println("/>");
			out.println("					<label>");
			out.println("						" + NCS.getString(ncsSession, "cifs"));
			out.println("					</label>");
			out.println("				</td>");
			out.println("	</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<!-- NCP check box -->");
			out.println("				<!-- User can never change this - so disable it -->");
			out.println("				<td colspan=\"4\" valign=\"center\">");
			// NCP is always submitted as "on" through this hidden field. The visible checkbox is
			// disabled, so it only displays ncpEnabled and is not posted.
			out.println("					<input type=\"hidden\" name=\"ncp\" id=\"ncp\" value=\"on\" />");
			out.print("					<input type=\"checkbox\" class=\"margin5r\" name=\"ncpVal\" id=\"ncpVal\" disabled border=\"0\"");
			out.print(ncpEnabled ? " checked " : "");
			out.println("/>");
			out.println("					<label>");
			out.println("						" + NCS.getString(ncsSession, "ncp"));
			out.println("					</label>");
			out.println("				</td>");
			out.println("	</tr>");
			out.println("");
			out.println("		</table>");
			out.println("	</div>");
		}
		catch (IOException ioe)
		{
			// Keeps the IOException as the cause so the container reports the underlying write
			// failure.
			throw new JspException(ioe.getMessage(), ioe);
		}

		// The tag writes all its markup itself, so any body content is ignored.
		return SKIP_BODY;
	}

	/**
	 * Escapes the five characters that matter in HTML text and in quoted attributes, so values can
	 * sit inside value="...". For example, a"b<c becomes a&quot;b&lt;c. Null is returned as null.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
		{
			return null;
		}
		// Sized to the input length; the builder grows when characters expand into entities.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Lets the container continue with the rest of the page after the tag.
	 */
	public int doEndTag()
	{
		return EVAL_PAGE;
	}
}
