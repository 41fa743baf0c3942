/*
 * Holds typed references to the views of the live_launch_item_view layout, a FrameLayout root with
 * one required ImageView. Both inflate methods end in bind, which looks up the image by ID and
 * throws if it is absent, so a constructed binding has both fields set. Each method opens with
 * MethodTracer.i and closes with MethodTracer.o using the same argument, and the error path calls
 * o before throwing so the pair is kept.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLaunchItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView launchStation;

  public LiveLaunchItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView launchStation) {
    this.rootView = rootView;
    this.launchStation = launchStation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.i(65755);
    FrameLayout frameLayout = this.rootView;
    MethodTracer.o(65755);
    return frameLayout;
  }

  @NonNull
  public static LiveLaunchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(65752);
    // A null parent with attachToParent false yields a detached root whose layout_ attributes have
    // no parent to turn them into layout params.
    LiveLaunchItemViewBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(65752);
    return inflate;
  }

  @NonNull
  public static LiveLaunchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(65753);
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // attaching is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.live_launch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLaunchItemViewBinding bind = bind(root);
    MethodTracer.o(65753);
    return bind;
  }

  @NonNull
  public static LiveLaunchItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(65754);
    ImageView launchStation = rootView.findViewById(R.id.ivLaunchStation);
    if (launchStation == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
          "ivLaunchStation"));
      MethodTracer.o(65754);
      throw nullPointerException;
    }
    LiveLaunchItemViewBinding liveLaunchItemViewBinding = new LiveLaunchItemViewBinding((FrameLayout) rootView, launchStation);
    MethodTracer.o(65754);
    return liveLaunchItemViewBinding;
  }
}
