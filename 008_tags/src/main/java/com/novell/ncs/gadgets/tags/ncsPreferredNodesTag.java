/*
 * Renders a JSP fragment for arranging a cluster resource's preferred nodes: two listboxes, arrow
 * buttons, two hidden inputs and inline JavaScript that moves options between the lists and
 * reorders the assigned list. doStartTag takes the NCSSession from the "ncsSession" request
 * attribute and uses it to choose the resource. It then calls buildJavascriptFunctions inside a
 * script element before writing the HTML, and both methods share the same page writer. The form
 * name set through setForm is built into every generated document.forms lookup, so it must match
 * the enclosing form. For a masterIP resource the lists are disabled and every move function
 * returns at once.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.eMFrameFactory;
import com.novell.emframe.tags.iManStringTag;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class ncsPreferredNodesTag extends TagSupport 
{
	private static final long serialVersionUID = -2015846694955301679L;

	/**
	 * Tag attribute holding the enclosing form's name; the generated scripts address both
	 * listboxes through it, so a mismatch leaves them unable to find the lists.
	 */
	String form = "";
	
	/**
	 * Assigned in doStartTag from the request attribute and kept on the instance; also used to
	 * look up the localized labels and alt texts.
	 */
	NCSSession ncsSession = null;
	
	public String getForm() 
	{
		return form;
	}
	
	public void setForm(String form) 
	{
		this.form = form;
	}
	
	/**
	 * This method writes the javascript functions used on the page.
	 * 
	 * @param resType
	 */
	private void buildJavascriptFunctions(String resType) throws JspException 
	{
		// Get the page writer
		JspWriter out = pageContext.getOut();
		
		// Every write below goes to the page writer; an IOException is only printed and the method
		// returns normally, so the page may end with only part of the script written.
		try 
		{
			// List out the javascript functions used to move nodes between
			// the assigned and unassigned lists.
			out.println("	// Move the selected unassigned node index to the");
			// The function written as moveLeft takes its selection from assignNodes and appends it
			// to unassignNodes; the double-click on assignNodes and the left arrow both call it.
			out.println("	// assigned nodes listbox.");
			out.println("	function moveLeft()");
			out.println("	{");
			// The Java value is embedded as a JavaScript string literal; a null resType is
			// concatenated as the text null, so the masterIP check fails and moving is allowed.
			out.println("		var type = \"" + resType + "\";");
			out.println("");
			out.println("		if (type == \"masterIP\")");
			out.println("		{");
			out.println("			// Cannot modify the master IP resource");
			out.println("			return;");
			out.println("		}");
			out.println("");
			// selectedIndex is -1 when nothing is selected, and the guard then makes the click do
			// nothing.
			out.println("		var index = document.forms[\"" + form + "\"].assignNodes.selectedIndex;");
			out.println("		if (index != -1)");
			out.println("		{");
			// The option is read before it is removed, because setting the slot to null removes it
			// from the list; a new Option is then built from its text and value and appended at
			// the end of the other list.
			out.println("			var option = document.forms[\"" + form + "\"].assignNodes.options[index];");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index] = null;");
			out.println("");
			out.println("			var length = document.forms[\"" + form + "\"].unassignNodes.options.length;");
			out.println("			document.forms[\"" + form + "\"].unassignNodes.options[length] = new Option(option.text, option.value);");
			out.println("		}");
			out.println("	}");
			out.println("");
			out.println("	// Move the selected assigned node index to the ");
			out.println("	// unassigned nodes listbox.");
			out.println("	function moveRight()");
			out.println("	{");
			out.println("		var type = \"" + resType + "\";");
			out.println("");
			out.println("		if (type == \"masterIP\")");
			out.println("		{");
			out.println("			// Cannot modify the master IP resource");
			out.println("			return;");
			out.println("		}");
			out.println("");
			// Mirror of moveLeft: takes the selection from unassignNodes and appends it to the end
			// of assignNodes, which is what the double-click on the unassigned list calls.
			out.println("		var index = document.forms[\"" + form + "\"].unassignNodes.selectedIndex;");
			out.println("		if (index != -1)");
			out.println("		{");
			out.println("			var option = document.forms[\"" + form + "\"].unassignNodes.options[index];");
			out.println("			document.forms[\"" + form + "\"].unassignNodes.options[index] = null;");
			out.println("");
			out.println("			var length = document.forms[\"" + form + "\"].assignNodes.options.length;");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[length] = new Option(option.text, option.value);");
			out.println("		}");
			out.println("	}");
			out.println("");
			out.println("	// Move the selected assigned node index up one position.");
			out.println("	function moveUp()");
			out.println("	{");
			out.println("		var type =\"" + resType + "\"");
			out.println("");
			out.println("		if (type == \"masterIP\")");
			out.println("		{");
			out.println("			// Cannot modify the master IP resource");
			out.println("			return;");
			out.println("		}");
			out.println("");
			out.println("		var index = document.forms[\"" + form + "\"].assignNodes.selectedIndex;");
			// index > 0 excludes the top entry, which cannot move up; for example, with index 2
			// the entries at 2 and 1 swap and the selection follows to 1.
			out.println("		if (index > 0 && index < document.forms[\"" + form + "\"].assignNodes.length)");
			out.println("		{");
			out.println("			var tempVal = document.forms[\"" + form + "\"].assignNodes.options[index].value;");
			out.println("			var tempTxt = document.forms[\"" + form + "\"].assignNodes.options[index].text;");
			out.println("");
			// Swaps the value and text of the two options instead of moving the option elements,
			// so selectedIndex has to be set by hand afterwards to keep the moved node selected.
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index].value =");
			out.println("				document.forms[\"" + form + "\"].assignNodes.options[index-1].value;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index].text =");
			out.println("				document.forms[\"" + form + "\"].assignNodes.options[index-1].text;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index-1].value = tempVal;");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index-1].text = tempTxt;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.selectedIndex = index-1;");
			out.println("		}");
			out.println("	}");
			out.println("");
			out.println("	// Move the selected assigned node index down one position.");
			out.println("	function moveDown()");
			out.println("	{");
			out.println("		var type =\"" + resType + "\"");
			out.println("");
			out.println("		if (type == \"masterIP\")");
			out.println("		{");
			out.println("			// Cannot modify the master IP resource");
			out.println("			return;");
			out.println("		}");
			out.println("");
			out.println("		var index = document.forms[\"" + form + "\"].assignNodes.selectedIndex;");
			// The upper bound is length-1 so the last entry has no lower neighbour to swap with;
			// with three options, index 2 does nothing and index 0 swaps with index 1.
			out.println("		if (index >= 0 && index < document.forms[\"" + form + "\"].assignNodes.length-1)");
			out.println("		{");
			out.println("			var tempVal = document.forms[\"" + form + "\"].assignNodes.options[index].value;");
			out.println("			var tempTxt = document.forms[\"" + form + "\"].assignNodes.options[index].text;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index].value =");
			out.println("				document.forms[\"" + form + "\"].assignNodes.options[index+1].value;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index].text =");
			out.println("				document.forms[\"" + form + "\"].assignNodes.options[index+1].text;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index+1].value = tempVal;");
			out.println("			document.forms[\"" + form + "\"].assignNodes.options[index+1].text = tempTxt;");
			out.println("");
			out.println("			document.forms[\"" + form + "\"].assignNodes.selectedIndex = index+1;");
			out.println("		}");
			out.println("	}");
			out.println("");
			out.println("	// Build the servlet lists for the assignNodes and unassignNodes.");
			// Copies only the option texts, in display order, into the two hidden inputs; nothing
			// in the markup written here calls it, so the hidden fields keep their empty value
			// until it runs.
			out.println("	function buildReturnPreferredLists()");
			out.println("	{");
			out.println("		// Build the unassigned list.");
			out.println("		var numUnassigned = document.forms[\"" + form + "\"].unassignNodes.length");
			out.println("		var unassignedNodes = new Array(numUnassigned)");
			out.println("");
			out.println("		for (i = 0; i < numUnassigned ; i++)");
			out.println("		{");
			out.println("			unassignedNodes[i] = document.forms[\"" + form + "\"].unassignNodes.options[i].text;");
			out.println("		}");
			out.println("");
			// The packed array of unassigned names becomes the value of the hidden input with id
			// unassignedList written by doStartTag.
			out.println("		document.getElementById(\"unassignedList\").value = pack(unassignedNodes);");
			out.println("");
			out.println("		// Build the assigned list.");
			out.println("		var numAssigned = document.forms[\"" + form + "\"].assignNodes.length");
			out.println("		var assignedNodes = new Array(numAssigned);");
			out.println("");
			out.println("		for (i = 0; i < numAssigned ; i++)");
			out.println("		{");
			out.println("			assignedNodes[i] = document.forms[\"" + form + "\"].assignNodes.options[i].text;");
			out.println("		}");
			out.println("");
			// The assigned list's order is its order on screen, so moveUp and moveDown directly
			// change what is sent back.
			out.println("		document.getElementById(\"assignedList\").value = pack(assignedNodes);");
			out.println("	}");
			out.println("");
		} 
		catch (IOException e) 
		{
			// Same handling as in doStartTag: the failure is printed and no JspException is
			// raised.
			e.printStackTrace();
		}

	}
	
	/**
	 * Writes the preferred nodes lists, their move buttons and the supporting javascript.
	 */
	public int doStartTag() throws JspException 
	{
		// Used to output the tag
		JspWriter out = pageContext.getOut();

		// The task context supplies the modules path from which both image base paths are built.
		TaskContext ctx = eMFrameFactory.getTaskContext((HttpServletRequest)pageContext.getRequest());
		// For a modules path /m this yields /m/ncs/images/ for the up and down buttons, while the
		// next line yields /m/dev/images/ for the left and right buttons.
		String strNcsImgPath    = new StringBuffer().append(ctx.getModulesPath()).append("/ncs/images/").toString();
		String strImgrImgPath    = new StringBuffer().append(ctx.getModulesPath()).append("/dev/images/").toString();

		// Are we working on a new or existing resource?
		ncsSession = (NCSSession)pageContext.getRequest().getAttribute("ncsSession");
		// If the request lacks the ncsSession attribute the cast yields null and this call throws
		// a NullPointerException.
		String nssAction = ncsSession.getNSSAction();
		// A new-resource action, compared ignoring case, reads the resource being created; any
		// other action, including null, reads the existing resource's properties.
		ClusterObject resource = nssAction != null && nssAction.equalsIgnoreCase(NCS.NEW_ACTION) ? ncsSession.getNewResource() : ncsSession.getResProperties();
		
		// A null resource or a null list both become an empty list, so the loop below writes no
		// options.
		ArrayList unassignedNodes = resource != null ? resource.getUnassignedPreferredNodes() : new ArrayList();
		if(unassignedNodes == null)
		{
			unassignedNodes = new ArrayList();
		}
		
		ArrayList assignedNodes = resource != null ? resource.getAssignedPreferredNodes() : new ArrayList();
		if(assignedNodes == null)
		{
			assignedNodes = new ArrayList();
		}
		// Set the resource type
		String resType = resource != null ? resource.getType() : null;
		
		// Get the button images and alt text values
		String btnDown = new StringBuffer().append(strNcsImgPath).append(iManStringTag.findResource(pageContext,"buttonDownArrowBrd")).toString();
        String btnLeft = new StringBuffer().append(strImgrImgPath).append(iManStringTag.findResource(pageContext,"buttonLeftArrow")).toString();
        String btnRight = new StringBuffer().append(strImgrImgPath).append(iManStringTag.findResource(pageContext,"buttonRightArrow")).toString();
        String btnUp = new StringBuffer().append(strNcsImgPath).append(iManStringTag.findResource(pageContext,"buttonUpArrowBrd")).toString();
		// Alt texts come from the session's localized strings and serve both as alt and title of
		// the arrow images.
		String downAltText = NCS.getString(ncsSession, "moveDownTitle");
		String leftAltText = NCS.getString(ncsSession, "moveLeftTitle");
		String rightAltText = NCS.getString(ncsSession, "moveRightTitle");
		String upAltText = NCS.getString(ncsSession, "moveUpTitle");
		
		try 
		{
			out.println("");
			out.println("");
			// The script is written before the hidden inputs and lists; its functions only look up
			// elements when they run, so this order is enough.
			out.println("	<script language=\"JavaScript\">");
			
			buildJavascriptFunctions(resType);
			
			out.println("	</script>");		
			out.println("");
			// Used to pass the unassigned list back to the servlet.
			out.println("	<input type=\"hidden\" name=\"unassignedList\" id=\"unassignedList\" value=\"\" />");  
			// Used to pass the assigned list back to the servlet
			out.println("	<input type=\"hidden\" name=\"assignedList\" id=\"assignedList\" value=\"\" />");
			out.println("");
			out.println("	<div class=\"margintop3\">");
			out.println("		<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\" width=\"95%\" >");
			out.println("			<tr>");
			out.println("				<td>" + NCS.getString(ncsSession, "UnassignedLabel") + "</td>");
			out.println("				<td></td>");
			out.println("				<td>" + NCS.getString(ncsSession, "AssignedLabel") + "</td>");
			out.println("			</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<td>");
			out.println("					<!-- Unassigned Node list -->");
			// print rather than println leaves the tag open so the disabled attribute can be added
			// before the closing bracket.
			out.print("					<select name=\"unassignNodes\" id=\"unassignNodes\" size=\"20\" style=\"width:264\"  onDblClick=\"moveRight()\" ");

			// Type compared ignoring case; a masterIP resource shows both lists but disabled.
			if (resType != null && resType.equalsIgnoreCase("masterIP"))
			{
				// Disable the unassigned list box
				out.print("disabled ");
			}

			out.println(">");
			
			// Populate the unassigned list box
        	for(int i = 0; i < unassignedNodes.size(); i++)
        	{
        		// Entries are cast to String, so a non-String element throws ClassCastException;
        		// null and empty names are skipped and no option value attribute is written.
        		String unassignedNode = (String)unassignedNodes.get(i);
        		if(unassignedNode != null && unassignedNode.length() > 0)
        		{
        			// Node names are written into the markup unchanged.
        			out.println("						<option>" + unassignedNode + "</option>");
        		}
        	}									
			
			out.println("					</select>");
			out.println("				</td>");
			out.println("");
			out.println("				<td align=\"center\">");
			out.println("					<!-- Left button -->");
			out.println("					<div title=\"leftArrowDiv\">");
			// This arrow calls moveLeft, which moves the selected assigned node into the
			// unassigned list.
			out.println("						<img src=\"" + btnLeft + "\" onClick=\"moveLeft()\" alt=\"" + leftAltText + "\" title=\"" + leftAltText + "\" border=\"0\"/>");
			out.println("					</div>");
			out.println("");
			out.println("					<!-- Right button -->");
			out.println("					<div title=\"rightArrowDiv\" class=\"margintop2\" >");
			// Calls moveRight, moving the selected unassigned node into the assigned list.
			out.println("						<img align=\"absmiddle\" src=\"" + btnRight + "\" onClick=\"moveRight()\" alt=\"" + rightAltText + "\" title=\"" + rightAltText + "\" height=\"16\" width=\"16\" border=\"0\"/>");
			out.println("					</div>");
			out.println("");
			out.println("				<td>");
			out.println("					<!-- Assigned Node list -->");
			// Double-clicking an assigned node calls moveLeft and sends it back to the unassigned
			// list.
			out.print("					<select name=\"assignNodes\" id=\"assignNodes\" size=\"20\" style=\"width:264\"  onDblClick=\"moveLeft()\" ");

			if (resType != null && resType.equalsIgnoreCase("masterIP"))
			{
				// Disable the assigned list box
				out.print("disabled ");
			}

			out.println(">");

			// Populate the assigned list box
			for(int i = 0; i < assignedNodes.size(); i++)
        	{
        		// Same filtering as for the unassigned list: null and empty names are skipped and
        		// the remaining order is kept.
        		String assignedNode = (String)assignedNodes.get(i);
        		if(assignedNode != null && assignedNode.length() > 0)
        		{
        			out.println("						<option>" + assignedNode + "</option>");
        		}
        	}							

			out.println("					</select>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<td></td>");
			out.println("				<td></td>");
			out.println("");
			out.println("				<td align=\"left\" >");
			out.println("					<!-- Up button -->");
			// The anchors only wrap the images for their titles; the image onClick does the
			// reordering.
			out.println("					<a title=\"" + upAltText + "\" href=\"#\">");
			out.println("						<img class=\"margin2\" src=\"" + btnUp + "\" alt=\"" + upAltText + "\" onClick=\"moveUp()\" border=\"0\"/>");
			out.println("					</a>");
			out.println("");
			out.println("					<!-- Down button -->");
			out.println("					<a title=\"" + downAltText + "\" href=\"#\">");
			out.println("						<img class=\"margin2\" src=\"" + btnDown + "\" alt=\"" + downAltText + "\" onClick=\"moveDown()\" border=\"0\"/>");
			out.println("					</a>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("		</table>");
			out.println("	</div>"); 
	        } 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		// The tag writes everything itself, so any body between its start and end tags is not
		// evaluated.
		return Tag.SKIP_BODY;
	}

	/**
	 * This is the end of the tag function
	 */
	public int doEndTag() 
	{
		// Lets the JSP continue processing the rest of the page after the tag.
		return Tag.EVAL_PAGE;
	}
	
}
