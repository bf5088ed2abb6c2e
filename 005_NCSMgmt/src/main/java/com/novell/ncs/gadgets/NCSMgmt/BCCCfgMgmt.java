package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.emframe.dev.TaskContext;
import com.novell.emframe.dev.XmlUtils;
import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.dev.eMFrameUtils;
import com.novell.ncs.managelib.BCCPeer;
import com.novell.ncs.managelib.BCCXForm;
import com.novell.ncs.managelib.ClusterObject;
import com.novell.ncs.managelib.NCS;
import com.novell.ncs.managelib.NCSBCC;
import com.novell.ncs.managelib.NCSException;
import com.novell.ncs.managelib.NCSManageMain;
import com.novell.ncs.managelib.NCSSelectServer;
import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSLinkTableCell;
import com.novell.nss.nssGadgetLib.NSSTextTableCell;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * Session-bound helper for the BCC pages. Every method reads and writes its state through the
 * NCSSession given at construction. xmlTagRes is static, so each new instance replaces the bundle
 * for all instances.
 */
public class BCCCfgMgmt
{
	// local class variables
	private static ResourceBundle xmlTagRes = null;
	private NCSSession ncsSession = null;
	
	public BCCCfgMgmt(NCSSession session)
	{    
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		ncsSession = session;
	}

	/**
	 * setResourceInfo
	 *
	 * Sets the BCC info of the selected BCC Resource.
	 *
	 * The resourceName to use is getResourceName() from the NCSSession class.
	 * 
	 * @exception Exception
	 */
	public void setResourceInfo() throws Exception
	{
		String resourceName = ncsSession.getResourceName();
		setResourceInfo(resourceName);
	}

	/**
	 * setResourceInfo
	 *
	 * Sets the BCC info of the given BCC Resource.
	 *
	 * The resourceName is passed in, instead of getting it from the NCSSession class.
	 *
	 * @exception Exception
	 */
	
	public void setResourceInfo(String resourceName) throws Exception
	{
		if(resourceName == null || resourceName.length() <= 0)
		{
			throw new Exception(NCS.getString(ncsSession, "noResourceError"));
		}

		NCSManageMain mgm = null;
		NSSServer nssLocal = null;

        NCSSelectServer selservobj = ncsSession.getSelectServer();

        if(selservobj != null)
        {
        	mgm = selservobj.getManager();

			try
			{
				if(null == nssLocal)
				{
					nssLocal = selservobj.getServer();
				}
			}
			catch(NSSClientException e)
			{
				int errorCode = e.getErrorCode();
				// Only these codes clear the selected server and cluster name. All other failures
				// here are swallowed. nssLocal then stays null and the BCC call below is still
				// attempted.
				if(errorCode == 30555 || errorCode == 30501 || errorCode == 30511 || errorCode == 30511)
				{
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			}
			catch(NCSException e1)
			{
			}
        }
        else
        {
            throw new Exception(NCSUtils.getErrorString(ncsSession, 30018));
        }
		try
		{	
			// false means the resource is not treated as a pool.
			mgm.buildBCCServerMessage.setBCCResourceInfo(ncsSession, nssLocal, resourceName, false);
		}
		catch(NSSClientException e)
		{
			int errorCode = e.getErrorCode();
			
			// 30501 is reported with the 30555 text. The cluster name fills the pattern's first
			// argument.
			if(errorCode == 30555 || errorCode == 30501)
			{
				String ne = ncsSession.getClusterName();
				String err = NCSUtils.getErrorString(ncsSession, 30555);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			
			if(errorCode == 30509)
			{
				String ne = ncsSession.getClusterName();
				String err = NCSUtils.getErrorString(ncsSession, 30509);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			
			// Any other code maps to its own display string, with no arguments. The original
			// exception is not kept.
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);
		}	
		catch(NCSException e)
		{
			int errorCode = e.getErrorCode();
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);
		}
	}

	/**
	 * setResourceInfo
	 * 
	 * Sets the BCC info of the newly named virtual server.
	 * 
	 * Last parameter of setBCCResourceInfo() is: 
	 *   'true' if the BCC Resource is a pool that we are modifying LUN mappings and;
	 *   'false' if the BCC Resource is a volume that we are modifying LUN mappings.
	 * 					
	 * @param mgm
	 * @param nssLocal
	 */
	
	public void setResourceInfo(NCSManageMain mgm, NSSServer nssLocal) throws Exception
	{
		// Sends the BCC settings of the resource being created. NCSBCC and the new cluster object
		// must both be in the session.
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		if(ncsbcc == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));
		}

		ClusterObject clusObject = ncsSession.getNewResource();
		if(clusObject == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noClusterObjectError"));
		}

		// When BCC is enabled, a null peer list is replaced by an empty one and stored back, so
		// the send always gets a list. The loop only prints peer names to stdout.
		if(ncsbcc.getEnableBCC() == true)
		{	
			ArrayList peerList = ncsbcc.getPeerList();

			if(peerList == null)
			{
				peerList = new ArrayList();
			}
			for(int i = 0; i < peerList.size(); i++)
			{
				BCCPeer bccPeer = (BCCPeer)peerList.get(i);
				System.out.println("peer: " + bccPeer.getName());
			}

			ncsbcc.setPeerList(peerList);
		}

		String clusObjectType = clusObject.getType();
		String virtualServerName = null;
		boolean isPoolResource = false;

		if(clusObjectType == null || clusObjectType.length() == 0)
		{
			throw new Exception(NCS.getString(ncsSession, "invalidResourceType"));
		}

		// The type decides the name that is sent. resource and template send the object name. pool
		// sends its virtual server name and sets the pool flag. Matching is case-sensitive, and
		// any other type is rejected.
		if(clusObjectType.equals("resource") || clusObjectType.equals("template"))
		{
			virtualServerName = clusObject.getName();
		}
		else if(clusObjectType.equals("pool"))
		{
			virtualServerName = clusObject.getPoolVirtServerName();
			if(virtualServerName == null)
			{
				throw new Exception(NCS.getString(ncsSession, "missingVirtualServerName"));
			}
			isPoolResource = true;
		}
		else
		{
			throw new Exception(NCS.getString(ncsSession, "invalidResourceType"));
		}

		try
		{
			mgm.buildBCCServerMessage.setBCCResourceInfo(ncsSession, nssLocal, virtualServerName, isPoolResource);
		}
		catch(NSSClientException e)
		{
			String displayErr = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
			throw new Exception(displayErr);
		}	
		catch(NCSException e)
		{
			String displayErr = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
			throw new Exception(displayErr);
		}
		// The NCSBCC is dropped from the session only after a successful send. Every failure path
		// throws before this line, so the pending settings stay for another try.
		ncsSession.clearNCSBCC();
	}



	/**
	 * setBCCXformsEncoded
	 * 
	 * Moves the encoded String list of BCC XForms from the request into the NCSBCC object.
	 * 
	 * @param request
	 * @exception Exception
	 */
	public void setBCCXformsEncoded(HttpServletRequest request) throws Exception
	{
		// Get the NCSBCC object form the session
		NCSBCC ncsbcc = ncsSession.getNCSBCC();

		if (null == ncsbcc)
		{
			throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));
		}

		// Get the encoded string from the request and set the string in the NCSBCC object
		ncsbcc.setXformsEncoded(request.getParameter("xforms"));
	}


	/**
	 * buildBCCReplScriptXML
	 * 
	 * Builds the BCC replacement script properties XML and puts the replacement
	 * script table data into the request.
	 *
	 * The NSSActions for this page are "new|edit"
	 * 
	 * This method only handles NEW Replacement Scripts.
	 * 
	 * @param request
	 * @return List of the XForms to add the BCC Resource to in the format of an XML string.
	 * @exception Exception
	 */
	public String buildBCCReplScriptXML(HttpServletRequest request) throws Exception
	{
		String nssAction = ncsSession.getNSSAction();

		if(nssAction == null || nssAction.length() < 1)
		{
			throw new Exception(NCS.getString(ncsSession, "missingNSSAction"));
		}
		if(nssAction.equalsIgnoreCase(NCS.NEW_ACTION) == false &&
			nssAction.equalsIgnoreCase(NCS.EDIT_ACTION) == false)
		{
			throw new Exception(NCS.getString(ncsSession, "invalidNSSAction"));
		}

		// Get the objects that were just set
		ClusterObject clusObject   = null;

		// The action may be new or edit, but only NEW loads a cluster object. EDIT therefore
		// always ends in noClusterObjectError below.
		if (nssAction.equalsIgnoreCase(NCS.NEW_ACTION))
		{
			clusObject = ncsSession.getNewResource();
		}

		if (clusObject == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noClusterObjectError"));
		}

		String objType   = clusObject.getType();
		if (null == objType)
		{
			throw new Exception(NCS.getString(ncsSession, "invalidResourceType"));
		}
		// A missing NCSBCC is replaced by a fresh one only to read defaults. This method does not
		// store it in the session.
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		if (null == ncsbcc)
		{
			ncsbcc = new NCSBCC(ncsSession);
		}

		StringBuffer xmlString = new StringBuffer();

		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlString);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT", xmlTagRes), xmlString);
		
		XmlUtils.writeTag(NCS.getXMLTag("TAG_TYPE"), objType, xmlString);

		boolean enableBCC = ncsbcc.getEnableBCC();
		
		XmlUtils.writeCDataTag(NCS.getXMLTag("TAG_ENABLEBCC", xmlTagRes), String.valueOf(enableBCC), xmlString);
		
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT", xmlTagRes), xmlString);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlString);

		TableCell [][] tableData = null;

		ArrayList XFormList = ncsbcc.getXformList();

		// Each non-null xform gives one row with three cells: search name as a link, replacement
		// name, and the regexp flag as "true" or "false". A null name shows as "". Rows are
		// allocated per entry, not per non-null entry. For example, 3 entries with one null fill
		// rows 0 and 1 and leave row 2 null.
		if (XFormList != null)
		{		
			int counter = XFormList.size();

			if (0 < counter)
			{
				tableData = new TableCell[counter][];
			}
			else
			{
				// An empty or missing list still yields a zero-row array, so the page attribute is
				// never null.
				tableData = new TableCell[0][0];
			}

			int j = 0;
			for (int i = 0; i<counter; i++)
			{
				BCCXForm xform = (BCCXForm)XFormList.get(i);

				if (null != xform)
				{
					tableData[j] = new TableCell[3];

					String origValue = xform.getSearchName();

					if (null == origValue)
					{
						origValue = "";
					}
					tableData[j][0] = new NSSLinkTableCell(origValue, origValue);

					origValue = xform.getReplacementName();

					if (null == origValue)
					{
						origValue = "";
					}
					tableData[j][1] = new NSSTextTableCell(origValue, origValue);

					boolean origBool = xform.getUseRegExps();

					tableData[j][2] = new NSSTextTableCell(String.valueOf(origBool), String.valueOf(origBool));

					j+=1;
				}
			}
		}
		else
		{
			tableData = new TableCell[0][0];
		}

		request.setAttribute("BCCScriptReplTableData", tableData);

		// The previous crumb is replaced by this page, with BCCScriptReplCleanup registered as its
		// cleanup.
		NSSLib.removeBreadcrumb(ncsSession);
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "newResourceTitle"), NCS.getXMLTag("TAG_CFGWIZARDBCCREPLSCRIPT", xmlTagRes), "BCCScriptReplCleanup", ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return xmlString.toString();
	}

	//
	//	buildNCSBCCReplScriptXML
	//
	//	Builds the BCC replacement script wizard properties page XML
	//
	//	NSSActions for this page are 'bccScriptReplNew'
	//
	//	@param request
	//	@return bccScriptReplXml	The XML String representing the BCC repl Script
	//
	//	@throws Exception
	//
	public String buildNCSBCCReplScriptXML(HttpServletRequest request) throws Exception
	{
		// Get the NCSBCC object from the session; it may be missing only for a new replacement script
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		String lastAct = ncsSession.getLastAction();
		// A missing NCSBCC is allowed only when the last action was bccScriptReplNew. The action
		// is checked only when NCSBCC is null.
		if(ncsbcc == null && lastAct.equalsIgnoreCase("bccScriptReplNew") == false)  
		{
            throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));
		}

		StringBuffer xmlString = new StringBuffer();
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlString);
		XmlUtils.writeStartTag(NCS.getXMLTag("TAG_REPLSCRIPTWIZARD", xmlTagRes), xmlString);
        
		XmlUtils.writeTag(NCS.getXMLTag("TAG_NSSLASTACTION", xmlTagRes), lastAct, xmlString);

		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_REPLSCRIPTWIZARD", xmlTagRes), xmlString);
		XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), xmlString);

		NSSLib.removeBreadcrumb(ncsSession);
		NSSLib.addBreadcrumb(ncsSession, NCS.getString(ncsSession, "newResourceTitle"), "NCSBCCReplScript", "BCCScriptReplCleanup", ncsSession.getTaskId());
		NSSLib.createBreadcrumbs(ncsSession);

		return xmlString.toString();
	}

	//
	//	BCCUpdateReplScript	
	//
	//	To update the replacement script(method) for new and edit.
	//	Both New and Edit screens are the same, they only differ in that the one has has different data to show
	//	based on what item in the list was selected to edit.
	//
	//	@param request
	//	
	//	@return XML String for the calling pages to refresh
	// 
	//  @throws Exception
	//
        
	public String BCCUpdateReplScript(HttpServletRequest request) throws Exception
	{
		String lastAct = ncsSession.getLastAction();
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
        
		// Only the new and edit actions are accepted. A null or any other action throws
		// invalidScriptReplActionErr.
		if(lastAct != null && (lastAct.equalsIgnoreCase("bccScriptReplNew") ||
			lastAct.equalsIgnoreCase("bccScriptReplEdit")))
		{	
			if(ncsbcc == null && lastAct.equalsIgnoreCase("bccScriptReplNew"))
			{
				ncsbcc = new NCSBCC(ncsSession);
				// NewReplScript reads the xform list from the session.
				ncsSession.setNCSBCC(ncsbcc);
			}

			if(ncsbcc == null)
			{
				throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));  
			}
            
			ArrayList xForms = null;
			// NEW appends a fresh xform. EDIT changes the matching entry in place. Either way the
			// resulting list is stored back.
			if(lastAct.equalsIgnoreCase("bccScriptReplNew"))
			{ //NEW 
				xForms = NewReplScript(request);
			}
			else
			{//EDIT
				xForms = EditReplScript(request);
			}
			ncsbcc.setXformList(xForms);
			// This flag makes getBCCResourceInformation return early, so a server reload cannot
			// overwrite replacement-script edits that are still pending in the session.
			ncsbcc.setWorkingOnXForms(true);

			ncsSession.setNCSBCC(ncsbcc);
			// Last action and selection are cleared, so the same submission is not applied twice
			// through this path.
			ncsSession.clearLastAction();

			// Clear the selected xform objects
			ncsSession.clearSelectedBCCXFormObjects();

			String nssAct = ncsSession.getNSSAction();
			String xmlResponse = null;
			// Refresh target: new and anything but edit go to the configure properties page, edit to
			// the monitor page.
			if (null != nssAct && nssAct.equalsIgnoreCase(NSSLib.NEW_ACTION))
			{
				xmlResponse = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes));
			}
			else if(null != nssAct && nssAct.equalsIgnoreCase(NSSLib.EDIT_ACTION))
			{  
				// Refresh the Monitor ScriptReplProperties Page
				xmlResponse = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes));	
			}
			else
			{
			// Refresh the Configure ScriptReplProperties Page
				xmlResponse = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes));
			}

			return xmlResponse;
		}
		else{
			throw new Exception(NCS.getString(ncsSession, "invalidScriptReplActionErr"));
		}
	}  
		
	//
	//	BCCDeleteReplScripts
	//
	//	To delete one or multiple replacement scripts (methods)
	//
	//	@param request
	//	
	//	Processes a list of XForm Objects
	//	@return XML String for the calling pages to refresh
	// 
	//	@throws Exception
	//
	public String BCCDeleteReplScripts(HttpServletRequest request) throws Exception{

		// The selection and NCSBCC must exist.
		ArrayList xformToDelete = ncsSession.getSelectedBCCXFormObjects();

		if (xformToDelete == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noSelectedNCSBCCError"));	
		}
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		if (ncsbcc == null)
		{
			throw new Exception(NCS.getString(ncsSession, "noNCSBCCError"));
		}
		ArrayList xFormsList = ncsbcc.getXformList();

		// With no list, null is returned and the selection is left in the session.
		if(xFormsList == null)
		{
			return null;
		}

		//Find the xform(s) in the list and delete it/them
		for (int i = 0; i < xformToDelete.size(); i++)
		{
			BCCXForm dXform = (BCCXForm)xformToDelete.get(i);

			if (dXform != null)
			{
				String dKey = dXform.getSearchName();

				for (int j = 0; j < xFormsList.size(); j++)
				{
					BCCXForm xform = (BCCXForm)xFormsList.get(j);

					if(xform != null)
					{
						String xFormKey = xform.getSearchName();
						if(xFormKey != null && xFormKey.equalsIgnoreCase(dKey))
						{
							xFormsList.remove(j);  // Found the one to delete, so delete it, and get out of the loop
							break;  
						}
					}
				}
			}
		}

		// Clear selected XForm Objects from the tsp session
		ncsSession.clearSelectedBCCXFormObjects();

		String nssAct = ncsSession.getNSSAction();
		String xmlResponse = null;
		
		// Unlike BCCUpdateReplScript, both edit and the default case refresh the monitor page; new
		// refreshes the configure properties page.
		if (null != nssAct && nssAct.equalsIgnoreCase(NSSLib.NEW_ACTION))
		{
			xmlResponse = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGPROPERTIESCONTENT", xmlTagRes));
		}
		else if(null != nssAct && nssAct.equalsIgnoreCase(NSSLib.EDIT_ACTION))
		{
			xmlResponse = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes));
		}
		else
		{
			xmlResponse = NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_MONITORMAINPAGECONTENT", xmlTagRes));
		}
		return xmlResponse;
	}

	/**
	 * setObjectLUNMapping
	 * 
	 * Sets the LUN mappings for the BCC Server into the NCSBCC object.
	 * 
	 * The BCC Server LUN mapping(s) data is retrieved from the request.
	 * 
	 * @param request
	 */
	public void setObjectLUNMapping(HttpServletRequest request)
	{
		// Get the NCSBCC object from the session
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		
		if (null == ncsbcc)
		{
			// Better not happen
			return;
		}

		ncsbcc.setLUNMapping(request);
		ncsSession.setNCSBCC(ncsbcc);
	}


	/**
	 * setBCCEnabledState
	 * 
	 * Sets the BCC enabled/disabled state into the NCSBCC object.
	 * 
	 * The BCC enabled/disabled state is retrieved from the request.
	 * 
	 * @param request
	 */
	public void setBCCEnabledState(HttpServletRequest request)
	{
		// Get the NCSBCC object from the session
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		
		if (null == ncsbcc)
		{
			// Better not happen
			return;
		}

		ncsbcc.setEnableBCC(request);

		ncsSession.setNCSBCC(ncsbcc);
	}


	/** setSelectedReplScriptList
	 * Establishes a list of the replacement scripts that the user selected from the user interface
	 * @param request HttpServletRequest
	 */
	public void setSelectedReplScriptList(HttpServletRequest request)
	{
		// Get the replacement scripts (xforms)
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		if (null == ncsbcc) return;

		ArrayList xformList = ncsbcc.getXformList();
		if (null == xformList) return;

		// objList will hold the replacement script object(s) of interest
		ArrayList objList = null;

		TaskContext tc = ncsSession.getTaskContext();

		// Determine which objects the user selected from the canvas and add their name to the names array
		String packStr = request.getParameter("selectedObjs");

		// A missing or empty selectedObjs leaves the stored selection unchanged. Names are matched
		// ignoring case. An xform matching two names is added twice. The selection is only stored
		// once some xform has a non-null search name.
		if (null != packStr && 0 < packStr.length())
		{
			String[] names = eMFrameUtils.unpack(packStr, tc);

			objList = new ArrayList();
			for (int i = 0; i< xformList.size();i++)
			{
				BCCXForm xform = (BCCXForm)xformList.get(i);
				String key = xform.getSearchName();
				if (null != key)
				{
					for (int j = 0; j < names.length; j+=1)
					{
						String nm = names[j];
						if (key.equalsIgnoreCase(nm))
						{
							//object matches.
							objList.add(xform);
						}
					}
					ncsSession.setSelectedBCCXFormObjects(objList);
				}
			}
		}
	}

	/**
	 * Errors come back as error XML, not as exceptions. If the server selection or connection
	 * fails, cleanUp(true) also drops the server choice. Other failures keep it. Either way
	 * cleanUp removes NCSBCC, including the enable state set below.
	 */
	public String buildSetBCCClusterXML(HttpServletRequest request, String referPageId)
	{
		StringBuffer responseXML = new StringBuffer();

		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		if(ncsbcc == null)
		{
			String errStr = NCSUtils.displayError(NCS.getString(ncsSession, "noNCSBCCError"), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), referPageId);
			cleanUp(false);
			return errStr;
		}
		
		ncsbcc.setEnableBCC(request);
		// Stored before the send, which receives the session.
		ncsSession.setNCSBCC(ncsbcc);
	
		NCSManageMain mgm = null;
		NSSServer nssLocal = null;
		
		NCSSelectServer ncsselectedserver = ncsSession.getSelectServer();
		if (ncsselectedserver == null)
		{
			String errStr = NCSUtils.displayError(ncsSession, 30018, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
			cleanUp(true);
			return errStr;
		}
		
		//NCSManageMain
		mgm = ncsselectedserver.getManager();
		
		//NSSServer
		try
		{
			nssLocal = ncsselectedserver.getServer();
		}
		catch(NSSClientException e)
		{
			String errStr = NCSUtils.displayError(ncsSession, e.getErrorCode(), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
			cleanUp(true);
			return errStr;
		}	
		catch(NCSException e1)
		{
			String errStr = NCSUtils.displayError(ncsSession, e1.getErrorCode(), NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_NCSPROPERTIES", xmlTagRes));
			cleanUp(true);
			return errStr;
		}
		//set bcc cluster info
		try {
		    mgm.buildBCCServerMessage.setBCCClusterInfo(ncsSession, nssLocal);
		} catch (NSSClientException e2) {
			int errorCode = e2.getErrorCode();
			String errStr = NCSUtils.displayError(ncsSession, errorCode, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
			cleanUp(false);
			return errStr;
		} catch (NCSException e3) {
			int errorCode = e3.getErrorCode();
			String errStr = NCSUtils.displayError(ncsSession, errorCode, NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes));
			cleanUp(false);
			return errStr;
		}
		//clean up selected server attributes
	    if(referPageId.equalsIgnoreCase(NCS.getXMLTag("TAG_CFGMAINPAGE", xmlTagRes)))
	    {
	    	cleanUp(false);
		}
		
		responseXML.append(NCSUtils.buildRefreshPageXML(NCS.getXMLTag("TAG_NCSMGMT", xmlTagRes), referPageId));
		return responseXML.toString();
	}
	
	public void getBCCClusterProperties(NCSManageMain mgm, NSSServer nssLocal)
	throws Exception
	{
		NCSBCC ncsbcc = ncsSession.getNCSBCC();
		// An NCSBCC already in the session is reused as is, with no server call. A successful
		// fetch also reloads the available peers.
		if(ncsbcc != null )
		{
			return;
		}
		
		//get bcc cluster info
		try {
		    mgm.buildBCCServerMessage.getBCCClusterInfo(ncsSession, nssLocal);
		} catch (NSSClientException e2) {
			// Any failure here clears the selected server and cluster name before the message is
			// built.
			String ne = ncsSession.getClusterName();
			ncsSession.clearSelectServer();
			ncsSession.clearClusterName();
			int errorCode = e2.getErrorCode();
			if(errorCode == 30555 || errorCode == 30501)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30555);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			if(errorCode == 30509)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30509);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);

		} catch (NCSException e) {
		    ncsSession.clearSelectServer();
		    ncsSession.clearClusterName();
		    String displayErr = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
			throw new Exception(displayErr);
		}
		this.getAvailablePeers();
	}
	
	public void setSelectedBCCPeerObjects(HttpServletRequest request)
	{
        // Get the NCSBCC object from the session
        NCSBCC ncsbcc = ncsSession.getNCSBCC();
        if (null == ncsbcc) return;
        
		ArrayList temppeerlist = ncsSession.getBCCAvailablePeers();
		ArrayList peerlist = new ArrayList();
		// With no available peers the stored peer list is left untouched. Otherwise the list is
		// always replaced. A missing selection stores an empty list. Peer names match
		// case-sensitively, unlike xform names.
		if (null == temppeerlist) return;

		TaskContext tc = ncsSession.getTaskContext();

		// Determine which objects the user selected from the canvas and add their name to the names array
		String packStr = request.getParameter("selectedObjs");

		if (null != packStr && 0 < packStr.length())
		{
			String[] names = eMFrameUtils.unpack(packStr, tc);

			if(names != null && names.length > 0)
			{
				for (int i = 0; i < temppeerlist.size(); i++)
				{
					BCCPeer peer = (BCCPeer)temppeerlist.get(i);
					if (peer != null)
					{
						String peername = peer.getName();
						for (int j = 0; j < names.length; j+=1)
						{
							String nm = names[j];
							if (peername.equals(nm))
							{
								System.out.println("peer: " + nm);
								peerlist.add(peer);
								break;
							}
						}
					}
				}
			}
		}
		
		// setup peer list
		ncsbcc.setPeerList(peerlist);
		
		ncsSession.setNCSBCC(ncsbcc);
	}
	
	/**
	 * Cached peers are cleared first, so after a failed fetch none remain.
	 */
	public void getAvailablePeers()
	throws Exception
	{
		//Clear existing Available peers for the cluster
		ncsSession.clearBCCAvailablePeers();

		NCSManageMain mgm = null;
		NSSServer nssLocal = null;
	
		NCSSelectServer ncsselectedserver = ncsSession.getSelectServer();
		if ( ncsselectedserver != null)
		{ 
			mgm = ncsselectedserver.getManager();

			try {
				if( null == nssLocal)
				{
					nssLocal = ncsselectedserver.getServer();
				}
			}
			catch(NSSClientException e)
			{
				int errorCode = e.getErrorCode();

				if(errorCode == 30555 || errorCode == 30501 || errorCode == 30511 || errorCode == 30511)
				{
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			}
			catch(NCSException e1)
			{

			}
		}
		else
		{
			throw new Exception(NCSUtils.getErrorString(ncsSession, 30018));
		}
		//get BCC peer list
		try {
		    mgm.buildBCCServerMessage.getBCCPeerData(ncsSession, nssLocal);
		} catch (NSSClientException e2) {
		    // cleanUp(true) drops all BCC session state, including the server choice, before
		    // rethrowing.
		    String ne = ncsSession.getClusterName();
		    cleanUp(true);
			int errorCode = e2.getErrorCode();
			if(errorCode == 30555 || errorCode == 30501)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30555);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			if(errorCode == 30509)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30509);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);
	
		} catch (NCSException e) {
		    cleanUp(true);
		    String displayErr = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
			throw new Exception(displayErr);
		}
	}	
		
	public void getBCCResourceInformation()
	throws Exception
	{
		this.getBCCResourceInformation(ncsSession.getResourceName());
	}

	public void getBCCResourceInformation(String resourceName)
	throws Exception
	{
		if(resourceName == null || resourceName.length() <= 0)
		{
			throw new Exception(NCS.getString(ncsSession, "noResourceError"));
		}
	    NCSBCC ncsbcc = ncsSession.getNCSBCC();
		// Pending replacement-script edits win over server data, so no fetch is made.
		if(ncsbcc != null && ncsbcc.getWorkingOnXForms())
		{
			return;
		}
	    NCSManageMain mgm = null;
	    NSSServer nssLocal = null;
	
	    NCSSelectServer selservobj = ncsSession.getSelectServer();
	
	    if (selservobj != null)
	    {    
			mgm = selservobj.getManager();
			
			try 
			{
			    if(null == nssLocal)
			    {
					nssLocal = selservobj.getServer();
				}
			} catch(NSSClientException e1)
			{
			    int errCode = e1.getErrorCode();
			    if(errCode == 30555 || errCode==30501 || errCode==30511 || errCode == 30511)
			    {
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
			    }
			} catch(NCSException e2)
			{
			
			}
	    }
	    else
	    {
	    	throw new Exception(NCSUtils.getErrorString(ncsSession, 30018));
	    }
	    //BCC Resource Info
		try {
		    mgm.buildBCCServerMessage.getBCCResourceInfo(ncsSession, nssLocal, resourceName);
		} catch(NSSClientException e)
		{
		    String ne = ncsSession.getClusterName();
		    cleanUp(true);
			int errorCode = e.getErrorCode();
			if(errorCode == 30555 || errorCode == 30501)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30555);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			if(errorCode == 30509)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30509);
				String errorStr = MessageFormat.format(err, ne);
				throw new Exception(errorStr);
			}
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);
		} catch(NCSException e)
		{
		    cleanUp(true);
			int errorCode = e.getErrorCode();
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);
		}
	}
	
	public String getPeerConnections()
	throws Exception
	{
		NCSManageMain mgm = null;
		NSSServer nssLocal = null;
			
			
		NCSSelectServer ncsselectedserver = ncsSession.getSelectServer();
		if (ncsselectedserver != null)
		{ 
			mgm = ncsselectedserver.getManager();

			try {
				if( null == nssLocal)
				{
					nssLocal = ncsselectedserver.getServer();
				}
			}
			catch(NSSClientException e)
			{
				int errorCode = e.getErrorCode();

				if(errorCode == 30555 || errorCode == 30501 || errorCode == 30511 || errorCode == 30511)
				{
					ncsSession.clearSelectServer();
					ncsSession.clearClusterName();
				}
			}
			catch(NCSException e1)
			{
			
			}
		}
		else
		{
			throw new Exception(NCSUtils.getErrorString(ncsSession, 30018));
		}
			
		String connection = null;
			
		//get BCC peer connections
		try {
		    mgm.buildBCCServerMessage.getConnections(ncsSession, nssLocal);
		} catch (NSSClientException e2) {
		    String clusterName = ncsSession.getClusterName();
		    cleanUp(true);
			int errorCode = e2.getErrorCode();
			if(errorCode == 30555 || errorCode == 30501)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30555);
				String errorStr = MessageFormat.format(err, clusterName);
				throw new Exception(errorStr);
			}
			if(errorCode == 30509)
			{
				String err = NCSUtils.getErrorString(ncsSession, 30509);
				String errorStr = MessageFormat.format(err, clusterName);
				throw new Exception(errorStr);
			}
			String displayErr = NCSUtils.getErrorString(ncsSession, errorCode);
			throw new Exception(displayErr);

		} catch (NCSException e) {
		    cleanUp(true);
			String displayErr = NCSUtils.getErrorString(ncsSession, e.getErrorCode());
			throw new Exception(displayErr);
	    }
	    return connection;
	}
	
	public String updateBCCServerName(HttpServletRequest request)
	{
		return updateBCCServerName(request.getParameter(NCS.getXMLTag("TAG_BCCCLUSTERNAME", xmlTagRes)));
	}
	
	public String updateBCCServerName(String serverName)
	{
		String selectedCanvasServer = ncsSession.getBCCClusterName();
		// A non-empty name that differs, ignoring case, from the stored one is cut at the first
		// '.', for example "east.dc1" becomes "east". It is then stored. The comparison uses the
		// uncut name. A name equal to the stored one is returned unchanged without storing.
		if(serverName != null && serverName.length() > 0)
		{
			if(selectedCanvasServer == null || !selectedCanvasServer.equalsIgnoreCase(serverName))
			{
				int stringIndex = serverName.indexOf(".");
				if (stringIndex != -1)
				{
					serverName = serverName.substring(0, stringIndex);
				}
				ncsSession.setBCCClusterName(serverName);
			}
		}
		else
		{
			// With no name given, the stored name is returned, or null if none is stored.
			if(selectedCanvasServer != null && selectedCanvasServer.length() > 0)
			{
				serverName = selectedCanvasServer;
			}
			else
			{
				serverName = null;
			}
		}
		return serverName;
	}

	/**
	 * true also drops the selected server, cluster name and BCC cluster name, so the next page
	 * must select a server again.
	 */
	public void cleanUp(boolean flag)
	{
	   ncsSession.clearResProperties();
	   ncsSession.clearClusterProperties();
	   ncsSession.clearNCSBCC();
       ncsSession.clearViewName();
	   ncsSession.clearNSSAction();
	   ncsSession.clearScriptType();
	   ncsSession.clearBCCPeerConnections(); //bcc
	   ncsSession.clearBCCPeerConnectionStatus(); //bcc
	   ncsSession.clearBCCAvailablePeers(); //bcc
	   ncsSession.clearSelectedClusterObjects();
	   ncsSession.clearNsmiScript();
	   ncsSession.clearBCCSubTab();
	   if(flag)
	   {
		   ncsSession.clearSelectServer();
		   ncsSession.clearClusterName();
		   ncsSession.clearBCCClusterName();
	   }
	}
	
    /**
     * The caller has already checked that NCSBCC exists. origSearchName identifies the entry,
     * ignoring case. Only the first match is changed. With no match the list comes back unchanged.
     */
    private ArrayList EditReplScript(HttpServletRequest request)
    {
    	//Get the exisiting arraylist of xforms
		ArrayList xFormsList = ncsSession.getNCSBCC().getXformList();

		if(xFormsList == null)
		{
			return null;  //nothing to edit
		}
	    
	    String origXformName = request.getParameter("origSearchName");
	    
	    //Find the xform in the list and modify it
		for (int i = 0; i < xFormsList.size(); i++){
    		BCCXForm xform = (BCCXForm)xFormsList.get(i);
    		if(xform != null)
    		{
    			String bccSearchName = xform.getSearchName();
    			if(bccSearchName != null && bccSearchName.equalsIgnoreCase(origXformName))
    			{   // Found it 
    				xform.setUseRegExps(request);
    				// The search name itself may change here. The lookup above already used the
    				// original name.
    				xform.setSearchName(request);
    				xform.setReplacementName(request);
    				break;
    			}
    		}
    	}
		return xFormsList;
	}


    /**
     * Duplicates are not checked. A new xform with an existing search name is still appended, and
     * deletion by name then removes only the first of them.
     */
    private ArrayList NewReplScript(HttpServletRequest request)
    {
		BCCXForm newXform = new BCCXForm(ncsSession);

		// Get the NCSBCC object
		ArrayList xFormsList = ncsSession.getNCSBCC().getXformList();
		
		if(xFormsList == null)
		{
			xFormsList = new ArrayList();
		}
		newXform.setUseRegExps(request);
		newXform.setSearchName(request);
		newXform.setReplacementName(request);
		
		// Add the new xform to the ArrayList
		xFormsList.add(newXform);
		return xFormsList;
    }
}
