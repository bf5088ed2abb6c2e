<%@ page contentType="text/html; charset=UTF-8" import="com.novell.emframe.dev.eMFrameFactory, com.novell.ncs.managelib.NCSXMLElement" %><%--
  Stand-in for the storage library's refresh page: after an action, shows the state named in the
  task's XML (<parent><nextState>state</nextState></parent>) in the window that asked for it.
--%><%
    NCSXMLElement next = new NCSXMLElement(new StringBuffer((String) request.getAttribute("NSSMgmt"))).getTagElement("nextState");
    String url = "frameservice?taskId=" + eMFrameFactory.getTaskContext(request).getTaskId()
            + "&nextState=" + (next == null ? "" : next.getTagValue());
%><!DOCTYPE html>
<html>
<head><meta http-equiv="refresh" content="0;url=<%= url.replace("&", "&amp;") %>"/></head>
<body><a href="<%= url.replace("&", "&amp;") %>">Continue</a></body>
</html>
