/*
 * Wraps an existing MineProfileCollectGemTypeItemView as a ViewBinding without inflating or
 * assigning it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.collect.ui.adapter.widget.MineProfileCollectGemTypeItemView;

public final class MineProfileCollectGemItemTypeItemProviderBinding implements ViewBinding {

    /**
     * Public and mutable with no initializer, so getRoot returns null until a caller sets it.
     */
    public MineProfileCollectGemTypeItemView itemView;

    public MineProfileCollectGemTypeItemView getItemView() {
        return this.itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29107);
        MineProfileCollectGemTypeItemView itemView = getItemView();
        MethodTracer.o(29107);
        return itemView;
    }
}
