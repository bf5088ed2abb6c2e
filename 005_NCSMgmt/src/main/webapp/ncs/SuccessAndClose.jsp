<%@ page contentType="text/html; charset=UTF-8" import="com.novell.ncs.managelib.*, com.novell.ncs.admin.server.resources.ResourceManager" %><%--
  The cluster properties were saved (state CfgPropertiesSet): says so and closes the window when a
  script opened it (the portal's Edit Properties); otherwise leads back to the configuration
  through its cleanup, as the trail's link does.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    ResourceManager rm = (ResourceManager) request.getAttribute("rm");
%><!DOCTYPE html>
<html>
<head><title><%= rm.getString("successTitle") %></title></head>
<body onload="if (window.opener) window.close()">
<h2><%= rm.getString("successTitle") %></h2>
<p id="message"><%= NCS.getString(ncsSession, "changesSavedMessage") %></p>
<p><a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=CfgMainPageContent&amp;nssCleanup=CfgCleanup" target="_top"><%= NCS.getString(ncsSession, "okay") %></a></p>
</body>
</html>
