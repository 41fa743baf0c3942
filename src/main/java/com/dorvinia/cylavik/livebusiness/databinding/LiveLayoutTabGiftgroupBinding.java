/*
 * Wraps a single RelativeLayout, tabGiftGroup, as the binding root. getRoot returns it through
 * getTabGiftGroup and binds no children.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutTabGiftgroupBinding implements ViewBinding {

    @NonNull
    public RelativeLayout tabGiftGroup;

    @NonNull
    public RelativeLayout getTabGiftGroup() {
        return this.tabGiftGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The tracer entry and exit calls share one number around the plain getter call.
        MethodTracer.i(18045);
        RelativeLayout tabGiftGroup = getTabGiftGroup();
        MethodTracer.o(18045);
        return tabGiftGroup;
    }
}
