/*
 * Presents a LiveCpRoomIncreaseTimeView as a view binding root: callers assign the public rootView
 * field, and getRoot returns it through getRootView, which gives null before any assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.cp.ui.widget.LiveCpRoomIncreaseTimeView;

public final class LiveViewCpRoomIncreaseTimeBinding implements ViewBinding {
  public LiveCpRoomIncreaseTimeView rootView;

  public LiveCpRoomIncreaseTimeView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19133);
    LiveCpRoomIncreaseTimeView root = getRootView();
    MethodTracer.o(19133);
    return root;
  }
}
