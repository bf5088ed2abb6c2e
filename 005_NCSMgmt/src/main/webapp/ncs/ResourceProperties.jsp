<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  A resource's, pool's or template's properties (states CfgResourceProperties,
  CfgResourcePropertiesReturn), one view at a time (nssViewName): policies, preferred nodes,
  monitoring, protocols (pools) and scripts. Every view's fields stay in the form; Apply posts
  CfgResourcePropertiesApply and OK CfgResourcePropertiesSet.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "CfgProperties");
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    String name = text(content, "ncsResourceName");
    String view = text(content, "nssViewName");
    String scriptType = ncsSession.getScriptType();
    boolean pool = "pool".equals(text(content, "ncsResourceType"));
    String[][] views = {{"general", "generalTitle"}, {"prefnodes", "prefnodesTitle"}, {"monitor", "monitorTitle"},
            {"protocol", "protocolsTitle"}, {"script", "scriptsTitle"}};
    String[][] scripts = {{"loadScript", "loadScriptTitle"}, {"unloadScript", "unloadScriptTitle"}, {"monitorScript", "monitorScriptTitle"}};
    String back = "ncs.Monitoring".equals(ncsSession.getSelectedClusterTab()) ? "MonitorMainPageContent" : "CfgMainPageContent";
    String title = NCS.getString(ncsSession, "resourceProperties");
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script src="<%= request.getContextPath() %>/ncs/ncsPages.js"></script>
<%@ include file="resourceEditing.jspf" %>
<script>
  // Shows one of the three scripts; the task keeps the script type for the timeout it saves.
  function showScript(type) {
    var scripts = document.querySelectorAll(".script");
    for (var i = 0; i < scripts.length; i++) scripts[i].hidden = scripts[i].id != type + "Block";
    document.resourcePropertyForm.ncsScriptType.value = type;
    return false;
  }

  // Collects what the tags hold in their tables and lists into the fields they post, then saves.
  function save(state) {
    if (getPolicySelectedItems() === false || getMonitorSelectedItems() === false) return false;
    buildReturnPreferredLists();
    document.resourcePropertyForm.nextState.value = state;
    document.resourcePropertyForm.submit();
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="resource"><%= name %></span></h2>
<p id="views">
<%  for (String[] v : views) {
        if ("protocol".equals(v[0]) && !pool) continue; %>
  <a href="#" onclick="return showView('<%= v[0] %>')"><%= NCS.getString(ncsSession, v[1]) %></a>
<%  } %>
</p>
<form name="resourcePropertyForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" id="nextState" value=""/>
  <input type="hidden" name="nssViewName" value="<%= view %>"/>
  <input type="hidden" name="ncsResourceName" value="<%= name %>"/>
  <input type="hidden" name="ncsScriptType" value="<%= scriptType %>"/>

  <div class="view" id="general"<%= "general".equals(view) ? "" : " hidden" %>>
    <ncs:policy form="resourcePropertyForm"/>
  </div>
  <div class="view" id="prefnodes"<%= "prefnodes".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "preferedNodesPageInfo") %></p>
    <ncs:preferredNodes form="resourcePropertyForm"/>
  </div>
  <div class="view" id="monitor"<%= "monitor".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "monitorPageInfo") %></p>
    <ncs:monitor form="resourcePropertyForm"/>
  </div>
<% if (pool) { %>
  <div class="view" id="protocol"<%= "protocol".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "protocolsPageInfo") %></p>
    <ncs:poolInfo form="resourcePropertyForm"/>
  </div>
<% } %>
  <div class="view" id="script"<%= "script".equals(view) ? "" : " hidden" %>>
    <p>
<%  for (String[] s : scripts) { %>
      <a href="#" onclick="return showScript('<%= s[0] %>')"><%= NCS.getString(ncsSession, s[1]) %></a>
<%  } %>
    </p>
    <div class="script" id="loadScriptBlock"<%= "loadScript".equals(scriptType) ? "" : " hidden" %>><ncs:scripts form="resourcePropertyForm" type="loadScript"/></div>
    <div class="script" id="unloadScriptBlock"<%= "unloadScript".equals(scriptType) ? "" : " hidden" %>><ncs:scripts form="resourcePropertyForm" type="unloadScript"/></div>
    <div class="script" id="monitorScriptBlock"<%= "monitorScript".equals(scriptType) ? "" : " hidden" %>><ncs:scripts form="resourcePropertyForm" type="monitorScript"/></div>
  </div>

  <p>
    <button type="button" onclick="return save('CfgResourcePropertiesApply')"><%= NCS.getString(ncsSession, "applyTitle") %></button>
    <button type="button" onclick="return save('CfgResourcePropertiesSet')"><%= NCS.getString(ncsSession, "okay") %></button>
    <a href="<%= task %>&amp;nextState=<%= back %>"><%= NCS.getString(ncsSession, "cancel") %></a>
  </p>
</form>
</body>
</html>
