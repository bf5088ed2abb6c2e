package com.novell.ncs.gadgets.NCSMgmt;

import com.novell.ncs.managelib.NCSSession;
import com.novell.ncs.managelib.NCSUtils;
import com.novell.nss.nssGadgetLib.NSSLibException;
import com.novell.nss.pluginClient.NSSClientException;
import com.novell.nss.pluginClient.NSSClientProtocolException;

import javax.wbem.cim.CIMException;

/**
 * This class handles converting various exceptions into summaries suitable for
 * displaying to the user.
 * 
 */
public class NCSErrorDecoder 
{
	// This constant can be used to limit the number of times we traverse down an exception
	// chain to look for a CIMException.
	private static final int MAX_DEPTH = 5;
	
	private NCSSession ncsSession;
	private String summary;
	private boolean isProtocolError;
	
	/**
	 * Decodes the exception once, at construction; afterwards only getSummary() and
	 * isProtocolError() are read. The summary stays null when no branch sets it.
	 */
	public NCSErrorDecoder(NCSSession session, Exception ex)
	{	
		ncsSession = session;
		
		// Determine the type of exception and decode it accordingly.
		if (ex != null && ex instanceof NSSClientProtocolException)
		{
			// We have a NCS protocol error.
			isProtocolError = true;
			// See if we can find the underlying CIMException
			CIMException cimException = getCimException(((NSSClientProtocolException)ex));
			// A CIMException found in the cause chain takes precedence over the error code carried
			// by the CIMOM error itself.
			if ( cimException != null )
			{
				decodeCimException( cimException );
			}
			else
			{
				// Only NSSClientException and NSSLibException are decoded here. Any other CIMOM
				// error leaves the summary null while isProtocolError is still true.
				Throwable t = ((NSSClientProtocolException)ex).getCimomError();
				if ( t != null )
				{
					// 	Check to see if it is a NSSClientException
					if ( t instanceof NSSClientException )
					{
						decodeNssClientException((NSSClientException)t );
					}
					else if ( t instanceof NSSLibException )
					{
						decodeNssLibException((NSSLibException)t );	
					}
				}	
			}
		}
		else if ( ex instanceof NSSClientException)
		{
			decodeNssClientException((NSSClientException)ex );
		}
		else if ( ex instanceof NSSLibException)
		{
			decodeNssLibException((NSSLibException)ex );
		}
		else
		{
			// We have some exception type that this constructor doesn't know
			// how to deal with. Just capture the message.
			summary = ex.getMessage();
		}
	}
	
	/**
	 * Sets the summary with the CIMException's toString() method
	 * @param cimException
	 */
	private void decodeCimException(CIMException cimException)
	{
		summary = cimException.toString();
	}

	/**
	 * Looks up the error string for the error code and sets the summary.
	 * @param nssException
	 */
	private void decodeNssClientException(NSSClientException nssException)
	{
		summary = NCSUtils.getErrorString(ncsSession, nssException.getErrorCode());
	}
	
	/**
	 * Looks up the error string for the error code and sets the summary.
	 * @param nssException
	 */
	private void decodeNssLibException(NSSLibException nssException)
	{
		summary = NCSUtils.getErrorString(ncsSession, nssException.getErrorCode());
	}
	
	/**
	 * Attempts to find a CIMException in the exception chain.
	 * @param ex
	 * @return The CIMException we found. If we find none we return null.
	 */
	private CIMException getCimException(NSSClientProtocolException ex)
	{
		// The search starts from the causes of the CIMOM error rather than the error itself. It
		// follows at most MAX_DEPTH links and stops early at a null cause.
		if ( ex != null )
		{
			Throwable t = ex.getCimomError();
			/*
			 * Try MAX_DEPTH times to traverse down and exception chain to find
			 * a CIM exception. MAX_DEPTH is defined as a constant above.
			 */
			for ( int i = 0; t != null && i < MAX_DEPTH; i++ )
			{
				t = t.getCause();
				if ( t instanceof CIMException )
				{
					return (CIMException)t;
				}
			}
		}
		return null;
	}
	
	/*
	 * Methods for getting at the variables we have calculated ---------------------------------
	 */

	public String getSummary()
	{
		return summary;
	}
	
	public boolean isProtocolError()
	{
		return isProtocolError;
	}
}
