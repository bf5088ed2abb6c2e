<%@ page contentType="text/html; charset=UTF-8" import="java.util.ArrayList" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  New-resource wizard, information page (state CfgWizardInfo): for a pool the pool, its names, IP
  address and protocols; for a resource or template its name and the template it inherits from.
--%><% String pageTitleKey = "infoWizardPageInfo"; %><%@ include file="wizardPage.jspf" %><%
    NCSXMLElement content = content(request, "CfgWizardInfo");
    String type = text(content, "ncsResourceType");
    boolean pool = "pool".equals(type);
    String templateName = text(content, "TemplateName");
    ArrayList resources = ncsSession.getClusterResourceList();
%>
<%= wizardStart %>
<% if (pool) { %>
  <p><label><%= NCS.getString(ncsSession, "poolNameLabel") %><input type="text" name="poolName" value="<%= StringEscapeUtils.escapeHtml(ncsSession.getPoolName() == null ? "" : ncsSession.getPoolName()) %>"/></label>
    <button type="button" onclick="return go('CfgWizardInfo', 'selectPool')"><%= NCS.getString(ncsSession, "selectTitle") %></button></p>
  <ncs:poolInfo form="wizardForm"/>
  <p><label><input type="checkbox" name="OnlineRes"<%= "true".equals(text(content, "OnlineRes")) ? " checked" : "" %>/> <%= NCS.getString(ncsSession, "onlinePoolResourceLabel") %></label><br/>
    <%= NCS.getString(ncsSession, "onlinePoolResourceWarning") %></p>
<% } else { %>
  <p><label><%= NCS.getString(ncsSession, "clusterResourceNameLabel") %><input type="text" name="name" value="<%= text(content, "name") %>"/></label></p>
  <p><label><%= NCS.getString(ncsSession, "inheritFromTemplateLabel") %><select name="TemplateName">
    <option value=""><%= NCS.getString(ncsSession, "noTemplateTitle") %></option>
<%  for (int i = 0; resources != null && i < resources.size(); i++) {
        ClusterObject template = (ClusterObject) resources.get(i);
        if (!"template".equals(template.getType())) continue; %>
    <option<%= template.getName().equals(templateName) ? " selected" : "" %>><%= StringEscapeUtils.escapeHtml(template.getName()) %></option>
<%  } %>
  </select></label></p>
<%  if ("resource".equals(type)) { %>
  <p><label><input type="checkbox" name="OnlineRes"<%= "true".equals(text(content, "OnlineRes")) ? " checked" : "" %>/> <%= NCS.getString(ncsSession, "onlineResourceLabel") %></label></p>
<%  } %>
<% } %>
  <p><label><input type="checkbox" name="AdditionalProp"<%= "true".equals(text(content, "AdditionalProp")) ? " checked" : "" %>/> <%= NCS.getString(ncsSession, "additionalPropsLabel") %></label></p>
  <button type="button" onclick="return go('CfgWizardType', 'back')"><%= NCS.getString(ncsSession, "backTitle") %></button>
  <button type="button" onclick="return <%= pool ? "go('CfgWizardPolicy', 'poolInfoNext')" : "go('wizardLoadScript', 'next')" %>"><%= NCS.getString(ncsSession, "nextTitle") %></button>
  <button type="button" onclick="return go('CfgWizardCreate', 'infoFinish')"><%= NCS.getString(ncsSession, "finishTitle") %></button>
<%= wizardEnd %>
</body>
</html>
