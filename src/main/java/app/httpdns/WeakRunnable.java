/*
 * Runnable that holds its target only through a weak reference, so a queued task does not keep the
 * target alive; run() passes the target to onReferenceReady while it still exists, otherwise calls
 * onReferenceCleared, which by default logs a warning.
 */
package app.httpdns;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.WeakReference;

public abstract class WeakRunnable implements Runnable {
    public WeakReference ref;

    public WeakRunnable() {
    }

    public WeakRunnable(Object obj) {
        ref = new WeakReference(obj);
    }

    @Override
    public void run() {
        MethodTracer.i(71180);
        Object obj = ref.get();
        if (obj != null) {
            onReferenceReady(obj);
        } else {
            onReferenceCleared();
        }
        MethodTracer.o(71180);
    }

    public abstract void onReferenceReady(Object obj);

    public void onReferenceCleared() {
        MethodTracer.i(71182);
        Logz.w("WeakRunnable %s onNull", this);
        MethodTracer.o(71182);
    }
}
