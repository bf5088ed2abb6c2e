package com.novell.ncs.managelib;

import com.novell.nss.nssGadgetLib.NSSLib;
import com.novell.nss.nssGadgetLib.NSSLibXMLTagList;

import java.util.ResourceBundle;

/**
 *  Retrieves information about the XMLTag resouce bundle.
 *
 *  @see         NSSLibXMLTagList
 */



public class NCSXMLTagList extends NSSLibXMLTagList {

	/**
	* Resource bundle holding the NCS XML tags.
	*/
	private static ResourceBundle xmlTagRes = NSSLib.setUpGadgetResourceBundle( "com.novell.ncs.managelib.NCSXmlTags" );
	/**
	 * Uses the NCS tag bundle, which is loaded once when the class is initialized. The other
	 * constructor takes a bundle chosen by the caller.
	 */
	public NCSXMLTagList( String prefix, int size)
	{
		super( prefix, xmlTagRes, size );
	}
    public NCSXMLTagList( String prefix, ResourceBundle bundle, int size )
    {
        super(prefix,bundle, size);
    }

    /**
     * The element that NCSXMLElement.getTagContents found for this tag, or null.
     */
    @Override
    public NCSXMLElement getTagElement()
    {
        return (NCSXMLElement) super.getTagElement();
    }
}
