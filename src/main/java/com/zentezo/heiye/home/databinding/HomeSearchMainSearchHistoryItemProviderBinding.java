/*
 * Implements ViewBinding with a custom search-history view as its root; getRoot returns the
 * public, non-final rootLayout field as it stands, between paired MethodTracer calls that share
 * one number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView;

public final class HomeSearchMainSearchHistoryItemProviderBinding implements ViewBinding {
  /**
   * The root is typed as HomeSearchMainSearchHistoryView, so getRootLayout gives callers the
   * custom type while getRoot widens it to View.
   */
  @NonNull
  public HomeSearchMainSearchHistoryView rootLayout;

  @NonNull
  public HomeSearchMainSearchHistoryView getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33240);
    HomeSearchMainSearchHistoryView homeSearchMainSearchHistoryView = getRootLayout();
    MethodTracer.o(33240);
    return homeSearchMainSearchHistoryView;
  }

}
