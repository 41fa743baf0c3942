/*
 * Binds a layout whose root is a ViewPager2, exposing it both as rootView and as pager, since the
 * layout's pager is the root itself. inflate builds the view from its resource and defers to bind,
 * which only checks for null and casts.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftpanelGiftpageViewPagerBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ViewPager2 pager;

  public LiveRoomGiftGiftpanelGiftpageViewPagerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    MethodTracer.i(18245);
    ViewPager2 root = this.rootView;
    MethodTracer.o(18245);
    return root;
  }

  @NonNull
  public static LiveRoomGiftGiftpanelGiftpageViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18243);
    // attachToRoot false lets the inflater use parent for layout params while the adding is done
    // below only on request; attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.live_room_gift_giftpanel_giftpage_view_pager, parent,
        false);
    if (attachToParent) {
      parent.addView(view);
    }

    LiveRoomGiftGiftpanelGiftpageViewPagerBinding
        binding = bind(view);
    MethodTracer.o(18243);
    return binding;
  }

  @NonNull
  public static LiveRoomGiftGiftpanelGiftpageViewPagerBinding bind(@NonNull View rootView) {
    MethodTracer.i(18244);
    // There is no child lookup here, so this null check is the only guard; it throws a
    // NullPointerException with the message rootView before the cast could fail.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.o(18244);
      throw exception;
    } else {
      // A root of another class throws ClassCastException here, without a tracer o call for this
      // method.
      ViewPager2 root = (ViewPager2) rootView;
      LiveRoomGiftGiftpanelGiftpageViewPagerBinding
          binding = new LiveRoomGiftGiftpanelGiftpageViewPagerBinding(
          root, root);
      MethodTracer.o(18244);
      return binding;
    }
  }
}
