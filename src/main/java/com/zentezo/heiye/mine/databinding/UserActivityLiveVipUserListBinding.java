/*
 * Connects the user_activity_live_vip_user_list layout to typed references for a content list, a
 * VIP open panel, an empty-data container, a RecyclerView and a title. bind finds the five
 * children one after another and treats the passed view as the root FrameLayout. It stores that
 * root in two fields, rootFrame and rootLayout. inflate builds the tree and delegates to bind.
 * getRoot returns rootFrame through getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.LiveVipUserListVipOpenPanelView;

public final class UserActivityLiveVipUserListBinding implements ViewBinding {
    public final LinearLayout contentLayout;

    public final FrameLayout nullDataContainer;

    /**
     * rootFrame and rootLayout are filled from the same view by bind, so for any binding it
     * creates they refer to one object.
     */
    public final FrameLayout rootFrame;

    public final FrameLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final LiveVipUserListVipOpenPanelView vipOpenPanel;

    public UserActivityLiveVipUserListBinding(FrameLayout frameLayout, LinearLayout linearLayout, LiveVipUserListVipOpenPanelView liveVipUserListVipOpenPanelView, FrameLayout frameLayout2, RecyclerView recyclerView, FrameLayout frameLayout3, TextView textView) {
        this.rootFrame = frameLayout;
        this.contentLayout = linearLayout;
        this.vipOpenPanel = liveVipUserListVipOpenPanelView;
        this.nullDataContainer = frameLayout2;
        this.recyclerView = recyclerView;
        this.rootLayout = frameLayout3;
        this.titleView = textView;
    }

    public static UserActivityLiveVipUserListBinding bind(View view) {
        MethodTracer.i(29320);
        String resourceName;
        // The lookup order is vip_user_list_content_ll, vip_user_list_my_vip,
        // vip_user_list_null_data_fl, vip_user_list_rl, then vip_user_list_title. id keeps the ID
        // that failed, so with the list present but the title missing, the message names
        // R.id.vip_user_list_title.
        int id = R.id.vip_user_list_content_ll;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.vip_user_list_my_vip;
            LiveVipUserListVipOpenPanelView liveVipUserListVipOpenPanelView = (LiveVipUserListVipOpenPanelView) ViewBindings.findChildViewById(view, id);
            if (liveVipUserListVipOpenPanelView != null) {
                id = R.id.vip_user_list_null_data_fl;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.vip_user_list_rl;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // This cast runs before the title lookup, so a root that is not a
                        // FrameLayout throws ClassCastException even if the title is missing too.
                        FrameLayout frameLayout2 = (FrameLayout) view;
                        id = R.id.vip_user_list_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // frameLayout2 is passed as both the first and the sixth argument,
                            // which sets rootFrame and rootLayout to the root view. frameLayout,
                            // the empty-data container, goes to nullDataContainer.
                            UserActivityLiveVipUserListBinding userActivityLiveVipUserListBinding = new UserActivityLiveVipUserListBinding(frameLayout2, linearLayout, liveVipUserListVipOpenPanelView, frameLayout, recyclerView, frameLayout2, textView);
                            MethodTracer.o(29320);
                            return userActivityLiveVipUserListBinding;
                        }
                    }
                }
            }
        }
        resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(resourceName);
        MethodTracer.o(29320);
        throw nullPointerException;
    }

    public static UserActivityLiveVipUserListBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29318);
        UserActivityLiveVipUserListBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29318);
        return inflate;
    }

    public static UserActivityLiveVipUserListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(29319);
        // The view is inflated with attach set to false and added to viewGroup only when
        // attachToParent is true. In that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.user_activity_live_vip_user_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        UserActivityLiveVipUserListBinding bind = bind(inflate);
        MethodTracer.o(29319);
        return bind;
    }

    public FrameLayout getRootLayout() {
        // This returns rootFrame rather than rootLayout. Both hold the root view when the instance
        // comes from bind.
        return this.rootFrame;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29321);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29321);
        return rootLayout;
    }
}
