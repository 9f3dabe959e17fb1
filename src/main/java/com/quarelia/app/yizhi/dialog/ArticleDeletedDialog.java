package com.quarelia.app.yizhi.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quarelia.app.yizhi.R;

/**
 * Tells the user that the original of an article is no longer available. FeedsArticleActivity
 * shows it from "see original" through the activity's framework fragment manager, so this is a
 * framework DialogFragment like UpgradeTipDialog. The only action is the OK button, which closes
 * it.
 */
public class ArticleDeletedDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_article_deleted, container, false);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same width as the other centred dialogs: the screen width minus the margin on each side.
        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = metrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.dialog_margin) * 2;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
