/*
 * Wraps a MineProfileBuddyMainItemView in the ViewBinding interface. getRoot returns the
 * mainItemView field through getMainItemView, so that view is the root. The field is public, not
 * final and set by no constructor, so whoever creates this binding must assign it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyMainItemView;

/**
 * 我的-守护列表 item
 */
public final class MineProfileBuddyMainItemProviderBinding implements ViewBinding {
    @NonNull
    public MineProfileBuddyMainItemView mainItemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29063);
        MineProfileBuddyMainItemView root = getMainItemView();
        MethodTracer.o(29063);
        return root;
    }

    @NonNull
    public MineProfileBuddyMainItemView getMainItemView() {
        return mainItemView;
    }

}
