/*
 * Binds the blind-box result layout, a ConstraintLayout with seventeen named children, to typed
 * fields; the children are effect views, icons, portraits, text fields and two LinearLayoutCompat
 * containers. inflate builds the layout from its resource and passes the root to bind. bind
 * fetches every child by id in a fixed order and aborts with a NullPointerException naming the
 * first id it cannot find. Several field names differ from their ids, such as blindBoxResultLayout
 * from clBlindBoxResultEffect and centerView from viewCenter, so searching by id must use the id
 * names listed in bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * All eighteen fields are final and public, and the constructor is their only writer.
 */
public final class LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding implements ViewBinding {
    /**
     * The root view itself; blindBoxResultLayout is looked up separately by the id
     * clBlindBoxResultEffect.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HYEffectView backgroundEffect;
    @NonNull
    public final HYEffectView blindBoxResultEffect;
    @NonNull
    public final ConstraintLayout blindBoxResultLayout;
    @NonNull
    public final AppCompatImageView coinIcon;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView userPortrait;
    @NonNull
    public final AppCompatImageView userPortraitBig;
    @NonNull
    public final LinearLayoutCompat bottomContent;
    @NonNull
    public final LinearLayoutCompat sendAgain;
    @NonNull
    public final HYEffectView tailLampEffect;
    @NonNull
    public final IconFontTextView coinCount;
    @NonNull
    public final TextView decorationName;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final IconFontTextView probability;
    @NonNull
    public final TextView sendDesc;
    @NonNull
    public final TextView validTime;
    /**
     * Typed as plain View, so bind stores it without a cast and the layout may declare any view
     * type for viewCenter.
     */
    @NonNull
    public final View centerView;

    /**
     * Takes the views in the same order bind resolves them, with the root first; the arguments are
     * stored without null checks.
     */
    public LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding(@NonNull ConstraintLayout rootView, @NonNull HYEffectView backgroundEffect, @NonNull HYEffectView blindBoxResultEffect, @NonNull ConstraintLayout blindBoxResultLayout, @NonNull AppCompatImageView coinIcon, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView userPortrait, @NonNull AppCompatImageView userPortraitBig, @NonNull LinearLayoutCompat bottomContent, @NonNull LinearLayoutCompat sendAgain, @NonNull HYEffectView tailLampEffect, @NonNull IconFontTextView coinCount, @NonNull TextView decorationName, @NonNull TextView nickname, @NonNull IconFontTextView probability, @NonNull TextView sendDesc, @NonNull TextView validTime, @NonNull View centerView) {
        this.rootView = rootView;
        this.backgroundEffect = backgroundEffect;
        this.blindBoxResultEffect = blindBoxResultEffect;
        this.blindBoxResultLayout = blindBoxResultLayout;
        this.coinIcon = coinIcon;
        this.leftIcon = leftIcon;
        this.userPortrait = userPortrait;
        this.userPortraitBig = userPortraitBig;
        this.bottomContent = bottomContent;
        this.sendAgain = sendAgain;
        this.tailLampEffect = tailLampEffect;
        this.coinCount = coinCount;
        this.decorationName = decorationName;
        this.nickname = nickname;
        this.probability = probability;
        this.sendDesc = sendDesc;
        this.validTime = validTime;
        this.centerView = centerView;
    }

    /**
     * Returns rootView through getRootInternal, with tracer calls numbered 18261 around the
     * delegation.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18261);
        ConstraintLayout constraintLayout = this.getRootInternal();
        MethodTracer.o(18261);
        return constraintLayout;
    }

    /**
     * Gives callers the root typed as ConstraintLayout, without the widening to View that getRoot
     * applies.
     */
    @NonNull
    public ConstraintLayout getRootInternal() {
        return rootView;
    }

    /**
     * The root is inflated unattached and only added to parent when attachToParent is true, which
     * then requires a non-null parent.
     */
    @NonNull
    public static LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18259);
        View root = inflater.inflate(R.layout.live_room_gift_send_gift_decoration_blind_box_result_effect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding liveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding = bind(root);
        MethodTracer.o(18259);
        return liveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding;
    }

    /**
     * Checks go in declaration order and stop at the first absence, so later ids are not checked
     * in that call. For example, if every lookup up to tvDecorationName succeeds but tvNickname is
     * missing, id equals R.id.tvNickname at the break and the exception message contains its
     * resource name. A missing tvValidTime would then go unreported until tvNickname is present.
     */
    @NonNull
    public static LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18260);
        int id = R.id.backgroundEffect;
        findViews: {
            // Each lookup casts the result to the declared type. Null means the id is absent,
            // while a view of another type throws ClassCastException instead of reaching the
            // break.
            HYEffectView backgroundEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundEffect == null) {
                break findViews;
            }
            id = R.id.blindBoxResultEffect;
            HYEffectView blindBoxResultEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (blindBoxResultEffect == null) {
                break findViews;
            }
            // This id does not match the field name: the view with id clBlindBoxResultEffect
            // becomes blindBoxResultLayout.
            id = R.id.clBlindBoxResultEffect;
            ConstraintLayout blindBoxResultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (blindBoxResultLayout == null) {
                break findViews;
            }
            // The ids from here on carry prefixes such as iv, ll and tv that the field names drop;
            // for example, ivCoinIcon binds to coinIcon.
            id = R.id.ivCoinIcon;
            AppCompatImageView coinIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break findViews;
            }
            id = R.id.ivLeftIcon;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break findViews;
            }
            id = R.id.ivUserPortrait;
            AppCompatImageView userPortrait = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (userPortrait == null) {
                break findViews;
            }
            id = R.id.ivUserPortraitBig;
            AppCompatImageView userPortraitBig = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (userPortraitBig == null) {
                break findViews;
            }
            id = R.id.llBottomContent;
            LinearLayoutCompat bottomContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (bottomContent == null) {
                break findViews;
            }
            id = R.id.llSendAgain;
            LinearLayoutCompat sendAgain = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (sendAgain == null) {
                break findViews;
            }
            // tailLampEffect keeps the same name as its id, unlike the lookups around it.
            id = R.id.tailLampEffect;
            HYEffectView tailLampEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (tailLampEffect == null) {
                break findViews;
            }
            id = R.id.tvCoinCount;
            // The declared type here is IconFontTextView, as for tvProbability below; a plain
            // TextView at this id in the layout would throw ClassCastException on this cast.
            IconFontTextView coinCount = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (coinCount == null) {
                break findViews;
            }
            id = R.id.tvDecorationName;
            TextView decorationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (decorationName == null) {
                break findViews;
            }
            id = R.id.tvNickname;
            TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break findViews;
            }
            id = R.id.tvProbability;
            IconFontTextView probability = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (probability == null) {
                break findViews;
            }
            id = R.id.tvSendDesc;
            TextView sendDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendDesc == null) {
                break findViews;
            }
            id = R.id.tvValidTime;
            TextView validTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (validTime == null) {
                break findViews;
            }
            // Last lookup; success here means all seventeen children were found.
            id = R.id.viewCenter;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break findViews;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding liveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding = new LiveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding((ConstraintLayout) rootView, backgroundEffect, blindBoxResultEffect, blindBoxResultLayout, coinIcon, leftIcon, userPortrait, userPortraitBig, bottomContent, sendAgain, tailLampEffect, coinCount, decorationName, nickname, probability, sendDesc, validTime, centerView);
            MethodTracer.o(18260);
            return liveRoomGiftSendGiftDecorationBlindBoxResultEffectViewBinding;
        }
        // Reached only via break findViews, so id is the id of the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18260);
        throw nullPointerException;
    }

}
