<%@ page contentType="text/html; charset=UTF-8" %><%--
  Edit the cluster's resource priorities as text (state ncsEditRawPriorityState), a popup of the
  cluster properties page.
--%><% String titleKey = "EditRawPriorityProperties"; %><%@ include file="rawListEditor.jspf" %>
