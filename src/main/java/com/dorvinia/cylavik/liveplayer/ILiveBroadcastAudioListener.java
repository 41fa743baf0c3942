/*
 * Callbacks for music and effect completion, music position updates and volume changes; as an
 * IInterface, every method may throw RemoteException.
 */
package com.dorvinia.cylavik.liveplayer;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILiveBroadcastAudioListener extends IInterface {
    public void onMusicPlayFinished() throws RemoteException;
    public void onEffectPlayFinished() throws RemoteException;
    public void onUpdataMusicPosition(long millisecond) throws RemoteException;
    public void onAudioVolumeChanged(float volume) throws RemoteException;
}
