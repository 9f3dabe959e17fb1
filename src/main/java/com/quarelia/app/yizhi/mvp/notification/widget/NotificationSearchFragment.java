/*
 * Searches stored notifications as the user types and shows one of three panels: tips for an empty
 * query, the result list, or an empty-result message. Text changes are debounced and handed to a
 * presenter created with this view, which answers through showNotifications. Tapping a result
 * opens it in a web view page or launches its app. A long press deletes it after confirmation and
 * posts an ItemUpdateEvent, so a records list whose status matches the item's sort order also
 * drops it.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemUpdateEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.fragment.WebViewFragment;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationClickListener;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationExpandableListAdapter;
import com.quarelia.app.yizhi.mvp.notification.adapter.NotificationLongClickListener;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationSearchPresenter;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationSearchPresenterImpl;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationListView;
import com.quarelia.app.yizhi.notification.IntentUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.widget.ClearEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.jakewharton.rxbinding.widget.RxTextView;

public class NotificationSearchFragment extends BaseFragment implements NotificationListView {

    @BindView(R.id.action_bar)
    FrameLayout mActionBar;

    @BindView(R.id.ll_search_result_empty)
    LinearLayout mLLSearchResultEmpty;

    @BindView(R.id.rcv_result)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search_bar)
    ClearEditText mETSearchBar;

    @BindView(R.id.ll_search_tips)
    LinearLayout mLLSearchTips;

    private NotificationExpandableListAdapter adapter;

    private NotificationSearchPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new NotificationSearchPresenterImpl(getActivity(), this);
        // Despite its name, this sets up the list, listeners, search stream and keyboard. It must
        // run after binding.
        onChooseAll();
        return view;
    }

    private void onChooseAll() {
        // Pads the action bar down by the status bar height so its content sits below the status
        // bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        adapter = new NotificationExpandableListAdapter(getActivity(), true);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new NotificationClickListener() {
            @Override
            public void onItemClick(AppInfo appInfo) {
                openNotification(appInfo);
            }
        });

        adapter.setItemLongClickListener(new NotificationLongClickListener() {
            @Override
            public void onItemLongClick(AppInfo appInfo, int position) {
                confirmDelete(appInfo);
            }
        });

        // Waits 600 ms after the last change before emitting, so typing "abc" quickly gives one
        // search for "abc". RxBinding also emits the current text on subscription, so an empty bar
        // starts in the tips state.
        RxTextView.textChanges(mETSearchBar)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSearchText(((CharSequence)o));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    public void handleSearchText(CharSequence text) {
                        // An empty query shows the tips panel instead of searching.
                        if (TextUtils.isEmpty(text)) {
                            onDelete();
                        } else {
                            presenter.search(String.valueOf(text));
                        }
                    }
                });
        mETSearchBar.requestFocus();
        // Posted so the keyboard is requested after the focused search bar is attached to its
        // window.
        mETSearchBar.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = ((InputMethodManager)mETSearchBar.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.showSoftInput(mETSearchBar, 0);
            }
        });

    }

    @OnClick(R.id.btn_cancel)
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_cancel: {
                close();
                break;
            }
        }
    }

    @Override
    public void close() {
        super.close();
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }

    }

    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null check covers calls after unbinding, when the search bar field has been cleared.
        if (imm.isActive() && mETSearchBar != null) {
            imm.hideSoftInputFromWindow(mETSearchBar.getWindowToken(), 0);
        }
    }

    /**
     * Switches to the tips state: list and empty-result panel hidden, tips shown.
     */
    private void onDelete() {
        mRecyclerView.setVisibility(View.GONE);
        mLLSearchResultEmpty.setVisibility(View.GONE);
        mLLSearchTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotifications(List<AppInfo> notificationList) {
        if (DeviceUtils.isListEmpty(notificationList)) {
            showEmptyResult();
        } else {
            showResultList();
            adapter.setRecords(notificationList);
            // setRecords is followed by a full refresh so the list redraws with the new results.
            adapter.notifyDataSetChanged();
        }
    }

    private void showResultList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLLSearchTips.setVisibility(View.GONE);
        mLLSearchResultEmpty.setVisibility(View.GONE);
    }

    private void showEmptyResult() {
        mRecyclerView.setVisibility(View.GONE);
        mLLSearchResultEmpty.setVisibility(View.VISIBLE);
        mLLSearchTips.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before deleting a single result. Cancel does nothing.
     */
    private void confirmDelete(final AppInfo appInfo) {
        String title = this.activity.getString(R.string.confirm_dialog_title);
        String content = this.activity.getString(R.string.notification_item_delete_confirm_text);
        String ok = this.activity.getString(R.string.confirm_dialog_btn_ok);
        String cancel = this.activity.getString(R.string.confirm_dialog_btn_cancel);
        ConfirmDialog dialog = ConfirmDialog.newInstance(title, content, ok, cancel);
        Action1 callback = new Action1() {
            @Override
            public void call(Object dialogState) {
                handleDialogState(((ConfirmDialog.DialogState)dialogState));
            }

            public void handleDialogState(ConfirmDialog.DialogState dialogState) {
                if (ConfirmDialog.DialogState.DIALOG_OK == dialogState) {
                    AppDataManager appDataManager = AppDataManager.getInstance(activity);
                    // The stored delete runs asynchronously and only logs on completion; the list
                    // is updated immediately.
                    appDataManager.deleteNotification(appInfo)
                            .subscribe(new DefaultSubscriber<Void>() {
                                @Override
                                public void onCompleted() {
                                    Logger.info("delete notification success");
                                }
                            });
                    adapter.removeRecord(appInfo);
                    // Code 2 is the removal code that records lists act on when the item's sort
                    // order matches their status.
                    RxEventBus.getInstance().post(new ItemUpdateEvent(appInfo, 2));
                    // Counts every adapter row, so the empty-result panel appears only when no
                    // rows remain.
                    if (adapter.getItemCount() == 0) {
                        showEmptyResult();
                    }
                }
            }
        };
        dialog.observeResult().subscribe(callback);
        dialog.show(getFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void showError(Throwable throwable) {
        Logger.error(throwable);
    }

    /**
     * Does nothing for a null record, an empty package name, this app's own package, or class name
     * "newbie".
     */
    private void openNotification(final AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.getPackageName()) || activity.getPackageName().equals(appInfo.getPackageName())) {
            return;
        }
        if (appInfo.getClassName() != null && appInfo.getClassName().equals("newbie")) {
            return;
        }

        String extra = appInfo.getExtra();
        // A non-empty extra opens a web view page only below Android N; otherwise, and when
        // offline, the notification's app is started directly.
        if (!TextUtils.isEmpty(extra) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            if (!DeviceUtils.isNetworkAvailable(this.activity)) {
                IntentUtils.startByNotification(activity, appInfo);
            } else {
                WebViewFragment fragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_intent_title", appInfo.getTitle());
                bundle.putString("key_intent_content", appInfo.getSummary());
                bundle.putString("key_intent_url", extra);
                fragment.setArguments(bundle);
                // Subscribed before the fragment is added, so a STATE_OPEN_APP result starts the
                // notification's app.
                fragment.onChooseAll().subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleFragmentState(((WebViewFragment.FragmentState)o));
                    }

                    public void handleFragmentState(WebViewFragment.FragmentState fragmentState) {
                        // handle open app
                        if (fragmentState == WebViewFragment.FragmentState.STATE_OPEN_APP) {
                            IntentUtils.startByNotification(activity, appInfo);
                        }
                    }
                });
                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                           R.anim.fade_in, R.anim.fade_out)
                        .add(R.id.fl_fragment_container, fragment)
                        .addToBackStack(WebViewFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        } else {
            IntentUtils.startByNotification(activity, appInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackPageEnd in onPause, so each visible period is tracked as one page view.
        trackPageStart("page_notification_search");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_notification_search");
    }

}
