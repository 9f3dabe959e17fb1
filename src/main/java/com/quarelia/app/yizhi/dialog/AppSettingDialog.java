/*
 * Shows one app's settings in a dialog. The package name and button text travel through the
 * fragment arguments. The item for that package is then loaded asynchronously and bound into an
 * icon, a name and a toggle. A user flip of the toggle saves a priority of 1 or 0 and posts a
 * priority-changed event once the priority update completes. The OK button and cancellation report
 * to a single DialogCallback, which observeDialogResult turns into an Observable that emits
 * DIALOG_OK or DIALOG_CANCEL once and then completes. onAttach must run before onCreate, because
 * the activity stored there is used to read the display metrics that onStart sizes the window
 * with.
 */
package com.quarelia.app.yizhi.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.internal.Preconditions;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.AppPriorityChangedEvent;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.utils.AppUriUtils;
import com.rey.material.widget.Button;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AppSettingDialog extends ExtDialogFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public static final String TAG = AppSettingDialog.class.getSimpleName();

    private String packageName;
    private String buttonText;
    /**
     * Null until the asynchronous lookup in bindViews delivers a non-null item; until then
     * onCheckedChanged ignores every toggle change.
     */
    private Item appInfo;
    private Activity activity;
    /**
     * Only one callback is held at a time; both onClick and onCancel check it for null before
     * reporting.
     */
    private DialogCallback callback;
    /**
     * Filled in onCreate from the activity's default display and read in onStart to compute the
     * window width.
     */
    private DisplayMetrics displayMetrics;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Values go into the argument Bundle so they survive fragment recreation; onCreate reads them
     * back under the same two keys.
     */
    public static AppSettingDialog newInstance(String packageName, String buttonText) {
        AppSettingDialog fragment = new AppSettingDialog();
        Bundle args = new Bundle();
        args.putString("bundle_message_package_name", packageName);
        args.putString("bundle_button_text", buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    // Applies the dialog style and reads the package name and button text from the arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.MyDialogTheme);
        setCancelable(true);
        Bundle args = getArguments();
        this.buttonText = args.getString("bundle_button_text");
        this.packageName = args.getString("bundle_message_package_name");

        displayMetrics = new DisplayMetrics();
        // Relies on the activity field that onAttach set, which happens before onCreate.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * A null argument leaves the current callback unchanged.
     */
    public void setCallback(DialogCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_category_setting,
                container, false);
        bindViews(view);
        return view;
    }

    /**
     * The toggle listener is attached before the item arrives. The lookup result is switched to
     * the main thread before it touches the views. If the lookup emits null, the filter drops it
     * and the views keep their layout defaults.
     */
    private void bindViews(View view) {
        final SimpleDraweeView icon = (SimpleDraweeView) view.findViewById(R.id.sdv_app_icon);
        final TextView appName = (TextView) view.findViewById(R.id.tv_app_name);
        final ToggleButton normalToggle = (ToggleButton) view.findViewById(R.id.tb_app_setting_normal);
        normalToggle.setOnCheckedChangeListener(this);

        AppDataManager.getInstance(activity).getItemByKey(packageName)
                .filter(new Func1<Item, Boolean>() {
                    @Override
                    public Boolean call(Item model) {
                        return model != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DefaultSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        bindAppInfo((Item) obj);
                    }

                    public void bindAppInfo(final Item model) {
                        appInfo = model;
                        ImageLoader.loadUriImage(AppUriUtils.buildAppIconUri(model.getKey()), icon);
                        appName.setText(model.getSummary());
                        icon.setImageURI(AppUriUtils.buildAppIconUri(model.getKey()));
                        // Priority 0 shows the toggle off and any other value, such as the 1
                        // written by onCheckedChanged, shows it on. setChecked also fires
                        // onCheckedChanged, and its isPressed check is what keeps this
                        // programmatic change from being saved.
                        if (model.getPriority() == 0) {
                            normalToggle.setChecked(false);
                        } else {
                            normalToggle.setChecked(true);
                        }
                    }
                });
        // The button text comes from the arguments; its clicks route to onClick.
        Button btn = (Button) view.findViewById(R.id.btn_ok);
        btn.setText(buttonText);
        btn.setOnClickListener(this);
    }

    // Sizes the dialog window to the screen width minus the margins
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The window fills the screen width less one dialog_margin on each side. For example, a
        // 1080-pixel screen with a 16-pixel margin gives 1080 − 32 = 1048 pixels.
        final int width = displayMetrics.widthPixels - activity.getResources()
                .getDimensionPixelSize(R.dimen.dialog_margin) * 2;
        attrs.width = width;
        window.setAttributes(attrs);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // Only btn_ok reports onConfirm, but every click dismisses. Dismissing is not cancelling,
        // so onCancel does not also fire and the result is reported once.
        switch (view.getId()) {
            case R.id.btn_ok:
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            default:
                //DO NOTHING
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs on back press or outside touch (enabled in onStart) and reports the cancellation
        // before the base handling.
        if (callback != null) {
            callback.onCancel();
        }
        super.onCancel(dialog);
    }

    /**
     * Each subscription installs its own callback on the dialog, so only the latest subscriber is
     * notified; it must be subscribed on the UI thread.
     */
    public Observable<DialogState> observeDialogResult() {
        return Observable.create(new DialogOnSubscribe(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed limits this to user taps. A null appInfo means the item has not loaded yet, so
        // the change is ignored.
        if (buttonView.isPressed() && appInfo != null) {
            // Checked maps to priority 1 and unchecked to 0, the same encoding that bindAppInfo
            // reads back.
            appInfo.setPriority(isChecked ? 1 : 0);
            // The save result is not observed; the empty subscriber only starts the save.
            AppDataManager.getInstance(activity).saveItem(appInfo).
                    subscribe(new DefaultSubscriber<Item>() {
                            }
                    );
            String eventName = isChecked ? "event_switch_notification_pass" : "event_switch_notification_intercept";
            TrackerImpl.getInstance(getContext()).trackEvent(eventName);

            // Updates the priority by key as a separate step. AppPriorityChangedEvent is posted
            // only when that update completes, so listeners run after the new value is written.
            AppDataManager.getInstance(activity).updateAppPriority(appInfo.getKey(), appInfo.getPriority())
                    .subscribe(new DefaultSubscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            RxEventBus.getInstance().post(new AppPriorityChangedEvent());
                        }
                    });
        }
    }

    /**
     * Bridges the dialog callback to an Observable subscriber. Each terminal callback emits one
     * DialogState and completes, and does nothing once the subscriber has unsubscribed.
     */
    private final class DialogOnSubscribe implements Observable.OnSubscribe {

        private final AppSettingDialog outer;

        DialogOnSubscribe(AppSettingDialog outer) {
            this.outer = outer;
        }

        @Override
        public void call(Object o) {
            // The raw OnSubscribe receives the subscriber as Object; it is cast and passed to the
            // typed subscribe.
            subscribe((Subscriber) o);
        }

        public void subscribe(final Subscriber<? super DialogState> subscriber) {
            // Throws when called off the main thread, since it replaces the fragment's callback.
            Preconditions.checkUiThread();
            outer.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(DialogState.DIALOG_OK);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onCancel() {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(DialogState.DIALOG_CANCEL);
                        subscriber.onCompleted();
                    }
                }
            });
            // MainThreadSubscription runs onUnsubscribe on the main thread even when
            // unsubscription happens elsewhere.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    outer.setCallback(null);
                }
            });
        }
    }
}
