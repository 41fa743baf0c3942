/*
 * View binding for one recently visited room list row. inflate loads the row layout, optionally
 * adds it to the parent, and hands the root to bind. bind casts the root to ConstraintLayout,
 * finds the eight child views by id in a fixed order and builds the binding. The first child not
 * found stops the lookup, and bind throws a NullPointerException carrying that view's resource
 * name. The root layout is stored twice, as rootView and rootLayoutAlias, and both point at the
 * same object.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * “最近去过”房间列表项的视图绑定类。
 */
@SuppressWarnings("unused")
public final class MineHomeRecentlyVisitedRoomItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayoutAlias;

  /**
   * Looked up under R.id.hyEffectViewPlayer, so the field name differs from the layout id.
   */
  @NonNull
  public final HYEffectView effectPlayer;

  @NonNull
  public final IconFontTextView iconLock;

  @NonNull
  public final ImageView ivRecentRoomAvatar;

  @NonNull
  public final AppCompatImageView ivRecentRoomLabel;

  @NonNull
  public final LinearLayout llOnlineCount;

  @NonNull
  public final TextView tvLiveRoomName;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * Assigns the ten references without checks; bind has already found the eight children non-null.
   */
  public MineHomeRecentlyVisitedRoomItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayoutAlias, @NonNull HYEffectView effectPlayer,
      @NonNull IconFontTextView iconLock, @NonNull ImageView ivRecentRoomAvatar,
      @NonNull AppCompatImageView ivRecentRoomLabel, @NonNull LinearLayout llOnlineCount,
      @NonNull TextView tvLiveRoomName, @NonNull TextView tvLiveState,
      @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.rootLayoutAlias = rootLayoutAlias;
    this.effectPlayer = effectPlayer;
    this.iconLock = iconLock;
    this.ivRecentRoomAvatar = ivRecentRoomAvatar;
    this.ivRecentRoomLabel = ivRecentRoomLabel;
    this.llOnlineCount = llOnlineCount;
    this.tvLiveRoomName = tvLiveRoomName;
    this.tvLiveState = tvLiveState;
    this.tvOnlineCount = tvOnlineCount;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(28981);
    ConstraintLayout tmpRoot = getRootLayout();
    MethodTracer.onMethodExit(28981);
    return tmpRoot;
  }

  @NonNull
  public static MineHomeRecentlyVisitedRoomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(28979);
    // Inflated detached and then added by hand, so root is the layout's own root, which bind
    // requires. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_home_recently_visited_room_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MineHomeRecentlyVisitedRoomItemViewBinding tmpVar = bind(root);
    MethodTracer.onMethodExit(28979);
    return tmpVar;
  }

  @NonNull
  public static MineHomeRecentlyVisitedRoomItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(28980);
    // Looks up each child view; the first one missing breaks out and is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is updated before every lookup so a break leaves it on the failing view; for example,
      // if tvLiveState is absent, id ends at R.id.tvLiveState and the message names that resource.
      id = R.id.hyEffectViewPlayer;
      HYEffectView effectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (effectPlayer == null) {
        break missingId;
      }

      id = R.id.iconLock;
      IconFontTextView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.ivRecentRoomAvatar;
      ImageView ivRecentRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivRecentRoomLabel;
      AppCompatImageView ivRecentRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentRoomLabel == null) {
        break missingId;
      }

      id = R.id.llOnlineCount;
      LinearLayout llOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvLiveRoomName;
      TextView tvLiveRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomName == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // The same root is passed for rootView (cast again) and for rootLayout, which the
      // constructor stores as rootLayoutAlias.
      MineHomeRecentlyVisitedRoomItemViewBinding tmpVal = new MineHomeRecentlyVisitedRoomItemViewBinding((ConstraintLayout) rootView, rootLayout, effectPlayer, iconLock, ivRecentRoomAvatar, ivRecentRoomLabel, llOnlineCount, tvLiveRoomName, tvLiveState, tvOnlineCount);
      MethodTracer.onMethodExit(28980);
      return tmpVal;
    }
    // Only reached through a break; onMethodExit runs before the throw, so the tracer enter and
    // exit calls stay paired.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.onMethodExit(28980);
    throw exception;
  }
}
