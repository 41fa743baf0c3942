/*
 * Wraps a LiveRoomChatMusicClubMessageView as a ViewBinding root. rootView is a public mutable
 * field with no constructor or bind method here, so getRoot returns whatever was last assigned, or
 * null if nothing was.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomChat.musicClub.ui.widget.LiveRoomChatMusicClubMessageView;

public final class LiveRoomChatMainViewStubMessageMusicClubInfoBinding implements ViewBinding {
  public LiveRoomChatMusicClubMessageView rootView;

  public LiveRoomChatMusicClubMessageView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18101);
    LiveRoomChatMusicClubMessageView root = getRootView();
    MethodTracer.o(18101);
    return root;
  }
}
