/*
 * Binds the live_chat_main_view_stretch_operate layout: inflate builds the tree under an optional
 * parent and calls bind, which casts the root to ConstraintLayout, finds the arrow
 * IconFontTextView and the name AppCompatTextView beneath it, and passes them all to the
 * constructor. The root fills both rootLayout and container.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveChatMainViewStretchOperateBinding implements ViewBinding {
  @NonNull
  public final IconFontTextView iftvOperateArrow;

  @NonNull
  public final AppCompatTextView tvOperateName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  public LiveChatMainViewStretchOperateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull IconFontTextView iftvOperateArrow,
      @NonNull AppCompatTextView tvOperateName) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.iftvOperateArrow = iftvOperateArrow;
    this.tvOperateName = tvOperateName;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17706);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(17706);
    return root;
  }

  @NonNull
  public static LiveChatMainViewStretchOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17704);
    // attachToRoot false lets parent supply layout params without attaching the view; the addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_chat_main_view_stretch_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveChatMainViewStretchOperateBinding binding = bind(root);
    MethodTracer.o(17704);
    return binding;
  }

  @NonNull
  public static LiveChatMainViewStretchOperateBinding bind(@NonNull View rootView) {
    MethodTracer.i(17705);
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException
      // before either child is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iftvOperateArrow;
      // A view that has this id but another class throws ClassCastException at this assignment
      // instead of taking the missing-id path.
      IconFontTextView iftvOperateArrow = ViewBindings.findChildViewById(rootView, id);
      if (iftvOperateArrow == null) {
        break missingId;
      }

      id = R.id.tvOperateName;
      AppCompatTextView tvOperateName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateName == null) {
        break missingId;
      }

      // rootLayout is passed twice, so the rootLayout and container fields hold one object.
      LiveChatMainViewStretchOperateBinding binding = new LiveChatMainViewStretchOperateBinding(rootLayout, rootLayout, iftvOperateArrow, tvOperateName);
      MethodTracer.o(17705);
      return binding;
    }
    // Example: if only tvOperateName is absent, the arrow lookup passes, id is left at
    // R.id.tvOperateName, and the message ends in id/tvOperateName.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17705);
    throw exception;
  }
}
