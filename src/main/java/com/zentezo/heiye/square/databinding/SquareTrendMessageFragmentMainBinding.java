/*
 * Keeps typed references to the root ConstraintLayout and three children of the
 * square_trend_message_fragment_main layout: an empty-data placeholder, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds placeHolderViewMessage, recyclerViewMessage and refreshLayoutMessage in that order. It
 * builds the binding only if none is null, and otherwise throws a NullPointerException with the
 * missing id's resource name.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.common.placeholder.ui.widget.CommonPlaceholderEmptyDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fields hold the views found by bind, so each is non-null whenever the binding comes from
 * bind or inflate.
 */
public final class SquareTrendMessageFragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonPlaceholderEmptyDataView placeHolderViewMessage;
    @NonNull
    public final RecyclerView recyclerViewMessage;
    @NonNull
    public final SmartRefreshLayout refreshLayoutMessage;

    /**
     * Assigns by position: root, placeholder, list and refresh layout, with no checks.
     */
    public SquareTrendMessageFragmentMainBinding( @NonNull ConstraintLayout constraintLayout,
        @NonNull CommonPlaceholderEmptyDataView commonPlaceholderEmptyDataView,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = constraintLayout;
        this.placeHolderViewMessage = commonPlaceholderEmptyDataView;
        this.recyclerViewMessage = recyclerView;
        this.refreshLayoutMessage = smartRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38310);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(38310);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false.
     */
    @NonNull
    public static SquareTrendMessageFragmentMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(38307);
        SquareTrendMessageFragmentMainBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        MethodTracer.o(38307);
        return inflate;
    }

    /**
     * viewGroup may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static SquareTrendMessageFragmentMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(38308);
        // attachToRoot is false so the returned view is the layout root that bind casts and
        // searches.
        View inflate = layoutInflater.inflate(R.layout.square_trend_message_fragment_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SquareTrendMessageFragmentMainBinding bind = bind(inflate);
        MethodTracer.o(38308);
        return bind;
    }

    /**
     * The root cast to ConstraintLayout happens only after all three lookups succeed.
     */
    @NonNull
    public static SquareTrendMessageFragmentMainBinding bind(@NonNull View view) {
        MethodTracer.i(38309);
        // Each lookup overwrites id before searching, so when any of the three returns null, id
        // already names that view and the nested ifs need no else branches.
        int id = R.id.placeHolderViewMessage;
        CommonPlaceholderEmptyDataView commonPlaceholderEmptyDataView = (CommonPlaceholderEmptyDataView) ViewBindings.findChildViewById(view, id);
        if (commonPlaceholderEmptyDataView != null) {
            id = R.id.recyclerViewMessage;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.refreshLayoutMessage;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (smartRefreshLayout != null) {
                    // Sole success path; all three children are non-null here.
                    SquareTrendMessageFragmentMainBinding squareTrendMessageFragmentMainBinding = new SquareTrendMessageFragmentMainBinding((ConstraintLayout) view, commonPlaceholderEmptyDataView, recyclerView, smartRefreshLayout);
                    MethodTracer.o(38309);
                    return squareTrendMessageFragmentMainBinding;
                }
            }
        }
        // Example: if the placeholder is found but recyclerViewMessage is not, id equals
        // R.id.recyclerViewMessage here and the message names that resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(38309);
        throw nullPointerException;
    }
}
