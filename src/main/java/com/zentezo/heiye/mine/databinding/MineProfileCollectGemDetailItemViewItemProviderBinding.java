/*
 * Wraps an already created MineProfileCollectGemDetailItemView as a ViewBinding; nothing here
 * inflates or assigns the view.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGemDetailItemView;

public final class MineProfileCollectGemDetailItemViewItemProviderBinding implements ViewBinding {

    /**
     * Public and mutable; stays null until a caller assigns it, and getRoot returns whatever it
     * holds at that moment.
     */
    public MineProfileCollectGemDetailItemView itemView;

    public MineProfileCollectGemDetailItemView getItemView() {
        return this.itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29095);
        MineProfileCollectGemDetailItemView itemView = getItemView();
        MethodTracer.o(29095);
        return itemView;
    }
}
