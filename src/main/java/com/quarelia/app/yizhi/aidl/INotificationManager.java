/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: INotificationManager.aidl
 */
package com.quarelia.app.yizhi.aidl;

/**
 * Implemented by the notification listener service; the core service calls it to ask whether the
 * listener is connected and to act on notifications in the status bar.
 */
public interface INotificationManager extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder
            implements com.quarelia.app.yizhi.aidl.INotificationManager {
        private static final java.lang.String DESCRIPTOR =
                "com.quarelia.app.yizhi.aidl.INotificationManager";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quarelia.app.yizhi.aidl.INotificationManager
         * interface, generating a proxy if needed.
         */
        public static com.quarelia.app.yizhi.aidl.INotificationManager asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)
                    && (iin instanceof com.quarelia.app.yizhi.aidl.INotificationManager))) {
                return ((com.quarelia.app.yizhi.aidl.INotificationManager) iin);
            }
            return new com.quarelia.app.yizhi.aidl.INotificationManager.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                                  int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_clearNotifications: {
                    data.enforceInterface(DESCRIPTOR);
                    this.clearNotifications();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_postNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    this.postNotification(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.quarelia.app.yizhi.aidl.INotificationManager {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isEnabled() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void clearNotifications() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clearNotifications, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void postNotification(java.lang.String key, java.lang.String pkg,
                                         java.lang.String tag, int id)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(pkg);
                    _data.writeString(tag);
                    _data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_postNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_isEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_clearNotifications =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_postNotification =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * Whether the notification listener is connected to the system.
     */
    public boolean isEnabled() throws android.os.RemoteException;

    /**
     * Handles the notifications still shown in the status bar.
     */
    public void clearNotifications() throws android.os.RemoteException;

    /**
     * Acts on (cancels) one status bar notification.
     */
    public void postNotification(java.lang.String key, java.lang.String pkg,
                                 java.lang.String tag, int id) throws android.os.RemoteException;
}
