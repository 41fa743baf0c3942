/*
 * Builds long-duration toasts with gravity 17 and zero offsets. showToast looks up a string
 * resource first, and showNonEmptyToast shows nothing for null or empty text.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.content.Context;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class ToastUtil {

    /**自定义样式*/
    public static Toast makeCenteredToast(Context context, CharSequence text, int duration) {
        MethodTracer.i(63464);
        Toast toast = Toast.makeText(context, text, duration);
        // These settings apply to every toast made through this class, including the ones
        // PromptUtil shows.
        toast.setGravity(17, 0, 0);
        MethodTracer.o(63464);
        return toast;
    }

    public static void showToast(Context context, int res) {
        MethodTracer.i(63460);
        makeCenteredToast(context, context.getString(res), Toast.LENGTH_LONG).show();
        MethodTracer.o(63460);
    }

    public static void showNonEmptyToast(Context context, String message) {
        MethodTracer.i(63461);
        if (message != null && message.length() > 0) {
            makeCenteredToast(context, message, Toast.LENGTH_LONG).show();
        }
        MethodTracer.o(63461);
    }
}
