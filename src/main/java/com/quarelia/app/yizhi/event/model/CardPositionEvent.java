/*
 * Event pairing a Card with an int position, both set once in the constructor and exposed only
 * through getters.
 */
package com.quarelia.app.yizhi.event.model;

import com.evrivik.tools.scene.provider.android.db.Card;

/**
 * 拖拽卡片事件
 */
public class CardPositionEvent extends Event {

    private Card card;
    private int position;

    public CardPositionEvent(Card card, int position) {
        this.card = card;
        this.position = position;
    }

    public Card getCard() {
        return card;
    }

    public int getPosition() {
        return position;
    }
}
