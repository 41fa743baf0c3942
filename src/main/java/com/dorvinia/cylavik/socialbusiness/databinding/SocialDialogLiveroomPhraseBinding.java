/*
 * Binds the views of the live room phrase dialog layout to typed final fields. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds six required children by
 * id and throws on the first one that is missing, naming it in the message. getRoot returns the
 * root ConstraintLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialDialogLiveroomPhraseBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed only as a plain View, so widget-specific methods need a cast.
   */
  public final View bgView;

  public final EditText etContent;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContentState;

  public final TextView tvTitle;

  public SocialDialogLiveroomPhraseBinding(ConstraintLayout rootView,
      View bgView, EditText etContent, TextView tvCancel,
      TextView tvConfirm, TextView tvContentState, TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContentState = tvContentState;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(23665);
    try {
      return getRootLayout();
    } finally {
      MethodTracer.o(23665);
    }
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached until
   * the caller adds it somewhere.
   */
  public static SocialDialogLiveroomPhraseBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(23662);
    SocialDialogLiveroomPhraseBinding binding = inflate(inflater, null, false);
    MethodTracer.o(23662);
    return binding;
  }

  public static SocialDialogLiveroomPhraseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23663);
    // attachToRoot is always false here, so the layout root itself reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.social_dialog_liveroom_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialDialogLiveroomPhraseBinding binding = bind(root);
    MethodTracer.o(23663);
    return binding;
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it. The lookups search
   * the views beneath rootView.
   */
  public static SocialDialogLiveroomPhraseBinding bind(View rootView) {
    MethodTracer.i(23664);
    int id;
    // The first null lookup leaves id set to that view's id and jumps past construction. For
    // example, if tvConfirm is missing, tvContentState and tvTitle are never looked up.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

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

      id = R.id.tvContentState;
      TextView tvContentState = ViewBindings.findChildViewById(rootView, id);
      if (tvContentState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      SocialDialogLiveroomPhraseBinding binding = new SocialDialogLiveroomPhraseBinding(
          (ConstraintLayout) rootView, bgView, etContent,
          tvCancel, tvConfirm, tvContentState, tvTitle);
      MethodTracer.o(23664);
      return binding;
    }
    // The message carries the full resource name of the single view that stopped the lookup chain.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23664);
    throw exception;
  }
}
