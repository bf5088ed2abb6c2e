<%@ page contentType="text/html; charset=UTF-8" %><%-- My Clusters (task ncs.MyClusters): the user's favourite clusters. --%><%
    String module = "myClusters", settingName = "MyClusters", titleKey = "myClustersPageTitle";
%><%@ include file="gwtHost.jspf" %>
