/*
 * Defines a binder interface that delivers a connection-status notice as a string key plus an
 * optional Bundle. The bundle travels both ways. Proxy2 writes a presence flag and then the
 * bundle, and Stub's onTransact rebuilds it and calls onConnStatus. onTransact then writes the
 * possibly changed bundle into the reply, and Proxy2 copies it back into the caller's own Bundle
 * object. asInterface returns the local object or a Proxy2, and Proxy2.sDefaultImpl is the
 * set-once fallback for calls the remote side does not handle.
 */
package com.dorvinia.cylavik.base.websocket.observer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface ConnStatusObserverHandle
  extends IInterface
{
  public abstract void onConnStatus(String key, Bundle bundle)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements ConnStatusObserverHandle
  {
    private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle";
    static final int TRANSACTION_onConnStatus = 1;

    public Stub()
    { 
      attachInterface(this, "com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle");
    }

    public static ConnStatusObserverHandle asInterface(IBinder binder)
    { 
      MethodTracer.enter(23622);
      if (binder == null)
      {
        MethodTracer.exit(23622);
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle");
      if ((localInterface != null) && ((localInterface instanceof ConnStatusObserverHandle)))
      {
        ConnStatusObserverHandle handle = (ConnStatusObserverHandle)localInterface;
        MethodTracer.exit(23622);
        return handle;
      }
      Proxy2 proxy = new Proxy2(binder);
      MethodTracer.exit(23622);
      return proxy;
    }

    public static ConnStatusObserverHandle getDefaultImpl()
    {
      return ConnStatusObserverHandle.Stub.Proxy2.sDefaultImpl;
    }

    public static boolean setDefaultImpl(ConnStatusObserverHandle impl)
    {
      // The fallback is accepted only if none is set yet and the argument is non-null.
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
      MethodTracer.enter(23623);
      switch (code)
      {
      default:
        boolean handled = super.onTransact(code, data, reply, flags);
        MethodTracer.exit(23623);
        return handled;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle");
        MethodTracer.exit(23623);
        return true;
      // Code 1 falls out of the switch into the status handling below.
      case 1:
      }
      data.enforceInterface("com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle");
      String key = data.readString();
      Bundle bundle;
      // A leading int marks presence: 0 means the caller sent null, and any other value means
      // bundle data follows, rebuilt through Bundle.CREATOR.
      if (data.readInt() != 0)
        bundle = Bundle.CREATOR.createFromParcel(data);
      else
        bundle = null;
      onConnStatus(key, bundle);
      reply.writeNoException();
      // Writing the bundle back after the call is what lets changes made inside onConnStatus reach
      // the caller. Flag 1 marks this write as a return value.
      if (bundle != null)
      {
        reply.writeInt(1);
        bundle.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      MethodTracer.exit(23623);
      return true;
    }

    public static class Proxy2
      implements ConnStatusObserverHandle
    {
      public static ConnStatusObserverHandle sDefaultImpl;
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
        return "com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle";
      }

      @Override
      public void onConnStatus(String key, Bundle bundle)
        throws RemoteException
      { 
        MethodTracer.enter(9017);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle");
          data.writeString(key);
          // This writes the same 0/1 presence flag that onTransact reads before it decides whether
          // to build a bundle.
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
          if ((!transacted) && (ConnStatusObserverHandle.Stub.getDefaultImpl() != null))
          {
            ConnStatusObserverHandle.Stub.getDefaultImpl().onConnStatus(key, bundle);
            return;
          }
          reply.readException();
          // A nonzero flag means the receiver sent bundle contents back, and they overwrite the
          // caller's bundle in place. When the caller passed null, the receiver saw null and wrote
          // 0, so this branch is skipped.
          if (reply.readInt() != 0)
            bundle.readFromParcel(reply);
          return;
        }
        finally
        {
          // The parcels are recycled in finally, so they return to the pool on both the normal and
          // the exception paths.
          reply.recycle();
          data.recycle();
          MethodTracer.exit(9017);
        }
      }
    }
  }

  /**
   * A stand-alone handle whose onConnStatus does nothing and whose asBinder returns null.
   */
  public static class DefaultImpl
    implements ConnStatusObserverHandle
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onConnStatus(String key, Bundle bundle)
      throws RemoteException
    {
    }
  }
}
