/*
 * Exposes a public RelativeLayout field as the ViewBinding root. getRoot fetches it through
 * getRootView, with matching MethodTracer enter and exit calls tagged 103866 around the read.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseTabsUserBarViewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(103866);
        RelativeLayout layout = getRootView();
        MethodTracer.exit(103866);
        return layout;
    }

}
