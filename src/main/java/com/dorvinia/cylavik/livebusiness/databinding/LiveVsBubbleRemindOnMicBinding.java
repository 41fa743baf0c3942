/*
 * getRoot returns the public rootView field through getRootView, bracketed by a MethodTracer.i and
 * MethodTracer.o pair with the same number. The field is not final and starts null, so a caller
 * must assign it before getRoot returns a usable view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainMicBubbleView;

/**
 * Binding whose root is a LiveLanmeBexMainMicBubbleView, with no child view lookups.
 */
public final class LiveVsBubbleRemindOnMicBinding implements ViewBinding {

    public LiveLanmeBexMainMicBubbleView rootView;

    public LiveLanmeBexMainMicBubbleView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19357);
        LiveLanmeBexMainMicBubbleView liveLanmeBexMainMicBubbleView = getRootView();
        MethodTracer.o(19357);
        return liveLanmeBexMainMicBubbleView;
    }
}
