/*
 * Binds the social_activity_forward_trend layout: a RelativeLayout root plus eight child views,
 * among them a SocialTrendRichEditText, a PublicTrendBar and an EmojiTextView and ImageView under
 * trend card IDs. The two inflate overloads both funnel into bind, which resolves the eight
 * children in a fixed order and either builds the holder with all of them or throws a
 * NullPointerException naming the first one absent. Callers read the public final fields; nothing
 * is looked up again after bind.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.PublicTrendBar;
import com.dorvinia.cylavik.socialbusiness.trends.views.SocialTrendRichEditText;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityForwardTrendBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SocialTrendRichEditText forwardTrendContent;

    @NonNull
    public final PublicTrendBar pubTrendBar;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final EmojiTextView trendCardOriginContent;

    @NonNull
    public final ImageView trendCardOriginCover;

    @NonNull
    public final IconFontTextView tvBack;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvTitle;

    public SocialActivityForwardTrendBinding(@NonNull RelativeLayout rootView,
                                             @NonNull SocialTrendRichEditText forwardTrendContent, @NonNull PublicTrendBar pubTrendBar,
                                             @NonNull RelativeLayout titleLayout, @NonNull EmojiTextView trendCardOriginContent,
                                             @NonNull ImageView trendCardOriginCover, @NonNull IconFontTextView tvBack,
                                             @NonNull TextView tvDone, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.forwardTrendContent = forwardTrendContent;
        this.pubTrendBar = pubTrendBar;
        this.titleLayout = titleLayout;
        this.trendCardOriginContent = trendCardOriginContent;
        this.trendCardOriginCover = trendCardOriginCover;
        this.tvBack = tvBack;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialActivityForwardTrendBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(63608);
        // Delegates with no parent and no attach, so the caller must add getRoot() to a hierarchy
        // itself.
        SocialActivityForwardTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(63608);
        return inflate;
    }

    @NonNull
    public static SocialActivityForwardTrendBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(63609);
        // Passing parent with attachToRoot false lets the root take its layout params from parent
        // while the call still returns the root itself.
        View root = inflater.inflate(R.layout.social_activity_forward_trend, parent, false);
        // With attachToParent true and a null parent this addView call throws before bind is
        // reached.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivityForwardTrendBinding bind = bind(root);
        MethodTracer.exit(63609);
        return bind;
    }

    @NonNull
    public static SocialActivityForwardTrendBinding bind(@NonNull View rootView) {
        MethodTracer.enter(63610);
        String missingId;
        // Any failed lookup sets missingId and jumps past the return to the throw; the eight
        // checks run in the order below, which decides which name a tree with several missing
        // views reports.
        missingId:
        {
            // findViewById also checks rootView itself, not only its descendants.
            SocialTrendRichEditText forwardTrendContent = rootView.findViewById(R.id.forward_trend_content);
            if (forwardTrendContent == null) {
                missingId = "forwardTrendContent";
                break missingId;
            }

            PublicTrendBar pubTrendBar = rootView.findViewById(R.id.pub_trend_bar);
            if (pubTrendBar == null) {
                missingId = "pubTrendBar";
                break missingId;
            }

            // The field is titleLayout but the lookup uses rl_title, and the error text follows
            // the ID, so a missing title bar reports "rlTitle".
            RelativeLayout titleLayout = rootView.findViewById(R.id.rl_title);
            if (titleLayout == null) {
                missingId = "rlTitle";
                break missingId;
            }

            EmojiTextView trendCardOriginContent = rootView.findViewById(R.id.trend_card_origin_content);
            if (trendCardOriginContent == null) {
                missingId = "trendCardOriginContent";
                break missingId;
            }

            ImageView trendCardOriginCover = rootView.findViewById(R.id.trend_card_origin_cover);
            if (trendCardOriginCover == null) {
                missingId = "trendCardOriginCover";
                break missingId;
            }

            IconFontTextView tvBack = rootView.findViewById(R.id.tv_back);
            if (tvBack == null) {
                missingId = "tvBack";
                break missingId;
            }

            TextView tvDone = rootView.findViewById(R.id.tv_done);
            if (tvDone == null) {
                missingId = "tvDone";
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Throws ClassCastException instead of the missing-ID error if the inflated root is
            // not a RelativeLayout.
            SocialActivityForwardTrendBinding binding = new SocialActivityForwardTrendBinding((RelativeLayout) rootView,
                    forwardTrendContent,
                    pubTrendBar, titleLayout, trendCardOriginContent, trendCardOriginCover, tvBack, tvDone, tvTitle);
            // The exit is paired with the enter above on this success path as well as before the
            // throw.
            MethodTracer.exit(63610);
            return binding;
        }
        // For example, a tree lacking tv_done gives "Missing required view with ID: tvDone".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat
                (missingId));
        MethodTracer.exit(63610);
        throw nullPointerException;
    }
}
