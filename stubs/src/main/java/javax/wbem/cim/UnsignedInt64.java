/*
 * Keeps Object's equals and toString, unlike the CIM library's UnsignedInt64, which compares and
 * prints by value.
 */
package javax.wbem.cim;

import java.math.BigInteger;

/** Stand-in for the CIM client library's uint64 value. */
public class UnsignedInt64 extends Number {
    private static final long serialVersionUID = 1L;
    private final BigInteger value;

    public UnsignedInt64(String value) {
        this.value = new BigInteger(value);
    }

    public long longValue() {
        return value.longValue();
    }

    public int intValue() {
        return value.intValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }
}
