/*
 * View binding whose root is a LinearLayout held in a public field; getRoot returns that field
 * through getRootLayout, bracketed by MethodTracer begin and end calls that share one fixed trace
 * id.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityLiveEffectFixBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.begin(75847);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.end(75847);
        return linearLayout;
    }
}
