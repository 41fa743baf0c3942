/*
 * Holds only a mutable public LinearLayout root. getRoot returns the current value of that field
 * through getRootLayout, with MethodTracer i and o around the read.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityMessageNoticeSettingBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29329);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29329);
        return rootLayout;
    }
}
