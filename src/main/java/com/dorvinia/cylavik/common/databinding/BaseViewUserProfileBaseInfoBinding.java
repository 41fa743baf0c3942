/*
 * Holds a plain View as the binding root. getRoot returns the public rootView field as it stands,
 * with no tracing.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BaseViewUserProfileBaseInfoBinding implements ViewBinding {
  
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
