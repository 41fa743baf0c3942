/*
 * Wraps an inflated layout whose root is a ConstraintLayout and gives typed access to its two
 * required children. Callers either call inflate, which inflates the layout and passes the new
 * root to bind, or call bind directly on a root they already hold. bind looks up each child and
 * throws a NullPointerException naming the first one it cannot find. Every public method here
 * except getRootLayout pairs MethodTracer.i with MethodTracer.o under one key, and o runs before
 * each return or throw.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.remark.ui.widget.MineProfileRemarkUpdateView;

/**
 * All three fields are final and set only in the constructor, so a binding always points at the
 * same views it was built with.
 */
public final class MineProfileRemarkActivityUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MineProfileRemarkUpdateView mineProfileRemarkUpdateView;
    @NonNull
    public final View viewBackground;

    public MineProfileRemarkActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull MineProfileRemarkUpdateView mineProfileRemarkUpdateView, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.mineProfileRemarkUpdateView = mineProfileRemarkUpdateView;
        this.viewBackground = viewBackground;
    }

    /**
     * Each ID is stored in id before its lookup, so when a lookup returns null, id still holds the
     * ID that was missing.
     */
    @NonNull
    public static MineProfileRemarkActivityUpdateBinding bind(@NonNull View rootView) {
        MethodTracer.i(29226);
        int id = R.id.mineProfileRemarkUpdateView;
        MineProfileRemarkUpdateView mineProfileRemarkUpdateView = (MineProfileRemarkUpdateView) ViewBindings.findChildViewById(rootView, id);
        if (mineProfileRemarkUpdateView != null) {
            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground != null) {
                // The root is cast rather than looked up, so a root that is not a ConstraintLayout
                // fails here with a ClassCastException.
                MineProfileRemarkActivityUpdateBinding mineProfileRemarkActivityUpdateBinding = new MineProfileRemarkActivityUpdateBinding((ConstraintLayout) rootView, mineProfileRemarkUpdateView, viewBackground);
                MethodTracer.o(29226);
                return mineProfileRemarkActivityUpdateBinding;
            }
        }
        // Example: if mineProfileRemarkUpdateView is found but viewBackground is not, id was last
        // set to R.id.viewBackground and the message ends with that ID's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29226);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileRemarkActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29224);
        // A null parent means the inflated root gets no layout params from a parent and stays
        // detached.
        MineProfileRemarkActivityUpdateBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29224);
        return inflate;
    }

    @NonNull
    public static MineProfileRemarkActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29225);
        // Passing parent with false lets the parent supply layout params while inflate returns the
        // new root instead of the parent, and attaching is done by hand below. A true flag with a
        // null parent fails at addView.
        View inflate = inflater.inflate(R.layout.mine_profile_remark_activity_update, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileRemarkActivityUpdateBinding bind = bind(inflate);
        MethodTracer.o(29225);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29227);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29227);
        return rootLayout;
    }
}
