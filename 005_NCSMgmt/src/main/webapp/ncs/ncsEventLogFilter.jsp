<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Event log filter (state EventLogFilterPage): the nodes, resources and severities to show, the
  number of entries, the start date and whether messages are shown. Saving posts
  SetEventLogFilterPage with the field names that NCSSession.setLogFilter reads.
--%><%!
    /** The values (second cells) of a table's rows, as a JavaScript array. */
    static String values(TableCell[][] rows) {
        StringBuilder js = new StringBuilder("[");
        for (int i = 0; rows != null && i < rows.length; i++) {
            js.append(rows[i] == null ? "null" : "\"" + StringEscapeUtils.escapeJavaScript(rows[i][1].getValue()) + "\"").append(',');
        }
        return js.append(']').toString();
    }

    static String checked(NCSXMLElement content, String tag) {
        return "true".equals(text(content, tag)) ? " checked" : "";
    }
%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "EventLogFilterPage");
    String title = NCS.getString(ncsSession, "eventLogFilterTitle");
    // table, select-all field posted, select-all tag of the page XML, packed field posted, title
    String[][] lists = {{"filterNodesTableData", "nssSelectAllNodes", "nodesSelectAll", "ncsNodes", "ClusterNodeTitle"},
            {"filterResourcesTableData", "nssSelectAllResources", "resourcesSelectAll", "ncsResources", "ClusterResourceTitle"},
            {"filterSeverityTableData", "severitySelectAll", "severitySelectAll", "selectedTypes", "severityTitle"}};
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  var lists = {<% for (String[] list : lists) { %>"<%= list[0] %>": <%= values((TableCell[][]) request.getAttribute(list[0])) %>, <% } %>};

  // Packs the values of the checked rows of each table into its field, then saves.
  function saveFilter() {
    var form = document.filterForm;
<% for (String[] list : lists) { %>
    var rows = getSelectedRows("<%= list[0] %>"), chosen = [];
    for (var i = 0; i < rows.length; i++) chosen.push(lists["<%= list[0] %>"][rows[i]]);
    form.<%= list[3] %>.value = pack(chosen);
<% } %>
    form.entireLog.value = String(form.entireLogBox.checked);
    form.submit();
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <%= text(content, "ncsClusterName") %></h2>
<p><%= NCS.getString(ncsSession, "eventLogFilterPageInfo") %></p>
<form name="filterForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value="SetEventLogFilterPage"/>
  <input type="hidden" name="entireLog" value=""/>
<%  for (String[] list : lists) { %>
  <input type="hidden" name="<%= list[3] %>" value=""/>
  <table id="<%= list[0] %>">
    <tr><th><input type="checkbox" name="<%= list[1] %>" value="true"<%= checked(content, list[2]) %>/> <%= NCS.getString(ncsSession, "allTitle") %></th>
      <th><%= NCS.getString(ncsSession, list[4]) %></th></tr>
<%= rows((TableCell[][]) request.getAttribute(list[0]), list[0]) %>
  </table>
<%  } %>
  <p><label><%= NCS.getString(ncsSession, "numOfEntriesLabel") %><input type="text" name="nssNumOfEntries" value="<%= text(content, "numOfEntries") %>"/></label></p>
  <p><label><input type="checkbox" name="entireLogBox"<%= checked(content, "entireLog") %>/> <%= NCS.getString(ncsSession, "entireLogTitle") %></label>
    <label><%= NCS.getString(ncsSession, "startDateLabel") %><input type="text" name="nssStartDateTime" value="<%= text(content, "nssStartDateTime") %>"/></label>
    <label><%= NCS.getString(ncsSession, "endDateLabel") %><input type="text" name="logEndingDateTime" value="<%= NCS.getGeneralizedTimeString(java.util.Calendar.getInstance()) %>"/></label></p>
  <p><label><input type="checkbox" name="showLogMessages" value="on"<%= checked(content, "showLogMessages") %>/> <%= NCS.getString(ncsSession, "showLogMessagesLabel") %></label></p>
  <button type="button" onclick="return saveFilter()"><%= NCS.getString(ncsSession, "okay") %></button>
  <a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=EventLogMainPageContent"><%= NCS.getString(ncsSession, "cancel") %></a>
</form>
</body>
</html>
