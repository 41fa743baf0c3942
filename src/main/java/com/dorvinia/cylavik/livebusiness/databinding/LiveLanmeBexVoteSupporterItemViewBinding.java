/*
 * Holds a FrameLayout in a public, non-final field and has no inflate or bind factory; getRoot
 * returns whatever was last assigned, null until set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLanmeBexVoteSupporterItemViewBinding implements ViewBinding {
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19027);
        FrameLayout root = getRootView();
        MethodTracer.o(19027);
        return root;
    }

}
