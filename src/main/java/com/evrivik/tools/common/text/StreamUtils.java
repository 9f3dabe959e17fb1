/*
 * Collects every byte of an input stream into one array by reading 256-byte chunks until end of
 * stream.
 */
package com.evrivik.tools.common.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    /**
     * Reads the stream until its end and returns all bytes read.
     */
    public static byte[] readAllBytes(InputStream stream) throws IOException{
        ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();

        byte[] buffer = new byte[256];
        int length;
        // read may return fewer than 256 bytes. The loop blocks until -1 and leaves the stream
        // open.
        while ((length=stream.read(buffer, 0, buffer.length)) != -1) {
            stringBuffer.write(buffer, 0, length);
        }

        return stringBuffer.toByteArray();
    }
}
