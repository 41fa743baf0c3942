/*
 * Wraps a LiveRoomChatTopCommentTextThumbView as a ViewBinding root. rootView is a public,
 * non-final field that this class never sets, so getRoot returns whatever was last assigned, or
 * null before that.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentTextThumbView;

public final class LiveRoomChatTopCommentViewStubTextTopCommentBinding implements ViewBinding {
  public LiveRoomChatTopCommentTextThumbView rootView;

  public LiveRoomChatTopCommentTextThumbView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18125);
    LiveRoomChatTopCommentTextThumbView root = getRootView();
    MethodTracer.o(18125);
    return root;
  }
}
