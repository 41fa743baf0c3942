/*
 * Connects the four bound fields of LiveFunCallListFragment to views in the given root by id and
 * routes taps on the call button to onCallMicroClick. The lookups are required, so a layout
 * missing any of the ids fails in the constructor. unbind nulls those fields and removes the click
 * listener, and it can run only once.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunCallListFragment_ViewBinding implements Unbinder {
  private LiveFunCallListFragment target;

  /**
   * Kept so unbind can remove the click listener after target is cleared.
   */
  private View callBtnView;

  @UiThread
  public LiveFunCallListFragment_ViewBinding(final LiveFunCallListFragment target, View source) {
    this.target = target;

    target.mLoadRecyclerLayout =
        Utils.findRequiredViewAsType(source, R.id.client_call_micro_recycler_view,
            "field 'mLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
    target.mLoadingView =
        Utils.findRequiredViewAsType(source, R.id.live_call_list_loading, "field 'mLoadingView'",
            AVLoadingIndicatorView.class);
    View view =
        Utils.findRequiredView(source, R.id.client_call_micro_btn, "field 'mCallBtn' and method 'onCallMicroClick'");
    target.mCallBtn =
        Utils.castView(view, R.id.client_call_micro_btn, "field 'mCallBtn'", ShapeTvTextView.class);
    callBtnView = view;
    // Debounced, so taps that follow a previous one too closely are dropped; the view is cast to
    // TextView to match the handler's parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallMicroClick(
            Utils.castParam(v, "doClick", 0, "onCallMicroClick", 0, TextView.class));
      }
    });
    target.mEmptyLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'mEmptyLayout'",
            LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFunCallListFragment target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadRecyclerLayout = null;
    target.mLoadingView = null;
    target.mCallBtn = null;
    target.mEmptyLayout = null;

    // Removing the listener drops the view's reference to the fragment captured by the click
    // handler.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
  }
}
