/*
 * Holds typed references to the views of the mine_profile_buddy_main_fragment layout, whose root
 * must be a ConstraintLayout. The one-argument inflate forwards to the three-argument one with no
 * parent. That one inflates the layout, adds it to parent only when asked, and passes the new root
 * to bind. bind casts the root and looks up three child views by ID in order, building the binding
 * only if all are found and otherwise throwing a NullPointerException that names the missing ID.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * 守护主界面
 */
public final class MineProfileBuddyMainFragmentBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts its argument to that type before any lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    // 根布局自身（与 rootView 相同）
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayoutCompat flBuddyIllustrate;

    @NonNull
    public final RecyclerView recyclerviewBuddy;

    @NonNull
    public final AppCompatTextView tvBuddyIllustrate;

    public MineProfileBuddyMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull LinearLayoutCompat flBuddyIllustrate, @NonNull RecyclerView recyclerviewBuddy, @NonNull AppCompatTextView tvBuddyIllustrate) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.flBuddyIllustrate = flBuddyIllustrate;
        this.recyclerviewBuddy = recyclerviewBuddy;
        this.tvBuddyIllustrate = tvBuddyIllustrate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so both return the same root object, here widened to View.
        MethodTracer.i(29059);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(29059);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29056);
        MineProfileBuddyMainFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29056);
        return inflate;
    }

    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29057);
        // attachToRoot is fixed at false so that parent only supplies layout params, and attaching
        // is left to the attachToParent branch.
        View inflate = inflater.inflate(R.layout.mine_profile_buddy_main_fragment, parent, false);
        // A true flag calls addView on parent directly, so it requires a non-null parent.
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileBuddyMainFragmentBinding bind = bind(inflate);
        MethodTracer.o(29057);
        return bind;
    }

    @NonNull
    public static MineProfileBuddyMainFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(29058);
        // A root of any other type fails here with ClassCastException, before any child is
        // searched for.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id tracks the lookup in progress. For example, if flBuddyIllustrate and
        // recyclerviewBuddy are found but tvBuddyIllustrate is not, the exception names
        // tvBuddyIllustrate.
        int id = R.id.flBuddyIllustrate;
        LinearLayoutCompat flBuddyIllustrate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (flBuddyIllustrate != null) {
            id = R.id.recyclerviewBuddy;
            RecyclerView recyclerviewBuddy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewBuddy != null) {
                id = R.id.tvBuddyIllustrate;
                AppCompatTextView tvBuddyIllustrate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBuddyIllustrate != null) {
                    // The root is passed twice, filling both rootView and clRoot.
                    MineProfileBuddyMainFragmentBinding binding = new MineProfileBuddyMainFragmentBinding(root, root, flBuddyIllustrate, recyclerviewBuddy, tvBuddyIllustrate);
                    MethodTracer.o(29058);
                    return binding;
                }
            }
        }
        // The message carries the resource name of the last ID tried, and the closing tracer call
        // runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29058);
        throw nullPointerException;
    }
}
