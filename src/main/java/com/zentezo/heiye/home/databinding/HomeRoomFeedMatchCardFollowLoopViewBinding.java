/*
 * Bare binding whose getRoot returns the public, mutable rootView field, which is null until
 * assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HomeRoomFeedMatchCardFollowLoopViewBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
