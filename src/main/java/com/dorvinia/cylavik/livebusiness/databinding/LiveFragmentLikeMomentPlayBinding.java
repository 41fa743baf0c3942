/*
 * Binds a FrameLayout layout that holds two ViewStub placeholders, keeping references to both
 * stubs so callers can inflate either one later. inflate and bind follow a fixed path: inflate
 * without attaching, optionally add the root to the parent, then look up both stubs and throw a
 * NullPointerException naming the first missing one.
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

public final class LiveFragmentLikeMomentPlayBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    /**
     * References the stub itself, not its eventual content; once ViewStub.inflate has run the stub
     * has left the hierarchy, and calling inflate on it a second time throws
     * IllegalStateException.
     */
    @NonNull
    public final ViewStub likeMomentOneStub;
    @NonNull
    public final ViewStub likeMomentTwoStub;

    public LiveFragmentLikeMomentPlayBinding(@NonNull FrameLayout rootView, @NonNull ViewStub likeMomentOneStub, @NonNull ViewStub likeMomentTwoStub) {
        this.rootView = rootView;
        this.likeMomentOneStub = likeMomentOneStub;
        this.likeMomentTwoStub = likeMomentTwoStub;
    }

    @NonNull
    public static LiveFragmentLikeMomentPlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(98730);
        LiveFragmentLikeMomentPlayBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(98730);
        return binding;
    }

    /**
     * Inflates with attachToRoot false and adds the root to viewGroup by hand only when z is true,
     * which requires a non-null viewGroup.
     */
    @NonNull
    public static LiveFragmentLikeMomentPlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(98731);
        View inflate = layoutInflater.inflate(R.layout.live_fragment_like_moment_play, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveFragmentLikeMomentPlayBinding bind = bind(inflate);
        MethodTracer.exit(98731);
        return bind;
    }

    @NonNull
    public static LiveFragmentLikeMomentPlayBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(98732);
        // The first stub is checked first, so if both are missing the message names
        // liveLikeMomentOneLayout; reported names come from the ids, not from the field names.
        ViewStub likeMomentOneStub = (ViewStub) view.findViewById(R.id.live_like_moment_one_layout);
        if (likeMomentOneStub != null) {
            ViewStub likeMomentTwoStub = (ViewStub) view.findViewById(R.id.live_like_moment_two_layout);
            if (likeMomentTwoStub != null) {
                // Reached only when both stubs were found; the root cast to FrameLayout happens
                // only here.
                LiveFragmentLikeMomentPlayBinding liveFragmentLikeMomentPlayBinding = new LiveFragmentLikeMomentPlayBinding((FrameLayout) view, likeMomentOneStub, likeMomentTwoStub);
                MethodTracer.exit(98732);
                return liveFragmentLikeMomentPlayBinding;
            }
            str = "liveLikeMomentTwoLayout";
        } else {
            str = "liveLikeMomentOneLayout";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(98732);
        throw nullPointerException;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(98733);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.exit(98733);
        return rootLayout;
    }
}
