/*
 * Wraps a RelativeLayout held in a public field as a ViewBinding. getRoot returns that layout
 * through getRootView, and MethodTracer enter and exit calls, both tagged 103037, surround the
 * read.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseItemLiveHomeSearchResultLiveBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(103037);
        RelativeLayout layout = getRootView();
        MethodTracer.exit(103037);
        return layout;
    }

}
