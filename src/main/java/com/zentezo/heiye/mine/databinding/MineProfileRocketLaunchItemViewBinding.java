/*
 * Binds views that a layout adds directly into a caller-supplied parent, with that parent serving
 * as the binding root. inflate inflates the layout into the parent, then passes the parent itself
 * to bind. bind finds four required children under it and throws a NullPointerException on the
 * first missing ID. The root is typed as a plain View and is never cast. Unlike the other public
 * methods, getRoot makes no MethodTracer calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * All fields are final. When built through inflate, rootView is the caller's parent, not a view
 * owned by this layout.
 */
public final class MineProfileRocketLaunchItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout clRocketLaunchContainer;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatTextView tvRocketLaunchCount;
    @NonNull
    public final AppCompatTextView tvRocketLaunchName;

    public MineProfileRocketLaunchItemViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clRocketLaunchContainer, @NonNull AppCompatImageView ivBackground, @NonNull AppCompatTextView tvRocketLaunchCount, @NonNull AppCompatTextView tvRocketLaunchName) {
        this.rootView = rootView;
        this.clRocketLaunchContainer = clRocketLaunchContainer;
        this.ivBackground = ivBackground;
        this.tvRocketLaunchCount = tvRocketLaunchCount;
        this.tvRocketLaunchName = tvRocketLaunchName;
    }

    /**
     * rootView is stored as given, with no cast, so any View that contains the four IDs can be
     * bound.
     */
    @NonNull
    public static MineProfileRocketLaunchItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(29245);
        int id = R.id.clRocketLaunchContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.ivBackground;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = R.id.tvRocketLaunchCount;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView != null) {
                    id = R.id.tvRocketLaunchName;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView2 != null) {
                        MineProfileRocketLaunchItemViewBinding mineProfileRocketLaunchItemViewBinding = new MineProfileRocketLaunchItemViewBinding(rootView, constraintLayout, appCompatImageView, appCompatTextView, appCompatTextView2);
                        MethodTracer.o(29245);
                        return mineProfileRocketLaunchItemViewBinding;
                    }
                }
            }
        }
        // Example: if clRocketLaunchContainer and ivBackground are found but tvRocketLaunchCount
        // is not, id was last set to R.id.tvRocketLaunchCount and its resource name ends the
        // message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29245);
        throw nullPointerException;
    }

    /**
     * parent is required because the layout's content is inflated straight into it. The binding
     * then wraps parent itself, so getRoot returns the caller's view group.
     */
    @NonNull
    public static MineProfileRocketLaunchItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(29244);
        // The @NonNull annotation is not checked at runtime, so null is tested here and reported
        // as a NullPointerException with the message parent, after the exit tracer call.
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the inflated content to
            // parent, so no separate addView is needed.
            inflater.inflate(R.layout.mine_profile_rocket_launch_item_view, parent);
            MineProfileRocketLaunchItemViewBinding bind = bind(parent);
            MethodTracer.o(29244);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(29244);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
