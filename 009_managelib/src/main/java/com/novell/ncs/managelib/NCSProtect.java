/*
 * Exposes one native method, backed by the nssPr library loaded when the class initializes.
 */
package com.novell.ncs.managelib;

public class NCSProtect
{
	static{
		
		// Runs once, before first use; a missing library throws UnsatisfiedLinkError.
		System.loadLibrary("nssPr");

	}

	public static native int protect(byte inbuf[], byte outbuf[][]);
	
}
