/*
 * Shows scene settings as RecyclerView rows whose order can be changed through onItemMove, the
 * ItemTouchHelperAdapter callback. A move changes the shared settings list in place, and
 * getSceneSettings returns that same list in its new order. The view holder scales a row up when
 * it is selected and back down when it is cleared. Dismissal is a no-op.
 */
package com.quarelia.app.yizhi.mvp.smartcard.adapter;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.itemtouch.ItemTouchHelperAdapter;
import com.quarelia.app.yizhi.widget.itemtouch.ItemTouchViewHolder;

import java.util.List;

public class CardSceneSettingAdapter extends RecyclerView.Adapter<CardSceneSettingAdapter.ViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Held by reference, not copied, so reorders change the caller's list as well. It stays null
     * until setSceneSettings, and a null list shows as no rows.
     */
    private List<SceneSetting> sceneSettings;

    @Override
    public CardSceneSettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_smart_card_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(CardSceneSettingAdapter.ViewHolder holder, int position) {
        // Only reached when getItemCount is positive, so the list is non-null here.
        holder.bind(sceneSettings.get(position));
    }

    @Override
    public int getItemCount() {
        return sceneSettings == null ? 0 : sceneSettings.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removing first and then inserting at toPosition shifts the items between the two
        // positions. Example: [A,B,C,D] moved from 0 to 2 gives [B,C,D] after the remove and
        // [B,C,A,D] after the insert.
        SceneSetting setting = sceneSettings.get(fromPosition);
        sceneSettings.remove(fromPosition);
        sceneSettings.add(toPosition, setting);
        // notifyItemMoved animates the one row instead of rebinding all rows, which keeps the drag
        // smooth.
        notifyItemMoved(fromPosition, toPosition);
        // Always reports the move as accepted.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // not supported
    }

    /**
     * Does not notify the adapter, so a caller replacing an attached list must refresh it
     * afterwards.
     */
    public void setSceneSettings(List<SceneSetting> sceneSettings) {
        this.sceneSettings = sceneSettings;
    }

    public List<SceneSetting> getSceneSettings() {
        return sceneSettings;
    }

    static class ViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchViewHolder {
        @BindView(R.id.iv_card_scene_image)
        ImageView sceneImage;
        @BindView(R.id.tv_card_scene_name)
        TextView sceneName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SceneSetting setting) {
            sceneName.setText(setting.getSceneChineseName());
            // The label uses the display name, while the icon is looked up from the scene name.
            sceneImage.setImageResource(DeviceUtils.getCardSceneSetIcon(
                    itemView.getContext(), setting.getSceneName()));
        }

        @Override
        public void onItemSelected() {
            // Grows the row from 1 to 1.1 over 100 ms. onItemClear runs the reverse, so a released
            // row returns to normal size.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofFloat animators yield Float values, so the cast holds.
                    Float value = (Float) animation.getAnimatedValue();
                    itemView.setScaleX(value);
                    itemView.setScaleY(value);
                }
            });
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onItemClear() {
            ValueAnimator animator = ValueAnimator.ofFloat(1.1f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    itemView.setScaleX(value);
                    itemView.setScaleY(value);
                }
            });
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public int getMovementFlags() {
            return 0;
        }
    }
}
