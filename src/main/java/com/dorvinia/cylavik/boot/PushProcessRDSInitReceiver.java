/*
 * On receipt it first sets up logging with LogInitializer and then calls RDSUtils.initRds. Each
 * step has its own try block, so a failure in logging setup does not skip RDS setup; errors go to
 * Logger2.
 */
package com.dorvinia.cylavik.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.RDSUtils;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import app.common.Logger2;
import startup.logging.LogInitializer;

public class PushProcessRDSInitReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.i(146187);
        // This message is written through Logz before LogInitializer runs.
        Logz.tag("PushProcessRDSInitReceiver").i("initRds和init Logz");
        try {
            LogInitializer logInitializer = new LogInitializer();
            logInitializer.initialize(AppContextHolder.getContext());
        } catch (Exception e) {
            Logger2.error(e);
        }

        // Runs even if the logging setup above threw.
        try {
            RDSUtils.initRds();
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.o(146187);
    }
}
