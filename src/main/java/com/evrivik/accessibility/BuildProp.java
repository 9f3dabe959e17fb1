/*
 * Loads the system root's build.prop file into a Properties table once, then answers lookups from
 * it with a caller-supplied default. The stream closes right after loading.
 */
package com.evrivik.accessibility;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
    private static BuildProp instance;
    private volatile Properties properties;
    /**
     * Field initializers run before the constructor body, so the file is already open when load
     * reads it; an unreadable file surfaces as IOException from getInstance.
     */
    private FileInputStream input = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));

    public static BuildProp getInstance() throws IOException {
        if (instance == null) {
            synchronized (BuildProp.class) {
                instance = new BuildProp();
            }
        }

        return instance;
    }

    private BuildProp() throws IOException {
        properties = new Properties();
        properties.load(input);
        input.close();
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

}
