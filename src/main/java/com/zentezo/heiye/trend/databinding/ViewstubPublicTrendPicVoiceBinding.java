/*
 * Wraps the viewstub_public_trend_pic_voice layout, whose root is a PublicTrendVoiceAndPicView,
 * and exposes only that root. Both inflate methods load the layout and funnel into bind, which
 * checks the root for null and casts it without looking up any children. Each method brackets its
 * body with MethodTracer.enter and exit using one id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.PublicTrendVoiceAndPicView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewstubPublicTrendPicVoiceBinding implements ViewBinding {
    @NonNull
    public final PublicTrendVoiceAndPicView rootView;

    /**
     * Keeps only the root view; the layout contributes no child fields.
     */
    public ViewstubPublicTrendPicVoiceBinding(@NonNull PublicTrendVoiceAndPicView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PublicTrendVoiceAndPicView getRoot() {
        MethodTracer.enter(62681);
        PublicTrendVoiceAndPicView publicTrendVoiceAndPicView = this.rootView;
        MethodTracer.exit(62681);
        return publicTrendVoiceAndPicView;
    }

    @NonNull
    public static ViewstubPublicTrendPicVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the view detached for the caller.
        MethodTracer.enter(62678);
        ViewstubPublicTrendPicVoiceBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(62678);
        return inflate;
    }

    @NonNull
    public static ViewstubPublicTrendPicVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(62679);
        // The inflater gets parent only to build layout params; the optional addView below
        // attaches, and throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.viewstub_public_trend_pic_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewstubPublicTrendPicVoiceBinding bind = bind(root);
        MethodTracer.exit(62679);
        return bind;
    }

    @NonNull
    public static ViewstubPublicTrendPicVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(62680);
        // A null argument produces a NullPointerException with the message "rootView", and exit is
        // called before the throw.
        if (rootView != null) {
            // Throws ClassCastException if the given view is not a PublicTrendVoiceAndPicView.
            ViewstubPublicTrendPicVoiceBinding viewstubPublicTrendPicVoiceBinding = new ViewstubPublicTrendPicVoiceBinding((PublicTrendVoiceAndPicView) rootView);
            MethodTracer.exit(62680);
            return viewstubPublicTrendPicVoiceBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(62680);
        throw nullPointerException;
    }
}
