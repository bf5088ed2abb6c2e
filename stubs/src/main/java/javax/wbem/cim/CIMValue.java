package javax.wbem.cim;

/** Stand-in for the CIM client library's typed value. */
public class CIMValue {
    private final Object value;

    public CIMValue(Object value, CIMDataType type) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
