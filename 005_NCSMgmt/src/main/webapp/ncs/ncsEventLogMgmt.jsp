<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Cluster event log (states EventLogMainPageContent, EventLogSelectServer): one page of entries,
  paged by oldest / older / newer / newest (ncsAction), with the filter and clearing the log.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "EventLogMainPageContent");
    String task = "frameservice?taskId=" + ncsSession.getTaskId() + "&amp;nextState=";
    String title = NCS.getString(ncsSession, "ncsEventLog");
    String[] columns = {"timeStampTitle", "ClusterNodeTitle", "ClusterResourceTitle", "severityTitle", "clusterEventTitle", "detailsTitle"};
    int shownColumns = "true".equals(text(content, "showLogMessages")) ? 6 : 5;
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="cluster"><%= text(content, "ncsClusterName") %></span></h2>
<p><%= NCS.getString(ncsSession, "ncsEventLogInfo") %></p>
<p id="paging">
<%  for (String action : new String[] {"oldest", "older", "newer", "newest"}) { %>
  <a href="<%= task %>EventLogMainPageContent&amp;ncsAction=<%= action %>"><%= NCS.getString(ncsSession, action + "Title") %></a>
<%  } %>
  &middot; <a href="<%= task %>EventLogFilterPage"><%= NCS.getString(ncsSession, "eventLogFilterTitle") %></a>
  &middot; <a href="<%= task %>EventLogClear" onclick="return confirm('<%= StringEscapeUtils.escapeJavaScript(NCS.getString(ncsSession, "continue")) %>')"><%= NCS.getString(ncsSession, "clearLogTitle") %></a>
</p>
<table id="log">
  <tr><% for (int i = 0; i < shownColumns; i++) { %><th><%= NCS.getString(ncsSession, columns[i]) %></th><% } %></tr>
<%= rows((TableCell[][]) request.getAttribute("EventLogTableData"), "EventLogTableData") %>
</table>
</body>
</html>
