/*
 * Presents an ImageView as the root of a view binding. getRoot reads the public rootView field
 * through getRootView at call time, between matching MethodTracer calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomTabBarIndicatorItemViewBinding implements ViewBinding {
    public ImageView rootView;

    public ImageView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33214);
        ImageView root = getRootView();
        MethodTracer.o(33214);
        return root;
    }
}
