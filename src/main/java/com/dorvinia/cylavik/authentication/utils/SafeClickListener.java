/*
 * Drops clicks that arrive within minIntervalMillis of the last accepted click and forwards the
 * rest to onSafeClick.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Calendar;

/**
 * 防止多次点击的工具
 * 记得用{@link #onSafeClick(View)}替换{@code onClick}
 * */
public abstract class SafeClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    /**两次点击间隔不能少于minIntervalMillis毫秒。*/
    public long minIntervalMillis = 300;

    /**传入两次点击间隔不能少于minIntervalMillis毫秒。*/
    public SafeClickListener(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    /**两次点击间隔不能少于minIntervalMillis毫秒，使用之前请先看了Class说明。*/
    public SafeClickListener() { }

    @Override
    public void onClick(View v) {
        MethodTracer.i(63426);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The first click passes because lastClickTime starts at 0. With the 300 ms default,
        // clicks at 1000 and 1200 ms forward only the first; one at 1301 passes, but one at
        // exactly 1300 does not.
        if (currentTime - lastClickTime > minIntervalMillis) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
        MethodTracer.o(63426);
    }

    /**距上次有效点击超过minIntervalMillis毫秒时回调。*/
    public abstract void onSafeClick(View v);
}
