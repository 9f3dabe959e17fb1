package com.quarelia.app.yizhi.mvp.feedarticle.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Comment box for the article page: show() lays a dimmed cover and an input bar (text field and
 * send button) over the bottom of the given layout and opens the keyboard. Sending non-empty text
 * passes it to the listener and closes the box; tapping the cover or pressing back closes it
 * without sending. Only one box is open at a time.
 */
public class CommentInputHelper {

    private static final String TAG_COVER = "comment_input_cover";
    private static final String TAG_BAR = "comment_input_bar";

    public interface OnCommentSubmitListener {
        /**
         * fromKeyboard is true when the keyboard's send action sent the text, false for the send
         * button.
         */
        void onSubmit(boolean fromKeyboard, String content);
    }

    public static void show(final Activity activity, final RelativeLayout parent, final OnCommentSubmitListener listener) {
        dismiss(activity, parent);

        final View cover = new View(activity);
        cover.setTag(TAG_COVER);
        cover.setBackgroundColor(0x66000000);
        cover.setClickable(true);
        parent.addView(cover, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(activity);
        bar.setTag(TAG_BAR);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);

        final EditText input = new EditText(activity);
        input.setHint("写评论...");
        input.setMaxLines(4);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(activity);
        send.setText("发送");
        send.setPadding(padding * 2, padding, padding, padding);
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.addView(bar, barParams);

        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(activity, parent);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(activity, parent, input, listener, false);
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submit(activity, parent, input, listener, true);
                    return true;
                }
                return false;
            }
        });
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss(activity, parent);
                    return true;
                }
                return false;
            }
        });

        input.requestFocus();
        input.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private static void submit(Activity activity, RelativeLayout parent, EditText input, OnCommentSubmitListener listener, boolean fromKeyboard) {
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        dismiss(activity, parent);
        if (listener != null) {
            listener.onSubmit(fromKeyboard, content);
        }
    }

    /**
     * Closes the box opened on parent, if any, and hides the keyboard.
     */
    public static void dismiss(Activity activity, RelativeLayout parent) {
        View bar = parent.findViewWithTag(TAG_BAR);
        if (bar != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(bar.getWindowToken(), 0);
            }
            parent.removeView(bar);
        }
        View cover = parent.findViewWithTag(TAG_COVER);
        if (cover != null) {
            parent.removeView(cover);
        }
    }
}
