/*
 * Exposes the FrameLayout stored in the public flParent field as the ViewBinding root. getRoot
 * forwards to getRootView, so both return the same object, or null before assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemFollowUserBinding implements ViewBinding {

    public FrameLayout flParent;

    public FrameLayout getRootView() {
        return flParent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17939);
        FrameLayout frameLayout = getRootView();
        MethodTracer.o(17939);
        return frameLayout;
    }
}
