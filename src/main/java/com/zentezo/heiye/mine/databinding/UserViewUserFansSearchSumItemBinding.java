/*
 * Minimal ViewBinding whose getRoot returns the caller-assigned public rootView field directly,
 * without tracer calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UserViewUserFansSearchSumItemBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
