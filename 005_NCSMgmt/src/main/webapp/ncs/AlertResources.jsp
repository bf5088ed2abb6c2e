<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Respond to resource alerts (state MonitorAlertPage): what yes, no and cancel do for each checked
  resource; yes or no posts MonitorDoAction with that answer, cancel goes back.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "MonitorAlertPage");
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    String title = NCS.getString(ncsSession, "respondToAlertTitle");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <%= StringEscapeUtils.escapeHtml(ncsSession.getClusterName()) %></h2>
<p><%= NCS.getString(ncsSession, "alertPageInfo") %></p>
<form name="alertForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value="MonitorDoAction"/>
  <input type="hidden" name="nssLastAction" value="<%= text(content, "nssLastAction") %>"/>
  <table id="resources">
    <tr><th><%= NCS.getString(ncsSession, "nameTitle") %></th><th><%= NCS.getString(ncsSession, "stateTitle") %></th>
      <th><%= NCS.getString(ncsSession, "Yes") %></th><th><%= NCS.getString(ncsSession, "No") %></th><th><%= NCS.getString(ncsSession, "cancel") %></th></tr>
<%= rows((TableCell[][]) request.getAttribute("ResourceTableData"), "ResourceTableData") %>
  </table>
  <button type="submit" name="nssAction" value="yes"><%= NCS.getString(ncsSession, "Yes") %></button>
  <button type="submit" name="nssAction" value="no"><%= NCS.getString(ncsSession, "No") %></button>
  <a href="<%= task %>&amp;nextState=MonitorMainPageContent&amp;nssCleanup=MonitorCleanup"><%= NCS.getString(ncsSession, "cancel") %></a>
</form>
</body>
</html>
