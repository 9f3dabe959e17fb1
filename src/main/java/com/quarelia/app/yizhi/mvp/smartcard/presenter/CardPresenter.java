package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import com.evrivik.tools.scene.provider.android.db.Card;

/**
 * Presenter of the card search screen: searches cards by text and removes one card.
 */
public interface CardPresenter {
    void search(String sceneName);
    void removeCard(Card card);
}
