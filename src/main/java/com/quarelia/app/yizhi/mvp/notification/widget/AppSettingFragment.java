/*
 * Shows the list of app records with their notice settings, a letter side bar, a text search and a
 * menu of bulk actions. The presenter loads data and calls back showRecords for full or filtered
 * lists, and showRecords rebuilds the letter index. onChooseAll then hands both lists to the
 * adapter and the letters to the side bar. Side bar touches and list scrolling both read the
 * shared letters and letterPositions. Item events, search text and menu actions all go back
 * through the presenter. Views must be bound in onCreateView before initViews and subscribeEvents
 * run, and onDestroyView detaches the scroll listener and the presenter's subscriptions.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.notification.adapter.AppSettingAdapter;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationPresenter;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationPresenterImpl;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.widget.ClearEditText;
import com.quarelia.app.yizhi.widget.QuickSideBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppSettingFragment extends BaseFragment implements NotificationView {

    @BindView(R.id.vs_app_setting_guide)
    ViewStub mVSAppSettingGuide;

    @BindView(R.id.rl_main_title)
    Toolbar mActionbar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.quickSideBarView)
    QuickSideBarView mQuickSideBarView;

    @BindView(R.id.et_search)
    ClearEditText mETSearch;

    /**
     * Full record list from the last unfiltered load; the bulk actions change the priorities of
     * these items in place.
     */
    private List<Item> records;
    /**
     * Result of the last keyword search. It is kept apart from records, so a search never rebuilds
     * the letter index.
     */
    private List<Item> filteredRecords;
    /**
     * Maps each index letter to the first index in records where it occurs, for example {A:0,
     * B:2}.
     */
    private Map<String, Integer> letterPositions = new ArrayMap<>(64);
    /**
     * Distinct index letters in the order they first appear in records; the side bar shows them
     * and the scroll highlight indexes into them.
     */
    private List<String> letters = new ArrayList<>(30);

    private LinearLayoutManager layoutManager;
    private AppSettingAdapter adapter;
    private RecyclerView.OnScrollListener scrollListener;

    private NotificationPresenter presenter;

    private PopupWindow popupWindow;

    private GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the presenter outlives view recreation and
        // onDestroyView only unsubscribes it.
        presenter = new NotificationPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_setting, container, false);
        // Binding must happen before initViews and subscribeEvents, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        subscribeEvents();
        return view;
    }

    private void initViews() {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        mActionbar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);

        // The guide stub is inflated only while the stored hint flag is set, so once dismissed it
        // is never inflated again.
        if (AppDataManager.getInstance(getActivity()).isAppSettingHintShow()) {
            View guide = mVSAppSettingGuide.inflate();
            View btnKnown = guide.findViewById(R.id.btn_known);
            btnKnown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A pivot at the top makes the guide collapse upward toward its top edge as
                    // scaleY goes to 0.
                    guide.setPivotY(0);
                    guide.animate().scaleY(0.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The animation can end after the fragment has left its activity, and
                            // then the flag update would have no context.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            guide.setVisibility(View.GONE);
                            // Clearing the flag makes the dismissal persist, so later visits skip
                            // the guide.
                            AppDataManager.getInstance(getActivity()).setAppSettingHintShow(false);
                        }
                    }).start();
                }
            });
        }

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AppSettingAdapter();
        mRecyclerView.setAdapter(adapter);
        setupListeners();
        // The list is empty until the presenter responds through showRecords and onChooseAll.
        presenter.loadRecords(5);
    }

    private void setupListeners() {
        setupGestureDetector();
        mQuickSideBarView.setOnQuickSideBarTouchListener(new QuickSideBarView.OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                // letterPositions holds an index into records. The adapter puts the noticed rows
                // and one more row ahead of the records, so non-first letters are shifted.
                // Example: a letter at record index 3 with 2 noticed rows scrolls to 3 + 2 + 1 =
                // 6.
                int scrollTo = letterPositions.get(letter);
                Logger.debug(String.format(Locale.CHINA, "Letter %s touched, position: %d", letter, scrollTo));
                if (scrollTo > 0) {
                    scrollTo += adapter.getNoticedCount() + 1;
                    mRecyclerView.smoothScrollToPosition(scrollTo);
                } else {
                    // A letter at index 0 scrolls to position 0, the top of the list, with no
                    // shift.
                    mRecyclerView.smoothScrollToPosition(scrollTo);
                }
            }

            @Override
            public void onTouchingChanged(boolean touching) {
            }

        });

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The side bar highlights the span of letters between the first and last visible
                // rows, taken from their links.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                int firstResult = 0;
                int lastResult = 0;
                AppSettingAdapter.AdapterItem item = null;
                // only rows of view type 2 carry an app record with an index letter
                if (firstVisiblePosition > adapter.getNoticedCount()) {
                    item = adapter.getItem(firstVisiblePosition);
                    if (item != null && item.getViewType() == 2) {
                        Item app = item.getApp();
                        String letter = app.getLink();
                        // indexOf gives -1 for a link that is not in letters.
                        firstResult = letters.indexOf(letter);
                    }
                }
                item = adapter.getItem(lastVisiblePosition);
                if (item != null && item.getViewType() == 2) {
                    Item app = item.getApp();
                    String letter = app.getLink();
                    lastResult = letters.indexOf(letter);
                }
                mQuickSideBarView.setHighlightRange(firstResult, lastResult);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void setupGestureDetector() {
        // A double tap on the title bar or title scrolls the list back to the top.
        gestureDetector = new GestureDetector(activity,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        mRecyclerView.smoothScrollToPosition(0);
                        return true;
                    }
                });
    }

    private void subscribeEvents() {
        // Settings changed on a single item are published as ItemEvents; each event with a
        // non-null item is handed to the presenter to save.
        addSubscription(RxEventBus.getInstance().observe(ItemEvent.class)
                .filter(new Func1<ItemEvent, Boolean>() {
                    @Override
                    public Boolean call(ItemEvent itemEvent) {
                        return itemEvent != null && itemEvent.getItem() != null;
                    }
                }).subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleEvent((ItemEvent) object);
                    }

                    public void handleEvent(ItemEvent event) {
                        Item item = event.getItem();
                        presenter.updateNoticeSetting(item);
                    }
                }));

        // Search runs 600 ms after typing stops, timed on the main thread, so only the final text
        // of a burst of typing triggers a query.
        addSubscription(RxTextView.textChanges(mETSearch)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        if (charSequence.length() > 0) {
                            return Boolean.TRUE;
                        }
                        // Clearing the field reloads the full list instead of searching, and the
                        // empty text is then dropped from the stream.
                        presenter.loadRecords(5);
                        return Boolean.FALSE;
                    }
                })
                .map(new Func1<CharSequence, String[]>() {
                    @Override
                    public String[] call(CharSequence charSequence) {
                        // Space-separated words become separate keywords; "qq mail" gives ["qq",
                        // "mail"], which go to loadRecordsByPackages.
                        return charSequence.toString().split(" ");
                    }
                })
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        search((String[]) object);
                    }

                    public void search(String[] keyWords) {
                        presenter.loadRecordsByPackages(keyWords);
                    }
                }));
    }

    @OnClick({R.id.iv_actionbar_back, R.id.iv_more})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_actionbar_back:
                close();
                break;
            case R.id.iv_more:
                showMenu(v);
                break;
            default:
                break;
        }
    }

    @OnTouch({R.id.rl_main_title, R.id.tv_title})
    boolean onTouch(View v, MotionEvent event) {
        // Events go to the gesture detector for double-tap detection. Returning true consumes
        // ACTION_DOWN, which Android needs before it delivers the rest of the gesture.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void showMenu(View anchorView) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_manager_menu, null);

        // The popup is built once and reused by later calls.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }

        // The -200 px x offset moves the drop-down left of the anchor icon.
        popupWindow.showAsDropDown(anchorView, -200, 0);

        View mPassAll = contentView.findViewById(R.id.menu_pass_all);
        View mDenyAll = contentView.findViewById(R.id.menu_intercept_all);
        View mResetToDefault = contentView.findViewById(R.id.menu_reset_default);

        // Pass all writes priority 1 to every record and logs pass_all_apps; intercept all below
        // writes 0 and logs intercept_all_apps.
        mPassAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllStatus(1);
                trackEvent("pass_all_apps");
                popupWindow.dismiss();
            }
        });

        mDenyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllStatus(0);
                trackEvent("intercept_all_apps");
                popupWindow.dismiss();
            }
        });

        mResetToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToDefault();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets each record's priority back to its position value on a new thread, then on the main
     * thread redraws the list and sends the changed records to the presenter.
     */
    private void resetToDefault() {
        addSubscription(Observable.just(records)
                .subscribeOn(Schedulers.newThread())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object object) {
                        resetPriorities((List<Item>) object);
                    }

                    public void resetPriorities(List<Item> records) {
                        for (Item item : records) {
                            item.setPriority(item.getPosition());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        refreshList((List<Item>) object);
                    }

                    public void refreshList(List<Item> result) {
                        adapter.notifyDataSetChanged();
                        presenter.updateRecords(result);
                    }
                }));
    }

    /**
     * status is the priority written to every record, 1 from pass all and 0 from intercept all.
     * Items are changed on a new thread, and the adapter refresh and presenter update follow on
     * the main thread.
     */
    private void setAllStatus(final int status) {
        addSubscription(Observable.just(records)
                .subscribeOn(Schedulers.newThread())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object object) {
                        applyStatus((List<Item>) object);
                    }

                    public void applyStatus(List<Item> records) {
                        for (Item record : records) {
                            record.setPriority(status);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        refreshList((List<Item>) object);
                    }

                    public void refreshList(List<Item> result) {
                        adapter.notifyDataSetChanged();
                        presenter.updateRecords(result);
                    }
                }));
    }

    @Override
    public void showRecords(List<Item> results, boolean isFiltered) {
        // Filtered results replace only filteredRecords and leave records and the letter index
        // untouched.
        if (isFiltered) {
            filteredRecords = results;
        } else {
            records = results;

            // process quick side bar letters
            if (!DeviceUtils.isEmpty(records)) {
                Map<String, Integer> tmpMap = new HashMap<>(64);
                List<String> tmpList = new ArrayList<>(30);
                for (int i = 0; i < records.size(); i++) {
                    String letter = records.get(i).getLink();
                    if (!tmpList.contains(letter)) {
                        tmpList.add(letter);
                    }
                    // Only the first occurrence of a letter is stored. For links [A, A, B] this
                    // gives letters [A, B] and positions {A:0, B:2}.
                    int position = tmpMap.get(letter) == null ? i : tmpMap.get(letter);
                    tmpMap.put(letter, position);
                }
                // The maps are built in locals and then swapped in, so listeners never see a
                // half-built index.
                letterPositions = tmpMap;
                letters = tmpList;
            }
        }
    }

    @Override
    public void onChooseAll() {
        // The adapter gets both the filtered and the full list, and the side bar gets the letters
        // built by the last unfiltered showRecords.
        adapter.updateItems(filteredRecords, records);
        adapter.notifyDataSetChanged();
        mQuickSideBarView.setVisibility(View.VISIBLE);
        mQuickSideBarView.setLetters(letters);
    }

    @Override
    public void showError(Throwable e) {
        Logger.errorWithMessage("Error loading AppRecord list.", e);
    }

    @Override
    public void onDestroyView() {
        // The scroll listener and the presenter's work are released before the view goes away, so
        // neither touches views that are no longer there.
        mRecyclerView.removeOnScrollListener(scrollListener);
        presenter.unsubscribeAll();
        super.onDestroyView();
    }
}
