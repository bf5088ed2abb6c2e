package com.novell.emframe.dev;

/** Stand-in for the portal's XML writers: append tags to a buffer. */
public final class XmlUtils {
    private XmlUtils() {
    }

    public static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public static void writeStartTag(String tag, StringBuffer buf) {
        buf.append('<').append(tag).append('>');
    }

    public static void writeEndTag(String tag, StringBuffer buf) {
        buf.append("</").append(tag).append('>');
    }

    public static void writeTag(String tag, String value, StringBuffer buf) {
        writeStartTag(tag, buf);
        buf.append(escape(value));
        writeEndTag(tag, buf);
    }

    public static void writeCDataTag(String tag, String value, StringBuffer buf) {
        writeStartTag(tag, buf);
        if (value != null) {
            buf.append("<![CDATA[").append(value).append("]]>");
        }
        writeEndTag(tag, buf);
    }
}
