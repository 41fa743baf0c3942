/*
 * Inflates the small floating lucky bag layout and binds its ConstraintLayout root plus an image
 * and a countdown text. bind looks both children up and either returns a binding or throws a
 * NullPointerException naming the missing id. Only the three-argument inflate is offered, so
 * callers always choose a parent and whether to attach.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantLuckyBagDragFloatViewBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivLuckyBag;

  public final TextView tvCountDown;

  public LiveRoomPendantLuckyBagDragFloatViewBinding(ConstraintLayout root,
      ImageView ivLuckyBag, TextView tvCountDown) {
    this.root = root;
    this.ivLuckyBag = ivLuckyBag;
    this.tvCountDown = tvCountDown;
  }

  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18715);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(18715);
    return layout;
  }

  /**
   * The inflater gets parent only for layout params; the view is added to parent afterwards and
   * only when attachToParent is true, which requires parent to be non-null.
   */
  public static LiveRoomPendantLuckyBagDragFloatViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18713);
    View root = inflater.inflate(R.layout.live_room_pendant_lucky_bag_drag_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomPendantLuckyBagDragFloatViewBinding binding = bind(root);
    MethodTracer.o(18713);
    return binding;
  }

  public static LiveRoomPendantLuckyBagDragFloatViewBinding bind(View rootView) {
    MethodTracer.i(18714);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivLuckyBag is checked before tvCountDown, so if both are absent the exception names
      // ivLuckyBag.
      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      LiveRoomPendantLuckyBagDragFloatViewBinding binding = new LiveRoomPendantLuckyBagDragFloatViewBinding((ConstraintLayout) rootView, ivLuckyBag,
          tvCountDown);
      MethodTracer.o(18714);
      return binding;
    }
    // Builds the message from the full resource name of the failing id, then closes the tracer
    // pair before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18714);
    throw e;
  }
}
