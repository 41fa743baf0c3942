/*
 * Holds typed references to the five child views of the interact-status C layout: four circular
 * portrait images and a live-status animation view. inflate adds the layout's views directly into
 * the given parent and then runs bind on that parent, so the parent becomes rootView. bind can
 * also be called on its own with any view whose descendants carry these ids. Every field is set
 * once in the constructor and never reassigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.liveCard.ui.widget.HomeRoomFeedLiveCardLiveStatusAnimView;
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView;

/**
 * 首页房间feed
 */
public final class HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BasicFeedSettlingCircleImageView portrait1;

  @NonNull
  public final BasicFeedSettlingCircleImageView portrait2;

  @NonNull
  public final BasicFeedSettlingCircleImageView portrait3;

  @NonNull
  public final BasicFeedSettlingCircleImageView portrait4;

  @NonNull
  public final HomeRoomFeedLiveCardLiveStatusAnimView liveStatusAnimView;

  public HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding(@NonNull View rootView,
      @NonNull BasicFeedSettlingCircleImageView portrait1,
      @NonNull BasicFeedSettlingCircleImageView portrait2,
      @NonNull BasicFeedSettlingCircleImageView portrait3,
      @NonNull BasicFeedSettlingCircleImageView portrait4,
      @NonNull HomeRoomFeedLiveCardLiveStatusAnimView liveStatusAnimView) {
    this.rootView = rootView;
    this.portrait1 = portrait1;
    this.portrait2 = portrait2;
    this.portrait3 = portrait3;
    this.portrait4 = portrait4;
    this.liveStatusAnimView = liveStatusAnimView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(32990);
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    // Ids are looked up in a fixed order, and the first missing one stops the search. For example,
    // if ivPortrait1 and ivPortrait2 exist but ivPortrait3 does not, the message names ivPortrait3
    // and ivPortrait4 is never looked up.
    missingId: {
      id = R.id.ivPortrait1;
      // findChildViewById searches rootView's children, not rootView itself. Its generic result is
      // cast to the declared type, so a view with this id but another class fails with
      // ClassCastException instead of reaching the null check.
      BasicFeedSettlingCircleImageView portrait1 = ViewBindings.findChildViewById(rootView, id);
      if (portrait1 == null) {
        break missingId;
      }

      id = R.id.ivPortrait2;
      BasicFeedSettlingCircleImageView portrait2 = ViewBindings.findChildViewById(rootView, id);
      if (portrait2 == null) {
        break missingId;
      }

      id = R.id.ivPortrait3;
      BasicFeedSettlingCircleImageView portrait3 = ViewBindings.findChildViewById(rootView, id);
      if (portrait3 == null) {
        break missingId;
      }

      id = R.id.ivPortrait4;
      BasicFeedSettlingCircleImageView portrait4 = ViewBindings.findChildViewById(rootView, id);
      if (portrait4 == null) {
        break missingId;
      }

      id = R.id.liveStatusAnimView;
      HomeRoomFeedLiveCardLiveStatusAnimView liveStatusAnimView = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusAnimView == null) {
        break missingId;
      }

      HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding(rootView, portrait1, portrait2,
          portrait3, portrait4, liveStatusAnimView);
      MethodTracer.o(32990);
      return binding;
    }
    // getResourceName turns the int id into its full resource name, so the error shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(32990);
    throw e;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(32989);
    // Fails at once with a message naming parent, because the layout's views are attached to
    // parent and parent is what bind searches.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(32989);
      throw e;
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // ignored because every lookup goes through parent.
    inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_c_view, parent);
    HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding binding = bind(parent);
    MethodTracer.o(32989);
    return binding;
  }
}
