/*
 * View binding for the loading dialog layout, holding its FrameLayout root, an icon font view and
 * a message text view. Both inflate overloads go through the three-argument form: it inflates
 * without attaching, adds the root to the parent only when asked, and then binds. bind finds the
 * two children by id in a fixed order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.common.R;

public final class BaseDialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconFontTextView iconFontLoading;

  @NonNull
  public final TextView tvMsg;

  public BaseDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontTextView iconFontLoading, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.iconFontLoading = iconFontLoading;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(51620);
    FrameLayout res = getRootLayout();
    MethodTracer.o(51620);
    return res;
  }

  @NonNull
  public static BaseDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(51617);
    // With no parent, the inflated root is detached and receives no layout params from a
    // container.
    BaseDialogLoadingBinding r = inflate(inflater, null, false);
    MethodTracer.o(51617);
    return r;
  }

  @NonNull
  public static BaseDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(51618);
    // Passing false for attach lets parent supply layout params without adding the view; adding is
    // done separately below.
    View root = inflater.inflate(R.layout.base_dialog_loading, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    BaseDialogLoadingBinding r = bind(root);
    MethodTracer.o(51618);
    return r;
  }

  @NonNull
  public static BaseDialogLoadingBinding bind(@NonNull View rootView) {
    MethodTracer.i(51619);
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId:
    {
      id = R.id.iconFontLoading;
      IconFontTextView iconFontLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconFontLoading == null) {
        break missingId;
      }

      // This lookup is reached only when iconFontLoading was found, so a missing icon is reported
      // ahead of a missing message view.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      BaseDialogLoadingBinding r = new BaseDialogLoadingBinding((FrameLayout) rootView,
          iconFontLoading, tvMsg);
      MethodTracer.o(51619);
      return r;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(51619);
    throw e;
  }
}
