package javax.wbem.cim;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the CIM client library's instance: named property values. */
public class CIMInstance {
    private final Map<String, CIMValue> properties = new HashMap<>();

    public void setProperty(String name, CIMValue value) {
        properties.put(name, value);
    }

    public CIMValue getProperty(String name) {
        return properties.get(name);
    }
}
