/*
 * Wraps the LivePopupContainer held in the public rootView field as this binding's root, available
 * either at its own widget type or as a plain View.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.ui.widget.LivePopupContainer;

public final class BaseViewLivePopupContainerBinding implements ViewBinding {
    @NonNull
    public LivePopupContainer rootView;

    @NonNull
    public LivePopupContainer getRootContainer() {
        return rootView;
    }

    /**
     * Returns the same object as getRootContainer, and both tracer calls pass one shared id.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51899);
        LivePopupContainer root = getRootContainer();
        MethodTracer.o(51899);
        return root;
    }
}
