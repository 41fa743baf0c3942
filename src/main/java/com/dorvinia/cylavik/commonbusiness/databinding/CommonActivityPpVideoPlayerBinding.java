/*
 * Binds a FrameLayout layout that must contain a FrameLayout with id fl_video_container. The
 * one-argument inflate forwards to the three-argument one with no parent, and that method inflates
 * the layout and passes it to bind. bind returns a binding holding the root and the container, or
 * throws if the container is missing.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonActivityPpVideoPlayerBinding implements ViewBinding {
  
  public final FrameLayout rootLayout;

  public final FrameLayout videoContainer;

  public CommonActivityPpVideoPlayerBinding(FrameLayout rootLayout, FrameLayout videoContainer) {
    this.rootLayout = rootLayout;
    this.videoContainer = videoContainer;
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45764);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(45764);
    return layout;
  }

  public static CommonActivityPpVideoPlayerBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(45761);
    // With a null parent and attachToParent false, nothing is attached, and the root's layout
    // params are not resolved against any parent.
    CommonActivityPpVideoPlayerBinding binding = inflate(inflater, null, false);
    MethodTracer.o(45761);
    return binding;
  }

  public static CommonActivityPpVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(45762);
    View root = inflater.inflate(R.layout.common_activity_pp_video_player, parent, false);
    // The layout was inflated unattached and is added here, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    CommonActivityPpVideoPlayerBinding binding = bind(root);
    MethodTracer.o(45762);
    return binding;
  }

  public static CommonActivityPpVideoPlayerBinding bind(View rootView) {
    MethodTracer.i(45763);
    int id;
    missingId: {
      id = R.id.fl_video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and it runs only
      // after the container lookup has passed.
      CommonActivityPpVideoPlayerBinding binding = new CommonActivityPpVideoPlayerBinding((FrameLayout) rootView, videoContainer);
      MethodTracer.o(45763);
      return binding;
    }
    // id can only hold R.id.fl_video_container here, because that is the only lookup, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45763);
    throw exception;
  }

}
