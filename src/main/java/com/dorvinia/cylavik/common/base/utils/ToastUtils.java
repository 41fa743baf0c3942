/*
 * Every public method ends in showText. Each one shows a short toast except showLongToast and
 * showLong, which use the long duration. The int overloads first turn a string resource into text.
 * showText drops the call when there is nothing to show, picks the context and then shows the
 * toast at once on the main thread or posts it there.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.MainThread2;

/**
 * Toasts from any thread: off the main thread the toast is posted to it. Empty texts and a null
 * context show nothing.
 */
public class ToastUtils {

    private static void showText(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The toast is built with the application context when there is one, so it does not hold
        // on to the caller's context, such as an activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Comparing loopers decides whether this is the main thread; any other thread, even one
        // with its own looper, goes through MainThread2.mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            MainThread2.mainHandler.post(() -> Toast.makeText(appContext, text, duration).show());
        }
    }

    public static void showToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        showToastRes(context, resId);
    }

    public static void show(Context context, int resId) {
        showToastRes(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        // This check must come before getString, because showText only checks the context after
        // the string has been read.
        if (context == null) {
            return;
        }
        showText(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_LONG);
    }
}
