/*
 * Binds an item layout whose views are inflated directly into a caller-supplied parent, so that
 * parent becomes the binding's root. inflate adds the layout's content to the parent and then runs
 * bind on the parent. bind looks up ten required children by ID in a fixed order, and the first
 * one not found stops the search with a NullPointerException naming it. When all ten are found,
 * they are stored in final fields alongside the root. No cast is applied to the root, so a View of
 * any type can be bound.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView;
import com.zentezo.hy.basic.ui.widget.flowlayout.FlowLayout;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeRoomFeedViewPersonalCardItemBinding implements ViewBinding {
    /**
     * This holds the parent given to inflate, or whatever view was passed to bind; it is not a
     * view created by this class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView cardTopRightMarkView;

    @NonNull
    public final HYEffectView livingWaveView;

    @NonNull
    public final FlowLayout flowLayoutMark;

    @NonNull
    public final HYEffectView roomBorderView;

    @NonNull
    public final BasicFeedSizeAwareRoundedImageView avatarView;

    @NonNull
    public final RoundedImageView coverImageView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView onlineCountView;

    @NonNull
    public final TextView roomTitleView;

    @NonNull
    public final View avatarAreaView;

    public HomeRoomFeedViewPersonalCardItemBinding(@NonNull View rootView,
            @NonNull HYEffectView cardTopRightMarkView, @NonNull HYEffectView livingWaveView,
            @NonNull FlowLayout flowLayoutMark, @NonNull HYEffectView roomBorderView,
            @NonNull BasicFeedSizeAwareRoundedImageView avatarView,
            @NonNull RoundedImageView coverImageView, @NonNull TextView nicknameView,
            @NonNull TextView onlineCountView, @NonNull TextView roomTitleView,
            @NonNull View avatarAreaView) {
        this.rootView = rootView;
        this.cardTopRightMarkView = cardTopRightMarkView;
        this.livingWaveView = livingWaveView;
        this.flowLayoutMark = flowLayoutMark;
        this.roomBorderView = roomBorderView;
        this.avatarView = avatarView;
        this.coverImageView = coverImageView;
        this.nicknameView = nicknameView;
        this.onlineCountView = onlineCountView;
        this.roomTitleView = roomTitleView;
        this.avatarAreaView = avatarAreaView;
    }

    /**
     * Returns the root that was given to bind, which after inflate is the caller's own parent view
     * rather than a newly inflated child.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedViewPersonalCardItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(33135);
        // A null parent fails fast with a NullPointerException whose message is "parent", because
        // the content has nowhere else to go. This check runs even though the parameter is
        // annotated @NonNull.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(33135);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the new content to a non-null root, so the views
        // become children of parent. The return value is not needed here.
        inflater.inflate(R.layout.home_room_feed_view_personal_card_item, parent);
        // Binds against parent, the view that now holds the inflated children.
        HomeRoomFeedViewPersonalCardItemBinding binding = bind(parent);
        MethodTracer.o(33135);
        return binding;
    }

    @NonNull
    public static HomeRoomFeedViewPersonalCardItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(33136);
        // effectViewCardTopRightMark starts as the first ID and is reassigned before each later
        // lookup. Whenever the search fails, it therefore holds the ID that was just not found,
        // not only the top-right mark ID.
        int effectViewCardTopRightMark = R.id.effectViewCardTopRightMark;
        // Lookups run in this order: top-right mark, living wave, flow layout, room border,
        // avatar, cover, nickname, online count, room title, avatar area. Each nested check
        // reaches the next lookup only if the previous view was found.
        HYEffectView cardTopRightMarkView = ViewBindings.findChildViewById(rootView,
                effectViewCardTopRightMark);
        if (cardTopRightMarkView != null) {
            effectViewCardTopRightMark = R.id.effectViewLivingWave;
            HYEffectView livingWaveView = ViewBindings.findChildViewById(rootView,
                    effectViewCardTopRightMark);
            if (livingWaveView != null) {
                effectViewCardTopRightMark = R.id.flowLayoutMark;
                FlowLayout flowLayoutMark = ViewBindings.findChildViewById(rootView,
                        effectViewCardTopRightMark);
                if (flowLayoutMark != null) {
                    effectViewCardTopRightMark = R.id.hyEffectViewRoomBorder;
                    HYEffectView roomBorderView = ViewBindings.findChildViewById(rootView,
                            effectViewCardTopRightMark);
                    if (roomBorderView != null) {
                        effectViewCardTopRightMark = R.id.ivAvatar;
                        BasicFeedSizeAwareRoundedImageView avatarView = ViewBindings.findChildViewById(
                                rootView, effectViewCardTopRightMark);
                        if (avatarView != null) {
                            effectViewCardTopRightMark = R.id.ivCover;
                            RoundedImageView coverImageView = ViewBindings.findChildViewById(
                                    rootView, effectViewCardTopRightMark);
                            if (coverImageView != null) {
                                effectViewCardTopRightMark = R.id.tvNickname;
                                TextView nicknameView = ViewBindings.findChildViewById(rootView,
                                        effectViewCardTopRightMark);
                                if (nicknameView != null) {
                                    effectViewCardTopRightMark = R.id.tvOnlineCount;
                                    TextView onlineCountView = ViewBindings.findChildViewById(
                                            rootView, effectViewCardTopRightMark);
                                    if (onlineCountView != null) {
                                        effectViewCardTopRightMark = R.id.tvRoomTitle;
                                        TextView roomTitleView = ViewBindings.findChildViewById(
                                                rootView, effectViewCardTopRightMark);
                                        if (roomTitleView != null) {
                                            effectViewCardTopRightMark = R.id.viewAvatarArea;
                                            View avatarAreaView = ViewBindings.findChildViewById(
                                                    rootView, effectViewCardTopRightMark);
                                            if (avatarAreaView != null) {
                                                // All ten views were found, and the root is stored
                                                // as given, with no type check.
                                                HomeRoomFeedViewPersonalCardItemBinding binding = new HomeRoomFeedViewPersonalCardItemBinding(
                                                        rootView, cardTopRightMarkView,
                                                        livingWaveView, flowLayoutMark,
                                                        roomBorderView, avatarView, coverImageView,
                                                        nicknameView, onlineCountView, roomTitleView,
                                                        avatarAreaView);
                                                MethodTracer.o(33136);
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
        // This is reached on the first failed lookup. For example, if ivAvatar and ivCover are
        // both absent, the search stops at ivAvatar. The message then carries ivAvatar's full
        // resource name, and ivCover is never looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(effectViewCardTopRightMark)));
        MethodTracer.o(33136);
        throw nullPointerException;
    }
}
