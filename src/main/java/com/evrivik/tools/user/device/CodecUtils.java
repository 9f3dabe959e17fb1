package com.evrivik.tools.user.device;

import java.security.MessageDigest;

/**
 * Digest of the device identifiers, and the decoder slot for the push SDK's device-id file.
 */
public class CodecUtils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The push SDK keeps its device id in a file it encodes in its own undisclosed format; that
     * format is not reproduced here, so decoding always fails and the reader finds no id.
     */
    public static byte[] decode(byte[] data) {
        throw new UnsupportedOperationException("the push SDK's device-id file format is not supported");
    }
}
