/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views. inflate inflates the
 * layout detached and attaches it to parent only when asked. bind just checks the root for null
 * and casts it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutUpMicPortraitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LiveLayoutUpMicPortraitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutUpMicPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(97647);
    // No parent, so the root is created unattached.
    LiveLayoutUpMicPortraitBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(97647);
    return binding;
  }

  @NonNull
  public static LiveLayoutUpMicPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.enter(97648);
    // Inflated detached. The addView call below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.live_layout_up_mic_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutUpMicPortraitBinding binding = bind(root);
    MethodTracer.exit(97648);
    return binding;
  }

  @NonNull
  public static LiveLayoutUpMicPortraitBinding bind(@NonNull View rootView) {
    MethodTracer.enter(97649);
    // There are no child lookups, so the only check is on rootView itself. It fails with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.exit(97649);
      throw exception;
    }

    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    LiveLayoutUpMicPortraitBinding binding = new LiveLayoutUpMicPortraitBinding((FrameLayout) rootView);
    MethodTracer.exit(97649);
    return binding;
  }
}
