/*
 * Exposes an AccompanyBuddyMainRecommendView as a ViewBinding root through a public, mutable
 * field. getRoot reads that field via getRootView and returns whatever was last assigned to it,
 * since nothing here inflates or binds a view.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainRecommendView;

public final class AccompanyBuddyMainViewRecommendBinding implements ViewBinding {
    public AccompanyBuddyMainRecommendView rootView;

    public AccompanyBuddyMainRecommendView getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35631);
        AccompanyBuddyMainRecommendView view = getRootView();
        MethodTracer.o(35631);
        return view;
    }
}
