/*
 * Binds a hint item whose root is a ConstraintLayout holding an ImageView and a TextView. Its only
 * factory is bind, which works on a view the caller already has, such as the cl_clear and
 * cl_completed items found by ActivityLzsExtraInfoBinding.bind. bind checks iv_hint, then tv_hint,
 * and throws a NullPointerException naming the first missing one.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;

public final class ItemLzsHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHint;

  public ItemLzsHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivHint,
      @NonNull TextView tvHint) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.ivHint = ivHint;
    this.tvHint = tvHint;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58831);
    ConstraintLayout root = getRootLayout();
    MethodTracer.onMethodExit(58831);
    return root;
  }

  @NonNull
  public static ItemLzsHintBinding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(58830);
    // Leaves the block at the first missing view, with id still holding its id.
    int id;
    missingId: {
      // The root itself is the container, cast before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view
      // exception.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      ItemLzsHintBinding binding = new ItemLzsHintBinding(containerLayout, containerLayout, ivHint,
          tvHint);
      MethodTracer.onMethodExit(58830);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.onMethodExit(58830);
    throw exception;
  }
}
