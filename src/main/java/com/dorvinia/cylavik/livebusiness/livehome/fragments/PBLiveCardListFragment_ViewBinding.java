/*
 * Butter Knife binding that finds the recycler view, the refresh layout and the empty view by id
 * in the given root and assigns them to the fragment's fields; unbind sets them back to null.
 */
package com.dorvinia.cylavik.livebusiness.livehome.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class PBLiveCardListFragment_ViewBinding implements Unbinder {
  private PBLiveCardListFragment target;

  @UiThread
  public PBLiveCardListFragment_ViewBinding(PBLiveCardListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'mViewEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PBLiveCardListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mViewEmpty = null;
  }
}
