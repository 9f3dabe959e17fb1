/*
 * Reads a channel string from a trailer at the end of the installed APK and caches it in
 * SharedPreferences, where readChannel returns "unknown" until writeChannel has stored a value.
 * The trailer is parsed backwards: a marker, a little-endian length and a version string, then,
 * for version "1.0", a flag byte, a length and the payload. The payload is DES-decrypted when the
 * flag is set and a key is given.
 */
package com.evrivik.tools.common.log.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ChannelUtil {
    /**
     * Decryption only succeeds when the payload was encrypted with this same 8-byte IV in CBC
     * mode.
     */
    private static final byte[] IV = new byte[]{1, 3, 1, 4, 5, 2, 0x0, 0x1};

    public static void writeChannel(Context context, String key, String defaultChannel) {
        SharedPreferences pref = context.getSharedPreferences("channel_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String path = getApkPath(context);
        String channelName = readChannelFromApk(new File(path), key);
        // A null result from a failed read and an empty payload both fall back to defaultChannel.
        if (channelName == null || channelName.length() == 0) {
            channelName = defaultChannel;
        }
        editor.putString("CHANNELID", channelName);
        editor.commit();
    }

    public static String readChannel(Context context) {
        SharedPreferences pref = context.getSharedPreferences("channel_pref", Context.MODE_PRIVATE);
        return pref.getString("CHANNELID", "unknown");
    }

    public static String getApkPath(Context context) {
        return context != null ? context.getPackageCodePath() : null;
    }

    public static String readChannelFromApk(File file, String key) {
        String channel = null;
        try {
            // For any version other than "1.0" readPayload returns null, new String then throws,
            // and the catch leaves the channel null.
            byte[] payload = readPayload(file, key);
            channel = new String(payload, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    private static byte[] readPayload(File file, String key) throws Exception {
        byte[] MAGIC = "PKGTOOL".getBytes("UTF-8");
        byte[] buffer = new byte[MAGIC.length];
        byte[] payload = null;

        RandomAccessFile raf = new RandomAccessFile(file, "r");
        Object[] retval = readFooter(raf);
        long offset = (long) retval[0];
        String version = (String) retval[1];

        // Example: in a 1000-byte file with a 3-byte version, the marker sits at 993, the version
        // length at 991 and the version at 988. The flag is then read at 987, the payload size at
        // 985, and a 20-byte payload at 965.
        if ("1.0".equals(version)) {
            byte[] flag = new byte[1];
            offset -= flag.length;
            readAt(raf, offset, flag);
            boolean encrypted = flag[0] == 1;

            byte[] size = new byte[2];
            offset -= size.length;
            readAt(raf, offset, size);
            int n = readShortLE(size, 0);

            buffer = new byte[n];
            offset -= n;
            readAt(raf, offset, buffer);
            // When the flag is set but no key is given, the raw bytes are returned unchanged.
            payload = (encrypted && key != null && key.length() > 0) ? decrypt(key, buffer) : buffer;
        }

        raf.close();
        return payload;
    }

    private static void readAt(RandomAccessFile raf, long offset, byte[] buffer) throws IOException {
        raf.seek(offset);
        raf.readFully(buffer);
    }

    private static Object[] readFooter(RandomAccessFile raf) throws IOException {
        String version = null;
        byte[] MAGIC = "PKGTOOL".getBytes("UTF-8");
        byte[] buffer = new byte[MAGIC.length];

        long offset = raf.length() - buffer.length;
        readAt(raf, offset, buffer);
        if (Arrays.equals(buffer, MAGIC)) {
            byte[] size = new byte[2];
            offset -= size.length;
            readAt(raf, offset, size);
            int n = readShortLE(size, 0);

            buffer = new byte[n];
            offset -= buffer.length;
            readAt(raf, offset, buffer);

            version = new String(buffer, "UTF-8");
        }

        return new Object[]{offset, version};
    }

    private static byte[] decrypt(String key, byte[] src) throws Exception {
        return crypt(Cipher.DECRYPT_MODE, key, src);
    }

    private static byte[] crypt(int mode, String key, byte[] src) throws Exception {
        // DESKeySpec takes the first eight bytes of the key's UTF-8 form and throws if there are
        // fewer.
        DESKeySpec dks = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, securekey, new IvParameterSpec(IV));
        return cipher.doFinal(src);
    }

    /**
     * Reads two bytes as a little-endian signed short; {0x10, 0x00} gives 16.
     */
    private static short readShortLE(byte[] buffer, int offset) {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.put(buffer[offset]);
        bb.put(buffer[offset + 1]);
        return bb.getShort(0);
    }
}
