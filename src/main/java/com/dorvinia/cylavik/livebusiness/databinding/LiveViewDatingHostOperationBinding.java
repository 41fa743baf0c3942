/*
 * Minimal view binding whose getRoot returns the public rootView field as assigned, null until
 * set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveViewDatingHostOperationBinding implements ViewBinding {
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
