/*
 * Holds typed references to the root LinearLayout and sixteen child views of the
 * item_view_square_trend layout. These include the avatar and online-indicator views, the chat and
 * like controls, the location, time, user-name and report texts, and a static and an SVGA image.
 * inflate(inflater) delegates to the three-argument inflate, which delegates to bind, so every
 * route to an instance passes the same id checks. bind resolves the children in a fixed order and
 * fails on the first absent id, so a binding exists only when all sixteen were found. Each factory
 * wraps its body in MethodTracer.enter and exit with one id per method.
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
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The seventeen public fields are final and set only in the constructor, so they keep referring to
 * the views of the tree passed to bind.
 */
public final class ItemViewSquareTrendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final FrameLayout clickToChatContainer;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final FrameLayout toChatContainer;
    /**
     * Left as plain View because bind stores the indicator_online result without a cast; only its
     * absence can fail the lookup.
     */
    @NonNull
    public final View onlineIndicator;
    /**
     * bind casts iv_avatar to CircleImageView, so the layout's view must be that class or a
     * subclass, or a ClassCastException is thrown.
     */
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView baseStaticImage;
    @NonNull
    public final SVGAImageView baseSvgaImage;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView publishTimeText;
    @NonNull
    public final EmojiTextView userNameText;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final TextView chatText;
    @NonNull
    public final TextView likeCountText;
    /**
     * bind casts tv_report to IconFontTextView; a view of another class there throws
     * ClassCastException rather than the missing-id NullPointerException.
     */
    @NonNull
    public final IconFontTextView reportText;

    public ItemViewSquareTrendBinding(@NonNull LinearLayout rootView2, @NonNull FrameLayout avatarContainer2, @NonNull FrameLayout clickToChatContainer2, @NonNull FrameLayout containerLayout2, @NonNull FrameLayout toChatContainer2, @NonNull View onlineIndicator2, @NonNull CircleImageView avatarImage2, @NonNull ImageView baseStaticImage2, @NonNull SVGAImageView baseSvgaImage2, @NonNull LinearLayout likeLayout2, @NonNull TextView locationText2, @NonNull TextView publishTimeText2, @NonNull EmojiTextView userNameText2, @NonNull ImageView likeIcon2, @NonNull TextView chatText2, @NonNull TextView likeCountText2, @NonNull IconFontTextView reportText2) {
        this.rootView = rootView2;
        this.avatarContainer = avatarContainer2;
        this.clickToChatContainer = clickToChatContainer2;
        this.containerLayout = containerLayout2;
        this.toChatContainer = toChatContainer2;
        this.onlineIndicator = onlineIndicator2;
        this.avatarImage = avatarImage2;
        this.baseStaticImage = baseStaticImage2;
        this.baseSvgaImage = baseSvgaImage2;
        this.likeLayout = likeLayout2;
        this.locationText = locationText2;
        this.publishTimeText = publishTimeText2;
        this.userNameText = userNameText2;
        this.likeIcon = likeIcon2;
        this.chatText = chatText2;
        this.likeCountText = likeCountText2;
        this.reportText = reportText2;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to LinearLayout, matching the cast bind
     * applies to the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the inflated view has no parent
     * layout params and stays detached.
     */
    @NonNull
    public static ItemViewSquareTrendBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(45979);
        ItemViewSquareTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(45979);
        return inflate;
    }

    @NonNull
    public static ItemViewSquareTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(45980);
        // With attachToRoot false, the inflater returns the layout root itself, which is the view
        // bind must receive; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_view_square_trend, parent, false);
        // A true attachToParent requires a non-null parent for addView, and the view is added
        // before bind runs, so it remains attached if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewSquareTrendBinding bind = bind(root);
        MethodTracer.exit(45980);
        return bind;
    }

    /**
     * Each lookup sits inside the previous one's success branch, so lookups stop at the first
     * null. The order runs from fl_avatar through the four containers, indicator_online, the three
     * images, the like layout, the three texts, trend_like_icon and tv_chat, to tv_like_count and
     * tv_report.
     */
    @NonNull
    public static ItemViewSquareTrendBinding bind(@NonNull View rootView2) {
        // Assigned in exactly one failure branch before control leaves the nested ifs for the
        // throw; the success path returns early and never reads it.
        String missingId;
        MethodTracer.enter(45981);
        FrameLayout avatarContainer2 = (FrameLayout) rootView2.findViewById(R.id.fl_avatar);
        if (avatarContainer2 == null) {
            missingId = "flAvatar";
        } else {
            FrameLayout clickToChatContainer2 = (FrameLayout) rootView2.findViewById(R.id.fl_click_to_chat);
            if (clickToChatContainer2 == null) {
                missingId = "flClickToChat";
            } else {
                FrameLayout containerLayout2 = (FrameLayout) rootView2.findViewById(R.id.fl_container);
                if (containerLayout2 == null) {
                    missingId = "flContainer";
                } else {
                    FrameLayout toChatContainer2 = (FrameLayout) rootView2.findViewById(R.id.fl_to_chat);
                    if (toChatContainer2 == null) {
                        missingId = "flToChat";
                    } else {
                        View onlineIndicator2 = rootView2.findViewById(R.id.indicator_online);
                        if (onlineIndicator2 == null) {
                            missingId = "indicatorOnline";
                        } else {
                            CircleImageView avatarImage2 = (CircleImageView) rootView2.findViewById(R.id.iv_avatar);
                            if (avatarImage2 == null) {
                                missingId = "ivAvatar";
                            } else {
                                ImageView baseStaticImage2 = (ImageView) rootView2.findViewById(R.id.iv_base_static);
                                if (baseStaticImage2 == null) {
                                    missingId = "ivBaseStatic";
                                } else {
                                    SVGAImageView baseSvgaImage2 = (SVGAImageView) rootView2.findViewById(R.id.iv_base_svga);
                                    if (baseSvgaImage2 == null) {
                                        missingId = "ivBaseSvga";
                                    } else {
                                        LinearLayout likeLayout2 = (LinearLayout) rootView2.findViewById(R.id.social_trend_like);
                                        if (likeLayout2 == null) {
                                            missingId = "socialTrendLike";
                                        } else {
                                            TextView locationText2 = (TextView) rootView2.findViewById(R.id.social_trend_location);
                                            if (locationText2 == null) {
                                                missingId = "socialTrendLocation";
                                            } else {
                                                TextView publishTimeText2 = (TextView) rootView2.findViewById(R.id.social_trend__publish_time);
                                                if (publishTimeText2 == null) {
                                                    missingId = "socialTrendPublishTime";
                                                } else {
                                                    EmojiTextView userNameText2 = (EmojiTextView) rootView2.findViewById(R.id.social_trend_user_name);
                                                    if (userNameText2 == null) {
                                                        missingId = "socialTrendUserName";
                                                    } else {
                                                        ImageView likeIcon2 = (ImageView) rootView2.findViewById(R.id.trend_like_icon);
                                                        if (likeIcon2 == null) {
                                                            missingId = "trendLikeIcon";
                                                        } else {
                                                            TextView chatText2 = (TextView) rootView2.findViewById(R.id.tv_chat);
                                                            if (chatText2 == null) {
                                                                missingId = "tvChat";
                                                            } else {
                                                                TextView likeCountText2 = (TextView) rootView2.findViewById(R.id.tv_like_count);
                                                                if (likeCountText2 == null) {
                                                                    missingId = "tvLikeCount";
                                                                } else {
                                                                    // Last of the sixteen lookups; only a non-null
                                                                    // result here reaches construction.
                                                                    IconFontTextView reportText2 = (IconFontTextView) rootView2.findViewById(R.id.tv_report);
                                                                    if (reportText2 != null) {
                                                                        // The root is cast to LinearLayout only now, after
                                                                        // every child was found, so a root of another type
                                                                        // surfaces as ClassCastException only when all
                                                                        // sixteen ids are present.
                                                                        ItemViewSquareTrendBinding itemViewSquareTrendBinding = new ItemViewSquareTrendBinding((LinearLayout) rootView2, avatarContainer2, clickToChatContainer2, containerLayout2, toChatContainer2, onlineIndicator2, avatarImage2, baseStaticImage2, baseSvgaImage2, likeLayout2, locationText2, publishTimeText2, userNameText2, likeIcon2, chatText2, likeCountText2, reportText2);
                                                                        MethodTracer.exit(45981);
                                                                        return itemViewSquareTrendBinding;
                                                                    }
                                                                    missingId = "tvReport";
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
        // missingId holds the first absent id in lookup order. For example, if fl_avatar through
        // tv_chat are present but tv_like_count is absent, the message is "Missing required view
        // with ID: tvLikeCount" and tv_report is never looked up. exit runs before the throw, so
        // each enter keeps a matching exit.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(45981);
        throw nullPointerException;
    }
}
