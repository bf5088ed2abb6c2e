package com.novell.ncs.admin.server.messaging;

import java.io.PrintStream;
import java.io.PrintWriter;

import javax.wbem.cim.CIMException;

/**
 * Objects of this class represent exceptions that could be encountered when
 * a remote message is sent to a cluster through the ClusterCommunicator
 * interface.  Each exception carries an error code (listed below, in the
 * enumeration).  There are also API calls that will retrieve the cluster's
 * IP address and port number, along with the value returned by the
 * CIMClient's invokeMethod() call (for use in debugging some errors).
 *
 */
public class ClusterCommunicationException 
		extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The specific error code.
	 */
	private ErrorCode error;
	
	/**
	 * Cluster session with data about the issue at hand.
	 * 
	 * @see ClusterCommunicatorImpl.ClusterCommunicationSession
	 */
	private ClusterCommunicatorImpl.ClusterCommunicationSession session;
	
	
	/**
	 * Creates an exception based on the information in the given
	 * ClusterCommunicationSession object.  A null error code is stored
	 * as UNKNOWN_ERROR.
	 */
	public ClusterCommunicationException(ErrorCode error,
									ClusterCommunicatorImpl.ClusterCommunicationSession session) {
		
		// The session must not be null: it is read here, before anything else is stored, to supply
		// the cause that printStackTrace later inspects.
		super(session.getCimException());
		this.error = error;
		this.session = session;
		// A null code becomes UNKNOWN_ERROR. getErrorCode, printStackTrace and the decoder's
		// switch therefore never see null.
		if (error == null) {
			this.error = ErrorCode.UNKNOWN_ERROR;
		}
	}
	
	
	/**
	 * Provides the value that the NSS CIM object's invokeMethod() call
	 * returned when an error occurred.  Useful for debugging some
	 * exceptions.
	 */
	public long getClientInvokeMethodReturnCode(){
		return session.getClientInvokeMethodReturnCode();
	}
	
	
	/**
	 * Returns the IP address that was attempted to be reached, possibly
	 * from the cluster configuration.
	 */
	public String getIpAddress() {
		return session.getIpAddress();
	}
	
	
	/**
	 * Returns the port from which the remote broker was listening for
	 * new messages.
	 */
	public int getPort() {
		return session.getPort();
	}
	
	
	/**
	 * Returns the username who was operating on the system when the
	 * error occurred (if applicable).
	 */
	public String getUsername() {
		return session.getUsername();
	}
	
	
	/**
	 * Returns the path on the remote server that was being operated
	 * on when the error occurred (if applicable).
	 */
	public String getRemoteFilePath() {
		return session.getRemoteFilePath();
	}
	
	
	/**
	 * Returns the specific error code that this exception contains.
	 */
	public ErrorCode getErrorCode() {
		return error;
	}
	
	
	/**
	 * Throwable.printStackTrace() with no arguments writes to System.err through this overload, so
	 * the cluster header comes first there as well. Keep this method in step with the PrintWriter
	 * overload below.
	 */
	@Override
	public void printStackTrace(PrintStream s) {
		
		s.println("Error code: " + error.getDisplayString());
		s.println("Cluster IP Address: " + session.getIpAddress());
		s.println("Cluster CIMOM Port: " + session.getPort());
		
		// Zero is taken to mean no invoke return code, so the line appears only for nonzero
		// values.
		if (session.getClientInvokeMethodReturnCode() != 0) {
			s.println("Return code from NSS CIM object method invoke: " + session.getClientInvokeMethodReturnCode());
		}
		
		s.println();
	
		Throwable cause = getCause();
		// Only a CIMException cause gets the ID, description and parameter block. Any other cause
		// shows up only in the standard trace below.
		if (cause != null && 
				cause instanceof CIMException) {
			
			s.println("CIMException Information: ");
			s.println("   ID: " + ((CIMException)cause).getID());
			s.println("   Description: " + ((CIMException)cause).getDescription());
			
			Object[] params = ((CIMException)cause).getParams();
			if (params != null && params.length > 0) {
				
				s.println("   Params: ");
				for (int i = 0; i < params.length; i++) {
					// Parameters are numbered from 1 for display.
					s.println("      Param " + (i+1) + ": " + params[i].toString());
				}
			}
			s.println();
		}
		
		s.println("Stack Trace:");
		super.printStackTrace(s);
	}


	/**
	 * This is the same output as the PrintStream overload, so any change must be made in both.
	 */
	@Override
	public void printStackTrace(PrintWriter s) {

		s.println("Error code: " + error.getDisplayString());
		s.println("Cluster IP Address: " + session.getIpAddress());
		s.println("Cluster CIMOM Port: " + session.getPort());

		if (session.getClientInvokeMethodReturnCode() != 0) {
			s.println("Return code from NSS CIM object method invoke: " + session.getClientInvokeMethodReturnCode());
		}

		s.println();

		Throwable cause = getCause();
		if (cause != null && 
				cause instanceof CIMException) {

			s.println("CIMException Information: ");
			s.println("   ID: " + ((CIMException)cause).getID());
			s.println("   Description: " + ((CIMException)cause).getDescription());

			Object[] params = ((CIMException)cause).getParams();
			if (params != null && params.length > 0) {

				s.println("   Params: ");
				for (int i = 0; i < params.length; i++) {
					s.println("      Param " + (i+1) + ": " + params[i].toString());
				}
			}
			s.println();
		}

		s.println("Stack Trace:");
		super.printStackTrace(s);
	}


	/**
	 * A list of error codes.
	 *
	 */
	public enum ErrorCode {
		
		UNKNOWN_ERROR(0),
		
		/**
		 * Numbers are grouped by area: 0 is unknown, 10–19 broker, 20 open, 30s write and 40s
		 * read.
		 */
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
		FILE_READ_ERROR_UNKNOWN_REASON(42);
		
		private int errorCode;
		
		private ErrorCode(int errorCode) {
			this.errorCode = errorCode;
		}
		
		public String getDisplayString() {
			
			// For example, BROKER_ERROR_INVALID_CREDENTIALS gives "316009-15
			// (BROKER_ERROR_INVALID_CREDENTIALS)". Renaming a constant or changing its number
			// changes the text users see.
			return "316009-" + errorCode + " (" + name() + ")";
		}
		
		public int getErrorCode() {
			return errorCode;
		}
	}
}
