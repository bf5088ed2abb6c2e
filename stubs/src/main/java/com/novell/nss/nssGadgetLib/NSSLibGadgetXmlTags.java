package com.novell.nss.nssGadgetLib;

import java.util.ListResourceBundle;

/**
 * Stand-in for the storage plug-in library's page tag table. A plug-in's table extends it; the
 * library's own tags below are found through NSSLib.getXMLTag when the plug-in's table lacks them.
 */
public class NSSLibGadgetXmlTags extends ListResourceBundle {
    private static final Object[][] BASE_TAGS = {
        {"TAG_NSSMGMT", "NSSMgmt"},
        {"TAG_NSSACTION", "nssAction"},
        {"TAG_NSSLASTACTION", "nssLastAction"},
        {"TAG_NSSREFRESHRATE", "nssRefreshRate"},
        {"TAG_NSSVIEWNAME", "nssViewName"},
        {"TAG_NSSFROMGADGET", "nssFromGadget"},
        {"TAG_NSSSTARTDATETIME", "nssStartDateTime"},
        {"TAG_NSSNUMOFENTRIES", "nssNumOfEntries"},
    };

    @Override
    protected Object[][] getContents() {
        return BASE_TAGS;
    }

    /** The library's own tag for the key, or null. */
    public static String getBaseTag(String key) {
        for (Object[] row : BASE_TAGS) {
            if (row[0].equals(key)) {
                return (String) row[1];
            }
        }
        return null;
    }
}
