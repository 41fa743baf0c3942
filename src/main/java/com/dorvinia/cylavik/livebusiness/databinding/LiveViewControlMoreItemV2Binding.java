/*
 * Binds the views of the live_view_control_more_item_v2 layout by adding them straight into a
 * required parent. inflate attaches the layout's views to parent and calls bind on parent, so the
 * parent becomes the binding's root and no cast is applied. bind looks up five children, two under
 * ids spelled differently from their fields. It either returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewControlMoreItemV2Binding implements ViewBinding {
  /**
   * Holds parent from inflate, or any View given to bind; kept as a plain View, so its type is
   * never checked.
   */
  public final View root;

  public final AppCompatImageView ivNew;

  public final ImageView liveControlMoreImg;

  public final TextView liveControlMoreName;

  public final TextView tvUnreadMsg;

  public final View viewRedDot;

  /**
   * Stores the views without checks; bind calls it only after confirming that each of the five
   * children is non-null.
   */
  public LiveViewControlMoreItemV2Binding(View root,
      AppCompatImageView ivNew, ImageView liveControlMoreImg,
      TextView liveControlMoreName, TextView tvUnreadMsg,
      View viewRedDot) {
    this.root = root;
    this.ivNew = ivNew;
    this.liveControlMoreImg = liveControlMoreImg;
    this.liveControlMoreName = liveControlMoreName;
    this.tvUnreadMsg = tvUnreadMsg;
    this.viewRedDot = viewRedDot;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LiveViewControlMoreItemV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    MethodTracer.i(19120);
    // A null parent is rejected before inflating, with the message "parent", and the tracer block
    // is closed first.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(19120);
      throw exception;
    }
    // The two-argument inflate attaches the views to parent; its return value is not kept because
    // bind works on parent itself and searches all of its descendants.
    inflater.inflate(R.layout.live_view_control_more_item_v2, parent);
    LiveViewControlMoreItemV2Binding inflate = bind(parent);
    MethodTracer.o(19120);
    return inflate;
  }

  public static LiveViewControlMoreItemV2Binding bind(View rootView) {
    MethodTracer.i(19121);
    // On the first missing child view, break out with its id.
    int id;
    // Example: if tvUnreadMsg is missing, the first three lookups succeed, id is R.id.tvUnreadMsg
    // at the break, and viewRedDot is never checked.
    missingId: {
      id = R.id.ivNew;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.live_control_more_img;
      ImageView liveControlMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (liveControlMoreImg == null) {
        break missingId;
      }

      id = R.id.live_control_more_name;
      TextView liveControlMoreName = ViewBindings.findChildViewById(rootView, id);
      if (liveControlMoreName == null) {
        break missingId;
      }

      id = R.id.tvUnreadMsg;
      TextView tvUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      id = R.id.viewRedDot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null views; rootView is passed through
      // unchanged.
      LiveViewControlMoreItemV2Binding binding = new LiveViewControlMoreItemV2Binding(rootView, ivNew,
          liveControlMoreImg, liveControlMoreName, tvUnreadMsg, viewRedDot);
      MethodTracer.o(19121);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19121);
    throw exception;
  }
}
