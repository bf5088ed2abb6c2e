package com.novell.xml.util;

import java.util.Base64;

/** Stand-in for the engine's Base64 codec; hands on to java.util.Base64. */
public class Base64Codec {

    public byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    public byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
