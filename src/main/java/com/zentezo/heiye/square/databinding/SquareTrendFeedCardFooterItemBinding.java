/*
 * Wraps a footer ConstraintLayout as the binding root, and getRoot passes through whatever
 * getFooterLayout returns.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendFeedCardFooterItemBinding implements ViewBinding {
    @Nullable
    public ConstraintLayout footerLayout;

    @Nullable
    public ConstraintLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * Marked Nullable and returns null for as long as footerLayout has not been set, so callers
     * must check the result.
     */
    @Override
    @Nullable
    public View getRoot() {
        MethodTracer.onMethodEnter(38200);
        ConstraintLayout footerLayout = getFooterLayout();
        MethodTracer.onMethodExit(38200);
        return footerLayout;
    }
}
