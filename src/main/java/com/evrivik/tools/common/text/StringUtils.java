/*
 * Null-safe emptiness check for any CharSequence.
 */
package com.evrivik.tools.common.text;

public class StringUtils {
    /**
     * Check if a CharSequence is null or length is 0.
     * @param cs to check
     * @return Return false if cs is not null and not empty, otherwise true.
     */
    public static boolean isEmpty(CharSequence cs) {
        // Only length is checked, so a string of spaces counts as not empty.
        return cs == null || cs.length() == 0;
    }


}
