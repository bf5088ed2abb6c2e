package javax.wbem.client;

import java.security.Principal;

/** Stand-in for the CIM client library's user principal. */
public class UserPrincipal implements Principal {
    private final String userName;

    public UserPrincipal(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String getName() {
        return userName;
    }
}
