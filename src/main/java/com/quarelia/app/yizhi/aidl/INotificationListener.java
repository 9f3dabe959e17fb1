/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: INotificationListener.aidl
 */
package com.quarelia.app.yizhi.aidl;

/**
 * Implemented by the core service; the notification listener service hands it the notifications
 * it receives from the system and the manager through which they can be acted on.
 */
public interface INotificationListener extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder
            implements com.quarelia.app.yizhi.aidl.INotificationListener {
        private static final java.lang.String DESCRIPTOR =
                "com.quarelia.app.yizhi.aidl.INotificationListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quarelia.app.yizhi.aidl.INotificationListener
         * interface, generating a proxy if needed.
         */
        public static com.quarelia.app.yizhi.aidl.INotificationListener asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)
                    && (iin instanceof com.quarelia.app.yizhi.aidl.INotificationListener))) {
                return ((com.quarelia.app.yizhi.aidl.INotificationListener) iin);
            }
            return new com.quarelia.app.yizhi.aidl.INotificationListener.Stub.Proxy(obj);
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
                case TRANSACTION_onHookNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    com.quarelia.app.yizhi.entity.HookNotification _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.quarelia.app.yizhi.entity.HookNotification.CREATOR
                                .createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onHookNotification(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onNotificationPosted: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onNotificationPosted(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onNotificationRemoved: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onNotificationRemoved(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setManager: {
                    data.enforceInterface(DESCRIPTOR);
                    com.quarelia.app.yizhi.aidl.INotificationManager _arg0;
                    _arg0 = com.quarelia.app.yizhi.aidl.INotificationManager.Stub
                            .asInterface(data.readStrongBinder());
                    this.setManager(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onListenerReady: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onListenerReady();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.quarelia.app.yizhi.aidl.INotificationListener {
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
            public void onHookNotification(com.quarelia.app.yizhi.entity.HookNotification hn)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((hn != null)) {
                        _data.writeInt(1);
                        hn.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onHookNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onNotificationPosted(java.lang.String data, java.lang.String pkg, int id)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    _data.writeString(pkg);
                    _data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_onNotificationPosted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onNotificationRemoved(java.lang.String data, java.lang.String pkg, int id)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    _data.writeString(pkg);
                    _data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_onNotificationRemoved, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setManager(com.quarelia.app.yizhi.aidl.INotificationManager manager)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((manager != null)) ? (manager.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setManager, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onListenerReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onListenerReady, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onHookNotification =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onNotificationPosted =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onNotificationRemoved =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setManager = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onListenerReady =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    public void onHookNotification(com.quarelia.app.yizhi.entity.HookNotification hn)
            throws android.os.RemoteException;

    public void onNotificationPosted(java.lang.String data, java.lang.String pkg, int id)
            throws android.os.RemoteException;

    public void onNotificationRemoved(java.lang.String data, java.lang.String pkg, int id)
            throws android.os.RemoteException;

    public void setManager(com.quarelia.app.yizhi.aidl.INotificationManager manager)
            throws android.os.RemoteException;

    public void onListenerReady() throws android.os.RemoteException;
}
