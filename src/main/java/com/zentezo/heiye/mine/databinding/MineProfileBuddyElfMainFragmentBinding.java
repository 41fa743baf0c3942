/*
 * Holds typed references to the views of the mine_profile_buddy_elf_main_fragment layout, whose
 * root must be a ConstraintLayout. The one-argument inflate forwards to the three-argument one
 * with no parent. That one inflates the layout, adds it to parent only when asked, and passes the
 * new root to bind. bind casts the root, looks up five child views by ID and builds the binding
 * only if all are found; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * 小精灵
 */
public final class MineProfileBuddyElfMainFragmentBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts its argument to that type before doing anything
     * else.
     */
    @NonNull
    public final ConstraintLayout rootView;

    // 根布局自身（与 rootView 相同）
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayout flElfRank;

    @NonNull
    public final LinearLayoutCompat flElfStrategy;

    @NonNull
    public final RecyclerView rvElf;

    @NonNull
    public final TextView tvElfRank;

    @NonNull
    public final TextView tvElfStrategy;

    public MineProfileBuddyElfMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull LinearLayout flElfRank, @NonNull LinearLayoutCompat flElfStrategy, @NonNull RecyclerView rvElf, @NonNull TextView tvElfRank, @NonNull TextView tvElfStrategy) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.flElfRank = flElfRank;
        this.flElfStrategy = flElfStrategy;
        this.rvElf = rvElf;
        this.tvElfRank = tvElfRank;
        this.tvElfStrategy = tvElfStrategy;
    }

    /**
     * Delegates to getRootLayout, so both methods return the same object, one typed as View and
     * the other as ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29035);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(29035);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Always inflates with a null parent and attachToParent false, so the root gets no layout
     * params from a parent and the caller must attach it.
     */
    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyElfMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29032);
        MineProfileBuddyElfMainFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29032);
        return inflate;
    }

    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyElfMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29033);
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without attaching it, which leaves attaching to the branch below.
        View inflate = inflater.inflate(R.layout.mine_profile_buddy_elf_main_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The one-argument inflate always passes false, so it never takes this branch.
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileBuddyElfMainFragmentBinding bind = bind(inflate);
        MethodTracer.o(29033);
        return bind;
    }

    @NonNull
    public static MineProfileBuddyElfMainFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(29034);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id tracks the lookup in progress, so if flElfRank and flElfStrategy are found but rvElf
        // is not, the exception below names rvElf.
        int id = R.id.flElfRank;
        LinearLayout flElfRank = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (flElfRank != null) {
            id = R.id.flElfStrategy;
            LinearLayoutCompat flElfStrategy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (flElfStrategy != null) {
                id = R.id.rvElf;
                RecyclerView rvElf = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvElf != null) {
                    id = R.id.tvElfRank;
                    TextView tvElfRank = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvElfRank != null) {
                        id = R.id.tvElfStrategy;
                        TextView tvElfStrategy = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvElfStrategy != null) {
                            // clRoot is never looked up by ID; it is filled from the cast root.
                            MineProfileBuddyElfMainFragmentBinding binding = new MineProfileBuddyElfMainFragmentBinding(root, root, flElfRank, flElfStrategy, rvElf, tvElfRank, tvElfStrategy);
                            MethodTracer.o(29034);
                            return binding;
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last ID tried, and the closing tracer
        // call runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29034);
        throw nullPointerException;
    }
}
