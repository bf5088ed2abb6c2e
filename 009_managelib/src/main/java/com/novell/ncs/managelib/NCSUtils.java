package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSUtils;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 *  Contains some Utilities for obtaining Error message, Reference tag, server
 *  and ncsmanage object.
 */

public class NCSUtils extends NSSUtils {

	
	/**
	 *  Returns the error string.
	 *
	 *  @param  session, is the the object with the NCS Session data. (input)
	 *  @param  errorcode, error code number. (input)
	 *  @param  target, target gadget ID (input)
	 *  @param  returntarget, return target gadget ID (input)
	 * 
	 */

	public static String displayError(NCSSession session, int errorcode, String target, String returntarget)
	{
		// Defaults bottabs and closeontabs to false.
		return NSSUtils.displayError(getErrorString(session, errorcode), target, returntarget, false, false);
	}    

	/**
	 *  Returns the error string.
	 *
	 *  @param  session, is the the object with the NCS Session data. (input)
	 *  @param  errorcode, error code number. (input)
	 *  @param  target, target gadget ID (input)
	 *  @param  returntarget, return target gadget ID (input)
	 *  @param  bottabs, Radial tabs (input)
	 * 
	 */

	public static String displayError(NCSSession session, int errorcode, String target, String returntarget, boolean bottabs)
	{
		return NSSUtils.displayError(getErrorString(session, errorcode), target, returntarget, bottabs, false);		
	}    

	/**
	 *  Returns the error string.
	 *
	 *  @param  session, is the the object with the NCS Session data. (input)
	 *  @param  errorcode, error code number. (input)
	 *  @param  target, target gadget ID (input)
	 *  @param  returntarget, return target gadget ID (input)
	 *  @param  bottabs, Radial tabs (input) 
	 *  @param  closeontabs, Radial tabs Close (input)     
	 * 
	 */

	public static String displayError(NCSSession session, int errorcode, String target, String returntarget, boolean bottabs, boolean closeontabs)
	{
		return NSSUtils.displayError(getErrorString(session, errorcode), target, returntarget, bottabs, closeontabs);		
	}    


	/**
	 *  Returns the error string.
	 *
	 *  @param  errorcode, error code number. (input)
	 *  @return  error string 
	 * 
	 */

	public static String getErrorString(NCSSession session, int errorcode)
	{
		StringBuffer buffer = new StringBuffer();
		String errorStr = null;

		// isNSSClientException decides the table. Client codes are looked up as
		// nssClientError.<code> through getClientString, and all others as ncsError.<code>.
		boolean bNssClientException = isNSSClientException(errorcode);
		if (! bNssClientException)
		{
			String key = "ncsError.";

            // On Linux, the low error codes come from EVMS and use their own tags.
            String coe = session.getOSType();
            if ((coe != null) && (coe.equalsIgnoreCase("Linux"))) {
                // For example, code 57 on a Linux server looks up evmsError.57, while code 125, or
                // any code on another OS, uses ncsError.125.
                if ((errorcode >= 1) && (errorcode <= 124))
                    key = "evmsError.";
            }
          
            key += Integer.toString(errorcode);
			errorStr = NCS.getString(session,key);
		}
		else
		{
			String key = "nssClientError.";
			key += Integer.toString(errorcode);
			errorStr = NCS.getClientString(session, key);
		}
						
		// A null or empty lookup falls back to the generic unknown-error text with the numeric
		// code filled in.
		if (errorStr != null && errorStr.length() > 0 )
		{
			buffer.append(errorStr);
		}
		else
		{
			String unknownerrorStr = null;
			if (! bNssClientException)
			{
					unknownerrorStr = MessageFormat.format(NCS.getString(session, "ncsError.unknownError"), String.valueOf(errorcode));
			}
			else
			{
					unknownerrorStr = NCS.getClientString(session, "nssClientError.unknownError", errorcode);
			}
			buffer.append(unknownerrorStr);
			
		}
		return buffer.toString();
	}

	public static String buildRefreshParentXML(String parenttag, String ngadgetid)
	{
		return buildRefreshParentXML(parenttag, ngadgetid, false);
	}

	public static String buildRefreshParentXML( String parenttag, String ngadgetid, boolean wizard )
	{
		ResourceBundle res = NCS.setUpGadgetResourceBundle();
		
	    StringBuffer buffer = new StringBuffer();

	    // The nesting is parenttag, then TAG_NCSREFRESHPARENT, then TAG_NCSFROMGADGET holding
	    // ngadgetid. An empty TAG_WIZARD element is added when wizard is true. Tag names come from
	    // the gadget resource bundle.
	    com.novell.emframe.dev.XmlUtils.writeStartTag(parenttag, buffer);
		{
			com.novell.emframe.dev.XmlUtils.writeStartTag(NCS.getXMLTag("TAG_NCSREFRESHPARENT", res), buffer);
			{
				com.novell.emframe.dev.XmlUtils.writeTag(NCS.getXMLTag("TAG_NCSFROMGADGET", res), ngadgetid , buffer);

				if( wizard )
				{
					com.novell.emframe.dev.XmlUtils.writeStartTag( NCS.getXMLTag( "TAG_WIZARD", res ), buffer );
					com.novell.emframe.dev.XmlUtils.writeEndTag( NCS.getXMLTag( "TAG_WIZARD", res ), buffer );
				}
			}
			com.novell.emframe.dev.XmlUtils.writeEndTag(NCS.getXMLTag("TAG_NCSREFRESHPARENT", res), buffer);
		}
		com.novell.emframe.dev.XmlUtils.writeEndTag(parenttag, buffer);
		
		return buffer.toString();
	}

	public static ClusterObject getClusterResourceObject( NCSSession session, String resourcename ) throws Exception
	{
		ClusterObject obj = null;
		String name = null;
		ArrayList clusterResourceList = session.getClusterResourceList();
		if ((clusterResourceList) != null &&
			(clusterResourceList.size() > 0) &&
			(resourcename != null) &&
			(resourcename.length() > 0) )
		{
			// Matching ignores case and the first match wins. Null entries are skipped. Null is
			// returned for an empty list, a null or empty name, or no match.
			for(int resid = 0; resid < clusterResourceList.size(); resid ++)
			{
				obj = (ClusterObject) clusterResourceList.get(resid);
				if (obj != null)
				{
					name = obj.getName();
					if (name.equalsIgnoreCase(resourcename) )
					{
						return obj;
					}
					else
						obj = null;
				}
			}
		}
		return obj;
	}

	/**
	 * Returns null when the session has no select server. NSS and NCS exceptions become a plain
	 * Exception carrying the localized message for their code.
	 */
	public static NSSServer getServerObject( NCSSession session ) throws Exception
	{
		NSSServer server = null;
		NCSSelectServer selectserver = session.getSelectServer();
		if (selectserver != null)
		{
			try
			{
				server = selectserver.getServer();
			}
			catch(NSSClientException e)
			{
				throw new Exception(NCSUtils.getErrorString(session, e.getErrorCode()));
			}
			catch(NCSException e)
			{
				throw new Exception(NCSUtils.getErrorString(session, e.getErrorCode()));
			}
		}
		return server;
	}
	
	public static NCSManageMain getManageObject( NCSSession session ) throws Exception
	{
		NCSManageMain manage = null;
		NCSSelectServer selectserver = session.getSelectServer();
		// Without a select server this returns null rather than throwing.
		if (selectserver != null)
		{
			manage = selectserver.getManager();
			if (manage == null)
			{
				throw new Exception(NCS.getString(session, "noManageError"));
			}
		}
		return manage;
	}
	
}
