/*
 * Binds the main feed fragment layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * The one-argument inflate delegates to the three-argument form with no parent and no attaching.
 * That form inflates detached, optionally adds the root to parent, then calls bind. bind requires
 * only the RecyclerView lookup to succeed and reuses the root itself as the refresh layout.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SquareTrendMainFeedFragmentBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the same object as rootView, since bind fills both fields from the one root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public SquareTrendMainFeedFragmentBinding(@NonNull SmartRefreshLayout rootView,
                                               @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38290);
        SmartRefreshLayout rv = getRootLayout();
        MethodTracer.o(38290);
        return rv;
    }

    @NonNull
    public SmartRefreshLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SquareTrendMainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(38287);
        // With a null parent, the inflated root takes no layout params from a parent, and passing
        // false keeps the addView branch from being reached.
        SquareTrendMainFeedFragmentBinding bind = inflate(inflater, null, false);
        MethodTracer.o(38287);
        return bind;
    }

    @NonNull
    public static SquareTrendMainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        MethodTracer.i(38288);
        // Inflating detached leaves attaching to the caller's flag, while a non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.square_trend_main_feed_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SquareTrendMainFeedFragmentBinding bind = bind(root);
        MethodTracer.o(38288);
        return bind;
    }

    @NonNull
    public static SquareTrendMainFeedFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(38289);
        // There is a single required child, so no labelled block is needed. A missing list throws
        // at once with its full resource name.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.o(38289);
            throw nullPointerException;
        }

        // The root must be a SmartRefreshLayout. Any other root type throws ClassCastException
        // here, after the RecyclerView check has already passed.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        SquareTrendMainFeedFragmentBinding binding = new SquareTrendMainFeedFragmentBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
        MethodTracer.o(38289);
        return binding;
    }
}
