/*
 * Returns whatever view callers assign to the public rootView field; no child views are looked up.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HomeViewWalletHeaderBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
