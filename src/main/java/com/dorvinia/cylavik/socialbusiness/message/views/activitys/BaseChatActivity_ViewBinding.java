/*
 * ButterKnife binding for BaseChatActivity. The constructor looks up the message list, the editor
 * ViewStub and the two history new-message views under a root view, and stores them in the
 * activity's fields. Clicks on both history views are routed to the activity's onClick. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView;

public class BaseChatActivity_ViewBinding implements Unbinder {
  private BaseChatActivity target;

  private View historyNewMsgViewRef;

  private View historyNewMsgLayoutRef;

  @UiThread
  public BaseChatActivity_ViewBinding(BaseChatActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseChatActivity_ViewBinding(final BaseChatActivity target, View source) {
    this.target = target;

    target.rongYunChatList = Utils.findRequiredViewAsType(source, R.id.rong_yun_chat_list, "field 'rongYunChatList'", RongYunMessageListView.class);
    target.chatMsgEditorViewStub = Utils.findRequiredViewAsType(source, R.id.chat_msg_editor_viewstub, "field 'chatMsgEditorViewStub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.history_new_msg_view, "field 'historyNewMsgView' and method 'onClick'");
    target.historyNewMsgView = Utils.castView(view, R.id.history_new_msg_view, "field 'historyNewMsgView'", TextView.class);
    // The raw view is kept here so unbind can still detach its listener after the activity field
    // has been cleared.
    historyNewMsgViewRef = view;
    // DebouncingOnClickListener ignores repeated clicks until the main loop re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_new_msg_layout, "field 'historyNewMsgLayout' and method 'onClick'");
    target.historyNewMsgLayout = Utils.castView(view, R.id.history_new_msg_layout, "field 'historyNewMsgLayout'", LinearLayout.class);
    historyNewMsgLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChatActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rongYunChatList = null;
    target.chatMsgEditorViewStub = null;
    target.historyNewMsgView = null;
    target.historyNewMsgLayout = null;

    historyNewMsgViewRef.setOnClickListener(null);
    historyNewMsgViewRef = null;
    historyNewMsgLayoutRef.setOnClickListener(null);
    historyNewMsgLayoutRef = null;
  }
}
