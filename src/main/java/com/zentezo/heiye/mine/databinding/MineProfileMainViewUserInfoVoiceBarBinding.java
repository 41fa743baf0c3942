/*
 * Binds the views of the mine_profile_main_view_user_info_voice_bar layout, which is inflated as a
 * merge layout, so the binding's root is the caller's parent view rather than a view from the
 * layout. inflate requires parent, inflates the layout into it and calls bind on parent. bind
 * finds the five child views, two of them plain Views, and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileMainViewUserInfoVoiceBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final View guideView;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final TextView tvVoiceDesc;
    @NonNull
    public final View viewProgressMask;
    /**
     * Holds the view passed to bind, which after inflate is the parent; getRoot returns this
     * field, not clRootView.
     */
    @NonNull
    public final View rootView;

    public MineProfileMainViewUserInfoVoiceBarBinding(@NonNull View rootView, @NonNull ConstraintLayout clRootView, @NonNull View guideView, @NonNull ImageView ivVoice, @NonNull TextView tvVoiceDesc, @NonNull View viewProgressMask) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.guideView = guideView;
        this.ivVoice = ivVoice;
        this.tvVoiceDesc = tvVoiceDesc;
        this.viewProgressMask = viewProgressMask;
    }

    @NonNull
    public static MineProfileMainViewUserInfoVoiceBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(29214);
        // There is no attachToParent flag, so the layout is always added to parent. A null parent
        // is rejected here with a NullPointerException whose message is just parent, before the
        // inflater is reached.
        if (parent != null) {
            // the layout is a merge layout, so it is inflated straight into the parent
            inflater.inflate(R.layout.mine_profile_main_view_user_info_voice_bar, parent);
            // bind is handed parent because the merged children now sit directly inside it.
            MineProfileMainViewUserInfoVoiceBarBinding bind = bind(parent);
            MethodTracer.o(29214);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(29214);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileMainViewUserInfoVoiceBarBinding bind(@NonNull View rootView) {
        MethodTracer.i(29215);
        int id = R.id.clRootView;
        // Unlike the other bindings, rootView is never cast. clRootView is found as a descendant,
        // so if rootView is not a ViewGroup, findChildViewById finds nothing and bind fails on
        // clRootView.
        ConstraintLayout clRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clRootView != null) {
            id = R.id.guideView;
            // guideView and viewProgressMask are kept as plain View, so no cast can fail for them.
            View guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView != null) {
                id = R.id.ivVoice;
                ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivVoice != null) {
                    id = R.id.tvVoiceDesc;
                    TextView tvVoiceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvVoiceDesc != null) {
                        id = R.id.viewProgressMask;
                        View viewProgressMask = ViewBindings.findChildViewById(rootView, id);
                        if (viewProgressMask != null) {
                            MineProfileMainViewUserInfoVoiceBarBinding mineProfileMainViewUserInfoVoiceBarBinding = new MineProfileMainViewUserInfoVoiceBarBinding(rootView, clRootView, guideView, ivVoice, tvVoiceDesc, viewProgressMask);
                            MethodTracer.o(29215);
                            return mineProfileMainViewUserInfoVoiceBarBinding;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29215);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
