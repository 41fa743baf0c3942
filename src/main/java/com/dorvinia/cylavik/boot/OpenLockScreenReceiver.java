/*
 * On receipt it logs the "lockscreen_switch" preference, read from preferences mode 0 with a
 * default of true, and does nothing else.
 */
package com.dorvinia.cylavik.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;
import app.common.Logger2;

/**
 * 开锁屏广播。
 */
public class OpenLockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodTracer.i(146186);
        Logger2.info("lockScreenSwitch = %s", AppContextHolder.getPreferences(0).getBoolean("lockscreen_switch", true));
        MethodTracer.o(146186);
    }

}
