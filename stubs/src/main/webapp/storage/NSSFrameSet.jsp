<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder, com.novell.emframe.dev.eMFrameFactory, com.novell.ncs.managelib.NCSXMLElement" %><%--
  Stand-in for the storage library's frame page: the navigation buttons above the state named in
  the task's XML (<NSSMgmt><nextState>state</nextState></NSSMgmt>), which gets the fields that
  a form posted to the frame page.
--%><%
    String xml = (String) request.getAttribute("NSSMgmt");
    String nextState = new NCSXMLElement(new StringBuffer(xml)).getTagElement("nextState").getTagValue();
    String task = "frameservice?taskId=" + eMFrameFactory.getTaskContext(request).getTaskId();
    StringBuilder fields = new StringBuilder();
    for (java.util.Map.Entry<String, String[]> field : request.getParameterMap().entrySet()) {
        if (!request.getMethod().equals("POST") || field.getKey().matches("taskId|nextState")) continue;
        for (String value : field.getValue()) {
            fields.append("&amp;").append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
    }
%><!DOCTYPE html>
<html>
<frameset rows="40,*">
  <frame name="nav" src="<%= task %>&amp;nextState=navButtonState"/>
  <frame name="content" src="<%= task %>&amp;nextState=<%= nextState %><%= fields %>"/>
</frameset>
</html>
