/*
 * Binds the social_activity_trend_info layout, with a LinearLayout root, to four children: a
 * RecyclerView, a SmartRefreshLayout, a TrendEmojiMsgEditor and a Header. Both inflate overloads
 * hand the root to bind, which looks the children up in field order and either returns a fully
 * populated holder or throws a NullPointerException naming the first absent view.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SocialActivityTrendInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TrendEmojiMsgEditor chatToolbar;

    @NonNull
    public final Header header;

    /**
     * Stores the views without any check; only bind verifies that each one was found.
     */
    public SocialActivityTrendInfoBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull SmartRefreshLayout refreshLayout,
                                          @NonNull TrendEmojiMsgEditor chatToolbar, @NonNull Header header) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.chatToolbar = chatToolbar;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialActivityTrendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(53463);
        // Leaves the root detached with no parent-supplied layout params, so the caller must
        // attach getRoot() itself.
        SocialActivityTrendInfoBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(53463);
        return inflate;
    }

    @NonNull
    public static SocialActivityTrendInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(53464);
        // attachToRoot false keeps the returned View as this layout's root; parent, when given,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.social_activity_trend_info, parent, false);
        // A true flag with a null parent throws from addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivityTrendInfoBinding bind = bind(root);
        MethodTracer.exit(53464);
        return bind;
    }

    @NonNull
    public static SocialActivityTrendInfoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(53465);
        String missingId;
        // A failed lookup records its name and breaks to the throw after the block; the block's
        // own return handles success, so the throw runs only after a failure.
        missingId:
        {
            // The recyclerView and refreshLayout IDs are the same constants
            // SocialActivityGiftRewardTrendInfoBinding uses, because IDs are shared across the
            // package's layouts.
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

            // The error name follows the trend_info_chat_toolbar ID, not the chatToolbar field, so
            // a missing editor reports "trendInfoChatToolbar".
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

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException
            // instead of the missing-ID error.
            SocialActivityTrendInfoBinding binding = new SocialActivityTrendInfoBinding((LinearLayout) rootView,
                    recyclerView, refreshLayout, chatToolbar, header);
            MethodTracer.exit(53465);
            return binding;
        }
        // For example, a tree lacking refreshLayout yields "Missing required view with ID:
        // refreshLayout".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat
                (missingId));
        MethodTracer.exit(53465);
        throw nullPointerException;
    }
}
