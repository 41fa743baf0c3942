/*
 * Wraps a MineProfileBuddyCpItemView in the ViewBinding interface. getRoot returns the cpItemView
 * field through getCpItemView, so that view is the root. The field is public and set by no
 * constructor, so whoever builds the binding must assign it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyCpItemView;

public final class MineProfileBuddyItemRelationCpCardBinding implements ViewBinding {
    @NonNull
    public MineProfileBuddyCpItemView cpItemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29051);
        MineProfileBuddyCpItemView root = getCpItemView();
        MethodTracer.o(29051);
        return root;
    }

    @NonNull
    public MineProfileBuddyCpItemView getCpItemView() {
        return cpItemView;
    }
}
