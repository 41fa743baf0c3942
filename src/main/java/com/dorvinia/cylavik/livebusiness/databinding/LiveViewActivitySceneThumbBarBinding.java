/*
 * Binds the live_view_activity_scene_thumb_bar layout, whose root ConstraintLayout holds two
 * required status views, one active and one recommend. inflate creates the layout, attaches it to
 * the parent if asked, and passes the root to bind. bind finds both children by id and throws if
 * either one is missing. Each traced method pairs MethodTracer.i and MethodTracer.o calls with one
 * shared number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget.LiveRoomInfoActivitySceneActiveView;
import com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget.LiveRoomInfoActivitySceneRecommendView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewActivitySceneThumbBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LiveRoomInfoActivitySceneActiveView asavStatusActive;

    @NonNull
    public final LiveRoomInfoActivitySceneRecommendView asrvStatusRecommend;

    /**
     * The parameters activeStatusView and recommendStatusView fill the fields asavStatusActive and
     * asrvStatusRecommend; no checks are made here, since bind confirms both are non-null first.
     */
    public LiveViewActivitySceneThumbBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull LiveRoomInfoActivitySceneActiveView activeStatusView, @NonNull LiveRoomInfoActivitySceneRecommendView recommendStatusView) {
        this.rootLayout = rootLayout;
        this.asavStatusActive = activeStatusView;
        this.asrvStatusRecommend = recommendStatusView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19093);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(19093);
        return layout;
    }

    @NonNull
    public static LiveViewActivitySceneThumbBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19091);
        // The parent only supplies layout parameters here; when attachToParent is true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.live_view_activity_scene_thumb_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewActivitySceneThumbBarBinding binding = LiveViewActivitySceneThumbBarBinding.bind(root);
        MethodTracer.o(19091);
        return binding;
    }

    @NonNull
    public static LiveViewActivitySceneThumbBarBinding bind(@NonNull View rootView) {
        MethodTracer.i(19092);
        int id;
        // id is set before each lookup, so a break leaves it on the missing view; for example, if
        // asavStatusActive is absent, id is R.id.asavStatusActive and the recommend view is never
        // looked up.
        missingId:
        {
            id = R.id.asavStatusActive;
            LiveRoomInfoActivitySceneActiveView activeStatusView = ViewBindings.findChildViewById(rootView, id);
            if (activeStatusView == null) {
                break missingId;
            }

            id = R.id.asrvStatusRecommend;
            LiveRoomInfoActivitySceneRecommendView recommendStatusView = ViewBindings.findChildViewById(rootView, id);
            if (recommendStatusView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            LiveViewActivitySceneThumbBarBinding binding = new LiveViewActivitySceneThumbBarBinding((ConstraintLayout) rootView, activeStatusView,
                    recommendStatusView);
            MethodTracer.o(19092);
            return binding;
        }
        // Reached only through a break; the message carries the missing id's resource name, and
        // the exit trace runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19092);
        throw e;
    }
}
