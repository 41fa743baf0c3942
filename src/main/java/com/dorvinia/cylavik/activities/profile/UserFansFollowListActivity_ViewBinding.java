/*
 * Finds the four views that the activity marks with @BindView inside a root view and assigns them
 * to its fields, failing if any view is missing or has the wrong type. unbind clears those fields
 * again.
 */
package com.dorvinia.cylavik.activities.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;

public class UserFansFollowListActivity_ViewBinding implements Unbinder {
    private UserFansFollowListActivity target;

    @UiThread
    public UserFansFollowListActivity_ViewBinding(UserFansFollowListActivity target) {
        // Uses the window's decor view as the search root, so it must run after the content view
        // is set, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFansFollowListActivity_ViewBinding(UserFansFollowListActivity target, View source) {
        this.target = target;

        target.mRefreshLoadRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.my_funs_list_refresh_recycler_layout, "field 'mRefreshLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
        target.mRLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty_my_fans_view, "field 'mRLayoutEmpty'", RelativeLayout.class);
        target.mTVEmpty = Utils.findRequiredViewAsType(source, R.id.my_fans_empty, "field 'mTVEmpty'", TextView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFansFollowListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLoadRecyclerLayout = null;
        target.mRLayoutEmpty = null;
        target.mTVEmpty = null;
        target.mHeader = null;
    }
}
