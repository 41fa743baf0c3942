/*
 * View binding for a simple confirm dialog layout with a ConstraintLayout root, title, content,
 * cancel and confirm text views, and a plain View named viewLine. The inflate overloads share one
 * path: inflate detached against the optional parent, add the root to that parent only when asked,
 * then bind. bind checks the five children in a fixed order (tvCancel, tvConfirm, tvContent,
 * tvTitle, viewLine) and reports only the first one missing. For example, if tvConfirm and
 * viewLine are both absent, the error names tvConfirm.
 */
package com.dorvinia.cylavik.common.databinding;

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
import com.dorvinia.cylavik.common.R;

public final class BaseDialogSimpleConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  public BaseDialogSimpleConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51636);
    ConstraintLayout res = getRootLayout();
    MethodTracer.o(51636);
    return res;
  }

  @NonNull
  public static BaseDialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(51633);
    // A null parent and no attach give a root that sits in no view hierarchy until the caller adds
    // it.
    BaseDialogSimpleConfirmBinding r = inflate(inflater, null, false);
    MethodTracer.o(51633);
    return r;
  }

  @NonNull
  public static BaseDialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(51634);
    // At this point the parent, when one is given, is used only to build layout params.
    View root = inflater.inflate(R.layout.base_dialog_simple_confirm, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    BaseDialogSimpleConfirmBinding r = bind(root);
    MethodTracer.o(51634);
    return r;
  }

  @NonNull
  public static BaseDialogSimpleConfirmBinding bind(@NonNull View rootView) {
    MethodTracer.i(51635);
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId:
    {
      // Setting id before each lookup is what lets the message after the block name the right
      // view.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root causes a
      // ClassCastException.
      BaseDialogSimpleConfirmBinding r = new BaseDialogSimpleConfirmBinding((ConstraintLayout) rootView,
          tvCancel, tvConfirm, tvContent, tvTitle, viewLine);
      MethodTracer.o(51635);
      return r;
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(51635);
    throw e;
  }
}
