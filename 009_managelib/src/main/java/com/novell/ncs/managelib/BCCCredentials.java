/*
 * Holds a user name and password, set directly or copied from HTTP request parameters whose names
 * are looked up in the gadget resource bundle that the constructor loads.
 */
package com.novell.ncs.managelib;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class BCCCredentials{

	private String name;
	private String passwd;

	/**
	 * Static, so each construction reloads the bundle that the request setters of every instance
	 * share.
	 */
	private static ResourceBundle xmlTagRes;

	public BCCCredentials(NCSSession session){

		xmlTagRes = NCS.setUpGadgetResourceBundle();
		name = null;
		passwd = null;

	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setName(HttpServletRequest request){
		// A missing parameter keeps the current name, which is null after construction.
		String strName = request.getParameter(NCS.getXMLTag("TAG_BCCUSERNAME",xmlTagRes));
		if((strName != null)){
			this.name = strName;
		}
	}

	public String getPassword(){
		return passwd;
	}

	public void setPassword(String password){
		this.passwd = password;
	}

	public void setPassword(HttpServletRequest request){
		// A missing parameter keeps the current password.
		String strPasswd = request.getParameter(NCS.getXMLTag("TAG_BCCUSERPASSWORD",xmlTagRes));
		if((strPasswd != null)){
			this.passwd = strPasswd;
		}
	}
}
