/*
 * Renders the policy section of a cluster resource page: a checkbox table, three radio-button
 * tables, the hidden inputs those tables feed, and a block of JavaScript that copies the user's
 * choices into those inputs. doStartTag reads the NCSSession from the request attribute
 * "ncsSession" and writes the script and hidden fields. It then writes the tables through
 * nssDataTableTag and nssRadioTableTag, each filled by buildCheckboxTable or buildModeTable. Both
 * builders read either the new resource or the existing resource properties, depending on the
 * session action. Both disable every control when the resource type is masterIP. The builders
 * dereference the session without a null check, so the request attribute must be set before the
 * tag runs.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.fw.MenuItem;
import com.novell.emframe.fw.TableColumnHeader;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;
import com.novell.nss.gadgets.tags.nssDataTableTag;
import com.novell.nss.gadgets.tags.nssRadioTableTag;
import com.novell.nss.nssGadgetLib.NSSCheckboxTableCell;
import com.novell.nss.nssGadgetLib.NSSRadioTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class ncsPolicyTag extends TagSupport {
    private static final long serialVersionUID = 6254552878137016927L;
    

    /**
     * Names the enclosing HTML form; the generated script looks up radio groups through
     * document.forms[form], and each radio table is given the same name, so an unset or wrong
     * value breaks the client-side lookups.
     */
    String form           = "";
    /**
     * Refreshed from the request at the start of every doStartTag call, so a value left from an
     * earlier page is never reused.
     */
    NCSSession ncsSession = null;

    /**
     * The three mode names do several jobs at once: table ids for the radio tables, the suffix in
     * the script's radio_<mode> group names and <mode>Data arrays, the initial values of the
     * hidden mode inputs, and the keys buildModeTable compares against.
     */
    private static final String failbackMode = "failback";
    private static final String failoverMode = "failover";
    private static final String startMode    = "start";
    
    
    /**
     * @return The HTML form name used to contain the policy properties section.
     */
    public String getForm() {
        return form;
    }

    /**
     * Sets the HTML form name used to contain the policy properties section.
     * 
     * @param form The form name.
     */
    public void setForm(String form) {
        this.form = form;
        
        return;
    }
    
    
    /**
     * Writes the whole section in one pass: script first, then hidden inputs, then a one-column
     * HTML table whose rows hold the checkbox table and the failover, start and failback radio
     * tables, in that order.
     */
    public int doStartTag() throws JspException {
        JspWriter out = pageContext.getOut();
        // A missing attribute leaves ncsSession null, and the later buildCheckboxTable call then
        // fails on sess.getNSSAction().
        this.ncsSession = (NCSSession)pageContext.getRequest().getAttribute("ncsSession");
        
        /*** START: Policy tab header definition involve using the nss:dataTable. ***/

        // Setup the header information for the first table - the policy check box table.
        // Specify an empty array of MenuItems and TableColumnHeaders for now, because there
        // are no headers for the policy checkbox table.
        MenuItem[] pcTableMenuItem = new MenuItem[0];
        // This empty header array is passed to all four tables, not only the checkbox table.
        TableColumnHeader[] pcTableHeader = new TableColumnHeader[0];
        
        /*** END: Policy tab header definition involve using the nss:dataTable. ***/

        
        try {
            // The NSS output helpers take a PrintWriter, so the JspWriter is wrapped and the
            // helper output lands in the same stream between the surrounding td tags.
            PrintWriter printWriter = new PrintWriter(out);
            
            out.println("	<script language=\"JavaScript\">");
            
            out.println("");
            out.println("");
            
            out.println("		// This function will get the selected items for each of the tables.");
            // Runs the four collectors in a fixed order: checkboxes first, then failover, start
            // and failback. It stops at the first radio group with no selection and alerts with
            // the matching message. The message variables and pack() are not declared in this
            // script, so the page must supply them.
            out.println("		function getPolicySelectedItems()");
            out.println("		{");
            out.println("			// Get the selected policy checkbox items.");
            out.println("			getCheckboxSelectedItems();");
            out.println("");
            out.println("			// Get the selected failover mode item.");
            out.println("			if (!getFailoverSelectedRow())");
            out.println("			{");
            out.println("				// Nothing was selected - bail out.");
            out.println("					alert(noFailoverModeErr);");
            out.println("				return false;");
            out.println("			}");
            out.println("");
            out.println("			// Get the selected start mode item.");
            out.println("			if (!getStartSelectedRow())");
            out.println("			{");
            out.println("				// Nothing was selected - bail out.");
            out.println("					alert(noStartModeErr);");
            out.println("				return false;");
            out.println("			}");
            out.println("");
            out.println("			// Get the selected failback mode item.");
            out.println("			if (!getFailbackSelectedRow())");
            out.println("			{");
            out.println("				// Nothing was selected - bail out.");
            out.println("					alert(noFailbackModeErr);");
            out.println("				return false;");
            out.println("			}");
            out.println("		}");

            out.println("");
            out.println("");

            out.println("		// This function will get the selected checkboxes.");
            out.println("		function getCheckboxSelectedItems()");
            out.println("		{");
            out.println("			// Get the selected policy checkbox items.");
            out.println("			// getSelectedRows() is written in the nss:dataTable widget.");
            // The table id "policyCheckboxes" must match the id given to outputNSSTable below, or
            // no rows are found.
            out.println("			var selectedIndices = getSelectedRows(\"" + "policyCheckboxes" + "\", \"" + "false" + "\");");
            out.println("			var selItems = new Array(selectedIndices.length);");
            out.println("");
            out.println("			for(var i=0; i < selectedIndices.length; i++)");
            out.println("			{");
            out.println("				var index = selectedIndices[i];");
            // Reads column 1 of policyCheckboxesData for each checked row. If only row 1 is
            // checked, selItems holds exactly one entry, taken from row 1.
            out.println("				selItems[i] = " + "policyCheckboxes" + "Data[index][1];");
            out.println("			}");
            out.println("");
            // Replaces the empty initial value of the hidden selectedObjs input declared further
            // down.
            out.println("			document.getElementById(\"selectedObjs\").value = pack(selItems);");
            out.println("		}");

            out.println("");
            out.println("");

            out.println("		// Use this function to get the selected item in the failover table.");
            out.println("		function getFailoverSelectedRow()");
            out.println("		{");
            out.println("			var list = new Array();");
            out.println("			var i=0;");
            out.println("			var foundSelection = false;");
            out.println("");
            out.println("			while(true)");
            out.println("			{");
            // Walks radio_failover[0], [1], … in the named form until it finds the checked button;
            // i then holds the index of the selected row.
            out.println("				var rowSelected = (document.forms[\"" + form + "\"].radio_failover[i]).checked ? true : false;");
            out.println("				if (rowSelected)");
            out.println("				{");
            out.println("					<!-- Found the selected radio button. -->");
            out.println("					foundSelection = true;");
            out.println("					break;");
            out.println("				}");
            out.println("");
            out.println("				i++;");
            out.println("			}");
            out.println("");
            out.println("			if (foundSelection)");
            out.println("			{");
            out.println("				<!-- Found the selected radio button, put it in the array list then we are done. -->");
            // Takes column 1 of the chosen row from failoverData, the data array for the table
            // with id failoverMode.
            out.println("				list[list.length] = failoverData[i][1];");
            // Overwrites the hidden ncsFailoverMode input, whose initial value is the literal mode
            // name.
            out.println("				document.getElementById(\"ncsFailoverMode\").value = pack(list);");
            out.println("				}");
            out.println("");
            out.println("			return foundSelection;");
            out.println("		}");

            out.println("");
            out.println("");

            out.println("		// Use this function to get the selected item in the start table.");
            out.println("		function getStartSelectedRow()");
            out.println("		{");
            out.println("			var list = new Array();");
            out.println("			var i=0;");
            out.println("			var foundSelection = false;");
            out.println("");
            out.println("			while(true)");
            out.println("			{");
            // Built from startMode, so the group name is radio_start; it must match the group the
            // start radio table writes for id startMode.
            out.println("				var rowSelected = (document.forms[\"" + form + "\"].radio_" + startMode + "[i]).checked ? true : false;");
            out.println("				if (rowSelected)");
            out.println("				{");
            out.println("					<!-- Found the selected radio button. -->");
            out.println("					foundSelection = true;");
            out.println("					break;");
            out.println("				}");
            out.println("");
            out.println("				i++;");
            out.println("			}");
            out.println("");
            out.println("			if (foundSelection)");
            out.println("			{");
            out.println("				<!-- Found the selected radio button, put it in the array list then we are done. -->");
            // Concatenates to startData[i][1], the data array for the start table.
            out.println("				list[list.length] = " + startMode + "Data[i][1];");
            // Overwrites the hidden ncsStartMode input.
            out.println("				document.getElementById(\"ncsStartMode\").value = pack(list);");
            out.println("			}");
            out.println("");
            out.println("			return foundSelection;");
            out.println("		}");

            out.println("");
            out.println("");

            out.println("		// Use this function to get the selected item in the failback table.");
            out.println("		function getFailbackSelectedRow()");
            out.println("		{");
            out.println("			var list = new Array();");
            out.println("			var i=0;");
            out.println("			var foundSelection = false;");
            out.println("");
            out.println("			while(true)");
            out.println("			{");
            // Same scan as the failover collector, over the radio_failback group.
            out.println("				var rowSelected = (document.forms[\"" + form + "\"].radio_failback[i]).checked ? true : false;");
            out.println("				if (rowSelected)");
            out.println("				{");
            out.println("					<!-- Found the selected radio button. -->");
            out.println("					foundSelection = true;");
            out.println("					break;");
            out.println("				}");
            out.println("");
            out.println("				i++;");
            out.println("			}");
            out.println("");
            out.println("			if (foundSelection)");
            out.println("			{");
            out.println("				<!-- Found the selected radio button, put it in the array list then we are done. -->");
            // Takes column 1 of the selected failbackData row.
            out.println("				list[list.length] = failbackData[i][1];");
            // Overwrites the hidden ncsFailbackMode input.
            out.println("				document.getElementById(\"ncsFailbackMode\").value = pack(list);");
            out.println("			}");
            out.println("");
            out.println("			return foundSelection;");
            out.println("		}");

            out.println("");
            out.println("");

            out.println("	</script>");
            
            out.println("");
            out.println("");
            
            // selectedObjs starts empty and is filled only by getCheckboxSelectedItems.
            out.println("<input type=\"hidden\" name=\"selectedObjs\" id=\"selectedObjs\" value=\"\"/>");
            // Each hidden mode input starts out holding its own mode name ("start", "failover",
            // "failback"). The script replaces it only once the matching collector finds a
            // selection.
            out.println("<input type=\"hidden\" name=\"ncsStartMode\" id=\"ncsStartMode\" value=\"" + startMode + "\"/>");
            out.println("<input type=\"hidden\" name=\"ncsFailoverMode\" id=\"ncsFailoverMode\" value=\"" + failoverMode + "\"/>");
            out.println("<input type=\"hidden\" name=\"ncsFailbackMode\" id=\"ncsFailbackMode\" value=\"" + failbackMode + "\"/>");
            
            out.println("	<div class=\"margintop3\">");
            out.println("		<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >");
            out.println("			<tr rowspan=\"3\">");
            out.println("				<td >");
            
            // Uses the id "policyCheckboxes", which the script relies on for getSelectedRows and
            // policyCheckboxesData. The cell rows come from buildCheckboxTable.
            nssDataTableTag.outputNSSTable("policyCheckboxes",
                                           "resourceBehaviorTitle",
                                           pcTableMenuItem,
                                           pcTableHeader,
                                           buildCheckboxTable(ncsSession),
                                           "",
                                           "",
                                           "",
                                           "",
                                           "",
                                           "false",
                                           "false",
                                           "false",
                                           "",
                                           "130px",
                                           "",
                                           "true",
                                           "false",
                                           "ncs",
                                           "false",
                                           pageContext,
                                           printWriter);

            out.println("				</td>");
            out.println("			</tr>");
            out.println("");

            out.println("			<tr rowspan=\"3\">");
            out.println("				<td >");
            
            // The table id is failoverMode, and the same string selects the failover branch inside
            // buildModeTable. The form name is passed through so the radio buttons belong to the
            // form the script searches.
            nssRadioTableTag.outputNSSRadioTable(failoverMode, 
                                                 "failoverModeTitle",
                                                 pcTableHeader,
                                                 buildModeTable(ncsSession, failoverMode),
                                                 form,
                                                 "",
                                                 "",
                                                 "",
                                                 "",
                                                 "130px",
                                                 "",
                                                 "true",
                                                 null,
                                                 pageContext,
                                                 printWriter);
                    
            out.println("				</td>");
            out.println("			</tr>");
            out.println("");

            out.println("			<tr rowspan=\"4\">");
            out.println("				<!-- Start Mode  radio table -->");
            out.println("				<td >");
            
            // Differs from the failover call only in its id, its title key, and the "false" in the
            // position where the failover call passes "true".
            nssRadioTableTag.outputNSSRadioTable(startMode, 
                                                 "startModeTitle",
                                                 pcTableHeader,
                                                 buildModeTable(ncsSession, startMode),
                                                 form,
                                                 "",
                                                 "",
                                                 "",
                                                 "",
                                                 "130px",
                                                 "",
                                                 "false",
                                                 null,
                                                 pageContext,
                                                 printWriter);

            out.println("				</td>");
            out.println("			</tr>");
            out.println("");

            out.println("			<tr rowspan=\"4\">");
            out.println("					<!-- Failback Mode  radio table -->");
            out.println("				<td >");
            
            // The failback table is the only one built with three rows, because buildModeTable
            // adds a disable row for this mode.
            nssRadioTableTag.outputNSSRadioTable(failbackMode, 
                                                 "failbackModeTitle",
                                                 pcTableHeader,
                                                 buildModeTable(ncsSession, failbackMode),
                                                 form,
                                                 "",
                                                 "",
                                                 "",
                                                 "",
                                                 "130px",
                                                 "",
                                                 "false",
                                                 null,
                                                 pageContext,
                                                 printWriter);

            out.println("				</td>");
            out.println("			</tr>");

            out.println("");
            out.println("		</table>");
            out.println("	</div>");
        }
        catch(IOException ioEx) {
            // The exception is printed and passed on to the container as a JspException.
            ioEx.printStackTrace();
            // Keeps the IOException as the cause, so the container sees both the message and the
            // original trace.
            throw new JspException(ioEx.getMessage(), ioEx);
        }
        
        

        // All output is produced above, so the tag's body is not evaluated.
        return Tag.SKIP_BODY;
    }
    
    public int doEndTag() {
        // Lets the rest of the JSP page continue rendering after the tag.
        return Tag.EVAL_PAGE;
    }
    
    
    /*************************************************************************
     * buildCheckboxTable - build table for checkboxes
     ************************************************************************/
    private TableCell[][] buildCheckboxTable(NCSSession sess)
    {
        TableCell[][] celldata;
        ClusterObject clObj;

        // A null action or any action other than NCS.NEW_ACTION (compared case-insensitively)
        // reads the existing resource properties instead of the new resource.
        String action = sess.getNSSAction();
        if (action != null && action.equalsIgnoreCase(NCS.NEW_ACTION))
            clObj = sess.getNewResource();
        else
            clObj = sess.getResProperties();

        String followMasterTitle = NCS.getString(sess, "resFollowsMasterTitle");
        String ignoreQuorumTitle = NCS.getString(sess, "ignoreQuorumTitle");

        String cluType;
        boolean quorum;
        boolean follMaster;
        // Without a cluster object, both flags default to unchecked and the type is empty, so the
        // checkboxes are shown enabled.
        if (clObj != null)
        {
            cluType = clObj.getType();
            quorum = clObj.getIgnoreQuorum();
            follMaster = clObj.getFollowMaster();
        }
        else
        {
            cluType = "";
            quorum = false;
            follMaster = false;
        }
        // getType may return null. It is normalized to "" so the equalsIgnoreCase call below
        // cannot throw.
        if (cluType == null)
            cluType = "";

        boolean disabled = false;
        // Matches "masterIP" case-insensitively; "MASTERIP" also disables both rows.
        if (cluType.equalsIgnoreCase("masterIP") == true)
        {
            disabled = true;
        }

        // Create the table containing two checkboxes.
        celldata = new TableCell[2][];

        // The first checkbox - 'master follows box'.
        celldata[0] = new TableCell[2];
        // The checked state is passed as the string "true" or "false". The second argument is the
        // row index and must match the row position.
        celldata[0][0] = new NSSCheckboxTableCell(String.valueOf(follMaster),
                0, 2, disabled);
        // The title string is passed as both text cell arguments.
        celldata[0][1] = new NSSTextTableCell(followMasterTitle,
                followMasterTitle);

        // The second checkbox - 'ignoreQuorumTitle'.
        celldata[1] = new TableCell[2];
        // Row index 1 matches the second row.
        celldata[1][0] = new NSSCheckboxTableCell(String.valueOf(quorum), 1,
                2, disabled);
        celldata[1][1] = new NSSTextTableCell(ignoreQuorumTitle, 
                ignoreQuorumTitle);

        return (celldata);
    }

    /*************************************************************************
     * buildModeTable - build radio table
     ************************************************************************/
    private TableCell[][] buildModeTable(NCSSession sess, String mode)
    {

        TableCell[][] celldata;
        ClusterObject clObj;

        // Resolves the resource the same way buildCheckboxTable does, so both tables always
        // describe the same object.
        String action = sess.getNSSAction();
        if (action != null && action.equalsIgnoreCase(NCS.NEW_ACTION))
            clObj = sess.getNewResource();
        else
            clObj = sess.getResProperties();

        // The three titles are looked up on every call, so each radio table rendering performs its
        // own lookups.
        String autoTitle = NCS.getString(sess, "Auto");
        String disableTitle = NCS.getString(sess, "Disable");
        String manualTitle = NCS.getString(sess, "Manual");

        String cluType;

        if (clObj != null)
            cluType = clObj.getType();
        else
            cluType = "";
        if (cluType == null)
            cluType = "";
        // this is used for auto, disable, and manual
        boolean isAutoModeSelected = false;
        boolean isDisableModeSelected = false;
        boolean isManualModeSelected = false;
        String fmode = null;
        boolean disabled = false;
        // As in the checkbox table, a masterIP resource disables every radio button in this table.
        if (cluType.equalsIgnoreCase("masterIP") == true)
            disabled = true;

        // A mode string matching none of the three constants leaves fmode null, which later
        // becomes "" and selects auto.
        if (clObj != null)
        {
            if (mode.equalsIgnoreCase(failoverMode))
                fmode = clObj.getFailoverMode();
            else if (mode.equalsIgnoreCase(failbackMode))
                fmode = clObj.getFailbackMode();
            else if (mode.equalsIgnoreCase(startMode))
                fmode = clObj.getStartMode();
        }
        else
        {
            // Defaults when no resource is available: failover and start select auto, while
            // failback selects disable.
            if (mode.equalsIgnoreCase(failoverMode))
                fmode = "auto";
            else if (mode.equalsIgnoreCase(failbackMode))
                fmode = "disable";
            else if (mode.equalsIgnoreCase(startMode))
                fmode = "auto";
        }
        // Null is mapped to "", so an unset mode on the resource falls through to the auto default
        // below.
        if (fmode == null)
            fmode = "";
        // Matching ignores case. An unrecognized value, including "", selects auto. For failover
        // or start, "disable" sets isDisableModeSelected, but no disable row is built for those
        // modes, so no button in that table is marked.
        if (fmode.equalsIgnoreCase("auto"))
            isAutoModeSelected = true;
        else if (fmode.equalsIgnoreCase("manual"))
            isManualModeSelected = true;
        else if (fmode.equalsIgnoreCase("disable"))
            isDisableModeSelected = true;
        else isAutoModeSelected = true;

        // Worked case: failback gives rows = 3 (auto at 0, disable at 1, manual at 2). Failover or
        // start give rows = 2 (auto at 0, manual at 1).
        int rows = mode.equalsIgnoreCase(failbackMode) ? 3 : 2;

        celldata = new TableCell[rows][];
        celldata[0] = new TableCell[2];

        // The first radio button - autoTitle.
        celldata[0][0] = new NSSRadioTableCell(
                String.valueOf(isAutoModeSelected), 0, disabled);
        // The label is shown next to the auto button.
        celldata[0][1] = new NSSTextTableCell(autoTitle, autoTitle);

        // Only the failback table gets the middle disable row. Without this guard, celldata[1]
        // would be the manual row for the other modes.
        if (mode.equalsIgnoreCase(failbackMode))
        {
            // The second radio button - disableMode.
            celldata[1] = new TableCell[2];
            celldata[1][0] = new NSSRadioTableCell(
                    String.valueOf(isDisableModeSelected), 1, disabled);
            celldata[1][1] = new NSSTextTableCell(disableTitle, disableTitle);
        }

        // The last radio button - manualTitle.
        celldata[rows - 1] = new TableCell[2];
        // Using rows - 1 both as the array slot and as the radio index keeps manual last: index 1
        // in two-row tables, index 2 in the failback table.
        celldata[rows - 1][0] = new NSSRadioTableCell(
                String.valueOf(isManualModeSelected), rows - 1, disabled);
        // The manual label completes the final row.
        celldata[rows - 1][1] = new NSSTextTableCell(manualTitle, manualTitle);

        return (celldata);
    }
}
