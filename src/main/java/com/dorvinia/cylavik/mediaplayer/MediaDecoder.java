/*
 * Java side of a native media player. initMediaPlayer returns a handle that every other native
 * call takes. The three public callback methods forward playback end, errors and position updates
 * to one optional OnPlayerListener. onPlayerError turns a raw byte message into a string cut at
 * the first NUL and logs it before forwarding.
 */
package com.dorvinia.cylavik.mediaplayer;

import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MediaDecoder {

    /**
     * Single listener; setOnPlayerListener replaces it, and null stops all forwarding.
     */
    private OnPlayerListener mOnPlayerListener;

    /**
     * The returned handle identifies this player in the native calls below.
     */
    public native long initMediaPlayer(String file, long duration, String playerParam);
    public native boolean startMediaPlay(long playerHandle);
    public native void pauseMediaPlay(long playerHandle);
    public native void stopMediaPlay(long playerHandle);
    public native void setMediaVolume(long playerHandle, float volume);
    public native void setMediaSpeed(long playerHandle, float speed);
    public native long getMediaDuration(long playerHandle);
    public native long getMediaPosition(long playerHandle);
    public native void seekMediaPlayer(long playerHandle, long position);
    public native boolean isMediaPlaying(long playerHandle);
    public native void releaseMediaPlay(long playerHandle);

    /**
     * Forwards to the listener when one is set; otherwise nothing is forwarded.
     */
    public void playFinishCallBack(boolean bFinish) {
        MethodTracer.i(68781);
        if (mOnPlayerListener != null) {
            mOnPlayerListener.playFinishCallBack(bFinish);
        }
        MethodTracer.o(68781);
    }

    public void onPlayerError(int module, int code, byte[] realMsg) {
        MethodTracer.i(68783);
        String strErrorLog = null;
        if (realMsg != null && realMsg.length >= 0) {
            // Decodes the bytes with the platform default charset.
            strErrorLog = new String(realMsg);
            // Keeps only the text before the first NUL character, so a message of bad, NUL, xyz
            // becomes bad.
            int nulIndex = strErrorLog.indexOf('\0');
            if (nulIndex >= 0) {
                strErrorLog = strErrorLog.subSequence(0, nulIndex).toString();
            }
            Log.e("MediaDecoder", "MY_initMediaPlayer onPlayerError strLog = " + strErrorLog);
        }

        if (mOnPlayerListener != null) {
            // strLog is null when realMsg was null, since nothing is decoded or logged in that
            // case.
            mOnPlayerListener.onPlayerError(module, code, strErrorLog);
        }
        MethodTracer.o(68783);
    }

    public void updatePlayTimeCallBack(long position, long duration) {
        MethodTracer.i(68782);
        if(mOnPlayerListener != null){
            mOnPlayerListener.updatePlayTimeCallBack(position, duration);
        }
        MethodTracer.o(68782);
    }

    public interface OnPlayerListener {
        void onPlayerError(int module, int code, String strLog);
        void playFinishCallBack(boolean bFinished);
        void updatePlayTimeCallBack(long position, long duration);
    }

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.mOnPlayerListener = onPlayerListener;
    }

}
