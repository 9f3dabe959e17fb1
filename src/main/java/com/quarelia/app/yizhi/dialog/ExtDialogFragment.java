/*
 * A DialogFragment base that catches any exception thrown by show and discards it, and logs any
 * exception thrown by dismiss. While started, it also dismisses itself when a broadcast with the
 * filtered action arrives; the receiver is registered in onStart and removed in onStop.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

public class ExtDialogFragment extends DialogFragment {
    private static final String TAG = ExtDialogFragment.class.getSimpleName();
    private BroadcastReceiver dismissReceiver;

    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }

    public static enum DialogState {
        DIALOG_OK, DIALOG_CANCEL, DIALOG_NOTPROMPT;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A show that throws leaves no dialog on screen and writes no log entry.
        try {
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered on the activity, and the null check on dismissReceiver stops
        // a second registration before onStop.
        if (getActivity() != null && dismissReceiver == null) {
            dismissReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dismiss();
                }
            };
            getActivity().registerReceiver(dismissReceiver, new IntentFilter("com.android.app.notificationbar.DisMiss_Dlg_Action"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null && dismissReceiver != null) {
            // This balances the registration in onStart; nulling the field lets a later onStart
            // register a fresh receiver.
            getActivity().unregisterReceiver(dismissReceiver);
            dismissReceiver = null;
        }
    }

    @Override
    public void dismiss() {
        // Failures are logged as warnings rather than thrown, so callers can call dismiss()
        // without a try block.
        try {
            super.dismiss();
        } catch (Exception ex) {
            Log.w(TAG, "Exception", ex);
        }
    }
}
