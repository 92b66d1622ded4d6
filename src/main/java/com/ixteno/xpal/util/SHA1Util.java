/*
 * Hashes text with SHA-1 over its UTF-8 bytes and writes the 20-byte digest as hex. A null text
 * throws NullPointerException.
 */
package com.ixteno.xpal.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Util {

    /**
     * SHA-1 of the UTF-8 text as 40 lower-case hex digits.
     */
    public static String getSHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so byte 0x0a becomes "0a", and a negative byte
                // prints as its unsigned value. The result is always 40 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
