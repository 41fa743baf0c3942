/*
 * Declares a binder interface with no methods. A Stub gives an object a binder identity that can
 * cross processes. asInterface turns a received binder back into an IReqResp: the object itself
 * within its own process, or otherwise a Proxy2 that only holds the remote binder.
 */
package com.dorvinia.cylavik.base.services.coreservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder handle of one request/response task handed to the network dispatcher. The descriptor
 * string must match on both sides.
 */
public interface IReqResp
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements IReqResp
  {
    public static final String DESCRIPTOR = "com.dorvinia.cylavik.base.services.coreservices.IReqResp";

    public Stub()
    {
      attachInterface(this, "com.dorvinia.cylavik.base.services.coreservices.IReqResp");
    }

    public static IReqResp asInterface(IBinder binder)
    {
      if (binder == null)
      {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.services.coreservices.IReqResp");
      // A caller in the same process gets the Stub object itself.
      if ((localInterface != null) && ((localInterface instanceof IReqResp)))
      {
        return (IReqResp)localInterface;
      }
      return new Proxy2(binder);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    /**
     * The only code a Stub answers is the interface-descriptor query. Every other code goes to
     * Binder.onTransact, since there are no method transactions to unpack.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // IBinder.INTERFACE_TRANSACTION
      if (code == 1598968902)
      {
        reply.writeString("com.dorvinia.cylavik.base.services.coreservices.IReqResp");
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy2
      implements IReqResp
    {
      /**
       * The remote binder, which asBinder returns so the handle can be sent on again unchanged.
       */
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
        return "com.dorvinia.cylavik.base.services.coreservices.IReqResp";
      }
    }
  }
}
