/*
 * Writes the resource monitoring section of the resource property page. This covers an enable
 * checkbox, a failure-mode radio table, and the scripts that drive them. The scripts mask or
 * unmask monitorPolicyDiv when the checkbox is clicked. They also copy the selected failure-mode
 * value into the hidden ncsMonitorFailureMode field. outputMonitorEnableTag builds the checkbox,
 * and buildMonitorFailureModeTable builds the radio rows that nssRadioTableTag renders. Both
 * helpers pick the resource the same way: the new resource when the session action is NEW_ACTION,
 * and otherwise the current resource properties. A masterIP resource gets disabled controls.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.fw.TableColumnHeader;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;
import com.novell.nss.gadgets.tags.nssRadioTableTag;
import com.novell.nss.nssGadgetLib.NSSRadioTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 
 * This is a tag which displays the Resource Monitor controls.
 * 
 *
 */
public class ncsMonitorTag extends TagSupport
{
	private static final long serialVersionUID = 5254552838137016927L;
	
    /**
     * Form name used in getFailureSelectedRow's document.forms lookup and passed to the radio
     * table output.
     */
    String	 form = "";
    NCSSession ncsSession = null;
	private static final String monitorFailureMode = "comatose";
    
    public String getForm() 
    {
        return form;
    }

    public void setForm(String form) 
    {
        this.form = form;
    }

	
    public int doStartTag() throws JspException 
    {
        JspWriter out = pageContext.getOut();
        // Session taken from the "ncsSession" request attribute; it provides localized strings and
        // the resource whose settings are shown.
        ncsSession = (NCSSession)pageContext.getRequest().getAttribute("ncsSession");
	
        /* the failure mode table has no column headers */
        TableColumnHeader[] realColumnHeaders = new TableColumnHeader[0];
		// Wraps the JSP writer so that the radio table helper, which takes a PrintWriter, writes
		// into the same page stream.
		PrintWriter writer = new PrintWriter(out);
		
        try
        {
    		out.println("\t<script language=\"JavaScript\">");
    		out.println("");
    		out.println("");
    		// Masks the monitoring policy controls when the checkbox is cleared and unmasks them
    		// when it is checked.
    		out.println("\t\tfunction OnClickEnableMonitoring()");
    		out.println("\t\t{");
    		out.println("\t\t\tvar\tenableCB = document.getElementById(\"enableMonitoring\");");
    		out.println("\t\t\tif (enableCB.checked)");
    		out.println("\t\t\t{");
    		out.println("\t\t\t\tunmaskMonitoringControls();");
    		out.println("\t\t\t}");
    		out.println("\t\t\telse");
    		out.println("\t\t\t{");
    		out.println("\t\t\t\tmaskMonitoringControls();");
    		out.println("\t\t\t}");
    		out.println("\t\t}");
    		out.println("");
    		out.println("");
    		out.println("\t\tfunction maskMonitoringControls()");
    		out.println("\t\t{");
    		// createMask, maskGroup, unmaskGroup and pack are called by these scripts but not
    		// defined in them, so the page must provide them.
    		out.println("\t\t\tvar form = document.resourcePropertyForm;");
    		out.println("\t\t\tvar controlGroup = new Array();");
    		out.println("\t\t\tcontrolGroup[0] = \"monitorPolicyDiv\";");
    		out.println("\t\t\tcreateMask(\"monitorPolicyDiv\");");
    		out.println("\t\t\tmaskGroup(controlGroup);");
    		out.println("\t\t}");
    		out.println("");
    		out.println("");
    		out.println("\t\tfunction unmaskMonitoringControls()");
    		out.println("\t\t{");
    		out.println("\t\t\tvar controlGroup = new Array();");
    		out.println("\t\t\tcontrolGroup[0] = \"monitorPolicyDiv\";");
    		out.println("\t\t\tcreateMask(\"monitorPolicyDiv\");");
    		out.println("\t\t\tunmaskGroup(controlGroup);");
    		out.println("\t\t}");
    		out.println("");
    		out.println("");
    		out.println("\t\t// This function will get the selected items for each of the tables.");
    		// Alerts noMonitorFailureModeErr and returns false when no failure-mode radio button
    		// is checked.
    		out.println("\t\tfunction getMonitorSelectedItems()");
    		out.println("\t\t{");
    		out.println("\t\t\t// Get the selected failure mode item.");
    		out.println("\t\t\tif (!getFailureSelectedRow())");
    		out.println("\t\t\t{");
    		out.println("\t\t\t\t// Nothing was selected - bail out.");
    		out.println("\t\t\t\t\talert(noMonitorFailureModeErr);");
    		out.println("\t\t\t\treturn false;");
    		out.println("\t\t\t}");
    		out.println("\t\t}");
    		out.println("");
    		out.println("");
    		out.println("\t\t// Use this function to get the selected item in the failure table.");
    		out.println("\t\tfunction getFailureSelectedRow()");
    		out.println("\t\t{");
    		out.println("\t\t\tvar list = new Array();");
    		out.println("\t\t\tvar i=0;");
    		out.println("\t\t\tvar foundSelection = false;");
    		out.println("");
    		// Walks the radio_monitorFailure buttons by index until one is checked. That index i
    		// then selects the matching row of failureData.
    		out.println("\t\t\twhile(true)");
    		out.println("\t\t\t{");
    		out.println("\t\t\t\tvar rowSelected = (document.forms[\""+form+"\"].radio_monitorFailure[i]).checked ? true : false;");
    		out.println("\t\t\t\tif (rowSelected)");
    		out.println("\t\t\t\t{");
    		out.println("\t\t\t\t\t<!-- Found the selected radio button. -->");
    		out.println("\t\t\t\t\tfoundSelection = true;");
    		out.println("\t\t\t\t\tbreak;");
    		out.println("\t\t\t\t}");
    		out.println("");
    		out.println("\t\t\t\ti++;");
    		out.println("\t\t\t}");
    		out.println("");
    		out.println("\t\t\tif (foundSelection)");
    		out.println("\t\t\t{");
    		out.println("\t\t\t\t<!-- Found the selected radio button, put it in the array list then we are done. -->");
    		// Column 1 of the selected failureData row is packed into the hidden
    		// ncsMonitorFailureMode field for submission.
    		out.println("\t\t\t\tlist[list.length] = failureData[i][1];");
    		out.println("\t\t\t\tdocument.getElementById(\"ncsMonitorFailureMode\").value = pack(list);");
    		out.println("\t\t\t}");
    		out.println("");
    		out.println("\t\t\treturn foundSelection;");
    		out.println("\t\t}");
    		out.println("");
    		out.println("");
    		out.println("\t</script>");
    		out.println("");
    		out.println("");
    		
    		out.println("\t<div id=\"monitorMainBlock\">");
    		out.println("\t<!-- Add the page info -->");
    		out.println("\t<!-- Enable Monitoring checkbox. -->");
    		out.println("\t<div class=\"margintop3\">");
    		out.println("\t\t<!-- Enable Monitoring checkbox. -->");
    		// The checkbox is checked when the resource has monitoring enabled, and it is disabled
    		// for masterIP.
    		out.println(	outputMonitorEnableTag(ncsSession) );
    		out.println("\t\t" + NCS.getString(ncsSession, "enableMonitoringTitle") );
    		out.println("\t</div>");
    		out.println("\t</div>");
    		out.println("");
    		// Starts as comatose; getFailureSelectedRow overwrites it with the selected row's
    		// value.
    		out.println("<input type=\"hidden\" name=\"ncsMonitorFailureMode\" id=\"ncsMonitorFailureMode\" value=\"comatose\"/>");
    		out.println("\t<div name=\"monitorPolicyDiv\" id=\"monitorPolicyDiv\" class=\"margintop3\">");
    		out.println("\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >");
    		out.println("\t\t\t<tr rowspan=\"3\">");
    		out.println("\t\t\t\t<td width=\"45%\" >");
    		
    		// Passing "comatose" gives both the Comatose and Migrate rows.
    		TableCell[][] realData = buildMonitorFailureModeTable(ncsSession, "comatose");		
    		// The table id "monitorFailure" matches the radio_monitorFailure buttons that the
    		// script reads.
    		nssRadioTableTag.outputNSSRadioTable(
    				"monitorFailure", "monitorFailureModeLabel", realColumnHeaders, realData, form, "", "", "","","130px","","true",null, pageContext, writer);
    		out.println("\t\t\t\t</td>");
    		out.println("\t\t\t</tr>");
    		out.println("");
    		out.println("\t\t</table>");
    		out.println("\t</div>");
        } 
        catch (IOException e) 
        {
            // A write failure is only printed, and the tag still returns SKIP_BODY with whatever
            // output was written before it.
            e.printStackTrace();
        }
        return SKIP_BODY;
	}
		
	public int doEndTag() 
	{
		// Continue on with the JSP script
		return EVAL_PAGE;
	}
	
	private String outputMonitorEnableTag(NCSSession ncsSession)
	{
		// Get the currently selected resource from session.
		String action = ncsSession.getNSSAction();
		// A null action falls to getResProperties, just as any action other than NEW_ACTION does.
		ClusterObject res = (action!=null&&action.equalsIgnoreCase(NCS.NEW_ACTION))?ncsSession.getNewResource():ncsSession.getResProperties();
		
		// Make sure nothing is null or we'll blow.
		String type = res != null ? res.getType() : "";
		// A null type becomes "" so the equalsIgnoreCase test cannot throw; a missing resource
		// already gives "".
		if( type == null )
		{
			type = "";
		}
		
		// The master IP resource gets its controls disabled.
		boolean bDisabled = type.equalsIgnoreCase("masterIP");
		
		// Get the current monitoring state of the resource.
		boolean bMonitorEnabled = false;
		// With no resource, monitoring stays false and the checkbox is written unchecked.
		if( res != null )
		{
			bMonitorEnabled = res.getMonitorEnabled();
		}
					
		// For example, an enabled masterIP resource yields an input ending in " checked
		// disabled/>".
		String tag = "\t\t<input type=\"checkbox\" name=\"enableMonitoring\" id=\"enableMonitoring\" onclick=\"OnClickEnableMonitoring()\"" + 
						(bMonitorEnabled ? " checked" : "") + 
						(bDisabled ? " disabled" : "") + 
						"/>";
				
		return( tag );
	}
           
	private TableCell[][] buildMonitorFailureModeTable(NCSSession ncsSession, String mode)
	{
		// Get the currently selected resource from session.
		String action = ncsSession.getNSSAction();
		// Uses the same resource choice as outputMonitorEnableTag, so the checkbox and the table
		// describe the same object.
		ClusterObject res = (action!=null&&action.equalsIgnoreCase(NCS.NEW_ACTION))?ncsSession.getNewResource():ncsSession.getResProperties();
	
		// Get the localized strings.
		String comatose = NCS.getString(ncsSession, "Comatose");
		String migrate = NCS.getString(ncsSession, "Migrate");
		
		// Make sure nothing is null or we'll blow.
		String type = res != null ? res.getType() : "";
		if( type == null )
		{
			type = "";
		}
		
		// The master IP resource gets its controls disabled.
		boolean bDisabled = type.equalsIgnoreCase("masterIP");
		
		boolean selComatose = false;
		boolean selMigrate = false;
		String value = null;
		
		// If we have a resource, get the mode from it else set the default.
		if( res != null )
		{
			// Only mode "comatose" reads the resource's failure mode; any other mode leaves value
			// null, which later falls to the comatose default.
			if( mode.equalsIgnoreCase("comatose") )
			{
				value = res.getMonitorFailureMode();
			}
		}
		else
		{
			if( mode.equalsIgnoreCase("comatose") )
			{
				// With no resource at all, comatose is preselected.
				value = "comatose";
			}
		}
		
		// A null failure mode from the resource is treated as empty, which then selects comatose.
		if( value == null )
		{
			value = "";
		}
		
		// The match ignores case, so "MIGRATE" selects Migrate, while "", "restart" or any other
		// value selects Comatose.
		if( value.equalsIgnoreCase("comatose") )
		{
			selComatose = true;
		}
		else if( value.equalsIgnoreCase("migrate") )
		{
			selMigrate = true;
		}
		else
		{
			// Set default.
			selComatose = true;
		}
		
		// We always have the Comatose entry, but we may or may not have a migrate option.
		int numRows = 1;
		
		// Two rows for comatose mode and one row otherwise; realData[1] is filled only under this
		// same condition.
		if( mode.equalsIgnoreCase("comatose") )
		{
			numRows = 2;
		}

		TableCell[][] realData = new TableCell[numRows][];
		realData[0] = new TableCell[2];
		// Each radio cell gets its selected flag as the string "true" or "false", its row index
		// and the masterIP disabled flag. The text cell shows the localized label.
		realData[0][0] = new NSSRadioTableCell(String.valueOf(selComatose), 0, bDisabled);
		realData[0][1] = new NSSTextTableCell(comatose, comatose);
         
		// If the page dictates, then include the migrate entry.
		if( mode.equalsIgnoreCase("comatose") )
		{
			realData[1] = new TableCell[2];
			// Row index 1 matches position 1 in the radio group, which the script reads as
			// radio_monitorFailure[1].
			realData[1][0] = new NSSRadioTableCell(String.valueOf(selMigrate), 1, bDisabled);
			realData[1][1] = new NSSTextTableCell(migrate, migrate);
		}
		
		return( realData );
	}
}
