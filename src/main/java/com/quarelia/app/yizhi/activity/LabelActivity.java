/*
 * Shows a three-column grid of interest labels on a guide screen, loads them asynchronously and
 * uploads the user's picks when the bottom button is pressed. onCreate binds views, configures the
 * grid and adapter, then subscribes to a label stream whose results replace the adapter's list on
 * the main thread. The adapter reports selection counts back through refreshBottomButton, which
 * switches the button text. A click clears the guide flag, opens MainActivity and, if anything is
 * selected, groups the selected labels by group name and sends them through ApiClient. Load
 * subscriptions are kept in a list and cancelled in onDestroy.
 */
package com.quarelia.app.yizhi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.rom.Rom;
import com.evrivik.rom.RomManager;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.common.log.core.StatusBarHelper;
import com.evrivik.tools.user.UserManager;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.InterestLabelAdapter;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ListConfig;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxAsyncHelper;
import com.quarelia.app.yizhi.proto.LabelProtos;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Subscriber;

public class LabelActivity extends Activity implements InterestLabelAdapter.BottomButtonListener {

    @BindView(R.id.rv_labels)
    RecyclerView mRVLabels;
    @BindString(R.string.enter_main)
    String mStringEnterMain;
    @BindString(R.string.skip_this_step)
    String mStringSkinThisStep;
    @BindView(R.id.tv_button)
    TextView mTVButton;

    private InterestLabelAdapter adapter;
    private List<ListConfig> labels;

    /**
     * Holds the label-load subscription so onDestroy can cancel it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        getWindow().getDecorView().setBackground(null);
        // Binding must follow setContentView so rv_labels and tv_button exist; setupRecyclerView
        // and loadLabels both use the bound fields.
        ButterKnife.bind(this);

        // The adapter has to exist before loadLabels, because the subscriber's updateLabels calls
        // adapter.setLabels.
        setupRecyclerView();
        loadLabels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
    }

    private void setupRecyclerView() {
        final int columnCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
        mRVLabels.setLayoutManager(gridLayoutManager);
        // The same pixel spacing goes to the decoration and to calculateLabelSize, so the adapter
        // can size cells to the screen width minus the gaps and the two side paddings.
        int decorationSpacing = DensityUtils.dpToPx(this, 30f);
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(columnCount,
                decorationSpacing,
                false);
        mRVLabels.addItemDecoration(itemDecoration);

        adapter = new InterestLabelAdapter(this, this);
        final int padding = getResources().getDimensionPixelSize(R.dimen.interest_label_left_margin);
        adapter.calculateLabelSize(DeviceUtils.getScreenWidth(this),
                columnCount, decorationSpacing, padding, padding);
        mRVLabels.setAdapter(adapter);
    }

    private void loadLabels() {

        class LabelSubscriber extends Subscriber<List<ListConfig>> {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(final List<ListConfig> page) {
                updateLabels(page);
            }

            @Override
            public void onError(Throwable error) {
            }

            /**
             * Each emission is copied into a fresh list, so a new page replaces the previous
             * labels rather than appending to them.
             */
            public void updateLabels(final List<ListConfig> labels) {
                LabelActivity.this.labels = new ArrayList<>();
                LabelActivity.this.labels.addAll(labels);
                adapter.setLabels(LabelActivity.this.labels);
                adapter.notifyDataSetChanged();
            }
        }

        final AppDataManager dataManager = AppDataManager.getInstance(getApplicationContext());
        // Results are moved to the main thread before they touch the adapter, and the subscription
        // is recorded for unsubscribeAll.
        addSubscription(dataManager.getLabelsObservable(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LabelSubscriber()));
    }

    @OnClick(R.id.tv_button)
    void onClick(View v) {
        // complete setup
        AppDataManager.getInstance(this).setShowGuide(false);
        // Navigation starts before the upload, so the screen change does not wait on the network.
        enterNextScreen();
        uploadSelectedLabels();
    }

    private void uploadSelectedLabels() {
        class PageGroupSubmitSubscriber extends DefaultSubscriber<LabelProtos.LabelFlagMessage> {

            @Override
            public void onNext(LabelProtos.LabelFlagMessage labels) {
                onUploadSuccess(labels);
            }

            public void onUploadSuccess(final LabelProtos.LabelFlagMessage labels) {
                Logger.debug("uploadLabelSelectedListInfo success");
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("uploadLabelSelectedListInfo error" + e.getMessage());
            }
        }

        final List<ListConfig> selectedLabels = adapter.getSelectedLabels();
        // Nothing is sent when no label is selected.
        if (DeviceUtils.isListEmpty(selectedLabels)) {
            return;
        }
        final String sessionId = UserManager.getInstance(getApplicationContext()).getUserId();
        final String traceId = AppDataManager.getInstance(getApplicationContext()).getToken();
        final LabelProtos.UploadLabelSelectedListInfoParam.UploadType uploadType =
                LabelProtos.UploadLabelSelectedListInfoParam.UploadType.TYPE_INTEREST_PAGE;

        ((Observable<List<LabelProtos.LabelItem>>) RxAsyncHelper.toAsync(
                new Func0<List<LabelProtos.LabelItem>>() {
                    @Override
                    public List<LabelProtos.LabelItem> call() {
                        return collectUploadGroups();
                    }

                    public List<LabelProtos.LabelItem> collectUploadGroups() {
                        return toUploadGroups(selectedLabels);
                    }
                }).call())
                .flatMap(new Func1<List<LabelProtos.LabelItem>, Observable<LabelProtos.LabelFlagMessage>>() {
                    @Override
                    public Observable<LabelProtos.LabelFlagMessage> call(List<LabelProtos.LabelItem> labels) {
                        // The grouped list is built inside the Func0 given to
                        // RxAsyncHelper.toAsync, and flatMap turns it into the upload request;
                        // PageGroupSubmitSubscriber only logs the result or error.
                        return ApiClient.getInstance().uploadLabels(getApplicationContext(), sessionId, traceId, uploadType, labels);
                    }
                })
                .subscribe(new PageGroupSubmitSubscriber());
    }

    /**
     * Groups the selected labels by group name into LabelItem messages. The first label seen for a
     * name fixes that group's label id (its sort order) and selected flag (its isExpanded value).
     * Every label adds a LabelDetail with its query as title, its default value as description
     * when non-empty and its item list as tags. Example: labels A/x, B/y, A/z give two items, A
     * holding details x and z and B holding y.
     */
    private List<LabelProtos.LabelItem> toUploadGroups(final List<ListConfig> labels) {
        // <name, label details>
        final Map<String, List<LabelProtos.LabelDetail>> pageGroupMap = new ArrayMap<>();
        // <name, label id>
        final Map<String, Integer> pageGroupIndex = new ArrayMap<>();
        // <name, selected>
        final Map<String, Boolean> pageGroupSelect = new ArrayMap<>();

        for (final ListConfig pageItem : labels) {
            final String pageName = pageItem.getGroupName();
            List<LabelProtos.LabelDetail> itemDetails = pageGroupMap.get(pageName);
            // A name seen before already holds at least one detail, so this branch runs only for a
            // group's first label.
            if (DeviceUtils.isListEmpty(itemDetails)) {
                itemDetails = new ArrayList<>();
                pageGroupMap.put(pageName, itemDetails);
                pageGroupIndex.put(pageName, pageItem.getSortOrder());
                pageGroupSelect.put(pageName, pageItem.isExpanded());
            }

            final LabelProtos.LabelDetail.LabelDetailBuilder detailBuilder = LabelProtos.LabelDetail.newBuilder();
            detailBuilder.setTitle(pageItem.getQuery());
            if (!TextUtils.isEmpty(pageItem.getDefaultValue())) {
                detailBuilder.setDescription(pageItem.getDefaultValue());
            }
            List<String> tags = pageItem.getItemList();
            if (!DeviceUtils.isListEmpty(tags)) {
                detailBuilder.addAllTags(tags);
            }
            itemDetails.add((LabelProtos.LabelDetail) detailBuilder.build());
        }

        List<LabelProtos.LabelItem> itemGroups = new ArrayList<>();
        // Group order follows ArrayMap iteration, which is not necessarily the order the labels
        // arrived in.
        for (final Map.Entry<String, List<LabelProtos.LabelDetail>> pageItemGroup : pageGroupMap.entrySet()) {
            final String pageName = pageItemGroup.getKey();
            final List<LabelProtos.LabelDetail> pageItems = pageItemGroup.getValue();
            if (DeviceUtils.isListEmpty(pageItems)) {
                continue;
            }

            final LabelProtos.LabelItem.LabelItemBuilder groupBuidler = LabelProtos.LabelItem.newBuilder();
            groupBuidler.setName(pageName);
            groupBuidler.setLabelId(pageGroupIndex.get(pageName));
            groupBuidler.setSelected(pageGroupSelect.get(pageName));
            groupBuidler.addAllDetails(pageItems);

            itemGroups.add((LabelProtos.LabelItem) groupBuidler.build());
        }
        return itemGroups;
    }

    /**
     * Splits a fixed spacing between neighbouring cells so each column gets the same total
     * horizontal inset; with includeEdge the outer edges and top row also get spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column is position mod spanCount, which matches the grid only while every item
            // takes one span.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division here; with includeEdge each cell's left plus right comes to
                // spacing + spacing / spanCount, rounded down per side.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spanCount 3 and spacing 90: columns 0, 1, 2 get left/right of 0/60,
                // 30/30 and 60/0, so every cell is inset by 60 in total and the outer edges stay
                // flush.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first get the full spacing above them, while the first row sits
                // against the top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    private void enterNextScreen() {
        startActivity(new Intent(LabelActivity.this, MainActivity.class));

        // If either check passes, the activity finishes at once; otherwise it first requests
        // notification access.
        if (isFirstRun() || isSetupComplete()) {
            finish();
        } else {
            // request notification access once the main screen has been started
            mRVLabels.post(new Runnable() {
                @Override
                public void run() {
                    NotificationViewUtils.requestNotificationAccess(getApplicationContext());
                    finish();
                }
            });
        }
    }

    private boolean isSetupComplete() {
        Rom vendorManager = RomManager.getInstance(this);
        return vendorManager.isSpecialAccessGranted();
    }

    private boolean isFirstRun() {
        return NotificationViewUtils.isNotificationAccessEnabled(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // A translucent status bar lets the content draw beneath it before StatusBarHelper
            // adjusts it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarHelper.applyStatusBar(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // OR-ing keeps the flags already set on the decor view while adding the
            // light-status-bar flag, which gives dark icons on API 23 and up.
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    @Override
    public void refreshBottomButton(int selectedCount) {
        // Called by the adapter through BottomButtonListener; zero selected shows the skip text,
        // and any other count shows the enter-main text.
        if (selectedCount == 0) {
            mTVButton.setText(mStringSkinThisStep);
        } else {
            mTVButton.setText(mStringEnterMain);
        }
    }

    // Rx

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            // Null and already-cancelled entries are skipped.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Clearing drops the references, so a later call finds nothing to cancel.
        subscriptions.clear();
    }
}
