/*
 * Exposes a LiveSvgaLayout as a ViewBinding root. rootView is public, not final and has no
 * initializer, so it stays null until a caller assigns it; getRoot returns it through getRootView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;

public final class LiveViewSvgaAnimBinding implements ViewBinding {

    public LiveSvgaLayout rootView;

    public LiveSvgaLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19333);
        LiveSvgaLayout liveSvgaLayout = getRootView();
        MethodTracer.o(19333);
        return liveSvgaLayout;
    }
}
