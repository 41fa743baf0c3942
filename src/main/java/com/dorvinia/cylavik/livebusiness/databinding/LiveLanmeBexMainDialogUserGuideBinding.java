/*
 * Binds the user-guide dialog layout, exposing its root ConstraintLayout and fifteen required
 * children as final fields. The one-argument inflate delegates to the three-argument form with no
 * parent and no attachment. That form inflates the layout, optionally adds it to parent, and
 * passes the root to bind. bind finds each child by id in a fixed order and casts it. It then
 * either builds the binding from all of them or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexMainDialogUserGuideBinding implements ViewBinding {
    /**
     * The root returned by getRoot and getRootLayout. Unlike itemView, it is not looked up; it
     * comes from casting the view given to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clUserBack;
    @NonNull
    public final HYEffectView effectViewEnterRoomGuideMaskLayer;
    @NonNull
    public final ImageView itemEntMainAvatar;
    @NonNull
    public final GradientBorderLayout itemEntMainAvatarLayout;
    @NonNull
    public final TextView itemEntMainLikeCount;
    @NonNull
    public final ImageView itemEntMainLikeIcon;
    @NonNull
    public final LinearLayout itemEntMainLikeLayout;
    @NonNull
    public final EmojiTextView itemEntMainName;
    /**
     * Found as a child through R.id.itemView, so it is a different view from rootView even though
     * both are ConstraintLayout. The two must not be swapped in the constructor call.
     */
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final AppCompatImageView ivUserGuideMessage;
    @NonNull
    public final LiveAvatarWidgetView liveFunAvatarWidgetview;
    @NonNull
    public final ImageView liveImageview;
    @NonNull
    public final LinearLayout llNickname;
    /**
     * bind casts to Space, so the marginSpace id must sit on a Space, or a subclass, for bind to
     * succeed.
     */
    @NonNull
    public final Space marginSpace;
    /**
     * Kept as a plain View, so any widget type at R.id.viewUserGuide passes bind without a cast.
     */
    @NonNull
    public final View viewUserGuide;

    /**
     * Parameters are positional with repeated types: three ConstraintLayout, three ImageView and
     * two LinearLayout. The call in bind must keep this order, or views land in the wrong fields
     * without any compile error.
     */
    public LiveLanmeBexMainDialogUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clUserBack,
            @NonNull HYEffectView effectViewEnterRoomGuideMaskLayer, @NonNull ImageView itemEntMainAvatar, @NonNull GradientBorderLayout itemEntMainAvatarLayout,
            @NonNull TextView itemEntMainLikeCount, @NonNull ImageView itemEntMainLikeIcon, @NonNull LinearLayout itemEntMainLikeLayout,
            @NonNull EmojiTextView itemEntMainName, @NonNull ConstraintLayout itemView, @NonNull AppCompatImageView ivUserGuideMessage,
            @NonNull LiveAvatarWidgetView liveFunAvatarWidgetview, @NonNull ImageView liveImageview, @NonNull LinearLayout llNickname, @NonNull Space marginSpace,
            @NonNull View viewUserGuide) {
        this.rootView = rootView;
        this.clUserBack = clUserBack;
        this.effectViewEnterRoomGuideMaskLayer = effectViewEnterRoomGuideMaskLayer;
        this.itemEntMainAvatar = itemEntMainAvatar;
        this.itemEntMainAvatarLayout = itemEntMainAvatarLayout;
        this.itemEntMainLikeCount = itemEntMainLikeCount;
        this.itemEntMainLikeIcon = itemEntMainLikeIcon;
        this.itemEntMainLikeLayout = itemEntMainLikeLayout;
        this.itemEntMainName = itemEntMainName;
        this.itemView = itemView;
        this.ivUserGuideMessage = ivUserGuideMessage;
        this.liveFunAvatarWidgetview = liveFunAvatarWidgetview;
        this.liveImageview = liveImageview;
        this.llNickname = llNickname;
        this.marginSpace = marginSpace;
        this.viewUserGuide = viewUserGuide;
    }

    /**
     * Delegates to getRootLayout, so the ViewBinding root and the ConstraintLayout-typed root are
     * always the same object.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18853);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18853);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's own
     * layout attributes are not applied as params and nothing is attached.
     */
    @NonNull
    public static LiveLanmeBexMainDialogUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18850);
        // Passing false keeps the three-argument form from calling addView on the null parent.
        LiveLanmeBexMainDialogUserGuideBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18850);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexMainDialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18851);
        // attachToRoot is always false here, whatever the argument, so the inflater returns the
        // inflated root itself; any attaching is done separately below.
        View root = inflater.inflate(R.layout.live_room_seating_main_dialog_user_guide, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws while the root is already
        // inside parent.
        LiveLanmeBexMainDialogUserGuideBinding binding = bind(root);
        MethodTracer.o(18851);
        return binding;
    }

    /**
     * Same nested pattern as the other bindings: each lookup runs only if the previous one
     * succeeded, and the last id assigned is the one reported on failure.
     */
    @NonNull
    public static LiveLanmeBexMainDialogUserGuideBinding bind(@NonNull View rootView) {
        // Declared without a value, but the first assignment precedes every use, so the throw
        // always reports a real id.
        int id;
        MethodTracer.i(18852);
        id = R.id.clUserBack;
        ConstraintLayout clUserBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clUserBack != null) {
            id = R.id.effectViewEnterRoomGuideMaskLayer;
            HYEffectView effectViewEnterRoomGuideMaskLayer = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewEnterRoomGuideMaskLayer != null) {
                // The layout ids here use underscores while the fields use camel case. Renaming an
                // id in the layout means changing this R.id reference, not the field name.
                id = R.id.item_ent_main_avatar;
                ImageView itemEntMainAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (itemEntMainAvatar != null) {
                    id = R.id.item_ent_main_avatar_layout;
                    GradientBorderLayout itemEntMainAvatarLayout = (GradientBorderLayout) ViewBindings.findChildViewById(rootView, id);
                    if (itemEntMainAvatarLayout != null) {
                        id = R.id.item_ent_main_like_count;
                        TextView itemEntMainLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (itemEntMainLikeCount != null) {
                            id = R.id.item_ent_main_like_icon;
                            ImageView itemEntMainLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (itemEntMainLikeIcon != null) {
                                id = R.id.item_ent_main_like_layout;
                                LinearLayout itemEntMainLikeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (itemEntMainLikeLayout != null) {
                                    id = R.id.item_ent_main_name;
                                    EmojiTextView itemEntMainName = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (itemEntMainName != null) {
                                        id = R.id.itemView;
                                        ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (itemView != null) {
                                            id = R.id.ivUserGuideMessage;
                                            AppCompatImageView ivUserGuideMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivUserGuideMessage != null) {
                                                id = R.id.live_fun_avatar_widgetview;
                                                LiveAvatarWidgetView liveFunAvatarWidgetview = (LiveAvatarWidgetView) ViewBindings.findChildViewById(rootView, id);
                                                if (liveFunAvatarWidgetview != null) {
                                                    id = R.id.live_imageview;
                                                    ImageView liveImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (liveImageview != null) {
                                                        id = R.id.llNickname;
                                                        LinearLayout llNickname = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llNickname != null) {
                                                            id = R.id.marginSpace;
                                                            Space marginSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                            if (marginSpace != null) {
                                                                id = R.id.viewUserGuide;
                                                                // No cast is applied, so only absence, not the
                                                                // widget's type, can make this step fail.
                                                                View viewUserGuide = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewUserGuide != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // rootView is cast to ConstraintLayout here, so a
                                                                    // root of another type throws ClassCastException at
                                                                    // this point rather than the missing-view error.
                                                                    LiveLanmeBexMainDialogUserGuideBinding binding = new LiveLanmeBexMainDialogUserGuideBinding((ConstraintLayout) rootView, clUserBack, effectViewEnterRoomGuideMaskLayer, itemEntMainAvatar, itemEntMainAvatarLayout, itemEntMainLikeCount, itemEntMainLikeIcon, itemEntMainLikeLayout, itemEntMainName, itemView, ivUserGuideMessage, liveFunAvatarWidgetview, liveImageview, llNickname, marginSpace, viewUserGuide);
                                                                    MethodTracer.o(18852);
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
        // For example, if the layout lacks llNickname, the eleven lookups before it succeed and id
        // holds R.id.llNickname. The message then reads "Missing required view with ID:" followed
        // by that resource's full name.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The failure path closes the MethodTracer bracket before throwing, as the success path
        // does before returning.
        MethodTracer.o(18852);
        throw nullPointerException;
    }
}
