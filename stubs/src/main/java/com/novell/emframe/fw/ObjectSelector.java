package com.novell.emframe.fw;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.TaskContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Stand-in for the portal's object selector ({@code servlet/webacc?taskId=fw.ObjectSelector}),
 * opened in a window of its own: it lists the objects of the directory stand-in whose class is one
 * of OS.TypeFilter (comma-separated), and hands the names checked (one, unless OS.MultiSelect is
 * true) to the opener's function that OS.CallBack names, as an array; Cancel hands an empty one.
 */
public class ObjectSelector extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        TaskContext context = new TaskContext(request, request.getParameter("taskId"));
        ObjectEntry root = (ObjectEntry) context.getAuthenticationBroker().getProtocolObject("NDSNamespace");
        String types = String.valueOf(request.getParameter("OS.TypeFilter"));
        String input = "true".equals(request.getParameter("OS.MultiSelect")) ? "checkbox" : "radio";
        response.setContentType("text/html; charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println("<!DOCTYPE html>\n<html>\n<head><title>Object Selector</title>\n<script>");
        out.println("  function choose(ok) {\n    var chosen = [], boxes = document.getElementsByName('dn');");
        out.println("    for (var i = 0; ok && i < boxes.length; i++) if (boxes[i].checked) chosen.push(boxes[i].value);");
        out.println("    window.opener['" + StringEscapeUtils.escapeJavaScript(String.valueOf(request.getParameter("OS.CallBack")))
                + "'](chosen);\n    window.close();\n  }\n</script>\n</head>\n<body>");
        out.println("<h3>" + StringEscapeUtils.escapeHtml(types) + "</h3>\n<form id=\"objects\">");
        for (String dn : ((NDSNamespace) root.getNamespace()).findByClass(Arrays.asList(types.split(",")))) {
            out.println("  <label><input type=\"" + input + "\" name=\"dn\" value=\"" + StringEscapeUtils.escapeHtml(dn) + "\"/> "
                    + StringEscapeUtils.escapeHtml(dn) + "</label><br/>");
        }
        out.println("  <button type=\"button\" onclick=\"choose(true)\">OK</button>"
                + " <button type=\"button\" onclick=\"choose(false)\">Cancel</button>\n</form>\n</body>\n</html>");
    }
}
