/*
 * Gives a HYFenvaNiaCustomOperatePanelView the ViewBinding interface. Nothing here creates the
 * panel, so callers must assign the public rootView field first. getRoot, which goes through
 * getRootOperatePanelView, returns whatever that field holds at the moment of the call.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaCustomOperatePanelView;

public final class LiveLanmeBexFenvaNiaOperateViewBinding implements ViewBinding {

    public HYFenvaNiaCustomOperatePanelView rootView;

    @NonNull
    public HYFenvaNiaCustomOperatePanelView getRootOperatePanelView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18935);
        HYFenvaNiaCustomOperatePanelView root = getRootOperatePanelView();
        MethodTracer.o(18935);
        return root;
    }
}
