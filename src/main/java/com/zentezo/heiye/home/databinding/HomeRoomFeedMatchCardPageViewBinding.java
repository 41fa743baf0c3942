/*
 * Minimal binding: getRoot returns the public, mutable rootView field, which is null until
 * something assigns it.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HomeRoomFeedMatchCardPageViewBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
