/*
 * Small stream helpers. gunzip inflates a gzip byte array fully in memory. closeQuietly closes a
 * stream while ignoring IOException, and KeyValueFile uses it in its finally blocks.
 */
package com.evrivik.tools.user.device;

import com.evrivik.tools.common.log.core.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

    public static byte[] gunzip(byte[] data) {

        // Stays null unless decompression finishes, so corrupt or non-gzip input returns null
        // after logging.
        byte[] output = null;
        GZIPInputStream ungzip = null;
        ByteArrayOutputStream byteout = null;
        ByteArrayInputStream in = null;

        try {
            in = new ByteArrayInputStream(data);
            ungzip = new GZIPInputStream(in);
            byteout = new ByteArrayOutputStream();

            int index;
            // Copies one byte per read until -1 marks the end of the decompressed data.
            while (-1 != (index = ungzip.read())) {
                byteout.write(index);
            }

            output = byteout.toByteArray();
        } catch (Exception ex) {
            Logger.error(ex);
        } finally {

            if (null != ungzip) {
                try {
                    ungzip.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            if (null != byteout) {
                try {
                    byteout.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            if (null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }

        return output;
    }

    /**
     * A null argument is ignored, and only IOException is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) { }
    }
}
