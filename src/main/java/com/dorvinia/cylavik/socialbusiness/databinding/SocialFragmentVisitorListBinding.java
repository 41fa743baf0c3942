/*
 * Binds the social_fragment_visitor_list layout, a FrameLayout root holding a RecyclerView and a
 * SmartRefreshLayout, into a holder with typed fields. The one-argument inflate delegates to the
 * three-argument one with no parent. That one inflates the layout and passes its root to bind,
 * which finds both children by id or throws NullPointerException naming the first one missing.
 * getRoot, inflate and bind pair a MethodTracer.i call at entry with a MethodTracer.o call on the
 * same number before each exit.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialFragmentVisitorListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SocialFragmentVisitorListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23689);
    FrameLayout root = getRootView();
    MethodTracer.o(23689);
    return root;
  }

  @NonNull
  public static SocialFragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(23686);
    // With a null parent and false, the root is created without parent-derived layout params and
    // left unattached for the caller to place.
    SocialFragmentVisitorListBinding binding = inflate(inflater, null, false);
    MethodTracer.o(23686);
    return binding;
  }

  @NonNull
  public static SocialFragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23687);
    // false here keeps the inflated root as the return value; attaching happens in the addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.social_fragment_visitor_list, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentVisitorListBinding binding = bind(root);
    MethodTracer.o(23687);
    return binding;
  }

  @NonNull
  public static SocialFragmentVisitorListBinding bind(@NonNull View rootView) {
    MethodTracer.i(23688);
    int id;
    // Any missing child view leaves the block so its resource name can be reported.
    missingId: {
      id = R.id.recyclerView;
      // Returns null when no view with this id sits under rootView, which jumps to the error path
      // with id still set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after both lookups succeed.
      SocialFragmentVisitorListBinding binding = new SocialFragmentVisitorListBinding((FrameLayout) rootView, recyclerView, refreshLayout);
      MethodTracer.o(23688);
      return binding;
    }

    // If recyclerView is absent, the block exits before refreshLayout is tried, so only the
    // recyclerView id is named.
    String missingId = rootView.getResources().getResourceName(id);

    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23688);
    throw exception;
  }
}
