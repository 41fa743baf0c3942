/*
 * Holds direct references to the views of the market fragment layout, so callers never look them
 * up by id again. The one-argument inflate delegates to the three-argument inflate, which inflates
 * the layout and hands its root to bind. bind looks up each required child by id, stops at the
 * first one that is absent and throws, and otherwise builds the binding, whose fields then stay
 * fixed. The four traced methods (both inflate overloads, bind and getRoot) each open with
 * MethodTracer.i and call MethodTracer.o with the same id before every return or throw. The
 * constructor and getRootView are not traced.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the constructor. bind calls the constructor only after
 * every lookup has succeeded, which is what backs the NonNull marks.
 */
public final class AccompanyMarketMainFragmentMarketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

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

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvShopContainer;

    @NonNull
    public final TextView tvCardCount;

    @NonNull
    public final TextView tvEmptyTip;

    /**
     * The arguments come in the same order in which bind passes them. They are stored without
     * checks, so any code that calls this constructor directly carries the non-null rule itself.
     */
    public AccompanyMarketMainFragmentMarketBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull View btnDetail,
                                                    @NonNull View btnStrategy,
                                                    @NonNull View emptyIcon,
                                                    @NonNull ImageView ivBackground,
                                                    @NonNull ImageView ivBgCount,
                                                    @NonNull SmartRefreshLayout refreshLayout,
                                                    @NonNull RecyclerView rvShopContainer,
                                                    @NonNull TextView tvCardCount,
                                                    @NonNull TextView tvEmptyTip) {
        this.rootView = rootView;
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
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, widened to View as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35791);
        ConstraintLayout root = getRootView();
        MethodTracer.o(35791);
        return root;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is attached
     * nowhere.
     */
    @NonNull
    public static AccompanyMarketMainFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35788);
        AccompanyMarketMainFragmentMarketBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(35788);
        return inflate;
    }

    @NonNull
    public static AccompanyMarketMainFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        MethodTracer.i(35789);
        // attachToRoot is always false, so inflation itself never attaches the root. The parent is
        // still passed so the root's layout params are made for that parent type.
        View rootView = inflater.inflate(R.layout.accompany_market_main_fragment_market, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. A null parent here ends in a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        AccompanyMarketMainFragmentMarketBinding bind = bind(rootView);
        MethodTracer.o(35789);
        return bind;
    }

    /**
     * Fails fast: the first required child that cannot be found aborts the whole binding, so a
     * partly filled binding is never returned.
     */
    @NonNull
    public static AccompanyMarketMainFragmentMarketBinding bind(@NonNull View rootView) {
        MethodTracer.i(35790);
        // id always holds the id of the latest lookup, so after a break it names exactly the view
        // that was missing.
        int id;
        // Any break out of this labeled block skips construction and falls through to the throw
        // below. The lookups run in this order, so if both btnStrategy and tvEmptyTip were absent,
        // only btnStrategy would be reported.
        missingId:
        {
            id = R.id.btnDetail;
            View btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.btnStrategy;
            View btnStrategy = ViewBindings.findChildViewById(rootView, id);
            if (btnStrategy == null) {
                break missingId;
            }

            id = R.id.emptyIcon;
            View emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivBgCount;
            ImageView ivBgCount = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCount == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvShopContainer;
            RecyclerView rvShopContainer = ViewBindings.findChildViewById(rootView, id);
            if (rvShopContainer == null) {
                break missingId;
            }

            id = R.id.tvCardCount;
            TextView tvCardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCount == null) {
                break missingId;
            }

            id = R.id.tvEmptyTip;
            TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            // The cast assumes the root given to bind is a ConstraintLayout. Any other root type
            // fails here with a ClassCastException, even when all nine children were found.
            AccompanyMarketMainFragmentMarketBinding binding = new AccompanyMarketMainFragmentMarketBinding((ConstraintLayout) rootView,
                    btnDetail, btnStrategy, emptyIcon, ivBackground, ivBgCount, refreshLayout,
                    rvShopContainer, tvCardCount, tvEmptyTip);
            MethodTracer.o(35790);
            return binding;
        }
        // getResourceName turns the numeric id into its resource name for the message. The tracer
        // exit is logged before the throw, so the enter and exit calls stay paired on this path
        // too.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(35790);
        throw nullPointerException;
    }
}
