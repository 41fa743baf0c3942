/*
 * Exposes the RelativeLayout in rootLayout as the ViewBinding root; getRoot calls getRootLayout
 * between MethodTracer.i and MethodTracer.o, which share one number, and returns that layout as a
 * View.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemLiveVipUserListBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29449);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.o(29449);
        return relativeLayout;
    }
}
