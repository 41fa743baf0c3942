/*
 * Binds GameRoomChatListMyItem's four annotated views by id from a source view into its
 * package-visible fields, and clears them again on unbind.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class GameRoomChatListMyItem_ViewBinding implements Unbinder {
  private GameRoomChatListMyItem target;

  @UiThread
  public GameRoomChatListMyItem_ViewBinding(GameRoomChatListMyItem target) {
    // The one-argument form searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public GameRoomChatListMyItem_ViewBinding(GameRoomChatListMyItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // field name appears in that error.
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.live_chat_content, "field 'mContentText'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLl'", LinearLayout.class);
    target.mSendStatusIftv = Utils.findRequiredViewAsType(source, R.id.send_status_iftv, "field 'mSendStatusIftv'", IconFontTextView.class);
    target.innerMessageContainer = Utils.findRequiredViewAsType(source, R.id.innerMessageContainer, "field 'innerMessageContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRoomChatListMyItem target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentText = null;
    target.mContentLl = null;
    target.mSendStatusIftv = null;
    target.innerMessageContainer = null;
  }
}
