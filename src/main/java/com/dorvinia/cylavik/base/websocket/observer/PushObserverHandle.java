/*
 * Defines a binder interface that delivers a pushed message as a string key and an optional
 * Bundle. asInterface returns either the local object or a Proxy2 that marshals the key, a
 * presence flag and the bundle, then sends code 1. On the receiving side, Stub's onTransact
 * unmarshals them in the same order, calls onPush, and writes the bundle back into the reply.
 * Proxy2 then refreshes the caller's bundle from that reply. The set-once Proxy2.sDefaultImpl
 * takes over calls that the remote side reports it did not handle.
 */
package com.dorvinia.cylavik.base.websocket.observer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface PushObserverHandle
  extends IInterface
{
  public abstract void onPush(String key, Bundle bundle)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements PushObserverHandle
  {
    private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle";
    static final int TRANSACTION_onPush = 1;

    public Stub()
    { 
      attachInterface(this, "com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle");
    }

    public static PushObserverHandle asInterface(IBinder binder)
    { 
      MethodTracer.enter(16334);
      if (binder == null)
      {
        MethodTracer.exit(16334);
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle");
      // A local binder that already implements the interface is used directly.
      if ((localInterface != null) && ((localInterface instanceof PushObserverHandle)))
      {
        PushObserverHandle handle = (PushObserverHandle)localInterface;
        MethodTracer.exit(16334);
        return handle;
      }
      Proxy2 proxy = new Proxy2(binder);
      MethodTracer.exit(16334);
      return proxy;
    }

    public static PushObserverHandle getDefaultImpl()
    {
      return PushObserverHandle.Stub.Proxy2.sDefaultImpl;
    }

    public static boolean setDefaultImpl(PushObserverHandle impl)
    {
      // Only the first non-null fallback is stored; any later attempt returns false.
      if ((Proxy2.sDefaultImpl == null) && (impl != null))
      {
        Proxy2.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      MethodTracer.enter(16335);
      switch (code)
      {
      default:
        boolean handled = super.onTransact(code, data, reply, flags);
        MethodTracer.exit(16335);
        return handled;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle");
        MethodTracer.exit(16335);
        return true;
      // Code 1 leaves the switch and continues into the onPush handling below.
      case 1:
      }
      data.enforceInterface("com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle");
      String key = data.readString();
      Bundle bundle;
      // The int flag decides between a null bundle (0) and one rebuilt from the data that follows.
      if (data.readInt() != 0)
        bundle = Bundle.CREATOR.createFromParcel(data);
      else
        bundle = null;
      onPush(key, bundle);
      reply.writeNoException();
      // The flag and bundle are echoed into the reply so edits made by onPush travel back to the
      // caller. Flag 1 tags the write as a return value.
      if (bundle != null)
      {
        reply.writeInt(1);
        bundle.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      MethodTracer.exit(16335);
      return true;
    }

    public static class Proxy2
      implements PushObserverHandle
    {
      public static PushObserverHandle sDefaultImpl;
      public IBinder mRemote;

      public Proxy2(IBinder remote)
      { 
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public String getInterfaceDescriptor()
      { 
        return "com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle";
      }

      @Override
      public void onPush(String key, Bundle bundle)
        throws RemoteException
      { 
        MethodTracer.enter(2990);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle");
          data.writeString(key);
          // The presence flag lets a null bundle cross the binder: 0 alone is written, with no
          // bundle data after it.
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          boolean transacted = this.mRemote.transact(1, data, reply, 0);
          // The call is rerouted to the fallback only when transact returns false and a fallback
          // exists.
          if ((!transacted) && (PushObserverHandle.Stub.getDefaultImpl() != null))
          {
            PushObserverHandle.Stub.getDefaultImpl().onPush(key, bundle);
            return;
          }
          reply.readException();
          // A nonzero flag means bundle contents follow, and they replace those of the caller's
          // bundle. The receiver writes 0 for a null bundle, so a null argument never reaches
          // readFromParcel.
          if (reply.readInt() != 0)
            bundle.readFromParcel(reply);
          return;
        }
        finally
        {
          // Recycling in finally returns both parcels to the pool even if the remote call throws.
          reply.recycle();
          data.recycle();
          MethodTracer.exit(2990);
        }
      }
    }
  }

  /**
   * A placeholder handle: onPush does nothing and asBinder returns null.
   */
  public static class DefaultImpl
    implements PushObserverHandle
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onPush(String key, Bundle bundle)
      throws RemoteException
    {
    }
  }
}
