/*
 * Binds the chat RecyclerView and the new-message tips view of a GameRoomChatContainerView into
 * its fields, and clears them in unbind. Calling unbind a second time throws IllegalStateException
 * because the target has already been set to null.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LiveChatNewMessageTipsView;

public class GameRoomChatContainerView_ViewBinding implements Unbinder {
  private GameRoomChatContainerView target;

  @UiThread
  public GameRoomChatContainerView_ViewBinding(GameRoomChatContainerView target) {
    // The view serves as its own lookup root, so both child ids must already be present inside it
    // when this runs; otherwise the required lookups throw an exception naming the field.
    this(target, target);
  }

  @UiThread
  public GameRoomChatContainerView_ViewBinding(GameRoomChatContainerView target, View source) {
    this.target = target;

    target.mLiveChatList = Utils.findRequiredViewAsType(source, R.id.live_chat_list_container, "field 'mLiveChatList'", RecyclerView.class);
    target.mNewMessageTips = Utils.findRequiredViewAsType(source, R.id.new_message_tips, "field 'mNewMessageTips'", LiveChatNewMessageTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRoomChatContainerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveChatList = null;
    target.mNewMessageTips = null;
  }
}
