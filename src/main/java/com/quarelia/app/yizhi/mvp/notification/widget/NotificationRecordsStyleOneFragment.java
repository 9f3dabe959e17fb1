/*
 * Shows the notification records for one status in a RecyclerView, swaps to an empty-state view
 * when there are none, and serves as the NotificationDetailView of a presenter that is set from
 * outside. The status comes from the fragment arguments and decides which ItemUpdateEvents the
 * page accepts and what it asks the presenter to clear. Data arrives three ways: presenter
 * callbacks such as showNotifications, RxEventBus events that add, remove or refresh rows, and
 * item taps forwarded back to the presenter. Deleting everything goes through onChooseAll's
 * confirmation dialog and then onDelete, and deleteInProgress blocks incoming additions in
 * between.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemPositionEvent;
import com.quarelia.app.yizhi.event.model.ItemUpdateEvent;
import com.quarelia.app.yizhi.event.model.RefreshRecordsEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationClickListener;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationListAdapter;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationLongClickListener;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationDetailPresenter;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationDetailView;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.List;

import rx.functions.Func1;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationRecordsStyleOneFragment extends BaseFragment implements NotificationDetailView {

    /**
     * Passed to DeviceUtils.isProbabilityHit in onDelete to decide whether presenter.removeAt also
     * runs after a clear.
     */
    private static final Double threshold = 0.2d;

    /**
     * Read from the arguments in onCreate. It is matched against an item's sort order for
     * ItemUpdateEvents and passed to the presenter and to DeviceUtils.getClassifyStringRes.
     */
    private int status;

    private NotificationDetailPresenter presenter;
    private NotificationListAdapter adapter;

    @BindView(R.id.rl_empty_propt)
    View mRLEmpty;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * True from the moment the delete-all dialog is shown until the dialog is answered or onDelete
     * runs. While it is true, addNotification drops incoming items, so the list stays as the
     * dialog describes it.
     */
    private boolean deleteInProgress = false;

    /**
     * Stores status under "bundle_arg_status", the key onCreate reads back, so the value survives
     * the fragment being recreated from its arguments.
     */
    public static NotificationRecordsStyleOneFragment newInstance(int status) {
        NotificationRecordsStyleOneFragment fragment = new NotificationRecordsStyleOneFragment();

        Bundle args = new Bundle();
        args.putInt("bundle_arg_status", status);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * onClickEmptyView and the item listeners use the presenter without checking it, so it must be
     * set before those run. It must also be set before onCreateView for the initial presenter call
     * to happen.
     */
    public void setPresenter(NotificationDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("bundle_arg_status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View parentView = inflater.inflate(R.layout.fragment_notification_records_list_style2, container, false);
        // Binding comes first because setupRecyclerView uses the bound mRecyclerView.
        unbinder = ButterKnife.bind(this, parentView);
        setupRecyclerView();
        if (presenter != null) {
            // Skipped when no presenter has been set yet.
            presenter.onChooseAll();
        }
        // The subscriptions created there are handed to BaseFragment through addSubscription.
        subscribeEvents();
        return parentView;
    }

    @OnClick(R.id.tv_empty_notification_content2)
    public void onClickEmptyView() {
        presenter.removeAt(status);
    }

    private void setupRecyclerView() {
        adapter = new NotificationListAdapter(getActivity());
        // Fixed size tells RecyclerView that adapter content changes do not alter its own size, so
        // it can skip relaying itself out.
        mRecyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setClickListener(new NotificationClickListener() {
            @Override
            public void onItemClick(AppInfo notification) {
                // Taps and long presses are sent back to the presenter, and a long press also
                // passes the row's adapter position.
                presenter.updateNotification(notification);
            }
        });

        adapter.setLongClickListener(new NotificationLongClickListener() {
            @Override
            public void onItemLongClick(AppInfo appInfo, int position) {
                presenter.updateNotificationAt(appInfo, position);
            }
        });
    }

    private void subscribeEvents() {
        // The filter comes after observeOn, so both the filter and the handler run on the main
        // thread. Only events with a non-null item whose sort order equals status get through, so
        // each page reacts only to its own items.
        Subscription subscribeUpdate = RxEventBus.getInstance().observe(ItemUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ItemUpdateEvent, Boolean>() {

                    @Override
                    public Boolean call(ItemUpdateEvent itemUpdateEvent) {
                        return itemUpdateEvent.getItem() != null
                                && itemUpdateEvent.getItem().getSortOrder() == status;
                    }
                })
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onItemUpdate((ItemUpdateEvent) o);
                    }

                    public void onItemUpdate(ItemUpdateEvent event) {
                        // The event's position field picks the action: 1 adds the item, 2 removes
                        // it, and any other value is ignored.
                        switch (event.getPosition()) {
                            case 1:
                                addNotification(event.getItem());
                                break;
                            case 2:
                                removeNotification(event.getItem());
                                break;
                            default:
                                break;
                        }
                    }

                });
        Subscription subscribePosition = RxEventBus.getInstance().observe(ItemPositionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ItemPositionEvent, Boolean>() {

                    @Override
                    public Boolean call(ItemPositionEvent itemPositionEvent) {
                        return itemPositionEvent.getItem() != null;
                    }
                })
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onItemPosition((ItemPositionEvent) o);
                    }

                    public void onItemPosition(ItemPositionEvent event) {
                        // Here position 1 triggers presenter.onChooseAll and 2 removes every row
                        // that belongs to the item. Unlike update events, these are not filtered
                        // by status.
                        switch (event.getPosition()) {
                            case 1:
                                if (presenter != null) {
                                    presenter.onChooseAll();
                                }
                                break;
                            case 2:
                                showAppRecord(event.getItem());
                                break;
                            default:
                                break;
                        }
                    }

                });
        Subscription subscribeRefresh = RxEventBus.getInstance().observe(RefreshRecordsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onRefreshEvent((RefreshRecordsEvent) o);
                    }

                    public void onRefreshEvent(RefreshRecordsEvent event) {
                        if (presenter != null) {
                            presenter.onChooseAll();
                        }
                    }

                });

        addSubscription(subscribeUpdate);
        addSubscription(subscribePosition);
        addSubscription(subscribeRefresh);
    }

    /**
     * A null notification or a missing adapter still leads to updateEmptyState, so the empty view
     * is recomputed from the current row count either way.
     */
    public void removeNotification(AppInfo notification) {
        if (notification != null) {
            if (adapter != null) {
                adapter.removeNotification(notification);
            }
        }
        updateEmptyState();
    }

    /**
     * Adds one row unless a delete-all is pending or the adapter does not exist yet. In either of
     * those two cases the empty state is not recomputed.
     */
    public void addNotification(AppInfo notification) {
        if (deleteInProgress) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (notification != null) {
            if (!DeviceUtils.isRelease()) {
                if (presenter != null) {
                    presenter.removeById(notification.getId());
                }
            }
            showEmptyView(false);
            adapter.addNotification(notification);
        }
        updateEmptyState();
    }

    /**
     * Shows the list and hides the empty view when any rows exist, and does the reverse when
     * getRecordCount is 0. It does nothing before the view is bound or after the host is gone.
     */
    private void updateEmptyState() {
        if (!isViewReady()) {
            return;
        }
        if (getRecordCount() == 0) {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
            showEmptyView(true);
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            showEmptyView(false);
        }
    }

    private boolean isViewReady() {
        // The view is ready only when the host exists, the condition checked by isDetached() does not hold,
        // and the recycler view is bound. Every UI update is guarded by this check.
        return getActivity() != null && !isDetached() && mRecyclerView != null;
    }

    private void showEmptyView(boolean isEmpty) {
        if (!isViewReady()) {
            return;
        }
        if (isEmpty) {
            mRLEmpty.setVisibility(View.VISIBLE);
        } else {
            mRLEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNotification(AppInfo notification) {
        if (!isViewReady()) {
            return;
        }
        if (adapter != null) {
            // The stored notification is deleted asynchronously, and only success is logged. The
            // row is removed from the adapter right after subscribing, without waiting for
            // completion.
            AppDataManager.getInstance(activity).deleteNotification(notification).subscribe(new DefaultSubscriber<Void>() {

                @Override
                public void onCompleted() {
                    Logger.info("delete notification success");
                }

            });
            adapter.removeNotification(notification);
            // When the last row goes, the list is re-enabled and the empty view is shown.
            if (getRecordCount() == 0) {
                mRecyclerView.setEnabled(true);
                showEmptyView(true);
            }
        }
    }

    @Override
    public void showAppRecord(Item item) {
        // Removes every row that belongs to the item through adapter.removeNotificationsFor.
        if (item != null) {
            if (adapter != null) {
                adapter.removeNotificationsFor(item);
            }
        }
        if (getRecordCount() == 0) {
            mRecyclerView.setEnabled(true);
            showEmptyView(true);
        }
    }

    @Override
    public void showNotifications(List<AppInfo> notifications) {
        if (!isViewReady()) {
            return;
        }
        // Null and empty lists are handled the same way: rows are cleared, the list is hidden and
        // the empty view is shown.
        if (notifications == null || notifications.isEmpty()) {
            if (adapter != null) {
                adapter.clear();
            }
            mRecyclerView.setVisibility(View.GONE);
            showEmptyView(true);
        } else {
            if (adapter != null) {
                adapter.setNotifications(notifications);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            showEmptyView(false);
        }

    }

    /**
     * Runs after the user confirms the dialog. It first clears deleteInProgress so new items are
     * accepted again, then empties the list locally and asks the presenter to change status. When
     * isProbabilityHit returns true for threshold, presenter.removeAt(status) follows. Without a
     * presenter, only the flag is reset, and the method returns at once when the adapter or the
     * list is not set up.
     */
    public void onDelete() {
        if (adapter == null || mRecyclerView == null) {
            return;
        }
        deleteInProgress = false;
        if (presenter != null) {
            adapter.clear();
            mRecyclerView.setEnabled(true);
            showEmptyView(true);
            presenter.changeStatus(status);
            if (DeviceUtils.isProbabilityHit(threshold)) {
                presenter.removeAt(status);
            }
        }
    }

    @Override
    public void onChooseAll() {
        // The list is disabled and additions are blocked before the dialog appears, so rows cannot
        // change under it. Both are undone on cancel, or by onDelete on OK.
        mRecyclerView.setEnabled(false);
        deleteInProgress = true;

        String title = getString(R.string.confirm_delete_all_records_tips);
        // The page's status picks the category name that is inserted into the confirmation
        // message.
        String msg = getString(DeviceUtils.getClassifyStringRes(status));
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                title,
                getResources().getString(R.string.confirm_delete_all_records, msg),
                "",
                "");
        confirmDialog.observeResult().subscribe(new Action1() {

            @Override
            public void call(Object o) {
                onDialogResult((ConfirmDialog.DialogState) o);
            }

            public void onDialogResult(ConfirmDialog.DialogState state) {
                if (ConfirmDialog.DialogState.DIALOG_OK == state) {
                    NotificationRecordsStyleOneFragment.this.onDelete();
                    // After the local delete, NotificationBarManager's refreshNotification is
                    // called for the current activity.
                    NotificationBarManager.getInstance(activity).refreshNotification();
                } else {
                    deleteInProgress = false;
                    mRecyclerView.setEnabled(true);
                }
            }

        });
        confirmDialog.show(getChildFragmentManager(), ConfirmDialog.TAG);
    }

    public int getRecordCount() {
        // Returns 0 before setupRecyclerView has created the adapter.
        return adapter == null ? 0 : adapter.getItemCount();
    }

}
