<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Business continuity manager (states BCCManagerMainPageContent, BCCManagerSelectServer,
  connectionSortObjs, resourceSortObjs): the peer connections and the BCC resources, each sortable
  with its checked rows kept, and the jobs on the checked rows.
--%><%!
    /** The names (link values) of a table's rows, as a JavaScript array. */
    static String names(TableCell[][] rows, int column) {
        StringBuilder js = new StringBuilder("[");
        for (int i = 0; rows != null && i < rows.length; i++) {
            if (rows[i] != null) js.append('"').append(StringEscapeUtils.escapeJavaScript(rows[i][column].getValue())).append("\",");
        }
        return js.append(']').toString();
    }
%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "BCCManagerMainPageContent");
    String title = NCS.getString(ncsSession, "BCCManagerTitle");
    TableCell[][] connections = (TableCell[][]) request.getAttribute("BCCConnectionTableData");
    TableCell[][] resources = (TableCell[][]) request.getAttribute("BCCResourceTableData");
    String[][] connectionColumns = {{"", null}, {"nameTitle", "0"}, {"stateTitle", "1"}};
    String[][] resourceColumns = {{"", null}, {"resourceTypeTitle", "0"}, {"nameTitle", "1"}, {"stateTitle", "2"},
            {"locationTitle", "3"}, {"availPeersTitle", null}};
    String[][] actions = {{"BCCConnectionsPage", "connectionsTitle"}, {"BCCEditConnectionsPage", "EditConnectionsTitle"},
            {"BCCMigratePage", "BCCMigrateTitle"}, {"BCCDetailsPage", "detailsTitle"}};
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  var connectionNames = <%= names(connections, 1) %>;
  var resourceNames = <%= names(resources, 2) %>;

  function checked(tableId, names) {
    var rows = getSelectedRows(tableId), checked = [];
    for (var i = 0; i < rows.length; i++) checked.push(names[rows[i]]);
    return pack(checked);
  }

  // Posts a state with the checked connections and resources.
  function post(state) {
    var form = document.bccForm;
    form.nextState.value = state;
    form.connectionSelectedObjs.value = checked("BCCConnectionTableData", connectionNames);
    form.resourceSelectedObjs.value = checked("BCCResourceTableData", resourceNames);
    form.submit();
    return false;
  }

  function sortConnections(column, direction) {
    document.bccForm.connectionSortColumn.value = column;
    document.bccForm.connectionSortDirection.value = direction;
    return post("connectionSortObjs");
  }

  function sortResources(column, direction) {
    document.bccForm.resourceSortColumn.value = column;
    document.bccForm.resourceSortDirection.value = direction;
    return post("resourceSortObjs");
  }

  // A resource's name shows its details; a connection's name shows that cluster's resources and
  // nodes, managed through this cluster.
  function nssLinkClicked(table, name) {
    var resource = table == "BCCResourceTableData";
    document.bccForm[resource ? "resourceSelectedObjs" : "connectionSelectedObjs"].value = pack([name]);
    document.bccForm.nextState.value = resource ? "BCCDetailsPage" : "MonitorMainPageContent";
    document.bccForm.submit();
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="cluster"><%= text(content, "ncsClusterName") %></span></h2>
<p><%= NCS.getString(ncsSession, "bccManagerDetailsPageInfo") %></p>
<form name="bccForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value=""/>
  <input type="hidden" name="connectionSelectedObjs" value=""/>
  <input type="hidden" name="resourceSelectedObjs" value=""/>
  <input type="hidden" name="connectionSortColumn" value="<%= StringEscapeUtils.escapeHtml(org.apache.commons.lang.StringUtils.defaultString((String) request.getAttribute("connectionSortColumn"))) %>"/>
  <input type="hidden" name="connectionSortDirection" value="<%= StringEscapeUtils.escapeHtml(org.apache.commons.lang.StringUtils.defaultString((String) request.getAttribute("connectionSortDirection"))) %>"/>
  <input type="hidden" name="resourceSortColumn" value="<%= StringEscapeUtils.escapeHtml(org.apache.commons.lang.StringUtils.defaultString((String) request.getAttribute("resourceSortColumn"))) %>"/>
  <input type="hidden" name="resourceSortDirection" value="<%= StringEscapeUtils.escapeHtml(org.apache.commons.lang.StringUtils.defaultString((String) request.getAttribute("resourceSortDirection"))) %>"/>
  <p id="actions">
<%  for (String[] action : actions) { %>
    <button type="button" onclick="return post('<%= action[0] %>')"><%= NCS.getString(ncsSession, action[1]) %></button>
<%  } %>
  </p>
  <h3><%= NCS.getString(ncsSession, "Connections") %></h3>
  <table id="connections">
<%= sortableHeaders(ncsSession, connectionColumns, (String) request.getAttribute("connectionSortColumn"), (String) request.getAttribute("connectionSortDirection"), "sortConnections") %>
<%= rows(connections, "BCCConnectionTableData") %>
  </table>
  <h3><%= NCS.getString(ncsSession, "clusterStatusTitle") %></h3>
  <table id="resources">
<%= sortableHeaders(ncsSession, resourceColumns, (String) request.getAttribute("resourceSortColumn"), (String) request.getAttribute("resourceSortDirection"), "sortResources") %>
<%= rows(resources, "BCCResourceTableData") %>
  </table>
</form>
</body>
</html>
