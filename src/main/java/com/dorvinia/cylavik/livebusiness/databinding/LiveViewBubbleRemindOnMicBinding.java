/*
 * Binds the on-mic remind bubble layout, holding its ConstraintLayout root and one text view.
 * inflate creates the layout and passes the root to bind, which finds the text by id and builds
 * the binding, or throws if it is absent. Each public method pairs a MethodTracer enter and exit
 * that share one number before it returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewBubbleRemindOnMicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRemind;

  public LiveViewBubbleRemindOnMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(96913);
    ConstraintLayout root = this.rootView;
    MethodTracer.exit(96913);
    return root;
  }

  @NonNull
  public static LiveViewBubbleRemindOnMicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(96910);
    LiveViewBubbleRemindOnMicBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(96910);
    return binding;
  }

  @NonNull
  public static LiveViewBubbleRemindOnMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(96911);
    // Inflated detached, so only attachToParent decides whether parent receives the root, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.live_view_bubble_remind_on_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewBubbleRemindOnMicBinding binding = bind(root);
    MethodTracer.exit(96911);
    return binding;
  }

  @NonNull
  public static LiveViewBubbleRemindOnMicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(96912);
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    // There is a single lookup, so a failure always reports tvRemind.
    missingId: {
      id = R.id.tvRemind;
      missingId = "tvRemind";
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root or it throws ClassCastException.
      LiveViewBubbleRemindOnMicBinding binding = new LiveViewBubbleRemindOnMicBinding((ConstraintLayout) rootView,
          tvRemind);
      MethodTracer.exit(96912);
      return binding;
    }
    // The tracer exit runs before the throw, so the enter at the start of bind is balanced.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(96912);
    throw exception;
  }
}
