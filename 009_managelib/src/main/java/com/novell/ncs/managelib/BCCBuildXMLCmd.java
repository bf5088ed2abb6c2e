/*
 * Builds BCC configuration and management requests as XML strings, sends them to an NSSServer
 * through the inherited XMLRead and XMLWriteThenRead calls, and parses the replies. The results go
 * into NCSSession fields (BCC settings, available peers, connections, resource and node lists) or
 * into returned values. Most request methods follow the same order: validate inputs, clear the
 * session field they will refill, build the nested request, send it with a numeric command, then
 * walk down the reply, passing each wrapper element to XMLCheckTagAndResult before reading its
 * content. ParsePeers and ParseXForms are the shared parsers for peer, connection and transform
 * lists. When sendRemoteRequest says the BCC cluster differs from the session's cluster, the
 * cluster report, resource info and management action requests are wrapped by remoteRequestStart
 * and remoteRequestEnd, and the embedded reply is unwrapped before it is parsed.
 */
package com.novell.ncs.managelib;

import com.novell.emframe.dev.D;
import com.novell.nss.nssGadgetLib.NSSLibException;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no instance fields, only constants; every method reads its inputs from the NCSSession,
 * NSSServer and other arguments and puts its results into the session or its return value.
 */
public class BCCBuildXMLCmd extends NCSBuildManageCmd {
    
	/**
	 * Attribute names carry a leading space so they can be concatenated straight after an element
	 * name: "<" + tag + attrRegex + "=\"true\">" yields, for a tag named search, <search
	 * regex="true">. ParseXForms trims attrRegex before it looks the attribute up by name.
	 */
	public static final String attrFilter = " filter";
	public static final String attrState = " state";
	public static final String attrRegex = " regex";
    public static final String attrType = " type";
	/**
	 * Plain values with no leading space; enabled is also used as an attribute name, read from the
	 * state element in processBCCGetClusterReport.
	 */
	public static final String disabled = "disabled";	
	public static final String enabled = "enabled";  
	public static final String LOCAL = "local";	
	/**
	 * Values for the type attribute on the resource name in setBCCResourceInfo: virtualServerType
	 * when the virtual flag is set, resourceType otherwise.
	 */
	public static final String resourceType = "resource";
	public static final String virtualServerType = "virtualServer";
	public static final String none = "none";     

	public static final String attrResponse = " response";
    public static final String BCC = "bcc";
        

	
    /**
     * Reads the BCC version from the server.
     * @throws NCSException
     */
    public String getBCCVersion(NSSServer server) throws NSSClientException, NCSException {
        
    	String bccVersion = null;
    	NCSXMLElement xElem = null;
    	
		// getTagContents fills these entries, which are then read by index. Only index 1, the
		// version, is read afterwards.
		NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
			 new NCSXMLTagList("TAG_BUILD", 4)
			,new NCSXMLTagList("TAG_VERSION", 4)
        };
		try { 
			// Command 14 is read without sending a request body. The reply is then walked one
			// top-level child at a time.
			xElem = XMLRead(server, 14);
            NCS.printXMLReplyString("getBCCVersion", xElem);
			NCSXMLElement child;
			// Every TAG_MODULE child overwrites bccVersion, so with several modules the last one's
			// version is returned. With no module child the method returns null.
			while ( (child = xElem.getNextTag()) != null ) { 
				// check the tag names
				if ( child.getTagName().equals( NCS.getXMLTag("TAG_MODULE") ) ) {
					child.getTagContents(tagLists);
					bccVersion = tagLists[1].getTagContent();
				}
			}			
        } catch ( NSSClientException nssce ) {
        	// Error codes 30501 and 30506 are both replaced by a new NSSClientException with code
        	// 30556, so callers see one code for either. Any other client error is rethrown
        	// unchanged.
        	int nssErrorCode = nssce.getErrorCode();
        	if (nssErrorCode == 30501 || 
        		nssErrorCode == 30506) 
        	{
        		// map these errors to a dedicated error code
            	throw new NSSClientException(30556);
        	} else {
        		throw nssce;
        	}	
        } catch ( NCSException ncse ) {
        	throw ncse;
        } catch ( NSSLibException nsslibe ) {
            // A parse failure from the library is turned into an NCSException that keeps the same
            // error code, so only the two declared exception types leave the method.
            throw new NCSException(nsslibe.getErrorCode());
        }
    	return bccVersion;
    }

    
    /*
     * Retrieves the bcc information for this cluster and its peers.
     */
	
	public void getBCCClusterInfo(NCSSession session, NSSServer server) throws NSSClientException, NCSException {
		NCSXMLElement xElem = null;
        // The request nests an empty TAG_GETCLUSTERINFO element inside TAG_BCCCONFIG inside
        // TAG_BCCREQUEST. The reply is unwrapped below through the same two inner levels.
        StringBuffer requestBuffer = new StringBuffer("<" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "><" + 
        		NCS.getXMLTag("TAG_GETCLUSTERINFO") + "></" + 
        		NCS.getXMLTag("TAG_GETCLUSTERINFO") + "></" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "></" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
	
		NCSXMLElement responseElem = null;
		// Cluster properties are needed to check the reply's cluster name. Without them the call
		// fails with 30301 before anything is cleared or sent.
		ClusterProperties props = session.getClusterProperties();
		if (props == null)
			throw new NCSException(30301);

		// clear the attributes we are going to set
		session.clearNCSBCC();

		try {
            NCS.printXMLRequestString("getBCCClusterInfo",
                    requestBuffer.toString());
			// Sent with command 15, the same command this class uses for every TAG_BCCCONFIG
			// request. Each wrapper element of the reply is fetched and passed to
			// XMLCheckTagAndResult before the code descends into it.
			xElem = XMLWriteThenRead(server, 
                    15,
					requestBuffer.toString());
            NCS.printXMLReplyString("getBCCClusterInfo", xElem);
			String tag = NCS.getXMLTag("TAG_BCCCONFIG");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
			tag = NCS.getXMLTag("TAG_GETCLUSTERINFO");
			
			responseElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, responseElem);
			// responseElem now is the NCSXMLElement of the 
			// getClusterInfo element
			
		} catch ( NSSClientException nssce) {
			throw nssce;
		} catch (NCSException ncse) {
			throw ncse;
		}

		// Index order: 0 name, 1 enabled, 2 peers, 3 xforms, 4 affinity settings. Enabled works as
		// a presence flag: only tagFound() is consulted, never its content.
		NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
			 new NCSXMLTagList("TAG_NAME", 4)
			,new NCSXMLTagList("TAG_ENABLED", 1)
			,new NCSXMLTagList("TAG_PEERS", 1)
			,new NCSXMLTagList("TAG_XFORMS", 1)
			,new NCSXMLTagList("affSettings", 9)
		};

		try {
			responseElem.getTagContents(tagLists);
        } catch ( NCSException ncse ) {
        	throw ncse;
        } catch ( NSSLibException nsslibe ) {
            throw new NCSException(nsslibe.getErrorCode());
        }

		// verify we are getting the info for this cluster
		String bccClusterName = tagLists[0].getTagContent();
		String clusterName = props.getName();
		
		// Quotes are stripped from the returned name, so "'East'" becomes "East". replaceAll
		// removes every apostrophe, including any inside the name.
		if (bccClusterName.startsWith("'") || bccClusterName.endsWith("'")) {
			bccClusterName = bccClusterName.replaceAll( "'", "" );
		}
		
		// The check is case-insensitive containment rather than equality. A local cluster named
		// "CL-EAST" accepts a BCC name of "east", while "west" fails with 30300.
		if (clusterName.toUpperCase().indexOf(bccClusterName.toUpperCase()) == -1) {
			throw new NCSException(30300);	
		}

		// A fresh NCSBCC replaces the previous settings. Empty peer or transform lists are never
		// passed to the setters, so those fields keep whatever NCSBCC starts with.
		NCSBCC bcc = new NCSBCC(session);
		bcc.setEnableBCC(tagLists[1].tagFound());

		if (tagLists[2].tagFound()) {
			ArrayList peers = ParsePeers(session, tagLists[2].getTagElement());
			if (peers.size() > 0) {
				bcc.setPeerList(peers);
			}
		}
		if (tagLists[4].tagFound()) {
			bcc.setAffSettings(BCCAffSettings.ParseElement(tagLists[4].getTagElement()));
		}
		if (tagLists[3].tagFound()) {
			ArrayList xforms = ParseXForms(session, tagLists[3].getTagElement());
			if (xforms.size() > 0) {
				bcc.setXformList(xforms);
			}
		}
		// The session receives the new settings only after the whole reply has parsed. An
		// exception earlier leaves the session with its BCC settings cleared.
		session.setNCSBCC(bcc);
	}

    
    /**
     * Get the bcc settings of a resource 
     *  
     * @param resourceName
     * @throws NSSClientException
     * @throws NCSException
     */
	public void getBCCResourceInfo(NCSSession session, NSSServer server, String resourceName) throws NSSClientException, NCSException {
    		
    	// A null or empty resource name fails with 21750 before the session is touched.
    	if (resourceName == null || resourceName.length() <= 0) {
    		throw new NCSException(21750);
    	}
    	
    	NCSXMLElement xElem = null;
    	NCSXMLElement resourceBlock = null;
    	
        // The resource name goes into element text, so it is escaped: a name such as a&b is sent
        // as a&amp;b.
        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "><" +
        		NCS.getXMLTag("TAG_GETRESOURCEINFO") + "><" +
        		NCS.getXMLTag("TAG_NAME") + ">" + escapeXML(resourceName) + "</" +
        		NCS.getXMLTag("TAG_NAME") + "></" +
        		NCS.getXMLTag("TAG_GETRESOURCEINFO") + "></" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "></" +
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">");

    	// clear the attributes we are going to set
    	session.clearNCSBCC();
    	
		try {
            NCS.printXMLRequestString("getBCCResourceInfo",
                    requestBuffer.toString());
    		// Same command 15 and the same unwrap-and-check pattern as getBCCClusterInfo, ending
    		// at the TAG_GETRESOURCEINFO block.
    		xElem = XMLWriteThenRead(server, 15, requestBuffer.toString());
            NCS.printXMLReplyString("getBCCResourceInfo", xElem);
    		String tag = NCS.getXMLTag("TAG_BCCCONFIG");
    		xElem = xElem.getTagElement(tag);
    		XMLCheckTagAndResult(tag, xElem);			
    		tag = NCS.getXMLTag("TAG_GETRESOURCEINFO");
    		
    		resourceBlock = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, resourceBlock);			
    		
		} catch ( NSSClientException nssce) {
			throw nssce;
		} catch (NCSException ncse) {
			throw ncse;
		}
		
		// Index order: 0 name, 1 enabled, 2 peers, 3 xforms, 4 LUN map, 5 load settings, 6 unload
		// settings. The BCC version below decides whether index 4 or indexes 5 and 6 are read.
		NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
	    		 new NCSXMLTagList("TAG_NAME", 4)
	    		,new NCSXMLTagList("TAG_ENABLED", 1)
	    		,new NCSXMLTagList("TAG_PEERS", 1)
	    		,new NCSXMLTagList("TAG_XFORMS", 1)
	    		,new NCSXMLTagList("TAG_LUNMAP", 1)
	    		,new NCSXMLTagList("TAG_LOADSETTINGS", 1)
	    		,new NCSXMLTagList("TAG_UNLOADSETTINGS", 1)
	    	};
	    					
	    		try {
	    			resourceBlock.getTagContents(tagLists);
	            } catch ( NCSException ncse ) {
	            	throw ncse;
	            } catch ( NSSLibException nsslibe ) {
	                throw new NCSException(nsslibe.getErrorCode());
	            }
	
	    		String returnedResourceName = tagLists[0].getTagContent();
	    		// The reply must describe the requested resource, compared ignoring case. Any
	    		// other name fails with 30302.
	    		if (!resourceName.equalsIgnoreCase( returnedResourceName ) ) {
	    			throw new NCSException(30302);
	    		}
	    		
	    		NCSBCC bcc = new NCSBCC(session);
	    		bcc.setEnableBCC(tagLists[1].tagFound());
	    		
	    		if (tagLists[2].tagFound()) {
	    			ArrayList peers = ParsePeers(session, tagLists[2].getTagElement());
	    			if (peers.size() > 0) {
	    				bcc.setPeerList(peers);
	    			}
	    		}
	
	    		if (tagLists[3].tagFound()) {
	    			ArrayList xforms = ParseXForms(session, tagLists[3].getTagElement());
	    			if (xforms.size() > 0) {
	    				bcc.setXformList(xforms);
	    			}
	    		}
	    		
	   		// Versions beginning with "1.0", for example "1.0.2", take the LUN mapping branch.
	   		// Every other version reads load and unload script lists instead, so the session's BCC
	   		// version must already be set.
	   		if( !session.getBCCVersion().startsWith( "1.0" ) )  {
	    			if ( tagLists[5].tagFound() ) {
	    				ArrayList lls = new ArrayList();
	    				NCSXMLElement loadSettings = tagLists[5].getTagElement();
	    				NCSXMLElement  child;
	    				// Only TAG_NSMI children become scripts, kept in document order; other
	    				// children are ignored. The load list is stored even if it ends up empty.
	    				while( null != ( child = loadSettings.getNextTag() ) )  {
	    					String childName = child.getTagName();
	    					if( childName.equals( NCS.getXMLTag( "TAG_NSMI" ) ) ) 
	    					{					
	    						// process the script
	    						BCCNsmiScript scr = new BCCNsmiScript(false,true); // don't validate, isLoad = true
	    						scr.ImportFromXML(child);
	    						lls.add(scr);
	    					}
	    				}
	    				bcc.setNsmiLoadSettings(lls);
	    			} // tag found
	    			if( tagLists[6].tagFound() )  
	    			{
	    				// Mirrors the load branch with the second constructor flag false, and
	    				// stores the result as the unload list.
	    				ArrayList uls = new ArrayList();
	    				NCSXMLElement loadSettings = tagLists[6].getTagElement();
	    				NCSXMLElement  child;
	    				while( null != ( child = loadSettings.getNextTag() ) )  {
	    					String childName = child.getTagName();
	    					if( childName.equals( NCS.getXMLTag( "TAG_NSMI" ) ) ) 
	    					{					
	    						// process the script
	    						BCCNsmiScript scr = new BCCNsmiScript(false,false); // don't validate, isLoad = false
	    						scr.ImportFromXML(child);
	    						uls.add(scr);
	    					}
	    				}
	    				bcc.setNsmiUnloadSettings(uls);
	    			} // tag found
	    		} else {
	    			// The LUN map is stored only when present and non-empty, so an empty tag
	    			// leaves the NCSBCC value untouched.
	    			String lunMap = null;
	    			if (tagLists[4].tagFound()) {
	    			    lunMap = tagLists[4].getTagContent();
	    			}
	    			if (lunMap != null && lunMap.length() != 0) {
	    				bcc.setLUNMapping(lunMap);
	    			}
	    		}
	    		session.setNCSBCC(bcc);
    }

    
    /**
     * Sends the bcc settings of the session to the server for the given resource
     * 
     * @param resourceName
     * @param virtual true if the resource is a virtual server
     */
	public void setBCCResourceInfo(NCSSession session, NSSServer server, String resourceName, boolean virtual) throws NSSClientException, NCSException 
    { 	
		NCSXMLElement xElem = null;	
		String type = null;

		// Sends whatever NCSBCC the session currently holds. Without one the call fails with 30303
		// before any XML is built.
		NCSBCC bcc = session.getNCSBCC();
		if (null == bcc) {
			throw(new NCSException (30303));
		}

    	StringBuffer requestBuffer = new StringBuffer(
    		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
    		NCS.getXMLTag("TAG_BCCCONFIG") + "><" +
    		NCS.getXMLTag("TAG_SETRESOURCEINFO") + ">"
		);
    	
    	// With virtual true the name element is written as <name type="virtualServer">, otherwise
    	// with type="resource" (taking name as the tag's value).
    	type = resourceType; // Default
    	if (virtual) type = virtualServerType;
    	requestBuffer.append( "<" +	NCS.getXMLTag("TAG_NAME") + attrType + "=\"" + type + "\">" + 
				escapeXML(resourceName) + "</" + NCS.getXMLTag("TAG_NAME") + ">");
		
		// add enabled tag
		if (bcc.getEnableBCC()) {
			requestBuffer.append("<" + NCS.getXMLTag("TAG_ENABLED") + "/>");
		}

		// add peers
		ArrayList peers = bcc.getPeerList();
		// The peers wrapper is written only for a non-empty list. Null entries are skipped, and
		// each peer contributes only its escaped name inside a cluster element.
		if (peers != null && peers.size() > 0) {	
			requestBuffer.append("<" + NCS.getXMLTag("TAG_PEERS") + ">");
			for (int ii=0; ii < peers.size(); ii++) {
				BCCPeer peer = (BCCPeer)peers.get(ii);
				if (peer != null) {
					requestBuffer.append("<" + NCS.getXMLTag("TAG_PEER") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_CLUSTER") + ">" + escapeXML(peer.getName()) + "</" + NCS.getXMLTag("TAG_CLUSTER") + ">");
					requestBuffer.append("</" + NCS.getXMLTag("TAG_PEER") + ">");
				}
			}
			requestBuffer.append("</" + NCS.getXMLTag("TAG_PEERS") + ">");		
		}
		
		// add xforms
		ArrayList xforms = bcc.getXformList();
		// Each transform writes its regex flag as the attribute text "true" or "false", the only
		// two values ParseXForms accepts back. Null entries are skipped.
		if (xforms != null && xforms.size() > 0) {
			requestBuffer.append("<" + NCS.getXMLTag("TAG_XFORMS") + ">");
			for (int ii=0; ii < xforms.size(); ii++) {
				BCCXForm xform = (BCCXForm)xforms.get(ii);
				if (xform != null) {
					String regEx = null; 
					if (xform.getUseRegExps()) {
						regEx = String.valueOf(true);
					} else {
						regEx = String.valueOf(false);
					}
					requestBuffer.append("<" + NCS.getXMLTag("TAG_XFORM") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_SEARCH") + attrRegex + "=\"" + regEx + "\">" + escapeXML(xform.getSearchName())
										 + "</" + NCS.getXMLTag("TAG_SEARCH") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_REPLACE") + ">" + escapeXML(xform.getReplacementName()) + "</" + NCS.getXMLTag("TAG_REPLACE") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_DESCRIPTION") + ">" + escapeXML(xform.getDescription()) + "</" + NCS.getXMLTag("TAG_DESCRIPTION") + ">");
					requestBuffer.append("</" + NCS.getXMLTag("TAG_XFORM") + ">");
				}
			}
			requestBuffer.append("</" + NCS.getXMLTag("TAG_XFORMS") + ">");		
		}
		// A null version, or any version not starting with "1.0", sends script lists. A "1.0.x"
		// version sends the LUN mapping instead. Here a null version is handled like a newer one.
		String bccVersion = session.getBCCVersion();
		if( null == bccVersion || !bccVersion.startsWith( "1.0" ) )  {
			// add load settings
			ArrayList loadSettings = bcc.getNsmiLoadSettings();
			if( null != loadSettings && !loadSettings.isEmpty() )  {
				requestBuffer.append( "<" + NCS.getXMLTag("TAG_LOADSETTINGS") + ">");
				Iterator itr = loadSettings.iterator();
				while( itr.hasNext() )  {
					BCCNsmiScript scr = ( BCCNsmiScript )( itr.next() );
					// Each script's XML comes from ExportToXML(true). Every list element must be a
					// BCCNsmiScript, or the cast throws.
					requestBuffer.append( scr.ExportToXML( true ) );
				}
				requestBuffer.append( "</" + NCS.getXMLTag("TAG_LOADSETTINGS") + ">");
			}
			
			// add unload settings
			ArrayList unloadSettings = bcc.getNsmiUnloadSettings();
			
			if( null != unloadSettings && !unloadSettings.isEmpty() )  {
				requestBuffer.append( "<" + NCS.getXMLTag("TAG_UNLOADSETTINGS") + ">");
				Iterator itr = unloadSettings.iterator();
				while( itr.hasNext() )  {
					BCCNsmiScript scr = ( BCCNsmiScript )( itr.next() ); 
					requestBuffer.append( scr.ExportToXML( true ) );
				}
				requestBuffer.append( "</" + NCS.getXMLTag("TAG_UNLOADSETTINGS") + ">");
			}
		}	

		else {
			// add lun mapping
			String lunMapping = bcc.getLUNMapping();
			// Only a non-null, non-empty mapping adds the LUN map element.
			if (lunMapping != null && lunMapping.length() != 0) {
				requestBuffer.append( "<" + NCS.getXMLTag("TAG_LUNMAP") + ">" + lunMapping + "</" + NCS.getXMLTag("TAG_LUNMAP") + ">");
			}
		}
		// These closing tags must mirror, in reverse, the three elements opened when the buffer
		// was created.
		requestBuffer.append("</" + NCS.getXMLTag("TAG_SETRESOURCEINFO") + "></" + 
				NCS.getXMLTag("TAG_BCCCONFIG") + "></" +
				NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
		
		try {
            NCS.printXMLRequestString("setBCCResourceInfo",
                    requestBuffer.toString());
			// The reply carries no data to keep. It is only walked through TAG_BCCCONFIG and
			// TAG_SETRESOURCEINFO and passed to XMLCheckTagAndResult at each step.
			xElem = XMLWriteThenRead(server, 15, requestBuffer.toString());
            NCS.printXMLReplyString("setBCCResourceInfo", xElem);
			String tag = NCS.getXMLTag("TAG_BCCCONFIG");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);
			tag = NCS.getXMLTag("TAG_SETRESOURCEINFO");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
        } catch ( NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
    }
	
    /**
     * Sends the bcc settings of the session to the server for the cluster
     */
	public void setBCCClusterInfo(NCSSession session, NSSServer server) throws NSSClientException, NCSException 
    { 	
		NCSXMLElement xElem = null;	
		// Works like setBCCResourceInfo but at cluster level: there is no name or type element and
		// no peer list, and affinity settings are added instead. A missing NCSBCC fails with
		// 30303.
		NCSBCC bcc = session.getNCSBCC();
		if (null == bcc) {
			throw(new NCSException (30303));
		}

		StringBuffer requestBuffer = new StringBuffer(
				"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
				NCS.getXMLTag("TAG_BCCCONFIG") + "><" +
				NCS.getXMLTag("TAG_SETCLUSTERINFO") + ">"
		);
		
		// add enabled tag
		if (bcc.getEnableBCC()) {
			requestBuffer.append("<" + NCS.getXMLTag("TAG_ENABLED") + "/>");
		}

		// add xforms
		ArrayList xforms = bcc.getXformList();
		if (xforms != null && xforms.size() > 0) {
			requestBuffer.append("<" + NCS.getXMLTag("TAG_XFORMS") + ">");
			for (int ii=0; ii < xforms.size(); ii++) {
				BCCXForm xform = (BCCXForm)xforms.get(ii);
				if (xform != null) {
					String regEx = null; 
					if (xform.getUseRegExps()) {
						regEx = String.valueOf(true);
					} else {
						regEx = String.valueOf(false);
					}
					requestBuffer.append("<" + NCS.getXMLTag("TAG_XFORM") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_SEARCH") + attrRegex + "=\"" + regEx + "\">" + escapeXML(xform.getSearchName())
										 + "</" + NCS.getXMLTag("TAG_SEARCH") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_REPLACE") + ">" + escapeXML(xform.getReplacementName()) + "</" + NCS.getXMLTag("TAG_REPLACE") + ">");
					requestBuffer.append("<" + NCS.getXMLTag("TAG_DESCRIPTION") + ">" + escapeXML(xform.getDescription()) + "</" + NCS.getXMLTag("TAG_DESCRIPTION") + ">");
					requestBuffer.append("</" + NCS.getXMLTag("TAG_XFORM") + ">");
				}
			}
			requestBuffer.append("</" + NCS.getXMLTag("TAG_XFORMS") + ">");		
		}
		// add affinity settings
		BCCAffSettings affSettings = bcc.getAffSettings();
		// StringBuffer.append(Object) writes affSettings.toString(), so the affinity XML sent here
		// is whatever that string form produces.
		if( null != affSettings )
		  requestBuffer.append( affSettings );

		requestBuffer.append("</" + NCS.getXMLTag("TAG_SETCLUSTERINFO") + "></" + 
				NCS.getXMLTag("TAG_BCCCONFIG") + "></" +
				NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
		
		try {
            NCS.printXMLRequestString("setBCCClusterInfo",
                    requestBuffer.toString());
			xElem = XMLWriteThenRead(server, 15, requestBuffer.toString());
            NCS.printXMLReplyString("setBCCClusterInfo", xElem);
			String tag = NCS.getXMLTag("TAG_BCCCONFIG");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);
			tag = NCS.getXMLTag("TAG_SETCLUSTERINFO");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
        } catch ( NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
    }
	
    /**
     * Retrieves the available bcc peers from the server
     * 
     * @param session
     * @param server
     * @throws NSSClientException
     * @throws NCSException
     */
	
	public void getBCCPeerData(NCSSession session, NSSServer server) throws NSSClientException, NCSException {
		NCSXMLElement xElem = null;
        // The available-peer list is cleared before sending, so a failed request leaves the
        // session with no available peers.
        StringBuffer requestBuffer = new StringBuffer("<" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "><" + 
        		NCS.getXMLTag("TAG_GETPEERDATA") + "></" + 
        		NCS.getXMLTag("TAG_GETPEERDATA") + "></" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "></" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
		// clear the attributes we are going to set
		session.clearBCCAvailablePeers();
		NCSXMLElement peersElem = null;
		
		try {
            NCS.printXMLRequestString("getBCCPeerData", requestBuffer.toString());
			xElem = XMLWriteThenRead(server, 15, requestBuffer.toString());
            NCS.printXMLReplyString("getBCCPeerData", xElem);
			String tag = NCS.getXMLTag("TAG_BCCCONFIG");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);	
			tag = NCS.getXMLTag("TAG_GETPEERDATA");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);	
			
			// The peers element is optional in the reply. When it is absent, peersElem stays null
			// and the cleared list is left as is.
			peersElem = xElem.getTagElement(NCS.getXMLTag("TAG_PEERS"));
			
		} catch ( NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
        
        if (peersElem != null) {     
			// ok, did we have peers to parse?
			ArrayList peers = ParsePeers(session, peersElem);
			// An empty parsed list is not stored; the session keeps its cleared value.
			if (peers.size() > 0) {
				session.setBCCAvailablePeers(peers);
			}
		}
    }

	/**
	 * Asks for the connection summary through a TAG_BCCMANAGE request sent with command 16 and
	 * stores the parsed connections in the session. A null server fails with 30018 before the
	 * session is cleared.
	 */
	public void getAllConnections(NCSSession session, NSSServer server) throws NSSClientException, NCSException {
	
		if (server == null) {
			throw(new NCSException(30018));
		}
		
		session.clearBCCPeerConnections();

        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" +  
				NCS.getXMLTag("TAG_BCCMANAGE") + "><" +    
				NCS.getXMLTag("TAG_GETCONNECTIONSUMMARY") + "/></" +
				NCS.getXMLTag("TAG_BCCMANAGE") + "></" +   
				NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
    
		NCSXMLElement xElem = null;	
		try {		
            NCS.printXMLRequestString("getAllConnections",
                    requestBuffer.toString());
    		xElem = XMLWriteThenRead(server, 16, requestBuffer.toString());
            NCS.printXMLReplyString("getAllConnections", xElem);
    		String tag = NCS.getXMLTag("TAG_BCCMANAGE");
    		xElem = xElem.getTagElement(tag);
    		XMLCheckTagAndResult(tag, xElem);		
    		tag = NCS.getXMLTag("TAG_GETCONNECTIONSUMMARY");
    		xElem = xElem.getTagElement(tag);
    		XMLCheckTagAndResult(tag, xElem);		
    		// Steps into the connections element. Because of that element's tag name, ParsePeers
    		// reads its connection children rather than peer children.
    		xElem = xElem.getTagElement(NCS.getXMLTag("TAG_CONNECTIONS"));
        }
        catch ( NSSClientException nssce) {
    		throw nssce;
        }
        catch (NCSException ncse) {
        	throw ncse;
        }

		// ok, did we have connections to parse?
		// parsePeers will work for parsing peer and/or connection info
		ArrayList peers = ParsePeers(session, xElem);
		// An empty result is not stored, so the session keeps the cleared connection list.
		if (peers.size() > 0) {
			session.setBCCPeerConnections(peers);
		}
	}
	
	/**
	 * Asks the server for a LUN map and stores it in the NCSBCC the session already holds; without
	 * one the call fails with 30303. Other NCSBCC fields are left as they are.
	 */
	public void queryLunMap(NCSSession session, NSSServer server) throws NSSClientException, NCSException {
		NCSXMLElement xElem = null;
		NCSBCC bcc = session.getNCSBCC();
		if (bcc == null) {
			throw(new NCSException (30303));
		}
        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "><" + 
        		NCS.getXMLTag("TAG_QUERYLUNMAP") + "></" + 
        		NCS.getXMLTag("TAG_QUERYLUNMAP") + "></" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "></" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
    
		NCSXMLElement lunMapElem = null;
		try {
            NCS.printXMLRequestString("queryLunMap", requestBuffer.toString());
    		xElem = XMLWriteThenRead(server, 15, requestBuffer.toString());
            NCS.printXMLReplyString("queryLunMap", xElem);
			String tag = NCS.getXMLTag("TAG_BCCCONFIG");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);
			tag = NCS.getXMLTag("TAG_QUERYLUNMAP");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
			tag = NCS.getXMLTag("TAG_LUNMAP");
			lunMapElem = xElem.getTagElement(tag);
			// Unlike getBCCResourceInfo, where the LUN map is optional, here the LUN map element
			// is required and goes through XMLCheckTagAndResult like the wrappers.
			XMLCheckTagAndResult(tag, lunMapElem);			
        } catch ( NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
		
		// The element's value becomes the mapping, and the same NCSBCC object is stored back into
		// the session.
		bcc.setLUNMapping(lunMapElem.getTagValue());
		session.setNCSBCC(bcc);
	}

	

	/**
	 * Same flow as getAllConnections, but the request names the session's BCC cluster and uses the
	 * TAG_GETCONNECTIONS element. A null server fails with 30018 and an empty BCC cluster name
	 * with 30304, both before the session is cleared.
	 */
	public void getConnections(NCSSession session, NSSServer server) throws NSSClientException, NCSException {
	
		if (server == null) {
			throw(new NCSException(30018));
		}
		String clusterName = session.getBCCClusterName();
		if (clusterName == null || clusterName.length() <= 0) {
			throw(new NCSException(30304));
		}
		
		session.clearBCCPeerConnections();

        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCMANAGE") + "><" + 
        		NCS.getXMLTag("TAG_GETCONNECTIONS") + "><" + 
        		NCS.getXMLTag("TAG_CLUSTER") + ">" + escapeXML(clusterName) + "</" + 
        		NCS.getXMLTag("TAG_CLUSTER") + "></" + 
        		NCS.getXMLTag("TAG_GETCONNECTIONS") + "></" + 
        		NCS.getXMLTag("TAG_BCCMANAGE") + "></" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
    
		NCSXMLElement xElem = null;		
		try {
            NCS.printXMLRequestString("getConnections", requestBuffer.toString());
			xElem = XMLWriteThenRead(server, 16, requestBuffer.toString());
            NCS.printXMLReplyString("getConnections", xElem);
			String tag = NCS.getXMLTag("TAG_BCCMANAGE");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);
			tag = NCS.getXMLTag("TAG_GETCONNECTIONS");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
			xElem = xElem.getTagElement(NCS.getXMLTag("TAG_CONNECTIONS"));
        } catch ( NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
		
		// ok, did we have connections to parse?
		// parsePeers will work for parsing peer and/or connection info
		ArrayList peers = ParsePeers(session, xElem);
		if (peers.size() > 0) {
			session.setBCCPeerConnections(peers);
		}
    }

	/**
	 * Sends a peer cluster's user name and password to the server as a protected hex blob. Only
	 * the reply's wrapper elements are checked and nothing is stored. Checks run in order: null
	 * peer 30305, empty name 30300, missing credentials 30306.
	 */
	public void setCredentials(NSSServer server, BCCPeer peer) throws NSSClientException, NCSException {
	
		// get the peer 
		if (peer == null) {
			throw(new NCSException(30305));
		}
		String peerName = peer.getName();
		if (peerName == null || peerName.length() <= 0) {
			throw(new NCSException(30300));
		}
		// get the credentials, protect and encode them
		BCCCredentials creds = peer.getCredentials();
		if (creds == null) {
			throw(new NCSException(30306));
		}
		String userName = creds.getName();
		String password = creds.getPassword();
		
		// User name and password are joined as NUL-terminated strings. User "admin" with password
		// "pw" gives admin, NUL, pw, NUL. getBytes below uses the platform default charset.
		String credString = userName + (char)0 + password + (char)0;
		
		// protect the buffer
		byte ncsPassword[][] = new byte[1][];
		// NCSProtect.protect fills ncsPassword[0] with the protected bytes. Any nonzero return
		// fails with 30260, and nothing is sent.
		if( NCSProtect.protect( credString.getBytes(), ncsPassword) != 0)
			throw new NCSException( 30260 );
		
		// convert bytes to hex string	
		StringBuffer hexedPassword = new StringBuffer();
		// Each protected byte is appended in order through NCS.byteToHex. The resulting text is
		// placed in the blob element without further escaping.
		for (int i = 0; i < ncsPassword[0].length; i++) {
			hexedPassword.append(NCS.byteToHex(ncsPassword[0][i]));
		}
		
		StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "><" + 
        		NCS.getXMLTag("TAG_SETCREDENTIALS") + "><" + 
        		NCS.getXMLTag("TAG_CLUSTER") + ">" + escapeXML(peerName) + "</" + 
        		NCS.getXMLTag("TAG_CLUSTER") + "><" + 
        		NCS.getXMLTag("TAG_BLOB") + ">" + hexedPassword.toString() + "</" + 
        		NCS.getXMLTag("TAG_BLOB") + "></" + 
        		NCS.getXMLTag("TAG_SETCREDENTIALS") + "></" +  
        		NCS.getXMLTag("TAG_BCCCONFIG") + "></" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
		
		NCSXMLElement xElem = null;
		
        try {
            NCS.printXMLRequestString("setCredentials",
                    requestBuffer.toString());
            xElem = XMLWriteThenRead(server,
                    15, requestBuffer.toString());
            NCS.printXMLReplyString("setCredentials", xElem);
			String tag = NCS.getXMLTag("TAG_BCCCONFIG");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);		
			tag = NCS.getXMLTag("TAG_SETCREDENTIALS");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);		
        } catch ( NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
	}
	
	
    /** 
     * get the clusters resource status
     * 
     * @param server
     * @param type resource type filter
     * @throws NSSClientException
     * @throws NCSException
     */
    public void getBCCResourceStatus( NCSSession session, NSSServer server, String type) 
    throws NSSClientException, NCSException {

    	// Validation order: a null server gives 30018, then an empty BCC cluster name gives 30304.
    	if (server == null) {
    		throw(new NCSException(30018));
    	}
    	
    	String clusterName = session.getBCCClusterName();
    	if (clusterName == null || clusterName.length() <= 0) {
    		throw(new NCSException(30304));
    	}
    	
        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCMANAGE") + "><" + 
        		NCS.getXMLTag("TAG_GETRESOURCESTATUS"));
		// The type argument is escaped into the filter attribute. A null type becomes the text
		// "null" through string concatenation.
		requestBuffer.append(attrFilter + "=\"" + escapeXML(type) + "\">");
		requestBuffer.append( "<" + NCS.getXMLTag("TAG_CLUSTER") + ">" + escapeXML(clusterName) + "</" + 
				NCS.getXMLTag("TAG_CLUSTER") + "></" + 
				NCS.getXMLTag("TAG_GETRESOURCESTATUS") + "></" + 
				NCS.getXMLTag("TAG_BCCMANAGE") + "></" + 
				NCS.getXMLTag("TAG_BCCREQUEST") + ">");
		
		NCSXMLElement xElem = null;
		NCSXMLElement resourceStatusElem = null;
		try {			
            NCS.printXMLRequestString("getBCCResourceStatus",
                    requestBuffer.toString());
    		// Sent with command 16, the command this class uses for every TAG_BCCMANAGE request.
    		// The reply is checked down to the TAG_GETRESOURCESTATUS block.
    		xElem = XMLWriteThenRead(server, 16, requestBuffer.toString());
            NCS.printXMLReplyString("getBCCResourceStatus", xElem);
    		String tag = NCS.getXMLTag("TAG_BCCMANAGE");
    		xElem = xElem.getTagElement(tag);
    		XMLCheckTagAndResult(tag, xElem);			
    		tag = NCS.getXMLTag("TAG_GETRESOURCESTATUS");
    		resourceStatusElem = xElem.getTagElement(tag);
        			XMLCheckTagAndResult(tag, resourceStatusElem);		
    	} catch ( NSSClientException nssce) {
    		throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }

    	// Index order: 0 name, 1 resource type, 2 state, 3 location, 4 up-since, 5 incarnation, 6
    	// available peers. The same array is refilled for each status entry.
    	NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
    		new NCSXMLTagList("TAG_NAME", 4)
    		,new NCSXMLTagList("TAG_RESOURCETYPE", 4)
    		,new NCSXMLTagList("TAG_STATE", 4)
    		,new NCSXMLTagList("TAG_LOCATION", 1)
    		,new NCSXMLTagList("TAG_UPSINCE", 1)
    		,new NCSXMLTagList("TAG_INCARNATION", 4)
    		,new NCSXMLTagList("TAG_AVAILABLEPEERS", 1)
    	};
    	
		// parse the response
		ClusterObject clust = null;
		// The resource list is cleared only after the reply has passed its checks. It is replaced
		// as a whole at the end.
		session.clearClusterResourceList();
		ArrayList clustList = new ArrayList();
        
		while( null != (xElem = resourceStatusElem.getNextTag() )) { // hit NULL when resourceStatusElem is exhausted
			if (xElem.getTagName().equals(NCS.getXMLTag("TAG_STATUSINFO"))) {
				// A status entry whose contents fail to parse is skipped with continue instead of
				// failing the whole list.
				try {
					xElem.getTagContents(tagLists);
				} catch (NCSException ncse) {
					continue;
				} catch (NSSLibException nsslibe) {
					continue;
				}
				
				clust = new ClusterObject(session, false);
				clust.setClusterName(clusterName);
				if (tagLists[0].tagFound())
                    clust.setName(tagLists[0].getTagContent());		
				
				// The resource type is the name of the first child element inside the type
				// element. If that element contains an empty child named pool, the type becomes
				// "pool". Any failure here, including a missing child, aborts with 21702.
				if (tagLists[1].tagFound()) {
					try {
	                    NCSXMLElement resourceElem = tagLists[1].getTagElement();
                        resourceElem = resourceElem.getNextTag();
                        clust.setType(resourceElem.getTagName());
					} catch (Exception e) {
						throw new NCSException(21702);
					}
				}
				
				if (tagLists[2].tagFound()) {
                    clust.setState(tagLists[2].getTagContent());
                }
				
                if (tagLists[3].tagFound()) {
					clust.setLocation(tagLists[3].getTagContent());
				}
				if (tagLists[4].tagFound()) {
					clust.setUpSince(tagLists[4].getTagContent());
				}
				if (tagLists[5].tagFound()) {
					// The incarnation content is stored through setLives.
					clust.setLives(tagLists[5].getTagContent());
				}
				if (tagLists[6].tagFound()) {
					NCSXMLElement peersElem = tagLists[6].getTagElement();
					NCSXMLElement peerElem = null;
					ArrayList peers = new ArrayList();
					// Peer tag names are compared ignoring case. Only peers with non-empty values
					// are kept, and the list is stored even if it is empty.
					while( null != (peerElem = peersElem.getNextTag() )) { // hit NULL when peersElem is exhausted
						if (peerElem.getTagName().equalsIgnoreCase(NCS.getXMLTag("TAG_PEER"))) {	
							String peer = peerElem.getTagValue();
							if (peer != null && peer.length() > 0) {
								peers.add(peer);
							}
						}
					}
					clust.setAvailablePeers(peers);
				}				
				clustList.add(clust);
			}
		}
		session.setClusterResourceList(clustList);
    }
	
	/** 
     * get the status of the cluster nodes.
     * 
     * @param server
     * @throws NSSClientException
     * @throws NCSException
     * 
     */
        
    public void getBCCClusterStatus(NCSSession session, NSSServer server) throws NSSClientException, NCSException {
    	    	
    	// Validation order: a null server gives 30018, then an empty BCC cluster name gives 30304.
    	if (server == null) {
    		throw(new NCSException(30018));
    	}
    	
    	String clusterName = session.getBCCClusterName();
    	if (clusterName == null || clusterName.length() <= 0) {
    		throw(new NCSException(30304));
    	}
    	
        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" +  
        		NCS.getXMLTag("TAG_BCCMANAGE") + "><" +   
        		NCS.getXMLTag("TAG_GETCLUSTERSTATUS") + "><" +  
        		NCS.getXMLTag("TAG_CLUSTER") + ">" + escapeXML(clusterName) + "</" +   
        		NCS.getXMLTag("TAG_CLUSTER") + "></" +   
        		NCS.getXMLTag("TAG_GETCLUSTERSTATUS") + "></" +   
        		NCS.getXMLTag("TAG_BCCMANAGE") + "></" +   
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">");
		
		NCSXMLElement xElem = null;		
		NCSXMLElement statusElem = null;
		try {			
            NCS.printXMLRequestString("getBCCClusterStatus",
                    requestBuffer.toString());
            xElem = XMLWriteThenRead(server,
                    16, requestBuffer.toString());
            NCS.printXMLReplyString("getBCCClusterStatus", xElem);
			String tag = NCS.getXMLTag("TAG_BCCMANAGE");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
			tag = NCS.getXMLTag("TAG_GETCLUSTERSTATUS");
			statusElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, statusElem);			
    	} catch ( NSSClientException nssce) {
    		throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
    	
    	// Index 0 name and index 1 state for each node entry.
    	NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
    		new NCSXMLTagList("TAG_NAME", 4)
    		,new NCSXMLTagList("TAG_STATE", 4)
    	};

    	// The overall status, the epoch and the master node elements are each fetched and passed
    	// to XMLCheckTagAndResult. An empty status or epoch value also fails, with 30103.
    	String tag = NCS.getXMLTag("TAG_STATUS");
		NCSXMLElement xElement = statusElem.getTagElement(tag);
		XMLCheckTagAndResult(tag, xElement);			    	

		// A non-empty status becomes the session's BCC peer connection status.
		String clusterState = xElement.getTagValue();
		if(clusterState != null && clusterState.length() > 0) {
			session.setBCCPeerConnectionStatus(clusterState);
		}
		else {
			throw(new NCSException(30103));
		}
		
    	// parse the response
		String masterNodeName = null;
		ClusterObject clust = null;
		// The node list is cleared only after the status check passes, and it is replaced as a
		// whole at the end.
		session.clearClusterNodeList();
		ArrayList clustList = new ArrayList();
		String epoch = null;

		// update the epoch
		tag = NCS.getXMLTag("TAG_EPOCH");
		NCSXMLElement node = statusElem.getTagElement(tag);
		XMLCheckTagAndResult(tag, node);			    	
		epoch = node.getTagValue();	
		if (epoch != null && epoch.length() > 0) {
			session.setNodeEpoch(epoch);
		}
		else {
			throw(new NCSException(30103));
		}
		
		tag = NCS.getXMLTag("TAG_MASTERNODE");
		NCSXMLElement master = statusElem.getTagElement(tag);
		XMLCheckTagAndResult(tag, master);	


    	// The master node value is not tested for emptiness. It is only compared against node
    	// names below.
    	masterNodeName = master.getTagValue();
		
		// Every TAG_NODEINFO child becomes a ClusterObject of type "node". Entries whose contents
		// fail to parse are skipped.
		while( null != (xElem = statusElem.getNextTag() )) { // hit NULL when statusElem is exhausted
			if (xElem.getTagName().equals(NCS.getXMLTag("TAG_NODEINFO"))) {
				try {
					xElem.getTagContents(tagLists);
				} catch (NCSException ncse) {
					continue;
				} catch (NSSLibException nsslibe) {
					continue;
				}
				
				clust = new ClusterObject(session, false);
				clust.setClusterName(clusterName);
				clust.setType("node");
				String tagName = null;
				if (tagLists[0].tagFound()) {
					tagName = tagLists[0].getTagContent();
                    clust.setName(tagName);
                }
                
				if (tagLists[1].tagFound())
                    clust.setState(tagLists[1].getTagContent());

                // The master is found by a case-insensitive name match, so a node "NODE1" matches
                // a master value of "node1".
                if (tagName.equalsIgnoreCase(masterNodeName)) {
                    clust.setIsMasterNode(true);
                }

                clustList.add(clust);
            }
        }

        session.setClusterNodeList(clustList);
    }    

	
	/**
	 * Migrate a BCC resource from one cluster to another
	 * 
	 * @param clusterObject resource to migrate
	 * @param targetClusterName optional target cluster
	 * @param secondaryParam adds a wildcard source cluster
	 */
	public void migrate(NSSServer server, ClusterObject clusterObject, String targetClusterName, 
        boolean secondaryParam) throws NSSClientException, NCSException {

			// Validation order: a null server gives 30018, a null object 30303, then an empty
			// resource name 30021.
			if (server == null) {
    		throw(new NCSException(30018));
    	}
			
			if (clusterObject == null) {
    		throw(new NCSException(30303));
    	}
			
			String resourceName = clusterObject.getName();
			if (resourceName == null || resourceName.length() <= 0) {
    		throw(new NCSException(30021));
    	}
                
        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCMANAGE") + "><" + 
        		NCS.getXMLTag("TAG_MIGRATE") + "><" + 
        		NCS.getXMLTag("TAG_NAME") + ">" + escapeXML(resourceName) + "</" + 
        		NCS.getXMLTag("TAG_NAME") + ">");

        // The target cluster element is added only for a non-empty name.
        if (targetClusterName != null && targetClusterName.length() > 0) {
			requestBuffer.append("<" + NCS.getXMLTag("TAG_TARGETCLUSTER") + ">" + escapeXML(targetClusterName) + "</" + NCS.getXMLTag("TAG_TARGETCLUSTER") + ">"); 
        }

		// The literal * is written as the source cluster text.
		if (secondaryParam) {
			requestBuffer.append("<" + NCS.getXMLTag("TAG_SOURCECLUSTER") + ">" + 
					"*" + "</" + NCS.getXMLTag("TAG_SOURCECLUSTER") + ">");
		}
		
		requestBuffer.append("</" + NCS.getXMLTag("TAG_MIGRATE") + "></" + 
				NCS.getXMLTag("TAG_BCCMANAGE") + "></" + 
				NCS.getXMLTag("TAG_BCCREQUEST") + ">"); 
		
		NCSXMLElement xElem = null;		
		try {
            NCS.printXMLRequestString("migrate", requestBuffer.toString());
            // Sent with command 16 like the other TAG_BCCMANAGE requests. The reply is only
            // checked down to TAG_MIGRATE, and nothing is stored.
            xElem = XMLWriteThenRead(server, 16,
                    requestBuffer.toString());
            NCS.printXMLReplyString("migrate", xElem);
			String tag = NCS.getXMLTag("TAG_BCCMANAGE");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
			tag = NCS.getXMLTag("TAG_MIGRATE");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);			
		} catch ( NSSClientException nssce) {
    		throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }
	}
	
		
	/**
	 * List the cluster resources for the BCC cluster
	 * 
	 * @param server
	 * @throws NSSClientException
	 * @throws NCSException
	 */
    public void listBCCClusterResources(NCSSession session, NSSServer server) 
    throws NSSClientException, NCSException {
        
        // Cleared before sending, unlike getBCCResourceStatus, which clears after the reply
        // checks. A failed request here leaves an empty resource list.
        session.clearClusterResourceList();
        		
        StringBuffer requestBuffer = new StringBuffer(
        		"<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "><" + 
        		NCS.getXMLTag("TAG_LISTCLUSTERRESOURCES") + "/></" + 
        		NCS.getXMLTag("TAG_BCCCONFIG") + "></" +  
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">");
		
		NCSXMLElement xElem = null;
		NCSXMLElement listClusterResElem = null;
		try {			
            NCS.printXMLRequestString("listBCCClusterResources",
                    requestBuffer.toString());
    		xElem = XMLWriteThenRead(server, 15, requestBuffer.toString());
            NCS.printXMLReplyString("listBCCClusterResources", xElem);
    		String tag = NCS.getXMLTag("TAG_BCCCONFIG");
    		xElem = xElem.getTagElement(tag);
    		XMLCheckTagAndResult(tag, xElem);			
    		tag = NCS.getXMLTag("TAG_LISTCLUSTERRESOURCES");
    		listClusterResElem = xElem.getTagElement(tag);
    		XMLCheckTagAndResult(tag, listClusterResElem);		
        } catch ( NSSClientException nssce) {
    		throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
        }

    	// Index order: 0 name, 1 resource type, 2 IP address, 3 distinguished name, 4 pool name.
    	// The array is refilled for each resource entry.
    	NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
    		 new NCSXMLTagList("TAG_NAME", 4)
    		,new NCSXMLTagList("TAG_RESOURCETYPE", 4)
    		,new NCSXMLTagList("TAG_IPADDRESS", 1)
    		,new NCSXMLTagList("TAG_DISTINGUISHEDNAME", 1)
    		,new NCSXMLTagList("TAG_POOLNAME", 1)
    	};
    	
		// parse the response
		ClusterObject clust = null;
		ArrayList clustList = new ArrayList();
        // Resources are labelled with the session's own cluster name, not the BCC cluster name
        // used by the status calls.
        String clusterName = session.getClusterName(); 
		while( null != (xElem = listClusterResElem.getNextTag() )) { // hit NULL when listClusterResElem is exhausted
			if (xElem.getTagName().equals(NCS.getXMLTag("TAG_RESOURCEINFO"))) {
				try {
					xElem.getTagContents(tagLists);
				} catch (NCSException ncse) {
					continue;
				} catch (NSSLibException nsslibe) {
					continue;
				}
				
				clust = new ClusterObject(session, false);
				clust.setClusterName(clusterName);
				if (tagLists[0].tagFound()) {
                    clust.setName(tagLists[0].getTagContent());
                }
                
				// Same type extraction as in getBCCResourceStatus: the first child's tag name is
				// used, and any failure gives 21702.
				if (tagLists[1].tagFound()) {
					try {
	                    NCSXMLElement resourceElem = tagLists[1].getTagElement();
                        resourceElem = resourceElem.getNextTag();
                        clust.setType(resourceElem.getTagName());
					} catch (Exception e) {
						throw new NCSException(21702);
					}
                }
				
                if (tagLists[2].tagFound()) {
					clust.setIPAddress(tagLists[2].getTagContent());
				}
				if (tagLists[3].tagFound()) {
					// The distinguished name is stored through setServerName.
					clust.setServerName(tagLists[3].getTagContent());
				}
				if (tagLists[4].tagFound()) {
					clust.setPoolName(tagLists[4].getTagContent());
				}
				clustList.add(clust);
			}
		}
		session.setClusterResourceList(clustList);
    }
	
	
	/**
	 * Return a tag stating that we want back the info on this cluster
	 * 
	 * @return the request XML
	 */
	public String getBCCClusterReportXML() {
		
        // Only builds the string. getClusterReport sends it, wrapped by remoteRequestStart and
        // remoteRequestEnd when the request is remote.
        String msg = new String("<" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
        		NCS.getXMLTag("TAG_CLUSTERREPORT") + "><" + 
        		NCS.getXMLTag("TAG_GETCLUSTERREPORT") + "/></" + 
        		NCS.getXMLTag("TAG_CLUSTERREPORT") + "></" + 
        		NCS.getXMLTag("TAG_BCCREQUEST") + ">");

		return(msg);
	}

	/**
	 * Process the BCC cluster report 
	 * 
	 * @param xElem
	 * @throws NSSClientException
	 * @throws NCSException
	 */
    public ClusterProperties processBCCGetClusterReport(
            NCSSession session,
            NCSXMLElement xElem) throws NSSClientException, NCSException, Exception
    {
        ClusterProperties cReport = null;
		NCSManageMain cipher = null; 
        //variables used to parse the xElem.
        String tmp = null;
        NCSXMLElement bccXmlElem = null;
        NCSXMLElement gcrXmlElem = null;
        NCSXMLElement clusterConfig = null;
        NCSXMLElement resourceInfo = null;
        NCSXMLElement resourceElem = null;
        NCSXMLElement loadSettings = null;
        NCSXMLElement unloadSettings = null;

        // The base report always comes from buildServerMessage.processGetClusterReport. BCC data
        // is layered on top only for versions from "1.2" up.
        cipher = NCSUtils.getManageObject(session);
        boolean hasResources = true;
        String bccVersion = session.getBCCVersion();
        // Plain String comparison: "1.1" compares below "1.2", so the base report is returned
        // unchanged, while "1.2" or "2.0" continue. The session's BCC version must be non-null.
        if (0 > bccVersion.compareTo("1.2")) hasResources = false;
        cReport = cipher.buildServerMessage.processGetClusterReport(session, xElem);
        if (!hasResources) return cReport;
       
        // from this point on, we have resources
        // ok, lets start getting the bcc data out of this node
        // then we'll grab all the resource info that went with it.
		// bccConfig
        tmp = NCS.getXMLTag("TAG_CLUSTERREPORT");
        // Every level must exist, from the cluster report through its get element and bccConfig
        // down to both clusterConfig and resourceConfig. Any missing level aborts with 21702.
        gcrXmlElem = xElem.getTagElement(tmp);
        if (null == gcrXmlElem) 
        	throw( new NCSException(21702));
        tmp = NCS.getXMLTag("TAG_GETCLUSTERREPORT");
        xElem = gcrXmlElem.getTagElement(tmp);
        if (null == xElem) 
        	throw( new NCSException(21702));
        bccXmlElem = xElem.getTagElement("bccConfig");
        if (null == bccXmlElem) 
        	throw( new NCSException(21702));
        clusterConfig = bccXmlElem.getTagElement("clusterConfig");
        if (null == clusterConfig) 
        	throw( new NCSException(21702));
        resourceInfo = bccXmlElem.getTagElement("resourceConfig");
        if (null == resourceInfo) 
        	throw( new NCSException(21702));
        NCSBCC bccConfig = new NCSBCC(session);
        
        // Index order: 0 name, 1 state, 2 peers, 3 xforms, 4 affinity settings. Unlike
        // getBCCClusterInfo, here the enabled flag comes from an attribute on the state element.
        NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
        		new NCSXMLTagList( "TAG_NAME", 4)
        		,new NCSXMLTagList( "TAG_STATE", 1)
        		,new NCSXMLTagList( "TAG_PEERS", 1)
        		,new NCSXMLTagList( "TAG_XFORMS", 1)
        		,new NCSXMLTagList( "affSettings", 9)
        };
        try {
			clusterConfig.getTagContents(tagLists);
		} catch (NSSLibException nsslibe) {
            throw new NCSException(nsslibe.getErrorCode());
        }
        bccConfig.setName(tagLists[0].getTagContent());
        NCSXMLElement element;

		if (tagLists[1].tagFound()) {
			element = tagLists[1].getTagElement();
			tmp = element.getTagAttribute( enabled );
			// Only the attribute text "true", in any case, enables BCC. A missing attribute gives
			// null, which disables it.
			bccConfig.setEnableBCC( "true".equalsIgnoreCase( tmp ) );
		}

        if (tagLists[3].tagFound()) {
			element = tagLists[3].getTagElement();
        	ArrayList forms = ParseXForms(session, element );
        	bccConfig.setXformList(forms);
        }
        
        if (tagLists[2].tagFound()) {
			element = tagLists[2].getTagElement();
        	ArrayList peers = ParsePeers(session, element );
        	bccConfig.setPeerList(peers);
        }
        
        if (tagLists[4].tagFound()) {
			element = tagLists[4].getTagElement();
        	bccConfig.setAffSettings(BCCAffSettings.ParseElement( element ));
        }
        
        cReport.setBccProperties(bccConfig);
        
        // The resource list comes from the base report. BCC settings are attached below to the
        // entries that match by name.
        ArrayList resourceList = cReport.getResourceList();
		
		while ((resourceElem = resourceInfo.getNextTag()) != null) {
			if (resourceElem.getTagName().equals(
							NCS.getXMLTag("TAG_RESOURCE"))) {
				// A new tag array for each resource: 0 name, 1 peers, 2 xforms, 3 load settings, 4
				// unload settings.
				tagLists = new NCSXMLTagList[] {
						 new NCSXMLTagList( "TAG_NAME", 4 )
						,new NCSXMLTagList( "TAG_PEERS", 1 )
						,new NCSXMLTagList( "TAG_XFORMS", 1 )
						,new NCSXMLTagList( "TAG_LOADSETTINGS", 1 )
						,new NCSXMLTagList( "TAG_UNLOADSETTINGS", 1 )
				};

				try {
					resourceElem.getTagContents(tagLists);
				} catch (NSSLibException nsslibe) {
					throw new NCSException(nsslibe.getErrorCode());
				}
				ClusterObject tmpObj = null;
				// Linear search by name ignoring case, where the first match wins. A BCC resource
				// that is absent from the base report is skipped.
				for (int i = 0; i < resourceList.size(); i++)
                {
					ClusterObject obj = (ClusterObject) resourceList.get(i);
					if (tagLists[0].getTagContent().equalsIgnoreCase(obj.getName()))
                    {
						tmpObj = (ClusterObject) resourceList.get(i);
						break;
					}
                    
				}
				if (null == tmpObj)
					continue;
				
				// Script lists are read without a version check and there is no LUN map branch.
				// Only versions from "1.2" up reach this point, and a "1.0.x" version compares
				// below "1.2".
				NCSBCC bcc = new NCSBCC( session );
				bcc.setName(tagLists[0].getTagContent());
				
				if( tagLists[2].tagFound() )  {
					element = tagLists[2].getTagElement();
					bcc.setXformList(ParseXForms(session, element ) );
				}
				if( tagLists[1].tagFound() )  {
					element = tagLists[1].getTagElement();
					bcc.setPeerList(ParsePeers(session, element ) );
				}

				if( tagLists[3].tagFound() )  {
					ArrayList lls = new ArrayList();
					loadSettings = tagLists[3].getTagElement();
					NCSXMLElement  child;
					// Only TAG_NSMI children become load scripts. The list is stored even if
					// empty, replacing the NCSBCC default.
					while( null != ( child = loadSettings.getNextTag() ) )  {
						String childName = child.getTagName();
						if( childName.equals( NCS.getXMLTag( "TAG_NSMI" ) ) ) 
						{					
							// process the script
							BCCNsmiScript scr = new BCCNsmiScript( false, true ); // don't validate, isLoad = true
							scr.ImportFromXML( child );
							lls.add(scr);
						}
					}
					bcc.setNsmiLoadSettings( lls );
				}		
				
				if( tagLists[4].tagFound() )  {
					ArrayList uls = new ArrayList();
					unloadSettings = tagLists[4].getTagElement();
					NCSXMLElement  child;
					// Same walk for unload scripts, using the unload flag.
					while( null != ( child = unloadSettings.getNextTag() ) )  {
						String childName = child.getTagName();
						if( childName.equals( NCS.getXMLTag( "TAG_NSMI" ) ) ) 
						{					
							// process the script
							BCCNsmiScript scr = new BCCNsmiScript( false, false ); // don't validate, isLoad = false
							scr.ImportFromXML( child );
							uls.add(scr);
						}
					}
					bcc.setNsmiUnloadSettings( uls );
				}		
				
				// Attaches the settings to the object already held in the report's list, so the
				// returned report carries them.
				tmpObj.setBccProperties(bcc);
			}
		}
        
		return cReport;
    }

    /**
     * Parse the 'peer' fields from the XML reply and return an 
     * arraylist of BCCPeer instances representing the peers for this
     * cluster or resource.
     * @param peerElem
     * @return ArrayList List of BCCPeer instances.
     * @throws NCSException
     */
    
     ArrayList ParsePeers ( NCSSession session, NCSXMLElement peerElem ) throws NCSException {
    	
    	// initialize the peer list for each cluster object
		ArrayList peerList = new ArrayList ();
		String pTag = null;	

		// One parser for two shapes. Under a TAG_CONNECTIONS element it reads connection children,
		// and anywhere else peer children. getAllConnections passes the connections element, while
		// getBCCClusterInfo passes a peers element.
		if(NCS.getXMLTag("TAG_CONNECTIONS").equals(peerElem.getTagName())) {
			pTag = NCS.getXMLTag("TAG_CONNECTION");
		}
		else {
			pTag = NCS.getXMLTag("TAG_PEER");
		}
		// now pull out info for all of the peers...
		BCCPeer peer = null;
		BCCCredentials creds;
		// Index 0 cluster name, 1 user name, 2 status, 3 address. The array is refilled for each
		// matching child.
		NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
			 new NCSXMLTagList("TAG_CLUSTER", 4)
			,new NCSXMLTagList("TAG_USERNAME", 1)
			,new NCSXMLTagList("TAG_STATUS", 1)
			,new NCSXMLTagList("TAG_ADDRESS", 1)
		};
		
        NCSXMLElement xElem = null;
		try {
			while( null != ( xElem = peerElem.getNextTag() )) { 
				// Child tag names are compared ignoring case, and other children are skipped.
				if (xElem.getTagName().equalsIgnoreCase(pTag)) {
					xElem.getTagContents(tagLists);
					peer = new BCCPeer(session);
					peer.setName(tagLists[0].getTagContent());
					if (tagLists[2].tagFound()) {
						peer.setState(tagLists[2].getTagContent());
					}
					// The reply supplies only a user name, so the credentials object created here
					// gets no password.
					if (tagLists[1].tagFound()) {
						creds = new BCCCredentials(session);
						creds.setName(tagLists[1].getTagContent());
						peer.setCredentials(creds);
					}
					if (tagLists[3].tagFound()) {
						peer.setAddress(tagLists[3].getTagContent());
					}
					peerList.add(peer);
				}
			}
		} catch (NSSLibException nsslibe) {
            // Any parse failure aborts the whole list with the library's error code, unlike the
            // status loops, which skip bad entries.
            throw new NCSException(nsslibe.getErrorCode());
        } 		
		return (peerList);
    }
    

    /**
     * Parse the xForm fields from the XML reply and return an 
     * arraylist of BCCXForm instances representing the xForms for this cluster or resource.
     * @param xFormElem
     * @return ArrayList List of BCCXForm instances.
     * @throws NCSException
     */
     ArrayList ParseXForms( NCSSession session, NCSXMLElement xFormElem ) throws NCSException {
    	
    	// initialize the xform list
		ArrayList xFormList = new ArrayList ();
		// Only children whose tag matches TAG_XFORM, ignoring case, are parsed. Index 0 search, 1
		// replace, 2 description.
		String pTag = NCS.getXMLTag("TAG_XFORM");
		
		// now pull out info for all of the xforms...
		BCCXForm xForm = null;
		NCSXMLTagList [] tagLists = new NCSXMLTagList [] {
			 new NCSXMLTagList("TAG_SEARCH", 4)
			,new NCSXMLTagList("TAG_REPLACE", 4)
			,new NCSXMLTagList("TAG_DESCRIPTION", 1)
		};
		
        NCSXMLElement xElem = null;
		while( null != ( xElem = xFormElem.getNextTag() )) { 
			if (!xElem.getTagName().equalsIgnoreCase(pTag)) {
                continue;
            }
            try {
                xElem.getTagContents(tagLists);
            } catch (NCSException ncse) {
            	throw ncse;
            } catch (NSSLibException nsslibe) {
                throw new NCSException(nsslibe.getErrorCode());
            }
            String search = tagLists[0].getTagContent();
			// The regex flag is an attribute on the search element. attrRegex is trimmed to drop
			// its leading space before the lookup.
			String regX = tagLists[0].getTagElement().getTagAttribute(attrRegex.trim());
			String replace = tagLists[1].getTagContent();
			String desc = tagLists[2].getTagContent();
			// A missing description becomes an empty string, so the transform never holds a null
			// description.
			if (null == desc) desc = "";

            xForm = new BCCXForm(session);
            xForm.setSearchName(search);
            xForm.setReplacementName(replace);
            xForm.setDescription(desc);
			
			// The flag must be "true" or "false" in any case. "TRUE" turns regular expressions on,
			// and a missing or other value aborts the whole parse with 21702.
			if (regX != null
					&& (regX.equalsIgnoreCase(String.valueOf(true)) 
							|| regX.equalsIgnoreCase(String.valueOf(false)))) {
            	
				if (regX.equalsIgnoreCase(String.valueOf(true))) {
                    xForm.setUseRegExps(true);
                }
                else {
                    xForm.setUseRegExps(false);
                }
                xFormList.add(xForm);
            }
			else {
                throw new NCSException(21702);
            }
        }
		
		return (xFormList);
    }

    /**
     * Requests the cluster report, wrapped in a remote request when the
     * BCC cluster differs from the current cluster, and processes the reply.
     * 
     * @return ClusterProperties the processed report
     */
    public ClusterProperties getClusterReport(NCSSession session, NSSServer server) throws NSSClientException, NCSException, Exception
    { 
    	NCSXMLElement xElem = null;
    	NCSManageMain cipher;
    	try {
    		// NCSUtils supplies the manage object whose buildServerMessage and
    		// buildBCCServerMessage members build and parse the report XML.
    		cipher = NCSUtils.getManageObject(session);
    	} catch (Exception e) {
    		throw e;
    	}

		// check to see if able to perform bcc request block
		boolean getBCCInfo = false;
		// Versions comparing at or above "1.2" ask for the BCC report, and older ones ask for the
		// plain cluster report.
		if ( 0 <= session.getBCCVersion().compareTo("1.2") ) {
			getBCCInfo = true;
		}

		StringBuffer reportMsg = new StringBuffer();
		boolean useRemoteRequest = sendRemoteRequest(session);

		// A remote request names a config file: BCC_Config.cmd for the BCC report,
		// ClusterReport.cmd otherwise.
		if (useRemoteRequest) {
			String configFile = "ClusterReport.cmd";
			if (getBCCInfo == true)
				configFile = "BCC_Config.cmd";
			reportMsg.append(remoteRequestStart(session.getBCCClusterName(), configFile));
		}

		// Embedded request
		if (getBCCInfo == true) {
			reportMsg.append(getBCCClusterReportXML());
		} else {
			reportMsg.append(cipher.buildServerMessage.getClusterReportXML(session));
		}

		if (useRemoteRequest) {
			reportMsg.append(remoteRequestEnd());
		}

		NCS.printXMLRequestString("getClusterReport", reportMsg.toString());
    	
    	int command;
		// Command choice: every remote request uses 16, a local BCC report uses 15, and a local
		// plain report uses 12. A version of "1.2" on the same cluster sends 15.
		if (getBCCInfo == true) {
			if (useRemoteRequest == true) {
				command = 16;
			} else {
				command = 15;
			}
		} else {
			if (useRemoteRequest == true) {
				command = 16;
			} else {
				command = 12;
			}
		}

		// Send the command to the server
		try {
			xElem = XMLWriteThenRead(server, command, reportMsg.toString());
            NCS.printXMLReplyString("getClusterReport", xElem);

			// A remote reply is unwrapped through TAG_BCCMANAGE, TAG_REMOTEREQUEST and
			// TAG_EMBEDDEDREPLY. getNextTag then moves to the first embedded child, which is
			// parsed as if it were a local reply.
			if (useRemoteRequest) {

				String tag = NCS.getXMLTag("TAG_BCCMANAGE");
				D.log("tag: " + tag);
				xElem = xElem.getTagElement(tag);
				D.log("element: " + xElem.getTagName());
				XMLCheckTagAndResult(tag, xElem);
				tag = NCS.getXMLTag("TAG_REMOTEREQUEST");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
				tag = NCS.getXMLTag("TAG_EMBEDDEDREPLY");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
                // now advance to the embedded reply content
				xElem = xElem.getNextTag();
			}
		} catch (NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
		}
		
		// Both paths end in processBCCGetClusterReport, reached through the manage object. For
		// versions below "1.2" it returns the plain report parser's result.
		return(cipher.buildBCCServerMessage.processBCCGetClusterReport(session, xElem));
	}

	/**
	 * The getClusterResourceInfo command will be issued with either a remote
	 * request or direct depending on whether the BCC cluster differs from
	 * the current cluster.
	 * 
	 * @param rName
	 *            human readable name of the resource
	 * @param dslist
	 */
	public void getClusterResourceInfo(NCSSession session, NSSServer server, String rName,
			ArrayList dslist) throws NSSClientException, NCSException, Exception {
        
        NCSManageMain cipher;
        try {
            cipher = NCSUtils.getManageObject(session);
        } catch (Exception e) {
            throw e;
        }

		// Same routing as getClusterReport. A remote request is wrapped with ClusterConfig.cmd and
		// sent with command 16; a local one is sent bare with command 10.
		boolean useRemoteRequest = sendRemoteRequest(session);
		StringBuffer reportMsg = new StringBuffer();

		if (useRemoteRequest) {
			reportMsg.append(remoteRequestStart(session.getBCCClusterName(), "ClusterConfig.cmd"));
		}
		reportMsg.append(cipher.buildServerMessage.getClusterResourceInfoXML(rName, dslist));

		if (useRemoteRequest) {
			reportMsg.append(remoteRequestEnd());
		}

        NCS.printXMLRequestString("getClusterResourceInfo", reportMsg.toString());
		NCSXMLElement xElem = null;
		int command = 10;
		if (useRemoteRequest) {
			command = 16;
		}

		try {
			xElem = XMLWriteThenRead(server, command, reportMsg.toString());
            NCS.printXMLReplyString("getClusterResourceInfo", xElem);

			// ok, check to see if we got one back...
			if (useRemoteRequest) {
				String tag = NCS.getXMLTag("TAG_BCCMANAGE");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
				tag = NCS.getXMLTag("TAG_REMOTEREQUEST");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
				tag = NCS.getXMLTag("TAG_EMBEDDEDREPLY");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
                // now advance to the clusterConfig element
				xElem = xElem.getNextTag();
			}
		} catch (NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
		}

        // Parsing and storing into the session are left to
        // buildServerMessage.processGetClusterResourceInfo.
        cipher.buildServerMessage.processGetClusterResourceInfo(xElem, session);
	}

	/**
	 * Send the management action for the given cluster object (ie resource)
	 * 
	 * @param clusterObject
	 * @param action example, "online", "offline", "migrate"
	 * @param optionTag
	 * @param optionTagData
	 */
	
	public void doManagementAction(NCSSession session, NSSServer server, ClusterObject clusterObject, String action,
			String optionTag, String optionTagData) throws NSSClientException, NCSException, Exception 
	{
		String tagName;
		// The action must match the online, offline, migrate or alert tag name, ignoring case, and
		// the object must be non-null with a non-empty name. Every failure uses 21750.
		if (clusterObject != null
				&& (action.equalsIgnoreCase(NCS.getXMLTag("TAG_ONLINE"))
						|| action.equalsIgnoreCase(NCS.getXMLTag("TAG_OFFLINE")) 
						|| action.equalsIgnoreCase(NCS.getXMLTag("TAG_MIGRATE"))
						|| action.equalsIgnoreCase(NCS.getXMLTag("TAG_ALERT")))) {

			tagName = clusterObject.getName();
			if (tagName == null || tagName.length() <= 0) {
				throw (new NCSException(
						21750));
			} else if (action.equalsIgnoreCase(NCS.getXMLTag("TAG_MIGRATE"))
					&& (tagName == null || tagName.length() <= 0)) {
				throw (new NCSException(
						21750));
			}
		} else {
			// must be a valid object and action
			throw (new NCSException(21750));
		}

		NCSManageMain cipher;

		try {
			cipher = NCSUtils.getManageObject(session);
		} catch (Exception e) {
			throw e;
		}

		// build the message
		StringBuffer reportMsg = new StringBuffer();
		boolean useRemoteRequest = sendRemoteRequest(session);
		if (useRemoteRequest) {
			// Remote wrapping passes null for the config file, so no file element is written.
			reportMsg.append(remoteRequestStart(session.getBCCClusterName(), null));
		}
		// optionTagData is passed before optionTag in this builder call, the reverse of this
		// method's parameter order.
		reportMsg.append(cipher.buildServerMessage.doManagementActionXML(tagName, action, optionTagData, optionTag));
		if (useRemoteRequest) {
			reportMsg.append(remoteRequestEnd());
		}

        NCS.printXMLRequestString("doManagementAction", reportMsg.toString());

		// Command 16 when remote, 11 when local.
		int command = 16;
		if (!useRemoteRequest) {
			command = 11;
		}

		NCSXMLElement xElem = null;

		try {
			xElem = XMLWriteThenRead(server, command, reportMsg.toString());
            NCS.printXMLReplyString("doManagementAction", xElem);

			// now parse response
			if (useRemoteRequest) {
				String tag = NCS.getXMLTag("TAG_BCCMANAGE");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
				tag = NCS.getXMLTag("TAG_REMOTEREQUEST");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
				tag = NCS.getXMLTag("TAG_EMBEDDEDREPLY");
				xElem = xElem.getTagElement(tag);
				XMLCheckTagAndResult(tag, xElem);
                // now advance to the clusterManage
				xElem = xElem.getNextTag();
			}
			
			// After any unwrapping, both paths check TAG_CLUSTERMANAGE and then
			// TAG_CONTROLRESOURCE, so local and remote replies are checked the same way.
			String tag;
			tag = NCS.getXMLTag("TAG_CLUSTERMANAGE");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);
			tag = NCS.getXMLTag("TAG_CONTROLRESOURCE");
			xElem = xElem.getTagElement(tag);
			XMLCheckTagAndResult(tag, xElem);
		} catch (NSSClientException nssce) {
			throw nssce;
        } catch (NCSException ncse) {
        	throw ncse;
		}
	}
	
	/**
	 * Decides routing. A request goes remote only when BCC is available and the session's cluster
	 * name does not start with the BCC cluster name. Cluster "east" with BCC cluster "east" stays
	 * local, with "west" it goes remote, and when BCC is unavailable it stays local.
	 */
	private boolean sendRemoteRequest(NCSSession session) throws NCSException 
	{	    
	    boolean useRemoteRequest = true;
        boolean isClusterAvailable = session.getIsBCCAvailable();
        boolean isClustered = false;

        String ip = session.getClusterName();
        String bccCluster = null;
        
        if (isClusterAvailable) {
			bccCluster = session.getBCCClusterName();
			// With BCC available, a missing BCC cluster name fails with 30304.
			if (bccCluster == null || bccCluster.length() <= 0) {
                throw new NCSException(30304);
            }

			// indexOf(...) == 0 is a case-sensitive prefix test. A null session cluster name also
			// counts as local.
			if (ip == null || ip.indexOf(bccCluster) == 0) {
                isClustered = true;
            }
            else {
                isClustered = false;
            }
        }
		
		if (isClusterAvailable == false || isClustered == true) {
            useRemoteRequest = false;
        }
      
	    return useRemoteRequest;
	}
	

	/**
	 * Opens four wrapper levels. The caller must append the embedded request next and then
	 * remoteRequestEnd, which closes the levels in reverse.
	 */
	private String remoteRequestStart(String clusterName, String configFile) 
	{
		StringBuffer reportMsg = new StringBuffer();
		
      reportMsg.append("<" + NCS.getXMLTag("TAG_BCCREQUEST") + "><" + 
	    		NCS.getXMLTag("TAG_BCCMANAGE") + "><" + 
	    		NCS.getXMLTag("TAG_REMOTEREQUEST") + "><" + 
	    		NCS.getXMLTag("TAG_CLUSTER") + ">" + escapeXML(clusterName) + "</" + 
	    		NCS.getXMLTag("TAG_CLUSTER") + ">");
      
      if (configFile != null && configFile.length() > 0)
      {
            // The file element is added only for a non-empty name, which is written as given.
            reportMsg.append("<" + NCS.getXMLTag("TAG_FILE") + ">" + configFile
                    + "</" + NCS.getXMLTag("TAG_FILE") + ">");
      }

      // The embedded request starts with a fixed virtualIO element declaring a datastream named
      // command, placed ahead of the wrapped request.
      reportMsg.append("<" +	
    		NCS.getXMLTag("TAG_EMBEDDEDREQUEST") + ">" + 
	    		"<virtualIO><datastream name=\"command\"/></virtualIO>");
		
		return reportMsg.toString();
	}
	
	private String remoteRequestEnd() 
	{
		StringBuffer reportMsg = new StringBuffer();
		
		// Closes the embedded request, remote request, TAG_BCCMANAGE and TAG_BCCREQUEST levels,
		// the reverse of the order remoteRequestStart opened them.
		reportMsg.append("</" +	NCS.getXMLTag("TAG_EMBEDDEDREQUEST") + "></" +	
	    		NCS.getXMLTag("TAG_REMOTEREQUEST") + "></" + 
	    		NCS.getXMLTag("TAG_BCCMANAGE") + "></" + 
	    		NCS.getXMLTag("TAG_BCCREQUEST") + ">");

		return reportMsg.toString();
	}

	/**
	 * Escapes the five XML special characters so that names can be embedded in element text or
	 * attribute values. For example, a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;. A null input
	 * returns null, which string concatenation renders as "null".
	 */
	private static String escapeXML(String value)
	{
		if (value == null) {
			return null;
		}
		// The buffer starts at the input length and grows when entities lengthen the text.
		// Characters other than the five are copied unchanged.
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
