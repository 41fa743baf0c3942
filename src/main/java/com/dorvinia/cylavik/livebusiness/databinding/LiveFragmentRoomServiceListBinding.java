/*
 * Binds the live_fragment_room_service_list layout, whose RelativeLayout root holds a RecyclerView
 * and a ShapeTvTextView, to typed fields. Both inflate overloads end in bind. bind looks each
 * child up by id and either builds the binding or throws a NullPointerException naming the first
 * view it could not find. Each traced method calls MethodTracer.exit before every return or throw,
 * so enter and exit stay paired even when binding fails.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentRoomServiceListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTvTextView tvAddServiceButton;

  /**
   * Stores the views as given without any lookup or check; only bind verifies that they exist.
   */
  public LiveFragmentRoomServiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTvTextView tvAddServiceButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAddServiceButton = tvAddServiceButton;
  }

  /**
   * Delegates to getRootLayout, so the ViewBinding contract returns the same RelativeLayout that
   * getRootLayout hands out without a cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(104597);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.exit(104597);
    return relativeLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentRoomServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(104594);
    // A null parent with false leaves the root detached and without parent LayoutParams.
    LiveFragmentRoomServiceListBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(104594);
    return binding;
  }

  @NonNull
  public static LiveFragmentRoomServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(104595);
    // A given parent only supplies LayoutParams here. Attaching happens by hand below, so
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_room_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentRoomServiceListBinding binding = bind(root);
    MethodTracer.exit(104595);
    return binding;
  }

  @NonNull
  public static LiveFragmentRoomServiceListBinding bind(@NonNull View rootView) {
    MethodTracer.enter(104596);
    // The first missing child view is reported by its binding name.
    String missingId;
    // missingId is set just before each lookup, so a break carries the name of the lookup that
    // failed. For example, with no R.id.recyclerview the message ends in recyclerview and the
    // second lookup never runs.
    missingId: {
      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvAddServiceButton";
      ShapeTvTextView tvAddServiceButton = (ShapeTvTextView) rootView.findViewById(R.id.tvAddServiceButton);
      if (tvAddServiceButton == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      LiveFragmentRoomServiceListBinding binding = new LiveFragmentRoomServiceListBinding(
          (RelativeLayout) rootView, recyclerView, tvAddServiceButton);
      MethodTracer.exit(104596);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(104596);
    throw exception;
  }
}
