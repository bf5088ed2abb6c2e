/*
 * Renders the resource monitoring section of a resource property page: a stylesheet link, a client
 * script, an enable checkbox, frequency and restart-rate inputs, and a three-choice failure-action
 * radio group. doStartTag writes the outer frame and delegates each section to a private output
 * helper that returns an HTML string; each helper picks the resource itself, using getNewResource
 * when the session action equals NCS.NEW_ACTION and getResProperties otherwise. The emitted script
 * pairs the radio group with the failureModeData array written by the failure-action helper and
 * packs the chosen action into the hidden ncsMonitorFailureMode field. Inputs are disabled for
 * masterIP resources, and the checkbox is also disabled and unchecked on any OS other than Linux.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ncsMonitorTag extends TagSupport {
	private static final long serialVersionUID = 5254552838137016927L;
	/**
	 * Used only by the generated getFailureSelectedRow lookup through document.forms;
	 * maskMonitoringControls names resourcePropertyForm directly instead.
	 */
	String form = ""; // Default form name.
	/**
	 * Overwritten from the request attribute on each doStartTag call and handed to every helper as
	 * a parameter.
	 */
	NCSSession ncsSession = null;
	/**
	 * Default failure action: it is the hidden field's initial value, the first radio's action,
	 * and the fallback when the resource has no action or an unrecognized one.
	 */
	private static final String monitorFailureAction = "comatose";

	public String getForm() {
		return form;
	}

	public void setForm(String formValue) {
		this.form = formValue;
	}

	/**
	 * Writes the resource monitoring controls and their client script; the
	 * tag body is skipped.
	 */
	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		// The helpers dereference this session without a null check, so the request attribute has
		// to be set before the tag runs.
		ncsSession = (NCSSession) pageContext.getRequest().getAttribute(
				"ncsSession");

		try {
			// findAttribute searches page, request, session and then application scope for
			// ModulesPath; the same lookup builds every spacer image URL.
			out.println("<link type=\"text/css\" rel=\"stylesheet\" href=\"" +pageContext.findAttribute("ModulesPath")+ "/ncs/css/ncs.css\" >");
			

			// script block for client page functions.
			out.println("	<script language=\"JavaScript\">");
			out.println("");
			out.println("");
			// Keeps the policy controls in step with the checkbox, masking them when it is
			// unchecked and unmasking them when it is checked; this runs only on click.
			out.println("		function OnClickEnableMonitoring()");
			out.println("		{");
			out.println("			var	enableCB = document.getElementById(\"ncsMonitorMode\");");
			out.println("			if (enableCB.checked)");
			out.println("			{");
			out.println("				unmaskMonitoringControls();");
			out.println("			}");
			out.println("			else");
			out.println("			{");
			out.println("				maskMonitoringControls();");
			out.println("			}");
			out.println("		}");
			out.println("");
			out.println("");
			// Masks the monitorPolicyDiv block, which wraps the frequency, restart and
			// failure-action rows; the local form variable is not read.
			out.println("		function maskMonitoringControls()");
			out.println("		{");
			out.println("			var form = document.resourcePropertyForm;");
			out.println("			var controlGroup = new Array();");
			out.println("			controlGroup[0] = \"monitorPolicyDiv\";");
			out.println("			createMask(\"monitorPolicyDiv\");");
			out.println("			maskGroup(controlGroup);");
			out.println("		}");
			out.println("");
			out.println("");
			out.println("		function unmaskMonitoringControls()");
			out.println("		{");
			out.println("			var controlGroup = new Array();");
			out.println("			controlGroup[0] = \"monitorPolicyDiv\";");
			out.println("			createMask(\"monitorPolicyDiv\");");
			out.println("			unmaskGroup(controlGroup);");
			out.println("		}");
			out.println("");
			out.println("");
			out.println("		// This function will get the selected items for each of the tables.");
			// Alerts with the page global noMonitorFailureActionErr and returns false when no
			// failure radio is checked; when one is checked, the hidden field has already been
			// filled as a side effect.
			out.println("		function getMonitorSelectedItems()");
			out.println("		{");
			out.println("			// Get the selected failure mode item.");
			out.println("			if (!getFailureSelectedRow())");
			out.println("			{");
			out.println("				// Nothing was selected - bail out.");
			out.println("					alert(noMonitorFailureActionErr);");
			out.println("				return false;");
			out.println("			}");
			out.println("		}");
			out.println("");
			out.println("");
			out.println("		// Use this function to get the selected item in the failure table.");
			out.println("		function getFailureSelectedRow()");
			out.println("		{");
			out.println("			var list = new Array();");
			out.println("			var i=0;");
			out.println("			var foundSelection = false;");
			out.println("");
			out.println("			while(true)");
			out.println("			{");
			// Radios are indexed by position, so radio i pairs with failureModeData[i]; the row
			// order in outputMonitorFailureActionTag has to match that array.
			out.println("				var rowSelected = (document.forms[\"" + form + "\"].radio_monitorFailure[i]).checked ? true : false;");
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
			// Column 1 holds the action keyword; for example, checking the second radio stores
			// migrate.
			out.println("				list[list.length] = failureModeData[i][1];");
			out.println("				document.getElementById(\"ncsMonitorFailureMode\").value = pack(list);");
			out.println("			}");
			out.println("");
			out.println("			return foundSelection;");
			out.println("		}");
			out.println("");
			out.println("");
			out.println("	</script>");
			out.println("");
			out.println("");
			//content for main display
			out.println("	<div id=\"monitorMainBlock\">" );
			out.println("	<!-- Enable Monitoring checkbox. -->");
		        out.println("	<div class=\"margintop3\">" );
			out.println(outputMonitorEnableTag(ncsSession));
			out.println("	</div>" );
			out.println("");
			// Starts as comatose regardless of the resource's stored action; only
			// getFailureSelectedRow replaces it with the checked radio's keyword.
			out.println("<input type=\"hidden\" name=\"ncsMonitorFailureMode\" id=\"ncsMonitorFailureMode\" value=\"" + monitorFailureAction + "\"/>");
			// This div holds everything that maskMonitoringControls and unmaskMonitoringControls
			// toggle; the enable checkbox sits outside it so it stays usable.
			out.println("	<div name=\"monitorPolicyDiv\" id=\"monitorPolicyDiv\" class=\"margintop3\">" );
			out.println("		<table width=\"98%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" class=\"margintop3\">");
			out.println("<tbody>");

			// Freqency interval output.
			out.println("			<tr>");
			out.println(outputMonitorFrequencyTag(ncsSession));
			out.println("			</tr>");

			// Five-pixel spacer rows separate the frequency, heading, restarts and failure-action
			// rows of the four-column table.
			out.println(outputSpaceRow());

			// Failure Rate heading.
			out.println("			<tr> <!-- Failure Rate -->");
			out.println("			<td>&nbsp;</td>");
			out.println("			<td colspan=\"2\" class=\"tablesubhead1\" width=\"500\">");
			out.println("			<label class=\"labelSubhead\" ><strong>" + NCS.getString(ncsSession, "monitorFailureRateLabel") + "</strong></label>");
			out.println("			</td>");
			out.println("			<td>&nbsp;</td>");
			out.println("			</tr>");

			out.println(outputSpaceRow());

			// Restarts ouput
			out.println("			<tr>");
			out.println(outputMonitorRestartsTag(ncsSession));
			out.println("			</tr>");

			out.println(outputSpaceRow());

			// Failure Action output.
			out.println("			<tr>");
			out.println(outputMonitorFailureActionTag(ncsSession));
			out.println("			</tr>");

			out.println("</tbody>");
			out.println("		</table>");
			out.println("	</div> <!-- end monitorPolicyDiv. -->");
			out.println("	</div><!-- end monitorMainBlock. -->");

		} catch (IOException ioException) {
			// Write failures are only printed; the tag still returns SKIP_BODY and the rest of the
			// page is evaluated.
			ioException.printStackTrace();
		}

		return SKIP_BODY;
	}

	/**
	 * The rest of the page will be evaluated.
	 */
	public int doEndTag() {
		return EVAL_PAGE;
	}

	/**
	 * Replaces the five HTML-special characters with entities, so a"b becomes a&quot;b; here it is
	 * applied to the frequency, max-failure and period values placed in value attributes. Null is
	 * returned as null.
	 */
	private static String escapeHtml(String value) {
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	// Client function for creating space between input rows.
	private String outputSpaceRow() {
		// Spans all four columns of the policy table with a 5 by 5 spacer image.
		return "<tr> <!-- space --><td colspan=\"4\" ><img src=\""
				+ pageContext.findAttribute("ModulesPath")
				+ "/dev/images/1px_spacer.gif\" border=\"0\" height=\"5\" width=\"5\"></td></tr>";
	}

	// Outputs the "Enable Monitoring" check box.
	private String outputMonitorEnableTag(NCSSession ncsSession) {
		// New-resource flows read the pending resource and all others read the current resource
		// properties; each helper repeats this choice on its own.
		String nssAction = ncsSession.getNSSAction();
		ClusterObject tempData = null;

		if (nssAction != null && nssAction.equalsIgnoreCase(NCS.NEW_ACTION))
			tempData = ncsSession.getNewResource();
		else
			tempData = ncsSession.getResProperties();

		String currentObjectType = "";
		if (tempData != null)
			currentObjectType = tempData.getType();
		// getType may return null, and normalizing it to empty keeps the equalsIgnoreCase check
		// below safe.
		if (currentObjectType == null)
			currentObjectType = "";

		// Masterip objects cannot be monitored.
		boolean disableMonitor = false;
		boolean monitorChecked = false;
		if (currentObjectType.equalsIgnoreCase("masterIP")) {
			disableMonitor = true;
		}

		// Get the monitoring data.
		if (tempData != null) {
			monitorChecked = tempData.getMonitorEnabled();
		}

		// If the OS is not "Linux" then we disable and uncheck the enable
		// monitoring check box.
		String currentOSType = ncsSession.getOSType();
		// A missing OS type is treated as NetWare, which is not Linux, so the checkbox ends up
		// disabled and unchecked.
		if (currentOSType == null)
			currentOSType = "NetWare";

		// This runs after getMonitorEnabled is read, so it overrides it: a resource with
		// monitoring enabled on NetWare still renders unchecked and disabled.
		if (!currentOSType.equalsIgnoreCase("Linux")) {
			disableMonitor = true;
			monitorChecked = false;
		}

		// Build the output.
		StringBuffer sb = new StringBuffer();

		sb.append("		<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\" width=\"98%\">");
		sb.append("			<tbody>");
		sb.append("				<tr>");
		sb.append("					<td><input type=\"checkbox\" name=\"ncsMonitorMode\" id=\"ncsMonitorMode\" onclick=\"OnClickEnableMonitoring()\"");
		sb.append(monitorChecked ? " checked " : "");
		sb.append(disableMonitor ? " disabled " : "");
		sb.append(">&nbsp;<label>");
		sb.append(NCS.getString(ncsSession, "enableMonitoringTitle"));
		sb.append("</label></td>");
		sb.append("				</tr>");
		sb.append("			</tbody>");
		sb.append("		</table>");

		return sb.toString();
	}

	// Client function for outputting monitor interval related data.
	private String outputMonitorFrequencyTag(NCSSession ncsSession) {
		String nssAction = ncsSession.getNSSAction();
		// Localized unit names are only display text; the option values submitted stay the literal
		// seconds and minutes.
		String secondsString = NCS.getString(ncsSession, "seconds");
		String minutesString = NCS.getString(ncsSession, "minutes");
		ClusterObject tempData = null;

		if (nssAction != null && nssAction.equalsIgnoreCase(NCS.NEW_ACTION))
			tempData = ncsSession.getNewResource();
		else
			tempData = ncsSession.getResProperties();

		String currentObjectType = "";
		if (tempData != null)
			currentObjectType = tempData.getType();
		if (currentObjectType == null)
			currentObjectType = "";

		// Masterip objects cannot be monitored.
		boolean disableMonitor = false;
		// Unlike the checkbox, these inputs ignore the OS type and are disabled only for masterIP
		// resources.
		if (currentObjectType.equalsIgnoreCase("masterIP")) {
			disableMonitor = true;
		}

		// Get the monitoring data.
		String frequency = null;
		String freqUnits = null;
		String selectedFrequencyUnit = null;

		if (tempData != null) {
			frequency = tempData.getMonitorFrequencyDisplayValue();
			if (frequency == null)
				frequency = "";
			freqUnits = tempData.getMonitorFrequencyUnit();
			// Any stored unit other than seconds, in any letter case, preselects the minutes
			// option.
			if (freqUnits.equalsIgnoreCase("seconds"))
				selectedFrequencyUnit = secondsString;
			else
				selectedFrequencyUnit = minutesString;
		} else {
			// With no resource, the value is blank and seconds is preselected.
			frequency = "";
			freqUnits = "";
			selectedFrequencyUnit = secondsString;
		}

		StringBuffer sb = new StringBuffer();

		sb.append("<td width=\"5\" align=\"left\">");
		sb.append("<img src=\"" + pageContext.findAttribute("ModulesPath") + "/dev/images/1px_spacer.gif\" border=\"0\" height=\"5\" width=\"5\">");
		sb.append("</td>");
		sb.append("<td class=\"labelAligntd\" width=\"95\" align=\"left\" nowrap><label>");
		sb.append(NCS.getString(ncsSession, "monitorFrequencyLabel"));
		sb.append("&nbsp;</label></td>");
		sb.append("<td>");
		sb.append("<input name=\"" + "ncsMonitorFrequency" + "\" value=\"" + escapeHtml(frequency) + "\" size=\"6\" type=\"text\" id=\"" + "ncsMonitorFrequency" + "\"" + " class=\"textbox1\"" + (disableMonitor ? " disabled " : "") + ">");
		sb.append("<select class=\"textbox1\" name=\"" + "ncsMonitorFrequencyUnit" + "\" id=\"" + "ncsMonitorFrequencyUnit" + "\" size=\"1\"" + (disableMonitor ? " disabled " : "") + ">");
		// The selected option is chosen by comparing against the localized strings, while the
		// posted values are the fixed English keywords.
		sb.append("<option " + (selectedFrequencyUnit.equals(secondsString) ? "selected" : "") + " value=\"" + "seconds" + "\">" + secondsString + "</option>" + "<option " + (selectedFrequencyUnit.equals(minutesString) ? "selected" : "") + " value=\"" + "minutes" + "\">" + minutesString + "</option>");
		sb.append("</select>");
		sb.append("</td>");
		sb.append("<td width=\"642\">&nbsp;</td>");

		return sb.toString();
	}

	// Client function for outputting monitor max restart related data.
	private String outputMonitorRestartsTag(NCSSession ncsSession) {
		// Applies the same resource choice and masterIP rule, then reads the max-failure count,
		// the period value and the period unit.
		String nssAction = ncsSession.getNSSAction();
		String secondsString = NCS.getString(ncsSession, "seconds");
		String minutesString = NCS.getString(ncsSession, "minutes");
		ClusterObject tempData = null;

		if (nssAction != null && nssAction.equalsIgnoreCase(NCS.NEW_ACTION))
			tempData = ncsSession.getNewResource();
		else
			tempData = ncsSession.getResProperties();

		String currentObjectType = "";
		if (tempData != null)
			currentObjectType = tempData.getType();
		if (currentObjectType == null)
			currentObjectType = "";

		// Masterip objects cannot be monitored.
		boolean disableMonitor = false;
		if (currentObjectType.equalsIgnoreCase("masterIP")) {
			disableMonitor = true;
		}

		// Get the monitoring data.
		String maxFailures = null;
		String restartInterval = null;
		String period = null;
		String selectedPeriodUnit = null;

		if (tempData != null) {
			maxFailures = tempData.getMonitorMaxFailures();
			period = tempData.getMonitorPeriodDisplayValue();
			if (maxFailures == null)
				maxFailures = "";
			if (period == null)
				period = "";
			restartInterval = tempData.getMonitorPeriodUnit();
			// As with frequency, any unit other than seconds (any case) preselects minutes.
			if (restartInterval.equalsIgnoreCase("seconds"))
				selectedPeriodUnit = secondsString;
			else
				selectedPeriodUnit = minutesString;
		} else {
			// With no resource, both inputs are blank and seconds is preselected.
			maxFailures = "";
			period = "";
			restartInterval = "";
			selectedPeriodUnit = secondsString;
		}

		StringBuffer sb = new StringBuffer();

		sb.append("<td width=\"5\" align=\"left\">");
		sb.append("<img src=\"" + pageContext.findAttribute("ModulesPath") + "/dev/images/1px_spacer.gif\" border=\"0\" height=\"5\" width=\"5\">");
		sb.append("</td>");
		// A nested two-column table spans the middle two columns, so the restart label, period
		// label and example line align right-to-left against their inputs.
		sb.append("<td colspan=\"2\"><table class=\"alignTable\" cellspacing=\"0\" cellpadding=\"3\" width=\"100%\"><tbody>");
		sb.append("<tr><td width=\"145\" align=\"right\" nowrap><label>" + NCS.getString(ncsSession, "monitorMaxRestartsLabel") + "</label>&nbsp;</td>");
		sb.append("<td><input name=\"" + "ncsMonitorMaxFailures" + "\" id=\"" + "ncsMonitorMaxFailures" + "\" value=\"" + escapeHtml(maxFailures) + "\" size=\"6\" type=\"text\" class=\"textbox1\"" + (disableMonitor ? " disabled " : "") + "></td></tr>");
		sb.append("<tr><td align=\"right\" nowrap><label>" + NCS.getString(ncsSession, "monitorTimeIntervalLabel") + "&nbsp;</label></td>");
		sb.append("<td nowrap><input name=\"" + "ncsMonitorPeriod" + "\" id=\"" + "ncsMonitorPeriod" + "\" value=\"" + escapeHtml(period) + "\" size=\"6\" type=\"text\" class=\"textbox1\"" + (disableMonitor ? " disabled " : "") + ">");
		sb.append("<select class=\"textbox1\" name=\"" + "ncsMonitorPeriodUnit" + "\" id=\"" + "ncsMonitorPeriodUnit" + "\" size=\"1\"" + (disableMonitor ? " disabled " : "") + ">");
		sb.append("<option " + (selectedPeriodUnit.equals(secondsString) ? "selected" : "") + " value=\"" + "seconds" + "\">" + secondsString + "</option>" + "<option " + (selectedPeriodUnit.equals(minutesString) ? "selected" : "") + " value=\"" + "minutes" + "\">" + minutesString + "</option>");
		sb.append("</select></td></tr>");
		// A localized example line sits under the inputs, aligned with the input column.
		sb.append("<tr><td align=\"right\">&nbsp;</td><td nowrap class=\"formdescriptext\">" + NCS.getString(ncsSession, "monitorExampleLabel") + "</td></tr>");
		sb.append("</tbody></table></td><td>&nbsp;</td>");

		return sb.toString();
	}

	// Client function for outputting monitor failure action related data.
	private String outputMonitorFailureActionTag(NCSSession ncsSession) {
		// Reads the stored failure action and renders three radios, checking exactly one, followed
		// by the failureModeData script that getFailureSelectedRow reads.
		String nssAction = ncsSession.getNSSAction();
		ClusterObject tempData = null;

		if (nssAction != null && nssAction.equalsIgnoreCase(NCS.NEW_ACTION))
			tempData = ncsSession.getNewResource();
		else
			tempData = ncsSession.getResProperties();

		String failureMigrateText = NCS.getString(ncsSession,
				"monitorFailMigrate");
		String failureComatoseText = NCS.getString(ncsSession,
				"monitorFailComatose");
		String failureRebootText = NCS.getString(ncsSession,
				"monitorFailReboot");

		String currentObjectType = "";
		if (tempData != null)
			currentObjectType = tempData.getType();
		if (currentObjectType == null)
			currentObjectType = "";

		// Get the monitoring data.
		boolean rebootChecked = false;
		boolean comatoseChecked = false;
		boolean migrateChecked = false;
		String actionData = null;

		if (tempData != null) {
			actionData = tempData.getMonitorFailureAction();
		} else {
			// Both a missing resource and a resource with no action fall back to comatose.
			actionData = monitorFailureAction;
		}

		if (actionData == null) {
			actionData = monitorFailureAction;
		}

		// Matching ignores case, and anything unrecognized also checks comatose; for example
		// REBOOT checks the third radio and an empty string checks the first.
		if (actionData.equalsIgnoreCase(monitorFailureAction)) {
			comatoseChecked = true;
		} else if (actionData.equalsIgnoreCase("migrate")) {
			migrateChecked = true;
		} else if (actionData.equalsIgnoreCase("reboot")) {
			rebootChecked = true;
		} else { // default to comatoseChecked.
			comatoseChecked = true;
		}

		StringBuffer sb = new StringBuffer();

		sb.append("<tr>");
		sb.append("<td align=\"right\">&nbsp;</td>");
		sb.append("<td class=\"labelSubhead\" colspan=\"2\" class=\"tablesubhead1\"><label>" + NCS.getString(ncsSession, "monitorFailureModeLabel") + "</label></td>");
		sb.append("<td>&nbsp;</td>");
		sb.append("</tr>");
		sb.append("<tr><td align=\"right\">&nbsp;</td>");
		sb.append("<td class=\"labelAligntd\"colspan=\"2\">");
		sb.append("<span class=\"instructions\" style=\" font-style:normal\">" + NCS.getString(ncsSession, "monitorFailureInfo") + "</span>");

		// Build the Failure mode table.
		sb.append("<table name=\"failureModeTable\" id=\"failureModeTable\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" class=\"margintop2\">");
		sb.append("<tbody>");
		// Rows are written in the order comatose, migrate, reboot, matching failureModeData by
		// index for the client loop.
		sb.append("<tr id=\"table_row_monitorFailure_0\">");
		// The radio value is only a positional token; the client script takes the action keyword
		// from failureModeData by index.
		sb.append("<td nowrap=\"nowrap\">&nbsp;<input value=\"cb_monitorFailure_0_0\" name=\"radio_monitorFailure\" id=\"radio_monitorFailure\""
				+ (comatoseChecked ? " checked " : "") + "type=\"radio\"> &nbsp;</td>");
		sb.append("<td nowrap=\"nowrap\"><nobr><label>&nbsp;" + failureComatoseText + "&nbsp; </label></nobr></td>");
		sb.append("<td class=\"instructions\" width=\"100%\">&nbsp;</td>");
		sb.append("</tr>");
		sb.append("<tr id=\"table_row_monitorFailure_1\">");
		sb.append("<td nowrap=\"nowrap\">&nbsp;<input value=\"cb_monitorFailure_0_1\" name=\"radio_monitorFailure\" id=\"radio_monitorFailure\""
				+ (migrateChecked ? " checked " : "") + "type=\"radio\"> &nbsp;</td>");
		sb.append("<td nowrap=\"nowrap\"><nobr><label>&nbsp;" + failureMigrateText + "</label></nobr></td>");
		sb.append("<td class=\"instructions\" width=\"100%\">&nbsp;</td>");
		sb.append("</tr>");
		sb.append("<tr id=\"table_row_monitorFailure_2\">");
		sb.append("<td nowrap=\"nowrap\">&nbsp;<input value=\"cb_monitorFailure_0_2\" name=\"radio_monitorFailure\" id=\"radio_monitorFailure\""
				+ (rebootChecked ? " checked " : "") + "type=\"radio\"> &nbsp;</td>");
		sb.append("<td nowrap=\"nowrap\"><nobr><label>&nbsp;" + failureRebootText + "</label></nobr></td>");
		sb.append("<td class=\"instructions\" width=\"100%\">&nbsp;</td>");
		sb.append("</tr>");
		sb.append("</tbody></table>");
		// Declared as a page global for getFailureSelectedRow; the shown script reads only the
		// second column.
		sb.append("<script>var failureModeData = [[\"true\",\"comatose\"],[\"false\",\"migrate\"],[\"false\",\"reboot\"]];</script></td>");
		sb.append("<td>&nbsp;</td>");
		sb.append("</tr>");

		return sb.toString();
	}
}
