/*
 * Binds a layout whose root is a SmartRefreshLayout holding one RecyclerView. inflate creates the
 * layout and passes its root to bind. bind finds the RecyclerView by id and casts the root, so the
 * same refresh layout object is exposed as both rootLayout and refreshLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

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
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewInviteUserListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView mIULRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public LiveViewInviteUserListBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull RecyclerView mIULRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.mIULRecyclerView = mIULRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19233);
    SmartRefreshLayout root = getRootLayout();
    MethodTracer.o(19233);
    return root;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LiveViewInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19231);
    // Inflation itself never attaches, and the root is added by hand only on request.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_view_invite_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewInviteUserListBinding instance = bind(root);
    MethodTracer.o(19231);
    return instance;
  }

  @NonNull
  public static LiveViewInviteUserListBinding bind(@NonNull View rootView) {
    MethodTracer.i(19232);

    int id = R.id.mIULRecyclerView;
    RecyclerView mIULRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing RecyclerView throws NullPointerException naming the id's resource, and the trace
    // is closed before the throw.
    if (mIULRecyclerView == null) {
      // missing resource IDs
      String resourceName = rootView.getResources().getResourceName(id);
      NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      MethodTracer.o(19232);
      throw e;
    }

    // The root itself is the refresh layout, so a root of any other type throws ClassCastException
    // here.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // refreshLayout is passed twice because the binding has no separate refresh view, and both
    // fields point at the root.
    LiveViewInviteUserListBinding liveViewInviteUserListBinding = new LiveViewInviteUserListBinding(refreshLayout,
        mIULRecyclerView, refreshLayout);
    MethodTracer.o(19232);
    return liveViewInviteUserListBinding;
  }
}
