/*
 * Binds the follow-portrait layout's loop view and three circular portrait images to typed final
 * fields. inflate places the layout directly into parent and binds parent, so the root is the
 * caller's container, not a freshly created view. bind resolves the ids in a fixed order, loop
 * view first, and throws a NullPointerException naming the first absent one.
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
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardFollowLoopView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeRoomFeedMatchCardFollowPortraitViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HomeRoomFeedMatchCardFollowLoopView loopView;

  @NonNull
  public final CircleImageView portrait1;

  @NonNull
  public final CircleImageView portrait2;

  @NonNull
  public final CircleImageView portrait3;

  public HomeRoomFeedMatchCardFollowPortraitViewBinding(@NonNull View rootView,
      @NonNull HomeRoomFeedMatchCardFollowLoopView loopView,
      @NonNull CircleImageView portrait1, @NonNull CircleImageView portrait2,
      @NonNull CircleImageView portrait3) {
    this.rootView = rootView;
    this.loopView = loopView;
    this.portrait1 = portrait1;
    this.portrait2 = portrait2;
    this.portrait3 = portrait3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedMatchCardFollowPortraitViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(33073);
    // Explicit null check on parent. The matching MethodTracer.o call comes before the throw, so
    // the i and o calls numbered 33073 close on both exits.
    if (parent == null) {
      NullPointerException parentNPE = new NullPointerException("parent");
      MethodTracer.o(33073);
      throw parentNPE;
    }
    inflater.inflate(R.layout.home_room_feed_match_card_follow_portrait_view, parent);

    // Lookups run against parent, which holds the views the previous call attached, so the inflate
    // return value is not needed.
    HomeRoomFeedMatchCardFollowPortraitViewBinding bind = HomeRoomFeedMatchCardFollowPortraitViewBinding.bind(parent);
    MethodTracer.o(33073);
    return bind;
  }

  @NonNull
  public static HomeRoomFeedMatchCardFollowPortraitViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33074);
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Break target: leaving early skips construction and falls through to the error path, with id
    // naming the view just looked up.
    missingId: {
      id = R.id.homeFollowPortraitLoopView;
      HomeRoomFeedMatchCardFollowLoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      // The portraits are checked in the order 1, 2, 3. If both ivPortrait2 and ivPortrait3 are
      // absent, only ivPortrait2 is reported.
      id = R.id.ivPortrait1;
      CircleImageView portrait1 = ViewBindings.findChildViewById(rootView, id);
      if (portrait1 == null) {
        break missingId;
      }

      id = R.id.ivPortrait2;
      CircleImageView portrait2 = ViewBindings.findChildViewById(rootView, id);
      if (portrait2 == null) {
        break missingId;
      }

      id = R.id.ivPortrait3;
      CircleImageView portrait3 = ViewBindings.findChildViewById(rootView, id);
      if (portrait3 == null) {
        break missingId;
      }

      HomeRoomFeedMatchCardFollowPortraitViewBinding viewBinding = new HomeRoomFeedMatchCardFollowPortraitViewBinding(rootView, loopView, portrait1, portrait2, portrait3);
      MethodTracer.o(33074);
      return viewBinding;
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    // o(33074) still runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33074);
    throw notFoundNPE;
  }
}
