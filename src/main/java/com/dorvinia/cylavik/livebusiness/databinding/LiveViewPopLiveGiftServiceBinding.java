/*
 * Exposes a public, mutable rootView through getRoot, which is untraced. This class never assigns
 * it, so it starts null.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveViewPopLiveGiftServiceBinding implements ViewBinding {
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
