package javax.wbem.cim;

/** Stand-in for the CIM client library's data type code (4 = uint32, 6 = uint64, 8 = string). */
public class CIMDataType {

    public CIMDataType(int type) {
    }
}
