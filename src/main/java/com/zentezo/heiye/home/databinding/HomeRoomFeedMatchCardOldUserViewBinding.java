/*
 * Binds eight children of the old-user match-card layout to typed final fields: two center lines,
 * a ConstraintLayout bound from clHotRank, the hot-rank card, two function image cards and two
 * normal image cards. inflate attaches the layout under parent and binds parent, so getRoot
 * returns the caller's container. bind resolves all eight ids in a fixed order and throws a
 * NullPointerException naming the first absent one.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomFeedHotRankCardView;

public final class HomeRoomFeedMatchCardOldUserViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final View centerLine2;

  @NonNull
  public final ConstraintLayout hotRankLayout;

  @NonNull
  public final HomeRoomFeedHotRankCardView hotRankView;

  @NonNull
  public final ImageView functionFirstCard;

  @NonNull
  public final ImageView functionSecondCard;

  @NonNull
  public final ImageView normalFirstCard;

  @NonNull
  public final ImageView normalSecondCard;

  public HomeRoomFeedMatchCardOldUserViewBinding(@NonNull View rootView,
      @NonNull View centerLine, @NonNull View centerLine2,
      @NonNull ConstraintLayout hotRankLayout, @NonNull HomeRoomFeedHotRankCardView hotRankView,
      @NonNull ImageView functionFirstCard, @NonNull ImageView functionSecondCard,
      @NonNull ImageView normalFirstCard, @NonNull ImageView normalSecondCard) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerLine2 = centerLine2;
    this.hotRankLayout = hotRankLayout;
    this.hotRankView = hotRankView;
    this.functionFirstCard = functionFirstCard;
    this.functionSecondCard = functionSecondCard;
    this.normalFirstCard = normalFirstCard;
    this.normalSecondCard = normalSecondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedMatchCardOldUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(33087);
    // A null parent is refused explicitly. MethodTracer.o(33087) comes before the throw, so the
    // numbered i and o calls pair up on both exits.
    if (parent == null) {
      NullPointerException parentNPE = new NullPointerException("parent");
      MethodTracer.o(33087);
      throw parentNPE;
    }
    // This overload attaches the views to the non-null parent, so the following bind searches the
    // newly added views.
    inflater.inflate(R.layout.home_room_feed_match_card_old_user_view, parent);

    HomeRoomFeedMatchCardOldUserViewBinding bind = HomeRoomFeedMatchCardOldUserViewBinding.bind(parent);
    MethodTracer.o(33087);
    return bind;
  }

  @NonNull
  public static HomeRoomFeedMatchCardOldUserViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33088);
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out here with id still naming the view just tried. The binding is
    // built only after all eight lookups succeed.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // centerLine2 is checked right after centerLine, so a layout lacking both reports only
      // centerLine.
      id = R.id.centerLine2;
      View centerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine2 == null) {
        break missingId;
      }

      // clHotRank and homeHotRankLoopView are looked up separately, each one searched under
      // rootView, rather than the card being searched inside the ConstraintLayout.
      id = R.id.clHotRank;
      ConstraintLayout hotRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRankLayout == null) {
        break missingId;
      }

      id = R.id.homeHotRankLoopView;
      HomeRoomFeedHotRankCardView hotRankView = ViewBindings.findChildViewById(rootView, id);
      if (hotRankView == null) {
        break missingId;
      }

      id = R.id.ivFunctionFirstCard;
      ImageView functionFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (functionFirstCard == null) {
        break missingId;
      }

      id = R.id.ivFunctionSecondCard;
      ImageView functionSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (functionSecondCard == null) {
        break missingId;
      }

      id = R.id.ivNormalFirstCard;
      ImageView normalFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (normalFirstCard == null) {
        break missingId;
      }

      id = R.id.ivNormalSecondCard;
      ImageView normalSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (normalSecondCard == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Swapping the two center lines or two of the
      // same-typed ImageViews would still compile but would bind the wrong views to the fields.
      HomeRoomFeedMatchCardOldUserViewBinding viewBinding = new HomeRoomFeedMatchCardOldUserViewBinding(rootView, centerLine, centerLine2, hotRankLayout, hotRankView, functionFirstCard, functionSecondCard, normalFirstCard, normalSecondCard);
      MethodTracer.o(33088);
      return viewBinding;
    }
    // Example: if every view is present except ivNormalSecondCard, id is left as
    // R.id.ivNormalSecondCard, the last check, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33088);
    throw notFoundNPE;
  }
}
