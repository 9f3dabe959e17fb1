/*
 * Reads a static field, even a private one, by class and field name through reflection, and
 * returns its toString. Null names, a missing class or field, a null value or any other exception
 * all yield an empty string.
 */
package com.quarelia.app.yizhi.utils;

import android.util.Log;

import java.lang.reflect.Field;

public class StaticFieldReader {

    private static final String TAG = StaticFieldReader.class.getSimpleName();

    public static String getStaticFieldValue(String className, String fieldName) {
        String result = "";

        if (className != null && fieldName != null) {
            try {
                Class c = Class.forName(className);
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                result = f.get(c).toString();
            } catch (Exception e) {
                Log.w(TAG, "Exception", e);
            }
        }

        return result;
    }

}
