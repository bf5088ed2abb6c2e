<%@ page contentType="text/html; charset=UTF-8" %><%--
  Migrate a running resource (state MonitorMigratePage) to one of its other preferred nodes.
--%><%
    String pageState = "MonitorMigratePage", titleKey = "migrateTitle", infoKey = "migratePageInfo";
%><%@ include file="resourceNodeChoice.jspf" %>
