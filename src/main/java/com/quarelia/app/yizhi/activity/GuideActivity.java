/*
 * Full-screen, three-page onboarding pager. A position dot slides with the scroll and the
 * indicator row fades out on the way to the last page. During creation it also fetches labels for
 * the current user, flattens them into ListConfig rows, replaces the stored labels and records the
 * update time. When a page's enter button is clicked, the guide is marked as shown and the screen
 * opens LabelActivity if labels were saved, or MainActivity otherwise. labelsSaved links the
 * asynchronous load to that click: a click before the save emits leads to MainActivity.
 */
package com.quarelia.app.yizhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.evrivik.rom.RomManager;
import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.fragment.GuideFragment;
import com.quarelia.app.yizhi.proto.LabelProtos;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GuideActivity extends RxFragmentActivity {
    /**
     * Used both as the page count and as the offscreen limit, so all three guide fragments stay
     * alive.
     */
    private static final int PAGER_COUNT = 3;

    @BindView(R.id.vp_guide_layout)
    ViewPager mViewPager;

    @BindView(R.id.rl_indicator)
    RelativeLayout mRLIndicator;

    @BindView(R.id.iv_page_pos_indicator)
    ImageView mPagePosIndicator;
    /**
     * Stays false until the label save emits, and is read only when the enter button is clicked.
     */
    private boolean labelsSaved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView adds content, so setupWindow
        // has to run first.
        setupWindow();
        setContentView(R.layout.activity_guide);
        // 去掉window的背景
        getWindow().getDecorView().setBackground(null);
        // Binding must follow setContentView so the views exist. setupPager then relies on the
        // bound fields.
        ButterKnife.bind(this);
        setupPager();
        loadLabels();
    }

    private void setupWindow() {
        // 沉浸式实现
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setupPager() {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(guidePagerAdapter);
        mViewPager.setOffscreenPageLimit(PAGER_COUNT);
        // 如果有虚拟按键，将bottom_margin放大
        if (DeviceUtils.hasNavigationBar(this)) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mRLIndicator.getLayoutParams();
            p.bottomMargin = getResources()
                    .getDimensionPixelSize(R.dimen.guide_rl_indicator_bottom_margin_with_navigation_bar);
            mRLIndicator.setLayoutParams(p);
        }
    }

    private class GuidePagerAdapter extends FragmentPagerAdapter {

        GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for a position.
            // Every page gets the same enter listener.
            GuideFragment guideFragment = GuideFragment.newInstance(position);
            guideFragment.setEnterClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuideFinished();
                }
            });
            return guideFragment;
        }

        private void onGuideFinished() {
            // The guide is marked as shown before navigating, so it is not shown again whichever
            // screen opens.
            AppDataManager.getInstance(getApplicationContext()).setShowGuide(false);
            if (labelsSaved) {
                openLabelScreen();
            } else {
                openMainScreen();
            }
        }

        private void openLabelScreen() {
            final Intent labelIntent = new Intent(GuideActivity.this, LabelActivity.class);
            startActivity(labelIntent);
            finish();
        }

        private void openMainScreen() {
            final Intent mainIntent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(mainIntent);
            // Notification access is requested only when notification access is off and special
            // access is not granted. Posting to the pager delays the request and finish until
            // after startActivity returns. Otherwise the activity just finishes.
            if (!isGuideShown() && !isSetupDone()) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationViewUtils.requestNotificationAccess(getApplicationContext());
                        finish();
                    }
                });
            } else {
                // 已经走过该流程，不需要再次跳转，关闭即可
                finish();
            }
        }

        private boolean isSetupDone() {
            return RomManager.getInstance(GuideActivity.this).isSpecialAccessGranted();
        }

        private boolean isGuideShown() {
            return NotificationViewUtils.isNotificationAccessEnabled(GuideActivity.this);
        }

        @Override
        public int getCount() {
            return PAGER_COUNT;
        }
    }

    @OnPageChange(R.id.vp_guide_layout)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page 1 fades the indicator row: offset 0 gives alpha 1, offset 0.25 gives 0.5, offset
        // 0.5 gives 0. Page 2 keeps it hidden, and page 0 leaves alpha unchanged.
        if (position == 1) {
            mRLIndicator.setAlpha(1 - (2 * positionOffset));
        } else if (position == 2) {
            mRLIndicator.setAlpha(0f);
        }
        // The dot moves one margin plus one dot size per page. For example, with a 10 px margin
        // and a 20 px dot, position 1 at offset 0.5 gives 1.5 × 30 = 45 px.
        float dx = (position + positionOffset) * (getResources().getDimensionPixelSize(R.dimen.guide_indicator_margin) + getResources().getDimensionPixelSize(R.dimen.guide_indicator_size));
        mPagePosIndicator.setTranslationX(dx);
    }

    private void loadLabels() {
        ApiClient
                .getInstance()
                .fetchLabels(getApplicationContext(), UserManager.getInstance(getApplicationContext())
                                                                .getUserId())
                .filter(new Func1<LabelProtos.LabelListMessage, Boolean>() {
                    @Override
                    public Boolean call(LabelProtos.LabelListMessage response) {
                        // A null response ends the chain, leaving stored labels unchanged.
                        return response != null;
                    }
                })
                .map(new Func1<LabelProtos.LabelListMessage, List<ListConfig>>() {
                    @Override
                    public List<ListConfig> call(LabelProtos.LabelListMessage response) {
                        final List<LabelProtos.LabelItem> labels = response.getLabelsList();
                        // No labels maps to an empty list, which the later filter drops.
                        if (DeviceUtils.isEmpty(labels)) {
                            return Collections.emptyList();
                        }
                        List<ListConfig> tempList = new ArrayList<>();
                        for (LabelProtos.LabelItem label : labels) {
                            List<LabelProtos.LabelDetail> apps = label.getDetailsList();
                            // Labels with no details contribute no rows.
                            if (DeviceUtils.isEmpty(apps)) {
                                continue;
                            }
                            String labelName = label.getName();
                            int labelId = label.getLabelId();
                            // The label's selected flag becomes the popup setting of every app row
                            // under that label.
                            boolean popup = label.getSelected();
                            for (LabelProtos.LabelDetail app : apps) {
                                ListConfig listConfig = new ListConfig();
                                listConfig.setAppIdentify(app.getTitle());
                                listConfig.setPopup(popup);
                                listConfig.setLabelName(labelName);
                                listConfig.setLabelId(labelId);

                                // The app's tags are stored as a JSON string in the keys field.
                                listConfig.setKeys(DeviceUtils.listToJson(app.getTagsList()));
                                // The description is set only when non-empty; otherwise ListConfig
                                // keeps its default.
                                if (!TextUtils.isEmpty(app.getDescription())) {
                                    listConfig.setDescription(app.getDescription());
                                }
                                tempList.add(listConfig);
                            }
                        }
                        return tempList;
                    }
                })
                .filter(new Func1<List<ListConfig>, Boolean>() {
                    @Override
                    public Boolean call(List<ListConfig> configList) {
                        // Empty results stop here, before clearLabels, so a response with no
                        // usable rows never wipes the existing labels.
                        return !DeviceUtils.isEmpty(configList);
                    }
                })
                .flatMap(new Func1<List<ListConfig>, Observable<Iterable<ListConfig>>>() {
                    @Override
                    public Observable<Iterable<ListConfig>> call(List<ListConfig> listConfigs) {
                        // Old labels are cleared, then the new rows are saved. The observable
                        // returned by saveLabels drives the subscriber below.
                        AppDataManager.getInstance(getApplicationContext()).clearLabels();
                        return AppDataManager.getInstance(getApplicationContext()).saveLabels(listConfigs);
                    }
                })
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onLabelsSaved((Iterable<ListConfig>) o);
                    }

                    public void onLabelsSaved(Iterable<ListConfig> configList) {
                        // The flag and the update time are set only once the save emits.
                        labelsSaved = true;
                        AppDataManager.getInstance(getApplicationContext()).setLabelUpdateTime(System.currentTimeMillis());
                    }
                });
    }

}
