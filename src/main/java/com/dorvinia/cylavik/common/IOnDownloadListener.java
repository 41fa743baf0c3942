/*
 * Binder IPC contract for reporting downloads across processes. fireDownLoadStates carries a radio
 * id and an info string, and onDownloadFinished carries nothing. Stub is the receiving side: it
 * unpacks each incoming transaction by code and calls the matching method on itself. Proxy is the
 * sending side: it writes the arguments into a Parcel in the same order and waits on transact for
 * the reply. asInterface returns the local object when the binder lives in the same process and
 * wraps the binder in a Proxy otherwise.
 */
package com.dorvinia.cylavik.common;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOnDownloadListener extends IInterface {

     void fireDownLoadStates(int mRadioId, String downLoadedInfo) throws RemoteException;

     void onDownloadFinished() throws RemoteException;

    abstract class Stub extends android.os.Binder implements com.dorvinia.cylavik.common.IOnDownloadListener {
        /**
         * Proxy writes this interface token and Stub checks it, so both sides must use the
         * identical string or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.dorvinia.cylavik.common.IOnDownloadListener";
        /**
         * Proxy sends these codes and Stub dispatches on them, so both ends must hold the same
         * values.
         */
        static final int TRANSACTION_fireDownLoadStates = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onDownloadFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns this
            // same instance within the process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.dorvinia.cylavik.common.IOnDownloadListener asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process returns the local object, so calls skip parceling.
            if (((iin != null) && (iin instanceof com.dorvinia.cylavik.common.IOnDownloadListener))) {
                return ((com.dorvinia.cylavik.common.IOnDownloadListener) iin);
            }
            return new com.dorvinia.cylavik.common.IOnDownloadListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags
        ) throws android.os.RemoteException {
            // Only the user call codes carry the token; INTERFACE_TRANSACTION is answered without
            // reading one.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_fireDownLoadStates: {
                    // Reads in the exact order Proxy wrote: the int first, then the string.
                    int radioId = data.readInt();
                    java.lang.String info = data.readString();
                    fireDownLoadStates(radioId, info);
                    // Writes the header that Proxy's readException consumes; without it, the
                    // reading side would misread the reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDownloadFinished: {
                    onDownloadFinished();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements com.dorvinia.cylavik.common.IOnDownloadListener {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void fireDownLoadStates(int mRadioId, java.lang.String downLoadedInfo) throws android.os.RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come first, to match enforceInterface on the Stub side.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mRadioId);
                    _data.writeString(downLoadedInfo);
                    // Flag 0 makes this a two-way call that waits for the reply.
                    remote.transact(Stub.TRANSACTION_fireDownLoadStates, _data, _reply, 0);
                    // Rethrows here any exception that the Stub side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDownloadFinished() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_onDownloadFinished, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
