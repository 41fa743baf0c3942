package com.dorvinia.cylavik.liveutilities;

import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveplayer.LivePlayerController;

public class JNIRtmpDump {
    private static final String TAG = "JNIRtmpDump";
    static {
        System.loadLibrary("rtmpdump");
    }

    private long handle;
    private String mRtmpUri;
    private LivePlayerController.ILivePlayerListener mLivePlayerListener;
    private boolean isAlive = false;

    public JNIRtmpDump() {
        handle = rtmpReceiveAlloc();
        if (handle == 0)
            AudioLogger.logError(TAG, "JNIRtmpDump error!");
    }

    public boolean isAlive() {
        return isAlive;
    }

    /**
     * Native回调函数，给java层异常信息
     * @param errorID
     */
    public void rtmpDumpCallBack(int errorID, byte[] strLog) {
        MethodTracer.i(68720);
        Log.e("rtmpDumpCallBack", "rtmpDumpCallBack CallBack errorID = " + errorID);
        LivePlayerController.ILivePlayerListener listener = mLivePlayerListener;
        switch (errorID) {
            case 1002:
                if (null != listener) {
                    listener.onNullStream(mRtmpUri);
                    AudioLogger.logError(TAG, "RtmpPlayThread rtmpInit suc, but Null Stream. mRtmpUri = " + mRtmpUri);
                }
                break;
            case 1001: {
                if (strLog != null) {
                    String buffer = new String(strLog);
                    int end = buffer.indexOf("\u0000");
                    buffer = buffer.subSequence(0, end < 0 ? buffer.length() : end).toString();
                    if (null != listener) {
                        listener.onError(buffer + mRtmpUri);
                        AudioLogger.logError(TAG, "RtmpPlayThread rtmpInit failed! mRtmpUri = " + mRtmpUri);
                        AudioLogger.logError(TAG, "RtmpPlayThread rtmpInit failed! strLog = " + buffer);
                    }
                }
                break;
            }
        }
        MethodTracer.o(68720);
    }

    public void synchronInfoCallBack(byte[] data, int size) {
        MethodTracer.i(68721);
        LivePlayerController.ILivePlayerListener listener = mLivePlayerListener;
        if (null != listener) {
            listener.onReceiveSynchronData(data, size);
        }
        MethodTracer.o(68721);
    }

    /**************************RTMP 播放***********************************/
    private native long rtmpReceiveAlloc();
    private native int rtmpReceiveInit(long handle, String pszUrl, int time_out_sec);
    private native byte[] rtmpReceiveRead(long handle);
    private native void rtmpReceiveRelease(long handle);

    /**
     * @param uri rmtp play url
     */
    public int rtmpInit(String uri, int time_out_sec) {
        MethodTracer.i(68722);
        mRtmpUri = uri;
        int ret = rtmpReceiveInit(handle, uri, time_out_sec);
        MethodTracer.o(68722);
        return ret;
    }

    public byte[] rtmpRead() {
        MethodTracer.i(68723);
        byte[] data = rtmpReceiveRead(handle);
        MethodTracer.o(68723);
        return data;
    }

    public void rtmpRelease() {
        MethodTracer.i(68724);
        mLivePlayerListener = null;
        rtmpReceiveRelease(handle);
        MethodTracer.o(68724);
    }
    
    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    public void setRTMPPlayerListener(LivePlayerController.ILivePlayerListener listener) {
        mLivePlayerListener = listener;
    }
}
