/*
 * Fills the activity's header and list-layout fields by looking up their ids under a root view,
 * and clears them again on unbind. Each lookup fails with an error naming the field if the view is
 * missing or has the wrong type.
 */
package com.dorvinia.cylavik.activities.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;

public class UserFansFollowSearchActivity_ViewBinding implements Unbinder {
  private UserFansFollowSearchActivity target;

  @UiThread
  public UserFansFollowSearchActivity_ViewBinding(UserFansFollowSearchActivity target) {
    // Uses the window's decor view as the root, so both ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFansFollowSearchActivity_ViewBinding(UserFansFollowSearchActivity target,
      View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.user_fans_search_bar, "field 'mHeader'", Header.class);
    target.mRefreshLoadRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.user_fans_search_recycler_layout, "field 'mRefreshLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFansFollowSearchActivity target = this.target;
    // A second unbind call throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mRefreshLoadRecyclerLayout = null;
  }
}
