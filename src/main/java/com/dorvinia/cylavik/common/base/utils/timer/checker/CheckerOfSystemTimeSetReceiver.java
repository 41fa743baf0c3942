/*
 * Passes each broadcast it receives to the CheckerOfSystemTime singleton's onSystemTimeChanged,
 * without checking the intent's action.
 */
package com.dorvinia.cylavik.common.base.utils.timer.checker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckerOfSystemTimeSetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CheckerOfSystemTime.getInstance(context).onSystemTimeChanged();
    }
}
