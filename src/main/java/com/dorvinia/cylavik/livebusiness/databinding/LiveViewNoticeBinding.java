/*
 * Holds the MarqueeTextView of the live_view_notice layout, whose root is a FrameLayout. The
 * inflate overloads inflate the layout without attaching it, optionally add the root to a parent,
 * and pass the inflated root to bind. bind finds the single child by ID and throws
 * NullPointerException if it is absent. Each method pairs MethodTracer.enter and exit with one
 * number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.MarqueeTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewNoticeBinding implements ViewBinding {
    @NonNull
    public final MarqueeTextView liveNotice;
    @NonNull
    public final FrameLayout rootView;

    public LiveViewNoticeBinding(@NonNull FrameLayout rootView, @NonNull MarqueeTextView liveNotice) {
        this.rootView = rootView;
        this.liveNotice = liveNotice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(99443);
        FrameLayout frameLayout = this.rootView;
        MethodTracer.exit(99443);
        return frameLayout;
    }

    @NonNull
    public static LiveViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(99440);
        // No parent and no attaching; the root gets no parent layout params and the caller places
        // it.
        LiveViewNoticeBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(99440);
        return inflate;
    }

    @NonNull
    public static LiveViewNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(99441);
        // attachToRoot is false so the inflated FrameLayout itself is returned and bound, while a
        // given parent only lends its layout params. When attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.live_view_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewNoticeBinding bind = bind(root);
        MethodTracer.exit(99441);
        return bind;
    }

    @NonNull
    public static LiveViewNoticeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(99442);
        MarqueeTextView liveNotice = (MarqueeTextView) rootView.findViewById(R.id.live_notice);
        if (liveNotice != null) {
            // Casts the root to FrameLayout, so bind fails with ClassCastException if given a root
            // of another type.
            LiveViewNoticeBinding liveViewNoticeBinding = new LiveViewNoticeBinding((FrameLayout) rootView, liveNotice);
            MethodTracer.exit(99442);
            return liveViewNoticeBinding;
        }
        // Only one view is checked, so this message always names liveNotice.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("liveNotice"));
        MethodTracer.exit(99442);
        throw nullPointerException;
    }
}
