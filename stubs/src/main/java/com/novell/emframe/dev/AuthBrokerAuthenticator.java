package com.novell.emframe.dev;

/** Stand-in for the portal's plug-in authenticator base. */
public abstract class AuthBrokerAuthenticator {

    public abstract Object login(String command, String user, String password, ManagementServiceSet services)
            throws AuthBrokerException;

    public abstract void logout(Object sessionInfo);
}
