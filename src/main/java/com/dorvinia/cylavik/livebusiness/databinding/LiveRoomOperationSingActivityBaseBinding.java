/*
 * Inflates or binds the live_room_operation_sing_activity_base layout, holding its
 * ConstraintLayout root and three required children. inflate forwards to inflateWithAttach with no
 * parent, inflateWithAttach inflates the layout and passes it to bind, and bind builds the binding
 * only when every child id is found. A missing child ends in a NullPointerException naming the
 * resource, so an id change in the layout must be mirrored here.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingActivityBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewClickArea;

  /**
   * Only stores the views; bind is the path that checks they exist before calling this.
   */
  public LiveRoomOperationSingActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View viewBackground,
      @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewBackground = viewBackground;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18511);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18511);
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOperationSingActivityBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18508);
    // With a null parent the inflated root receives no layout params from a container.
    LiveRoomOperationSingActivityBaseBinding binding = inflateWithAttach(inflater, null, false);
    MethodTracer.o(18508);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingActivityBaseBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18509);
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // explicit addView below does the attaching.
    View view = inflater.inflate(R.layout.live_room_operation_sing_activity_base, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(view);
    }
    LiveRoomOperationSingActivityBaseBinding binding = bind(view);
    MethodTracer.o(18509);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationSingActivityBaseBinding bind(@NonNull View rootView) {
    MethodTracer.i(18510);
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // A break skips the return below and falls to the error path with id still set to the failed
    // lookup; e.g. if flContainer is found but viewBackground is not, the message names
    // viewBackground.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      // The cast runs only after all three children are found and throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      LiveRoomOperationSingActivityBaseBinding binding = new LiveRoomOperationSingActivityBaseBinding((ConstraintLayout) rootView, flContainer, viewBackground,
          viewClickArea);
      MethodTracer.o(18510);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18510);
    throw e;
  }

}
