<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  A peer's connections (state BCCConnectionsPage, one checked connection): each connection's
  state and administrator. The state writes this page's XML under the root BCCEditConnectionsPage.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "BCCEditConnectionsPage");
    String title = NCS.getString(ncsSession, "Connections");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  // A peer's name shows that cluster's resources and nodes, managed through this cluster, as on the BCC manager.
  function nssLinkClicked(table, name) {
    location.href = "frameservice?taskId=<%= ncsSession.getTaskId() %>&nextState=MonitorMainPageContent&connectionSelectedObjs="
        + encodeURIComponent(pack([name]));
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="peer"><%= text(content, "name") %></span></h2>
<p><%= NCS.getString(ncsSession, "ConnectionsPageInfo") %></p>
<table id="connections">
  <tr><th><%= NCS.getString(ncsSession, "nameTitle") %></th><th><%= NCS.getString(ncsSession, "stateTitle") %></th><th><%= NCS.getString(ncsSession, "nsmiCimomUsernameLabel") %></th></tr>
<%= rows((TableCell[][]) request.getAttribute("BCCConnectionTableData"), "BCCConnectionTableData") %>
</table>
<p><a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=BCCManagerMainPageContent&amp;nssCleanup=BCCManagerCleanup"><%= NCS.getString(ncsSession, "okay") %></a></p>
</body>
</html>
