/*
 * A text hashing helper; any failure becomes an IllegalStateException.
 */
package com.sj4399.comm.library.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * @return the MD5 of the UTF-8 bytes, in lower-case hex
     */
    public static String hash(String text) {
        try {
            // %032x restores the leading zeros that BigInteger drops, so the result is always 32
            // hex characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
