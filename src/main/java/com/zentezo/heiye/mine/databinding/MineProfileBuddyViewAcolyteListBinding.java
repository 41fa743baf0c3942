/*
 * Holds typed references to the acolyte list layout: an arrow image, an avatar frame image and a
 * RecyclerView under a RelativeLayout root. inflate inflates the layout, optionally adds it to
 * parent, and passes the root to bind. bind looks up the three children in order and throws at the
 * first missing one. getRoot returns the root between tracer enter and exit calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileBuddyViewAcolyteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final RecyclerView recyclerView;

  public MineProfileBuddyViewAcolyteListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icArrow, @NonNull ImageView ivAvatarFrame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.ivAvatarFrame = ivAvatarFrame;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(29071);
    RelativeLayout root = getRootView();
    MethodTracer.onMethodExit(29071);
    return root;
  }

  /**
   * No nullness is declared here. parent may be null only when attachToParent is false, because
   * addView is otherwise called on it directly.
   */
  public static MineProfileBuddyViewAcolyteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(29069);
    View view = inflater.inflate(R.layout.mine_profile_buddy_view_acolyte_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    MineProfileBuddyViewAcolyteListBinding binding = bind(view);
    MethodTracer.onMethodExit(29069);
    return binding;
  }

  public static MineProfileBuddyViewAcolyteListBinding bind(View rootView) {
    MethodTracer.onMethodEnter(29070);
    String missingId;
    // The ids are checked in the order ic_arrow, iv_avatar_frame, recyclerView. id is reassigned
    // before each lookup so that the error below reports the first one not found.
    int id = R.id.ic_arrow;
    ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
    if (icArrow != null) {
      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          // The root is cast without a lookup, so a root that is not a RelativeLayout fails here
          // with ClassCastException.
          MineProfileBuddyViewAcolyteListBinding binding = new MineProfileBuddyViewAcolyteListBinding((RelativeLayout)rootView, icArrow, ivAvatarFrame, recyclerView);
          MethodTracer.onMethodExit(29070);
          return binding;
        }
      }
    }

    // Reached only when one of the three lookups returned null.
    missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.onMethodExit(29070);
    throw exception;
  }
}
