/*
 * Carries download requests for gift effects across processes over a Binder. A caller gets an
 * object from Stub.asInterface and calls the four methods. When the service is in another process,
 * each call goes through Proxy, which writes the interface token and the arguments into a Parcel
 * and sends them with the method's transaction code. On the service side, Stub.onTransact checks
 * the token, reads the arguments back in the same order and calls the service's implementation.
 * Each proxied call waits for the reply and rethrows any exception the service side recorded in
 * it.
 */
package com.zalnera.loach.download;

/**
 * The gift resource download service, as another process sees it: download one effect, one ahead
 * of the queue (or queued normally when downloadToTop is false), or a list, and register the
 * listener told about results.
 */
public interface IGiftDownInterface extends android.os.IInterface {

    void startDownLoad(com.zalnera.loach.download.bean.AnimEffect animEffect) throws android.os.RemoteException;

    void startDownLoadToTop(com.zalnera.loach.download.bean.AnimEffect animEffect, boolean downloadToTop) throws android.os.RemoteException;

    void startDownLoadList(java.util.List<com.zalnera.loach.download.bean.AnimEffect> animEffectList) throws android.os.RemoteException;

    void setOnDownLoadListener(com.zalnera.loach.download.IOnDownloadListener listener) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.zalnera.loach.download.IGiftDownInterface {
        private static final java.lang.String DESCRIPTOR = "com.zalnera.loach.download.IGiftDownInterface";
        /**
         * The proxy and the stub match calls by these codes, so both sides must number the methods
         * the same way.
         */
        static final int TRANSACTION_startDownLoad = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startDownLoadToTop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_startDownLoadList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setOnDownLoadListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface finds it when the caller
         * is in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.zalnera.loach.download.IGiftDownInterface asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the service object itself is returned and calls skip parceling;
            // otherwise a Proxy wraps the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.zalnera.loach.download.IGiftDownInterface))) {
                return ((com.zalnera.loach.download.IGiftDownInterface) iin);
            }
            return new com.zalnera.loach.download.IGiftDownInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * A null effect travels as an int marker 0; a present one as 1 followed by its parcel.
         */
        static com.zalnera.loach.download.bean.AnimEffect readEffect(android.os.Parcel data) {
            if (data.readInt() != 0) {
                return com.zalnera.loach.download.bean.AnimEffect.CREATOR.createFromParcel(data);
            }
            return null;
        }

        static void writeEffect(android.os.Parcel data, com.zalnera.loach.download.bean.AnimEffect effect) {
            if (effect != null) {
                data.writeInt(1);
                effect.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        }

        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags
        ) throws android.os.RemoteException {
            // Only method calls carry the interface token. System codes such as
            // INTERFACE_TRANSACTION fall outside this range and are not checked.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a query for the interface name with DESCRIPTOR.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startDownLoad: {
                    startDownLoad(readEffect(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startDownLoadToTop: {
                    com.zalnera.loach.download.bean.AnimEffect effect = readEffect(data);
                    // The flag comes after the effect, just as the proxy wrote it. It travels as
                    // an int written as 1 or 0, and any nonzero value reads as true.
                    boolean downloadToTop = data.readInt() != 0;
                    startDownLoadToTop(effect, downloadToTop);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startDownLoadList: {
                    startDownLoadList(data.createTypedArrayList(com.zalnera.loach.download.bean.AnimEffect.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setOnDownLoadListener: {
                    // A null binder arrives here when the caller passed no listener.
                    setOnDownLoadListener(com.zalnera.loach.download.IOnDownloadListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements com.zalnera.loach.download.IGiftDownInterface {
            /**
             * The binder of the service in the other process; every call goes through its
             * transact.
             */
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder rather than this proxy, so passing the proxy on passes
                // the service's own binder.
                return remote;
            }

            @Override
            public void startDownLoad(com.zalnera.loach.download.bean.AnimEffect animEffect) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeEffect(_data, animEffect);
                    // Flags 0 makes this a two-way call that blocks until the service has run the
                    // method and replied.
                    remote.transact(Stub.TRANSACTION_startDownLoad, _data, _reply, 0);
                    // Rethrows on this side an exception the service wrote into the reply. A reply
                    // with no exception means the call succeeded.
                    _reply.readException();
                } finally {
                    // Runs even when transact throws, so both pooled parcels are always given
                    // back.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startDownLoadToTop(com.zalnera.loach.download.bean.AnimEffect animEffect, boolean downloadToTop) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeEffect(_data, animEffect);
                    // Written after the effect because onTransact reads the effect first.
                    _data.writeInt(downloadToTop ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_startDownLoadToTop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startDownLoadList(java.util.List<com.zalnera.loach.download.bean.AnimEffect> animEffectList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the element count, then each effect with its own null marker. A null
                    // list is written as count -1, which createTypedArrayList on the stub side
                    // reads back as null.
                    _data.writeTypedList(animEffectList);
                    remote.transact(Stub.TRANSACTION_startDownLoadList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setOnDownLoadListener(com.zalnera.loach.download.IOnDownloadListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A missing listener is sent as a null binder, and onTransact hands it to
                    // IOnDownloadListener.Stub.asInterface.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(Stub.TRANSACTION_setOnDownLoadListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
