/*
 * Stores a flat string map in a text file, one key=value line per entry, and reads it back into a
 * HashMap; DeviceIdProvider uses it for its external-storage copy. write replaces the file and
 * creates missing parent directories first. readMap returns an empty map when the file is missing,
 * and keeps whatever it parsed before an IOException.
 */
package com.evrivik.tools.user.device;

import android.text.TextUtils;

import com.evrivik.tools.common.log.core.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KeyValueFile {

    public static boolean write(String path, HashMap<String, String> data) {
        return writeWithMode(path, data, false);
    }

    // Writes one "key=value" pair per line, separated by CRLF.
    public static boolean writeWithMode(String path, HashMap<String, String> data, boolean append) {
        // A null or empty map returns false without opening the file, so an existing file is not
        // truncated here.
        if (data == null || data.size() < 1) {
            return false;
        }
        FileWriter writer = null;
        try {
            // Its result is ignored; if the directory cannot be made, the FileWriter throws and
            // the method returns false.
            ensureParentDir(path);
            writer = new FileWriter(path, append);
            int index = 0;
            Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry info = (Map.Entry)iterator.next();
                // The separator goes before every entry except the first, so the file has no
                // trailing line break.
                if(index++ > 0) {
                    writer.write("\r\n");
                }

                writer.write((String)info.getKey() + "=" + (String)info.getValue());
            }

            return true;
        } catch (IOException e) {
            Logger.error("IOException occurred. ", e);
        } finally {
            GzipUtils.closeQuietly(writer);
        }
        return false;
    }

    public static HashMap<String, String> readMap(String path, String charset) {
        File file = new File(path);
        HashMap<String, String> data = new HashMap<String, String>();
        if (file.isFile()) {
            BufferedReader reader = null;
            try {
                InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file), charset);
                reader = new BufferedReader(streamReader);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Only the first two parts are used. A line with no '=' or nothing after it
                    // splits into fewer than two parts and is skipped.
                    String[] items = line.split("=");
                    if (items.length > 1) {
                        data.put(items[0], items[1]);
                    }
                }
            } catch (IOException e) {
                Logger.error("IOException occurred. ", e);
            } finally {
                GzipUtils.closeQuietly(reader);
            }
        }

        return data;
    }

    public static String parentDir(String path) {
        if (!TextUtils.isEmpty(path)) {

            // Cuts at the last platform separator: "/a/b/c.db" gives "/a/b", and a bare "c.db"
            // gives "", which ensureParentDir treats as nothing to create.
            int index = path.lastIndexOf(File.separator);
            path = index == -1 ? "" : path.substring(0, index);
        }
        return path;
    }

    public static boolean ensureParentDir(String path) {

        String parent = parentDir(path);
        if(TextUtils.isEmpty(parent)) {
            return false;
        }

        File parentDir = new File(parent);
        // True if the directory already exists; otherwise the result of mkdirs.
        return (parentDir.exists() && parentDir.isDirectory()) ? true : parentDir.mkdirs();
    }
}
