/*
 * Gives a LiveAnimWebView a ViewBinding root. Nothing here sets the public rootView field, so
 * callers assign it; getRoot then returns it through getRootView between MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;

public final class LiveViewWebAnimBinding implements ViewBinding {

    public LiveAnimWebView rootView;

    public LiveAnimWebView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19353);
        LiveAnimWebView liveAnimWebView = getRootView();
        MethodTracer.o(19353);
        return liveAnimWebView;
    }
}
