/*
 * Binds the popupwindow_progress layout, a ConstraintLayout root holding a load_complete
 * RelativeLayout, a ProgressBar and a content TextView. Both inflate methods end in the
 * three-argument form, which inflates the layout and hands its root to bind. bind resolves the
 * three children in order and returns a binding, or throws a NullPointerException that names the
 * first one absent. getRoot, both inflate methods and bind each pair a MethodTracer.i call on
 * entry with a MethodTracer.o call using the same argument before returning or throwing.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;

/**
 * View binding for the popupwindow_progress layout.
 */
public final class PopupwindowProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout loadCompleteLayout;

  public final ProgressBar progressBar;

  public final TextView contentText;

  public PopupwindowProgressBinding(ConstraintLayout rootView,
      RelativeLayout loadCompleteLayout, ProgressBar progressBar,
      TextView contentText) {
    this.rootView = rootView;
    this.loadCompleteLayout = loadCompleteLayout;
    this.progressBar = progressBar;
    this.contentText = contentText;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(58851);
    ConstraintLayout root = getRootView();
    MethodTracer.o(58851);
    return root;
  }

  public static PopupwindowProgressBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(58848);
    // Passes no parent and false, so the root is built without parent layout parameters and left
    // unattached.
    PopupwindowProgressBinding popupwindowProgressBinding = PopupwindowProgressBinding.inflate(inflater, null, false);
    MethodTracer.o(58848);
    return popupwindowProgressBinding;
  }

  public static PopupwindowProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58849);
    // inflate is told false so it returns the inflated root. Attachment is done here instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    PopupwindowProgressBinding popupwindowProgressBinding = PopupwindowProgressBinding.bind(root);
    MethodTracer.o(58849);
    return popupwindowProgressBinding;
  }

  public static PopupwindowProgressBinding bind(View rootView) {
    MethodTracer.i(58850);
    int id;
    // Lookups are checked in the order load_complete, progressbar, tv_content. id is assigned
    // before each lookup, so a break keeps the id of the missing view.
    missingId: {
      id = R.id.load_complete;
      RelativeLayout loadCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadCompleteLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after all three lookups succeed.
      PopupwindowProgressBinding popupwindowProgressBinding = new PopupwindowProgressBinding((ConstraintLayout) rootView,
          loadCompleteLayout, progressBar, contentText);
      MethodTracer.o(58850);
      return popupwindowProgressBinding;
    }
    // Reached only by a break from the block above; getResourceName turns the id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(58850);
    throw exception;
  }
}
