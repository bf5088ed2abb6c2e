<%@ page contentType="text/html; charset=UTF-8" %><%-- My Resources (task ncs.MyResources): the user's favourite resources. --%><%
    String module = "myResources", settingName = "MyResources", titleKey = "myResourcesPageTitle";
%><%@ include file="gwtHost.jspf" %>
