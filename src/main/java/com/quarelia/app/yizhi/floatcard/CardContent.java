/*
 * Wraps a Card so FloatCardManager can show it; showCardIfVisible displays only this content type.
 */
package com.quarelia.app.yizhi.floatcard;

import com.evrivik.tools.scene.provider.android.db.Card;

public class CardContent implements FloatCardContent {
    private Card card;

    public CardContent(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }
}
