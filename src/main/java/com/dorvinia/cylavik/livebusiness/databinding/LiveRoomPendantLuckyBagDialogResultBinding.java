/*
 * Inflates the lucky bag result dialog layout, whose root is a FrameLayout, and binds seven
 * required children: an effect view, a close icon, three plain views and two ViewStubs. bind
 * checks each id in order and throws a NullPointerException naming the first one absent. Otherwise
 * it returns a binding whose fields never change. Every shown method except getRootLayout is
 * bracketed by a MethodTracer.i/o pair.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantLuckyBagDialogResultBinding implements ViewBinding {
  public final FrameLayout root;

  public final HYEffectView hyEffectView;

  public final IconFontTextView iftvClose;

  public final View viewBackground;

  public final View viewClickArea;

  public final View viewIcon;

  /**
   * The stub is bound in its uninflated form. A ViewStub removes itself from its parent when
   * inflated, so after that this reference no longer sits in the hierarchy.
   */
  public final ViewStub vsAudience;

  public final ViewStub vsPrizeResult;

  public LiveRoomPendantLuckyBagDialogResultBinding(FrameLayout root,
      HYEffectView hyEffectView, IconFontTextView iftvClose,
      View viewBackground, View viewClickArea, View viewIcon,
      ViewStub vsAudience, ViewStub vsPrizeResult) {
    this.root = root;
    this.hyEffectView = hyEffectView;
    this.iftvClose = iftvClose;
    this.viewBackground = viewBackground;
    this.viewClickArea = viewClickArea;
    this.viewIcon = viewIcon;
    this.vsAudience = vsAudience;
    this.vsPrizeResult = vsPrizeResult;
  }

  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18711);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(18711);
    return layout;
  }

  public static LiveRoomPendantLuckyBagDialogResultBinding inflate(
      LayoutInflater inflater) {
    MethodTracer.i(18708);
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    LiveRoomPendantLuckyBagDialogResultBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18708);
    return binding;
  }

  public static LiveRoomPendantLuckyBagDialogResultBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18709);
    // The root is never attached by the inflater itself; it is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_pendant_lucky_bag_dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomPendantLuckyBagDialogResultBinding binding = bind(root);
    MethodTracer.o(18709);
    return binding;
  }

  public static LiveRoomPendantLuckyBagDialogResultBinding bind(View rootView) {
    MethodTracer.i(18710);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each failed lookup leaves id on that view, so an absent iftvClose with hyEffectView
      // present reports iftvClose.
      id = R.id.hyEffectView;
      HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectView == null) {
        break missingId;
      }

      id = R.id.iftvClose;
      IconFontTextView iftvClose = ViewBindings.findChildViewById(rootView, id);
      if (iftvClose == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewClickArea;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.vsAudience;
      ViewStub vsAudience = ViewBindings.findChildViewById(rootView, id);
      if (vsAudience == null) {
        break missingId;
      }

      id = R.id.vsPrizeResult;
      ViewStub vsPrizeResult = ViewBindings.findChildViewById(rootView, id);
      if (vsPrizeResult == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws a
      // ClassCastException here instead of the missing-view exception.
      LiveRoomPendantLuckyBagDialogResultBinding binding = new LiveRoomPendantLuckyBagDialogResultBinding((FrameLayout) rootView, hyEffectView, iftvClose,
          viewBackground, viewClickArea, viewIcon, vsAudience, vsPrizeResult);
      MethodTracer.o(18710);
      return binding;
    }
    // Converts the failing id to its full resource name for the exception text, and closes the
    // tracer pair before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18710);
    throw e;
  }
}
