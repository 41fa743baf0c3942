/*
 * Holds the root of live_layout_cp_room_launch_line in a public, mutable field; getRoot returns
 * whatever was last assigned to it, or null before any assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.live_layout_cp_room_launch_line */
public final class LiveLayoutCpRoomLaunchLineBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
  
}
