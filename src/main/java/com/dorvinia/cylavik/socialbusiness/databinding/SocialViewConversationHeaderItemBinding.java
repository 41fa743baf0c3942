/*
 * Wraps a LinearLayout root kept in a public mutable field; getRoot returns it through
 * getRootLayout and yields null until a caller assigns rootLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewConversationHeaderItemBinding implements ViewBinding {
    /**
     * Not final and not set anywhere in this class, so the code that creates the binding must
     * assign it.
     */
    public LinearLayout rootLayout;

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23823);
        final LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(23823);
        return linearLayout;
    }
}
