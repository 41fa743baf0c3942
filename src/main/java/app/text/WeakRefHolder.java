/*
 * Holds a target through a weak reference and hands it out only while it is still usable. An
 * Activity must not be finishing. An AndroidX or platform Fragment must be added and not detached.
 * A View must be attached to a window. Any other type is returned as long as it has not been
 * collected.
 */
package app.text;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public class WeakRefHolder<T> {
    public final WeakReference<T> reference;

    public WeakRefHolder(@Nullable T context) {
        this.reference = new WeakReference<>(context);
    }

    public final T getAliveTarget() {
        MethodTracer.i(46977);
        T object = this.reference.get();
        // A collected or null target fails every instanceof test and comes back as null.
        if (object instanceof Activity) {
            if (((Activity) object).isFinishing()) {
                object = null;
            }
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            // A fragment counts as gone when it is either not added or detached.
            if (!fragment.isAdded() || fragment.isDetached()) {
                object = null;
            }
        } else if (object instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) object;
            if (!fragment.isAdded() || fragment.isDetached()) {
                object = null;
            }
        } else if (object instanceof View && !((View) object).isAttachedToWindow()) {
            object = null;
        }
        MethodTracer.o(46977);
        return object;
    }
}
