/*
 * An Android service that does no work of its own: creation only runs the base setup inside paired
 * tracer calls, and binding is refused.
 */
package com.dorvinia.cylavik.commonbusiness.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class JobService extends Service {

    @Override
    public void onCreate() {

        // The same id is passed to MethodTracer.i and MethodTracer.o, so the two calls pair up
        // around super.onCreate.
        MethodTracer.i(146191);
        super.onCreate();

        MethodTracer.o(146191);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bindService clients get no binder, so the service can only be
        // started.
        return null;
    }

}
