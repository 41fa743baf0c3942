/*
 * Binds a layout rooted at a ConstraintLayout with two ImageViews, one named back and one named
 * front. The one-argument inflate calls the three-argument form with no parent. That form inflates
 * the layout detached, attaches it only on request, and passes the inflated root to bind. bind
 * finds both images in order and casts the root. A missing image raises a NullPointerException
 * naming it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutSpeakviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView waveBack;

  @NonNull
  public final ImageView waveFront;

  public LiveLayoutSpeakviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView waveBack, @NonNull ImageView waveFront) {
    this.rootView = rootView;
    this.waveBack = waveBack;
    this.waveFront = waveFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutSpeakviewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(69100);
    // No parent and no attaching, so the returned root has no parent view.
    LiveLayoutSpeakviewBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(69100);
    return binding;
  }

  @NonNull
  public static LiveLayoutSpeakviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.enter(69101);
    // Inflated detached, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.live_layout_speakview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutSpeakviewBinding binding = bind(root);
    MethodTracer.exit(69101);
    return binding;
  }

  @NonNull
  public static LiveLayoutSpeakviewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(69102);
    // Each lookup first records the name reported if that view turns out to be missing
    String missingId;
    // waveBack is looked up before waveFront. If both are missing, the message names "waveBack".
    missingId: {
      missingId = "waveBack";
      ImageView waveBack = rootView.findViewById(R.id.wave_back);
      if (waveBack == null) {
        break missingId;
      }

      missingId = "waveFront";
      ImageView waveFront = rootView.findViewById(R.id.wave_front);
      if (waveFront == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      LiveLayoutSpeakviewBinding binding = new LiveLayoutSpeakviewBinding((ConstraintLayout) rootView, waveBack,
          waveFront);
      MethodTracer.exit(69102);
      return binding;
    }
    // Only reached by a break, with missingId naming the image that was not found.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(69102);
    throw exception;
  }
}
