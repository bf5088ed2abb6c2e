<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  Cluster report (state NCSReportPage): the cluster's settings, its nodes and resources, and each
  resource's policies, scripts and preferred nodes.
--%><%!
    /** One "label value" line of the report; nothing when the value is missing. */
    static String line(NCSSession ncsSession, String labelKey, String value) {
        return value.length() == 0 ? "" : "<dt>" + NCS.getString(ncsSession, labelKey) + "</dt><dd>" + value + "</dd>\n";
    }
%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "NCSReportPage");
    String title = NCS.getString(ncsSession, "ClusterReport");
    String[][] clusterLines = {{"currentNodesLabel", "currentNodes"}, {"numberOfNodesLabel", "numNodes"},
            {"timeoutSecondsLabel", "timeoutValue"}, {"heartbeatLabel", "heartbeat"}, {"toleranceLabel", "tolerance"},
            {"masterWatchdogLabel", "masterWatchdog"}, {"slaveWatchdogLabel", "slaveWatchdog"}, {"maxRetransmitsLabel", "maxRetransmits"}};
    String[][] resourceLines = {{"followMasterLabel", "followMaster"}, {"ignoreQuorumLabel", "ignoreQuorum"},
            {"startModeLabel", "startMode"}, {"failoverModeLabel", "failoverMode"}, {"failbackModeLabel", "failbackMode"},
            {"assignedNodesLabel", "assignedNodes"}, {"virtualServerNameLabel", "virtualServerName"},
            {"cifsServerNameLabel", "cifsServerName"}, {"ipAddressLabel", "ipAddress"}, {"advertProtocolsLabel", "protocol"}};
    String[][] scripts = {{"loadScriptLabel", "loadScript"}, {"unloadScriptLabel", "unloadScript"}, {"monitorScriptLabel", "monitorSettings"}};
    TableCell[][] rme = (TableCell[][]) request.getAttribute("RMEReportTableData");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="cluster"><%= text(content, "ncsClusterName") %></span></h2>
<p><%= text(content, "reportDate") %> &middot; <%= NCS.getString(ncsSession, "epochLabel") %><span id="epoch"><%= text(content, "epoch") %></span></p>
<dl id="settings">
<%  for (String[] l : clusterLines) { %><%= line(ncsSession, l[0], text(content, l[1])) %><% } %>
</dl>
<h3><%= NCS.getString(ncsSession, "nodes") %></h3>
<table id="nodes">
  <tr><th><%= NCS.getString(ncsSession, "nameTitle") %></th><th><%= NCS.getString(ncsSession, "stateTitle") %></th><th><%= NCS.getString(ncsSession, "numberTitle") %></th>
    <th><%= NCS.getString(ncsSession, "ipAddressTitle") %></th><th><%= NCS.getString(ncsSession, "distinguishedNameTitle") %></th></tr>
<%= rows((TableCell[][]) request.getAttribute("NodeTableData"), "NodeTableData") %>
</table>
<h3><%= NCS.getString(ncsSession, "clusterStatusTitle") %></h3>
<table id="resources">
  <tr><th><%= NCS.getString(ncsSession, "nameTitle") %></th><th><%= NCS.getString(ncsSession, "stateTitle") %></th><th><%= NCS.getString(ncsSession, "locationTitle") %></th>
    <th><%= NCS.getString(ncsSession, "livesTitle") %></th><th><%= NCS.getString(ncsSession, "upSinceTitle") %></th></tr>
<%= rows((TableCell[][]) request.getAttribute("ResourceTableData"), "ResourceTableData") %>
</table>
<% if (rme != null) { %>
<h3><%= NCS.getString(ncsSession, "RME_GroupsTitle") %></h3>
<table id="rmeGroups"><%= rows(rme, "RMEReportTableData") %></table>
<% } %>
<%  NCSXMLElement resource;
    while (content != null && (resource = content.getNextTag()) != null) {
        if (!"resourceList".equals(resource.getTagName())) continue; %>
<h3><%= NCS.getString(ncsSession, "resourceDetailsLabel") %><%= text(resource, "name") %></h3>
<dl class="resource">
<%      for (String[] l : resourceLines) { %><%= line(ncsSession, l[0], text(resource, l[1])) %><% }
        for (String[] s : scripts) {
            NCSXMLElement script = resource.getTagElement(s[1]);
            if (script == null) continue; %>
  <dt><%= NCS.getString(ncsSession, s[0]) %></dt><dd><pre><%= text(script, "script") %></pre><%= NCS.getString(ncsSession, "timeoutSecondsLabel") %><%= text(script, "timeout") %></dd>
<%      } %>
</dl>
<%  } %>
</body>
</html>
