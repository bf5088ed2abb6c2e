package javax.wbem.cim;

/** Stand-in for the CIM client library's method description. */
public class CIMMethod {
}
