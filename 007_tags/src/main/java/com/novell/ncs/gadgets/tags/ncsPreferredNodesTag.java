/*
 * Renders an editor for a cluster resource's preferred nodes as a JSP tag. It shows two
 * multi-select lists: assigned nodes in order, and unassigned nodes. Around them are arrow,
 * up/down and edit controls, plus two hidden inputs for submitting the lists. doStartTag reads the
 * session and resource like the pool tag, then writes the JavaScript from buildJavascriptFunctions
 * inside a script block, then the table. The generated code looks up controls through
 * document.forms[form], so the form attribute must name the enclosing form. The buttons call
 * moveUnassigned, moveAssigned, moveUp and moveDown with the resource type and form name, and
 * buildReturnPreferredLists calls pack; the page must already define these.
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
import javax.servlet.jsp.tagext.TagSupport;

public class ncsPreferredNodesTag extends TagSupport
{
	private static final long serialVersionUID = -2015846694955301679L;
	/**
	 * Inserted raw into the generated script as document.forms["form"] and into the onclick
	 * handlers as 'form'.
	 */
	String form = "";
	
	/**
	 * Set in doStartTag before buildJavascriptFunctions runs, which reads its task id; calling
	 * that method first would throw NullPointerException.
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
	
	/**
	 * Writes four page functions into the script block that doStartTag opens and closes. An
	 * IOException is printed to standard error rather than rethrown, so rendering continues with
	 * whatever was written.
	 */
	private void buildJavascriptFunctions(String type) throws JspException 
	{
		JspWriter out = pageContext.getOut();
		try
		{
			// Build the servlet lists for the assignNodes and unassignNodes.
			out.println("	// Build the servlet lists for the assignNodes and unassignNodes.");
			// Copies the option texts of both selects into arrays and stores pack() of each in the
			// hidden unassignedList and assignedList inputs. Those inputs start empty, so the
			// lists reach the server only if this runs before submit.
			out.println("	function buildReturnPreferredLists()");
			out.println("	{");
			out.println("		// Build the unassigned list.");
			out.println("		var numUnassigned = document.forms[\""+ form + "\"].unassignNodes.length");
			out.println("		var unassignedNodes = new Array(numUnassigned)");
			out.println("");
			out.println("		for (i = 0; i < numUnassigned ; i++)");
			out.println("		{");
			out.println("			unassignedNodes[i] = document.forms[\""+ form + "\"].unassignNodes.options[i].text;");
			out.println("		}");
			out.println("");
			out.println("		document.getElementById(\"unassignedList\").value = pack(unassignedNodes);");
			out.println("");
			out.println("		// Build the assigned list.");
			out.println("		var numAssigned = document.forms[\""+ form + "\"].assignNodes.length");
			out.println("		var assignedNodes = new Array(numAssigned);");
			out.println("");
			out.println("		for (i = 0; i < numAssigned ; i++)");
			out.println("		{");
			out.println("			assignedNodes[i] = document.forms[\""+ form + "\"].assignNodes.options[i].text;");
			out.println("		}");
			out.println("");
			out.println("		document.getElementById(\"assignedList\").value = pack(assignedNodes);");
			out.println("	}");
			out.println("");
			out.println("	// Build the servlet lists for the assignNodes and unassignNodes.");
			// Returns the assigned node names one per line, each ending in a newline; assigned n1,
			// n2 gives "n1\nn2\n".
			out.println("	function getNumberOneText()");
			out.println("	{");
			out.println("		var resources = \"\";");
			out.println("		for (i = 0; i < document.forms[\""+ form + "\"].assignNodes.length ; i++)");
			out.println("		{");
			out.println("			resources = resources + document.forms[\""+ form + "\"].assignNodes.options[i].text + \"\\n\";");
			out.println("		}");
			out.println("		return resources;");
			out.println("	}");
			out.println("");
			out.println("	// Build the assigned and unassigned lists.");
			// Rebuilds both lists from edited text. Lines after CRLF normalisation give the new
			// assigned order, each matched against all known names. A matched name is blanked, so
			// a duplicate line takes it only once. Unknown and empty lines are dropped, and all
			// unmatched names are sorted into the unassigned list. Example: assigned [n1,n2],
			// unassigned [n3], text "n3\nn1\nx" gives assigned [n3,n1] and unassigned [n2]. Option
			// values become array indexes, not names.
			out.println("	function setNumberOneText( result )");
			out.println("	{");
			out.println("		var resources = result.replace( /\\r\\n/g, \"\\n\" ).split( '\\n' );");
			out.println("		var assignedLen = document.forms[\""+ form + "\"].assignNodes.length;");
			out.println("		var unassignedLen = document.forms[\""+ form + "\"].unassignNodes.length;");
			out.println("		var copyOptions = new Array( assignedLen + unassignedLen );");
			out.println("		var k = 0;");
			out.println("");
			// Removes from the highest index down, because setting options[i] to null removes that
			// option and shifts later ones; counting down keeps each index valid.
			out.println("		for( i = assignedLen-1; 0 <= i; i-- )");
			out.println("		{");
			out.println("			copyOptions[k++] = document.forms[\""+ form + "\"].assignNodes.options[i].text;");
			out.println("			document.forms[\""+ form + "\"].assignNodes.options[i] = null;");
			out.println("		}");
			out.println("		for( i = unassignedLen - 1; 0 <= i; i-- )");
			out.println("		{");
			out.println("			copyOptions[k++] = document.forms[\""+ form + "\"].unassignNodes.options[i].text;");
			out.println("			document.forms[\""+ form + "\"].unassignNodes.options[i] = null;");
			out.println("		}");
			out.println("");
			out.println("		k = 0;");
			out.println("		for (i = 0; i < resources.length; i++)");
			out.println("		{");
			// The length test skips empty lines, such as the one left by a trailing newline.
			out.println("			for (j = 0; j < copyOptions.length && 0 < resources[i].length; j++)");
			out.println("			{");
			out.println("				if(  resources[i] == copyOptions[j] )");
			out.println("				{");
			out.println("					document.forms[\""+ form + "\"].assignNodes.options[k++] = new Option ( copyOptions[j], j );");
			out.println("					copyOptions[j] = \"\";");
			out.println("					break;");
			out.println("				}");
			out.println("			}");
			out.println("		}");
			out.println("");
			// Blanked entries sort as "" and are skipped by the length test below.
			out.println("		copyOptions.sort();");
			out.println("		k = 0;");
			out.println("		for( i = 0; i < copyOptions.length; i++ )");
			out.println("		{");
			out.println("			if( 0 < copyOptions[i].length )");
			out.println("			{");
			out.println("				document.forms[\"" + form + "\"].unassignNodes.options[k++] = new Option ( copyOptions[i], i );");
			out.println("			}");
			out.println("		}");
			out.println("	}");
			out.println("");
			out.println("	// Edit the assinged list as text.");
			// Opens the raw-edit state for the same task id in a popup. Its height is 280 plus 18
			// per node in both lists, so 10 nodes give 460 pixels.
			out.println("	function editRawList()");
			out.println("	{");
			out.println("		// Build the unassigned list.");
			out.println("		window.open(");
			out.println("				\"frameservice?taskId=" + ncsSession.getTaskId() + "&nextState=ncsEditRawPreferredNodesState\",");
			out.println("				\"edit_PreferredNodeList_Window\",");
			out.println("				\"width=500,height=\" + (280 + (18 * (document.forms[\"" + form + "\"].assignNodes.length + document.forms[\"" + form + "\"].unassignNodes.length))) + \",top=150,left=150,resizable=yes,scrollbars=yes,status=no\"");
			out.println("		);");
			out.println("	}");
			out.println("");
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
	}

	public int doStartTag() throws JspException
	{   
		JspWriter out = pageContext.getOut();

		// The task context supplies the modules path that prefixes every image URL below.
		TaskContext taskContext = eMFrameFactory.getTaskContext( (HttpServletRequest) pageContext.getRequest() );
		String ncsImagesPath = taskContext.getModulesPath() + "/ncs/images/";
		String devImagesPath = taskContext.getModulesPath() + "/dev/images/";

		ncsSession = (NCSSession) pageContext.getRequest().getAttribute("ncsSession");
		String action = ncsSession.getNSSAction();

		ClusterObject resource = null;

        // Uses the same action test as the pool tag: the new resource for a new action, the stored
        // properties otherwise.
        if( (action != null) && action.equalsIgnoreCase(NCS.NEW_ACTION) )
        {
			resource = ncsSession.getNewResource();
        }
        else
        {
			resource = ncsSession.getResProperties();
        }

        // Null lists become empty ones, so the option loops below simply write nothing.
        ArrayList unassignedNodes = resource != null ?
									resource.getUnassignedPreferredNodes() : new ArrayList();

		if(unassignedNodes == null)
		{
			unassignedNodes = new ArrayList();
		}

		ArrayList assignedNodes = resource != null ?
								  resource.getAssignedPreferredNodes() : new ArrayList();
		if(assignedNodes == null)
		{
			assignedNodes = new ArrayList();
		}
        // Unlike the pool tag, type may stay null here. The masterIP checks guard for it, and the
        // JavaScript arguments then receive the text 'null'.
        String type = resource != null ?
					  resource.getType() : null;

		String downArrow = taskContext.getModulesPath() + "/ncs/images/btnDownArrow.gif";
		String leftArrow = taskContext.getModulesPath() + "/ncs/images/btnLeftArrow.gif";
		String rightArrow = taskContext.getModulesPath() + "/ncs/images/btnRightArrow.gif";
		String upArrow = taskContext.getModulesPath() + "/ncs/images/btnUpArrow.gif";
		String editicon = taskContext.getModulesPath() + "/ncs/images/btnEdit.gif";
		String moveDownTitle = NCS.getString(ncsSession, "moveDownTitle");
		String moveLeftTitle = NCS.getString(ncsSession, "moveLeftTitle");
		String moveRightTitle = NCS.getString(ncsSession, "moveRightTitle");
		String moveUpTitle = NCS.getString(ncsSession, "moveUpTitle");
		String editTitle = iManStringTag.findResource(pageContext, "editTitle");

		try
		{
			out.println("");
			out.println("");
			out.println("	<script language=\"JavaScript\">");
			// Shares the tag's writer, so the functions land between these script tags.
			buildJavascriptFunctions(type);
			out.println("	</script>");
			out.println("");
			// Filled only by buildReturnPreferredLists in the page.
			out.println("	<input type=\"hidden\" name=\"unassignedList\" id=\"unassignedList\" value=\"\" />");
			out.println("	<input type=\"hidden\" name=\"assignedList\" id=\"assignedList\" value=\"\" />");
			out.println("");
			out.println("	<div class=\"margintop3\">");
			out.println("		<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\" >");
			out.println("			<tr>");
			out.println("				<td>" + NCS.getString(ncsSession, "AssignedLabel") + "</td>");
			out.println("				<td></td>");
			out.println("				<td>" + NCS.getString(ncsSession, "UnassignedLabel") + "</td>");
			out.println("			</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<td>" );
			out.println("					<!-- Assigned Node list -->");
			out.print("					<select name=\"assignNodes\" id=\"assignNodes\" size=\"20\" style=\"width:264\" ");
			// Double-clicking an assigned node calls the same function as the right arrow, moving
			// it to the unassigned side.
			out.print(" onDblClick=\"moveUnassigned('" + type + "', '" + form + "')\"");
			out.print(" multiple='multiple' ");
			// A masterIP resource gets both lists disabled, so their selections cannot be changed.
			if(type != null)
			{
				out.print(type.equalsIgnoreCase("masterIP") ? "disabled " : "");
			}
			out.println(">");
			
			// Elements are cast to String, so a non-String entry throws ClassCastException. Null
			// or empty names are skipped.
			for (int i = 0; i < assignedNodes.size(); i++)
			{
				String node = (String)assignedNodes.get(i);
				if (node != null && node.length() > 0)
				{
					out.println("						<option>" + escapeHtml(node) + "</option>");
				}
			}
			out.println("					</select>");
			out.println("				</td>");
			out.println("");
			out.println("				<td align=\"center\">" );
			out.println("					<!-- Right button -->");
			out.println("					<div title=\"rightArrowDiv\" class=\"margintop2\" >");
			out.println("						<img align=\"absmiddle\" src=\"" + rightArrow + "\" onClick=\"moveUnassigned('" + type + "', '" + form + "')\" alt=\"" + moveRightTitle + "\" title=\"" + moveRightTitle + "\" border=\"0\"/>");
			out.println("					</div>");
			out.println("");
			out.println("					<!-- Left button -->");
			out.println("					<div title=\"leftArrowDiv\">");
			out.println("						<img src=\"" + leftArrow + "\" onClick=\"moveAssigned('" + type + "', '" + form + "')\" alt=\"" + moveLeftTitle + "\" title=\"" + moveLeftTitle + "\" align=\"absmiddle\" height=\"16\" width=\"16\" border=\"0\"/>");
			out.println("					</div>");
			out.println("");
			out.println("				<td>" );
			out.println("					<!-- Unassigned Node list -->");
			out.print("					<select name=\"unassignNodes\" id=\"unassignNodes\" size=\"20\" style=\"width:264\" ");
			// Double-clicking an unassigned node matches the left arrow and moves it to the
			// assigned side.
			out.print(" onDblClick=\"moveAssigned('" + type + "', '" + form + "')\"");
			out.print(" multiple='multiple' ");
			if( type != null )
			{
				out.print(type.equalsIgnoreCase("masterIP") ? "disabled " : "");
			}
			out.println(">");
			for (int i = 0; i < unassignedNodes.size(); i++)
			{
				String node = (String)unassignedNodes.get(i);
				if (node != null && node.length() > 0)
				{
					out.println("						<option>" + escapeHtml(node) + "</option>");
				}
			}
			out.println("					</select>");
			out.println("				</td>");
			out.println("			</tr>");
			out.println("");
			out.println("			<tr>");
			out.println("				<td align=\"left\" >" );
			out.println("					<!-- Up button -->");
			out.println("					<a title=\"" + moveUpTitle + "\" href=\"#\"><img class=\"margin2\" src=\"" + upArrow + "\" alt=\"" + moveUpTitle + "\" onClick=\"moveUp('" + type + "', '" + form + "')\" border=\"0\"/></a>");
			out.println("");
			out.println("					<!-- Down button -->");
			out.println("					<a title=\"" + moveDownTitle + "\" href=\"#\"><img class=\"margin2\" src=\"" + downArrow + "\" alt=\"" + moveDownTitle + "\" onClick=\"moveDown('" + type + "', '" + form + "')\" border=\"0\"/></a>");
			// Up and down are always written, but the raw-text edit button appears only when the
			// type is unknown or not masterIP.
			if( type == null || type.equalsIgnoreCase("masterIP") == false)
			{
				out.println("					&nbsp;&nbsp;");
				out.println("					<!-- Edit button -->");
				out.println("					<a title=\"" + editTitle + "\" href=\"#\">");
				out.println("						<img class=\"margin2\" src=\"" + editicon + "\" alt=\"" + editTitle + "\" onClick=\"editRawList()\" border=\"0\"/>");
				out.println("					</a>");
			}
			out.println("				</td>");
			out.println("			</tr>");
			out.println("		</table>");
			out.println("	</div>");
		}
		catch (IOException ioe)
		{
			// Like the helper, a write failure is printed and the tag still returns normally.
			ioe.printStackTrace();
		}


		return SKIP_BODY;
	}

	/**
	 * Replaces &, <, >, double and single quotes with entities, so node names are safe as option
	 * text; "a&b" becomes "a&amp;b". Returns null for null.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
		{
			return null;
		}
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
