package com.evrivik.autosetting.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evrivik.access.action.ActionQueue;
import com.evrivik.access.action.BaseAccessAction;
import com.evrivik.access.action.CheckBoxAction;
import com.evrivik.access.action.IntentAction;
import com.evrivik.access.action.SwitchAction;
import com.evrivik.access.action.TextClickAction;
import com.evrivik.accessibility.NodeUtils;
import com.evrivik.rom.Rom;
import com.evrivik.rom.RomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a list of setting queues one action at a time, driven by accessibility events. Action
 * handling runs on a private worker thread.
 */
public class AutoSettingManager implements EventProcessor {

    private static final String TAG = "AutoSettingManager";

    private BaseAccessAction currentStep;
    private Context context;
    private static AutoSettingManager instance;
    private Handler handler;
    private HandlerThread workerThread;
    private ProgressListener listener;
    private List<ActionQueue> steps;

    /**
     * Index into steps of the queue being run. It equals steps.size() once every queue is used up.
     */
    private int stepIndex = 0;
    /**
     * Last stepIndex passed to the listener, so each step is reported once. Starting at -1 makes
     * the first event report step 0.
     */
    private int reportedIndex = -1;
    /**
     * Size of steps taken at build time and used as the count in onProgress.
     */
    private int stepTotal;

    private String appName = null;

    public interface ProgressListener {
        void onProgress(int step, int count);

        void onFinished();
    }

    private AutoSettingManager() {

    }

    /**
     * Creates the shared instance lazily. release() clears it, so the next call builds a fresh
     * one.
     */
    public static AutoSettingManager getInstance() {
        if (instance == null) {
            synchronized (AutoSettingManager.class) {
                if (instance == null) {
                    instance = new AutoSettingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before either build method, since both read the context. Each call starts a new
     * worker thread.
     */
    public AutoSettingManager initialize(Context context) {
        this.context = context;
        startWorkerThread();
        return instance;
    }

    /**
     * Quits the worker looper and drops the queues. Listener, handler and indexes are left as they
     * are.
     */
    public void release() {
        instance = null;
        if (workerThread != null) {
            workerThread.quit();
        }
        if (steps != null) {
            steps.clear();
            steps = null;
        }
    }

    private void startWorkerThread() {
        workerThread = new HandlerThread("accessibility_processer");
        workerThread.start();
        Looper looper = workerThread.getLooper();
        // Message 0 is sent delayed by the current action's timeout and removed when an action
        // completes in time. So it only fires when an action stalls or throws.
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // move on to the next action
                        AutoSettingManager.this.advance(0, null);
                        break;
                    case 1:
                        // no actions left
                        if (listener != null) {
                            listener.onFinished();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Builds queues in a fixed order: notification, overlay, SMS, startup, power, permission.
     * Queues for settings already granted are marked running. Each queue's flag is the same
     * setting number that buildSteps accepts.
     */
    public void buildDefaultSteps() {
        appName = getAppLabel();
        Log.d(TAG, "appName:"+appName);
        Rom rom = RomManager.getInstance(context);
        steps = new ArrayList<>();

        ActionQueue step = rom.buildNotificationEntry(appName);
        if (step != null) {
            if (rom.isNotificationListenerEnabled()) {
                step.setRunning(true);
            }
            step.setFlags(2);
            steps.add(step);
        }

        step = rom.buildFloatEntry(appName);
        if (step != null) {
            if (rom.isAppOpsAllowed()) {
                step.setRunning(true);
            }
            step.setFlags(1);
            steps.add(step);
        }

        step = rom.buildSmsEntry(appName);
        if (step != null) {
            if (rom.isSmsPermissionGranted()) {
                step.setRunning(true);
            }
            step.setFlags(5);
            steps.add(step);
        }

        step = rom.buildStartupEntry(appName);
        if (step != null) {
            step.setFlags(3);
            steps.add(step);
        }

        step = rom.buildPowerEntry(appName);
        if (step != null) {
            step.setFlags(4);
            steps.add(step);
        }

        step = rom.buildPermissionEntry(appName);
        if (step != null) {
            step.setFlags(6);
            steps.add(step);
        }

        // nextAction may move stepIndex past disabled or empty queues before the first action is
        // chosen.
        currentStep = nextAction();
        stepTotal = steps.size();
    }

    /**
     * Same queues as buildDefaultSteps, but in the order given. Numbers outside 1..6 are ignored,
     * and a repeated number adds its queue again.
     */
    public void buildSteps(ArrayList<Integer> settings) {
        appName = getAppLabel();
        Log.d(TAG, "appName:"+appName);
        Rom rom = RomManager.getInstance(context);
        steps = new ArrayList<>();
        for (int flag : settings) {
            switch (flag) {
                case 1: {
                    ActionQueue step = rom.buildFloatEntry(appName);
                    if (step != null) {
                        if (rom.isAppOpsAllowed()) {
                            step.setRunning(true);
                        }
                        step.setFlags(1);
                        steps.add(step);
                    }
                    break;
                }
                case 2: {
                    ActionQueue step = rom.buildNotificationEntry(appName);
                    if (step != null) {
                        if (rom.isNotificationListenerEnabled()) {
                            step.setRunning(true);
                        }
                        step.setFlags(2);
                        steps.add(step);
                    }
                    break;
                }
                case 3: {
                    ActionQueue step = rom.buildStartupEntry(appName);
                    if (step != null) {
                        step.setFlags(3);
                        steps.add(step);
                    }
                    break;
                }
                case 4: {
                    ActionQueue step = rom.buildPowerEntry(appName);
                    if (step != null) {
                        step.setFlags(4);
                        steps.add(step);
                    }
                    break;
                }
                case 5: {
                    ActionQueue step = rom.buildSmsEntry(appName);
                    if (step != null) {
                        if (rom.isSmsPermissionGranted()) {
                            step.setRunning(true);
                        }
                        step.setFlags(5);
                        steps.add(step);
                    }
                    break;
                }
                case 6: {
                    ActionQueue step = rom.buildPermissionEntry(appName);
                    if (step != null) {
                        step.setFlags(6);
                        steps.add(step);
                    }
                    break;
                }
            }
        }

        currentStep = nextAction();
        stepTotal = steps.size();
    }

    public List<ActionQueue> getSteps() {
        return steps;
    }

    private int getStepCount() {
        return steps == null ? 0 : steps.size();
    }

    /**
     * Returns the next action of the current queue, or moves on when that queue is disabled or has
     * no actions left. Returns null once stepIndex passes the last queue. Recursion depth grows by
     * one for each skipped queue.
     */
    public BaseAccessAction nextAction() {
        BaseAccessAction action = null;
        if (stepIndex > getStepCount() - 1) {
            return action;
        }

        ActionQueue step = steps.get(stepIndex);
        action = step.nextAction();
        // For a disabled queue, the action already taken from it is dropped.
        if (!step.getEnabled()) {
            stepIndex++;
            action = nextAction();
        } else if (action == null) {
            stepIndex++;
            action = nextAction();
        }
        return action;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Reports each step index once, 1-based: stepIndex 0 of 3 queues gives onProgress(1, 3). An
     * index past the end gives onFinished.
     */
    private void reportProgress() {
        if (stepIndex == reportedIndex) {
            return;
        }
        reportedIndex = stepIndex;

        if (stepIndex >= 0 && stepIndex < getStepCount()) {
            ActionQueue step = steps.get(stepIndex);
            if (step != null && listener != null) {
                listener.onProgress(stepIndex + 1, stepTotal);
            }
        } else if (stepIndex >= getStepCount()) {
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
    }

    @Override
    public void onAccessibilityEvent(final AccessibilityEvent event, final AccessibilityNodeInfo info) {
        // Runs before the null check, so completion is still reported after the last action.
        reportProgress();

        if (currentStep == null) {
            return;
        }

        final int eventType = event.getEventType();
        if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // A window change marks the current action finished, which lets optional actions
            // proceed in handleEvent.
            currentStep.setFinished(true);
        }
        // Clicks are matched against the event's source node; all other events use the node passed
        // in.
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            final AccessibilityNodeInfo source = event.getSource();
            // All handling is posted to the worker thread, which is the only place currentStep is
            // advanced.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleEvent(eventType, source);
                }
            });

        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleEvent(eventType, info);
                }
            });
        }
    }

    private void handleEvent(int eventType, AccessibilityNodeInfo info) {
        // An optional action waits until a window change has marked it finished.
        if (currentStep.getOptional() && !currentStep.getFinished()) {
            return;
        }
        try {
            // Intent actions need no matching node, so they run at once and move on.
            if (currentStep instanceof IntentAction) {
                currentStep.perform();
                handler.removeMessages(0);
                advance(eventType, info);

            } else if (currentStep instanceof TextClickAction
                    || currentStep instanceof SwitchAction
                    || currentStep instanceof CheckBoxAction) {
                // 3: perform the action, 2: already done, 1: scroll further
                if (currentStep.matchNode(eventType, info) == 3) {
                    currentStep.perform();
                    // Cancels the stall timeout of the action just done. advance arms a new one
                    // for the next action.
                    handler.removeMessages(0);
                    advance(eventType, info);
                } else if (currentStep.matchNode(eventType, info) == 2) {
                    // The node is already in the wanted state, so only the callback runs. The
                    // queue can still be marked running.
                    currentStep.notifyCallback();
                    handler.removeMessages(0);
                    advance(eventType, info);
                } else if (currentStep.matchNode(eventType, info) == 1) {
                    // Any other result does nothing until the next event.
                    NodeUtils.scrollForward(info);
                }
            }

        } catch (Throwable t) {
            // Any failure is treated like a stall: message 0 moves on at once.
            Log.e(TAG, "onAccessibilityEvent exception", t);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Arms the next action's timeout and tries it right away against the same event and node. With
     * no action left, message 1 reports completion.
     */
    private void advance(int eventType, AccessibilityNodeInfo info) {
        currentStep = nextAction();
        if (currentStep != null) {
            handler.sendEmptyMessageDelayed(0, currentStep.getTimeout());
            handleEvent(eventType, info);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Returns the app's display label, or null on failure. Builders use it for matching and may
     * return no queue without it.
     */
    private String getAppLabel(){
        String applicationName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
            Log.w(TAG, "getApplicationName exception", e);
        }
        return applicationName;
    }

}
