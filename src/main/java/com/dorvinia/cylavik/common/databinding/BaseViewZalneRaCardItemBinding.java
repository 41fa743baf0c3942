/*
 * Binds the card item layout inflated from base_view_pp_live_card_item and holds eleven
 * references: the root, a circular room picture with a background image and a shadow view, three
 * circular avatars, and four text views. inflate attaches the layout into a required parent and
 * binds from it. bind resolves the ten child views by ID in declaration order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * absent one. Every return or throw is preceded by the matching MethodTracer.exit.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewZalneRaCardItemBinding implements ViewBinding {

    /**
     * This is the view that bind received; after inflate it is the parent the layout was added to.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CircleImageView ivLiveRoomPic;

    @NonNull
    public final ImageView ivLiveRoomPicBg;

    @NonNull
    public final View ivLiveRoomShadowBg;

    /**
     * The three avatars are separate fields looked up under separate IDs, and each one is
     * required.
     */
    @NonNull
    public final CircleImageView ivUserLinkAvatar1;

    @NonNull
    public final CircleImageView ivUserLinkAvatar2;

    @NonNull
    public final CircleImageView ivUserLinkAvatar3;

    @NonNull
    public final TextView tvLiveHot;

    @NonNull
    public final TextView tvLiveListenterNum;

    @NonNull
    public final TextView tvLiveRoomBadge;

    @NonNull
    public final TextView tvLiveRoomName;

    /**
     * Assigns the eleven views directly with no null check; bind is what ensures each argument
     * exists.
     */
    public BaseViewZalneRaCardItemBinding(
            @NonNull View rootView,
            @NonNull CircleImageView ivLiveRoomPic,
            @NonNull ImageView ivLiveRoomPicBg,
            @NonNull View ivLiveRoomShadowBg,
            @NonNull CircleImageView ivUserLinkAvatar1,
            @NonNull CircleImageView ivUserLinkAvatar2,
            @NonNull CircleImageView ivUserLinkAvatar3,
            @NonNull TextView tvLiveHot,
            @NonNull TextView tvLiveListenterNum,
            @NonNull TextView tvLiveRoomBadge,
            @NonNull TextView tvLiveRoomName
    ) {
        this.rootView = rootView;
        this.ivLiveRoomPic = ivLiveRoomPic;
        this.ivLiveRoomPicBg = ivLiveRoomPicBg;
        this.ivLiveRoomShadowBg = ivLiveRoomShadowBg;
        this.ivUserLinkAvatar1 = ivUserLinkAvatar1;
        this.ivUserLinkAvatar2 = ivUserLinkAvatar2;
        this.ivUserLinkAvatar3 = ivUserLinkAvatar3;
        this.tvLiveHot = tvLiveHot;
        this.tvLiveListenterNum = tvLiveListenterNum;
        this.tvLiveRoomBadge = tvLiveRoomBadge;
        this.tvLiveRoomName = tvLiveRoomName;
    }

    @NonNull
    public static BaseViewZalneRaCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(100443);
        // A null parent fails fast with the message "parent", because the layout cannot be
        // attached without one.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(100443);
            throw nullPointerException;
        }
        // Inflating with a parent attaches the children to it, which is why bind is then called on
        // the parent rather than on a returned view.
        inflater.inflate(R.layout.base_view_pp_live_card_item, parent);
        BaseViewZalneRaCardItemBinding bind = bind(parent);
        MethodTracer.exit(100443);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewZalneRaCardItemBinding bind(@NonNull View rootView) {
        // bind stops at the first missing view. For example, if iv_live_room_pic and
        // iv_live_room_pic_bg exist but iv_live_room_shadow_bg does not, the remaining lookups are
        // skipped and the message ends in ivLiveRoomShadowBg.
        MethodTracer.enter(100444);
        // Leaves the block with the name of the first view that is missing.
        String missingView;
        missingId:
        {
            // Each name is set just before its lookup, so a break leaves it holding the view that
            // failed.
            missingView = "ivLiveRoomPic";
            CircleImageView ivLiveRoomPic = rootView.findViewById(R.id.iv_live_room_pic);
            if (ivLiveRoomPic == null) {
                break missingId;
            }

            missingView = "ivLiveRoomPicBg";
            ImageView ivLiveRoomPicBg = rootView.findViewById(R.id.iv_live_room_pic_bg);
            if (ivLiveRoomPicBg == null) {
                break missingId;
            }

            missingView = "ivLiveRoomShadowBg";
            View ivLiveRoomShadowBg = rootView.findViewById(R.id.iv_live_room_shadow_bg);
            if (ivLiveRoomShadowBg == null) {
                break missingId;
            }

            missingView = "ivUserLinkAvatar1";
            CircleImageView ivUserLinkAvatar1 = rootView.findViewById(R.id.iv_user_link_avatar_1);
            if (ivUserLinkAvatar1 == null) {
                break missingId;
            }

            missingView = "ivUserLinkAvatar2";
            CircleImageView ivUserLinkAvatar2 = rootView.findViewById(R.id.iv_user_link_avatar_2);
            if (ivUserLinkAvatar2 == null) {
                break missingId;
            }

            missingView = "ivUserLinkAvatar3";
            CircleImageView ivUserLinkAvatar3 = rootView.findViewById(R.id.iv_user_link_avatar_3);
            if (ivUserLinkAvatar3 == null) {
                break missingId;
            }

            missingView = "tvLiveHot";
            TextView tvLiveHot = rootView.findViewById(R.id.tv_live_hot);
            if (tvLiveHot == null) {
                break missingId;
            }

            // The stored name matches the field spelling, so each error message can be matched to
            // its field one to one.
            missingView = "tvLiveListenterNum";
            TextView tvLiveListenterNum = rootView.findViewById(R.id.tv_live_listenter_num);
            if (tvLiveListenterNum == null) {
                break missingId;
            }

            missingView = "tvLiveRoomBadge";
            TextView tvLiveRoomBadge = rootView.findViewById(R.id.tv_live_room_badge);
            if (tvLiveRoomBadge == null) {
                break missingId;
            }

            missingView = "tvLiveRoomName";
            TextView tvLiveRoomName = rootView.findViewById(R.id.tv_live_room_name);
            if (tvLiveRoomName == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed, so every constructor argument is
            // non-null.
            BaseViewZalneRaCardItemBinding baseViewZalneRaCardItemBinding = new BaseViewZalneRaCardItemBinding(rootView,
                    ivLiveRoomPic, ivLiveRoomPicBg, ivLiveRoomShadowBg, ivUserLinkAvatar1, ivUserLinkAvatar2,
                    ivUserLinkAvatar3, tvLiveHot, tvLiveListenterNum, tvLiveRoomBadge, tvLiveRoomName);
            MethodTracer.exit(100444);
            return baseViewZalneRaCardItemBinding;
        }
        // The message is the fixed prefix joined to the last name set inside the block.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(missingView));
        MethodTracer.exit(100444);
        throw nullPointerException;
    }
}
