/*
 * Exposes a public rootView field as the binding root; getRoot returns it untraced, null until
 * assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LiveActivitySongsListPpItemBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
