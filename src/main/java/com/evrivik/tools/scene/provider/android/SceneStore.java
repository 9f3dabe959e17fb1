package com.evrivik.tools.scene.provider.android;

import android.content.Context;
import android.text.TextUtils;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.Scene;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.evrivik.tools.scene.provider.android.store.DatabaseThreadGuard;
import com.evrivik.tools.scene.provider.android.store.RxSuppliers;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Singleton facade over the database and preferences; synchronous calls go through
 * DatabaseThreadGuard, async ones run on the io scheduler.
 */
class SceneStore {
    private static volatile SceneStore instance;
    private SceneDatabase database;
    private PreferenceStore preferences;

    private SceneStore(Context context) {
        database = SceneDatabase.getInstance(context);
        preferences = PreferenceStore.getInstance(context);
    }

    public static SceneStore getInstance(Context context) {
        // Double-checked locking on a volatile field so only one instance is built and it is fully
        // visible to other threads.
        SceneStore store = instance;
        if (store == null) {
            synchronized (SceneStore.class) {
                store = instance;
                if (store == null) {
                    store = new SceneStore(context.getApplicationContext());
                    instance = store;
                }
            }
        }
        return store;
    }

    public void saveScenes(List<Scene> scenes) {
        DatabaseThreadGuard.check();
        database.insertScenes(scenes);
    }

    public List<Scene> querySceneByTarget(String target) {
        DatabaseThreadGuard.check();
        return database.querySceneByTarget(target);
    }

    public void deleteScenesByTarget(String target) {
        DatabaseThreadGuard.check();
        database.deleteScenesByTarget(target);
    }

    public void saveVersion(String target, long version) {
        if (!TextUtils.isEmpty(target)) {
            // Versions are kept per target under a prefixed key; an empty target is ignored.
            preferences.putLong("scene_version_" + target, version);
        }
    }

    public long getVersion(String target) {
        // An empty target or a never-saved version reads as 0, which makes any bundled key above 0
        // count as newer.
        return !TextUtils.isEmpty(target) ? preferences.getLong("scene_version_" +
                target, 0) : 0;
    }

    /**
     * Reads a prefixed timestamp key; nothing in these classes writes it, so it is 0 unless set
     * elsewhere.
     */
    public long getUpdatedTimestamp(String target) {
        return !TextUtils.isEmpty(target) ? preferences.getLong("scene_updated_timestamp_" +
                target, 0) : 0;
    }

    public void saveCard(Card card) {
        DatabaseThreadGuard.check();
        database.saveCard(card);
    }

    public void saveCardFields(List<CardField> fields) {
        DatabaseThreadGuard.check();
        database.saveCardFields(fields);
    }

    public Observable<List<Card>> queryCardsAsync(final String target) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<List<Card>>() {
                                    @Override
                                    public List<Card> get() {
                                        return database.queryCardsSince(target, 0);
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    public Observable<Void> deleteCardAsync(final Card card) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<Void>() {
                                    @Override
                                    public Void get() {
                                        database.deleteCard(card);
                                        return null;
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    public Observable<List<SceneSetting>> querySettingsAsync() {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<List<SceneSetting>>() {
                                    @Override
                                    public List<SceneSetting> get() {
                                        return database.querySettings();
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    public List<SceneSetting> querySettings() {
        DatabaseThreadGuard.check();
        return database.querySettings();
    }

    public Observable<Void> saveSettingAsync(final SceneSetting setting) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<Void>() {
                                    @Override
                                    public Void get() {
                                        database.saveSetting(setting);
                                        return null;
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * Despite the name, this inserts the setting when it is absent and deletes nothing.
     */
    public Observable<Void> deleteSettingAsync(final SceneSetting setting) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<Void>() {
                                    @Override
                                    public Void get() {
                                        database.saveSettingIfAbsent(setting);
                                        return null;
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    public Observable<SceneSetting> querySettingForCard(final Card card) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<SceneSetting>() {
                                    @Override
                                    public SceneSetting get() {
                                        // The card is dereferenced when the observable runs, so a
                                        // null card fails there rather than here.
                                        return database.querySettingByName(card.getSceneName());
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    public List<Card> queryCards(String name, String tag) {
        DatabaseThreadGuard.check();
        return database.queryCards(name, tag);
    }

    public List<Card> queryCardsSince(String name, long ts) {
        DatabaseThreadGuard.check();
        return database.queryCardsSince(name, ts);
    }

    public Observable<Void> markRead(final String name) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<Void>() {
                                    @Override
                                    public Void get() {
                                        database.markRead(name);
                                        return null;
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    public Observable<List<Card>> searchCardsAsync(final String key) {
        final Observable observable =
                Observable.create(
                        RxSuppliers.toOnSubscribe(new
                                RxSuppliers.Supplier<List<Card>>() {
                                    @Override
                                    public List<Card> get() {
                                        return database.searchCards(key);
                                    }
                                }));
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * The counts skip the thread guard and run on the caller's thread.
     */
    public long countUnreadForScene(String name) {
        return database.countUnreadForScene(name);
    }

    public long countUnreadAll() {
        return database.countUnreadAll();
    }
}
