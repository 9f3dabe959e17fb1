/*
 * Connects the scene list screen to a SmartCardRepository built on the application context. Scene
 * settings are read on an io thread and delivered to a SceneListView on the main thread, while
 * clearing, saving and counting report nothing back to the view.
 */
package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.mvp.smartcard.repository.SmartCardRepository;
import com.quarelia.app.yizhi.mvp.smartcard.repository.SmartCardRepositoryImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.SceneListView;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SceneCardPresenterImpl implements SceneCardPresenter {

    private SceneListView view;
    private SmartCardRepository repository;

    public SceneCardPresenterImpl(Context context, SceneListView view) {
        this.view = view;
        this.repository = new SmartCardRepositoryImpl(context.getApplicationContext());
    }

    @Override
    public void loadSceneSettings() {
        repository.loadSceneSettings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<SceneSetting>>() {
                    @Override
                    public void onNext(List<SceneSetting> obj) {
                        deliverSceneSettings(obj);
                    }

                    public void deliverSceneSettings(List<SceneSetting> sceneSettings) {
                        // A list that DeviceUtils.isListEmpty reports as empty is replaced by a
                        // new ArrayList before setScenes.
                        view.setScenes(DeviceUtils.isListEmpty(sceneSettings)?new ArrayList<SceneSetting>():sceneSettings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });

    }

    @Override
    public void clearUnread(String sceneName) {
        // No subscribeOn is set, so the deletion runs on whatever thread deleteCards chooses.
        // Completion and errors go only to DefaultSubscriber.
        repository.deleteCards(sceneName).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>(){});
    }

    @Override
    public void saveSceneSettings(List<SceneSetting> sceneSettings) {
        repository.saveSceneSettings(sceneSettings).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>(){});
    }

    @Override
    public long getUnreadCount(String sceneName) {
        // Unlike the other methods, this is a direct call answered on the caller's thread.
        return repository.countCards(sceneName);
    }
}
