<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  A BCC resource's storage-management (NSMI) script (states CfgNewNsmiLoadScript,
  CfgNewNsmiUnloadScript, CfgNsmiProperties, CfgNsmiPropertiesApply): the session's script, whose
  fields Apply (CfgNsmiPropertiesApply) and OK (CfgNsmiPropertiesSet) post; Cancel goes back to the
  resource's properties. The task writes no XML for this page.
--%><%!
    static String field(String label, String type, String name, String value) {
        return "<p><label>" + label + " <input type=\"" + type + "\" name=\"" + name + "\" value=\""
                + StringEscapeUtils.escapeHtml(value == null ? "" : value) + "\"/></label></p>\n";
    }
%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    BCCNsmiScript script = ncsSession.getNsmiScript();
    String title = NCS.getString(ncsSession, "nsmiPropertiesTitle");
    StringBuilder params = new StringBuilder();
    for (Object o : script.GetParameters()) {
        params.append(((BCCNsmiScriptParam) o).GetName()).append('=').append(((BCCNsmiScriptParam) o).GetValue()).append('\n');
    }
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  // Packs the parameter lines (name=value) as the task reads them (name%%%value), then posts.
  function save(state) {
    var form = document.nsmiForm, params = [];
    var lines = form.paramLines.value.split(/\r?\n/);
    for (var i = 0; i < lines.length; i++) {
      var at = lines[i].indexOf("=");
      if (at > 0) params.push(lines[i].substring(0, at).trim() + "%%%" + lines[i].substring(at + 1).trim());
    }
    form.IDC_NSMI_PARAMS_TEXT.value = pack(params);
    var error = isNaN(parseInt(form.IDC_CIMOM_PORT_TEXT.value)) ? "<%= StringEscapeUtils.escapeJavaScript(NCS.getString(ncsSession, "nsmiInvalidPortError")) %>"
        : isNaN(parseInt(form.IDC_NSMI_FLAGS_TEXT.value)) ? "<%= StringEscapeUtils.escapeJavaScript(NCS.getString(ncsSession, "nsmiInvalidFlagsError")) %>" : null;
    if (error) {
      alert(error);
      return false;
    }
    form.nextState.value = state;
    form.submit();
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %></h2>
<p><%= NCS.getString(ncsSession, "nsmiPropertiesInfo") %></p>
<form name="nsmiForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value=""/>
  <input type="hidden" name="IDC_NSMI_PARAMS_TEXT" value=""/>
  <input type="hidden" name="IDC_SCRIPT_VISIBLE" value="<%= script.IsScriptVisible() ? "1" : "" %>"/>
<%= field(NCS.getString(ncsSession, "nsmiNameLabel"), "text", "IDC_NSMI_NAME_TEXT", script.GetName()) %>
<%= field(NCS.getString(ncsSession, "nsmiDescriptionLabel"), "text", "IDC_NSMI_DESCRIPTION_TEXT", script.GetDescription()) %>
  <p><label><input type="checkbox" name="IDC_CIMOM_SECURE_CHECKBOX" value="on"<%= script.IsSecure() ? " checked" : "" %>/> <%= NCS.getString(ncsSession, "nsmiCimomSecureLabel") %></label></p>
<%= field(NCS.getString(ncsSession, "nsmiCimomUrlLabel"), "text", "IDC_CIMOM_URL_TEXT", script.GetCIMOM()) %>
<%= field(NCS.getString(ncsSession, "nsmiCimomPortLabel"), "text", "IDC_CIMOM_PORT_TEXT", String.valueOf(script.GetPort())) %>
<%= field(NCS.getString(ncsSession, "nsmiCimomNamespaceLabel"), "text", "IDC_CIMOM_NAMESPACE_TEXT", script.GetNamespace()) %>
<%= field(NCS.getString(ncsSession, "nsmiCimomUsernameLabel"), "text", "IDC_CIMOM_USERNAME_TEXT", script.GetUsername()) %>
<%= field(NCS.getString(ncsSession, "nsmiCimomPasswordLabel"), "password", "IDC_CIMOM_PASSWORD_TEXT", script.GetPassword()) %>
  <p><%= NCS.getString(ncsSession, "nsmiParamsLabel") %><br/>
    <textarea name="paramLines" rows="4" cols="40"><%= StringEscapeUtils.escapeHtml(params.toString()) %></textarea></p>
  <p><%= NCS.getString(ncsSession, "nsmiScriptLabel") %><br/>
    <textarea name="IDC_NSMI_SCRIPT_TEXT" rows="12" cols="80"><%= StringEscapeUtils.escapeHtml(script.GetScript()) %></textarea></p>
<%= field(NCS.getString(ncsSession, "nsmiFlagsLabel"), "text", "IDC_NSMI_FLAGS_TEXT", String.valueOf(script.GetFlags())) %>
  <p><%= NCS.getString(ncsSession, "nsmiEditFlagsWarning") %></p>
  <p>
    <button type="button" onclick="return save('CfgNsmiPropertiesApply')"><%= NCS.getString(ncsSession, "applyTitle") %></button>
    <button type="button" onclick="return save('CfgNsmiPropertiesSet')"><%= NCS.getString(ncsSession, "okay") %></button>
    <a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=CfgNsmiPropertiesCancel"><%= NCS.getString(ncsSession, "cancel") %></a>
  </p>
</form>
</body>
</html>
