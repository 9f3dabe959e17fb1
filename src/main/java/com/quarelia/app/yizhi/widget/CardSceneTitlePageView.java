/*
 * Draws one scene tab in a MagicIndicator pager title strip: a card holding the scene's icon, the
 * name from getSceneChineseName and an unread-count badge. While the pager scrolls, the indicator
 * calls onEnter and onLeave with a fraction. Each blends the card color, fetched per scene from
 * DeviceUtils, and the name color between their selected and unselected values. onSelected and
 * onDeselected swap the icon once a page settles. Every callback reads the SceneSetting kept from
 * the constructor.
 */
package com.quarelia.app.yizhi.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CardSceneTitlePageView extends CommonPagerTitleView {

    @BindView(R.id.iv_card_scene_image)
    ImageView mIVCardSceneImage;

    @BindView(R.id.tv_card_scene_name)
    TextView mTVCardSceneName;

    @BindView(R.id.cv_card_scene_container)
    CardView mCVCardSceneContainer;

    @BindView(R.id.tv_unread_count)
    TextView mTVUnreadCount;

    private SceneSetting sceneSetting;

    public CardSceneTitlePageView(Context context, SceneSetting scene) {
        super(context);
        // Turning off clipping lets child views draw past this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout directly, so the returned view
        // is this view itself and the bind below finds the children on it.
        View view = inflater.inflate(R.layout.layout_card_scene_tile, this);

        ButterKnife.bind(this, view);

        this.sceneSetting = scene;
        // scene must not be null, because its name is read here and again in every selection
        // callback.
        mTVCardSceneName.setText(scene.getSceneChineseName());
    }

    // Selected: show the highlighted scene icon
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        int icon = DeviceUtils.getCardSceneIcon(getContext(), sceneSetting.getSceneName(), true);
        // A result of -1 counts as no icon and leaves the current image in place.
        if (icon != -1) {
            mIVCardSceneImage.setImageResource(icon);
        }
    }

    // Deselected: show the normal scene icon
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        int icon = DeviceUtils.getCardSceneIcon(getContext(), sceneSetting.getSceneName(), false);
        if (icon != -1) {
            mIVCardSceneImage.setImageResource(icon);
        }
    }

    // Fades the card and name colors from the selected to the unselected state
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean rightToLeft) {
        super.onLeave(index, totalCount, leavePercent, rightToLeft);

        int selectedColor = DeviceUtils.getCardSceneColor(getContext(), sceneSetting.getSceneName(), true);
        int unselectedColor = DeviceUtils.getCardSceneColor(getContext(), sceneSetting.getSceneName(), false);

        // At leavePercent 0 the card keeps the selected color and at 1 it reaches the unselected
        // one. At 0.5 each ARGB channel sits halfway between the two.
        int cardColor = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, unselectedColor);

        mCVCardSceneContainer.setCardBackgroundColor(cardColor);

        Context context = getContext();
        int nameSelectedColor = ContextCompat.getColor(context, R.color.smart_card_scene_name_selected);
        int nameUnselectedColor = ContextCompat.getColor(context, R.color.smart_card_scene_name_unselected);
        mTVCardSceneName.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, nameSelectedColor, nameUnselectedColor));
    }

    // Fades the card and name colors from the unselected to the selected state
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        int selectedColor = DeviceUtils.getCardSceneColor(getContext(), sceneSetting.getSceneName(), true);
        int unselectedColor = DeviceUtils.getCardSceneColor(getContext(), sceneSetting.getSceneName(), false);

        // The color order is the reverse of onLeave, so enterPercent 0 gives the unselected color
        // and 1 the fully selected one. The tab scrolling in and the tab scrolling out therefore
        // cross-fade.
        int cardColor = ArgbEvaluatorHolder.eval(enterPercent, unselectedColor, selectedColor);
        mCVCardSceneContainer.setCardBackgroundColor(cardColor);

        Context context = getContext();
        int nameSelectedColor = ContextCompat.getColor(context, R.color.smart_card_scene_name_selected);
        int nameUnselectedColor = ContextCompat.getColor(context, R.color.smart_card_scene_name_unselected);
        mTVCardSceneName.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, nameUnselectedColor, nameSelectedColor));
    }

    public void setUnreadCount(long unreadItemCount) {
        // Only exactly zero hides the badge. Alpha is set together with visibility, so the badge
        // is not left visible but transparent. Any other value, including a negative one, is shown
        // as its decimal text.
        if (unreadItemCount == 0) {
            mTVUnreadCount.setVisibility(GONE);
            mTVUnreadCount.setAlpha(0);
        } else {
            mTVUnreadCount.setAlpha(1);
            mTVUnreadCount.setVisibility(VISIBLE);
            mTVUnreadCount.setText(String.valueOf(unreadItemCount));
        }
    }
}
