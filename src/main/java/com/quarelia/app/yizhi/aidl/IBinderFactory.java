/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: IBinderFactory.aidl
 */
package com.quarelia.app.yizhi.aidl;

/**
 * Hands out the binders of the core service by number (see CoreLogic.BINDER_*).
 */
public interface IBinderFactory extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder
            implements com.quarelia.app.yizhi.aidl.IBinderFactory {
        private static final java.lang.String DESCRIPTOR =
                "com.quarelia.app.yizhi.aidl.IBinderFactory";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quarelia.app.yizhi.aidl.IBinderFactory interface,
         * generating a proxy if needed.
         */
        public static com.quarelia.app.yizhi.aidl.IBinderFactory asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.quarelia.app.yizhi.aidl.IBinderFactory))) {
                return ((com.quarelia.app.yizhi.aidl.IBinderFactory) iin);
            }
            return new com.quarelia.app.yizhi.aidl.IBinderFactory.Stub.Proxy(obj);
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
                case TRANSACTION_getBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.IBinder _result = this.getBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.quarelia.app.yizhi.aidl.IBinderFactory {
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
            public android.os.IBinder getBinder(int which) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(which);
                    mRemote.transact(Stub.TRANSACTION_getBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_getBinder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public android.os.IBinder getBinder(int which) throws android.os.RemoteException;
}
