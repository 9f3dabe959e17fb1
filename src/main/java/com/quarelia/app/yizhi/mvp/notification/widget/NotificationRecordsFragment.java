/*
 * Shows the notification records for one position, switches between two child list styles and acts
 * as the presenter for whichever child is shown. onCreate reads the position and style from the
 * arguments built by newInstance. onCreateView shows the first style and subscribes to bus events
 * that switch the style or reload the list. The child calls back here to open an item, confirm
 * deleting one item or a group, share, reload or clear records, and results go back through
 * currentFragment. Dialogs, bus callbacks and list updates run on the main thread.
 */
package com.quarelia.app.yizhi.mvp.notification.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.AppInfo;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.dialog.AppSettingDialog;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.ExtDialogFragment;
import com.quarelia.app.yizhi.dialog.Share2Dialog;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CountEvent;
import com.quarelia.app.yizhi.event.model.DeleteCancelEvent;
import com.quarelia.app.yizhi.event.model.IdSetEvent;
import com.quarelia.app.yizhi.event.model.ItemUpdateEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.fragment.WebViewFragment;
import com.quarelia.app.yizhi.mvp.notification.presenter.NotificationDetailPresenter;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationDetailView;
import com.quarelia.app.yizhi.notification.IntentUtils;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class NotificationRecordsFragment extends BaseFragment implements NotificationDetailPresenter {

    /**
     * Packs position and style under the keys onCreate reads, so the fragment must be created here
     * or given the same arguments.
     */
    public static NotificationRecordsFragment newInstance(int position, int showStyle) {
        NotificationRecordsFragment fragment = new NotificationRecordsFragment();
        final Bundle args = new Bundle();
        args.putInt("bundle_arg_position", position);
        args.putInt("bundle_arg_show_style", showStyle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The child list shown now. It is null until showStyleFragment gets style 1 or 2 and is
     * replaced on each later switch.
     */
    private NotificationDetailView currentFragment;

    /**
     * Holds the argument after DeviceUtils.invertClassify has converted it. It is used for the
     * notification query and compared in refreshIfSelected.
     */
    private int position;
    private int showStyle;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must have arguments.
        position = DeviceUtils.invertClassify(getArguments().getInt("bundle_arg_position"));
        showStyle = getArguments().getInt("bundle_arg_show_style");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_notification_records, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Shows the initial style first, then registers the bus listeners. Both listeners are kept
        // with addSubscription.
        showStyleFragment(showStyle);
        onDelete();


        return view;
    }

    /**
     * Registers two bus listeners. A CountEvent sets the list style to the event's count, and an
     * IdSetEvent reloads the list through onChooseAll. Both are delivered on the main thread, so
     * the child swap and the reload run there.
     */
    private void onDelete() {
        Subscription countSubscription = RxEventBus.getInstance()
                .observe(CountEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCountEvent((CountEvent) o);
                    }

                    public void handleCountEvent(CountEvent event) {
                        // The field is overwritten first, so later reads see the new style. A
                        // count other than 1 or 2 changes the field but leaves the current child
                        // in place.
                        showStyle = event.getCount();
                        showStyleFragment(showStyle);
                    }
                });

        Subscription idSetSubscription = RxEventBus.getInstance()
                .observe(IdSetEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleIdSet((IdSetEvent) o);
                    }

                    public void handleIdSet(IdSetEvent event) {
                        onChooseAll();
                    }
                });

        addSubscription(countSubscription);
        addSubscription(idSetSubscription);
    }


    /**
     * Builds the child for the style, gives it this fragment as presenter, swaps it in and records
     * it in currentFragment. For example, style 2 shows NotificationRecordsStyleTwoFragment for
     * the same position. Any other value does nothing.
     */
    public void showStyleFragment(int showStyle) {
        if (showStyle == 1) {
            NotificationRecordsStyleOneFragment fragment = NotificationRecordsStyleOneFragment.newInstance(position);
            fragment.setPresenter(this);
            replaceFragment(fragment);
            currentFragment = fragment;
        } else if (showStyle == 2) {
            NotificationRecordsStyleTwoFragment fragment = NotificationRecordsStyleTwoFragment.newInstance(position);
            fragment.setPresenter(this);
            replaceFragment(fragment);
            currentFragment = fragment;
        }
    }

    private void replaceFragment(Fragment target) {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named after the
        // target's class is popped together with any entries above it. The replace below is not
        // added to the back stack.
        getChildFragmentManager().popBackStack(target.getClass().getSimpleName(), 1);
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.replace(R.id.ll_notification_records_list_container, target);
        // Commits even after the host has saved its state instead of throwing, so the swap can be
        // lost if the host is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void updateNotification(final AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
            return;
        }

        if (activity.getPackageName().equals(appInfo.getPackageName())) {
            return;
        }

        String className = appInfo.getClassName();
        if (className != null && className.equals("newbie")) {
            return;
        }

        String jumpUrl = appInfo.getExtra();
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (!DeviceUtils.isNetworkAvailable(activity)) {
                IntentUtils.startByNotification(activity, appInfo);
                return;
            }

            WebViewFragment fragment = new WebViewFragment();

            Bundle args = new Bundle();
            args.putString("key_intent_title", appInfo.getTitle());
            args.putString("key_intent_content", appInfo.getSummary());
            args.putString("key_intent_url", jumpUrl);
            fragment.setArguments(args);
            // The stream returned by the web fragment reports its state. Only STATE_OPEN_APP
            // starts the target app, and every other state is ignored.
            fragment.onChooseAll().subscribe(new DefaultSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleState((WebViewFragment.FragmentState) o);
                }

                public void handleState(WebViewFragment.FragmentState state) {
                    if (state == WebViewFragment.FragmentState.STATE_OPEN_APP) {
                        IntentUtils.startByNotification(activity, appInfo);
                    }
                }
            });

            // Added to the activity's own container rather than this fragment's child container,
            // and pushed on the back stack so Back removes the page.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .add(R.id.fl_fragment_container, fragment)
                    .addToBackStack(WebViewFragment.class.getName())
                    .commitAllowingStateLoss();
        } else {
            IntentUtils.startByNotification(activity, appInfo);
        }
    }

    @Override
    public void updateNotificationAt(final AppInfo appInfo, int status) {
        Func1 dialogFunc =
                new Func1<AppInfo, Observable<ExtDialogFragment.DialogState>>() {
                    @Override
                    public Observable<ExtDialogFragment.DialogState> call(AppInfo item) {
                        AppSettingDialog dialog = AppSettingDialog.newInstance(item.getPackageName(),
                                getString(R.string.notification_item_delete_single)
                        );
                        Observable<ExtDialogFragment.DialogState> resultEvent
                                = dialog.observeDialogResult();

                        dialog.show(getFragmentManager(), ConfirmDialog.TAG);
                        return resultEvent;
                    }
                };

        final Action1 handleResult =
                new Action1() {
                    @Override
                    public void call(Object o) {
                        handleDialogState((ExtDialogFragment.DialogState) o);
                    }

                    public void handleDialogState(final ExtDialogFragment.DialogState state) {
                        switch (state) {
                            case DIALOG_CANCEL:
                                // On both cancel and confirm the notification bar is redrawn from
                                // the store. Cancel also broadcasts DeleteCancelEvent so listeners can
                                // leave delete mode.
                                RxEventBus.getInstance().post(new DeleteCancelEvent());
                                NotificationBarManager.getInstance(activity).refreshNotification();
                                break;
                            case DIALOG_OK:
                                // OK uses currentFragment without a check, so a style of 1 or 2
                                // must already be shown. The tracked "status" property carries the
                                // item's sort order.
                                currentFragment.showNotification(appInfo);
                                NullSafeProperties extras = new NullSafeProperties();
                                extras.setProperty("status",
                                        String.valueOf(appInfo.getSortOrder())
                                        );

                                trackEventWithProperties("event_notification_remove_item",
                                        extras);

                                NotificationBarManager.getInstance(activity).refreshNotification();
                                break;
                            default:
                                // Ignore other actions
                                break;
                        }
                    }
                };

        // observeOn comes before flatMap, so the dialog is created and shown on the main thread
        // even when this method is called from another thread.
        Observable.just(appInfo).observeOn(AndroidSchedulers.mainThread())
                .flatMap(dialogFunc).subscribe(handleResult);
    }


    @Override
    public void updateAppRecord(final Item item) {
        if (item == null) {
            return;
        }

        Func1 dialogFunc =
                new Func1<Item, Observable<ExtDialogFragment.DialogState>>() {
                    @Override
                    public Observable<ExtDialogFragment.DialogState> call(Item item) {
                        String msg = getString(R.string.notification_item_delete_all);
                        AppSettingDialog dialog = AppSettingDialog.newInstance(item.getKey(), msg);
                        Observable<ExtDialogFragment.DialogState> resultEvent
                                = dialog.observeDialogResult();

                        dialog.show(getFragmentManager(), ConfirmDialog.TAG);
                        return resultEvent;
                    }
                };

        final Action1 handleResult =
                new Action1() {
                    @Override
                    public void call(Object o) {
                        handleDialogState((ExtDialogFragment.DialogState) o);
                    }

                    public void handleDialogState(final ExtDialogFragment.DialogState state) {
                        switch (state) {
                            case DIALOG_CANCEL:
                                RxEventBus.getInstance().post(new DeleteCancelEvent());
                                NotificationBarManager.getInstance(activity).refreshNotification();
                                break;
                            case DIALOG_OK:
                                currentFragment.showAppRecord(item);
                                NullSafeProperties extras = new NullSafeProperties();
                                extras.setProperty("status", String.valueOf(item.getPriority()));
                                trackEventWithProperties("event_notification_remove_group", extras);
                                NotificationBarManager.getInstance(activity).refreshNotification();
                                break;
                            default:
                                // Ignore other actions
                                break;
                        }
                    }
                };

        Observable.just(item).observeOn(AndroidSchedulers.mainThread())
                .flatMap(dialogFunc).subscribe(handleResult);
    }

    @Override
    public void removeAt(int status) {
        Share2Dialog dialog = Share2Dialog.newInstance(1);
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());

        NullSafeProperties extras = new NullSafeProperties();
        extras.setProperty("status", String.valueOf(status));
        trackEventWithProperties("event_notification_share", extras);
    }

    @Override
    public void onChooseAll() {
        addSubscription(AppDataManager.getInstance(activity)
                .queryNotifications(position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleNotifications((List<AppInfo>) o);
                    }

                    public void handleNotifications(List<AppInfo> notifications) {
                        if (null != currentFragment) {
                            currentFragment.showNotifications(notifications);
                        }
                    }
                }));
    }

    @Override
    public void removeById(long id) {
        AppDataManager.getInstance(getContext())
                .findNotification(id)
                .filter(new Func1<AppInfo, Boolean>() {
                    @Override
                    public Boolean call(AppInfo appRecord) {
                        return appRecord != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleRecord((AppInfo) o);
                    }

                    public void handleRecord(AppInfo record) {
                        deleteRecord(record);
                    }
                });
    }

    /**
     * Posts an ItemUpdateEvent built with the record and the code 1. Listeners on the bus act on
     * it.
     */
    public void deleteRecord(AppInfo appInfo) {
        ItemUpdateEvent event = new ItemUpdateEvent(appInfo, 1);
        event.setItem(appInfo);
        RxEventBus.getInstance().post(event);
    }

    @Override
    public void changeStatus(final int status) {
        AppDataManager dataManager = AppDataManager.getInstance(activity);
        dataManager.removeAllRecords(status)
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("removeAllNotificationRecords success");
                        NullSafeProperties properties = new NullSafeProperties();
                        properties.setProperty("status", String.valueOf(status));
                        trackEventWithProperties(
                                "event_notification_remove_all", properties);
                    }
                });
    }

    /**
     * Starts the delete-all flow of the shown list, only when the given position matches this
     * fragment's converted position.
     */
    public void refreshIfSelected(int selectPosition) {
        // Compares against the converted position, so callers must pass a value in the same
        // converted form. It does nothing while no child is shown.
        if (currentFragment != null && selectPosition == position) {
            currentFragment.onChooseAll();
        }
    }
}
