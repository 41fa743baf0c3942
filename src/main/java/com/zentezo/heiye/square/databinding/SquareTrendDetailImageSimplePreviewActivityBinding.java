/*
 * Binds the square_trend_detail_image_simple_preview_activity layout, whose FrameLayout root holds
 * two required child views. Both inflate overloads lead into the three-argument one. That overload
 * inflates without attaching, adds the root to the parent if asked, then hands the root to bind.
 * bind finds each child by ID and either builds the binding or throws, naming the first one
 * missing. Each method pairs MethodTracer.i and MethodTracer.o with one number on every exit path.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.spider.ui.previewImage.ui.widget.SpiderPreviewImageView;

public final class SquareTrendDetailImageSimplePreviewActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final IconFontTextView iconBack;

  @NonNull
  public final SpiderPreviewImageView photoView;

  public SquareTrendDetailImageSimplePreviewActivityBinding(@NonNull FrameLayout rootLayout,
      @NonNull IconFontTextView iconBack, @NonNull SpiderPreviewImageView photoView) {
    this.rootLayout = rootLayout;
    this.iconBack = iconBack;
    this.photoView = photoView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(38154);
    FrameLayout root = getRootLayout();
    MethodTracer.o(38154);
    return root;
  }

  @NonNull
  public static SquareTrendDetailImageSimplePreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(38151);
    // A null parent with attach set to false yields a root that belongs to no parent. The caller
    // has to place it somewhere.
    SquareTrendDetailImageSimplePreviewActivityBinding viewBinding = inflate(inflater, null, false);
    MethodTracer.o(38151);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailImageSimplePreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(38152);
    // With attachToRoot false, inflate returns the layout root itself. The addView call below does
    // any attaching, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.square_trend_detail_image_simple_preview_activity, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    SquareTrendDetailImageSimplePreviewActivityBinding viewBinding = SquareTrendDetailImageSimplePreviewActivityBinding.bind(root);
    MethodTracer.o(38152);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailImageSimplePreviewActivityBinding bind(@NonNull View rootView) {
    MethodTracer.i(38153);
    int id;
    missingId: {
      id = R.id.iconBack;
      IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      SpiderPreviewImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other view type passed to bind throws
      // ClassCastException here.
      SquareTrendDetailImageSimplePreviewActivityBinding viewBinding = new SquareTrendDetailImageSimplePreviewActivityBinding((FrameLayout) rootView, iconBack, photoView);
      MethodTracer.o(38153);
      return viewBinding;
    }
    // id is the last ID tried. If iconBack is missing the message names iconBack; if only
    // photoView is missing it names photoView.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(38153);
    throw npe;
  }
}
