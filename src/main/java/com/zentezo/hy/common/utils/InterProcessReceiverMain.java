/*
 * Broadcast receiver that reacts only when the intent action equals the app package name plus
 * ".rds.postarchived". In that case it asks RDSAgent to post its archived data; null intents and
 * other actions are ignored.
 */
package com.zentezo.hy.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rds.RDSAgent;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

public class InterProcessReceiverMain extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.i(45271);
        if (intent != null) {
            String action = intent.getAction();
            if (!StringUtils.isNullOrEmpty(action) && action.equals(context.getApplicationInfo().packageName + ".rds.postarchived")) {
                Logger2.log("onReceive rds");
                // Uses the held application context rather than the context passed to onReceive.
                RDSAgent.postArchivedData(AppContextHolder.getContext());
            }
        }
        MethodTracer.o(45271);
    }
}
