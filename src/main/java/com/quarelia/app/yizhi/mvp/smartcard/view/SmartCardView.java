/*
 * Receives one scene's cards, or the error that stopped the query.
 */
package com.quarelia.app.yizhi.mvp.smartcard.view;

import com.evrivik.tools.scene.provider.android.db.Card;

import java.util.List;

public interface SmartCardView {
    void showCards(List<Card> cards);
    void showError(Throwable e);
}
