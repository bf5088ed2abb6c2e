<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="pageParts.jspf" %><%--
  New-resource wizard, first page (states CfgNewWizard, CfgWizardType): pool, resource or template.
--%><% String pageTitleKey = "typeWizardPageInfoTitle"; %><%@ include file="wizardPage.jspf" %><%
    TableCell[][] types = (TableCell[][]) request.getAttribute("wizardTableData");
%>
<script>
  var typeTitles = [<% for (TableCell[] row : types) { %>"<%= StringEscapeUtils.escapeJavaScript(row[1].getValue()) %>",<% } %>];

  function next() {
    var chosen = document.querySelector("input[name='radio_wizardTableData']:checked");
    document.wizardForm.selectedTypes.value = pack([typeTitles[chosen.value]]);
    return go("CfgWizardInfo", "next");
  }
</script>
<%= wizardStart %>
  <input type="hidden" name="selectedTypes" value=""/>
  <table id="types">
<%= rows(types, "wizardTableData") %>
  </table>
  <button type="button" onclick="return next()"><%= NCS.getString(ncsSession, "nextTitle") %></button>
<%= wizardEnd %>
</body>
</html>
