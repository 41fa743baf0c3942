/*
 * Keeps the device's connectivity in a process-wide static flag and passes each change to a single
 * static listener. register seeds the flag from NetworkTypeUtil and reports it at once. onReceive
 * recomputes it on connectivity and airplane-mode broadcasts and notifies only when the value
 * actually changes.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import audio.interactive.info.NetworkTypeUtil;

public class NetworkStateReceive extends BroadcastReceiver {
    /**
     * Null until register or the first handled broadcast, so "not yet known" differs from false;
     * volatile so readers on other threads see the latest value.
     */
    private static volatile Boolean connected = null;
    /**
     * A single shared listener; each register call replaces the previous one.
     */
    private static NetworkStateListener listener = null;

    public interface NetworkStateListener {
        void onNetworkChanged(boolean bNeedConnect);
    }

    /**
     * An unknown state (null) is reported as not connected.
     */
    public static boolean isConnected() {
        MethodTracer.i(68517);
        boolean connected1 = Boolean.TRUE.equals(connected);
        MethodTracer.o(68517);
        return connected1;
    }

    /**
     * Reports the current state right away, so the caller need not wait for a broadcast to learn
     * it.
     */
    public static void register (Context context, NetworkStateListener stateListener) {
        MethodTracer.i(68515);
        connected = NetworkTypeUtil.isNetworkAvailable(context);

        listener = stateListener;
        if (listener != null && connected != null) {
            listener.onNetworkChanged(connected);
        }
        MethodTracer.o(68515);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        MethodTracer.i(68516);
        final String action = intent.getAction();
        if (null == action) {
            MethodTracer.o(68516);
            return;
        }
        // Stays false for any other action and when airplane mode turns on; airplane mode turning
        // off counts as connected only if the network is also available.
        boolean isConnected = false;

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            isConnected = NetworkTypeUtil.isNetworkAvailable(context);
        } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)
                && !intent.getBooleanExtra("state", false)
                && NetworkTypeUtil.isNetworkAvailable(context)) {
            // 飞行模式关闭且网络可用
            isConnected = true;
        }

        // Skips duplicate broadcasts that carry the same state, so the listener hears only
        // transitions.
        if (connected != null && connected == isConnected) {
            MethodTracer.o(68516);
            return;
        }
        connected = isConnected;
        notifyNetworkChanged(isConnected);

        MethodTracer.o(68516);
    }

    private void notifyNetworkChanged(boolean isConnected) {
        MethodTracer.i(68518);
        if (listener != null) {
            listener.onNetworkChanged(isConnected);
        }
        MethodTracer.o(68518);
    }

}
