/*
 * Exposes a public LinearLayout root through getRoot, which delegates to getRootLayout between
 * paired MethodTracer calls. Nothing here assigns rootView, so both getters return null until a
 * caller sets it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewImVoiceBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23861);
        LinearLayout layout = getRootLayout();
        MethodTracer.o(23861);
        return layout;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }
}
