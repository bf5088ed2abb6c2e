package com.novell.emframe.dev;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for the portal's helpers. unpack reverses the pages' JavaScript pack(array), which
 * URI-encodes each entry and joins them with commas; "" is the empty array, null stays null.
 */
public final class eMFrameUtils {
    private eMFrameUtils() {
    }

    public static String[] unpack(String packed, TaskContext context) {
        if (packed == null) {
            return null;
        }
        if (packed.isEmpty()) {
            return new String[0];
        }
        String[] values = packed.split(",", -1);
        try {
            for (int i = 0; i < values.length; i++) {
                values[i] = URLDecoder.decode(values[i], "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
