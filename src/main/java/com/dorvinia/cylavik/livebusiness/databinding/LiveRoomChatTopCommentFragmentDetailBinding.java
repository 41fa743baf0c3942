/*
 * Binds the top comment detail fragment layout: a ConstraintLayout root with a save icon text
 * view, a circular avatar, a detail image, content and user name text views, and two plain views
 * with ids viewBlock and viewSaveBlock. Inflation passes from the one-argument inflate to the
 * three-argument one and then to bind. bind resolves the children in order and stops at the first
 * missing one. contentLayout is not looked up by id; it is the root itself, so rootView and
 * contentLayout refer to the same object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomChatTopCommentFragmentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView saveIcon;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView userName;

  /**
   * Holds the same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View blockView;

  @NonNull
  public final View saveBlockView;

  public LiveRoomChatTopCommentFragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView saveIcon, @NonNull CircleImageView avatar,
      @NonNull ImageView detailImage, @NonNull TextView content, @NonNull TextView userName,
      @NonNull ConstraintLayout contentLayout, @NonNull View blockView,
      @NonNull View saveBlockView) {
    this.rootView = rootView;
    this.saveIcon = saveIcon;
    this.avatar = avatar;
    this.detailImage = detailImage;
    this.content = content;
    this.userName = userName;
    this.contentLayout = contentLayout;
    this.blockView = blockView;
    this.saveBlockView = saveBlockView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18117);
    ConstraintLayout root = getRootView();
    MethodTracer.o(18117);
    return root;
  }

  @NonNull
  public static LiveRoomChatTopCommentFragmentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // takes no layout params from a parent.
    MethodTracer.i(18114);
    LiveRoomChatTopCommentFragmentDetailBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18114);
    return binding;
  }

  @NonNull
  public static LiveRoomChatTopCommentFragmentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18115);
    // Passing false keeps inflate returning the fragment layout's own root rather than parent.
    View root = inflater.inflate(R.layout.live_room_chat_top_comment_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomChatTopCommentFragmentDetailBinding binding = bind(root);
    MethodTracer.o(18115);
    return binding;
  }

  @NonNull
  public static LiveRoomChatTopCommentFragmentDetailBinding bind(@NonNull View rootView) {
    MethodTracer.i(18116);
    int id;
    // Lookups run in the order iftvSave, ivAvatar, ivDetail, tvContent, tvUserName, viewBlock,
    // viewSaveBlock. For example, if ivDetail is missing, id holds R.id.ivDetail at the break, the
    // message names it, and the later lookups are skipped.
    missingId: {
      id = R.id.iftvSave;
      IconFontTextView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup, so it can never be missing. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining lookups
      // run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.viewBlock;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.viewSaveBlock;
      View saveBlockView = ViewBindings.findChildViewById(rootView, id);
      if (saveBlockView == null) {
        break missingId;
      }

      LiveRoomChatTopCommentFragmentDetailBinding liveRoomChatTopCommentFragmentDetailBinding =new LiveRoomChatTopCommentFragmentDetailBinding((ConstraintLayout) rootView,
          saveIcon, avatar, detailImage, content, userName, contentLayout, blockView,
          saveBlockView);
      MethodTracer.o(18116);
      return liveRoomChatTopCommentFragmentDetailBinding;
    }
    // getResourceName turns the failed id into its full resource name for the message. The tracer
    // exit runs before the throw, so entry and exit stay paired.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18116);
    throw localNullPointerException;
  }
}
