/*
 * The single instance registers its receiver for ACTION_TIME_CHANGED when the Checker base starts
 * it and unregisters it when stopped. The receiver then calls onSystemTimeChanged, which forwards
 * to the callback.
 */
package com.dorvinia.cylavik.common.base.utils.timer.checker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Checks whenever the system time is set: while running it listens for the time-set broadcast
 * through CheckerOfSystemTimeSetReceiver and reports each one to its callback.
 */
public class CheckerOfSystemTime extends Checker {

    private static CheckerOfSystemTime instance;

    private CheckerOfSystemTimeSetReceiver receiver;

    public static synchronized CheckerOfSystemTime getInstance(Context context) {
        if (instance == null) {
            instance = new CheckerOfSystemTime(context);
        }
        return instance;
    }

    private CheckerOfSystemTime(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        // The null check keeps a repeated onStart from registering a second receiver.
        if (receiver == null) {
            receiver = new CheckerOfSystemTimeSetReceiver();
            getContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_CHANGED));
        }
    }

    @Override
    protected void onStop() {
        // Clearing the field lets a later onStart register again and keeps a repeated onStop from
        // unregistering twice.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void onSystemTimeChanged() {
        CheckerCallback callback = getCallback();
        // A broadcast that arrives after stopping, or with no callback set, is ignored.
        if (isRunning() && callback != null) {
            callback.onCheckerCallback();
        }
    }
}
