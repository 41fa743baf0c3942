/*
 * Wraps the count-info layout whose root is the custom gift count view itself. inflate creates the
 * layout and passes the root to bind, which only checks the root for null and casts it. Each
 * public method pairs a MethodTracer enter and exit that share one number on every return or throw
 * path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftOperation.LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The layout root is itself the LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout. That is why this binding has no child
 * fields and bind looks nothing up.
 */
public final class LivePopGiftBoxCountLayoutBinding implements ViewBinding {
  @NonNull
  public final LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout rootView;

  public LivePopGiftBoxCountLayoutBinding(@NonNull LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout getRoot() {
    MethodTracer.enter(62650);
    LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout root = this.rootView;
    MethodTracer.exit(62650);
    return root;
  }

  @NonNull
  public static LivePopGiftBoxCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(62646);
    LivePopGiftBoxCountLayoutBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(62646);
    return binding;
  }

  @NonNull
  public static LivePopGiftBoxCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(62647);
    // Inflated detached, so attachToParent alone decides whether parent receives the view; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.live_pop_gift_box_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePopGiftBoxCountLayoutBinding binding = bind(root);
    MethodTracer.exit(62647);
    return binding;
  }

  @NonNull
  public static LivePopGiftBoxCountLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(62648);
    // The only check possible here is on the root itself; a null argument fails with a
    // NullPointerException whose message is just rootView, raised after the tracer exit.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.exit(62648);
      throw exception;
    }

    // Any root that is not of the custom layout type raises a ClassCastException at this cast.
    LivePopGiftBoxCountLayoutBinding binding = new LivePopGiftBoxCountLayoutBinding((LiveRoomGiftGiftPanelBottomOperationBoxGiftCountInfoLayout) rootView);
    MethodTracer.exit(62648);
    return binding;
  }
}
