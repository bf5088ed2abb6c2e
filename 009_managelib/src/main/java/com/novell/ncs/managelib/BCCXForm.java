/*
 * Holds one search-and-replace name rule (search name, replacement name, description,
 * regular-expression flag) and packs a list of them into one Base64 string and back. encodeXforms
 * and decodeXforms must agree on the field order and the shared "@@" delimiter. The request-based
 * setters read form fields whose names come from a resource bundle loaded by the constructor.
 */
package com.novell.ncs.managelib;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class BCCXForm {
	
	/**
	 * Separates both the four fields of one rule and consecutive rules, so a decoder can only tell
	 * rules apart by counting fields.
	 */
	public static String xformDelimiter = "@@";
	
	private String searchName;
	private String replName;
	private String description;
	private boolean useRegExps;
	private NCSSession ncsSession;
	/**
	 * Static, so every constructor call reloads it for all instances; the request-based setters
	 * read tag names from it.
	 */
	private static ResourceBundle xmlTagRes;	
	
	public BCCXForm (NCSSession session) {
		xmlTagRes = NCS.setUpGadgetResourceBundle();
		ncsSession = session;
		searchName = null;
		replName = null;
		useRegExps = false;
	}
	
	public static String encodeXforms(ArrayList xforms) {
		
		if (null == xforms)
			return "";
		
		String s = "";
		BCCXForm xform = null;
		for (int i = 0; i < xforms.size(); i++) {
			xform = (BCCXForm)xforms.get(i);
			s += ((xform.getSearchName() == null) ? "" : xform.getSearchName()) + BCCXForm.xformDelimiter+ 
				 ((xform.getReplacementName() == null) ? "" : xform.getReplacementName()) + BCCXForm.xformDelimiter +
				 ((xform.getDescription() == null) ? "" : xform.getDescription()) + BCCXForm.xformDelimiter +
				 ((xform.getUseRegExps() == true) ? "true" : "false" );
			if ((i+1) != xforms.size())	{	
				s += BCCXForm.xformDelimiter;
			}
		}
		return(Base64.encode(s));
	}
	
	public static ArrayList decodeXforms(NCSSession ncsSession, String xformInfo) {
	  ArrayList xforms = new ArrayList();
	  if ((null != xformInfo) && (!"".equals(xformInfo))) {
		  String decodeStr = Base64.decode(xformInfo);
			if ("".equals(decodeStr) )
				return xforms;
			System.out.println(decodeStr);
		  String[] xformInfoArr = decodeStr.split(BCCXForm.xformDelimiter); // delimeter
		  
		  // iterate over the split array and create the xform objects...and fill them
		  for (int i = 0; i < xformInfoArr.length; ) {
		      BCCXForm xform = new BCCXForm(ncsSession);
		      xform.setSearchName(xformInfoArr[i++]);
		      xform.setReplacementName(xformInfoArr[i++]);
		      xform.setDescription(xformInfoArr[i++]);
		      // Any text other than exactly "false" turns the flag on.
		      xform.setUseRegExps( (xformInfoArr[i++].equals("false")) ? false : true );
		      xforms.add(xform);
		  }
	  }
			return xforms;
	}	
	
	public String getSearchName() {
		return searchName;
	}
	
	public void setSearchName(String name) {
		searchName = name;
	}
	
	public void setSearchName(HttpServletRequest request) {
		searchName = request.getParameter(NCS.getXMLTag("TAG_SEARCHNAME", xmlTagRes));
	}
	
	public String getReplacementName() {
		return replName;
	}
	
	public void setReplacementName(String name) {
		replName = name;
	}		
	
	public void setReplacementName(HttpServletRequest request) {
		replName = request.getParameter(NCS.getXMLTag("TAG_REPLNAME", xmlTagRes));
	}		
	
	public String getDescription()  {
		return description;
	}
	
	public void setDescription(String desc) {
		description = desc;
	}	
	
	public boolean getUseRegExps() {
		return useRegExps;
	}
	
	public void setUseRegExps(boolean use) {
		useRegExps = use;
	}	
	/**
	 * A missing parameter clears the flag; "true" or NCS.ON_ACTION in any case sets it; any other
	 * value clears it.
	 */
	public void setUseRegExps(HttpServletRequest request) {
		String option = request.getParameter("useRegExps");
		
		if (option != null)
		{
			useRegExps = option.equalsIgnoreCase(NCS.ON_ACTION) ||
				option.equalsIgnoreCase("true");
		}
		else
		{
			useRegExps = false;
		}
		
	}	
}
