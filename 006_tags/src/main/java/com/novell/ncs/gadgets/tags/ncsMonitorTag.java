/*
 * Renders the Monitoring tab of a cluster resource property page as a JSP tag. doStartTag writes a
 * block of client-side JavaScript, then an HTML block built from private helper methods that each
 * return a markup string. Each helper reads the NCSSession taken from the request attribute
 * "ncsSession" and picks either the new resource or the existing resource properties, based on the
 * session's current action. It uses that ClusterObject to pre-fill values, choose checked options
 * and disable controls. The emitted script finds the checked failure-action radio button by index
 * and writes its keyword into a hidden field.
 */
package com.novell.ncs.gadgets.tags;

import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSSession;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *   The ncsMonitorTag outputs HTML for the Monitoring tab.
 *   The tag might look like this:
 *
 *		<input name="ncsMonitorMode" type="checkbox"> Enable Monitoring
 *		
 */
 
public class ncsMonitorTag extends TagSupport
{
	/**
	 *	Generated serial version ID.
	 */
	private static final long serialVersionUID = 5254552838137016927L;

	/**
	 *	The current form.
	 */
	String	form					= "";

	/**
	 *	The session object.
	 */
	NCSSession	ncsSession			= null;

	/**
	 *	Default action for a failure monitor - used when there is no ClusterObject.
	 */
	private static final String monitorFailureAction = "comatose";
	
	/**
	 *	Returns the current form name.
	 */
	public String getForm()
	{
		return form;
	}

	/**
	 *	Set the form name to reference in INPUT fields.
	 *	
	 *	@param form - The form name.
	 */
	public void setForm (String form)
	{
		// The value is inserted as-is into the generated script's document.forms[...] lookup, so
		// it must be the name of the enclosing form that holds the radio_monitorFailure buttons.
		this.form = form;
	}

	/**
	 * 	Evaluates the open tag. This method is called by the JSP engine when it runs into the 
	 *	open tag and writes the monitoring script and HTML.
	 */
	public int doStartTag() throws JspException
	{
		// pageContext is set by the JSP container before this call. The session is read once here,
		// cached in the ncsSession field and passed explicitly to every helper below.
		JspWriter out = pageContext.getOut();
		ncsSession = (NCSSession )pageContext.getRequest().getAttribute("ncsSession" );

		// Any IOException from the writer is rethrown as a JspException that keeps the original
		// exception as its cause.
		try {
            out.println( "	<script language=\"JavaScript\">" );
            out.println( "" );
            out.println( "" );
            // Wired to the enable checkbox through its onclick attribute and found by the id
            // ncsMonitorMode. Checking the box unmasks the policy controls and clearing it masks
            // them.
            out.println( "		function OnClickEnableMonitoring()" );
            out.println( "		{" );
			out.println( "			var	enableCB = document.getElementById(\"ncsMonitorMode\");");
			out.println( "			if (enableCB.checked)");
            out.println( "			{" );
            out.println( "				unmaskMonitoringControls();" );
            out.println( "			}" );
            out.println( "			else" );
            out.println( "			{" );
            out.println( "				maskMonitoringControls();" );
            out.println( "			}" );
            out.println( "		}" );
            out.println( "" );
            out.println( "" );
            // Both the mask and unmask functions target the element with id monitorPolicyDiv. That
            // div wraps the frequency, restart and failure-action controls emitted below, so the
            // whole policy block is masked or unmasked together.
            out.println( "		function maskMonitoringControls()" );
            out.println( "		{" );
            out.println( "			var form = document.resourcePropertyForm;" );
            out.println( "			var controlGroup = new Array();" );
            out.println( "			controlGroup[0] = \"monitorPolicyDiv\";" );
            out.println( "			createMask(\"monitorPolicyDiv\");" );
            out.println( "			maskGroup(controlGroup);" );
            out.println( "		}" );
            out.println( "" );
            out.println( "" );
            out.println( "		function unmaskMonitoringControls()" );
            out.println( "		{" );
            out.println( "			var controlGroup = new Array();" );
            out.println( "			controlGroup[0] = \"monitorPolicyDiv\";" );
            out.println( "			createMask(\"monitorPolicyDiv\");" );
            out.println( "			unmaskGroup(controlGroup);" );
            out.println( "		}" );
            out.println( "" );
            out.println( "" );
            out.println( "		// This function will get the selected items for each of the tables." );
            // When no failure-action radio is checked, it shows the page variable
            // noMonitorFailureActionErr in an alert and returns false.
            out.println( "		function getMonitorSelectedItems()" );
            out.println( "		{" );
			out.println( "			// Get the selected failure mode item.");
			out.println( "			if (!getFailureSelectedRow())");
            out.println( "			{" );
			out.println( "				// Nothing was selected - bail out.");
			out.println( "					alert(noMonitorFailureActionErr);");
			out.println( "				return false;" );
            out.println( "			}" );
            out.println( "		}" );
            out.println( "" );
            out.println( "" );
            out.println( "		// Use this function to get the selected item in the failure table." );
            // Walks the radio_monitorFailure group by index until it reaches a checked button. The
            // index matches the row order of failureModeData, so with the second radio checked, i
            // is 1 and the keyword migrate is placed in a one-element list. That list is passed to
            // pack and the result is stored in the hidden ncsMonitorFailureMode field.
            out.println( "		function getFailureSelectedRow()" );
            out.println( "		{" );
            out.println( "			var list = new Array();" );
            out.println( "			var i=0;" );
            out.println( "			var foundSelection = false;" );
            out.println( "" );
            out.println( "			while(true)" );
            out.println( "			{" );
			// The three radios share one name, so the form exposes them as an indexed collection
			// addressed by i.
			out.println( "				var rowSelected = (document.forms[\"" + form + "\"].radio_monitorFailure[i]).checked ? true : false;");
            out.println( "				if (rowSelected)" );
            out.println( "				{" );
			out.println( "					<!-- Found the selected radio button. -->");
			out.println( "					foundSelection = true;" );
			out.println( "					break;" );
			out.println( "				}" );
            out.println( "" );
            out.println( "				i++;" );
            out.println( "			}" );
            out.println( "" );
            out.println( "			if (foundSelection)" );
            out.println( "			{" );
			out.println( "				<!-- Found the selected radio button, put it in the array list then we are done. -->");
			// Column 1 of a failureModeData row holds the action keyword; column 0 is not read by
			// this script.
			out.println( "				list[list.length] = failureModeData[i][1];");
			out.println( "				document.getElementById(\"ncsMonitorFailureMode\").value = pack(list);");
			out.println( "			}" );
            out.println( "" );
			out.println( "			return foundSelection;");
			out.println( "		}" );
			out.println( "" );
			out.println( "" );
			out.println( "	</script>" );
			out.println( "" );
			out.println( "" );
			out.println( "	<div id=\"monitorMainBlock\">" );

			// Enable Monitoring checkbox.
			out.println( "	<!-- Enable Monitoring checkbox. -->" );
			out.println( "	<div class=\"margintop3\">" );
			// The enable checkbox sits outside monitorPolicyDiv, so masking that div never hides
			// the checkbox that unmasks it.
			out.println( outputMonitorEnableTag( ncsSession ) );
			out.println( "	</div>" );
            out.println( "" );

			// The hidden field always starts as comatose, whatever action the resource has stored.
			// It changes only when getFailureSelectedRow runs in the browser.
			out.println("<input type=\"hidden\" name=\"ncsMonitorFailureMode\" id=\"ncsMonitorFailureMode\" value=\"" + monitorFailureAction + "\"/>");
            out.println( "	<div name=\"monitorPolicyDiv\" id=\"monitorPolicyDiv\" class=\"margintop3\">" );

			// The table has four columns: a spacer, two content columns and a filler. This matches
			// the colspan of 4 in outputSpaceRow and the colspan of 2 used by the helper rows.
			out.println( "		<table width=\"98%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" class=\"margintop3\">" );

			// Monitoring Frequency.
			//  <tr>
			//      <td/><td>Check Every <text field> <unit choices>  <td/>
			//  </tr>
			out.println( "<tbody>" );
			out.println( "			<tr>" );
			out.println( outputMonitorFrequencyTag( ncsSession ) );
			out.println( "			</tr>" );

			out.println( outputSpaceRow() );
			
			out.println( "			<tr> <!-- Failure Rate -->" );
			out.println( "			<td>&nbsp;</td>" );
			out.println( "			<td colspan=\"2\" class=\"tablesubhead1\" width=\"500\">" );
			// Labels are localized by key through NCS.getString using the current session.
			out.println( "			<label><strong>" + NCS.getString(ncsSession,"monitorFailureRateLabel") + "</strong></label>" );
			out.println( "			</td>" );
			out.println( "			<td>&nbsp;</td>" );
			out.println( "			</tr>" );
			
			out.println( outputSpaceRow() );
						
			//      <tr>
			//		<td><td><label>Maximum Restarts:</label></td>
			//		    <td><text  field> </td><td/>
			//	    </tr>
			//      <tr>
			//		<td><td><label>Over time interval:</label></td>
			//		    <td><input> <select>minutes</select> </td><td/>
			//	    </tr>
			out.println( "			<tr>" );
			// The helper supplies the cells for this row: a spacer cell, a nested table across two
			// columns, and a filler cell.
			out.println( outputMonitorRestartsTag( ncsSession ) );
			out.println( "			</tr>" );

			out.println( outputSpaceRow() );
			
			// Failure Mode table: comatose, migrate or reboot radio buttons.
			out.println( outputMonitorFailureActionTag( ncsSession ) );
			
			out.println( "</tbody>" );
			out.println( "		</table>" );
			out.println( "	</div> <!-- end monitorPolicyDiv. -->" );
			out.println( "	</div><!-- end monitorMainBlock. -->" );

		}
     	catch (IOException ioe) { throw new JspException( ioe.getMessage(), ioe ); }
		// All output is produced in this method; SKIP_BODY makes the container ignore any content
		// between the open and close tags.
		return SKIP_BODY;
	}

	/**
	 *	Evaluates the close tag.
	 *	This method is called by the JSP engine when it runs into the close tag.
	 *
	 *	@return		int - EVAL_PAGE always to continue evaluating the page.
	 */
	public int doEndTag()
	{
		// Returning EVAL_PAGE lets the rest of the JSP page render after the tag.
		return EVAL_PAGE;
	}

	/* escapeAttribute
	 * 	Encodes a value for use inside a quoted HTML attribute.
	 */
	private static String escapeAttribute( String value )
	{
		// Null becomes an empty string, so callers can embed the result directly into a value
		// attribute.
		if ( value == null )
			return "";

		// The buffer starts at the input length and grows as entities expand. For example, a"b (3
		// chars) becomes a&quot;b (8 chars).
		StringBuffer sb = new StringBuffer( value.length() );
		for ( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			// Both quote characters are encoded, so the result fits inside single- or
			// double-quoted attributes. For example, O'Neil & Co becomes O&#39;Neil &amp; Co.
			switch ( c )
			{
				case '&':  sb.append( "&amp;" );  break;
				case '<':  sb.append( "&lt;" );   break;
				case '>':  sb.append( "&gt;" );   break;
				case '"':  sb.append( "&quot;" ); break;
				case '\'': sb.append( "&#39;" );  break;
				default:   sb.append( c );
			}
		}
		return sb.toString();
	}

	/* outputSpaceRow
	 * 	Pad the table.
	 */
	private String outputSpaceRow()
	{
		// The single cell spans all four table columns. ModulesPath is looked up with
		// findAttribute, which searches the page, request, session and application scopes in that
		// order.
		String tagBuffer=
		"<tr> <!-- space --><td colspan=\"4\" >" 
		+	"<img src=\"" + pageContext.findAttribute("ModulesPath") + "/fw/images/1px_spacer.gif\"" + " border=\"0\" height=\"5\" width=\"5\">"
		+ "</td></tr>";

		return tagBuffer;

	}
	/*
	 *  outputMonitorEnableTag
	 *  Outputs the table holding the Enable Monitoring checkbox.
	 */
	private String outputMonitorEnableTag( NCSSession ncsSession )
	{		
		// When the session action equals NCS.NEW_ACTION, ignoring case, the resource being created
		// is shown; otherwise the properties of the existing resource are used. Each helper
		// repeats this choice on its own.
		String actionInProgress = ncsSession.getNSSAction();
		ClusterObject resource = 
			( (  actionInProgress != null ) && actionInProgress.equalsIgnoreCase( NCS.NEW_ACTION) )
			? ncsSession.getNewResource() : ncsSession.getResProperties( );

		// Both a missing resource and a null type become an empty string, so the comparison below
		// never runs on null. Only the type masterIP, in any case, disables the control.
		String clusterObjectType = resource != null ?  resource.getType() : "";
		if ( clusterObjectType == null )
			clusterObjectType = "";

		// we will want to mask the controls when the resource is the master IP
		boolean maskControls = (clusterObjectType.equalsIgnoreCase( "masterIP" ));
		
		// Without a resource, the checkbox renders unchecked.
		boolean initialState = false;
		// get the initial state of the control from the object
		if ( resource != null )
			initialState = resource.getMonitorEnabled();

		// Monitoring is only available on Linux; disable (grey-out) the checkbox otherwise.
		String osType = ncsSession.getOSType();
		// A null OS type is treated as NetWare, which is not Linux. The checkbox is then disabled
		// and unchecked even if the resource has monitoring enabled. For example, an enabled
		// resource with OS "linux" renders checked, but with a null OS it renders disabled and
		// unchecked.
		if ( osType == null )
			osType = "NetWare";
		if ( !osType.equalsIgnoreCase("Linux") )
		{
			maskControls = true;
			initialState = false;
		}

		// The checked and disabled attributes are added as bare words only when their flags are
		// set.
		String tagBuffer = 
			"		<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\" width=\"98%\">" + 
			"			<tbody>" +
			"				<tr>" +
			"					<td><input type=\"checkbox\" name=\"ncsMonitorMode\" id=\"ncsMonitorMode\" onclick=\"OnClickEnableMonitoring()\"" +
								(initialState ? " checked " : "" ) + (maskControls ? " disabled " : "" ) + ">&nbsp;" +
								"<label>" + NCS.getString( ncsSession, "enableMonitoringTitle") + "</label></td>" +
			"				</tr>" +
			"			</tbody>" +
			"		</table>";

		return tagBuffer;
	}

	/*
	 *  outputMonitorFrequencyTag
	 */
	private String outputMonitorFrequencyTag( NCSSession ncsSession )
	{
		// The OS type is not consulted here, so these inputs are disabled only for a masterIP
		// resource.
		String actionInProgress = ncsSession.getNSSAction();

		String secondsMsg = NCS.getString( ncsSession, "seconds" );
		String minutesMsg = NCS.getString( ncsSession, "minutes" );

		ClusterObject resource = 
			( (  actionInProgress != null ) && actionInProgress.equalsIgnoreCase( NCS.NEW_ACTION) )
			? ncsSession.getNewResource() : ncsSession.getResProperties( );

		String clusterObjectType = ( resource != null ) ? resource.getType() : "";
		if ( clusterObjectType == null )
			clusterObjectType = "";

		// we will want to mask the controls when the resource is the master IP
		boolean maskControls = (clusterObjectType.equalsIgnoreCase( "masterIP" ));
		
		// With no resource, the text field stays empty and the seconds option is selected.
		String monitorFrequencyValue = "";
		String monitorFreqUnits = "";
		String monitorFreqDisplayValue = secondsMsg;
		
		// get the initial state of the controls from the object
		if ( resource != null )
		{
			monitorFrequencyValue = resource.getMonitorFrequencyDisplayValue();
			if ( monitorFrequencyValue == null )
				monitorFrequencyValue = "";
				
			monitorFreqUnits = resource.getMonitorFrequencyUnit();

			// The stored unit is compared with the fixed keyword seconds, not with localized text.
			// Any other unit, including minutes or an empty string, selects minutes. For example,
			// SECONDS selects seconds.
			if ( monitorFreqUnits.equalsIgnoreCase( "seconds" ))
				monitorFreqDisplayValue = secondsMsg;
			else
				monitorFreqDisplayValue = minutesMsg;
		}

		// Each option posts a fixed English keyword as its value while showing localized text. The
		// selected option is chosen by comparing the display value with the localized strings.
		String tagBuffer = 
			"<td width=\"5\" align=\"left\"><img src=\"" + pageContext.findAttribute("ModulesPath") + "/fw/images/1px_spacer.gif\"" + " border=\"0\" height=\"5\" width=\"5\">" 
			+ "</td>"
			
			+ "<td width=\"95\" align=\"left\" nowrap>" 
			+ "<label>" + NCS.getString(ncsSession,"monitorFrequencyLabel") + "&nbsp;</label>" 
			+ "</td>"
			
			+ "<td>"
			+	"<input name=\"" + "ncsMonitorFrequency" + "\" "
			+		"value=\"" + escapeAttribute( monitorFrequencyValue ) + "\" size=\"6\" type=\"text\"" 
			+		" id=\"" + "ncsMonitorFrequency" + "\" " 
			+		"class=\"margin10r\"" + (( maskControls ) ? " disabled " : ( "" )) + ">"

			+	"<select name=\"" + "ncsMonitorFrequencyUnit" + "\" id=\"" + "ncsMonitorFrequencyUnit" + "\" size=\"1\"" + (( maskControls ) ? " disabled " : ( "" )) + ">"
			+		"<option " + (( monitorFreqDisplayValue.equals(secondsMsg)) ? "selected" : "" ) + " value=\"" + "seconds" + "\">" + secondsMsg + "</option>"
			+		"<option " + (( monitorFreqDisplayValue.equals(minutesMsg)) ? "selected" : "" ) + " value=\"" + "minutes" + "\">" + minutesMsg + "</option>"
			+	"</select>"
			+ "</td>"
			+ "<td width=\"642\">&nbsp;</td>";

		return tagBuffer;
	}

	/*
	 *  outputMonitorRestartsTag
	 */
	private String outputMonitorRestartsTag( NCSSession ncsSession )
	{
		// The OS type is not consulted here either; only a masterIP resource disables these
		// inputs.
		String actionInProgress = ncsSession.getNSSAction();

		String secondsMsg = NCS.getString( ncsSession, "seconds" );
		String minutesMsg = NCS.getString( ncsSession, "minutes" );

		ClusterObject resource = 
			( (  actionInProgress != null ) && actionInProgress.equalsIgnoreCase( NCS.NEW_ACTION) )
			? ncsSession.getNewResource() : ncsSession.getResProperties( );

		String clusterObjectType = ( resource != null ) ? resource.getType() : "";
		if ( clusterObjectType == null )
			clusterObjectType = "";

		// we will want to mask the controls when the resource is the master IP
		boolean maskControls = (clusterObjectType.equalsIgnoreCase( "masterIP" ));
		
		// Defaults apply when there is no resource: empty restart and interval fields, with
		// seconds selected.
		String	monitorMaxFailures = "";
		String monitorPeriodValue = "";
		String monitorPeriodUnits = "";
		String monitorPeriodDisplayValue = secondsMsg;
		
		// get the initial state of the controls from the object
		if ( resource != null )
		{
			// Both values arrive as display strings; nulls are replaced below so escapeAttribute
			// and concatenation receive text.
			monitorMaxFailures = resource.getMonitorMaxFailures();
			monitorPeriodValue = resource.getMonitorPeriodDisplayValue();

			if ( monitorMaxFailures == null )
				monitorMaxFailures = "";
			if ( monitorPeriodValue == null)
				monitorPeriodValue = "";

			// Note that the sessionized data is a bit different from the display values (that can be localized).
			monitorPeriodUnits = resource.getMonitorPeriodUnit();

			// Same rule as the frequency unit: only a stored value of seconds, in any case,
			// selects seconds; everything else selects minutes.
			if ( monitorPeriodUnits.equalsIgnoreCase( "seconds" ))
				monitorPeriodDisplayValue = secondsMsg;
			else
				monitorPeriodDisplayValue = minutesMsg;
		}

		// The nested table holds three rows: maximum restarts, the interval with its unit, and a
		// localized example line. Only the values taken from the resource are escaped.
		String tagBuffer = 
			"<td width=\"5\" align=\"left\"><img src=\"" + pageContext.findAttribute("ModulesPath") + "/fw/images/1px_spacer.gif\"" + " border=\"0\" height=\"5\" width=\"5\">" 
			+ "</td>"
			+ "<td colspan=\"2\">"
			+	"<table cellspacing=\"0\" cellpadding=\"3\" width=\"100%\">"
			+		"<tbody>"
			+			"<tr>" 
			+				"<td width=\"145\" align=\"right\" nowrap>"
			+					"<label>" + NCS.getString(ncsSession,"monitorMaxRestartsLabel") + "</label>&nbsp;"
			+				"</td>"
			+				"<td>" 
			+					"<input name=\"" + "ncsMonitorMaxFailures" + "\" " 
			+						"id=\"" + "ncsMonitorMaxFailures" + "\" " 
			+						"value=\"" + escapeAttribute( monitorMaxFailures ) + "\" size=\"6\" type=\"text\" class=\"margin10r\"" + (( maskControls ) ? " disabled " : ( "" )) + ">" 
			+				"</td>"
			+			"</tr>"
			+			"<tr>" 
			+				"<td align=\"right\" nowrap>"
			+					"<label>" + NCS.getString(ncsSession,"monitorTimeIntervalLabel") + "&nbsp;</label>" 
			+				"</td>" 
			+				"<td nowrap>"
			+					"<input name=\"" + "ncsMonitorPeriod" + "\" " 
			+						"id=\"" + "ncsMonitorPeriod" + "\" " 
			+						"value=\"" + escapeAttribute( monitorPeriodValue ) + "\" size=\"6\" type=\"text\" class=\"margin10r\"" + (( maskControls ) ? " disabled " : ( "" )) + ">"

			+					"<select name=\"" + "ncsMonitorPeriodUnit" + "\" " 
			+						"id=\"" + "ncsMonitorPeriodUnit" + "\" " 
			+						"size=\"1\"" + (( maskControls ) ? " disabled " : ( "" )) + ">"

			+					"<option " + (( monitorPeriodDisplayValue.equals(secondsMsg)) ? "selected" : "" ) + " value=\"" + "seconds" + "\">" + secondsMsg + "</option>"
			+					"<option " + (( monitorPeriodDisplayValue.equals(minutesMsg)) ? "selected" : "" ) + " value=\"" + "minutes" + "\">" + minutesMsg + "</option>"
			+				"</select>"
			+				"</td>" 
			+			"</tr>" 
			+			"<tr>"
			+				"<td align=\"right\">&nbsp;</td>"
			+				"<td nowrap class=\"formdescriptext\">" + NCS.getString(ncsSession,"monitorExampleLabel") + "</td>"
			+			"</tr>"
			+		"</tbody>"
			+	"</table>"
			+ "</td>"
			+ "<td>&nbsp;</td>";

		return tagBuffer;
	}
	
	/*
	 *  outputMonitorFailureActionTag
	 */
	private String outputMonitorFailureActionTag( NCSSession ncsSession )
	{

		// Same resource choice as the other helpers. No masterIP check is made here, so the radios
		// are never disabled.
		String actionInProgress = ncsSession.getNSSAction();
		ClusterObject resource = (( actionInProgress != null ) && 	
		                          actionInProgress.equalsIgnoreCase( NCS.NEW_ACTION) )
                          ? ncsSession.getNewResource() : ncsSession.getResProperties( );

		String comatoseMsg = NCS.getString( ncsSession, "monitorFailComatose" );
		String migrateMsg = NCS.getString( ncsSession, "monitorFailMigrate" );
		String rebootMsg = NCS.getString( ncsSession, "monitorFailReboot" );

		String clusterObjectType = resource != null ?  resource.getType() : "";
		if ( clusterObjectType == null )
			clusterObjectType = "";

		// Exactly one flag ends up true. The restore flag drives the reboot radio button.
		boolean migrate = false;
		boolean restore = false;
		boolean comatose = false;

		// get the initial state of the controls from the object, defaulting to comatose
		// Note that the sessionized data is correct, NOT the display values - these can be localized!
		String currentAction = ( resource != null ) ? resource.getMonitorFailureAction() : monitorFailureAction;

		if ( currentAction == null )
			currentAction = monitorFailureAction;

		// Matching ignores case. For example, MIGRATE checks the second radio, while an unknown
		// value such as foo falls through to comatose.
		if ( currentAction.equalsIgnoreCase( "comatose" ))
			comatose = true;
		else
		if ( currentAction.equalsIgnoreCase( "migrate" ))
			migrate = true;
		else
		if ( currentAction.equalsIgnoreCase( "reboot" ))
			restore = true;
		else
			comatose = true;

		// The radios appear in the order comatose, migrate, reboot, matching rows 0 to 2 of the
		// failureModeData array emitted after the table. The browser script maps the checked index
		// to the keyword through that array, so the two orders must stay aligned. The radio values
		// themselves are not read by the script.
		String tagBuffer = 
			"<tr>" 
			+	"<td align=\"right\">&nbsp;</td>"
			+	"<td colspan=\"2\" class=\"tablesubhead1\"><label>"
			+	NCS.getString(ncsSession,"monitorFailureModeLabel")+"</label>"
			+	"</td>"
			+	"<td>&nbsp;</td>"
 			+"</tr>"
			+ "<tr>"
			+	"<td align=\"right\">&nbsp;</td>"
			+	"<td colspan=\"2\">"
			+	"<span class=\"instructions\" style=\" font-style:normal\">" + NCS.getString(ncsSession,"monitorFailureInfo") +"</span>"
			+		"<table name=\"failureModeTable\" id=\"failureModeTable\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" class=\"margintop2\">"
			+			"<tbody>"

			+		"<tr id=\"table_row_monitorFailure_0\">"
			+			"<td class=\"myDataCell\" nowrap=\"nowrap\">&nbsp;"
			+				"<input value=\"" + "cb_monitorFailure_0_0" + "\" name=\"" + "radio_monitorFailure" + "\" id=\"" + "radio_monitorFailure" +"\""
			+				( comatose ? " checked ": "" ) + "type=\"radio\"> &nbsp;"
			+			"</td>"
			+			"<td class=\"myDataCell\" nowrap=\"nowrap\">"
			+				"<nobr><label>&nbsp;" + comatoseMsg + "&nbsp; </label></nobr>"
			+			"</td>"
			+			"<td class=\"instructions\" width=\"100%\">&nbsp;</td>"
			+		"</tr>"
			
			+	"<tr id=\"table_row_monitorFailure_1\">"
			+		"<td class=\"myDataCell\" nowrap=\"nowrap\">&nbsp;"
			+			"<input value=\"" + "cb_monitorFailure_0_1" + "\" name=\"" + "radio_monitorFailure" + "\" id=\"" + "radio_monitorFailure" + "\""
			+			( migrate ? " checked " : "" ) + "type=\"radio\"> &nbsp;"
			+		"</td>"
			+		"<td class=\"myDataCell\" nowrap=\"nowrap\">"
			+			"<nobr>" + "<label>&nbsp;" + migrateMsg + "</label></nobr>"
			+		"</td>"
			+		"<td class=\"instructions\" width=\"100%\">&nbsp;</td>"
			+	"</tr>"
			
			+	"<tr id=\"table_row_monitorFailure_2\">" 
			+		"<td class=\"myDataCell\" nowrap=\"nowrap\">&nbsp;"
			+			"<input value=\"" + "cb_monitorFailure_0_2" + "\" name=\"" + "radio_monitorFailure" + "\" id=\"" + "radio_monitorFailure" + "\""
			+			( restore ? " checked " : "" ) + "type=\"radio\"> &nbsp;"
			+		"</td>"
			+		"<td class=\"myDataCell\" nowrap=\"nowrap\">"
			+			"<nobr><label>&nbsp;" + rebootMsg + "</label></nobr>"
			+		"</td>"
			+		"<td class=\"instructions\" width=\"100%\">&nbsp;</td>"
			+	"</tr>"
			
			+	"</tbody>"
			+	"</table>"
			+	"<script>"
			+	"var failureModeData = ["
			+		"[\"true\",\"comatose\"],"
			+		"[\"false\",\"migrate\"],"
			+		"[\"false\",\"reboot\"]"
			+	"];"
			+	"</script>"
			+	"</td>"
			+	"<td>&nbsp;</td>"
			+ "</tr>";

		return tagBuffer;
	}
}
