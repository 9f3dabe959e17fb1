/*
 * Converts a Java string into a protobuf ByteString holding its UTF-8 bytes, with null or empty
 * input giving an empty ByteString.
 */
package com.quarelia.app.yizhi.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class ProtoUtils {
    private static final String TAG = ProtoUtils.class.getSimpleName();
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Never returns null: empty input returns the shared empty array, and an encoding failure is
     * logged and replaced by that same array.
     */
    private static byte[] getUtf8Bytes(String str) {
        byte[] result;
        if (TextUtils.isEmpty(str)) {
            result = EMPTY_BYTES;
        } else {
            try {
                result = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.w(TAG, "UnsupportedEncodingException", e);
                result = null;
            }
            if (result == null) {
                result = EMPTY_BYTES;
            }
        }
        return result;
    }

    public static com.google.protobuf.ByteString toEntity(String str) {
        // ByteString.copyFrom copies the array, so sharing EMPTY_BYTES between calls cannot leak
        // changes into the result.
        return com.google.protobuf.ByteString.copyFrom(getUtf8Bytes(str));
    }
}
