package javax.wbem.cim;

/** Stand-in for the CIM client library's typed value. */
public class CIMValue {
    private final Object value;
    private final CIMDataType type;

    public CIMValue(Object value, CIMDataType type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public CIMDataType getType() {
        return type;
    }
}
