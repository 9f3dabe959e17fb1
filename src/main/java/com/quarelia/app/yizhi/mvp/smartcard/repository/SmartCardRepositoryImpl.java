/*
 * Wraps SceneCardManager for scene settings and cards, always through the application context.
 * Loading settings adds a built-in schedule scene when it is absent and orders the list by show
 * index. Saving settings skips nulls and saves each one on the io scheduler. Card queries, saves,
 * deletes and counts go straight to the manager.
 */
package com.quarelia.app.yizhi.mvp.smartcard.repository;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmartCardRepositoryImpl implements SmartCardRepository {

    private Context context;

    public SmartCardRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<List<SceneSetting>> loadSceneSettings() {
        return SceneCardManager.getInstance(context).getSceneSettings()
                .doOnNext(new Action1<List<SceneSetting>>() {
                    @Override
                    public void call(List<SceneSetting> settings) {
                        SceneSetting scheduleSetting = createScheduleSetting();
                        if (!settings.contains(scheduleSetting)) {
                            settings.add(scheduleSetting);
                        }
                        // Sorts ascending by show index, so indexes 3, 6, 1 become 1, 3, 6, with
                        // the added schedule scene at 6.
                        Collections.sort(settings, new Comparator<SceneSetting>() {
                            @Override
                            public int compare(SceneSetting o1, SceneSetting o2) {
                                return o1.getShowIndex() - o2.getShowIndex();
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<List<Card>> queryCards(String sceneName) {
        return SceneCardManager.getInstance(context).getCardsByScene(sceneName);
    }

    @Override
    public Observable<Void> saveCard(Card card) {
        return SceneCardManager.getInstance(context).saveCard(card);
    }

    @Override
    public Observable<Void> deleteCards(String target) {
        return SceneCardManager.getInstance(context).deleteCardsByScene(target);
    }

    @Override
    public Observable<Void> saveSceneSettings(List<SceneSetting> source) {
        // Each non-null setting is saved separately and flatMap merges the saves. The stream
        // completes once every save has completed, and the whole chain is subscribed on io.
        return Observable.from(source)
                .filter(new Func1<SceneSetting, Boolean>() {
                    @Override
                    public Boolean call(SceneSetting setting) {
                        return setting != null;
                    }
                })
                .flatMap(new Func1<SceneSetting, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(SceneSetting setting) {
                        return SceneCardManager.getInstance(context).saveSceneSetting(setting);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public long countCards(String sceneName) {
        return SceneCardManager.getInstance(context).countCardsByScene(sceneName);
    }

    /**
     * Builds the fixed schedule scene: show index 6, id range 60000 to 69999, shown, with both
     * names taken from string resources.
     */
    private SceneSetting createScheduleSetting() {
        SceneSetting scheduleSetting = new SceneSetting(context.getString(R.string.card_scene_name_schedule));
        scheduleSetting.setShowIndex(6);
        scheduleSetting.setIdStart(60000L);
        scheduleSetting.setIdEnd(69999L);
        scheduleSetting.setShouldShow(true);
        scheduleSetting.setSceneChineseName(context.getString(R.string.card_scene_chinese_name_schedule));
        return scheduleSetting;
    }

}
