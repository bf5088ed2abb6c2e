/*
 * Turns a ClusterCommunicationException into readable text: a one-line summary, a longer diagnosis
 * and a list of suggested checks, all taken from the ResourceManager by key. The constructor
 * stores its two inputs and decodes right away, so every getter just returns values worked out
 * once at construction. The decoding picks resource keys by the exception's error code and passes
 * details from the exception as format arguments. The summary's first argument is always the
 * code's display string. Which other details it uses depends on the error: address, port,
 * username, remote path or invoke return code.
 */
package com.novell.ncs.admin.server.messaging;

import com.novell.ncs.admin.server.resources.ResourceManager;

/**
 * Objects of this class interpret a ClusterCommunicationException and present
 * human-readable descriptions of the problem and possible solutions.
 *
 */
public class ClusterCommunicationExceptionDecoder {
	
	/**
	 * Source of localized strings; getString forwards every lookup here, so it must be set before
	 * decoding starts.
	 */
	private ResourceManager rm;
	/**
	 * The exception being explained; its error code picks the branch and its session accessors
	 * supply the format arguments.
	 */
	private ClusterCommunicationException e;
	
	/**
	 * Short headline text, filled by every branch of decodeException, including the default.
	 */
	private String summary;
	private String diagnosis;
	/**
	 * Ordered list of steps to try; stays null for FILE_READ_ERROR_CANT_SEEK_TO_OFFSET and for
	 * codes that reach the default branch.
	 */
	private String[] suggestions;

	/**
	 * Interprets the given ClusterCommunicationException.
	 */
	public ClusterCommunicationExceptionDecoder(
			ResourceManager rm,
			ClusterCommunicationException e) {
		
		// Both fields must be assigned before decodeException runs, since it reads them; swapping
		// these lines with the call would make the first lookup fail.
		this.rm = rm;
		this.e = e;
		decodeException();
	}
	
	
	private void decodeException() {
		
		// The exception's constructor swaps a null code for UNKNOWN_ERROR, so this switch always
		// gets a value. UNKNOWN_ERROR, BROKER_ERROR_CONNECTION_WHILE_WAITING and
		// FILE_WRITE_ERROR_CANT_SEEK_TO_OFFSET have no case of their own and fall to default.
		switch (e.getErrorCode()) {
		
		case BROKER_ERROR_CONNECTION_TIMED_OUT:
			
			// For code 10 the first argument reads "316009-10
			// (BROKER_ERROR_CONNECTION_TIMED_OUT)", followed by the address that was tried.
			summary = getString("BROKER_ERROR_CONNECTION_TIMED_OUT_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getIpAddress());
			
			// The int port goes through String.valueOf, so the resource string gets text: a port
			// of 8080 arrives as "8080".
			diagnosis = getString("BROKER_ERROR_CONNECTION_TIMED_OUT_DIAGNOSIS",
					e.getIpAddress(), String.valueOf(e.getPort()));
			
			// The suggestions run from specific checks to the general email step, which closes
			// almost every list below.
			suggestions = new String[] {
				
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
					
					//ping master
					getString("SUGGESTION_PING_MASTER"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
			
		case BROKER_ERROR_CONNECTION_REFUSED:
			
			summary = getString("BROKER_ERROR_CONNECTION_REFUSED_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getIpAddress());
			
			diagnosis = getString("BROKER_ERROR_CONNECTION_REFUSED_DIAGNOSIS",
					e.getIpAddress(), String.valueOf(e.getPort()));
			
			suggestions = new String[] {
					
					// verify broker is running
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_RUNNING", e.getIpAddress()),
					
					// verify broker bound to port
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_BOUND_TO_PORT", String.valueOf(e.getPort())),
					
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
					
					//ping master
					getString("SUGGESTION_PING_MASTER"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
		
		case BROKER_ERROR_NO_ROUTE_TO_HOST:
			
			summary = getString("BROKER_ERROR_NO_ROUTE_TO_HOST_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getIpAddress());
			
			diagnosis = getString("BROKER_ERROR_NO_ROUTE_TO_HOST_DIAGNOSIS",
					e.getIpAddress(), String.valueOf(e.getPort()));
			
			suggestions = new String[] {
				
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
					
					//ping master
					getString("SUGGESTION_PING_MASTER"),
					
					// verify Master IP is bound on master
					getString("SUGGESTION_CONFIRM_MASTER_IP_IS_BOUND", e.getIpAddress()),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
		
		case BROKER_ERROR_BAD_IP_ADDRESS_FORMAT:
			
			summary = getString("BROKER_ERROR_BAD_IP_ADDRESS_FORMAT_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getIpAddress());
			
			// Only the address goes into this diagnosis, and no port-related suggestions follow,
			// because the address text itself is the problem.
			diagnosis = getString("BROKER_ERROR_BAD_IP_ADDRESS_FORMAT_DIAGNOSIS",
					e.getIpAddress());
			
			suggestions = new String[] {
				
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
			
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
			
		case BROKER_ERROR_UNKNOWN_CONNECT_ERROR:
			
			// This summary alone among the broker cases also gets the port as a third argument.
			summary = getString("BROKER_ERROR_UNKNOWN_CONNECT_ERROR_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getIpAddress(),
					String.valueOf(e.getPort()));
			
			diagnosis = getString("BROKER_ERROR_UNKNOWN_CONNECT_ERROR_DIAGNOSIS",
					e.getIpAddress(), String.valueOf(e.getPort()));
			
			suggestions = new String[] {
					
					// verify broker is running
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_RUNNING", e.getIpAddress()),
					
					// verify broker bound to port
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_BOUND_TO_PORT", String.valueOf(e.getPort())),
					
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
					
					//ping master
					getString("SUGGESTION_PING_MASTER"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
			
		case BROKER_ERROR_INVALID_CREDENTIALS:
			
			// The credential branch reports the username rather than the address, and its
			// suggestions point at the login service setup.
			summary = getString("BROKER_ERROR_INVALID_CREDENTIALS_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getUsername());
			
			diagnosis = getString("BROKER_ERROR_INVALID_CREDENTIALS_DIAGNOSIS");
			
			suggestions = new String[] {
					
					// verify LUM deamon
					getString("SUGGESTION_VERIFY_LUM_DAEMON"),
					
					// verify LUM user
					getString("SUGGESTION_VERIFY_LUM_USER", e.getUsername()),
					
					// verify LUM enabled broker
					getString("SUGGESTION_VERIFY_LUM_ENABLED_BROKER"),
					
					// check LUM errors
					getString("SUGGESTION_CHECK_LUM_ERRORS"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
		
		case BROKER_ERROR_NSS_SCHEMA_NOT_FOUND:
			
			// Apart from the display string, no session detail is passed to these strings; the
			// problem lies on the remote server, not in the connection settings.
			summary = getString("BROKER_ERROR_NSS_SCHEMA_NOT_FOUND_SUMMARY",
					e.getErrorCode().getDisplayString());
			
			diagnosis = getString("BROKER_ERROR_NSS_SCHEMA_NOT_FOUND_DIAGNOSIS");
			
			suggestions = new String[] {
					
					// reinstall NSS
					getString("SUGGESTION_REINSTALL_NSS"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
			
		case BROKER_ERROR_UNKNOWN_REASON:
			
			summary = getString("BROKER_ERROR_UNKNOWN_REASON_SUMMARY",
					e.getErrorCode().getDisplayString());
			
			diagnosis = getString("BROKER_ERROR_UNKNOWN_REASON_DIAGNOSIS");
			
			suggestions = new String[] {
					
					// verify broker is running
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_RUNNING", e.getIpAddress()),
					
					// verify broker bound to port
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_BOUND_TO_PORT", String.valueOf(e.getPort())),
					
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
					
					//ping master
					getString("SUGGESTION_PING_MASTER"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
			
		case BROKER_ERROR_CONNECTION_HUNG:
			
			summary = getString("BROKER_ERROR_CONNECTION_HUNG_SUMMARY",
					e.getErrorCode().getDisplayString());
			
			diagnosis = getString("BROKER_ERROR_CONNECTION_HUNG_DIAGNOSIS");
			
			suggestions = new String[] {
					
					// verify broker is running
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_RUNNING", e.getIpAddress()),
					
					// verify broker bound to port
					getString("SUGGESTION_VERIFY_BROKER_DAEMON_BOUND_TO_PORT", String.valueOf(e.getPort())),
					
					// verify cluster IP
					getString("SUGGESTION_VERIFY_CLUSTER_IP", e.getIpAddress()),
					
					//ping master
					getString("SUGGESTION_PING_MASTER"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
			
		case FILE_OPEN_ERROR_INVALID_REMOTE_PATH:
			
			summary = getString("FILE_OPEN_ERROR_INVALID_REMOTE_PATH_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getRemoteFilePath());
			
			diagnosis = getString("FILE_OPEN_ERROR_INVALID_REMOTE_PATH_DIAGNOSIS");
			
			suggestions = new String[] {
					
					// verify NCS daemon
					getString("SUGGESTION_VERIFY_NCS_DAEMON"),
					
					// verify BCC daemon
					getString("SUGGESTION_VERIFY_BCC_DAEMON"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};
			
			break;
			
		case FILE_WRITE_ERROR_BAD_RETURN_VALUE:
			
			// The long return code from the remote invoke goes into both summary and diagnosis,
			// after the remote path. A code of 5 shows up as "5" in each.
			summary = getString("FILE_WRITE_ERROR_BAD_RETURN_VALUE_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getRemoteFilePath(),
					String.valueOf(e.getClientInvokeMethodReturnCode()));
			
			diagnosis = getString("FILE_WRITE_ERROR_BAD_RETURN_VALUE_DIAGNOSIS",
					e.getRemoteFilePath(),
					String.valueOf(e.getClientInvokeMethodReturnCode()));
			
			suggestions = new String[] {
					
					// verify NCS daemon
					getString("SUGGESTION_VERIFY_NCS_DAEMON"),
					
					// verify BCC daemon
					getString("SUGGESTION_VERIFY_BCC_DAEMON"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
			
		case FILE_WRITE_ERROR_MISSING_OR_READONLY:
			
			summary = getString("FILE_WRITE_ERROR_MISSING_OR_READONLY_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getRemoteFilePath());
			
			diagnosis = getString("FILE_WRITE_ERROR_MISSING_OR_READONLY_DIAGNOSIS",
					e.getRemoteFilePath()); 
			
			suggestions = new String[] {
					
					// verify NCS daemon
					getString("SUGGESTION_VERIFY_NCS_DAEMON"),
					
					// verify BCC daemon
					getString("SUGGESTION_VERIFY_BCC_DAEMON"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
		
		case FILE_READ_ERROR_CANT_ENODE_AS_UTF8:
			
			summary = getString("FILE_READ_ERROR_CANT_ENODE_AS_UTF8_SUMMARY",
					e.getErrorCode().getDisplayString());
			
			diagnosis = getString("FILE_READ_ERROR_CANT_ENODE_AS_UTF8_DIAGNOSIS"); 
			
			suggestions = new String[] {
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
			
		case FILE_READ_ERROR_CANT_SEEK_TO_OFFSET:
			
			// No suggestions are built for this code, so getSuggestions returns null here; the
			// return code appears only in the diagnosis.
			summary = getString("FILE_READ_ERROR_CANT_SEEK_TO_OFFSET_SUMMARY",
					e.getErrorCode().getDisplayString());
			
			diagnosis = getString("FILE_READ_ERROR_CANT_SEEK_TO_OFFSET_DIAGNOSIS",
					String.valueOf(e.getClientInvokeMethodReturnCode())); 
			
			break;
			
		case FILE_READ_ERROR_UNKNOWN_REASON:
			
			summary = getString("FILE_READ_ERROR_UNKNOWN_REASON_SUMMARY",
					e.getErrorCode().getDisplayString(),
					e.getRemoteFilePath());
			
			diagnosis = getString("FILE_READ_ERROR_UNKNOWN_REASON_DIAGNOSIS",
					e.getRemoteFilePath()); 
			
			suggestions = new String[] {
					
					// verify NCS daemon
					getString("SUGGESTION_VERIFY_NCS_DAEMON"),
					
					// verify BCC daemon
					getString("SUGGESTION_VERIFY_BCC_DAEMON"),
					
					// email suggestion
					getString("SUGGESTION_EMAIL_RESULTS")
			};

			break;
			
		default:
			
			// Every unlisted code lands here with just a summary and diagnosis; suggestions stays
			// null.
			summary = getString("GENERIC_ERROR_SUMMARY", e.getErrorCode().getDisplayString());
			diagnosis = getString("GENERIC_ERROR_DIAGNOSIS");
			break;
		}
	}

	
	/**
	 * The varargs array goes as-is to the ResourceManager, so argument order must match the
	 * placeholders in each resource string.
	 */
	private String getString(String key, Object... args) {
		return rm.getString(key, args);
	}


	/**
	 * Returns a summary of the issue at hand.
	 */
	public String getSummary() {
		return summary;
	}

	
	/**
	 * Returns details related to the current problem.
	 */
	public String getDiagnosis() {
		return diagnosis;
	}

	
	/**
	 * Returns a set of possible things to try in order to correct
	 * the reported issue.
	 */
	public String[] getSuggestions() {
		// Returns the stored array itself, not a copy, or null for the two cases that build no
		// list; callers should check before iterating.
		return suggestions;
	}
}
