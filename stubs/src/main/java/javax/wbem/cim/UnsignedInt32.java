/*
 * Keeps Object's equals and toString, unlike the CIM library's UnsignedInt32, which compares and
 * prints by value.
 */
package javax.wbem.cim;

/** Stand-in for the CIM client library's uint32 value. */
public class UnsignedInt32 extends Number {
    private static final long serialVersionUID = 1L;
    private final long value;

    public UnsignedInt32(long value) {
        this.value = value;
    }

    public long longValue() {
        return value;
    }

    public int intValue() {
        return (int) value;
    }

    public float floatValue() {
        return value;
    }

    public double doubleValue() {
        return value;
    }
}
