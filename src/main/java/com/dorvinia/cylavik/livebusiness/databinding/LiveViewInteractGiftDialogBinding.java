/*
 * Binds the interact gift dialog layout: a FrameLayout root holding a use button, a content
 * container, a background effect view, a gift image, a tip text and a gradient title text. The
 * one-argument inflate delegates to inflateWithParent with no parent and no attachment.
 * inflateWithParent inflates the layout, optionally adds it to the parent, then calls bind. bind
 * resolves the six children by ID in a fixed order and throws on the first one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewInteractGiftDialogBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to FrameLayout; getRootLayout and getRoot
     * return it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Button useButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HYEffectView diaphragmEffectView;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giftTipText;

    @NonNull
    public final GradientTextView giftTitleText;

    public LiveViewInteractGiftDialogBinding(@NonNull FrameLayout rootLayout,
                                             @NonNull Button useButton,
                                             @NonNull ConstraintLayout contentLayout,
                                             @NonNull HYEffectView diaphragmEffectView, @NonNull ImageView giftImage,
                                             @NonNull TextView giftTipText,
                                             @NonNull GradientTextView giftTitleText) {
        this.rootLayout = rootLayout;
        this.useButton = useButton;
        this.contentLayout = contentLayout;
        this.diaphragmEffectView = diaphragmEffectView;
        this.giftImage = giftImage;
        this.giftTipText = giftTipText;
        this.giftTitleText = giftTitleText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19221);
        // getRoot reaches the root through getRootLayout inside the trace enter and exit calls.
        FrameLayout frameLayout = getRootLayout();
        MethodTracer.onMethodExit(19221);
        return frameLayout;
    }

    @NonNull
    public static LiveViewInteractGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(19218);
        // With a null parent, the inflated root receives no parent-derived layout parameters.
        LiveViewInteractGiftDialogBinding bind = inflateWithParent(inflater, null, false);
        MethodTracer.onMethodExit(19218);
        return bind;
    }

    @NonNull
    public static LiveViewInteractGiftDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(19219);
        // false defers attachment to the explicit addView below, while a non-null parent still
        // shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.live_view_interact_gift_dialog, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent; the
            // one-argument inflate never takes this branch.
            parent.addView(root);
        }
        LiveViewInteractGiftDialogBinding bind = bind(root);
        MethodTracer.onMethodExit(19219);
        return bind;
    }

    @NonNull
    public static LiveViewInteractGiftDialogBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(19220);
        int id;
        // The six lookups run in order from btnUse to tvGiftTitle. A failure at ivGift, for
        // example, leaves id at R.id.ivGift, skips tvGiftTip and tvGiftTitle, and jumps to the
        // exception below.
        missingId:
        {
            id = R.id.btnUse;
            Button useButton = ViewBindings.findChildViewById(rootView, id);
            if (useButton == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.effectViewGiftBackgroundDiaphragm;
            HYEffectView diaphragmEffectView = ViewBindings.findChildViewById(rootView, id);
            if (diaphragmEffectView == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.tvGiftTip;
            TextView giftTipText = ViewBindings.findChildViewById(rootView, id);
            if (giftTipText == null) {
                break missingId;
            }

            id = R.id.tvGiftTitle;
            GradientTextView giftTitleText = ViewBindings.findChildViewById(rootView, id);
            if (giftTitleText == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout; otherwise ClassCastException is
            // thrown once all six children have been found.
            LiveViewInteractGiftDialogBinding binding = new LiveViewInteractGiftDialogBinding((FrameLayout) rootView,
                    useButton, contentLayout, diaphragmEffectView, giftImage, giftTipText, giftTitleText);
            MethodTracer.onMethodExit(19220);
            return binding;
        }

        // The message names the resource of whichever lookup failed, taken from id.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(19220);
        throw nullPointerException;
    }
}
