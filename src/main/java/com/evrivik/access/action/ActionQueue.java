package com.evrivik.access.action;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered actions that turn on one setting, with the setting's localized name and
 * description. AutoSettingManager takes the actions one by one through nextAction. running is
 * true once the setting is on (already granted, or set by the last action's callback); enabled
 * says whether the user picked this setting to be run.
 */
public class ActionQueue {

    private final String appPackage;
    private final String appPage;
    private final List<BaseAccessAction> actions = new ArrayList<>();
    private int nextIndex = 0;
    private volatile boolean running = false;
    private volatile boolean enabled = true;
    private int flags;

    /**
     * @param appPackage the setting's name shown in the list
     * @param appPage    the setting's description shown below the name
     */
    public ActionQueue(String appPackage, String appPage) {
        this.appPackage = appPackage;
        this.appPage = appPage;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppPage() {
        return appPage;
    }

    public void addAction(BaseAccessAction action) {
        if (action != null) {
            actions.add(action);
        }
    }

    /**
     * The next action in the order they were added, or null once all have been handed out.
     */
    public synchronized BaseAccessAction nextAction() {
        if (nextIndex >= actions.size()) {
            return null;
        }
        return actions.get(nextIndex++);
    }

    public boolean getRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The setting number this queue belongs to, 1 to 6, the same numbers as the ActionList groups.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
