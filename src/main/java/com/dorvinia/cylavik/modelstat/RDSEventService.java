/*
 * Started service that posts one event to RDSAgent.postEvent for each intent whose extra
 * type_for_rds is true, passing event_id, label, policy_mode (0 if missing) and this service as
 * context.
 */
package com.dorvinia.cylavik.modelstat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rds.RDSAgent;

import app.common.Logger2;

public class RDSEventService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodTracer.onMethodEnter(146200);
        // A null intent, which Android passes when it restarts a sticky service, or a missing flag
        // skips the post.
        if (intent != null) {
            if (intent.getBooleanExtra("type_for_rds", false)) {
                String eventId = intent.getStringExtra("event_id");
                String label = intent.getStringExtra("label");
                int policy = intent.getIntExtra("policy_mode", 0);
                Logger2.info("RDSEventService label = %s", label);
                RDSAgent.postEvent(RDSEventService.this, eventId, label, policy);
            }
        }
        MethodTracer.onMethodExit(146200);
        // 0 is START_STICKY_COMPATIBILITY.
        return 0;
    }
}
