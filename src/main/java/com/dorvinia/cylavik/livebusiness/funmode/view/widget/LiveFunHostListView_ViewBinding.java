/*
 * Sets the recycler and loading view fields of LiveFunHostListView from its layout and clears them
 * on unbind. ButterKnife.bind(this) in the view's init reaches the two-argument constructor,
 * passing the view as both target and source.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunHostListView_ViewBinding implements Unbinder {
  private LiveFunHostListView target;

  @UiThread
  public LiveFunHostListView_ViewBinding(LiveFunHostListView target) {
    this(target, target);
  }

  @UiThread
  public LiveFunHostListView_ViewBinding(LiveFunHostListView target, View source) {
    this.target = target;

    // Throws an exception naming the field if either id is missing or is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFunHostListView target = this.target;
    // A second unbind throws because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
  }
}
