package com.novell.emframe.tags;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.jsp.PageContext;

/**
 * Stand-in for the portal's string tag: only its lookup of the portal's page strings (bundle
 * com.novell.emframe.tags.iManStrings); a missing key gives the key itself.
 */
public class iManStringTag {

    public static String findResource(PageContext pageContext, String key) {
        try {
            return ResourceBundle.getBundle("com.novell.emframe.tags.iManStrings",
                    pageContext.getRequest().getLocale()).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
