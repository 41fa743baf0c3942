/*
 * Binds the fragment_recommend_trend_list layout. It has a FrameLayout root, an inner FrameLayout
 * and LinearLayout, an empty-state LinearLayout, a SmartRefreshLayout around a RecyclerView, a
 * back icon, an AspectSVGAImageView and two text views. inflate builds the view tree and passes it
 * to bind. bind finds nine child ids in a fixed order and stops at the first missing one with a
 * NullPointerException that names its field. Each method pairs MethodTracer.enter and exit with
 * one integer, and exit is called before both the normal return and the throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.svga.AspectSVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FragmentRecommendTrendListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by R.id.fl_root. Because findViewById also matches the view it is called on, this may
     * be the root itself when the root has that id.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Found by R.id.refreshLayout as a SmartRefreshLayout; bind requires it, so a layout variant
     * without it cannot be bound at all.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final IconFontTextView stTvBack;

    /**
     * The AspectSVGAImageView, found by R.id.trend_svga_bg; the binding only holds it and loads
     * nothing into it.
     */
    @NonNull
    public final AspectSVGAImageView trendSvgaBg;

    @NonNull
    public final TextView tvPostTrend;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes all ten views and stores them unchecked. bind is the caller that makes sure none of
     * them are null.
     */
    public FragmentRecommendTrendListBinding(@NonNull FrameLayout rootView,
                                             @NonNull FrameLayout flRoot,
                                             @NonNull LinearLayout llEmpty,
                                             @NonNull LinearLayout llRoot,
                                             @NonNull RecyclerView recyclerview,
                                             @NonNull SmartRefreshLayout refreshLayout,
                                             @NonNull IconFontTextView stTvBack,
                                             @NonNull AspectSVGAImageView trendSvgaBg,
                                             @NonNull TextView tvPostTrend,
                                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.llEmpty = llEmpty;
        this.llRoot = llRoot;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.stTvBack = stTvBack;
        this.trendSvgaBg = trendSvgaBg;
        this.tvPostTrend = tvPostTrend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(67267);
        FrameLayout root = rootView;
        MethodTracer.exit(67267);
        return root;
    }

    @NonNull
    public static FragmentRecommendTrendListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(67264);
        FragmentRecommendTrendListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(67264);
        return inflate;
    }

    @NonNull
    public static FragmentRecommendTrendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(67265);
        // Inflates with attachToRoot false even when a parent is given, so the parent affects only
        // layout params. The addView call below does the attaching, so the root is never added
        // twice.
        View root = inflater.inflate(R.layout.fragment_recommend_trend_list, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentRecommendTrendListBinding bind = bind(root);
        MethodTracer.exit(67265);
        return bind;
    }

    @NonNull
    public static FragmentRecommendTrendListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(67266);
        String id;
        // Each check stores the field name and breaks out to the throw after this block, so the
        // error names only the first missing view. For example, if R.id.st_tv_back is absent, the
        // first five lookups succeed, id becomes "stTvBack", and trendSvgaBg, tvPostTrend and
        // tvTitle are never looked up.
        missingId:
        {
            FrameLayout flRoot = rootView.findViewById(R.id.fl_root);
            if (flRoot == null) {
                id = "flRoot";
                break missingId;
            }

            LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
            if (llEmpty == null) {
                id = "llEmpty";
                break missingId;
            }

            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                id = "llRoot";
                break missingId;
            }

            // Uses R.id.recyclerview in lower case, a separate id from R.id.recyclerView used by
            // the followed-trend and social user layouts.
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                id = "recyclerview";
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                id = "refreshLayout";
                break missingId;
            }

            IconFontTextView stTvBack = rootView.findViewById(R.id.st_tv_back);
            if (stTvBack == null) {
                id = "stTvBack";
                break missingId;
            }

            AspectSVGAImageView trendSvgaBg = rootView.findViewById(R.id.trend_svga_bg);
            if (trendSvgaBg == null) {
                id = "trendSvgaBg";
                break missingId;
            }

            TextView tvPostTrend = rootView.findViewById(R.id.tv_post_trend);
            if (tvPostTrend == null) {
                id = "tvPostTrend";
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }

            // The root is cast to FrameLayout only after all nine children resolve; a root of
            // another type fails here with ClassCastException.
            FragmentRecommendTrendListBinding binding = new FragmentRecommendTrendListBinding((FrameLayout) rootView, flRoot, llEmpty,
                    llRoot, recyclerview, refreshLayout, stTvBack, trendSvgaBg, tvPostTrend, tvTitle);
            MethodTracer.exit(67266);
            return binding;
        }
        // The message is built from the field name, for example "Missing required view with ID:
        // refreshLayout" when R.id.refreshLayout is absent.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(id));
        MethodTracer.exit(67266);
        throw exception;
    }
}
