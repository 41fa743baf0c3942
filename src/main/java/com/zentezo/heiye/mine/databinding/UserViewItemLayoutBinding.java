/*
 * Wraps one UserAcolyteItem view as a binding root, held in a public, non-final field that both
 * the getter and getRoot read.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.UserAcolyteItem;

public final class UserViewItemLayoutBinding implements ViewBinding {
    @NonNull
    public UserAcolyteItem userAcolyteItem;

    @NonNull
    public UserAcolyteItem getUserAcolyteItem() {
        return userAcolyteItem;
    }

    /**
     * Returns the UserAcolyteItem as a plain View through the getter, between tracer enter and
     * exit calls that share a constant.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29549);
        View view = getUserAcolyteItem();
        MethodTracer.onMethodExit(29549);
        return view;
    }
}
