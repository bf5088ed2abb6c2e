<%@ page contentType="text/html; charset=UTF-8" import="java.util.ArrayList" %><%@ include file="pageParts.jspf" %><%--
  Cluster properties (state CfgPropertiesContent): what the session's ClusterProperties holds, one
  view at a time (nssViewName): general, protocols, notification, priorities and, where the
  cluster reports them, the RME groups, and with BCC on the business-continuity view. Every view's
  fields are posted with Apply (CfgPropertiesApply) and OK (CfgPropertiesSet); the other views'
  fields are hidden, and a view link shows its view without leaving the page. The replacement
  scripts are edited in the session (NCSBCC) and sent with the next save.
--%><%!
    static String input(String name, String value) {
        return "<input type=\"text\" name=\"" + name + "\" value=\"" + StringEscapeUtils.escapeHtml(value == null ? "" : value) + "\"/>";
    }

    static String checkbox(String name, boolean checked) {
        return "<input type=\"checkbox\" name=\"" + name + "\" value=\"on\"" + (checked ? " checked" : "") + "/>";
    }

    static String joined(ArrayList values, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; values != null && i < values.size(); i++) {
            text.append(i == 0 ? "" : separator).append(values.get(i));
        }
        return text.toString();
    }
%><%
    NCSSession ncsSession = (NCSSession) request.getAttribute("ncsSession");
    ClusterProperties cp = ncsSession.getClusterProperties();
    String task = "frameservice?taskId=" + ncsSession.getTaskId();
    String title = NCS.getString(ncsSession, "ClusterProperties");
    String rmeGroups = cp.getClusterRMEGroupInfo();
    NCSBCC bcc = ncsSession.getIsBCCAvailable() ? ncsSession.getNCSBCC() : null;
    String[][] views = {{"general", "ClusterInfoTitle"}, {"protocol", "ProtocolsTitle"}, {"notification", "NotificatonTitle"},
            {"priority", "PrioritiesTitle"}, {"rme", "RME_GroupsTitle"}, {"bcc", "BCCTitle"}};
    String view = (String) request.getAttribute("nssViewName");
    boolean known = false;
    for (String[] v : views) known |= v[0].equals(view) && (rmeGroups != null || !"rme".equals(view)) && (bcc != null || !"bcc".equals(view));
    if (!known) view = "general";
    String timeout = cp.getTimeoutDisplayValue();
    String unit = cp.getTimeoutUnit();
    TableCell[][] rme = NCSJspUtils.buildRmeGroupData(rmeGroups);
%><!DOCTYPE html>
<html>
<head>
<title><%= title %></title>
<script src="<%= request.getContextPath() %>/storage/nss.js"></script>
<script src="<%= request.getContextPath() %>/ncs/ncsPages.js"></script>
<script>
  var rmeNames = [<% for (TableCell[] row : rme) { %>"<%= StringEscapeUtils.escapeJavaScript(row[0].getValue()) %>",<% } %>];

  function priorities() {
    return document.propsForm.priorityList.options;
  }

  function movePriority(step) {
    var list = document.propsForm.priorityList, i = list.selectedIndex, j = i + step;
    if (i < 0 || j < 0 || j >= list.options.length) return false;
    var option = list.options[i];
    list.removeChild(option);
    list.insertBefore(option, list.options[j] || null);
    return false;
  }

  // The raw priority editor (ncs/ncsRawPriorityList.jsp) reads and writes the list as lines.
  function getNumberOneText() {
    var text = "";
    for (var i = 0; i < priorities().length; i++) text += priorities()[i].text + "\n";
    return text;
  }

  function setNumberOneText(text) {
    var list = document.propsForm.priorityList, lines = text.replace(/\r\n/g, "\n").split("\n");
    for (var i = lines.length - 1; i >= 0; i--) {
      for (var j = 0; j < list.options.length; j++) {
        if (list.options[j].text == lines[i]) list.insertBefore(list.options[j], list.options[0]);
      }
    }
  }

  function editRawPriorities() {
    window.open("<%= task %>&nextState=ncsEditRawPriorityState", "edit_Priority_Window", "width=500,height=400,resizable=yes");
    return false;
  }

  // Packs the e-mail addresses, priorities and RME groups into the fields the task reads, then posts.
  function save(state) {
    var form = document.propsForm, emails = [], names = [];
    var lines = form.emailList.value.split(/\r?\n/);
    for (var i = 0; i < lines.length; i++) if (lines[i].trim().length > 0) emails.push(lines[i].trim());
    form.ncsEmailAddress.value = pack(emails);
    for (var i = 0; i < priorities().length; i++) names.push(priorities()[i].text);
    form.ncsPriorities.value = names.join(",");
    if (rmeNames.length > 0) {
      var groups = "";
      for (var r = 0; r < rmeNames.length; r++) {
        var mask = 0;
        for (var c = 0; c < 4; c++) {
          if (document.querySelector("input[name='RMEGroupData'][value='" + (4 * r + c) + "']").checked) mask |= 1 << c;
        }
        groups += rmeNames[r] + "\n" + mask + "\n";
      }
      form.ncsRMEGroups.value = groups;
    }
    form.nextState.value = state;
    form.submit();
    return false;
  }

  // New, edit (the first checked) or delete replacement scripts; new and edit open the script
  // page in the whole window.
  function replScript(state, action) {
    var form = document.propsForm, names = [], boxes = document.getElementsByName("replScripts");
    for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) names.push(boxes[i].value);
    if (action != "bccScriptReplNew" && names.length == 0) return false;
    form.selectedObjs.value = pack(names);
    form.nssLastAction.value = action;
    form.target = state == "NCSBCCReplScript" ? "_top" : "";
    form.nextState.value = state;
    form.submit();
    return false;
  }
</script>
</head>
<body>
<%= breadcrumbs(request) %>
<h2><%= title %>: <span id="cluster"><%= StringEscapeUtils.escapeHtml(ncsSession.getClusterName()) %></span></h2>
<p id="views">
<%  for (String[] v : views) {
        if ("rme".equals(v[0]) && rmeGroups == null || "bcc".equals(v[0]) && bcc == null) continue; %>
  <a href="<%= task %>&amp;nextState=CfgPropertiesContent&amp;nssViewName=<%= v[0] %>" onclick="return showView('<%= v[0] %>')"><%= NCS.getString(ncsSession, v[1]) %></a>
<%  } %>
</p>
<form name="propsForm" method="post" action="frameservice">
  <input type="hidden" name="taskId" value="<%= ncsSession.getTaskId() %>"/>
  <input type="hidden" name="nextState" value=""/>
  <input type="hidden" name="nssViewName" value="<%= view %>"/>
  <input type="hidden" name="ncsEmailAddress" value=""/>
  <input type="hidden" name="ncsPriorities" value=""/>
  <input type="hidden" name="nssLastAction" value=""/>
  <input type="hidden" name="selectedObjs" value=""/>
  <input type="hidden" name="ncsRMEGroups" value="<%= StringEscapeUtils.escapeHtml(rmeGroups == null ? "" : rmeGroups) %>"/>

  <div class="view" id="general"<%= "general".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "ClusterGeneralProperties") %></p>
    <p><%= NCS.getString(ncsSession, "IPAddressLabel") %> <%= input("ipAddressField", cp.getIPAddress()) %></p>
    <p><%= NCS.getString(ncsSession, "PortLabel") %> <%= input("port", cp.getPort()) %></p>
    <h3><%= NCS.getString(ncsSession, "QuorumTriggersTitle") %></h3>
    <p><%= NCS.getString(ncsSession, "TimeoutLabel") %> <%= input("timeoutValue", timeout) %>
      <select name="timeoutUnit">
        <option value="seconds"<%= "seconds".equals(unit) ? " selected" : "" %>><%= NCS.getString(ncsSession, "Seconds") %></option>
        <option value="minutes"<%= "minutes".equals(unit) ? " selected" : "" %>><%= NCS.getString(ncsSession, "Minutes") %></option>
      </select></p>
    <p><%= NCS.getString(ncsSession, "NumberOfNodesLabel") %> <%= input("numNodes", cp.getNumNodes()) %></p>
  </div>

  <div class="view" id="protocol"<%= "protocol".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "ClusterProtocolProperties") %></p>
    <p><%= NCS.getString(ncsSession, "heartbeatLabel") %> <%= input("heartbeat", cp.getProtocolsHeartBeat()) %></p>
    <p><%= NCS.getString(ncsSession, "toleranceLabel") %> <%= input("tolerance", cp.getProtocolsTolerance()) %></p>
    <p><%= NCS.getString(ncsSession, "masterWatchdogLabel") %> <%= input("masterWatchdog", cp.getProtocolsMasterWatchdog()) %></p>
    <p><%= NCS.getString(ncsSession, "slaveWatchdogLabel") %> <%= input("slaveWatchdog", cp.getProtocolsSlaveWatchdog()) %></p>
    <p><%= NCS.getString(ncsSession, "maxRetransmitsLabel") %> <%= input("maxRetransmits", cp.getProtocolsMaxRetransmits()) %></p>
    <pre id="summary"><%= StringEscapeUtils.escapeHtml(cp.getClusterSummary() == null ? "" : cp.getClusterSummary()) %></pre>
  </div>

  <div class="view" id="notification"<%= "notification".equals(view) ? "" : " hidden" %>>
    <p><label><%= checkbox("notificationEvent", cp.getEnableNotificationEvents()) %> <%= NCS.getString(ncsSession, "ClusterNotificationTitle") %></label></p>
    <p><%= NCS.getString(ncsSession, "eMailLabel") %><br/>
      <textarea name="emailList" rows="4" cols="40"><%= StringEscapeUtils.escapeHtml(joined(cp.getEMailAddresses(), "\n")) %></textarea></p>
    <p><label><input type="radio" name="ncsNotificationType" value="onlyCritical"<%= cp.getCriticalonly() ? " checked" : "" %>/> <%= NCS.getString(ncsSession, "CriticalOnlyLabel") %></label>
      <label><input type="radio" name="ncsNotificationType" value="verbose"<%= cp.getCriticalonly() ? "" : " checked" %>/> <%= NCS.getString(ncsSession, "VerboseTitle") %></label></p>
    <p><label><%= checkbox("xmlMsg", cp.getXMLMsgs()) %> <%= NCS.getString(ncsSession, "XMLMessagesTitle") %></label></p>
  </div>

  <div class="view" id="priority"<%= "priority".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "ClusterPriorityProperties") %></p>
    <p><%= NCS.getString(ncsSession, "ResourcePrioritiesLabel") %><br/>
      <select name="priorityList" size="8">
<%  for (Object name : cp.getPriorityList()) { %>
        <option><%= StringEscapeUtils.escapeHtml(String.valueOf(name)) %></option>
<%  } %>
      </select></p>
    <button type="button" onclick="return movePriority(-1)"><%= NCS.getString(ncsSession, "moveUpTitle") %></button>
    <button type="button" onclick="return movePriority(1)"><%= NCS.getString(ncsSession, "moveDownTitle") %></button>
    <button type="button" onclick="return editRawPriorities()"><%= NCS.getString(ncsSession, "editTitle") %></button>
  </div>

  <div class="view" id="rme"<%= "rme".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "ResourceExclusionGroups") %></p>
    <table id="rmeGroups">
      <tr><th><%= NCS.getString(ncsSession, "nameTitle") %></th><th>1</th><th>2</th><th>3</th><th>4</th></tr>
<%= rows(rme, "RMEGroupData") %>
    </table>
  </div>

<% if (bcc != null) { %>
  <div class="view" id="bcc"<%= "bcc".equals(view) ? "" : " hidden" %>>
    <p><%= NCS.getString(ncsSession, "bccPropertiesGeneralInfo") %></p>
    <p><label><%= checkbox("enableBCC", bcc.getEnableBCC()) %> <%= NCS.getString(ncsSession, "enableBCCTitle") %></label></p>
    <input type="hidden" name="xforms" value="<%= StringEscapeUtils.escapeHtml(bcc.getXformsEncoded()) %>"/>
    <h3><%= NCS.getString(ncsSession, "replScriptsTitle") %></h3>
    <table id="replScripts">
      <tr><th></th><th><%= NCS.getString(ncsSession, "searchTitle") %></th><th><%= NCS.getString(ncsSession, "replaceTitle") %></th><th><%= NCS.getString(ncsSession, "regularExpressionTitle") %></th></tr>
<%  for (Object o : bcc.getXformList() == null ? new ArrayList() : bcc.getXformList()) {
        BCCXForm xform = (BCCXForm) o; %>
      <tr><td><input type="checkbox" name="replScripts" value="<%= StringEscapeUtils.escapeHtml(xform.getSearchName()) %>"/></td><td><%= StringEscapeUtils.escapeHtml(xform.getSearchName()) %></td>
        <td><%= StringEscapeUtils.escapeHtml(xform.getReplacementName()) %></td><td><%= xform.getUseRegExps() ? "&#10003;" : "" %></td></tr>
<%  } %>
    </table>
    <button type="button" onclick="return replScript('NCSBCCReplScript', 'bccScriptReplNew')"><%= NCS.getString(ncsSession, "newBCCReplScriptTitle") %></button>
    <button type="button" onclick="return replScript('NCSBCCReplScript', 'bccScriptReplEdit')"><%= NCS.getString(ncsSession, "editTitle") %></button>
    <button type="button" onclick="return replScript('bccScriptReplDelete', '')"><%= NCS.getString(ncsSession, "deleteTitle") %></button>
    <h3><%= NCS.getString(ncsSession, "availPeersTitle") %></h3>
    <table id="peers">
<%  for (Object o : ncsSession.getBCCPeerConnections() == null ? new ArrayList() : ncsSession.getBCCPeerConnections()) {
        BCCPeer peer = (BCCPeer) o; %>
      <tr><td><%= StringEscapeUtils.escapeHtml(peer.getName()) %></td><td><%= peer.getBCCPeerState() %></td></tr>
<%  } %>
    </table>
  </div>
<% } %>

  <p>
    <button type="button" onclick="return save('CfgPropertiesApply')"><%= NCS.getString(ncsSession, "applyTitle") %></button>
    <button type="button" onclick="return save('CfgPropertiesSet')"><%= NCS.getString(ncsSession, "okay") %></button>
    <a href="<%= task %>" target="_top"><%= NCS.getString(ncsSession, "cancel") %></a>
  </p>
</form>
</body>
</html>
