/*
 * Declares loading one scene's cards and saving a single card.
 */
package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import com.evrivik.tools.scene.provider.android.db.Card;

public interface SmartCardPresenter {
    void queryCards(String sceneName);
    void saveCard(Card card);
}
