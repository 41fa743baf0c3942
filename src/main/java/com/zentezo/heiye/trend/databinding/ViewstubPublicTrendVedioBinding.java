/*
 * Wraps the viewstub_public_trend_vedio layout, whose root is a PublicTrendVedioView, and exposes
 * that view as the only field. The inflate methods load the layout and hand the root to bind,
 * which checks it for null and casts it without any child lookups. Each method pairs
 * MethodTracer.enter and exit under a method-specific id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.PublicTrendVedioView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewstubPublicTrendVedioBinding implements ViewBinding {
    @NonNull
    public final PublicTrendVedioView rootView;

    /**
     * Stores only the root; the binding resolves no children.
     */
    public ViewstubPublicTrendVedioBinding(@NonNull PublicTrendVedioView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PublicTrendVedioView getRoot() {
        MethodTracer.enter(61372);
        PublicTrendVedioView publicTrendVedioView = this.rootView;
        MethodTracer.exit(61372);
        return publicTrendVedioView;
    }

    @NonNull
    public static ViewstubPublicTrendVedioBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root comes back detached.
        MethodTracer.enter(61369);
        ViewstubPublicTrendVedioBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(61369);
        return inflate;
    }

    @NonNull
    public static ViewstubPublicTrendVedioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(61370);
        // The parent is used only for layout params here; the addView step attaches when asked,
        // and it fails if parent is null with attachToParent true.
        View root = inflater.inflate(R.layout.viewstub_public_trend_vedio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewstubPublicTrendVedioBinding bind = bind(root);
        MethodTracer.exit(61370);
        return bind;
    }

    @NonNull
    public static ViewstubPublicTrendVedioBinding bind(@NonNull View rootView) {
        MethodTracer.enter(61371);
        // A null view is rejected with a NullPointerException whose message is "rootView", after
        // the trace is closed.
        if (rootView != null) {
            // Throws ClassCastException if the view is not a PublicTrendVedioView.
            ViewstubPublicTrendVedioBinding viewstubPublicTrendVedioBinding = new ViewstubPublicTrendVedioBinding((PublicTrendVedioView) rootView);
            MethodTracer.exit(61371);
            return viewstubPublicTrendVedioBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(61371);
        throw nullPointerException;
    }
}
