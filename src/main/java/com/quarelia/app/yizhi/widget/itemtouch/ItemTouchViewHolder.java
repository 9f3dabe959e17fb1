package com.quarelia.app.yizhi.widget.itemtouch;

/**
 * View holder side of drag and swipe: told when its row is picked up and put down.
 */
public interface ItemTouchViewHolder {

    /**
     * The row was picked up for dragging or swiping.
     */
    void onItemSelected();

    /**
     * The row was let go.
     */
    void onItemClear();

    /**
     * ItemTouchHelper movement flags for this row; 0 lets DragCallback choose from the layout.
     */
    int getMovementFlags();
}
