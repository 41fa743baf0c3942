/*
 * Exposes a LinearLayout as a view binding's root. getRoot returns the public rootView field's
 * value through getRootView and traces entry and exit with one shared number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeSearchMainDefaultEmptyLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33224);
        LinearLayout root = getRootView();
        MethodTracer.o(33224);
        return root;
    }
}
