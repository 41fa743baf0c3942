/*
 * Exposes a ConstraintLayout as the root of a view binding; the public field must be assigned by
 * whoever creates the binding, because getRoot only returns it.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SpiderUiDynamicEmojiItemBinding implements ViewBinding {
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // The enter and exit tracer calls share one key and wrap only the field read.
        MethodTracer.i(45938);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(45938);
        return rootLayout;
    }
}
