/*
 * Presents a LinearLayout as a ViewBinding through a public, mutable rootView field. Nothing here
 * sets the field, so getRoot returns null until a caller assigns it.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyElfMainItemTinySemicircleSelectorLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    public LinearLayout getLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35695);
        LinearLayout layout = getLayout();
        MethodTracer.o(35695);
        return layout;
    }
}
