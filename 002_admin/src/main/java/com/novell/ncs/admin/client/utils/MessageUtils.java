package com.novell.ncs.admin.client.utils;

/**
 * Fills the placeholders of a localized text ({0}, {1}, ...), as java.text.MessageFormat does on
 * the server; the client has no MessageFormat.
 */
public class MessageUtils {
    public static String format(String pattern, Object... args) {
        String text = pattern;
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }
}
