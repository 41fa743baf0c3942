/*
 * Wraps an existing MineProfileCollectGiftWallGiftListEmptyItemView as a ViewBinding; nothing here
 * inflates or assigns it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGiftWallGiftListEmptyItemView;

public final class MineProfileCollectGiftWallEmptyItemProviderBinding implements ViewBinding {

    /**
     * Public and mutable with no initializer, so getRoot yields null until some caller assigns the
     * view.
     */
    public MineProfileCollectGiftWallGiftListEmptyItemView itemView;

    public MineProfileCollectGiftWallGiftListEmptyItemView getItemView() {
        return this.itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29113);
        MineProfileCollectGiftWallGiftListEmptyItemView itemView = getItemView();
        MethodTracer.o(29113);
        return itemView;
    }
}
