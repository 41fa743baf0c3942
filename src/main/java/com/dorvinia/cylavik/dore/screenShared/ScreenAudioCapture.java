/*
 * Wraps MediaProjectionImpl with empty start and stop callbacks and passes the frame listener,
 * start and stop straight through to it. It also keeps a main-thread runnable that, once posted,
 * reposts itself every 500 ms until stop removes it before stopping the projection.
 */
package com.dorvinia.cylavik.dore.screenShared;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 屏幕音频采集
 */
@TargetApi(Build.VERSION_CODES.Q)
public class ScreenAudioCapture {
    public static final String TAG = "ScreenAudioCapture";

    public final Context context;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this object has
     * to be created on a thread that has a Looper, or construction throws.
     */
    public final Handler mMainHandler = new Handler();
    public MediaProjectionImpl mMediaProjectionImpl;


    public ScreenAudioCapture(Context context) {
        this.context = context;
        mMediaProjectionImpl = new MediaProjectionImpl(context);

        mMediaProjectionImpl.setScreenCaptureListener(new MediaProjectionImpl.ScreenCaptureListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        });
    }


    public final Runnable mFillFrameRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(12261);
            // Reposting itself is the only way this runnable repeats, and removeCallbacks in stop
            // is the only way it ends.
            mMainHandler.postDelayed(mFillFrameRunnable, 500L);
            MethodTracer.o(12261);
        }
    };


    public void setAudioFrameListener(MediaProjectionImpl.AudioFrameListener l) {
        MethodTracer.i(41135);
        mMediaProjectionImpl.setAudioFrameListener(l);
        MethodTracer.o(41135);
    }

    public void start(int resultCode, Intent data) {
        MethodTracer.i(41133);
        Logz.i(TAG, "start");
        mMediaProjectionImpl.start(resultCode, data);
        MethodTracer.o(41133);
    }

    public void stop() {
        MethodTracer.i(41134);
        Logz.i(TAG, "stop");
        // Removed before stopping the projection, so no pending repost outlives the capture.
        mMainHandler.removeCallbacks(mFillFrameRunnable);
        mMediaProjectionImpl.stop();
        MethodTracer.o(41134);
    }
}
