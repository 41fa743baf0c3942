/*
 * Binds the live_activity_play_effect layout, a FrameLayout root that holds two ViewStub
 * placeholders and no other bound views. The inflate overloads produce the root and pass it to
 * bind, which finds both stubs by ID or throws a NullPointerException naming the first one it
 * could not find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Exposes the stubs themselves, not the views they later inflate into.
 */
public final class LiveActivityPlayEffectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * A ViewStub removes itself from the hierarchy when it is inflated, so this reference and a
     * later bind only find it before that happens.
     */
    @NonNull
    public final ViewStub svgaAnimStub;
    @NonNull
    public final ViewStub webAnimStub;

    public LiveActivityPlayEffectBinding(@NonNull FrameLayout rootView, @NonNull ViewStub svgaAnimStub, @NonNull ViewStub webAnimStub) {
        this.root = rootView;
        this.svgaAnimStub = svgaAnimStub;
        this.webAnimStub = webAnimStub;
    }

    @NonNull
    public static LiveActivityPlayEffectBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(110948);
        LiveActivityPlayEffectBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(110948);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(110951);
        FrameLayout root = getRootLayout();
        MethodTracer.exit(110951);
        return root;
    }

    @NonNull
    public static LiveActivityPlayEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(110949);
        View root = inflater.inflate(R.layout.live_activity_play_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityPlayEffectBinding bind = bind(root);
        MethodTracer.exit(110949);
        return bind;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static LiveActivityPlayEffectBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(110950);
        ViewStub svgaAnimStub = rootView.findViewById(R.id.live_viewstub_svga_anim);
        if (svgaAnimStub != null) {
            ViewStub webAnimStub = rootView.findViewById(R.id.live_viewstub_web_anim);
            if (webAnimStub != null) {
                LiveActivityPlayEffectBinding liveActivityPlayEffectBinding = new LiveActivityPlayEffectBinding((FrameLayout) rootView, svgaAnimStub, webAnimStub);
                MethodTracer.exit(110950);
                return liveActivityPlayEffectBinding;
            }
            // The message uses the ID-based name, so it reads "liveViewstubWebAnim" rather than
            // the field name webAnimStub.
            missingId = "liveViewstubWebAnim";
        } else {
            missingId = "liveViewstubSvgaAnim";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(110950);
        throw nullPointerException;
    }
}
