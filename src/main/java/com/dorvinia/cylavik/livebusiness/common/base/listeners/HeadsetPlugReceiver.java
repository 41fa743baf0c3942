/*
 * Turns wired-headset plug broadcasts into microphone state changes on the live engine. A cached
 * headset flag is refreshed from AudioManager after each handled event.
 */
package com.dorvinia.cylavik.livebusiness.common.base.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;

import app.common.AppContextHolder;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    /**
     * The flag starts false, so an unplug (state 0) is acted on only after updateWiredHeadsetState
     * or a plug event has set it to true.
     */
    public boolean mIsWiredHeadsetOn;

    public void updateWiredHeadsetState() {
        MethodTracer.begin(106407);
        mIsWiredHeadsetOn = ((AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();
        MethodTracer.end(106407);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.begin(106406);
        Logger2.debug("HeadsetPlugReceiver onReceive mIsWiredHeadsetOn=%s", mIsWiredHeadsetOn);

        // Broadcasts without a "state" extra are ignored, and values other than 0 and 1 match
        // neither branch.
        if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0 && mIsWiredHeadsetOn) {
                LiveEngineManager.INSTANCE.onMicStateChange(false);
                updateWiredHeadsetState();
            } else if (intent.getIntExtra("state", 0) == 1) {
                LiveEngineManager.INSTANCE.onMicStateChange(true);
                updateWiredHeadsetState();
            }
        }
        MethodTracer.end(106406);
    }
}
