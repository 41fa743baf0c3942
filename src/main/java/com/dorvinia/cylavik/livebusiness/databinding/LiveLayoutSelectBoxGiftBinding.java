/*
 * Gives typed access to a layout whose root is a FrameLayout holding one RecyclerView. inflate
 * always inflates the layout detached and adds its root to parent only when asked. bind checks for
 * the single child and casts the root to FrameLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutSelectBoxGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  public LiveLayoutSelectBoxGiftBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecycleView) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutSelectBoxGiftBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(102361);
    // Passes no parent, so the root is inflated without layout params from a parent and stays
    // unattached.
    LiveLayoutSelectBoxGiftBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(102361);
    return binding;
  }

  @NonNull
  public static LiveLayoutSelectBoxGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.enter(102362);
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so
    // addView below is the only place it gets attached; parent, if given, still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.live_layout_select_box_gift, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutSelectBoxGiftBinding binding = bind(root);
    MethodTracer.exit(102362);
    return binding;
  }

  @NonNull
  public static LiveLayoutSelectBoxGiftBinding bind(@NonNull View rootView) {
    MethodTracer.enter(102363);
    // With only one view to find, the check is done inline without the labelled block.
    RecyclerView mRecycleView = rootView.findViewById(R.id.mRecycleView);
    if (mRecycleView == null) {
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat("mRecycleView"));
      MethodTracer.exit(102363);
      throw exception;
    }

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    LiveLayoutSelectBoxGiftBinding binding = new LiveLayoutSelectBoxGiftBinding((FrameLayout) rootView,
        mRecycleView);
    MethodTracer.exit(102363);
    return binding;
  }
}
