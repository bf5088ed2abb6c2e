package javax.wbem.cim;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the CIM client library's class description: the methods it offers. */
public class CIMClass {
    private final List<String> methods;

    public CIMClass(String name, String... methods) {
        this.methods = Arrays.asList(methods);
    }

    public CIMInstance newInstance() {
        return new CIMInstance();
    }

    public CIMMethod getMethod(String method) {
        return methods.contains(method) ? new CIMMethod() : null;
    }
}
