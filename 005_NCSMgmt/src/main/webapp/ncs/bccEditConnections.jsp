<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Edit the credentials of the checked peer connections (state BCCEditConnectionsPage); OK posts
  BCCDoEditConnections with the user name, which must be given, and password. The state writes
  this page's XML under the root BCCConnectionsPage.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "BCCConnectionsPage");
    String title = NCS.getString(ncsSession, "EditConnectionsTitle");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %></h2>
<p><%= NCS.getString(ncsSession, "EditConnectionsPageInfo") %></p>
<form name="credentialsForm" method="post" action="frameservice"
      onsubmit="return this.bccUserName.value.trim().length > 0 || (alert('<%= StringEscapeUtils.escapeJavaScript(NCS.getString(ncsSession, "noUserError")) %>'), false)">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value="BCCDoEditConnections"/>
  <table id="connections">
<%= rows((TableCell[][]) request.getAttribute("BCCConnectionTableData"), "BCCConnectionTableData") %>
  </table>
  <p><label><%= NCS.getString(ncsSession, "nsmiCimomUsernameLabel") %><input type="text" name="bccUserName" value="<%= text(content, "bccUserName") %>"/></label>
    <%= NCS.getString(ncsSession, "UserNameExample1.1") %></p>
  <p><label><%= NCS.getString(ncsSession, "nsmiCimomPasswordLabel") %><input type="password" name="bccUserPassword" value=""/></label></p>
  <button type="submit"><%= NCS.getString(ncsSession, "okay") %></button>
  <a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=BCCManagerMainPageContent&amp;nssCleanup=BCCManagerCleanup"><%= NCS.getString(ncsSession, "cancel") %></a>
</form>
</body>
</html>
