/*
 * Wraps an item layout whose root is a LinearLayout. It returns that root as its own type, and
 * getRoot returns it as a plain View with tracing around the lookup.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemUserPlusHomeGloryBinding implements ViewBinding {
    /**
     * Assigned directly by whoever creates the binding, since the class defines no constructor
     * that sets it.
     */
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(112353);
        LinearLayout layout = getRootLayout();
        MethodTracer.end(112353);
        return layout;
    }
}
