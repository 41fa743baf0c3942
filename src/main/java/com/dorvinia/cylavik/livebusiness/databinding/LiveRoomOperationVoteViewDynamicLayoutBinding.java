/*
 * Wraps an inflated vote dynamic layout whose root is itself a LinearLayout and exposes that root
 * under two fields. inflate creates the view and hands it to bind, which casts the root and builds
 * the binding.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteViewDynamicLayoutBinding implements ViewBinding {

    /**
     * 根布局
     */
    public final LinearLayout rootLayout;

    /**
     * 容器布局
     */
    public final LinearLayout containerLayout;

    public LiveRoomOperationVoteViewDynamicLayoutBinding(LinearLayout rootLayout, LinearLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18685);
        LinearLayout root = getRootLayout();
        MethodTracer.o(18685);
        return root;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is inflated with attachToRoot false so the parent only supplies layout
     * parameters; when attachToParent is true the view is then added with addView, so parent must
     * be non-null in that case.
     */
    public static LiveRoomOperationVoteViewDynamicLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Every exit path in these methods, throw paths included, calls MethodTracer.o with the
        // same number passed to MethodTracer.i on entry, and new exits should keep that pairing.
        MethodTracer.i(18683);
        View root = inflater.inflate(R.layout.live_room_operation_vote_view_dynamic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationVoteViewDynamicLayoutBinding binding = bind(root);
        MethodTracer.o(18683);
        return binding;
    }

    public static LiveRoomOperationVoteViewDynamicLayoutBinding bind(View rootView) {
        MethodTracer.i(18684);
        // A null root fails at once with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            MethodTracer.o(18684);
            throw nullPointerException;
        }

        // The root is cast twice, so rootLayout and containerLayout are the same object; a root
        // that is not a LinearLayout throws ClassCastException here.
        LiveRoomOperationVoteViewDynamicLayoutBinding binding = new LiveRoomOperationVoteViewDynamicLayoutBinding(
                (LinearLayout) rootView, (LinearLayout) rootView);
        MethodTracer.o(18684);
        return binding;
    }
}
