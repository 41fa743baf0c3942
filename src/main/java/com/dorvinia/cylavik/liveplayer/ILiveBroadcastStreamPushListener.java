/*
 * Callbacks from stream pushing: sent-data statistics, the init result, network jitter and network
 * interruption; each may throw RemoteException.
 */
package com.dorvinia.cylavik.liveplayer;

public interface ILiveBroadcastStreamPushListener extends android.os.IInterface {
    public void reportData(long liveId, long sendbytes, int nClearCount, long sendFrame) throws android.os.RemoteException;
    public void onInitSuccess(boolean init) throws android.os.RemoteException;
    public void onNetworkJitter() throws android.os.RemoteException;
    public void onNetworkInterrupt(String reason) throws android.os.RemoteException;
}
