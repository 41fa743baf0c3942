/*
 * Binds the live_fragment_gift layout: a FrameLayout root holding a FunGiftContainerView and a
 * ViewStub. As in the other bindings, inflate produces the view tree and bind resolves both
 * children by id. bind returns a binding only when both exist and otherwise throws a
 * NullPointerException that names the first missing one.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.view.FunGiftContainerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FunGiftContainerView liveGiftContainer;

  /**
   * Holds the ViewStub itself, not the layout it may later inflate; the field is final, so it does
   * not follow the view the stub inflates.
   */
  @NonNull
  public final ViewStub liveHitLayout;

  public LiveFragmentGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FunGiftContainerView liveGiftContainer, @NonNull ViewStub liveHitLayout) {
    this.rootView = rootView;
    this.liveGiftContainer = liveGiftContainer;
    this.liveHitLayout = liveHitLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(98619);
    FrameLayout frameLayout = rootView;
    MethodTracer.exit(98619);
    return frameLayout;
  }

  @NonNull
  public static LiveFragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(98616);
    LiveFragmentGiftBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(98616);
    return inflate;
  }

  @NonNull
  public static LiveFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(98617);
    View root = inflater.inflate(R.layout.live_fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentGiftBinding bind = bind(root);
    MethodTracer.exit(98617);
    return bind;
  }

  @NonNull
  public static LiveFragmentGiftBinding bind(@NonNull View rootView) {
    MethodTracer.enter(98618);
    String missingId;
    // Checked in order, gift container then stub, so a root missing live_gift_container reports
    // liveGiftContainer without looking for live_hit_layout.
    missingId: {
      missingId = "liveGiftContainer";
      FunGiftContainerView liveGiftContainer = rootView.findViewById(R.id.live_gift_container);
      if (liveGiftContainer == null) {
        break missingId;
      }

      missingId = "liveHitLayout";
      ViewStub liveHitLayout = rootView.findViewById(R.id.live_hit_layout);
      if (liveHitLayout == null) {
        break missingId;
      }

      // The cast succeeds only for a FrameLayout root or a subclass; any other root throws
      // ClassCastException here.
      LiveFragmentGiftBinding binding = new LiveFragmentGiftBinding((FrameLayout) rootView, liveGiftContainer, liveHitLayout);
      MethodTracer.exit(98618);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(98618);
    throw exception;
  }
}
