/*
 * Wraps one Android Bundle and fills it through chained put calls, each returning this same
 * builder so calls can be strung together before getBundle hands back the wrapped instance. The
 * string, Serializable and Parcelable setters skip empty or null values, so a missing value leaves
 * the key absent instead of storing null.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

public class BundleBuilder {
    public Bundle bundle;

    public BundleBuilder() {
        this.bundle = new Bundle();
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Each traced method pairs MethodTracer.i with MethodTracer.o using the same id, and every
     * early return calls o first, so a new exit path needs the same pairing.
     */
    public BundleBuilder putInt(String key, int value) {
        MethodTracer.i(48470);
        this.bundle.putInt(key, value);
        MethodTracer.o(48470);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        this.bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        MethodTracer.i(48471);
        this.bundle.putLong(key, value);
        MethodTracer.o(48471);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        MethodTracer.i(48472);
        // TextUtils.isEmpty drops both null and "", and a key already in the bundle keeps its
        // earlier value.
        if(TextUtils.isEmpty(value)) {
            MethodTracer.o(48472);
            return this;
        }

        this.bundle.putString(key, value);
        MethodTracer.o(48472);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        MethodTracer.i(48473);
        if(value == null) {
            MethodTracer.o(48473);
            return this;
        }

        this.bundle.putSerializable(key, value);
        MethodTracer.o(48473);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        MethodTracer.i(48474);
        if(value == null) {
            MethodTracer.o(48474);
            return this;
        }

        this.bundle.putParcelable(key, value);
        MethodTracer.o(48474);
        return this;
    }
}
