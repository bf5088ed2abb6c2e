package javax.wbem.client;

/** Stand-in for the CIM client library's password credential. */
public class PasswordCredential {
    private char[] password;

    public PasswordCredential(String password) {
        this.password = password == null ? new char[0] : password.toCharArray();
    }

    public void clearUserPassword() {
        java.util.Arrays.fill(password, '\0');
        password = new char[0];
    }
}
