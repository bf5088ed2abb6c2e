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
 * This class supports the output of the hidden fields that are necessary for the BCC Script and
 * searchName and replacement Name objects.
 */

public class ncsBCCReplScriptTag extends TagSupport
{
	/** for serialization */
	private static final long serialVersionUID = -2253599636293722501L;
	
    /** name of form that has our hidden elements */
    String form = "";
    
    /**
     *  The ncsSession that was passed in to us.
     */
    NCSSession ncsSession = null;
    
    /**
     * Get the form name that has our hidden fields.
     * @return name of the form that contains our hidden fields.
     */
    public String getForm() { return this.form; }

    /**
     * Set the form name that has our hidden fields.
     * @param ns name of the form that has our hidden fields.
     */
    public void setForm(String ns) { this.form = ns; }

    /**
     * The start tag of this control.  Writes our hidden 
     * form fields.
     */
    public int doStartTag() throws JspException
    {
        // get a writer. 
        JspWriter out = pageContext.getOut();
        
        // get the ncsSession.
        ncsSession =
         (NCSSession)pageContext.getRequest().getAttribute("ncsSession");        
        
        // get the last action.
        String action = ncsSession.getLastAction();
        
        // pull out the search and replace Names.
        String searchName = "";
        String replName = "";
        boolean useRegExps = false;
        
        ArrayList<BCCXForm> selectedTargets =
                                 ncsSession.getSelectedBCCXFormObjects();
        BCCXForm selectedBCCObject = null;
        if (selectedTargets != null) {
            if (action.equalsIgnoreCase("bccScriptReplEdit")) {
                selectedBCCObject = (BCCXForm)selectedTargets.get(0);
                searchName = selectedBCCObject.getSearchName();
                replName = selectedBCCObject.getReplacementName();
                useRegExps = selectedBCCObject.getUseRegExps();
            }
        }
        
        try
        {
            out.println("");           
            out.println("");
            // add the search Name as a oldValue.
            out.println("<input id=\"origSearchName\" name=\"origSearchName\" " +
                "type=\"hidden\" value=\"" + escapeAttr(searchName) + "\" />");

            // Start the display of the script text area field.
            out.println("	<!-- Script text area field. -->");            
            out.println("	<div class=\"margintop3\">");
            out.println("		<table border=\"0\" cellspacing=\"0\" " +
            		"cellpadding=\"3\" >");
            out.println("			<tr>");
            out.println("				<td>");            
            out.println("					<!-- Search Value -->");
            out.println("					<label>" + 
                                NCS.getString(ncsSession, "searchValueLabel") + "</label>");
            out.println("				</td>");
            out.println("");
            out.println("				<td>");
            out.println("					<input type=\"text\" " + 
                                    "name=\"searchName\" " +
                                    "id=\"searchName\" " +
                                    "value=\"" + escapeAttr(searchName) + "\" " +
                                    "size=\"24\" "  +
                                    "border=\"0\" />");
                        out.println("				</td>");
                        out.println("			</tr>");
                        out.println("");
                        
                        out.println("			<tr>");
                        out.println("				<td>");
                        out.println("					<!-- Replacement Value -->");
                        out.println("					<label>" + NCS.getString(ncsSession, "replValueLabel") + "</label>");
                        out.println("				</td>");
                        out.println("");
                        out.println("				<td>");
                        out.println("					<input type=\"text\" " +
                                        "name=\"replName\" " +
                                        "id=\"replName\" " +
                                        "value=\"" + escapeAttr(replName) + "\" " +
                                        "size=\"24\" " +
                                        "border=\"0\" />");
                        out.println("				</td>");
                        out.println("			</tr>");                        
                        out.println("");
                        out.println("			<tr>");                        
                        out.println("				<!-- Use Regular Expressiong checkbox. -->");
                        out.println("				<td colspan=\"2\">");
                        out.print("					<input type=\"checkbox\" " + 
                                "name=\"useRegExps\" " +
                                "id=\"useRegExps\"  " +
                                "border=\"0\" ");
                        if (useRegExps)
                            out.print("checked ");
                        out.println("/>");
                        out.println("					<label>");
                        out.println("						" + 
                                NCS.getString(ncsSession, "useRegExpressionsTitle"));
                        out.println("						</label>");
                        out.println("				</td>");
                        out.println("			</tr>");
                        out.println("		</table>");                
                        out.println("	</div>");
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        
        // This wrapper does not contribute to the responses, pretend we
        // didn't exist.
        return TagSupport.SKIP_BODY;
    }

    /**
     * Called when its time to finish the tag.  Do nothing.
     */
    public int doEndTag()
    {        
        return TagSupport.EVAL_PAGE;
    }

    /**
     * Encode a value for output inside an HTML attribute.
     * @param s the value to encode.
     * @return the encoded value, or null if s is null.
     */
    private static String escapeAttr(String s)
    {
        if (s == null)
            return null;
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
}
