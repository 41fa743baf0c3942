/*
 * Binds the common_dialog_upload_progress layout: inflate creates the views and hands the root to
 * bind. bind resolves five children by id, among them a CircleProgressView, several TextViews and
 * an IconFontTextView, and wraps them with the FrameLayout root in a holder of final fields. If
 * any child is absent, bind throws a NullPointerException carrying that child's resource name.
 * Every method pairs MethodTracer.i with MethodTracer.o using its own number on each way out.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.CircleProgressView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonDialogUploadProgressBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final CircleProgressView cpv;

  public final TextView cancelText;

  public final IconFontTextView completeIcon;

  public final TextView completeTipsText;

  public final TextView progressText;

  public CommonDialogUploadProgressBinding(FrameLayout rootView,
      CircleProgressView cpv, TextView cancelText,
      IconFontTextView completeIcon, TextView completeTipsText,
      TextView progressText) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.cancelText = cancelText;
    this.completeIcon = completeIcon;
    this.completeTipsText = completeTipsText;
    this.progressText = progressText;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45804);
    FrameLayout frameLayout = getRootView();
    MethodTracer.o(45804);
    return frameLayout;
  }

  public static CommonDialogUploadProgressBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(45801);
    // The one-argument form passes a null parent and false, so no attachment happens and the
    // caller must add getRoot to a container itself.
    CommonDialogUploadProgressBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(45801);
    return inflate;
  }

  public static CommonDialogUploadProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(45802);
    // attachToRoot is false here and attaching is done by addView below, which keeps the parent's
    // layout params. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.common_dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonDialogUploadProgressBinding inflate = bind(root);
    MethodTracer.o(45802);
    return inflate;
  }

  public static CommonDialogUploadProgressBinding bind(View rootView) {
    MethodTracer.i(45803);
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is set before each one. If cpv and tv_cancel exist
      // but tv_complete does not, the loop of checks stops there and the exception names
      // tv_complete.
      id = R.id.cpv;
      CircleProgressView cpv = ViewBindings.findChildViewById(rootView, id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      IconFontTextView completeIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.tv_complete_tips;
      TextView completeTipsText = ViewBindings.findChildViewById(rootView, id);
      if (completeTipsText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Every child lookup has succeeded here. rootView must be a FrameLayout or the cast throws
      // ClassCastException.
      CommonDialogUploadProgressBinding commonDialogUploadProgressBinding = new CommonDialogUploadProgressBinding((FrameLayout) rootView, cpv, cancelText,
          completeIcon, completeTipsText, progressText);
      MethodTracer.o(45803);
      return commonDialogUploadProgressBinding;
    }
    // The id left over from the failed lookup becomes a readable resource name in the message, and
    // the trace is closed before the exception leaves.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45803);
    throw nullPointerException;
  }
}
