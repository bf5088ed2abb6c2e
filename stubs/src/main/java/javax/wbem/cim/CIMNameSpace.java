package javax.wbem.cim;

/** Stand-in for the CIM client library's namespace: the broker's URI. */
public class CIMNameSpace {
    private final String uri;

    public CIMNameSpace(String uri) {
        this.uri = uri;
    }

    public String getURI() {
        return uri;
    }
}
