package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import com.evrivik.tools.scene.provider.android.db.Card;

/**
 * Presenter that queries a scene's cards and saves one card.
 */
public interface CardPresenter {
    void queryCards(String sceneName);
    void saveCard(Card card);
}
