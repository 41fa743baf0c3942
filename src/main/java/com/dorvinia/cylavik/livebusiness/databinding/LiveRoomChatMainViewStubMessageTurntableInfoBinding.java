/*
 * Wraps a LiveRoomChatMainMessageTurntableInfoView as a ViewBinding root. rootView is a public,
 * non-final field that is never set in this class, so getRoot returns whatever a caller last
 * assigned, or null before any assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomChat.main.ui.adapter.itemView.LiveRoomChatMainMessageTurntableInfoView;

public final class LiveRoomChatMainViewStubMessageTurntableInfoBinding implements ViewBinding {
  public LiveRoomChatMainMessageTurntableInfoView rootView;

  public LiveRoomChatMainMessageTurntableInfoView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18105);
    LiveRoomChatMainMessageTurntableInfoView root = getRootView();
    MethodTracer.o(18105);
    return root;
  }
}
