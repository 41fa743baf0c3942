/*
 * Binds live_layout_float_comment, whose content is inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's children to
 * that parent and then hands the parent to bind. bind finds the bubble container, the rich-content
 * text and the close view beneath it, and throws naming the first one that is missing. rootView is
 * typed as a plain View, so any container can act as the root.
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
import com.dorvinia.cylavik.livebusiness.R;

/** Binding for R.layout.live_layout_float_comment */
public final class LiveLayoutFloatCommentBinding implements ViewBinding {
  /**
   * Declared as View rather than a concrete layout type, because the root is whatever parent the
   * caller passes in, and bind never casts it.
   */
  @NonNull public final View rootView;
  @NonNull public final ConstraintLayout layoutBubble;
  @NonNull public final TextView textRichContent;
  @NonNull public final View viewClose;

  public LiveLayoutFloatCommentBinding(
      @NonNull View rootView,
      @NonNull ConstraintLayout layoutBubble,
      @NonNull TextView textRichContent,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.layoutBubble = layoutBubble;
    this.textRichContent = textRichContent;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutFloatCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    MethodTracer.i(18002);
    // A parent is required because the layout is inflated into it rather than standing alone;
    // passing null throws a NullPointerException with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      NullPointerException npe = new NullPointerException("parent");
      MethodTracer.o(18002);
      throw npe;
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // separate addView is needed. The view it returns is ignored, and bind is given parent itself.
    inflater.inflate(R.layout.live_layout_float_comment, parent);
    LiveLayoutFloatCommentBinding binding = bind(parent);
    MethodTracer.o(18002);
    return binding;
  }

  @NonNull
  public static LiveLayoutFloatCommentBinding bind(@NonNull View rootView) {
    MethodTracer.i(18003);
    int id;
    // Searches under the root in the order bubble, text, close, writing each id to id before the
    // lookup, so a break always reports the first absent child.
    missingId: {
      id = R.id.layoutBubble;
      ConstraintLayout layoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutBubble == null) {
        break missingId;
      }

      id = R.id.textRichContent;
      TextView textRichContent = ViewBindings.findChildViewById(rootView, id);
      if (textRichContent == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Passes rootView through uncast, so unlike the sibling bindings this step has no type
      // precondition on the root.
      LiveLayoutFloatCommentBinding binding = new LiveLayoutFloatCommentBinding(rootView, layoutBubble,
          textRichContent, viewClose);
      MethodTracer.o(18003);
      return binding;
    }
    // getResourceName maps the failing int id to its full resource name; a missing close view, for
    // example, gives a message ending in id/viewClose.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exc = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18003);
    throw exc;
  }
}
