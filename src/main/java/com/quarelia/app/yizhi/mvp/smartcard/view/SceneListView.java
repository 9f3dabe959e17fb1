/*
 * Receives the scene settings to display, or the error that stopped loading them.
 */
package com.quarelia.app.yizhi.mvp.smartcard.view;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;

import java.util.List;

public interface SceneListView {
    void setScenes(List<SceneSetting> sceneSettings);
    void showError(Throwable e);
}
