/*
 * Supplies one page fragment per scene setting for a view pager. A page whose scene name matches
 * the schedule string resource, ignoring case, gets a schedule fragment. Every other page gets a
 * list fragment that is handed its setting. Call setSceneSettings before the pager asks for pages;
 * until then the count is zero.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardListFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardScheduleFragment;

import java.util.List;

public class CardScenePagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<SceneSetting> sceneSettings;

    public CardScenePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void setSceneSettings(List<SceneSetting> sceneSettings) {
        this.sceneSettings = sceneSettings;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before any settings
        // arrive.
        return sceneSettings == null ? 0 : sceneSettings.size();
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is only asked for positions below getCount, so the list is non-null here.
        if (sceneSettings.get(position).getSceneName()
                .equalsIgnoreCase(context.getString(R.string.card_scene_name_schedule))) {
            return new CardScheduleFragment();
        } else {
            CardListFragment fragment = new CardListFragment();
            fragment.setSceneSetting(sceneSettings.get(position));
            return fragment;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so a replaced settings list rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the scene name's hash rather than the position, so a cached fragment
        // follows its scene when the list is reordered.
        return sceneSettings.get(position).getSceneName().hashCode();
    }

}
