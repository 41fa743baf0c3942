/*
 * Wraps a FrameLayout as a ViewBinding through getRoot, with no inflate or bind; callers must set
 * the public rootView field before use.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyBuddyMainItemDividerBinding implements ViewBinding {
    /**
     * Null by default; getRoot and getRootLayout both return its current value.
     */
    public FrameLayout rootView;

    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(35571);
        FrameLayout root = getRootLayout();
        MethodTracer.o(35571);
        return root;
    }

}
