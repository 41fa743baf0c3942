/*
 * Binds the headline-gift explanation layout, under a FrameLayout root: a background frame, a
 * close icon-font button, a content area and the explanation text. inflate produces a detached
 * root, attaches it only when asked and hands it to bind. bind resolves the four ids in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHeadlineGiftExplainBinding implements ViewBinding {
  /**
   * Comes from casting bind's argument, so a root that is not a FrameLayout fails with
   * ClassCastException before the binding is built.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final IconFontTextView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView explain;

  public LiveViewHeadlineGiftExplainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull IconFontTextView close, @NonNull ConstraintLayout content,
      @NonNull TextView explain) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.content = content;
    this.explain = explain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewHeadlineGiftExplainBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(104896);
    LiveViewHeadlineGiftExplainBinding s = inflate(inflater, null, false);
    MethodTracer.exit(104896);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(104897);
    // attachToRoot false keeps the returned view as the inflated root; parent, if given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.live_view_headline_gift_explain, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHeadlineGiftExplainBinding s = bind(root);
    MethodTracer.exit(104897);
    return s;
  }

  @NonNull
  public static LiveViewHeadlineGiftExplainBinding bind(@NonNull View rootView) {
    MethodTracer.enter(104898);
    String missingId;
    // A labelled block: each failed lookup breaks out with missingId already naming it, so the
    // code after the block runs only on failure. For example, bg and close found but content
    // absent gives "Missing required view with ID: content".
    missingId: {
      missingId = "bg";
      FrameLayout bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "close";
      IconFontTextView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "content";
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "explain";
      TextView explain = rootView.findViewById(R.id.explain);
      if (explain == null) {
        break missingId;
      }

      LiveViewHeadlineGiftExplainBinding s = new LiveViewHeadlineGiftExplainBinding((FrameLayout) rootView,
          bg, close, content, explain);
      MethodTracer.exit(104898);
      return s;
    }
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(104898);
    throw s;
  }
}
