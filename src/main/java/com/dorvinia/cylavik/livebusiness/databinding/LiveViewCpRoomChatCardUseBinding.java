/*
 * Binds the chat card layout's icon and its two text views under one root. The binding is built
 * either by inflating the layout into a parent and binding that parent, or by binding an existing
 * view. bind checks the three ids in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewCpRoomChatCardUseBinding implements ViewBinding {
  /**
   * For inflate this is the parent that was passed in, because the inflated views are added to it
   * rather than returned as a new root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView chatCardSmallIcon;

  @NonNull
  public final TextView cardCount;

  @NonNull
  public final TextView value;

  public LiveViewCpRoomChatCardUseBinding(@NonNull View rootView,
      @NonNull ImageView chatCardSmallIcon, @NonNull TextView cardCount, @NonNull TextView value) {
    this.rootView = rootView;
    this.chatCardSmallIcon = chatCardSmallIcon;
    this.cardCount = cardCount;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewCpRoomChatCardUseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Each exit below calls MethodTracer.o with the same number as this i call.
    MethodTracer.i(19128);
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(19128);
      throw exception;
    }
    // Attaches the inflated views to parent; bind then looks them up under parent.
    inflater.inflate(R.layout.live_view_cp_room_chat_card_use, parent);
    LiveViewCpRoomChatCardUseBinding _result = bind(parent);
    MethodTracer.o(19128);
    return _result;
  }

  @NonNull
  public static LiveViewCpRoomChatCardUseBinding bind(@NonNull View rootView) {
    MethodTracer.i(19129);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // If tvValue is absent, the first two lookups pass, id is left as tvValue, and the break sends
    // control to the message built from that id.
    missingId: {
      id = R.id.ivChatCardSmallIcon;
      ImageView chatCardSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatCardSmallIcon == null) {
        break missingId;
      }

      id = R.id.tvCardCount;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      LiveViewCpRoomChatCardUseBinding _result = new LiveViewCpRoomChatCardUseBinding(rootView,
          chatCardSmallIcon, cardCount, value);
      MethodTracer.o(19129);
      return _result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19129);
    throw exception;
  }
}
