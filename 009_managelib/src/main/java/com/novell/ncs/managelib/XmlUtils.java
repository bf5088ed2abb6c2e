/*
 * Pretty-prints an XML string by applying a classpath XSL stylesheet, returning the text without
 * an XML declaration, or null on any failure.
 */
package com.novell.ncs.managelib;

import com.novell.ncs.admin.server.messaging.ClusterCommunicator;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XmlUtils {
	
	public static String prettyPrint(String s)
	{
		try{
			
			Source xmlInput = new StreamSource(new StringReader(s));
			
			TransformerFactory fact = TransformerFactory.newInstance();
			// keep the input document from pulling in external DTDs and entities
			try
			{
				// Factories that do not support this attribute throw IllegalArgumentException; it
				// is ignored so formatting still proceeds.
				fact.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			}
			catch(IllegalArgumentException ignored)
			{
			}
			InputStream input = ClusterCommunicator.class.getResourceAsStream("pretty-print.xsl");
			Transformer transform;
			try
			{
				transform = fact.newTransformer(new StreamSource(input));
			}
			finally
			{
				// The stylesheet stream may be null if the resource is missing; the transformer is
				// already built from it, so it can be closed here.
				if(input != null)
					input.close();
			}
			StringWriter stringResult = new StringWriter();
			
			transform.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			
			transform.transform(xmlInput, new StreamResult(stringResult));
			return stringResult.toString();
		
		}
		catch(Exception e)
		{
			// Callers must check for null, which stands for any parse, stylesheet or I/O error.
			e.printStackTrace();
			return null;
		}

	}

}
