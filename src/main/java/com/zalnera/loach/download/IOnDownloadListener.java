/*
 * Carries the listener calls between processes over Binder. On the calling side, Proxy writes the
 * interface token and the arguments into a Parcel and sends them with transact. On the receiving
 * side, Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * abstract methods that the real listener implements. asInterface decides which side a caller
 * gets: the object itself when it lives in the same process, a Proxy otherwise. The write order in
 * Proxy, the read order in onTransact and the transaction codes must stay in step on both sides.
 */
package com.zalnera.loach.download;

/**
 * Told by the download service process about each gift resource: its state code, effect id and
 * local path, and when a whole list is done. A binder interface: calls may fail with
 * RemoteException when the other process is gone.
 */
public interface IOnDownloadListener extends android.os.IInterface {

    void fireDownLoadStates(int state, java.lang.String effectId, java.lang.String path) throws android.os.RemoteException;

    void onListDownloadFinished() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.zalnera.loach.download.IOnDownloadListener {
        /**
         * Written first into every request by Proxy and checked by enforceInterface, so both
         * processes must use the same string. It is also attached in the constructor, which lets
         * queryLocalInterface find this object.
         */
        private static final java.lang.String DESCRIPTOR = "com.zalnera.loach.download.IOnDownloadListener";
        /**
         * Each method has its own code, offset from FIRST_CALL_TRANSACTION. Both processes must
         * agree on them, so a new method needs a new code and the existing ones must keep their
         * values.
         */
        static final int TRANSACTION_fireDownLoadStates = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onListDownloadFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns
            // it directly and no parcels are used.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.zalnera.loach.download.IOnDownloadListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local match is returned as is and its calls run in place. A binder from another
            // process gets a Proxy, and a null binder gives null.
            if (((iin != null) && (iin instanceof com.zalnera.loach.download.IOnDownloadListener))) {
                return ((com.zalnera.loach.download.IOnDownloadListener) iin);
            }
            return new com.zalnera.loach.download.IOnDownloadListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code, android.os.Parcel data, android.os.Parcel reply, int flags
        ) throws android.os.RemoteException {
            // Only method codes carry the token; system codes such as INTERFACE_TRANSACTION are
            // handled without the check.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_fireDownLoadStates: {
                    // Reads int, string, string, exactly the order Proxy.fireDownLoadStates writes
                    // them; swapping either side would put the effect id into path.
                    int state = data.readInt();
                    java.lang.String effectId = data.readString();
                    java.lang.String path = data.readString();
                    fireDownLoadStates(state, effectId, path);
                    // Writes the no-error marker that the caller's readException expects to find.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onListDownloadFinished: {
                    onListDownloadFinished();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes this interface does not know go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements com.zalnera.loach.download.IOnDownloadListener {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void fireDownLoadStates(int state, java.lang.String effectId, java.lang.String path) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeString(effectId);
                    _data.writeString(path);
                    // Flags 0 make the call synchronous: the caller waits until onTransact in the
                    // other process returns.
                    remote.transact(Stub.TRANSACTION_fireDownLoadStates, _data, _reply, 0);
                    // Rethrows on the caller's side an exception that the other process wrote into
                    // the reply.
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact throws
                    // RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onListDownloadFinished() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // This call sends only the interface token; it carries no arguments.
                    remote.transact(Stub.TRANSACTION_onListDownloadFinished, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
