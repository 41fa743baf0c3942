/*
 * Builds the broadcast PendingIntent that targets this receiver for a given action. The receiver's
 * onReceive is empty.
 */
package com.dorvinia.cylavik.boot;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AutoStopPlayerReceiver extends BroadcastReceiver {

    public static PendingIntent createStopPlayerIntent(Context context, String action) {
        MethodTracer.i(146168);
        // Request code 0, the same component and the same action always yield a matching
        // PendingIntent, so a freshly built one can cancel an alarm set earlier.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(context, AutoStopPlayerReceiver.class).setAction(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        MethodTracer.o(146168);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
