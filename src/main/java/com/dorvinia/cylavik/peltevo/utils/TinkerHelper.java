/*
 * Static helpers: getAppPackageName reads the package name through PrivacyMethodProcessor,
 * ScreenState registers a receiver that calls back on screen-off and then unregisters, and enabled
 * is a global flag read by isEnabled.
 */
package com.dorvinia.cylavik.peltevo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.tencent.tinker.lib.util.TinkerLog;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

public class TinkerHelper {

    /**
     * Defaults to false; nothing here assigns it, so it changes only through direct writes to this
     * field.
     */
    public static boolean enabled;

    /**
     * Synchronized on the TinkerHelper class; any exception from the lookup is printed and becomes
     * a null return, so callers must handle null.
     */
    public static synchronized String getAppPackageName(Context context) {
        MethodTracer.i(62664);
        String packageName;
        try {
            packageName = PrivacyMethodProcessor.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            MethodTracer.o(62664);
            return null;
        }
        MethodTracer.o(62664);
        return packageName;
    }


    /**
     * 判断屏幕是否息屏的辅助监听者，息屏后销毁掉自己
     */
    public static class ScreenState {
        public interface IOnScreenOff {
            public void onScreenOff();
        }

        public ScreenState(Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    MethodTracer.i(62658);
                    // A null intent becomes an empty action, so the callback is skipped but the
                    // receiver still unregisters below.
                    String action = intent == null ? "" : intent.getAction();
                    TinkerLog.i("Tinker.TinkerHelper", "ScreenReceiver action [%s] ", action);
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }
                    // Runs for every delivery whatever the action, so the receiver handles a
                    // single broadcast.
                    c.unregisterReceiver(this);
                    MethodTracer.o(62658);
                }
            }, filter);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
