/*
 * Binds the views of the live_view_popu_service_layout resource to typed fields, so callers can
 * reach its avatar, name, follow controls, recharge line and two lists without their own lookups.
 * Either inflate overload creates the view tree and hands its root to bind. bind finds each
 * required child by ID, checks that it is present and builds the binding. A caller that already
 * has the inflated tree can call bind directly. Every public method wraps its work in a
 * MethodTracer.enter and exit pair with one number per method, and exit runs on each return or
 * throw path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewPopuServiceLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is the same object passed to bind, cast to LinearLayout, so
     * the layout's top element must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final CardView ivUserAvatarLayout;

    @NonNull
    public final LiveUserLevelLayout levelUserLayout;

    @NonNull
    public final IconFontTextView lizhiPopuArrows;

    @NonNull
    public final IconFontTextView lizhiPopuCoinImg;

    @NonNull
    public final TextView lizhiPopuRechargeTv;

    @NonNull
    public final LinearLayout llUserChatLayout;

    @NonNull
    public final LinearLayout llUserFollowLayout;

    @NonNull
    public final LinearLayout llUserServiceEmpty;

    @NonNull
    public final RelativeLayout rlUserRoomServiceLayout;

    /**
     * Typed FrameLayout: bind casts the view found under rl_user_service_mltuser to FrameLayout.
     * Changing that element's class in the layout means changing this field, the constructor
     * parameter and the cast together.
     */
    @NonNull
    public final FrameLayout rlUserServiceMltuser;

    @NonNull
    public final RelativeLayout rlUserServiceSimpleuser;

    @NonNull
    public final RecyclerView ryUserRoomServiceList;

    @NonNull
    public final RecyclerView ryUserRoomServiceUserList;

    @NonNull
    public final IconFontTextView tvUserFollowIcon;

    @NonNull
    public final ProgressBar tvUserFollowLoading;

    @NonNull
    public final TextView tvUserFollowTip;

    @NonNull
    public final ShapeTvTextView tvUserManagerEntrance;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final LinearLayout tvUserNameLayout;

    @NonNull
    public final TextView tvUserRoomServiceMoney;

    @NonNull
    public final TextView tvUserSeat;

    @NonNull
    public final TextView tvUserServiceMltuserTitle;

    /**
     * Held as a plain View, so bind does no cast for it and the layout may use any view class
     * under v_user_mult_user_bg.
     */
    @NonNull
    public final View vUserMultUserBg;

    public LiveViewPopuServiceLayoutBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivUserAvatar, @NonNull CardView ivUserAvatarLayout,
                                             @NonNull LiveUserLevelLayout levelUserLayout,
                                             @NonNull IconFontTextView lizhiPopuArrows,
                                             @NonNull IconFontTextView lizhiPopuCoinImg,
                                             @NonNull TextView lizhiPopuRechargeTv,
                                             @NonNull LinearLayout llUserChatLayout,
                                             @NonNull LinearLayout llUserFollowLayout,
                                             @NonNull LinearLayout llUserServiceEmpty,
                                             @NonNull RelativeLayout rlUserRoomServiceLayout,
                                             @NonNull FrameLayout rlUserServiceMltuser,
                                             @NonNull RelativeLayout rlUserServiceSimpleuser,
                                             @NonNull RecyclerView ryUserRoomServiceList,
                                             @NonNull RecyclerView ryUserRoomServiceUserList,
                                             @NonNull IconFontTextView tvUserFollowIcon,
                                             @NonNull ProgressBar tvUserFollowLoading,
                                             @NonNull TextView tvUserFollowTip,
                                             @NonNull ShapeTvTextView tvUserManagerEntrance,
                                             @NonNull TextView tvUserName,
                                             @NonNull LinearLayout tvUserNameLayout,
                                             @NonNull TextView tvUserRoomServiceMoney,
                                             @NonNull TextView tvUserSeat,
                                             @NonNull TextView tvUserServiceMltuserTitle,
                                             @NonNull View vUserMultUserBg) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserAvatarLayout = ivUserAvatarLayout;
        this.levelUserLayout = levelUserLayout;
        this.lizhiPopuArrows = lizhiPopuArrows;
        this.lizhiPopuCoinImg = lizhiPopuCoinImg;
        this.lizhiPopuRechargeTv = lizhiPopuRechargeTv;
        this.llUserChatLayout = llUserChatLayout;
        this.llUserFollowLayout = llUserFollowLayout;
        this.llUserServiceEmpty = llUserServiceEmpty;
        this.rlUserRoomServiceLayout = rlUserRoomServiceLayout;
        this.rlUserServiceMltuser = rlUserServiceMltuser;
        this.rlUserServiceSimpleuser = rlUserServiceSimpleuser;
        this.ryUserRoomServiceList = ryUserRoomServiceList;
        this.ryUserRoomServiceUserList = ryUserRoomServiceUserList;
        this.tvUserFollowIcon = tvUserFollowIcon;
        this.tvUserFollowLoading = tvUserFollowLoading;
        this.tvUserFollowTip = tvUserFollowTip;
        this.tvUserManagerEntrance = tvUserManagerEntrance;
        this.tvUserName = tvUserName;
        this.tvUserNameLayout = tvUserNameLayout;
        this.tvUserRoomServiceMoney = tvUserRoomServiceMoney;
        this.tvUserSeat = tvUserSeat;
        this.tvUserServiceMltuserTitle = tvUserServiceMltuserTitle;
        this.vUserMultUserBg = vUserMultUserBg;
    }

    /**
     * Returns the stored root unchanged; the enter and exit pair only brackets the read for the
     * tracer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(104367);
        LinearLayout root = rootView;
        MethodTracer.exit(104367);
        return root;
    }

    /**
     * Delegates with a null parent and attachToParent false. No LayoutParams are generated for the
     * root from its layout attributes, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static LiveViewPopuServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(104364);
        LiveViewPopuServiceLayoutBinding binding =inflate(inflater, null, false);
        MethodTracer.exit(104364);
        return binding;
    }

    /**
     * Inflates the layout, optionally attaches it to parent, then binds it. If bind throws, the
     * root may already have been added to parent, because attaching happens before the lookups.
     */
    @NonNull
    public static LiveViewPopuServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(104365);
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs. Passing parent still lets the inflater build LayoutParams for that
        // parent's type; attaching is done in the next step.
        View root = inflater.inflate(R.layout.live_view_popu_service_layout, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewPopuServiceLayoutBinding binding = bind(root);
        MethodTracer.exit(104365);
        return binding;
    }

    /**
     * Looks up each of the 24 child views in the order shown, casting each to its field type where
     * needed, and constructs the binding only if all are found. The first missing ID stops the
     * search, so at most one missing view is reported per call. A view found under the right ID
     * but of a different class makes its cast throw ClassCastException instead.
     */
    @NonNull
    public static LiveViewPopuServiceLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(104366);
        // Assigned only just before a break out of the labeled block. The code after the block is
        // reached only through such a break, so every break must set it first or the compiler
        // rejects the read below.
        String missingId;
        // Labeled block used as an early exit: a break skips the return inside it and lands on the
        // exception code below, so the success path leaves only through that return.
        missing: {
            // The lookups run in the same order as the fields; this order decides which name is
            // reported when several views are absent.
            ImageView ivUserAvatar = (ImageView) rootView.findViewById(R.id.iv_user_avatar);
            if (ivUserAvatar == null) {
                missingId = "ivUserAvatar";
                break missing;
            }

            CardView ivUserAvatarLayout = (CardView) rootView.findViewById(R.id.iv_user_avatar_layout);
            if (ivUserAvatarLayout == null) {
                missingId = "ivUserAvatarLayout";
                break missing;
            }

            LiveUserLevelLayout levelUserLayout = (LiveUserLevelLayout) rootView.findViewById(R.id.level_user_layout);
            if (levelUserLayout == null) {
                missingId = "levelUserLayout";
                break missing;
            }

            IconFontTextView lizhiPopuArrows = (IconFontTextView) rootView.findViewById(R.id.lizhi_popu_arrows);
            if (lizhiPopuArrows == null) {
                missingId = "lizhiPopuArrows";
                break missing;
            }

            IconFontTextView lizhiPopuCoinImg = (IconFontTextView) rootView.findViewById(R.id.lizhi_popu_coin_img);
            if (lizhiPopuCoinImg == null) {
                missingId = "lizhiPopuCoinImg";
                break missing;
            }

            TextView lizhiPopuRechargeTv = (TextView) rootView.findViewById(R.id.lizhi_popu_recharge_tv);
            if (lizhiPopuRechargeTv == null) {
                missingId = "lizhiPopuRechargeTv";
                break missing;
            }

            LinearLayout llUserChatLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_chat_layout);
            if (llUserChatLayout == null) {
                missingId = "llUserChatLayout";
                break missing;
            }

            LinearLayout llUserFollowLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_follow_layout);
            if (llUserFollowLayout == null) {
                missingId = "llUserFollowLayout";
                break missing;
            }

            LinearLayout llUserServiceEmpty = (LinearLayout) rootView.findViewById(R.id.ll_user_service_empty);
            if (llUserServiceEmpty == null) {
                missingId = "llUserServiceEmpty";
                break missing;
            }

            RelativeLayout rlUserRoomServiceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_user_room_service_layout);
            if (rlUserRoomServiceLayout == null) {
                missingId = "rlUserRoomServiceLayout";
                break missing;
            }

            FrameLayout rlUserServiceMltuser = (FrameLayout) rootView.findViewById(R.id.rl_user_service_mltuser);
            if (rlUserServiceMltuser == null) {
                missingId = "rlUserServiceMltuser";
                break missing;
            }

            RelativeLayout rlUserServiceSimpleuser = (RelativeLayout) rootView.findViewById(R.id.rl_user_service_simpleuser);
            if (rlUserServiceSimpleuser == null) {
                missingId = "rlUserServiceSimpleuser";
                break missing;
            }

            RecyclerView ryUserRoomServiceList = (RecyclerView) rootView.findViewById(R.id.ry_user_room_service_list);
            if (ryUserRoomServiceList == null) {
                missingId = "ryUserRoomServiceList";
                break missing;
            }

            RecyclerView ryUserRoomServiceUserList = (RecyclerView) rootView.findViewById(R.id.ry_user_room_service_user_list);
            if (ryUserRoomServiceUserList == null) {
                missingId = "ryUserRoomServiceUserList";
                break missing;
            }

            IconFontTextView tvUserFollowIcon = (IconFontTextView) rootView.findViewById(R.id.tv_user_follow_icon);
            if (tvUserFollowIcon == null) {
                missingId = "tvUserFollowIcon";
                break missing;
            }

            ProgressBar tvUserFollowLoading = (ProgressBar) rootView.findViewById(R.id.tv_user_follow_loading);
            if (tvUserFollowLoading == null) {
                missingId = "tvUserFollowLoading";
                break missing;
            }

            TextView tvUserFollowTip = (TextView) rootView.findViewById(R.id.tv_user_follow_tip);
            if (tvUserFollowTip == null) {
                missingId = "tvUserFollowTip";
                break missing;
            }

            ShapeTvTextView tvUserManagerEntrance = (ShapeTvTextView) rootView.findViewById(R.id.tv_user_manager_entrance);
            if (tvUserManagerEntrance == null) {
                missingId = "tvUserManagerEntrance";
                break missing;
            }

            TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                missingId = "tvUserName";
                break missing;
            }

            LinearLayout tvUserNameLayout = (LinearLayout) rootView.findViewById(R.id.tv_user_name_layout);
            if (tvUserNameLayout == null) {
                missingId = "tvUserNameLayout";
                break missing;
            }

            TextView tvUserRoomServiceMoney = (TextView) rootView.findViewById(R.id.tv_user_room_service_money);
            if (tvUserRoomServiceMoney == null) {
                missingId = "tvUserRoomServiceMoney";
                break missing;
            }

            TextView tvUserSeat = (TextView) rootView.findViewById(R.id.tv_user_seat);
            if (tvUserSeat == null) {
                missingId = "tvUserSeat";
                break missing;
            }

            TextView tvUserServiceMltuserTitle = (TextView) rootView.findViewById(R.id.tv_user_service_mltuser_title);
            if (tvUserServiceMltuserTitle == null) {
                missingId = "tvUserServiceMltuserTitle";
                break missing;
            }

            View vUserMultUserBg = rootView.findViewById(R.id.v_user_mult_user_bg);
            if (vUserMultUserBg == null) {
                missingId = "vUserMultUserBg";
                break missing;
            }

            // The cast of rootView runs only after all 24 lookups succeed. A root that is not a
            // LinearLayout therefore fails here with ClassCastException rather than with the
            // missing-ID message.
            LiveViewPopuServiceLayoutBinding binding = new LiveViewPopuServiceLayoutBinding((LinearLayout) rootView, ivUserAvatar,
                    ivUserAvatarLayout, levelUserLayout, lizhiPopuArrows, lizhiPopuCoinImg, lizhiPopuRechargeTv,
                    llUserChatLayout, llUserFollowLayout, llUserServiceEmpty, rlUserRoomServiceLayout,
                    rlUserServiceMltuser, rlUserServiceSimpleuser, ryUserRoomServiceList, ryUserRoomServiceUserList,
                    tvUserFollowIcon, tvUserFollowLoading, tvUserFollowTip, tvUserManagerEntrance, tvUserName,
                    tvUserNameLayout, tvUserRoomServiceMoney, tvUserSeat, tvUserServiceMltuserTitle, vUserMultUserBg);
            // exit is called before this return and again before the throw below, so each path out
            // of bind closes the enter made at its start.
            MethodTracer.exit(104366);
            return binding;
        }
        // The message uses the field name, not the resource name. For example, if tv_user_seat is
        // absent while every earlier view exists, the message reads Missing required view with ID:
        // tvUserSeat.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(104366);
        throw nullPointerException;
    }
}
