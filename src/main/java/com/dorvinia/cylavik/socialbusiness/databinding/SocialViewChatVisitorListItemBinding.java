/*
 * Holds a ConstraintLayout root in a public mutable field, and getRoot returns it through
 * getRootLayout. Both return null until a caller sets rootLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatVisitorListItemBinding implements ViewBinding {
    /**
     * Not final and never set in this class; whoever creates the binding must assign it before
     * getRoot is used.
     */
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23817);
        final ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(23817);
        return constraintLayout;
    }
}
