/*
 * Binds the views of the mine_invite_friend_main_list_fragment layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads funnel into bind. bind looks up
 * nine required descendants in a fixed nested order and builds the binding only when all of them
 * are found. A missing view stops the chain at that point and raises NullPointerException naming
 * that id's resource. getRoot exposes the ConstraintLayout that was passed in as the root.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineInviteFriendMainListFragmentBinding implements ViewBinding {
    /**
     * The inflated root, cast in bind, rather than a looked-up child.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout recommendTitleLayout;

    public final ImageView emptyDataImage;

    public final LinearLayout recommendContentLayout;

    public final LinearLayout recommendListLayout;

    public final RecyclerView inviteFriendDataList;

    public final RecyclerView recommendList;

    /**
     * The field names do not follow the id names; this one is found by srlInviteFriendRefresh.
     * Renaming an id in the layout means editing the matching constant in bind.
     */
    public final SmartRefreshLayout refreshLayout;

    public final TextView emptyTipView;

    public final TextView recommendTitleView;

    /**
     * bind passes the arguments in this exact order. Two LinearLayout, two RecyclerView and two
     * TextView parameters sit side by side, so swapping a pair still compiles but wires the wrong
     * views.
     */
    public MineInviteFriendMainListFragmentBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.recommendTitleLayout = frameLayout;
        this.emptyDataImage = imageView;
        this.recommendContentLayout = linearLayout;
        this.recommendListLayout = linearLayout2;
        this.inviteFriendDataList = recyclerView;
        this.recommendList = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.emptyTipView = textView;
        this.recommendTitleView = textView2;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    public static MineInviteFriendMainListFragmentBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(28986);
        MineInviteFriendMainListFragmentBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(28986);
        return inflate;
    }

    /**
     * Inflates without attaching, then calls addView only if attachToParent is true, so viewGroup
     * must be non-null in that case. The binding always wraps the fragment layout root.
     */
    public static MineInviteFriendMainListFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(28987);
        View inflate = layoutInflater.inflate(R.layout.mine_invite_friend_main_list_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        MineInviteFriendMainListFragmentBinding bind = bind(inflate);
        MethodTracer.o(28987);
        return bind;
    }

    /**
     * Runs nine lookups, from flRecommendTitleLayout to tvRecommendTitle. Each one is tried only
     * if all before it succeeded, and id is overwritten just before it. For example, if the first
     * six are found but srlInviteFriendRefresh is not, tvEmptyTip and tvRecommendTitle are never
     * looked up and the exception names srlInviteFriendRefresh.
     */
    public static MineInviteFriendMainListFragmentBinding bind(View view) {
        String str;
        MethodTracer.i(28988);
        int id = R.id.flRecommendTitleLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.ivEmptyDataImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.llRecommendContentLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.llRecommendListLayout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.rvInviteFriendDataList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.rvRecommendList;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView2 != null) {
                                id = R.id.srlInviteFriendRefresh;
                                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (smartRefreshLayout != null) {
                                    id = R.id.tvEmptyTip;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.tvRecommendTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after every child has been found. A root of another
                                            // type therefore passes all nine lookups and then
                                            // fails with ClassCastException.
                                            MineInviteFriendMainListFragmentBinding mineInviteFriendMainListFragmentBinding = new MineInviteFriendMainListFragmentBinding((ConstraintLayout) view, frameLayout, imageView, linearLayout, linearLayout2, recyclerView, recyclerView2, smartRefreshLayout, textView, textView2);
                                            MethodTracer.o(28988);
                                            return mineInviteFriendMainListFragmentBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // str is assigned only on the failure path. id holds the id of the last lookup attempted,
        // which is the one that returned null.
        str = "Missing required view with ID: ";
        NullPointerException nullPointerException = new NullPointerException(str.concat(view.getResources().getResourceName(id)));
        // Called with the same number given to MethodTracer.i on entry, matching the call before
        // the success return.
        MethodTracer.o(28988);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(28989);
        // Returns the concrete ConstraintLayout through the general View contract.
        ConstraintLayout root = getRootView();
        MethodTracer.o(28989);
        return root;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
