package javax.wbem.cim;

/** Stand-in for the CIM client library's method argument; out arguments are filled in place. */
public class CIMArgument {
    private final String name;
    private CIMValue value;

    public CIMArgument(String name, CIMValue value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public CIMValue getValue() {
        return value;
    }

    public void setValue(CIMValue value) {
        this.value = value;
    }
}
