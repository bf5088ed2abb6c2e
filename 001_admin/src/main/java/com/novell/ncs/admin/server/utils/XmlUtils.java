/*
 * Reformats an XML string by running it through the pretty-print.xsl stylesheet, loaded from this
 * class's package. The result has no XML declaration. Any exception is printed and gives null, so
 * callers must handle a null return.
 */
package com.novell.ncs.admin.server.utils;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XmlUtils {
    
    public static String prettyPrint(String xml) {
        
        try {
            
            // Get the source
            StreamSource in = new StreamSource(new StringReader(xml));
            
            // Get the style sheet
            TransformerFactory tf = TransformerFactory.newInstance();
            // Keep the input from loading external DTDs and entities
            try {
                // An empty value blocks all external DTD access. If the factory rejects the
                // attribute, it is used without that setting.
                tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            } catch (IllegalArgumentException e) {
                // attribute not supported by this implementation
            }
            Transformer tr;
            // The stylesheet stream is closed as soon as the transformer has been built from it.
            // The input string is transformed only after that.
            try (InputStream xsl = XmlUtils.class.getResourceAsStream("pretty-print.xsl")) {
                tr = tf.newTransformer(new StreamSource(xsl));
            }
            
            // Do the transform
            StringWriter out = new StringWriter();
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.transform(in, new StreamResult(out));
            return out.toString();
            
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
    }

}
