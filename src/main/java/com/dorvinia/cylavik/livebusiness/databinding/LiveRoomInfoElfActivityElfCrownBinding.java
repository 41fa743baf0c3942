/*
 * Binds the elf crown layout, a ConstraintLayout root with ten required children, to typed fields.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * without attaching, optionally adds the root to the parent, and passes the root to bind. bind
 * looks up each child in a fixed order, stops at the first one missing and throws with its
 * resource name; otherwise it casts the root to ConstraintLayout and builds the binding. getRoot
 * returns the same object as getRootLayout, only typed as View.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * A view Binding object generate from layout live_room_info_elf_activity_elf_crown.xml.
 */
public final class LiveRoomInfoElfActivityElfCrownBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before construction.
   */
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id clRootView, not from an id named after the field.
   */
  public final ConstraintLayout clRoot;

  public final IconFontTextView iftvElfRule;

  public final View ivEmpty;

  public final TextView tvElfCrownOperation;

  public final TextView tvElfHold;

  public final TextView tvElfRule;

  public final TextView tvEmpty;

  public final View viewBasePoint;

  public final View viewElfTitle;

  /**
   * Keeps the stub object itself; nothing in this class inflates it.
   */
  public final ViewStub viewStubElfView;

  public LiveRoomInfoElfActivityElfCrownBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, IconFontTextView iftvElfRule,
      View ivEmpty, TextView tvElfCrownOperation, TextView tvElfHold,
      TextView tvElfRule, TextView tvEmpty, View viewBasePoint,
      View viewElfTitle, ViewStub viewStubElfView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iftvElfRule = iftvElfRule;
    this.ivEmpty = ivEmpty;
    this.tvElfCrownOperation = tvElfCrownOperation;
    this.tvElfHold = tvElfHold;
    this.tvElfRule = tvElfRule;
    this.tvEmpty = tvEmpty;
    this.viewBasePoint = viewBasePoint;
    this.viewElfTitle = viewElfTitle;
    this.viewStubElfView = viewStubElfView;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18271);
    ConstraintLayout layout = getRootLayout();
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18271);
    return layout;
  }

  public static LiveRoomInfoElfActivityElfCrownBinding inflate(LayoutInflater inflater) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18268);
    // Because no parent is given, this path never attaches the root anywhere.
    LiveRoomInfoElfActivityElfCrownBinding binding = inflate(inflater, null, false);
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18268);
    return binding;
  }

  public static LiveRoomInfoElfActivityElfCrownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18269);
    // attach is always passed as false here. The parent, if any, only supplies layout params for
    // the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.live_room_info_elf_activity_elf_crown, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups stay within this layout's own
    // views.
    LiveRoomInfoElfActivityElfCrownBinding binding = bind(root);
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18269);
    return binding;
  }

  public static LiveRoomInfoElfActivityElfCrownBinding bind(View rootView) {
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.i(18270);
    // The first missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.clRootView;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iftvElfRule;
      IconFontTextView iftvElfRule = ViewBindings.findChildViewById(rootView, id);
      if (iftvElfRule == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      View ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvElfCrownOperation;
      TextView tvElfCrownOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvElfCrownOperation == null) {
        break missingId;
      }

      id = R.id.tvElfHold;
      TextView tvElfHold = ViewBindings.findChildViewById(rootView, id);
      if (tvElfHold == null) {
        break missingId;
      }

      id = R.id.tvElfRule;
      TextView tvElfRule = ViewBindings.findChildViewById(rootView, id);
      if (tvElfRule == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.viewBasePoint;
      View viewBasePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewBasePoint == null) {
        break missingId;
      }

      id = R.id.viewElfTitle;
      View viewElfTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewElfTitle == null) {
        break missingId;
      }

      id = R.id.viewStubElfView;
      ViewStub viewStubElfView = ViewBindings.findChildViewById(rootView, id);
      if (viewStubElfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout. It runs only after all ten lookups succeed, so a missing child is
      // reported first.
      LiveRoomInfoElfActivityElfCrownBinding binding = new LiveRoomInfoElfActivityElfCrownBinding((ConstraintLayout) rootView, clRoot, iftvElfRule, ivEmpty, tvElfCrownOperation, tvElfHold, tvElfRule, tvEmpty, viewBasePoint, viewElfTitle, viewStubElfView);
      com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18270);
      return binding;
    }
    // For example, if tvElfRule is absent, the first five lookups succeed, id still holds
    // R.id.tvElfRule, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    com.zentezo.component.tekiapm.tracer.block.MethodTracer.o(18270);
    throw nullPointerException;
  }
}
