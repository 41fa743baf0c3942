/*
 * Binds the hot rank card's comment info layout, which holds a CircleImageView portrait and a
 * TextView with the message content. inflate attaches the layout's views to parent and runs bind
 * on parent, so parent becomes the root. bind finds both ids in order and throws a
 * NullPointerException naming the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeRoomFeedHotRankCardCommentInfoViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView msgContent;

  public HomeRoomFeedHotRankCardCommentInfoViewBinding(@NonNull View rootView,
      @NonNull CircleImageView portrait, @NonNull TextView msgContent) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.msgContent = msgContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRoomFeedHotRankCardCommentInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(33003);
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(33003);
      throw e;
    }
    // The returned view is ignored: the two-argument inflate attaches the new views to parent,
    // which is then bound.
    inflater.inflate(R.layout.home_room_feed_hot_rank_card_comment_info_view, parent);
    HomeRoomFeedHotRankCardCommentInfoViewBinding binding = bind(parent);
    MethodTracer.o(33003);
    return binding;
  }

  @NonNull
  public static HomeRoomFeedHotRankCardCommentInfoViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(33004);
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    // If ivPortrait is missing, tvMsgContent is never looked up and the message names ivPortrait.
    // If only tvMsgContent is missing, it is named instead.
    missingId: {
      id = R.id.ivPortrait;
      // CircleImageView comes from the de.hdodenhof library; a view with this id but another class
      // causes ClassCastException at this assignment.
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      HomeRoomFeedHotRankCardCommentInfoViewBinding binding = new HomeRoomFeedHotRankCardCommentInfoViewBinding(rootView, portrait, msgContent);
      MethodTracer.o(33004);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33004);
    throw e;
  }
}
