/*
 * Tracks whether a wired headset is plugged in from headset plug broadcasts and tells an
 * IHeadsetListen. A broadcast only triggers a fresh query of AudioManager.isWiredHeadsetOn, which
 * updates wiredHeadsetOn and notifies the listener.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 耳机拔插状态获取
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    public final IHeadsetListen headsetListener;
    /**
     * Starts false, so an unplug broadcast arriving before any check is ignored.
     */
    public boolean wiredHeadsetOn;

    public interface IHeadsetListen {
        void onHeadsetStatusChanged(boolean pluged);
    }

    public HeadsetPlugReceiver(IHeadsetListen listener) {
        headsetListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.i(68484);
        // Broadcasts without a state extra, or with a state other than 0 or 1, are ignored.
        if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0) {
                // 拔出时仅在记录为已插入的情况下重新检查
                if (wiredHeadsetOn) {
                    checkHeadsetStatus(context);
                }
            } else if (intent.getIntExtra("state", 0) == 1) {
                checkHeadsetStatus(context);
            }
        }
        MethodTracer.o(68484);
    }

    /**
     * 获取耳机插入状态并通知监听
     */
    public void checkHeadsetStatus(Context context) {
        MethodTracer.i(68485);
        // A null context, or a missing AudioManager, leaves wiredHeadsetOn unchanged and the
        // listener is not notified.
        if (context == null) {
            MethodTracer.o(68485);
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            wiredHeadsetOn = audioManager.isWiredHeadsetOn();

            if (headsetListener != null) {
                headsetListener.onHeadsetStatusChanged(wiredHeadsetOn);
            }
        }
        MethodTracer.o(68485);
    }
}
