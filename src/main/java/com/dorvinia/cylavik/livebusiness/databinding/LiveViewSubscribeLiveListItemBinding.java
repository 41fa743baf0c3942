/*
 * Binds the eleven required children of a subscribed-live list item. Here the root is a plain
 * View, so bind applies no cast. The only inflate method requires a parent, always attaches the
 * inflated content to it, and then binds the parent itself, so the parent becomes the binding's
 * root. bind resolves children by ID in declaration order and throws a NullPointerException naming
 * the first absent one. Each static method brackets its work with a MethodTracer enter and exit
 * under one ID, and exit runs before every return and throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.imageView.VectorDrawableImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout {@code live_view_subscribe_live_list_item}.
 */
public final class LiveViewSubscribeLiveListItemBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final View root;

    /**
     * A {@link ImageView} whose ID value is {@code subs_live_img_cover}.
     */
    @NonNull
    public final ImageView cover;

    /**
     * A {@link LinearLayout} whose ID value is {@code subs_live_info_layout}.
     */
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * A {@link IconFontTextView} whose ID value is {@code subs_live_listeners_icofont}.
     */
    @NonNull
    public final IconFontTextView listenersIcon;

    /**
     * A {@link TextView} whose ID value is {@code subs_live_listeners_num}.
     */
    @NonNull
    public final TextView listenersNum;

    /**
     * A {@link VectorDrawableImageView} whose ID value is {@code subs_live_playing_img}.
     */
    @NonNull
    public final VectorDrawableImageView playingImg;

    /**
     * A {@link TextView} whose ID value is {@code subs_live_playing_tv}.
     */
    @NonNull
    public final TextView playingText;

    /**
     * A {@link LinearLayout} whose ID value is {@code subs_live_state_layout}.
     */
    @NonNull
    public final LinearLayout stateLayout;

    /**
     * A {@link TextView} whose ID value is {@code subs_live_state_tv}.
     */
    @NonNull
    public final TextView stateText;

    /**
     * A {@link UserIconHollowImageView} whose ID value is {@code subs_live_user_cover}.
     */
    @NonNull
    public final UserIconHollowImageView userCover;

    /**
     * A {@link TextView} whose ID value is {@code subs_live_user_describe}.
     */
    @NonNull
    public final TextView userDescribe;

    /**
     * A {@link TextView} whose ID value is {@code subs_live_user_name}.
     */
    @NonNull
    public final TextView userName;

    /**
     * Assigns the root and all eleven children without checks. bind invokes this constructor only
     * after confirming that every lookup found its view.
     */
    public LiveViewSubscribeLiveListItemBinding(@NonNull View root,
            @NonNull ImageView cover,
            @NonNull LinearLayout infoLayout,
            @NonNull IconFontTextView listenersIcon,
            @NonNull TextView listenersNum,
            @NonNull VectorDrawableImageView playingImg,
            @NonNull TextView playingText,
            @NonNull LinearLayout stateLayout,
            @NonNull TextView stateText,
            @NonNull UserIconHollowImageView userCover,
            @NonNull TextView userDescribe,
            @NonNull TextView userName) {
        this.root = root;
        this.cover = cover;
        this.infoLayout = infoLayout;
        this.listenersIcon = listenersIcon;
        this.listenersNum = listenersNum;
        this.playingImg = playingImg;
        this.playingText = playingText;
        this.stateLayout = stateLayout;
        this.stateText = stateText;
        this.userCover = userCover;
        this.userDescribe = userDescribe;
        this.userName = userName;
    }

    /**
     * Returns whatever view bind was given. When the binding is created through inflate, that view
     * is the caller's parent ViewGroup rather than a newly inflated view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The only inflate overload. It has no detached mode and no attach flag, so the content always
     * ends up inside parent.
     */
    @NonNull
    public static LiveViewSubscribeLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(61327);
        // Turns a null parent into a NullPointerException with the message parent before the
        // inflater is used. exit runs first so that the enter is matched on this path.
        if (parent == null) {
            NullPointerException inflate = new NullPointerException("parent");
            MethodTracer.exit(61327);
            throw inflate;
        }
        // Because parent is non-null, the two-argument inflate attaches the inflated content to
        // it. The return value is discarded because the children are found by searching parent.
        inflater.inflate(R.layout.live_view_subscribe_live_list_item, parent);
        // bind receives parent itself. Lookups therefore search everything under it, and a child
        // ID that parent already contained could be matched instead of the new content.
        LiveViewSubscribeLiveListItemBinding inflate2 = bind(parent);
        MethodTracer.exit(61327);
        return inflate2;
    }

    @NonNull
    public static LiveViewSubscribeLiveListItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(61329);
        // Every view is required; the name of the first missing one goes into the exception.
        String missingId;
        // The child's name is set before each lookup so that a break carries it into the message.
        // For example, if the first four children resolve but the playing image does not, the
        // message ends with subsLivePlayingImg.
        missingView: {
            missingId = "subsLiveImgCover";
            ImageView cover = rootView.findViewById(R.id.subs_live_img_cover);
            if (cover == null) {
                break missingView;
            }

            missingId = "subsLiveInfoLayout";
            LinearLayout infoLayout = rootView.findViewById(R.id.subs_live_info_layout);
            if (infoLayout == null) {
                break missingView;
            }

            missingId = "subsLiveListenersIcofont";
            IconFontTextView listenersIcon = rootView.findViewById(R.id.subs_live_listeners_icofont);
            if (listenersIcon == null) {
                break missingView;
            }

            missingId = "subsLiveListenersNum";
            TextView listenersNum = rootView.findViewById(R.id.subs_live_listeners_num);
            if (listenersNum == null) {
                break missingView;
            }

            missingId = "subsLivePlayingImg";
            VectorDrawableImageView playingImg = rootView.findViewById(R.id.subs_live_playing_img);
            if (playingImg == null) {
                break missingView;
            }

            missingId = "subsLivePlayingTv";
            TextView playingText = rootView.findViewById(R.id.subs_live_playing_tv);
            if (playingText == null) {
                break missingView;
            }

            missingId = "subsLiveStateLayout";
            LinearLayout stateLayout = rootView.findViewById(R.id.subs_live_state_layout);
            if (stateLayout == null) {
                break missingView;
            }

            missingId = "subsLiveStateTv";
            TextView stateText = rootView.findViewById(R.id.subs_live_state_tv);
            if (stateText == null) {
                break missingView;
            }

            missingId = "subsLiveUserCover";
            UserIconHollowImageView userCover = rootView.findViewById(R.id.subs_live_user_cover);
            if (userCover == null) {
                break missingView;
            }

            missingId = "subsLiveUserDescribe";
            TextView userDescribe = rootView.findViewById(R.id.subs_live_user_describe);
            if (userDescribe == null) {
                break missingView;
            }

            missingId = "subsLiveUserName";
            TextView userName = rootView.findViewById(R.id.subs_live_user_name);
            if (userName == null) {
                break missingView;
            }

            // No cast is applied, so any View whose subtree contains all eleven IDs is accepted as
            // the root.
            LiveViewSubscribeLiveListItemBinding inflate = new LiveViewSubscribeLiveListItemBinding(rootView, cover, infoLayout,
                    listenersIcon, listenersNum, playingImg, playingText, stateLayout, stateText, userCover, userDescribe, userName);
            MethodTracer.exit(61329);
            return inflate;
        }
        // Only a break leads here. exit precedes the throw so that the tracer's enter is closed
        // when a child is missing.
        NullPointerException inflate2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(61329);
        throw inflate2;
    }
}
