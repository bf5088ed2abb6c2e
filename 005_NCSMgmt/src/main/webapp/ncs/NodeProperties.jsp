<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  A node's properties (states CfgResourceProperties, CfgResourcePropertiesReturn for a node): its
  name, distinguished name, IP address and node number; the IP address is saved with Apply
  (CfgResourcePropertiesApply) or OK (CfgResourcePropertiesSet).
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    ClusterObject node = ncsSession.getResProperties();
    String back = "ncs.Monitoring".equals(ncsSession.getSelectedClusterTab()) ? "MonitorMainPageContent" : "CfgMainPageContent";
    // opened from the portal (state ClusterItemPage): Cancel leads back to My Clusters
    boolean toMyClusters = "true".equals(request.getAttribute("returnToMyClusters"));
    String title = NCS.getString(ncsSession, "nodeProperties");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= NCS.getString(ncsSession, "nodePropertiesLabel") %><span id="node"><%= StringEscapeUtils.escapeHtml(node.getDisplayName()) %></span></h2>
<p><%= NCS.getString(ncsSession, "nodePageInfo") %></p>
<form name="nodeForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <dl>
    <dt><%= NCS.getString(ncsSession, "distinguishedNameLabel") %></dt><dd id="dn"><%= StringEscapeUtils.escapeHtml(node.getDisplayServerName()) %></dd>
    <dt><%= NCS.getString(ncsSession, "nodeNumberLabel") %></dt><dd id="number"><%= StringEscapeUtils.escapeHtml(node.getNodeNumber()) %></dd>
    <dt><%= NCS.getString(ncsSession, "ipAddressLabel") %></dt>
    <dd><input type="text" name="ipAddress" value="<%= StringEscapeUtils.escapeHtml(node.getDisplayIPAddress()) %>"/></dd>
  </dl>
  <button type="submit" name="nextState" value="CfgResourcePropertiesApply"><%= NCS.getString(ncsSession, "applyTitle") %></button>
  <button type="submit" name="nextState" value="CfgResourcePropertiesSet"><%= NCS.getString(ncsSession, "okay") %></button>
  <a href="frameservice?taskId=<%= toMyClusters ? "ncs.MyClusters" : ncsSession.getTaskId() + "&amp;nextState=" + back %>" target="<%= toMyClusters ? "_top" : "_self" %>"><%= NCS.getString(ncsSession, "cancel") %></a>
</form>
</body>
</html>
