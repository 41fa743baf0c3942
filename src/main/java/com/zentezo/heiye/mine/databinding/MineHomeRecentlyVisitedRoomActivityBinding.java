/*
 * View binding for the recently visited room screen. inflate loads the layout, optionally attaches
 * it, and passes the root to bind. bind looks up the five child views by id and builds an instance
 * holding them together with the root ConstraintLayout. The one-argument inflate delegates with no
 * parent and no attachment. If any child is missing, bind throws a NullPointerException naming the
 * first missing id in lookup order.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class MineHomeRecentlyVisitedRoomActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoHomeTab;

  @NonNull
  public final Header headerVisitedRoom;

  @NonNull
  public final LinearLayout llPlaceHolder;

  @NonNull
  public final SmartRefreshLayout refreshVisitedRoom;

  @NonNull
  public final RecyclerView ryVisitedRoom;

  /**
   * Stores the views as given without checking them; bind supplies views it has already found to
   * be non-null.
   */
  public MineHomeRecentlyVisitedRoomActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoHomeTab, @NonNull Header headerVisitedRoom,
      @NonNull LinearLayout llPlaceHolder, @NonNull SmartRefreshLayout refreshVisitedRoom,
      @NonNull RecyclerView ryVisitedRoom) {
    this.rootView = rootView;
    this.btnGoHomeTab = btnGoHomeTab;
    this.headerVisitedRoom = headerVisitedRoom;
    this.llPlaceHolder = llPlaceHolder;
    this.refreshVisitedRoom = refreshVisitedRoom;
    this.ryVisitedRoom = ryVisitedRoom;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(28973);
    ConstraintLayout tmpRoot = getRootLayout();
    MethodTracer.onMethodExit(28973);
    return tmpRoot;
  }

  @NonNull
  public static MineHomeRecentlyVisitedRoomActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.onMethodEnter(28970);
    // A null parent with attachToParent false keeps the three-argument form from touching parent.
    MineHomeRecentlyVisitedRoomActivityBinding tmpBinding = inflate(inflater, null, false);
    MethodTracer.onMethodExit(28970);
    return tmpBinding;
  }

  @NonNull
  public static MineHomeRecentlyVisitedRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(28971);
    // Inflating with attachToParent false and adding the view by hand returns the layout's own
    // root rather than the parent, which bind needs. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_home_recently_visited_room_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MineHomeRecentlyVisitedRoomActivityBinding tmpVar = bind(root);
    MethodTracer.onMethodExit(28971);
    return tmpVar;
  }

  @NonNull
  public static MineHomeRecentlyVisitedRoomActivityBinding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(28972);
    // Looks up each child view; the first one missing breaks out and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing id; for example,
      // a missing headerVisitedRoom leaves id at R.id.headerVisitedRoom.
      id = R.id.btnGoHomeTab;
      Button btnGoHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHomeTab == null) {
        break missingId;
      }

      id = R.id.headerVisitedRoom;
      Header headerVisitedRoom = ViewBindings.findChildViewById(rootView, id);
      if (headerVisitedRoom == null) {
        break missingId;
      }

      id = R.id.llPlaceHolder;
      LinearLayout llPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolder == null) {
        break missingId;
      }

      id = R.id.refreshVisitedRoom;
      SmartRefreshLayout refreshVisitedRoom = ViewBindings.findChildViewById(rootView, id);
      if (refreshVisitedRoom == null) {
        break missingId;
      }

      id = R.id.ryVisitedRoom;
      RecyclerView ryVisitedRoom = ViewBindings.findChildViewById(rootView, id);
      if (ryVisitedRoom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      MineHomeRecentlyVisitedRoomActivityBinding tmpVal = new MineHomeRecentlyVisitedRoomActivityBinding((ConstraintLayout) rootView, btnGoHomeTab, headerVisitedRoom, llPlaceHolder, refreshVisitedRoom, ryVisitedRoom);
      MethodTracer.onMethodExit(28972);
      return tmpVal;
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and onMethodExit runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.onMethodExit(28972);
    throw exception;
  }
}
