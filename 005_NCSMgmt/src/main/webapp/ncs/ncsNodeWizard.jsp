<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%@
    taglib uri="/WEB-INF/ncs.tld" prefix="ncs" %><%--
  New-resource wizard, last page (state CfgWizardNode): the preferred nodes in failover order;
  Finish creates the resource.
--%><% String pageTitleKey = "nodeWizardPageInfoTitle"; %><%@ include file="wizardPage.jspf" %>
<script>
  function leave(state, action) {
    buildReturnPreferredLists();
    return go(state, action);
  }
</script>
<%= wizardStart %>
  <ncs:preferredNodes form="wizardForm"/>
  <button type="button" onclick="return leave('CfgWizardPolicy', 'back')"><%= NCS.getString(ncsSession, "backTitle") %></button>
  <button type="button" onclick="return leave('CfgWizardCreate', 'nodeFinish')"><%= NCS.getString(ncsSession, "finishTitle") %></button>
<%= wizardEnd %>
</body>
</html>
