/*
 * Binds the message turntable info layout, whose children are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate requires a non-null
 * parent, inflates into it and then binds against that parent, so rootView is the parent itself.
 * bind can also be called on any view that already holds the three children. A failed lookup ends
 * in a NullPointerException that names the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomChatMainViewMessageTurntableInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveRoomOperationTurntableView turntableView;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvTurntableTitle;

  public LiveRoomChatMainViewMessageTurntableInfoBinding(@NonNull View rootView,
      @NonNull LiveRoomOperationTurntableView turntableView,
      @NonNull AppCompatTextView tvMessageTitle,
      @NonNull AppCompatTextView tvTurntableTitle) {
    this.rootView = rootView;
    this.turntableView = turntableView;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTurntableTitle = tvTurntableTitle;
  }

  /**
   * Returns the view passed to bind; after inflate, that view is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomChatMainViewMessageTurntableInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(18096);
    LiveRoomChatMainViewMessageTurntableInfoBinding binding;
    // A null parent ends here with a NullPointerException whose message is "parent". The tracer
    // exit is called first, so every entry still has a matching exit.
    if (parent == null) {
      NullPointerException localNullPointerException = new NullPointerException("parent");
      MethodTracer.o(18096);
      throw localNullPointerException;
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so its
    // result is ignored and bind searches parent for the children.
    inflater.inflate(R.layout.live_room_chat_main_view_message_turntable_info, parent);
    binding = bind(parent);
    MethodTracer.o(18096);
    return binding;
  }

  @NonNull
  public static LiveRoomChatMainViewMessageTurntableInfoBinding bind(@NonNull View rootView) {
    MethodTracer.i(18097);
    int id;
    // Lookups run in the order turntableView, tvMessageTitle, tvTurntableTitle, and id keeps the
    // id of the first one not found. For example, a missing tvMessageTitle yields "Missing
    // required view with ID: " followed by its resource name.
    missingId: {
      id = R.id.turntableView;
      LiveRoomOperationTurntableView turntableView = ViewBindings.findChildViewById(rootView, id);
      if (turntableView == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvTurntableTitle;
      AppCompatTextView tvTurntableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurntableTitle == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      LiveRoomChatMainViewMessageTurntableInfoBinding liveRoomChatMainViewMessageTurntableInfoBinding =new LiveRoomChatMainViewMessageTurntableInfoBinding(rootView, turntableView,
          tvMessageTitle, tvTurntableTitle);
      MethodTracer.o(18097);
      return liveRoomChatMainViewMessageTurntableInfoBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18097);
    throw localNullPointerException;
  }
}
