/*
 * Holds typed references to the eight views of the gift panel's new-user welfare layout so callers
 * can reach them without repeated lookups. Callers get an instance through inflate, which builds
 * the layout and hands its root to bind, or through bind directly on a root that is already
 * inflated. bind resolves every child by id and throws if one is absent. getRoot delegates to
 * getRootInternal, and each public entry point brackets its work with MethodTracer calls that
 * share one number per method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Instances cannot change once built: every field is final and only the constructor sets them.
 */
public final class LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the root it receives to ConstraintLayout before
     * storing it here.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView btnCharge;
    @NonNull
    public final HYEffectView effectViewFirstChargeBanner;
    @NonNull
    public final AppCompatImageView ivFirstChargeBg;
    @NonNull
    public final AppCompatTextView tvChargeSubTitle;
    @NonNull
    public final IconFontTextView tvChargeTitle;
    @NonNull
    public final AppCompatTextView tvCountDownTime;
    @NonNull
    public final AppCompatTextView tvLimitTxt;

    /**
     * Stores the given views as they are without checking them; bind is the path that ensures each
     * one was found.
     */
    public LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnCharge, @NonNull HYEffectView effectViewFirstChargeBanner, @NonNull AppCompatImageView ivFirstChargeBg, @NonNull AppCompatTextView tvChargeSubTitle, @NonNull IconFontTextView tvChargeTitle, @NonNull AppCompatTextView tvCountDownTime, @NonNull AppCompatTextView tvLimitTxt) {
        this.rootView = rootView;
        this.btnCharge = btnCharge;
        this.effectViewFirstChargeBanner = effectViewFirstChargeBanner;
        this.ivFirstChargeBg = ivFirstChargeBg;
        this.tvChargeSubTitle = tvChargeSubTitle;
        this.tvChargeTitle = tvChargeTitle;
        this.tvCountDownTime = tvCountDownTime;
        this.tvLimitTxt = tvLimitTxt;
    }

    /**
     * Returns the same object as getRootInternal, typed as View to satisfy ViewBinding; the
     * MethodTracer entry and exit calls here both use the number 18249.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18249);
        ConstraintLayout constraintLayout = this.getRootInternal();
        MethodTracer.o(18249);
        return constraintLayout;
    }

    @NonNull
    public ConstraintLayout getRootInternal() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true. In that case parent must not be null, because
     * addView is called on it directly.
     */
    @NonNull
    public static LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18247);
        View root = inflater.inflate(R.layout.live_room_gift_panel_gift_extend_new_user_welfare_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding liveRoomGiftPanelGiftExtendNewUserWelfareViewBinding = bind(root);
        MethodTracer.o(18247);
        return liveRoomGiftPanelGiftExtendNewUserWelfareViewBinding;
    }

    /**
     * Looks up the seven children in a fixed order and stops at the first one not found. The id
     * variable is updated before each lookup, so after the break it still holds the missing id.
     * For example, if btnCharge is found but effectViewFirstChargeBanner is not, the exception
     * message names effectViewFirstChargeBanner and the later five ids are never checked.
     */
    @NonNull
    public static LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18248);
        int id = R.id.btnCharge;
        findViews: {
            AppCompatImageView btnCharge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCharge == null) {
                break findViews;
            }
            id = R.id.effectViewFirstChargeBanner;
            HYEffectView effectViewFirstChargeBanner = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewFirstChargeBanner == null) {
                break findViews;
            }
            id = R.id.ivFirstChargeBg;
            AppCompatImageView ivFirstChargeBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFirstChargeBg == null) {
                break findViews;
            }
            id = R.id.tvChargeSubTitle;
            AppCompatTextView tvChargeSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChargeSubTitle == null) {
                break findViews;
            }
            id = R.id.tvChargeTitle;
            IconFontTextView tvChargeTitle = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChargeTitle == null) {
                break findViews;
            }
            id = R.id.tvCountDownTime;
            AppCompatTextView tvCountDownTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break findViews;
            }
            id = R.id.tvLimitTxt;
            AppCompatTextView tvLimitTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTxt == null) {
                break findViews;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding liveRoomGiftPanelGiftExtendNewUserWelfareViewBinding = new LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding((ConstraintLayout) rootView, btnCharge, effectViewFirstChargeBanner, ivFirstChargeBg, tvChargeSubTitle, tvChargeTitle, tvCountDownTime, tvLimitTxt);
            MethodTracer.o(18248);
            return liveRoomGiftPanelGiftExtendNewUserWelfareViewBinding;
        }
        // Reached only through a break, so id is the resource that was missing; its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18248);
        throw nullPointerException;
    }

}
