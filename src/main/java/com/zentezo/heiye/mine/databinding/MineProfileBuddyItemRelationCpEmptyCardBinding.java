/*
 * Wraps a MineProfileBuddyCpEmptyItemView in the ViewBinding interface. getRoot returns the
 * emptyCpItemView field through getEmptyCpItemView, so that view is the root. The field is public
 * and set by no constructor, so whoever creates the binding must assign it first.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyCpEmptyItemView;

public final class MineProfileBuddyItemRelationCpEmptyCardBinding implements ViewBinding {

    @NonNull
    public MineProfileBuddyCpEmptyItemView emptyCpItemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29055);
        MineProfileBuddyCpEmptyItemView root = getEmptyCpItemView();
        MethodTracer.o(29055);
        return root;
    }

    @NonNull
    public MineProfileBuddyCpEmptyItemView getEmptyCpItemView() {
        return emptyCpItemView;
    }

}
