/*
 * Exposes a LiveFillingGiftUserItemView as a ViewBinding root. getRoot returns the public,
 * non-final rootView through getRootView between MethodTracer entry and exit calls, and it returns
 * null until a caller assigns rootView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFillingGiftUserItemView;

public final class LiveViewUserItemLayoutBinding implements ViewBinding {

    public LiveFillingGiftUserItemView rootView;

    public LiveFillingGiftUserItemView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(19345);
        LiveFillingGiftUserItemView liveFillingGiftUserItemView = getRootView();
        MethodTracer.o(19345);
        return liveFillingGiftUserItemView;
    }
}
