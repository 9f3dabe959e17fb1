/*
 * Obtains the device's advertising id by binding to the ads identifier service and talking to it
 * through a hand-written binder proxy. fetchAsync starts a new thread that calls bindAndFetch.
 * That method checks its preconditions and the store package, then binds. The result comes later
 * in the ServiceConnection callback: the proxy reads the id and the limit-tracking flag, the
 * callback is invoked once, and the service is unbound. The boolean from bindAndFetch only says
 * whether binding started, not whether an id was obtained.
 */
package com.evrivik.tools.user.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.evrivik.tools.common.log.core.Logger;

public class AdvertisingIdHelper {

    public static void fetchAsync(final Context context, final AdvertisingIdCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The boolean result is dropped, so a failed precondition or refused bind leaves
                // the callback uncalled.
                bindAndFetch(context, callback);
            }
        }).start();
    }

    // Must not run on the main thread; requires the Play Store to be installed.
    public static boolean bindAndFetch(final Context context, final AdvertisingIdCallback callback) {

        // The three checks fold into one flag: a call on the main thread, a null context or a null
        // callback returns false before any work, with no callback.
        boolean hasServiceAvailable = Looper.myLooper() != Looper.getMainLooper()
                && null != context
                && null != callback;
        if (!hasServiceAvailable) {
            return false;
        }

        try {
            // A lookup only: if the package is absent, getPackageInfo throws and the method
            // returns false.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            return false;
        }

        Intent adIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
        // setPackage pins the intent to that package, so only its service can match.
        adIntent.setPackage("com.google.android.gms");

        ServiceConnection sc = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                // Stays null if creating the proxy or either transaction throws, which selects
                // onFailure below.
                AdvertisingIdInfo info = null;
                try {
                    AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
                    info = new AdvertisingIdInfo(proxy.getAdvertisingId(), proxy.queryLimitTracking(true));
                } catch (Exception ex) {
                    Logger.error(ex);
                }

                // Callback errors are caught separately so that unbinding below still happens.
                try {
                    if (info == null) callback.onFailure();
                    else callback.onSuccess(info);
                } catch (Exception ex) {
                    Logger.error(ex);
                }

                try {
                    // Unbinding right after the single delivery ends the connection, so each bind
                    // yields at most one callback.
                    context.unbindService(this);
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        };

        // BIND_AUTO_CREATE starts the service if needed. A false return means the system would not
        // bind, and no onServiceConnected call follows.
        return context.bindService(adIntent, sc, Context.BIND_AUTO_CREATE);
    }

    public interface AdvertisingIdCallback {
        void onSuccess(AdvertisingIdInfo idInfo);
        void onFailure();
    }

    public static final class AdvertisingIdInfo {
        private final String advertisingId;
        private final boolean limitTracking;

        AdvertisingIdInfo(String advertisingId, boolean limitTracking) {
            this.advertisingId = advertisingId;
            this.limitTracking = limitTracking;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }
    }

    // Talks to the advertising id service over raw binder transactions.
    private static final class AdvertisingIdProxy implements IInterface {
        private IBinder remote;

        public AdvertisingIdProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * The transaction code and interface token must match the remote service's interface.
         * reply.readException rethrows any exception the service reported before the string is
         * read.
         */
        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public boolean queryLimitTracking(boolean enabled) throws RemoteException {
            // Starts as true and only a reply int of 0 turns it false; any other value, for
            // example 1 or 2, reads as true.
            boolean result = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean argument travels as the int 1 or 0.
                data.writeInt(enabled ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                int i = reply.readInt();
                if (i == 0) result = false;
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
