package javax.wbem.cim;

/** Stand-in for the CIM client library's method argument; out arguments are filled in place. */
public class CIMArgument {
    private CIMValue value;

    public CIMArgument(String name, CIMValue value) {
        this.value = value;
    }

    public CIMValue getValue() {
        return value;
    }

    public void setValue(CIMValue value) {
        this.value = value;
    }
}
