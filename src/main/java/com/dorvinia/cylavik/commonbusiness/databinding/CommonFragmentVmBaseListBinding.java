/*
 * Binds the common_fragment_vm_base_list layout, whose root is a SmartRefreshLayout. inflate
 * builds the tree and calls bind, which finds the empty-state views and the RecyclerView by id.
 * The root itself is stored twice, as rootView and as refreshLayout. The resulting holder has
 * final fields. A missing child makes bind throw a NullPointerException with that child's resource
 * name. Each method keeps its MethodTracer.i and MethodTracer.o calls matched on every exit.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonFragmentVmBaseListBinding implements ViewBinding {
  public final SmartRefreshLayout rootView;

  public final TextView emptyContentText;

  public final IconFontTextView emptyIcon;

  public final ImageView emptyImage;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public CommonFragmentVmBaseListBinding(SmartRefreshLayout rootView,
      TextView emptyContentText, IconFontTextView emptyIcon,
      ImageView emptyImage, LinearLayout emptyLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyContentText = emptyContentText;
    this.emptyIcon = emptyIcon;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public SmartRefreshLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45816);
    SmartRefreshLayout smartRefreshLayout = getRootView();
    MethodTracer.o(45816);
    return smartRefreshLayout;
  }

  public static CommonFragmentVmBaseListBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(45813);
    // Passes null and false, so the inflated root is returned unattached and has no parent layout
    // params.
    CommonFragmentVmBaseListBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(45813);
    return inflate;
  }

  public static CommonFragmentVmBaseListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(45814);
    // The view is inflated unattached and added by hand when attachToParent is true, which keeps
    // the parent's layout params. That branch needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.common_fragment_vm_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonFragmentVmBaseListBinding inflate = bind(root);
    MethodTracer.o(45814);
    return inflate;
  }

  public static CommonFragmentVmBaseListBinding bind(View rootView) {
    MethodTracer.i(45815);
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Five ids are checked in this order, and id always holds the one just tried. If
      // emptyContent, emptyIcon and emptyImage are found but llEmptyLayout is missing, the
      // exception names llEmptyLayout and recyclerView is never looked up.
      id = R.id.emptyContent;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      IconFontTextView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.llEmptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id lookup here: the refresh layout is the root view itself, so this step cannot trigger
      // the missing-id error. It fails only with ClassCastException if the root is another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rootView and refreshLayout receive the same object, so either field can be used to reach
      // the refresh layout.
      CommonFragmentVmBaseListBinding commonFragmentVmBaseListBinding = new CommonFragmentVmBaseListBinding((SmartRefreshLayout) rootView, emptyContentText,
          emptyIcon, emptyImage, emptyLayout, recyclerView, refreshLayout);
      MethodTracer.o(45815);
      return commonFragmentVmBaseListBinding;
    }
    // Only breaks out of the labelled block reach this point. The message uses the resource name
    // of the last id tried, and the tracer is closed before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45815);
    throw nullPointerException;
  }
}
