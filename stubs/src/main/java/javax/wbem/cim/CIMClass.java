package javax.wbem.cim;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the CIM client library's class description: its name and the methods it offers. */
public class CIMClass {
    private final String name;
    private final List<String> methods;

    public CIMClass(String name, String... methods) {
        this.name = name;
        this.methods = Arrays.asList(methods);
    }

    public String getName() {
        return name;
    }

    public CIMInstance newInstance() {
        return new CIMInstance();
    }

    public CIMMethod getMethod(String method) {
        return methods.contains(method) ? new CIMMethod(method) : null;
    }
}
