/*
 * Defines a two-call Binder IPC contract for reporting a weak network state and its end, with the
 * receiving Stub and the sending Proxy. It uses the same pattern as the sibling notify interface.
 * A Proxy serializes the arguments under the interface token, and the Stub's onTransact reads them
 * back in the same order before calling the abstract methods. The static Proxy.sDefaultImpl is
 * shared by all proxies and serves as a local fallback when transact reports the call unhandled.
 */
package com.dorvinia.cylavik.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface ITWeakNetNotify extends IInterface {
  abstract class Stub extends Binder implements ITWeakNetNotify {
    private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.ITWeakNetNotify";
    
    
    static final int TRANSACTION_onWeakNetState = 1;
    
    
    static final int TRANSACTION_onExitWeakNetwork = 2;
    
    
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }
    
    
    /**
     * Returns null for a null binder, the object itself for an in-process stub, and otherwise a
     * new Proxy around the remote binder.
     */
    public static ITWeakNetNotify asInterface(IBinder obj) {
      MethodTracer.j(17650);

      if (obj == null) {
        MethodTracer.m(17650);
        return null;
      }
      
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin!=null && iin instanceof ITWeakNetNotify) 
      {
        ITWeakNetNotify ret = (ITWeakNetNotify) iin;
        MethodTracer.m(17650);
        return ret;
      }
      ITWeakNetNotify.Stub.Proxy localProxy = new ITWeakNetNotify.Stub.Proxy(obj);
      MethodTracer.m(17650);
      return localProxy;
    }
    
    
    public static ITWeakNetNotify getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    
    /**
     * The fallback can be set only once with a non-null value; any later call returns false and
     * keeps the first one.
     */
    public static boolean setDefaultImpl(ITWeakNetNotify impl) {
      if ((Proxy.sDefaultImpl == null) && (impl != null)) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    
    
    public IBinder asBinder() {
      return this;
    }
    
    
    
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      MethodTracer.j(17651);

      boolean bool;
      switch (code) {
        default:
          bool = super.onTransact(code, data, reply, flags);
          MethodTracer.m(17651);
          return bool;
          
        case 1598968902: 
          reply.writeString(DESCRIPTOR);
          MethodTracer.m(17651);
          return true;
          
        // The int is read before the long, matching the order in which Proxy.onExitWeakNetwork
        // writes them.
        case 2: 
          data.enforceInterface(DESCRIPTOR);
          onExitWeakNetwork(data.readInt(), data.readLong());
          reply.writeNoException();
          MethodTracer.m(17651);
          return true;
          
        case 1: 
          data.enforceInterface(DESCRIPTOR);
          boolean bool1;
          if (data.readInt() != 0) {
            bool1 = true;
          } else {
            bool1 = false;
          }
          if (data.readInt() != 0) {
            bool = true;
          } else {
            bool = false;
          }
          // Java evaluates arguments left to right, so readLong runs before readInt. That matches
          // the proxy's writes of two flag ints, then the long, then the int. Swapping the last
          // two argument expressions would misread the parcel.
          onWeakNetState(bool1, bool, data.readLong(), data.readInt());
          reply.writeNoException();
          MethodTracer.m(17651);
          return true;
          
        }
    }
    
    
    /**
     * Sending side: each method packs its arguments and makes a synchronous call, with flags 0, on
     * mRemote.
     */
    public static class Proxy implements ITWeakNetNotify {
      
      public IBinder mRemote;
      
      
      public static ITWeakNetNotify sDefaultImpl;
      
      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      
      
      public IBinder asBinder() {
        return mRemote;
      }
      
      
      public void onWeakNetState(boolean weak, boolean isProxy, long time, int type)
          throws RemoteException {
        MethodTracer.j(2014);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(weak ? 1 : 0);
          _data.writeInt(isProxy ? 1 : 0);
          _data.writeLong(time);
          _data.writeInt(type);
          // If the remote binder does not handle the code and a default implementation is set, the
          // call runs locally and the reply is skipped.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onWeakNetState, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onWeakNetState(weak, isProxy, time, type);
            return;
          }
          _reply.readException();
          return;
        } finally {
          _reply.recycle();
          _data.recycle();
          MethodTracer.m(2014);
        }
      }
      
      
      public void onExitWeakNetwork(int type, long time)
          throws RemoteException {
        MethodTracer.j(2015);

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeLong(time);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onExitWeakNetwork, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onExitWeakNetwork(type, time);
            return;
          }
          _reply.readException();
          return;
        } finally {
          // Both parcels go back to the pool whichever path the method leaves by.
          _reply.recycle();
          _data.recycle();
          MethodTracer.m(2015);
        }
      }
    }
  }
  
  /**
   * A no-op implementation that does nothing for either notification and returns a null binder.
   */
  class Default implements ITWeakNetNotify {
    @Override
    public IBinder asBinder() {
      return null;
    }
    
    @Override
    public void onWeakNetState(boolean isWeakNet, boolean isProxy, long time, int netType) throws RemoteException {
    }
    
    @Override
    public void onExitWeakNetwork(int type, long time) throws RemoteException {
    }
  }
  
  public abstract void onWeakNetState(boolean isWeakNet, boolean isProxy, long time, int netType)
      throws RemoteException;
  
  public abstract void onExitWeakNetwork(int type, long time)
      throws RemoteException;
}
