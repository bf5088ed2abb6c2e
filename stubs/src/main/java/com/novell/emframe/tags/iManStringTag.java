package com.novell.emframe.tags;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.jsp.PageContext;

/**
 * Stand-in for the portal's string tag: only its lookup of the page strings, in the portal's own
 * bundle (com.novell.emframe.tags.iManStrings) and then in the plug-in module's
 * (com.novell.ncs.managelib.NCSStrings); a missing key gives the key itself.
 */
public class iManStringTag {
    private static final String[] BUNDLES = {"com.novell.emframe.tags.iManStrings", "com.novell.ncs.managelib.NCSStrings"};

    public static String findResource(PageContext pageContext, String key) {
        for (String bundle : BUNDLES) {
            try {
                return ResourceBundle.getBundle(bundle, pageContext.getRequest().getLocale()).getString(key);
            } catch (MissingResourceException e) {
                // try the next bundle
            }
        }
        return key;
    }
}
