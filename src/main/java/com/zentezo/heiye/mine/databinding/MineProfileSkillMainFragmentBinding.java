/*
 * Binds an inflated layout with a ConstraintLayout root to its single required RecyclerView, and
 * exposes the root again as container. inflate inflates against an optional parent, attaches on
 * request and hands the new root to bind. bind throws a NullPointerException naming the
 * RecyclerView's ID when it is absent. Public methods except getRootLayout are wrapped in
 * MethodTracer.i and MethodTracer.o calls with per-method keys.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileSkillMainFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public MineProfileSkillMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * With only one child to find, there is no id variable to track. The failure message uses
     * R.id.recyclerView directly, since no other child can be the missing one.
     */
    @NonNull
    public static MineProfileSkillMainFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(29252);
        // The cast runs before the lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException whether or not the RecyclerView exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            // The cast root is passed twice, so rootView and container are the same object.
            MineProfileSkillMainFragmentBinding mineProfileSkillMainFragmentBinding = new MineProfileSkillMainFragmentBinding(constraintLayout, constraintLayout, recyclerView);
            MethodTracer.o(29252);
            return mineProfileSkillMainFragmentBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        MethodTracer.o(29252);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileSkillMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29250);
        // A null parent leaves the root without parent layout params and unattached.
        MineProfileSkillMainFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29250);
        return inflate;
    }

    @NonNull
    public static MineProfileSkillMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29251);
        // Inflating with parent but false returns the new root with the parent's layout params. A
        // true attachToParent with a null parent fails at addView.
        View inflate = inflater.inflate(R.layout.mine_profile_skill_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileSkillMainFragmentBinding bind = bind(inflate);
        MethodTracer.o(29251);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29253);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29253);
        return rootLayout;
    }
}
