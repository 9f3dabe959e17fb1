/*
 * Shows a progress layout with an optional message. The message and whether the user may cancel
 * travel through the fragment arguments. A single optional listener is told about every dismissal.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;

public class LoadingDialog extends ExtDialogFragment {

    public static final String TAG = LoadingDialog.class.getSimpleName();

    private CharSequence message;
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismissed();
    }

    /**
     * With cancelable false, back press and outside touches leave the dialog up until dismiss is
     * called.
     */
    public static LoadingDialog newInstance(CharSequence message, boolean cancelable) {
        LoadingDialog fragment = new LoadingDialog();
        Bundle args = new Bundle();
        args.putCharSequence("message", message);
        args.putBoolean("isCancelable", cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    // Reads the message and the cancelable flag from the arguments and applies the dialog style
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        message = args.getCharSequence("message");
        setCancelable(args.getBoolean("isCancelable"));

        setStyle(1, R.style.MyDialogTheme);
    }

    // Inflates the loading layout and shows the message if one was given
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_loading, container, false);

        TextView messageView = (TextView) rootView.findViewById(R.id.progress_message);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        return rootView;
    }

    /**
     * Only one listener is held: a later call replaces it, and null turns notification off.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismiss runs for both dismiss and cancel, so the listener hears about every close, and
        // it is called before the base handling.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        super.onDismiss(dialog);
    }
}
