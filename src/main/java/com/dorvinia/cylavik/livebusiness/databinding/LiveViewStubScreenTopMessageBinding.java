/*
 * Wraps a ScreenTopMessageView held in the public rootView field as a view binding. It exposes
 * that view with its own type through getMessageView and as a plain View through getRoot.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;

public final class LiveViewStubScreenTopMessageBinding implements ViewBinding {

    public ScreenTopMessageView rootView;

    @NonNull
    public final ScreenTopMessageView getMessageView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        MethodTracer.i(19321);
        // The message view is a View, so it is returned as the root without a cast.
        ScreenTopMessageView messageView = getMessageView();
        MethodTracer.o(19321);
        return messageView;
    }
}
