<%@ page contentType="text/html; charset=UTF-8" import="com.novell.ncs.managelib.NCSXMLElement" %><%--
  Stand-in for the storage library's navigation bar: one button for each task in the XML
  (<NSSMgmt><navigationButton>task id</navigationButton>...</NSSMgmt>).
--%><!DOCTYPE html>
<html>
<body>
<%
    NCSXMLElement xml = new NCSXMLElement(new StringBuffer((String) request.getAttribute("NSSMgmt")));
    NCSXMLElement button;
    while ((button = xml.getNextTag()) != null) {
        String taskId = button.getTagValue();
%>  <a class="navigationButton" target="_top" href="frameservice?taskId=<%= taskId %>"><%= taskId %></a>
<%  } %>
</body>
</html>
