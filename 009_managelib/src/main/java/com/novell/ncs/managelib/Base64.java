/*
 * Converts text to and from Base64 using a fixed 65-character table. encode first turns text with
 * characters above 255 into UTF-8 octets, then packs each three characters into four table
 * indexes. decode reverses this, four characters at a time.
 */
package com.novell.ncs.managelib;

/**
 * Translate Text to Base64
 *
 */
public class Base64 {

    /**
     * Indexes 0 to 63 are the digits, and index 64 is the pad character written for input bytes
     * that are missing.
     */
    static private final String key =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

    public Base64() {
    }

    /**
     * If any character is above 255, the whole string is replaced by its UTF-8 bytes, one char per
     * byte, so every char that encode reads fits in eight bits.
     */
    static private String toOctets(String str) {
        for (int j = 0; j < str.length(); j++) {
            if (str.charAt(j) > 255) {
                try {
                    return new String(str.getBytes("UTF-8"), "ISO-8859-1");
                } catch (java.io.UnsupportedEncodingException e) {
                    return str;
                }
            }
        }
        return str;
    }

    static public String encode(String str) {
		if ("".equals(str)) return "";
		str = toOctets(str);
		String b64 = "";
		int i = 0;
		char ig1 = (char)0, ig2 = (char)0, ig3 = (char)0;
		int ie1, ie2, ie3, ie4;
		int noigC1 = 0,
			noigC2 = 0;
		do {
			try { ig1 = str.charAt(i++); } catch (Exception e) {ig1 = (char)0;}
			try { ig2 = str.charAt(i++); } catch (Exception e) {noigC1 = 1; ig2 = (char)0;}
			try { ig3 = str.charAt(i++); } catch (Exception e) {noigC2 = 1; ig3 = (char)0;}

			ie1 = ig1 >> 2;
			ie2 = ((ig1 & 0x03) << 4) | (ig2 >> 4);
			ie3 = ((ig2 & 0x0f) << 2) | (ig3 >> 6);
			ie4 = ig3 & 0x3f;

			// Example: "M" (77) has no second or third character, so the indexes are 19, 16, 64,
			// 64, which gives "TQ==".
			if (noigC1 == 1) {
				ie3 = 64;
				ie4 = 64;
			} else if (noigC2 == 1) {
				ie4 = 64;
			}

			b64 = b64+ key.charAt(ie1) + key.charAt(ie2)
						+ key.charAt(ie3) + key.charAt(ie4);
			ig1 = ig2 = ig3 = (char)-1;
			ie1 = ie2 = ie3 = ie4 = -1;
			noigC1 = noigC2 = 0;
		} while (i < str.length());
		return b64;
	}
  
	static public String decode(String b64) {
		if ("".equals(b64)) return "";
		String s = "";
		int i = 0;
		int ie1, ie2, ie3, ie4;
		int id1, id2, id3;
		do {
			ie1 = key.indexOf(b64.charAt(i++));
			ie2 = key.indexOf(b64.charAt(i++));
			ie3 = key.indexOf(b64.charAt(i++));
			ie4 = key.indexOf(b64.charAt(i++));

			id1 = (ie1 << 2) | (ie2 >> 4);
			id2 = ((ie2 & 0x0f) << 4) | (ie3 >> 2);
			id3 = ((ie3 & 0x03) << 6) | ie4;

			s += String.valueOf((char)id1);
			// Index 64 marks padding, so "TQ==" yields only (19<<2)|(16>>4) = 77. The input length
			// must be a multiple of four.
			if (ie3 != 64) s += String.valueOf((char)id2);
			if (ie4 != 64) s += String.valueOf((char)id3);
			ie1 = ie2 = ie3 = ie4 = id1 = id2 = id3 = -1;
		} while (i < b64.length());
		return s;
	}
}
