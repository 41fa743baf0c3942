/*
 * Exposes a MineProfileSkillMainDetailItemView as the ViewBinding root. The view is held in a
 * public field that can be reassigned. Nothing in this class creates or assigns it, so itemView
 * and getRoot return null until a caller sets the field.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.skill.ui.adapter.widget.MineProfileSkillMainDetailItemView;

public final class MineProfileSkillMainItemProviderBinding implements ViewBinding {
    public MineProfileSkillMainDetailItemView itemView;

    @NonNull
    public MineProfileSkillMainDetailItemView getItemView() {
        return this.itemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29257);
        MineProfileSkillMainDetailItemView itemView = getItemView();
        MethodTracer.o(29257);
        return itemView;
    }
}
