/*
 * Holds typed references to a ConstraintLayout root and its six children: two shape text controls,
 * a progress bar and three text views. Callers get a binding either by inflating the layout, with
 * or without attaching it to a parent, or by handing an inflated root to bind. Both routes finish
 * in bind, which finds each child by id and throws a NullPointerException with the first missing
 * name. Each static method and getRoot brackets its work with MethodTracer start and end calls
 * using its own number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 跟 live_view_stub_live_like_moment_one_layout 布局绑定的对象。
 * 
 */
public final class LiveViewStubLiveLikeMomentOneLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView backView;

  @NonNull
  public final ShapeTvTextView startView;

  @NonNull
  public final ProgressBar startLoadingBar;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView tip2View;

  @NonNull
  public final TextView titleView;

  public LiveViewStubLiveLikeMomentOneLayoutBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ShapeTextView backView, @NonNull ShapeTvTextView startView,
                                                    @NonNull ProgressBar startLoadingBar, @NonNull TextView tipView, @NonNull TextView tip2View,
                                                    @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.startView = startView;
    this.startLoadingBar = startLoadingBar;
    this.tipView = tipView;
    this.tip2View = tip2View;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.start(110194);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.end(110194);
    return constraintLayout;
  }

  @NonNull
  public static LiveViewStubLiveLikeMomentOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.start(110186);
    // Inflates detached from any parent; the caller must add getRoot to a view tree itself.
    LiveViewStubLiveLikeMomentOneLayoutBinding bind = inflate(inflater, null, false);
    MethodTracer.end(110186);
    return bind;
  }

  @NonNull
  public static LiveViewStubLiveLikeMomentOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.start(110189);
    // attachToRoot stays false so the inflater returns this layout's root. A given parent only
    // lends layout params, and the optional attach happens below.
    View root = inflater.inflate(R.layout.live_view_stub_live_like_moment_one_layout, parent, false);
    // Requesting an attach with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewStubLiveLikeMomentOneLayoutBinding bind = bind(root);
    MethodTracer.end(110189);
    return bind;
  }

  @NonNull
  public static LiveViewStubLiveLikeMomentOneLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.start(110192);
    // The name of the first view that cannot be found goes into the exception.
    String missingId;
    // The names put in missingId are camel-case forms, not the resource names. For example, a
    // missing R.id.like_moment_one_tip2 is reported as likeMomentOneTip2, after the back, start,
    // loading and first tip lookups succeeded.
    missingId: {
      missingId = "likeMomentOneBack";
      ShapeTextView backView = (ShapeTextView) rootView.findViewById(R.id.like_moment_one_back);
      if (backView == null) {
        break missingId;
      }

      missingId = "likeMomentOneStart";
      ShapeTvTextView startView = (ShapeTvTextView) rootView.findViewById(R.id.like_moment_one_start);
      if (startView == null) {
        break missingId;
      }

      missingId = "likeMomentOneStartLoading";
      ProgressBar startLoadingBar = (ProgressBar) rootView.findViewById(R.id.like_moment_one_start_loading);
      if (startLoadingBar == null) {
        break missingId;
      }

      missingId = "likeMomentOneTip";
      TextView tipView = (TextView) rootView.findViewById(R.id.like_moment_one_tip);
      if (tipView == null) {
        break missingId;
      }

      missingId = "likeMomentOneTip2";
      TextView tip2View = (TextView) rootView.findViewById(R.id.like_moment_one_tip2);
      if (tip2View == null) {
        break missingId;
      }

      missingId = "likeMomentOneTitle";
      TextView titleView = (TextView) rootView.findViewById(R.id.like_moment_one_title);
      if (titleView == null) {
        break missingId;
      }

      // Built only once all six lookups returned views. A root that is not a ConstraintLayout
      // makes this cast throw a ClassCastException.
      LiveViewStubLiveLikeMomentOneLayoutBinding bind = new LiveViewStubLiveLikeMomentOneLayoutBinding((ConstraintLayout) rootView,
          backView, startView, startLoadingBar, tipView, tip2View, titleView);
      MethodTracer.end(110192);
      return bind;
    }
    // Ending the trace before throwing keeps the start call matched on the failure path.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(110192);
    throw e;
  }
}
