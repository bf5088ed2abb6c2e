<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Cluster configuration (states CfgMainPageContent, CfgSelectServer, sortCfgObjs): the cluster's
  resources, templates and nodes, sortable by type, name, IP address, server and pool, with the
  configuration jobs for the checked or clicked objects.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "CfgMainPageContent");
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    TableCell[][] rows = (TableCell[][]) request.getAttribute("CfgTableData");
    String sortColumn = (String) request.getAttribute("sortCfgColumn");
    String sortDirection = (String) request.getAttribute("sortCfgDirection");
    String[][] columns = {{"", null}, {"resourceTypeTitle", "0"}, {"nameTitle", "1"}, {"ipAddressTitle", "2"},
            {"distinguishedNameTitle", "3"}, {"poolTitle", "4"}};
    String title = NCS.getString(ncsSession, "ncsConfiguration");
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script>
  var objectNames = [<% for (int i = 0; rows != null && i < rows.length; i++) if (rows[i] != null) { %>"<%= StringEscapeUtils.escapeJavaScript(rows[i][2].getValue()) %>",<% } %>];

  function checkedObjects() {
    var checked = [];
    var rows = getSelectedRows("CfgTableData");
    for (var i = 0; i < rows.length; i++) {
      checked.push(objectNames[rows[i]]);
    }
    return checked;
  }

  // Posts a state of the task with the given objects (the checked ones when none are given).
  function post(state, objects) {
    var form = document.cfgForm;
    form.nextState.value = state;
    form.selectedObjs.value = pack(objects || checkedObjects());
    form.submit();
    return false;
  }

  // Sorts the table by a column, keeping the checked objects checked.
  function sortBy(column, direction) {
    document.cfgForm.sortCfgColumn.value = column;
    document.cfgForm.sortCfgDirection.value = direction;
    return post("sortCfgObjs");
  }

  // A resource's or node's name opens its properties.
  function nssLinkClicked(table, name) {
    return post("CfgResourceProperties", [name]);
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="cluster"><%= text(content, "ncsClusterName") %></span></h2>
<p><%= NCS.getString(ncsSession, "optionsPageInfo") %></p>
<form name="cfgForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value=""/>
  <input type="hidden" name="selectedObjs" value=""/>
  <input type="hidden" name="nssAction" value=""/>
  <input type="hidden" name="sortCfgColumn" value=""/>
  <input type="hidden" name="sortCfgDirection" value=""/>
  <p id="actions">
    <a href="<%= task %>&amp;nextState=CfgProperties" target="_top"><%= NCS.getString(ncsSession, "ClusterProperties") %></a>
    <button type="button" onclick="document.cfgForm.nssAction.value = 'new'; return post('CfgNewWizard', [])"><%= NCS.getString(ncsSession, "newResourceTitle") %></button>
    <button type="button" onclick="return confirm('<%= StringEscapeUtils.escapeJavaScript(NCS.getString(ncsSession, "deleteResourcesWarning")) %>') &amp;&amp; post('DeleteResource')"><%= NCS.getString(ncsSession, "deleteTitle") %></button>
    <button type="button" onclick="return confirm('<%= StringEscapeUtils.escapeJavaScript(NCS.getString(ncsSession, "repairClustereWarning")) %>') &amp;&amp; post('NCSRepair', [])"><%= NCS.getString(ncsSession, "repairTitle") %></button>
  </p>
  <table id="objects">
<%= sortableHeaders(ncsSession, columns, sortColumn, sortDirection, "sortBy") %>
<%= rows(rows, "CfgTableData") %>
  </table>
</form>
</body>
</html>
