/*
 * Wraps an item layout whose root is a ConstraintLayout. It returns that root as its own type, and
 * getRoot returns it as a plain View with tracing around the lookup.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemUserRelationBinding implements ViewBinding {
    /**
     * Assigned directly by whoever creates the binding, since the class defines no constructor
     * that sets it.
     */
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(112357);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.end(112357);
        return layout;
    }
}
