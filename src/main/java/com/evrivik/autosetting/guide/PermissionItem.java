package com.evrivik.autosetting.guide;

import android.content.Intent;

/**
 * One settings page a user can open by hand. type matches the ActionList group it is added to, and
 * title, description and intent stay null until set.
 */
public class PermissionItem {
    private int type;
    private Intent intent;
    private String title;
    private String description;

    public PermissionItem(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
