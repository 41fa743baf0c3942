/*
 * Defines a Binder IPC contract for downloading gift animation resources. On the calling side, a
 * Proxy writes an interface token and the arguments into a Parcel and sends a numbered
 * transaction. On the receiving side, the Stub checks the token, reads the arguments in the same
 * order, and dispatches to the abstract methods that the service implements. asInterface picks
 * between the local object and a Proxy, and ParcelHelper encodes a nullable Parcelable as a
 * presence int followed by its fields, so both sides must use it in matching order.
 */
package com.dorvinia.cylavik.common;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 礼物资源下载相关
 */
public interface IGiftDownInterface extends android.os.IInterface {
    /**
     * Service implementations extend this class; attaching the descriptor in the constructor is
     * what lets queryLocalInterface hand back this same object to callers in the same process.
     */
    abstract class Stub extends android.os.Binder implements com.dorvinia.cylavik.common.IGiftDownInterface {
        private static final java.lang.String DESCRIPTOR = "com.dorvinia.cylavik.common.IGiftDownInterface";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dorvinia.cylavik.common.IGiftDownInterface interface,
         * generating a proxy if needed.
         */
        public static com.dorvinia.cylavik.common.IGiftDownInterface asInterface(android.os.IBinder obj) {
            MethodTracer.enter(105796);
            // A null binder yields a null interface rather than a Proxy wrapping nothing.
            if (obj == null) {
                MethodTracer.exit(105796);
                return null;
            }
            // In the same process the binder returns the Stub itself, so calls go straight to the
            // implementation without parceling; otherwise a Proxy is built that marshals every
            // call over the binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.dorvinia.cylavik.common.IGiftDownInterface))) {
                MethodTracer.exit(105796);
                return ((com.dorvinia.cylavik.common.IGiftDownInterface) iin);
            }
            com.dorvinia.cylavik.common.IGiftDownInterface.Stub.Proxy proxy = new com.dorvinia.cylavik.common.IGiftDownInterface.Stub.Proxy(obj);
            MethodTracer.exit(105796);
            return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags
        ) throws android.os.RemoteException {
            MethodTracer.enter(105797);
            // Only codes in the user call range must carry the token; framework codes such as
            // INTERFACE_TRANSACTION lie outside it and are answered without one, and
            // enforceInterface throws when the token read does not match DESCRIPTOR.
            if ((code >= FIRST_CALL_TRANSACTION)
                    && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                // Replies with the descriptor so a peer can ask which interface this binder
                // serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    MethodTracer.exit(105797);
                    return true;
                }
                case TRANSACTION_startDownLoad: {
                    // readOptional mirrors the Proxy's writeOptional, so a leading 0 flag delivers
                    // null to startDownLoad and consumes nothing more.
                    startDownLoad((com.zalnera.loach.download.bean.AnimEffect) com.dorvinia.cylavik.common.IGiftDownInterface.ParcelHelper.readOptional(data, com.zalnera.loach.download.bean.AnimEffect.CREATOR));
                    // Writing the no-exception marker after the call returns lets the Proxy's
                    // readException return normally.
                    reply.writeNoException();
                    MethodTracer.exit(105797);
                    return true;
                }
                case TRANSACTION_startDownLoadToTop: {
                    startDownLoadToTop((com.zalnera.loach.download.bean.AnimEffect) com.dorvinia.cylavik.common.IGiftDownInterface.ParcelHelper.readOptional(data, com.zalnera.loach.download.bean.AnimEffect.CREATOR));
                    reply.writeNoException();
                    MethodTracer.exit(105797);
                    return true;
                }
                case TRANSACTION_startDownLoadList: {
                    // createTypedArrayList mirrors writeTypedList: it reads a count and then each
                    // element with its own presence flag, and a list written as null comes back as
                    // null.
                    startDownLoadList(data.createTypedArrayList(com.zalnera.loach.download.bean.AnimEffect.CREATOR));
                    reply.writeNoException();
                    MethodTracer.exit(105797);
                    return true;
                }
                case TRANSACTION_setOnDownLoadListener: {
                    // The binder read here is the caller's listener; asInterface turns it into a
                    // proxy, or into the object itself when in the same process, and a null binder
                    // gives a null listener.
                    setOnDownLoadListener(com.dorvinia.cylavik.common.IOnDownloadListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    MethodTracer.exit(105797);
                    return true;
                }
            }
            // Codes not matched above fall through to Binder's own handling of framework
            // transactions.
            boolean result = super.onTransact(code, data, reply, flags);
            MethodTracer.exit(105797);
            return result;
        }

        /**
         * Each method obtains two pooled parcels, writes the token and arguments, makes a blocking
         * transact with flags 0, and rethrows any exception the service reported; the finally
         * block recycles both parcels and calls MethodTracer.exit even when transact throws.
         */
        public static class Proxy implements com.dorvinia.cylavik.common.IGiftDownInterface {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * 单个资源下载
             */
            @Override
            public void startDownLoad(com.zalnera.loach.download.bean.AnimEffect animEffect)
                    throws android.os.RemoteException {
                MethodTracer.enter(105786);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must be written before the arguments because the Stub reads and
                    // enforces it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 then the AnimEffect fields, or just 0 for a null argument.
                    com.dorvinia.cylavik.common.IGiftDownInterface.ParcelHelper.writeOptional(_data, animEffect, 0);
                    remote.transact(com.dorvinia.cylavik.common.IGiftDownInterface.Stub.TRANSACTION_startDownLoad, _data,
                            _reply, 0);
                    // Rethrows an exception the service wrote into the reply; a reply that starts
                    // with the no-exception marker passes through.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool on success and on
                    // failure.
                    _reply.recycle();
                    _data.recycle();
                    MethodTracer.exit(105786);
                }
            }

            /**
             * 下载时，首先将给定的礼物资源插入下载队列的首位
             */
            @Override
            public void startDownLoadToTop(com.zalnera.loach.download.bean.AnimEffect animEffect)
                    throws android.os.RemoteException {
                MethodTracer.enter(105787);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same presence-flag encoding as startDownLoad; only the transaction code
                    // differs, so the Stub routes it to startDownLoadToTop.
                    com.dorvinia.cylavik.common.IGiftDownInterface.ParcelHelper.writeOptional(_data, animEffect, 0);
                    remote.transact(com.dorvinia.cylavik.common.IGiftDownInterface.Stub.TRANSACTION_startDownLoadToTop, _data,
                            _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    MethodTracer.exit(105787);
                }
            }

            /**
             * 列表资源下载
             */
            @Override
            public void startDownLoadList(java.util.List<com.zalnera.loach.download.bean.AnimEffect> animEffectList)
                    throws android.os.RemoteException {
                MethodTracer.enter(105788);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the element count (or the null marker for a null list) and then each
                    // element behind its own presence flag, matching createTypedArrayList in the
                    // Stub.
                    _data.writeTypedList(animEffectList);
                    remote.transact(com.dorvinia.cylavik.common.IGiftDownInterface.Stub.TRANSACTION_startDownLoadList, _data,
                            _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    MethodTracer.exit(105788);
                }
            }

            /**
             * 注册礼物资源下载观察者
             */
            @Override
            public void setOnDownLoadListener(
                    com.dorvinia.cylavik.common.IOnDownloadListener listener) throws android.os.RemoteException {
                MethodTracer.enter(105789);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener's binder so the service can later call back into this
                    // process; a null listener is written as a null binder.
                    _data.writeStrongInterface(listener);
                    remote.transact(
                            com.dorvinia.cylavik.common.IGiftDownInterface.Stub.TRANSACTION_setOnDownLoadListener,
                            _data,
                            _reply,
                            0
                    );
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    MethodTracer.exit(105789);
                }
            }
        }

        /**
         * These offsets from FIRST_CALL_TRANSACTION are the wire contract between Proxy and Stub;
         * a peer using different numbers would dispatch a call to the wrong method.
         */
        static final int TRANSACTION_startDownLoad = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startDownLoadToTop = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_startDownLoadList = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setOnDownLoadListener = (FIRST_CALL_TRANSACTION + 3);
    }

    /**
     * Nullable Parcelable encoding used by the single-effect calls; writes and reads must stay
     * paired in the same order on both sides.
     */
    class ParcelHelper {
        /**
         * Takes a raw Creator and returns Object, so the Stub casts the result to AnimEffect.
         */
        public static Object readOptional(android.os.Parcel parcel, android.os.Parcelable.Creator creator) {
            return readParcelable(parcel, creator);
        }

        public static void writeOptional(android.os.Parcel parcel, android.os.Parcelable data, int flags) {
            writeParcelable(parcel, data, flags);
        }

        public static <T> T readParcelable(
                android.os.Parcel parcel,
                android.os.Parcelable.Creator<T> creator
        ) {
            MethodTracer.enter(105818);
            // Example: a parcel holding int 0 gives null and reads nothing further, while int 1
            // makes the creator read the object's fields from the following bytes.
            boolean flag = parcel.readInt() != 0;
            T localParcelable = flag ? creator.createFromParcel(parcel) : null;
            MethodTracer.exit(105818);
            return localParcelable;
        }

        public static <T extends android.os.Parcelable> void writeParcelable(android.os.Parcel parcel, T data,
                                                                             int flags) {
            MethodTracer.enter(105819);
            // Example: a non-null AnimEffect produces int 1 followed by its writeToParcel output,
            // and null produces the single int 0.
            if (data != null) {
                parcel.writeInt(1);
                data.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
            MethodTracer.exit(105819);
        }
    }

    /**
     * 单个资源下载
     */
    public void startDownLoad(com.zalnera.loach.download.bean.AnimEffect effect) throws android.os.RemoteException;

    /**
     * 下载时，首先将给定的礼物资源插入下载队列的首位
     */
    public void startDownLoadToTop(com.zalnera.loach.download.bean.AnimEffect effect) throws android.os.RemoteException;

    /**
     * 列表资源下载
     */
    public void startDownLoadList(java.util.List<com.zalnera.loach.download.bean.AnimEffect> effectList) throws android.os.RemoteException;

    /**
     * 注册礼物资源下载观察者
     */
    public void setOnDownLoadListener(com.dorvinia.cylavik.common.IOnDownloadListener listener) throws android.os.RemoteException;
}
