package com.quarelia.app.yizhi.widget.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for the card list: cards fade in when added, fade out when removed and slide
 * when moved, at a slower pace than the default; a changed card is redrawn in place without the
 * cross-fade, so cards do not flicker when their content updates.
 */
public class CardItemAnimator extends DefaultItemAnimator {

    public CardItemAnimator() {
        setAddDuration(300);
        setRemoveDuration(300);
        setMoveDuration(300);
        setChangeDuration(0);
        setSupportsChangeAnimations(false);
    }
}
