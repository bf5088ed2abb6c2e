<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map, com.novell.ncs.managelib.NCS, com.novell.ncs.managelib.NCSSession" %><%--
  Start page (state NCSMainPage): the cluster tasks the user may run, and a cluster to connect to.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    Map availableTasks = (Map) session.getAttribute("availableTasks");
    String[][] tasks = {{"ncs.Monitoring", "ncsManagement"}, {"ncs.Configuration", "ncsConfiguration"},
            {"ncs.EventLog", "ncsEventLog"}, {"ncs.BCCManager", "BCCManager"}};
    String title = NCS.getString(ncsSession, "clusterAdministration");
%><!DOCTYPE html>
<html>
<head><title><%= title %></title></head>
<body>
<h1><%= title %></h1>
<ul>
<%  for (String[] task : tasks) {
        if (availableTasks != null && availableTasks.containsKey(task[0])) { %>
  <li><a href="frameservice?taskId=<%= task[0] %>"><%= NCS.getString(ncsSession, task[1]) %></a></li>
<%      }
    } %>
</ul>
<form method="get" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nssConnect" value="true"/>
  <label><%= NCS.getString(ncsSession, "clusterName") %> <input type="text" name="ncsClusterName"/></label>
  <input type="submit" value="<%= NCS.getString(ncsSession, "okay") %>"/>
</form>
</body>
</html>
