/*
 * Exposes a public SocialLiveTrendItemView root through getRoot, which fetches it via
 * getLiveTrendItem between paired MethodTracer calls. No constructor or factory sets rootView, so
 * both methods return null until a caller assigns the field.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialLiveTrendItemView;

public final class SocialViewItemLiveTrendBinding implements ViewBinding {
    @NonNull
    public SocialLiveTrendItemView rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23865);
        SocialLiveTrendItemView view = getLiveTrendItem();
        MethodTracer.o(23865);
        return view;
    }

    public SocialLiveTrendItemView getLiveTrendItem() {
        return rootView;
    }
}
