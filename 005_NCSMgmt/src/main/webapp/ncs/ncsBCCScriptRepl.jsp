<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  A new or the checked replacement script (state NCSBCCReplScriptContent; last action
  bccScriptReplNew or bccScriptReplEdit); OK posts BCCScriptReplUpdate, which changes the session's
  list. The BCC switch and the encoded list go along, as the task stores them first.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "ReplScriptWizard");
    String action = text(content, "nssLastAction");
    NCSBCC bcc = ncsSession.getNCSBCC();
    String title = NCS.getString(ncsSession, "bccScriptReplEdit".equals(action) ? "editbccScriptReplTitle" : "newBCCReplScriptTitle");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %></h2>
<p><%= NCS.getString(ncsSession, "bccScriptReplPageInfo") %></p>
<form name="replScriptForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value="BCCScriptReplUpdate"/>
  <input type="hidden" name="nssLastAction" value="<%= action %>"/>
  <input type="hidden" name="enableBCC" value="<%= bcc != null && bcc.getEnableBCC() %>"/>
  <input type="hidden" name="xforms" value="<%= bcc == null ? "" : StringEscapeUtils.escapeHtml(bcc.getXformsEncoded()) %>"/>
  <ncs:bccReplScript form="replScriptForm"/>
  <button type="submit"><%= NCS.getString(ncsSession, "okay") %></button>
  <a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=CfgPropertiesContent"><%= NCS.getString(ncsSession, "cancel") %></a>
</form>
</body>
</html>
