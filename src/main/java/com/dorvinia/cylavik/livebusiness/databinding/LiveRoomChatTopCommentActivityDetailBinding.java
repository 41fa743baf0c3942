/*
 * Binds the top comment detail activity layout, whose ConstraintLayout root contains a single
 * FrameLayout container. The one-argument inflate calls the three-argument one with no parent and
 * no attaching; that call inflates the layout and passes its root to bind. bind finds flContainer
 * or throws a NullPointerException naming its id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatTopCommentActivityDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  public LiveRoomChatTopCommentActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18113);
    ConstraintLayout root = getRootView();
    MethodTracer.o(18113);
    return root;
  }

  @NonNull
  public static LiveRoomChatTopCommentActivityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Tracer calls nest here: the outer entry is opened here and the inner one in the
    // three-argument inflate. Each is closed before its own return.
    MethodTracer.i(18110);
    // With a null parent, the inflated root takes no layout params from a parent and is never
    // attached, since attachToParent is false.
    LiveRoomChatTopCommentActivityDetailBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18110);
    return binding;
  }

  @NonNull
  public static LiveRoomChatTopCommentActivityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18111);
    // Passing false keeps the inflated root as the return value; adding it to parent happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.live_room_chat_top_comment_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomChatTopCommentActivityDetailBinding binding = bind(root);
    MethodTracer.o(18111);
    return binding;
  }

  @NonNull
  public static LiveRoomChatTopCommentActivityDetailBinding bind(@NonNull View rootView) {
    MethodTracer.i(18112);
    int id;
    missingId: {
      // Only one child is required, so whenever the error path is reached, id is flContainer's id.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      LiveRoomChatTopCommentActivityDetailBinding liveRoomChatTopCommentActivityDetailBinding =new LiveRoomChatTopCommentActivityDetailBinding((ConstraintLayout) rootView,
          flContainer);
      MethodTracer.o(18112);
      return liveRoomChatTopCommentActivityDetailBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18112);
    throw localNullPointerException;
  }
}
