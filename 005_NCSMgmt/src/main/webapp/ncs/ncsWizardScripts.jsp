<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  New-resource wizard, script pages (states wizardLoadScript, wizardUnloadScript,
  wizardMonitorScript): one script and its timeout.
--%><%
    // page state -> {script, title key, back state, back action, next state}
    String[][] pages = {{"wizardLoadScript", "loadScript", "loadScriptInfoTitle", "CfgWizardInfo", "loadBack", "wizardUnloadScript"},
            {"wizardUnloadScript", "unloadScript", "unloadScriptInfoTitle", "wizardLoadScript", "back", "wizardMonitorScript"},
            {"wizardMonitorScript", "monitorScript", "monitorScriptInfoTitle", "wizardUnloadScript", "back", "CfgWizardPolicy"}};
    String state = text(content(request, "ScriptPage"), "type");
    String[] scriptPage = pages[0];
    for (String[] p : pages) if (p[0].equals(state)) scriptPage = p;
    String pageTitleKey = scriptPage[2];
%><%@ include file="wizardPage.jspf" %>
<%= wizardStart %>
  <ncs:scripts form="wizardForm" type="<%= scriptPage[1] %>"/>
  <button type="button" onclick="return go('<%= scriptPage[3] %>', '<%= scriptPage[4] %>')"><%= NCS.getString(ncsSession, "backTitle") %></button>
  <button type="button" onclick="return go('<%= scriptPage[5] %>', 'next')"><%= NCS.getString(ncsSession, "nextTitle") %></button>
<%= wizardEnd %>
</body>
</html>
