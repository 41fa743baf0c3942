/*
 * Binds a FollowUserDoingFragment's fields to views in its inflated layout and forwards taps on
 * the follow text to onViewClicked through a debouncing listener. unbind is called once from the
 * fragment's onDestroyView; it nulls those fields and removes the listener, and a second call
 * throws.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.socialbusiness.R;

public class FollowUserDoingFragment_ViewBinding implements Unbinder {
    public FollowUserDoingFragment target;
    public View sourceView;

    @UiThread
    public FollowUserDoingFragment_ViewBinding(final FollowUserDoingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, so a layout without these
        // ids fails at bind time rather than on first use.
        target.followUserListRefreshLoadLayout = Utils.findRequiredViewAsType(source, R.id.follow_user_list_refresh_load_layout, "field 'followUserListRefreshLoadLayout'", RefreshLoadRecyclerLayout.class);
        target.noFollowUsersEmptyView = Utils.findRequiredViewAsType(source, R.id.no_follow_users_empty_view, "field 'noFollowUsersEmptyView'", FrameLayout.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_image_view, "field 'statusImageView'", ImageView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.follow_text_view, "field 'followTextView' and method 'onViewClicked'");
        target.followTextView = Utils.castView(view, R.id.follow_text_view, "field 'followTextView'", TextView.class);
        sourceView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after a click, so a quick burst of taps reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodTracer.enter(120888);
                target.onViewClicked();
                MethodTracer.exit(120888);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(120889);
        FollowUserDoingFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The tracer exit is recorded before the throw so enter and exit stay paired.
            MethodTracer.exit(120889);
            throw e;
        }
        this.target = null;

        target.followUserListRefreshLoadLayout = null;
        target.noFollowUsersEmptyView = null;
        target.statusImageView = null;
        target.statusView = null;
        target.followTextView = null;

        // sourceView is the follow text, kept so that its click listener can be removed here.
        sourceView.setOnClickListener(null);
        sourceView = null;
        MethodTracer.exit(120889);
    }
}
