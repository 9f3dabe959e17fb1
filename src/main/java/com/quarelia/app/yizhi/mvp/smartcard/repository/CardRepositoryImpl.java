/*
 * Passes card queries by target and card saves straight to SceneCardManager. It keeps the
 * application context so that no activity passed in is held.
 */
package com.quarelia.app.yizhi.mvp.smartcard.repository;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.db.Card;

import java.util.List;

import rx.Observable;

public class CardRepositoryImpl implements CardRepository {

    private Context context;

    public CardRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<List<Card>> queryCards(String target) {
        return SceneCardManager.getInstance(context).getCardsByTarget(target);
    }

    @Override
    public Observable<Void> saveCard(Card card) {
        return SceneCardManager.getInstance(context).saveCard(card);
    }

}
