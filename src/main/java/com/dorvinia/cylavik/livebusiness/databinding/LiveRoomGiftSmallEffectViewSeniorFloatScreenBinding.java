/*
 * Binds a merge-style layout, whose children are inflated straight into a caller's parent, to
 * typed references to six of those children. inflate adds the layout's views to the parent and
 * then hands the parent itself to bind, so the binding's root is the caller's ViewGroup rather
 * than a newly created view. bind looks up each child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. Every tracer entry call is matched by
 * an exit call with the same number on each return and throw path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * A view Binding object generate from layout live_room_gift_small_effect_view_senior_float_screen.xml.
 */
public final class LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding implements ViewBinding {
  /**
   * The view the children were found under. For bindings made by inflate, this is the parent that
   * was passed in, not a view created from the layout.
   */
  public final View rootView;

  /**
   * All six child fields are non-null when the binding comes from bind, because bind throws before
   * construction if any lookup fails.
   */
  public final HorizontalScrollView horizontalScrollView;

  public final HYEffectView hyEffectViewBg;

  public final ImageView ivGiftPicture;

  public final LinearLayoutCompat llRichText;

  public final RelativeLayout rlRichText;

  public final View viewClick;

  /**
   * Stores the references without checking them, so the non-null guarantee on the fields holds
   * only when this is called from bind.
   */
  public LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding(View rootView,
      HorizontalScrollView horizontalScrollView, HYEffectView hyEffectViewBg,
      ImageView ivGiftPicture, LinearLayoutCompat llRichText,
      RelativeLayout rlRichText, View viewClick) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.hyEffectViewBg = hyEffectViewBg;
    this.ivGiftPicture = ivGiftPicture;
    this.llRichText = llRichText;
    this.rlRichText = rlRichText;
    this.viewClick = viewClick;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18266);
    // A null parent is rejected up front, since the layout would have nowhere to put its children
    // and bind would get no root to search.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      // The exit call runs before the throw, so the tracer pair stays balanced on this path too.
      com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18266);
      throw nullPointerException;
    }
    // The two-argument inflate attaches the layout's views to the parent and returns the parent,
    // so its result is not needed here.
    inflater.inflate(R.layout.live_room_gift_small_effect_view_senior_float_screen, parent);
    // bind is given the parent, so its lookups search everything under that parent, including
    // views it held before this call.
    LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding binding = bind(parent);
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18266);
    return binding;
  }

  public static LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding bind(View rootView) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18267);
    // The first missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hyEffectViewBg;
      HYEffectView hyEffectViewBg = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewBg == null) {
        break missingId;
      }

      id = R.id.ivGiftPicture;
      ImageView ivGiftPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPicture == null) {
        break missingId;
      }

      id = R.id.llRichText;
      LinearLayoutCompat llRichText = ViewBindings.findChildViewById(rootView, id);
      if (llRichText == null) {
        break missingId;
      }

      id = R.id.rlRichText;
      RelativeLayout rlRichText = ViewBindings.findChildViewById(rootView, id);
      if (rlRichText == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding binding = new LiveRoomGiftSmallEffectViewSeniorFloatScreenBinding(rootView, horizontalScrollView, hyEffectViewBg, ivGiftPicture, llRichText, rlRichText, viewClick);
      com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18267);
      return binding;
    }
    // Turns the numeric id of the failed lookup into its resource name for the message. For
    // example, if llRichText is absent, the first three lookups succeed, id still holds
    // R.id.llRichText, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18267);
    throw nullPointerException;
  }
}
