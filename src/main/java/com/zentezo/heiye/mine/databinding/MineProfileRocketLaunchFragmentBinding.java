/*
 * Binds an inflated layout with a ConstraintLayout root to a RecyclerView and an
 * AppCompatTextView, both required. The root doubles as the container field. inflate inflates
 * against an optional parent, attaches on request and passes the new root to bind. bind casts the
 * root, finds the two children and throws a NullPointerException naming the missing ID if either
 * is absent. Public methods except getRootLayout are wrapped in MethodTracer.i and MethodTracer.o
 * calls with a per-method key.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * rootView and container always refer to the same ConstraintLayout, because bind passes the cast
 * root for both.
 */
public final class MineProfileRocketLaunchFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView rvRocketLaunch;
    @NonNull
    public final AppCompatTextView tvRocketLaunchRule;

    public MineProfileRocketLaunchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = rootView;
        this.container = container;
        this.rvRocketLaunch = recyclerView;
        this.tvRocketLaunchRule = appCompatTextView;
    }

    @NonNull
    public static MineProfileRocketLaunchFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(29238);
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException even if both children are present.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.rvRocketLaunch;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The second ID goes into id2 and is copied into id only when its lookup fails, so the
            // message below always names the view that was actually missing.
            int id2 = R.id.tvRocketLaunchRule;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (appCompatTextView != null) {
                MineProfileRocketLaunchFragmentBinding mineProfileRocketLaunchFragmentBinding = new MineProfileRocketLaunchFragmentBinding(constraintLayout, constraintLayout, recyclerView, appCompatTextView);
                MethodTracer.o(29238);
                return mineProfileRocketLaunchFragmentBinding;
            }
            id = id2;
        }
        // Example: if rvRocketLaunch is absent, id is still R.id.rvRocketLaunch. If it is present
        // but tvRocketLaunchRule is absent, id was set to id2 just above.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29238);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileRocketLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29236);
        // With no parent, the root is inflated without parent layout params and left unattached.
        MineProfileRocketLaunchFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29236);
        return inflate;
    }

    @NonNull
    public static MineProfileRocketLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29237);
        // Inflating with parent but false keeps the parent's layout params and returns the new
        // root. A true attachToParent with a null parent fails at addView.
        View inflate = inflater.inflate(R.layout.mine_profile_rocket_launch_fragment, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileRocketLaunchFragmentBinding bind = bind(inflate);
        MethodTracer.o(29237);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29239);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29239);
        return rootLayout;
    }
}
