/*
 * Wraps a MineProfileBuddyElfItemView as a ViewBinding root with no inflate or lookup. elfItemView
 * is public and mutable, so getRoot returns null until a caller assigns it, and afterwards
 * whatever view the field holds.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.widget.MineProfileBuddyElfItemView;

public final class MineProfileBuddyElfItemProviderBinding implements ViewBinding {
    public MineProfileBuddyElfItemView elfItemView;

    public MineProfileBuddyElfItemView getElfItemView() {
        return elfItemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29029);
        MineProfileBuddyElfItemView elfItemView2 = getElfItemView();
        MethodTracer.o(29029);
        return elfItemView2;
    }
}
