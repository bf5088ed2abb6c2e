package javax.wbem.cim;

/** Stand-in for the CIM client library's data type code (4 = uint32, 6 = uint64, 8 = string). */
public class CIMDataType {
    private final int type;

    public CIMDataType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
