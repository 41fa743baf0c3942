/*
 * Binds the home live tab layout into an existing parent instead of creating a separate root:
 * inflate adds the layout's content to the parent and then binds the parent itself, so getRoot
 * returns that parent. bind only needs to locate the MagicIndicator and throws when it is missing.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewTabBinding implements ViewBinding {
    @NonNull
    public final MagicIndicator indicatorLiveHome;
    @NonNull
    public final View rootView;

    public HomeLiveViewTabBinding(@NonNull View rootView, @NonNull MagicIndicator indicatorLiveHome) {
        this.rootView = rootView;
        this.indicatorLiveHome = indicatorLiveHome;
    }

    @NonNull
    public static HomeLiveViewTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(95086);
        // The parent is annotated non-null but still checked, so a null parent gives a
        // NullPointerException with message parent before any inflation happens.
        if (parent != null) {
            // The two-argument inflate attaches the content to parent, which is why the parent is
            // what gets passed to bind.
            inflater.inflate(R.layout.home_live_view_tab, parent);
            HomeLiveViewTabBinding bind = bind(parent);
            MethodTracer.exit(95086);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(95086);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView may be any View here; unlike the other bindings, no cast is applied to it.
     */
    @NonNull
    public static HomeLiveViewTabBinding bind(@NonNull View rootView) {
        MethodTracer.enter(95087);
        MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator_live_home);
        if (magicIndicator != null) {
            HomeLiveViewTabBinding homeLiveViewTabBinding = new HomeLiveViewTabBinding(rootView, magicIndicator);
            MethodTracer.exit(95087);
            return homeLiveViewTabBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("indicatorLiveHome"));
        MethodTracer.exit(95087);
        throw nullPointerException;
    }
}
