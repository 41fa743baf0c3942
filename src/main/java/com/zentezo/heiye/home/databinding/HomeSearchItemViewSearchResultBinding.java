/*
 * Serves a RelativeLayout as the root of a view binding. getRoot returns whatever the public
 * rootView field currently holds, read through getRootView between paired MethodTracer entry and
 * exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeSearchItemViewSearchResultBinding implements ViewBinding {
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33220);
        RelativeLayout root = getRootView();
        MethodTracer.o(33220);
        return root;
    }
}
