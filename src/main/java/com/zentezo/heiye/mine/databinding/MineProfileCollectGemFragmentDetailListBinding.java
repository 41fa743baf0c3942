/*
 * Gives typed access to the views of the mine_profile_collect_gem_fragment_detail_list layout: an
 * empty-state tip text and its container, a RecyclerView, and a SmartRefreshLayout under a
 * FrameLayout root. Both inflate methods build the tree and pass it to bind. bind resolves all
 * four children by id and throws if one is missing, so only a complete set reaches the
 * constructor. getRoot goes through getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineProfileCollectGemFragmentDetailListBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * Bound from R.id.common_users_empty_tip, whose snake_case name differs from this field's
     * name.
     */
    public final TextView commonUsersEmptyTip;

    public final LinearLayoutCompat llEmpty;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout smartRefreshLayout;

    public MineProfileCollectGemFragmentDetailListBinding(FrameLayout frameLayout, TextView textView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = frameLayout;
        this.commonUsersEmptyTip = textView;
        this.llEmpty = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Searches common_users_empty_tip, llEmpty, recyclerView, then smartRefreshLayout, setting id
     * before each lookup so the exception names the first view not found. For example, if
     * recyclerView is missing, id is R.id.recyclerView when the nesting falls through, and
     * smartRefreshLayout is never searched.
     */
    public static MineProfileCollectGemFragmentDetailListBinding bind(View view) {
        MethodTracer.i(29098);
        int id = R.id.common_users_empty_tip;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.llEmpty;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.smartRefreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (smartRefreshLayout != null) {
                        // The cast of view to FrameLayout throws ClassCastException if the layout
                        // root is of another type.
                        MineProfileCollectGemFragmentDetailListBinding mineProfileCollectGemFragmentDetailListBinding = new MineProfileCollectGemFragmentDetailListBinding((FrameLayout) view, textView, linearLayoutCompat, recyclerView, smartRefreshLayout);
                        MethodTracer.o(29098);
                        return mineProfileCollectGemFragmentDetailListBinding;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29098);
        throw nullPointerException;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no parent-built layout
     * params.
     */
    public static MineProfileCollectGemFragmentDetailListBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29096);
        MineProfileCollectGemFragmentDetailListBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29096);
        return inflate;
    }

    /**
     * viewGroup only supplies layout params to the inflater. It must be non-null when z is true,
     * because addView is then called on it before bind.
     */
    public static MineProfileCollectGemFragmentDetailListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(29097);
        View inflate = layoutInflater.inflate(R.layout.mine_profile_collect_gem_fragment_detail_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        MineProfileCollectGemFragmentDetailListBinding bind = bind(inflate);
        MethodTracer.o(29097);
        return bind;
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29099);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29099);
        return rootLayout;
    }
}
