/*
 * Binds a layout with a CardView root that contains an image and three plain views with ids
 * viewBackground, viewDetail and viewTop. inflate builds the layout under an optional parent and
 * passes its root to bind. bind finds each child by id and builds the binding only when all four
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatTopCommentViewThumbImageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View background;

  @NonNull
  public final View detailView;

  @NonNull
  public final View topView;

  public LiveRoomChatTopCommentViewThumbImageBinding(@NonNull CardView rootView,
      @NonNull ImageView image, @NonNull View background, @NonNull View detailView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.image = image;
    this.background = background;
    this.detailView = detailView;
    this.topView = topView;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The CardView from getRootView is returned widened to View.
    MethodTracer.i(18129);
    CardView root = getRootView();
    MethodTracer.o(18129);
    return root;
  }

  @NonNull
  public static LiveRoomChatTopCommentViewThumbImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18127);
    // Passing false keeps the returned view the inflated CardView rather than parent;
    // parent.addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_chat_top_comment_view_thumb_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomChatTopCommentViewThumbImageBinding binding = bind(root);
    MethodTracer.o(18127);
    return binding;
  }

  @NonNull
  public static LiveRoomChatTopCommentViewThumbImageBinding bind(@NonNull View rootView) {
    MethodTracer.i(18128);
    int id;
    // Lookups run in the order ivImage, viewBackground, viewDetail, viewTop. For example, if only
    // viewTop is missing, the first three lookups succeed, id ends as R.id.viewTop and the message
    // names it.
    missingId: {
      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.viewDetail;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView. Field names drop the iv
      // and view prefixes of their ids.
      LiveRoomChatTopCommentViewThumbImageBinding liveRoomChatTopCommentViewThumbImageBinding =new LiveRoomChatTopCommentViewThumbImageBinding((CardView) rootView, image,
          background, detailView, topView);
      MethodTracer.o(18128);
      return liveRoomChatTopCommentViewThumbImageBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18128);
    throw localNullPointerException;
  }
}
