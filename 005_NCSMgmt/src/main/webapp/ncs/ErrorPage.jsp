<%@ page contentType="text/html; charset=UTF-8" import="com.novell.ncs.managelib.NCSJspStrings, org.apache.commons.lang.StringEscapeUtils" %><%--
  Error page of the cluster tasks: what went wrong, why, what to try, the stack trace, and a link
  back to the task.
--%><%
    NCSJspStrings strings = (NCSJspStrings) request.getAttribute("ncsStrings");
    String[] suggestions = (String[]) request.getAttribute("suggestionsSectionSteps");
    String diagnosis = (String) request.getAttribute("diagnosisSectionContent");
%><!DOCTYPE html>
<html>
<head><title><%= strings.getString("errorTitlePrefix") %> <%= request.getAttribute("errorTitle") %></title></head>
<body>
<h1><%= strings.getString("errorTitlePrefix") %> <%= request.getAttribute("errorTitle") %></h1>
<p><%= request.getAttribute("errorInstructions") %></p>
<h2><%= strings.getString("summarySectionTitle") %></h2>
<p id="summary"><%= StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("summarySectionContent"))) %></p>
<% if (diagnosis != null) { %>
<h2><%= strings.getString("diagnosisSectionTitle") %></h2>
<p id="diagnosis"><%= StringEscapeUtils.escapeHtml(diagnosis) %></p>
<% } %>
<% if (suggestions != null) { %>
<h2><%= strings.getString("suggestionsSectionTitle") %></h2>
<p><%= strings.getString("suggestionsSectionInstructions") %></p>
<ol id="suggestions">
<%  for (String suggestion : suggestions) { %>
  <li><%= StringEscapeUtils.escapeHtml(suggestion) %></li>
<%  } %>
</ol>
<% } %>
<p><a id="return" href="<%= StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("ncsReturnUrl"))) %>" target="_top"><%= strings.getString("okay") %></a></p>
<details>
  <summary><%= strings.getString("stackTraceHeading") %></summary>
  <pre><%= StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("stackTrace"))) %></pre>
</details>
</body>
</html>
