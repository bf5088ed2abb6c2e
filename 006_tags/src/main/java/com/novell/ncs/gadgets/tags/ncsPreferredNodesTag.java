/*
 * Renders a JSP custom tag that lets a user edit a cluster resource's preferred nodes as two list
 * boxes, one for assigned nodes and one for unassigned nodes. doStartTag reads the NCSSession from
 * a request attribute and takes the node lists from either the session's new resource or its
 * current resource properties. It then writes a script block from buildJavascriptFunctions, two
 * hidden inputs, the two selects and the arrow and edit images. The generated script finds the
 * selects through the form named by the form attribute, so setForm must run before rendering.
 * ncsSession is stored in a field by doStartTag before buildJavascriptFunctions reads its task id,
 * so that order must hold. A resource of type masterIP gets disabled selects, no edit button, and
 * script functions that return without changing anything.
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

/**
 * Tag handler whose whole output comes from doStartTag; the tag body is never evaluated.
 */
public class ncsPreferredNodesTag extends TagSupport
{
    private static final long serialVersionUID = -2015846694955301679L;
    /*
     * Jmtag documentation:
     * 
     * This tag will render java script functions, two hidden fields and two
     * select boxes. One select box will contain assigned preferred nodes for
     * the cluster resource, the other select box will contain unassigned
     * preferred nodes. The java script functions pack the assigned and
     * unassigned lists into the hidden fields. The select boxes allow users
     * to move the preferred nodes around the assigned and unassigned list.
     */
    String form = "";
    /**
     * Set by doStartTag from the request attribute and read again by buildJavascriptFunctions for
     * the popup URL, so it only holds a value once rendering has started.
     */
    NCSSession ncsSession = null;

    public ncsPreferredNodesTag()
    {
        super();
    }

    /**
     * Returns the form name given as the tag attribute, or the empty string if it was never set.
     */
    public String getForm()
    {
    	return form;
    }

    /**
     * The value is pasted as is into every document.forms["..."] lookup in the generated script,
     * so it must be the name of the HTML form that encloses this tag's output.
     */
    public void setForm(String newForm)
    {
        this.form = newForm;
    }

    /**
     * Writes only the function definitions; the caller supplies the surrounding script tags.
     * objectType is inlined as a quoted string literal, and a null becomes the text "null" through
     * string concatenation, so it never equals "masterIP" and the functions stay active.
     */
    private void buildJavascriptFunctions(String objectType) throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            // Removes the option selected in assignNodes and appends a copy with the same text and
            // value to the end of unassignNodes; selectedIndex of -1 means nothing is selected and
            // the function does nothing.
            out.println("	// Move the selected unassigned node index to the");
            out.println("	// assigned nodes listbox.");
            out.println("	function moveUnassigned()");
            out.println("	{");
            out.println("		var type = \"" + objectType + "\";");
            out.println("");
            out.println("		if (type == \"masterIP\")");
            out.println("		{");
            out.println("			// Cannot modify the master IP resource");
            out.println("			return;");
            out.println("		}");
            out.println("");
            out.println("		var index = document.forms[\"" + form + "\"].assignNodes.selectedIndex;");
            out.println("		if (index != -1)");
            out.println("		{");
            // The option is captured before it is removed so its text and value can still be used
            // to build the new entry.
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
            // Mirror of the previous function: removes the option selected in unassignNodes and
            // appends a copy to the end of assignNodes.
            out.println("	function moveAssigned()");
            out.println("	{");
            out.println("		var type = \"" + objectType + "\";");
            out.println("");
            out.println("		if (type == \"masterIP\")");
            out.println("		{");
            out.println("			// Cannot modify the master IP resource");
            out.println("			return;");
            out.println("		}");
            out.println("");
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
            // Swaps the text and value of the selected assigned entry with the one above it, then
            // moves the selection too, so repeated clicks keep moving the same node. index > 0
            // rules out both the top entry and no selection (-1). Example: [A, B, C] with C
            // selected (index 2) becomes [A, C, B] with index 1 selected.
            out.println("	function moveUp()");
            out.println("	{");
            out.println("		var type =\"" + objectType + "\"");
            out.println("");
            out.println("		if (type == \"masterIP\")");
            out.println("		{");
            out.println("			// Cannot modify the master IP resource");
            out.println("			return;");
            out.println("		}");
            out.println("");
            out.println("		var index = document.forms[\"" + form + "\"].assignNodes.selectedIndex;");
            out.println("		if (index > 0 && index < document.forms[\"" + form + "\"].assignNodes.length)");
            out.println("		{");
            out.println("			var tempVal = document.forms[\"" + form + "\"].assignNodes.options[index].value;");
            out.println("			var tempTxt = document.forms[\"" + form + "\"].assignNodes.options[index].text;");
            out.println("");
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
            // Swaps the selected assigned entry with the one below it. The range 0 to length-2
            // keeps the last entry in place and ignores no selection. Example: [A, B, C] with
            // index 0 selected becomes [B, A, C] with index 1 selected.
            out.println("	function moveDown()");
            out.println("	{");
            out.println("		var type =\"" + objectType + "\"");
            out.println("");
            out.println("		if (type == \"masterIP\")");
            out.println("		{");
            out.println("			// Cannot modify the master IP resource");
            out.println("			return;");
            out.println("		}");
            out.println("");
            out.println("		var index = document.forms[\"" + form + "\"].assignNodes.selectedIndex;");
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
            // Collects the option texts, not their values, of each list in display order and
            // stores the result of pack() in the hidden inputs with ids unassignedList and
            // assignedList, so the order the user set on screen is what gets submitted.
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
            out.println("		document.getElementById(\"assignedList\").value = pack(assignedNodes);");
            out.println("	}");
            out.println("");
            out.println("	// Build the servlet lists for the assignNodes and unassignNodes.");
            // Returns the assigned node texts in order, each followed by a newline; for example,
            // assigned [A, B] gives "A\nB\n", and an empty list gives "".
            out.println("	function getNumberOneText()");
            out.println("	{");
            out.println("		var resources = \"\";");
            out.println("		for (i = 0; i < document.forms[\"" + form + "\"].assignNodes.length ; i++)");
            out.println("		{");
            out.println("			resources = resources + document.forms[\"" + form + "\"].assignNodes.options[i].text + \"\\n\";");
            out.println("		}");
            out.println("		return resources;");
            out.println("	}");
            out.println("");
            out.println("	// Build the assigned and unassigned lists.");
            // Rebuilds both lists from newline-separated text: listed names that match a known
            // node become the assigned list in the order given, and every other known node goes to
            // the unassigned list in sorted order. Names that match no existing option are
            // dropped, so text can reorder or reassign nodes but never add new ones.
            out.println("	function setNumberOneText( result )");
            out.println("	{");
            // CRLF is reduced to LF before splitting, so text from either line-ending style yields
            // the same entries without trailing carriage returns.
            out.println("		var resources = result.replace( /\\r\\n/g, \"\\n\" ).split( '\\n' );");
            out.println("		var assignedLen = document.forms[\"" + form + "\"].assignNodes.length;");
            out.println("		var unassignedLen = document.forms[\"" + form + "\"].unassignNodes.length;");
            out.println("		var copyOptions = new Array( assignedLen + unassignedLen );");
            out.println("		var k = 0;");
            out.println("");
            // Both loops walk backward because setting options[i] to null removes the option and
            // shifts every later index. All texts from both lists land in copyOptions and both
            // selects end up empty.
            out.println("		for( i = assignedLen-1; 0 <= i; i-- )");
            out.println("		{");
            out.println("			copyOptions[k++] = document.forms[\"" + form + "\"].assignNodes.options[i].text;");
            out.println("			document.forms[\"" + form + "\"].assignNodes.options[i] = null;");
            out.println("		}");
            out.println("		for( i = unassignedLen - 1; 0 <= i; i-- )");
            out.println("		{");
            out.println("			copyOptions[k++] = document.forms[\"" + form + "\"].unassignNodes.options[i].text;");
            out.println("			document.forms[\"" + form + "\"].unassignNodes.options[i] = null;");
            out.println("		}");
            out.println("");
            out.println("		k = 0;");
            out.println("		for (i = 0; i < resources.length; i++)");
            out.println("		{");
            // The length test skips empty lines, including the empty last element that a trailing
            // newline produces.
            out.println("			for (j = 0; j < copyOptions.length && 0 < resources[i].length; j++)");
            out.println("			{");
            out.println("				if(  resources[i] == copyOptions[j] )");
            out.println("				{");
            // Each matched name is appended to assigned and its slot blanked, so a name listed
            // twice is assigned only once. The option value is set to the slot index j. Example:
            // assigned [A], unassigned [B, C], input "C\nA\nX\n" gives copyOptions [A, C, B] and
            // assigned [C, A]; X matches nothing.
            out.println("					document.forms[\"" + form + "\"].assignNodes.options[k++] = new Option ( copyOptions[j], j );");
            out.println("					copyOptions[j] = \"\";");
            out.println("					break;");
            out.println("				}");
            out.println("			}");
            out.println("		}");
            out.println("");
            // Default array sort compares strings, so the blanked slots ("") sort first and the
            // loop below skips them; in the example above the result is ["", "", "B"] and
            // unassigned becomes [B].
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
            // Opens a resizable popup at the frameservice URL for this task, with nextState
            // ncsEditRawPreferredNodesState, in a named window, so a second call reuses the same
            // window.
            out.println("	function editRawList()");
            out.println("	{");
            out.println("		// Build the unassigned list.");
            out.println("		window.open(");
            // Reads the task id from ncsSession at render time, which is why doStartTag must
            // assign the field before calling this method.
            out.println("			\"frameservice?taskId=" + ncsSession.getTaskId() + "&nextState=ncsEditRawPreferredNodesState\",");
            out.println("			\"edit_PreferredNodeList_Window\",");
            // The popup is 280 pixels tall plus 18 per option across both lists; for example, 3
            // assigned and 5 unassigned nodes give 280 + 18 * 8 = 424.
            out.println("			\"width=500,height=\" + (280 + (18 * (document.forms[\"" + form + "\"].assignNodes.length + document.forms[\"" + form + "\"].unassignNodes.length))) + \",top=150,left=150,resizable=yes,scrollbars=yes,status=no\"");
            out.println("		);");
            out.println("	}");
            out.println("");
        }
        catch (java.io.IOException e)
        {
            // Wraps the writer's IOException so it fits the JSP tag contract and keeps the
            // original as the cause.
            throw new JspException(e.getMessage(), e);
        }
    }

    /**
     * Loads the resource's node lists and type from the session, then writes the script, hidden
     * inputs, list boxes and buttons in one pass. The writer output order matters, because the
     * functions and hidden fields must exist before the controls that call them.
     */
    public int doStartTag() throws JspException
    {
        JspWriter out = pageContext.getOut();
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        // Image URLs are built from the task context's modules path; the file names come from
        // resource strings looked up below.
        TaskContext taskContext = eMFrameFactory.getTaskContext(request);
        String imagesTemplate = taskContext.getModulesPath() + "/ncs/images/";
        String devImagesTemplate = taskContext.getModulesPath() + "/dev/images/";

        // The request must carry an "ncsSession" attribute of type NCSSession; the next line calls
        // it without a null check.
        ncsSession = (NCSSession)pageContext.getRequest().getAttribute("ncsSession");

        String nssAction = ncsSession.getNSSAction();
        ClusterObject resProperties = null;

        // When the action matches NCS.NEW_ACTION, ignoring case, the resource being created is
        // shown; otherwise the current resource properties are shown. A null action counts as not
        // new.
        if (nssAction != null && nssAction.equalsIgnoreCase(NCS.NEW_ACTION) == true)
        {
            resProperties = ncsSession.getNewResource();
        }
        else
        {
            resProperties = ncsSession.getResProperties();
        }

        // A missing resource or a null list from it falls back to an empty list, so the select
        // renders with no options instead of failing.
        ArrayList unassignedNodes = (resProperties != null) ? resProperties.getUnassignedPreferredNodes() : new ArrayList();

        if (unassignedNodes == null)
            unassignedNodes = new ArrayList();

        ArrayList assignedNodes = (resProperties != null) ? resProperties.getAssignedPreferredNodes() : new ArrayList();

        if (assignedNodes == null)
            assignedNodes = new ArrayList();

        // Without a resource the type stays null, which leaves both lists enabled and the edit
        // button shown.
        String objectType = (resProperties != null) ? resProperties.getType() : null; 

        // Establish the paths for the images.
        String downArrowImage = imagesTemplate + iManStringTag.findResource(pageContext, "buttonDownArrowBrd");
        // Left and right arrows come from the dev images folder; the up, down and edit images come
        // from the ncs images folder.
        String leftArrowImage = devImagesTemplate + iManStringTag.findResource(pageContext, "buttonLeftArrow");
        String rightArrowImage = devImagesTemplate + iManStringTag.findResource(pageContext, "buttonRightArrow");
        String upArrowImage = imagesTemplate + iManStringTag.findResource(pageContext, "buttonUpArrowBrd");
        String editImage = imagesTemplate + iManStringTag.findResource(pageContext, "buttonEditBrd");

        // Establish the tool tips.
        String moveDownTitle = NCS.getString(ncsSession, "moveDownTitle");
        // Move tooltips come from NCS.getString with the session, while the edit tooltip further
        // down comes from iManStringTag.findResource.
        String moveLeftTitle = NCS.getString(ncsSession, "moveLeftTitle");
        String moveRightTitle = NCS.getString(ncsSession, "moveRightTitle");
        String moveUpTitle = NCS.getString(ncsSession, "moveUpTitle");
        String editTitle = iManStringTag.findResource(pageContext, "editTitle");

        try
        {
            out.println("");
            out.println("");
            // Everything up to the closing script tag is generated script text and is sent to the
            // browser, not run on the server.
            out.println("	<script language=\"JavaScript\">");

            // Implement the following javascript functions:
            // moveUnassigned()
            // moveAssigned()
            // moveUp()
            // moveDown()
            // buildReturnPreferredLists()
            // getNumberOneText()
            // setNumberOneText()
            // editRawList()
            buildJavascriptFunctions(objectType);

            out.println("	</script>");
            out.println("");
            // The ids must match the getElementById calls in buildReturnPreferredLists, which
            // fills these fields.
            out.println("	<input type=\"hidden\" name=\"unassignedList\" id=\"unassignedList\" value=\"\" />");
            out.println("	<input type=\"hidden\" name=\"assignedList\" id=\"assignedList\" value=\"\" />");
            out.println("");
            out.println("	<div class=\"margintop3\">");
            out.println("		<table border=\"0\" cellspacing=\"0\" cellpadding=\"3\" width=\"95%\" >");
            out.println("			<tr>");
            out.println("				<td>" + NCS.getString(ncsSession, "AssignedLabel") + "</td>");
            out.println("				<td></td>");
            out.println("				<td>" + NCS.getString(ncsSession, "UnassignedLabel") + "</td>");
            out.println("			</tr>");
            out.println("");
            out.println("			<tr>");
            out.println("				<td>");
            out.println("					<!-- Assigned Node list -->");
            // The name assignNodes is what the generated script looks up on the form. A
            // double-click here runs moveUnassigned, which sends the selected node to the
            // unassigned list.
            out.print("					<select name=\"assignNodes\" id=\"assignNodes\" size=\"20\" style=\"width:264\"  onDblClick=\"moveUnassigned()\" ");

            // If this is the master IP resource, disable the select box.
            if (objectType != null && objectType.equalsIgnoreCase("masterIP"))
            {
                // A disabled select cannot be selected, and its value is left out of a form
                // submission.
                out.print("disabled ");
            }

            // End the line
            out.println(">");


            // Add each assigned option to the list.
            for (int i=0; i<assignedNodes.size(); i++)
            {
                // Entries are cast to String; null or empty entries are skipped so no blank
                // options appear.
                String node = (String) assignedNodes.get(i);

                if (node != null && node.length() > 0)
                {
                    out.println("						<option>" + node + "</option>");
                }
            }

            out.println("					</select>");
            out.println("				</td>");
            out.println("");
            out.println("				<td align=\"center\">");
            out.println("					<!-- Right button -->");
            out.println("					<div title=\"rightArrowDiv\" class=\"margintop2\" >");
            // The right arrow runs moveUnassigned, moving the selected assigned node into the
            // unassigned list on the right.
            out.println("						<img align=\"absmiddle\" src=\"" + rightArrowImage + "\" onClick=\"moveUnassigned()\" alt=\"" + moveRightTitle + "\" title=\"" + moveRightTitle + "\" border=\"0\"/>");
            out.println("					</div>");
            out.println("");
            out.println("					<!-- Left button -->");
            out.println("					<div title=\"leftArrowDiv\">");
            // The left arrow runs moveAssigned, bringing the selected unassigned node into the
            // assigned list on the left.
            out.println("						<img src=\"" + leftArrowImage + "\" onClick=\"moveAssigned()\" alt=\"" + moveLeftTitle + "\" title=\"" + moveLeftTitle + "\" align=\"absmiddle\" height=\"16\" width=\"16\" border=\"0\"/>");
            out.println("					</div>");
            out.println("");
            out.println("				<td>");
            out.println("					<!-- Unassigned Node list -->");
            // A double-click runs moveAssigned, the reverse of the assigned list's handler.
            out.print("					<select name=\"unassignNodes\" id=\"unassignNodes\" size=\"20\" style=\"width:264\"  onDblClick=\"moveAssigned()\" ");

            // If this is the master IP resource, disable the select box.
            if (objectType != null && objectType.equalsIgnoreCase("masterIP"))
            {
                out.print("disabled ");
            }

            // End the line
            out.println(">");


            // Add each unassigned option to the list.
            for (int i=0; i<unassignedNodes.size(); i++)
            {
                String node = (String) unassignedNodes.get(i);

                if (node != null && node.length() > 0)
                {
                    out.println("						<option>" + node + "</option>");
                }
            }

            out.println("					</select>");
            out.println("				</td>");
            out.println("			</tr>");
            out.println("");
            out.println("			<tr>");
            out.println("				<td align=\"left\" >");
            out.println("					<!-- Up button -->");
            // The href "#" only makes the image look clickable; the work is done by the image's
            // onClick handler.
            out.println("					<a title=\"" + moveUpTitle + "\" href=\"#\">");
            out.println("						<img class=\"margin2\" src=\"" + upArrowImage + "\" alt=\"" + moveUpTitle + "\" onClick=\"moveUp()\" border=\"0\"/>");
            out.println("					</a>");
            out.println("");
            out.println("					<!-- Down button -->");
            out.println("					<a title=\"" + moveDownTitle + "\" href=\"#\">");
            out.println("						<img class=\"margin2\" src=\"" + downArrowImage + "\" alt=\"" + moveDownTitle + "\" onClick=\"moveDown()\" border=\"0\"/>");
            out.println("					</a>");

            // The raw-text edit button is left out for masterIP resources, compared ignoring case;
            // a null type still gets the button.
            if (objectType == null || objectType.equalsIgnoreCase("masterIP") == false)
            {
                out.println("					&nbsp;&nbsp;");
                out.println("					<!-- Edit button -->");
                out.println("					<a title=\"" + editTitle + "\" href=\"#\">");
                out.println("						<img class=\"margin2\" src=\"" + editImage + "\" alt=\"" + editTitle + "\" onClick=\"editRawList()\" border=\"0\"/>");
                out.println("					</a>");
            }
            out.println("				</td>");
            out.println("			</tr>");
            out.println("		</table>");
            out.println("	</div>");
        }
        catch (java.io.IOException e)
        {
            throw new JspException(e.getMessage(), e);
        }

        // SKIP_BODY: the tag's content has been fully generated above, so any body text in the JSP
        // is ignored.
        return TagSupport.SKIP_BODY;
    }

    /**
     * EVAL_PAGE lets the rest of the JSP page continue rendering after the tag.
     */
    public int doEndTag()
    {
        return EVAL_PAGE;
    }
}
