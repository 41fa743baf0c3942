/*
 * Inflates or wraps the market_fragment layout and keeps nine child views of its ConstraintLayout
 * root in final fields: three untyped Views, two ImageViews, a SmartRefreshLayout, a RecyclerView
 * and two TextViews. Both inflate overloads end in bind, which resolves the children in field
 * order and throws a NullPointerException naming the first ID it cannot find, so a binding
 * returned by bind has every field set. The constructor makes no checks of its own. Each traced
 * method pairs MethodTracer.enter with an exit of the same id on every return and throw path.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * market_fragment 布局的 ViewBinding
 */
public final class MarketFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout root, returned by getRoot as a View and by getRootLayout with its own
     * type.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * btnDetail, btnStrategy and emptyIcon are declared as plain View, so bind takes them without
     * a cast and the layout may use any widget type for them.
     */
    @NonNull
    public final View btnDetail;

    @NonNull
    public final View btnStrategy;

    @NonNull
    public final View emptyIcon;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivBgCount;

    /**
     * Held as SmartRefreshLayout, so the layout must use that class for this ID or bind throws
     * ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvShopContainer;

    @NonNull
    public final TextView tvCardCount;

    @NonNull
    public final TextView tvEmptyTip;

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes have no parent to
     * build params from, and the caller must add the root itself.
     */
    @NonNull
    public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(79779);
        MarketFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(79779);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(79782);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.exit(79782);
        return rootLayout;
    }

    public MarketFragmentBinding(@NonNull ConstraintLayout root, @NonNull View btnDetail,
            @NonNull View btnStrategy, @NonNull View emptyIcon, @NonNull ImageView ivBackground,
            @NonNull ImageView ivBgCount, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvShopContainer, @NonNull TextView tvCardCount,
            @NonNull TextView tvEmptyTip) {
        this.root = root;
        this.btnDetail = btnDetail;
        this.btnStrategy = btnStrategy;
        this.emptyIcon = emptyIcon;
        this.ivBackground = ivBackground;
        this.ivBgCount = ivBgCount;
        this.refreshLayout = refreshLayout;
        this.rvShopContainer = rvShopContainer;
        this.tvCardCount = tvCardCount;
        this.tvEmptyTip = tvEmptyTip;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.enter(79780);
        // parent is passed only so the inflater can create matching layout params. The view is
        // attached by addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.market_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MarketFragmentBinding bind = bind(root);
        MethodTracer.exit(79780);
        return bind;
    }

    @NonNull
    public static MarketFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.enter(79781);
        String missingId;

        // Lookups run in field order and stop at the first miss. If refreshLayout and tvEmptyTip
        // are both absent, the message is "Missing required view with ID: refreshLayout" and the
        // later IDs are never checked.
        View btnDetail = rootView.findViewById(R.id.btnDetail);
        if (btnDetail == null) {
            missingId = "btnDetail";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        View btnStrategy = rootView.findViewById(R.id.btnStrategy);
        if (btnStrategy == null) {
            missingId = "btnStrategy";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        View emptyIcon = rootView.findViewById(R.id.emptyIcon);
        if (emptyIcon == null) {
            missingId = "emptyIcon";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        // From here on, each found view is cast to its field type, so an ID bound to a different
        // widget throws ClassCastException rather than the missing-ID NullPointerException.
        ImageView ivBackground = (ImageView) rootView.findViewById(R.id.ivBackground);
        if (ivBackground == null) {
            missingId = "ivBackground";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        ImageView ivBgCount = (ImageView) rootView.findViewById(R.id.ivBgCount);
        if (ivBgCount == null) {
            missingId = "ivBgCount";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        if (refreshLayout == null) {
            missingId = "refreshLayout";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        RecyclerView rvShopContainer = (RecyclerView) rootView.findViewById(R.id.rvShopContainer);
        if (rvShopContainer == null) {
            missingId = "rvShopContainer";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        TextView tvCardCount = (TextView) rootView.findViewById(R.id.tvCardCount);
        if (tvCardCount == null) {
            missingId = "tvCardCount";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        TextView tvEmptyTip = (TextView) rootView.findViewById(R.id.tvEmptyTip);
        if (tvEmptyTip == null) {
            missingId = "tvEmptyTip";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(79781);
            throw nullPointerException;
        }
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
        // even after all nine children were found.
        MarketFragmentBinding marketFragmentBinding = new MarketFragmentBinding((ConstraintLayout) rootView,
                btnDetail, btnStrategy, emptyIcon, ivBackground, ivBgCount, refreshLayout, rvShopContainer,
                tvCardCount, tvEmptyTip);
        MethodTracer.exit(79781);
        return marketFragmentBinding;
    }
}
