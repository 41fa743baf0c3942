/*
 * Binds the interact-status G layout: a game status ConstraintLayout, an effect icon, and two
 * AppCompatTextViews for the game description and name. inflate attaches the layout's views to
 * parent and binds parent. bind resolves the four ids in order and returns a binding only when all
 * are found; otherwise it throws with the name of the first missing one.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * 首页房间feed
 */
public final class HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout gameStatusLayout;

  @NonNull
  public final HYEffectView gameIcon;

  @NonNull
  public final AppCompatTextView gameDesc;

  @NonNull
  public final AppCompatTextView gameName;

  public HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout gameStatusLayout, @NonNull HYEffectView gameIcon,
      @NonNull AppCompatTextView gameDesc, @NonNull AppCompatTextView gameName) {
    this.rootView = rootView;
    this.gameStatusLayout = gameStatusLayout;
    this.gameIcon = gameIcon;
    this.gameDesc = gameDesc;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(32999);
    // Rejects a null parent up front with an exception whose message is parent, because the
    // inflated views are attached there and bind searches it.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(32999);
      throw e;
    }
    inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_g_view, parent);
    HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding binding = bind(parent);
    MethodTracer.o(32999);
    return binding;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33000);
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches rootView's children but not rootView itself, so
      // rootView cannot stand in for clGameStatus.
      id = R.id.clGameStatus;
      ConstraintLayout gameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusLayout == null) {
        break missingId;
      }

      id = R.id.hyEffectViewGameIcon;
      HYEffectView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      AppCompatTextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusGViewBinding(rootView,
          gameStatusLayout, gameIcon, gameDesc, gameName);
      MethodTracer.o(33000);
      return binding;
    }
    // Only the break statements reach here, so id still holds the first id that was not found.
    // getResourceName renders it as a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33000);
    throw e;
  }
}
