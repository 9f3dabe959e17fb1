/*
 * Shows the notification records of one status category in an expandable list, or an empty view
 * when there are none. onCreate reads the status from the arguments, and onCreateView binds the
 * views, builds the adapter, calls presenter.onChooseAll when a presenter is set, and subscribes
 * to event-bus streams. The presenter answers through the view methods, which update the adapter
 * and the empty state. Delete-all runs in order: this class's onChooseAll sets the deleting flag
 * and shows a confirm dialog. OK leads to onDelete, and cancel restores the list. While the flag
 * is set, records arriving from the bus are dropped.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quarelia.app.yizhi.event.model.ReloadEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationClickListener;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationExpandableListAdapter;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationLongClickListener;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationDetailPresenter;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationDetailView;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.List;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import rx.functions.Func1;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationRecordsStyleTwoFragment extends BaseFragment implements NotificationDetailView {

    /**
     * Passed to DeviceUtils.isProbabilityHit in onDelete to decide whether presenter.removeAt also
     * runs after a delete-all.
     */
    private static final Double threshold = 0.2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_propt)
    View mRLEmpty;
    /**
     * Null until setupRecyclerView runs, so every user checks it and getRecordCount reports 0
     * while it is null.
     */
    protected NotificationExpandableListAdapter adapter;

    /**
     * Injected through setPresenter. Click and event handlers dereference it directly, so it must
     * be set before the user or the bus can reach them.
     */
    private NotificationDetailPresenter presenter;
    /**
     * Category id from the arguments. The update-event filter compares it with each item's sort
     * order, and it is passed to the presenter's removeAt and changeStatus.
     */
    private int status;
    /**
     * True from onChooseAll until the dialog result is handled; while true, addRecord ignores
     * incoming records.
     */
    private boolean deleting = false;

    /**
     * The status is stored in the arguments Bundle so that onCreate(Bundle) can read it back into the
     * field after the fragment is recreated.
     */
    public static NotificationRecordsStyleTwoFragment newInstance(int status) {
        NotificationRecordsStyleTwoFragment fragment = new NotificationRecordsStyleTwoFragment();
        Bundle args = new Bundle();
        args.putInt("bundle_arg_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(NotificationDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; without an arguments Bundle this line throws
        // NullPointerException.
        this.status = getArguments().getInt("bundle_arg_status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notification_records_list_style2, container, false);
        // Binding must come first because setupRecyclerView dereferences mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        // With no presenter set yet, the initial presenter call is skipped, though the event
        // streams below are still subscribed.
        if (presenter != null) {
            presenter.onChooseAll();
        }
        observeEvents();

        return view;
    }

    @OnClick(R.id.tv_empty_notification_content2)
    public void onClickEmptyView() {
        // Same call onDelete makes when DeviceUtils.isProbabilityHit(threshold) is true.
        presenter.removeAt(status);
    }

    private void setupRecyclerView() {
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, true);
        this.adapter = new NotificationExpandableListAdapter(getActivity(), false);
        // Adapter changes are declared not to change the list's own size, so RecyclerView can skip
        // a full relayout on each insert or remove.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new NotificationClickListener() {

            @Override
            public void onItemClick(AppInfo appInfo) {
                presenter.updateNotification(appInfo);
            }

        });
        adapter.setItemLongClickListener(new NotificationLongClickListener() {
            @Override
            public void onItemLongClick(AppInfo appInfo, int position) {
                presenter.updateNotificationAt(appInfo, position);
            }
        });
        // A long press on a group looks up the stored Item for the group's package and forwards it
        // to presenter.updateAppRecord on the main thread.
        adapter.setGroupLongClickListener(new NotificationLongClickListener() {
            @Override
            public void onItemLongClick(AppInfo appInfo, int groupPosition) {
                String packageName = appInfo.getPackageName();
                // An empty package name has no lookup key, so the press does nothing.
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }
                AppDataManager manager = AppDataManager.getInstance(activity);
                manager.getItemByKey(packageName)
                        .filter(new Func1<Item, Boolean>() {
                            @Override
                            public Boolean call(Item item) {
                                // Drops null lookups, so updateAppRecord only ever receives a
                                // non-null Item.
                                return item != null;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleAppRecord((Item)o);
                            }

                            public void handleAppRecord(Item item) {
                                presenter.updateAppRecord(item);
                            }
                        });
            }
        });
        adapter.setGroupExpandListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(final int groupPosition) {
                // Marks the group's notifications read by package name, then, only if at least one
                // was changed, marks the adapter's group read by app name and expands it again at
                // the same position.
                AppInfo parentBean = adapter.getGroup(groupPosition);
                final String appName = parentBean.getAppName();
                // An empty app name skips the read marking, but the expand is still tracked below.
                if (!TextUtils.isEmpty(appName)) {
                    AppDataManager manager = AppDataManager.getInstance(activity);
                    manager.markNotificationsRead(parentBean.getPackageName())
                            .filter(new Func1<Integer, Boolean>() {
                                @Override
                                public Boolean call(Integer count) {
                                    // A count of 0 means no notification changed, so the adapter
                                    // is left as it is.
                                    return count > 0;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    handleCount((Integer)o);
                                }

                                public void handleCount(Integer count) {
                                    adapter.markPackageRead(appName);
                                    adapter.expandGroup(groupPosition);
                                }
                            });
                }
                // Tracked for every expand, whether or not anything was marked read.
                trackEvent("event_notification_expand");
            }

            @Override
            public void onParentCollapsed(int groupPosition) {
                trackEvent("event_notification_collapse");
            }
        });
    }

    private void observeEvents() {
        // Update events reach this fragment only when the item's sort order equals its status; for
        // example, an item with sort order 3 is applied only by the fragment created with status
        // 3.
        Subscription updateSubscription = RxEventBus.getInstance()
                .observe(ItemUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ItemUpdateEvent, Boolean>() {
                    @Override
                    public Boolean call(ItemUpdateEvent itemUpdateEvent) {
                        return itemUpdateEvent.getItem() != null && itemUpdateEvent.getItem().getSortOrder() == status;
                    }
                })
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleItemUpdate((ItemUpdateEvent)o);
                    }

                    public void handleItemUpdate(ItemUpdateEvent itemUpdateEvent) {
                        // handle item add or delete
                        int position = itemUpdateEvent.getPosition();
                        // Code 1 adds the record and code 2 removes it; the search screen posts
                        // code 2 after a delete. Any other code is ignored.
                        switch (position) {
                            case 1:
                                addRecord(itemUpdateEvent.getItem());
                                break;
                            case 2:
                                removeRecord(itemUpdateEvent.getItem());
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Position events are not filtered by status: code 1 asks the presenter again through
        // onChooseAll and code 2 passes the item to showAppRecord.
        Subscription positionSubscription = RxEventBus.getInstance()
                .observe(ItemPositionEvent.class)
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
                        handlePositionEvent((ItemPositionEvent)o);
                    }

                    public void handlePositionEvent(ItemPositionEvent itemPositionEvent) {
                        int position = itemPositionEvent.getPosition();
                        switch (position) {
                            case 1:
                                presenter.onChooseAll();
                                break;
                            case 2:
                                showAppRecord(itemPositionEvent.getItem());
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Every ReloadEvent, whatever its content, makes the presenter reload through onChooseAll.
        Subscription emptySubscription = RxEventBus.getInstance()
                .observe(ReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleReloadEvent((ReloadEvent)o);
                    }

                    public void handleReloadEvent(ReloadEvent reloadEvent) {
                        presenter.onChooseAll();
                    }
                });
        this.addSubscription(updateSubscription);
        this.addSubscription(positionSubscription);
        this.addSubscription(emptySubscription);
    }

    /**
     * Adds a record pushed from the bus. It is ignored while a delete-all is pending or before the
     * adapter exists, and a null record only refreshes the empty state.
     */
    public void addRecord(AppInfo appInfo) {
        if (deleting) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (appInfo != null) {
            setEmptyViewVisible(false);
            // The empty view is hidden before the insert; refreshEmptyState then sets both views
            // from the new group count.
            adapter.addRecord(appInfo);
        }
        refreshEmptyState();
    }

    /**
     * Unlike addRecord, this ignores the deleting flag, so removals apply even during a pending
     * delete-all.
     */
    public void removeRecord(AppInfo appInfo) {
        if (appInfo != null && adapter != null) {
            adapter.removeRecord(appInfo);
        }
        refreshEmptyState();
    }

    private boolean isViewAlive() {
        // Views are used only while the fragment is attached, not in the state that isDetached() reports,
        // and still bound; after unbind the fields are null.
        return this.getActivity() != null && !this.isDetached() && mRecyclerView != null;
    }

    /**
     * Does nothing once the view is no longer alive, so late callbacks cannot touch unbound views.
     */
    private void setEmptyViewVisible(boolean visible) {
        if (!isViewAlive()) {
            return;
        }
        if (visible) {
            this.mRLEmpty.setVisibility(View.VISIBLE);
        } else {
            this.mRLEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one of list and empty view from the group count: with 0 groups the list is
     * GONE and the empty view VISIBLE, and with 1 or more it is the reverse.
     */
    private void refreshEmptyState() {
        if (!isViewAlive()) {
            return;
        }
        if (getRecordCount() == 0) {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
            this.setEmptyViewVisible(true);
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            this.setEmptyViewVisible(false);
        }
    }

    @Override
    public void showNotification(final AppInfo appInfo) {
        if (!isViewAlive()) {
            return;
        }
        if (adapter != null) {
            AppDataManager appDataManager = AppDataManager.getInstance(activity);
            appDataManager.deleteNotification(appInfo)
                    .subscribe(new DefaultSubscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            Logger.info("delete notification success");
                        }
                    });
            adapter.removeRecord(appInfo);
            // When the last group goes, the list is re-enabled and the empty view shown, while the
            // list's visibility is left as it is, unlike in refreshEmptyState.
            if (getRecordCount() == 0) {
                mRecyclerView.setEnabled(true);
                setEmptyViewVisible(true);
            }
        }
    }

    @Override
    public void showAppRecord(Item appRecord) {
        if (!isViewAlive()) {
            return;
        }
        if (appRecord != null && adapter != null) {
            adapter.setAppRecord(appRecord);
        }
        if (getRecordCount() == 0) {
            mRecyclerView.setEnabled(true);
            setEmptyViewVisible(true);
        }
    }

    @Override
    public void showNotifications(List<AppInfo> notificationList) {
        if (!isViewAlive()) {
            return;
        }
        // A null or empty list clears the adapter and shows the empty view.
        if (notificationList == null || notificationList.isEmpty()) {
            if (adapter != null) {
                adapter.clearAll();
            }
            mRecyclerView.setVisibility(View.GONE);
            this.setEmptyViewVisible(true);
        } else {
            if (adapter != null) {
                // Replaces the adapter's records with the new list rather than appending to them.
                adapter.setRecords(notificationList);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            this.setEmptyViewVisible(false);
        }
    }


    /**
     * Runs after the user confirms delete-all. Returning early when the view is gone or the
     * adapter is null leaves the deleting flag set.
     */
    public void onDelete() {

        if (!isViewAlive()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Cleared first so addRecord accepts records again once the list is emptied.
        deleting = false;
        if (presenter != null) {
            adapter.clearAll();
            mRecyclerView.setEnabled(true);
            this.refreshEmptyState();
            // Passes the status to the presenter's changeStatus only after the adapter is cleared
            // and the empty view is shown.
            presenter.changeStatus(status);
            if (DeviceUtils.isProbabilityHit(threshold)) {
                presenter.removeAt(status);
            }
        }

    }

    @Override
    public void onChooseAll() {
        mRecyclerView.setEnabled(false);
        deleting = true;
        String title = getString(R.string.confirm_delete_all_records_tips);
        // The category label comes from the string resource DeviceUtils maps to this status and
        // fills the confirm message.
        String category = getString(DeviceUtils.getClassifyStringRes(status));
        String message = getResources().getString(R.string.confirm_delete_all_records, category);

        ConfirmDialog dialog = ConfirmDialog.newInstance(title, message, "", "");
        dialog.observeResult().subscribe(new Action1() {
            @Override
            public void call(Object dialogState) {
                handleDialogState((ConfirmDialog.DialogState)dialogState);
            }

            public void handleDialogState(ConfirmDialog.DialogState dialogState) {
                // OK runs onDelete and then refreshes the notification bar; every other dialog
                // state only undoes the flag and re-enables the list.
                if (ConfirmDialog.DialogState.DIALOG_OK == dialogState) {
                    onDelete();
                    NotificationBarManager notificationBarManager = NotificationBarManager.getInstance(activity);
                    notificationBarManager.refreshNotification();
                } else {
                    deleting = false;
                    mRecyclerView.setEnabled(true);
                }
            }
        });
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), ConfirmDialog.TAG);
    }


    /**
     * Counts groups, not child rows, and returns 0 while no adapter exists.
     */
    public int getRecordCount() {
        return adapter == null ? 0 : adapter.getGroupCount();
    }

}
