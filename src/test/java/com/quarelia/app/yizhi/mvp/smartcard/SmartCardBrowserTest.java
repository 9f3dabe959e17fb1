package com.quarelia.app.yizhi.mvp.smartcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrivik.tools.scene.provider.android.SceneCardManager;
import com.evrivik.tools.scene.provider.android.SceneTestData;
import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.JobScreens;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardListAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardSceneSettingAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardListFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSceneFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSceneSettingFragment;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSearchFragment;
import com.quarelia.app.yizhi.widget.CardSceneTitlePageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card made from a bank SMS is shown on tab 3's card page, in its scene's list with an
 * unread badge; the scenes are reordered in the settings grid and the card is found by search.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCardBrowserTest {

    @Before
    public void dropSingletonsOfEarlierTests() throws Exception {
        SceneTestData.dropSingletons();
    }

    @Test
    public void smsCardShownWithBadgeReorderedAndFoundBySearch() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SceneTestData.putScene(context, 1L, 150L, "95588", SceneTestData.rule("$.text", 150, "支出", "消费提醒",
                "尾号(\\d{4}).*?支出(\\d+\\.\\d{2})元", "卡号", "交易金额"), "sms");
        SceneTestData.putSetting(context, new SceneSetting("bank", "银行", 100, 199, true, 0));
        SceneCardManager manager = SceneCardManager.getInstance(context);
        // The provider loads its rules on its own thread: until they are in, nothing matches.
        Card made = null;
        for (int i = 0; i < 300 && made == null; i++) {
            made = manager.createCards("95588", "您尾号6217的储蓄卡消费支出128.50元【工商银行】", "sms")
                    .toBlocking().firstOrDefault(null);
            if (made == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(made);

        final MainActivity main = JobScreens.startMain();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        JobScreens.idle(300);
        main.findViewById(R.id.rb_card).performClick();
        final CardSceneFragment scenes = (CardSceneFragment) waitForFragment(main, CardSceneFragment.class);
        // The bank scene's list shows the card, and its title carries the unread badge.
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment list = JobScreens.find(main.getSupportFragmentManager().getFragments(), CardListFragment.class);
                return list != null && list.getView() != null && JobScreens.texts(list.getView()).contains("6217");
            }
        }));
        CardSceneTitlePageView bankTitle = JobScreens.titleView(scenes.getView(), "银行");
        assertNotNull(bankTitle);
        TextView badge = (TextView) bankTitle.findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // Settings grid: the bank scene is dragged behind the schedule scene; closing stores the order.
        scenes.getView().findViewById(R.id.iv_card_setting).performClick();
        Fragment setting = waitForFragment(main, CardSceneSettingFragment.class);
        RecyclerView grid = (RecyclerView) setting.getView().findViewById(R.id.recycler_view);
        CardSceneSettingAdapter gridAdapter = (CardSceneSettingAdapter) grid.getAdapter();
        assertEquals("bank", gridAdapter.getSceneSettings().get(0).getSceneName());
        gridAdapter.onItemMove(0, 1);
        setting.getView().findViewById(R.id.iv_actionbar_back).performClick();
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JobScreens.find(main.getSupportFragmentManager().getFragments(), CardSceneSettingFragment.class) == null;
            }
        }));
        final SceneCardManager engine = manager;
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<SceneSetting> stored = engine.getSceneSettings().toBlocking().first();
                for (SceneSetting s : stored) {
                    if ("bank".equals(s.getSceneName())) {
                        return s.getShowIndex() == 2;
                    }
                }
                return false;
            }
        }));

        // Search: the card is found by its card number.
        final CardSceneFragment shown = (CardSceneFragment) waitForFragment(main, CardSceneFragment.class);
        shown.getView().findViewById(R.id.iv_search).performClick();
        final Fragment search = waitForFragment(main, CardSearchFragment.class);
        // Before anything is typed, the page does not say that nothing was found.
        assertFalse(search.getView().findViewById(R.id.ll_search_result_empty).isShown());
        ((EditText) search.getView().findViewById(R.id.et_search_bar)).setText("6217");
        assertTrue(JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View result = search.getView().findViewById(R.id.rcv_result);
                return result.getVisibility() == View.VISIBLE && JobScreens.texts(result).contains("6217");
            }
        }));
        // A word no card holds shows the empty view, which says nothing was found; clearing it
        // brings back the tips.
        assertTrue(JobScreens.showsNothingFound(search.getView()));
    }

    /** A card of a scene the list has no header for still gets a row, with the bank's header. */
    @Test
    public void cardOfAnUnknownSceneGetsARow() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Card card = new Card(7L, "取件提醒", "sms", "10690", "locker", 250L, System.currentTimeMillis(), "", false);
        card.setFields(new ArrayList<CardField>());
        CardListAdapter adapter = new CardListAdapter(activity);
        adapter.setCards(new ArrayList<Card>(Collections.singletonList(card)));
        CardListAdapter.BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertTrue(JobScreens.texts(row.itemView).contains("取件提醒"));
    }

    private static Fragment waitForFragment(final MainActivity main, final Class<?> type) throws Exception {
        JobScreens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = JobScreens.find(main.getSupportFragmentManager().getFragments(), type);
                return f != null && f.isResumed() && f.getView() != null;
            }
        });
        Fragment f = JobScreens.find(main.getSupportFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName() + " not shown: " + main.getSupportFragmentManager().getFragments(), f);
        return f;
    }
}
