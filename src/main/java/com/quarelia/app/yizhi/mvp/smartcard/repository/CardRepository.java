/*
 * Contract for saving a card and querying cards by target, both returned as Observables.
 */
package com.quarelia.app.yizhi.mvp.smartcard.repository;

import com.evrivik.tools.scene.provider.android.db.Card;

import java.util.List;

import rx.Observable;

public interface CardRepository {

    Observable<Void> saveCard(Card card);

    Observable<List<Card>> queryCards(String target);

}
