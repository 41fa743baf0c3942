/*
 * Defines a Binder IPC contract with four calls (net state, auth, push data, proxy connect
 * finished) and both sides of its wire format. A Stub subclass receives calls in onTransact and
 * unpacks them into the abstract methods. A Proxy packs the same arguments into a Parcel for a
 * remote binder. The two sides agree only through the shared DESCRIPTOR, the transaction codes and
 * the order in which arguments are written and read. Proxy.sDefaultImpl is static state shared by
 * every proxy and is used as a fallback when a transaction is not handled.
 */
package com.dorvinia.cylavik.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface ITNetNotify extends IInterface {
  /**
   * Receiving side: an implementation extends Stub, fills in the four abstract methods and hands
   * itself out as an IBinder.
   */
  abstract class Stub extends Binder implements ITNetNotify {
    private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.ITNetNotify";
    
    
    static final int TRANSACTION_onNetState = 1;
    
    
    static final int TRANSACTION_doAuth = 2;
    
    
    static final int TRANSACTION_onPush = 3;
    
    
    static final int TRANSACTION_proxyConnectFinish = 4;
    
    
    /**
     * Attaching under DESCRIPTOR makes queryLocalInterface on this binder return the object
     * itself, which is what lets asInterface skip the proxy in the same process.
     */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }
    
    
    /**
     * Returns null for a null binder and the local object when the binder was created in this
     * process. Otherwise it wraps the binder in a new Proxy, so each call from here crosses the
     * process boundary through transact.
     */
    public static ITNetNotify asInterface(IBinder obj) {
      MethodTracer.j(12134);
      
      if (obj == null) 
      {
        MethodTracer.m(12134);
        return null;
        
      }
      
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin!=null && iin instanceof ITNetNotify) 
      {
        ITNetNotify localITNetNotify = (ITNetNotify) iin;
        MethodTracer.m(12134);
        return localITNetNotify;
      }
      
      ITNetNotify.Stub.Proxy localProxy = new ITNetNotify.Stub.Proxy(obj);
      MethodTracer.m(12134);
      return localProxy;
    }
    
    
    
    public static ITNetNotify getDefaultImpl() {
      
      return Proxy.sDefaultImpl;
    }
    
    
    /**
     * Only the first non-null implementation is stored; later calls and null arguments leave it
     * unchanged and return false. The value is static, so it applies to every Proxy instance.
     */
    public static boolean setDefaultImpl(ITNetNotify impl) {
      if ((Proxy.sDefaultImpl == null) && (impl != null))
      {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    
    
    public IBinder asBinder() {
      return this;
    }

    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      MethodTracer.j(12135);

      boolean bool;
      switch (code) {
        default:
          bool = super.onTransact(code, data, reply, flags);
          MethodTracer.m(12135);
          return bool;
          
        // For this code the stub writes DESCRIPTOR into the reply and checks no token.
        case 1598968902: 
          reply.writeString(DESCRIPTOR);
          MethodTracer.m(12135);
          return true;

        case 4:
          data.enforceInterface(DESCRIPTOR);
          proxyConnectFinish();
          reply.writeNoException();
          MethodTracer.m(12135);
          return true;

        // onPush is the only call with a result, and the boolean travels as an int. For example,
        // true is written as 1 and the proxy turns any non-zero value back into true.
        case 3:
          data.enforceInterface(DESCRIPTOR);
          int i = data.readInt();
          int j = data.readInt();
          byte[] arrayOfByte = data.createByteArray();
          bool = onPush(i, j, arrayOfByte);
          reply.writeNoException();
          reply.writeInt(bool ? 1 : 0);
          MethodTracer.m(12135);
          return true;

        // A boolean is read back from an int, and any non-zero value counts as true.
        case 2:
          data.enforceInterface(DESCRIPTOR);
          if (data.readInt() != 0) {
            bool = true;
          } else {
            bool = false;
          }
          doAuth(bool);
          reply.writeNoException();
          MethodTracer.m(12135);
          return true;

        case 1: 
          data.enforceInterface(DESCRIPTOR);
          onNetState(data.readInt(), data.readString());
          reply.writeNoException();
          MethodTracer.m(12135);
          return true;
        }
    }
    
    
    /**
     * Calling side: every method writes the token and arguments, sends the call synchronously
     * (flags 0) and then rethrows any exception reported in the reply.
     */
    public static class Proxy implements ITNetNotify {
      
      public IBinder mRemote;
      
      
      public static ITNetNotify sDefaultImpl;
      
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      
      
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      
      
      public IBinder asBinder() {
        return mRemote;
      }
      
      
      
      public void onNetState(int state, String strMD5)
          throws RemoteException {
        MethodTracer.j(16813);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(state);
          _data.writeString(strMD5);
          // If transact returns false and a default implementation was registered, the call goes
          // to that local object instead and the reply is never read. If transact returns false
          // with no default, readException still runs on the empty reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onNetState, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onNetState(state, strMD5);
            return;
          }
          _reply.readException();
          return;
        } finally {
          // The finally block recycles both parcels on every path, including the early return
          // after the fallback call.
          _reply.recycle();
          _data.recycle();
          MethodTracer.m(16813);
        }
      }
      
      
      public void doAuth(boolean relocation)
          throws RemoteException {
        MethodTracer.j(16814);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(relocation ? 1 : 0);
          boolean _status = mRemote.transact(Stub.TRANSACTION_doAuth, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().doAuth(relocation);
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
          MethodTracer.m(16814);
        }
      }
      
      
      
      public boolean onPush(int cmdId, int action, byte[] data)
          throws RemoteException {
        MethodTracer.j(16815);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          boolean bool;
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(cmdId);
          _data.writeInt(action);
          _data.writeByteArray(data);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPush, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            bool = Stub.getDefaultImpl().onPush(cmdId, action, data);
            return bool;
          }
          _reply.readException();
          
          // This decodes the int written by the stub's onPush case into the returned boolean.
          if (_reply.readInt() != 0) {
            bool = true;
          } else {
            bool = false;
          }
          return bool;
        } finally {
          _reply.recycle();
          _data.recycle();
          MethodTracer.m(16815);
        }
      }
      
      
      
      public void proxyConnectFinish()
          throws RemoteException {
        MethodTracer.j(16816);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_proxyConnectFinish, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().proxyConnectFinish();
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
          MethodTracer.m(16816);
        }
      }
    }
  }
  
  /**
   * A no-op implementation: it ignores every call, returns false from onPush and has no binder. It
   * suits use as the argument to setDefaultImpl.
   */
  class Default implements ITNetNotify {
    @Override
    public IBinder asBinder() {
      return null;
    }
    
    @Override
    public void onNetState(int state, String strMD5) throws RemoteException {
    }
    
    @Override
    public void doAuth(boolean relocation) throws RemoteException {
    }
    
    @Override
    public boolean onPush(int cmdId, int action, byte[] data) throws RemoteException {
      return false;
    }
    
    @Override
    public void proxyConnectFinish() throws RemoteException {
    }
  }
  
  public abstract void onNetState(int state, String strMD5)
      throws RemoteException;
  
  public abstract void doAuth(boolean relocation)
      throws RemoteException;
  
  public abstract boolean onPush(int cmdId, int action, byte[] data)
      throws RemoteException;
  
  public abstract void proxyConnectFinish()
      throws RemoteException;
}
