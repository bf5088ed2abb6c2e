/*
 * Gives one session a lazily built NCSManageMain and the NSSServer for its cluster, and connects
 * to a cluster after access and version checks. getManager creates the manager once and caches it
 * until clearManager, and the getServer and connectToServer methods go through that same cache. A
 * connect opens the server, requires an NCS version string of at least "271" and then, depending
 * on the session's BCC flags, probes the BCC version and records the result in the session. When a
 * check fails, the session's cluster name and select-server state are cleared before the exception
 * is rethrown. A successful connect adds the cluster to the task history.
 */
package com.novell.ncs.managelib;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.D;
import com.novell.emframe.dev.TaskContext;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import javax.servlet.http.HttpServletRequest;

/**
 *  Returns the NCSManageMain and the NSSServer if you supply the NCSSession
 *  object.
 */
public class NCSSelectServer {

    /**
     * Null until first needed; set back to null by clearManager.
     */
    private NCSManageMain manage = null;
    /**
     * Supplies the cluster name, auth broker, task context and BCC flags, and is the state the
     * failure paths clear.
     */
    private NCSSession ncsSession = null;

    public NCSSelectServer(NCSSession session)
    {
    	ncsSession = session;
    }
    /**
     * Call to get the manager
     *
     */
	public NCSManageMain getManager()
	{
		// Built on first call and then reused, so every caller shares one manager until
		// clearManager runs.
		if (manage == null)
		{
			manage = new NCSManageMain(ncsSession);
		}
		return manage;
	}

	/**
	 * Looks up the cluster name stored in the session; both catch blocks rethrow unchanged, so
	 * this acts like calling getServer(cluster) directly.
	 */
	public NSSServer getServer() throws NSSClientException, NCSException
	{
	    String cluster = ncsSession.getClusterName();

	    NSSServer server = null;

        try {
            server = getServer(cluster);
        }
        catch(NSSClientException E) {
			throw(E);
        }
        catch(NCSException E) {
			throw(E);
        }
        return server;
    }

	public NSSServer getServer(String cluster) throws NSSClientException, NCSException
	{

        // A null or empty name fails with 30521 before any manager is created.
        if ((cluster == null) || (cluster.length() <= 0 )) {
            throw new NSSClientException(30521);
        }

        if (manage == null) {
            manage = getManager();
        }

        NSSServer oServer = null;
        if (manage != null) {
            oServer = manage.getServer(cluster);
        }


        return oServer;
	}


	/**
	 * Returns the instance the session already holds; the request is not consulted.
	 */
	public static NCSSelectServer getSelectServer(NCSSession ncsSession, HttpServletRequest request)
	{
		return ncsSession.getSelectServer();
	}


	/**
	 * Calls cleanup before dropping the reference, so the next getManager builds a fresh manager.
	 */
	public void clearManager()
	{
		if (manage != null)
			manage.cleanup();
		manage = null;
	}

    /**
     * Asks the NDS namespace for the authenticated identity's effective rights on the object's
     * "Network Address" property and returns the read bit; any exception is logged and rethrown as
     * NCSException 30024.
     */
    private boolean canReadNetworkAddress(AuthenticationBroker authBroker, String objectName )throws NSSClientException, NCSException
    {
		try
		{
			ObjectEntry embeddedObj = (ObjectEntry)authBroker.getProtocolObject( "NDSNamespace" );
			NDSNamespace ns = (NDSNamespace)embeddedObj.getNamespace();

			return ns.getPropertyEffectiveRights( ns.getObjectEntry( embeddedObj, objectName ),
					ns.getAuthenticatedIdentity( embeddedObj ), "Network Address" ).hasReadRights();

		}
		catch (Exception E)
		{
			D.log( E, 1, 1 );
			throw new NCSException(30024);
		}

    }

	public NSSServer connectToServer(HttpServletRequest request, String oscluster, String osbrowsable) throws NSSClientException, NCSException
	{
		NSSServer server = null;
	    // The cluster name comes from the session rather than from the parameters.
	    String cluster = ncsSession.getClusterName();
		TaskContext context = null;

        // first cluster access check
        if ( canReadNetworkAddress(ncsSession.getAuthBroker(), cluster ) == false )
            throw new NCSException(30023);

        server  = null;

		if (manage == null)
			manage = getManager();

 		// The server must be open first, because the version queries below are sent to it.
 		server = manage.openServer(cluster);

        try {
            String Version = null;
            Version = manage.buildServerMessage.getNCSVersion(ncsSession, server);
            // compareTo compares the strings as text, character by character: "280" passes and
            // "270" fails with 30551, as does a null version.
            if ( (null == Version) || (Version.compareTo("271") < 0) ) {
                throw new NSSClientException(30551);
            }
        }
        catch(NSSClientException E) {
            // Only this path also clears the connection; an NCSException leaves it in place.
            ncsSession.clearConnect();
            ncsSession.clearClusterName();
            ncsSession.clearSelectServer();
			throw(E);
        }
        catch(NCSException E) {
            ncsSession.clearClusterName();
            ncsSession.clearSelectServer();
			throw(E);
        }

        // test for BCC
        boolean foundTag = ncsSession.getBCCTagFound();
        boolean oldBcc = ncsSession.getIsBCCAvailable();
        // The probe runs when no BCC tag has been found yet, or when BCC was available before; it
        // is skipped when the tag was found and BCC was off.
        if ( (foundTag == false) || (oldBcc == true) )
        {
            try {
                String Version = null;
                Version = manage.buildBCCServerMessage.getBCCVersion(server);
                if ( (null == Version) || (Version.compareTo("1.0.0") < 0) )
                {
                    throw new NSSClientException(30557);
                }
                ncsSession.setIsBCCAvailable(true);
                ncsSession.setBCCVersion(Version);
            }
            catch(NSSClientException E) {
                int errorCode = E.getErrorCode();
                // Error 30556 counts as BCC being absent: the flag is set false and the connect
                // still succeeds. Any other code aborts the connect.
                if (errorCode == 30556) {
                    ncsSession.setIsBCCAvailable(false);
                } else {
                    ncsSession.clearClusterName();
                    ncsSession.clearSelectServer();
                    throw(E);
                }
            }
            catch(NCSException E) {
                ncsSession.clearClusterName();
                ncsSession.clearSelectServer();
                throw(E);
            }
        }


		context = ncsSession.getTaskContext();

        // add to history
        if (cluster != null) {

            try {
                // Failures while recording history are ignored, so the server is still returned.
                context.addToHistory("NCS:NetWare Cluster", cluster);
            }
            catch (Exception e) {}
        }

		return server;

	}


	/**
	 * Takes the cluster name directly and skips the rights check; takecare decides whether NCS
	 * version failures clear the session's cluster name.
	 */
	public NSSServer connectToServer(HttpServletRequest request, String cluster, boolean takecare) throws NSSClientException, NCSException
	{
		NSSServer server = null;
		TaskContext context = null;

        if ((cluster == null) || (cluster.length() <= 0 )) {
            throw new NSSClientException(30521);
        }

        server  = null;

		if (manage == null)
			manage = getManager();

 		server = manage.openServer(cluster);

        try {
            String Version = manage.buildServerMessage.getNCSVersion(ncsSession, server);

            if ((null == Version) || (Version.compareTo("271") < 0)) {
                throw new NSSClientException(30551);
            }
        }
        catch(NSSClientException E) {
            // Clears only the cluster name, not the select server, and only when takecare is true.
            if (takecare)
                ncsSession.clearClusterName();
            throw(E);
        }
        catch(NCSException E) {
            if (takecare)
                ncsSession.clearClusterName();
            throw(E);
        }

        // test for BCC
        boolean foundTag = ncsSession.getBCCTagFound();
        boolean oldBcc = ncsSession.getIsBCCAvailable();
        if ( (foundTag == false) || (oldBcc == true) )
        {
            try {
                String Version = manage.buildBCCServerMessage.getBCCVersion(server);
                // These two checks give the same result as the combined test in the other
                // overload: a null version or one below "1.0.0" raises 30557.
                if (null == Version)
                {
                    throw new NSSClientException(30557);
                }
                if (Version.compareTo("1.0.0") < 0)
                {
                    throw new NSSClientException(30557);
                }
                ncsSession.setIsBCCAvailable(true);
                ncsSession.setBCCVersion(Version);
            }
            catch(NSSClientException E) {
                int errorCode = E.getErrorCode();
                if (errorCode == 30556) {
                    ncsSession.setIsBCCAvailable(false);
                } else {
                    ncsSession.clearClusterName();
                    ncsSession.clearSelectServer();
                    throw(E);
                }
            }
            catch(NCSException E) {
                // BCC failures other than 30556 always clear both values, whatever takecare is.
                ncsSession.clearClusterName();
                ncsSession.clearSelectServer();
                throw(E);
            }
        }


		context = ncsSession.getTaskContext();

        // add to history
        try {
            // No null check is needed here, because the name was already checked at the top of the
            // method.
            context.addToHistory("NCS:NetWare Cluster", cluster);
        }
        catch (Exception e) {}

		return server;

	}
}
