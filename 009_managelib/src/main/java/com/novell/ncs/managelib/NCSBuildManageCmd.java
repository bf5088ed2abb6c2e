/*
 * Sends command documents to a cluster server and reads back XML replies, which are parsed into
 * NCSXMLElement and checked for a result code. setNCSSession must run first: it stores the session
 * and builds the ClusterCommunicator from the session's credentials. XMLWriteThenRead and XMLRead
 * map the file handle to a ClusterFile and talk to the server by IP through that communicator,
 * clearing the session's server, cluster and connection state if that fails. Handles with no
 * mapping fall back to the Old* methods, which open a plugin VirtualFile, record its protocol type
 * in the session, and read it in packages until end of file.
 */
package com.novell.ncs.managelib;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.emframe.dev.AuthenticationBroker;
import com.novell.emframe.dev.D;
import com.novell.ncs.admin.server.messaging.ClusterCommunicationException;
import com.novell.ncs.admin.server.messaging.ClusterCommunicator;
import com.novell.ncs.admin.server.messaging.ClusterCommunicatorImpl;
import com.novell.nss.pluginClient.NSSAdminPluginClient;
import com.novell.nss.pluginClient.NSSClient;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSReadPackage;
import com.novell.nss.pluginClient.NSSServer;
import com.novell.nss.pluginClient.VirtualFile;

public class NCSBuildManageCmd
{
	/**
	 * Header written at offset 0 before the command in OldXMLWriteThenRead.
	 */
	public static final String dataStream = 
            "<virtualIO>"
          +    "<datastream name=\"command\"/>"
          +"</virtualIO>";
    private NCSSession ncsSession;
	private ClusterCommunicator clusterCommunicator;
	
    /**
     * Must be called before any read or write, since both the session and the communicator used by
     * them are only set here.
     */
    public void setNCSSession(NCSSession ncs)
    {
		ncsSession = ncs;
		AuthenticationBroker authBroker = ncsSession.getAuthBroker();
		String username = getUsername(authBroker);
		String password = getPassword(authBroker);
		clusterCommunicator = new ClusterCommunicatorImpl(username, password);
    }
	
	private String getUsername(AuthenticationBroker authBroker)
	{
		String username = null;
		try
		{
			// Looks up the NDS namespace entry from the broker and resolves the authenticated NDAP
			// name to an object entry whose name is the username.
			ObjectEntry authEntry = (ObjectEntry)authBroker.getAPIObject("NDSNamespace");
			ObjectEntry objectEntry = ((NDSNamespace)authEntry.getNamespace()).getObjectEntry(authEntry, authBroker.getAuthNdapName());
			username = objectEntry.getName();
		}
		catch (Exception e)
		{
			// Any failure is logged and the method returns null, so the communicator can end up
			// built with a null username.
			D.log("*** Can't get the username from the AuthenticationBroker ***");
			D.log(e);
		}
		return username;
	}
	
	private String getPassword(AuthenticationBroker authBroker)
	{
		return authBroker.getAuthPIdentity();
	}
	
    public NCSXMLElement XMLWriteThenRead(NSSServer server, int fileHandle, String strCommand)
    throws NSSClientException, NCSException
    {
    	// A null mapping means the handle is not one of the ClusterFile handles (10 to 16), so the
    	// plugin path is used.
    	ClusterCommunicator.ClusterFile file = this.getPathForFileID(fileHandle);
    	
    	if (file == null)
    	{
    		return OldXMLWriteThenRead(server, fileHandle, strCommand);
    	}
    	
    	String serverIP = NSSClient.getServerIPAddress(ncsSession.getAuthBroker(), server.getServerName());
    	
    	try
    	{
			// Resolves the server name to an IP through NSSClient, then sends the command and gets
			// the whole reply as one string.
			String fileData = clusterCommunicator.fileWriteThenRead(serverIP, file, strCommand);
	    	NCSXMLElement elem = new NCSXMLElement(new StringBuffer(fileData));
	        // Passing the element's own tag name makes the root-tag comparison match for any
	        // parsed element, so the check that matters here is the result value.
	        XMLCheckTagAndResult(elem.getTagName(), elem);
			return elem;
    	}
    	catch (ClusterCommunicationException ex)
    	{
    		// A communication failure drops the selected server, cluster name and connection from
    		// the session before rethrowing, so the next request has to select and connect again.
    		ncsSession.clearSelectServer();
    		ncsSession.clearClusterName();
    		ncsSession.clearConnect();
    		throw ex;
    	}
    }

    public NCSXMLElement XMLRead(NSSServer server, int fileHandle) 
    		throws NSSClientException
    {
    	ClusterCommunicator.ClusterFile file = this.getPathForFileID(fileHandle);
    	
    	if (file == null)
    	{
    		return OldXMLRead(server, fileHandle);
    	}
    	
    	String serverIP = NSSClient.getServerIPAddress(ncsSession.getAuthBroker(), server.getServerName());
    	
    	try
    	{
			// Read-only counterpart of XMLWriteThenRead: the reply is parsed but no result check
			// is done.
			String fileData = clusterCommunicator.fileRead(serverIP, file);
	    	NCSXMLElement elem = new NCSXMLElement(new StringBuffer(fileData));
			return elem;
    	}
    	catch (ClusterCommunicationException ex)
    	{
    		ncsSession.clearSelectServer();
    		ncsSession.clearClusterName();
    		ncsSession.clearConnect();
    		throw ex;
    	}
    }

    public NCSXMLElement OldXMLWriteThenRead(
                    NSSServer server,
                    int       fileHandle,
                    String    strCommand )
        throws NSSClientException, NCSException
    {
        StringBuffer strBuffer = new StringBuffer();
        String       outBuf    = null;
        VirtualFile vf;

        AuthenticationBroker authBroker = ncsSession.getAuthBroker();

        try
        {
            vf = server.getFile(authBroker, fileHandle);
        }

        catch(NSSClientException ex)
        {
            // Even when the file cannot be opened, the client type carried by the exception is
            // stored in the session before rethrowing.
            System.out.println("Unable to get/open file in XMLWriteThenRead\n");

            int clientType = ex.getClientType();
            ncsSession.setProtocolType(clientType);

            throw ex;
        }

        int clientType = vf.getProtocolType();
        ncsSession.setProtocolType(clientType);

        try
        {
            boolean endOfFile = false;

            // write the command data stream filler first, then the actual command
            outBuf = dataStream;
            // The data-stream header and the command are both written at offset 0, and the
            // position is reset to 0 afterwards so reading starts at the beginning of the reply.
            vf.write( outBuf, 0 );

            outBuf = strCommand;
            vf.write(outBuf, ((long)0));
            vf.setPosition(0);
        
            while (endOfFile == false)
            {
                //the read operation requires an obj to return. the plugin will attach
                //the return string to nssrp.buffer
            
                NSSReadPackage nssrp = vf.read();

                if (nssrp == null)
                {  
                    System.out.println("NSSAdminPluginClient returned a null readReturnPackage object");
                    throw new NSSClientException(30604);
                }

                int retCode = nssrp.getRetCode();
                // The package that signals end of file still carries data, so its buffer is
                // appended before the loop ends.
                if (retCode == NSSAdminPluginClient.READ_EOF)
                {
                    endOfFile = true;
                }            

                byte[] read = nssrp.getBuffer();
                // Each package's whole buffer is decoded as UTF-8 and appended; decoding per
                // package assumes no multi-byte character is split across packages.
                strBuffer.append(new String(read, "UTF8"));
            } //while

            vf.close();
            // Clearing vf after a normal close keeps the finally block from closing the file a
            // second time.
            vf = null;

            NCSXMLElement elem = new NCSXMLElement(strBuffer);
            XMLCheckTagAndResult(elem.getTagName(), elem);
            return elem;
        }
        catch (NCSException ex)
        {
            System.out.println("writeThenRead - Error NCSException\n");
            throw ex;
        }
        catch (Exception   ex)
        {
            System.out.println("writeThenRead - Error Exception" );
            throw new NSSClientException(30509);
        }
        finally
        {
            closeQuietly(vf);
        }
    
    }
    
    
    /**
     * This method is the low level 'read' interface that will call the plugin to return a 
     * xml string by reading the input virtual file each time it is called.
     * @param server server under which the xml file is located
     * @param fileHandle handle of the virtual xml file 
     * @return NCSXMLElement after the string is returned, the method will create a NCSXMLElement
     * object using the string and return the object.
     * @throws NSSClientException
     */

    public NCSXMLElement OldXMLRead(NSSServer server, int fileHandle)
    throws NSSClientException
    {
        StringBuffer strBuffer = new StringBuffer();
        VirtualFile  vf;
    
        AuthenticationBroker authBroker = ncsSession.getAuthBroker();
    
        try
        {
            vf = server.getFile(authBroker, fileHandle);
        }
        catch(NSSClientException ex)
        {
            System.out.println("Unable to get/open file in XMLRead\n");
            
            int clientType = ex.getClientType();
            ncsSession.setProtocolType(clientType);
    
            throw ex;
        }
        int clientType = vf.getProtocolType();
        ncsSession.setProtocolType(clientType);
        // end virtual file ops
    
        try
        {
        
            boolean endOfFile = false;
            int prevOffsetPos = 0;
            int curOffsetPos = 0;
        
            // Reads the virtual file from its start, collecting packages until the plugin reports
            // end of file.
            vf.setPosition(0);
        
            byte[] bread = new byte[4096];
        
            while (endOfFile == false)
            {
                //the read operation requires an obj to return. the plugin will attach
                //the return string to nssrp.buffer
                NSSReadPackage nssrp = vf.read();
                if (nssrp == null)
                {  
                    System.out.println("NSSAdminPluginClient returned a null readReturnPackage object");
                    throw new NSSClientException(30604);
                }
            
                int retCode = nssrp.getRetCode();
                if (retCode == NSSAdminPluginClient.READ_EOF)
                {
                    endOfFile = true;
                }
            
                bread = nssrp.getBuffer();
            
                // Only the bytes the file position advanced by are taken from each buffer; for
                // example positions 0 to 4096 then to 5000 take 4096 bytes and then 904.
                curOffsetPos = (int)vf.getPosition();
                strBuffer.append(new String(bread,0,curOffsetPos - prevOffsetPos,"UTF8"));
                prevOffsetPos = curOffsetPos;
            }
            
            vf.close();
            vf = null;
            NCSXMLElement elem = new NCSXMLElement(strBuffer);
            return elem;
        }
        catch (NSSClientException ex)
        {
            System.out.println("XMLRead - Error NSSClientException\n");
            // NSSClientException is rethrown as is; any other exception is reported as
            // NSSClientException with code 30508.
            throw ex;
        }
        catch (Exception   ex)
        {
            System.out.println("XMLRead - Error Exception");
            throw new NSSClientException(30508);
        }
        finally
        {
            closeQuietly(vf);
        }

    }    
    
    /**
     * Used from finally blocks so that an error while closing is only logged and never replaces
     * the exception already being thrown.
     */
    private void closeQuietly(VirtualFile vf)
    {
        if (vf != null)
        {
            try
            {
                vf.close();
            }
            catch (Exception e)
            {
                D.log(e);
            }
        }
    }

    /**
     * Maps a virtual file id to the cluster file it stands for, or null if the
     * file has to be accessed through the plugin.
     */
    private ClusterCommunicator.ClusterFile getPathForFileID(int fileHandle)
    {
    	// Handles 10 to 16 map to the cluster command, report and XML files; any other handle
    	// leaves this null.
    	ClusterCommunicator.ClusterFile path = null;
    	
    	switch (fileHandle)
    	{
    		case 10:
    			path = ClusterCommunicator.ClusterFile.ClusterConfigCmd;
    			break;
    		case 11:
    			path = ClusterCommunicator.ClusterFile.ClusterManageCmd;
    			break;
    		case 12:
    			path = ClusterCommunicator.ClusterFile.ClusterReportCmd;
    			break;
    		case 13:
    			path = ClusterCommunicator.ClusterFile.NCSXml;
    			break;
    		case 14:
    			path = ClusterCommunicator.ClusterFile.BCCXml;
    			break;
    		case 15:
    			path = ClusterCommunicator.ClusterFile.BccConfigCmd;
    			break;
    		case 16:
    			path = ClusterCommunicator.ClusterFile.BccManageCmd;
    			break;
    	}
    	
    	return path;
    }
    
    /**
     * Used by NCS plugin service calls to verify the integrity of 
     * the returned xml document.
     * @param rootTag xml tag expected at first element in parsed buffer
     */
    public void XMLCheckTagAndResult(String rootTag, NCSXMLElement elem)
    throws NCSException
    {
        // A null element or a root tag other than rootTag fails with ERR_XML_IS_BAD.
        if (elem == null || !(elem.getTagName().equals(rootTag)))
        {
            throw new NCSException(NCSException.ERR_XML_IS_BAD);
        }
    
        NCSXMLElement resultElem = elem.getTagElement(NCS.getXMLTag("TAG_RESULT"));
    
    	// A missing result tag is accepted
        if (resultElem == null)
        {
        	return;
        }
    
        // A missing value attribute makes Integer.parseInt throw NumberFormatException, so it is
        // reported as ERR_BAD_RESULT_VALUE like any non-numeric value.
        String  resultStr = resultElem.getTagAttribute(NCS.getXMLTag("TAG_VALUE"));
        int     result = -1;
    
        try
        {
            result = Integer.parseInt(resultStr);
        }
        catch (NumberFormatException e)
        {
            throw new NCSException(NCSException.ERR_BAD_RESULT_VALUE);   
        }
    
        // Zero is success; any other value is thrown as the exception's own error code, so a
        // result of 30013 becomes NCSException(30013).
        if(result != 0)
        {
            throw new NCSException(result);
        }
    
    }
    /**
     * Used by NCS plugin service calls to verify the integrity of 
     * the returned xml document.
     * @param rootTag xml tag expected at first element in parsed buffer
     */
    public void XMLCheckOptionalTagAndResult(String rootTag, NCSXMLElement elem)
    throws NCSException
    {
        if (elem == null || !(elem.getTagName().equals(rootTag)))
        {
            throw new NCSException(NCSException.ERR_XML_IS_BAD);
        }
    
        // Same checks as XMLCheckTagAndResult up to the result value, including accepting a
        // missing result tag.
        NCSXMLElement resultElem = elem.getTagElement(NCS.getXMLTag("TAG_RESULT"));
    
        if (resultElem == null)
        {
        	return;
        }
    
        String  resultStr = resultElem.getTagAttribute(NCS.getXMLTag("TAG_VALUE"));
        int     result = -1;
    
        try
        {
            result = Integer.parseInt(resultStr);
        }
        catch (NumberFormatException e)
        {
            throw new NCSException(NCSException.ERR_BAD_RESULT_VALUE);   
        }
    
        // Unlike XMLCheckTagAndResult, a non-zero result is reported as ERR_XML_IS_BAD rather than
        // as the returned value.
        if(result != 0)
        {
            throw new NCSException(NCSException.ERR_XML_IS_BAD);
        }
    
    }
}
