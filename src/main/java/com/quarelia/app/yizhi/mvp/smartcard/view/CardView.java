/*
 * Receives card search results, or the error that ended a search.
 */
package com.quarelia.app.yizhi.mvp.smartcard.view;

import com.evrivik.tools.scene.provider.android.db.Card;

import java.util.List;

public interface CardView {
    void showCards(List<Card> cards);
    void showError(Throwable e);
}
