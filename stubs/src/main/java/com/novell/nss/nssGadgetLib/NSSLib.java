package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.D;
import com.novell.emframe.dev.TaskContext;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the storage plug-in library's base: action names, tag and string lookups, dates,
 * and the page trail (breadcrumbs) kept in the session.
 */
public class NSSLib {
    public static final String ATTR_YES = "yes";
    public static final String BACK_ACTION = "back";
    public static final String NEXT_ACTION = "next";
    public static final String NEW_ACTION = "new";
    public static final String EDIT_ACTION = "edit";
    public static final String ON_ACTION = "on";
    public static final String SELECT_POOL_ACTION = "selectPool";
    public static final String EMPTY_STRING = "";
    public static final String NCS_MANAGER_TASK_ID = "ncs.Monitoring";
    public static final String BCC_MANAGER_TASK_ID = "ncs.BCCManager";

    /** The library's own strings, among them the "nssClientError.<code>" messages. */
    public static final String NSS_STRINGS = "com.novell.nss.nssGadgetLib.NSSLibStrings";
    private static final String BREADCRUMBS = "nss.Breadcrumbs";
    private static final String TIMESTAMP = "yyyyMMddHHmmss";

    public NSSLib() {
    }

    public NSSLib(NSSLibSession session) {
    }

    public static ResourceBundle setUpGadgetResourceBundle(String baseName) {
        return ResourceBundle.getBundle(baseName);
    }

    /** A key the bundle lacks is looked up in the library's own tag table. */
    public static String getXMLTag(String key, ResourceBundle tagBundle) {
        try {
            return tagBundle.getString(key);
        } catch (MissingResourceException e) {
            String tag = NSSLibGadgetXmlTags.getBaseTag(key);
            if (tag == null) {
                throw e;
            }
            return tag;
        }
    }

    /** Null, not an exception, for a missing key. */
    public static String getString(ResourceBundle bundle, String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    private static Locale locale(NSSLibSession session) {
        TaskContext context = session == null ? null : session.getTaskContext();
        Locale locale = context == null ? null : context.getLocale();
        return locale == null ? Locale.getDefault() : locale;
    }

    public static ResourceBundle getNSSLibResouceBundle(NSSLibSession session) {
        return ResourceBundle.getBundle(NSS_STRINGS, locale(session));
    }

    public static String getClientString(NSSLibSession session, String key) {
        return getString(getNSSLibResouceBundle(session), key);
    }

    public static String getClientString(NSSLibSession session, String key, int code) {
        String text = getClientString(session, key);
        return text == null ? null : MessageFormat.format(text, String.valueOf(code));
    }

    public static String byteToHex(byte b) {
        return String.format("%02x", b & 0xff);
    }

    /** "yyyyMMddHHmmss" server time to a Calendar in local time, or null if it is not one. */
    public static Calendar convertToCalendar(String timestamp) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(TIMESTAMP).parse(timestamp));
            return c;
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static String getGeneralizedTimeString(Calendar c) {
        return new SimpleDateFormat(TIMESTAMP).format(c.getTime());
    }

    /** A server timestamp as display text in the given DateFormat style; other text unchanged. */
    public static String changeToDateFormat(String timestamp, int style) {
        Calendar c = convertToCalendar(timestamp);
        return c == null ? timestamp : DateFormat.getDateTimeInstance(style, style).format(c.getTime());
    }

    public static String getCurrentDateTime(NSSLibSession session, int dateStyle, int timeStyle) {
        return DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale(session)).format(new Date());
    }

    public static String getFromGadget(NSSLibSession session) {
        return session.getFromGadget();
    }

    public static void printXMLRequestString(String label, String request) {
        D.log(label + " request: " + request);
    }

    public static void printXMLReplyString(String label, Object reply) {
        D.log(label + " reply: " + reply);
    }

    @SuppressWarnings("unchecked")
    public static List<Breadcrumb> getBreadcrumbs(NSSLibSession session) {
        List<Breadcrumb> trail = (List<Breadcrumb>) session.msSet.getAttribute(BREADCRUMBS);
        if (trail == null) {
            trail = new ArrayList<>();
            session.msSet.setAttribute(BREADCRUMBS, trail);
        }
        return trail;
    }

    /** Appends a step; coming back to a state already in the trail cuts the trail after it. */
    public static void addBreadcrumb(NSSLibSession session, String label, String nextState, String cleanupState,
            String taskId) {
        List<Breadcrumb> trail = getBreadcrumbs(session);
        for (int i = 0; i < trail.size(); i++) {
            if (trail.get(i).getNextState().equals(nextState)) {
                trail.subList(i, trail.size()).clear();
                break;
            }
        }
        trail.add(new Breadcrumb(label, nextState, cleanupState, taskId));
    }

    public static void removeBreadcrumb(NSSLibSession session) {
        List<Breadcrumb> trail = getBreadcrumbs(session);
        if (!trail.isEmpty()) {
            trail.remove(trail.size() - 1);
        }
    }

    /** Hands the trail to the page, as the request attribute "breadcrumbs". */
    public static void createBreadcrumbs(NSSLibSession session) {
        TaskContext context = session.getTaskContext();
        if (context != null) {
            context.getRequest().setAttribute("breadcrumbs", new ArrayList<>(getBreadcrumbs(session)));
        }
    }
}
