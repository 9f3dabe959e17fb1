package com.quarelia.app.yizhi.accessibility;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;

/**
 * A translucent tip AutoSettingActivity opens over the system accessibility settings: it names the
 * entry whose switch to turn on (the service carries the app's name) and what it does. A tap
 * anywhere closes it, and it closes itself once the service is on.
 */
public class AutoSettingGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceUtils.isAccessibilityEnabled(getApplicationContext())) {
            finish();
        }
    }

    /**
     * A panel at the bottom of the screen: the service's name in bold, its description below.
     */
    private View createContentView() {
        int padding = DensityUtils.dpToPx(this, 16.0F);

        TextView nameView = new TextView(this);
        nameView.setText(R.string.app_name);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(18.0F);
        nameView.setTypeface(Typeface.DEFAULT_BOLD);

        TextView descView = new TextView(this);
        descView.setText(R.string.accessibility_service_description);
        descView.setTextColor(Color.WHITE);
        descView.setTextSize(14.0F);

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xCC000000);
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(nameView);
        panel.addView(descView);

        FrameLayout root = new FrameLayout(this);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return root;
    }
}
