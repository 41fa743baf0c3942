/*
 * Wraps one RelativeLayout as a binding root; the field is public and non-final, so its current
 * value is what getRoot returns.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewFansSearchBarItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout searchBarLayout;

    @NonNull
    public RelativeLayout getSearchBarLayout() {
        return searchBarLayout;
    }

    /**
     * Traced path to the same object as getSearchBarLayout; the enter and exit calls use one
     * constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29531);
        View view = getSearchBarLayout();
        MethodTracer.onMethodExit(29531);
        return view;
    }
}
