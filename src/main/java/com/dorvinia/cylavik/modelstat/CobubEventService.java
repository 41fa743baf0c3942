/*
 * Started service that records one tracking event per intent: when the extra type_for_cubob is
 * true it reads event_id, label and policy_mode (0 if missing) and passes them, with this service
 * as context and a literal 1, to CobubTracker.dispatchEvent.
 */
package com.dorvinia.cylavik.modelstat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import analytics.CobubTracker;

import app.common.Logger2;

public class CobubEventService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodTracer.onMethodEnter(146199);
        // Any exception from reading extras or dispatching is logged and swallowed, so the exit
        // trace and the return still run.
        try {
            if (intent != null) {
                if (intent.getBooleanExtra("type_for_cubob", false)) {
                    String eventId = intent.getStringExtra("event_id");
                    String label = intent.getStringExtra("label");
                    int policy = intent.getIntExtra("policy_mode", 0);
                    Logger2.info("CobubEventService label = %s", label);
                    CobubTracker.dispatchEvent(CobubEventService.this, eventId, label, 1, policy);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.onMethodExit(146199);
        // 0 is START_STICKY_COMPATIBILITY.
        return 0;
    }
}
