/*
 * Wraps one inflated feed item layout so callers reach its child views through typed final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind. Both inflate paths end in bind, which resolves
 * every child by resource ID, fails on the first one that is absent, and only then passes the
 * results to the constructor. The binding holds only references to views owned by the hierarchy,
 * so it is usable as long as that hierarchy is. Every traced method pairs MethodTracer.enter and
 * MethodTracer.exit with one number, and exit runs on each return and throw path.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot and get the top
 * LinearLayout.
 */
public final class SocialTrendInfoItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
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
    /**
     * Typed as a project widget class; bind casts whatever it finds under social_trend_user_cover,
     * so a layout declaring another class there throws ClassCastException in bind.
     */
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
    @NonNull
    public final ShapeTextView trendCardItemLiveStateIc;
    @NonNull
    public final IconFontTextView trendCardItemLiveStateTag;
    @NonNull
    public final TextView trendCardItemLiveStateTv;
    @NonNull
    public final TextView trendCardItemTvFromTag;
    @NonNull
    public final IconFontTextView trendLikeIcon;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvShareCount;

    /**
     * Stores each argument in the field at the same position. Nine parameters are LinearLayout and
     * nine are TextView, so a swap in this list or in the call at the end of bind still compiles
     * and silently binds the wrong view; the parameter order, the field order and the argument
     * order must change together.
     */
    public SocialTrendInfoItemViewBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull IconFontTextView iconFontTextView, @NonNull LinearLayout linearLayout4, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull UserIconHollowImageView userIconHollowImageView, @NonNull EmojiTextView emojiTextView, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull IconFontTextView iconFontTextView2, @NonNull TextView textView4, @NonNull LinearLayout linearLayout9, @NonNull ShapeTextView shapeTextView, @NonNull IconFontTextView iconFontTextView3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull IconFontTextView iconFontTextView4, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = linearLayout;
        this.llTrendRoot = linearLayout2;
        this.socialTrendComment = linearLayout3;
        this.socialTrendItemAge = textView;
        this.socialTrendItemGender = iconFontTextView;
        this.socialTrendLike = linearLayout4;
        this.socialTrendLocation = textView2;
        this.socialTrendPublishTime = textView3;
        this.socialTrendShare = linearLayout5;
        this.socialTrendTypeContent = linearLayout6;
        this.socialTrendUserCover = userIconHollowImageView;
        this.socialTrendUserName = emojiTextView;
        this.trendCardItemGenderLayout = linearLayout7;
        this.trendCardItemHeaderFollow = linearLayout8;
        this.trendCardItemHeaderFollowIcon = iconFontTextView2;
        this.trendCardItemHeaderFollowText = textView4;
        this.trendCardItemLiveState = linearLayout9;
        this.trendCardItemLiveStateIc = shapeTextView;
        this.trendCardItemLiveStateTag = iconFontTextView3;
        this.trendCardItemLiveStateTv = textView5;
        this.trendCardItemTvFromTag = textView6;
        this.trendLikeIcon = iconFontTextView4;
        this.tvCommentCount = textView7;
        this.tvLikeCount = textView8;
        this.tvShareCount = textView9;
    }

    /**
     * With a null parent, LayoutInflater builds no layout parameters for the root from its XML
     * layout attributes, so this form suits views whose parent assigns them later.
     */
    @NonNull
    public static SocialTrendInfoItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(67322);
        // Passes attach false, so the null parent never reaches addView.
        SocialTrendInfoItemViewBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(67322);
        return inflate;
    }

    /**
     * Returns the same LinearLayout as getRootView; the only extra work is the tracer pair around
     * the call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(67325);
        LinearLayout rootView2 = getRootView();
        MethodTracer.exit(67325);
        return rootView2;
    }

    /**
     * Untraced accessor for rootView; getRoot reaches the field through here.
     */
    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates social_trend_info_item_view and binds it; z decides whether the new view is
     * appended to viewGroup, while viewGroup alone only supplies layout parameters during
     * inflation.
     */
    @NonNull
    public static SocialTrendInfoItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(67323);
        // attachToRoot is false so LayoutInflater returns the inflated view itself; with true it
        // would return viewGroup, and bind would then treat the parent as the root.
        View inflate = layoutInflater.inflate(R.layout.social_trend_info_item_view, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException. The
        // view is appended as the last child before bind runs, so if bind then throws, the view
        // stays attached to the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Example: inflate(inflater, list, true) leaves list with one more child and returns a
        // binding whose getRoot() is that child, not list.
        SocialTrendInfoItemViewBinding bind = bind(inflate);
        MethodTracer.exit(67323);
        return bind;
    }

    /**
     * view must be a LinearLayout because it becomes the root, and each of the 24 IDs below must
     * resolve in its tree; findViewById also matches view itself.
     */
    @NonNull
    public static SocialTrendInfoItemViewBinding bind(@NonNull View view) {
        MethodTracer.enter(67324);
        // A view of another class under this ID throws ClassCastException here instead of the
        // NullPointerException below.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_trend_root);
        if (linearLayout == null) {
            // The message carries the field name, not the resource name: a missing
            // R.id.ll_trend_root reads "Missing required view with ID: llTrendRoot".
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("llTrendRoot"));
            // exit runs before the throw so that the enter for this number is matched on the
            // failure path too.
            MethodTracer.exit(67324);
            throw nullPointerException;
        }
        // Lookups run in a fixed order and stop at the first absent view, so with both
        // social_trend_comment and tv_share_count missing the message names only
        // socialTrendComment.
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.social_trend_comment);
        if (linearLayout2 == null) {
            NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat("socialTrendComment"));
            MethodTracer.exit(67324);
            throw nullPointerException2;
        }
        TextView textView = (TextView) view.findViewById(R.id.social_trend_item_age);
        if (textView == null) {
            NullPointerException nullPointerException3 = new NullPointerException("Missing required view with ID: ".concat("socialTrendItemAge"));
            MethodTracer.exit(67324);
            throw nullPointerException3;
        }
        IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.social_trend_item_gender);
        if (iconFontTextView == null) {
            NullPointerException nullPointerException4 = new NullPointerException("Missing required view with ID: ".concat("socialTrendItemGender"));
            MethodTracer.exit(67324);
            throw nullPointerException4;
        }
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.social_trend_like);
        if (linearLayout3 == null) {
            NullPointerException nullPointerException5 = new NullPointerException("Missing required view with ID: ".concat("socialTrendLike"));
            MethodTracer.exit(67324);
            throw nullPointerException5;
        }
        TextView textView2 = (TextView) view.findViewById(R.id.social_trend_location);
        if (textView2 == null) {
            NullPointerException nullPointerException6 = new NullPointerException("Missing required view with ID: ".concat("socialTrendLocation"));
            MethodTracer.exit(67324);
            throw nullPointerException6;
        }
        // The resource social_trend__publish_time feeds the field socialTrendPublishTime; renaming
        // either side means updating both this ID and the message text.
        TextView textView3 = (TextView) view.findViewById(R.id.social_trend__publish_time);
        if (textView3 == null) {
            NullPointerException nullPointerException7 = new NullPointerException("Missing required view with ID: ".concat("socialTrendPublishTime"));
            MethodTracer.exit(67324);
            throw nullPointerException7;
        }
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.social_trend_share);
        if (linearLayout4 == null) {
            NullPointerException nullPointerException8 = new NullPointerException("Missing required view with ID: ".concat("socialTrendShare"));
            MethodTracer.exit(67324);
            throw nullPointerException8;
        }
        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.social_trend_type_content);
        if (linearLayout5 == null) {
            NullPointerException nullPointerException9 = new NullPointerException("Missing required view with ID: ".concat("socialTrendTypeContent"));
            MethodTracer.exit(67324);
            throw nullPointerException9;
        }
        UserIconHollowImageView userIconHollowImageView = (UserIconHollowImageView) view.findViewById(R.id.social_trend_user_cover);
        if (userIconHollowImageView == null) {
            NullPointerException nullPointerException10 = new NullPointerException("Missing required view with ID: ".concat("socialTrendUserCover"));
            MethodTracer.exit(67324);
            throw nullPointerException10;
        }
        EmojiTextView emojiTextView = (EmojiTextView) view.findViewById(R.id.social_trend_user_name);
        if (emojiTextView == null) {
            NullPointerException nullPointerException11 = new NullPointerException("Missing required view with ID: ".concat("socialTrendUserName"));
            MethodTracer.exit(67324);
            throw nullPointerException11;
        }
        LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.trend_card_item_gender_layout);
        if (linearLayout6 == null) {
            NullPointerException nullPointerException12 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemGenderLayout"));
            MethodTracer.exit(67324);
            throw nullPointerException12;
        }
        LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.trend_card_item_header_follow);
        if (linearLayout7 == null) {
            NullPointerException nullPointerException13 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemHeaderFollow"));
            MethodTracer.exit(67324);
            throw nullPointerException13;
        }
        IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.trend_card_item_header_follow_icon);
        if (iconFontTextView2 == null) {
            NullPointerException nullPointerException14 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemHeaderFollowIcon"));
            MethodTracer.exit(67324);
            throw nullPointerException14;
        }
        TextView textView4 = (TextView) view.findViewById(R.id.trend_card_item_header_follow_text);
        if (textView4 == null) {
            NullPointerException nullPointerException15 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemHeaderFollowText"));
            MethodTracer.exit(67324);
            throw nullPointerException15;
        }
        LinearLayout linearLayout8 = (LinearLayout) view.findViewById(R.id.trend_card_item_live_state);
        if (linearLayout8 == null) {
            NullPointerException nullPointerException16 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveState"));
            MethodTracer.exit(67324);
            throw nullPointerException16;
        }
        // Looked up as ShapeTextView, so the layout must declare that class or a subclass under
        // trend_card_item_live_state_ic.
        ShapeTextView shapeTextView = (ShapeTextView) view.findViewById(R.id.trend_card_item_live_state_ic);
        if (shapeTextView == null) {
            NullPointerException nullPointerException17 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveStateIc"));
            MethodTracer.exit(67324);
            throw nullPointerException17;
        }
        IconFontTextView iconFontTextView3 = (IconFontTextView) view.findViewById(R.id.trend_card_item_live_state_tag);
        if (iconFontTextView3 == null) {
            NullPointerException nullPointerException18 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveStateTag"));
            MethodTracer.exit(67324);
            throw nullPointerException18;
        }
        TextView textView5 = (TextView) view.findViewById(R.id.trend_card_item_live_state_tv);
        if (textView5 == null) {
            NullPointerException nullPointerException19 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemLiveStateTv"));
            MethodTracer.exit(67324);
            throw nullPointerException19;
        }
        TextView textView6 = (TextView) view.findViewById(R.id.trend_card_item_tv_from_tag);
        if (textView6 == null) {
            NullPointerException nullPointerException20 = new NullPointerException("Missing required view with ID: ".concat("trendCardItemTvFromTag"));
            MethodTracer.exit(67324);
            throw nullPointerException20;
        }
        // Bound as IconFontTextView, while SocialTrendItemViewBinding binds the same ID as
        // ImageView, so code written against one binding's trendLikeIcon does not compile against
        // the other's.
        IconFontTextView iconFontTextView4 = (IconFontTextView) view.findViewById(R.id.trend_like_icon);
        if (iconFontTextView4 == null) {
            NullPointerException nullPointerException21 = new NullPointerException("Missing required view with ID: ".concat("trendLikeIcon"));
            MethodTracer.exit(67324);
            throw nullPointerException21;
        }
        TextView textView7 = (TextView) view.findViewById(R.id.tv_comment_count);
        if (textView7 == null) {
            NullPointerException nullPointerException22 = new NullPointerException("Missing required view with ID: ".concat("tvCommentCount"));
            MethodTracer.exit(67324);
            throw nullPointerException22;
        }
        TextView textView8 = (TextView) view.findViewById(R.id.tv_like_count);
        if (textView8 == null) {
            NullPointerException nullPointerException23 = new NullPointerException("Missing required view with ID: ".concat("tvLikeCount"));
            MethodTracer.exit(67324);
            throw nullPointerException23;
        }
        // Last lookup: getting past it means all 24 children exist, which is what backs the
        // @NonNull on every field.
        TextView textView9 = (TextView) view.findViewById(R.id.tv_share_count);
        if (textView9 == null) {
            NullPointerException nullPointerException24 = new NullPointerException("Missing required view with ID: ".concat("tvShareCount"));
            MethodTracer.exit(67324);
            throw nullPointerException24;
        }
        // The root argument is the cast of view, and the other 24 follow the lookup order above,
        // which matches the constructor's parameter order.
        SocialTrendInfoItemViewBinding socialTrendInfoItemViewBinding = new SocialTrendInfoItemViewBinding((LinearLayout) view, linearLayout, linearLayout2, textView, iconFontTextView, linearLayout3, textView2, textView3, linearLayout4, linearLayout5, userIconHollowImageView, emojiTextView, linearLayout6, linearLayout7, iconFontTextView2, textView4, linearLayout8, shapeTextView, iconFontTextView3, textView5, textView6, iconFontTextView4, textView7, textView8, textView9);
        MethodTracer.exit(67324);
        return socialTrendInfoItemViewBinding;
    }
}
