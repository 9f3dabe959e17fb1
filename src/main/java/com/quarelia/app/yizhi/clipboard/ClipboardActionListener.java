package com.quarelia.app.yizhi.clipboard;

/**
 * Actions of the clipboard float views, implemented by ClipboardFloatController. from names the
 * float that raised the action: 0 the external float, 1 the internal float, 2 and 3 the share
 * float.
 */
public interface ClipboardActionListener {

    /**
     * Opens the share float for the current record, then closes the source float.
     */
    void onCopy(int from);

    /**
     * Searches the current text on the web, then closes the source float.
     */
    void onPaste(int from);

    /**
     * Opens the current record in the edit screen, then closes the source float.
     */
    void onCut(int from);

    /**
     * Archives the current record (share and collect), then uploads its URL and syncs it.
     */
    void onDelete(int from);

    /**
     * Closes the float named by from.
     */
    void onShare(int from);

    /**
     * Goes back from the share float to the float named by from.
     */
    void onSelectAll(int from);
}
