package com.novell.ncs.bcc.driver;

import java.util.Collection;
import java.util.LinkedList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XformParser extends DefaultHandler
{
    private LinkedList m_cxCollection = new LinkedList();

    private StringBuffer m_strSearch;
    private StringBuffer m_strReplace;
    private boolean m_bRegEx;

    private boolean m_bParsingXform = false;
    private boolean m_bParsingSearch = false;
    private boolean m_bParsingReplace = false;

    // startElement is called when we discover the start of an
    // XML element.  It tracks whether we are inside an xform,
    // search or replace element, and rejects elements that are
    // out of place.  The text of the search and replace elements
    // is collected in the characters function.

    @Override
    public void startElement(String namespaceURI,
                             String localName,
                             String qName,
                             Attributes atts)
                             throws SAXException
    {
        System.out.println("startElement: " + qName);

        // We don't care about the xforms element.

        if (qName.equals("xform"))
        {
            if (m_bParsingXform || m_bParsingSearch || m_bParsingReplace)
            {
                throw new SAXException("Invalid XML (1)");
            }

            m_bParsingXform = true;
        }
        else if (qName.equals("search"))
        {
            if (!m_bParsingXform || m_bParsingSearch || m_bParsingReplace)
            {
                throw new SAXException("Invalid XML (2)");
            }

            String strRegEx = atts.getValue("regex");
            m_bRegEx = (null != strRegEx && strRegEx.equals("true")) ? true : false;
            m_strSearch = new StringBuffer();
            m_bParsingSearch = true;
        }
        else if (qName.equals("replace"))
        {
            if (!m_bParsingXform || m_bParsingSearch || m_bParsingReplace)
            {
                throw new SAXException("Invalid XML (3)");
            }

            m_strReplace = new StringBuffer();
            m_bParsingReplace = true;
        }
    }

    // endElement is called at the end of each element processed by the parser.
    // After parsing an xform element, we add the Xform object to the linked
    // list collection.  The collection is then returned by GetXforms,
    // which is a public accessor method.

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException
    {
        System.out.println("endElement: " + qName);

        if (qName.equals("xform"))
        {
            if (!m_bParsingXform || m_bParsingSearch || m_bParsingReplace
                || null == m_strSearch || null == m_strReplace)
            {
                throw new SAXException("Invalid XML (4)");
            }

            Xform xform = new Xform(new String(m_strSearch),
                                    new String(m_strReplace),
                                    m_bRegEx);

            m_cxCollection.add(xform);
            m_strSearch = null;
            m_strReplace = null;
            m_bRegEx = false;
            m_bParsingXform = false;
        }
        else if (qName.equals("search"))
        {
            if (!m_bParsingXform || !m_bParsingSearch || m_bParsingReplace)
            {
                throw new SAXException("Invalid XML (5)");
            }

            m_bParsingSearch = false;
        }
        else if (qName.equals("replace"))
        {
            if (!m_bParsingXform || m_bParsingSearch || !m_bParsingReplace)
            {
                throw new SAXException("Invalid XML (6)");
            }

            m_bParsingReplace = false;
        }
    }

    // characters() handles callbacks for the text data between XML
    // element tags.  We only care about data in the search and replace
    // elements, which is appended to m_strSearch and m_strReplace.
    // Text anywhere else is discarded.

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        if (m_bParsingSearch)
        {
            m_strSearch.append(ch, start, length);
        }
        else if (m_bParsingReplace)
        {
            m_strReplace.append(ch, start, length);
        }
    }

    // GetXforms() is a public accessor method which allows external routines
    // to retrieve the collection of parsed xform elements.

    public Collection GetXforms()
    {
        return m_cxCollection;
    }
}
