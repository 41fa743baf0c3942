/*
 * Binds live_layout_float_password_bubble, with a ConstraintLayout root holding a send-status
 * button, a close view, password and sponsor texts, and a divider. inflate creates the tree
 * detached, attaches it to the parent only on request, and delegates to bind. bind finds all five
 * children by id, builds the binding only when every lookup succeeds, and otherwise throws naming
 * the first child that was absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/** Binding for R.layout.live_layout_float_password_bubble */
public final class LiveLayoutFloatPasswordBubbleBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final Button btnSendStatus;
  @NonNull public final View closeView;
  @NonNull public final TextView tvPassword;
  @NonNull public final TextView tvSponsor;
  /**
   * Filled from the view whose id is view_divider, which uses snake case unlike this field, so the
   * id in bind has to change together with the layout.
   */
  @NonNull public final View viewDivider;

  public LiveLayoutFloatPasswordBubbleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btnSendStatus,
      @NonNull View closeView,
      @NonNull TextView tvPassword,
      @NonNull TextView tvSponsor,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSendStatus = btnSendStatus;
    this.closeView = closeView;
    this.tvPassword = tvPassword;
    this.tvSponsor = tvSponsor;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.i(18011);
    ConstraintLayout methodRet = rootView;
    MethodTracer.o(18011);
    return methodRet;
  }

  @NonNull
  public static LiveLayoutFloatPasswordBubbleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(18009);
    // Attach is always false at inflate time so that the explicit addView below is the only way
    // the root joins the parent; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.live_layout_float_password_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutFloatPasswordBubbleBinding binding = bind(root);
    MethodTracer.o(18009);
    return binding;
  }

  @NonNull
  public static LiveLayoutFloatPasswordBubbleBinding bind(@NonNull View rootView) {
    MethodTracer.i(18010);
    int id;
    // Lookups run in constructor order and overwrite id each time, so if both tvPassword and
    // tvSponsor are missing, the thrown message names tvPassword.
    missingId: {
      id = R.id.btnSendStatus;
      Button btnSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSendStatus == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout. The argument order must match the constructor,
      // since closeView and viewDivider share the View type and tvPassword and tvSponsor share
      // TextView, so a swap would still compile.
      LiveLayoutFloatPasswordBubbleBinding binding = new LiveLayoutFloatPasswordBubbleBinding((ConstraintLayout) rootView,
          btnSendStatus, closeView, tvPassword, tvSponsor, viewDivider);
      MethodTracer.o(18010);
      return binding;
    }
    // Converts the failing id into its resource name for the message; for example, a missing
    // divider gives a message ending in id/view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exc = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18010);
    throw exc;
  }
}
