/*
 * Binds six children of the new-user match-card layout to typed final fields: a center line, a
 * hot-rank card, two function image cards and two normal image cards. inflate adds the layout into
 * parent and then binds parent, so the root is the caller's container. bind checks the six ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class HomeRoomFeedMatchCardNewUserViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View centerLine;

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

  public HomeRoomFeedMatchCardNewUserViewBinding(@NonNull View rootView,
      @NonNull View centerLine, @NonNull HomeRoomFeedHotRankCardView hotRankView,
      @NonNull ImageView functionFirstCard, @NonNull ImageView functionSecondCard,
      @NonNull ImageView normalFirstCard, @NonNull ImageView normalSecondCard) {
    this.rootView = rootView;
    this.centerLine = centerLine;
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
  public static HomeRoomFeedMatchCardNewUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(33085);
    // A null parent is rejected explicitly, with MethodTracer.o called first so the i and o calls
    // numbered 33085 stay matched on both exits.
    if (parent == null) {
      NullPointerException parentNPE = new NullPointerException("parent");
      MethodTracer.o(33085);
      throw parentNPE;
    }
    // Passing a non-null root to this overload means the views are attached under parent at once.
    inflater.inflate(R.layout.home_room_feed_match_card_new_user_view, parent);

    // Binding parent lets the lookups search the views that were just attached to it.
    HomeRoomFeedMatchCardNewUserViewBinding bind = HomeRoomFeedMatchCardNewUserViewBinding.bind(parent);
    MethodTracer.o(33085);
    return bind;
  }

  @NonNull
  public static HomeRoomFeedMatchCardNewUserViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33086);
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: each null lookup breaks out with id set to the id just tried. Reaching the
    // constructor means all six were found.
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

      // The function cards are looked up after the hot-rank view and before the normal cards. This
      // order decides which id is reported when several are absent.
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

      HomeRoomFeedMatchCardNewUserViewBinding viewBinding = new HomeRoomFeedMatchCardNewUserViewBinding(rootView, centerLine, hotRankView, functionFirstCard, functionSecondCard, normalFirstCard, normalSecondCard);
      MethodTracer.o(33086);
      return viewBinding;
    }
    // Example: if ivFunctionSecondCard and ivNormalFirstCard are both absent, id is
    // R.id.ivFunctionSecondCard, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33086);
    throw notFoundNPE;
  }
}
