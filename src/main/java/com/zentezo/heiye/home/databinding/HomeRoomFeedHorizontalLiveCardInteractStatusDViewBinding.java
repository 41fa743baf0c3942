/*
 * Wraps the interact-status D layout, whose root view is itself a LiveUpMicPortraitLayout, so
 * rootView and portraitLayout always hold the same object. inflate builds the view without
 * attaching it, adds it to parent only when asked, and hands it to bind. bind only checks for null
 * and casts; it looks up no child ids.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.common.common.live.ui.widget.LiveUpMicPortraitLayout;

/**
 * 首页房间feed
 */
public final class HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding implements ViewBinding {
  @NonNull
  public final LiveUpMicPortraitLayout rootView;

  @NonNull
  public final LiveUpMicPortraitLayout portraitLayout;

  public HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding(
      @NonNull LiveUpMicPortraitLayout rootView, @NonNull LiveUpMicPortraitLayout portraitLayout) {
    this.rootView = rootView;
    this.portraitLayout = portraitLayout;
  }

  /**
   * Typed form of the root; getRoot calls this, so both return the same LiveUpMicPortraitLayout.
   */
  @NonNull
  public LiveUpMicPortraitLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(32994);
    LiveUpMicPortraitLayout root = getRootLayout();
    MethodTracer.o(32994);
    return root;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(32992);
    // Passing false lets parent supply layout params without attaching the view, so the addView
    // below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.home_room_feed_horizontal_live_card_interact_status_d_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding binding = bind(root);
    MethodTracer.o(32992);
    return binding;
  }

  @NonNull
  public static HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(32993);
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      MethodTracer.o(32993);
      throw e;
    }

    // A rootView of any other class throws ClassCastException here; no child id is checked, unlike
    // the other bindings.
    LiveUpMicPortraitLayout portraitLayout = (LiveUpMicPortraitLayout) rootView;

    HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding binding = new HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding((LiveUpMicPortraitLayout) rootView,
        portraitLayout);
    MethodTracer.o(32993);
    return binding;
  }
}
