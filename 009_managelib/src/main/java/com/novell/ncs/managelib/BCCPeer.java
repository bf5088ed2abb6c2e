/*
 * Holds one peer cluster's name, address, credentials and connection state, and turns that state
 * into an icon path and a localized title for display. Both display methods read the state set
 * through setState and look up text with the NCSSession given at construction. Null and
 * unrecognized states both fall back to the unknown icon and title.
 */
package com.novell.ncs.managelib;

public class BCCPeer {
	private String clusterName;
	private String state;
	private String address;
	private BCCCredentials credentials;
	private NCSSession ncsSession;



    /**
     * Peer connection states:
     */

    public static final String okState = "okay";
    /**
     * Display methods compare state against these values ignoring case, so "OKAY" also counts as
     * okState.
     */
    public static final String badCredentialsState = "invalidCredentials";
    public static final String cannotConnectState = "cannotConnect";
    public static final String notAuthorizedState = "notAuthorized";
    public static final String unknownState = "unknown";
    public static final String faultyState = "faulty";



	/**
	 * The session is kept only for NCS.getString lookups; the other fields start null, which the
	 * display methods show as unknown.
	 */
	public BCCPeer(NCSSession session) {
		ncsSession = session;
		clusterName = null;
		state = null;
		credentials = null;
		address = null;
	}

	public String getName() {
		return clusterName;
	}

	public void setName(String name) {
		clusterName = name;
	}
	
	public String getState() {
		return state;
	}
	
	public void setState(String pstate) {
		state = pstate;
	}
	
	public BCCCredentials getCredentials() {
		return credentials;
	}
	
	public void setCredentials(BCCCredentials pCredentials) {
		credentials = pCredentials;
	}
	
	/**
	 * Returns null rather than failing when no credentials have been set.
	 */
	public String getUserName() {
		String name = null;
		if (credentials != null) {
			name = credentials.getName();
		}
		return name;
	}

	public void setAddress(String paddress) {
		address = paddress;
	}
	
	public String getAddress() {
		return address;
	}
	
	/**
	 * Each result is "storage/" plus a localized image name: okState gives status_ok; bad
	 * credentials, not authorized and faulty share status_warn; cannotConnect gives
	 * status_critical; null or any other state gives status_unknown.
	 */
	public String getBCCPeerStateIcon() {
		String iconImg = null;
		if (state == null)
			iconImg = "storage/" + NCS.getString(ncsSession, "status_unknown");
		else if (state.equalsIgnoreCase(okState))
			iconImg = "storage/" + NCS.getString(ncsSession,  "status_ok");
		else if (state.equalsIgnoreCase(badCredentialsState))
			iconImg = "storage/" + NCS.getString(ncsSession, "status_warn");
		else if (state.equalsIgnoreCase(notAuthorizedState))
			iconImg = "storage/" + NCS.getString(ncsSession, "status_warn");
		else if (state.equalsIgnoreCase(faultyState))
			iconImg = "storage/" + NCS.getString(ncsSession, "status_warn");
		else if (state.equalsIgnoreCase(cannotConnectState))
			iconImg = "storage/" + NCS.getString(ncsSession, "status_critical");
		else 
			iconImg = "storage/" + NCS.getString(ncsSession, "status_unknown");
		return iconImg;
	}
	
	
	/**
	 * Follows the same order and fallbacks as getBCCPeerStateIcon, but gives each state its own
	 * title key, so the three warning states read differently.
	 */
	public String getBCCPeerState() {
		String stateString = null;
		if (state == null)
			stateString = NCS.getString(ncsSession, "StateUnknown");
		else if (state.equalsIgnoreCase(okState))
			stateString = NCS.getString(ncsSession, "normalTitle");
		else if (state.equalsIgnoreCase(badCredentialsState))
			stateString = NCS.getString(ncsSession, "invalidCredentialsTitle");
		else if (state.equalsIgnoreCase(notAuthorizedState))
			stateString = NCS.getString(ncsSession, "notAuthorizedTitle");
		else if (state.equalsIgnoreCase(cannotConnectState))
			stateString = NCS.getString(ncsSession, "cannotConnectTitle");
		else if (state.equalsIgnoreCase(faultyState))
			stateString = NCS.getString(ncsSession, "connectionIssuesTitle");
		else 
			stateString = NCS.getString(ncsSession, "StateUnknown");
		return stateString;
	}
	
	
}
