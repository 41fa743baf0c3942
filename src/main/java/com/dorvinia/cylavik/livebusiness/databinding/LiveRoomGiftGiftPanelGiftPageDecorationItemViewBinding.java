/*
 * Binds a gift item layout whose root is a ConstraintLayout to eight typed children: an effect
 * view, three images and four text views. inflate creates the layout using parent only as a source
 * of layout parameters, optionally adds it to parent, and binds the new root rather than parent.
 * bind looks up the eight ids in order and stops at the first missing one with a
 * NullPointerException naming it. It casts rootView to ConstraintLayout only after every lookup
 * has succeeded.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Unlike the bindings that attach into a parent, this one's rootView is the inflated layout
 * itself, typed as ConstraintLayout.
 */
public final class LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HYEffectView hyEffectViewGiftItem;

    @NonNull
    public final AppCompatImageView ivGiftCoin;

    @NonNull
    public final AppCompatImageView ivGiftLabel;

    @NonNull
    public final AppCompatImageView ivGiftSelectBackground;

    @NonNull
    public final GradientTextView tvGiftName;

    @NonNull
    public final TextView tvGiftOffline;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final TextView tvGiftTag;

    /**
     * Three TextView and three AppCompatImageView parameters share a type, so a call with swapped
     * arguments still compiles; bind supplies them in exactly this order.
     */
    public LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull HYEffectView hyEffectViewGiftItem,
        @NonNull AppCompatImageView ivGiftCoin,
        @NonNull AppCompatImageView ivGiftLabel,
        @NonNull AppCompatImageView ivGiftSelectBackground,
        @NonNull GradientTextView tvGiftName,
        @NonNull TextView tvGiftOffline,
        @NonNull TextView tvGiftPrice,
        @NonNull TextView tvGiftTag) {
        this.rootView = rootView;
        this.hyEffectViewGiftItem = hyEffectViewGiftItem;
        this.ivGiftCoin = ivGiftCoin;
        this.ivGiftLabel = ivGiftLabel;
        this.ivGiftSelectBackground = ivGiftSelectBackground;
        this.tvGiftName = tvGiftName;
        this.tvGiftOffline = tvGiftOffline;
        this.tvGiftPrice = tvGiftPrice;
        this.tvGiftTag = tvGiftTag;
    }

    /**
     * Delegates to getRootLayout, which returns the same rootView under its ConstraintLayout type
     * for callers that need it.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18173);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18173);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18171);
        // Passing parent with attach false lets LayoutInflater build layout parameters for the
        // root from a non-null parent without attaching it, so the returned view is the layout's
        // own root.
        View inflate = inflater.inflate(R.layout.live_room_gift_gift_panel_gift_page_decoration_item_view, parent, false);
        // Attaching is a separate step so that bind below works on the inflated root and not on
        // parent, whether or not the root is added.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding bind = bind(inflate);
        MethodTracer.o(18171);
        return bind;
    }

    /**
     * Lookups run in the order hyEffectViewGiftItem, ivGiftCoin, ivGiftLabel,
     * ivGiftSelectBackground, tvGiftName, tvGiftOffline, tvGiftPrice, tvGiftTag; id is reassigned
     * before each one, so it names the view that fails.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18172);
        // id of the view being looked up, reported by name if that view is missing
        int id = R.id.hyEffectViewGiftItem;
        HYEffectView effectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (effectView != null) {
            id = R.id.ivGiftCoin;
            AppCompatImageView coinImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (coinImage != null) {
                id = R.id.ivGiftLabel;
                AppCompatImageView labelImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (labelImage != null) {
                    id = R.id.ivGiftSelectBackground;
                    AppCompatImageView selectBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (selectBackground != null) {
                        id = R.id.tvGiftName;
                        GradientTextView nameText = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            id = R.id.tvGiftOffline;
                            TextView offlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (offlineText != null) {
                                id = R.id.tvGiftPrice;
                                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (priceText != null) {
                                    id = R.id.tvGiftTag;
                                    TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tagText != null) {
                                        // The ConstraintLayout cast runs only here, after all
                                        // eight views were found, so a root of another type
                                        // surfaces as a ClassCastException rather than as a
                                        // missing view.
                                        LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding binding = new LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding((ConstraintLayout) rootView, effectView, coinImage, labelImage, selectBackground, nameText, offlineText, priceText, tagText);
                                        MethodTracer.o(18172);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the first five views present and tvGiftOffline absent, control leaves the
        // nested checks with id equal to R.id.tvGiftOffline, and its resource name is appended to
        // the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18172);
        throw nullPointerException;
    }
}
