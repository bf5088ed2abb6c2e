package com.novell.ncs.admin.client.utils;

import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.rpc.StatusCodeException;
import com.novell.ncs.admin.shared.resources.NCSStrings;

/**
 * Shows what a failure carries: its messages and stack, and for a failed call the server's own
 * stack trace, which the server sends as the response body.
 */
public class ErrorUtils {
    public static void showStackTrace(Throwable caught) {
        StringBuilder text = new StringBuilder();
        for (Throwable t = caught; t != null; t = t.getCause() == t ? null : t.getCause()) {
            text.append(t instanceof StatusCodeException ? ((StatusCodeException) t).getEncodedResponse() : String.valueOf(t)).append('\n');
            for (StackTraceElement element : t.getStackTrace()) {
                text.append("    at ").append(element).append('\n');
            }
        }
        Dialog dialog = new Dialog();
        dialog.setHeadingHtml(NCSStrings.instance.errorTitle());
        dialog.setButtons(Dialog.OK);
        dialog.setHideOnButtonClick(true);
        dialog.setSize(640, 400);
        dialog.setScrollMode(Style.Scroll.AUTO);
        dialog.addText("<pre>" + SafeHtmlUtils.htmlEscape(text.toString()) + "</pre>");
        dialog.show();
    }
}
