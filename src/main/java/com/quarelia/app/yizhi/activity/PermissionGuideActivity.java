/*
 * Shows a guide panel for notification access while asking the core service to register its
 * notification listener. Leaving slides the panel down by its own height and, when the animation
 * ends, moves the task to the back instead of destroying the activity. onResume runs that exit
 * once access is enabled, and otherwise puts the panel back at zero translation.
 */
package com.quarelia.app.yizhi.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.utils.NotificationViewUtils;

public class PermissionGuideActivity extends Activity {

    /**
     * Does not call super.finish, so taps, back and onResume all go through this slide-out and
     * move the task to the back.
     */
    @Override
    public void finish() {
        final View tipContainer = findViewById(R.id.rl_permission_container);
        tipContainer.animate().translationY(tipContainer.getHeight()).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        PermissionGuideActivity.super.moveTaskToBack(false);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
        ).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_permission_guide);
        getWindow().getDecorView().setBackground(null);
        findViewById(R.id.ll_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent asks the service again to register the listener, just as onPostCreate
        // does on first creation.
        registerNotificationListener();
    }

    private void registerNotificationListener() {
        Intent service = new Intent(this, CoreLogic.class);
        service.setAction("action_register_notification_listener");
        startService(service);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        registerNotificationListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NotificationViewUtils.isNotificationAccessEnabled(this)) {
            finish();
        } else {
            findViewById(R.id.rl_permission_container).setTranslationY(0f);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up, and every key up is consumed, whichever key it is.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return true;
    }
}
