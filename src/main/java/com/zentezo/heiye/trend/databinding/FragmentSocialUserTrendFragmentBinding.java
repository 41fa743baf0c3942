/*
 * Binds the fragment_social_user_trend_fragment layout, whose root is a SmartRefreshLayout. It
 * contains a RecyclerView, a second SmartRefreshLayout lookup, a FrameLayout, an empty-state
 * RelativeLayout with two texts, and two ViewStubs. inflate produces the tree and calls bind,
 * which resolves eight ids in order. bind returns the binding only when all eight are found and
 * otherwise throws a NullPointerException naming the first missing one. Every method is wrapped by
 * MethodTracer enter and exit calls that share one integer, and the throw path calls exit too.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FragmentSocialUserTrendFragmentBinding implements ViewBinding {
    /**
     * The root, typed SmartRefreshLayout; bind fills it by casting the view passed in.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Also a SmartRefreshLayout, found by R.id.refreshLayout. findViewById checks the calling view
     * first, so if the root carries that id this field and rootView are the same object.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout socialEmptyTrendView;

    @NonNull
    public final TextView socialTrendEmpty;

    @NonNull
    public final TextView socialTrendTxtOne;

    @NonNull
    public final FrameLayout userTrendListRootView;

    /**
     * Holds the ViewStub object itself, not the layout it may later inflate. bind needs the stub
     * to still be in the tree, because an inflated ViewStub removes itself from its parent.
     */
    @NonNull
    public final ViewStub viewStubHomeEmpty;

    @NonNull
    public final ViewStub viewstubTrendCardChatToolbar;

    /**
     * Stores all nine views without checks; only bind ensures they are non-null.
     */
    public FragmentSocialUserTrendFragmentBinding(@NonNull SmartRefreshLayout rootView,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull SmartRefreshLayout refreshLayout,
                                                  @NonNull RelativeLayout socialEmptyTrendView,
                                                  @NonNull TextView socialTrendEmpty,
                                                  @NonNull TextView socialTrendTxtOne,
                                                  @NonNull FrameLayout userTrendListRootView,
                                                  @NonNull ViewStub viewStubHomeEmpty,
                                                  @NonNull ViewStub viewstubTrendCardChatToolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.socialEmptyTrendView = socialEmptyTrendView;
        this.socialTrendEmpty = socialTrendEmpty;
        this.socialTrendTxtOne = socialTrendTxtOne;
        this.userTrendListRootView = userTrendListRootView;
        this.viewStubHomeEmpty = viewStubHomeEmpty;
        this.viewstubTrendCardChatToolbar = viewstubTrendCardChatToolbar;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        MethodTracer.enter(67366);
        SmartRefreshLayout root = rootView;
        MethodTracer.exit(67366);
        return root;
    }

    @NonNull
    public static FragmentSocialUserTrendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(67363);
        FragmentSocialUserTrendFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(67363);
        return inflate;
    }

    @NonNull
    public static FragmentSocialUserTrendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(67364);
        // The parent supplies only layout params; attachToRoot stays false, and the single attach,
        // if wanted, is the addView call below.
        View root = inflater.inflate(R.layout.fragment_social_user_trend_fragment, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentSocialUserTrendFragmentBinding bind = bind(root);
        MethodTracer.exit(67364);
        return bind;
    }

    @NonNull
    public static FragmentSocialUserTrendFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.enter(67365);
        String id;
        // A null lookup records the field name in id and breaks to the throw, which skips the
        // lookups that follow. For example, if R.id.social_trend_empty is missing, recyclerView,
        // refreshLayout and socialEmptyTrendView are found, id becomes "socialTrendEmpty", and the
        // last four ids are never checked.
        missingId:
        {
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                id = "recyclerView";
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                id = "refreshLayout";
                break missingId;
            }

            RelativeLayout socialEmptyTrendView = rootView.findViewById(R.id.social_empty_trend_view);
            if (socialEmptyTrendView == null) {
                id = "socialEmptyTrendView";
                break missingId;
            }

            TextView socialTrendEmpty = rootView.findViewById(R.id.social_trend_empty);
            if (socialTrendEmpty == null) {
                id = "socialTrendEmpty";
                break missingId;
            }

            TextView socialTrendTxtOne = rootView.findViewById(R.id.social_trend_txt_one);
            if (socialTrendTxtOne == null) {
                id = "socialTrendTxtOne";
                break missingId;
            }

            FrameLayout userTrendListRootView = rootView.findViewById(R.id.user_trend_list_rootView);
            if (userTrendListRootView == null) {
                id = "userTrendListRootView";
                break missingId;
            }

            // Both stub lookups succeed only before their stubs are inflated, so bind must run on
            // a fresh tree.
            ViewStub viewStubHomeEmpty = rootView.findViewById(R.id.view_stub_home_empty);
            if (viewStubHomeEmpty == null) {
                id = "viewStubHomeEmpty";
                break missingId;
            }

            ViewStub viewstubTrendCardChatToolbar = rootView.findViewById(R.id.viewstub_trend_card_chat_toolbar);
            if (viewstubTrendCardChatToolbar == null) {
                id = "viewstubTrendCardChatToolbar";
                break missingId;
            }

            // The SmartRefreshLayout cast of the root runs only after all eight lookups pass; a
            // different root type throws ClassCastException here.
            FragmentSocialUserTrendFragmentBinding binding = new FragmentSocialUserTrendFragmentBinding((SmartRefreshLayout) rootView, recyclerView,
                    refreshLayout, socialEmptyTrendView, socialTrendEmpty, socialTrendTxtOne, userTrendListRootView,
                    viewStubHomeEmpty, viewstubTrendCardChatToolbar);
            MethodTracer.exit(67365);
            return binding;
        }
        // id is always assigned here because this line is reached only by a break, for example
        // giving "Missing required view with ID: viewStubHomeEmpty".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(id));
        MethodTracer.exit(67365);
        throw exception;
    }
}
