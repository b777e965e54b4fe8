/*
 * Hashes input with the platform MessageDigest and encodes the digest as two lower-case hex
 * characters per byte. An MD5 digest therefore becomes 32 characters and a SHA-1 digest 40.
 */
package com.normetix.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lower-case hex text.
 */
public class SecurityUtil {

    public static String getMD5(byte[] input) {
        return digest("MD5", input);
    }

    /**
     * Encodes the text as UTF-8 before hashing, and passes a missing algorithm on to the caller,
     * unlike getMD5, which wraps it in IllegalStateException.
     */
    public static String SHA1(String input) throws NoSuchAlgorithmException {
        return toHex(MessageDigest.getInstance("SHA-1").digest(input.getBytes(StandardCharsets.UTF_8)));
    }

    private static String digest(String algorithm, byte[] input) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(input));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x formats a byte as unsigned 8 bits, so -1 becomes "ff" and 10 becomes "0a".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
