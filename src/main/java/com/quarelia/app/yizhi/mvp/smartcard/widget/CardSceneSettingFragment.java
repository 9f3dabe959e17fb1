/*
 * Lets the user reorder smart-card scenes in a three-column grid by dragging. The caller hands in
 * the list through setScenes before the view is created, and onCreateView then loads it into the
 * adapter. On close, each setting's show index is renumbered in the adapter's current order.
 * SceneOrderChangedEvent is then posted so the scene pager can save the order and rebuild.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.SceneOrderChangedEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardSceneSettingAdapter;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.drag.DragCallback;

import java.util.List;

public class CardSceneSettingFragment extends BaseFragment {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.rl_main_title) View mActionbar;

    private CardSceneSettingAdapter adapter;
    private List<SceneSetting> scenes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smartcard_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        onChooseAll();
        return view;
    }

    /**
     * Sets up the grid and drag handling; scenes is read only here, so a list set after view
     * creation is not shown.
     */
    private void onChooseAll() {
        mActionbar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        final int config = 3;
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), config);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CardSceneSettingAdapter();
        mRecyclerView.setAdapter(adapter);

        DragCallback callback = new DragCallback(adapter);
        // ItemTouchHelper routes drag gestures on the grid to DragCallback, which is built on the
        // adapter.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);

        if (scenes != null) {
            adapter.setSceneSettings(scenes);
            adapter.notifyDataSetChanged();
        }
    }

    public void setScenes(List<SceneSetting> scenes) {
        this.scenes = scenes;
    }

    @OnClick({ R.id.iv_actionbar_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_back:
                close();
                break;
        }
    }

    @Override
    public void close() {
        // Show indices start at 1 in the adapter's order: with three settings A, B, C the result
        // is 1, 2, 3. The event is posted only when the adapter has a list, and super.close() runs
        // either way.
        List<SceneSetting> settings = adapter.getSceneSettings();
        if (settings != null) {
            for (int i = 0; i < settings.size(); i++) {
                SceneSetting setting = settings.get(i);
                setting.setShowIndex(i + 1);
            }
            RxEventBus.getInstance().post(new SceneOrderChangedEvent());
        }
        super.close();
    }


}
