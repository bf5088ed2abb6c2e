<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  Cluster status (states MonitorMainPageContent, MonitorSelectServer, sortObjs): the cluster's
  resources, sortable by type, name, state and location, and its nodes; the actions on the
  checked resources and the cluster report.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "MonitorMainPageContent");
    String cluster = text(content, "ncsClusterName");
    // a peer's status, shown through this cluster (BCC), is headed with the peer's name
    String shown = text(content, "bccClusterName");
    if (shown.isEmpty() || (cluster + ".").startsWith(shown + ".")) shown = cluster;
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    String refreshRate = text(content, "nssRefreshRate");
    TableCell[][] rows = (TableCell[][]) request.getAttribute("MainMonitorTableData");
    String sortColumn = (String) request.getAttribute("sortMonitorColumn");
    String sortDirection = (String) request.getAttribute("sortMonitorDirection");
    String[][] columns = {{"", null}, {"resourceTypeTitle", "0"}, {"nameTitle", "1"}, {"stateTitle", "2"},
            {"locationTitle", "3"}, {"livesTitle", null}, {"upSinceTitle", null}};
%><!DOCTYPE html>
<html>
<head>
<title><%= NCS.getString(ncsSession, "ncsManagement") %></title>
<% if (refreshRate.length() > 0) { %><meta http-equiv="refresh" content="<%= refreshRate %>;url=<%= task %>&amp;nextState=MonitorMainPageContent"/><% } %>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  var resourceNames = [<% for (int i = 0; rows != null && i < rows.length; i++) if (rows[i] != null) { %>"<%= StringEscapeUtils.escapeJavaScript(rows[i][2].getValue()) %>",<% } %>];

  function selectedResources() {
    var selected = [];
    var rows = getSelectedRows("MainMonitorTableData");
    for (var i = 0; i < rows.length; i++) {
      selected.push(resourceNames[rows[i]]);
    }
    return pack(selected);
  }

  // Sorts the table by a column, keeping the checked resources selected.
  function sortBy(column, direction) {
    var form = document.monitorForm;
    form.nextState.value = "sortObjs";
    form.selectedObjs.value = selectedResources();
    form.sortMonitorColumn.value = column;
    form.sortMonitorDirection.value = direction;
    form.submit();
    return false;
  }

  // Starts an action (online, offline, migrate, alert) on the checked resources.
  function doAction(state, action) {
    var form = document.monitorForm;
    form.nextState.value = state;
    form.nssLastAction.value = action;
    form.selectedObjs.value = selectedResources();
    form.submit();
    return false;
  }

  // A resource's name opens its properties, as a node's name does.
  function nssLinkClicked(table, name) {
    editNode(name);
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= NCS.getString(ncsSession, "ncsManagement") %>: <span id="cluster"><%= shown %></span></h2>
<p><%= NCS.getString(ncsSession, "epochLabel") %><span id="epoch"><%= text(content, "epoch") %></span>
<% String rateText = (String) request.getAttribute("nssRefreshRate"); if (rateText != null) { %> &middot; <%= StringEscapeUtils.escapeHtml(rateText) %><% } %></p>
<% if (request.getAttribute("errMsg") != null) { %><p class="error"><%= StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("errMsg"))) %></p><% } %>
<form name="monitorForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" id="nextState" value="MonitorSelectServer"/>
  <input type="hidden" name="selectedObjs" id="selectedObjs" value=""/>
  <input type="hidden" name="nssLastAction" value=""/>
  <input type="hidden" name="sortMonitorColumn" value=""/>
  <input type="hidden" name="sortMonitorDirection" value=""/>
  <input type="hidden" name="nssConnect" value="false"/>
  <label><%= NCS.getString(ncsSession, "clusterName") %> <input type="text" name="ncsClusterName" value="<%= cluster %>"/></label>
  <input type="submit" value="<%= NCS.getString(ncsSession, "okay") %>" onclick="this.form.nssConnect.value = 'true'"/>

  <table id="resources">
<%= sortableHeaders(ncsSession, columns, sortColumn, sortDirection, "sortBy") %>
<%= rows(rows, "MainMonitorTableData") %>
  </table>
  <p id="actions">
<%  String[][] actions = {{"MonitorOnline", "online", "onlineTitle"}, {"MonitorDoAction", "offline", "offlineTitle"},
            {"MonitorMigratePage", "migrate", "migrateTitle"}, {"MonitorAlertPage", "alert", "respondToAlertTitle"}};
    for (String[] action : actions) { %>
    <button type="button" onclick="return doAction('<%= action[0] %>', '<%= action[1] %>')"><%= NCS.getString(ncsSession, action[2]) %></button>
<%  } %>
    <a href="<%= task %>&amp;nextState=NCSReportPage"><%= NCS.getString(ncsSession, "reportTitle") %></a>
  </p>

  <ncs:managerNodes form="monitorForm"/>
</form>
</body>
</html>
