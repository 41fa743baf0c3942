/*
 * Wraps the play-fun item layout, a FrameLayout root with one required background image child.
 * inflate inflates the layout and hands the root to bind. bind casts the root and looks up only
 * the image, throwing a NullPointerException that names the image id if it is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingItemViewPlayFunBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout contentLayout;

    public final AppCompatImageView ivPlayFunBackground;

    public LiveRoomOperationSingItemViewPlayFunBinding(FrameLayout rootView,
                                                       FrameLayout contentLayout,
                                                       AppCompatImageView ivPlayFunBackground) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivPlayFunBackground = ivPlayFunBackground;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18551);
        FrameLayout rootView = getRootView();
        MethodTracer.o(18551);
        return rootView;
    }

    public static LiveRoomOperationSingItemViewPlayFunBinding inflate(LayoutInflater inflater,
                                                                      ViewGroup parent,
                                                                      boolean attachToParent) {
        MethodTracer.i(18549);
        // The parent is used for layout params only. The inflated root is returned and added
        // afterwards only when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.live_room_operation_sing_item_view_play_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationSingItemViewPlayFunBinding inflate = bind(root);
        MethodTracer.o(18549);
        return inflate;
    }

    public static LiveRoomOperationSingItemViewPlayFunBinding bind(View rootView) {
        MethodTracer.i(18550);
        // contentLayout is the root itself, not a looked-up child, so rootView and contentLayout
        // refer to the same FrameLayout. It can never trigger the missing-view error. A root that
        // is not a FrameLayout throws ClassCastException here, before the image lookup runs.
        FrameLayout contentLayout = (FrameLayout) rootView;

        int id = R.id.ivPlayFunBackground;
        // The generic result is cast to AppCompatImageView on assignment, so a view of another
        // type with this id throws ClassCastException instead of returning null.
        AppCompatImageView ivPlayFunBackground = ViewBindings.findChildViewById(rootView, id);
        if (ivPlayFunBackground == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(id)));
            // Closes the tracer pair before throwing, matching the success path.
            MethodTracer.o(18550);
            throw nullPointerException;
        }

        LiveRoomOperationSingItemViewPlayFunBinding binding = new LiveRoomOperationSingItemViewPlayFunBinding((FrameLayout) rootView,
                contentLayout,
                ivPlayFunBackground);
        MethodTracer.o(18550);
        return binding;
    }
}
