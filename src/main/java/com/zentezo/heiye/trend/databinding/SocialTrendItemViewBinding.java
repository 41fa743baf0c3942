/*
 * Gives typed access to the child views of a fuller feed item layout, which adds an avatar frame,
 * an online indicator, chat, browse count and delete controls to the shared trend card views.
 * Construction always passes through bind: both inflate overloads inflate the layout and call it,
 * and bind finds each of the 30 children by ID in a fixed order before calling the constructor. A
 * missing child stops binding with a NullPointerException naming the field, so an instance only
 * exists when every reference is present. The root is the view given to bind, cast to
 * LinearLayout. Traced methods wrap their work in MethodTracer.enter and exit with a shared
 * number, calling exit before every return and every throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * getRoot from ViewBinding is satisfied with the narrower LinearLayout return type, so callers
 * holding this class need no cast.
 */
public final class SocialTrendItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAvatar;
    @NonNull
    public final AvatarFrameView headFrameView;
    /**
     * Held as a plain View: bind takes it from findViewById without a cast, so any view class
     * under indicator_online binds.
     */
    @NonNull
    public final View indicatorOnline;
    @NonNull
    public final LinearLayout llBrowseCount;
    @NonNull
    public final LinearLayout llChat;
    @NonNull
    public final LinearLayout llTrendRoot;
    @NonNull
    public final LinearLayout socialTrendComment;
    @NonNull
    public final TextView socialTrendItemAge;
    @NonNull
    public final IconFontTextView socialTrendItemGender;
    @NonNull
    public final LinearLayout socialTrendLike;
    @NonNull
    public final TextView socialTrendLocation;
    @NonNull
    public final TextView socialTrendPublishTime;
    @NonNull
    public final LinearLayout socialTrendShare;
    @NonNull
    public final LinearLayout socialTrendTypeContent;
    @NonNull
    public final UserIconHollowImageView socialTrendUserCover;
    @NonNull
    public final EmojiTextView socialTrendUserName;
    @NonNull
    public final LinearLayout trendCardItemGenderLayout;
    @NonNull
    public final LinearLayout trendCardItemHeaderFollow;
    @NonNull
    public final IconFontTextView trendCardItemHeaderFollowIcon;
    @NonNull
    public final TextView trendCardItemHeaderFollowText;
    @NonNull
    public final LinearLayout trendCardItemLiveState;
    /**
     * An SVGAImageView from the svgaplayer library, not the ShapeTextView used under the same ID
     * by SocialTrendInfoItemViewBinding, so code shared between the two bindings cannot treat this
     * field as one type.
     */
    @NonNull
    public final SVGAImageView trendCardItemLiveStateIc;
    @NonNull
    public final IconFontTextView trendCardItemLiveStateTag;
    @NonNull
    public final TextView trendCardItemLiveStateTv;
    /**
     * ImageView here, whereas the other binding types trendLikeIcon as IconFontTextView; each
     * layout must declare the class its binding casts to.
     */
    @NonNull
    public final ImageView trendLikeIcon;
    @NonNull
    public final TextView tvBrowseCount;
    @NonNull
    public final TextView tvCommentCount;
    /**
     * Despite the tv prefix, an IconFontTextView; bind casts to that class, so the layout must
     * declare it or a subclass.
     */
    @NonNull
    public final IconFontTextView tvDelete;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvShareCount;

    /**
     * Assigns arguments to fields strictly by position. Eleven parameters are LinearLayout and
     * nine are TextView, so reordering the list, the fields or the argument list at the end of
     * bind without the others still compiles but wires views to the wrong names.
     */
    public SocialTrendItemViewBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull AvatarFrameView avatarFrameView, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull TextView textView, @NonNull IconFontTextView iconFontTextView, @NonNull LinearLayout linearLayout6, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull UserIconHollowImageView userIconHollowImageView, @NonNull EmojiTextView emojiTextView, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull IconFontTextView iconFontTextView2, @NonNull TextView textView4, @NonNull LinearLayout linearLayout11, @NonNull SVGAImageView sVGAImageView, @NonNull IconFontTextView iconFontTextView3, @NonNull TextView textView5, @NonNull ImageView imageView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull IconFontTextView iconFontTextView4, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = linearLayout;
        this.flAvatar = frameLayout;
        this.headFrameView = avatarFrameView;
        this.indicatorOnline = view;
        this.llBrowseCount = linearLayout2;
        this.llChat = linearLayout3;
        this.llTrendRoot = linearLayout4;
        this.socialTrendComment = linearLayout5;
        this.socialTrendItemAge = textView;
        this.socialTrendItemGender = iconFontTextView;
        this.socialTrendLike = linearLayout6;
        this.socialTrendLocation = textView2;
        this.socialTrendPublishTime = textView3;
        this.socialTrendShare = linearLayout7;
        this.socialTrendTypeContent = linearLayout8;
        this.socialTrendUserCover = userIconHollowImageView;
        this.socialTrendUserName = emojiTextView;
        this.trendCardItemGenderLayout = linearLayout9;
        this.trendCardItemHeaderFollow = linearLayout10;
        this.trendCardItemHeaderFollowIcon = iconFontTextView2;
        this.trendCardItemHeaderFollowText = textView4;
        this.trendCardItemLiveState = linearLayout11;
        this.trendCardItemLiveStateIc = sVGAImageView;
        this.trendCardItemLiveStateTag = iconFontTextView3;
        this.trendCardItemLiveStateTv = textView5;
        this.trendLikeIcon = imageView;
        this.tvBrowseCount = textView6;
        this.tvCommentCount = textView7;
        this.tvDelete = iconFontTextView4;
        this.tvLikeCount = textView8;
        this.tvShareCount = textView9;
    }

    /**
     * Inflating with no parent means the root gets no layout parameters from its XML layout
     * attributes; prefer the three-argument form when the eventual parent is known.
     */
    @NonNull
    public static SocialTrendItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(46877);
        // attach is false, so addView is never reached with the null parent.
        SocialTrendItemViewBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(46877);
        return inflate;
    }

    /**
     * Delegates to getRootView and wraps that call in its own enter/exit pair; both return the
     * same rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(46880);
        LinearLayout rootView2 = getRootView();
        MethodTracer.exit(46880);
        return rootView2;
    }

    /**
     * Plain accessor with no tracing; getRoot is the traced path to the same field.
     */
    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates social_trend_item_view, optionally appends it to viewGroup, then binds the inflated
     * view rather than the parent.
     */
    @NonNull
    public static SocialTrendItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(46878);
        // attachToRoot stays false so the return value is the new item view; with true
        // LayoutInflater would return viewGroup and bind would search from the parent.
        View inflate = layoutInflater.inflate(R.layout.social_trend_item_view, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException from addView. Because the view
        // is added before bind, a failing bind leaves it in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Example: inflate(inflater, container, true) on an empty container leaves one child there
        // and returns a binding whose getRoot() is that child.
        SocialTrendItemViewBinding bind = bind(inflate);
        MethodTracer.exit(46878);
        return bind;
    }

    /**
     * Preconditions: view is a LinearLayout, and each of the 30 IDs resolves somewhere in its tree
     * to a view of the cast class; otherwise this throws before any binding is built.
     */
    @NonNull
    public static SocialTrendItemViewBinding bind(@NonNull View view) {
        MethodTracer.enter(46879);
        // Each cast applies to what findViewById returns, so a wrong class under an ID throws
        // ClassCastException on that line, before the null check runs.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_avatar);
        if (frameLayout == null) {
            // The message appends the field name, so an absent R.id.fl_avatar yields "Missing
            // required view with ID: flAvatar".
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("flAvatar"));
            // Calling exit before throw keeps enter and exit balanced for this number when binding
            // fails.
            MethodTracer.exit(46879);
            throw nullPointerException;
        }
        AvatarFrameView avatarFrameView = (AvatarFrameView) view.findViewById(R.id.head_frame_view);
        if (avatarFrameView == null) {
            NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat("headFrameView"));
            MethodTracer.exit(46879);
            throw nullPointerException2;
        }
        // No cast here, which is why the field type is View: only presence is checked for
        // indicator_online.
        View findViewById = view.findViewById(R.id.indicator_online);
        if (findViewById == null) {
            NullPointerException nullPointerException3 = new NullPointerException("Missing required view with ID: ".concat("indicatorOnline"));
            MethodTracer.exit(46879);
            throw nullPointerException3;
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_browse_count);
        if (linearLayout == null) {
            NullPointerException nullPointerException4 = new NullPointerException("Missing required view with ID: ".concat("llBrowseCount"));
            MethodTracer.exit(46879);
            throw nullPointerException4;
        }
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_chat);
        if (linearLayout2 == null) {
            NullPointerException nullPointerException5 = new NullPointerException("Missing required view with ID: ".concat("llChat"));
            MethodTracer.exit(46879);
            throw nullPointerException5;
        }
        // Shared IDs such as ll_trend_root resolve the same way as in
        // SocialTrendInfoItemViewBinding, but this layout needs six extra children to be present
        // before it reaches them.
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_trend_root);
        if (linearLayout3 == null) {
            NullPointerException nullPointerException6 = new NullPointerException("Missing required view with ID: ".concat("llTrendRoot"));
            MethodTracer.exit(46879);
            throw nullPointerException6;
        }
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.social_trend_comment);
        if (linearLayout4 == null) {
            NullPointerException nullPointerException7 = new NullPointerException("Missing required view with ID: ".concat("socialTrendComment"));
            MethodTracer.exit(46879);
            throw nullPointerException7;
        }
        TextView textView = (TextView) view.findViewById(R.id.social_trend_item_age);
        if (textView == null) {
            NullPointerException nullPointerException8 = new NullPointerException("Missing required view with ID: ".concat("socialTrendItemAge"));
            MethodTracer.exit(46879);
            throw nullPointerException8;
        }
        IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.social_trend_item_gender);
        if (iconFontTextView == null) {
            NullPointerException nullPointerException9 = new NullPointerException("Missing required view with ID: ".concat("socialTrendItemGender"));
            MethodTracer.exit(46879);
            throw nullPointerException9;
        }
        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.social_trend_like);
        if (linearLayout5 == null) {
            NullPointerException nullPointerException10 = new NullPointerException("Missing required view with ID: ".concat("socialTrendLike"));
            MethodTracer.exit(46879);
            throw nullPointerException10;
        }
        TextView textView2 = (TextView) view.findViewById(R.id.social_trend_location);
        if (textView2 == null) {
            NullPointerException nullPointerException11 = new NullPointerException("Missing required view with ID: ".concat("socialTrendLocation"));
            MethodTracer.exit(46879);
            throw nullPointerException11;
        }
        // The resource social_trend__publish_time maps to the field socialTrendPublishTime; a
        // rename on either side needs this ID and the message text updated together.
        TextView textView3 = (TextView) view.findViewById(R.id.social_trend__publish_time);
        if (textView3 == null) {
            NullPointerException nullPointerException12 = new NullPointerException("Missing required view with ID: ".concat("socialTrendPublishTime"));
            MethodTracer.exit(46879);
            throw nullPointerException12;
        }
        LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.social_trend_share);
        if (linearLayout6 == null) {
            NullPointerException nullPointerException13 = new NullPointerException("Missing required view with ID: ".concat("socialTrendShare"));
            MethodTracer.exit(46879);
            throw nullPointerException13;
        }
        LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.social_trend_type_content);
        if (linearLayout7 == null) {
            NullPointerException nullPointerException14 = new NullPointerException("Missing required view with ID: ".concat("socialTrendTypeContent"));
            MethodTracer.exit(46879);
            throw nullPointerException14;
        }
        UserIconHollowImageView userIconHollowImageView = (UserIconHollowImageView) view.findViewById(R.id.social_trend_user_cover);
        if (userIconHollowImageView == null) {
            NullPointerException nullPointerException15 = new NullPointerException("Missing required view with ID: ".concat("socialTrendUserCover"));
            MethodTracer.exit(46879);
            throw nullPointerException15;
        }
        EmojiTextView emojiTextView = (EmojiTextView) view.findViewById(R.id.social_trend_user_name);
        if (emojiTextView == null) {
            NullPointerException nullPointerException16 = new NullPointerException("Missing required view with ID: ".concat("socialTrendUserName"));
            MethodTracer.exit(46879);
            throw nullPointerException16;
        }
        LinearLayout linearLayout8 = (LinearLayout) view.findViewById(R.id.trend_card_item_gender_layout);
        if (linearLayout8 == null) {
            NullPointerException nullPointerException17 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemGenderLayout"));
            MethodTracer.exit(46879);
            throw nullPointerException17;
        }
        LinearLayout linearLayout9 = (LinearLayout) view.findViewById(R.id.trend_card_item_header_follow);
        if (linearLayout9 == null) {
            NullPointerException nullPointerException18 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemHeaderFollow"));
            MethodTracer.exit(46879);
            throw nullPointerException18;
        }
        IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.trend_card_item_header_follow_icon);
        if (iconFontTextView2 == null) {
            NullPointerException nullPointerException19 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemHeaderFollowIcon"));
            MethodTracer.exit(46879);
            throw nullPointerException19;
        }
        TextView textView4 = (TextView) view.findViewById(R.id.trend_card_item_header_follow_text);
        if (textView4 == null) {
            NullPointerException nullPointerException20 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemHeaderFollowText"));
            MethodTracer.exit(46879);
            throw nullPointerException20;
        }
        LinearLayout linearLayout10 = (LinearLayout) view.findViewById(R.id.trend_card_item_live_state);
        if (linearLayout10 == null) {
            NullPointerException nullPointerException21 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveState"));
            MethodTracer.exit(46879);
            throw nullPointerException21;
        }
        // Casting to SVGAImageView ties this layout to that library class, while the info item
        // layout must hold a ShapeTextView under the same ID.
        SVGAImageView sVGAImageView = (SVGAImageView) view.findViewById(R.id.trend_card_item_live_state_ic);
        if (sVGAImageView == null) {
            NullPointerException nullPointerException22 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveStateIc"));
            MethodTracer.exit(46879);
            throw nullPointerException22;
        }
        IconFontTextView iconFontTextView3 = (IconFontTextView) view.findViewById(R.id.trend_card_item_live_state_tag);
        if (iconFontTextView3 == null) {
            NullPointerException nullPointerException23 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveStateTag"));
            MethodTracer.exit(46879);
            throw nullPointerException23;
        }
        TextView textView5 = (TextView) view.findViewById(R.id.trend_card_item_live_state_tv);
        if (textView5 == null) {
            NullPointerException nullPointerException24 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveStateTv"));
            MethodTracer.exit(46879);
            throw nullPointerException24;
        }
        // Cast to ImageView, which any ImageView subclass in the layout also satisfies.
        ImageView imageView = (ImageView) view.findViewById(R.id.trend_like_icon);
        if (imageView == null) {
            NullPointerException nullPointerException25 = new NullPointerException("Missing required view with ID: ".concat("trendLikeIcon"));
            MethodTracer.exit(46879);
            throw nullPointerException25;
        }
        // Lookups stop at the first absent child, so if both tv_browse_count and tv_share_count
        // are missing, only tvBrowseCount appears in the message.
        TextView textView6 = (TextView) view.findViewById(R.id.tv_browse_count);
        if (textView6 == null) {
            NullPointerException nullPointerException26 = new NullPointerException("Missing required view with ID: ".concat("tvBrowseCount"));
            MethodTracer.exit(46879);
            throw nullPointerException26;
        }
        TextView textView7 = (TextView) view.findViewById(R.id.tv_comment_count);
        if (textView7 == null) {
            NullPointerException nullPointerException27 = new NullPointerException("Missing required view with ID: ".concat("tvCommentCount"));
            MethodTracer.exit(46879);
            throw nullPointerException27;
        }
        // Bound as IconFontTextView, so replacing it in XML with a plain TextView breaks binding
        // with ClassCastException here.
        IconFontTextView iconFontTextView4 = (IconFontTextView) view.findViewById(R.id.tv_delete);
        if (iconFontTextView4 == null) {
            NullPointerException nullPointerException28 = new NullPointerException("Missing required view with ID: ".concat("tvDelete"));
            MethodTracer.exit(46879);
            throw nullPointerException28;
        }
        TextView textView8 = (TextView) view.findViewById(R.id.tv_like_count);
        if (textView8 == null) {
            NullPointerException nullPointerException29 = new NullPointerException("Missing required view with ID: ".concat("tvLikeCount"));
            MethodTracer.exit(46879);
            throw nullPointerException29;
        }
        // Last of 30 lookups; once this passes, every field receives a non-null view, which makes
        // the @NonNull annotations hold.
        TextView textView9 = (TextView) view.findViewById(R.id.tv_share_count);
        if (textView9 == null) {
            NullPointerException nullPointerException30 = new NullPointerException("Missing required view with ID: ".concat("tvShareCount"));
            MethodTracer.exit(46879);
            throw nullPointerException30;
        }
        // The cast root comes first and the 30 looked-up views follow in lookup order, which is
        // also the constructor's parameter order and the field order.
        SocialTrendItemViewBinding socialTrendItemViewBinding = new SocialTrendItemViewBinding((LinearLayout) view, frameLayout, avatarFrameView, findViewById, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, iconFontTextView, linearLayout5, textView2, textView3, linearLayout6, linearLayout7, userIconHollowImageView, emojiTextView, linearLayout8, linearLayout9, iconFontTextView2, textView4, linearLayout10, sVGAImageView, iconFontTextView3, textView5, imageView, textView6, textView7, iconFontTextView4, textView8, textView9);
        MethodTracer.exit(46879);
        return socialTrendItemViewBinding;
    }
}
