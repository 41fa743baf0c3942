/*
 * Process-wide throttle for short toasts. show displays a message only when more than interval
 * milliseconds have passed since the last accepted call. It reuses one Toast created on first use
 * and replaces its text each time. interval starts at 0 until setInterval is called, and
 * setInterval returns the instance for chaining.
 */
package live.util;

import android.content.Context;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;

public class ToastThrottle {
    public long interval;
    public long lastShowTime;
    public Toast toast;

    public static ToastThrottle instance() {
        return SingletonHolder.INSTANCE;
    }

    public abstract static class SingletonHolder {
        public static ToastThrottle INSTANCE = new ToastThrottle();
    }

    public final boolean shouldShow() {
        MethodTracer.i(16795);
        // With interval 2000 and a last show at 10000, a call at 11500 is rejected, while a call
        // at 12001 is accepted and becomes the new lastShowTime.
        if (System.currentTimeMillis() - lastShowTime > interval) {
            lastShowTime = System.currentTimeMillis();
            MethodTracer.o(16795);
            return true;
        } else {
            MethodTracer.o(16795);
            return false;
        }
    }

    public ToastThrottle setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public void show(Context context, String stringId) {
        MethodTracer.i(16796);
        if (!shouldShow()) {
            MethodTracer.o(16796);
            return;
        }
        if (toast == null) {
            toast = SpiderToastManagerKt.toastShortMakeText(stringId);
        }
        toast.setText(stringId);
        toast.show();
        MethodTracer.o(16796);
    }
}
