/*
 * Exposes an AccompanyElfMainOwnerItemView as a ViewBinding through a public, non-final rootView
 * field. Without inflate or bind, the field stays null until a caller sets it, and getRoot returns
 * the current value.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainOwnerItemView;

public final class AccompanyElfMainItemOwnerViewBinding implements ViewBinding {
    public AccompanyElfMainOwnerItemView rootView;

    /**
     * Untraced accessor returning the field as is.
     */
    public AccompanyElfMainOwnerItemView getOwnerItem() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35691);
        AccompanyElfMainOwnerItemView ownerItem = getOwnerItem();
        MethodTracer.o(35691);
        return ownerItem;
    }
}
