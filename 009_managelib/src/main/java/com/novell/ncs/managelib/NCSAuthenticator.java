/*
 * Connects NCS to the auth broker. login hands back this authenticator as the session object.
 * logout, when an NCS session is held, cleans up its server-selection manager and then clears the
 * session.
 */
package com.novell.ncs.managelib;

import com.novell.emframe.dev.AuthBrokerAuthenticator;
import com.novell.emframe.dev.AuthBrokerException;
import com.novell.emframe.dev.ManagementServiceSet;

/**
 *  Authentication information
 */
public class NCSAuthenticator extends AuthBrokerAuthenticator {
    
    private NCSSession ncsSession = null;
    
    
    public NCSAuthenticator() {
        super();
    }
    
    
    /**
     * Returns this authenticator whatever command, user, password and services are passed.
     */
    public Object login(String command, String user, String password, ManagementServiceSet services)
    throws AuthBrokerException {

        return this;
    }
    
    
    private void authenticate(String user, String password, String hostname) throws NCSException {
    }
    
    
    /**
     * The manager is cleaned up before clearAll, while the session still holds the selection.
     */
    public void logout(Object sessionInfo) {
        if (null != ncsSession) {
            NCSSelectServer select = ncsSession.getSelectServer();
            if (null != select)
                select.getManager().cleanup();
            ncsSession.clearAll();
        }
    }

    public void unauthenticate() throws NCSException {
    }
}
