/*
 * Exposes a DragAndSlideItemView as a view binding root through getRoot, which returns whatever
 * the public, non-final rootView field holds at the time of the call.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.quickreply.widget.DragAndSlideItemView;

public final class SocialAdapterCustomItemBinding implements ViewBinding {
    /**
     * Assigned from outside; this class has no constructor or bind method that sets it.
     */
    public DragAndSlideItemView rootView;

    @Override
    @NonNull
    public DragAndSlideItemView getRoot() {
        MethodTracer.i(23525);
        DragAndSlideItemView value = rootView;
        MethodTracer.o(23525);
        return value;
    }

}
