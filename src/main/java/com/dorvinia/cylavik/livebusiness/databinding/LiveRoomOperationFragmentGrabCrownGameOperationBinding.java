/*
 * Holds one layout's root plus its header, its back and help icon views, its back image, and its
 * tip, help and operation text views. Both inflate overloads lead to the three-argument form,
 * which inflates unattached, adds the view to a parent only when asked, and passes it to bind.
 * bind looks up clHeader, casts the root, then checks the remaining ids one by one and throws at
 * the first absent one. Each method brackets its work with MethodTracer.i and a matching
 * MethodTracer.o on every exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationFragmentGrabCrownGameOperationBinding implements ViewBinding {

    /**
     * bind sets this to the same view as contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconFontTextView iconBack;

    @NonNull
    public final IconFontTextView iconFontTvHelp;

    @NonNull
    public final ImageView ivGrabCrownBack;

    @NonNull
    public final TextView tvGrabCrownTip;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvOperation;

    public LiveRoomOperationFragmentGrabCrownGameOperationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull IconFontTextView iconFontTextView, @NonNull IconFontTextView iconFontTextView2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = constraintLayout;
        this.clHeader = constraintLayout2;
        this.contentLayout = constraintLayout3;
        this.iconBack = iconFontTextView;
        this.iconFontTvHelp = iconFontTextView2;
        this.ivGrabCrownBack = imageView;
        this.tvGrabCrownTip = textView;
        this.tvHelp = textView2;
        this.tvOperation = textView3;
    }

    @NonNull
    public static LiveRoomOperationFragmentGrabCrownGameOperationBinding bind(@NonNull View view) {
        MethodTracer.i(18449);
        int i = R.id.clHeader;
        // clHeader is looked up before the root is cast, so a missing clHeader is reported by id
        // before any cast happens.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here instead of the
            // missing-view error.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            // i moves to each new id before its lookup. If iconFontTvHelp is absent, i equals
            // R.id.iconFontTvHelp and the message below names that resource.
            i = R.id.iconBack;
            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, i);
            if (iconFontTextView != null) {
                i = R.id.iconFontTvHelp;
                IconFontTextView iconFontTextView2 = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                if (iconFontTextView2 != null) {
                    i = R.id.ivGrabCrownBack;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.tvGrabCrownTip;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tvHelp;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tvOperation;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // constraintLayout2 is the root and fills both rootLayout and
                                    // contentLayout; constraintLayout is clHeader.
                                    LiveRoomOperationFragmentGrabCrownGameOperationBinding liveRoomOperationFragmentGrabCrownGameOperationBinding = new LiveRoomOperationFragmentGrabCrownGameOperationBinding(constraintLayout2, constraintLayout, constraintLayout2, iconFontTextView, iconFontTextView2, imageView, textView, textView2, textView3);
                                    MethodTracer.o(18449);
                                    return liveRoomOperationFragmentGrabCrownGameOperationBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18449);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationFragmentGrabCrownGameOperationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(18447);
        // A null parent with false inflates the layout without parent layout params and leaves
        // attaching to the caller.
        LiveRoomOperationFragmentGrabCrownGameOperationBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(18447);
        return inflate;
    }

    @NonNull
    public static LiveRoomOperationFragmentGrabCrownGameOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(18448);
        // Inflating unattached keeps the returned view as the layout's top view even when
        // viewGroup is given, and bind needs that view as its root.
        View inflate = layoutInflater.inflate(R.layout.live_room_operation_fragment_grab_crown_game_operation, viewGroup, false);
        // A true z with a null viewGroup fails at addView, so callers passing true must supply a
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveRoomOperationFragmentGrabCrownGameOperationBinding bind = bind(inflate);
        MethodTracer.o(18448);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Reads the root through getRootLayout, so both methods return the same view.
        MethodTracer.i(18450);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18450);
        return rootLayout;
    }
}
