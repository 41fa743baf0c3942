/*
 * Binds the live_interact_button_wrap layout, whose root must be a LinearLayout, and exposes its
 * one TextView, tvSelectPeople. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up that view and throws a NullPointerException naming it when it is absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveInteractButtonWrapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectPeople;

  public LiveInteractButtonWrapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectPeople) {
    this.rootView = rootView;
    this.tvSelectPeople = tvSelectPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from its XML layout attributes.
   */
  @NonNull
  public static LiveInteractButtonWrapBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(13187);
    LiveInteractButtonWrapBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(13187);
    return binding;
  }

  @NonNull
  public static LiveInteractButtonWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(13189);
    // Passing false stops the inflater from attaching the view; the addView below does it, and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_interact_button_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveInteractButtonWrapBinding binding = bind(root);
    MethodTracer.exit(13189);
    return binding;
  }

  @NonNull
  public static LiveInteractButtonWrapBinding bind(@NonNull View rootView) {
    MethodTracer.enter(13191);
    // Each lookup records its name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "tvSelectPeople";
      // The error message uses the field name tvSelectPeople, not the resource name
      // tv_select_people.
      TextView tvSelectPeople = rootView.findViewById(R.id.tv_select_people);
      if (tvSelectPeople == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when the TextView was
      // found.
      LiveInteractButtonWrapBinding binding = new LiveInteractButtonWrapBinding((LinearLayout) rootView,
          tvSelectPeople);
      MethodTracer.exit(13191);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(13191);
    throw nullPointerException;
  }
}
