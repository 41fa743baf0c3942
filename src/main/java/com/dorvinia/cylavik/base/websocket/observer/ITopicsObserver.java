/*
 * Defines a binder interface that notifies a subscription with a key, a topic string and an
 * optional Bundle. Proxy2, returned by asInterface for a remote binder, writes the key, the topic,
 * a presence flag and the bundle, then sends code 1. Stub's onTransact reads these in the same
 * order, calls onSubscribe, and returns the bundle in the reply. Proxy2 then reads the returned
 * bundle into the caller's object, so the Bundle acts as an in/out argument. Proxy2.sDefaultImpl
 * receives calls the remote side reports as unhandled, and setDefaultImpl can fill it only once.
 */
package com.dorvinia.cylavik.base.websocket.observer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface ITopicsObserver
  extends IInterface
{
  public abstract void onSubscribe(String key, String topic, Bundle bundle)
    throws RemoteException;

  public static abstract class Stub extends Binder implements ITopicsObserver
  {
    private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver";
    static final int TRANSACTION_onSubscribe = 1;

    public Stub()
    { 
      attachInterface(this, "com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver");
    }

    public static ITopicsObserver asInterface(IBinder binder) {
      MethodTracer.enter(13066);
      if (binder == null)
      {
        MethodTracer.exit(13066);
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver");
      // A same-process binder yields the observer itself rather than a proxy.
      if ((localInterface != null) && ((localInterface instanceof ITopicsObserver)))
      {
        ITopicsObserver observer = (ITopicsObserver)localInterface;
        MethodTracer.exit(13066);
        return observer;
      }
      Proxy2 proxy = new Proxy2(binder);
      MethodTracer.exit(13066);
      return proxy;
    }

    public static ITopicsObserver getDefaultImpl()
    {
      return Stub.Proxy2.sDefaultImpl;
    }

    public static boolean setDefaultImpl(ITopicsObserver impl) {
      if ((Proxy2.sDefaultImpl == null) && (impl != null))
      {
        Proxy2.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      MethodTracer.enter(13067);
      switch (code)
      {
      default:
        boolean handled = super.onTransact(code, data, reply, flags);
        MethodTracer.exit(13067);
        return handled;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver");
        MethodTracer.exit(13067);
        return true;
      // Code 1 is handled after the switch, because control falls out of it here.
      case 1:
      }
      data.enforceInterface("com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver");
      // The key comes before the topic, matching the order of the two writeString calls in
      // Proxy2.onSubscribe.
      String key = data.readString();
      String topic = data.readString();
      Bundle bundle;
      // 0 stands for a null bundle; any other value means bundle contents follow in the parcel.
      if (data.readInt() != 0)
        bundle = Bundle.CREATOR.createFromParcel(data);
      else
        bundle = null;
      onSubscribe(key, topic, bundle);
      reply.writeNoException();
      // The bundle is sent back, preceded by the same presence flag, so the caller sees any
      // changes onSubscribe made to it.
      if (bundle != null)
      {
        reply.writeInt(1);
        bundle.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      MethodTracer.exit(13067);
      return true;
    }

    public static class Proxy2
      implements ITopicsObserver
    {
      public static ITopicsObserver sDefaultImpl;
      public IBinder mRemote;

      public Proxy2(IBinder remote)
      {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() { 
        return "com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver";
      }

      @Override
      public void onSubscribe(String key, String topic, Bundle bundle)
        throws RemoteException
      { 
        MethodTracer.enter(12680);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver");
          data.writeString(key);
          data.writeString(topic);
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Transaction code 1 selects onSubscribe, matching TRANSACTION_onSubscribe.
          boolean transacted = this.mRemote.transact(1, data, reply, 0);
          // The fallback applies only when the remote side did not handle the call and a fallback
          // has been registered.
          if ((!transacted) && (ITopicsObserver.Stub.getDefaultImpl() != null))
          {
            ITopicsObserver.Stub.getDefaultImpl().onSubscribe(key, topic, bundle);
            return;
          }
          reply.readException();
          // The returned contents are copied into the caller's bundle object. A null bundle on the
          // way in produces a 0 flag on the way back, so that case never reaches readFromParcel.
          if (reply.readInt() != 0)
            bundle.readFromParcel(reply);
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
          MethodTracer.exit(12680);
        }
      }
    }
  }

  /**
   * A no-op observer: onSubscribe ignores its arguments and asBinder returns null.
   */
  public static class DefaultImpl
    implements ITopicsObserver
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onSubscribe(String key, String topic, Bundle bundle)
      throws RemoteException
    {
    }
  }
}
