/*
 * A view binding whose root is a FrameLayout in a public field; getRoot reads it through
 * getRootFrame inside matching tracer calls.
 */
package com.dorvinia.cylavik.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewProfileImgListItemBinding implements ViewBinding {
    public FrameLayout rootFrame;

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    @Override
    public View getRoot() {
        // Enter and exit share this key around the field read.
        MethodTracer.i(146445);
        FrameLayout rootFrame = getRootFrame();
        MethodTracer.o(146445);
        return rootFrame;
    }
}
