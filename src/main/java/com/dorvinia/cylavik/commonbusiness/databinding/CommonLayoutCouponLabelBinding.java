/*
 * Binding whose root is a plain View in a public field. getRoot returns that field untraced.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonLayoutCouponLabelBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
