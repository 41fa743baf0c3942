/*
 * Binds an item layout with a ConstraintLayout root to eight required children: a plain View, two
 * ImageViews, a LinearLayout, three TextViews and a MineProfileSkillMainVoiceBarView. inflate
 * inflates against an optional parent, attaches only on request, and passes the new root to bind.
 * bind checks the children in a fixed order and throws a NullPointerException naming the first
 * missing ID. The root is exposed twice, as rootView and as container. Every public method except
 * getRootLayout brackets its work with MethodTracer.i and MethodTracer.o under its own key.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.skill.ui.widget.MineProfileSkillMainVoiceBarView;

/**
 * Ten final fields, each set once in the constructor. Two of them, rootView and container, hold
 * the same object when built by bind.
 */
public final class MineProfileSkillMainDetailItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so callers get no Button-specific API from this field.
     */
    @NonNull
    public final View btnConfirm;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivSkill;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvSkillName;
    @NonNull
    public final MineProfileSkillMainVoiceBarView voice;

    public MineProfileSkillMainDetailItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnConfirm, @NonNull ConstraintLayout container, @NonNull ImageView ivLogo, @NonNull ImageView ivSkill, @NonNull LinearLayout llContainer, @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvSkillName, @NonNull MineProfileSkillMainVoiceBarView voice) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.container = container;
        this.ivLogo = ivLogo;
        this.ivSkill = ivSkill;
        this.llContainer = llContainer;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvSkillName = tvSkillName;
        this.voice = voice;
    }

    /**
     * Lookup order is btnConfirm, ivLogo, ivSkill, llContainer, tvCount, tvDesc, tvSkillName,
     * voice. A later ID is only searched once all earlier ones were found.
     */
    @NonNull
    public static MineProfileSkillMainDetailItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(29248);
        int id = R.id.btnConfirm;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            // The cast happens only after btnConfirm is found, so a missing btnConfirm is reported
            // before the root's type is checked. Past this line, a non-ConstraintLayout root
            // throws a ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.ivLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.ivSkill;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.llContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.tvCount;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.tvDesc;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.tvSkillName;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = R.id.voice;
                                    MineProfileSkillMainVoiceBarView mineProfileSkillMainVoiceBarView = (MineProfileSkillMainVoiceBarView) ViewBindings.findChildViewById(rootView, id);
                                    if (mineProfileSkillMainVoiceBarView != null) {
                                        // constraintLayout is passed twice, filling both rootView
                                        // and container.
                                        MineProfileSkillMainDetailItemViewBinding mineProfileSkillMainDetailItemViewBinding = new MineProfileSkillMainDetailItemViewBinding(constraintLayout, findChildViewById, constraintLayout, imageView, imageView2, linearLayout, textView, textView2, textView3, mineProfileSkillMainVoiceBarView);
                                        MethodTracer.o(29248);
                                        return mineProfileSkillMainDetailItemViewBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every child through tvSkillName exists but voice does not, id was last set
        // to R.id.voice and the message names voice's resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29248);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileSkillMainDetailItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29247);
        // Passing parent with false keeps the parent's layout params while inflate returns the new
        // item root instead of the parent.
        View inflate = inflater.inflate(R.layout.mine_profile_skill_main_detail_item_view, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileSkillMainDetailItemViewBinding bind = bind(inflate);
        MethodTracer.o(29247);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29249);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29249);
        return rootLayout;
    }
}
