package com.novell.ncs.admin.client.utils;

import com.google.gwt.user.client.Window;

/**
 * Opens pages in named browser windows: a second open with the same name replaces the page in
 * that window.
 */
public class WndUtils {
    public static void open(String url, String name) {
        Window.open(url, name, "");
    }

    public static void open(String url, String name, int width, int height) {
        Window.open(url, name, "width=" + width + ",height=" + height + ",resizable=yes,scrollbars=yes");
    }
}
