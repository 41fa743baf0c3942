/*
 * Wraps the viewstub_public_trend_voice layout, whose root is a PublicTrendVoiceView, and exposes
 * only that root. Both inflate variants load the layout and end in bind, which null-checks and
 * casts the root without looking up any children. Every method brackets its body with
 * MethodTracer.enter and exit under its own id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.PublicTrendVoiceView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewstubPublicTrendVoiceBinding implements ViewBinding {
    @NonNull
    public final PublicTrendVoiceView rootView;

    /**
     * Holds just the root view; the layout adds no child fields.
     */
    public ViewstubPublicTrendVoiceBinding(@NonNull PublicTrendVoiceView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PublicTrendVoiceView getRoot() {
        MethodTracer.enter(52009);
        PublicTrendVoiceView publicTrendVoiceView = this.rootView;
        MethodTracer.exit(52009);
        return publicTrendVoiceView;
    }

    @NonNull
    public static ViewstubPublicTrendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned view to
        // a hierarchy itself.
        MethodTracer.enter(52006);
        ViewstubPublicTrendVoiceBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(52006);
        return inflate;
    }

    @NonNull
    public static ViewstubPublicTrendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(52007);
        // The parent is passed only so the inflater can build layout params; attaching is done by
        // addView below, which throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.viewstub_public_trend_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewstubPublicTrendVoiceBinding bind = bind(root);
        MethodTracer.exit(52007);
        return bind;
    }

    @NonNull
    public static ViewstubPublicTrendVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(52008);
        // A null argument leads to a NullPointerException with the message "rootView", and exit
        // runs before it is thrown.
        if (rootView != null) {
            // Throws ClassCastException if the given view is not a PublicTrendVoiceView.
            ViewstubPublicTrendVoiceBinding viewstubPublicTrendVoiceBinding = new ViewstubPublicTrendVoiceBinding((PublicTrendVoiceView) rootView);
            MethodTracer.exit(52008);
            return viewstubPublicTrendVoiceBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(52008);
        throw nullPointerException;
    }
}
