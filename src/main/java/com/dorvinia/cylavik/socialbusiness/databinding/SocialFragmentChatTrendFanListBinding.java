/*
 * Binds the trend fan list fragment layout, whose root is itself a SmartRefreshLayout. bind finds
 * an included empty-state layout and delegates to its binding, then finds the list's RecyclerView.
 * The root is reused as both rootView and refreshLayout. A missing required view raises a
 * NullPointerException that names it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialFragmentChatTrendFanListBinding implements ViewBinding {
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

  /**
   * Nested binding for the included empty state, built from the view with id includeEmptyLayout.
   */
  public final SocialViewActiveMessageEmptyLayoutBinding emptyLayoutBinding;

  /**
   * Looked up under the id recyclerview, all lower case, which differs from the field's spelling.
   */
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView.
   */
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public SocialFragmentChatTrendFanListBinding(
      com.scwang.smart.refresh.layout.SmartRefreshLayout rootView,
      SocialViewActiveMessageEmptyLayoutBinding emptyLayoutBinding,
      RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(23673);
    try {
      return getRootLayout();
    } finally {
      MethodTracer.o(23673);
    }
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  public static SocialFragmentChatTrendFanListBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(23670);
    SocialFragmentChatTrendFanListBinding binding = inflate(inflater, null, false);
    MethodTracer.o(23670);
    return binding;
  }

  public static SocialFragmentChatTrendFanListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23671);
    // attachToRoot is false so that bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_fragment_chat_trend_fan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentChatTrendFanListBinding binding = bind(root);
    MethodTracer.o(23671);
    return binding;
  }

  public static SocialFragmentChatTrendFanListBinding bind(View rootView) {
    MethodTracer.i(23672);
    int id;
    missingId: {
      // Looked up first. If it is missing, id stays includeEmptyLayout and the RecyclerView lookup
      // is skipped.
      id = R.id.includeEmptyLayout;
      View includeEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyLayout == null) {
        break missingId;
      }
      SocialViewActiveMessageEmptyLayoutBinding emptyLayoutBinding = SocialViewActiveMessageEmptyLayoutBinding.bind(includeEmptyLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a SmartRefreshLayout, or this cast throws ClassCastException.
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView;

      // The same reference is passed for both rootView and refreshLayout.
      SocialFragmentChatTrendFanListBinding binding = new SocialFragmentChatTrendFanListBinding(refreshLayout, emptyLayoutBinding, recyclerView, refreshLayout);
      MethodTracer.o(23672);
      return binding;
    }
    // Builds the message from the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23672);
    throw exception;
  }
}
