/*
 * Binds a layout whose root is a ConstraintLayout holding a LiveControlMoreItem and a text view.
 * inflate creates the root detached, adds it to the parent if asked, then calls bind. bind finds
 * both children by id and builds the binding, or throws naming the first missing child.
 * getRootLayout gives the root as a ConstraintLayout, and getRoot widens the same object to View.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreItem;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationViewControlItemGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LiveControlMoreItem controlItemView;

  @NonNull
  public final TextView tvClearCharmDesc;

  public LiveRoomOperationViewControlItemGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveControlMoreItem controlItemView, @NonNull TextView tvClearCharmDesc) {
    this.rootView = rootView;
    this.controlItemView = controlItemView;
    this.tvClearCharmDesc = tvClearCharmDesc;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18659);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18659);
    return constraintLayout;
  }

  @NonNull
  public static LiveRoomOperationViewControlItemGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18657);
    // Attach is always false in this call: the parent, if given, only supplies layout params, and
    // addView does the attaching. parent must be non-null when attachToParent is true. There is no
    // one-argument inflate, so callers pass null and false to get a detached root.
    View root = inflater.inflate(R.layout.live_room_operation_view_control_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationViewControlItemGuideBinding binding = bind(root);
    MethodTracer.o(18657);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationViewControlItemGuideBinding bind(@NonNull View rootView) {
    MethodTracer.i(18658);
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // controlItemView is checked before tvClearCharmDesc; if both are missing, only
      // controlItemView is named in the exception.
      id = R.id.controlItemView;
      LiveControlMoreItem controlItemView = ViewBindings.findChildViewById(rootView, id);
      if (controlItemView == null) {
        break missingId;
      }

      id = R.id.tvClearCharmDesc;
      TextView tvClearCharmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCharmDesc == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after both
      // children were found.
      LiveRoomOperationViewControlItemGuideBinding binding = new LiveRoomOperationViewControlItemGuideBinding((ConstraintLayout) rootView,
          controlItemView, tvClearCharmDesc);
      MethodTracer.o(18658);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18658);
    throw e;
  }
}
