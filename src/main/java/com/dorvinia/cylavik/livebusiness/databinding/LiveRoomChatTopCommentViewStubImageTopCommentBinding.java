/*
 * Wraps a LiveRoomChatTopCommentImageThumbView as a ViewBinding root. rootView is a public,
 * non-final field that this class never sets, so getRoot returns whatever was last assigned, or
 * null before that.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentImageThumbView;

public final class LiveRoomChatTopCommentViewStubImageTopCommentBinding implements ViewBinding {
  public LiveRoomChatTopCommentImageThumbView rootView;

  public LiveRoomChatTopCommentImageThumbView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18121);
    LiveRoomChatTopCommentImageThumbView root = getRootView();
    MethodTracer.o(18121);
    return root;
  }
}
