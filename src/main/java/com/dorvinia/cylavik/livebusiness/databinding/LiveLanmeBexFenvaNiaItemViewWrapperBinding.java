/*
 * Adapts a LiveLanmeBexFenvaNiaSeatItemView to ViewBinding without inflating or looking anything
 * up. The root is whatever callers store in the public, non-final rootView field, so getRoot and
 * getRootItemView return null until it is assigned and follow any later reassignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.adapter.itemView.LiveLanmeBexFenvaNiaSeatItemView;

public final class LiveLanmeBexFenvaNiaItemViewWrapperBinding implements ViewBinding {

    public LiveLanmeBexFenvaNiaSeatItemView rootView;

    @NonNull
    public LiveLanmeBexFenvaNiaSeatItemView getRootItemView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18927);
        LiveLanmeBexFenvaNiaSeatItemView root = getRootItemView();
        MethodTracer.o(18927);
        return root;
    }
}
