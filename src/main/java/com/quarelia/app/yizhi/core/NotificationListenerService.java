package com.quarelia.app.yizhi.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.quarelia.app.yizhi.aidl.IBinderFactory;
import com.quarelia.app.yizhi.aidl.INotificationListener;
import com.quarelia.app.yizhi.aidl.INotificationManager;
import com.quarelia.app.yizhi.entity.HookNotification;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.NotificationAccessCheckEvent;

/**
 * The system notification listener. It binds CoreLogic, takes its INotificationListener through
 * IBinderFactory, hands it every posted notification as a HookNotification and gives it an
 * INotificationManager through which CoreLogic cancels notifications.
 */
public class NotificationListenerService
        extends android.service.notification.NotificationListenerService
        implements ServiceConnection {
    private static final String LOG_TAG = NotificationListenerService.class.getSimpleName();
    public static final String ACTION_REQUIRE_BOUND = "action_require_bound";

    private INotificationListener notificationListener;
    private boolean listenerConnected = false;
    private boolean coreBound = false;
    private final NotificationManagerStub notificationManager = new NotificationManagerStub();
    /**
     * CoreLogic reads the database while it handles a notification, which must not happen on the
     * main thread, so notifications are handed over on this thread (as a binder call would be).
     */
    private HandlerThread deliveryThread;
    private Handler deliveryHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        deliveryThread = new HandlerThread(getPackageName() + ".listener.thread");
        deliveryThread.start();
        deliveryHandler = new Handler(deliveryThread.getLooper());
        bindCoreLogic();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sent by NotificationViewUtils.requestListenerBind when CoreLogic finds the listener not
        // enabled: bind CoreLogic again if needed and ask the system to rebind the listener.
        if (null != intent && ACTION_REQUIRE_BOUND.equals(intent.getAction())) {
            bindCoreLogic();
            if (!listenerConnected && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    requestRebind(new ComponentName(this, NotificationListenerService.class));
                } catch (Exception e) {
                    Log.w(LOG_TAG, "requestRebind", e);
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (coreBound) {
            unbindService(this);
            coreBound = false;
        }
        notificationListener = null;
        deliveryThread.quit();
        super.onDestroy();
    }

    private void bindCoreLogic() {
        if (!coreBound) {
            coreBound = bindService(new Intent(this, CoreLogic.class), this,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            IBinderFactory factory = IBinderFactory.Stub.asInterface(service);
            notificationListener = INotificationListener.Stub.asInterface(
                    factory.getBinder(CoreLogic.BINDER_NOTIFICATION_LISTENER));
            notificationListener.setManager(notificationManager);
            if (listenerConnected) {
                notificationListener.onListenerReady();
            }
        } catch (RemoteException e) {
            Log.w(LOG_TAG, "onServiceConnected", e);
            notificationListener = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        notificationListener = null;
        coreBound = false;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        listenerConnected = true;
        bindCoreLogic();
        if (null != notificationListener) {
            try {
                notificationListener.onListenerReady();
            } catch (RemoteException e) {
                Log.w(LOG_TAG, "onListenerReady", e);
            }
        }
        // CoreLogic answers this by checking notification access again.
        RxEventBus.getInstance().post(new NotificationAccessCheckEvent());
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        listenerConnected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        final INotificationListener listener = notificationListener;
        if (null != sbn && null != listener) {
            final HookNotification hn = new HookNotification(sbn);
            deliveryHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        listener.onNotificationPosted(hn.getKey(), hn.getPackageName(),
                                hn.getId());
                        listener.onHookNotification(hn);
                    } catch (Exception e) {
                        Log.w(LOG_TAG, "onNotificationPosted", e);
                    }
                }
            });
        }
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {
        final INotificationListener listener = notificationListener;
        if (null != sbn && null != listener) {
            deliveryHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        listener.onNotificationRemoved(sbn.getKey(), sbn.getPackageName(),
                                sbn.getId());
                    } catch (Exception e) {
                        Log.w(LOG_TAG, "onNotificationRemoved", e);
                    }
                }
            });
        }
    }

    private class NotificationManagerStub extends INotificationManager.Stub {
        @Override
        public boolean isEnabled() {
            return listenerConnected;
        }

        /**
         * Hands the notifications still in the status bar (missed while CoreLogic was not bound)
         * to CoreLogic, which stores them and cancels those of intercepted apps.
         */
        @Override
        public void clearNotifications() {
            StatusBarNotification[] active = null;
            try {
                active = getActiveNotifications();
            } catch (Exception e) {
                Log.w(LOG_TAG, "getActiveNotifications", e);
            }
            if (null != active) {
                for (StatusBarNotification sbn : active) {
                    onNotificationPosted(sbn);
                }
            }
        }

        /**
         * Cancels one notification from the status bar; by key where the platform has keys.
         */
        @Override
        public void postNotification(String key, String pkg, String tag, int id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && null != key) {
                cancelNotification(key);
            } else {
                cancelNotification(pkg, tag, id);
            }
        }
    }
}
