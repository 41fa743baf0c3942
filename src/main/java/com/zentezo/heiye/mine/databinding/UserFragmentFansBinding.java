/*
 * Wraps the inflated user_fragment_fans layout, exposing its RelativeLayout root, an empty-state
 * RelativeLayout with its text and icon, a RefreshLoadRecyclerLayout, and a nested
 * BaseViewListFooterLoadingBinding for the load_view child. Both inflate overloads lead to bind.
 * bind looks up the children in a fixed order, wraps load_view with the nested class's own bind,
 * and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot, the inflate overloads and bind each
 * pair MethodTracer.i and MethodTracer.o under one number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.common.databinding.BaseViewListFooterLoadingBinding;

public final class UserFragmentFansBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout emptyFansView;

    /**
     * Holds the nested binding built from the load_view child, not the view itself; reach that
     * view through the nested binding.
     */
    @NonNull
    public final BaseViewListFooterLoadingBinding loadView;

    @NonNull
    public final TextView myFansEmpty;

    @NonNull
    public final IconFontTextView myFansIcon;

    @NonNull
    public final RefreshLoadRecyclerLayout fansListRefreshLayout;

    /**
     * Stores every argument unchecked; bind supplies them in this exact parameter order.
     */
    public UserFragmentFansBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RelativeLayout emptyFansView,
                                   @NonNull BaseViewListFooterLoadingBinding loadView,
                                   @NonNull TextView myFansEmpty,
                                   @NonNull IconFontTextView myFansIcon,
                                   @NonNull RefreshLoadRecyclerLayout fansListRefreshLayout) {
        this.rootView = rootView;
        this.emptyFansView = emptyFansView;
        this.loadView = loadView;
        this.myFansEmpty = myFansEmpty;
        this.myFansIcon = myFansIcon;
        this.fansListRefreshLayout = fansListRefreshLayout;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29409);
        RelativeLayout relativeLayout = getRootView();
        // Closes the tracing pair for the root accessor, which returns the same RelativeLayout as
        // getRootView.
        MethodTracer.o(29409);
        return relativeLayout;
    }

    @NonNull
    public static UserFragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29406);
        // Passes no parent and no attach, so the result is detached and has no parent-derived
        // layout params.
        UserFragmentFansBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29406);
        return inflate;
    }

    @NonNull
    public static UserFragmentFansBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        MethodTracer.i(29407);
        // attachToRoot stays false; the parent, when present, only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.user_fragment_fans, parent, false);
        if (attachToParent) {
            // Needs a non-null parent on this branch; the root is attached before binding, and it
            // stays attached if binding then throws.
            parent.addView(root);
        }
        UserFragmentFansBinding bind = bind(root);
        MethodTracer.o(29407);
        return bind;
    }

    @NonNull
    public static UserFragmentFansBinding bind(@NonNull View rootView) {
        MethodTracer.i(29408);
        int id;
        // A missing child view breaks out to the error below, reporting the last looked-up id
        missingId:
        {
            // Lookups run in the order empty view, load view, empty text, icon, refresh layout; id
            // is updated before each one so that the error names the first miss.
            id = R.id.empty_my_fans_view;
            RelativeLayout emptyFansView = ViewBindings.findChildViewById(rootView, id);
            if (emptyFansView == null) {
                break missingId;
            }

            id = R.id.load_view;
            // Found as a plain View because it is handed to the nested binding class and not
            // stored directly.
            View loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }
            // The nested bind runs before the three later lookups, so it has already done its work
            // even if one of those lookups then fails.
            BaseViewListFooterLoadingBinding binding_loadView = BaseViewListFooterLoadingBinding.bind(loadView);

            id = R.id.my_fans_empty;
            TextView myFansEmpty = ViewBindings.findChildViewById(rootView, id);
            if (myFansEmpty == null) {
                break missingId;
            }

            id = R.id.my_fans_icon_font;
            IconFontTextView myFansIcon = ViewBindings.findChildViewById(rootView, id);
            if (myFansIcon == null) {
                break missingId;
            }

            id = R.id.my_funs_list_refresh_recycler_layout;
            RefreshLoadRecyclerLayout fansListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (fansListRefreshLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five lookups succeed, so a missing
            // child is reported before a wrong root type surfaces.
            UserFragmentFansBinding userFragmentFansBinding = new UserFragmentFansBinding((RelativeLayout) rootView, emptyFansView,
                                                                                          binding_loadView, myFansEmpty, myFansIcon, fansListRefreshLayout);
            MethodTracer.o(29408);
            return userFragmentFansBinding;
        }
        // Example: if only my_fans_icon_font is absent, id holds R.id.my_fans_icon_font and its
        // package:id/entry name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Balances the entry call before throwing, as the success path does.
        MethodTracer.o(29408);
        throw exception;
    }
}
