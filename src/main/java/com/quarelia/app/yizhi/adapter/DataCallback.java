/*
 * Receives either a text result with file name and title, or a long.
 */
package com.quarelia.app.yizhi.adapter;

public interface DataCallback {
    void onTextSet(String filename, String content, String dialogTitle);
    void onNumberSet(long data);
}
