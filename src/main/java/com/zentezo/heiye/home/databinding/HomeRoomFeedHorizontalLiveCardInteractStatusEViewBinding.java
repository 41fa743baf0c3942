/*
 * Binds the interact-status E layout, which holds a single description TextView. inflate attaches
 * the layout's views to parent and binds parent itself, so getRoot returns that parent. bind on
 * its own works on any view that has tvDesc among its children.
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

/**
 * 首页房间feed
 */
public final class HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView desc;

  public HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding(@NonNull View rootView,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(32995);
    // Checked before inflating, so a null parent fails at once with an exception whose message is
    // parent.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(32995);
      throw e;
    }
    inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_e_view, parent);
    HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding binding = bind(parent);
    MethodTracer.o(32995);
    return binding;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(32996);
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // With only one id to find, a failure here always reports tvDesc's resource name in the
      // exception message.
      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusEViewBinding(rootView, desc);
      MethodTracer.o(32996);
      return binding;
    }
    // The labeled block is left early only through break, so reaching this line means the id held
    // in id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(32996);
    throw e;
  }
}
