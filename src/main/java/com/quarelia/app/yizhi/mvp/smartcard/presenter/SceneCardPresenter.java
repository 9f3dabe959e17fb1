package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;

import java.util.List;

/**
 * Presenter for the scene list: loads and saves scene settings and clears or counts a scene's unread
 * cards.
 */
public interface SceneCardPresenter {
    void loadSceneSettings();
    void clearUnread(String sceneName);
    void saveSceneSettings(List<SceneSetting> sceneSettings);
    long getUnreadCount(String sceneName);
}
