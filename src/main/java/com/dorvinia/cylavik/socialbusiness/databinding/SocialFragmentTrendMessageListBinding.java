/*
 * View binding for the social_fragment_trend_message_list layout, whose root is a
 * SmartRefreshLayout holding a RecyclerView and an included layout bound as
 * SocialViewActiveMessageEmptyLayoutBinding. bind turns the included view into its own nested
 * binding and finds the list by id. It throws a NullPointerException with the resource name when
 * either one is absent. inflate passes freshly inflated views to bind.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialFragmentTrendMessageListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SocialViewActiveMessageEmptyLayoutBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is the same object as rootView, since bind takes the refresh layout from the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SocialFragmentTrendMessageListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SocialViewActiveMessageEmptyLayoutBinding layoutEmpty,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(125118);
    SmartRefreshLayout root = getRootLayout();
    MethodTracer.exit(125118);
    return root;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentTrendMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(125115);
    SocialFragmentTrendMessageListBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(125115);
    return binding;
  }

  @NonNull
  public static SocialFragmentTrendMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(125116);
    // attachToRoot stays false, so parent only supplies layout params; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.social_fragment_trend_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentTrendMessageListBinding bind = bind(root);
    MethodTracer.exit(125116);
    return bind;
  }

  @NonNull
  public static SocialFragmentTrendMessageListBinding bind(@NonNull View rootView) {
    MethodTracer.enter(125117);
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included view is bound by its own binding, which can throw its own missing-view
      // exception for children inside it.
      SocialViewActiveMessageEmptyLayoutBinding binding_layoutEmpty = SocialViewActiveMessageEmptyLayoutBinding.bind(layoutEmpty);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The refresh layout is the root, not a child, so it is cast rather than looked up; a root
      // of another type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      SocialFragmentTrendMessageListBinding binding = new SocialFragmentTrendMessageListBinding((SmartRefreshLayout) rootView, binding_layoutEmpty, recyclerview, refreshLayout);
      MethodTracer.exit(125117);
      return binding;
    }
    // id still holds the last id tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException =new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(125117);
    throw nullPointerException;
  }
}
