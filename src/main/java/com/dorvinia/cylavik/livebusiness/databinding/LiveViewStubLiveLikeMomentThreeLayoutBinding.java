/*
 * Holds typed references to a FrameLayout root and three children: a progress bar, a restart
 * control and a back control. Inflation, with or without a parent, ends in bind. bind looks the
 * children up by id in order and throws a NullPointerException naming the first missing one. Each
 * static method and getRoot wraps its work in MethodTracer start and end calls with a per-method
 * number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 跟 live_view_stub_live_like_moment_three_layout 布局绑定的对象。
 * 
 */
public final class LiveViewStubLiveLikeMomentThreeLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ShapeTvTextView restartView;

  @NonNull
  public final ShapeTextView backView;

  public LiveViewStubLiveLikeMomentThreeLayoutBinding(@NonNull FrameLayout rootView,
                                                      @NonNull ProgressBar loadingBar, @NonNull ShapeTvTextView restartView,
                                                      @NonNull ShapeTextView backView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.restartView = restartView;
    this.backView = backView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.start(108185);
    FrameLayout frameLayout = rootView;
    MethodTracer.end(108185);
    return frameLayout;
  }

  @NonNull
  public static LiveViewStubLiveLikeMomentThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.start(108182);
    // Inflates with no parent and attaches nothing; the caller places the returned root.
    LiveViewStubLiveLikeMomentThreeLayoutBinding bind = inflate(inflater, null, false);
    MethodTracer.end(108182);
    return bind;
  }

  @NonNull
  public static LiveViewStubLiveLikeMomentThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.start(108183);
    // With attachToRoot false, the layout's own root is returned. Any parent only supplies layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.live_view_stub_live_like_moment_three_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewStubLiveLikeMomentThreeLayoutBinding bind = bind(root);
    MethodTracer.end(108183);
    return bind;
  }

  @NonNull
  public static LiveViewStubLiveLikeMomentThreeLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.start(108184);
    // The name of the first view that cannot be found goes into the exception.
    String missingId;
    // The first two lookups use like_moment_one_ ids and the third a like_moment_three_ id.
    // missingId mirrors each in camel case, so a missing back view is reported as
    // likeMomentThreeBack.
    missingId: {
      missingId = "likeMomentOneLoading";
      ProgressBar loadingBar = (ProgressBar) rootView.findViewById(R.id.like_moment_one_loading);
      if (loadingBar == null) {
        break missingId;
      }

      missingId = "likeMomentOneRestart";
      ShapeTvTextView restartView = (ShapeTvTextView) rootView.findViewById(R.id.like_moment_one_restart);
      if (restartView == null) {
        break missingId;
      }

      missingId = "likeMomentThreeBack";
      ShapeTextView backView = (ShapeTextView) rootView.findViewById(R.id.like_moment_three_back);
      if (backView == null) {
        break missingId;
      }

      // Reached only if all three views were found. The cast throws a ClassCastException when
      // rootView is not a FrameLayout.
      LiveViewStubLiveLikeMomentThreeLayoutBinding bind = new LiveViewStubLiveLikeMomentThreeLayoutBinding((FrameLayout) rootView,
          loadingBar, restartView, backView);
      MethodTracer.end(108184);
      return bind;
    }
    // The trace is ended before the throw so start and end stay paired on failure.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(108184);
    throw e;
  }
}
