/*
 * Binds the horizontal live card item layout and exposes ten child views. They are effect views
 * for a top-right mark, a living wave and a room border, a mark banner, a rounded avatar image,
 * the card ConstraintLayout, the interact status view, an online count LinearLayout, and TextViews
 * for the room name and online count. inflate attaches the layout's views to parent and binds
 * parent, so parent is the root. bind resolves each id in a fixed order and builds the binding
 * only when all ten are present. The first absent id ends the search and is named in a
 * NullPointerException.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.liveCard.ui.widget.HomeRoomFeedHorizontalLiveCardInteractStatusView;
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * 首页房间feed
 * 包括互动状态
 */
public final class HomeRoomFeedHorizontalLiveCardItemViewBinding implements ViewBinding {
  /**
   * The parent from inflate, or the view passed to bind; it is not one of the ten looked-up views.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HYEffectView topRightMark;

  @NonNull
  public final HYEffectView livingWave;

  @NonNull
  public final HomeLiveMarkBanner liveMarkBanner;

  @NonNull
  public final HYEffectView roomBorder;

  @NonNull
  public final BasicFeedSizeAwareRoundedImageView avatar;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final HomeRoomFeedHorizontalLiveCardInteractStatusView interactStatusView;

  @NonNull
  public final LinearLayout onlineCountLayout;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView onlineCount;

  public HomeRoomFeedHorizontalLiveCardItemViewBinding(@NonNull View rootView,
      @NonNull HYEffectView topRightMark, @NonNull HYEffectView livingWave,
      @NonNull HomeLiveMarkBanner liveMarkBanner, @NonNull HYEffectView roomBorder,
      @NonNull BasicFeedSizeAwareRoundedImageView avatar,
      @NonNull ConstraintLayout itemLayout,
      @NonNull HomeRoomFeedHorizontalLiveCardInteractStatusView interactStatusView,
      @NonNull LinearLayout onlineCountLayout, @NonNull TextView roomName,
      @NonNull TextView onlineCount) {
    this.rootView = rootView;
    this.topRightMark = topRightMark;
    this.livingWave = livingWave;
    this.liveMarkBanner = liveMarkBanner;
    this.roomBorder = roomBorder;
    this.avatar = avatar;
    this.itemLayout = itemLayout;
    this.interactStatusView = interactStatusView;
    this.onlineCountLayout = onlineCountLayout;
    this.roomName = roomName;
    this.onlineCount = onlineCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(33001);
    // Checked before inflating, so a null parent fails at once with the message parent, since
    // every step after this relies on it.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(33001);
      throw e;
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it; the
    // returned view is ignored and parent is bound.
    inflater.inflate(R.layout.home_room_feed_horizontal_live_card_item_view, parent);
    HomeRoomFeedHorizontalLiveCardItemViewBinding binding = bind(parent);
    MethodTracer.o(33001);
    return binding;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33002);
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    // For example, if the first five ids resolve but layoutLiveItemCard is missing, the search
    // stops at the sixth lookup. The last four ids are never checked, and the message names
    // layoutLiveItemCard.
    missingId: {
      id = R.id.effectViewCardTopRightMark;
      // findChildViewById looks only below rootView, and its generic result is cast to
      // HYEffectView here. A view with this id but another class throws ClassCastException instead
      // of breaking out.
      HYEffectView topRightMark = ViewBindings.findChildViewById(rootView, id);
      if (topRightMark == null) {
        break missingId;
      }

      id = R.id.effectViewLivingWave;
      HYEffectView livingWave = ViewBindings.findChildViewById(rootView, id);
      if (livingWave == null) {
        break missingId;
      }

      id = R.id.homeLiveMarkBanner;
      HomeLiveMarkBanner liveMarkBanner = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkBanner == null) {
        break missingId;
      }

      id = R.id.hyEffectViewRoomBorder;
      HYEffectView roomBorder = ViewBindings.findChildViewById(rootView, id);
      if (roomBorder == null) {
        break missingId;
      }

      id = R.id.ivLiveRoomHead;
      BasicFeedSizeAwareRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layoutLiveItemCard;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.liveInteractStatusView;
      // The interact status view is required like the others; a layout without it makes bind throw
      // rather than leave the field null.
      HomeRoomFeedHorizontalLiveCardInteractStatusView interactStatusView = ViewBindings.findChildViewById(rootView, id);
      if (interactStatusView == null) {
        break missingId;
      }

      id = R.id.llOnlineCount;
      LinearLayout onlineCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountLayout == null) {
        break missingId;
      }

      id = R.id.tvLiveRoomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      // All eleven constructor arguments are non-null at this point, because every lookup above
      // either succeeded or broke out.
      HomeRoomFeedHorizontalLiveCardItemViewBinding binding = new HomeRoomFeedHorizontalLiveCardItemViewBinding(rootView, topRightMark, livingWave,
          liveMarkBanner, roomBorder, avatar, itemLayout, interactStatusView, onlineCountLayout,
          roomName, onlineCount);
      MethodTracer.o(33002);
      return binding;
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33002);
    throw e;
  }
}
