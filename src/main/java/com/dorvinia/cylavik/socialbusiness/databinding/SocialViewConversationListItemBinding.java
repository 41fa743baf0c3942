/*
 * Wraps a ConstraintLayout root kept in a public mutable field; getRoot returns it through
 * getRootLayout and yields null until a caller assigns rootLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewConversationListItemBinding implements ViewBinding {
    /**
     * Not final and not set anywhere in this class, so the code that creates the binding must
     * assign it first.
     */
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23827);
        final ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(23827);
        return constraintLayout;
    }
}
