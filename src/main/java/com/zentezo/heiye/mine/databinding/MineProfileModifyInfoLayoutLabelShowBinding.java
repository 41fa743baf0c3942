/*
 * Wraps a MineProfileModifyInfoLabelShowView as a ViewBinding root. getRoot reads the mutable
 * labelShowView field through getLabelShowView and returns whatever the field holds at call time,
 * which is null until a caller assigns it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.modifyInfo.ui.widget.MineProfileModifyInfoLabelShowView;

public final class MineProfileModifyInfoLayoutLabelShowBinding implements ViewBinding {
    public MineProfileModifyInfoLabelShowView labelShowView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(29219);
        MineProfileModifyInfoLabelShowView root = getLabelShowView();
        MethodTracer.o(29219);
        return root;
    }

    public MineProfileModifyInfoLabelShowView getLabelShowView() {
        return this.labelShowView;
    }
}
