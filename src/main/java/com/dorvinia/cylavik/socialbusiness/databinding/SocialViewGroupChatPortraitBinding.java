/*
 * Binds the four image views of the group chat portrait layout to typed fields, so callers need no
 * repeated lookups. inflate creates the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. getRoot and getRootLayout both return the same ConstraintLayout root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewGroupChatPortraitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivPortrait;

    @NonNull
    public final ImageView ivPortraitBg;

    @NonNull
    public final RoundedImageView ivPortraitBorder;

    @NonNull
    public final ImageView ivPortraitFrame;

    public SocialViewGroupChatPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivPortrait, @NonNull ImageView ivPortraitBg,
            @NonNull RoundedImageView ivPortraitBorder, @NonNull ImageView ivPortraitFrame) {
        this.rootView = rootView;
        this.ivPortrait = ivPortrait;
        this.ivPortraitBg = ivPortraitBg;
        this.ivPortraitBorder = ivPortraitBorder;
        this.ivPortraitFrame = ivPortraitFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every exit from these methods, whether a return or a throw, calls MethodTracer.o with
        // the same number that MethodTracer.i received on entry; keep that pairing when adding
        // paths.
        MethodTracer.i(23851);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(23851);
        return layout;
    }

    @NonNull
    public static SocialViewGroupChatPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23849);
        // attachToRoot is false, so the inflater returns the inflated root rather than parent, and
        // parent only supplies layout parameters; attaching happens separately below.
        View root = inflater.inflate(R.layout.social_view_group_chat_portrait, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewGroupChatPortraitBinding bind = bind(root);
        MethodTracer.o(23849);
        return bind;
    }

    @NonNull
    public static SocialViewGroupChatPortraitBinding bind(@NonNull View rootView) {
        MethodTracer.i(23850);
        // id always holds the lookup in progress, so the error path can report which child was
        // missing; if ivPortraitBg is absent, id is still R.id.ivPortraitBg when the block is
        // left.
        int id = R.id.ivPortrait;
        // Each failed lookup breaks out of this labeled block; only the path where all four
        // lookups succeed falls through to return a binding.
        missingId: {
            RoundedImageView ivPortrait = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }
            id = R.id.ivPortraitBg;
            ImageView ivPortraitBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitBg == null) {
                break missingId;
            }
            id = R.id.ivPortraitBorder;
            RoundedImageView ivPortraitBorder = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitBorder == null) {
                break missingId;
            }
            id = R.id.ivPortraitFrame;
            ImageView ivPortraitFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitFrame == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind needs a view of that type; any other
            // root type fails with ClassCastException.
            SocialViewGroupChatPortraitBinding result =
                    new SocialViewGroupChatPortraitBinding((ConstraintLayout) rootView, ivPortrait, ivPortraitBg,
                            ivPortraitBorder, ivPortraitFrame);
            MethodTracer.o(23850);
            return result;
        }
        // Only a break reaches this point: the missing id becomes its resource name inside a
        // NullPointerException, and MethodTracer.o runs before the throw.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23850);
        throw e;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
