/*
 * Exposes a LiveControlMoreItem held in a public field as the ViewBinding root. getRootView keeps
 * the widget's own type so callers need no cast, and getRoot forwards to it and returns the same
 * object as a View.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreItem;

public final class LiveItemControlMoreBinding implements ViewBinding {

    public LiveControlMoreItem rootView;

    public LiveControlMoreItem getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17919);
        LiveControlMoreItem root = getRootView();
        MethodTracer.o(17919);
        return root;
    }
}
