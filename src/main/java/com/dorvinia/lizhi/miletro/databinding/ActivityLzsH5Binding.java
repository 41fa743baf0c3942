/*
 * Binds the activity_lzs_h5 layout, which holds a back icon, a title bar and an LWebView, to typed
 * fields. inflate builds the layout detached and passes its root to bind, which checks iv_back,
 * title_layout and webView in that order and either builds the binding or throws a
 * NullPointerException naming the first id it did not find. getRoot, both inflate overloads and
 * bind are each wrapped in a MethodTracer enter and exit pair.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.sdk.webview.LWebView;

public final class ActivityLzsH5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The LWebView instance from the layout, handed over as found, with no settings applied in this
   * class.
   */
  @NonNull
  public final LWebView webView;

  public ActivityLzsH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivBack, @NonNull ConstraintLayout titleLayout,
      @NonNull LWebView webView) {
    this.rootLayout = rootView;
    this.ivBack = ivBack;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58803);
    ConstraintLayout root = getRootLayout();
    MethodTracer.onMethodExit(58803);
    return root;
  }

  @NonNull
  public static ActivityLzsH5Binding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.onMethodEnter(58800);
    ActivityLzsH5Binding binding = inflate(inflater, null, false);
    MethodTracer.onMethodExit(58800);
    return binding;
  }

  @NonNull
  public static ActivityLzsH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(58801);
    // Inflated without attaching, so the returned view is the layout root itself while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_lzs_h5, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLzsH5Binding binding = bind(root);
    MethodTracer.onMethodExit(58801);
    return binding;
  }

  @NonNull
  public static ActivityLzsH5Binding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(58802);
    // Leaves the block at the first missing view, with id still holding its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      LWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all three lookups succeed.
      ActivityLzsH5Binding binding = new ActivityLzsH5Binding((ConstraintLayout) rootView, ivBack, titleLayout, webView);
      MethodTracer.onMethodExit(58802);
      return binding;
    }
    // With iv_back and title_layout present but webView absent, id ends as R.id.webView and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.onMethodExit(58802);
    throw exception;
  }
}
