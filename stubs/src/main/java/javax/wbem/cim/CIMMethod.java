package javax.wbem.cim;

/** Stand-in for the CIM client library's method description. */
public class CIMMethod {
    private final String name;

    public CIMMethod(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
