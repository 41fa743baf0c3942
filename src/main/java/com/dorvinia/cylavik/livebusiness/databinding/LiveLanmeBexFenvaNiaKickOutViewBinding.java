package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaKickOutView;

/**
 * Wraps one HYFenvaNiaKickOutView; the root is only what callers put into the public, non-final
 * rootView field, so reassigning it changes getRoot.
 */
public final class LiveLanmeBexFenvaNiaKickOutViewBinding implements ViewBinding {

    public HYFenvaNiaKickOutView rootView;

    @NonNull
    public HYFenvaNiaKickOutView getRootKickOutView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18931);
        HYFenvaNiaKickOutView root = getRootKickOutView();
        MethodTracer.o(18931);
        return root;
    }
}
