<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  A BCC resource's details (state BCCDetailsPage): type, state, location, lives, up since and
  peers of the first checked resource.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "BCCDetailsPage");
    String[][] lines = {{"resourceTypeTitle", "type"}, {"stateTitle", "state"}, {"locationTitle", "location"},
            {"livesTitle", "lives"}, {"upSinceTitle", "upSince"}, {"availPeersTitle", "peers"}};
%><!DOCTYPE html>
<html>
<head><title><%= NCS.getString(ncsSession, "BCCResouceDetails") %></title></head>
<body>
<%= breadcrumbs(request) %>
<h2><%= NCS.getString(ncsSession, "BCCResouceDetails") %><span id="resource"><%= text(content, "name") %></span></h2>
<dl id="details">
<%  for (String[] line : lines) { %>
  <dt><%= NCS.getString(ncsSession, line[0]) %></dt><dd id="<%= line[1] %>"><%= text(content, line[1]) %></dd>
<%  } %>
</dl>
<p><a href="frameservice?taskId=<%= ncsSession.getTaskId() %>&amp;nextState=BCCManagerMainPageContent&amp;nssCleanup=BCCManagerCleanup"><%= NCS.getString(ncsSession, "okay") %></a></p>
</body>
</html>
