/*
 * Serves a ConstraintLayout as the root of a view binding. getRoot returns the public field
 * through getRootLayout, bracketed by MethodTracer enter and exit calls sharing one id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRankListItemViewBinding implements ViewBinding {
    /**
     * getRoot returns this as it stands, so assign it before asking for the root.
     */
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(18087);
        ConstraintLayout result = getRootLayout();
        MethodTracer.onMethodExit(18087);
        return result;
    }
}
