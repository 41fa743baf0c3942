/*
 * Exposes the banner image item's root LinearLayout through ViewBinding. getRoot returns the
 * rootLayout field by way of getRootLayout, between MethodTracer calls. The field is public and
 * not final, so both getters return whatever was last assigned to it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileMainBannerImageViewBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29167);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29167);
        return rootLayout;
    }
}
