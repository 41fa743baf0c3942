/*
 * Binds the social_view_chat_title layout, a ConstraintLayout root with sixteen child views, to
 * typed final fields. The inflate overloads create the tree and hand it to bind. bind looks up
 * each child by id in declaration order and builds the binding only when all sixteen are found.
 * Otherwise it throws a NullPointerException with the field name of the first missing child. Each
 * method wraps its body in MethodTracer enter and exit calls that share one numeric id, and exit
 * also runs before the throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.round.RoundTextView;
import com.zentezo.hy.common.svga.SVGAEnableImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatTitleBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView chatFollow;

    /**
     * A second ConstraintLayout found by id under the root; it is a separate reference from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout clChatOnLiveRoomState;

    @NonNull
    public final FrameLayout flTitleBar;

    @NonNull
    public final FontTextView ftvBack;

    @NonNull
    public final FontTextView headerRightIcon;

    @NonNull
    public final IconFontTextView iconLock;

    @NonNull
    public final CircleImageView ivLiveAvatar;

    @NonNull
    public final ImageView ivNewUser;

    @NonNull
    public final TextView privateChatFollowMe;

    @NonNull
    public final SVGAEnableImageView privateChatOnLiveRoomStateV;

    @NonNull
    public final TextView privateChatOnLiveRoomStatus;

    @NonNull
    public final TextView privateChatOnLiveRoomTipTv;

    @NonNull
    public final TextView tvTestAppkeyShow;

    @NonNull
    public final MarqueeControlTextView tvTitle;

    @NonNull
    public final TextView tvUserOnline;

    /**
     * Declared as plain View, so any view type carrying this id is accepted; the typed fields
     * above fail with ClassCastException if their id belongs to a different view class.
     */
    @NonNull
    public final View vUserOnline;

    /**
     * Takes sixteen children plus the root in the same order that bind finds them; reordering
     * parameters means changing the call in bind too.
     */
    public SocialViewChatTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView chatFollow,
                                       @NonNull ConstraintLayout clChatOnLiveRoomState, @NonNull FrameLayout flTitleBar,
                                       @NonNull FontTextView ftvBack, @NonNull FontTextView headerRightIcon,
                                       @NonNull IconFontTextView iconLock, @NonNull CircleImageView ivLiveAvatar,
                                       @NonNull ImageView ivNewUser, @NonNull TextView privateChatFollowMe,
                                       @NonNull SVGAEnableImageView privateChatOnLiveRoomStateV,
                                       @NonNull TextView privateChatOnLiveRoomStatus,
                                       @NonNull TextView privateChatOnLiveRoomTipTv, @NonNull TextView tvTestAppkeyShow,
                                       @NonNull MarqueeControlTextView tvTitle, @NonNull TextView tvUserOnline,
                                       @NonNull View vUserOnline) {
        this.rootView = rootView;
        this.chatFollow = chatFollow;
        this.clChatOnLiveRoomState = clChatOnLiveRoomState;
        this.flTitleBar = flTitleBar;
        this.ftvBack = ftvBack;
        this.headerRightIcon = headerRightIcon;
        this.iconLock = iconLock;
        this.ivLiveAvatar = ivLiveAvatar;
        this.ivNewUser = ivNewUser;
        this.privateChatFollowMe = privateChatFollowMe;
        this.privateChatOnLiveRoomStateV = privateChatOnLiveRoomStateV;
        this.privateChatOnLiveRoomStatus = privateChatOnLiveRoomStatus;
        this.privateChatOnLiveRoomTipTv = privateChatOnLiveRoomTipTv;
        this.tvTestAppkeyShow = tvTestAppkeyShow;
        this.tvTitle = tvTitle;
        this.tvUserOnline = tvUserOnline;
        this.vUserOnline = vUserOnline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.enter(114125);
        ConstraintLayout root = this.rootView;
        MethodTracer.exit(114125);
        return root;
    }

    @NonNull
    public static SocialViewChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(114122);
        // Same as inflate(inflater, null, false): no parent, so no layout params come from one.
        SocialViewChatTitleBinding binding = inflate(inflater,null,false);
        MethodTracer.exit(114122);
        return binding;
    }

    @NonNull
    public static SocialViewChatTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        MethodTracer.enter(114123);
        // Attach stays false so inflate returns the new root, not the parent; attaching is done
        // manually just below.
        View root = inflater.inflate(R.layout.social_view_chat_title, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewChatTitleBinding inflate = bind(root);
        MethodTracer.exit(114123);
        return inflate;
    }

    @NonNull
    public static SocialViewChatTitleBinding bind(@NonNull View rootView) {
        MethodTracer.enter(114124);
        // Look up each child view in turn; the first one missing is reported by name.
        String missingId;
        lookup: {
            // Resource ids here mix snake_case, such as chat_follow, and camelCase, such as
            // clChatOnLiveRoomState. missingId is always the camel-case field name, so
            // "chatFollow" in an error message refers to R.id.chat_follow.
            missingId = "chatFollow";
            RoundTextView chatFollow = rootView.findViewById(R.id.chat_follow);
            if (chatFollow == null) {
                break lookup;
            }

            missingId = "clChatOnLiveRoomState";
            ConstraintLayout clChatOnLiveRoomState = rootView.findViewById(R.id.clChatOnLiveRoomState);
            if (clChatOnLiveRoomState == null) {
                break lookup;
            }

            missingId = "flTitleBar";
            FrameLayout flTitleBar = rootView.findViewById(R.id.flTitleBar);
            if (flTitleBar == null) {
                break lookup;
            }

            missingId = "ftvBack";
            FontTextView ftvBack = rootView.findViewById(R.id.ftvBack);
            if (ftvBack == null) {
                break lookup;
            }

            missingId = "headerRightIcon";
            FontTextView headerRightIcon = rootView.findViewById(R.id.header_right_icon);
            if (headerRightIcon == null) {
                break lookup;
            }

            missingId = "iconLock";
            IconFontTextView iconLock = rootView.findViewById(R.id.iconLock);
            if (iconLock == null) {
                break lookup;
            }

            missingId = "ivLiveAvatar";
            CircleImageView ivLiveAvatar = rootView.findViewById(R.id.ivLiveAvatar);
            if (ivLiveAvatar == null) {
                break lookup;
            }

            missingId = "ivNewUser";
            ImageView ivNewUser = rootView.findViewById(R.id.ivNewUser);
            if (ivNewUser == null) {
                break lookup;
            }

            missingId = "privateChatFollowMe";
            TextView privateChatFollowMe = rootView.findViewById(R.id.private_chat_follow_me);
            if (privateChatFollowMe == null) {
                break lookup;
            }

            missingId = "privateChatOnLiveRoomStateV";
            // If this is null, twelve lookups have already failed or succeeded in turn: nine
            // earlier finds succeeded, and the break reports "privateChatOnLiveRoomStateV" for
            // R.id.private_chat_on_live_room_state_v.
            SVGAEnableImageView privateChatOnLiveRoomStateV = rootView.findViewById(R.id.private_chat_on_live_room_state_v);
            if (privateChatOnLiveRoomStateV == null) {
                break lookup;
            }

            missingId = "privateChatOnLiveRoomStatus";
            TextView privateChatOnLiveRoomStatus = rootView.findViewById(R.id.private_chat_on_live_room_status);
            if (privateChatOnLiveRoomStatus == null) {
                break lookup;
            }

            missingId = "privateChatOnLiveRoomTipTv";
            TextView privateChatOnLiveRoomTipTv = rootView.findViewById(R.id.private_chat_on_live_room_tip_tv);
            if (privateChatOnLiveRoomTipTv == null) {
                break lookup;
            }

            missingId = "tvTestAppkeyShow";
            TextView tvTestAppkeyShow = rootView.findViewById(R.id.tv_test_appkey_show);
            if (tvTestAppkeyShow == null) {
                break lookup;
            }

            missingId = "tvTitle";
            MarqueeControlTextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break lookup;
            }

            missingId = "tvUserOnline";
            TextView tvUserOnline = rootView.findViewById(R.id.tvUserOnline);
            if (tvUserOnline == null) {
                break lookup;
            }

            missingId = "vUserOnline";
            View vUserOnline = rootView.findViewById(R.id.vUserOnline);
            if (vUserOnline == null) {
                break lookup;
            }

            // Runs only after all sixteen finds; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            SocialViewChatTitleBinding binding = new SocialViewChatTitleBinding((ConstraintLayout) rootView, chatFollow,
                    clChatOnLiveRoomState, flTitleBar, ftvBack, headerRightIcon, iconLock, ivLiveAvatar,
                    ivNewUser, privateChatFollowMe, privateChatOnLiveRoomStateV, privateChatOnLiveRoomStatus,
                    privateChatOnLiveRoomTipTv, tvTestAppkeyShow, tvTitle, tvUserOnline, vUserOnline);
            MethodTracer.exit(114124);
            return binding;
        }
        // Reached only via break lookup; lookup order decides which single name is reported when
        // several children are missing.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(114124);
        throw exception;
    }
}
