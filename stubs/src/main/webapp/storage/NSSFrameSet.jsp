<%@ page contentType="text/html; charset=UTF-8" import="com.novell.emframe.dev.eMFrameFactory, com.novell.ncs.managelib.NCSXMLElement" %><%--
  Stand-in for the storage library's frame page: the navigation buttons above the state named in
  the task's XML (<NSSMgmt><nextState>state</nextState></NSSMgmt>).
--%><%
    String xml = (String) request.getAttribute("NSSMgmt");
    String nextState = new NCSXMLElement(new StringBuffer(xml)).getTagElement("nextState").getTagValue();
    String task = "frameservice?taskId=" + eMFrameFactory.getTaskContext(request).getTaskId();
%><!DOCTYPE html>
<html>
<frameset rows="40,*">
  <frame name="nav" src="<%= task %>&amp;nextState=navButtonState"/>
  <frame name="content" src="<%= task %>&amp;nextState=<%= nextState %>"/>
</frameset>
</html>
