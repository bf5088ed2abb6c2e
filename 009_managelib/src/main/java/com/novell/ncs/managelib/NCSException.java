/*
 * Carries a numeric error code for cluster management failures; the code goes to NSSLibException
 * and comes back through getErrorCode. The constants name the codes this package throws, such as
 * ERR_XML_IS_BAD for rejected replies and ERR_BAD_RESULT_VALUE for a non-numeric result.
 * XMLCheckTagAndResult also constructs it with any non-zero result value taken from a server
 * reply, so not every code comes from this list.
 */
package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLibException;

/**
 * Plugin specific exception class. Defined specifically for plugin errors. Extends
 * NSSLibException class.
 */
public class NCSException extends NSSLibException
{
	private static final long serialVersionUID = -6562383477680076450L;

	public static final int ERR_XML_IS_BAD=21702;

	public static final int ERR_INVALID_PARAMETERS=21750;
	
    /**
     * Any int is accepted; no check is made that it is one of the constants below.
     */
    public NCSException(int errorCode)
    {
		super(errorCode);
	}

	@Override
	public int getErrorCode()
	{
		// Returns the errorCode field inherited from NSSLibException, which the constructor sets
		// through super.
		return this.errorCode;
	}
	
	//Error codes
	public static final int OK=30000;
	public static final int ERR_RESERVED_NAME=30011;
	public static final int ERR_BAD_STATE=30013;
	public static final int ERR_MISSING_SERVER=30018;
	public static final int ERR_MISSING_MANAGE=30019;
	public static final int ERR_INVALID_CIFS_SERVER_NAME=30020;
	public static final int ERR_INVALID_CLUSTER_OBJECT=30021;
	public static final int ERR_INVALID_CLUSTER_OBJECT_TYPE=30022;
	public static final int ERR_INSUFFICIENT_RIGHTS=30023;
	public static final int ERR_CANNOT_ACCESS_DIRECTORY=30024;
	public static final int ERR_NO_BUFFER_TO_PARSE=30101;
	public static final int ERR_MISSING_REQUIRED_ATTRIBUTE=30102;
	public static final int ERR_MISSING_REQUIRED_TAG=30103;
	public static final int ERR_MISSING_REQUIRED_CONTENT=30104;
	public static final int ERR_BAD_RESULT_VALUE=30105;
	public static final int ERR_ENCRYPTION=30260;
	public static final int ERR_CANNOT_GET_DETAILS=30280;
	public static final int ERR_BCC_CLUSTER_NAME_MISMATCH=30300;
	public static final int ERR_BCC_MISSING_SESSION_CLUSTER=30301;
	public static final int ERR_BCC_OBJECT_NAME_MISMATCH=30302;
	public static final int ERR_BCC_MISSING_SESSION_OBJECT=30303;
	public static final int ERR_BCC_MISSING_CLUSTER_NAME=30304;
    public static final int ERR_BCC_INVALID_PEER=30305;
    public static final int ERR_BCC_INVALID_PEER_CREDENTIALS=30306;
}
