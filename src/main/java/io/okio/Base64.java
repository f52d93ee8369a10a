/*
 * Holds the standard 64-character Base64 alphabet as a byte array, built once when the class
 * loads.
 */
package io.okio;

import encoding.Initializer;

public abstract class Base64 {

    public static final byte[] BASE64;

    static {
        ByteString byteString = ByteString.EMPTY;
        BASE64 = Initializer.build("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        Initializer.build("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
