<%@ page contentType="text/html; charset=UTF-8" %><%--
  Edit a resource's preferred nodes as text (state ncsEditRawPreferredNodesState), a popup of the
  preferred-nodes tag.
--%><% String titleKey = "EditRawPreferredNodesList"; %><%@ include file="rawListEditor.jspf" %>
