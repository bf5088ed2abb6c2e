package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.fw.RoleList;

import java.text.MessageFormat;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the storage plug-in library's page helpers: the XML that the library's host pages
 * (storage/*.jsp) and the plug-in's pages read for errors, refreshes and navigation.
 */
public class NSSUtils {

    public NSSUtils() {
    }

    /** {@code <target><nssError><message/><returnState/></nssError></target>}, shown by the page. */
    public static String displayError(String message, String target, String returnState) {
        StringBuffer xml = new StringBuffer();
        XmlUtils.writeStartTag(target, xml);
        XmlUtils.writeStartTag("nssError", xml);
        XmlUtils.writeTag("message", message, xml);
        XmlUtils.writeTag("returnState", returnState, xml);
        XmlUtils.writeEndTag("nssError", xml);
        XmlUtils.writeEndTag(target, xml);
        return xml.toString();
    }

    public static String displayError(String message, String target, String returnState, boolean botTabs) {
        return displayError(message, target, returnState);
    }

    public static String displayError(String message, String target, String returnState, boolean botTabs,
            boolean closeOnTabs) {
        return displayError(message, target, returnState);
    }

    /** Tells storage/RefreshPage.jsp which state of the task to show next. */
    public static String buildRefreshPageXML(String parentTag, String nextState) {
        StringBuffer xml = new StringBuffer();
        XmlUtils.writeStartTag(parentTag, xml);
        XmlUtils.writeTag("nextState", nextState, xml);
        XmlUtils.writeEndTag(parentTag, xml);
        return xml.toString();
    }

    /** One button for each cluster task the user may run, for storage/NavigationButton.jsp. */
    public static String buildNavigationButtonXml(HttpServletRequest request, TaskContext context) {
        StringBuffer xml = new StringBuffer();
        XmlUtils.writeStartTag("NSSMgmt", xml);
        for (String taskId : RoleList.getInstance(context).getAllTasksById().keySet()) {
            XmlUtils.writeTag("navigationButton", taskId, xml);
        }
        XmlUtils.writeEndTag("NSSMgmt", xml);
        return xml.toString();
    }

    /** The messages of the list joined into one text; empty entries only separate them. */
    public static String getErrorStrings(ArrayList errors) {
        StringBuilder text = new StringBuilder();
        for (Object error : errors) {
            if (error != null && !error.toString().isEmpty()) {
                text.append(text.length() == 0 ? "" : " ").append(error);
            }
        }
        return text.toString();
    }

    public static String getRefreshRateString(NSSLibSession session, String seconds) {
        String text = NSSLib.getString(NSSLib.getNSSLibResouceBundle(session), "refreshRate");
        return text == null || seconds == null ? "" : MessageFormat.format(text, seconds);
    }

    /** The library's own client error codes. */
    public static boolean isNSSClientException(int code) {
        return code >= 30500 && code < 30700;
    }

    /** A dotted IPv4 address, or none at all (null or empty). */
    public static void validateIPAddress(NSSLib lib, String ip) throws Exception {
        if (ip != null && !ip.isEmpty() && !ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
            String text = NSSLib.getString(NSSLib.getNSSLibResouceBundle(null), "invalidIPAddress");
            throw new Exception(MessageFormat.format(text, ip));
        }
    }
}
