/*
 * Turns a text's UTF-8 bytes into an MD5 digest in hex; null input or a missing MD5 provider
 * yields null, so callers must handle null.
 */
package com.example.config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text as lower-case hex (the translation cache key). */
public final class HashUtil {
    private HashUtil() {
    }

    public static String md5(String s) {
        if (s == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes exactly two digits, and negative bytes count as unsigned: -1 gives
            // "ff", 10 gives "0a".
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
