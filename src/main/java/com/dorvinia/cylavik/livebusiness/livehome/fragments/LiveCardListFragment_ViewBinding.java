/*
 * ButterKnife binding for LiveCardListFragment. The constructor finds the view with id
 * recyclerView and stores it in the fragment's swipe refresh-load layout field. It fails if that
 * view is absent or of another type.
 */
package com.dorvinia.cylavik.livebusiness.livehome.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveCardListFragment_ViewBinding implements Unbinder {
  private LiveCardListFragment target;

  @UiThread
  public LiveCardListFragment_ViewBinding(LiveCardListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLoadRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mSwipeRefreshLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCardListFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLoadRecyclerLayout = null;
  }
}
