/*
 * Binds the mine_profile_main_view_user_info_video layout, a ConstraintLayout root holding one
 * required image view and one required text view. inflate creates the tree unattached, adds it to
 * parent only when asked, and then calls bind. bind finds ivVideo and then tvVideo, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileMainViewUserInfoVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final TextView tvVideo;

    public MineProfileMainViewUserInfoVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivVideo, @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivVideo = ivVideo;
        this.tvVideo = tvVideo;
    }

    @NonNull
    public static MineProfileMainViewUserInfoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29211);
        View root = inflater.inflate(R.layout.mine_profile_main_view_user_info_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileMainViewUserInfoVideoBinding bind = bind(root);
        MethodTracer.o(29211);
        return bind;
    }

    @NonNull
    public static MineProfileMainViewUserInfoVideoBinding bind(@NonNull View rootView) {
        MethodTracer.i(29212);
        // id is set before the root cast and updated for each lookup, so the exception message
        // below always names the child that was not found.
        int id = R.id.ivVideo;
        // The root must be a ConstraintLayout; the same object is stored as both rootView and
        // rootLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivVideo != null) {
            id = R.id.tvVideo;
            TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
            // The binding is built only when both children exist; if ivVideo is missing, tvVideo
            // is never looked up.
            if (tvVideo != null) {
                MineProfileMainViewUserInfoVideoBinding mineProfileMainViewUserInfoVideoBinding = new MineProfileMainViewUserInfoVideoBinding(root, root, ivVideo, tvVideo);
                MethodTracer.o(29212);
                return mineProfileMainViewUserInfoVideoBinding;
            }
        }
        // getResourceName gives the full name of id, for example one ending in id/tvVideo when
        // only that child is missing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29212);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29213);
        ConstraintLayout root = getRootView();
        MethodTracer.o(29213);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
