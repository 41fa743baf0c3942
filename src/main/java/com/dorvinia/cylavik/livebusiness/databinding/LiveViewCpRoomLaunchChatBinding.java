/*
 * Presents a LiveCpRoomLaunchChatView as a view binding root: callers assign the public rootView
 * field, and getRoot returns it through getRootView, which gives null before any assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.cp.ui.widget.LiveCpRoomLaunchChatView;

public final class LiveViewCpRoomLaunchChatBinding implements ViewBinding {
  public LiveCpRoomLaunchChatView rootView;

  public LiveCpRoomLaunchChatView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19137);
    LiveCpRoomLaunchChatView root = getRootView();
    MethodTracer.o(19137);
    return root;
  }
}
