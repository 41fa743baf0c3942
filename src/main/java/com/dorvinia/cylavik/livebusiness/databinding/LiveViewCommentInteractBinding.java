/*
 * Binds the live_view_comment_interact layout, whose root must be a ConstraintLayout, to a text
 * view and two plain View buttons. inflate builds the layout without attaching it, adds it to
 * parent when attachToParent is true, and passes the new root to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first absent id, so every binding
 * it returns holds non-null views.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewCommentInteractBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView tvContent;

  /**
   * Typed as plain View, so whatever view class sits under this id is accepted.
   */
  public final View viewLeftButton;

  public final View viewRightButton;

  public LiveViewCommentInteractBinding(ConstraintLayout root,
      TextView tvContent, View viewLeftButton, View viewRightButton) {
    this.root = root;
    this.tvContent = tvContent;
    this.viewLeftButton = viewLeftButton;
    this.viewRightButton = viewRightButton;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(19113);
    ConstraintLayout rootLayout = getRootLayout();
    MethodTracer.o(19113);
    return rootLayout;
  }

  public ConstraintLayout getRootLayout() {
    return root;
  }

  public static LiveViewCommentInteractBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19111);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.live_view_comment_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewCommentInteractBinding binding = LiveViewCommentInteractBinding.bind(root);
    MethodTracer.o(19111);
    return binding;
  }

  public static LiveViewCommentInteractBinding bind(View rootView) {
    MethodTracer.i(19112);
    // On the first missing child view, break out with its id.
    int id;
    // Example: if only viewRightButton is absent, the first two lookups succeed and id is
    // R.id.viewRightButton at the break.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewLeftButton;
      View viewLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftButton == null) {
        break missingId;
      }

      id = R.id.viewRightButton;
      View viewRightButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRightButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookups, so a root of another type throws
      // ClassCastException, not the missing-view message.
      LiveViewCommentInteractBinding binding = new LiveViewCommentInteractBinding((ConstraintLayout) rootView,
          tvContent, viewLeftButton, viewRightButton);
      MethodTracer.o(19112);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19112);
    throw exception;
  }
}
