/*
 * Asks through five reason buttons why an item is unwanted, logs the choice tagged with where the
 * dialog was opened, and reports on dismissal whether the fifth reason was chosen. newInstance
 * puts the origin into the arguments Bundle and onCreate reads it back. onStart uses it to pin the
 * window to the bottom for the feeds_article origin. onStart and onStop bracket the visible time
 * as a tracked page, and onDismiss passes the result to an optional ReasonListener.
 */
package com.quarelia.app.yizhi.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.utils.DensityUtils;

public class UnlikeDialog extends ExtDialogFragment {

    public static final String TAG = UnlikeDialog.class.getSimpleName();

    /**
     * Holds the ID of the last clicked reason button. It stays 0 if the dialog closes without a
     * click, which onDismiss reports as false.
     */
    private int selectedId;
    private ReasonListener listener;
    private String whereFrom;

    public static UnlikeDialog newInstance(String whereFrom) {
        UnlikeDialog fragment = new UnlikeDialog();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field, so onCreate can read it back after the
        // fragment is recreated.
        args.putString("input_arg_where_from", whereFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // whereFrom must be non-null, because onStart calls equals on it.
        whereFrom = getArguments().getString("input_arg_where_from");
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the feeds_article origin gets the full-width bottom placement and padding: 10 dp on
        // the left, top and right and 65 dp below. Other origins keep the theme's layout.
        if(whereFrom.equals("feeds_article")) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);

            int bottom = DensityUtils.dpToPx(getContext(), 65.0F);
            int padding = DensityUtils.dpToPx(getContext(), 10.0F);
            getDialog().getWindow().getDecorView().setPadding(padding, padding, padding, bottom);
        }
        TrackerImpl.getInstance(getContext()).beginPage("page_feeds_article_unlike_dialog");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with beginPage in onStart, so the page time spans the dialog being visible.
        TrackerImpl.getInstance(getContext()).endPage("page_feeds_article_unlike_dialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_unlike, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @OnClick({
            R.id.btn_reason_1
            , R.id.btn_reason_2
            , R.id.btn_reason_3
            , R.id.btn_reason_4
            , R.id.btn_reason_5
    })
    void onClick(View v) {
        selectedId = v.getId();
        switch (selectedId) {
            case R.id.btn_reason_1:
                // Each event name joins a reason tag and the origin; reason 4 opened from
                // feeds_article logs unlike_reason_not_interesting_feeds_article.
                TrackerImpl.getInstance(getContext()).trackEvent("unlike_reason_lame_" + whereFrom);
                break;
            case R.id.btn_reason_2:
                TrackerImpl.getInstance(getContext()).trackEvent("unlike_reason_not_real_" + whereFrom);
                break;
            case R.id.btn_reason_3:
                TrackerImpl.getInstance(getContext()).trackEvent("unlike_reason_readed_" + whereFrom);
                break;
            case R.id.btn_reason_4:
                TrackerImpl.getInstance(getContext()).trackEvent("unlike_reason_not_interesting_" + whereFrom);
                break;
            case R.id.btn_reason_5:
                TrackerImpl.getInstance(getContext()).trackEvent("unlike_reason_click_errorly_" + whereFrom);
                break;
        }
        // selectedId is set before dismiss, so onDismiss sees the choice.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            // True only for the fifth reason. The listener runs before super.onDismiss and is
            // skipped when none was set.
            listener.onDismissed(selectedId == R.id.btn_reason_5);
        }
        super.onDismiss(dialog);
    }

    /**
     * Called once per dismissal, with whether the chosen reason was btn_reason_5.
     */
    public interface ReasonListener {
        void onDismissed(boolean isErrorReason);
    }
}
