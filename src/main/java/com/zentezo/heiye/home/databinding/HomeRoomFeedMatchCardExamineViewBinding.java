/*
 * Binds the examine match-card layout's center line, hot-rank card and two image cards to typed
 * final fields. inflate adds the layout straight into parent and then binds parent itself, so
 * getRoot returns the caller's container. bind looks up every id in a fixed order. It either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomFeedHotRankCardView;

public final class HomeRoomFeedMatchCardExamineViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final HomeRoomFeedHotRankCardView hotRankView;

  @NonNull
  public final ImageView normalFirstCard;

  @NonNull
  public final ImageView normalSecondCard;

  public HomeRoomFeedMatchCardExamineViewBinding(@NonNull View rootView,
      @NonNull View centerLine, @NonNull HomeRoomFeedHotRankCardView hotRankView,
      @NonNull ImageView normalFirstCard, @NonNull ImageView normalSecondCard) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.hotRankView = hotRankView;
    this.normalFirstCard = normalFirstCard;
    this.normalSecondCard = normalSecondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedMatchCardExamineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(33069);
    // A null parent is rejected explicitly despite the annotation. MethodTracer.o(33069) runs
    // before the throw, so the i call with the same number is matched on this exit too.
    if (parent == null) {
      NullPointerException parentNPE = new NullPointerException("parent");
      MethodTracer.o(33069);
      throw parentNPE;
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, so
    // nothing has to be added afterwards.
    inflater.inflate(R.layout.home_room_feed_match_card_examine_view, parent);

    HomeRoomFeedMatchCardExamineViewBinding bind = HomeRoomFeedMatchCardExamineViewBinding.bind(parent);
    MethodTracer.o(33069);
    return bind;
  }

  @NonNull
  public static HomeRoomFeedMatchCardExamineViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33070);
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // The constructor is reached only when all four views are found.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.homeHotRankLoopView;
      HomeRoomFeedHotRankCardView hotRankView = ViewBindings.findChildViewById(rootView, id);
      if (hotRankView == null) {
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

      HomeRoomFeedMatchCardExamineViewBinding viewBinding = new HomeRoomFeedMatchCardExamineViewBinding(rootView, centerLine, hotRankView, normalFirstCard, normalSecondCard);
      MethodTracer.o(33070);
      return viewBinding;
    }
    // Example: if centerLine is found but homeHotRankLoopView is not, id stays
    // R.id.homeHotRankLoopView, and the message ends with its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33070);
    throw notFoundNPE;
  }
}
