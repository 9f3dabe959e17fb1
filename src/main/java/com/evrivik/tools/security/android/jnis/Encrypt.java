/*
 * Bridges to a native library that encodes and decodes byte arrays, and adds a helper that reads a
 * whole stream, decodes it natively, then gunzips the result. The static initializer loads the
 * library, so the class cannot be used if the library is absent.
 */
package com.evrivik.tools.security.android.jnis;

import android.content.Context;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.common.text.CommonUtils;
import com.evrivik.tools.common.text.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class Encrypt {

    public static native byte[] encode(Context context, byte[] bytes);

    public static native byte[] decode(Context context, byte[] bytes);

    /**
     * Returns null when any step throws. The exception is logged, not rethrown. All three streams,
     * including the caller's in, are closed on every path.
     */
    public static byte[] decryptAndInflate(Context context, InputStream in) {
        byte[] result = null;
        InputStream is = null;
        GZIPInputStream gin = null;
        try {
            is = new ByteArrayInputStream(Encrypt.decode(context, StreamUtils.readAllBytes(in)));
            // Inflation runs on the decoded bytes, so the gzip header must appear only after
            // native decoding.
            gin = new GZIPInputStream(is);
            result = StreamUtils.readAllBytes(gin);
        } catch (Exception e) {
            Logger.warn(e);
        } finally {
            CommonUtils.closeQuietly(gin);
            CommonUtils.closeQuietly(in);
            CommonUtils.closeQuietly(is);
        }
        return result;
    }

    static {
        System.loadLibrary("gz-encrypt-android");
    }

}
