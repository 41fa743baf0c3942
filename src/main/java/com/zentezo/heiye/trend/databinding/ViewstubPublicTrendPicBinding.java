/*
 * Wraps the viewstub_public_trend_pic layout, whose root is itself a PublicTrendPicView, so the
 * binding exposes just that one view. The inflate methods load the layout and pass its root to
 * bind, which only null-checks and casts it. Every method pairs MethodTracer.enter and exit under
 * a single id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.PublicTrendPicView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewstubPublicTrendPicBinding implements ViewBinding {
    @NonNull
    public final PublicTrendPicView rootView;

    /**
     * The single field is the layout root, with no child views kept.
     */
    public ViewstubPublicTrendPicBinding(@NonNull PublicTrendPicView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PublicTrendPicView getRoot() {
        MethodTracer.enter(41547);
        PublicTrendPicView publicTrendPicView = this.rootView;
        MethodTracer.exit(41547);
        return publicTrendPicView;
    }

    @NonNull
    public static ViewstubPublicTrendPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller gets a detached view.
        MethodTracer.enter(41544);
        ViewstubPublicTrendPicBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(41544);
        return inflate;
    }

    @NonNull
    public static ViewstubPublicTrendPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(41545);
        // The parent supplies layout params only; attaching happens below when attachToParent is
        // true, and a null parent there makes addView throw.
        View root = inflater.inflate(R.layout.viewstub_public_trend_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewstubPublicTrendPicBinding bind = bind(root);
        MethodTracer.exit(41545);
        return bind;
    }

    @NonNull
    public static ViewstubPublicTrendPicBinding bind(@NonNull View rootView) {
        MethodTracer.enter(41546);
        // The explicit check turns a null argument into a NullPointerException carrying the
        // message "rootView", after closing the trace.
        if (rootView != null) {
            // Throws ClassCastException if the view passed in is not a PublicTrendPicView.
            ViewstubPublicTrendPicBinding viewstubPublicTrendPicBinding = new ViewstubPublicTrendPicBinding((PublicTrendPicView) rootView);
            MethodTracer.exit(41546);
            return viewstubPublicTrendPicBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(41546);
        throw nullPointerException;
    }
}
