/*
 * Binding over a plain View root kept in a public field. getRoot returns it directly, with no
 * tracer calls.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonIncludeViewpagerBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
