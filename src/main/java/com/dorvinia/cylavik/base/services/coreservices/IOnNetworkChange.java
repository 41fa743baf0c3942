/*
 * Carries a state change to a listener as a single int through fireState. A listener extends Stub
 * and is passed to INetworkEvent.registInterface as its binder. The service calls fireState on the
 * Proxy2 it receives, which writes the token and the state and sends transaction 1; the listener's
 * onTransact then checks the token, reads the int and calls fireState. A process-wide default
 * implementation answers calls that the remote binder does not handle.
 */
package com.dorvinia.cylavik.base.services.coreservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the network service tells listeners in any process that the
 * network state changed. The descriptor string and transaction code must match on both sides.
 */
public interface IOnNetworkChange
  extends IInterface
{
  public abstract void fireState(int state)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements IOnNetworkChange
  {
    public static final String DESCRIPTOR = "com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange";
    public static final int TRANSACTION_fireState = 1;

    public Stub()
    {
      attachInterface(this, "com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange");
    }

    public static IOnNetworkChange asInterface(IBinder binder)
    {
      if (binder == null)
      {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange");
      // A caller in the same process gets the Stub object itself.
      if ((localInterface != null) && ((localInterface instanceof IOnNetworkChange)))
      {
        return (IOnNetworkChange)localInterface;
      }
      return new Proxy2(binder);
    }

    public static IOnNetworkChange getDefaultImpl()
    {
      return IOnNetworkChange.Stub.Proxy2.sDefaultImpl;
    }

    /**
     * Keeps only the first non-null implementation, which every proxy in the process shares.
     */
    public static boolean setDefaultImpl(IOnNetworkChange impl)
    {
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
      // The default case and the interface-descriptor case return inside the switch; case 1 has no
      // body and leaves the switch, so the fireState handling after it runs only for code 1.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange");
        return true;
      case 1:
      }
      data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange");
      // The state is read after the token check, in the same order Proxy2.fireState writes them.
      int state = data.readInt();
      fireState(state);
      reply.writeNoException();
      return true;
    }

    public static class Proxy2
      implements IOnNetworkChange
    {
      public static IOnNetworkChange sDefaultImpl;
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
        return "com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange";
      }

      @Override
      public void fireState(int state)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange");
          data.writeInt(state);
          // Flags 0 makes the service's thread wait until the listener's fireState has returned
          // and its reply has arrived.
          boolean transacted = this.mRemote.transact(1, data, reply, 0);
          if ((!transacted) && (IOnNetworkChange.Stub.getDefaultImpl() != null))
          {
            IOnNetworkChange.Stub.getDefaultImpl().fireState(state);
            return;
          }
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  public static class DefaultImpl
    implements IOnNetworkChange
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void fireState(int state)
      throws RemoteException
    {
    }
  }
}
