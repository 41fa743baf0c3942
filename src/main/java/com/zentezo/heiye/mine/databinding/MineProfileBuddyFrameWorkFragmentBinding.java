/*
 * Binds the mine_profile_buddy_frame_work_fragment layout: a FrameLayout root with one required
 * child FrameLayout, mineBuddyContainer. inflate creates the layout, adds it to parent only when
 * attachToParent is set, and passes the new root to bind. bind casts the root and throws a
 * NullPointerException naming the ID if mineBuddyContainer is absent. Only the three-argument
 * inflate exists, so callers always supply both parent and the flag.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileBuddyFrameWorkFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    // 根布局自身（与 rootView 相同）
    @NonNull
    public final FrameLayout flRoot;

    /**
     * The only view that bind looks up by ID, so it is the only ID the exception can ever report.
     */
    @NonNull
    public final FrameLayout mineBuddyContainer;

    public MineProfileBuddyFrameWorkFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot, @NonNull FrameLayout mineBuddyContainer) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.mineBuddyContainer = mineBuddyContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29039);
        FrameLayout root = getRootLayout();
        MethodTracer.o(29039);
        return root;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyFrameWorkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29037);
        View inflate = inflater.inflate(R.layout.mine_profile_buddy_frame_work_fragment, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileBuddyFrameWorkFragmentBinding bind = bind(inflate);
        MethodTracer.o(29037);
        return bind;
    }

    @NonNull
    public static MineProfileBuddyFrameWorkFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(29038);
        // A root that is not a FrameLayout fails here with ClassCastException, before
        // mineBuddyContainer is searched for.
        FrameLayout root = (FrameLayout) rootView;
        int id = R.id.mineBuddyContainer;
        FrameLayout mineBuddyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (mineBuddyContainer != null) {
            MineProfileBuddyFrameWorkFragmentBinding binding = new MineProfileBuddyFrameWorkFragmentBinding(root, root, mineBuddyContainer);
            MethodTracer.o(29038);
            return binding;
        }
        // With a single lookup, the message is always "Missing required view with ID: " followed
        // by the resource name of mineBuddyContainer.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29038);
        throw nullPointerException;
    }
}
