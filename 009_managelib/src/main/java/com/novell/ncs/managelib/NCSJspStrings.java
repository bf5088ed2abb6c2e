package com.novell.ncs.managelib;

/**
 *  Gives the pages the NCS strings of the session's locale.
 */

public class NCSJspStrings {

    private NCSSession ncsSession;

    public NCSJspStrings(NCSSession ncsSession) {
        this.ncsSession = ncsSession;
    }

    /**
     *  Returns the string for the key, from the NCS strings or else the NSS ones.
     */
    public String getString(String key) {
        return NCS.getString(ncsSession, key);
    }
}
