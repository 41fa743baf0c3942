/*
 * Wraps one inflated gift button layout and holds direct references to its five child views, so
 * callers use them without repeated lookups. Either inflate overload inflates the layout and hands
 * its root to bind; callers that already have a root can call bind directly. bind finds every
 * child by id and builds the binding, or throws naming the first one absent. Each public method
 * brackets its work with a MethodTracer enter and exit that share one number, and every return or
 * throw path calls exit first.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveMultipleGiftButtonBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to RelativeLayout, so getRoot returns the same
   * object that was bound.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iconFont;

  @NonNull
  public final RelativeLayout multipleLiveBtnLeft;

  @NonNull
  public final RelativeLayout multipleLiveBtnRight;

  @NonNull
  public final TextView multipleLiveBtnRightText;

  @NonNull
  public final TextView txtMultipleNum;

  public LiveMultipleGiftButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iconFont, @NonNull RelativeLayout multipleLiveBtnLeft,
      @NonNull RelativeLayout multipleLiveBtnRight, @NonNull TextView multipleLiveBtnRightText,
      @NonNull TextView txtMultipleNum) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.multipleLiveBtnLeft = multipleLiveBtnLeft;
    this.multipleLiveBtnRight = multipleLiveBtnRight;
    this.multipleLiveBtnRightText = multipleLiveBtnRightText;
    this.txtMultipleNum = txtMultipleNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(109888);
    RelativeLayout root = this.rootView;
    MethodTracer.exit(109888);
    return root;
  }

  @NonNull
  public static LiveMultipleGiftButtonBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(109885);
    // With a null parent the root gets no layout params from a parent and stays detached.
    LiveMultipleGiftButtonBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(109885);
    return binding;
  }

  @NonNull
  public static LiveMultipleGiftButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(109886);
    // attachToRoot is false so a non-null parent can supply layout params without adding the view;
    // the branch below does the attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_multiple_gift_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveMultipleGiftButtonBinding binding = bind(root);
    MethodTracer.exit(109886);
    return binding;
  }

  @NonNull
  public static LiveMultipleGiftButtonBinding bind(@NonNull View rootView) {
    MethodTracer.enter(109887);
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block, skips construction and lands on the throw
    // below with missingId naming the failed field. For example, if multiple_live_btn_right is
    // absent the message ends in multipleLiveBtnRight, and the views after it are never searched.
    missingId: {
      id = R.id.iconFont;
      missingId = "iconFont";
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.multiple_live_btn_left;
      missingId = "multipleLiveBtnLeft";
      RelativeLayout multipleLiveBtnLeft = rootView.findViewById(id);
      if (multipleLiveBtnLeft == null) {
        break missingId;
      }

      id = R.id.multiple_live_btn_right;
      missingId = "multipleLiveBtnRight";
      RelativeLayout multipleLiveBtnRight = rootView.findViewById(id);
      if (multipleLiveBtnRight == null) {
        break missingId;
      }

      id = R.id.multiple_live_btn_right_text;
      missingId = "multipleLiveBtnRightText";
      TextView multipleLiveBtnRightText = rootView.findViewById(id);
      if (multipleLiveBtnRightText == null) {
        break missingId;
      }

      id = R.id.txtMultipleNum;
      missingId = "txtMultipleNum";
      TextView txtMultipleNum = rootView.findViewById(id);
      if (txtMultipleNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      LiveMultipleGiftButtonBinding binding = new LiveMultipleGiftButtonBinding((RelativeLayout) rootView,
          iconFont, multipleLiveBtnLeft, multipleLiveBtnRight, multipleLiveBtnRightText,
          txtMultipleNum);
      MethodTracer.exit(109887);
      return binding;
    }
    // missingId holds the field's camel-case name, not the resource name.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(109887);
    throw exception;
  }
}
