package javax.wbem.cim;

/** Stand-in for the CIM client library's object path: a class name, or an instance of it. */
public class CIMObjectPath {
    private final String objectName;

    public CIMObjectPath(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectName() {
        return objectName;
    }
}
