/*
 * Binds the social_activity_gift_reward_trend_info layout, whose root is a FrameLayout, to six
 * children: a background image, a content LinearLayout, a RecyclerView inside a SmartRefreshLayout
 * setup, a TrendEmojiMsgEditor and a Header. Each inflate overload ends in bind, which finds the
 * six children in field order and throws a NullPointerException naming the first missing one, so a
 * returned binding always has every field set.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.dorvinia.cylavik.socialbusiness.trends.views.TrendEmojiMsgEditor;
import com.zentezo.hy.basic.ui.widget.Header;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityGiftRewardTrendInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TrendEmojiMsgEditor chatToolbar;

    @NonNull
    public final Header header;

    /**
     * Assigns the views exactly as passed, without checking them against one another or the root.
     */
    public SocialActivityGiftRewardTrendInfoBinding(@NonNull FrameLayout rootView,
                                                    @NonNull ImageView ivBg, @NonNull LinearLayout llContent,
                                                    @NonNull RecyclerView recyclerView,
                                                    @NonNull SmartRefreshLayout refreshLayout,
                                                    @NonNull TrendEmojiMsgEditor chatToolbar, @NonNull Header header) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.chatToolbar = chatToolbar;
        this.header = header;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialActivityGiftRewardTrendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(68130);
        // Uses no parent and no attach; the caller must place getRoot() in a hierarchy itself.
        SocialActivityGiftRewardTrendInfoBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(68130);
        return inflate;
    }

    @NonNull
    public static SocialActivityGiftRewardTrendInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(68131);
        // A non-null parent here only supplies layout params, because attachToRoot is false;
        // attaching happens in the next step if requested.
        View root = inflater.inflate(R.layout.social_activity_gift_reward_trend_info, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivityGiftRewardTrendInfoBinding bind = bind(root);
        MethodTracer.exit(68131);
        return bind;
    }

    @NonNull
    public static SocialActivityGiftRewardTrendInfoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(68132);
        String missingId;
        // Each missing view sets its name and breaks to the throw after this block; the success
        // path inside the block returns, so that throw runs only after a failed lookup.
        missingId:
        {
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                missingId = "ivBg";
                break missingId;
            }

            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                missingId = "llContent";
                break missingId;
            }

            // recyclerView and refreshLayout use the same R.id constants that
            // SocialActivityTrendInfoBinding looks up, since IDs are shared across a package's
            // layouts rather than per layout.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                missingId = "refreshLayout";
                break missingId;
            }

            // The field is chatToolbar, but the error text follows the trend_info_chat_toolbar ID,
            // so a missing editor reports "trendInfoChatToolbar"; header below is reported the
            // same way as "trendInfoHeader".
            TrendEmojiMsgEditor chatToolbar = rootView.findViewById(R.id.trend_info_chat_toolbar);
            if (chatToolbar == null) {
                missingId = "trendInfoChatToolbar";
                break missingId;
            }

            Header header = rootView.findViewById(R.id.trend_info_header);
            if (header == null) {
                missingId = "trendInfoHeader";
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails with ClassCastException
            // rather than the missing-ID message.
            SocialActivityGiftRewardTrendInfoBinding binding = new SocialActivityGiftRewardTrendInfoBinding(
                    (FrameLayout) rootView,
                    ivBg, llContent, recyclerView, refreshLayout, chatToolbar, header);
            MethodTracer.exit(68132);
            return binding;
        }
        // For example, a tree without iv_bg yields "Missing required view with ID: ivBg".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat
                (missingId));
        MethodTracer.exit(68132);
        throw nullPointerException;
    }
}
