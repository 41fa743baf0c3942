/*
 * Wraps a single FrameLayout as a ViewBinding; with no factory or bind method here, rootLayout
 * stays null until a caller assigns it, and getRoot returns whatever it holds.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityConversationsBinding implements ViewBinding {
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23501);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(23501);
        return rootLayout;
    }
}
