/*
 * View binding with a public LinearLayout root field; getRoot reads it through getRootLayout,
 * wrapped in a MethodTracer begin and end pair that uses one fixed id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewAnimeffectFixItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.begin(77528);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.end(77528);
        return linearLayout;
    }
}
