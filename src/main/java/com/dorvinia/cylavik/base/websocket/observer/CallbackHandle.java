/*
 * Defines a binder interface that reports the outcome for a string key. onSuccess carries just the
 * key, and onFail carries the key, an int code and a message. The receiver extends Stub, whose
 * onTransact maps transaction code 1 to onSuccess and code 2 to onFail. For a remote binder,
 * asInterface returns a Proxy2, which writes the same fields in the same order and sends the
 * matching code. Both calls wait for the reply and bring back nothing except a possible remote
 * exception. Proxy2.sDefaultImpl, set once through setDefaultImpl, receives calls that the remote
 * side does not handle.
 */
package com.dorvinia.cylavik.base.websocket.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface CallbackHandle
  extends IInterface
{
  public abstract void onFail(String key, int errCode, String errMsg)
    throws RemoteException;

  public abstract void onSuccess(String key)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements CallbackHandle
  {
    private static final String DESCRIPTOR = "com.dorvinia.cylavik.base.websocket.observer.CallbackHandle";
    /**
     * These codes must agree on both sides: Proxy2 sends 2 for onFail and 1 for onSuccess, and
     * onTransact switches on the same values.
     */
    static final int TRANSACTION_onFail = 2;
    static final int TRANSACTION_onSuccess = 1;

    public Stub()
    { 
      attachInterface(this, "com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
    }

    public static CallbackHandle asInterface(IBinder binder)
    { 
      MethodTracer.enter(3939);
      if (binder == null)
      {
        MethodTracer.exit(3939);
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
      // An in-process binder already is the handle, so it is returned as is and calls skip
      // parceling.
      if ((localInterface != null) && ((localInterface instanceof CallbackHandle)))
      {
        CallbackHandle handle = (CallbackHandle)localInterface;
        MethodTracer.exit(3939);
        return handle;
      }
      Proxy2 proxy = new Proxy2(binder);
      MethodTracer.exit(3939);
      return proxy;
    }

    public static CallbackHandle getDefaultImpl()
    {
      return CallbackHandle.Stub.Proxy2.sDefaultImpl;
    }

    public static boolean setDefaultImpl(CallbackHandle impl)
    {
      // Set-once rule: a null argument, or an existing fallback, leaves the field untouched and
      // returns false.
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
      MethodTracer.enter(3941);
      switch (code)
      {
      default:
        boolean handled = super.onTransact(code, data, reply, flags);
        MethodTracer.exit(3941);
        return handled;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
        MethodTracer.exit(3941);
        return true;
      // The key, errCode and errMsg are read in exactly the order Proxy2.onFail writes them.
      // Reordering any read would shift every value after it.
      case 2:
        data.enforceInterface("com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
        String key = data.readString();
        int errCode = data.readInt();
        String errMsg = data.readString();
        onFail(key, errCode, errMsg);
        reply.writeNoException();
        MethodTracer.exit(3941);
        return true;
      // Code 1 falls out of the switch into the onSuccess handling that follows it.
      case 1:
      }
      data.enforceInterface("com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
      // A success carries only the key, so one readString is the whole payload.
      onSuccess(data.readString());
      reply.writeNoException();
      MethodTracer.exit(3941);
      return true;
    }

    public static class Proxy2
      implements CallbackHandle
    {
      public static CallbackHandle sDefaultImpl;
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
        return "com.dorvinia.cylavik.base.websocket.observer.CallbackHandle";
      }

      @Override
      public void onFail(String key, int errCode, String errMsg)
        throws RemoteException
      { 
        MethodTracer.enter(10540);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
          data.writeString(key);
          data.writeInt(errCode);
          data.writeString(errMsg);
          // Flags 0 make this a waiting call: transact returns only after the receiver has written
          // its reply, which readException then checks.
          boolean transacted = this.mRemote.transact(2, data, reply, 0);
          // The fallback is used only when the remote reports code 2 as unhandled and a fallback
          // exists. Otherwise the reply is checked normally.
          if ((!transacted) && (CallbackHandle.Stub.getDefaultImpl() != null))
          {
            CallbackHandle.Stub.getDefaultImpl().onFail(key, errCode, errMsg);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          // Both parcels are returned to the pool in finally, so they are released even when
          // transact or readException throws.
          reply.recycle();
          data.recycle();
          MethodTracer.exit(10540);
        }
      }

      @Override
      public void onSuccess(String key)
        throws RemoteException
      { 
        MethodTracer.enter(10539);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.websocket.observer.CallbackHandle");
          data.writeString(key);
          boolean transacted = this.mRemote.transact(1, data, reply, 0);
          if ((!transacted) && (CallbackHandle.Stub.getDefaultImpl() != null))
          {
            CallbackHandle.Stub.getDefaultImpl().onSuccess(key);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
          MethodTracer.exit(10539);
        }
      }
    }
  }

  /**
   * A do-nothing handle: both callbacks ignore their arguments, and asBinder returns null because
   * no binder stands behind it.
   */
  public static class DefaultImpl
    implements CallbackHandle
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onFail(String key, int errCode, String errMsg)
      throws RemoteException
    {
    }

    @Override
    public void onSuccess(String key)
      throws RemoteException
    {
    }
  }
}
