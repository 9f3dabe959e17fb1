/*
 * Contract for scene settings and their cards: loading and saving settings, and saving, querying,
 * deleting and counting cards by scene. Only the count returns a value directly rather than an
 * Observable.
 */
package com.quarelia.app.yizhi.mvp.smartcard.repository;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;

import java.util.List;

import rx.Observable;

public interface SmartCardRepository {

    Observable<List<SceneSetting>> loadSceneSettings();

    Observable<Void> saveCard(Card card);

    Observable<List<Card>> queryCards(String sceneName);

    Observable<Void> saveSceneSettings(List<SceneSetting> source);

    Observable<Void> deleteCards(String target);

    long countCards(String sceneName);

}
