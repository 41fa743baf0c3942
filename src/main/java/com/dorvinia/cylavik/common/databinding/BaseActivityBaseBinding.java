/*
 * Holds only a root view, assigned through the public field; getRoot returns it as set.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseActivityBaseBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
