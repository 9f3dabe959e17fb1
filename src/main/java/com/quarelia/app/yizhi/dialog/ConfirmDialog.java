/*
 * A confirm/cancel dialog whose title, body and button labels come from the arguments bundle built
 * by newInstance. onAttach keeps the Context, and onCreate reads the arguments and measures the
 * screen. onCreateView fills the views, and onStart sizes the window from the width measured
 * earlier. Button clicks and back-key cancellation go to a single ConfirmCallback, and the dialog
 * then closes. observeResult wraps that callback in an Observable that emits one DialogState and
 * then completes.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.internal.Preconditions;
import com.quarelia.app.yizhi.R;

import rx.Observable;
import rx.Subscriber;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = ConfirmDialog.class.getSimpleName();
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * Both flags start false, and while they stay false both buttons show and receive this
     * fragment as their click listener.
     */
    private boolean hideOk = false;
    private boolean hideCancel = false;
    private ConfirmCallback callback;

    /**
     * Captured in onAttach; onCreate and onStart dereference it, so they rely on attach having run
     * first.
     */
    private Context context;
    private DisplayMetrics metrics;

    /**
     * The strings travel in the arguments bundle rather than in fields, so onCreate can read them
     * back even after the fragment is recreated.
     */
    public static ConfirmDialog newInstance(String title, String content, String okText, String cancelText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("bundle_message_title", title);
        args.putString("bundle_message_content", content);
        args.putString("bundle_cancel_btn_text", cancelText);
        args.putString("bundle_ok_btn_text", okText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme);
        setCancelable(true);
        Bundle bundle = getArguments();
        title = bundle.getString("bundle_message_title");
        content = bundle.getString("bundle_message_content");
        okText = bundle.getString("bundle_ok_btn_text");
        cancelText = bundle.getString("bundle_cancel_btn_text");

        // The screen metrics are read once here; onStart uses widthPixels to size the window.
        metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * A null argument is ignored, so an existing callback stays in place.
     */
    public void setCallback(ConfirmCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_dialog, container, false);
        // An empty or null title leaves the layout's default text in tv_title; the same rule
        // applies to the content and both button labels below.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
            contentTextView.setText(content);
        }

        // A hidden button gets no listener, so it can never report onOk or onCancel2.
        Button okButton = (Button) view.findViewById(R.id.btn_ok2);
        if (hideOk) {
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }

        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel2);
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        // Taps outside the dialog are ignored, but setCancelable(true) still lets the back key
        // cancel, which reaches onCancel below.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        // The window spans the screen width minus the margin on each side; for example, 1080 px
        // with a 48 px margin gives 984 px.
        layoutParams.width = metrics.widthPixels - margin * 2;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one callback method, and dismiss() runs after any branch, including ids
        // that match no case.
        switch (v.getId()) {
            case R.id.checkbox:
                if (callback != null) {
                    callback.onNotPrompt();
                }
                break;
            case R.id.btn_ok2:
                if (callback != null) {
                    callback.onOk();
                }
                break;
            case R.id.btn_cancel2:
                if (callback != null) {
                    callback.onCancel2();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Cancelling by the back key reports onCancel2, the same result as the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel2();
        }
        super.onCancel(dialog);
    }

    /**
     * Each subscription installs its own callback through setCallback, replacing any earlier one,
     * so only the latest subscriber receives results.
     */
    public Observable<DialogState> observeResult() {
        return Observable.create(new DialogSubscribe(this));
    }

    public interface ConfirmCallback {
        void onOk();

        void onCancel2();

        void onNotPrompt();
    }

    public enum DialogState {
        DIALOG_OK, DIALOG_CANCEL, DIALOG_NOTPROMPT;
    }

    final class DialogSubscribe implements Observable.OnSubscribe<DialogState> {
        private final ConfirmDialog owner;

        DialogSubscribe(ConfirmDialog owner) {
            this.owner = owner;
        }

        @Override public void call(final Subscriber<? super DialogState> subscriber) {
            // checkUiThread throws if subscribe runs off the main thread, because the callback is
            // installed on a fragment.
            Preconditions.checkUiThread();
            owner.setCallback(new ConfirmCallback() {
                @Override
                public void onOk() {
                    // The isUnsubscribed guard stops results going to a subscriber that has
                    // already left.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(DialogState.DIALOG_OK);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onCancel2() {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(DialogState.DIALOG_CANCEL);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onNotPrompt() {
                    subscriber.onNext(DialogState.DIALOG_NOTPROMPT);
                    subscriber.onCompleted();
                }
            });
            // The MainThreadSubscription runs onUnsubscribe on the main thread when the subscriber
            // unsubscribes.
            subscriber.add(new rx.android.MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    owner.setCallback(null);
                }
            });
        }
    }

}
