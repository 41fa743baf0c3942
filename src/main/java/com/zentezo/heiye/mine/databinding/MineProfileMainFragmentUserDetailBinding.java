/*
 * Exposes a NestedScrollView as the ViewBinding root. getRoot returns the rootView field through
 * getRootView, between MethodTracer calls. The field is public and not final, so both getters
 * return its value at the moment of the call.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileMainFragmentUserDetailBinding implements ViewBinding {

    @NonNull
    public NestedScrollView rootView;

    @NonNull
    public NestedScrollView getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29171);
        NestedScrollView rootView = getRootView();
        MethodTracer.o(29171);
        return rootView;
    }
}
