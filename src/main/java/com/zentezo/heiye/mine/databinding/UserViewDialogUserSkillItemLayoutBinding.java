/*
 * Wraps one CardView as a binding root, kept in a public, non-final field that the plain getter
 * and getRoot both read.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewDialogUserSkillItemLayoutBinding implements ViewBinding {
    @NonNull
    public CardView skillItemCard;

    @NonNull
    public CardView getSkillItemCard() {
        return skillItemCard;
    }

    /**
     * getRoot reads the field through the getter, with tracer enter and exit calls that use the
     * same constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29511);
        View view = getSkillItemCard();
        MethodTracer.onMethodExit(29511);
        return view;
    }
}
