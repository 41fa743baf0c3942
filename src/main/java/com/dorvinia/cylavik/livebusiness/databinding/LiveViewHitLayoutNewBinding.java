/*
 * Wraps a layout whose root is a LiveTrajectoryLayout. Both inflate overloads end in the
 * three-argument one, which inflates detached, attaches on request and calls bind; bind only
 * checks the root for null and casts it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * This binding has no child views, only the LiveTrajectoryLayout root.
 */
public final class LiveViewHitLayoutNewBinding implements ViewBinding {
  /**
   * Exposed directly as well as through getRoot, which returns it with its concrete type.
   */
  @NonNull
  public final LiveTrajectoryLayout rootView;

  public LiveViewHitLayoutNewBinding(@NonNull LiveTrajectoryLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveTrajectoryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewHitLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(99165);
    LiveViewHitLayoutNewBinding s = inflate(inflater, null, false);
    MethodTracer.exit(99165);
    return s;
  }

  @NonNull
  public static LiveViewHitLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(99166);
    // attachToRoot false makes inflate return the layout root, not parent, so bind receives the
    // trajectory layout; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_view_hit_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewHitLayoutNewBinding s = bind(root);
    MethodTracer.exit(99166);
    return s;
  }

  @NonNull
  public static LiveViewHitLayoutNewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(99167);
    // Casting null to LiveTrajectoryLayout would succeed silently. This check is what keeps a null root
    // out of the binding.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.exit(99167);
      throw nullPointerException;
    }

    // A non-null view of another type fails here with ClassCastException; with no child lookups,
    // no missing-ID exception can arise.
    LiveViewHitLayoutNewBinding s = new LiveViewHitLayoutNewBinding((LiveTrajectoryLayout) rootView);
    MethodTracer.exit(99167);
    return s;
  }
}
