/*
 * Computes the MD5 digest of a string's bytes and returns it as 32 lowercase hex characters, or
 * null when any step fails.
 */
package com.quarelia.app.yizhi.utils;

import java.security.MessageDigest;

/**
 * count md5
 */
public class Md5Utils {

    private final static char[] hexChars = {'0', '1', '2', '3', '4', '5', '6',
                    '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String md5(String string) {
        String result = null;
        try {
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it; a null string throws here and the method returns null.
            result = toMd5Hex(string.getBytes());
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return result;
    }

    private static String toMd5Hex(final byte[] bytes) {
        String result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            byte[] digestBytes = md5.digest();
            char[] out = new char[32];
            for (int i = 0, j = 0; i < 16; i++) {
                // Each byte becomes two hex digits, high nibble first; masking with 0xf drops the
                // sign bits that the shift carries in. Example: byte 0xA5 becomes "a5".
                out[j++] = hexChars[(digestBytes[i] >>> 4) & 0xf];
                out[j++] = hexChars[digestBytes[i] & 0xf];
            }
            result = new String(out);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return result;
    }
}
