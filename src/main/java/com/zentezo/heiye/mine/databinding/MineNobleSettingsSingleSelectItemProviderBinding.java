/*
 * Exposes a MineNobleSettingsSingleSelectItemView as the root of a ViewBinding without inflating
 * or finding anything. itemView is a public mutable field, so getRoot returns null until a caller
 * sets it, and after that whatever view the field holds.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.setting.noble.ui.widget.MineNobleSettingsSingleSelectItemView;

public final class MineNobleSettingsSingleSelectItemProviderBinding implements ViewBinding {
    public MineNobleSettingsSingleSelectItemView itemView;

    public MineNobleSettingsSingleSelectItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29005);
        MineNobleSettingsSingleSelectItemView itemView2 = getItemView();
        MethodTracer.o(29005);
        return itemView2;
    }
}
