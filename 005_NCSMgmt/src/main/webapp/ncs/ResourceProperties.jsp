<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  A resource's, pool's or template's properties (states CfgResourceProperties,
  CfgResourcePropertiesReturn), one view at a time (nssViewName): policies, preferred nodes,
  monitoring, protocols (pools), scripts and, with BCC on, business continuity: its switch, peers
  and storage-management (NSMI) scripts. Every view's fields stay in the form; Apply posts
  CfgResourcePropertiesApply and OK CfgResourcePropertiesSet. The states that come back from an
  NSMI script write no XML: the page then shows what the session holds.
--%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    NCSXMLElement content = content(request, "CfgProperties");
    ClusterObject resource = ncsSession.getResProperties();
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    String name = content == null ? StringEscapeUtils.escapeHtml(resource.getDisplayName()) : text(content, "ncsResourceName");
    String view = content == null ? ncsSession.getViewName() : text(content, "nssViewName");
    String scriptType = ncsSession.getScriptType();
    boolean pool = resource.isPoolType();
    NCSBCC bcc = ncsSession.getIsBCCAvailable() ? ncsSession.getNCSBCC() : null;
    String[][] views = {{"general", "generalTitle"}, {"prefnodes", "prefnodesTitle"}, {"monitor", "monitorTitle"},
            {"protocol", "protocolsTitle"}, {"script", "scriptsTitle"}, {"bcc", "bccTitle"}};
    String[][] scriptTypes = {{"loadScript", "loadScriptTitle"}, {"unloadScript", "unloadScriptTitle"}, {"monitorScript", "monitorScriptTitle"}};
    String back = "ncs.Monitoring".equals(ncsSession.getSelectedClusterTab()) ? "MonitorMainPageContent" : "CfgMainPageContent";
    // opened from the portal (state ClusterItemPage): Cancel leads back to My Clusters
    boolean toMyClusters = "true".equals(request.getAttribute("returnToMyClusters"));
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

  // Packs the checked peers and the NSMI scripts kept ("key%%%order") into the fields the task reads.
  function packBcc(form) {
    var peers = [], load = [], unload = [];
    var boxes = document.getElementsByName("peerNames");
    for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) peers.push(boxes[i].value);
    form.peers.value = pack(peers);
    var scripts = document.getElementsByName("nsmiScripts");
    for (var i = 0; i < scripts.length; i++) {
      (scripts[i].dataset.load == "true" ? load : unload).push(scripts[i].value + "%%%" + scripts[i].dataset.order);
    }
    form.availableLoadScripts.value = pack(load);
    form.availableUnloadScripts.value = pack(unload);
  }

  // Properties of the first checked NSMI script.
  function nsmiProperties() {
    var scripts = document.getElementsByName("nsmiScripts");
    for (var i = 0; i < scripts.length; i++) {
      if (scripts[i].checked) {
        document.resourcePropertyForm.nsmiScriptKey.value = scripts[i].value;
        return save("CfgNsmiProperties");
      }
    }
    return false;
  }

  // Collects what the tags hold in their tables and lists into the fields they post, then saves.
  function save(state) {
    if (getPolicySelectedItems() === false || getMonitorSelectedItems() === false) return false;
    buildReturnPreferredLists();
    if (document.resourcePropertyForm.peers) packBcc(document.resourcePropertyForm);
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
        if ("protocol".equals(v[0]) && !pool || "bcc".equals(v[0]) && bcc == null) continue; %>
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
<%  for (String[] s : scriptTypes) { %>
      <a href="#" onclick="return showScript('<%= s[0] %>')"><%= NCS.getString(ncsSession, s[1]) %></a>
<%  } %>
    </p>
    <div class="script" id="loadScriptBlock"<%= "loadScript".equals(scriptType) ? "" : " hidden" %>><ncs:scripts form="resourcePropertyForm" type="loadScript"/></div>
    <div class="script" id="unloadScriptBlock"<%= "unloadScript".equals(scriptType) ? "" : " hidden" %>><ncs:scripts form="resourcePropertyForm" type="unloadScript"/></div>
    <div class="script" id="monitorScriptBlock"<%= "monitorScript".equals(scriptType) ? "" : " hidden" %>><ncs:scripts form="resourcePropertyForm" type="monitorScript"/></div>
  </div>
<% if (bcc != null) { %>
  <div class="view" id="bcc"<%= "bcc".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "bccMainPageInfo") %></p>
    <p><label><input type="checkbox" name="enableBCC" value="on"<%= bcc.getEnableBCC() ? " checked" : "" %>/> <%= NCS.getString(ncsSession, "enableBCCFeaturesTitle") %></label></p>
    <input type="hidden" name="xforms" value="<%= StringEscapeUtils.escapeHtml(bcc.getXformsEncoded()) %>"/>
    <input type="hidden" name="peers" value=""/>
    <h3><%= NCS.getString(ncsSession, "bccResourcePeerTitle") %></h3>
    <p id="peers">
<%  for (Object o : ncsSession.getBCCAvailablePeers() == null ? new java.util.ArrayList() : ncsSession.getBCCAvailablePeers()) {
        String peer = StringEscapeUtils.escapeHtml(((BCCPeer) o).getName()); %>
      <label><input type="checkbox" name="peerNames" value="<%= peer %>"<%= bcc.isConfiguredPeer(((BCCPeer) o).getName()) ? " checked" : "" %>/> <%= peer %></label><br/>
<%  } %>
    </p>
    <input type="hidden" name="availableLoadScripts" value=""/>
    <input type="hidden" name="availableUnloadScripts" value=""/>
    <input type="hidden" name="nsmiScriptKey" value=""/>
<%  for (String[] list : new String[][] {{"bccLoadScriptTitle", "nsmiLoad"}, {"bccUnloadScriptTitle", "nsmiUnload"}}) {
        List scripts = "nsmiLoad".equals(list[1]) ? bcc.getNsmiLoadSettings() : bcc.getNsmiUnloadSettings(); %>
    <h3><%= NCS.getString(ncsSession, list[0]) %></h3>
    <table id="<%= list[1] %>">
      <tr><th></th><th><%= NCS.getString(ncsSession, "nameTitle") %></th><th><%= NCS.getString(ncsSession, "descriptionTitle") %></th></tr>
<%      for (int i = 0; scripts != null && i < scripts.size(); i++) {
            BCCNsmiScript script = (BCCNsmiScript) scripts.get(i); %>
      <tr><td><input type="checkbox" name="nsmiScripts" value="<%= StringEscapeUtils.escapeHtml(script.GetKey()) %>" data-load="<%= script.IsLoadScript() %>" data-order="<%= script.GetOrder() %>"/></td>
        <td><%= StringEscapeUtils.escapeHtml(script.GetName()) %></td><td><%= StringEscapeUtils.escapeHtml(script.GetDescription()) %></td></tr>
<%      } %>
    </table>
<%  } %>
    <button type="button" onclick="return save('CfgNewNsmiLoadScript')"><%= NCS.getString(ncsSession, "loadScriptTitle") %></button>
    <button type="button" onclick="return save('CfgNewNsmiUnloadScript')"><%= NCS.getString(ncsSession, "unloadScriptTitle") %></button>
    <button type="button" onclick="return nsmiProperties()"><%= NCS.getString(ncsSession, "propertiesTitle") %></button>
  </div>
<% } %>

  <p>
    <button type="button" onclick="return save('CfgResourcePropertiesApply')"><%= NCS.getString(ncsSession, "applyTitle") %></button>
    <button type="button" onclick="return save('CfgResourcePropertiesSet')"><%= NCS.getString(ncsSession, "okay") %></button>
    <a href="<%= toMyClusters ? "frameservice?taskId=ncs.MyClusters" : task + "&amp;nextState=" + back + "&amp;nssCleanup=CfgCleanup" %>" target="<%= toMyClusters ? "_top" : "_self" %>"><%= NCS.getString(ncsSession, "cancel") %></a>
  </p>
</form>
</body>
</html>
