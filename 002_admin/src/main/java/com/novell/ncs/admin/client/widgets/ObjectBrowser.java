package com.novell.ncs.admin.client.widgets;

import com.google.gwt.core.client.JsArrayString;
import com.novell.ncs.admin.client.utils.UrlUtils;
import com.novell.ncs.admin.client.utils.WndUtils;

/**
 * Lets the user pick directory objects of the given types in the portal's object selector, opened
 * in a window of its own. The selector hands the chosen DNs to the page's global function that its
 * URL names (onClusterSelected); an empty choice reaches the callback as one null name.
 */
public class ObjectBrowser {
    public interface ObjectBrowserCallback {
        void onObjectsSelected(String[] dns);
    }

    private ObjectBrowserCallback callback;

    /** Opens the selector; the callback of the latest call gets the choice. */
    public void show(ObjectBrowserCallback callback, String... typeFilters) {
        this.callback = callback;
        StringBuilder types = new StringBuilder();
        for (String type : typeFilters) {
            types.append(types.length() == 0 ? "" : ",").append(type);
        }
        export();
        WndUtils.open(UrlUtils.getObjectBrowserUrl(types.toString()), "ObjectSelector", 480, 480);
    }

    private void onSelected(JsArrayString chosen) {
        String[] dns = new String[Math.max(1, chosen.length())];
        for (int i = 0; i < chosen.length(); i++) {
            dns[i] = chosen.get(i);
        }
        callback.onObjectsSelected(dns);
    }

    private native void export() /*-{
        var browser = this;
        $wnd.onClusterSelected = $entry(function(chosen) {
            browser.@com.novell.ncs.admin.client.widgets.ObjectBrowser::onSelected(Lcom/google/gwt/core/client/JsArrayString;)(chosen);
        });
    }-*/;
}
