/*
 * Defines the cross-process calls for reading the network service's state and restore time,
 * stopping it, and adding or removing state listeners. Stub is the service side: a subclass
 * implements the five methods, and onTransact unpacks each incoming transaction code and calls the
 * matching one. Proxy2 is the caller side: each method writes the interface token and arguments
 * into a Parcel, sends it with the same code, and reads the exception slot and result back in the
 * order the Stub wrote them. asInterface picks between the two, and a process-wide default
 * implementation answers calls that the remote side does not handle.
 */
package com.dorvinia.cylavik.base.services.coreservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the network service's state: the current state, the time until which the
 * service is down for restore, and the listeners told of state changes. The descriptor string and
 * transaction codes must match on both sides.
 */
public interface INetworkEvent
  extends IInterface
{
  public abstract long getServiceRestoreTime()
    throws RemoteException;

  public abstract int getState()
    throws RemoteException;

  public abstract void kill()
    throws RemoteException;

  /**
   * The listener is sent as its binder, so across processes the service receives a new
   * IOnNetworkChange proxy on each call rather than the caller's own object.
   */
  public abstract void registInterface(IOnNetworkChange change)
    throws RemoteException;

  public abstract void unregistInterface(IOnNetworkChange change)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements INetworkEvent
  {
    /**
     * Each Proxy2 method writes this string as the interface token, and onTransact checks it with
     * enforceInterface; if the string changes on only one side, each call throws in that check.
     */
    public static final String DESCRIPTOR = "com.dorvinia.cylavik.base.services.coreservices.INetworkEvent";
    /**
     * Codes 1 to 5 are the wire ids of the five methods. Proxy2 passes the literals 1 to 5 and
     * onTransact switches on the same literals, so these constants, the proxy and the switch must
     * change together.
     */
    public static final int TRANSACTION_getServiceRestoreTime = 1;
    public static final int TRANSACTION_getState = 2;
    public static final int TRANSACTION_kill = 3;
    public static final int TRANSACTION_registInterface = 4;
    public static final int TRANSACTION_unregistInterface = 5;

    public Stub()
    {
      // Registers this object under the descriptor, so queryLocalInterface in asInterface finds it
      // when the binder is used in its own process.
      attachInterface(this, "com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
    }

    /**
     * Returns null for a null binder, the Stub itself within its own process, and otherwise a new
     * Proxy2 that marshals each call.
     */
    public static INetworkEvent asInterface(IBinder binder)
    {
      if (binder == null)
      {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
      // A caller in the same process gets the Stub object itself.
      if ((localInterface != null) && ((localInterface instanceof INetworkEvent)))
      {
        return (INetworkEvent)localInterface;
      }
      return new Proxy2(binder);
    }

    public static INetworkEvent getDefaultImpl()
    {
      return INetworkEvent.Stub.Proxy2.sDefaultImpl;
    }

    /**
     * Only the first non-null implementation is kept; later calls return false and leave it
     * unchanged. The value is a static of Proxy2, so every proxy in the process shares it.
     */
    public static boolean setDefaultImpl(INetworkEvent impl)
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
      // Each case first checks the interface token, then reads arguments and writes the reply in
      // exactly the order the matching Proxy2 method reads them: writeNoException first, then any
      // result.
      switch (code)
      {
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
        reply.writeString("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
        return true;
      case 1:
      {
        data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
        long result = getServiceRestoreTime();
        reply.writeNoException();
        reply.writeLong(result);
        return true;
      }
      case 2:
      {
        data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
        int result = getState();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case 3:
      {
        data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
        kill();
        reply.writeNoException();
        return true;
      }
      case 4:
      {
        data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
        // A null binder becomes a null listener, a binder from another process becomes a Proxy2,
        // and one from this process becomes the listener object itself.
        IOnNetworkChange change = IOnNetworkChange.Stub.asInterface(data.readStrongBinder());
        registInterface(change);
        reply.writeNoException();
        return true;
      }
      case 5:
      {
        data.enforceInterface("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
        IOnNetworkChange change = IOnNetworkChange.Stub.asInterface(data.readStrongBinder());
        unregistInterface(change);
        reply.writeNoException();
        return true;
      }
      default:
        // Unknown codes go to Binder.onTransact, which returns false for codes it does not handle,
        // so the proxy side sees transacted as false.
        return super.onTransact(code, data, reply, flags);
      }
    }

    public static class Proxy2
      implements INetworkEvent
    {
      /**
       * Fallback for calls that the remote binder reports as not handled; null until
       * setDefaultImpl stores one.
       */
      public static INetworkEvent sDefaultImpl;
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
        return "com.dorvinia.cylavik.base.services.coreservices.INetworkEvent";
      }

      @Override
      public long getServiceRestoreTime()
        throws RemoteException
      {
        // Parcels come from a pool and are handed back in finally on every path, including the
        // early return to the default implementation and a thrown RemoteException.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
          // Flags 0 makes a two-way call, so the thread waits for the reply. If the remote side
          // returns false and a default implementation is set, that implementation answers
          // instead; otherwise readException rethrows any exception the service wrote before the
          // long is read.
          boolean transacted = this.mRemote.transact(1, data, reply, 0);
          if ((!transacted) && (INetworkEvent.Stub.getDefaultImpl() != null))
          {
            return INetworkEvent.Stub.getDefaultImpl().getServiceRestoreTime();
          }
          reply.readException();
          return reply.readLong();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int getState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
          boolean transacted = this.mRemote.transact(2, data, reply, 0);
          if ((!transacted) && (INetworkEvent.Stub.getDefaultImpl() != null))
          {
            return INetworkEvent.Stub.getDefaultImpl().getState();
          }
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void kill()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
          boolean transacted = this.mRemote.transact(3, data, reply, 0);
          if ((!transacted) && (INetworkEvent.Stub.getDefaultImpl() != null))
          {
            INetworkEvent.Stub.getDefaultImpl().kill();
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

      @Override
      public void registInterface(IOnNetworkChange change)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
          // A null listener is written as a null binder, which the Stub turns back into null.
          data.writeStrongBinder(change != null ? change.asBinder() : null);
          boolean transacted = this.mRemote.transact(4, data, reply, 0);
          if ((!transacted) && (INetworkEvent.Stub.getDefaultImpl() != null))
          {
            INetworkEvent.Stub.getDefaultImpl().registInterface(change);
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

      @Override
      public void unregistInterface(IOnNetworkChange change)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.dorvinia.cylavik.base.services.coreservices.INetworkEvent");
          data.writeStrongBinder(change != null ? change.asBinder() : null);
          boolean transacted = this.mRemote.transact(5, data, reply, 0);
          if ((!transacted) && (INetworkEvent.Stub.getDefaultImpl() != null))
          {
            INetworkEvent.Stub.getDefaultImpl().unregistInterface(change);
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

  /**
   * Answers every call without a service: restore time 0, state 0, and kill and the listener calls
   * do nothing. asBinder returns null, so it has no binder of its own to send.
   */
  public static class DefaultImpl
    implements INetworkEvent
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public long getServiceRestoreTime()
      throws RemoteException
    {
      return 0L;
    }

    @Override
    public int getState()
      throws RemoteException
    {
      return 0;
    }

    @Override
    public void kill()
      throws RemoteException
    {
    }

    @Override
    public void registInterface(IOnNetworkChange change)
      throws RemoteException
    {
    }

    @Override
    public void unregistInterface(IOnNetworkChange change)
      throws RemoteException
    {
    }
  }
}
