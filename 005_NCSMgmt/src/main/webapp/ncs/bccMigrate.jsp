<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Migrate BCC resources to a peer cluster (state BCCMigratePage): the checked resources and the
  peers, the first row standing for any configured peer; OK posts DoBCCMigrate with the chosen
  peer's name.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    TableCell[][] peers = (TableCell[][]) request.getAttribute("ClusterTableData");
    String title = NCS.getString(ncsSession, "BCCMigrateTitle");
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  var peerNames = [<% for (TableCell[] row : peers) { %>"<%= StringEscapeUtils.escapeJavaScript(row[1].getValue()) %>",<% } %>];

  function migrate() {
    var chosen = document.querySelector("input[name='radio_ClusterTableData']:checked");
    document.migrateForm.selectedObjs.value = pack([peerNames[chosen.value]]);
    document.migrateForm.submit();
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %></h2>
<p><%= NCS.getString(ncsSession, "BCCMigratePageInfo") %></p>
<form name="migrateForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value="DoBCCMigrate"/>
  <input type="hidden" name="selectedObjs" value=""/>
  <table id="resources">
<%= rows((TableCell[][]) request.getAttribute("BCCResourceTableData"), "BCCResourceTableData") %>
  </table>
  <table id="peers">
    <tr><th></th><th><%= NCS.getString(ncsSession, "availPeersTitle") %></th><th><%= NCS.getString(ncsSession, "stateTitle") %></th></tr>
<%= rows(peers, "ClusterTableData") %>
  </table>
  <button type="button" onclick="return migrate()"><%= NCS.getString(ncsSession, "okay") %></button>
  <a href="<%= task %>&amp;nextState=BCCManagerMainPageContent&amp;nssCleanup=BCCManagerCleanup"><%= NCS.getString(ncsSession, "cancel") %></a>
</form>
</body>
</html>
