/*
 * Defines a binder interface with a single call, onResult, which carries a string key and a byte
 * array and returns an int. The receiving side extends Stub, whose onTransact unpacks each
 * incoming parcel and calls onResult on itself. A caller turns an IBinder into an IResponse with
 * asInterface. It gets the object directly in the same process, or a Proxy2 that packs the
 * arguments and sends transaction code 1. Proxy2.sDefaultImpl is a process-wide fallback that
 * receives the call when the remote side reports it did not handle it.
 */
package com.dorvinia.cylavik.base.services.coreservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public interface IResponse
  extends IInterface
{
  public abstract int onResult(String key, byte[] bytes)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements IResponse
  {
    public static final String DESCRIPTOR = "com.dorvinia.cylavik.base.services.coreservices.IResponse";
    public static final int TRANSACTION_onResult = 1;

    public Stub()
    { 
      // Registering this object under the descriptor is what lets queryLocalInterface in
      // asInterface hand this same object back to callers in this process.
      attachInterface(this, "com.dorvinia.cylavik.base.services.coreservices.IResponse");
    }

    public static IResponse asInterface(IBinder binder)
    {
      MethodTracer.enter(11485);
      if (binder == null)
      {
        MethodTracer.exit(11485);
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.services.coreservices.IResponse");
      // In the same process the call goes straight to the object, with no parceling.
      if ((localInterface != null) && ((localInterface instanceof IResponse)))
      {
        IResponse response = (IResponse)localInterface;
        MethodTracer.exit(11485);
        return response;
      }
      Proxy2 proxy = new Proxy2(binder);
      MethodTracer.exit(11485);
      return proxy;
    }

    public static IResponse getDefaultImpl()
    {
      return IResponse.Stub.Proxy2.sDefaultImpl;
    }

    public static boolean setDefaultImpl(IResponse impl)
    {
      // The fallback can be set only once. A null argument or a later call leaves it unchanged and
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
      MethodTracer.enter(11486);
      switch (code)
      {
      default:
        boolean handled = super.onTransact(code, data, reply, flags);
        MethodTracer.exit(11486);
        return handled;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.services.coreservices.IResponse");
        MethodTracer.exit(11486);
        return true;
      // Code 1 has no body inside the switch, so control leaves the switch and the onResult
      // handling below runs.
      case 1:
      }
      // Reads must mirror the proxy's write order: the token check, then the key, then the bytes.
      // enforceInterface throws if the token does not match the descriptor.
      data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.IResponse");
      String key = data.readString();
      byte[] bytes = data.createByteArray();
      int result = onResult(key, bytes);
      reply.writeNoException();
      reply.writeInt(result);
      MethodTracer.exit(11486);
      return true;
    }

    public static class Proxy2
      implements IResponse
    {
      public static IResponse sDefaultImpl;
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
        return "com.dorvinia.cylavik.base.services.coreservices.IResponse";
      }

      @Override
      public int onResult(String key, byte[] bytes)
        throws RemoteException
      { 
        MethodTracer.enter(22405);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.IResponse");
          data.writeString(key);
          data.writeByteArray(bytes);
          // A false result means the remote side did not handle code 1. Only in that case, and
          // only if a fallback is set, does the call go to the fallback.
          boolean transacted = this.mRemote.transact(1, data, reply, 0);
          if ((!transacted) && (IResponse.Stub.getDefaultImpl() != null))
            return IResponse.Stub.getDefaultImpl().onResult(key, bytes);
          // The exception slot written by writeNoException comes first in the reply, so it must be
          // consumed before the int result that follows it.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
          MethodTracer.exit(22405);
        }
      }
    }
  }

  public static class DefaultImpl
    implements IResponse
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public int onResult(String key, byte[] bytes)
      throws RemoteException
    {
      return 0;
    }
  }
}
