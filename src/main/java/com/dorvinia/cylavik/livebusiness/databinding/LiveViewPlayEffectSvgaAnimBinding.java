/*
 * Holds the SVGAImageView of the live_view_play_effect_svga_anim layout, whose root is itself an
 * SVGAImageView kept apart in rootView. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and hand the inflated root to bind. bind looks up liveSvgaAnim by
 * ID and throws NullPointerException if it is absent. Each method pairs MethodTracer.enter and
 * exit with one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewPlayEffectSvgaAnimBinding implements ViewBinding {
    @NonNull
    public final SVGAImageView liveSvgaAnim;
    /**
     * Both fields are SVGAImageView: rootView is the view bind was given, and liveSvgaAnim is the
     * result of findViewById, which on a View also checks that view itself, so the two may be the
     * same object if the root carries the ID.
     */
    @NonNull
    public final SVGAImageView rootView;

    public LiveViewPlayEffectSvgaAnimBinding(@NonNull SVGAImageView rootView, @NonNull SVGAImageView liveSvgaAnim) {
        this.rootView = rootView;
        this.liveSvgaAnim = liveSvgaAnim;
    }

    @Override
    @NonNull
    public SVGAImageView getRoot() {
        MethodTracer.enter(102889);
        SVGAImageView root = this.rootView;
        MethodTracer.exit(102889);
        return root;
    }

    @NonNull
    public static LiveViewPlayEffectSvgaAnimBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(102886);
        // No parent and no attaching; the caller decides where the returned root goes.
        LiveViewPlayEffectSvgaAnimBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(102886);
        return inflate;
    }

    @NonNull
    public static LiveViewPlayEffectSvgaAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(102887);
        // Returning the unattached root keeps bind working on the SVGAImageView rather than on the
        // parent; with attachToParent true, a non-null parent is needed for addView.
        View root = inflater.inflate(R.layout.live_view_play_effect_svga_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewPlayEffectSvgaAnimBinding bind = bind(root);
        MethodTracer.exit(102887);
        return bind;
    }

    @NonNull
    public static LiveViewPlayEffectSvgaAnimBinding bind(@NonNull View rootView) {
        MethodTracer.enter(102888);
        SVGAImageView liveSvgaAnim = (SVGAImageView) rootView.findViewById(R.id.live_svga_anim);
        if (liveSvgaAnim != null) {
            // The cast assumes the layout root is an SVGAImageView; another root type throws
            // ClassCastException here.
            LiveViewPlayEffectSvgaAnimBinding liveViewPlayEffectSvgaAnimBinding = new LiveViewPlayEffectSvgaAnimBinding((SVGAImageView) rootView, liveSvgaAnim);
            MethodTracer.exit(102888);
            return liveViewPlayEffectSvgaAnimBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("liveSvgaAnim"));
        MethodTracer.exit(102888);
        throw nullPointerException;
    }
}
