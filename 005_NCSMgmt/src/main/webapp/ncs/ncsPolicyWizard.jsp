<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  New-resource wizard, policies page (state CfgWizardPolicy): start, failover and failback modes,
  follow master and ignore quorum, all that NCSObjectWizard.setResPolicy keeps.
--%><% String pageTitleKey = "policiesWizardPageInfo"; %><%@ include file="wizardPage.jspf" %><%
    boolean pool = "pool".equals(text(content(request, "CfgWizardPolicy"), "ncsResourceType"));
%>
<script>
  function leave(state, action) {
    return getPolicySelectedItems() === false ? false : go(state, action);
  }
</script>
<%= wizardStart %>
  <ncs:policy form="wizardForm"/>
  <button type="button" onclick="return <%= pool ? "leave('CfgWizardInfo', 'policyBack')" : "leave('wizardMonitorScript', 'back')" %>"><%= NCS.getString(ncsSession, "backTitle") %></button>
  <button type="button" onclick="return leave('CfgWizardNode', 'next')"><%= NCS.getString(ncsSession, "nextTitle") %></button>
  <button type="button" onclick="return leave('CfgWizardCreate', 'policyFinish')"><%= NCS.getString(ncsSession, "finishTitle") %></button>
<%= wizardEnd %>
</body>
</html>
