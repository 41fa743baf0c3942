/*
 * Binds the bottom operation bar of a gift panel layout to typed fields, so callers reach its
 * fifteen child views without repeating lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and then passes that parent to bind. bind looks up each required child in
 * a fixed order and builds the binding only when all of them are present. Two of the children are
 * wrapped by their own binding classes. A missing view aborts with a NullPointerException naming
 * its id, and each static method pairs a MethodTracer entry call with an exit call on both its
 * return and throw paths.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftOperation.LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelBottomOperationViewBinding implements ViewBinding {
    /**
     * The view bind was given; after inflate this is the parent ViewGroup itself, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout clRightContainer;
    @NonNull
    public final TextView tvUserMoney;
    @NonNull
    public final TextView tvRecharge;
    @NonNull
    public final LinearLayoutCompat llRechargeContainer;
    @NonNull
    public final LinearLayoutCompat llLeftContainer;
    @NonNull
    public final LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout livBoxGiftCountInfo;
    @NonNull
    public final IconFontTextView iconRecharge;
    @NonNull
    public final TextView lizhi_popu_balance;
    @NonNull
    public final HYEffectView effectViewNewUserWelfare;
    /**
     * A nested binding made by passing the view with id multipleLayoutContainer to that class's
     * own bind, so its children are reached through this object.
     */
    @NonNull
    public final LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding multipleLayoutContainer;
    @NonNull
    public final ImageView ivGiftResolveEntrance;
    @NonNull
    public final TextView tvParcelResolveEntrance;
    @NonNull
    public final LinearLayout llPackageRecord;
    @NonNull
    public final LinearLayout llParcelEntrance;
    /**
     * Built the same way as multipleLayoutContainer, from the view found under id
     * liveInteractButtonWrap.
     */
    @NonNull
    public final LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding liveInteractButtonWrap;

    /**
     * The parameters are in a different order from the field declarations, and four of them are
     * TextView, so a call that swaps two TextView arguments still compiles but wires the wrong
     * views; bind passes them in exactly this order.
     */
    public LiveRoomGiftGiftPanelBottomOperationViewBinding(
        @NonNull View rootView,
        @NonNull ConstraintLayout clRightContainer,
        @NonNull HYEffectView effectViewNewUserWelfare,
        @NonNull IconFontTextView iconRecharge,
        @NonNull ImageView ivGiftResolveEntrance,
        @NonNull LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout livBoxGiftCountInfo,
        @NonNull LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding liveInteractButtonWrap,
        @NonNull TextView lizhi_popu_balance,
        @NonNull LinearLayoutCompat llLeftContainer,
        @NonNull LinearLayout llPackageRecord,
        @NonNull LinearLayout llParcelEntrance,
        @NonNull LinearLayoutCompat llRechargeContainer,
        @NonNull LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding multipleLayoutContainer,
        @NonNull TextView tvParcelResolveEntrance,
        @NonNull TextView tvRecharge,
        @NonNull TextView tvUserMoney) {
        this.rootView = rootView;
        this.clRightContainer = clRightContainer;
        this.effectViewNewUserWelfare = effectViewNewUserWelfare;
        this.iconRecharge = iconRecharge;
        this.ivGiftResolveEntrance = ivGiftResolveEntrance;
        this.livBoxGiftCountInfo = livBoxGiftCountInfo;
        this.liveInteractButtonWrap = liveInteractButtonWrap;
        this.lizhi_popu_balance = lizhi_popu_balance;
        this.llLeftContainer = llLeftContainer;
        this.llPackageRecord = llPackageRecord;
        this.llParcelEntrance = llParcelEntrance;
        this.llRechargeContainer = llRechargeContainer;
        this.multipleLayoutContainer = multipleLayoutContainer;
        this.tvParcelResolveEntrance = tvParcelResolveEntrance;
        this.tvRecharge = tvRecharge;
        this.tvUserMoney = tvUserMoney;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is required because this method always attaches the layout to it; no
     * variant here inflates detached.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelBottomOperationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18158);
        // Java callers can pass null despite the annotation; they fail with the message parent
        // before any inflation, and MethodTracer.o runs first so the entry call is still matched.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18158);
            throw nullPointerException;
        }
        // With a non-null root and no attach flag, LayoutInflater adds the inflated hierarchy to
        // parent, so the new views become parent's descendants and the returned view is not
        // needed.
        inflater.inflate(R.layout.live_room_gift_gift_panel_bottom_operation_view, parent);
        // Binding against parent means the lookups search everything under parent, including
        // children it already had before this call.
        LiveRoomGiftGiftPanelBottomOperationViewBinding bind = bind(parent);
        MethodTracer.o(18158);
        return bind;
    }

    /**
     * Resolves each required child under rootView and stops at the first one that is absent; id is
     * reassigned just before each lookup so that, on failure, it still holds the id that was not
     * found.
     */
    @NonNull
    public static LiveRoomGiftGiftPanelBottomOperationViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18159);
        // id of the view being looked up, reported by name if that view is missing
        int id = R.id.clRightContainer;
        // findChildViewById returns null when no child of rootView carries the id; the cast
        // assumes the layout puts this id on a ConstraintLayout and throws ClassCastException
        // otherwise.
        ConstraintLayout clRightContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clRightContainer != null) {
            id = R.id.effectViewNewUserWelfare;
            HYEffectView effectViewNewUserWelfare = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewNewUserWelfare != null) {
                id = R.id.iconRecharge;
                IconFontTextView iconRecharge = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
                if (iconRecharge != null) {
                    id = R.id.ivGiftResolveEntrance;
                    ImageView ivGiftResolveEntrance = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivGiftResolveEntrance != null) {
                        id = R.id.livBoxGiftCountInfo;
                        LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout livBoxGiftCountInfo = (LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout) ViewBindings.findChildViewById(rootView, id);
                        if (livBoxGiftCountInfo != null) {
                            id = R.id.liveInteractButtonWrap;
                            View liveInteractButtonWrapView = ViewBindings.findChildViewById(rootView, id);
                            if (liveInteractButtonWrapView != null) {
                                // Reached only when the view exists, so the nested bind never gets
                                // null; after this, id moves on to the next lookup.
                                LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding liveInteractButtonWrap = LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding.bind(liveInteractButtonWrapView);
                                id = R.id.lizhi_popu_balance;
                                TextView lizhiPopuBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (lizhiPopuBalance != null) {
                                    id = R.id.llLeftContainer;
                                    LinearLayoutCompat llLeftContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                    if (llLeftContainer != null) {
                                        id = R.id.llPackageRecord;
                                        LinearLayout llPackageRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llPackageRecord != null) {
                                            id = R.id.llParcelEntrance;
                                            LinearLayout llParcelEntrance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llParcelEntrance != null) {
                                                id = R.id.llRechargeContainer;
                                                LinearLayoutCompat llRechargeContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (llRechargeContainer != null) {
                                                    id = R.id.multipleLayoutContainer;
                                                    View multipleLayoutContainerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (multipleLayoutContainerView != null) {
                                                        LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding multipleLayoutContainer = LiveRoomGiftGiftPanelBottomOperationMultipleGiftButtonBinding.bind(multipleLayoutContainerView);
                                                        id = R.id.tvParcelResolveEntrance;
                                                        TextView tvParcelResolveEntrance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvParcelResolveEntrance != null) {
                                                            id = R.id.tvRecharge;
                                                            TextView tvRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvRecharge != null) {
                                                                id = R.id.tvUserMoney;
                                                                TextView tvUserMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUserMoney != null) {
                                                                    // Reached only after all fifteen lookups succeeded,
                                                                    // so every argument is non-null; lizhiPopuBalance is
                                                                    // the local for the lizhi_popu_balance field.
                                                                    LiveRoomGiftGiftPanelBottomOperationViewBinding binding = new LiveRoomGiftGiftPanelBottomOperationViewBinding(rootView, clRightContainer, effectViewNewUserWelfare, iconRecharge, ivGiftResolveEntrance, livBoxGiftCountInfo, liveInteractButtonWrap, lizhiPopuBalance, llLeftContainer, llPackageRecord, llParcelEntrance, llRechargeContainer, multipleLayoutContainer, tvParcelResolveEntrance, tvRecharge, tvUserMoney);
                                                                    MethodTracer.o(18159);
                                                                    return binding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed lookup falls through to here with id still naming the missing view: for
        // example, if the first fourteen views exist but tvUserMoney does not, id equals
        // R.id.tvUserMoney and getResourceName turns it into its package:type/name form for the
        // message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18159);
        throw nullPointerException;
    }
}
