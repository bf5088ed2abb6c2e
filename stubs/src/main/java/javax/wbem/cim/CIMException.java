package javax.wbem.cim;

/**
 * Stand-in for the CIM client library's exception: an error ID such as "XMLERROR" and the
 * parameters that go with it.
 */
public class CIMException extends Exception {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final Object[] params;

    public CIMException(String id, Object... params) {
        super(id);
        this.id = id;
        this.params = params;
    }

    public String getID() {
        return id;
    }

    public Object[] getParams() {
        return params;
    }

    public String getDescription() {
        return id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CIMException: ").append(id);
        for (Object p : params) {
            sb.append(" (").append(p).append(')');
        }
        return sb.toString();
    }
}
