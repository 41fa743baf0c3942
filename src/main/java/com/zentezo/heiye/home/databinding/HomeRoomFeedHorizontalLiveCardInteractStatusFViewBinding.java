/*
 * Binds the interact-status F layout: a circular avatar, an effect label, a mic tips TextView and
 * a background View. inflate attaches the layout's views to parent and then runs bind on parent,
 * making parent the root. bind looks the four children up in order and builds the binding only
 * when all exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * 首页房间feed
 */
public final class HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BasicFeedSettlingCircleImageView avatar;

  @NonNull
  public final HYEffectView effectLabel;

  @NonNull
  public final TextView micTips;

  /**
   * Typed as a plain View because only its id is looked up, so a view of any class with id
   * viewBackground is accepted.
   */
  @NonNull
  public final View background;

  public HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding(@NonNull View rootView,
      @NonNull BasicFeedSettlingCircleImageView avatar, @NonNull HYEffectView effectLabel,
      @NonNull TextView micTips, @NonNull View background) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.effectLabel = effectLabel;
    this.micTips = micTips;
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(32997);
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(32997);
      throw e;
    }
    // The two-argument inflate attaches to parent, and its return value is ignored because the
    // lookups below run on parent.
    inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_f_view, parent);
    HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding binding = bind(parent);
    MethodTracer.o(32997);
    return binding;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(32998);
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    // For example, if civAvatar and hyEffectViewLabel exist but tvMicTips does not, the search
    // stops there, viewBackground is never looked up, and the message names tvMicTips.
    missingId: {
      id = R.id.civAvatar;
      BasicFeedSettlingCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.hyEffectViewLabel;
      // Each lookup's generic result is cast to the variable's type. A view with the right id but
      // a different class throws ClassCastException instead of breaking out to the error.
      HYEffectView effectLabel = ViewBindings.findChildViewById(rootView, id);
      if (effectLabel == null) {
        break missingId;
      }

      id = R.id.tvMicTips;
      TextView micTips = ViewBindings.findChildViewById(rootView, id);
      if (micTips == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding(rootView, avatar,
          effectLabel, micTips, background);
      MethodTracer.o(32998);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(32998);
    throw e;
  }
}
