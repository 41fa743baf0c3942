/*
 * Callbacks about writing audio to a file: completion, nearing the length limit, reaching it, and
 * an error code. Each call names the file path, and most also carry audio info.
 */
package com.dorvinia.cylavik.liveplayer;

import android.os.RemoteException;

import com.dorvinia.cylavik.livebroadcast.LiveBroadcastStreamPushModule;

public interface ILiveBroadcastFileSaveListener extends android.os.IInterface {
    public void onWriteFinished(String filePath, LiveBroadcastStreamPushModule.AudioInfo audioInfo) throws RemoteException;
    public void onWriteLenMAXComing(String filePath, LiveBroadcastStreamPushModule.AudioInfo audioInfo) throws RemoteException;
    public void onWriteLenMAX(String filePath, LiveBroadcastStreamPushModule.AudioInfo audioInfo) throws RemoteException;
    public void onWriteError(String filePath, long error) throws RemoteException;
}
