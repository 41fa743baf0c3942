/*
 * Binds the live_view_host_list layout, a FrameLayout root holding a loading indicator and a
 * RecyclerView, into one holder object. inflate builds the view tree and bind resolves both
 * children in a fixed order, so callers get either every view or an exception. getRoot, inflate
 * and bind each pair MethodTracer.enter with an exit that carries the same number on every return
 * or throw path.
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

import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHostListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public LiveViewHostListBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(80858);
    FrameLayout root = rootView;
    MethodTracer.exit(80858);
    return root;
  }

  @NonNull
  public static LiveViewHostListBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(80855);
    // A null parent with false attach yields a detached root that the caller must add to a
    // hierarchy itself.
    LiveViewHostListBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(80855);
    return binding;
  }

  @NonNull
  public static LiveViewHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(80856);
    View root = inflater.inflate(R.layout.live_view_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHostListBinding binding = bind(root);
    MethodTracer.exit(80856);
    return binding;
  }

  @NonNull
  public static LiveViewHostListBinding bind(@NonNull View rootView) {
    MethodTracer.enter(80857);
    int id;
    String missingId;
    // Each lookup sets missingId before searching, so a break leaves the name of the first view
    // not found. If loadingView is present but recyclerView is not, the message ends in
    // recyclerView.
    missingId: {
      id = R.id.loading_view;
      missingId = "loadingView";
      AVLoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      LiveViewHostListBinding bind = new LiveViewHostListBinding((FrameLayout) rootView, loadingView,
          recyclerView);
      MethodTracer.exit(80857);
      return bind;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit runs before the throw, so the traced method is closed on the failure path too.
    MethodTracer.exit(80857);
    throw e;
  }
}
