package com.novell.ncs.gadgets.tags;

import com.novell.ncs.managelib.BCCXForm;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
* <P>
* JSP Tag that in effect, converts &lt;ncs:bccReplScript&gt; into corresponding
* HTML. This tag creates the html for the iManager page that displays the
* content of a BCCXForm object when the replication user script is being edited.
* </P>
* <P>
* When the NCS section of the iManager App is started, an NCSSession object is
* placed in the sessions context and references to it are managed by the iManager.
* </P>
* <PRE>
* &lt;ncs:bccReplScript/&gt;
* </PRE>
* @see Tag
*/


public class ncsBCCReplScriptTag extends TagSupport 
{
	private static final long  serialVersionUID = -2253599636293722501L;
	String form = "";

	NCSSession ncsSession = null;

	/**
     * The name of the form object that is displayed by the tag.
     */
   public String getForm()
    {
        return form;
    }

    /**
     * Assigns the name of the form object that is displayed by the tag.
     */
    public void setForm(String form)
    {
        this.form = form;
    }

	/**
	 * <p>
	 * This method is called when the JSP engine encounters the start tag, after
	 * the attributes are processed.
	 * </p>
	 * 
	 * @throws javax.servlet.jsp.JspException
	 */
	public int doStartTag() throws JspException 
	{
		JspWriter out = pageContext.getOut();

		// Get references to the ncsSession.
		// -----------------------------------------------------------------------
		ncsSession = (NCSSession) pageContext.getRequest().getAttribute("ncsSession");
	    String action = ncsSession.getLastAction();
	    ArrayList xForm = ncsSession.getSelectedBCCXFormObjects();
	    
		String searchName = null;
		String replName = null;
		boolean useRegExpressions = false;
		
		if (xForm != null &&  action.equalsIgnoreCase("bccScriptReplEdit"))
		{
			BCCXForm obj = (BCCXForm)xForm.get(0);
			searchName = obj.getSearchName();
			replName = obj.getReplacementName();
			useRegExpressions = obj.getUseRegExps();
		}
		else
		{
			searchName = "";
			replName = "";
		}

    	try
    	{
    		out.println("");
    	    out.println("");
    	    
    	    out.println("<input id=\"origSearchName\" name=\"origSearchName\" type=\"hidden\" value=\"" + escapeHtml(searchName) + "\" />");
    	    
		    // write the html to the browser
		    //------------------------------
    	    
    	    out.println("\t<!-- Script text area field. -->"); 
    	    out.println("\t<div class=\"margintop3\">"); 

    	    out.println("\t\t<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >"); 
    	    
    	    out.println("\t\t\t<tr>"); 

    	    	out.println("\t\t\t\t<td>");
    	    		out.println("\t\t\t\t\t<!-- Search Value -->");
    	    		out.println("\t\t\t\t\t<label>" + NCS.getString(ncsSession, "searchValueLabel") + "</label>");
    	    	out.println("\t\t\t\t</td>");
    	    	
    	    	out.println("");
    	    	
    	    	out.println("\t\t\t\t<td>");
    	    		out.println("\t\t\t\t\t<input type=\"text\" name=\"searchName\" id=\"searchName\" value=\"" + escapeHtml(searchName) + "\" size=\"24\" border=\"0\" />");
    	    	out.println("\t\t\t\t</td>");

    	    out.println("\t\t\t</tr>"); 
    	    
    	    out.println("");
    	    
    	    out.println("\t\t\t<tr>"); 

    	    	out.println("\t\t\t\t<td>");
    	    		out.println("\t\t\t\t\t<!-- Replacement Value -->");
    	    		out.println("\t\t\t\t\t<label>" + NCS.getString(ncsSession, "replValueLabel") + "</label>");
    	    	out.println("\t\t\t\t</td>");

    	    	out.println("");
    	    	
    	    	out.println("\t\t\t\t<td>");
    	    		out.println("\t\t\t\t\t<input type=\"text\" name=\"replName\" id=\"replName\" value=\"" + escapeHtml(replName) + "\" size=\"24\" border=\"0\" />");
    	    	out.println("\t\t\t\t</td>");

    	    out.println("\t\t\t</tr>"); 
    	    
    	    out.println(""); 

    	    out.println("\t\t\t<tr>"); 

    	    	out.println("\t\t\t\t<!-- Use Regular Expressiong checkbox. -->"); 
    	    	out.println("\t\t\t\t<td colspan=\"2\">");

    	    		out.print("\t\t\t\t\t<input type=\"checkbox\" name=\"useRegExps\" " +
    	    				"id=\"useRegExps\"  border=\"0\" ");

    	    		if (useRegExpressions)
    	    			out.print("checked ");

    	    		out.println("/>");
    	    		
    	    		out.println("\t\t\t\t\t<label>");
    	    			out.println("\t\t\t\t\t\t" + NCS.getString(ncsSession, "useRegExpressionsTitle"));
    	    		out.println("\t\t\t\t\t\t</label>");
    	    	out.println("\t\t\t\t</td>");
    	    out.println("\t\t\t</tr>"); 

    	    out.println("\t\t</table>"); 
    	    out.println("\t</div>"); 
    	}
    	catch (IOException ioe)
    	{
    		throw new JspException(ioe.getMessage(), ioe);
    	}

		return SKIP_BODY;
	}

	/**
	 * Ends processing this tag.
	 * @return EVAL_PAGE indicating to keep evaluationg the page after this tag.
	 */
	public int doEndTag() 
	{
		return EVAL_PAGE;
	}

	/**
	 * Escapes the characters that would break out of an HTML attribute value.
	 */
	private static String escapeHtml(String value)
	{
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
