/*
 * Runtime exception that carries a failure category together with the session it came from, so
 * callers and logs can see which node, port, remote return code and CIM error were involved. The
 * constructor makes the session's stored CIMException the cause. The getters read from the live
 * session at call time instead of keeping copies. Both printStackTrace overloads write the same
 * diagnostic header before handing over to the standard trace. ErrorCode pairs each category with
 * a number that goes into its display string.
 */
package com.novell.ncs.admin.server.messaging;

import java.io.PrintStream;
import java.io.PrintWriter;

import javax.wbem.cim.CIMException;

/**
 * Thrown by {@link ClusterCommunicatorImpl} when talking to the cluster's CIMOM broker fails.
 * printStackTrace prints the error code, the cluster address and port, the NSS method return
 * code (if any) and the details of an underlying CIMException before the stack trace.
 */
public class ClusterCommunicationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private ErrorCode error;
    private ClusterCommunicatorImpl.ClusterCommunicationSession session;

    /**
     * The session must not be null. Its CIMException becomes the cause, and that is null when the
     * failure did not come from a CIM call, as with a hung connect. A null code falls back to
     * UNKNOWN_ERROR, so the print methods can call getDisplayString without a check.
     */
    public ClusterCommunicationException(ErrorCode errorToThrow, ClusterCommunicatorImpl.ClusterCommunicationSession session) {
        super(session.getCimException());
        this.error = errorToThrow;
        this.session = session;

        if (this.error == null)
            this.error = ErrorCode.UNKNOWN_ERROR;
    }

    /**
     * Reads the session's last recorded return code at call time, so any later invoke on the same
     * session changes what this reports.
     */
    public long getClientInvokeMethodReturnCode() {
        return this.session.getClientInvokeMethodReturnCode();
    }

    public String getIpAddress() {
        return this.session.getIpAddress();
    }

    public int getPort() {
        return this.session.getPort();
    }

    public String getUsername() {
        return this.session.getUsername();
    }

    /**
     * This is the path built from the first admin root, even when a later root was the one opened.
     */
    public String getRemoteFilePath() {
        return this.session.getRemoteFilePath();
    }

    public ErrorCode getErrorCode() {
        return this.error;
    }

    /**
     * Prints the error code, address and port, then the remote return code only when it is
     * nonzero. The CIM section appears only when the cause is a CIMException. Params are numbered
     * from 1, so a two-element params array prints "Param 1" and "Param 2".
     */
    public void printStackTrace(PrintStream ps) {
        ps.println("Error code: " + this.error.getDisplayString());
        ps.println("Cluster IP Address: "+this.session.getIpAddress());
        ps.println("Cluster CIMOM Port: "+this.session.getPort());
        if (this.session.getClientInvokeMethodReturnCode() != 0){
            ps.println("Return code from NSS CIM object method invoke: "+this.session.getClientInvokeMethodReturnCode());
        }
        ps.println();

        Throwable cause = this.getCause();
        if (cause != null && cause instanceof CIMException) {
            ps.println("CIMException Information: ");
            ps.println("   ID: "+ ((CIMException) cause).getID());
            ps.println("   Description: "+ ((CIMException)cause).getDescription());
            Object params[] = ((CIMException)cause).getParams();
            if (params != null && params.length > 0) {
                ps.println("   Params: ");
                for (int i = 0; i < params.length; i++) {
                    ps.println("      Param " + (i + 1) + ": " + params[i].toString());
                }
            }
            ps.println();
        }

        ps.println("Stack Trace:");
        super.printStackTrace(ps);
    }

    /**
     * Produces the same output as the PrintStream overload but writes it to a PrintWriter, so a
     * change to one should be copied to the other.
     */
    public void printStackTrace(PrintWriter pw) {
        pw.println("Error code: " + this.error.getDisplayString());
        pw.println("Cluster IP Address: "+this.session.getIpAddress());
        pw.println("Cluster CIMOM Port: "+this.session.getPort());
        if (this.session.getClientInvokeMethodReturnCode() != 0){
            pw.println("Return code from NSS CIM object method invoke: "+this.session.getClientInvokeMethodReturnCode());
        }
        pw.println();

        Throwable cause = this.getCause();
        if (cause != null && cause instanceof CIMException) {
            pw.println("CIMException Information: ");
            pw.println("   ID: "+ ((CIMException) cause).getID());
            pw.println("   Description: "+ ((CIMException)cause).getDescription());
            Object params[] = ((CIMException)cause).getParams();
            if (params != null && params.length > 0) {
                pw.println("   Params: ");
                for (int i = 0; i < params.length; i++) {
                    pw.println("      Param " + (i + 1) + ": " + params[i].toString());
                }
            }
            pw.println();
        }

        pw.println("Stack Trace:");
        super.printStackTrace(pw);
    }

    /**
     * Categories are grouped by tens: 0 is unknown, the 10s are broker connection, 20 is open, the
     * 30s are write, the 40s are read and the 50s are query.
     */
    public enum ErrorCode {
        UNKNOWN_ERROR(0),


        BROKER_ERROR_CONNECTION_TIMED_OUT(10),
        BROKER_ERROR_CONNECTION_REFUSED(11),
        BROKER_ERROR_NO_ROUTE_TO_HOST(12),
        BROKER_ERROR_BAD_IP_ADDRESS_FORMAT(13),
        BROKER_ERROR_UNKNOWN_CONNECT_ERROR(14),
        BROKER_ERROR_INVALID_CREDENTIALS(15),
        BROKER_ERROR_NSS_SCHEMA_NOT_FOUND(16),
        BROKER_ERROR_UNKNOWN_REASON(17),
        BROKER_ERROR_CONNECTION_HUNG(18),
        BROKER_ERROR_CONNECTION_WHILE_WAITING(19),

        FILE_OPEN_ERROR_INVALID_REMOTE_PATH(20),

        FILE_WRITE_ERROR_BAD_RETURN_VALUE(30),
        FILE_WRITE_ERROR_MISSING_OR_READONLY(31),
        FILE_WRITE_ERROR_CANT_SEEK_TO_OFFSET(32),

        FILE_READ_ERROR_CANT_ENODE_AS_UTF8(40),
        FILE_READ_ERROR_CANT_SEEK_TO_OFFSET(41),
        FILE_READ_ERROR_UNKNOWN_REASON(42),

        FILE_QUERY_ERROR_BAD_RETURN_VALUE(50),
        FILE_QUERY_ERROR_UNKNOWN_REASON(51),

        FILE_QUERY_NOT_SUPPORTED(52)
        ;

        private int errorCode;

        ErrorCode(int errorToThrow) {
            this.errorCode = errorToThrow;
        }

        /**
         * Joins the fixed prefix, the number and the constant name. For example,
         * BROKER_ERROR_CONNECTION_REFUSED gives "316009-11 (BROKER_ERROR_CONNECTION_REFUSED)".
         */
        public String getDisplayString() {
            return "316009-" + this.errorCode + " (" + this.name() + ")";
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
