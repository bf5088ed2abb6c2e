<%@ page contentType="text/html; charset=UTF-8" %><%--
  Bring resources online (state MonitorOnline, on a cluster of more than one node): for one
  resource the node to load it on is chosen from its preferred nodes.
--%><%
    String pageState = "MonitorOnlinePage", titleKey = "onlineTitle";
    String infoKey = "true".equals(text(content(request, pageState), "multiSelect"))
            ? "multiResourceOnlinePageInfo" : "singleResourceOnlinePageInfo";
%><%@ include file="resourceNodeChoice.jspf" %>
