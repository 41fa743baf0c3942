/*
 * Returns the public rootView FrameLayout as the ViewBinding root via getRootLayout, between
 * MethodTracer.i and MethodTracer.o calls with one number. rootView is never assigned here, so it
 * stays null unless set elsewhere.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFunCallListTitleBinding implements ViewBinding {

    public FrameLayout rootView;

    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(17894);
        FrameLayout layout = getRootLayout();
        MethodTracer.o(17894);
        return layout;
    }
}
