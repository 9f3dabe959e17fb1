package com.quarelia.app.yizhi.widget.itemtouch;

/**
 * Adapter side of drag and swipe: DragCallback reports moves and dismissals here.
 */
public interface ItemTouchHelperAdapter {

    /**
     * An item was dragged from one position to another; true when the move was made.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The item at position was swiped away.
     */
    void onItemDismiss(int position);
}
