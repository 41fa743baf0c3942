/*
 * View binding whose root is a single MineHomeRecentlyVisitedRoomItemView held in a public field.
 * With no inflate or bind here, getRoot returns whatever the field holds, which is null until it
 * is assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.adapter.itemView.MineHomeRecentlyVisitedRoomItemView;

@SuppressWarnings("unused")
public final class MineHomeRecentlyVisitedRoomItemProviderBinding implements ViewBinding {
  public MineHomeRecentlyVisitedRoomItemView itemView;

  public MineHomeRecentlyVisitedRoomItemView getItemView() {
    return itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(28977);
    MineHomeRecentlyVisitedRoomItemView tmpRoot = getItemView();
    MethodTracer.onMethodExit(28977);
    return tmpRoot;
  }
}
